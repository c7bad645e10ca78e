/*
 * Inflates or wraps the main activity layout and holds typed references to its drawer, bottom
 * navigation view, navigation view and fragment container. Both inflate overloads end in bind,
 * which looks up the four required views by ID under the root. bind throws on the first one that
 * is absent; otherwise it builds a holder whose public fields never change and whose root getRoot
 * returns.
 */
package com.solnobex.bima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.solnobex.bima.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Keeping attachToRoot false
    // makes inflate return the inflated view rather than parent, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "bottomNav";
      BottomNavigationView bottomNav = rootView.findViewById(R.id.bottomNav);
      if (bottomNav == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // findViewById also checks rootView itself, so this can return the root when the root
      // carries this ID.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "navHostFragment";
      FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
      if (navHostFragment == null) {
        break missingId;
      }

      missingId = "navView";
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a DrawerLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNav, drawerLayout,
          navHostFragment, navView);
    }
    // Reports the Java field name, not the resource ID name; e.g. a missing nav_host_fragment
    // yields "Missing required view with ID: navHostFragment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
