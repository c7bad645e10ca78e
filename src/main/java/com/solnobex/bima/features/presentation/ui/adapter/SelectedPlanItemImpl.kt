/*
 * Wraps one PolicyDetail as a selected-plan row with the fixed view type.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.policydetail.PolicyDetail

class SelectedPlanItemImpl(val policyDetail: PolicyDetail) : SelectedPlanItem {

    override val itemViewType: Int = SelectedPlanItem.SELECTED_PLAN_VIEW_TYPE
}
