/*
 * Tells the premium adapter's DiffUtil that two rows are the same plan when their ids match, and
 * unchanged only when the whole data class is equal. An edited row with the same id is therefore
 * rebound in place. Other implementations never match.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationReportPremiumDiffCallback :
  ViewBindingDiffUtilCallback<PresentationReportPremiumItem>() {
  override fun areItemsTheSame(
    oldItem: PresentationReportPremiumItem,
    newItem: PresentationReportPremiumItem
  ): Boolean {
    return if (oldItem is PresentationReportPremiumItemImpl
      && newItem is PresentationReportPremiumItemImpl
    ) {
      oldItem.id == newItem.id
    } else {
      false
    }
  }

  override fun areContentsTheSame(
    oldItem: PresentationReportPremiumItem,
    newItem: PresentationReportPremiumItem
  ): Boolean {
    return if (oldItem is PresentationReportPremiumItemImpl
      && newItem is PresentationReportPremiumItemImpl
    ) {
      oldItem == newItem
    } else {
      false
    }
  }
}
