/*
 * Marks rows for SelectedPlanAdapter and defines their single view type.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface SelectedPlanItem : ViewBindingAdapterItem {

    companion object {
        const val SELECTED_PLAN_VIEW_TYPE = 1
    }
}
