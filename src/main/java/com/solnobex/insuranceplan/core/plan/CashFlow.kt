/*
 * Pairs a date with a fractional premium and a whole-number benefit, compared by value.
 */
package com.solnobex.insuranceplan.core.plan

import org.threeten.bp.LocalDate

data class CashFlow(
    val date: LocalDate,
    val premium: Double,
    val benefit: Long
)
