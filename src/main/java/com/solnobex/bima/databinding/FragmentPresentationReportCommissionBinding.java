/*
 * Binds fragment_presentation_report_commission, whose single looked-up child is the RecyclerView
 * rvCommission under a ConstraintLayout root. inflate builds the views, bind finds the list, and
 * the private constructor stores both.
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

public final class FragmentPresentationReportCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCommission;

  private FragmentPresentationReportCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommission) {
    this.rootView = rootView;
    this.rvCommission = rvCommission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportCommissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportCommissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_presentation_report_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportCommissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_commission;
      RecyclerView rvCommission = rootView.findViewById(id);
      if (rvCommission == null) {
        missingId = "rvCommission";
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new FragmentPresentationReportCommissionBinding((ConstraintLayout) rootView,
          rvCommission);
    }
    // Only reached when rv_commission is missing, producing "Missing required view with ID:
    // rvCommission".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
