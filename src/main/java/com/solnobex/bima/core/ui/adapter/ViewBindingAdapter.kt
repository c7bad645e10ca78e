/*
 * Base RecyclerView adapter for ViewBinding rows. The DiffUtil callback drives ListAdapter's list
 * updates, each row is bound by passing its item to the holder's bind, and the row type is read
 * from the item itself. Subclasses only supply onCreateViewHolder, switching on that view type.
 */
package com.solnobex.bima.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

abstract class ViewBindingAdapter<T : ViewBindingAdapterItem, VB : ViewBinding>(diff: ViewBindingDiffUtilCallback<T>) :
    ListAdapter<T, ViewBindingViewHolder<T, VB>>(diff) {

    override fun onBindViewHolder(holder: ViewBindingViewHolder<T, VB>, position: Int) = holder.bind(getItem(position))

    /**
     * Returning the item's own itemViewType lets one adapter mix row layouts; the same number
     * arrives as viewType in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    /**
     * Both helpers would compile to getLayoutInflater(ViewGroup) on the JVM, so the extension is
     * renamed there.
     */
    @JvmName("layoutInflaterOf")
    fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
}
