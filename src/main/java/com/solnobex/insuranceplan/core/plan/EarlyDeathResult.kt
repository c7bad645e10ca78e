/*
 * Date-stamped premium and whole-number benefit, with the same three fields as CashFlow.
 */
package com.solnobex.insuranceplan.core.plan

import org.threeten.bp.LocalDate

data class EarlyDeathResult(
    val date: LocalDate,
    val premium: Double,
    val benefit: Long
)
