/*
 * Holds a single Year value; the data class gives equality and hashing by Year alone.
 */
package com.solnobex.insuranceplan.core.plan

data class BonusChartDto(val Year: Int)
