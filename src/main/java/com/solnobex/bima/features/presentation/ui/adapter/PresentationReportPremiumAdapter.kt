/*
 * Shows one plan's premium summary per row. onCreateViewHolder inflates the single view type it
 * accepts, and bind fills the plan number, term, sa and doc fields from a
 * PresentationReportPremiumItemImpl. It then hands that item's premiums list to a nested adapter.
 * Diffing uses PresentationReportPremiumDiffCallback.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import android.view.ViewGroup
import com.solnobex.bima.core.ui.adapter.ViewBindingAdapter
import com.solnobex.bima.core.ui.adapter.ViewBindingViewHolder
import com.solnobex.bima.databinding.ItemPresentationReportOtherPremiumBinding
import com.solnobex.insuranceplan.extension.format
import com.solnobex.insuranceplan.extension.indianFormat

class PresentationReportPremiumAdapter :
  ViewBindingAdapter<PresentationReportPremiumItem, ItemPresentationReportOtherPremiumBinding>(
    PresentationReportPremiumDiffCallback
  ) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewBindingViewHolder<PresentationReportPremiumItem, ItemPresentationReportOtherPremiumBinding> {
    val inflater = parent.getLayoutInflater()
    // Any other view type throws IllegalStateException, so every item must report
    // PREMIUM_VIEW_TYPE.
    return when (viewType) {
      PresentationReportPremiumItem.PREMIUM_VIEW_TYPE ->
        ItemPresentationReportOtherPremiumBinding.inflate(inflater, parent, false).let {
          PresentationReportPremiumViewHolder(it)
        }
      else -> error("Unknown viewType: $viewType")
    }
  }

  inner class PresentationReportPremiumViewHolder(
    binding: ItemPresentationReportOtherPremiumBinding
  ) :
    ViewBindingViewHolder<PresentationReportPremiumItem, ItemPresentationReportOtherPremiumBinding>(
      binding
    ) {
    override fun bind(item: PresentationReportPremiumItem) {
      item as PresentationReportPremiumItemImpl
      binding.tvPlanNo.text = item.planNo
      // Joins term and ppt with a hyphen; for example, term 20 and ppt 15 give "20-15".
      binding.tvTerm.text = "${item.term}-${item.ppt}"
      binding.tvSa.text = item.sa.format()
      binding.tvDoc.text = item.doc.indianFormat()
      // A fresh nested adapter on every bind means a recycled row never shows premiums left over
      // from the plan it displayed before.
      val adapter = PresentationReportPremiumModeAdapter()
      binding.rvOtherPremiumModes.adapter = adapter
      adapter.submitList(item.premiums)
    }
  }
}
