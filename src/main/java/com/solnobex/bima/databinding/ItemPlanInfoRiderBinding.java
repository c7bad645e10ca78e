/*
 * Gives typed, non-null access to the fourteen children of the item_plan_info_rider layout: a
 * ConstraintLayout, three guidelines, two image views and eight text views. Both inflate overloads
 * end in bind, which also accepts a root inflated elsewhere. bind searches for all fourteen
 * children in a fixed order and builds the binding only when each one is found. So every public
 * final field of a returned instance is non-null and is set exactly once.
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
 * A view binding implementation for {@code R.layout.item_plan_info_rider}
 */
public final class ItemPlanInfoRiderBinding implements ViewBinding {
    /**
     * Private; reached through getRoot and cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ID anywhere in the root's subtree, since findViewById searches descendants, and
     * then cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clPremiumRates;

    @NonNull
    public final Guideline guideline19;

    @NonNull
    public final Guideline guideline21;

    @NonNull
    public final Guideline guideline25;

    @NonNull
    public final ImageView ivPlanInfo;

    @NonNull
    public final ImageView ivRider;

    @NonNull
    public final TextView textView111;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCoverCeasingAge;

    @NonNull
    public final TextView tvCoverCeasingAgeCaption;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvSa;

    @NonNull
    public final TextView tvSaCaption;

    /**
     * Private, so the only instances are those bind builds after all fourteen child references
     * have been checked.
     */
    private ItemPlanInfoRiderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPremiumRates, @NonNull Guideline guideline19,
            @NonNull Guideline guideline21, @NonNull Guideline guideline25,
            @NonNull ImageView ivPlanInfo, @NonNull ImageView ivRider,
            @NonNull TextView textView111, @NonNull TextView tvAge,
            @NonNull TextView tvCoverCeasingAge, @NonNull TextView tvCoverCeasingAgeCaption,
            @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvSa,
            @NonNull TextView tvSaCaption) {
        this.rootView = rootView;
        this.clPremiumRates = clPremiumRates;
        this.guideline19 = guideline19;
        this.guideline21 = guideline21;
        this.guideline25 = guideline25;
        this.ivPlanInfo = ivPlanInfo;
        this.ivRider = ivRider;
        this.textView111 = textView111;
        this.tvAge = tvAge;
        this.tvCoverCeasingAge = tvCoverCeasingAge;
        this.tvCoverCeasingAgeCaption = tvCoverCeasingAgeCaption;
        this.tvName = tvName;
        this.tvNote = tvNote;
        this.tvSa = tvSa;
        this.tvSaCaption = tvSaCaption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params on the XML root are not applied and the root stays
     * unattached.
     */
    @NonNull
    public static ItemPlanInfoRiderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, because it is dereferenced to add
     * the root.
     */
    @NonNull
    public static ItemPlanInfoRiderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be built. With attachToRoot true the
        // inflater would return the parent rather than the new root, so bind would search and cast
        // the wrong view; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_plan_info_rider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast to its field's type, so a view of another class under one of these IDs
     * throws ClassCastException instead of the NullPointerException at the end.
     */
    @NonNull
    public static ItemPlanInfoRiderBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view reports which one it was.
        String missingId;
        // A failed lookup breaks out past the return. If tv_name is absent, missingId holds tvName
        // when the break fires, so the message reads "Missing required view with ID: tvName", and
        // tvNote, tvSa and tvSaCaption are never searched.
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

            missingId = "guideline21";
            Guideline guideline21 = (Guideline) rootView.findViewById(R.id.guideline21);
            if (guideline21 == null) {
                break missingId;
            }

            missingId = "guideline25";
            Guideline guideline25 = (Guideline) rootView.findViewById(R.id.guideline25);
            if (guideline25 == null) {
                break missingId;
            }

            missingId = "ivPlanInfo";
            ImageView ivPlanInfo = (ImageView) rootView.findViewById(R.id.iv_plan_info);
            if (ivPlanInfo == null) {
                break missingId;
            }

            missingId = "ivRider";
            ImageView ivRider = (ImageView) rootView.findViewById(R.id.iv_rider);
            if (ivRider == null) {
                break missingId;
            }

            missingId = "textView111";
            TextView textView111 = (TextView) rootView.findViewById(R.id.textView111);
            if (textView111 == null) {
                break missingId;
            }

            missingId = "tvAge";
            TextView tvAge = (TextView) rootView.findViewById(R.id.tv_age);
            if (tvAge == null) {
                break missingId;
            }

            missingId = "tvCoverCeasingAge";
            TextView tvCoverCeasingAge = (TextView) rootView.findViewById(R.id.tv_cover_ceasing_age);
            if (tvCoverCeasingAge == null) {
                break missingId;
            }

            missingId = "tvCoverCeasingAgeCaption";
            TextView tvCoverCeasingAgeCaption = (TextView) rootView.findViewById(R.id.tv_cover_ceasing_age_caption);
            if (tvCoverCeasingAgeCaption == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvNote";
            TextView tvNote = (TextView) rootView.findViewById(R.id.tv_note);
            if (tvNote == null) {
                break missingId;
            }

            missingId = "tvSa";
            TextView tvSa = (TextView) rootView.findViewById(R.id.tv_sa);
            if (tvSa == null) {
                break missingId;
            }

            missingId = "tvSaCaption";
            TextView tvSaCaption = (TextView) rootView.findViewById(R.id.tv_sa_caption);
            if (tvSaCaption == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root must be a
            // ConstraintLayout for this cast.
            return new ItemPlanInfoRiderBinding((ConstraintLayout) rootView, clPremiumRates,
                    guideline19, guideline21, guideline25, ivPlanInfo, ivRider, textView111, tvAge,
                    tvCoverCeasingAge, tvCoverCeasingAgeCaption, tvName, tvNote, tvSa, tvSaCaption);
        }
        // Only a break leads here, so missingId names the first child in lookup order that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
