/*
 * Builds plan-info pages for a ViewPager2, one per tab label. The tabs list sets both the number
 * and the order of pages. Each label is matched against the constants in PlanInfoTabs to choose
 * which fragment to create.
 */
package com.solnobex.bima.features.planinfo.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnobex.bima.features.planinfo.ui.PlanInfoBonusFragment
import com.solnobex.bima.features.planinfo.ui.PlanInfoCommissionFragment
import com.solnobex.bima.features.planinfo.ui.PlanInfoFabFragment
import com.solnobex.bima.features.planinfo.ui.PlanInfoMainFragment
import com.solnobex.bima.features.planinfo.ui.PlanInfoRiderFragment
import com.solnobex.bima.features.planinfo.ui.PlanInfoUnderwritingFragment

class PlanInfoPagerAdapter(fragment: Fragment, private val tabs: List<String>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Labels must match the constants exactly. An unknown label falls back to the main
        // fragment, and a repeated label gives a second copy of the same fragment type.
        return when (tabs[position]) {
            PLAN_INFO_TAB_RIDERS -> PlanInfoRiderFragment()
            PLAN_INFO_TAB_FAB -> PlanInfoFabFragment()
            PLAN_INFO_TAB_MAIN -> PlanInfoMainFragment()
            PLAN_INFO_TAB_BONUS -> PlanInfoBonusFragment()
            PLAN_INFO_TAB_UNDERWRITING -> PlanInfoUnderwritingFragment()
            PLAN_INFO_TAB_COMM -> PlanInfoCommissionFragment()
            else -> PlanInfoMainFragment()
        }
    }
}
