/*
 * Builds RecyclerView rows for plan riders: onCreateViewHolder inflates the rider row layout for
 * view type 1 and wraps it in a PlanInfoRiderViewHolder, whose bind fills that row from one
 * PlanInfoRiderItemImpl. The base adapter receives PlanInfoRiderDiffCallback, which matches rows
 * by short name and compares their full data. Any other view type throws IllegalStateException.
 */
package com.solnobex.bima.features.planinfo.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPlanInfoRiderBinding
import com.solnobex.insuranceplan.extension.format

class PlanInfoRiderAdapter :
    ViewBindingAdapter<PlanInfoRiderItem, ItemPlanInfoRiderBinding>(PlanInfoRiderDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanInfoRiderItem, ItemPlanInfoRiderBinding> {
        val layoutInflater = parent.getLayoutInflater()
        // The else branch throws, so itemBinding is typed as ItemPlanInfoRiderBinding, which the
        // holder's constructor needs.
        val itemBinding = when (viewType) {
            PlanInfoRiderItem.PLAN_INFO_RIDER_VIEW_TYPE -> {
                ItemPlanInfoRiderBinding.inflate(layoutInflater, parent, false)
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
        return when (viewType) {
            PlanInfoRiderItem.PLAN_INFO_RIDER_VIEW_TYPE -> PlanInfoRiderViewHolder(itemBinding)
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    inner class PlanInfoRiderViewHolder(binding: ItemPlanInfoRiderBinding) :
        ViewBindingViewHolder<PlanInfoRiderItem, ItemPlanInfoRiderBinding>(binding) {

        override fun bind(item: PlanInfoRiderItem) {
            // Any other PlanInfoRiderItem implementation reaching this holder makes the cast throw
            // ClassCastException.
            item as PlanInfoRiderItemImpl

            // imageUri is a resource name resolved against the app package
            val context = binding.root.context
            // With a null defType the name must carry its type, such as "drawable/name"; no match
            // gives id 0. A leading "@" (as in "@drawable/name") is dropped: not every host accepts it.
            val drawableId = context.resources.getIdentifier(
                item.imageUri.removePrefix("@"),
                null,
                context.packageName
            )
            binding.ivRider.setImageDrawable(ContextCompat.getDrawable(context, drawableId))

            with(binding) {
                // A name of "Alpha" with shortName "AL" shows as "Alpha (AL)".
                tvName.text = "${item.name} (${item.shortName})"
                // With minAge 18 and maxAge 60 the range reads "18 - 60".
                tvAge.text = "${item.minAge} - ${item.maxAge}"
                tvCoverCeasingAge.text = item.maturityAge.toString()
                tvSa.text = item.sa.format()

                // A multiple of 1, 0 or below leaves the caption as plain "SA", and only larger
                // multiples are shown after an "x".
                if (item.saMultipleOf > 1) {
                    tvSaCaption.text = "SA (x ${item.saMultipleOf.format()})"
                } else {
                    tvSaCaption.text = "SA"
                }

                tvNote.text = item.description
            }
        }
    }
}
