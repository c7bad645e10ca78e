/*
 * Lists ten annuity payout choices; declaration order sets each ordinal and the values() order.
 */
package com.solnobex.insuranceplan.core.plan

enum class AnnuityOption {
    ForLife,
    For5,
    For10,
    For15,
    For20,
    ToSpouse50,
    ToSpouse100,
    ReturnOfPurchasePrice,
    Increasing3Percent,
    ToSpouseRPP
}
