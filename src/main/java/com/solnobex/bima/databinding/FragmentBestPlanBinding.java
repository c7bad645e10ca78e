/*
 * Wraps the best-plan layout, whose ConstraintLayout root must contain one ImageView found by ID.
 * inflate delegates to bind, which either returns a holder for the root and image or throws a
 * NullPointerException naming the missing view.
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

public final class FragmentBestPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCanvas;

  private FragmentBestPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCanvas) {
    this.rootView = rootView;
    this.ivCanvas = ivCanvas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToRoot stays false so the inflated root, not
    // parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.fragment_best_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "ivCanvas";
      // The generic findViewById result is cast to ImageView on assignment, so a view of another
      // type under this ID throws ClassCastException.
      ImageView ivCanvas = rootView.findViewById(R.id.iv_canvas);
      if (ivCanvas == null) {
        break missingId;
      }

      return new FragmentBestPlanBinding((ConstraintLayout) rootView, ivCanvas);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
