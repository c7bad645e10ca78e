/*
 * Fixes the child-plan rules on top of the survival-benefit base: entry ages 0 to 12, exactly one
 * term so the policy ends at age 25, a proposer required whatever the age, and a single
 * premium-waiver rider priced from one table.
 */
package com.solnobex.insuranceplan.lic.lic932

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.ChildrenPlan
import com.solnobex.insuranceplan.core.plan.PlanType
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.riders.PwbRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.lic920.SurvivalBenefitPlan
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

/**
 * Children's plans (932, 934): entry 0 to 12, term 25 minus the entry age so the policy matures
 * at 25, the proposer always required, and PWB on the proposer as the only rider.
 */
abstract class LicChildPlan(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    private val pwbRateService: RiderPremiumRateService
) : SurvivalBenefitPlan(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService), ChildrenPlan {

    override val planType = PlanType.Child
    override val minEntryAge = 0
    override val maxEntryAge = 12

    /**
     * Created lazily once and reused by every riders() call.
     */
    private val pwbRider by lazy { PwbRider(this) }

    /**
     * The bounds mirror the entry ages: entry at 12 gives 25 − 12 = 13 and entry at 0 gives 25.
     */
    override fun minTerm() = 13
    override fun maxTerm(policyDetail: PolicyDetail) = 25
    /**
     * Keeps from the inherited term list only 25 minus the age at doc, so entry at 7 leaves just
     * 18; if that value is absent from the inherited list, the result is empty.
     */
    override fun terms(policyDetail: PolicyDetail) = super.terms(policyDetail).filter { it == 25 - ageAtDoc(policyDetail) }
    override fun maturityAge(term: Int) = 25

    /**
     * Both arguments are ignored; Proposer is always in the list.
     */
    override fun requiredFields(age: Int?, riders: List<Rider>?) = listOf(PolicyFields.Holder, PolicyFields.Proposer,
        PolicyFields.Doc, PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa, PolicyFields.Bonus)

    /**
     * The age argument is ignored, so the waiver rider is offered for every entry age.
     */
    override fun riders(age: Int?) = listOf(RiderApplicable(pwbRider, false, false))

    // PWB rate is per 100 of base premium, by proposer age and rider term.
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender) =
        if (rider.id == RiderType.PremiumWaiver) pwbRateService.rate(age, term, ppt, gender)?.maleRate ?: 0.0 else 0.0
}
