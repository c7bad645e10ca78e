/*
 * Wraps the bonus screen's layout, fragment_plan_info_bonus, and holds its root and three child
 * views in final fields. Both inflate overloads create the view tree and then pass its root to
 * bind. bind finds each required child by ID, fails if any is missing, and builds the instance
 * through the private constructor.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.solnobex.bima.R;

public final class FragmentPlanInfoBonusBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose override narrows ViewBinding's View
     * return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialAutoCompleteTextView menuBonusGroup;

    @NonNull
    public final RecyclerView rvBonus;

    @NonNull
    public final TextInputLayout tilBonusGroup;

    /**
     * Private, so bind is the only way to get an instance, and the constructor relies on bind to
     * have checked that no argument is null.
     */
    private FragmentPlanInfoBonusBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialAutoCompleteTextView menuBonusGroup, @NonNull RecyclerView rvBonus,
            @NonNull TextInputLayout tilBonusGroup) {
        this.rootView = rootView;
        this.menuBonusGroup = menuBonusGroup;
        this.rvBonus = rvBonus;
        this.tilBonusGroup = tilBonusGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanInfoBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanInfoBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater returns the parent
        // instead of the new view when it attaches, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_plan_info_bonus, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanInfoBonusBinding bind(@NonNull View rootView) {
        // Each lookup first records the binding name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "menuBonusGroup";
            MaterialAutoCompleteTextView menuBonusGroup = rootView.findViewById(R.id.menu_bonus_group);
            if (menuBonusGroup == null) {
                break missingId;
            }

            missingId = "rvBonus";
            RecyclerView rvBonus = rootView.findViewById(R.id.rv_bonus);
            if (rvBonus == null) {
                break missingId;
            }

            missingId = "tilBonusGroup";
            TextInputLayout tilBonusGroup = rootView.findViewById(R.id.til_bonus_group);
            if (tilBonusGroup == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentPlanInfoBonusBinding((ConstraintLayout) rootView, menuBonusGroup,
                    rvBonus, tilBonusGroup);
        }
        // Only a break reaches this line, so missingId names the first view in lookup order that
        // was absent; if menu_bonus_group exists but rv_bonus does not, the message ends with
        // rvBonus.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
