/*
 * Marks items for the bonus list and declares the view type value that PlanInfoBonusAdapter
 * accepts.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PlanInfoBonusItem : ViewBindingAdapterItem {
    companion object {
        const val PLAN_INFO_BONUS_VIEW_TYPE = 1
    }
}
