package com.solnobex.insuranceplan.lic.lic920

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.MoneyBackPlan
import com.solnobex.insuranceplan.core.plan.PlanType
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.riders.AccidentOnlyRider
import com.solnobex.insuranceplan.core.plan.riders.CiNewRider
import com.solnobex.insuranceplan.core.plan.riders.DabRider
import com.solnobex.insuranceplan.core.plan.riders.TermNewRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * New Money Back Plan - 20 Years (920): term 20, premiums for 15 years, 20% of the sum assured
 * at the end of years 5, 10 and 15, and 40% plus bonus and FAB at maturity. Death pays 125% of
 * the sum assured plus bonus, with no deduction for survival benefits paid. Lic921 builds on it.
 */
open class Lic920(
    premiumRateService: PremiumRateService,
    bonusRateService: BonusRateService,
    fabRateService: FabRateService,
    gsvRateService: GsvRateService,
    gsvBonusRateService: GsvBonusRateService,
    ssvRateService: SsvRateService,
    private val termRiderRateService: RiderPremiumRateService,
    private val ciRiderRateService: RiderPremiumRateService
) : SurvivalBenefitPlan(premiumRateService, bonusRateService, fabRateService, gsvRateService, gsvBonusRateService, ssvRateService), MoneyBackPlan {

    override val id = 920
    override val no = "920"
    override val name = "New Money Back - 20 Years"
    override val planType = PlanType.MoneyBack
    override val minEntryAge = 13
    override val maxEntryAge = 50

    /**
     * Share of sa paid every 5 years before maturity.
     */
    protected open val sbEveryFiveYears = 0.2

    private val holderRiders: List<Rider> by lazy { listOf(DabRider(this), AccidentOnlyRider(this), TermNewRider(this), CiNewRider(this)) }

    override fun sbShare(policyDetail: PolicyDetail, year: Int) = when {
        year == policyDetail.term -> 0.4
        year % 5 == 0 -> sbEveryFiveYears
        else -> 0.0
    }

    override fun minTerm() = 20
    override fun maxTerm(policyDetail: PolicyDetail) = 20
    override fun maturityAge(term: Int) = 70
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term - 5)
    override fun minSa(policyDetail: PolicyDetail): Long = 1_00_000
    override fun saMultipleOf(policyDetail: PolicyDetail): Long = 5_000

    override fun deathMultiplier(policyDetail: PolicyDetail, calculationOn: LocalDate) = 1.25

    // rate2575: year 1 pays 25% (term above 14) for the single ppt.
    override fun commissionChangePpts() = listOf(15)

    // A minor holder needs the proposer.
    override fun requiredFields(age: Int?, riders: List<Rider>?) = listOf(PolicyFields.Holder, PolicyFields.Doc,
        PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa, PolicyFields.Bonus) +
            if (age != null && age < 18) listOf(PolicyFields.Proposer) else listOf()

    // The holder riders (DAB or Accident Only, Term, CI) need an adult holder.
    override fun riders(age: Int?): List<RiderApplicable> =
        if (age == null || age >= 18) holderRiders.map { RiderApplicable(it, false, false) } else listOf()

    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender): Double {
        val rate = when (rider.id) {
            RiderType.DoubleAccident -> return DAB_RATE
            RiderType.TermNewRider -> termRiderRateService.rate(age, term, ppt, gender)
            RiderType.CriticalIllnessNew -> ciRiderRateService.rate(age, term, ppt, gender)
            else -> null
        } ?: return 0.0
        return if (gender == Gender.Female) rate.femaleRate else rate.maleRate
    }

    companion object {
        /** DAB has no rate table: a flat rate per 1000 rider sum assured. */
        const val DAB_RATE = 1.0
    }
}
