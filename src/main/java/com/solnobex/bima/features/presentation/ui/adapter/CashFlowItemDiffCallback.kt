/*
 * Tells the list differ which cash-flow rows match when a new list is submitted; only
 * CashflowItemImpl pairs can ever match, and both checks compare them by full equality.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object CashFlowItemDiffCallback : ViewBindingDiffUtilCallback<CashflowItem>() {

    override fun areItemsTheSame(
        oldItem: CashflowItem,
        newItem: CashflowItem
    ) = if (oldItem is CashflowItemImpl && newItem is CashflowItemImpl)
        oldItem == newItem
    else false

    override fun areContentsTheSame(
        oldItem: CashflowItem,
        newItem: CashflowItem
    ) = if (oldItem is CashflowItemImpl && newItem is CashflowItemImpl)
        oldItem.equals(newItem)
    else false
}
