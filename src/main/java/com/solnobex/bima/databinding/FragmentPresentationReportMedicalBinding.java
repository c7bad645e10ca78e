/*
 * Gives typed access to five child views of one inflated layout with a ConstraintLayout root. The
 * inflate overloads build the layout and hand it to bind, which looks up each view in a fixed
 * order and either returns a complete instance or throws, naming the first view it could not find.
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

public final class FragmentPresentationReportMedicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvMedical;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSUC;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentPresentationReportMedicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvMedical, @NonNull TextView tvName,
      @NonNull TextView tvSUC, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvMedical = rvMedical;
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
  public static FragmentPresentationReportMedicalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportMedicalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching, when asked, happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_presentation_report_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationReportMedicalBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "divider";
      // divider, tv_name, tv_SUC and tv_type resolve to the same R.id constants the maturity
      // breakup binding uses; each binding searches only its own root, so the two never collide.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingName = "rvMedical";
      // rv_medical is the one lookup here that the maturity breakup binding does not share.
      RecyclerView rvMedical = rootView.findViewById(R.id.rv_medical);
      if (rvMedical == null) {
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

      return new FragmentPresentationReportMedicalBinding((ConstraintLayout) rootView, divider,
          rvMedical, tvName, tvSUC, tvType);
    }
    // Reached only through a break, with missingName holding the field name of the first view
    // found absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
