/*
 * Wraps the item_presentation_report_return layout: inflate builds the tree, bind finds its
 * guideline, four text views and two plain views by id, and the private constructor stores them
 * with the ConstraintLayout root. bind succeeds only when every lookup finds a view. Otherwise it
 * throws, naming the first view it missed.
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

public final class ItemPresentationReportReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed only as View, so any view class under this id is accepted and no ClassCastException can
   * arise from its lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view11;

  /**
   * Private, so each instance comes from bind with all seven views already checked for null.
   */
  private ItemPresentationReportReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline16, @NonNull TextView textView79, @NonNull TextView tvAge,
      @NonNull TextView tvAmount, @NonNull TextView tvYear, @NonNull View view,
      @NonNull View view11) {
    this.rootView = rootView;
    this.guideline16 = guideline16;
    this.textView79 = textView79;
    this.tvAge = tvAge;
    this.tvAmount = tvAmount;
    this.tvYear = tvYear;
    this.view = view;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params. The actual add is left
    // to the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_presentation_report_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    int id;
    String missingId;
    // A null result at any step breaks out of this block to the throw, skipping the constructor
    // call entirely.
    missingId: {
      id = R.id.guideline16;
      missingId = "guideline16";
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.textView79;
      missingId = "textView79";
      TextView textView79 = rootView.findViewById(id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      missingId = "tvYear";
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The plain view id is searched in the whole tree, and a match on the root itself counts,
      // since findViewById tests the view it is called on.
      id = R.id.view;
      missingId = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view11;
      missingId = "view11";
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // The order of arguments must follow the constructor's parameter list. The cast of rootView
      // here is the last point where bind can fail.
      return new ItemPresentationReportReturnBinding((ConstraintLayout) rootView, guideline16,
          textView79, tvAge, tvAmount, tvYear, view, view11);
    }
    // The message ends with the recorded field name. For example, if both tv_year and view11 are
    // absent, it reads "Missing required view with ID: tvYear", since tv_year is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
