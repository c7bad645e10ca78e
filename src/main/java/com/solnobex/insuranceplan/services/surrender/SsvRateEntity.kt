/*
 * Holds one SSV rate row keyed by term and year.
 */
package com.solnobex.insuranceplan.services.surrender

data class SsvRateEntity(
    val term: Int,
    val year: Double,
    val rate: Double
)
