/*
 * Matches commission rows for the list differ by term, minPpt and maxPpt. A matched row counts as
 * unchanged only when == holds between the two items. Any pair in which either item is not
 * PlanInfoCommissionItemImpl never matches.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanInfoCommissionDiffCallback : ViewBindingDiffUtilCallback<PlanInfoCommissionItem>() {

    override fun areItemsTheSame(
        oldItem: PlanInfoCommissionItem,
        newItem: PlanInfoCommissionItem
    ): Boolean {
        return if (oldItem is PlanInfoCommissionItemImpl && newItem is PlanInfoCommissionItemImpl) {
            when {
                // While these three keys agree, a row keeps its identity, and changes in any other
                // field are left to areContentsTheSame to trigger a rebind.
                oldItem.term != newItem.term -> return false
                oldItem.minPpt != newItem.minPpt -> return false
                oldItem.maxPpt != newItem.maxPpt -> return false
                else -> true
            }
        } else false
    }

    override fun areContentsTheSame(
        oldItem: PlanInfoCommissionItem,
        newItem: PlanInfoCommissionItem
    ): Boolean {
        return if(oldItem is PlanInfoCommissionItemImpl && newItem is PlanInfoCommissionItemImpl) {
            oldItem == newItem
        } else false
    }
}
