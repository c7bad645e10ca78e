/*
 * Binds the item_presentation_report_permanent_disability layout and keeps its fifteen child
 * views, plus a nested ConstraintLayout, in final public fields. Callers reach it through inflate,
 * which inflates, optionally attaches and then calls bind, or through bind directly on an existing
 * tree. bind looks each view up by id in declaration order. It either returns a binding whose
 * every field is non-null or throws NullPointerException with the first missing field's name. The
 * binding itself sets no text; it only hands out the views.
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

public final class ItemPresentationReportPermanentDisabilityBinding implements ViewBinding {
  /**
   * Kept apart from clRoot. This is the view bind received, cast to ConstraintLayout after all
   * lookups succeed, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other views. findViewById also tests the view it is called on, so if the
   * root itself carries cl_root, this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPremium18;

  @NonNull
  public final TextView tvPremium35;

  @NonNull
  public final TextView tvReturn18;

  @NonNull
  public final TextView tvReturn35;

  /**
   * Sixteen positional arguments, most of them TextView, so the order used in bind must match this
   * list, or views would be stored under the wrong names with no compile error.
   */
  private ItemPresentationReportPermanentDisabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideline10,
      @NonNull Guideline guideline7, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvAge, @NonNull TextView tvDate,
      @NonNull TextView tvPremium18, @NonNull TextView tvPremium35, @NonNull TextView tvReturn18,
      @NonNull TextView tvReturn35) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideline10 = guideline10;
    this.guideline7 = guideline7;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvPremium18 = tvPremium18;
    this.tvPremium35 = tvPremium35;
    this.tvReturn18 = tvReturn18;
    this.tvReturn35 = tvReturn35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportPermanentDisabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportPermanentDisabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent takes part only in building layout params. Attaching waits for the branch below,
    // which calls addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_presentation_report_permanent_disability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after a possible attach, so a failed lookup leaves the new root inside the parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportPermanentDisabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    int id;
    String missingId;
    // Each null check breaks out of this block to the single throw. The return at its end is
    // therefore reached only when all fifteen lookups have found a view.
    missingId: {
      // Checked first, so it is the one named when it is missing, even if later views such as
      // tv_return35 are missing too.
      id = R.id.cl_root;
      missingId = "clRoot";
      // The generic findViewById casts to ConstraintLayout, so a view of another class with this
      // id raises ClassCastException here rather than reaching the null check.
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.guideline10;
      missingId = "guideline10";
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      missingId = "guideline7";
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      // The plain textView id is searched across the whole tree, including inside clRoot, and the
      // first match in traversal order is bound.
      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      missingId = "textView10";
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      missingId = "textView15";
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      missingId = "textView16";
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView2;
      missingId = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      missingId = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_premium18;
      missingId = "tvPremium18";
      TextView tvPremium18 = rootView.findViewById(id);
      if (tvPremium18 == null) {
        break missingId;
      }

      id = R.id.tv_premium35;
      missingId = "tvPremium35";
      TextView tvPremium35 = rootView.findViewById(id);
      if (tvPremium35 == null) {
        break missingId;
      }

      id = R.id.tv_return18;
      missingId = "tvReturn18";
      TextView tvReturn18 = rootView.findViewById(id);
      if (tvReturn18 == null) {
        break missingId;
      }

      id = R.id.tv_return35;
      missingId = "tvReturn35";
      TextView tvReturn35 = rootView.findViewById(id);
      if (tvReturn35 == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The cast of rootView is the last
      // step that can fail, with ClassCastException.
      return new ItemPresentationReportPermanentDisabilityBinding((ConstraintLayout) rootView,
          clRoot, guideline10, guideline7, textView, textView10, textView15, textView16, textView2,
          textView3, tvAge, tvDate, tvPremium18, tvPremium35, tvReturn18, tvReturn35);
    }
    // Only reachable through break, with the name recorded just before the failing lookup. A
    // missing tv_date gives "Missing required view with ID: tvDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
