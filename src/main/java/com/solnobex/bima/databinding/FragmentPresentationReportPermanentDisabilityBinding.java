/*
 * Binds a layout with two guidelines, one RecyclerView and four text views under a
 * ConstraintLayout root. The two inflate overloads create the view hierarchy and pass it to bind.
 * bind resolves the seven IDs in declaration order and either builds the object through the
 * private constructor or throws, naming the first one not found. All references are final, so an
 * instance reflects the hierarchy as it was when bound.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPresentationReportPermanentDisabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvDisability;

  @NonNull
  public final TextView tv18yr;

  @NonNull
  public final TextView tv35yr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTerm;

  /**
   * Arguments are positional; tv18yr, tv35yr, tvName and tvTerm share a type, so swapping two of
   * them here or in bind still compiles but binds the wrong view.
   */
  private FragmentPresentationReportPermanentDisabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline3,
      @NonNull RecyclerView rvDisability, @NonNull TextView tv18yr, @NonNull TextView tv35yr,
      @NonNull TextView tvName, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.rvDisability = rvDisability;
    this.tv18yr = tv18yr;
    this.tv35yr = tv35yr;
    this.tvName = tvName;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportPermanentDisabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportPermanentDisabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root comes back detached; attachment is done by hand below so the return value
    // stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_presentation_report_permanent_disability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportPermanentDisabilityBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "guideline";
      // findViewById infers Guideline from the assignment, so a view with this ID of another class
      // fails with ClassCastException rather than returning null.
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingName = "guideline3";
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      missingName = "rvDisability";
      RecyclerView rvDisability = rootView.findViewById(R.id.rv_disability);
      if (rvDisability == null) {
        break missingId;
      }

      missingName = "tv18yr";
      // tv_18yr and tv_35yr map to the fields tv18yr and tv35yr, which is also the spelling the
      // error message uses.
      TextView tv18yr = rootView.findViewById(R.id.tv_18yr);
      if (tv18yr == null) {
        break missingId;
      }

      missingName = "tv35yr";
      TextView tv35yr = rootView.findViewById(R.id.tv_35yr);
      if (tv35yr == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "tvTerm";
      TextView tvTerm = rootView.findViewById(R.id.tv_term);
      if (tvTerm == null) {
        break missingId;
      }

      return new FragmentPresentationReportPermanentDisabilityBinding((ConstraintLayout) rootView,
          guideline, guideline3, rvDisability, tv18yr, tv35yr, tvName, tvTerm);
    }
    // NullPointerException is thrown for a missing view even though no null was dereferenced;
    // callers catching it can tell which view is absent only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
