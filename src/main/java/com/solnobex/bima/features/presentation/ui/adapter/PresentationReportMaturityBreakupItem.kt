/*
 * Marks a row of the maturity breakup list and holds its only view type constant, 1.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PresentationReportMaturityBreakupItem : ViewBindingAdapterItem {
    companion object {
        const val MATURITY_BREAKUP_VIEW_TYPE = 1
    }
}
