/*
 * Binds the item_presentation_report_maturity_breakup layout, whose root ConstraintLayout holds an
 * amount text, a description text and a separator view. inflate creates the tree and bind finds
 * the three children by ID, throwing if any is absent, so each returned binding holds all three.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class ItemPresentationReportMaturityBreakupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as plain View, so any widget class under view_seperator satisfies the lookup.
   */
  @NonNull
  public final View viewSeperator;

  private ItemPresentationReportMaturityBreakupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDescription, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationReportMaturityBreakupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no LayoutParams until a container
    // assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationReportMaturityBreakupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent.
    // Attaching, if requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_presentation_report_maturity_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationReportMaturityBreakupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "viewSeperator";
      View viewSeperator = rootView.findViewById(R.id.view_seperator);
      if (viewSeperator == null) {
        break missingId;
      }

      return new ItemPresentationReportMaturityBreakupBinding((ConstraintLayout) rootView, tvAmount,
          tvDescription, viewSeperator);
    }
    // Only the first missing view is named, by field name: an absent tv_description is reported as
    // "tvDescription".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
