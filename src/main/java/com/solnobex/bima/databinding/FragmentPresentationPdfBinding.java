/*
 * Binds fragment_presentation_pdf, whose only looked-up child is the ImageView ivCanvas. inflate
 * turns the layout into views, and bind finds ivCanvas under the ConstraintLayout root before the
 * private constructor stores both.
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

import com.solnobex.bima.R;

public final class FragmentPresentationPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCanvas;

  private FragmentPresentationPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCanvas) {
    this.rootView = rootView;
    this.ivCanvas = ivCanvas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root, not the parent. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_presentation_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_canvas;
      ImageView ivCanvas = rootView.findViewById(id);
      if (ivCanvas == null) {
        missingId = "ivCanvas";
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentPresentationPdfBinding((ConstraintLayout) rootView, ivCanvas);
    }
    // Only reached when iv_canvas is absent, giving "Missing required view with ID: ivCanvas".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
