/*
 * Binds the views of the layout R.layout.fragment_plan_edit to typed, final fields, so callers
 * reach each widget without repeating lookups. Control enters through one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or enters bind directly when a
 * view hierarchy already exists. bind looks up every required view by its resource ID in a fixed
 * sequence and stops at the first one that is absent. When all are present, it hands them to the
 * private constructor, which stores them. The only state is those references, set once per
 * instance and never changed afterwards, and getRoot hands back the top-level CoordinatorLayout.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solnobex.bima.R;

/**
 * Holds one public reference for each required view of the layout, plus the private root.
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * bind's null checks and every field is non-null. Because every view is referenced here, the whole
 * view hierarchy stays reachable for as long as an instance is reachable.
 */
public final class FragmentPlanEditBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot. bind obtains it by casting the
   * view it was given, so it is the same object the caller passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;


  /**
   * Toolbar found under R.id.anim_toolbar. It is the first view bind checks, so a layout without
   * it fails with the name animToolbar before any other lookup runs.
   */
  @NonNull
  public final Toolbar animToolbar;

  /**
   * Each public field below follows one rule: it is final, assigned once in the constructor, and
   * holds the view bind found under the ID spelled as the field name in snake case, such as appbar
   * for R.id.appbar. A field's declared type is the type bind casts the found view to. Changing a
   * widget's class in the layout therefore means changing this declaration, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AppBarLayout appbar;

  /**
   * Found under R.id.btn_save. The binding registers no listener on this view or on any other, so
   * click handling must be attached through this field by whoever holds the binding.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ExtendedFloatingActionButton btnSave;

  /**
   * First of the ConstraintLayout containers, clAnnuity through clRider, all of which bind
   * requires. Hiding one at run time with setVisibility keeps it in the hierarchy and binding
   * still works, but deleting it from the layout makes bind throw.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clAnnuity;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clBonusLoyalty;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clDataInput;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clFundDetail;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clInstallment;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clJointHolder;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clPlan;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clPlanDetail;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clProposer;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ConstraintLayout clRider;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialCardView cvDisplay;

  /**
   * First of the TextInputEditText fields, etAnnualReturn through etSa. The binding neither reads
   * nor converts their text, so any parsing of their contents is left to code that uses these
   * fields.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etAnnualReturn;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etBonusAfterPpt;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etBonusRate;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etBonusStepRate;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etDoc;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etJointHolderAge;

  /**
   * Matches R.id.et_loyatly_rate letter for letter. A rename has to reach the layout ID, this
   * field, the constructor parameter, the bind local and the missingId string together, or the
   * error text stops matching the field.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etLoyatlyRate;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etMsa;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etNav;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etProposerAge;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputEditText etSa;

  /**
   * Guidelines only position other views inside a ConstraintLayout, yet bind still requires each
   * of guideline41 to guideline61 by ID. Removing one from the layout makes binding fail even if
   * nothing reads the field.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final Guideline guideline41;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final Guideline guideline42;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final Guideline guideline43;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final Guideline guideline45;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final Guideline guideline61;

  /**
   * Declared as ShapeableImageView, so the view under R.id.header2 must be that class or a
   * subclass of it, or the cast in bind throws.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ShapeableImageView header2;

  /**
   * Declared as plain View, so any View subclass under R.id.header3 passes bind's cast; only its
   * absence can stop binding.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final View header3;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ImageView ivPlanDetail;

  /**
   * A field declared as AutoCompleteTextView also accepts a MaterialAutoCompleteTextView from the
   * layout, because that class extends AutoCompleteTextView.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuAccumulationTerm;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuAnnuityMode;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuAnnuityOption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuFundName;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuInstallment;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuInstallmentMode;

  /**
   * menuMode, menuPpt and menuTerm are declared with the Material subclass, unlike the other menu
   * fields. A plain AutoCompleteTextView under these IDs would therefore make bind throw
   * ClassCastException.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialAutoCompleteTextView menuMode;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final AutoCompleteTextView menuPlanOption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialAutoCompleteTextView menuPpt;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialAutoCompleteTextView menuTerm;

  /**
   * Found under R.id.rv_riders. The binding sets no adapter or layout manager, so the list lays
   * out no items until a caller supplies both.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final RecyclerView rvRiders;

  /**
   * First of the TextInputLayout fields, tilAccumulationTerm through tilTerm. Each is looked up by
   * its own ID, separately from the et or menu field with a similar name, so bind checks nothing
   * about how the two are nested in the layout.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilAccumulationTerm;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilAnnualReturn;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilAnnuityMode;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilAnnuityOption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilBonusAfterPpt;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilBonusRate;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilBonusStepRate;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilDoc;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilFundName;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilInstallment;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilInstallmentMode;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilJointHolderAge;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilLoyatlyRate;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilMode;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilMsa;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilNav;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilPlanOption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilPpt;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilProposerAge;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilSa;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextInputLayout tilTerm;

  /**
   * The text views from tvAge to tvRiderHeading mix MaterialTextView and plain TextView
   * declarations. A field declared TextView accepts a MaterialTextView in the layout, but a field
   * declared MaterialTextView rejects a plain TextView at bind's cast.
   */
  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvAge;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvAgeCaption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvAnnuityHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvBasicPremium;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvBasicPremiumCaption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvBonusHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvDob;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvFundDetailHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvGender;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvGst;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvGstCaption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvInstallmentHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvJointHolderHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvMaturity;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvMaturityCaption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvMinSa;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvPlanDetailHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvPlanName;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvPlanNo;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final MaterialTextView tvPlanTotal;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvPremium;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvPremiumCaption;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvProposerHeading;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final TextView tvRiderHeading;

  /**
   * Stores each view bind passes in. Parameters follow the field order, and there are long runs of
   * the same type, such as the TextInputLayout block. A swapped argument in one of those runs
   * would compile yet store the wrong view in a field. Nothing is checked here, so the non-null
   * guarantee depends entirely on bind's tests.
   */
  private FragmentPlanEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull AppBarLayout appbar,
      @NonNull ExtendedFloatingActionButton btnSave, @NonNull ConstraintLayout clAnnuity,
      @NonNull ConstraintLayout clBonusLoyalty, @NonNull ConstraintLayout clDataInput,
      @NonNull ConstraintLayout clFundDetail, @NonNull ConstraintLayout clInstallment,
      @NonNull ConstraintLayout clJointHolder, @NonNull ConstraintLayout clPlan,
      @NonNull ConstraintLayout clPlanDetail, @NonNull ConstraintLayout clProposer,
      @NonNull ConstraintLayout clRider, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialCardView cvDisplay, @NonNull TextInputEditText etAnnualReturn,
      @NonNull TextInputEditText etBonusAfterPpt, @NonNull TextInputEditText etBonusRate,
      @NonNull TextInputEditText etBonusStepRate, @NonNull TextInputEditText etDoc,
      @NonNull TextInputEditText etJointHolderAge, @NonNull TextInputEditText etLoyatlyRate,
      @NonNull TextInputEditText etMsa, @NonNull TextInputEditText etNav,
      @NonNull TextInputEditText etProposerAge, @NonNull TextInputEditText etSa,
      @NonNull Guideline guideline41, @NonNull Guideline guideline42, @NonNull Guideline guideline43,
      @NonNull Guideline guideline45, @NonNull Guideline guideline61,
      @NonNull ShapeableImageView header2, @NonNull View header3, @NonNull ImageView ivPlanDetail,
      @NonNull AutoCompleteTextView menuAccumulationTerm,
      @NonNull AutoCompleteTextView menuAnnuityMode,
      @NonNull AutoCompleteTextView menuAnnuityOption, @NonNull AutoCompleteTextView menuFundName,
      @NonNull AutoCompleteTextView menuInstallment,
      @NonNull AutoCompleteTextView menuInstallmentMode,
      @NonNull MaterialAutoCompleteTextView menuMode, @NonNull AutoCompleteTextView menuPlanOption,
      @NonNull MaterialAutoCompleteTextView menuPpt,
      @NonNull MaterialAutoCompleteTextView menuTerm, @NonNull RecyclerView rvRiders,
      @NonNull TextInputLayout tilAccumulationTerm, @NonNull TextInputLayout tilAnnualReturn,
      @NonNull TextInputLayout tilAnnuityMode, @NonNull TextInputLayout tilAnnuityOption,
      @NonNull TextInputLayout tilBonusAfterPpt, @NonNull TextInputLayout tilBonusRate,
      @NonNull TextInputLayout tilBonusStepRate, @NonNull TextInputLayout tilDoc,
      @NonNull TextInputLayout tilFundName, @NonNull TextInputLayout tilInstallment,
      @NonNull TextInputLayout tilInstallmentMode, @NonNull TextInputLayout tilJointHolderAge,
      @NonNull TextInputLayout tilLoyatlyRate, @NonNull TextInputLayout tilMode,
      @NonNull TextInputLayout tilMsa, @NonNull TextInputLayout tilNav,
      @NonNull TextInputLayout tilPlanOption, @NonNull TextInputLayout tilPpt,
      @NonNull TextInputLayout tilProposerAge, @NonNull TextInputLayout tilSa,
      @NonNull TextInputLayout tilTerm, @NonNull MaterialTextView tvAge,
      @NonNull MaterialTextView tvAgeCaption, @NonNull TextView tvAnnuityHeading,
      @NonNull TextView tvBasicPremium, @NonNull TextView tvBasicPremiumCaption,
      @NonNull TextView tvBonusHeading, @NonNull MaterialTextView tvDob,
      @NonNull TextView tvFundDetailHeading, @NonNull MaterialTextView tvGender,
      @NonNull TextView tvGst, @NonNull TextView tvGstCaption,
      @NonNull TextView tvInstallmentHeading, @NonNull TextView tvJointHolderHeading,
      @NonNull TextView tvMaturity, @NonNull TextView tvMaturityCaption,
      @NonNull MaterialTextView tvMinSa, @NonNull TextView tvPlanDetailHeading,
      @NonNull MaterialTextView tvPlanName, @NonNull MaterialTextView tvPlanNo,
      @NonNull MaterialTextView tvPlanTotal, @NonNull TextView tvPremium,
      @NonNull TextView tvPremiumCaption, @NonNull TextView tvProposerHeading,
      @NonNull TextView tvRiderHeading) {
    // The order of these assignments has no effect. What matters is that each field is written
    // exactly once, which is what allows every field to be final.
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.clAnnuity = clAnnuity;
    this.clBonusLoyalty = clBonusLoyalty;
    this.clDataInput = clDataInput;
    this.clFundDetail = clFundDetail;
    this.clInstallment = clInstallment;
    this.clJointHolder = clJointHolder;
    this.clPlan = clPlan;
    this.clPlanDetail = clPlanDetail;
    this.clProposer = clProposer;
    this.clRider = clRider;
    this.collapsingToolbar = collapsingToolbar;
    this.cvDisplay = cvDisplay;
    this.etAnnualReturn = etAnnualReturn;
    this.etBonusAfterPpt = etBonusAfterPpt;
    this.etBonusRate = etBonusRate;
    this.etBonusStepRate = etBonusStepRate;
    this.etDoc = etDoc;
    this.etJointHolderAge = etJointHolderAge;
    this.etLoyatlyRate = etLoyatlyRate;
    this.etMsa = etMsa;
    this.etNav = etNav;
    this.etProposerAge = etProposerAge;
    this.etSa = etSa;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.guideline45 = guideline45;
    this.guideline61 = guideline61;
    this.header2 = header2;
    this.header3 = header3;
    this.ivPlanDetail = ivPlanDetail;
    this.menuAccumulationTerm = menuAccumulationTerm;
    this.menuAnnuityMode = menuAnnuityMode;
    this.menuAnnuityOption = menuAnnuityOption;
    this.menuFundName = menuFundName;
    this.menuInstallment = menuInstallment;
    this.menuInstallmentMode = menuInstallmentMode;
    this.menuMode = menuMode;
    this.menuPlanOption = menuPlanOption;
    this.menuPpt = menuPpt;
    this.menuTerm = menuTerm;
    this.rvRiders = rvRiders;
    this.tilAccumulationTerm = tilAccumulationTerm;
    this.tilAnnualReturn = tilAnnualReturn;
    this.tilAnnuityMode = tilAnnuityMode;
    this.tilAnnuityOption = tilAnnuityOption;
    this.tilBonusAfterPpt = tilBonusAfterPpt;
    this.tilBonusRate = tilBonusRate;
    this.tilBonusStepRate = tilBonusStepRate;
    this.tilDoc = tilDoc;
    this.tilFundName = tilFundName;
    this.tilInstallment = tilInstallment;
    this.tilInstallmentMode = tilInstallmentMode;
    this.tilJointHolderAge = tilJointHolderAge;
    this.tilLoyatlyRate = tilLoyatlyRate;
    this.tilMode = tilMode;
    this.tilMsa = tilMsa;
    this.tilNav = tilNav;
    this.tilPlanOption = tilPlanOption;
    this.tilPpt = tilPpt;
    this.tilProposerAge = tilProposerAge;
    this.tilSa = tilSa;
    this.tilTerm = tilTerm;
    this.tvAge = tvAge;
    this.tvAgeCaption = tvAgeCaption;
    this.tvAnnuityHeading = tvAnnuityHeading;
    this.tvBasicPremium = tvBasicPremium;
    this.tvBasicPremiumCaption = tvBasicPremiumCaption;
    this.tvBonusHeading = tvBonusHeading;
    this.tvDob = tvDob;
    this.tvFundDetailHeading = tvFundDetailHeading;
    this.tvGender = tvGender;
    this.tvGst = tvGst;
    this.tvGstCaption = tvGstCaption;
    this.tvInstallmentHeading = tvInstallmentHeading;
    this.tvJointHolderHeading = tvJointHolderHeading;
    this.tvMaturity = tvMaturity;
    this.tvMaturityCaption = tvMaturityCaption;
    this.tvMinSa = tvMinSa;
    this.tvPlanDetailHeading = tvPlanDetailHeading;
    this.tvPlanName = tvPlanName;
    this.tvPlanNo = tvPlanNo;
    this.tvPlanTotal = tvPlanTotal;
    this.tvPremium = tvPremium;
    this.tvPremiumCaption = tvPremiumCaption;
    this.tvProposerHeading = tvProposerHeading;
    this.tvRiderHeading = tvRiderHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object bind received, typed as CoordinatorLayout. Narrowing the return type from
    // View is allowed because Java return types are covariant.
    return rootView;
  }

  /**
   * Inflates with no parent. As LayoutInflater does with a null root, the layout_ attributes on
   * the layout's root element then produce no LayoutParams until the view is added to a container.
   */
  @NonNull
  public static FragmentPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it. When attachToParent is false, parent may be null and only the inflater uses it.
   */
  @NonNull
  public static FragmentPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, so the inflater returns
    // the layout root itself, which is what bind needs; with true it would return parent instead.
    // Passing parent still lets the inflater build LayoutParams for the root from its layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_plan_edit, parent, false);
    // The view is attached before bind runs. If a required view turns out to be missing, the
    // exception is thrown after the root has already been added to parent.
    if (attachToParent) {
      // addView without an index places the root as parent's last child.
      parent.addView(root);
    }
    // Inflated roots go through exactly the same lookups and checks as a view passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Accepts any view whose own class is CoordinatorLayout and whose subtree holds all the required
   * IDs. findViewById searches rootView and all its descendants, so the views may sit at any
   * depth. The first absent ID aborts binding with NullPointerException. A view that is present
   * but of an incompatible class raises ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentPlanEditBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up next; reported if the view is missing.
    String missingId;
    // The labeled block works as a forward jump. Every break missingId skips past the return to
    // the throw below, and the block can end only through a break or the return. Example: if
    // R.id.cl_plan is absent, missingId was last set to "clPlan", the break leaves the block, and
    // the message reads Missing required view with ID: clPlan.
    missingId: {
      // Each step sets missingId before its lookup, so the right name is already recorded when the
      // null check breaks. Setting it after the lookup would report the previous field's name.
      missingId = "animToolbar";
      // The generic findViewById takes its type from the assignment target. A non-Toolbar view
      // under this ID therefore throws ClassCastException here rather than yielding null.
      Toolbar animToolbar = rootView.findViewById(R.id.anim_toolbar);
      if (animToolbar == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "btnSave";
      ExtendedFloatingActionButton btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "clAnnuity";
      // The found views are locals inside the labeled block and are out of scope at the throw.
      // That is why missingId alone is declared outside the block.
      ConstraintLayout clAnnuity = rootView.findViewById(R.id.cl_annuity);
      if (clAnnuity == null) {
        break missingId;
      }

      missingId = "clBonusLoyalty";
      ConstraintLayout clBonusLoyalty = rootView.findViewById(R.id.cl_bonus_loyalty);
      if (clBonusLoyalty == null) {
        break missingId;
      }

      missingId = "clDataInput";
      ConstraintLayout clDataInput = rootView.findViewById(R.id.cl_data_input);
      if (clDataInput == null) {
        break missingId;
      }

      missingId = "clFundDetail";
      ConstraintLayout clFundDetail = rootView.findViewById(R.id.cl_fund_detail);
      if (clFundDetail == null) {
        break missingId;
      }

      missingId = "clInstallment";
      ConstraintLayout clInstallment = rootView.findViewById(R.id.cl_installment);
      if (clInstallment == null) {
        break missingId;
      }

      missingId = "clJointHolder";
      ConstraintLayout clJointHolder = rootView.findViewById(R.id.cl_joint_holder);
      if (clJointHolder == null) {
        break missingId;
      }

      missingId = "clPlan";
      ConstraintLayout clPlan = rootView.findViewById(R.id.cl_plan);
      if (clPlan == null) {
        break missingId;
      }

      missingId = "clPlanDetail";
      ConstraintLayout clPlanDetail = rootView.findViewById(R.id.cl_plan_detail);
      if (clPlanDetail == null) {
        break missingId;
      }

      missingId = "clProposer";
      ConstraintLayout clProposer = rootView.findViewById(R.id.cl_proposer);
      if (clProposer == null) {
        break missingId;
      }

      missingId = "clRider";
      ConstraintLayout clRider = rootView.findViewById(R.id.cl_rider);
      if (clRider == null) {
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

      missingId = "etAnnualReturn";
      // No lookup depends on another. The order only decides which name is reported when several
      // views are absent at once: the earliest in this sequence wins.
      TextInputEditText etAnnualReturn = rootView.findViewById(R.id.et_annual_return);
      if (etAnnualReturn == null) {
        break missingId;
      }

      missingId = "etBonusAfterPpt";
      TextInputEditText etBonusAfterPpt = rootView.findViewById(R.id.et_bonus_after_ppt);
      if (etBonusAfterPpt == null) {
        break missingId;
      }

      missingId = "etBonusRate";
      TextInputEditText etBonusRate = rootView.findViewById(R.id.et_bonus_rate);
      if (etBonusRate == null) {
        break missingId;
      }

      missingId = "etBonusStepRate";
      TextInputEditText etBonusStepRate = rootView.findViewById(R.id.et_bonus_step_rate);
      if (etBonusStepRate == null) {
        break missingId;
      }

      missingId = "etDoc";
      TextInputEditText etDoc = rootView.findViewById(R.id.et_doc);
      if (etDoc == null) {
        break missingId;
      }

      missingId = "etJointHolderAge";
      TextInputEditText etJointHolderAge = rootView.findViewById(R.id.et_joint_holder_age);
      if (etJointHolderAge == null) {
        break missingId;
      }

      missingId = "etLoyatlyRate";
      TextInputEditText etLoyatlyRate = rootView.findViewById(R.id.et_loyatly_rate);
      if (etLoyatlyRate == null) {
        break missingId;
      }

      missingId = "etMsa";
      TextInputEditText etMsa = rootView.findViewById(R.id.et_msa);
      if (etMsa == null) {
        break missingId;
      }

      missingId = "etNav";
      TextInputEditText etNav = rootView.findViewById(R.id.et_nav);
      if (etNav == null) {
        break missingId;
      }

      missingId = "etProposerAge";
      TextInputEditText etProposerAge = rootView.findViewById(R.id.et_proposer_age);
      if (etProposerAge == null) {
        break missingId;
      }

      missingId = "etSa";
      TextInputEditText etSa = rootView.findViewById(R.id.et_sa);
      if (etSa == null) {
        break missingId;
      }

      missingId = "guideline41";
      // Guideline is a View subclass, so findViewById returns it like any other widget, and its
      // null test is no different from the others.
      Guideline guideline41 = rootView.findViewById(R.id.guideline41);
      if (guideline41 == null) {
        break missingId;
      }

      missingId = "guideline42";
      Guideline guideline42 = rootView.findViewById(R.id.guideline42);
      if (guideline42 == null) {
        break missingId;
      }

      missingId = "guideline43";
      Guideline guideline43 = rootView.findViewById(R.id.guideline43);
      if (guideline43 == null) {
        break missingId;
      }

      missingId = "guideline45";
      Guideline guideline45 = rootView.findViewById(R.id.guideline45);
      if (guideline45 == null) {
        break missingId;
      }

      missingId = "guideline61";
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
      // The target type is View, so this cast cannot fail; only a missing ID stops binding at this
      // step.
      View header3 = rootView.findViewById(R.id.header3);
      if (header3 == null) {
        break missingId;
      }

      missingId = "ivPlanDetail";
      ImageView ivPlanDetail = rootView.findViewById(R.id.iv_plan_detail);
      if (ivPlanDetail == null) {
        break missingId;
      }

      missingId = "menuAccumulationTerm";
      // The declared type is AutoCompleteTextView, so a MaterialAutoCompleteTextView in the layout
      // passes this assignment as well.
      AutoCompleteTextView menuAccumulationTerm = rootView.findViewById(R.id.menu_accumulation_term);
      if (menuAccumulationTerm == null) {
        break missingId;
      }

      missingId = "menuAnnuityMode";
      AutoCompleteTextView menuAnnuityMode = rootView.findViewById(R.id.menu_annuity_mode);
      if (menuAnnuityMode == null) {
        break missingId;
      }

      missingId = "menuAnnuityOption";
      AutoCompleteTextView menuAnnuityOption = rootView.findViewById(R.id.menu_annuity_option);
      if (menuAnnuityOption == null) {
        break missingId;
      }

      missingId = "menuFundName";
      AutoCompleteTextView menuFundName = rootView.findViewById(R.id.menu_fund_name);
      if (menuFundName == null) {
        break missingId;
      }

      missingId = "menuInstallment";
      AutoCompleteTextView menuInstallment = rootView.findViewById(R.id.menu_installment);
      if (menuInstallment == null) {
        break missingId;
      }

      missingId = "menuInstallmentMode";
      AutoCompleteTextView menuInstallmentMode = rootView.findViewById(R.id.menu_installment_mode);
      if (menuInstallmentMode == null) {
        break missingId;
      }

      missingId = "menuMode";
      // The target type is the Material subclass. A plain AutoCompleteTextView under
      // R.id.menu_mode passes the null check but fails the cast at this assignment.
      MaterialAutoCompleteTextView menuMode = rootView.findViewById(R.id.menu_mode);
      if (menuMode == null) {
        break missingId;
      }

      missingId = "menuPlanOption";
      AutoCompleteTextView menuPlanOption = rootView.findViewById(R.id.menu_plan_option);
      if (menuPlanOption == null) {
        break missingId;
      }

      missingId = "menuPpt";
      MaterialAutoCompleteTextView menuPpt = rootView.findViewById(R.id.menu_ppt);
      if (menuPpt == null) {
        break missingId;
      }

      missingId = "menuTerm";
      MaterialAutoCompleteTextView menuTerm = rootView.findViewById(R.id.menu_term);
      if (menuTerm == null) {
        break missingId;
      }

      missingId = "rvRiders";
      RecyclerView rvRiders = rootView.findViewById(R.id.rv_riders);
      if (rvRiders == null) {
        break missingId;
      }

      missingId = "tilAccumulationTerm";
      // findViewById returns a single match. If two views in the subtree share one of these IDs,
      // bind keeps whichever one the search reaches first and cannot tell them apart.
      TextInputLayout tilAccumulationTerm = rootView.findViewById(R.id.til_accumulation_term);
      if (tilAccumulationTerm == null) {
        break missingId;
      }

      missingId = "tilAnnualReturn";
      TextInputLayout tilAnnualReturn = rootView.findViewById(R.id.til_annual_return);
      if (tilAnnualReturn == null) {
        break missingId;
      }

      missingId = "tilAnnuityMode";
      TextInputLayout tilAnnuityMode = rootView.findViewById(R.id.til_annuity_mode);
      if (tilAnnuityMode == null) {
        break missingId;
      }

      missingId = "tilAnnuityOption";
      TextInputLayout tilAnnuityOption = rootView.findViewById(R.id.til_annuity_option);
      if (tilAnnuityOption == null) {
        break missingId;
      }

      missingId = "tilBonusAfterPpt";
      TextInputLayout tilBonusAfterPpt = rootView.findViewById(R.id.til_bonus_after_ppt);
      if (tilBonusAfterPpt == null) {
        break missingId;
      }

      missingId = "tilBonusRate";
      TextInputLayout tilBonusRate = rootView.findViewById(R.id.til_bonus_rate);
      if (tilBonusRate == null) {
        break missingId;
      }

      missingId = "tilBonusStepRate";
      TextInputLayout tilBonusStepRate = rootView.findViewById(R.id.til_bonus_step_rate);
      if (tilBonusStepRate == null) {
        break missingId;
      }

      missingId = "tilDoc";
      TextInputLayout tilDoc = rootView.findViewById(R.id.til_doc);
      if (tilDoc == null) {
        break missingId;
      }

      missingId = "tilFundName";
      TextInputLayout tilFundName = rootView.findViewById(R.id.til_fund_name);
      if (tilFundName == null) {
        break missingId;
      }

      missingId = "tilInstallment";
      TextInputLayout tilInstallment = rootView.findViewById(R.id.til_installment);
      if (tilInstallment == null) {
        break missingId;
      }

      missingId = "tilInstallmentMode";
      TextInputLayout tilInstallmentMode = rootView.findViewById(R.id.til_installment_mode);
      if (tilInstallmentMode == null) {
        break missingId;
      }

      missingId = "tilJointHolderAge";
      TextInputLayout tilJointHolderAge = rootView.findViewById(R.id.til_joint_holder_age);
      if (tilJointHolderAge == null) {
        break missingId;
      }

      missingId = "tilLoyatlyRate";
      TextInputLayout tilLoyatlyRate = rootView.findViewById(R.id.til_loyatly_rate);
      if (tilLoyatlyRate == null) {
        break missingId;
      }

      missingId = "tilMode";
      TextInputLayout tilMode = rootView.findViewById(R.id.til_mode);
      if (tilMode == null) {
        break missingId;
      }

      missingId = "tilMsa";
      TextInputLayout tilMsa = rootView.findViewById(R.id.til_msa);
      if (tilMsa == null) {
        break missingId;
      }

      missingId = "tilNav";
      TextInputLayout tilNav = rootView.findViewById(R.id.til_nav);
      if (tilNav == null) {
        break missingId;
      }

      missingId = "tilPlanOption";
      TextInputLayout tilPlanOption = rootView.findViewById(R.id.til_plan_option);
      if (tilPlanOption == null) {
        break missingId;
      }

      missingId = "tilPpt";
      TextInputLayout tilPpt = rootView.findViewById(R.id.til_ppt);
      if (tilPpt == null) {
        break missingId;
      }

      missingId = "tilProposerAge";
      TextInputLayout tilProposerAge = rootView.findViewById(R.id.til_proposer_age);
      if (tilProposerAge == null) {
        break missingId;
      }

      missingId = "tilSa";
      TextInputLayout tilSa = rootView.findViewById(R.id.til_sa);
      if (tilSa == null) {
        break missingId;
      }

      missingId = "tilTerm";
      TextInputLayout tilTerm = rootView.findViewById(R.id.til_term);
      if (tilTerm == null) {
        break missingId;
      }

      missingId = "tvAge";
      // The target type is MaterialTextView. A plain TextView under R.id.tv_age would pass the
      // null check but throw ClassCastException here.
      MaterialTextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      missingId = "tvAgeCaption";
      MaterialTextView tvAgeCaption = rootView.findViewById(R.id.tv_age_caption);
      if (tvAgeCaption == null) {
        break missingId;
      }

      missingId = "tvAnnuityHeading";
      TextView tvAnnuityHeading = rootView.findViewById(R.id.tv_annuity_heading);
      if (tvAnnuityHeading == null) {
        break missingId;
      }

      missingId = "tvBasicPremium";
      TextView tvBasicPremium = rootView.findViewById(R.id.tv_basic_premium);
      if (tvBasicPremium == null) {
        break missingId;
      }

      missingId = "tvBasicPremiumCaption";
      TextView tvBasicPremiumCaption = rootView.findViewById(R.id.tv_basic_premium_caption);
      if (tvBasicPremiumCaption == null) {
        break missingId;
      }

      missingId = "tvBonusHeading";
      TextView tvBonusHeading = rootView.findViewById(R.id.tv_bonus_heading);
      if (tvBonusHeading == null) {
        break missingId;
      }

      missingId = "tvDob";
      MaterialTextView tvDob = rootView.findViewById(R.id.tv_dob);
      if (tvDob == null) {
        break missingId;
      }

      missingId = "tvFundDetailHeading";
      TextView tvFundDetailHeading = rootView.findViewById(R.id.tv_fund_detail_heading);
      if (tvFundDetailHeading == null) {
        break missingId;
      }

      missingId = "tvGender";
      MaterialTextView tvGender = rootView.findViewById(R.id.tv_gender);
      if (tvGender == null) {
        break missingId;
      }

      missingId = "tvGst";
      TextView tvGst = rootView.findViewById(R.id.tv_gst);
      if (tvGst == null) {
        break missingId;
      }

      missingId = "tvGstCaption";
      TextView tvGstCaption = rootView.findViewById(R.id.tv_gst_caption);
      if (tvGstCaption == null) {
        break missingId;
      }

      missingId = "tvInstallmentHeading";
      TextView tvInstallmentHeading = rootView.findViewById(R.id.tv_installment_heading);
      if (tvInstallmentHeading == null) {
        break missingId;
      }

      missingId = "tvJointHolderHeading";
      TextView tvJointHolderHeading = rootView.findViewById(R.id.tv_joint_holder_heading);
      if (tvJointHolderHeading == null) {
        break missingId;
      }

      missingId = "tvMaturity";
      TextView tvMaturity = rootView.findViewById(R.id.tv_maturity);
      if (tvMaturity == null) {
        break missingId;
      }

      missingId = "tvMaturityCaption";
      TextView tvMaturityCaption = rootView.findViewById(R.id.tv_maturity_caption);
      if (tvMaturityCaption == null) {
        break missingId;
      }

      missingId = "tvMinSa";
      MaterialTextView tvMinSa = rootView.findViewById(R.id.tv_min_sa);
      if (tvMinSa == null) {
        break missingId;
      }

      missingId = "tvPlanDetailHeading";
      TextView tvPlanDetailHeading = rootView.findViewById(R.id.tv_plan_detail_heading);
      if (tvPlanDetailHeading == null) {
        break missingId;
      }

      missingId = "tvPlanName";
      MaterialTextView tvPlanName = rootView.findViewById(R.id.tv_plan_name);
      if (tvPlanName == null) {
        break missingId;
      }

      missingId = "tvPlanNo";
      MaterialTextView tvPlanNo = rootView.findViewById(R.id.tv_plan_no);
      if (tvPlanNo == null) {
        break missingId;
      }

      missingId = "tvPlanTotal";
      // The ID R.id.tv_planTotal does not follow the snake-case pattern of the others, while
      // missingId still records tvPlanTotal. The error text for this step therefore differs from
      // the ID string used in the layout.
      MaterialTextView tvPlanTotal = rootView.findViewById(R.id.tv_planTotal);
      if (tvPlanTotal == null) {
        break missingId;
      }

      missingId = "tvPremium";
      TextView tvPremium = rootView.findViewById(R.id.tv_premium);
      if (tvPremium == null) {
        break missingId;
      }

      missingId = "tvPremiumCaption";
      TextView tvPremiumCaption = rootView.findViewById(R.id.tv_premium_caption);
      if (tvPremiumCaption == null) {
        break missingId;
      }

      missingId = "tvProposerHeading";
      TextView tvProposerHeading = rootView.findViewById(R.id.tv_proposer_heading);
      if (tvProposerHeading == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 90 required views were found
      // and have the expected types.
      missingId = "tvRiderHeading";
      TextView tvRiderHeading = rootView.findViewById(R.id.tv_rider_heading);
      if (tvRiderHeading == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every lookup has succeeded. A root of
      // another class that holds all the IDs therefore fails with ClassCastException here, not
      // with the missing-view message.
      return new FragmentPlanEditBinding((CoordinatorLayout) rootView, animToolbar, appbar,
          btnSave, clAnnuity, clBonusLoyalty, clDataInput, clFundDetail, clInstallment,
          clJointHolder, clPlan, clPlanDetail, clProposer, clRider, collapsingToolbar, cvDisplay,
          etAnnualReturn, etBonusAfterPpt, etBonusRate, etBonusStepRate, etDoc, etJointHolderAge,
          etLoyatlyRate, etMsa, etNav, etProposerAge, etSa, guideline41, guideline42, guideline43,
          guideline45, guideline61, header2, header3, ivPlanDetail, menuAccumulationTerm,
          menuAnnuityMode, menuAnnuityOption, menuFundName, menuInstallment, menuInstallmentMode,
          menuMode, menuPlanOption, menuPpt, menuTerm, rvRiders, tilAccumulationTerm, tilAnnualReturn,
          tilAnnuityMode, tilAnnuityOption, tilBonusAfterPpt, tilBonusRate, tilBonusStepRate,
          tilDoc, tilFundName, tilInstallment, tilInstallmentMode, tilJointHolderAge, tilLoyatlyRate,
          tilMode, tilMsa, tilNav, tilPlanOption, tilPpt, tilProposerAge, tilSa, tilTerm, tvAge,
          tvAgeCaption, tvAnnuityHeading, tvBasicPremium, tvBasicPremiumCaption, tvBonusHeading,
          tvDob, tvFundDetailHeading, tvGender, tvGst, tvGstCaption, tvInstallmentHeading,
          tvJointHolderHeading, tvMaturity, tvMaturityCaption, tvMinSa, tvPlanDetailHeading,
          tvPlanName, tvPlanNo, tvPlanTotal, tvPremium, tvPremiumCaption, tvProposerHeading,
          tvRiderHeading);
    }
    // Reached only through a break. concat appends the last recorded field name; for example
    // "tilSa" gives Missing required view with ID: tilSa. The text names the binding field, not
    // the resource ID, and none of the views gathered so far are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
