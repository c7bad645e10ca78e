/*
 * One dated amount in the list returned by Plan.returnSchedule.
 */
package com.solnobex.insuranceplan.core.plan

import org.threeten.bp.LocalDate

data class ReturnSchedule(val date: LocalDate, val amount: Long)
