package com.solnobex.insuranceplan.services.surrender

/**
 * Returns a GSV rate for the given term and year combination.
 */
interface GsvRateService {
    fun rate(term: Int, year: Double): Double
}
