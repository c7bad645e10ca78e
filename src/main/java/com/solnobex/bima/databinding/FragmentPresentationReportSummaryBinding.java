/*
 * Collects thirty-one child views of a layout whose root is a NestedScrollView rather than a
 * ConstraintLayout: two guidelines, two RecyclerViews, twenty text views and seven plain views.
 * Both inflate overloads lead to bind, which resolves each ID in field declaration order and stops
 * at the first one not found, throwing with that field's name. When every lookup succeeds, the
 * references are handed positionally to the private constructor, so the constructor parameters and
 * the arguments at that call must stay in the same order.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPresentationReportSummaryBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, and getRoot returns that type, so callers can scroll it without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guideline IDs are required here like any other view; removing one from the layout makes every
   * bind call throw.
   */
  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline62;

  /**
   * rv_maturity_breakup is also the ID the maturity breakup binding looks up; each binding
   * searches only its own root, so the two references are independent.
   */
  @NonNull
  public final RecyclerView rvMaturityBreakup;

  @NonNull
  public final RecyclerView rvReturns;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvAccidentRiskCover;

  @NonNull
  public final TextView tvBasicPremium;

  @NonNull
  public final TextView tvFirstYearGst;

  @NonNull
  public final TextView tvFirstYearGstCaption;

  @NonNull
  public final TextView tvFirstYearPremium;

  @NonNull
  public final TextView tvNaturalRiskCover;

  @NonNull
  public final TextView tvSubsequentYearGst;

  @NonNull
  public final TextView tvSubsequentYearPremium;

  @NonNull
  public final TextView tvTotalPremium;

  @NonNull
  public final TextView tvTotalReturn;

  @NonNull
  public final TextView tvTotalReturnCaption;

  @NonNull
  public final TextView tvYield;

  @NonNull
  public final TextView tvYieldCaption;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View viewSeperatorReturn;

  /**
   * Twenty parameters share the TextView type and seven share View, so two swapped arguments in
   * the call at the end of bind still compile and silently bind each field to the other's view.
   */
  private FragmentPresentationReportSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline16, @NonNull Guideline guideline62,
      @NonNull RecyclerView rvMaturityBreakup, @NonNull RecyclerView rvReturns,
      @NonNull TextView textView104, @NonNull TextView textView106, @NonNull TextView textView108,
      @NonNull TextView textView21, @NonNull TextView textView23, @NonNull TextView textView75,
      @NonNull TextView textView99, @NonNull TextView tvAccidentRiskCover,
      @NonNull TextView tvBasicPremium, @NonNull TextView tvFirstYearGst,
      @NonNull TextView tvFirstYearGstCaption, @NonNull TextView tvFirstYearPremium,
      @NonNull TextView tvNaturalRiskCover, @NonNull TextView tvSubsequentYearGst,
      @NonNull TextView tvSubsequentYearPremium, @NonNull TextView tvTotalPremium,
      @NonNull TextView tvTotalReturn, @NonNull TextView tvTotalReturnCaption,
      @NonNull TextView tvYield, @NonNull TextView tvYieldCaption, @NonNull View view14,
      @NonNull View view15, @NonNull View view21, @NonNull View view22, @NonNull View view23,
      @NonNull View view24, @NonNull View viewSeperatorReturn) {
    // Each field is assigned once and is final, so rebinding means calling bind again for a new
    // instance.
    this.rootView = rootView;
    this.guideline16 = guideline16;
    this.guideline62 = guideline62;
    this.rvMaturityBreakup = rvMaturityBreakup;
    this.rvReturns = rvReturns;
    this.textView104 = textView104;
    this.textView106 = textView106;
    this.textView108 = textView108;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView75 = textView75;
    this.textView99 = textView99;
    this.tvAccidentRiskCover = tvAccidentRiskCover;
    this.tvBasicPremium = tvBasicPremium;
    this.tvFirstYearGst = tvFirstYearGst;
    this.tvFirstYearGstCaption = tvFirstYearGstCaption;
    this.tvFirstYearPremium = tvFirstYearPremium;
    this.tvNaturalRiskCover = tvNaturalRiskCover;
    this.tvSubsequentYearGst = tvSubsequentYearGst;
    this.tvSubsequentYearPremium = tvSubsequentYearPremium;
    this.tvTotalPremium = tvTotalPremium;
    this.tvTotalReturn = tvTotalReturn;
    this.tvTotalReturnCaption = tvTotalReturnCaption;
    this.tvYield = tvYield;
    this.tvYieldCaption = tvYieldCaption;
    this.view14 = view14;
    this.view15 = view15;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.viewSeperatorReturn = viewSeperatorReturn;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type and returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view detached, with layout parameters not tied to any parent; the caller adds
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the NestedScrollView root; the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_presentation_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportSummaryBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; only the throw after the labeled block reads
    // it.
    String missingName;
    // Every failed check jumps to the end of this block; the return inside it is the only way out
    // without an exception.
    missingId: {
      missingName = "guideline16";
      Guideline guideline16 = rootView.findViewById(R.id.guideline16);
      if (guideline16 == null) {
        break missingId;
      }

      missingName = "guideline62";
      Guideline guideline62 = rootView.findViewById(R.id.guideline62);
      if (guideline62 == null) {
        break missingId;
      }

      // Both RecyclerViews are checked only for presence; bind sets no adapter or layout manager
      // on them.
      missingName = "rvMaturityBreakup";
      RecyclerView rvMaturityBreakup = rootView.findViewById(R.id.rv_maturity_breakup);
      if (rvMaturityBreakup == null) {
        break missingId;
      }

      missingName = "rvReturns";
      RecyclerView rvReturns = rootView.findViewById(R.id.rv_returns);
      if (rvReturns == null) {
        break missingId;
      }

      // The seven textView-numbered IDs are resolved before the tv_ ones, matching the field
      // order, so when several views are absent the message names one of these first.
      missingName = "textView104";
      TextView textView104 = rootView.findViewById(R.id.textView104);
      if (textView104 == null) {
        break missingId;
      }

      missingName = "textView106";
      TextView textView106 = rootView.findViewById(R.id.textView106);
      if (textView106 == null) {
        break missingId;
      }

      missingName = "textView108";
      TextView textView108 = rootView.findViewById(R.id.textView108);
      if (textView108 == null) {
        break missingId;
      }

      missingName = "textView21";
      TextView textView21 = rootView.findViewById(R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      missingName = "textView23";
      TextView textView23 = rootView.findViewById(R.id.textView23);
      if (textView23 == null) {
        break missingId;
      }

      missingName = "textView75";
      TextView textView75 = rootView.findViewById(R.id.textView75);
      if (textView75 == null) {
        break missingId;
      }

      missingName = "textView99";
      TextView textView99 = rootView.findViewById(R.id.textView99);
      if (textView99 == null) {
        break missingId;
      }

      // Lookups here follow the fields' alphabetical order; with both tv_yield and view14 absent,
      // the message names only tvYield because the break happens before view14 is tried.
      missingName = "tvAccidentRiskCover";
      TextView tvAccidentRiskCover = rootView.findViewById(R.id.tv_accident_risk_cover);
      if (tvAccidentRiskCover == null) {
        break missingId;
      }

      missingName = "tvBasicPremium";
      TextView tvBasicPremium = rootView.findViewById(R.id.tv_basic_premium);
      if (tvBasicPremium == null) {
        break missingId;
      }

      // Value and caption views such as tv_first_year_gst and tv_first_year_gst_caption are
      // separate IDs, and each must exist for bind to succeed.
      missingName = "tvFirstYearGst";
      TextView tvFirstYearGst = rootView.findViewById(R.id.tv_first_year_gst);
      if (tvFirstYearGst == null) {
        break missingId;
      }

      missingName = "tvFirstYearGstCaption";
      TextView tvFirstYearGstCaption = rootView.findViewById(R.id.tv_first_year_gst_caption);
      if (tvFirstYearGstCaption == null) {
        break missingId;
      }

      missingName = "tvFirstYearPremium";
      TextView tvFirstYearPremium = rootView.findViewById(R.id.tv_first_year_premium);
      if (tvFirstYearPremium == null) {
        break missingId;
      }

      missingName = "tvNaturalRiskCover";
      TextView tvNaturalRiskCover = rootView.findViewById(R.id.tv_natural_risk_cover);
      if (tvNaturalRiskCover == null) {
        break missingId;
      }

      missingName = "tvSubsequentYearGst";
      TextView tvSubsequentYearGst = rootView.findViewById(R.id.tv_subsequent_year_gst);
      if (tvSubsequentYearGst == null) {
        break missingId;
      }

      missingName = "tvSubsequentYearPremium";
      TextView tvSubsequentYearPremium = rootView.findViewById(R.id.tv_subsequent_year_premium);
      if (tvSubsequentYearPremium == null) {
        break missingId;
      }

      missingName = "tvTotalPremium";
      TextView tvTotalPremium = rootView.findViewById(R.id.tv_total_premium);
      if (tvTotalPremium == null) {
        break missingId;
      }

      missingName = "tvTotalReturn";
      TextView tvTotalReturn = rootView.findViewById(R.id.tv_total_return);
      if (tvTotalReturn == null) {
        break missingId;
      }

      missingName = "tvTotalReturnCaption";
      TextView tvTotalReturnCaption = rootView.findViewById(R.id.tv_total_return_caption);
      if (tvTotalReturnCaption == null) {
        break missingId;
      }

      missingName = "tvYield";
      TextView tvYield = rootView.findViewById(R.id.tv_yield);
      if (tvYield == null) {
        break missingId;
      }

      missingName = "tvYieldCaption";
      TextView tvYieldCaption = rootView.findViewById(R.id.tv_yield_caption);
      if (tvYieldCaption == null) {
        break missingId;
      }

      // These View-typed lookups can fail only by absence, since any view class satisfies the View
      // target type.
      missingName = "view14";
      View view14 = rootView.findViewById(R.id.view14);
      if (view14 == null) {
        break missingId;
      }

      missingName = "view15";
      View view15 = rootView.findViewById(R.id.view15);
      if (view15 == null) {
        break missingId;
      }

      missingName = "view21";
      View view21 = rootView.findViewById(R.id.view21);
      if (view21 == null) {
        break missingId;
      }

      missingName = "view22";
      View view22 = rootView.findViewById(R.id.view22);
      if (view22 == null) {
        break missingId;
      }

      missingName = "view23";
      View view23 = rootView.findViewById(R.id.view23);
      if (view23 == null) {
        break missingId;
      }

      missingName = "view24";
      View view24 = rootView.findViewById(R.id.view24);
      if (view24 == null) {
        break missingId;
      }

      // The resource ID view_seperator_return becomes the field viewSeperatorReturn, which is the
      // name the message would carry.
      missingName = "viewSeperatorReturn";
      View viewSeperatorReturn = rootView.findViewById(R.id.view_seperator_return);
      if (viewSeperatorReturn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView; the argument order here
      // must match the constructor's parameters one for one.
      return new FragmentPresentationReportSummaryBinding((NestedScrollView) rootView, guideline16,
          guideline62, rvMaturityBreakup, rvReturns, textView104, textView106, textView108,
          textView21, textView23, textView75, textView99, tvAccidentRiskCover, tvBasicPremium,
          tvFirstYearGst, tvFirstYearGstCaption, tvFirstYearPremium, tvNaturalRiskCover,
          tvSubsequentYearGst, tvSubsequentYearPremium, tvTotalPremium, tvTotalReturn,
          tvTotalReturnCaption, tvYield, tvYieldCaption, view14, view15, view21, view22, view23,
          view24, viewSeperatorReturn);
    }
    // The message is the fixed prefix joined to a field name; for example, a missing
    // tv_total_premium yields "Missing required view with ID: tvTotalPremium".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
