/*
 * Gives typed access to the views of the item_rider_selection layout: an image, a nested
 * ConstraintLayout and a text view. An inflate method builds the tree and passes its root to bind.
 * bind checks the three children in order and constructs the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first one missing.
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

public final class ItemRiderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRider;

  /**
   * Bound separately from rootView; since findViewById also checks the view it is called on, this
   * field and getRoot return the same object if the root itself carries master_list_item.
   */
  @NonNull
  public final ConstraintLayout masterListItem;

  @NonNull
  public final TextView tvRiderShortName;

  private ItemRiderSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRider,
      @NonNull ConstraintLayout masterListItem, @NonNull TextView tvRiderShortName) {
    this.rootView = rootView;
    this.ivRider = ivRider;
    this.masterListItem = masterListItem;
    this.tvRiderShortName = tvRiderShortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching needs attachToParent true and
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_rider_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiderSelectionBinding bind(@NonNull View rootView) {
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

      id = R.id.master_list_item;
      name = "masterListItem";
      ConstraintLayout masterListItem = rootView.findViewById(id);
      if (masterListItem == null) {
        break missingId;
      }

      id = R.id.tv_rider_short_name;
      name = "tvRiderShortName";
      TextView tvRiderShortName = rootView.findViewById(id);
      if (tvRiderShortName == null) {
        break missingId;
      }

      return new ItemRiderSelectionBinding((ConstraintLayout) rootView, ivRider, masterListItem,
          tvRiderShortName);
    }
    // For example, if master_list_item is absent, ivRider is found, the second lookup breaks and
    // the message ends in masterListItem.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
