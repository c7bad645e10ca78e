/*
 * Binds the main plan-info layout, fragment_plan_info_main_page, which has a ConstraintLayout root
 * and one required RecyclerView. inflate creates the tree, attaches it only when asked, and passes
 * the root to bind. bind verifies the RecyclerView exists before it builds the instance.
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

import com.solnobex.bima.R;

public final class FragmentPlanInfoMainPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvBenefit;

    private FragmentPlanInfoMainPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvBenefit) {
        this.rootView = rootView;
        this.rvBenefit = rvBenefit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoMainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached because LayoutInflater would return the parent when attaching, and
        // bind needs the layout's root; attaching then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_plan_info_main_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanInfoMainPageBinding bind(@NonNull View rootView) {
        // Each lookup first records the binding name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "rvBenefit";
            RecyclerView rvBenefit = rootView.findViewById(R.id.rv_benefit);
            if (rvBenefit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentPlanInfoMainPageBinding((ConstraintLayout) rootView, rvBenefit);
        }
        // Reached only when rv_benefit is absent, so the message always ends with rvBenefit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
