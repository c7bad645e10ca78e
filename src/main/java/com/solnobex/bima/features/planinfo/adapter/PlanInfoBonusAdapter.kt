/*
 * Shows one row per year of bonus figures in a RecyclerView list, with each year split into an
 * Apr-Dec period and a Jan-Mar period. onCreateViewHolder inflates the row layout for the one view
 * type it accepts. The view holder's bind then fills that row from a PlanInfoBonusItemImpl.
 * PlanInfoBonusDiffCallback decides which rows match and which need rebinding when a new list is
 * submitted.
 */
package com.solnobex.bima.features.planinfo.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPlanInfoBonusBinding
import com.solnobex.insuranceplan.extension.format

class PlanInfoBonusAdapter :
    ViewBindingAdapter<PlanInfoBonusItem, ItemPlanInfoBonusBinding>(
        PlanInfoBonusDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanInfoBonusItem, ItemPlanInfoBonusBinding> {
        val inflater = parent.getLayoutInflater()
        // Only PLAN_INFO_BONUS_VIEW_TYPE is handled, and any other value throws
        // IllegalStateException, so only bonus items may be submitted.
        return when(viewType) {
            PlanInfoBonusItem.PLAN_INFO_BONUS_VIEW_TYPE -> PlanInfoBonusViewHolder(
                ItemPlanInfoBonusBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    inner class PlanInfoBonusViewHolder(binding: ItemPlanInfoBonusBinding):
        ViewBindingViewHolder<PlanInfoBonusItem, ItemPlanInfoBonusBinding>(binding) {

        override fun bind(item: PlanInfoBonusItem) {
            (item as PlanInfoBonusItemImpl).let { _ ->
                binding.tvYear.text = item.year.toString()
                // A period is shown only when its cumulative plus period bonus is above zero. For
                // example, 0 and 0 take the else branch, which clears both amount and caption, so
                // a recycled row keeps no earlier text. Text is the cumulative value followed by
                // the period value in parentheses.
                if(item.cumulativeBonusAprDec + item.bonusAprDec > 0) {
                    binding.tvBonusAprDec.text = "${item.cumulativeBonusAprDec.format(compact = true)} (${item.bonusAprDec.format(compact = true)})"
                    binding.tvAprCaption.text = "Apr-Dec"
                } else {
                    binding.tvBonusAprDec.text = ""
                    binding.tvAprCaption.text = ""
                }
                // Same rule as the Apr-Dec period, applied independently, so a year can show
                // either period, both or neither.
                if(item.cumulativeBonusJanMar + item.bonusJanMar > 0) {
                    binding.tvBonusJanMar.text = "${item.cumulativeBonusJanMar.format(compact = true)} (${item.bonusJanMar.format(compact = true)})"
                    binding.tvJanCaption.text = "Jan-Mar"
                } else {
                    binding.tvBonusJanMar.text = ""
                    binding.tvJanCaption.text = ""
                }
            }
        }
    }
}
