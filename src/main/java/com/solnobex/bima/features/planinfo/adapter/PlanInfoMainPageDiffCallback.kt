/*
 * Tells the list diff how to match and compare main-page cards between the old and new lists.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PlanInfoMainPageDiffCallback : ViewBindingDiffUtilCallback<PlanInfoMainPageItem>() {
    override fun areItemsTheSame(oldItem: PlanInfoMainPageItem, newItem: PlanInfoMainPageItem): Boolean {
        return if (oldItem is PlanInfoMainPageItemImpl && newItem is PlanInfoMainPageItemImpl) {
            // The caption is the card's identity, so two cards with the same caption count as one
            // item.
            oldItem.caption == newItem.caption
        } else false
    }

    override fun areContentsTheSame(oldItem: PlanInfoMainPageItem, newItem: PlanInfoMainPageItem): Boolean {
        return if (oldItem is PlanInfoMainPageItemImpl && newItem is PlanInfoMainPageItemImpl) {
            // Data class equality: the cards match only if caption, description and imageUri all
            // match.
            oldItem == newItem
        } else false
    }
}
