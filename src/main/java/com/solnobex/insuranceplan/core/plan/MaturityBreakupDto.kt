/*
 * Tags a whole-number amount with the MaturityType component it belongs to, compared by value.
 */
package com.solnobex.insuranceplan.core.plan

data class MaturityBreakupDto(val type: MaturityType, val amount: Long)
