/*
 * Holds one rider with its amount, error text and selection flag as a single adapter row, and
 * always reports the SELECTED_PLAN_VIEW_TYPE view type.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.insuranceplan.core.plan.Rider

data class PlanEditRiderItemImpl(
	val rider: Rider,
	val amount: Long,
	val error: String,
	val selected: Boolean
) : PlanEditRiderItem {

	override val itemViewType: Int
		get() = PlanEditRiderItem.SELECTED_PLAN_VIEW_TYPE

}
