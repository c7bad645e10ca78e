/*
 * Hosts the main screen: a navigation host whose controller drives a bottom navigation bar, plus a
 * side drawer. onCreate must inflate and set the layout before the two setup methods run, since
 * both look up views and the nav host fragment by id. Bottom-bar taps either go to a nav graph or
 * open the drawer. A destination listener shows the bar only on three top-level screens, and
 * tapping the drawer header image goes to the profile graph.
 */
package com.solnobex.bima.features.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.makeStatusBarTransparent
import com.solnobex.bima.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent(this)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupBottomNavigation()
        bindNavigationDrawer()
    }

    private fun setupBottomNavigation() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast on the line above throws if nav_host_fragment is missing or is not a
        // NavHostFragment.
        val navController = navHost.navController
        binding.bottomNav.setupWithNavController(navController)

        // This listener replaces the item-selected listener set by setupWithNavController, so each
        // tap navigates here instead. Every branch returns false, so a tap alone does not mark the
        // item selected, and the "more" item only opens the drawer.
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.best_plan_nav_graph -> {
                    navController.navigate(R.id.best_plan_nav_graph)
                    false
                }
                R.id.plan_list_nav_graph -> {
                    navController.navigate(R.id.plan_list_nav_graph)
                    false
                }
                R.id.more -> {
                    // Gravity.LEFT opens the drawer on the left edge whatever the layout
                    // direction, with animation.
                    binding.drawerLayout.openDrawer(Gravity.LEFT, true)
                    false
                }
                else -> false
            }
        }

        // Show or hide based on destination
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // The bar shows only on these three destinations; any other destination hides it
                // with GONE, so it also stops taking layout space.
                R.id.planListFragment -> binding.bottomNav.visibility = View.VISIBLE
                R.id.bestPlanFragment -> binding.bottomNav.visibility = View.VISIBLE
                R.id.profileFragment -> binding.bottomNav.visibility = View.VISIBLE
                else -> binding.bottomNav.visibility = View.GONE
            }
        }
    }

    private fun bindNavigationDrawer() {
        // The toggle is created without a toolbar, so it only tracks drawer state through the
        // listener added below.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState matches the toggle's indicator to whether the drawer is currently open, e.g.
        // after the activity is recreated.
        toggle.syncState()

        // Needs the drawer to have a header view at index 0 that contains nav_header_image.
        binding.navView.getHeaderView(0).findViewById<ImageView>(R.id.nav_header_image)
            .setOnClickListener {
                // Reaches the same controller as setupBottomNavigation through the container view,
                // so the profile graph is pushed onto the same back stack.
                findViewById<FragmentContainerView>(R.id.nav_host_fragment).findNavController()
                    .navigate(R.id.profile_nav_graph)
            }
    }

}
