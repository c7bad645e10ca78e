/*
 * Gives the FAB rate for premiums paid and sum assured.
 */
package com.solnobex.insuranceplan.services.bonus

interface FabRateService {
    fun rate(premiumPaid: Int, sa: Long): Double
    fun rates(): List<FabRateEntity>
}
