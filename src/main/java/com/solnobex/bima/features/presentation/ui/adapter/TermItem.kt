/*
 * Marks term rows for TermAdapter, whose only view type is 1.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface TermItem : ViewBindingAdapterItem {
    companion object {
        const val RECKONER_VIEW_TYPE = 1
    }
}
