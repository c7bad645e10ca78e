/*
 * Holds one plan feature row parsed by PlanInfoService from its asset file.
 */
package com.solnobex.insuranceplan.services.plan

data class PlanInfoEntity(
    val caption: String,
    val description: String,
    val order: Int,
    val type: String,
    val iconName: String
)
