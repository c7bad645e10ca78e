/*
 * Defines a non-profit endowment plan directly on LicPlanNewImpl and wires four injected rate
 * services into the base class's hooks: premiums come from premiumRateService, surrender values
 * from the GSV and SSV services, and the loyalty addition from laRateService. Every bonus, FAB and
 * guaranteed-addition hook returns false, empty or zero, so loyalty is the only addition.
 * Maturity, early death, disability, status and commission go to shared helpers that receive this
 * plan and call back into the overrides here. The class is open and Lic944 overrides only identity
 * and gender flags, so any change here affects both plans.
 */
package com.solnobex.insuranceplan.lic.lic943

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.EarlyDeathResult
import com.solnobex.insuranceplan.core.plan.EndowmentPlan
import com.solnobex.insuranceplan.core.plan.ITExemptionType
import com.solnobex.insuranceplan.core.plan.MaturityBreakupDto
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PermanentDisabilityResult
import com.solnobex.insuranceplan.core.plan.PlanType
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.helper.MaturityComputation
import com.solnobex.insuranceplan.core.plan.riders.AccidentOnlyRider
import com.solnobex.insuranceplan.core.plan.riders.DabRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.lic.LicPlanNewImpl
import com.solnobex.insuranceplan.lic.helpers.Commission
import com.solnobex.insuranceplan.lic.helpers.EarlyDeath
import com.solnobex.insuranceplan.lic.helpers.ModeRebate
import com.solnobex.insuranceplan.lic.helpers.PermanentDisability
import com.solnobex.insuranceplan.lic.helpers.SaRebate
import com.solnobex.insuranceplan.lic.helpers.Status
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateEntity
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateEntity
import com.solnobex.insuranceplan.services.bonus.LaRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * Aadhar Stambh: non-profit endowment for male lives, premiums for the whole term. Instead of
 * bonus it earns a loyalty addition (per 1000 sum assured per year) once 5 policy years are done.
 * Lic944 (Aadhar Shila, female lives) reuses everything but the name and gender.
 */
open class Lic943(
    private val premiumRateService: PremiumRateService,
    private val gsvRateService: GsvRateService,
    private val ssvRateService: SsvRateService,
    private val laRateService: LaRateService
) : LicPlanNewImpl(), EndowmentPlan {
    override val id = 943
    override val no = "943"
    override val name = "Aadhar Stambh"
    override val planType = PlanType.Endowment
    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2020, 2, 1)
    override val expiryDate: LocalDate? = null
    /**
     * introDate is tied to applicableDate, so changing that one date moves both.
     */
    override val introDate: LocalDate = applicableDate
    override val allModes = listOf(Mode.Yly, Mode.Hly, Mode.Qly, Mode.Mly)
    /**
     * Entry starts at age 8. From 8 to 17, requiredFields adds a proposer and riders offers none.
     */
    override val minEntryAge = 8
    override val maxEntryAge = 55
    override val maleAllowed = true
    /**
     * Male lives only; Lic944 swaps these two flags.
     */
    override val femaleAllowed = false
    override val nearBirthDay = true
    override val ssvTable = "1"

    override fun minTerm() = 10
    override fun maxTerm(policyDetail: PolicyDetail) = 20
    /**
     * Ignores the term and always returns 70.
     */
    override fun maturityAge(term: Int) = 70
    /**
     * Premiums run for the whole term; for example, term 15 gives the single choice [15].
     */
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term)
    /**
     * Every mode is offered for every ppt, because the argument is ignored.
     */
    override fun mode(ppt: Int) = allModes
    override fun minSa(policyDetail: PolicyDetail) = 75_000L
    /**
     * The plan puts no cap on the sum assured.
     */
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE
    /**
     * The step is 5,000 up to 1,50,000 and 10,000 above it. So 1,45,000 fits, but 1,55,000 is not
     * a multiple of 10,000.
     */
    override fun saMultipleOf(policyDetail: PolicyDetail) = if (policyDetail.sa <= 1_50_000) 5_000L else 10_000L

    /**
     * A missing rate row yields 0.0 rather than null.
     */
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, year, sa, option)?.rate ?: 0.0
    /**
     * Option and gender pass through as given, nulls included, and the result may be null.
     */
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, option, gender)
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        ModeRebate.TwoOne(policyDetail, calculationOn)
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.jeevanStambh(policyDetail, calculationOn)

    /**
     * Together with the methods below, this switches off every profit-linked hook without touching
     * a service; only the loyalty flag is on.
     */
    override fun isBonusApplicable() = false
    override fun isFabApplicable() = false
    override fun isGaApplicable() = false
    override fun isLaApplicable() = true
    /**
     * Unlike Lic947, maturity may be taken in instalments.
     */
    override fun isMaturityInInstallmentAllowed() = true
    override fun bonusRates(): List<BonusRateEntity> = listOf()
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    override fun fabRate(yearsCompleted: Int, sa: Long) = 0.0

    /**
     * Loyalty needs 5 completed policy years, so a policy with 4 completed years gets none.
     */
    override fun isLaAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        policyDetail.yearsCompleted(calculationOn) >= 5
    // la_843 rates are per 1000 sum assured per year, by term, completed policy years and sa.
    override fun laRate(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean) =
        laRateService.rate(policyDetail.term, policyDetail.yearsCompleted(calculationOn), policyDetail.sa)?.rate ?: 0.0
    // With no row for the years completed, the rate at the end of the term is assumed.
    override fun futureLaRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        laRateService.rate(policyDetail.term, policyDetail.term, policyDetail.sa)?.rate ?: 0.0

    override fun gsvRate(term: Int, duration: Double) = gsvRateService.rate(term, duration)
    /**
     * The bonus part of the surrender value rate is zero, because no bonus accrues.
     */
    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = 0.0
    override fun ssvRate(term: Int, duration: Double) = ssvRateService.rate(term, duration)
    /**
     * As far as this plan decides, loans are offered at any date and in any status.
     */
    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = true
    /**
     * svApplicableFromYear comes from the base class and is converted from Byte to Int for the
     * helper.
     */
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.common(policyDetail, calculationOn, svApplicableFromYear(policyDetail).toInt())

    /**
     * The helper receives this plan, so it reads the flags and loyalty-rate overrides above to
     * build the breakup.
     */
    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> =
        MaturityComputation.gaWithLoyalty(this, policyDetail)
    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.general(this, policyDetail, calculationOn)
    /**
     * Without a holder there is nothing to compute, and the list is empty.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.rate2575(policyDetail, calculationOn)
    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.bonus40(policyDetail, calculationOn)
    // First-year commission changes after term (= ppt) 14; 20 is the highest ppt.
    override fun commissionChangePpts() = listOf(14, 20)

    // Holders under 18 need a proposer.
    override fun requiredFields(age: Int?, riders: List<Rider>?) = listOf(PolicyFields.Holder, PolicyFields.Doc,
        PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa, PolicyFields.Loyalty) +
            if (age != null && age < 18) listOf(PolicyFields.Proposer) else listOf()

    // No term or critical-illness table is supplied, so only the accident riders, from age 18.
    override fun riders(age: Int?) = if (age != null && age < 18) listOf() else
        listOf(DabRider(this), AccidentOnlyRider(this)).map { RiderApplicable(it, autoAdd = false, inbuilt = false) }

    /**
     * Only DAB has a rate; every other rider id, Accident Only included, gets 0.0.
     */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender) =
        if (rider.id == RiderType.DoubleAccident) DAB_RATE else 0.0

    companion object {
        /** DAB has no rate table: a flat rate per 1000 rider sum assured. */
        const val DAB_RATE = 1.0
    }
}
