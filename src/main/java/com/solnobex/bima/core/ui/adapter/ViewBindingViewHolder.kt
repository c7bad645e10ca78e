/*
 * Base view holder that keeps its binding and takes the root view as its item view.
 */
package com.solnobex.bima.core.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder<out T : ViewBindingAdapterItem, out VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: @UnsafeVariance T)
}
