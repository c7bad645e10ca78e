/*
 * Holds references to the ten child views of one inflated item_presentation_report_annuity layout:
 * one Guideline and nine TextViews, together with the ConstraintLayout root. inflate creates the
 * layout and passes its root to bind; bind may also be called directly on a root that is already
 * inflated. bind looks up every view in a fixed order and calls the private constructor only when
 * none of them is null.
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

public final class ItemPresentationReportAnnuityBinding implements ViewBinding {
  /**
   * This is returned by getRoot. It is filled by casting the view passed to bind to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this, passing the ten views by position in the same order as its lookups. The
   * constructor call in bind must follow any change to these parameters.
   */
  private ItemPresentationReportAnnuityBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPresentationReportAnnuityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without parent layout params and not attached to
    // anything. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportAnnuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. A non-null parent only supplies layout params for the root,
    // and the addView below does the attaching. Passing attachToParent true with a null parent
    // throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_presentation_report_annuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportAnnuityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by field name.
    int id;
    String missingId;
    // Any null lookup breaks out of this labeled block straight to the throw. If every lookup
    // succeeds, control reaches the return inside the block, so the throw runs only after a break.
    missingId: {
      id = R.id.guideline18;
      missingId = "guideline18";
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.tv_max_maturity_age;
      missingId = "tvMaxMaturityAge";
      TextView tvMaxMaturityAge = rootView.findViewById(id);
      if (tvMaxMaturityAge == null) {
        break missingId;
      }

      id = R.id.tv_max_maturity_age_caption;
      missingId = "tvMaxMaturityAgeCaption";
      TextView tvMaxMaturityAgeCaption = rootView.findViewById(id);
      if (tvMaxMaturityAgeCaption == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail_caption;
      missingId = "tvPlanDetailCaption";
      TextView tvPlanDetailCaption = rootView.findViewById(id);
      if (tvPlanDetailCaption == null) {
        break missingId;
      }

      // For example, if tv_ppt is missing, missingId is "tvPpt" when the break happens. The five
      // later lookups, tv_ppt_caption through tv_term_caption, are then not attempted.
      id = R.id.tv_ppt;
      missingId = "tvPpt";
      TextView tvPpt = rootView.findViewById(id);
      if (tvPpt == null) {
        break missingId;
      }

      id = R.id.tv_ppt_caption;
      missingId = "tvPptCaption";
      TextView tvPptCaption = rootView.findViewById(id);
      if (tvPptCaption == null) {
        break missingId;
      }

      id = R.id.tv_sa_multiple;
      missingId = "tvSaMultiple";
      TextView tvSaMultiple = rootView.findViewById(id);
      if (tvSaMultiple == null) {
        break missingId;
      }

      id = R.id.tv_sa_multiple_caption;
      missingId = "tvSaMultipleCaption";
      TextView tvSaMultipleCaption = rootView.findViewById(id);
      if (tvSaMultipleCaption == null) {
        break missingId;
      }

      id = R.id.tv_term;
      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_term_caption;
      missingId = "tvTermCaption";
      TextView tvTermCaption = rootView.findViewById(id);
      if (tvTermCaption == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Another root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new ItemPresentationReportAnnuityBinding((ConstraintLayout) rootView, guideline18,
          tvMaxMaturityAge, tvMaxMaturityAgeCaption, tvPlanDetailCaption, tvPpt, tvPptCaption,
          tvSaMultiple, tvSaMultipleCaption, tvTerm, tvTermCaption);
    }
    // The message uses the camel-case field name, so a missing tv_max_maturity_age_caption is
    // reported as "tvMaxMaturityAgeCaption".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
