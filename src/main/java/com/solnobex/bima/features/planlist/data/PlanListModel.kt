/*
 * Holds one plan for the plan list; every field except planType and expiry is a non-null string.
 */
package com.solnobex.bima.features.planlist.data

import com.solnobex.insuranceplan.core.plan.PlanType

data class PlanListModel(
    val id: Int,
    val no: String,
    val name: String,
    val planType: PlanType,
    val start: String,
    val expiry: String?,
    val minAge: String,
    val maxAge: String,
    val term: String,
    val mode: String,
    val minSa: String,
    val saMultipleOf: String
) {
    /**
     * Built on each access, so name "Term" and no "12" give "Term (12)".
     */
    val nameWithNo get() = "$name ($no)"
}
