/*
 * Holds typed references to the views of the fragment_presentation_selected_plan layout: a
 * RecyclerView and a TextView under a ConstraintLayout root. Callers either inflate the layout,
 * which then calls bind on the new root, or pass an already inflated root to bind directly. bind
 * looks up each view by id and throws before any object is built if one is absent, so every field
 * of a constructed instance is non-null.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPresentationSelectedPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewSelectedPlan;

  @NonNull
  public final TextView textviewPlanIncluded;

  private FragmentPresentationSelectedPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewSelectedPlan, @NonNull TextView textviewPlanIncluded) {
    this.rootView = rootView;
    this.recyclerviewSelectedPlan = recyclerviewSelectedPlan;
    this.textviewPlanIncluded = textviewPlanIncluded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationSelectedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationSelectedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself, which
    // bind needs; addView below attaches it when asked, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_presentation_selected_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationSelectedPlanBinding bind(@NonNull View rootView) {
    int id;
    // Name of the binding field whose view is missing
    String missingId;
    missingId: {
      id = R.id.recyclerview_selected_plan;
      missingId = "recyclerviewSelectedPlan";
      RecyclerView recyclerviewSelectedPlan = rootView.findViewById(id);
      if (recyclerviewSelectedPlan == null) {
        break missingId;
      }

      id = R.id.textview_plan_included;
      missingId = "textviewPlanIncluded";
      TextView textviewPlanIncluded = rootView.findViewById(id);
      if (textviewPlanIncluded == null) {
        break missingId;
      }

      return new FragmentPresentationSelectedPlanBinding((ConstraintLayout) rootView,
          recyclerviewSelectedPlan, textviewPlanIncluded);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
