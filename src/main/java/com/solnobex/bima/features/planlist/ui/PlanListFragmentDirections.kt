/*
 * Builds the NavDirections for the plan list's two outgoing actions. Each carries the plan id
 * under the "planId" key. The companion factories return the private data classes. getActionId
 * picks the navigation action, and getArguments puts the id into a new Bundle on each call.
 */
package com.solnobex.bima.features.planlist.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solnobex.bima.R

class PlanListFragmentDirections private constructor() {
  private data class ActionPlanListToPresentation(
    val planId: Int = 0
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination must read its argument under this same "planId" key.
      result.putInt("planId", this.planId)
      return result
    }

    override fun getActionId(): Int = R.id.action_plan_list_to_presentation
  }

  private data class ActionPlanListToPlanInfo(
    val planId: Int = 0
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("planId", this.planId)
      return result
    }

    override fun getActionId(): Int = R.id.action_plan_list_to_plan_info
  }

  companion object {
    public fun actionPlanListToPresentation(planId: Int = 0): NavDirections =
        ActionPlanListToPresentation(planId)

    public fun actionPlanListToPlanInfo(planId: Int = 0): NavDirections =
        ActionPlanListToPlanInfo(planId)
  }
}
