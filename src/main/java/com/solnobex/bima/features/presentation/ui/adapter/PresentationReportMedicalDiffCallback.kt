/*
 * Tells the medical adapter's DiffUtil whether rows match, using data class equality of
 * PresentationReportMedicalItemImpl for both identity and contents. A pair where either side is
 * another implementation never matches.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationReportMedicalDiffCallback :
  ViewBindingDiffUtilCallback<PresentationReportMedicalItem>() {
  override fun areItemsTheSame(
    oldItem: PresentationReportMedicalItem,
    newItem: PresentationReportMedicalItem
  ): Boolean {
    // Identity is the whole value, so a change in any field, not just memberId, makes the row
    // count as a different item.
    return if (oldItem is PresentationReportMedicalItemImpl
      && newItem is PresentationReportMedicalItemImpl
    ) {
      oldItem == newItem
    } else {
      false
    }
  }

  override fun areContentsTheSame(
    oldItem: PresentationReportMedicalItem,
    newItem: PresentationReportMedicalItem
  ): Boolean {
    return if (oldItem is PresentationReportMedicalItemImpl
      && newItem is PresentationReportMedicalItemImpl
    ) {
      oldItem == newItem
    } else {
      false
    }
  }
}
