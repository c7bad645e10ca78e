/*
 * Finds a rate row by term, duration and sa, or lists every row.
 */
package com.solnobex.insuranceplan.services.bonus

interface LaRateService {
    fun rate(term: Int, duration: Int, sa: Long): LaRateEntity?
    fun rates(): List<LaRateEntity>
}
