/*
 * Shows one row per Mode. onCreateViewHolder inflates the mode row layout for view type 1 and
 * wraps it in a PlanModeViewHolder, and bind writes the mode's toString() into the name text. The
 * adapter is declared over plain ViewBinding, while its holder uses the concrete mode binding.
 * PlanModeDiffCallback decides row identity, and any other view type throws IllegalStateException.
 */
package com.solnobex.bima.features.planinfo.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPlanInfoModeBinding

class PlanModeAdapter : ViewBindingAdapter<PlanModeItem, ViewBinding>(PlanModeDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanModeItem, ViewBinding> {
        val layoutInflater = parent.getLayoutInflater()
        // The else branch throws, so itemBinding is typed as ItemPlanInfoModeBinding and can be
        // passed to PlanModeViewHolder.
        val itemBinding = when (viewType) {
            PlanModeItem.MODE_VIEW_TYPE ->
                ItemPlanInfoModeBinding.inflate(layoutInflater, parent, false)
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
        return when (viewType) {
            PlanModeItem.MODE_VIEW_TYPE -> PlanModeViewHolder(itemBinding)
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    inner class PlanModeViewHolder(binding: ItemPlanInfoModeBinding) :
        ViewBindingViewHolder<PlanModeItem, ItemPlanInfoModeBinding>(binding) {

        override fun bind(item: PlanModeItem) {
            // Any other PlanModeItem implementation makes this cast throw ClassCastException.
            item as PlanModeItemImpl
            binding.tvName.text = item.mode.toString()
        }
    }
}
