/*
 * Displays the commission rows of a presentation report in a list. onCreateViewHolder inflates one
 * row layout for the single commission view type and rejects any other type. The inner holder then
 * writes the item's plan number, term and ppt, amounts for each period with rate captions, the
 * bonus and the total into that row. PresentationReportCommissionDiffCallback decides which rows
 * changed.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPresentationReportCommissionBinding
import com.solnobex.insuranceplan.extension.format

class PresentationReportCommissionAdapter :
    ViewBindingAdapter<PresentationReportCommissionItem, ViewBinding>(
        PresentationReportCommissionDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PresentationReportCommissionItem, ViewBinding> {
        val inflater = parent.getLayoutInflater()
        // The when yields a holder typed with its concrete binding, and it is cast up to the
        // ViewBinding form that this override must return.
        return when (viewType) {
            // COMMISSION_VIEW_TYPE is the only type handled, so any other itemViewType makes row
            // creation throw IllegalStateException.
            PresentationReportCommissionItem.COMMISSION_VIEW_TYPE -> {
                // The parent is passed so the row's layout params resolve against it, but the row
                // is not attached here.
                val binding = ItemPresentationReportCommissionBinding.inflate(inflater, parent, false)
                PresentationReportCommissionHolder(binding)
            }

            else -> throw IllegalStateException("Unknown viewType: $viewType")
        } as ViewBindingViewHolder<PresentationReportCommissionItem, ViewBinding>
    }

    inner class PresentationReportCommissionHolder(binding: ItemPresentationReportCommissionBinding) :
        ViewBindingViewHolder<PresentationReportCommissionItem, ItemPresentationReportCommissionBinding>(
            binding
        ) {

        override fun bind(item: PresentationReportCommissionItem) {
            // The cast throws ClassCastException for any other implementation of the interface, so
            // only PresentationReportCommissionItemImpl rows can be bound.
            with(item as PresentationReportCommissionItemImpl) {
                binding.tvPlanNo.text = planNo
                // Term and ppt are shown as a pair: a term of 20 and a ppt of 15 give "20 - 15".
                binding.tvTerm.text = "$term - $ppt"
                binding.tvFirst.text = firstYearAmount.format()
                // Rates are stored as fractions; shown as percentages
                binding.tvFirstCaption.text =
                    "1st Yr (${(firstYearRate * 100).format(showDecimal = true)}%)"
                // Each caption multiplies its rate by 100 before formatting it, so a
                // secondYearRate of 0.05 is formatted as 5.0.
                binding.tvSecond.text = secondYearAmount.format()
                binding.tvSecondCaption.text =
                    "2-3 Yr (${(secondYearRate * 100).format(showDecimal = true)}%)"
                binding.tvSubsequent.text = subsequentYearAmount.format()
                binding.tvSubsequentCaption.text =
                    "Subs Yr (${(subsequentYearRate * 100).format(showDecimal = true)}%)"
                binding.tvBonus.text = bonusAmount.format()
                binding.tvBonusCaption.text =
                    "Bonus (${(bonusRate * 100).format(showDecimal = true)}%)"
                // The total is shown as stored, not added up from the amounts above.
                binding.tvTotal.text = totalCommissionAmount.format()
            }
        }
    }
}
