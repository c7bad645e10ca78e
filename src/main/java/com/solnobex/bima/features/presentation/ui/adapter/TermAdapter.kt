/*
 * Lists terms as rows, each showing its number. onCreateViewHolder builds TermViewHolder only for
 * RECKONER_VIEW_TYPE and throws for any other type. bind casts each item to TermItemImpl, so only
 * that class can be shown.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemTermBinding

class TermAdapter :
    ViewBindingAdapter<TermItem, ItemTermBinding>(TermItemDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<TermItem, ItemTermBinding> {
        val layoutInflater = getLayoutInflater(parent)

        return when (viewType) {
            TermItem.RECKONER_VIEW_TYPE -> TermViewHolder(
                ItemTermBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> error("Unknown viewType: $viewType")
        }
    }

    inner class TermViewHolder(binding: ItemTermBinding) :
        ViewBindingViewHolder<TermItem, ItemTermBinding>(
            binding
        ) {

        override fun bind(item: TermItem) {
            item as TermItemImpl
            // Writes the plain integer, e.g. 15 shows as "15".
            binding.tvTerm.text = item.term.toString()
        }
    }
}
