/*
 * Binds the underwriting layout, fragment_plan_info_underwriting, whose root is a
 * NestedScrollView, not a ConstraintLayout as in the sibling plan-info bindings. It holds
 * seventeen required children: one Guideline and sixteen TextViews. The inflate overloads create
 * the view tree and always pass its root to bind. bind looks up every child in a fixed order,
 * reports the first one that is missing, and builds the immutable instance through the private
 * constructor.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

public final class FragmentPlanInfoUnderwritingBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so getRoot and the cast in bind both depend on the layout's root
     * element being that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Shares its ID name with a field in the commission binding; each binding searches only its
     * own root, so the two never resolve to the same view.
     */
    @NonNull
    public final Guideline guideline25;

    @NonNull
    public final TextView textView111;

    @NonNull
    public final TextView textView113;

    @NonNull
    public final TextView textView115;

    @NonNull
    public final TextView textView116;

    @NonNull
    public final TextView textView117;

    @NonNull
    public final TextView textView121;

    @NonNull
    public final TextView textView123;

    @NonNull
    public final TextView textView125;

    @NonNull
    public final TextView tvAgeProof;

    @NonNull
    public final TextView tvBackDating;

    @NonNull
    public final TextView tvFemaleCategory;

    @NonNull
    public final TextView tvForm;

    @NonNull
    public final TextView tvNonMedicalGeneral;

    @NonNull
    public final TextView tvNonMedicalProf;

    @NonNull
    public final TextView tvNonMedicalSpecial;

    @NonNull
    public final TextView tvSuc;

    /**
     * Private, and it takes the views in the same order bind passes them; the two must change
     * together when a view is added or removed.
     */
    private FragmentPlanInfoUnderwritingBinding(@NonNull NestedScrollView rootView,
            @NonNull Guideline guideline25, @NonNull TextView textView111,
            @NonNull TextView textView113, @NonNull TextView textView115,
            @NonNull TextView textView116, @NonNull TextView textView117,
            @NonNull TextView textView121, @NonNull TextView textView123,
            @NonNull TextView textView125, @NonNull TextView tvAgeProof,
            @NonNull TextView tvBackDating, @NonNull TextView tvFemaleCategory,
            @NonNull TextView tvForm, @NonNull TextView tvNonMedicalGeneral,
            @NonNull TextView tvNonMedicalProf, @NonNull TextView tvNonMedicalSpecial,
            @NonNull TextView tvSuc) {
        this.rootView = rootView;
        this.guideline25 = guideline25;
        this.textView111 = textView111;
        this.textView113 = textView113;
        this.textView115 = textView115;
        this.textView116 = textView116;
        this.textView117 = textView117;
        this.textView121 = textView121;
        this.textView123 = textView123;
        this.textView125 = textView125;
        this.tvAgeProof = tvAgeProof;
        this.tvBackDating = tvBackDating;
        this.tvFemaleCategory = tvFemaleCategory;
        this.tvForm = tvForm;
        this.tvNonMedicalGeneral = tvNonMedicalGeneral;
        this.tvNonMedicalProf = tvNonMedicalProf;
        this.tvNonMedicalSpecial = tvNonMedicalSpecial;
        this.tvSuc = tvSuc;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoUnderwritingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoUnderwritingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater returns the parent when it attaches,
        // and bind must receive the NestedScrollView root itself.
        View root = inflater.inflate(R.layout.fragment_plan_info_underwriting, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanInfoUnderwritingBinding bind(@NonNull View rootView) {
        // Each lookup first records the binding name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "guideline25";
            // The assignment casts the generic findViewById result, so a non-Guideline view under
            // this ID throws ClassCastException instead of counting as missing.
            Guideline guideline25 = rootView.findViewById(R.id.guideline25);
            if (guideline25 == null) {
                break missingId;
            }

            missingId = "textView111";
            // The textView lookups run in ascending order of their numbers; if textView113 is
            // absent, textView115 and every later view go unchecked and the message ends with
            // textView113.
            TextView textView111 = rootView.findViewById(R.id.textView111);
            if (textView111 == null) {
                break missingId;
            }

            missingId = "textView113";
            TextView textView113 = rootView.findViewById(R.id.textView113);
            if (textView113 == null) {
                break missingId;
            }

            missingId = "textView115";
            TextView textView115 = rootView.findViewById(R.id.textView115);
            if (textView115 == null) {
                break missingId;
            }

            missingId = "textView116";
            TextView textView116 = rootView.findViewById(R.id.textView116);
            if (textView116 == null) {
                break missingId;
            }

            missingId = "textView117";
            TextView textView117 = rootView.findViewById(R.id.textView117);
            if (textView117 == null) {
                break missingId;
            }

            missingId = "textView121";
            // findViewById searches only rootView's tree, so IDs that also appear in the
            // commission layout do not interfere here.
            TextView textView121 = rootView.findViewById(R.id.textView121);
            if (textView121 == null) {
                break missingId;
            }

            missingId = "textView123";
            TextView textView123 = rootView.findViewById(R.id.textView123);
            if (textView123 == null) {
                break missingId;
            }

            missingId = "textView125";
            TextView textView125 = rootView.findViewById(R.id.textView125);
            if (textView125 == null) {
                break missingId;
            }

            missingId = "tvAgeProof";
            // missingId records the field name, not the resource name; a missing R.id.tv_age_proof
            // is reported as tvAgeProof.
            TextView tvAgeProof = rootView.findViewById(R.id.tv_age_proof);
            if (tvAgeProof == null) {
                break missingId;
            }

            missingId = "tvBackDating";
            TextView tvBackDating = rootView.findViewById(R.id.tv_back_dating);
            if (tvBackDating == null) {
                break missingId;
            }

            missingId = "tvFemaleCategory";
            TextView tvFemaleCategory = rootView.findViewById(R.id.tv_female_category);
            if (tvFemaleCategory == null) {
                break missingId;
            }

            missingId = "tvForm";
            TextView tvForm = rootView.findViewById(R.id.tv_form);
            if (tvForm == null) {
                break missingId;
            }

            missingId = "tvNonMedicalGeneral";
            TextView tvNonMedicalGeneral = rootView.findViewById(R.id.tv_non_medical_general);
            if (tvNonMedicalGeneral == null) {
                break missingId;
            }

            missingId = "tvNonMedicalProf";
            TextView tvNonMedicalProf = rootView.findViewById(R.id.tv_non_medical_prof);
            if (tvNonMedicalProf == null) {
                break missingId;
            }

            missingId = "tvNonMedicalSpecial";
            TextView tvNonMedicalSpecial = rootView.findViewById(R.id.tv_non_medical_special);
            if (tvNonMedicalSpecial == null) {
                break missingId;
            }

            missingId = "tvSuc";
            TextView tvSuc = rootView.findViewById(R.id.tv_suc);
            if (tvSuc == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed; the cast throws ClassCastException
            // if the layout's root is not a NestedScrollView.
            return new FragmentPlanInfoUnderwritingBinding((NestedScrollView) rootView, guideline25,
                    textView111, textView113, textView115, textView116, textView117, textView121,
                    textView123, textView125, tvAgeProof, tvBackDating, tvFemaleCategory, tvForm,
                    tvNonMedicalGeneral, tvNonMedicalProf, tvNonMedicalSpecial, tvSuc);
        }
        // Only a break reaches this line, so exactly one name is reported: the first view in
        // lookup order that findViewById could not find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
