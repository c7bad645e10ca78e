/*
 * Turns a list of FAB rows into views, one row per year with four rate cells. Rows go through
 * ViewBindingAdapter, which asks onCreateViewHolder for a holder by view type and then calls bind.
 * PlanInfoFabDiffCallback decides which rows changed when a new list arrives.
 */
package com.solnobex.bima.features.planinfo.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPlanInfoFabBinding
import com.solnobex.insuranceplan.extension.format

class PlanInfoFabAdapter : ViewBindingAdapter<PlanInfoFabItem, ItemPlanInfoFabBinding>(PlanInfoFabDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanInfoFabItem, ItemPlanInfoFabBinding> {
        val layoutInflater = getLayoutInflater(parent)
        return when (viewType) {
            // Only PLAN_INFO_FAB_VIEW_TYPE is accepted; any other view type throws right away.
            PlanInfoFabItem.PLAN_INFO_FAB_VIEW_TYPE -> PlanInfoFabViewHolder(
                ItemPlanInfoFabBinding.inflate(layoutInflater, parent, false)
            )

            else -> error("Unknown viewType: $viewType")
        }
    }

    inner class PlanInfoFabViewHolder(binding: ItemPlanInfoFabBinding) :
        ViewBindingViewHolder<PlanInfoFabItem, ItemPlanInfoFabBinding>(binding) {
        override fun bind(item: PlanInfoFabItem) {
            // The cast throws ClassCastException if a row implements PlanInfoFabItem but is not
            // PlanInfoFabItemImpl.
            item as PlanInfoFabItemImpl
            binding.tvYearPaid.text = item.year.toString()
            // A rate of zero or below leaves its cell blank rather than showing 0. For example,
            // rate25000 = 0.0 gives an empty cell, while 4.5 is passed to format.
            binding.tvGroup1.text =
                if (item.rate25000 > 0) item.rate25000.format(singleDig = true) else ""
            binding.tvGroup2.text =
                if (item.rate50000 > 0) item.rate50000.format(singleDig = true) else ""
            binding.tvGroup3.text =
                if (item.rate199999 > 0) item.rate199999.format(singleDig = true) else ""
            binding.tvGroup4.text =
                if (item.rate200000 > 0) item.rate200000.format(singleDig = true) else ""
        }
    }
}
