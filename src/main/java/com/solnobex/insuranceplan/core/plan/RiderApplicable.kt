/*
 * Links a rider to a plan, with flags for whether it is added automatically or is inbuilt.
 */
package com.solnobex.insuranceplan.core.plan

data class RiderApplicable(
    val rider: Rider,
    val autoAdd: Boolean,
    val inbuilt: Boolean
)
