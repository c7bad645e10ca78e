/*
 * Shows a list of ReckonerItem rows, each with a term, ppt, maturity amount and four premium cells
 * (Yly, Hly, Qly, Mly), and passes taps on those cells to the host. onCreateViewHolder inflates
 * one row layout per holder. bind then casts the item to ReckonerItemImpl, writes the formatted
 * figures and styles each cell by its own selection count. The holder is an inner class, so its
 * click lambdas read the adapter's listener properties when a tap happens, not when the row is
 * bound. Row diffing is delegated to ReckonerItemDiffCallback.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.ItemPresentationReckonerBinding
import com.solnobex.insuranceplan.extension.format

class PresentationReckonerAdapter :
    ViewBindingAdapter<ReckonerItem, ItemPresentationReckonerBinding>(
        ReckonerItemDiffCallback
    ) {

    /**
     * Each listener property defaults to a no-op, so taps before the host assigns a lambda do
     * nothing. Assigning a new lambda affects rows that are already bound, because the holder
     * reads the property at tap time.
     */
    var onClickListener: (ReckonerItem) -> Unit = { _ -> }
    var onYlyClickListener: (ReckonerItem) -> Unit = { _ -> }
    var onHlyClickListener: (ReckonerItem) -> Unit = { _ -> }
    var onQlyClickListener: (ReckonerItem) -> Unit = { _ -> }
    var onMlyClickListener: (ReckonerItem) -> Unit = { _ -> }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<ReckonerItem, ItemPresentationReckonerBinding> {
        val inflater = parent.getLayoutInflater()
        // Only viewType 1 builds a holder. Any other value fails fast with IllegalStateException
        // instead of returning a holder with the wrong binding.
        return when (viewType) {
            1 -> ReckonerViewHolder(
                ItemPresentationReckonerBinding.inflate(inflater, parent, false),
            )


            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    /**
     * Declared inner so the click lambdas in bind can reach the adapter's current listener
     * properties.
     */
    inner class ReckonerViewHolder(
        binding: ItemPresentationReckonerBinding,
    ) : ViewBindingViewHolder<ReckonerItem, ItemPresentationReckonerBinding>(binding) {
        override fun bind(item: ReckonerItem) = with(binding) {
            // The smart cast makes policyDetail, the premium fields and the selection counts
            // available for the rest of the block. An item of any other ReckonerItem type throws
            // ClassCastException here.
            item as ReckonerItemImpl
            tvTerm.text = item.policyDetail.term.toString()
            tvPpt.text = item.policyDetail.ppt.toString()
            tvMaturityAmount.text = item.maturityAmount.format(false, false)
            // Both branches write the same Yly premium. Only the mode label differs, for example
            // ppt 1 shows "One" and ppt 10 shows "Y".
            if (item.policyDetail.ppt == 1) {
                tvPremiumYly.text = item.ylyWithServiceTax.format(false, false).toString()
                tvModeYly.text = "One"

            } else {
                tvPremiumYly.text = item.ylyWithServiceTax.format(false, false).toString()
                tvModeYly.text = "Y"
            }
            tvPremiumHly.text = item.hlyWithServiceTax.format(false, false).toString()
            tvPremiumQly.text = item.qlyWithServiceTax.format(false, false).toString()
            // The monthly column shows the plan's own monthly figure, ECS or plain.
            tvPremiumMly.text = item.mlyEcsWithServiceTax.format(false, false).toString()

            // Each of the four cells is styled on its own. A count above zero gives the round_bg
            // background and color_on_primary text, while zero or a negative count gives
            // round_border and Gray text. Both branches always set the background and text colour,
            // because a recycled holder would otherwise keep the previous row's highlight.
            if (item.ylyNoOfSelection > 0) {
                viewYly.setBackgroundResource(R.drawable.round_bg)
                tvPremiumYly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .color_on_primary
                        )
                    )
                )
            } else {
                viewYly.setBackgroundResource(R.drawable.round_border)
                tvPremiumYly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .Gray
                        )
                    )
                )
            }
            if (item.hlyNoOfSelection > 0) {
                viewHly.setBackgroundResource(R.drawable.round_bg)
                tvPremiumHly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .color_on_primary
                        )
                    )
                )
            } else {
                viewHly.setBackgroundResource(R.drawable.round_border)
                tvPremiumHly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .Gray
                        )
                    )
                )
            }
            if (item.qlyNoOfSelection > 0) {
                viewQly.setBackgroundResource(R.drawable.round_bg)
                tvPremiumQly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .color_on_primary
                        )
                    )
                )
            } else {
                viewQly.setBackgroundResource(R.drawable.round_border)
                tvPremiumQly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .Gray
                        )
                    )
                )
            }
            if (item.mlyNoOfSelection > 0) {
                viewMly.setBackgroundResource(R.drawable.round_bg)
                tvPremiumMly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .color_on_primary
                        )
                    )
                )
            } else {
                viewMly.setBackgroundResource(R.drawable.round_border)
                tvPremiumMly.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context, R.color
                                .Gray
                        )
                    )
                )
            }
            // Listeners are reattached on every bind so that each one captures the item now shown.
            // A recycled holder therefore reports its new row, not the one it showed before. Only
            // the four premium text views get listeners, and onClickListener is not wired to any
            // view here.
            tvPremiumYly.setOnDebouncedClickListener {
                onYlyClickListener(item)
            }
            tvPremiumHly.setOnDebouncedClickListener {
                onHlyClickListener(item)
            }
            tvPremiumQly.setOnDebouncedClickListener {
                onQlyClickListener(item)
            }
            tvPremiumMly.setOnDebouncedClickListener {
                onMlyClickListener(item)
            }
        }
    }
}
