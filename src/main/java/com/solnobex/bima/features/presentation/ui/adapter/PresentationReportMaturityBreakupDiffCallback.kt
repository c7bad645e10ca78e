/*
 * Decides for list diffing whether two maturity breakup rows are one entry and whether that
 * entry's shown data changed; anything that is not a PresentationReportMaturityBreakupItemImpl
 * never matches.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationReportMaturityBreakupDiffCallback :
    ViewBindingDiffUtilCallback<PresentationReportMaturityBreakupItem>() {
    override fun areItemsTheSame(
        oldItem: PresentationReportMaturityBreakupItem,
        newItem: PresentationReportMaturityBreakupItem
    ): Boolean {
        // Identity is the description alone, so rows that share a description but differ in type
        // or amount count as one changed entry.
        return if (oldItem !is PresentationReportMaturityBreakupItemImpl ||
            newItem !is PresentationReportMaturityBreakupItemImpl
        ) {
            false
        } else {
            oldItem.description == newItem.description
        }
    }

    override fun areContentsTheSame(
        oldItem: PresentationReportMaturityBreakupItem,
        newItem: PresentationReportMaturityBreakupItem
    ): Boolean {
        return if (oldItem !is PresentationReportMaturityBreakupItemImpl ||
            newItem !is PresentationReportMaturityBreakupItemImpl
        ) {
            false
        } else {
            // Data class equality compares all three fields.
            oldItem == newItem
        }
    }
}
