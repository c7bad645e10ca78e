/*
 * Binds fragment_presentation_report_early_death under a ConstraintLayout root. inflate creates
 * the views and delegates to bind, which requires nine children: three Guidelines, the
 * RecyclerView rvEarlyDeath and five TextViews. It passes them to the private constructor only
 * when all are present. The three Guidelines are checked like the rest, so deleting one from the
 * layout makes every bind call throw.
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

public final class FragmentPresentationReportEarlyDeathBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts the inflated root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView rvEarlyDeath;

  @NonNull
  public final TextView tv18yr;

  @NonNull
  public final TextView tv35yr;

  @NonNull
  public final TextView tv58yr;

  /**
   * R.id.tv_name is also looked up by the annuity report binding. The lookup here only searches
   * this layout's tree, so the shared id does not mix the two screens.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTerm;

  private FragmentPresentationReportEarlyDeathBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull RecyclerView rvEarlyDeath, @NonNull TextView tv18yr, @NonNull TextView tv35yr,
      @NonNull TextView tv58yr, @NonNull TextView tvName, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.rvEarlyDeath = rvEarlyDeath;
    this.tv18yr = tv18yr;
    this.tv35yr = tv35yr;
    this.tv58yr = tv58yr;
    this.tvName = tvName;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportEarlyDeathBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportEarlyDeathBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this layout's root as the return value for bind; a given parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_presentation_report_early_death, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks guideline, guideline3, guideline4, rv_early_death, tv_18yr, tv_35yr, tv_58yr, tv_name
   * and tv_term in order. If tv_35yr is missing, the message names tv35yr and the four later views
   * are not checked.
   */
  @NonNull
  public static FragmentPresentationReportEarlyDeathBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // The labeled block gives every failed lookup one shared exit to the throw below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        missingId = "guideline";
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        missingId = "guideline3";
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        missingId = "guideline4";
        break missingId;
      }

      id = R.id.rv_early_death;
      RecyclerView rvEarlyDeath = rootView.findViewById(id);
      if (rvEarlyDeath == null) {
        missingId = "rvEarlyDeath";
        break missingId;
      }

      id = R.id.tv_18yr;
      TextView tv18yr = rootView.findViewById(id);
      if (tv18yr == null) {
        missingId = "tv18yr";
        break missingId;
      }

      id = R.id.tv_35yr;
      TextView tv35yr = rootView.findViewById(id);
      if (tv35yr == null) {
        missingId = "tv35yr";
        break missingId;
      }

      id = R.id.tv_58yr;
      TextView tv58yr = rootView.findViewById(id);
      if (tv58yr == null) {
        missingId = "tv58yr";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        missingId = "tvTerm";
        break missingId;
      }

      // Reached only when all nine views were found.
      return new FragmentPresentationReportEarlyDeathBinding((ConstraintLayout) rootView, guideline,
          guideline3, guideline4, rvEarlyDeath, tv18yr, tv35yr, tv58yr, tvName, tvTerm);
    }
    // missingId holds the field name set right before the break that led here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
