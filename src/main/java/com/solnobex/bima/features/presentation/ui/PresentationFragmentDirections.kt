/*
 * Builds the NavDirections values for the navigation actions that leave the presentation screen.
 * Callers only use the companion factory functions. The two actions that carry an argument are
 * private data classes, and each packs its value into a Bundle under a fixed key. The two actions
 * without arguments use ActionOnlyNavDirections, which holds just the action id and an empty
 * argument bundle.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnobex.bima.R
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable

/**
 * The constructor is private, so the class is never instantiated and works only as a namespace for
 * its companion.
 */
class PresentationFragmentDirections private constructor() {
  private data class ActionPresentationToPresentationReport(
    val policyDetailParcelables: Array<PolicyDetailParcelable>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_presentation_to_presentationReport

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null array is stored as a null value under the key rather than leaving the key absent.
        result.putParcelableArray("policyDetailParcelables", this.policyDetailParcelables as
            Array<android.os.Parcelable?>?)
        return result
      }
  }

  private data class ActionPresentationToPlanInfo(
    val planId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_presentation_to_plan_info

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // When the caller omits planId, the destination receives 0.
        result.putInt("planId", this.planId)
        return result
      }
  }

  companion object {
    fun actionPresentationToPlanSelector(): NavDirections =
        ActionOnlyNavDirections(R.id.action_presentation_to_plan_selector)

    fun actionPresentationToPresentationReport(
      policyDetailParcelables: Array<PolicyDetailParcelable>? = null
    ): NavDirections = ActionPresentationToPresentationReport(policyDetailParcelables)

    fun actionPresentationToPlanInfo(planId: Int = 0): NavDirections =
        ActionPresentationToPlanInfo(planId)

    fun actionPresentationToSelectedPlanList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_presentation_to_selected_plan_list)
  }
}
