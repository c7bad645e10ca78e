/*
 * Gives typed, non-null access to the sixteen children of the item_plan_info_commission layout: a
 * ConstraintLayout, two guidelines, twelve text views and one plain view. The two inflate
 * overloads inflate the layout and pass its root to bind, and bind can also take a root inflated
 * elsewhere. bind looks up all sixteen children in a fixed order and creates the binding only if
 * every one exists. Because of that, the public final fields are never null once an instance is
 * returned.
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

/**
 * A view binding implementation for {@code R.layout.item_plan_info_commission}
 */
public final class ItemPlanInfoCommissionBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; it is private because callers reach it
     * through getRoot, the ViewBinding accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by ID like the other children, so it may sit at any depth under the root.
     */
    @NonNull
    public final ConstraintLayout clPremiumRates;

    @NonNull
    public final Guideline guideline19;

    @NonNull
    public final Guideline guideline25;

    @NonNull
    public final TextView textView111;

    @NonNull
    public final TextView textView113;

    @NonNull
    public final TextView textView115;

    @NonNull
    public final TextView textView117;

    @NonNull
    public final TextView textView119;

    @NonNull
    public final TextView tvBasedOn;

    @NonNull
    public final TextView tvBonus;

    @NonNull
    public final TextView tvFirstYear;

    @NonNull
    public final TextView tvLastYear;

    @NonNull
    public final TextView tvPpt;

    @NonNull
    public final TextView tvSecondYear;

    @NonNull
    public final TextView tvSubsequentYear;

    /**
     * Typed as a plain View, and bind performs no cast on it, so whatever class the layout uses
     * under view10 is accepted.
     */
    @NonNull
    public final View view10;

    /**
     * Private, so an instance comes only from bind, after all sixteen child references have passed
     * the null check.
     */
    private ItemPlanInfoCommissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPremiumRates, @NonNull Guideline guideline19,
            @NonNull Guideline guideline25, @NonNull TextView textView111,
            @NonNull TextView textView113, @NonNull TextView textView115,
            @NonNull TextView textView117, @NonNull TextView textView119,
            @NonNull TextView tvBasedOn, @NonNull TextView tvBonus, @NonNull TextView tvFirstYear,
            @NonNull TextView tvLastYear, @NonNull TextView tvPpt, @NonNull TextView tvSecondYear,
            @NonNull TextView tvSubsequentYear, @NonNull View view10) {
        this.rootView = rootView;
        this.clPremiumRates = clPremiumRates;
        this.guideline19 = guideline19;
        this.guideline25 = guideline25;
        this.textView111 = textView111;
        this.textView113 = textView113;
        this.textView115 = textView115;
        this.textView117 = textView117;
        this.textView119 = textView119;
        this.tvBasedOn = tvBasedOn;
        this.tvBonus = tvBonus;
        this.tvFirstYear = tvFirstYear;
        this.tvLastYear = tvLastYear;
        this.tvPpt = tvPpt;
        this.tvSecondYear = tvSecondYear;
        this.tvSubsequentYear = tvSubsequentYear;
        this.view10 = view10;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the XML root are not applied and the
     * root is left unattached.
     */
    @NonNull
    public static ItemPlanInfoCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, which is dereferenced to add the
     * root.
     */
    @NonNull
    public static ItemPlanInfoCommissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params. With attachToRoot true
        // the inflater would return the parent rather than the new root, and bind would search and
        // cast the wrong view, so attaching is left to the next step.
        View root = inflater.inflate(R.layout.item_plan_info_commission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is cast to its field's type. A view of another class under one of
     * these IDs therefore ends in ClassCastException rather than the NullPointerException below.
     */
    @NonNull
    public static ItemPlanInfoCommissionBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view reports which one it was.
        String missingId;
        // Any failed lookup breaks out of the block and skips the return. For example, if tv_ppt
        // is missing, the lookups for tvSecondYear, tvSubsequentYear and view10 never run, and
        // missingId still holds tvPpt, the field name rather than the resource ID.
        missingId: {
            missingId = "clPremiumRates";
            ConstraintLayout clPremiumRates = (ConstraintLayout) rootView.findViewById(R.id.cl_premium_rates);
            if (clPremiumRates == null) {
                break missingId;
            }

            missingId = "guideline19";
            Guideline guideline19 = (Guideline) rootView.findViewById(R.id.guideline19);
            if (guideline19 == null) {
                break missingId;
            }

            missingId = "guideline25";
            Guideline guideline25 = (Guideline) rootView.findViewById(R.id.guideline25);
            if (guideline25 == null) {
                break missingId;
            }

            missingId = "textView111";
            TextView textView111 = (TextView) rootView.findViewById(R.id.textView111);
            if (textView111 == null) {
                break missingId;
            }

            missingId = "textView113";
            TextView textView113 = (TextView) rootView.findViewById(R.id.textView113);
            if (textView113 == null) {
                break missingId;
            }

            missingId = "textView115";
            TextView textView115 = (TextView) rootView.findViewById(R.id.textView115);
            if (textView115 == null) {
                break missingId;
            }

            missingId = "textView117";
            TextView textView117 = (TextView) rootView.findViewById(R.id.textView117);
            if (textView117 == null) {
                break missingId;
            }

            missingId = "textView119";
            TextView textView119 = (TextView) rootView.findViewById(R.id.textView119);
            if (textView119 == null) {
                break missingId;
            }

            missingId = "tvBasedOn";
            TextView tvBasedOn = (TextView) rootView.findViewById(R.id.tv_based_on);
            if (tvBasedOn == null) {
                break missingId;
            }

            missingId = "tvBonus";
            TextView tvBonus = (TextView) rootView.findViewById(R.id.tv_bonus);
            if (tvBonus == null) {
                break missingId;
            }

            missingId = "tvFirstYear";
            TextView tvFirstYear = (TextView) rootView.findViewById(R.id.tv_first_year);
            if (tvFirstYear == null) {
                break missingId;
            }

            missingId = "tvLastYear";
            TextView tvLastYear = (TextView) rootView.findViewById(R.id.tv_last_year);
            if (tvLastYear == null) {
                break missingId;
            }

            missingId = "tvPpt";
            TextView tvPpt = (TextView) rootView.findViewById(R.id.tv_ppt);
            if (tvPpt == null) {
                break missingId;
            }

            missingId = "tvSecondYear";
            TextView tvSecondYear = (TextView) rootView.findViewById(R.id.tv_second_year);
            if (tvSecondYear == null) {
                break missingId;
            }

            missingId = "tvSubsequentYear";
            TextView tvSubsequentYear = (TextView) rootView.findViewById(R.id.tv_subsequent_year);
            if (tvSubsequentYear == null) {
                break missingId;
            }

            missingId = "view10";
            View view10 = rootView.findViewById(R.id.view10);
            if (view10 == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; a root that is not a
            // ConstraintLayout fails this cast.
            return new ItemPlanInfoCommissionBinding((ConstraintLayout) rootView, clPremiumRates,
                    guideline19, guideline25, textView111, textView113, textView115, textView117,
                    textView119, tvBasedOn, tvBonus, tvFirstYear, tvLastYear, tvPpt, tvSecondYear,
                    tvSubsequentYear, view10);
        }
        // Only a break reaches this line, so missingId names the first child in lookup order that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
