/*
 * Binds fragment_presentation_report_annuity: a divider, the RecyclerView rvAnnuityDetail and
 * three TextViews under a ConstraintLayout root. inflate creates the views and delegates to bind.
 * bind checks each id in declaration order and calls the private constructor only when every view
 * exists, so a returned binding never holds a null field.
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

public final class FragmentPresentationReportAnnuityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvAnnuityDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSUC;

  @NonNull
  public final TextView tvType;

  private FragmentPresentationReportAnnuityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvAnnuityDetail, @NonNull TextView tvName,
      @NonNull TextView tvSUC, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvAnnuityDetail = rvAnnuityDetail;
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
  public static FragmentPresentationReportAnnuityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportAnnuityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_presentation_report_annuity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in the order divider, rv_annuity_detail, tv_name, tv_SUC, tv_type. If tv_name
   * is missing, tvSUC and tvType are never looked up and the message names tvName.
   */
  @NonNull
  public static FragmentPresentationReportAnnuityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.rv_annuity_detail;
      RecyclerView rvAnnuityDetail = rootView.findViewById(id);
      if (rvAnnuityDetail == null) {
        missingId = "rvAnnuityDetail";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_SUC;
      TextView tvSUC = rootView.findViewById(id);
      if (tvSUC == null) {
        missingId = "tvSUC";
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        missingId = "tvType";
        break missingId;
      }

      // Only reached after all five views are found.
      return new FragmentPresentationReportAnnuityBinding((ConstraintLayout) rootView, divider,
          rvAnnuityDetail, tvName, tvSUC, tvType);
    }
    // missingId always holds the field name set just before the break that led here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
