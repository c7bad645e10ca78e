/*
 * Gives typed, non-null access to the guideline, image view and two text views of the
 * item_plan_info_main_page layout. The inflate overloads inflate the layout and pass its root to
 * bind, which also accepts a root inflated elsewhere. bind checks all four children before the
 * private constructor runs, so no field of a returned binding is null.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

/**
 * A view binding implementation for {@code R.layout.item_plan_info_main_page}
 */
public final class ItemPlanInfoMainPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline26;

    @NonNull
    public final ImageView ivBenefit;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMaturityBenefit;

    /**
     * Private; only bind creates instances, and only after every child reference has passed the
     * null check.
     */
    private ItemPlanInfoMainPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline26, @NonNull ImageView ivBenefit,
            @NonNull TextView tvDescription, @NonNull TextView tvMaturityBenefit) {
        this.rootView = rootView;
        this.guideline26 = guideline26;
        this.ivBenefit = ivBenefit;
        this.tvDescription = tvDescription;
        this.tvMaturityBenefit = tvMaturityBenefit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanInfoMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanInfoMainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching here would make the inflater return
        // the parent rather than the new root, which bind would then search and cast.
        View root = inflater.inflate(R.layout.item_plan_info_main_page, parent, false);
        // A true attachToParent needs a non-null parent at this point.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanInfoMainPageBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view reports which one it was.
        String missingId;
        // A missing child breaks straight to the throw. For example, if iv_benefit is missing, the
        // two text views are never looked up and the message names ivBenefit.
        missingId: {
            missingId = "guideline26";
            Guideline guideline26 = (Guideline) rootView.findViewById(R.id.guideline26);
            if (guideline26 == null) {
                break missingId;
            }

            missingId = "ivBenefit";
            ImageView ivBenefit = (ImageView) rootView.findViewById(R.id.iv_benefit);
            if (ivBenefit == null) {
                break missingId;
            }

            missingId = "tvDescription";
            TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
            if (tvDescription == null) {
                break missingId;
            }

            missingId = "tvMaturityBenefit";
            TextView tvMaturityBenefit = (TextView) rootView.findViewById(R.id.tv_maturity_benefit);
            if (tvMaturityBenefit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though all lookups succeeded.
            return new ItemPlanInfoMainPageBinding((ConstraintLayout) rootView, guideline26,
                    ivBenefit, tvDescription, tvMaturityBenefit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
