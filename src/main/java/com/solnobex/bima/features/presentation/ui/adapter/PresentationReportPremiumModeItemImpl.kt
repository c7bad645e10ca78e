/*
 * Value model for one premium-mode row: the mode and its basic, first-year and second-year
 * premiums.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.plan.Mode

data class PresentationReportPremiumModeItemImpl(
    val mode: Mode,
    val basicPremium: Double,
    val firstYearPremium: Double,
    val secondYearPremium: Double,
) : PresentationReportPremiumModeItem {

    /**
     * Reports the shared constant so the adapter's when branch accepts this item.
     */
    override val itemViewType = PresentationReportPremiumModeItem.PREMIUM_MODE_VIEW_TYPE

}
