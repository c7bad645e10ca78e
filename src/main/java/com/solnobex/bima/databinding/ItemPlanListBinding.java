/*
 * Holds references to the twelve child views of one inflated item_plan_list layout, together with
 * its ConstraintLayout root. An instance comes either from inflate, which inflates the layout and
 * passes the root to bind, or from bind on a root that is already inflated. The private
 * constructor is reached only from bind. bind resolves every view before it constructs anything,
 * so a binding either has all fields set or is never created. getRoot returns the view that the
 * lookups started from.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPlanListBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivPlanInfo;

  /**
   * bind finds this by the id master_list_item with findViewById on the root. That lookup also
   * tests the root itself, so this field can be the same object as rootView when the root carries
   * that id.
   */
  @NonNull
  public final ConstraintLayout masterListItem;

  @NonNull
  public final TextView tvMinAge;

  @NonNull
  public final TextView tvMinSa;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanNo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTerm;

  /**
   * Only bind calls this, and only after every argument has been checked for null. It stores the
   * references without copying them or checking them again.
   */
  private ItemPlanListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline36,
      @NonNull Guideline guideline6, @NonNull Guideline guideline9, @NonNull ImageView ivPlanInfo,
      @NonNull ConstraintLayout masterListItem, @NonNull TextView tvMinAge,
      @NonNull TextView tvMinSa, @NonNull TextView tvMode, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNo, @NonNull TextView tvStartDate, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.guideline36 = guideline36;
    this.guideline6 = guideline6;
    this.guideline9 = guideline9;
    this.ivPlanInfo = ivPlanInfo;
    this.masterListItem = masterListItem;
    this.tvMinAge = tvMinAge;
    this.tvMinSa = tvMinSa;
    this.tvMode = tvMode;
    this.tvPlanName = tvPlanName;
    this.tvPlanNo = tvPlanNo;
    this.tvStartDate = tvStartDate;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached to one. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build the
    // root's layout params, and the addView below does the attaching. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by field name.
    int id;
    String missingId;
    // Each null result breaks out of this labeled block to the throw below. If every lookup
    // succeeds, control reaches the return at the end of the block, so the throw is never run.
    missingId: {
      id = R.id.guideline36;
      missingId = "guideline36";
      Guideline guideline36 = rootView.findViewById(id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      missingId = "guideline6";
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      missingId = "guideline9";
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.iv_plan_info;
      missingId = "ivPlanInfo";
      ImageView ivPlanInfo = rootView.findViewById(id);
      if (ivPlanInfo == null) {
        break missingId;
      }

      id = R.id.master_list_item;
      missingId = "masterListItem";
      ConstraintLayout masterListItem = rootView.findViewById(id);
      if (masterListItem == null) {
        break missingId;
      }

      id = R.id.tv_min_age;
      missingId = "tvMinAge";
      TextView tvMinAge = rootView.findViewById(id);
      if (tvMinAge == null) {
        break missingId;
      }

      id = R.id.tv_min_sa;
      missingId = "tvMinSa";
      TextView tvMinSa = rootView.findViewById(id);
      if (tvMinSa == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      missingId = "tvMode";
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      missingId = "tvPlanName";
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_no;
      missingId = "tvPlanNo";
      TextView tvPlanNo = rootView.findViewById(id);
      if (tvPlanNo == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      missingId = "tvStartDate";
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_term;
      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ItemPlanListBinding((ConstraintLayout) rootView, guideline36, guideline6,
          guideline9, ivPlanInfo, masterListItem, tvMinAge, tvMinSa, tvMode, tvPlanName, tvPlanNo,
          tvStartDate, tvTerm);
    }
    // The message carries the field name rather than the resource name. For example, a missing
    // iv_plan_info view gives "Missing required view with ID: ivPlanInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
