/*
 * Exposes the single RecyclerView of a layout rooted in a ConstraintLayout, through the same
 * inflate-then-bind path used by the other report bindings.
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

public final class FragmentPresentationReportPlanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlanDetails;

  private FragmentPresentationReportPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlanDetails) {
    this.rootView = rootView;
    this.rvPlanDetails = rvPlanDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportPlanDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so calls from here never reach
    // parent.addView in the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportPlanDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters; the view is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_presentation_report_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportPlanDetailBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Looked up under rv_plan_details, while the field and the message use rvPlanDetails.
      missingName = "rvPlanDetails";
      RecyclerView rvPlanDetails = rootView.findViewById(R.id.rv_plan_details);
      if (rvPlanDetails == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentPresentationReportPlanDetailBinding((ConstraintLayout) rootView,
          rvPlanDetails);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
