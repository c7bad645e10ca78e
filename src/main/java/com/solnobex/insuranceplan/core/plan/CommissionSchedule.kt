/*
 * One commission payment, its date and fractional amount; the data class gives equality by value.
 */
package com.solnobex.insuranceplan.core.plan

import org.threeten.bp.LocalDate

data class CommissionSchedule(
    val date: LocalDate,
    val amount: Double
)
