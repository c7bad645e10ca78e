/*
 * Binds the fragment_presentation_other_option layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which finds thirteen child views by id and hands them, with
 * the root, to the private constructor. The fields are three text inputs, three dropdown menus,
 * one RecyclerView and six TextInputLayout wrappers. After construction the object only holds
 * these references, and getRoot gives callers the top-level ConstraintLayout.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnobex.bima.R;

public final class FragmentPresentationOtherOptionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the inflated root to ConstraintLayout, so
   * a layout whose top element is of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etDoc;

  @NonNull
  public final TextInputEditText etLaRate;

  @NonNull
  public final TextInputEditText etProposerAge;

  @NonNull
  public final MaterialAutoCompleteTextView menuAnnuityMode;

  @NonNull
  public final MaterialAutoCompleteTextView menuAnnuityOption;

  @NonNull
  public final MaterialAutoCompleteTextView menuPlanOption;

  @NonNull
  public final RecyclerView rvRiders;

  @NonNull
  public final TextInputLayout tilAnnuityMode;

  @NonNull
  public final TextInputLayout tilAnnuityOption;

  @NonNull
  public final TextInputLayout tilDoc;

  @NonNull
  public final TextInputLayout tilLaRate;

  @NonNull
  public final TextInputLayout tilPlanOption;

  @NonNull
  public final TextInputLayout tilProposerAge;

  /**
   * Private, so instances come only from bind after every view has been found non-null. The final
   * fields are never reassigned afterwards.
   */
  private FragmentPresentationOtherOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etDoc, @NonNull TextInputEditText etLaRate,
      @NonNull TextInputEditText etProposerAge,
      @NonNull MaterialAutoCompleteTextView menuAnnuityMode,
      @NonNull MaterialAutoCompleteTextView menuAnnuityOption,
      @NonNull MaterialAutoCompleteTextView menuPlanOption, @NonNull RecyclerView rvRiders,
      @NonNull TextInputLayout tilAnnuityMode, @NonNull TextInputLayout tilAnnuityOption,
      @NonNull TextInputLayout tilDoc, @NonNull TextInputLayout tilLaRate,
      @NonNull TextInputLayout tilPlanOption, @NonNull TextInputLayout tilProposerAge) {
    this.rootView = rootView;
    this.etDoc = etDoc;
    this.etLaRate = etLaRate;
    this.etProposerAge = etProposerAge;
    this.menuAnnuityMode = menuAnnuityMode;
    this.menuAnnuityOption = menuAnnuityOption;
    this.menuPlanOption = menuPlanOption;
    this.rvRiders = rvRiders;
    this.tilAnnuityMode = tilAnnuityMode;
    this.tilAnnuityOption = tilAnnuityOption;
    this.tilDoc = tilDoc;
    this.tilLaRate = tilLaRate;
    this.tilPlanOption = tilPlanOption;
    this.tilProposerAge = tilProposerAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the root gets no layout params from a container and is not
   * attached, so the caller must place it in a hierarchy.
   */
  @NonNull
  public static FragmentPresentationOtherOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationOtherOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies layout
    // params, and inflate returns the layout's own root, which bind needs; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_presentation_other_option, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and builds the binding only when all of them are found.
   * findViewById searches rootView and its descendants at any depth. The first absent view stops
   * the search: if et_doc is present but et_la_rate is not, the result is "Missing required view
   * with ID: etLaRate", and no later view is checked.
   */
  @NonNull
  public static FragmentPresentationOtherOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // All lookups sit inside this labeled block, so one throw below serves every failure; getting
    // through the block means returning.
    missingId: {
      id = R.id.et_doc;
      TextInputEditText etDoc = rootView.findViewById(id);
      if (etDoc == null) {
        missingId = "etDoc";
        break missingId;
      }

      id = R.id.et_la_rate;
      TextInputEditText etLaRate = rootView.findViewById(id);
      if (etLaRate == null) {
        missingId = "etLaRate";
        break missingId;
      }

      id = R.id.et_proposer_age;
      TextInputEditText etProposerAge = rootView.findViewById(id);
      if (etProposerAge == null) {
        missingId = "etProposerAge";
        break missingId;
      }

      id = R.id.menu_annuity_mode;
      MaterialAutoCompleteTextView menuAnnuityMode = rootView.findViewById(id);
      if (menuAnnuityMode == null) {
        missingId = "menuAnnuityMode";
        break missingId;
      }

      id = R.id.menu_annuity_option;
      MaterialAutoCompleteTextView menuAnnuityOption = rootView.findViewById(id);
      if (menuAnnuityOption == null) {
        missingId = "menuAnnuityOption";
        break missingId;
      }

      id = R.id.menu_plan_option;
      MaterialAutoCompleteTextView menuPlanOption = rootView.findViewById(id);
      if (menuPlanOption == null) {
        missingId = "menuPlanOption";
        break missingId;
      }

      id = R.id.rv_riders;
      RecyclerView rvRiders = rootView.findViewById(id);
      if (rvRiders == null) {
        missingId = "rvRiders";
        break missingId;
      }

      id = R.id.til_annuity_mode;
      TextInputLayout tilAnnuityMode = rootView.findViewById(id);
      if (tilAnnuityMode == null) {
        missingId = "tilAnnuityMode";
        break missingId;
      }

      id = R.id.til_annuity_option;
      TextInputLayout tilAnnuityOption = rootView.findViewById(id);
      if (tilAnnuityOption == null) {
        missingId = "tilAnnuityOption";
        break missingId;
      }

      id = R.id.til_doc;
      TextInputLayout tilDoc = rootView.findViewById(id);
      if (tilDoc == null) {
        missingId = "tilDoc";
        break missingId;
      }

      id = R.id.til_la_rate;
      TextInputLayout tilLaRate = rootView.findViewById(id);
      if (tilLaRate == null) {
        missingId = "tilLaRate";
        break missingId;
      }

      id = R.id.til_plan_option;
      TextInputLayout tilPlanOption = rootView.findViewById(id);
      if (tilPlanOption == null) {
        missingId = "tilPlanOption";
        break missingId;
      }

      id = R.id.til_proposer_age;
      TextInputLayout tilProposerAge = rootView.findViewById(id);
      if (tilProposerAge == null) {
        missingId = "tilProposerAge";
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentPresentationOtherOptionBinding((ConstraintLayout) rootView, etDoc, etLaRate,
          etProposerAge, menuAnnuityMode, menuAnnuityOption, menuPlanOption, rvRiders,
          tilAnnuityMode, tilAnnuityOption, tilDoc, tilLaRate, tilPlanOption, tilProposerAge);
    }
    // Reached only through a break, so missingId is always set here. The message holds the Java
    // field name, not the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
