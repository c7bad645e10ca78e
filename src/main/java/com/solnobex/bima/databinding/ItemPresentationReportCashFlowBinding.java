/*
 * Holds references to the seventeen child views of one inflated item_presentation_report_cash_flow
 * layout: three Guidelines and fourteen TextViews, together with the ConstraintLayout root.
 * inflate creates the layout and passes its root to bind; bind may also be called directly on a
 * root that is already inflated. bind resolves the views in a fixed order and stops at the first
 * null. Only when all seventeen are found does it call the private constructor, so every public
 * field of an instance is non-null. getRoot returns the same root view that the lookups started
 * from.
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

public final class ItemPresentationReportCashFlowBinding implements ViewBinding {
  /**
   * This is exposed only through getRoot. bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this by the id gl_1. If that view is missing, the error reports the field name gl1
   * rather than the resource name.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  /**
   * Several of the TextViews come in pairs with a matching *Caption field. Each member of a pair
   * has its own id and its own lookup, so a layout must contain both.
   */
  @NonNull
  public final TextView tvAccidentRiskCover;

  @NonNull
  public final TextView tvAccidentRiskCoverCaption;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoan;

  @NonNull
  public final TextView tvLoanCaption;

  @NonNull
  public final TextView tvNaturalRiskCover;

  @NonNull
  public final TextView tvNaturalRiskCoverCaption;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvReturnsCaption;

  @NonNull
  public final TextView tvSurrender;

  @NonNull
  public final TextView tvSurrenderCaption;

  /**
   * This is the last lookup in bind. If it returns null, all sixteen earlier views have already
   * been found and the error names tvTaxSavedCaption.
   */
  @NonNull
  public final TextView tvTaxSavedCaption;

  /**
   * The eighteen parameters are positional and follow bind's lookup order. If parameters are
   * added, removed or reordered, the constructor call in bind must be changed to match.
   */
  private ItemPresentationReportCashFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3,
      @NonNull TextView tvAccidentRiskCover, @NonNull TextView tvAccidentRiskCoverCaption,
      @NonNull TextView tvAge, @NonNull TextView tvDate, @NonNull TextView tvLoan,
      @NonNull TextView tvLoanCaption, @NonNull TextView tvNaturalRiskCover,
      @NonNull TextView tvNaturalRiskCoverCaption, @NonNull TextView tvPremium,
      @NonNull TextView tvReturns, @NonNull TextView tvReturnsCaption,
      @NonNull TextView tvSurrender, @NonNull TextView tvSurrenderCaption,
      @NonNull TextView tvTaxSavedCaption) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.tvAccidentRiskCover = tvAccidentRiskCover;
    this.tvAccidentRiskCoverCaption = tvAccidentRiskCoverCaption;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvLoan = tvLoan;
    this.tvLoanCaption = tvLoanCaption;
    this.tvNaturalRiskCover = tvNaturalRiskCover;
    this.tvNaturalRiskCoverCaption = tvNaturalRiskCoverCaption;
    this.tvPremium = tvPremium;
    this.tvReturns = tvReturns;
    this.tvReturnsCaption = tvReturnsCaption;
    this.tvSurrender = tvSurrender;
    this.tvSurrenderCaption = tvSurrenderCaption;
    this.tvTaxSavedCaption = tvTaxSavedCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and not attached. The
    // caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportCashFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. A non-null parent still gives the root its
    // layout params, and attaching is left to the addView below. attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_presentation_report_cash_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportCashFlowBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by field name.
    int id;
    String missingId;
    // A null lookup breaks out of this labeled block and falls to the throw after it. If all
    // lookups succeed, control reaches the return inside the block, so the throw runs only after a
    // break.
    missingId: {
      id = R.id.gl_1;
      missingId = "gl1";
      Guideline gl1 = rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      missingId = "gl2";
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_3;
      missingId = "gl3";
      Guideline gl3 = rootView.findViewById(id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.tv_accident_risk_cover;
      missingId = "tvAccidentRiskCover";
      TextView tvAccidentRiskCover = rootView.findViewById(id);
      if (tvAccidentRiskCover == null) {
        break missingId;
      }

      id = R.id.tv_accident_risk_cover_caption;
      missingId = "tvAccidentRiskCoverCaption";
      TextView tvAccidentRiskCoverCaption = rootView.findViewById(id);
      if (tvAccidentRiskCoverCaption == null) {
        break missingId;
      }

      id = R.id.tv_age;
      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      // For example, if tv_date is missing, missingId has just been set to "tvDate" when the break
      // happens. The ten lookups after it, from tv_loan to tv_tax_saved_caption, are skipped.
      id = R.id.tv_date;
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loan;
      missingId = "tvLoan";
      TextView tvLoan = rootView.findViewById(id);
      if (tvLoan == null) {
        break missingId;
      }

      id = R.id.tv_loan_caption;
      missingId = "tvLoanCaption";
      TextView tvLoanCaption = rootView.findViewById(id);
      if (tvLoanCaption == null) {
        break missingId;
      }

      id = R.id.tv_natural_risk_cover;
      missingId = "tvNaturalRiskCover";
      TextView tvNaturalRiskCover = rootView.findViewById(id);
      if (tvNaturalRiskCover == null) {
        break missingId;
      }

      id = R.id.tv_natural_risk_cover_caption;
      missingId = "tvNaturalRiskCoverCaption";
      TextView tvNaturalRiskCoverCaption = rootView.findViewById(id);
      if (tvNaturalRiskCoverCaption == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      missingId = "tvPremium";
      TextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_returns;
      missingId = "tvReturns";
      TextView tvReturns = rootView.findViewById(id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tv_returns_caption;
      missingId = "tvReturnsCaption";
      TextView tvReturnsCaption = rootView.findViewById(id);
      if (tvReturnsCaption == null) {
        break missingId;
      }

      id = R.id.tv_surrender;
      missingId = "tvSurrender";
      TextView tvSurrender = rootView.findViewById(id);
      if (tvSurrender == null) {
        break missingId;
      }

      id = R.id.tv_surrender_caption;
      missingId = "tvSurrenderCaption";
      TextView tvSurrenderCaption = rootView.findViewById(id);
      if (tvSurrenderCaption == null) {
        break missingId;
      }

      id = R.id.tv_tax_saved_caption;
      missingId = "tvTaxSavedCaption";
      TextView tvTaxSavedCaption = rootView.findViewById(id);
      if (tvTaxSavedCaption == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seventeen lookups have passed. A root of
      // another type throws ClassCastException here instead of the missing-view
      // NullPointerException.
      return new ItemPresentationReportCashFlowBinding((ConstraintLayout) rootView, gl1, gl2, gl3,
          tvAccidentRiskCover, tvAccidentRiskCoverCaption, tvAge, tvDate, tvLoan, tvLoanCaption,
          tvNaturalRiskCover, tvNaturalRiskCoverCaption, tvPremium, tvReturns, tvReturnsCaption,
          tvSurrender, tvSurrenderCaption, tvTaxSavedCaption);
    }
    // The message ends with the field name held in missingId. For example, a missing gl_3 gives
    // "Missing required view with ID: gl3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
