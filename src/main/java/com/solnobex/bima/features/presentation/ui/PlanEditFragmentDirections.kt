/*
 * Builds the navigation actions that leave the plan edit screen: one goes to plan info with an Int
 * planId, and the other goes to rider editing with an optional rider parcelable. The outer class
 * and both action types are private, so callers reach them only through the companion factories.
 * Each action pairs an action id from R with a Bundle of its arguments.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solnobex.bima.R
import com.solnobex.bima.features.presentation.ui.model.PlanEditRiderParcelable
import java.io.Serializable

class PlanEditFragmentDirections private constructor() {
    private data class ActionPlanEditFragmentToPlanInfoFragment(
        val planId: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_planEditFragment_to_planInfoFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // planId is always written, so the destination receives 0 when the caller gives none.
            result.putInt("planId", this.planId)
            return result
        }
    }

    private data class ActionPlanEditFragmentToPlanEditRiderEditFragment(
        val planEditRiderParcelable: PlanEditRiderParcelable? = null
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_planEditFragment_to_planEditRiderEditFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // This uses the same Parcelable-before-Serializable choice as the plan edit args. A
            // null rider is still stored under its key.
            if (Parcelable::class.java.isAssignableFrom(PlanEditRiderParcelable::class.java)) {
                result.putParcelable("planEditRiderParcelable",
                        this.planEditRiderParcelable as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlanEditRiderParcelable::class.java)) {
                result.putSerializable("planEditRiderParcelable",
                        this.planEditRiderParcelable as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionPlanEditFragmentToPlanInfoFragment(planId: Int = 0): NavDirections =
                ActionPlanEditFragmentToPlanInfoFragment(planId)

        fun actionPlanEditFragmentToPlanEditRiderEditFragment(
            planEditRiderParcelable: PlanEditRiderParcelable? = null
        ): NavDirections = ActionPlanEditFragmentToPlanEditRiderEditFragment(planEditRiderParcelable)
    }
}
