/*
 * Supplies a lazy Koin view model stored in a navigation graph's back-stack entry.
 */
package com.solnobex.bima.features.presentation.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// ViewModel scoped to the given navigation graph, shared by its destinations.
inline fun <reified VM : ViewModel> Fragment.sharedGraphViewModel(
    @IdRes navGraphId: Int,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
) = lazy {
    // Resolved lazily on first access, which must come after the fragment is attached to a NavHost
    // and while the graph is on the back stack.
    val navGraph = findNavController().getViewModelStoreOwner(navGraphId)
    // Every destination in the graph that asks for the same type and qualifier gets one instance,
    // which lives as long as the graph.
    getKoin().getViewModel(navGraph, VM::class, qualifier, parameters)
}
