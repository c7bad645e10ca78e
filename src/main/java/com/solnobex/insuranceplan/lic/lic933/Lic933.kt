/*
 * Defines plan 933, a with-profit endowment whose premiums stop three years before maturity.
 * Limits and flags are constants; premium, bonus, FAB, surrender and rider rates come from the
 * injected services, mostly with 0.0 when no row is found. Status, maturity, disability and
 * commission come from shared helpers. It extends the base implementation directly, and its death
 * benefit uses a plan-specific early-death helper instead of the general one.
 */
package com.solnobex.insuranceplan.lic.lic933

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
 * Jeevan Lakshya: with-profit endowment paying premiums for term - 3 years. On death the sum
 * assured is paid and 10% of it on each later anniversary up to maturity (EarlyDeath.jeevanLakshya).
 */
class Lic933(
    private val premiumRateService: PremiumRateService,
    private val bonusRateService: BonusRateService,
    private val fabRateService: FabRateService,
    private val gsvRateService: GsvRateService,
    private val gsvBonusRateService: GsvBonusRateService,
    private val ssvRateService: SsvRateService,
    private val trRateService: RiderPremiumRateService,
    private val ciRateService: RiderPremiumRateService
) : LicPlanNewImpl(), EndowmentPlan {
    override val id = 933
    override val no = "933"
    override val name = "Jeevan Lakshya"
    override val planType = PlanType.Endowment
    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2020, 2, 1)
    override val expiryDate: LocalDate? = null
    override val introDate: LocalDate = applicableDate
    /**
     * All four regular modes; mode() returns them for any ppt.
     */
    override val allModes = listOf(Mode.Yly, Mode.Hly, Mode.Qly, Mode.Mly)
    /**
     * With entry from 18, no proposer is needed, and requiredFields lists none.
     */
    override val minEntryAge = 18
    override val maxEntryAge = 50
    override val maleAllowed = true
    override val femaleAllowed = true
    override val nearBirthDay = true
    override val ssvTable = "1"

    /**
     * Terms run 13 to 25 and premiums stop three years early: term 13 gives ppt 10 and term 25
     * gives ppt 22. The oldest entrant, 50, reaches maturityAge 65 with term 15.
     */
    override fun minTerm() = 13
    override fun maxTerm(policyDetail: PolicyDetail) = 25
    override fun maturityAge(term: Int) = 65
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(term - 3)
    override fun mode(ppt: Int) = allModes
    /**
     * Sum assured starts at 1,00,000 in steps of 10,000, with Long.MAX_VALUE as the only upper
     * bound.
     */
    override fun minSa(policyDetail: PolicyDetail) = 1_00_000L
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE
    override fun saMultipleOf(policyDetail: PolicyDetail) = 10_000L

    /**
     * A missing premium row gives 0.0 rather than an error.
     */
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, year, sa, option)?.rate ?: 0.0
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, option, gender)
    /**
     * Same mode-rebate helper as the money-back base.
     */
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        ModeRebate.TwoOne(policyDetail, calculationOn)
    // No rebate helper carries this plan's name; its bands follow New Jeevan Anand's.
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.newJeevanAnand(policyDetail, calculationOn)

    /**
     * Bonus and FAB apply, GA and LA do not, and maturity may be paid in instalments.
     */
    override fun isBonusApplicable() = true
    override fun isFabApplicable() = true
    override fun isGaApplicable() = false
    override fun isLaApplicable() = false
    override fun isMaturityInInstallmentAllowed() = true
    override fun bonusRates(): List<BonusRateEntity> = bonusRateService.rates()
    /**
     * Keyed by term, sum assured and date with the fourth argument false; no row gives 0.0, while
     * fabRate below has no such fallback.
     */
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        bonusRateService.rate(policyDetail.term, policyDetail.sa, calculationOn, false)?.rate ?: 0.0
    override fun fabRate(yearsCompleted: Int, sa: Long) = fabRateService.rate(yearsCompleted, sa)
    override fun fabRates(): List<FabRateEntity> = fabRateService.rates()

    /**
     * Surrender factors come from tables, not code.
     */
    override fun gsvRate(term: Int, duration: Double) = gsvRateService.rate(term, duration)
    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = gsvBonusRateService.rate(policyTerm, yearsPlusOne)
    override fun ssvRate(term: Int, duration: Double) = ssvRateService.rate(term, duration)
    /**
     * Loans are allowed for every policy and date.
     */
    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = true
    /**
     * svApplicableFromYear is not overridden in this class, so the year handed to Status.common is
     * the inherited value.
     */
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.common(policyDetail, calculationOn, svApplicableFromYear(policyDetail).toInt())

    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> =
        MaturityComputation.endowment(this, policyDetail)
    /**
     * Death uses the plan-specific helper, not EarlyDeath.general.
     */
    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.jeevanLakshya(this, policyDetail, calculationOn)
    /**
     * A policy with no holder yields an empty list.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    /**
     * Commission and bonus commission use the same helpers as the money-back plans.
     */
    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.rate2575(policyDetail, calculationOn)
    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.bonus40(policyDetail, calculationOn)
    // First-year commission changes after term 14 (ppt 11); 22 is the highest ppt.
    override fun commissionChangePpts() = listOf(11, 22)

    /**
     * The age and riders arguments are ignored, so the same seven fields are always required.
     */
    override fun requiredFields(age: Int?, riders: List<Rider>?) = listOf(PolicyFields.Holder, PolicyFields.Doc,
        PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa, PolicyFields.Bonus)

    // Every entry age (18-50) is within all four riders' entry ages, so age filters nothing.
    override fun riders(age: Int?) = listOf(DabRider(this), AccidentOnlyRider(this), TermNewRider(this),
        CiNewRider(this)).map { RiderApplicable(it, autoAdd = false, inbuilt = false) }

    /**
     * DAB returns the flat constant at once; term and CI rates come from their services, and any
     * other rider, or a missing row, falls through the safe calls to 0.0. Female takes the female
     * column, any other gender the male one.
     */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender): Double {
        val rate = when (rider.id) {
            RiderType.DoubleAccident -> return DAB_RATE
            RiderType.TermNewRider -> trRateService.rate(age, term, ppt, gender)
            RiderType.CriticalIllnessNew -> ciRateService.rate(age, term, ppt, gender)
            else -> null
        }
        return (if (gender == Gender.Female) rate?.femaleRate else rate?.maleRate) ?: 0.0
    }

    /**
     * Holds its own DAB_RATE, separate from Lic920's constant of the same name and value, so
     * changing one leaves the other as it is.
     */
    companion object {
        /** DAB has no rate table: a flat rate per 1000 rider sum assured. */
        const val DAB_RATE = 1.0
    }
}
