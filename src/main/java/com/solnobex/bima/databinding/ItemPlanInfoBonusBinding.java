/*
 * Gives typed, non-null access to the two guidelines and five text views of the
 * item_plan_info_bonus layout. Both inflate overloads lead into bind, and bind can also be called
 * on a root inflated elsewhere. bind checks every child before the private constructor runs, so an
 * instance never holds a missing reference. Each field is set once and never changes.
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
 * A view binding implementation for {@code R.layout.item_plan_info_bonus}
 */
public final class ItemPlanInfoBonusBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline29;

    @NonNull
    public final Guideline guideline30;

    @NonNull
    public final TextView tvAprCaption;

    @NonNull
    public final TextView tvBonusAprDec;

    @NonNull
    public final TextView tvBonusJanMar;

    @NonNull
    public final TextView tvJanCaption;

    @NonNull
    public final TextView tvYear;

    private ItemPlanInfoBonusBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline29, @NonNull Guideline guideline30,
            @NonNull TextView tvAprCaption, @NonNull TextView tvBonusAprDec,
            @NonNull TextView tvBonusJanMar, @NonNull TextView tvJanCaption,
            @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.guideline29 = guideline29;
        this.guideline30 = guideline30;
        this.tvAprCaption = tvAprCaption;
        this.tvBonusAprDec = tvBonusAprDec;
        this.tvBonusJanMar = tvBonusJanMar;
        this.tvJanCaption = tvJanCaption;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanInfoBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanInfoBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params, and the new root is
        // never attached here. With attachToRoot true the inflater would return the parent instead
        // of the new root, and bind would then search and cast the wrong view, so attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_plan_info_bonus, parent, false);
        // A true flag needs a non-null parent, because the parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanInfoBonusBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view reports which one it was.
        String missingId;
        // Any failed lookup breaks out of the block, skips the return and lands on the throw
        // below. If tv_bonus_apr_dec is absent, missingId still holds tvBonusAprDec at that break,
        // so the message names the field rather than the resource ID.
        missingId: {
            missingId = "guideline29";
            Guideline guideline29 = (Guideline) rootView.findViewById(R.id.guideline29);
            if (guideline29 == null) {
                break missingId;
            }

            missingId = "guideline30";
            Guideline guideline30 = (Guideline) rootView.findViewById(R.id.guideline30);
            if (guideline30 == null) {
                break missingId;
            }

            missingId = "tvAprCaption";
            TextView tvAprCaption = (TextView) rootView.findViewById(R.id.tv_apr_caption);
            if (tvAprCaption == null) {
                break missingId;
            }

            missingId = "tvBonusAprDec";
            TextView tvBonusAprDec = (TextView) rootView.findViewById(R.id.tv_bonus_apr_dec);
            if (tvBonusAprDec == null) {
                break missingId;
            }

            missingId = "tvBonusJanMar";
            TextView tvBonusJanMar = (TextView) rootView.findViewById(R.id.tv_bonus_jan_mar);
            if (tvBonusJanMar == null) {
                break missingId;
            }

            missingId = "tvJanCaption";
            TextView tvJanCaption = (TextView) rootView.findViewById(R.id.tv_jan_caption);
            if (tvJanCaption == null) {
                break missingId;
            }

            missingId = "tvYear";
            TextView tvYear = (TextView) rootView.findViewById(R.id.tv_year);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the root itself must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new ItemPlanInfoBonusBinding((ConstraintLayout) rootView, guideline29,
                    guideline30, tvAprCaption, tvBonusAprDec, tvBonusJanMar, tvJanCaption, tvYear);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
