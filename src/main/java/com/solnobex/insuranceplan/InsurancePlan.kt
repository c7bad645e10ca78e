/*
 * Keeps one Application set by init and passes it, with a plan id, to PlanFactory; call init
 * before createInstance.
 */
package com.solnobex.insuranceplan

import android.app.Application

import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.services.plan.PlanFactory

class InsurancePlan {

    companion object {
        private lateinit var context: Application

        fun init(context: Application) {
            this.context = context
        }

        fun createInstance(planId: Int): Plan {
            // Checking the lateinit field gives this message instead of
            // UninitializedPropertyAccessException when init was skipped.
            if (!::context.isInitialized) throw Exception("Plan Library not inititalized")
            return PlanFactory.createInstance(context ,planId)
        }
    }

}
