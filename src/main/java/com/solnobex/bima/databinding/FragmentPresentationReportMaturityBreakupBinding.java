/*
 * Holds typed references to seven child views of one inflated layout plus its ConstraintLayout
 * root, so callers reach those views as fields instead of repeated lookups. Both inflate overloads
 * end in bind, which can also be given a view inflated elsewhere. bind finds each view by resource
 * ID in a fixed order and either returns a fully populated instance or throws, so an instance
 * never carries a null reference.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPresentationReportMaturityBreakupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which hands back this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvMaturityBreakup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSUC;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only source of instances, and bind passes only references it has
   * already checked for null.
   */
  private FragmentPresentationReportMaturityBreakupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideline20, @NonNull ImageView imageView,
      @NonNull RecyclerView rvMaturityBreakup, @NonNull TextView tvName, @NonNull TextView tvSUC,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline20 = guideline20;
    this.imageView = imageView;
    this.rvMaturityBreakup = rvMaturityBreakup;
    this.tvName = tvName;
    this.tvSUC = tvSUC;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportMaturityBreakupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportMaturityBreakupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; the parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_presentation_report_maturity_breakup, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportMaturityBreakupBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is set before each lookup, so breaking out leaves the name of the first absent
    // view; for example, with only tv_SUC absent the message ends in tvSUC, which is the field
    // name and not the resource ID.
    missingId: {
      missingName = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingName = "guideline20";
      Guideline guideline20 = rootView.findViewById(R.id.guideline20);
      if (guideline20 == null) {
        break missingId;
      }

      missingName = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingName = "rvMaturityBreakup";
      RecyclerView rvMaturityBreakup = rootView.findViewById(R.id.rv_maturity_breakup);
      if (rvMaturityBreakup == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "tvSUC";
      TextView tvSUC = rootView.findViewById(R.id.tv_SUC);
      if (tvSUC == null) {
        break missingId;
      }

      missingName = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentPresentationReportMaturityBreakupBinding((ConstraintLayout) rootView,
          divider, guideline20, imageView, rvMaturityBreakup, tvName, tvSUC, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
