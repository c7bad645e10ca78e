/*
 * Immutable data for one maturity component row: the type picks the tint, the description labels
 * it and the amount is shown formatted.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.plan.MaturityType

data class PresentationReportMaturityBreakupItemImpl(
    val maturityType: MaturityType,
    val description: String,
    val amount: Long
) :
    PresentationReportMaturityBreakupItem {
    override val itemViewType: Int
        get() = PresentationReportMaturityBreakupItem.MATURITY_BREAKUP_VIEW_TYPE
}
