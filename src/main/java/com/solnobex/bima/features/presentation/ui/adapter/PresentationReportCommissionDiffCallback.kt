/*
 * Tells the list diff whether two commission rows are the same row and whether their content
 * changed. Both checks return false unless both items are PresentationReportCommissionItemImpl.
 * Identity compares id only, while content uses data-class equality over every constructor field.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback

object PresentationReportCommissionDiffCallback :
    ViewBindingDiffUtilCallback<PresentationReportCommissionItem>() {

    override fun areItemsTheSame(
        oldItem: PresentationReportCommissionItem,
        newItem: PresentationReportCommissionItem
    ): Boolean {
        return (oldItem is PresentationReportCommissionItemImpl &&
                newItem is PresentationReportCommissionItemImpl) &&
                oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: PresentationReportCommissionItem,
        newItem: PresentationReportCommissionItem
    ): Boolean {
        return (oldItem is PresentationReportCommissionItemImpl &&
                newItem is PresentationReportCommissionItemImpl) &&
                oldItem == newItem
    }
}
