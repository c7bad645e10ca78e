/*
 * Value model for one return row: a year label, an age and an amount.
 */
package com.solnobex.bima.features.presentation.ui.adapter

data class PresentationReportSummaryReturnItemImpl(
    val year: String,
    val age: Int,
    val amount: Long,
) : PresentationReportSummaryReturnItem {

    /**
     * Uses the shared constant, which the adapter checks on creation.
     */
    override val itemViewType = PresentationReportSummaryReturnItem.SUMMARY_RETURN_VIEW_TYPE

}
