/*
 * Marker type for summary return rows, holding the one view type its adapter accepts.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface PresentationReportSummaryReturnItem : ViewBindingAdapterItem {

    companion object {
        const val SUMMARY_RETURN_VIEW_TYPE = 1
    }

}
