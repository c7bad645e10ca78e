/*
 * Binds the riders layout, fragment_plan_info_rider, which has a ConstraintLayout root and one
 * required RecyclerView. inflate builds the tree, adds it to the parent only on request, and hands
 * the root to bind. bind throws if the RecyclerView is missing and otherwise builds the immutable
 * binding.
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

public final class FragmentPlanInfoRiderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRiders;

    private FragmentPlanInfoRiderBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvRiders) {
        this.rootView = rootView;
        this.rvRiders = rvRiders;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoRiderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoRiderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the layout's root, not the parent, reaches bind; when
        // attaching, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_plan_info_rider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanInfoRiderBinding bind(@NonNull View rootView) {
        // Each lookup first records the binding name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "rvRiders";
            RecyclerView rvRiders = rootView.findViewById(R.id.rv_riders);
            if (rvRiders == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentPlanInfoRiderBinding((ConstraintLayout) rootView, rvRiders);
        }
        // Only a missing rv_riders reaches this line, so the message always ends with rvRiders.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
