/*
 * Common type for commission rows, and it holds the only view type the adapter accepts.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PresentationReportCommissionItem : ViewBindingAdapterItem {

    companion object {
        const val COMMISSION_VIEW_TYPE = 1
    }
}
