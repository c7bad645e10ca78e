/*
 * Tells the list differ when two rider rows match. Items that are not PresentationRiderItemImpl
 * never match.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationRiderDiffCallback : ViewBindingDiffUtilCallback<PresentationRiderItem>() {
    override fun areItemsTheSame(
        oldItem: PresentationRiderItem,
        newItem: PresentationRiderItem
    ): Boolean {
        // Identity includes the selected flag as well as the rider id. Toggling selection is
        // therefore treated as removing one row and inserting another, not as updating it in
        // place.
        if (oldItem is PresentationRiderItemImpl && newItem is PresentationRiderItemImpl) {
            return oldItem.rider.id == newItem.rider.id && oldItem.selected == newItem.selected
        }
        return false
    }

    override fun areContentsTheSame(
        oldItem: PresentationRiderItem,
        newItem: PresentationRiderItem
    ): Boolean {
        if (oldItem is PresentationRiderItemImpl && newItem is PresentationRiderItemImpl) {
            // Same test as identity, so changes to other rider fields alone do not rebind a row.
            return oldItem.rider.id == newItem.rider.id && oldItem.selected == newItem.selected
        }
        return false
    }
}
