/*
 * Defines a non-profit money-back plan directly on LicPlanNewImpl, reading premium, surrender,
 * rider and loyalty rates from injected services. sbAmount pays a share of SA from sbShare on two
 * fixed anniversaries, gated by policyStatus. maturityBreakup pays the SA left after those two
 * payments plus loyalty, and gsvCalculation and pv subtract the benefits already paid, so all
 * three depend on the same sbShare. Death, disability, status and commission go to shared helpers
 * that receive this plan. The class is open and sbShare is protected, so a subclass can reuse the
 * same share.
 */
package com.solnobex.insuranceplan.lic.lic947

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.EarlyDeathResult
import com.solnobex.insuranceplan.core.plan.ITExemptionType
import com.solnobex.insuranceplan.core.plan.MaturityBreakupDto
import com.solnobex.insuranceplan.core.plan.MaturityType
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.MoneyBackPlan
import com.solnobex.insuranceplan.core.plan.PermanentDisabilityResult
import com.solnobex.insuranceplan.core.plan.PlanType
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.riders.AccidentOnlyRider
import com.solnobex.insuranceplan.core.plan.riders.CiNewRider
import com.solnobex.insuranceplan.core.plan.riders.DabRider
import com.solnobex.insuranceplan.core.plan.riders.TermNewRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown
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
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import kotlin.math.max

import org.threeten.bp.LocalDate

/**
 * Jeevan Shiromani: non-profit money back for large sums assured, terms 14 to 20 paid for term - 4
 * years. Survival benefits of the same share of SA fall 4 and 2 years before maturity (30% for term
 * 14, 5 points more for each 2 years of term); maturity pays the rest of the SA plus the loyalty
 * addition. Death pays 125% of SA. Lic948 (Bima Shree) reuses these rules.
 */
