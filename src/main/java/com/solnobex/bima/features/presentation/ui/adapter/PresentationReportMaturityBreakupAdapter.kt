/*
 * Shows the maturity breakup of a presentation report as a list. onCreateViewHolder inflates one
 * row layout for the single supported view type. Each holder's bind sets a separator tint chosen
 * by the item's MaturityType, then fills in the description and the formatted amount. List changes
 * are diffed by PresentationReportMaturityBreakupDiffCallback, which is passed to the base
 * adapter's constructor.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPresentationReportMaturityBreakupBinding
import com.solnobex.insuranceplan.core.plan.MaturityType
import com.solnobex.insuranceplan.extension.format

class PresentationReportMaturityBreakupAdapter :
    ViewBindingAdapter<PresentationReportMaturityBreakupItem, ViewBinding>(
        PresentationReportMaturityBreakupDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<out PresentationReportMaturityBreakupItem, ViewBinding> {
        val layoutInflater = getLayoutInflater(parent)
        // Only MATURITY_BREAKUP_VIEW_TYPE (1) is handled, and
        // PresentationReportMaturityBreakupItemImpl reports that value through itemViewType.
        return when (viewType) {
            PresentationReportMaturityBreakupItem.MATURITY_BREAKUP_VIEW_TYPE -> {
                return PresentationReportMaturityBreakupViewHolder(
                    ItemPresentationReportMaturityBreakupBinding
                        .inflate(layoutInflater, parent, false)
                )
            }
            else -> {
                // Any other view type throws IllegalStateException, so a new item kind needs its
                // own branch here and a matching holder.
                error("Unknown viewType: $viewType")
            }
        }
    }

    /**
     * Being an inner class, each holder keeps a reference to its enclosing adapter instance.
     */
    inner class PresentationReportMaturityBreakupViewHolder(
        binding: ItemPresentationReportMaturityBreakupBinding
    ) :
        ViewBindingViewHolder<PresentationReportMaturityBreakupItem, ItemPresentationReportMaturityBreakupBinding>(
            binding
        ) {
        override fun bind(item: PresentationReportMaturityBreakupItem) {
            // This unchecked cast throws ClassCastException for any other implementation of the
            // interface; after it, item is smart-cast so maturityType, description and amount can
            // be read.
            item as PresentationReportMaturityBreakupItemImpl

            // Picks the separator's background tint from a color resource for each maturity type,
            // e.g. Bonus gives color_secondary; types without a branch reach the empty else, which
            // leaves the tint the view already had.
            when(item.maturityType) {
                MaturityType.Sa -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.color_primary)
                }
                MaturityType.Bonus -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.color_secondary)
                }
                MaturityType.FundValue -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.color_secondary_variant)
                }
                MaturityType.Ga -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.Red75)
                }
                MaturityType.Fab -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.color_error)
                }
                MaturityType.Annuity -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.Green75)
                }
                MaturityType.MaturitySa -> {
                    binding.viewSeperator.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context, R.color.Red)
                }
                else -> {}
            }
            binding.tvDescription.text = item.description
            // The amount is a Long turned into text by the format extension from the insuranceplan
            // module.
            binding.tvAmount.text = item.amount.format()
        }
    }
}
