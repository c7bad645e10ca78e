/*
 * Holds typed references to the views of the plan list layout, whose root is a CoordinatorLayout.
 * An instance comes either from one of the two inflate methods, which build the tree from
 * R.layout.fragment_plan_list, or from bind, which takes a tree that already exists. Both paths
 * end in bind, which looks up every required view by ID and passes them to the private
 * constructor. The fields are final, so a binding stays tied to the one tree it was built from,
 * and getRoot hands that tree's root back to the caller.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solnobex.bima.R;

/**
 * All ten public view fields are non-null once an instance exists, because bind only reaches the
 * constructor after every lookup has returned a view.
 */
public final class FragmentPlanListBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which keeps its CoordinatorLayout type where
     * ViewBinding only asks for a View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar animToolbar;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialCardView cardView1;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView header;

    @NonNull
    public final ImageView header2;

    @NonNull
    public final LinearLayoutCompat llPlanlist;

    @NonNull
    public final NestedScrollView nsvPlanList;

    @NonNull
    public final RecyclerView planList;

    @NonNull
    public final SwitchMaterial switchIncludeExpired;

    /**
     * Private, so bind is the only caller and each argument comes from a successful lookup in the
     * same root.
     */
    private FragmentPlanListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Toolbar animToolbar, @NonNull AppBarLayout appbar,
            @NonNull MaterialCardView cardView1, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageView header, @NonNull ImageView header2,
            @NonNull LinearLayoutCompat llPlanlist, @NonNull NestedScrollView nsvPlanList,
            @NonNull RecyclerView planList, @NonNull SwitchMaterial switchIncludeExpired) {
        this.rootView = rootView;
        this.animToolbar = animToolbar;
        this.appbar = appbar;
        this.cardView1 = cardView1;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.header2 = header2;
        this.llPlanlist = llPlanlist;
        this.nsvPlanList = nsvPlanList;
        this.planList = planList;
        this.switchIncludeExpired = switchIncludeExpired;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no container to build layout params for the layout's
     * root element.
     */
    @NonNull
    public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is always
        // done below, because inflating with attach set to true would return the parent rather
        // than the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_plan_list, parent, false);
        // With attachToParent true and a null parent, addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanListBinding bind(@NonNull View rootView) {
        // Each lookup first stores its field name in missingId, so a null result breaks out of the
        // labelled block carrying the name of the first absent view. For example, if anim_toolbar
        // and appbar are found but cardView1 is not, the exception reads "Missing required view
        // with ID: cardView1", and no later views are looked up.
        String missingId;
        missingId: {
            missingId = "animToolbar";
            Toolbar animToolbar = rootView.findViewById(R.id.anim_toolbar);
            if (animToolbar == null) {
                break missingId;
            }

            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            missingId = "cardView1";
            MaterialCardView cardView1 = rootView.findViewById(R.id.cardView1);
            if (cardView1 == null) {
                break missingId;
            }

            missingId = "collapsingToolbar";
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
            if (collapsingToolbar == null) {
                break missingId;
            }

            missingId = "header";
            ImageView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingId = "header2";
            ImageView header2 = rootView.findViewById(R.id.header2);
            if (header2 == null) {
                break missingId;
            }

            missingId = "llPlanlist";
            LinearLayoutCompat llPlanlist = rootView.findViewById(R.id.ll_planlist);
            if (llPlanlist == null) {
                break missingId;
            }

            missingId = "nsvPlanList";
            NestedScrollView nsvPlanList = rootView.findViewById(R.id.nsv_plan_list);
            if (nsvPlanList == null) {
                break missingId;
            }

            missingId = "planList";
            RecyclerView planList = rootView.findViewById(R.id.plan_list);
            if (planList == null) {
                break missingId;
            }

            missingId = "switchIncludeExpired";
            SwitchMaterial switchIncludeExpired = rootView.findViewById(R.id.switch_include_expired);
            if (switchIncludeExpired == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // given root is not a CoordinatorLayout.
            return new FragmentPlanListBinding((CoordinatorLayout) rootView, animToolbar, appbar,
                    cardView1, collapsingToolbar, header, header2, llPlanlist, nsvPlanList,
                    planList, switchIncludeExpired);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
