/*
 * Pairs the sum assured found by premium2Sa with its computed premium.
 */
package com.solnobex.insuranceplan.core.plan.helper

data class Premium2SaResult(val sa:Long, val premium:Double)
