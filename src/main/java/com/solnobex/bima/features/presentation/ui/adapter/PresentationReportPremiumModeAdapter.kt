/*
 * Shows premium-mode rows in a list. Each row is one PresentationReportPremiumModeItemImpl. The
 * adapter inflates one binding layout per row, using the view type the item reports. The holder
 * fills four text views: the mode, plus three premium amounts that are rounded and then formatted.
 * Diffing is delegated to PresentationReportPremiumModeDiffCallback, which matches rows by mode.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPresentationReportOtherPremiumModesBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportPremiumModeItem.Companion.PREMIUM_MODE_VIEW_TYPE
import com.solnobex.insuranceplan.extension.format
import com.solnobex.insuranceplan.extension.roundHalfDown

class PresentationReportPremiumModeAdapter : ViewBindingAdapter<PresentationReportPremiumModeItem, ItemPresentationReportOtherPremiumModesBinding>(
    PresentationReportPremiumModeDiffCallback
) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingViewHolder<PresentationReportPremiumModeItem, ItemPresentationReportOtherPremiumModesBinding> {
        // The inflater comes from the base adapter helper and is built from the parent's context.
        val layoutInflater = getLayoutInflater(parent = parent)
        return when (viewType) {
            // Only PREMIUM_MODE_VIEW_TYPE is accepted, so every submitted item must report that
            // view type.
            PREMIUM_MODE_VIEW_TYPE -> {
                // Passing false for attachToParent leaves attaching the row to the RecyclerView
                // itself.
                val binding = ItemPresentationReportOtherPremiumModesBinding.inflate(
                    layoutInflater, parent, false
                )
                PresentationReportPremiumModeViewHolder(binding = binding)
            }

            else -> error("Unknown viewType: $viewType")
        }
    }

    inner class PresentationReportPremiumModeViewHolder(
        binding: ItemPresentationReportOtherPremiumModesBinding
    ) : ViewBindingViewHolder<PresentationReportPremiumModeItem, ItemPresentationReportOtherPremiumModesBinding>(
        binding
    ) {

        override fun bind(item: PresentationReportPremiumModeItem) {
            // The unchecked cast throws ClassCastException if another implementation of the
            // interface is bound.
            with(item as PresentationReportPremiumModeItemImpl) {
                // The mode label is whatever Mode's toString returns.
                binding.tvMode.text = mode.toString()
                // Each premium Double goes through roundHalfDown first and then format, so the
                // rounding happens before the display formatting.
                binding.tvBasicPremium.text = basicPremium.roundHalfDown().format()
                binding.tvFirstYearPremium.text = firstYearPremium.roundHalfDown().format()
                binding.tvSecondYearPremium.text = secondYearPremium.roundHalfDown().format()
            }
        }

    }

}
