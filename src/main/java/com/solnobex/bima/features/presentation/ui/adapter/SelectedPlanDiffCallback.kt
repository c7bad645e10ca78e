/*
 * Decides for the adapter's diffing which selected-plan rows are the same policy and whether a row
 * must be redrawn.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingDiffUtilCallback
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable

object SelectedPlanDiffCallback :
    ViewBindingDiffUtilCallback<SelectedPlanItem>() {

    /**
     * Rows match by policyDetail.id; an item that is not SelectedPlanItemImpl never counts as the
     * same row.
     */
    override fun areItemsTheSame(
        oldItem: SelectedPlanItem,
        newItem: SelectedPlanItem
    ): Boolean =
        oldItem is SelectedPlanItemImpl
                && newItem is SelectedPlanItemImpl
                && oldItem.policyDetail.id == newItem.policyDetail.id

    /**
     * Contents are compared through PolicyDetailParcelable.from, so only what that conversion
     * carries decides equality.
     */
    override fun areContentsTheSame(
        oldItem: SelectedPlanItem,
        newItem: SelectedPlanItem
    ): Boolean =
        oldItem is SelectedPlanItemImpl
                && newItem is SelectedPlanItemImpl
                && PolicyDetailParcelable.from(oldItem.policyDetail) == PolicyDetailParcelable.from(
            newItem.policyDetail
        )
}
