/*
 * Gives typed, direct access to the views of the item_presentation_report_summary layout, one
 * guideline and nine text views, so callers can fill in values without repeated lookups. An
 * inflate method builds the view tree and hands its root to bind. bind looks up each required
 * child by ID in a fixed order and passes them to the private constructor. A missing child makes
 * bind throw a NullPointerException naming the first absent field, so any instance that exists has
 * every field set.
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

public final class ItemPresentationReportSummaryBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with its concrete ConstraintLayout type, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A guideline only positions other views, yet bind still requires it, so removing it from the
   * layout makes binding fail even if nothing reads this field.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final TextView tvMaxMaturityAge;

  @NonNull
  public final TextView tvMaxMaturityAgeCaption;

  @NonNull
  public final TextView tvPlanDetailCaption;

  @NonNull
  public final TextView tvPpt;

  @NonNull
  public final TextView tvPptCaption;

  @NonNull
  public final TextView tvSaMultiple;

  @NonNull
  public final TextView tvSaMultipleCaption;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTermCaption;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemPresentationReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline18, @NonNull TextView tvMaxMaturityAge,
      @NonNull TextView tvMaxMaturityAgeCaption, @NonNull TextView tvPlanDetailCaption,
      @NonNull TextView tvPpt, @NonNull TextView tvPptCaption, @NonNull TextView tvSaMultiple,
      @NonNull TextView tvSaMultipleCaption, @NonNull TextView tvTerm,
      @NonNull TextView tvTermCaption) {
    this.rootView = rootView;
    this.guideline18 = guideline18;
    this.tvMaxMaturityAge = tvMaxMaturityAge;
    this.tvMaxMaturityAgeCaption = tvMaxMaturityAgeCaption;
    this.tvPlanDetailCaption = tvPlanDetailCaption;
    this.tvPpt = tvPpt;
    this.tvPptCaption = tvPptCaption;
    this.tvSaMultiple = tvSaMultiple;
    this.tvSaMultipleCaption = tvSaMultipleCaption;
    this.tvTerm = tvTerm;
    this.tvTermCaption = tvTermCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from the parent while still returning the layout's own root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_presentation_report_summary, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // Each step sets name before its lookup, so a break leaves name holding the field that was not
    // found; the return at the end runs only when all ten lookups succeed.
    missingId: {
      id = R.id.guideline18;
      name = "guideline18";
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.tv_max_maturity_age;
      name = "tvMaxMaturityAge";
      TextView tvMaxMaturityAge = rootView.findViewById(id);
      if (tvMaxMaturityAge == null) {
        break missingId;
      }

      id = R.id.tv_max_maturity_age_caption;
      name = "tvMaxMaturityAgeCaption";
      TextView tvMaxMaturityAgeCaption = rootView.findViewById(id);
      if (tvMaxMaturityAgeCaption == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail_caption;
      name = "tvPlanDetailCaption";
      TextView tvPlanDetailCaption = rootView.findViewById(id);
      if (tvPlanDetailCaption == null) {
        break missingId;
      }

      id = R.id.tv_ppt;
      name = "tvPpt";
      TextView tvPpt = rootView.findViewById(id);
      if (tvPpt == null) {
        break missingId;
      }

      id = R.id.tv_ppt_caption;
      name = "tvPptCaption";
      TextView tvPptCaption = rootView.findViewById(id);
      if (tvPptCaption == null) {
        break missingId;
      }

      id = R.id.tv_sa_multiple;
      name = "tvSaMultiple";
      TextView tvSaMultiple = rootView.findViewById(id);
      if (tvSaMultiple == null) {
        break missingId;
      }

      id = R.id.tv_sa_multiple_caption;
      name = "tvSaMultipleCaption";
      TextView tvSaMultipleCaption = rootView.findViewById(id);
      if (tvSaMultipleCaption == null) {
        break missingId;
      }

      id = R.id.tv_term;
      name = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_term_caption;
      name = "tvTermCaption";
      TextView tvTermCaption = rootView.findViewById(id);
      if (tvTermCaption == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPresentationReportSummaryBinding((ConstraintLayout) rootView, guideline18,
          tvMaxMaturityAge, tvMaxMaturityAgeCaption, tvPlanDetailCaption, tvPpt, tvPptCaption,
          tvSaMultiple, tvSaMultipleCaption, tvTerm, tvTermCaption);
    }
    // For example, if tv_ppt is absent, the first four lookups pass and the fifth breaks. The
    // message then ends in tvPpt, the field name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
