/*
 * Lets the list differ compare reckoner rows, and only ReckonerItemImpl instances can match.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object ReckonerItemDiffCallback : ViewBindingDiffUtilCallback<ReckonerItem>() {
    /**
     * Rows match by id alone, so other changes update the row in place.
     */
    override fun areItemsTheSame(oldItem: ReckonerItem, newItem: ReckonerItem): Boolean =
        oldItem is ReckonerItemImpl
                && newItem is ReckonerItemImpl
                && oldItem.id == newItem.id

    /**
     * Relies on ReckonerItemImpl's own equals. Rows of any other type are never equal.
     */
    override fun areContentsTheSame(oldItem: ReckonerItem, newItem: ReckonerItem): Boolean =
        if (oldItem is ReckonerItemImpl && newItem is ReckonerItemImpl) {
            oldItem == newItem
        } else false
}
