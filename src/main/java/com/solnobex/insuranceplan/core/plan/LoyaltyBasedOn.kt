/*
 * Two bases for the loyalty amount, Lumpsum or Yly, as a closed enum.
 */
package com.solnobex.insuranceplan.core.plan

enum class LoyaltyBasedOn {
    Lumpsum,
    Yly
}
