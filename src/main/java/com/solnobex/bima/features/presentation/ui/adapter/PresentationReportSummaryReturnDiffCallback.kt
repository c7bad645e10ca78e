/*
 * Supplies diff rules for return rows. Identity is the year string, and content is whole-object
 * equality.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationReportSummaryReturnDiffCallback :
    ViewBindingDiffUtilCallback<PresentationReportSummaryReturnItem>() {

    /**
     * Two rows are the same only when both are Impl and their year strings are equal. Duplicate
     * years would therefore be treated as one row.
     */
    override fun areItemsTheSame(
        oldItem: PresentationReportSummaryReturnItem,
        newItem: PresentationReportSummaryReturnItem
    ): Boolean {
        return when {
            oldItem is PresentationReportSummaryReturnItemImpl && newItem is PresentationReportSummaryReturnItemImpl -> {
                oldItem.year == newItem.year
            }

            else -> false
        }
    }

    /**
     * Equality covers year, age and amount. A change in age alone still rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: PresentationReportSummaryReturnItem,
        newItem: PresentationReportSummaryReturnItem
    ): Boolean {
        return when {
            oldItem is PresentationReportSummaryReturnItemImpl && newItem is PresentationReportSummaryReturnItemImpl -> {
                oldItem == newItem
            }

            else -> false
        }
    }

}
