/*
 * Marks reckoner list rows and declares a view type constant for them.
 */
package com.solnobex.bima.features.presentation.ui.adapter

import com.solnobex.bima.core.ui.adapter.ViewBindingAdapterItem

interface ReckonerItem : ViewBindingAdapterItem {
    companion object {
        const val RECKONER_VIEW_TYPE = 1
    }
}
