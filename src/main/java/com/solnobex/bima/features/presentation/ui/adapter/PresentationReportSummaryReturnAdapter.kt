/*
 * Lists year-by-year return rows. Each row is a PresentationReportSummaryReturnItemImpl. The
 * adapter inflates one return-row binding per item for the single summary view type. The holder
 * writes the year text, the age with a suffix, and the formatted amount. Row identity and changes
 * are decided by PresentationReportSummaryReturnDiffCallback, which uses the year string.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPresentationReportReturnBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportSummaryReturnItem.Companion.SUMMARY_RETURN_VIEW_TYPE
import com.solnobex.insuranceplan.extension.format

class PresentationReportSummaryReturnAdapter :
    ViewBindingAdapter<PresentationReportSummaryReturnItem, ItemPresentationReportReturnBinding>(
        PresentationReportSummaryReturnDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingViewHolder<PresentationReportSummaryReturnItem, ItemPresentationReportReturnBinding> {
        val layoutInflater = getLayoutInflater(parent = parent)
        return when (viewType) {
            // Items must report SUMMARY_RETURN_VIEW_TYPE. Any other view type reaches the error
            // branch, which throws IllegalStateException.
            SUMMARY_RETURN_VIEW_TYPE -> {
                val binding = ItemPresentationReportReturnBinding.inflate(
                    layoutInflater, parent, false
                )
                PresentationReportSummaryReturnViewHolder(binding = binding)
            }

            else -> error("Unknown viewType: $viewType")
        }
    }

    inner class PresentationReportSummaryReturnViewHolder(
        binding: ItemPresentationReportReturnBinding
    ) : ViewBindingViewHolder<PresentationReportSummaryReturnItem, ItemPresentationReportReturnBinding>(
        binding
    ) {

        override fun bind(item: PresentationReportSummaryReturnItem) {
            // Binding an item that is not the Impl type throws ClassCastException at this cast.
            with(item as PresentationReportSummaryReturnItemImpl) {
                // The year is already a String and is shown unchanged.
                binding.tvYear.text = year
                // The age is shown with a suffix, so an age of 45 displays as "45 Yrs".
                binding.tvAge.text = "$age Yrs"
                // The amount is a Long, so it is formatted directly with no rounding step.
                binding.tvAmount.text = amount.format()
            }
        }

    }

}
