/*
 * Holds one bonus rate row: sum assured, term, premium paying term and date bounds, a rate and a
 * revision flag.
 */
package com.solnobex.insuranceplan.services.bonus

import org.threeten.bp.LocalDate

data class BonusRateEntity(
    val valuationYear: Int,
    val fromSa: Long,
    val toSa: Long,
    val fromTerm: Int,
    val toTerm: Int,
    val fromPpt: Int,
    val toPpt: Int,
    val rate: Double,
    val fromDoc: LocalDate,
    val toDoc: LocalDate,
    val revision: Boolean
)
