package com.solnobex.insuranceplan

import com.jakewharton.threetenabp.AndroidThreeTen
import com.solnobex.insuranceplan.core.plan.Plan
import org.robolectric.RuntimeEnvironment

/** A plan as the app gets it: InsurancePlan set up with the application, then createInstance. */
fun createPlan(planId: Int): Plan {
    val application = RuntimeEnvironment.getApplication()
    AndroidThreeTen.init(application)
    InsurancePlan.init(application)
    return InsurancePlan.createInstance(planId)
}
