/*
 * Binds the item_plan_edit_rider layout to five typed fields under a ConstraintLayout root: an
 * inner ConstraintLayout, two ImageViews and two TextViews. inflate builds the layout and calls
 * bind on its root. bind resolves each child by id and builds the instance only when all five are
 * found; otherwise it throws with the field name of the first absent view.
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
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPlanEditRiderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRider;

  @NonNull
  public final TextView tvRiderAmount;

  @NonNull
  public final TextView tvRiderName;

  private ItemPlanEditRiderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivEdit, @NonNull ImageView ivRider,
      @NonNull TextView tvRiderAmount, @NonNull TextView tvRiderName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivEdit = ivEdit;
    this.ivRider = ivRider;
    this.tvRiderAmount = tvRiderAmount;
    this.tvRiderName = tvRiderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanEditRiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanEditRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the inflater returns the item root itself while still taking layout
    // params from parent. addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_plan_edit_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanEditRiderBinding bind(@NonNull View rootView) {
    int id;
    // Name of the binding field whose view is missing
    String missingId;
    missingId: {
      id = R.id.cl_root;
      missingId = "clRoot";
      // View.findViewById also checks the view it is called on, so if the layout root itself
      // carries cl_root, clRoot and getRoot() refer to the same view.
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_rider;
      missingId = "ivRider";
      ImageView ivRider = rootView.findViewById(id);
      if (ivRider == null) {
        break missingId;
      }

      id = R.id.tv_rider_amount;
      missingId = "tvRiderAmount";
      TextView tvRiderAmount = rootView.findViewById(id);
      if (tvRiderAmount == null) {
        break missingId;
      }

      id = R.id.tv_rider_name;
      missingId = "tvRiderName";
      TextView tvRiderName = rootView.findViewById(id);
      if (tvRiderName == null) {
        break missingId;
      }

      // Reached after all five lookups return views; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ItemPlanEditRiderBinding((ConstraintLayout) rootView, clRoot, ivEdit, ivRider,
          tvRiderAmount, tvRiderName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
