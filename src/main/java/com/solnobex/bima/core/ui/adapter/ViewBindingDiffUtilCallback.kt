/*
 * Diff callback bound to ViewBindingAdapterItem, so ViewBindingAdapter only accepts matching item
 * types.
 */
package com.solnobex.bima.core.ui.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class ViewBindingDiffUtilCallback<T : ViewBindingAdapterItem> : DiffUtil.ItemCallback<T>()
