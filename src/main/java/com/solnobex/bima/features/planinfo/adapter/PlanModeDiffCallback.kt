/*
 * Items are the same row when their modes are equal. They have the same content only when both
 * hold the identical Mode instance (===). Any other item type never matches.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanModeDiffCallback : ViewBindingDiffUtilCallback<PlanModeItem>() {
    override fun areItemsTheSame(oldItem: PlanModeItem, newItem: PlanModeItem): Boolean {
        if (oldItem is PlanModeItemImpl && newItem is PlanModeItemImpl) {
            return oldItem.mode == newItem.mode
        }
        return false
    }

    override fun areContentsTheSame(oldItem: PlanModeItem, newItem: PlanModeItem): Boolean {
        return oldItem is PlanModeItemImpl && newItem is PlanModeItemImpl && oldItem.mode === newItem.mode
    }
}
