/*
 * Holds one FAB rate row, keyed by sum assured and premiums paid bounds.
 */
package com.solnobex.insuranceplan.services.bonus

data class FabRateEntity(
    val fromSa: Long,
    val toSa: Long,
    val fromPremiumPaid: Int,
    val toPremiumPaid: Int,
    val rate: Double
)
