/*
 * Gives typed, non-null access to the four guidelines and five text views of the
 * item_plan_info_fab layout. Both inflate overloads inflate the layout and hand the root to bind,
 * and bind also serves roots inflated elsewhere. Nothing is constructed until bind has found all
 * nine children. As a result, every public final field is set once, is never null, and is never
 * reassigned.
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
 * A view binding implementation for {@code R.layout.item_plan_info_fab}
 */
public final class ItemPlanInfoFabBinding implements ViewBinding {
    /**
     * Private; exposed through getRoot, and cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline29;

    @NonNull
    public final Guideline guideline30;

    @NonNull
    public final Guideline guideline31;

    @NonNull
    public final Guideline guideline32;

    @NonNull
    public final TextView tvGroup1;

    @NonNull
    public final TextView tvGroup2;

    @NonNull
    public final TextView tvGroup3;

    @NonNull
    public final TextView tvGroup4;

    @NonNull
    public final TextView tvYearPaid;

    /**
     * Reachable only from bind, which guarantees that none of the nine child arguments is null.
     */
    private ItemPlanInfoFabBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline29, @NonNull Guideline guideline30,
            @NonNull Guideline guideline31, @NonNull Guideline guideline32,
            @NonNull TextView tvGroup1, @NonNull TextView tvGroup2, @NonNull TextView tvGroup3,
            @NonNull TextView tvGroup4, @NonNull TextView tvYearPaid) {
        this.rootView = rootView;
        this.guideline29 = guideline29;
        this.guideline30 = guideline30;
        this.guideline31 = guideline31;
        this.guideline32 = guideline32;
        this.tvGroup1 = tvGroup1;
        this.tvGroup2 = tvGroup2;
        this.tvGroup3 = tvGroup3;
        this.tvGroup4 = tvGroup4;
        this.tvYearPaid = tvYearPaid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so layout params on the XML root are not applied and nothing is
     * attached.
     */
    @NonNull
    public static ItemPlanInfoFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanInfoFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params. With attachToRoot true the inflater would return
        // the parent instead of the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_plan_info_fab, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts each lookup to its field's type, so a view of a different class under one of these IDs
     * throws ClassCastException instead.
     */
    @NonNull
    public static ItemPlanInfoFabBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view reports which one it was.
        String missingId;
        // A failed lookup breaks to the throw below, and the later lookups are skipped. If
        // tv_group_3 is absent, tvGroup4 and tvYearPaid are never searched and the message ends
        // with tvGroup3.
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

            missingId = "guideline31";
            Guideline guideline31 = (Guideline) rootView.findViewById(R.id.guideline31);
            if (guideline31 == null) {
                break missingId;
            }

            missingId = "guideline32";
            Guideline guideline32 = (Guideline) rootView.findViewById(R.id.guideline32);
            if (guideline32 == null) {
                break missingId;
            }

            missingId = "tvGroup1";
            TextView tvGroup1 = (TextView) rootView.findViewById(R.id.tv_group_1);
            if (tvGroup1 == null) {
                break missingId;
            }

            missingId = "tvGroup2";
            TextView tvGroup2 = (TextView) rootView.findViewById(R.id.tv_group_2);
            if (tvGroup2 == null) {
                break missingId;
            }

            missingId = "tvGroup3";
            TextView tvGroup3 = (TextView) rootView.findViewById(R.id.tv_group_3);
            if (tvGroup3 == null) {
                break missingId;
            }

            missingId = "tvGroup4";
            TextView tvGroup4 = (TextView) rootView.findViewById(R.id.tv_group_4);
            if (tvGroup4 == null) {
                break missingId;
            }

            missingId = "tvYearPaid";
            TextView tvYearPaid = (TextView) rootView.findViewById(R.id.tv_year_paid);
            if (tvYearPaid == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new ItemPlanInfoFabBinding((ConstraintLayout) rootView, guideline29, guideline30,
                    guideline31, guideline32, tvGroup1, tvGroup2, tvGroup3, tvGroup4, tvYearPaid);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
