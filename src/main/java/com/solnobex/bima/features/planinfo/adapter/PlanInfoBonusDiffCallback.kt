/*
 * Tells the list differ how to match bonus rows. Two rows are the same entry when both are
 * PlanInfoBonusItemImpl with an equal year. A matched row is unchanged only when data-class
 * equality holds across all five fields.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanInfoBonusDiffCallback : ViewBindingDiffUtilCallback<PlanInfoBonusItem>() {

    override fun areItemsTheSame(
        oldItem: PlanInfoBonusItem,
        newItem: PlanInfoBonusItem
    ): Boolean {
        // A pair in which either item is not PlanInfoBonusItemImpl never matches, so the differ
        // handles it as a removal plus an insertion.
        return if (oldItem is PlanInfoBonusItemImpl && newItem is PlanInfoBonusItemImpl) {
            when {
                oldItem.year != newItem.year -> return false
                else -> true
            }
        } else false
    }

    override fun areContentsTheSame(
        oldItem: PlanInfoBonusItem,
        newItem: PlanInfoBonusItem
    ): Boolean {
        return if(oldItem is PlanInfoBonusItemImpl && newItem is PlanInfoBonusItemImpl) {
            oldItem == newItem
        } else false
    }
}
