/*
 * Holds typed references to all thirty-three views of the presentation layout, which is rooted in
 * a CoordinatorLayout. These include app bar parts, text inputs and their TextInputLayout
 * wrappers, two auto-complete menus, a button, an extended floating action button, three
 * guidelines, a recycler view and a set of text views. The inflate methods build the tree from
 * R.layout.fragment_presentation and pass its root to bind. Bind looks up the views in field
 * order, stops at the first one that is absent and reports it, and otherwise hands them all to the
 * private constructor. The fields are final and public, so a binding is a fixed index into one
 * view tree and holds no other state.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solnobex.bima.R;

/**
 * Because bind refuses to construct an instance unless every lookup succeeds, callers can use any
 * of the thirty-three fields without null checks.
 */
public final class FragmentPresentationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar animToolbar;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton btnCalculate;

    @NonNull
    public final ConstraintLayout clDataInput;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final MaterialCardView cvDisplay;

    @NonNull
    public final TextInputEditText etAge;

    @NonNull
    public final TextInputEditText etSa;

    @NonNull
    public final ExtendedFloatingActionButton fabReport;

    /**
     * The three guidelines are required like any other view, so removing one from the layout makes
     * bind throw even though a guideline never draws anything.
     */
    @NonNull
    public final Guideline guideline38;

    @NonNull
    public final Guideline guideline60;

    @NonNull
    public final Guideline guideline61;

    /**
     * Typed as ShapeableImageView here, while the plan list binding types its header2 as a plain
     * ImageView. Binding a tree whose header2 is a different type fails with ClassCastException
     * rather than a missing-view error.
     */
    @NonNull
    public final ShapeableImageView header2;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies the lookup, and callers need a
     * cast to reach anything beyond View methods.
     */
    @NonNull
    public final View header3;

    @NonNull
    public final ImageView ivPlanDetail;

    @NonNull
    public final ImageView ivPlanSetting;

    @NonNull
    public final LinearLayout llSelectionSummary;

    @NonNull
    public final MaterialAutoCompleteTextView menuAmountBasedOn;

    @NonNull
    public final MaterialAutoCompleteTextView menuGender;

    @NonNull
    public final RecyclerView rvReckoner;

    @NonNull
    public final TextInputLayout tilAge;

    @NonNull
    public final TextInputLayout tilAmountBasedOn;

    @NonNull
    public final TextInputLayout tilGender;

    @NonNull
    public final TextInputLayout tilSa;

    @NonNull
    public final MaterialTextView tvMinSa;

    @NonNull
    public final MaterialTextView tvPlanName;

    @NonNull
    public final MaterialTextView tvPlanNo;

    /**
     * A plain TextView, unlike the MaterialTextView fields around it, so the lookup accepts any
     * TextView under this ID.
     */
    @NonNull
    public final TextView tvPlanOtherOptions;

    @NonNull
    public final MaterialTextView tvPlanTotal;

    @NonNull
    public final MaterialTextView tvPremium;

    @NonNull
    public final MaterialTextView tvTotalPlans;

    @NonNull
    public final MaterialTextView tvTotalPremium;

    @NonNull
    public final MaterialTextView tvTotalSa;

    /**
     * Private, so bind is its only caller and supplies the thirty-three views in the same order it
     * looked them up; each is stored unchanged.
     */
    private FragmentPresentationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Toolbar animToolbar, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton btnCalculate, @NonNull ConstraintLayout clDataInput,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull MaterialCardView cvDisplay, @NonNull TextInputEditText etAge,
            @NonNull TextInputEditText etSa, @NonNull ExtendedFloatingActionButton fabReport,
            @NonNull Guideline guideline38, @NonNull Guideline guideline60,
            @NonNull Guideline guideline61, @NonNull ShapeableImageView header2,
            @NonNull View header3, @NonNull ImageView ivPlanDetail, @NonNull ImageView ivPlanSetting,
            @NonNull LinearLayout llSelectionSummary,
            @NonNull MaterialAutoCompleteTextView menuAmountBasedOn,
            @NonNull MaterialAutoCompleteTextView menuGender, @NonNull RecyclerView rvReckoner,
            @NonNull TextInputLayout tilAge, @NonNull TextInputLayout tilAmountBasedOn,
            @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilSa,
            @NonNull MaterialTextView tvMinSa, @NonNull MaterialTextView tvPlanName,
            @NonNull MaterialTextView tvPlanNo, @NonNull TextView tvPlanOtherOptions,
            @NonNull MaterialTextView tvPlanTotal, @NonNull MaterialTextView tvPremium,
            @NonNull MaterialTextView tvTotalPlans, @NonNull MaterialTextView tvTotalPremium,
            @NonNull MaterialTextView tvTotalSa) {
        this.rootView = rootView;
        this.animToolbar = animToolbar;
        this.appbar = appbar;
        this.btnCalculate = btnCalculate;
        this.clDataInput = clDataInput;
        this.collapsingToolbar = collapsingToolbar;
        this.cvDisplay = cvDisplay;
        this.etAge = etAge;
        this.etSa = etSa;
        this.fabReport = fabReport;
        this.guideline38 = guideline38;
        this.guideline60 = guideline60;
        this.guideline61 = guideline61;
        this.header2 = header2;
        this.header3 = header3;
        this.ivPlanDetail = ivPlanDetail;
        this.ivPlanSetting = ivPlanSetting;
        this.llSelectionSummary = llSelectionSummary;
        this.menuAmountBasedOn = menuAmountBasedOn;
        this.menuGender = menuGender;
        this.rvReckoner = rvReckoner;
        this.tilAge = tilAge;
        this.tilAmountBasedOn = tilAmountBasedOn;
        this.tilGender = tilGender;
        this.tilSa = tilSa;
        this.tvMinSa = tvMinSa;
        this.tvPlanName = tvPlanName;
        this.tvPlanNo = tvPlanNo;
        this.tvPlanOtherOptions = tvPlanOtherOptions;
        this.tvPlanTotal = tvPlanTotal;
        this.tvPremium = tvPremium;
        this.tvTotalPlans = tvTotalPlans;
        this.tvTotalPremium = tvTotalPremium;
        this.tvTotalSa = tvTotalSa;
    }

    /**
     * Returns the CoordinatorLayout captured in bind, which callers install as the visible
     * content.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the layout's root element;
     * callers that need those should use the three-argument overload.
     */
    @NonNull
    public static FragmentPresentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPresentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the layout root itself. If the
        // inflater attached it, the parent would come back and bind would search the wrong root.
        View root = inflater.inflate(R.layout.fragment_presentation, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPresentationBinding bind(@NonNull View rootView) {
        // missingId always holds the field name of the lookup in progress, so breaking out of the
        // labelled block leaves exactly the name to report. The reported name is the field name,
        // not the XML ID; for example, a missing R.id.et_age is reported as "etAge".
        String missingId;
        missingId: {
            missingId = "animToolbar";
            // findViewById searches the root and all its descendants, so a view carrying this ID
            // anywhere in the tree is accepted, including inside nested layouts.
            Toolbar animToolbar = rootView.findViewById(R.id.anim_toolbar);
            if (animToolbar == null) {
                break missingId;
            }

            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            missingId = "btnCalculate";
            // Worked case: if anim_toolbar and appbar are found but btn_calculate is not,
            // missingId is "btnCalculate" when the break runs. The remaining thirty lookups are
            // skipped, and the exception names only that view.
            MaterialButton btnCalculate = rootView.findViewById(R.id.btn_calculate);
            if (btnCalculate == null) {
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

            missingId = "etAge";
            // The lookups assign straight to the field type, so a view found under et_age that is
            // not a TextInputEditText raises ClassCastException here rather than the missing-view
            // exception.
            TextInputEditText etAge = rootView.findViewById(R.id.et_age);
            if (etAge == null) {
                break missingId;
            }

            missingId = "etSa";
            TextInputEditText etSa = rootView.findViewById(R.id.et_sa);
            if (etSa == null) {
                break missingId;
            }

            missingId = "fabReport";
            ExtendedFloatingActionButton fabReport = rootView.findViewById(R.id.fab_report);
            if (fabReport == null) {
                break missingId;
            }

            missingId = "guideline38";
            // The guidelines are looked up like any other view, so the layout must keep all three
            // IDs for binding to succeed.
            Guideline guideline38 = rootView.findViewById(R.id.guideline38);
            if (guideline38 == null) {
                break missingId;
            }

            missingId = "guideline60";
            Guideline guideline60 = rootView.findViewById(R.id.guideline60);
            if (guideline60 == null) {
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
            // Only null is checked here, since any View type is accepted for header3.
            View header3 = rootView.findViewById(R.id.header3);
            if (header3 == null) {
                break missingId;
            }

            missingId = "ivPlanDetail";
            ImageView ivPlanDetail = rootView.findViewById(R.id.iv_plan_detail);
            if (ivPlanDetail == null) {
                break missingId;
            }

            missingId = "ivPlanSetting";
            ImageView ivPlanSetting = rootView.findViewById(R.id.iv_plan_setting);
            if (ivPlanSetting == null) {
                break missingId;
            }

            missingId = "llSelectionSummary";
            LinearLayout llSelectionSummary = rootView.findViewById(R.id.ll_selection_summary);
            if (llSelectionSummary == null) {
                break missingId;
            }

            missingId = "menuAmountBasedOn";
            // Both menu lookups require MaterialAutoCompleteTextView; an ordinary
            // AutoCompleteTextView under these IDs would fail on the implicit cast, not on the
            // null check.
            MaterialAutoCompleteTextView menuAmountBasedOn = rootView.findViewById(R.id.menu_amount_based_on);
            if (menuAmountBasedOn == null) {
                break missingId;
            }

            missingId = "menuGender";
            MaterialAutoCompleteTextView menuGender = rootView.findViewById(R.id.menu_gender);
            if (menuGender == null) {
                break missingId;
            }

            missingId = "rvReckoner";
            RecyclerView rvReckoner = rootView.findViewById(R.id.rv_reckoner);
            if (rvReckoner == null) {
                break missingId;
            }

            missingId = "tilAge";
            // Each TextInputLayout wrapper is looked up separately from the edit text it contains,
            // so both must carry their own IDs in the layout.
            TextInputLayout tilAge = rootView.findViewById(R.id.til_age);
            if (tilAge == null) {
                break missingId;
            }

            missingId = "tilAmountBasedOn";
            TextInputLayout tilAmountBasedOn = rootView.findViewById(R.id.til_amount_based_on);
            if (tilAmountBasedOn == null) {
                break missingId;
            }

            missingId = "tilGender";
            TextInputLayout tilGender = rootView.findViewById(R.id.til_gender);
            if (tilGender == null) {
                break missingId;
            }

            missingId = "tilSa";
            TextInputLayout tilSa = rootView.findViewById(R.id.til_sa);
            if (tilSa == null) {
                break missingId;
            }

            missingId = "tvMinSa";
            MaterialTextView tvMinSa = rootView.findViewById(R.id.tv_min_sa);
            if (tvMinSa == null) {
                break missingId;
            }

            missingId = "tvPlanName";
            // The XML IDs tv_planName and tv_planTotal mix cases, while the names reported on
            // failure are the field names tvPlanName and tvPlanTotal.
            MaterialTextView tvPlanName = rootView.findViewById(R.id.tv_planName);
            if (tvPlanName == null) {
                break missingId;
            }

            missingId = "tvPlanNo";
            MaterialTextView tvPlanNo = rootView.findViewById(R.id.tv_plan_no);
            if (tvPlanNo == null) {
                break missingId;
            }

            missingId = "tvPlanOtherOptions";
            // Assigned to TextView, so a MaterialTextView or any other TextView subclass under
            // this ID passes.
            TextView tvPlanOtherOptions = rootView.findViewById(R.id.tv_plan_other_options);
            if (tvPlanOtherOptions == null) {
                break missingId;
            }

            missingId = "tvPlanTotal";
            MaterialTextView tvPlanTotal = rootView.findViewById(R.id.tv_planTotal);
            if (tvPlanTotal == null) {
                break missingId;
            }

            missingId = "tvPremium";
            MaterialTextView tvPremium = rootView.findViewById(R.id.tv_premium);
            if (tvPremium == null) {
                break missingId;
            }

            missingId = "tvTotalPlans";
            MaterialTextView tvTotalPlans = rootView.findViewById(R.id.tv_total_plans);
            if (tvTotalPlans == null) {
                break missingId;
            }

            missingId = "tvTotalPremium";
            MaterialTextView tvTotalPremium = rootView.findViewById(R.id.tv_total_premium);
            if (tvTotalPremium == null) {
                break missingId;
            }

            missingId = "tvTotalSa";
            // This is the last lookup; falling through it means all thirty-three views were found.
            MaterialTextView tvTotalSa = rootView.findViewById(R.id.tv_total_sa);
            if (tvTotalSa == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a
            // CoordinatorLayout, even when every lookup above succeeded.
            return new FragmentPresentationBinding((CoordinatorLayout) rootView, animToolbar,
                    appbar, btnCalculate, clDataInput, collapsingToolbar, cvDisplay, etAge, etSa,
                    fabReport, guideline38, guideline60, guideline61, header2, header3,
                    ivPlanDetail, ivPlanSetting, llSelectionSummary, menuAmountBasedOn, menuGender,
                    rvReckoner, tilAge, tilAmountBasedOn, tilGender, tilSa, tvMinSa, tvPlanName,
                    tvPlanNo, tvPlanOtherOptions, tvPlanTotal, tvPremium, tvTotalPlans,
                    tvTotalPremium, tvTotalSa);
        }
        // Reached only through a break, so missingId names the first view in field order that
        // could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
