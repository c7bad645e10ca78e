/*
 * Marks rows for the FAB adapter and holds the only view type it accepts.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PlanInfoFabItem : ViewBindingAdapterItem {
    companion object {
        const val PLAN_INFO_FAB_VIEW_TYPE = 1
    }
}
