/*
 * Tells the list differ how rider rows change. Two PlanInfoRiderItemImpl items are the same row
 * when their short names match, and unchanged when every data-class field is equal. Any other item
 * type counts as different in both checks.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanInfoRiderDiffCallback : ViewBindingDiffUtilCallback<PlanInfoRiderItem>() {
    override fun areItemsTheSame(
        oldItem: PlanInfoRiderItem,
        newItem: PlanInfoRiderItem
    ): Boolean {
        if (oldItem is PlanInfoRiderItemImpl && newItem is PlanInfoRiderItemImpl) {
            return oldItem.shortName == newItem.shortName
        }
        return false
    }

    override fun areContentsTheSame(
        oldItem: PlanInfoRiderItem,
        newItem: PlanInfoRiderItem
    ): Boolean {
        if (oldItem is PlanInfoRiderItemImpl && newItem is PlanInfoRiderItemImpl) {
            return oldItem == newItem
        }
        return false
    }
}
