/*
 * Names of the input fields a policy may need; Plan.requiredFields returns the subset a plan asks
 * for.
 */
package com.solnobex.insuranceplan.core.plan

enum class PolicyFields {
    None,
    Holder,
    JointHolder,
    Proposer,
    OtherMember,
    Doc,
    Plan,
    Term,
    Ppt,
    Mode,
    Sa,
    Premium,
    PremiumWithGst,
    Fup,
    PolicyOption,
    AccumulationTerm,
    PayPremiumForYears,
    Msa,
    Bonus,
    BonusStepRate,
    BonusAftrePpt,
    Loyalty,
    AnnuityOption,
    AnnuityMode,
    Maturity,
    Rider
}
