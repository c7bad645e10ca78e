/*
 * Shows riders as a list of icons with short names that the user can pick. The adapter inflates
 * one row layout for view type 1. Each holder casts its item to PresentationRiderItemImpl, loads
 * the icon by resource name and styles it by selection state. Clicks are debounced and passed to
 * onClickListener, which the owner sets; the default does nothing, and the adapter never changes
 * selection itself.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.ItemRiderSelectionBinding

class RiderSelectionAdapter() :
    ViewBindingAdapter<PresentationRiderItem, ViewBinding>(PresentationRiderDiffCallback) {
    /**
     * Can be assigned after binding: the click lambda reads this property when the click happens,
     * so a later assignment still takes effect.
     */
    var onClickListener: ((item: PresentationRiderItemImpl) -> Unit) = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PresentationRiderItem, ViewBinding> {
        val layoutInflater = getLayoutInflater(parent)
        return when (viewType) {
            // Only view type 1 is handled; any other value throws, so a new item kind needs its
            // own branch here.
            1 -> PresentationRiderViewHolder(
                ItemRiderSelectionBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    inner class PresentationRiderViewHolder(binding: ItemRiderSelectionBinding) :
        ViewBindingViewHolder<PresentationRiderItem, ItemRiderSelectionBinding>(binding) {

        override fun bind(item: PresentationRiderItem) {

            // Throws ClassCastException if the list holds any other PresentationRiderItem kind.
            item as PresentationRiderItemImpl

            binding.ivRider.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    binding.root.context.resources.getIdentifier(
                        item.rider.imageUri.removePrefix("@"),
                        null,
                        binding.root.context.packageName
                    )
                )
            )

            binding.tvRiderShortName.text = item.rider.shortName

            binding.root.setOnDebouncedClickListener {
                onClickListener(item)
            }

            // Both branches set background and tint, so a recycled holder never keeps the previous
            // item's look.
            if (item.selected) {
                binding.ivRider.setBackgroundResource(R.drawable.round_bg)
                binding.ivRider.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorWhite
                        )
                    )
            } else {
                binding.ivRider.setBackgroundResource(R.drawable.round_border)
                binding.ivRider.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.GrayLight
                        )
                    )
            }
        }
    }
}