open class Lic947(
    private val premiumRateService: PremiumRateService,
    private val gsvRateService: GsvRateService,
    private val gsvBonusRateService: GsvBonusRateService,
    private val ssvRateService: SsvRateService,
    private val termRiderRateService: RiderPremiumRateService,
    private val ciRiderRateService: RiderPremiumRateService,
    private val laRateService: LaRateService
) : LicPlanNewImpl(), MoneyBackPlan {
    override val id = 947
    override val no = "947"
    override val name = "Jeevan Shiromani"
    override val planType = PlanType.MoneyBack
    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2020, 2, 1)
    override val expiryDate: LocalDate? = null
    override val introDate: LocalDate = applicableDate
    override val allModes = listOf(Mode.Yly, Mode.Hly, Mode.Qly, Mode.Mly)
    /**
     * Holders are adults from entry, which matches the adult-only rider list.
     */
    override val minEntryAge = 18
    override val maxEntryAge = 55
    override val maleAllowed = true
    override val femaleAllowed = true
    override val nearBirthDay = true
    override val ssvTable = "1"

    /**
     * lazy builds the four riders on the first riders() call, after construction has finished, and
     * reuses the same instances for every later call.
     */
    private val holderRiders: List<Rider> by lazy { listOf(DabRider(this), AccidentOnlyRider(this), TermNewRider(this), CiNewRider(this)) }

    override fun minTerm() = 14
    override fun maxTerm(policyDetail: PolicyDetail) = 20
    /**
     * Of the candidate terms from the base class, only even ones stay, which gives 14, 16, 18 and
     * 20 within the limits here.
     */
    override fun terms(policyDetail: PolicyDetail) = super.terms(policyDetail).filter { it % 2 == 0 }
    /**
     * Ignores the term and always returns 69.
     */
    override fun maturityAge(term: Int) = 69
    /**
     * Premiums stop 4 years before maturity: term 14 pays for 10 years and term 20 for 16.
     */
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term - 4)
    override fun mode(ppt: Int) = allModes
    /**
     * 1_00_00_000 is 10,000,000 in lakh grouping.
     */
    override fun minSa(policyDetail: PolicyDetail) = 1_00_00_000L
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE
    /**
     * SA moves in steps of 5,00,000, so 1,05,00,000 is valid and 1,02,00,000 is not.
     */
    override fun saMultipleOf(policyDetail: PolicyDetail) = 5_00_000L

    /**
     * A missing rate row yields 0.0 rather than null.
     */
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, year, sa, option)?.rate ?: 0.0
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, option, gender)
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        ModeRebate.TwoOne(policyDetail, calculationOn)
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.jeevanShiromani(policyDetail, calculationOn)
    /**
     * A fixed multiplier that does not depend on date or age.
     */
    override fun deathMultiplier(policyDetail: PolicyDetail, calculationOn: LocalDate) = 1.25

    /**
     * Loyalty is the only addition; the bonus, FAB and GA hooks are off, and their rates are zero
     * without any service call.
     */
    override fun isBonusApplicable() = false
    override fun isFabApplicable() = false
    override fun isGaApplicable() = false
    override fun isLaApplicable() = true
    /**
     * Maturity is paid as one sum only.
     */
    override fun isMaturityInInstallmentAllowed() = false
    override fun bonusRates(): List<BonusRateEntity> = listOf()
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    override fun fabRate(yearsCompleted: Int, sa: Long) = 0.0

    /**
     * Loyalty starts once 5 policy years are complete; with 4 there is none.
     */
    override fun isLaAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        policyDetail.yearsCompleted(calculationOn) >= 5
    // la_843 rates are per 1000 sum assured per year, by term, completed policy years and sa.
    override fun laRate(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean) =
        laRateService.rate(policyDetail.term, policyDetail.yearsCompleted(calculationOn), policyDetail.sa)?.rate ?: 0.0
    /**
     * Passes the term as the completed years, so this uses the rate for a policy that has run its
     * full term; no row gives 0.0.
     */
    override fun futureLaRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        laRateService.rate(policyDetail.term, policyDetail.term, policyDetail.sa)?.rate ?: 0.0

    /** Share of SA paid at each of the two survival benefits: 30% for term 14 up to 45% for term 20. */
    protected fun sbShare(term: Int) = 0.30 + (term - 14) * 0.025

    /**
     * The survival benefits fall on the anniversaries 4 and 2 years before maturity and are paid
     * only to a policy in force or fully paid; the maturity date pays the maturity breakup.
     */
    override fun sbAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // Checked first, so the base class decides what the maturity date pays before the
        // survival-benefit tests below.
        if (calculationOn == policyDetail.maturityDate()) return super.sbAmount(policyDetail, calculationOn)
        // Only an exact date matches. For term 16 the benefits fall on the 12th and 14th
        // anniversaries, and any other date gets 0.
        val sbDate = calculationOn == policyDetail.doc.addYears(policyDetail.term - 4) ||
                calculationOn == policyDetail.doc.addYears(policyDetail.term - 2)
        // Status is worked out once and compared against both allowed values.
        val status = policyStatus(policyDetail, calculationOn)
        // Any other status gets nothing. For example, term 16 gives a share of 0.35, so SA
        // 1,00,00,000 pays 35,00,000 on each date.
        return if (sbDate && (status == PolicyStatus.Inforce || status == PolicyStatus.FullyPaidup))
            (policyDetail.sa * sbShare(policyDetail.term)).roundHalfDown().toLong() else 0L
    }

    /** The SA left after both survival benefits, plus the loyalty addition. */
    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> {
        // Two survival-benefit shares come off the SA: term 14 leaves 40% and term 20 leaves 10%,
        // for example 10,00,000 on SA 1,00,00,000.
        val result = mutableListOf(MaturityBreakupDto(MaturityType.Sa,
                (policyDetail.sa * (1 - 2 * sbShare(policyDetail.term))).roundHalfDown().toLong()))
        // Loyalty is valued at the maturity date and not on death.
        val laAmount = laAmount(policyDetail, policyDetail.maturityDate(), false)
        // A zero or negative loyalty adds no row, so the breakup may hold only the SA.
        if (laAmount > 0) result += MaturityBreakupDto(MaturityType.Loyalty, laAmount)
        return result
    }

    // Surrender and paid-up values are reduced by the survival benefits already paid.
    override fun gsvCalculation(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean) =
        max(0L, super.gsvCalculation(policyDetail, calculationOn, includeFractionYear) - sbAmountPaid(policyDetail, calculationOn))
    /**
     * As with gsvCalculation, max keeps the paid-up value at 0 when the survival benefit already
     * paid exceeds it.
     */
    override fun pv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean) =
        max(0L, super.pv(policyDetail, calculationOn, includeFractionYear) - sbAmountPaid(policyDetail, calculationOn))

    override fun gsvRate(term: Int, duration: Double) = gsvRateService.rate(term, duration)
    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = gsvBonusRateService.rate(policyTerm, yearsPlusOne)
    override fun ssvRate(term: Int, duration: Double) = ssvRateService.rate(term, duration)
    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = true
    // Surrender and paid-up after one full year's premiums.
    override fun svApplicableFromYear(policyDetail: PolicyDetail): Byte = 1
    /**
     * Uses the plan's own status helper, given year 1 from svApplicableFromYear; sbAmount relies
     * on its result.
     */
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.jeevanShiromani(policyDetail, calculationOn, svApplicableFromYear(policyDetail).toInt())

    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.general(this, policyDetail, calculationOn)
    /**
     * Without a holder the list is empty.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.jeevanShiromani(policyDetail, calculationOn)
    /**
     * No bonus, so no bonus commission.
     */
    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    // First-year commission is 20% up to ppt 14 and 25% for ppt 16.
    override fun commissionChangePpts() = listOf(14, 16)

    /** A minor holder, or a PWB rider, needs the proposer. */
    override fun requiredFields(age: Int?, riders: List<Rider>?): List<PolicyFields> {
        val fields = mutableListOf(PolicyFields.Holder, PolicyFields.Doc, PolicyFields.Term, PolicyFields.Ppt,
                PolicyFields.Mode, PolicyFields.Sa, PolicyFields.Loyalty)
        // A null rider list counts as empty. A PWB rider anywhere in the list adds the proposer,
        // and so does a holder under 18.
        if ((age != null && age < 18) || riders.orEmpty().any { it.id == RiderType.PremiumWaiver }) fields += PolicyFields.Proposer
        return fields
    }

    /** DAB or Accident Only, Term and CI riders, for an adult holder. */
    override fun riders(age: Int?): List<RiderApplicable> =
        if (age == null || age >= 18) holderRiders.map { RiderApplicable(it, false, false) } else listOf()

    /**
     * DAB returns its flat rate at once, while Term and CI look up an entity that holds both male
     * and female rates.
     */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender): Double {
        // A null from a lookup, or any other rider id, ends the method with 0.0.
        val rate = when (rider.id) {
            RiderType.DoubleAccident -> return DAB_RATE
            RiderType.TermNewRider -> termRiderRateService.rate(age, term, ppt, gender)
            RiderType.CriticalIllnessNew -> ciRiderRateService.rate(age, term, ppt, gender)
            else -> null
        } ?: return 0.0
        // Every gender other than Female takes the male rate.
        return if (gender == Gender.Female) rate.femaleRate else rate.maleRate
    }

    companion object {
        /** DAB has no rate table: a flat rate per 1000 rider sum assured. */
        const val DAB_RATE = 1.0
    }
}
