/*
 * Wraps a layout whose only bound child is a single RecyclerView inside a ConstraintLayout root;
 * inflate builds the view and bind checks for that one child before returning an instance.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPresentationReportOtherPremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOtherPremium;

  private FragmentPresentationReportOtherPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOtherPremium) {
    this.rootView = rootView;
    this.rvOtherPremium = rvOtherPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportOtherPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportOtherPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_presentation_report_other_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportOtherPremiumBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // With one lookup, the thrown message can only ever name rvOtherPremium.
      missingName = "rvOtherPremium";
      RecyclerView rvOtherPremium = rootView.findViewById(R.id.rv_other_premium);
      if (rvOtherPremium == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPresentationReportOtherPremiumBinding((ConstraintLayout) rootView,
          rvOtherPremium);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
