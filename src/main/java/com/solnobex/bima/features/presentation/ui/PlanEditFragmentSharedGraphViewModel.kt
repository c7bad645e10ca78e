package com.solnobex.bima.features.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A lazy delegate implementation used to retrieve a shared ViewModel scoped to a navigation graph.
 *
 * This property delegate is intended to be used within a [Fragment] to get a [ViewModel] instance
 * that is shared across all fragments within a specific navigation graph.
 *
 * @param fragment The [Fragment] instance that is using this delegate.
 * @param navGraphId The ID of the navigation graph that defines the scope of the ViewModel.
 * @param qualifier An optional qualifier to distinguish between multiple instances of the same ViewModel type.
 * @param parameters A function that provides any dependencies to be injected into the ViewModel's constructor.
 */
class PlanEditFragmentSharedGraphViewModel(
    private val fragment: Fragment,
    private val navGraphId: Int,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Invokes the action to retrieve the shared ViewModel.
     *
     * This function gets a `backStackEntry` for the specified `navGraphId` and uses it as the
     * `viewModelStoreOwner` to get a scoped instance of the `PlanEditViewModel` from Koin.
     */
    override fun invoke(): ViewModel {
        // Scoping to the graph's back stack entry gives every fragment in that graph the same
        // instance; this throws if the graph is not on the back stack.
        val backStackEntry =
            fragment.findNavController().getViewModelStoreOwner(this.navGraphId)
        // The instance is stored in the entry's ViewModelStore, so qualifier and parameters only
        // take effect when it is first created.
        return fragment.getKoin().getViewModel(
            owner = backStackEntry,
            clazz = PlanEditViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
