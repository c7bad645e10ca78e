/*
 * Holds one rate row, matched when term, year and sa fall within its ranges.
 */
package com.solnobex.insuranceplan.services.bonus

data class LaRateEntity(
    val fromTerm: Int,
    val toTerm: Int,
    val fromYear: Int, // Inclusive
    val toYear: Int,   // Inclusive
    val fromSa: Long,
    val toSa: Long,
    val rate: Double
)
