/*
 * Marker type for premium-mode rows, declaring the single view type the adapter accepts.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PresentationReportPremiumModeItem : ViewBindingAdapterItem {

    companion object {
        const val PREMIUM_MODE_VIEW_TYPE = 1
    }

}
