/*
 * Gives money-back plans a common survival-benefit flow: a subclass supplies only sbShare, the
 * share of sum assured due in a given year. This class turns that share into a percentage valid
 * solely on the exact anniversary (sbPercentage), then into an amount gated by policy status
 * (sbAmount). The maturity breakup reuses the endowment computation but swaps its sum-assured line
 * for the maturity share, and both surrender and paid-up values are reduced by benefits already
 * paid, never below zero. premiumRateService is protected so subclasses can reach it.
 */
package com.solnobex.insuranceplan.lic.lic920

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.EarlyDeathResult
import com.solnobex.insuranceplan.core.plan.ITExemptionType
import com.solnobex.insuranceplan.core.plan.MaturityBreakupDto
import com.solnobex.insuranceplan.core.plan.MaturityType
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PermanentDisabilityResult
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.helper.MaturityComputation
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
import com.solnobex.insuranceplan.services.bonus.BonusRateService
import com.solnobex.insuranceplan.services.bonus.FabRateEntity
import com.solnobex.insuranceplan.services.bonus.FabRateService
import com.solnobex.insuranceplan.services.surrender.GsvBonusRateService
import com.solnobex.insuranceplan.services.surrender.GsvRateService
import com.solnobex.insuranceplan.services.surrender.SsvRateService

import kotlin.math.max

import org.threeten.bp.LocalDate

/**
 * With-profit plans of 01/02/2020 that pay survival benefits, shares of the sum assured, on
 * policy anniversaries during the term (920, 921, 932, 934). The maturity pays the share left
 * plus bonus and FAB; survival benefits already paid come off the paid-up and surrender values.
 */
abstract class SurvivalBenefitPlan(
    protected val premiumRateService: PremiumRateService,
    private val bonusRateService: BonusRateService,
    private val fabRateService: FabRateService,
    private val gsvRateService: GsvRateService,
    private val gsvBonusRateService: GsvBonusRateService,
    private val ssvRateService: SsvRateService
) : LicPlanNewImpl() {

    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2020, 2, 1)
    override val expiryDate: LocalDate? = null
    override val introDate: LocalDate = applicableDate
    /**
     * All four regular modes are offered, and mode() below returns them for any ppt.
     */
    override val allModes = listOf(Mode.Yly, Mode.Hly, Mode.Qly, Mode.Mly)
    override val maleAllowed = true
    override val femaleAllowed = true
    override val nearBirthDay = true
    override val ssvTable = "1"

    /**
     * Share of sa paid at the end of policy year [year]; at year = term, the maturity share.
     */
    protected abstract fun sbShare(policyDetail: PolicyDetail, year: Int): Double

    /**
     * Returns a share only when calculationOn is exactly doc plus the completed years and that
     * year lies in 1..term; any other day gives 0.0. For a plan paying 0.2 every fifth year, the
     * fifth anniversary gives 0.2 and the day after gives 0.0, so callers must ask on the
     * anniversary itself.
     */
    override fun sbPercentage(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        val year = yearsCompleted(policyDetail, calculationOn)
        return if (year in 1..policyDetail.term && calculationOn == policyDetail.doc.addYears(year)) sbShare(policyDetail, year) else 0.0
    }

    /**
     * Maturity pays the whole breakup; a survival benefit only while premiums are up to date or
     * all paid.
     */
    override fun sbAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long = when {
        // The maturity check runs first, so at maturity the base amount is returned without the
        // status test below.
        calculationOn == policyDetail.maturityDate() -> super.sbAmount(policyDetail, calculationOn)
        // Only Inforce or FullyPaidup policies get a survival benefit, e.g. 1,00,000 × 0.2 =
        // 20,000 rounded half down; any other status gets 0.
        policyStatus(policyDetail, calculationOn) in listOf(PolicyStatus.Inforce, PolicyStatus.FullyPaidup) ->
            (policyDetail.sa * sbPercentage(policyDetail, calculationOn)).roundHalfDown().toLong()
        else -> 0
    }

    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> =
        MaturityComputation.endowment(this, policyDetail).map {
            // Only the Sa-type entry is replaced, by sum assured times the share at
            // maturityDate(); this relies on maturityDate() being doc plus term years, where
            // sbPercentage reaches year == term. With 1,00,000 and a 0.4 maturity share the entry
            // becomes 40,000.
            if (it.type == MaturityType.Sa) it.copy(amount = (policyDetail.sa * sbPercentage(policyDetail, policyDetail.maturityDate())).roundHalfDown().toLong()) else it
        }

    /**
     * Subtracts benefits already paid from the base GSV and clamps at zero: a GSV of 30,000 after
     * 40,000 paid returns 0, not −10,000.
     */
    override fun gsvCalculation(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long =
        max(0L, super.gsvCalculation(policyDetail, calculationOn, includeFractionYear) - sbAmountPaid(policyDetail, calculationOn))

    /**
     * Same reduction and zero floor for the paid-up value.
     */
    override fun pv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long =
        max(0L, super.pv(policyDetail, calculationOn, includeFractionYear) - sbAmountPaid(policyDetail, calculationOn))

    override fun mode(ppt: Int) = allModes
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE

    /**
     * A missing rate row becomes 0.0 rather than an error.
     */
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, year, sa, option)?.rate ?: 0.0
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, option, gender)
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) = ModeRebate.TwoOne(policyDetail, calculationOn)
    /**
     * The premiumRate argument is ignored; the rebate depends only on the policy and the date.
     */
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.newEndowment(policyDetail, calculationOn)

    override fun isBonusApplicable() = true
    override fun isFabApplicable() = true
    override fun isGaApplicable() = false
    override fun isLaApplicable() = false
    override fun isMaturityInInstallmentAllowed() = true

    override fun bonusRates(): List<BonusRateEntity> = bonusRateService.rates()
    /**
     * Looked up by term, sum assured and date with the fourth argument false; no matching row
     * gives 0.0.
     */
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        bonusRateService.rate(policyDetail.term, policyDetail.sa, calculationOn, false)?.rate ?: 0.0
    override fun fabRate(yearsCompleted: Int, sa: Long) = fabRateService.rate(yearsCompleted, sa)
    override fun fabRates(): List<FabRateEntity> = fabRateService.rates()

    /**
     * Unlike the single-premium plan, which codes its GSV factor, these surrender factors come
     * from tables.
     */
    override fun gsvRate(term: Int, duration: Double) = gsvRateService.rate(term, duration)
    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = gsvBonusRateService.rate(policyTerm, yearsPlusOne)
    override fun ssvRate(term: Int, duration: Double) = ssvRateService.rate(term, duration)
    /**
     * Surrender value starts from year 2; policyStatus passes this value to Status.common as an
     * Int.
     */
    override fun svApplicableFromYear(policyDetail: PolicyDetail): Byte = 2

    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = true
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.common(policyDetail, calculationOn, svApplicableFromYear(policyDetail).toInt())

    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.general(this, policyDetail, calculationOn)
    /**
     * A policy with no holder yields an empty list.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    /**
     * Commission and bonus commission come from fixed helpers; subclasses set only the ppt values
     * at which commission changes.
     */
    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = Commission.rate2575(policyDetail, calculationOn)
    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = Commission.bonus40(policyDetail, calculationOn)
}
