/*
 * Marks rows the cash-flow adapter can show and holds the two view type ids that its
 * onCreateViewHolder matches.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface CashflowItem : ViewBindingAdapterItem {
    companion object {
        const val CASH_FLOW_VIEW_TYPE_SHORT = 1
        const val CASH_FLOW_VIEW_TYPE_DETAILED = 2
    }
}
