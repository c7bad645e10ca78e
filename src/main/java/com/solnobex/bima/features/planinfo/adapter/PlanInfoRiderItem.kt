/*
 * Marks rider list items, and PlanInfoRiderAdapter only inflates view type 1.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PlanInfoRiderItem : ViewBindingAdapterItem {
    companion object {
        const val PLAN_INFO_RIDER_VIEW_TYPE = 1
    }
}
