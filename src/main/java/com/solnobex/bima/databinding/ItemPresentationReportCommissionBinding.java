/*
 * Binds the item_presentation_report_commission layout: three guidelines, fourteen text views and
 * one plain view are each found once by ID and kept in public final fields for the caller to fill.
 * inflate creates the tree and always delegates to bind. bind checks the eighteen children in a
 * fixed order and throws on the first one absent, so a returned binding never holds a null field.
 * The root must be a ConstraintLayout, because bind casts it before construction.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPresentationReportCommissionBinding implements ViewBinding {
  /**
   * Private root that callers reach only through getRoot; it is typed as ConstraintLayout so
   * layout-specific calls need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusCaption;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstCaption;

  @NonNull
  public final TextView tvPlanNo;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondCaption;

  @NonNull
  public final TextView tvSubsequent;

  @NonNull
  public final TextView tvSubsequentCaption;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCommissionCaption;

  /**
   * Declared as plain View, so the layout may use any widget class under the view10 ID without
   * breaking the binding.
   */
  @NonNull
  public final View view10;

  private ItemPresentationReportCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3,
      @NonNull TextView textView58, @NonNull TextView tvBonus, @NonNull TextView tvBonusCaption,
      @NonNull TextView tvDoc, @NonNull TextView tvFirst, @NonNull TextView tvFirstCaption,
      @NonNull TextView tvPlanNo, @NonNull TextView tvSecond, @NonNull TextView tvSecondCaption,
      @NonNull TextView tvSubsequent, @NonNull TextView tvSubsequentCaption,
      @NonNull TextView tvTerm, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalCommissionCaption, @NonNull View view10) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.textView58 = textView58;
    this.tvBonus = tvBonus;
    this.tvBonusCaption = tvBonusCaption;
    this.tvDoc = tvDoc;
    this.tvFirst = tvFirst;
    this.tvFirstCaption = tvFirstCaption;
    this.tvPlanNo = tvPlanNo;
    this.tvSecond = tvSecond;
    this.tvSecondCaption = tvSecondCaption;
    this.tvSubsequent = tvSubsequent;
    this.tvSubsequentCaption = tvSubsequentCaption;
    this.tvTerm = tvTerm;
    this.tvTotal = tvTotal;
    this.tvTotalCommissionCaption = tvTotalCommissionCaption;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is returned detached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. With true, inflate
    // would return the parent instead, and bind would receive that parent.
    View root = inflater.inflate(R.layout.item_presentation_report_commission, parent, false);
    // Adding after inflation gives the same attached result while keeping root as the bound view;
    // parent must be non-null here or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportCommissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "gl1";
      // The missing-ID message uses the field name, not the resource name, so an absent gl_1 is
      // reported as "gl1".
      Guideline gl1 = rootView.findViewById(R.id.gl_1);
      if (gl1 == null) {
        break missingId;
      }

      missingId = "gl2";
      Guideline gl2 = rootView.findViewById(R.id.gl_2);
      if (gl2 == null) {
        break missingId;
      }

      missingId = "gl3";
      Guideline gl3 = rootView.findViewById(R.id.gl_3);
      if (gl3 == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout, not only as direct children.
      missingId = "textView58";
      TextView textView58 = rootView.findViewById(R.id.textView58);
      if (textView58 == null) {
        break missingId;
      }

      missingId = "tvBonus";
      TextView tvBonus = rootView.findViewById(R.id.tv_bonus);
      if (tvBonus == null) {
        break missingId;
      }

      missingId = "tvBonusCaption";
      TextView tvBonusCaption = rootView.findViewById(R.id.tv_bonus_caption);
      if (tvBonusCaption == null) {
        break missingId;
      }

      missingId = "tvDoc";
      TextView tvDoc = rootView.findViewById(R.id.tv_doc);
      if (tvDoc == null) {
        break missingId;
      }

      missingId = "tvFirst";
      TextView tvFirst = rootView.findViewById(R.id.tv_first);
      if (tvFirst == null) {
        break missingId;
      }

      missingId = "tvFirstCaption";
      TextView tvFirstCaption = rootView.findViewById(R.id.tv_first_caption);
      if (tvFirstCaption == null) {
        break missingId;
      }

      missingId = "tvPlanNo";
      TextView tvPlanNo = rootView.findViewById(R.id.tv_plan_no);
      if (tvPlanNo == null) {
        break missingId;
      }

      missingId = "tvSecond";
      TextView tvSecond = rootView.findViewById(R.id.tv_second);
      if (tvSecond == null) {
        break missingId;
      }

      missingId = "tvSecondCaption";
      TextView tvSecondCaption = rootView.findViewById(R.id.tv_second_caption);
      if (tvSecondCaption == null) {
        break missingId;
      }

      missingId = "tvSubsequent";
      TextView tvSubsequent = rootView.findViewById(R.id.tv_subsequent);
      if (tvSubsequent == null) {
        break missingId;
      }

      missingId = "tvSubsequentCaption";
      TextView tvSubsequentCaption = rootView.findViewById(R.id.tv_subsequent_caption);
      if (tvSubsequentCaption == null) {
        break missingId;
      }

      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(R.id.tv_term);
      if (tvTerm == null) {
        break missingId;
      }

      missingId = "tvTotal";
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      missingId = "tvTotalCommissionCaption";
      TextView tvTotalCommissionCaption = rootView.findViewById(R.id.tv_total_commission_caption);
      if (tvTotalCommissionCaption == null) {
        break missingId;
      }

      missingId = "view10";
      View view10 = rootView.findViewById(R.id.view10);
      if (view10 == null) {
        break missingId;
      }

      // The root cast happens last, so a layout missing a view reports the missing ID even if its
      // root is also of the wrong type.
      return new ItemPresentationReportCommissionBinding((ConstraintLayout) rootView, gl1, gl2, gl3,
          textView58, tvBonus, tvBonusCaption, tvDoc, tvFirst, tvFirstCaption, tvPlanNo, tvSecond,
          tvSecondCaption, tvSubsequent, tvSubsequentCaption, tvTerm, tvTotal,
          tvTotalCommissionCaption, view10);
    }
    // Only the first absent view is named; once it is added, a second run may still fail on a
    // later one, such as tvTotal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
