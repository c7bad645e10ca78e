/*
 * Gives typed access to the single RecyclerView in the plan selector layout, whose root is a
 * FrameLayout. The inflate methods build the tree from R.layout.fragment_plan_selector and hand
 * its root to bind, which looks up the list by ID before constructing the binding.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPlanSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView planList;

    private FragmentPlanSelectorBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView planList) {
        this.rootView = rootView;
        this.planList = planList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the inflater returns the layout root, not the
        // parent, for bind to use.
        View root = inflater.inflate(R.layout.fragment_plan_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanSelectorBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "planList";
            RecyclerView planList = rootView.findViewById(R.id.plan_list);
            if (planList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a FrameLayout.
            return new FragmentPlanSelectorBinding((FrameLayout) rootView, planList);
        }
        // Reached only when plan_list is absent, so the message always names planList.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
