/*
 * Shows main-page benefit cards, each with an image, a caption and a description. The adapter
 * passes the parent's context to each holder, and bind uses it to find a drawable whose name comes
 * from the item. PlanInfoMainPageDiffCallback matches cards by caption when the list changes.
 */
package com.solnobex.bima.features.planinfo.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPlanInfoMainPageBinding

class PlanInfoMainPageAdapter : ViewBindingAdapter<PlanInfoMainPageItem, ItemPlanInfoMainPageBinding>(
    PlanInfoMainPageDiffCallback
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PlanInfoMainPageItem, ItemPlanInfoMainPageBinding> {
        val layoutInflater = getLayoutInflater(parent)
        return when (viewType) {
            // The parent's context is passed on so the holder can look up resources in this app's
            // package.
            PlanInfoMainPageItem.PLAN_INFO_MAIN_PAGE_VIEW_TYPE -> PlanInfoMainPageViewHolder(
                ItemPlanInfoMainPageBinding.inflate(layoutInflater, parent, false),
                parent.context
            )

            else -> error("Unknown viewType: $viewType")
        }
    }

    /**
     * The stored context is used only to look up and load the benefit image.
     */
    inner class PlanInfoMainPageViewHolder(binding: ItemPlanInfoMainPageBinding, private val context: Context) :
        ViewBindingViewHolder<PlanInfoMainPageItem, ItemPlanInfoMainPageBinding>(binding) {
        override fun bind(item: PlanInfoMainPageItem) {
            item as PlanInfoMainPageItemImpl
            // An unmatched name gives id 0, and loading it throws. The catch clears the
            // image, and caption and description are still set.
            try {
                // Since the type argument is null, the type comes from the prefix. For example,
                // imageUri "ic_car" becomes "drawable/ic_car" and is looked up in this app's
                // package.
                val id: Int =
                    context.resources.getIdentifier(
                        "drawable/" + item.imageUri,
                        null,
                        context.packageName
                    )
                binding.ivBenefit.setImageDrawable(ContextCompat.getDrawable(context, id))
            } catch (e: Exception) {
                binding.ivBenefit.setImageDrawable(null)
            }
            // These two assignments sit outside the try, so they run whether or not the image
            // loads.
            binding.tvMaturityBenefit.text = item.caption
            binding.tvDescription.text = item.description
        }
    }
}
