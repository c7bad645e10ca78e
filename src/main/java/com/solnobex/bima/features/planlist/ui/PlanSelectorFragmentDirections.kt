/*
 * Builds the navigation action from the plan selector to plan info. The private constructor means
 * callers go through the companion factory, which wraps planId, 0 by default, in a NavDirections.
 */
package com.solnobex.bima.features.planlist.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solnobex.bima.R

class PlanSelectorFragmentDirections private constructor() {
  private data class ActionPlanSelectorToPlanInfo(
    val planId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_plan_selector_to_plan_info

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The id is stored under the key "planId" for the navigation target, so
      // actionPlanSelectorToPlanInfo(7) yields a Bundle with planId=7.
      result.putInt("planId", this.planId)
      return result
    }
  }

  companion object {
    fun actionPlanSelectorToPlanInfo(planId: Int = 0): NavDirections =
        ActionPlanSelectorToPlanInfo(planId)
  }
}
