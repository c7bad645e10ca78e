/*
 * Defines the contract for rider rows in a view-binding adapter and the shared view-type constant
 * that those rows report.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PlanEditRiderItem : ViewBindingAdapterItem {

	companion object {
		const val SELECTED_PLAN_VIEW_TYPE = 1
	}
}
