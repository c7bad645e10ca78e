/*
 * Gives typed, non-null access to the single text view of the item_plan_info_mode layout. The
 * inflate overloads inflate the layout and pass the root to bind, which finds tv_name and only
 * then creates the binding.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnobex.bima.R;

/**
 * A view binding implementation for {@code R.layout.item_plan_info_mode}
 */
public final class ItemPlanInfoModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemPlanInfoModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanInfoModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanInfoModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because true would make the inflater return the
        // parent instead of the new root. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_plan_info_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanInfoModeBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view reports which one it was.
        String missingId;
        missingId: {
            missingId = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // With only one lookup, the exception below can only name tvName; a root that is not a
            // ConstraintLayout fails this cast.
            return new ItemPlanInfoModeBinding((ConstraintLayout) rootView, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
