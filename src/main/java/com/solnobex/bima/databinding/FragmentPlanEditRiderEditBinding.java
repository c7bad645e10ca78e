/*
 * Wraps a small layout with a ConstraintLayout root holding one amount edit text and its
 * TextInputLayout. inflate delegates to bind, which checks the edit text first and then the
 * layout. bind returns a holder for both, or throws a NullPointerException naming the first one
 * absent.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnobex.bima.R;

public final class FragmentPlanEditRiderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  private FragmentPlanEditRiderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull TextInputLayout tilAmount) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.tilAmount = tilAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanEditRiderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanEditRiderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_plan_edit_rider_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanEditRiderEditBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "etAmount";
      // If both views are missing, only "etAmount" is reported, because control leaves the block
      // here before til_amount is searched.
      TextInputEditText etAmount = rootView.findViewById(R.id.et_amount);
      if (etAmount == null) {
        break missingId;
      }

      missingId = "tilAmount";
      TextInputLayout tilAmount = rootView.findViewById(R.id.til_amount);
      if (tilAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even when both
      // children were found.
      return new FragmentPlanEditRiderEditBinding((ConstraintLayout) rootView, etAmount, tilAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
