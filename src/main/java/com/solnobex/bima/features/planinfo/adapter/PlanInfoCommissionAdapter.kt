/*
 * Renders commission rate rows in a RecyclerView list, one row per PlanInfoCommissionItemImpl.
 * PlanInfoCommissionDiffCallback handles updates to the list. onCreateViewHolder accepts only the
 * commission view type and inflates the row layout. bind writes the minPpt to maxPpt range, the
 * basedOn text and each rate as a percentage.
 */
package com.solnobex.bima.features.planinfo.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPlanInfoCommissionBinding
import com.solnobex.insuranceplan.extension.format

class PlanInfoCommissionAdapter :
    ViewBindingAdapter<PlanInfoCommissionItem, ItemPlanInfoCommissionBinding>(
        PlanInfoCommissionDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanInfoCommissionItem, ItemPlanInfoCommissionBinding> {
        val inflater = parent.getLayoutInflater()
        // Any view type other than PLAN_INFO_COMMISSION_VIEW_TYPE throws IllegalStateException.
        return when(viewType) {
            PlanInfoCommissionItem.PLAN_INFO_COMMISSION_VIEW_TYPE -> PlanInfoCommissionViewHolder(
                ItemPlanInfoCommissionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    inner class PlanInfoCommissionViewHolder(binding: ItemPlanInfoCommissionBinding):
        ViewBindingViewHolder<PlanInfoCommissionItem, ItemPlanInfoCommissionBinding>(binding) {

        override fun bind(item: PlanInfoCommissionItem) {
            (item as PlanInfoCommissionItemImpl).let { _ ->
                binding.tvPpt.text = "${item.minPpt} - ${item.maxPpt}"
                binding.tvBasedOn.text = item.basedOn
                // Rates are stored as fractions and multiplied by 100 for display, so 0.25 shows
                // as 25 followed by " %". Only the first-year rate calls format() without compact
                // = true.
                binding.tvFirstYear.text = "${(item.firstYearRate * 100).format()} %"
                binding.tvSecondYear.text = "${(item.secondThirdYearRate * 100).format(compact = true)} %"
                binding.tvSubsequentYear.text = "${(item.subsequentYearRate * 100).format(compact = true)} %"
                binding.tvLastYear.text = "${(item.lastYearRate * 100).format(compact = true)} %"
                binding.tvBonus.text = "${(item.bonusRate * 100).format(compact = true)} %"
            }
        }
    }
}
