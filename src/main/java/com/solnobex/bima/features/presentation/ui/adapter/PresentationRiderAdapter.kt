/*
 * Shows each rider as an image with its short name and reports taps through a replaceable
 * callback. onCreateViewHolder accepts a single view type. bind then casts every item to
 * PresentationRiderItemImpl.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.ItemPresentationSelectedPolicyDetailRiderBinding

class PresentationRiderAdapter :
    ViewBindingAdapter<PresentationRiderItem, ViewBinding>(PresentationRiderDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PresentationRiderItem, ViewBinding> {
        val layoutInflater = getLayoutInflater(parent)
        // Only the rider view type is inflated. Any other type throws, so a new item kind needs
        // its own branch here.
        return when (viewType) {
            PresentationRiderItem.RECKONER_VIEW_TYPE -> {
                val binding = ItemPresentationSelectedPolicyDetailRiderBinding
                    .inflate(layoutInflater, parent, false)
                PresentationRiderViewHolder(binding, parent.context)
            }
            else -> error("Unknown viewType: $viewType")
        }
    }

    /**
     * Set by the owner to receive taps and does nothing by default. The click lambda reads this
     * property at click time, so a later assignment also reaches rows that are already bound.
     */
    var onClickListener: (PresentationRiderItemImpl) -> Unit = {}

    inner class PresentationRiderViewHolder(
        binding: ItemPresentationSelectedPolicyDetailRiderBinding,
        private val context: Context
    ) :
        ViewBindingViewHolder<PresentationRiderItem, ItemPresentationSelectedPolicyDetailRiderBinding>(
            binding
        ) {
        override fun bind(item: PresentationRiderItem) {
            item as PresentationRiderItemImpl
            // Looks up the rider's image reference by name in this app's package after stripping
            // its leading @.
            val riderImage = context.resources.getIdentifier(
                item.rider.imageUri.removePrefix("@"),
                null,
                context.packageName
            )
            binding.ivRider.setImageDrawable(ContextCompat.getDrawable(context, riderImage))
            binding.tvRiderName.text = item.rider.shortName
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnDebouncedClickListener { onClickListener(item) }
        }
    }
}
