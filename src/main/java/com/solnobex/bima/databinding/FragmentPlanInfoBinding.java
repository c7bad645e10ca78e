/*
 * Wraps the plan-info layout: a CoordinatorLayout holding an app bar with a collapsing toolbar, a
 * card, header views, tabs with a ViewPager2, and a set of caption and value text views. Both
 * inflate overloads end in bind, which runs twenty-five findViewById lookups in a fixed order.
 * bind throws a NullPointerException naming the first absent view; otherwise it passes all of them
 * to the private constructor. getRoot then returns the CoordinatorLayout typed as such.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solnobex.bima.R;

public final class FragmentPlanInfoBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clDataInput;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialCardView cvDisplay;

  @NonNull
  public final Guideline guideline61;

  @NonNull
  public final ShapeableImageView header2;

  /**
   * header3 is typed as a plain View, so any widget with that ID satisfies bind. The other fields
   * need a view assignable to their declared class.
   */
  @NonNull
  public final View header3;

  @NonNull
  public final ViewPager2 pagerPlanInfo;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeLbl;

  @NonNull
  public final TextView tvMaxAgeLbl;

  @NonNull
  public final TextView tvMaxMaturityAge;

  @NonNull
  public final TextView tvMinSa;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeLbl;

  @NonNull
  public final MaterialTextView tvPlanName;

  @NonNull
  public final MaterialTextView tvPlanNo;

  @NonNull
  public final TextView tvPpt;

  @NonNull
  public final TextView tvPptLbl;

  @NonNull
  public final TextView tvSaCaption;

  @NonNull
  public final MaterialTextView tvStartDate;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTermLbl;

  private FragmentPlanInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clDataInput, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialCardView cvDisplay, @NonNull Guideline guideline61,
      @NonNull ShapeableImageView header2, @NonNull View header3, @NonNull ViewPager2 pagerPlanInfo,
      @NonNull TabLayout tabs, @NonNull TextView tvAge, @NonNull TextView tvAgeLbl,
      @NonNull TextView tvMaxAgeLbl, @NonNull TextView tvMaxMaturityAge, @NonNull TextView tvMinSa,
      @NonNull TextView tvMode, @NonNull TextView tvModeLbl, @NonNull MaterialTextView tvPlanName,
      @NonNull MaterialTextView tvPlanNo, @NonNull TextView tvPpt, @NonNull TextView tvPptLbl,
      @NonNull TextView tvSaCaption, @NonNull MaterialTextView tvStartDate,
      @NonNull TextView tvTerm, @NonNull TextView tvTermLbl) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.clDataInput = clDataInput;
    this.collapsingToolbar = collapsingToolbar;
    this.cvDisplay = cvDisplay;
    this.guideline61 = guideline61;
    this.header2 = header2;
    this.header3 = header3;
    this.pagerPlanInfo = pagerPlanInfo;
    this.tabs = tabs;
    this.tvAge = tvAge;
    this.tvAgeLbl = tvAgeLbl;
    this.tvMaxAgeLbl = tvMaxAgeLbl;
    this.tvMaxMaturityAge = tvMaxMaturityAge;
    this.tvMinSa = tvMinSa;
    this.tvMode = tvMode;
    this.tvModeLbl = tvModeLbl;
    this.tvPlanName = tvPlanName;
    this.tvPlanNo = tvPlanNo;
    this.tvPpt = tvPpt;
    this.tvPptLbl = tvPptLbl;
    this.tvSaCaption = tvSaCaption;
    this.tvStartDate = tvStartDate;
    this.tvTerm = tvTerm;
    this.tvTermLbl = tvTermLbl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. If the inflater attached, it would return parent,
    // and bind would then search and cast parent instead of the CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_plan_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "animToolbar";
      // Lookups proceed field by field from here. For example, if tv_mode is absent, the fifteen
      // views found before it are discarded, the nine after it are never searched, and the message
      // names "tvMode".
      Toolbar animToolbar = rootView.findViewById(R.id.anim_toolbar);
      if (animToolbar == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "clDataInput";
      ConstraintLayout clDataInput = rootView.findViewById(R.id.cl_data_input);
      if (clDataInput == null) {
        break missingId;
      }

      missingId = "collapsingToolbar";
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      missingId = "cvDisplay";
      MaterialCardView cvDisplay = rootView.findViewById(R.id.cv_display);
      if (cvDisplay == null) {
        break missingId;
      }

      missingId = "guideline61";
      // A Guideline is a View, so it is found by ID like the widgets and must be present in the
      // hierarchy for bind to succeed.
      Guideline guideline61 = rootView.findViewById(R.id.guideline61);
      if (guideline61 == null) {
        break missingId;
      }

      missingId = "header2";
      ShapeableImageView header2 = rootView.findViewById(R.id.header2);
      if (header2 == null) {
        break missingId;
      }

      missingId = "header3";
      // Any View type passes here. The other lookups cast to their declared class on assignment
      // and throw ClassCastException on a mismatch.
      View header3 = rootView.findViewById(R.id.header3);
      if (header3 == null) {
        break missingId;
      }

      missingId = "pagerPlanInfo";
      ViewPager2 pagerPlanInfo = rootView.findViewById(R.id.pager_plan_info);
      if (pagerPlanInfo == null) {
        break missingId;
      }

      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      missingId = "tvAgeLbl";
      TextView tvAgeLbl = rootView.findViewById(R.id.tv_age_lbl);
      if (tvAgeLbl == null) {
        break missingId;
      }

      missingId = "tvMaxAgeLbl";
      TextView tvMaxAgeLbl = rootView.findViewById(R.id.tv_max_age_lbl);
      if (tvMaxAgeLbl == null) {
        break missingId;
      }

      missingId = "tvMaxMaturityAge";
      TextView tvMaxMaturityAge = rootView.findViewById(R.id.tv_max_maturity_age);
      if (tvMaxMaturityAge == null) {
        break missingId;
      }

      missingId = "tvMinSa";
      TextView tvMinSa = rootView.findViewById(R.id.tv_min_sa);
      if (tvMinSa == null) {
        break missingId;
      }

      missingId = "tvMode";
      TextView tvMode = rootView.findViewById(R.id.tv_mode);
      if (tvMode == null) {
        break missingId;
      }

      missingId = "tvModeLbl";
      TextView tvModeLbl = rootView.findViewById(R.id.tv_mode_lbl);
      if (tvModeLbl == null) {
        break missingId;
      }

      missingId = "tvPlanName";
      // tvPlanName, tvPlanNo and tvStartDate must be MaterialTextView or a subclass. A plain
      // TextView under these IDs fails the cast even though the ID matches.
      MaterialTextView tvPlanName = rootView.findViewById(R.id.tv_plan_name);
      if (tvPlanName == null) {
        break missingId;
      }

      missingId = "tvPlanNo";
      MaterialTextView tvPlanNo = rootView.findViewById(R.id.tv_plan_no);
      if (tvPlanNo == null) {
        break missingId;
      }

      missingId = "tvPpt";
      TextView tvPpt = rootView.findViewById(R.id.tv_ppt);
      if (tvPpt == null) {
        break missingId;
      }

      missingId = "tvPptLbl";
      TextView tvPptLbl = rootView.findViewById(R.id.tv_ppt_lbl);
      if (tvPptLbl == null) {
        break missingId;
      }

      missingId = "tvSaCaption";
      TextView tvSaCaption = rootView.findViewById(R.id.tv_sa_caption);
      if (tvSaCaption == null) {
        break missingId;
      }

      missingId = "tvStartDate";
      MaterialTextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
      if (tvStartDate == null) {
        break missingId;
      }

      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(R.id.tv_term);
      if (tvTerm == null) {
        break missingId;
      }

      missingId = "tvTermLbl";
      TextView tvTermLbl = rootView.findViewById(R.id.tv_term_lbl);
      if (tvTermLbl == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout. rootView itself is not checked against any ID,
      // only its type.
      return new FragmentPlanInfoBinding((CoordinatorLayout) rootView, animToolbar, appbar,
          clDataInput, collapsingToolbar, cvDisplay, guideline61, header2, header3, pagerPlanInfo,
          tabs, tvAge, tvAgeLbl, tvMaxAgeLbl, tvMaxMaturityAge, tvMinSa, tvMode, tvModeLbl,
          tvPlanName, tvPlanNo, tvPpt, tvPptLbl, tvSaCaption, tvStartDate, tvTerm, tvTermLbl);
    }
    // The message uses the field name recorded just before the failing lookup, e.g. "tvStartDate"
    // rather than the resource name tv_start_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
