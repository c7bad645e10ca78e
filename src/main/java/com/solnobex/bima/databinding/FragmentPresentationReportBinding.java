/*
 * Binds fragment_presentation_report, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. inflate produces the view tree and bind fetches seven children: a toolbar, an
 * app bar, a collapsing toolbar, two ImageViews, a ViewPager2 and a TabLayout. The private
 * constructor stores them as final public fields. getRoot narrows the ViewBinding return type to
 * CoordinatorLayout, so callers can use that type without a cast.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solnobex.bima.R;

public final class FragmentPresentationReportBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so changing the layout's top element to another type
   * makes bind throw a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView header2;

  @NonNull
  public final ViewPager2 pagerReport;

  @NonNull
  public final TabLayout tabs;

  private FragmentPresentationReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView header,
      @NonNull ImageView header2, @NonNull ViewPager2 pagerReport, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.header2 = header2;
    this.pagerReport = pagerReport;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Passing false keeps the inflated root as the
    // return value, which bind expects.
    View root = inflater.inflate(R.layout.fragment_presentation_report, parent, false);
    // Adding to the parent happens after inflation and needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks anim_toolbar, appbar, collapsing_toolbar, header, header2, pager_report and tabs in
   * that order. The first one findViewById cannot find under rootView ends the search with a
   * NullPointerException naming its field, for example "Missing required view with ID: header2"
   * when only that image is absent.
   */
  @NonNull
  public static FragmentPresentationReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // The label lets every failed lookup jump to the single throw after the block.
    missingId: {
      id = R.id.anim_toolbar;
      Toolbar animToolbar = rootView.findViewById(id);
      if (animToolbar == null) {
        missingId = "animToolbar";
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        missingId = "collapsingToolbar";
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      id = R.id.header2;
      ImageView header2 = rootView.findViewById(id);
      if (header2 == null) {
        missingId = "header2";
        break missingId;
      }

      id = R.id.pager_report;
      ViewPager2 pagerReport = rootView.findViewById(id);
      if (pagerReport == null) {
        missingId = "pagerReport";
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        missingId = "tabs";
        break missingId;
      }

      // All seven views were found, so the constructor never receives null.
      return new FragmentPresentationReportBinding((CoordinatorLayout) rootView, animToolbar,
          appbar, collapsingToolbar, header, header2, pagerReport, tabs);
    }
    // Reached only via break, with missingId set to the field that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
