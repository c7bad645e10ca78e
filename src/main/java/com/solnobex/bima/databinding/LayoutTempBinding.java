/*
 * Gives typed access to the views of the layout_temp layout: a nested ConstraintLayout, an image,
 * and a Material text field made of a TextInputLayout and its TextInputEditText. inflate builds
 * the tree and passes its root to bind. bind finds the four children in order and constructs the
 * binding only when all are present. The first one missing ends binding with a
 * NullPointerException naming it.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnobex.bima.R;

public final class LayoutTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound apart from rootView; findViewById also checks the root itself, so if the root carries
   * cl_root this field is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The edit box and its enclosing TextInputLayout are bound as separate fields, and bind requires
   * both to be found.
   */
  @NonNull
  public final TextInputEditText editRiderAmount;

  @NonNull
  public final ImageView ivRider;

  @NonNull
  public final TextInputLayout riderAmountTextInputLayout;

  private LayoutTempBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull TextInputEditText editRiderAmount, @NonNull ImageView ivRider,
      @NonNull TextInputLayout riderAmountTextInputLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.editRiderAmount = editRiderAmount;
    this.ivRider = ivRider;
    this.riderAmountTextInputLayout = riderAmountTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTempBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.cl_root;
      name = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.edit_rider_amount;
      name = "editRiderAmount";
      TextInputEditText editRiderAmount = rootView.findViewById(id);
      if (editRiderAmount == null) {
        break missingId;
      }

      id = R.id.iv_rider;
      name = "ivRider";
      ImageView ivRider = rootView.findViewById(id);
      if (ivRider == null) {
        break missingId;
      }

      id = R.id.rider_amount_text_input_layout;
      name = "riderAmountTextInputLayout";
      TextInputLayout riderAmountTextInputLayout = rootView.findViewById(id);
      if (riderAmountTextInputLayout == null) {
        break missingId;
      }

      return new LayoutTempBinding((ConstraintLayout) rootView, clRoot, editRiderAmount, ivRider,
          riderAmountTextInputLayout);
    }
    // For example, a layout lacking rider_amount_text_input_layout passes three lookups and fails
    // with a message ending in riderAmountTextInputLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
