/*
 * Tells the list which rider rows are the same and whether their contents changed.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanEditRiderDiffCallback : ViewBindingDiffUtilCallback<PlanEditRiderItem>() {
    /**
     * Two rows are the same item only if both are PlanEditRiderItemImpl with equal rider ids.
     */
    override fun areItemsTheSame(
        oldItem: PlanEditRiderItem,
        newItem: PlanEditRiderItem
    ): Boolean =
        oldItem is PlanEditRiderItemImpl
                && newItem is PlanEditRiderItemImpl
                && oldItem.rider.id == newItem.rider.id

    override fun areContentsTheSame(
        oldItem: PlanEditRiderItem,
        newItem: PlanEditRiderItem
    ): Boolean =
        when {
            oldItem is PlanEditRiderItemImpl &&
                    newItem is PlanEditRiderItemImpl -> {
                // Uses equals, so a change in any compared field, such as selected, triggers a
                // rebind.
                oldItem == newItem
            }
            else -> false
        }
}
