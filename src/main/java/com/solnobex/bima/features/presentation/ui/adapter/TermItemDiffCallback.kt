/*
 * Compares term rows by their term value alone.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object TermItemDiffCallback :
    ViewBindingDiffUtilCallback<TermItem>() {

    /**
     * Identity and content both compare term. Two rows with equal terms count as one item, and a
     * changed term is never a content update.
     */
    override fun areItemsTheSame(oldItem: TermItem, newItem: TermItem): Boolean =
        oldItem is TermItemImpl
                && newItem is TermItemImpl
                && oldItem.term == newItem.term

    override fun areContentsTheSame(oldItem: TermItem, newItem: TermItem): Boolean =
        oldItem is TermItemImpl
                && newItem is TermItemImpl
                && oldItem.term == newItem.term

}
