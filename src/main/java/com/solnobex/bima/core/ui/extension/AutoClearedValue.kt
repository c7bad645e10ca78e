/*
 * Backs a fragment property whose value lives only while the current view does. setValue stores
 * the value and registers an observer on the view lifecycle that wipes it on destroy. getValue
 * refuses to read while nothing is stored, so assign it once the view exists and read it only
 * until the view is destroyed.
 */
package com.solnobex.bima.core.ui.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property that is cleared when the fragment's view is destroyed. */
class AutoClearedValue<T> : ReadWriteProperty<Fragment, T> {
    /**
     * Nullable storage, so T itself may be non-null.
     */
    private var value: T? = null
    /**
     * Tracked apart from value, so a T that is legitimately null still counts as set.
     */
    private var set = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws IllegalStateException if read before the first set or after the view's destroy.
        check(set) { "${property.name} is read outside the fragment's view lifecycle" }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        set = true
        // viewLifecycleOwner needs the fragment's view to exist. Each set registers another
        // observer on that view's lifecycle, and a new view after recreation starts unset.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Drops the reference to the view-bound value so it is not kept past the view.
                this@AutoClearedValue.value = null
                set = false
            }
        })
    }
}
