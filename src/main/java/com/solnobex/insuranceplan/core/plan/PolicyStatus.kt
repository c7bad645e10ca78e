/*
 * Possible states of a policy, as returned by Plan.policyStatus.
 */
package com.solnobex.insuranceplan.core.plan

enum class PolicyStatus {
    Inforce,
    Lapsed,
    FullyPaidup,
    Matured,
    Surrendered,
    Claimed,
    ExtendedClaimConcession,
    Paidup,
    MaturedPaidup,
    Unknown
}
