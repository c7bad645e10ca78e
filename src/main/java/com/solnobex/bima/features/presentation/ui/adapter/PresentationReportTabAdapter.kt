/*
 * Supplies ViewPager2 with one report fragment per tab label, choosing the fragment class by
 * matching each label against the tab constants. The caller's tab list sets both the page count
 * and the page order. Reordering or dropping labels changes which fragment appears at each
 * position without any change here.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnobex.bima.features.presentation.ui.PresentationReportCashFlowFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportCommissionFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportMedicalFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportPlanDetailFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportPremiumFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportSummaryFragment

class PresentationReportTabAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<String>
) : FragmentStateAdapter(
    fm,
    lifecycle
) {
    override fun getItemCount() = tabs.size

    /**
     * Each call builds a new fragment. A label that matches no constant falls back to the plan
     * detail page instead of throwing.
     */
    override fun createFragment(position: Int): Fragment =
        when(tabs[position]) {
            PRESENTATION_REPORT_TAB_PLAN_DETAILS -> PresentationReportPlanDetailFragment()
            PRESENTATION_REPORT_TAB_PREMIUM -> PresentationReportPremiumFragment()
            PRESENTATION_REPORT_TAB_MEDICAL -> PresentationReportMedicalFragment()
            PRESENTATION_REPORT_TAB_CASH_FLOW -> PresentationReportCashFlowFragment()
            PRESENTATION_REPORT_TAB_COMMISSION -> PresentationReportCommissionFragment()
            PRESENTATION_REPORT_TAB_SUMMARY -> PresentationReportSummaryFragment()
            else -> PresentationReportPlanDetailFragment()
        }
}
