/*
 * Gives typed access to the views of the nav_header layout: a nested ConstraintLayout, an image
 * and two text views. An inflate method builds the tree and passes its root to bind. bind finds
 * the four children in order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing field.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also checks the view it runs on, so if the root itself has the navHeader ID, this
   * field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final ImageView navHeaderImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout navHeader,
      @NonNull ImageView navHeaderImage, @NonNull TextView textView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navHeaderImage = navHeaderImage;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params; the root is attached by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.navHeader;
      name = "navHeader";
      ConstraintLayout navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.nav_header_image;
      name = "navHeaderImage";
      ImageView navHeaderImage = rootView.findViewById(id);
      if (navHeaderImage == null) {
        break missingId;
      }

      id = R.id.textView;
      name = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      name = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new NavHeaderBinding((ConstraintLayout) rootView, navHeader, navHeaderImage, textView,
          textView3);
    }
    // For example, a layout without textView3 passes the first three lookups and the message ends
    // in textView3.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
