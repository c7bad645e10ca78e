/*
 * Marks mode list items, and PlanModeAdapter only builds rows for view type 1.
 */
package com.solnobex.bima.features.planinfo.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PlanModeItem : ViewBindingAdapterItem {
    companion object {
        const val MODE_VIEW_TYPE = 1
    }
}
