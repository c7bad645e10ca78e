/*
 * Shows a list of riders using ItemPlanEditRiderBinding rows. The view holder casts each item to
 * PlanEditRiderItemImpl and fills in the rider's name and formatted amount. The rider icon's
 * background and tint depend on whether the rider is selected. The icon itself is looked up by
 * resource name from the rider's imageUri. Taps on a row and on its edit icon go to two callbacks
 * that the host can replace. PlanEditRiderDiffCallback decides which rows change when a new list
 * is submitted.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.ItemPlanEditRiderBinding
import com.solnobex.insuranceplan.extension.format

class PlanEditRiderAdapter :
    ViewBindingAdapter<PlanEditRiderItem, ViewBinding>(PlanEditRiderDiffCallback) {

    /**
     * The host sets these callbacks. Both default to no-ops, so a click before they are assigned
     * does nothing.
     */
    var onClickListener: (PlanEditRiderItemImpl) -> Unit = {}
    var onEditButtonClickListender: (PlanEditRiderItemImpl) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanEditRiderItem, ViewBinding> =
        when (viewType) {
            // Only view type 1 has a layout. Any other value throws, so every item in the list
            // must report 1.
            1 -> PlanEditViewHolder(
                ItemPlanEditRiderBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }

    inner class PlanEditViewHolder(binding: ItemPlanEditRiderBinding) :
        ViewBindingViewHolder<PlanEditRiderItem, ItemPlanEditRiderBinding>(binding) {
        override fun bind(item: PlanEditRiderItem) {
            // Any item that is not PlanEditRiderItemImpl throws ClassCastException here.
            val planEditItem = item as PlanEditRiderItemImpl
            binding.tvRiderName.text = planEditItem.rider.name
            binding.tvRiderAmount.text = planEditItem.amount.format()
            // Both listeners are set again on each bind, so a reused holder always reports its
            // current item. A row tap is debounced but an edit tap is not.
            binding.clRoot.setOnDebouncedClickListener { onClickListener(item) }
            binding.ivEdit.setOnClickListener { onEditButtonClickListender(item) }
            // A selected rider gets a round background and a white tint. The edit icon shows only
            // if the rider also allows modification.
            if (planEditItem.selected) {
                binding.ivRider.setBackgroundResource(R.drawable.round_bg)
                binding.ivRider.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorWhite
                        )
                    )

                if (planEditItem.rider.allowModification) binding.ivEdit.makeVisible()
                else binding.ivEdit.makeGone()

            } else {
                // An unselected rider gets a bordered background and a light gray tint, and its
                // edit icon is always hidden.
                binding.ivRider.setBackgroundResource(R.drawable.round_border_color)
                binding.ivRider.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.GrayLight
                        )
                    )
                binding.ivEdit.makeGone()
            }

            // The leading "@" is removed, so a value such as "@drawable/name" becomes
            // "drawable/name". That is resolved in the app's package, and getIdentifier returns 0
            // when no resource matches.
            val resourceId = binding.clRoot.context.resources.getIdentifier(
                planEditItem.rider.imageUri.removePrefix("@"),
                null,
                binding.clRoot.context.packageName
            )

            binding.ivRider.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.clRoot.context,
                    resourceId
                )
            )
        }
    }
}
