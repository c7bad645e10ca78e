/*
 * Tells the list diff how premium-mode rows relate. A row's identity is its mode, and its content
 * is full data-class equality.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationReportPremiumModeDiffCallback : ViewBindingDiffUtilCallback<PresentationReportPremiumModeItem>() {

    /**
     * Rows with the same mode count as the same row. Pairs involving any other implementation
     * never match.
     */
    override fun areItemsTheSame(
        oldItem: PresentationReportPremiumModeItem, newItem: PresentationReportPremiumModeItem
    ): Boolean {
        return when {
            oldItem is PresentationReportPremiumModeItemImpl && newItem is PresentationReportPremiumModeItemImpl -> oldItem.mode == newItem.mode
            else -> false
        }
    }

    /**
     * Data-class equality compares mode and all three premiums. A change in any one of them
     * triggers a rebind.
     */
    override fun areContentsTheSame(
        oldItem: PresentationReportPremiumModeItem,
        newItem: PresentationReportPremiumModeItem
    ): Boolean {
        return when {
            oldItem is PresentationReportPremiumModeItemImpl && newItem is PresentationReportPremiumModeItemImpl -> oldItem == newItem
            else -> false
        }
    }

}
