/*
 * Binds the commission screen's layout, fragment_plan_info_commission, to a ConstraintLayout root
 * and nine child views. The static inflate overloads build the view tree and always hand its root
 * to bind. bind is the single place that verifies every required child exists and has the declared
 * type. The finished object is immutable: every field is final and set once in the private
 * constructor.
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

public final class FragmentPlanInfoCommissionBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout, so callers can use layout-specific methods
     * without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider4;

    @NonNull
    public final Guideline guideline25;

    @NonNull
    public final RecyclerView rvCommission;

    @NonNull
    public final TextView textView121;

    @NonNull
    public final TextView textView125;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView tvFirstYear;

    @NonNull
    public final TextView tvSubsequestYear;

    private FragmentPlanInfoCommissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider4, @NonNull Guideline guideline25,
            @NonNull RecyclerView rvCommission, @NonNull TextView textView121,
            @NonNull TextView textView125, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView tvFirstYear, @NonNull TextView tvSubsequestYear) {
        this.rootView = rootView;
        this.divider4 = divider4;
        this.guideline25 = guideline25;
        this.rvCommission = rvCommission;
        this.textView121 = textView121;
        this.textView125 = textView125;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvFirstYear = tvFirstYear;
        this.tvSubsequestYear = tvSubsequestYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root receives no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoCommissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, because LayoutInflater
        // would otherwise return the parent, and bind must search the layout's own root.
        View root = inflater.inflate(R.layout.fragment_plan_info_commission, parent, false);
        // Attaching requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanInfoCommissionBinding bind(@NonNull View rootView) {
        // Each lookup first records the binding name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "divider4";
            // Looked up as a plain View, so a view of any type with this ID satisfies the check.
            View divider4 = rootView.findViewById(R.id.divider4);
            if (divider4 == null) {
                break missingId;
            }

            missingId = "guideline25";
            // The generic findViewById result is cast to Guideline at this assignment, so a view
            // of another type under this ID throws ClassCastException instead of reaching the null
            // check.
            Guideline guideline25 = rootView.findViewById(R.id.guideline25);
            if (guideline25 == null) {
                break missingId;
            }

            missingId = "rvCommission";
            RecyclerView rvCommission = rootView.findViewById(R.id.rv_commission);
            if (rvCommission == null) {
                break missingId;
            }

            missingId = "textView121";
            // findViewById searches only within rootView's own tree, so this ID can also appear in
            // other layouts without clashing.
            TextView textView121 = rootView.findViewById(R.id.textView121);
            if (textView121 == null) {
                break missingId;
            }

            missingId = "textView125";
            TextView textView125 = rootView.findViewById(R.id.textView125);
            if (textView125 == null) {
                break missingId;
            }

            missingId = "textView5";
            TextView textView5 = rootView.findViewById(R.id.textView5);
            if (textView5 == null) {
                break missingId;
            }

            missingId = "textView6";
            TextView textView6 = rootView.findViewById(R.id.textView6);
            if (textView6 == null) {
                break missingId;
            }

            missingId = "tvFirstYear";
            TextView tvFirstYear = rootView.findViewById(R.id.tv_first_year);
            if (tvFirstYear == null) {
                break missingId;
            }

            missingId = "tvSubsequestYear";
            TextView tvSubsequestYear = rootView.findViewById(R.id.tv_subsequest_year);
            if (tvSubsequestYear == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which differs from nothing
            // else here but must be kept in step if a field is added or removed.
            return new FragmentPlanInfoCommissionBinding((ConstraintLayout) rootView, divider4,
                    guideline25, rvCommission, textView121, textView125, textView5, textView6,
                    tvFirstYear, tvSubsequestYear);
        }
        // missingId holds the Java field name, not the resource name; if tv_first_year is absent
        // the message ends with tvFirstYear, and tv_subsequest_year is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
