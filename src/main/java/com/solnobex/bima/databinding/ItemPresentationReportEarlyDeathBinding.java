/*
 * Binds the item_presentation_report_early_death layout, which holds a nested ConstraintLayout,
 * three guidelines and sixteen text views, including premium and return views suffixed 18, 35 and
 * 58. Either inflate overload builds the tree and passes its root to bind. bind looks up all
 * twenty views in a fixed order and throws on the first one absent; otherwise it casts the root
 * and calls the private constructor. Fields are public and final, so callers write into the views
 * directly but cannot replace them.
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

public final class ItemPresentationReportEarlyDeathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from the private rootView: it holds whatever view carries cl_root, found by searching
   * the root and everything below it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline7;

  /**
   * The textView fields are found by bare IDs such as R.id.textView10 that match the field names
   * exactly, while the tv fields map to underscored IDs like tv_premium18.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPremium18;

  @NonNull
  public final TextView tvPremium35;

  @NonNull
  public final TextView tvPremium58;

  @NonNull
  public final TextView tvReturn18;

  @NonNull
  public final TextView tvReturn35;

  @NonNull
  public final TextView tvReturn58;

  /**
   * Twenty views plus the root arrive in the order bind finds them. Since the constructor is
   * private and bind checks each view for null first, no field is ever null.
   */
  private ItemPresentationReportEarlyDeathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline7, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvAge, @NonNull TextView tvDate,
      @NonNull TextView tvPremium18, @NonNull TextView tvPremium35, @NonNull TextView tvPremium58,
      @NonNull TextView tvReturn18, @NonNull TextView tvReturn35, @NonNull TextView tvReturn58) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline7 = guideline7;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvPremium18 = tvPremium18;
    this.tvPremium35 = tvPremium35;
    this.tvPremium58 = tvPremium58;
    this.tvReturn18 = tvReturn18;
    this.tvReturn35 = tvReturn35;
    this.tvReturn58 = tvReturn58;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, not clRoot, even though both are ConstraintLayouts.
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportEarlyDeathBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row comes back unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportEarlyDeathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: with attachToRoot true, inflate would return the parent,
    // and bind would then cast that parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_presentation_report_early_death, parent, false);
    // A set attachToParent with a null parent fails with a NullPointerException here, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportEarlyDeathBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "clRoot";
      // findViewById also matches the view it is called on, so if the root itself carries cl_root,
      // clRoot and getRoot() refer to the same object.
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "guideline10";
      Guideline guideline10 = rootView.findViewById(R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      missingId = "guideline11";
      Guideline guideline11 = rootView.findViewById(R.id.guideline11);
      if (guideline11 == null) {
        break missingId;
      }

      missingId = "guideline7";
      Guideline guideline7 = rootView.findViewById(R.id.guideline7);
      if (guideline7 == null) {
        break missingId;
      }

      missingId = "textView";
      // Each step sets missingId before its lookup, so at any break it already names the view that
      // was just found missing.
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "textView10";
      TextView textView10 = rootView.findViewById(R.id.textView10);
      if (textView10 == null) {
        break missingId;
      }

      missingId = "textView15";
      TextView textView15 = rootView.findViewById(R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      missingId = "textView16";
      TextView textView16 = rootView.findViewById(R.id.textView16);
      if (textView16 == null) {
        break missingId;
      }

      missingId = "textView17";
      TextView textView17 = rootView.findViewById(R.id.textView17);
      if (textView17 == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingId = "textView4";
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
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

      missingId = "tvPremium18";
      TextView tvPremium18 = rootView.findViewById(R.id.tv_premium18);
      if (tvPremium18 == null) {
        break missingId;
      }

      missingId = "tvPremium35";
      TextView tvPremium35 = rootView.findViewById(R.id.tv_premium35);
      if (tvPremium35 == null) {
        break missingId;
      }

      missingId = "tvPremium58";
      TextView tvPremium58 = rootView.findViewById(R.id.tv_premium58);
      if (tvPremium58 == null) {
        break missingId;
      }

      missingId = "tvReturn18";
      TextView tvReturn18 = rootView.findViewById(R.id.tv_return18);
      if (tvReturn18 == null) {
        break missingId;
      }

      missingId = "tvReturn35";
      TextView tvReturn35 = rootView.findViewById(R.id.tv_return35);
      if (tvReturn35 == null) {
        break missingId;
      }

      missingId = "tvReturn58";
      TextView tvReturn58 = rootView.findViewById(R.id.tv_return58);
      if (tvReturn58 == null) {
        break missingId;
      }

      // The cast runs only when every lookup succeeded; a root of another type then throws
      // ClassCastException instead of the NullPointerException below.
      return new ItemPresentationReportEarlyDeathBinding((ConstraintLayout) rootView, clRoot,
          guideline10, guideline11, guideline7, textView, textView10, textView15, textView16,
          textView17, textView2, textView3, textView4, tvAge, tvDate, tvPremium18, tvPremium35,
          tvPremium58, tvReturn18, tvReturn35, tvReturn58);
    }
    // The message names one field only: with both tv_return35 and tv_return58 absent, it reports
    // "tvReturn35", the earlier lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
