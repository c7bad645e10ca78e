/*
 * Binds fragment_presentation_report_cashflow under a ConstraintLayout root. inflate builds the
 * views and passes the root to bind, which finds eleven children by id: a ConstraintLayout
 * clCashFlowRoot, four Guidelines, a RecyclerView, a SwitchMaterial and four caption TextViews.
 * The private constructor keeps them as final public fields. The Guidelines are required like any
 * other view, so removing one from the layout makes bind throw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solnobex.bima.R;

public final class FragmentPresentationReportCashflowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a different top
   * element type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children and stored apart from rootView; getRoot returns rootView,
   * not this field.
   */
  @NonNull
  public final ConstraintLayout clCashFlowRoot;

  /**
   * The four Guideline fields are exposed so code can read or move them, for example through their
   * percent or begin offsets.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final RecyclerView rvCashFlow;

  @NonNull
  public final SwitchMaterial switchDetail;

  @NonNull
  public final TextView tvNaturalCoverCaption;

  @NonNull
  public final TextView tvPremiumCaption;

  @NonNull
  public final TextView tvReturnsCaption;

  @NonNull
  public final TextView tvSurrenderCaption;

  private FragmentPresentationReportCashflowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCashFlowRoot, @NonNull Guideline guideline12,
      @NonNull Guideline guideline17, @NonNull Guideline guideline22,
      @NonNull Guideline guideline23, @NonNull RecyclerView rvCashFlow,
      @NonNull SwitchMaterial switchDetail, @NonNull TextView tvNaturalCoverCaption,
      @NonNull TextView tvPremiumCaption, @NonNull TextView tvReturnsCaption,
      @NonNull TextView tvSurrenderCaption) {
    this.rootView = rootView;
    this.clCashFlowRoot = clCashFlowRoot;
    this.guideline12 = guideline12;
    this.guideline17 = guideline17;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.rvCashFlow = rvCashFlow;
    this.switchDetail = switchDetail;
    this.tvNaturalCoverCaption = tvNaturalCoverCaption;
    this.tvPremiumCaption = tvPremiumCaption;
    this.tvReturnsCaption = tvReturnsCaption;
    this.tvSurrenderCaption = tvSurrenderCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportCashflowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportCashflowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result for bind, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_presentation_report_cashflow, parent, false);
    // Calling addView separately means a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in declaration order and stops at the first miss. For example, if
   * switch_detail is absent, the four caption TextViews are not checked and the
   * NullPointerException names switchDetail. findViewById searches rootView and every descendant,
   * so nesting depth does not matter.
   */
  @NonNull
  public static FragmentPresentationReportCashflowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // Each failed check breaks out of this block, so the single throw below covers all eleven
    // lookups.
    missingId: {
      id = R.id.cl_cash_flow_root;
      ConstraintLayout clCashFlowRoot = rootView.findViewById(id);
      if (clCashFlowRoot == null) {
        missingId = "clCashFlowRoot";
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        missingId = "guideline12";
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        missingId = "guideline17";
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        missingId = "guideline22";
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        missingId = "guideline23";
        break missingId;
      }

      id = R.id.rv_cash_flow;
      RecyclerView rvCashFlow = rootView.findViewById(id);
      if (rvCashFlow == null) {
        missingId = "rvCashFlow";
        break missingId;
      }

      id = R.id.switch_detail;
      SwitchMaterial switchDetail = rootView.findViewById(id);
      if (switchDetail == null) {
        missingId = "switchDetail";
        break missingId;
      }

      id = R.id.tv_natural_cover_caption;
      TextView tvNaturalCoverCaption = rootView.findViewById(id);
      if (tvNaturalCoverCaption == null) {
        missingId = "tvNaturalCoverCaption";
        break missingId;
      }

      id = R.id.tv_premium_caption;
      TextView tvPremiumCaption = rootView.findViewById(id);
      if (tvPremiumCaption == null) {
        missingId = "tvPremiumCaption";
        break missingId;
      }

      id = R.id.tv_returns_caption;
      TextView tvReturnsCaption = rootView.findViewById(id);
      if (tvReturnsCaption == null) {
        missingId = "tvReturnsCaption";
        break missingId;
      }

      id = R.id.tv_surrender_caption;
      TextView tvSurrenderCaption = rootView.findViewById(id);
      if (tvSurrenderCaption == null) {
        missingId = "tvSurrenderCaption";
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentPresentationReportCashflowBinding((ConstraintLayout) rootView,
          clCashFlowRoot, guideline12, guideline17, guideline22, guideline23, rvCashFlow,
          switchDetail, tvNaturalCoverCaption, tvPremiumCaption, tvReturnsCaption,
          tvSurrenderCaption);
    }
    // missingId was set right before the break that got here, so it is never unassigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
