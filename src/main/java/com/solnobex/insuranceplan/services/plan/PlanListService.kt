/*
 * Declares a suspending source for the full list of plans.
 */
package com.solnobex.insuranceplan.services.plan

interface PlanListService {
    suspend fun all(): List<PlanListDto>
}
