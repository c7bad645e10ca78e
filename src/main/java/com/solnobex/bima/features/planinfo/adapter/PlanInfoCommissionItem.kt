/*
 * Marks items for the commission list and declares the view type value that
 * PlanInfoCommissionAdapter checks in onCreateViewHolder.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PlanInfoCommissionItem : ViewBindingAdapterItem {
    companion object {
        const val PLAN_INFO_COMMISSION_VIEW_TYPE = 1
    }
}
