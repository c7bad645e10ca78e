/*
 * Saves the edited policy. Each invocation launches a coroutine in the fragment's lifecycle scope,
 * reads the view model's current state and validates its policy detail against the plan. A valid
 * detail is sent back as a PolicyDetailParcelable under PLAN_EDIT_FRAGMENT_RESULT and the screen
 * is popped. Otherwise the first validation error is shown in a long toast.
 */
package com.solnobex.bima.features.presentation.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable
import kotlinx.coroutines.launch

internal class SaveClickListener(private val fragment: PlanEditFragment) : Function0<Unit> {
    override fun invoke() {
        // With no state, the click does nothing.
        fragment.lifecycleScope.launch {
            // A state without a policy detail throws at the non-null assertion below.
            fragment.vm.stateLiveData.value?.let {
                // Perform validation before applying changes
                val validationResult = it.policyDetail!!.let { detail ->
                    detail.plan.validate(detail)
                }
                if (validationResult.isValid()) {
                    fragment.setFragmentResult(
                        PlanEditFragment.PLAN_EDIT_FRAGMENT,
                        bundleOf(
                        PlanEditFragment.PLAN_EDIT_FRAGMENT_RESULT to PolicyDetailParcelable.from(it.policyDetail)
                    )
                    )
                    // The result is set before popping, so it is already stored when the previous
                    // screen resumes.
                    fragment.findNavController().popBackStack()
                } else {
                    // Show error message to user
                    val errorMessage = validationResult.errors.firstOrNull()
                    android.widget.Toast.makeText(
                        fragment.context,
                        errorMessage,
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
