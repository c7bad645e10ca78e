/*
 * Wraps the views of the item_presentation_report_cash_flow_short layout so callers reach its four
 * guidelines and six text views through typed fields rather than repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves every child by ID before
 * it calls the private constructor, so an instance exists only once all ten views were found.
 * Callers holding an already inflated row can call bind directly.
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

public final class ItemPresentationReportCashFlowShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNaturalRiskCover;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvSurrender;

  /**
   * Private, so bind is the only way in, and it calls this only after its null checks. The views
   * are stored as given and never reassigned, though each view's own state stays mutable.
   */
  private ItemPresentationReportCashFlowShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline29, @NonNull Guideline guideline30,
      @NonNull Guideline guideline31, @NonNull Guideline guideline32, @NonNull TextView tvAge,
      @NonNull TextView tvDate, @NonNull TextView tvNaturalRiskCover, @NonNull TextView tvPremium,
      @NonNull TextView tvReturns, @NonNull TextView tvSurrender) {
    this.rootView = rootView;
    this.guideline29 = guideline29;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvNaturalRiskCover = tvNaturalRiskCover;
    this.tvPremium = tvPremium;
    this.tvReturns = tvReturns;
    this.tvSurrender = tvSurrender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportCashFlowShortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout attributes into LayoutParams,
    // so the returned view carries none until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportCashFlowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToRoot stays false because true would make
    // inflate return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_presentation_report_cash_flow_short, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportCashFlowShortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "guideline29";
      // Lookups run in field order, so if several IDs are absent the message names the first one
      // checked: missing tv_date and tv_premium reports "tvDate".
      Guideline guideline29 = rootView.findViewById(R.id.guideline29);
      if (guideline29 == null) {
        break missingId;
      }

      missingId = "guideline30";
      Guideline guideline30 = rootView.findViewById(R.id.guideline30);
      if (guideline30 == null) {
        break missingId;
      }

      missingId = "guideline31";
      Guideline guideline31 = rootView.findViewById(R.id.guideline31);
      if (guideline31 == null) {
        break missingId;
      }

      missingId = "guideline32";
      Guideline guideline32 = rootView.findViewById(R.id.guideline32);
      if (guideline32 == null) {
        break missingId;
      }

      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvNaturalRiskCover";
      TextView tvNaturalRiskCover = rootView.findViewById(R.id.tv_natural_risk_cover);
      if (tvNaturalRiskCover == null) {
        break missingId;
      }

      missingId = "tvPremium";
      TextView tvPremium = rootView.findViewById(R.id.tv_premium);
      if (tvPremium == null) {
        break missingId;
      }

      missingId = "tvReturns";
      TextView tvReturns = rootView.findViewById(R.id.tv_returns);
      if (tvReturns == null) {
        break missingId;
      }

      missingId = "tvSurrender";
      TextView tvSurrender = rootView.findViewById(R.id.tv_surrender);
      if (tvSurrender == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, which can
      // happen only after all ten lookups succeed.
      return new ItemPresentationReportCashFlowShortBinding((ConstraintLayout) rootView, guideline29,
          guideline30, guideline31, guideline32, tvAge, tvDate, tvNaturalRiskCover, tvPremium,
          tvReturns, tvSurrender);
    }
    // Reached only through a break, since the block ends in a return; a missing tv_age yields
    // "Missing required view with ID: tvAge".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
