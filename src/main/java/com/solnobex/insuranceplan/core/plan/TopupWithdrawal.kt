/*
 * One dated pair of cash-in and cash-out amounts.
 */
package com.solnobex.insuranceplan.core.plan

import org.threeten.bp.LocalDate

data class TopupWithdrawal(val date: LocalDate, val cashIn: Long, val cashOut: Long)
