/*
 * Tells the list diff how to match and compare FAB rows between the old and new lists.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanInfoFabDiffCallback : ViewBindingDiffUtilCallback<PlanInfoFabItem>() {
    override fun areItemsTheSame(oldItem: PlanInfoFabItem, newItem: PlanInfoFabItem): Boolean {
        return if (oldItem is PlanInfoFabItemImpl && newItem is PlanInfoFabItemImpl) {
            // The year is the row's identity, so two rows with the same year are treated as the
            // same row.
            oldItem.year == newItem.year
        } else false
    }

    override fun areContentsTheSame(oldItem: PlanInfoFabItem, newItem: PlanInfoFabItem): Boolean {
        return if (oldItem is PlanInfoFabItemImpl && newItem is PlanInfoFabItemImpl) {
            // Uses data class equality, which compares the year and all four rates.
            oldItem == newItem
        } else false
    }
}
