/*
 * Gives typed access to the two children of the item_presentation_selected_policy_detail_rider
 * layout, an image and a text view. inflate builds the tree and hands its root to bind, which
 * finds ivRider and then tvRiderName. bind throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPresentationSelectedPolicyDetailRiderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRider;

  @NonNull
  public final TextView tvRiderName;

  /**
   * Private; instances come only from bind once both views are found.
   */
  private ItemPresentationSelectedPolicyDetailRiderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRider, @NonNull TextView tvRiderName) {
    this.rootView = rootView;
    this.ivRider = ivRider;
    this.tvRiderName = tvRiderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationSelectedPolicyDetailRiderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationSelectedPolicyDetailRiderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_presentation_selected_policy_detail_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationSelectedPolicyDetailRiderBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.iv_rider;
      name = "ivRider";
      ImageView ivRider = rootView.findViewById(id);
      if (ivRider == null) {
        break missingId;
      }

      id = R.id.tv_rider_name;
      name = "tvRiderName";
      TextView tvRiderName = rootView.findViewById(id);
      if (tvRiderName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPresentationSelectedPolicyDetailRiderBinding((ConstraintLayout) rootView, ivRider,
          tvRiderName);
    }
    // For example, a layout with iv_rider but no tv_rider_name fails with "Missing required view
    // with ID: tvRiderName".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
