/*
 * Pairs a maturity amount with an sa value, both held as Long.
 */
package com.solnobex.insuranceplan.core.plan.helper

data class Maturity2SaResult(
    val maturityAmount: Long,
    val sa: Long,
)
