/*
 * Inflates the item_presentation_report_medical layout, or wraps a tree that is already inflated,
 * and holds typed references to its views so callers need no lookups of their own. Both inflate
 * overloads end in bind. bind finds every view by id in one fixed order, then either builds the
 * instance through the private constructor or throws, naming the first view it could not find.
 * Every field is final and set once, so an instance always refers to the views of one inflated
 * tree.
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
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPresentationReportMedicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is looked up like any other view, so it must exist in the tree, or bind throws
   * even though no text depends on it here.
   */
  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGeneralCaption;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final TextView tvProfessionalCaption;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvSpecialCaption;

  @NonNull
  public final TextView tvSuc;

  @NonNull
  public final View viewGeneral;

  @NonNull
  public final View viewProfessional;

  @NonNull
  public final View viewSpecial;

  /**
   * Private, so bind is the only way in, and it passes only references it has already checked
   * against null.
   */
  private ItemPresentationReportMedicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline16, @NonNull TextView tvGeneral,
      @NonNull TextView tvGeneralCaption, @NonNull TextView tvHolderName,
      @NonNull TextView tvProfessional, @NonNull TextView tvProfessionalCaption,
      @NonNull TextView tvSpecial, @NonNull TextView tvSpecialCaption, @NonNull TextView tvSuc,
      @NonNull View viewGeneral, @NonNull View viewProfessional, @NonNull View viewSpecial) {
    this.rootView = rootView;
    this.guideline16 = guideline16;
    this.tvGeneral = tvGeneral;
    this.tvGeneralCaption = tvGeneralCaption;
    this.tvHolderName = tvHolderName;
    this.tvProfessional = tvProfessional;
    this.tvProfessionalCaption = tvProfessionalCaption;
    this.tvSpecial = tvSpecial;
    this.tvSpecialCaption = tvSpecialCaption;
    this.tvSuc = tvSuc;
    this.viewGeneral = viewGeneral;
    this.viewProfessional = viewProfessional;
    this.viewSpecial = viewSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so a caller that adds it to a
    // container later must supply suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params. Attaching is
    // always false here and done by addView below, so passing true with a null parent fails on
    // that call.
    View root = inflater.inflate(R.layout.item_presentation_report_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup then fails the root has already been added to
    // the parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportMedicalBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw, so the
    // constructor call at its end is reached only with every view found.
    missingId: {
      // Lookups follow field order, so with several views absent the earliest one is named. For
      // example, if tv_general_caption and tv_suc are both missing, the message reports
      // tvGeneralCaption.
      id = R.id.guideline16;
      missingId = "guideline16";
      // findViewById is generic, so a view of some other class under this id raises
      // ClassCastException at this assignment rather than yielding null.
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.tv_general;
      missingId = "tvGeneral";
      TextView tvGeneral = rootView.findViewById(id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_general_caption;
      missingId = "tvGeneralCaption";
      TextView tvGeneralCaption = rootView.findViewById(id);
      if (tvGeneralCaption == null) {
        break missingId;
      }

      id = R.id.tv_holder_name;
      missingId = "tvHolderName";
      TextView tvHolderName = rootView.findViewById(id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tv_professional;
      missingId = "tvProfessional";
      TextView tvProfessional = rootView.findViewById(id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tv_professional_caption;
      missingId = "tvProfessionalCaption";
      TextView tvProfessionalCaption = rootView.findViewById(id);
      if (tvProfessionalCaption == null) {
        break missingId;
      }

      id = R.id.tv_special;
      missingId = "tvSpecial";
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_special_caption;
      missingId = "tvSpecialCaption";
      TextView tvSpecialCaption = rootView.findViewById(id);
      if (tvSpecialCaption == null) {
        break missingId;
      }

      id = R.id.tv_suc;
      missingId = "tvSuc";
      TextView tvSuc = rootView.findViewById(id);
      if (tvSuc == null) {
        break missingId;
      }

      id = R.id.view_general;
      missingId = "viewGeneral";
      View viewGeneral = rootView.findViewById(id);
      if (viewGeneral == null) {
        break missingId;
      }

      id = R.id.view_professional;
      missingId = "viewProfessional";
      View viewProfessional = rootView.findViewById(id);
      if (viewProfessional == null) {
        break missingId;
      }

      id = R.id.view_special;
      missingId = "viewSpecial";
      View viewSpecial = rootView.findViewById(id);
      if (viewSpecial == null) {
        break missingId;
      }

      return new ItemPresentationReportMedicalBinding((ConstraintLayout) rootView, guideline16,
          tvGeneral, tvGeneralCaption, tvHolderName, tvProfessional, tvProfessionalCaption,
          tvSpecial, tvSpecialCaption, tvSuc, viewGeneral, viewProfessional, viewSpecial);
    }
    // Reached only through break. The message carries the field name, not the resource name, so a
    // missing tv_holder_name reads "Missing required view with ID: tvHolderName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
