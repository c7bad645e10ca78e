/*
 * Holds one rider rate row with separate male and female rates.
 */
package com.solnobex.insuranceplan.services.rider

data class RiderRateEntity(
    val age: Int,
    val term: Int,
    val ppt: Int,
    val maleRate: Double,
    val femaleRate: Double
)
