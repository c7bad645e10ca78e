/*
 * Marks an adapter row and gives the view type ViewBindingAdapter reports for it.
 */
package com.solnobex.bima.core.ui.adapter

interface ViewBindingAdapterItem {
    val itemViewType: Int
}
