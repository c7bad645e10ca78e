/*
 * Gives typed access to the views of the item_presentation_report_other_premium_modes layout:
 * three guidelines and four text views under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind, which resolves each view by id in order and builds the binding through the
 * private constructor. If any view is absent, bind throws instead, naming it, so a returned
 * binding is complete.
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

public final class ItemPresentationReportOtherPremiumModesBinding implements ViewBinding {
  /**
   * Only getRoot exposes this. bind casts its input to ConstraintLayout at the end, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline65;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final TextView tvBasicPremium;

  @NonNull
  public final TextView tvFirstYearPremium;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSecondYearPremium;

  /**
   * Private, so every instance passes through bind's null checks, and its seven fields never
   * change afterwards.
   */
  private ItemPresentationReportOtherPremiumModesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline13, @NonNull Guideline guideline65,
      @NonNull Guideline guideline66, @NonNull TextView tvBasicPremium,
      @NonNull TextView tvFirstYearPremium, @NonNull TextView tvMode,
      @NonNull TextView tvSecondYearPremium) {
    this.rootView = rootView;
    this.guideline13 = guideline13;
    this.guideline65 = guideline65;
    this.guideline66 = guideline66;
    this.tvBasicPremium = tvBasicPremium;
    this.tvFirstYearPremium = tvFirstYearPremium;
    this.tvMode = tvMode;
    this.tvSecondYearPremium = tvSecondYearPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportOtherPremiumModesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root carries no parent-derived layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportOtherPremiumModesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout params. The optional
    // addView below performs the attach, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_presentation_report_other_premium_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportOtherPremiumModesBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    int id;
    String missingId;
    // Any null lookup breaks out of this block to the throw, so the return inside runs only with
    // all seven views in hand.
    missingId: {
      id = R.id.guideline13;
      missingId = "guideline13";
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline65;
      missingId = "guideline65";
      Guideline guideline65 = rootView.findViewById(id);
      if (guideline65 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      missingId = "guideline66";
      Guideline guideline66 = rootView.findViewById(id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.tv_basic_premium;
      missingId = "tvBasicPremium";
      // A view of a class other than TextView under this id causes ClassCastException at this
      // assignment, since findViewById returns the declared type unchecked.
      TextView tvBasicPremium = rootView.findViewById(id);
      if (tvBasicPremium == null) {
        break missingId;
      }

      id = R.id.tv_first_year_premium;
      missingId = "tvFirstYearPremium";
      TextView tvFirstYearPremium = rootView.findViewById(id);
      if (tvFirstYearPremium == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      missingId = "tvMode";
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_second_year_premium;
      missingId = "tvSecondYearPremium";
      TextView tvSecondYearPremium = rootView.findViewById(id);
      if (tvSecondYearPremium == null) {
        break missingId;
      }

      // Argument order must mirror the constructor, because six of the seven share a type with a
      // neighbour and a swap would still compile.
      return new ItemPresentationReportOtherPremiumModesBinding((ConstraintLayout) rootView,
          guideline13, guideline65, guideline66, tvBasicPremium, tvFirstYearPremium, tvMode,
          tvSecondYearPremium);
    }
    // Names the field, not the id resource. For example, with tv_mode absent and the three
    // guidelines present, the message ends in tvMode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
