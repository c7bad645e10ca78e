/*
 * Shows cash-flow rows in a list using one of two layouts: a short row, or a detailed row that
 * adds accident cover, loan and the full date. onCreateViewHolder picks the layout from the view
 * type constants in CashflowItem. Each holder's bind casts the item to CashflowItemImpl and fills
 * its text views with formatted values. Both holders colour the returns figure by its sign and
 * pass row taps to the adapter-wide onClickListener, while CashFlowItemDiffCallback decides which
 * rows changed when a new list arrives.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.ItemPresentationReportCashFlowBinding
import com.solnobex.bima.databinding.ItemPresentationReportCashFlowShortBinding
import com.solnobex.insuranceplan.extension.format

class CashFlowAdapter : ViewBindingAdapter<CashflowItem, ViewBinding>(CashFlowItemDiffCallback) {

    /**
     * Defaults to a no-op, so taps before a caller assigns a listener do nothing; holders read
     * this property at tap time, so reassigning it also affects rows already bound.
     */
    var onClickListener: (CashflowItem) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<CashflowItem, ViewBinding> =
        getLayoutInflater(parent).run {
            // Any view type other than the two CashflowItem constants throws, so each item must
            // report one of them.
            when (viewType) {
                CashflowItem.CASH_FLOW_VIEW_TYPE_SHORT -> {
                    val binding = ItemPresentationReportCashFlowShortBinding.inflate(
                        this,
                        parent,
                        false
                    )
                    CashFlowViewHolderShort(binding)
                }
                CashflowItem.CASH_FLOW_VIEW_TYPE_DETAILED -> {
                    val binding =
                        ItemPresentationReportCashFlowBinding.inflate(this, parent, false)
                    CashFlowViewHolderDetailed(binding)
                }
                else -> throw IllegalStateException("Unknown viewType: $viewType")
            }
        }

    inner class CashFlowViewHolderShort(binding: ItemPresentationReportCashFlowShortBinding) :
        ViewBindingViewHolder<CashflowItem, ItemPresentationReportCashFlowShortBinding>(
            binding
        ) {
        /**
         * Captured once at creation, before any recolouring, so a reused holder showing a zero or
         * negative return can go back to the layout's colours after an earlier positive return set
         * BlueDark.
         */
        private val defaultReturnsColors = binding.tvReturns.textColors

        override fun bind(item: CashflowItem) {
            // The cast throws for any CashflowItem that is not a CashflowItemImpl.
            with(item as CashflowItemImpl) {
                binding.tvAge.text = age.toString()
                binding.tvNaturalRiskCover.text = naturalRiskCover.format()
                binding.tvReturns.text = returns.format()
                // The short row shows only the year of the date, unlike the detailed row's full
                // date.
                binding.tvDate.text = date.year.toString()
                binding.tvPremium.text = normalPremium.format()
                binding.tvSurrender.text = surrenderAmount.format()

                // Only positive returns get the dark blue colour; zero or negative returns get
                // the layout's original text colour.
                if (returns > 0) {
                    binding.tvReturns.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.BlueDark
                        )
                    )
                } else {
                    binding.tvReturns.setTextColor(defaultReturnsColors)
                }
                // Set again on each bind so a tap reports the item now shown, not one bound
                // earlier to this reused view.
                binding.root.setOnDebouncedClickListener { onClickListener(item) }
            }
        }
    }

    inner class CashFlowViewHolderDetailed(binding: ItemPresentationReportCashFlowBinding) :
        ViewBindingViewHolder<CashflowItem, ItemPresentationReportCashFlowBinding>(binding) {
        private val defaultReturnsColors = binding.tvReturns.textColors

        override fun bind(item: CashflowItem) {
            with(item as CashflowItemImpl) {
                binding.tvAge.text = age.toString()
                binding.tvNaturalRiskCover.text = naturalRiskCover.format()
                binding.tvAccidentRiskCover.text = accidentRiskCover.format()
                binding.tvReturns.text = returns.format()
                binding.tvDate.text = date.indianFormat()
                binding.tvPremium.text = normalPremium.format()
                binding.tvLoan.text = loanAmount.format()
                binding.tvSurrender.text = surrenderAmount.format()

                if (returns > 0) {
                    binding.tvReturns.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.BlueDark
                        )
                    )
                } else {
                    binding.tvReturns.setTextColor(defaultReturnsColors)
                }
                binding.root.setOnDebouncedClickListener { onClickListener(item) }
            }
        }
    }
}
