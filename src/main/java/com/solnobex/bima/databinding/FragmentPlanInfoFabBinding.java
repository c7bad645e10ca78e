/*
 * Binds the FAB-rate screen's layout, fragment_plan_info_fab, to a ConstraintLayout root and ten
 * child views: four Guidelines, a RecyclerView and five TextViews. inflate creates the view tree
 * without attaching it, adds it to the parent only on request, and then calls bind. bind checks
 * each child in a fixed order and stops at the first one that is missing. Callers read the views
 * through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPlanInfoFabBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it as a ConstraintLayout, which is the type bind casts the
     * root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline27;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline33;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final RecyclerView rvFabRates;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvUpto1;

    @NonNull
    public final TextView tvUpto2;

    @NonNull
    public final TextView tvUpto3;

    @NonNull
    public final TextView tvUpto4;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private FragmentPlanInfoFabBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline27, @NonNull Guideline guideline3,
            @NonNull Guideline guideline33, @NonNull Guideline guideline4,
            @NonNull RecyclerView rvFabRates, @NonNull TextView tvRate, @NonNull TextView tvUpto1,
            @NonNull TextView tvUpto2, @NonNull TextView tvUpto3, @NonNull TextView tvUpto4) {
        this.rootView = rootView;
        this.guideline27 = guideline27;
        this.guideline3 = guideline3;
        this.guideline33 = guideline33;
        this.guideline4 = guideline4;
        this.rvFabRates = rvFabRates;
        this.tvRate = tvRate;
        this.tvUpto1 = tvUpto1;
        this.tvUpto2 = tvUpto2;
        this.tvUpto3 = tvUpto3;
        this.tvUpto4 = tvUpto4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoFabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the inflated root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here because LayoutInflater returns the parent when it
        // attaches, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_plan_info_fab, parent, false);
        // A true attachToParent with a null parent throws, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanInfoFabBinding bind(@NonNull View rootView) {
        // Each lookup first records the binding name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "guideline27";
            // Each Guideline lookup also checks the type: the assignment casts the result, so a
            // different view class under the ID throws ClassCastException rather than being
            // reported as missing.
            Guideline guideline27 = rootView.findViewById(R.id.guideline27);
            if (guideline27 == null) {
                break missingId;
            }

            missingId = "guideline3";
            Guideline guideline3 = rootView.findViewById(R.id.guideline3);
            if (guideline3 == null) {
                break missingId;
            }

            missingId = "guideline33";
            Guideline guideline33 = rootView.findViewById(R.id.guideline33);
            if (guideline33 == null) {
                break missingId;
            }

            missingId = "guideline4";
            Guideline guideline4 = rootView.findViewById(R.id.guideline4);
            if (guideline4 == null) {
                break missingId;
            }

            missingId = "rvFabRates";
            RecyclerView rvFabRates = rootView.findViewById(R.id.rv_fab_rates);
            if (rvFabRates == null) {
                break missingId;
            }

            missingId = "tvRate";
            TextView tvRate = rootView.findViewById(R.id.tv_rate);
            if (tvRate == null) {
                break missingId;
            }

            missingId = "tvUpto1";
            // The reported name is the field name, not the resource name; a missing R.id.tv_upto_1
            // produces a message ending in tvUpto1.
            TextView tvUpto1 = rootView.findViewById(R.id.tv_upto_1);
            if (tvUpto1 == null) {
                break missingId;
            }

            missingId = "tvUpto2";
            TextView tvUpto2 = rootView.findViewById(R.id.tv_upto_2);
            if (tvUpto2 == null) {
                break missingId;
            }

            missingId = "tvUpto3";
            TextView tvUpto3 = rootView.findViewById(R.id.tv_upto_3);
            if (tvUpto3 == null) {
                break missingId;
            }

            missingId = "tvUpto4";
            TextView tvUpto4 = rootView.findViewById(R.id.tv_upto4);
            if (tvUpto4 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new FragmentPlanInfoFabBinding((ConstraintLayout) rootView, guideline27,
                    guideline3, guideline33, guideline4, rvFabRates, tvRate, tvUpto1, tvUpto2,
                    tvUpto3, tvUpto4);
        }
        // Only a break reaches this line, so exactly one name is reported, the first absent view
        // in lookup order; later views are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
