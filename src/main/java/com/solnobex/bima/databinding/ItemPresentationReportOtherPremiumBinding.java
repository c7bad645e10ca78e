/*
 * Binds the item_presentation_report_other_premium layout: it inflates or takes a root, looks up
 * sixteen child views by id, and keeps them in final public fields next to the ConstraintLayout
 * root. The flow is inflate, then bind, then the private constructor. bind throws
 * NullPointerException naming the first absent view, so a returned binding never holds a null
 * reference. Callers fill the views after binding; this type keeps no other state and sets no
 * content itself.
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

import com.solnobex.bima.R;

public final class ItemPresentationReportOtherPremiumBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It comes from an unchecked cast in bind, so a root that is not a
   * ConstraintLayout throws ClassCastException, but only once all sixteen lookups have passed.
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
  public final Guideline guideline14;

  /**
   * Only the view itself is bound here. Neither an adapter nor a layout manager is set, so whoever
   * uses this binding must attach both before items can appear.
   */
  @NonNull
  public final RecyclerView rvOtherPremiumModes;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAccidentRiskCover;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvNaturalRiskCover;

  @NonNull
  public final TextView tvPlanNo;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvSa;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final View view10;

  /**
   * The seventeen parameters are positional and mostly share a type. The argument order in bind's
   * constructor call must match this list exactly, or two same-typed views would silently trade
   * places.
   */
  private ItemPresentationReportOtherPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3,
      @NonNull Guideline guideline14, @NonNull RecyclerView rvOtherPremiumModes,
      @NonNull TextView textView58, @NonNull TextView textView71, @NonNull TextView textView8,
      @NonNull TextView tvAccidentRiskCover, @NonNull TextView tvDoc,
      @NonNull TextView tvNaturalRiskCover, @NonNull TextView tvPlanNo,
      @NonNull TextView tvReturns, @NonNull TextView tvSa, @NonNull TextView tvTerm,
      @NonNull View view10) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.guideline14 = guideline14;
    this.rvOtherPremiumModes = rvOtherPremiumModes;
    this.textView58 = textView58;
    this.textView71 = textView71;
    this.textView8 = textView8;
    this.tvAccidentRiskCover = tvAccidentRiskCover;
    this.tvDoc = tvDoc;
    this.tvNaturalRiskCover = tvNaturalRiskCover;
    this.tvPlanNo = tvPlanNo;
    this.tvReturns = tvReturns;
    this.tvSa = tvSa;
    this.tvTerm = tvTerm;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportOtherPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stands alone with no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportOtherPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachment off lets the inflater build the root's layout
    // params from that parent. The add itself happens only in the branch below.
    View root = inflater.inflate(R.layout.item_presentation_report_other_premium, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs on a root that may already sit in the parent, so a missing view throws after the
    // tree has been attached.
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportOtherPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    int id;
    String missingId;
    // The labeled block turns each null check into a jump to the single throw after it, so the
    // only normal exit is the return at its end.
    missingId: {
      // Guidelines are checked first, in field order, so a layout lacking both gl_2 and tv_term
      // reports gl2.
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

      id = R.id.guideline14;
      missingId = "guideline14";
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.rv_other_premium_modes;
      missingId = "rvOtherPremiumModes";
      // The typed assignment casts whatever view carries this id. A non-RecyclerView under
      // rv_other_premium_modes raises ClassCastException here instead of taking the null path.
      RecyclerView rvOtherPremiumModes = rootView.findViewById(id);
      if (rvOtherPremiumModes == null) {
        break missingId;
      }

      id = R.id.textView58;
      missingId = "textView58";
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView71;
      missingId = "textView71";
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView8;
      missingId = "textView8";
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_accident_risk_cover;
      missingId = "tvAccidentRiskCover";
      TextView tvAccidentRiskCover = rootView.findViewById(id);
      if (tvAccidentRiskCover == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      missingId = "tvDoc";
      TextView tvDoc = rootView.findViewById(id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_natural_risk_cover;
      missingId = "tvNaturalRiskCover";
      TextView tvNaturalRiskCover = rootView.findViewById(id);
      if (tvNaturalRiskCover == null) {
        break missingId;
      }

      id = R.id.tv_plan_no;
      missingId = "tvPlanNo";
      TextView tvPlanNo = rootView.findViewById(id);
      if (tvPlanNo == null) {
        break missingId;
      }

      id = R.id.tv_returns;
      missingId = "tvReturns";
      TextView tvReturns = rootView.findViewById(id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tv_sa;
      missingId = "tvSa";
      TextView tvSa = rootView.findViewById(id);
      if (tvSa == null) {
        break missingId;
      }

      id = R.id.tv_term;
      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.view10;
      missingId = "view10";
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Arguments are listed in the same order as the constructor's parameters. Each is known to
      // be non-null, since every earlier check would have broken out of the block.
      return new ItemPresentationReportOtherPremiumBinding((ConstraintLayout) rootView, gl1, gl2,
          gl3, guideline14, rvOtherPremiumModes, textView58, textView71, textView8,
          tvAccidentRiskCover, tvDoc, tvNaturalRiskCover, tvPlanNo, tvReturns, tvSa, tvTerm,
          view10);
    }
    // The name recorded just before the failing lookup ends the message. For example, a missing
    // view10 gives "Missing required view with ID: view10".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
