/*
 * Defines plan 814's fixed limits: entry age 8 to 55, term 12 to 35, ppt equal to term, and sa
 * from 1,00,000 in steps of 5,000. It plugs its rate tables and shared calculation helpers into
 * LicPlanNewImpl. Rates come from the services passed to the constructor, and missing premium and
 * bonus rates count as 0.0. Rebates, status, maturity, early death, disability and commission go
 * to the helper objects. The class and its overrides are open, so a subclass can change one rule
 * and reuse the rest.
 */
package com.solnobex.insuranceplan.lic.lic814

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
import com.solnobex.insuranceplan.core.plan.riders.CiNewRider
import com.solnobex.insuranceplan.core.plan.riders.DabRider
import com.solnobex.insuranceplan.core.plan.riders.TermNewRider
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
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateEntity
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import org.threeten.bp.LocalDate

/**
 * New Endowment Plan (814), sold 03/01/2014 to 31/01/2020: with-profit endowment, ppt = term,
 * death benefit the basic SA (floored at 10 × annual premium by LicPlanNewImpl). Lic914 and Lic936
 * build on it.
 */
open class Lic814(
    private val premiumRateService: PremiumRateService,
    private val bonusRateService: BonusRateService,
    private val fabRateService: FabRateService,
    private val gsvRateService: GsvRateService,
    private val gsvBonusRateService: GsvBonusRateService,
    private val ssvRateService: SsvRateService,
    private val termRiderRateService: RiderPremiumRateService,
    private val ciRiderRateService: RiderPremiumRateService
) : LicPlanNewImpl(), EndowmentPlan {

    /**
     * Numeric plan id; no holds the same number as text.
     */
    override val id = 814
    override val no = "814"
    override val name = "New Endowment Plan"
    override val planType = PlanType.Endowment
    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2014, 1, 3)
    /**
     * The last sale date; introDate mirrors applicableDate.
     */
    override val expiryDate: LocalDate? = LocalDate.of(2020, 1, 31)
    override val introDate: LocalDate
        get() = applicableDate
    /**
     * Yearly, half-yearly, quarterly and the mode named MlyECS; there is no single premium.
     */
    override val allModes = listOf(Mode.Yly, Mode.Hly, Mode.Qly, Mode.MlyECS)
    override val minEntryAge = 8
    override val maxEntryAge = 55
    override val maleAllowed = true
    override val femaleAllowed = true
    override val nearBirthDay = true
    override val ssvTable = "1"

    /**
     * Lazy because each rider takes this plan. Building them after construction means a subclass's
     * fields are set first. The same list is reused on every call.
     */
    private val holderRiders: List<Rider> by lazy { listOf(DabRider(this), AccidentOnlyRider(this), TermNewRider(this), CiNewRider(this)) }

    /**
     * With maxTerm 35, terms 12 to 35 are allowed, whatever the policy.
     */
    override fun minTerm() = 12
    override fun maxTerm(policyDetail: PolicyDetail) = 35
    /**
     * The same cap for every term, so a holder entering at 55 can take at most a 20-year term.
     */
    override fun maturityAge(term: Int) = 75
    /**
     * The only ppt offered is the term itself; age and accumulationTerm are not used.
     */
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term)
    /**
     * Every mode is offered for any ppt.
     */
    override fun mode(ppt: Int) = allModes
    /**
     * Written with Indian digit grouping: 1_00_000 is 100000.
     */
    override fun minSa(policyDetail: PolicyDetail): Long = 1_00_000
    /**
     * No upper limit on sa.
     */
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE
    /**
     * Sums must be multiples of 5,000, for example 1,05,000 but not 1,02,000.
     */
    override fun saMultipleOf(policyDetail: PolicyDetail): Long = 5_000

    /**
     * A missing rate row gives 0.0 instead of an error.
     */
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, year, sa, option)?.rate ?: 0.0

    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, option, gender)

    /**
     * Mode rebate from the TwoOne helper.
     */
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) = ModeRebate.TwoOne(policyDetail, calculationOn)

    /**
     * The rebate depends on the policy and date alone, through the newEndowment helper.
     */
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.newEndowment(policyDetail, calculationOn)

    /**
     * Earns bonus and FAB, but neither guaranteed additions nor loyalty additions; maturity is
     * paid in one sum.
     */
    override fun isBonusApplicable() = true
    override fun isFabApplicable() = true
    override fun isGaApplicable() = false
    override fun isLaApplicable() = false
    override fun isMaturityInInstallmentAllowed() = false

    override fun bonusRates(): List<BonusRateEntity> = bonusRateService.rates()

    /**
     * Rate picked by term, sa and date; a missing row gives 0.0.
     */
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        bonusRateService.rate(policyDetail.term, policyDetail.sa, calculationOn, false)?.rate ?: 0.0

    /**
     * Looked up by completed years and sa.
     */
    override fun fabRate(yearsCompleted: Int, sa: Long) = fabRateService.rate(yearsCompleted, sa)

    override fun fabRates(): List<FabRateEntity> = fabRateService.rates()

    /**
     * Surrender value rates come from the GSV, GSV bonus and SSV tables by term and duration.
     */
    override fun gsvRate(term: Int, duration: Double) = gsvRateService.rate(term, duration)

    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = gsvBonusRateService.rate(policyTerm, yearsPlusOne)

    override fun ssvRate(term: Int, duration: Double) = ssvRateService.rate(term, duration)

    /**
     * Loans are allowed on any date, whatever the policy's status.
     */
    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = true

    /**
     * Paid-up once svApplicableFromYear full years' premiums are paid (3 here).
     */
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.common(policyDetail, calculationOn, svApplicableFromYear(policyDetail).toInt())

    /**
     * Uses the shared endowment maturity computation.
     */
    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> = MaturityComputation.endowment(this, policyDetail)

    /**
     * Uses the shared general early-death computation.
     */
    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.general(this, policyDetail, calculationOn)

    /**
     * Without a holder there is nothing to compute, so the list is empty.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    /**
     * Commission uses the rate2575 scheme and the bonus40 scheme for bonus commission.
     */
    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = Commission.rate2575(policyDetail, calculationOn)

    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = Commission.bonus40(policyDetail, calculationOn)

    /**
     * rate2575 pays 20% in year 1 up to term 14 and 25% above; ppt equals term here.
     */
    override fun commissionChangePpts() = listOf(14, 35)

    /**
     * A minor holder, or a PWB rider, needs the proposer.
     */
    override fun requiredFields(age: Int?, riders: List<Rider>?): List<PolicyFields> {
        // Fields every 814 policy needs, before the proposer check.
        val fields = mutableListOf(PolicyFields.Holder, PolicyFields.Doc, PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa, PolicyFields.Bonus)
        // A null riders list counts as none, and a null age does not count as a minor; an age of
        // 17 adds the proposer.
        if ((age != null && age < 18) || riders.orEmpty().any { it.id == RiderType.PremiumWaiver }) fields += PolicyFields.Proposer
        return fields
    }

    /**
     * The holder riders (DAB or Accident Only, Term, CI) need an adult holder.
     */
    override fun riders(age: Int?): List<RiderApplicable> =
        if (age == null || age >= 18) holderRiders.map { RiderApplicable(it, false, false) } else listOf()

    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender): Double {
        // Only DAB, term and CI riders have rates here; any other rider gets 0.0.
        val rate = when (rider.id) {
            // Returns straight away with the flat rate, skipping the gender choice below.
            RiderType.DoubleAccident -> return DAB_RATE
            RiderType.TermNewRider -> termRiderRateService.rate(age, term, ppt, gender)
            RiderType.CriticalIllnessNew -> ciRiderRateService.rate(age, term, ppt, gender)
            else -> null
        } ?: return 0.0
        // Female takes femaleRate; every other gender takes maleRate.
        return if (gender == Gender.Female) rate.femaleRate else rate.maleRate
    }

    /**
     * DAB_RATE is public, so other code can read the flat DAB rate directly.
     */
    companion object {
        /**
         * DAB premium per 1000 rider SA, the same for every age, term and gender.
         */
        const val DAB_RATE = 1.0
    }
}
