/*
 * Sets the rules for a single-premium, non-profit endowment plan with terms of 9, 12 or 15 and
 * only a term rider. Premium and rider rates come from injected services, while rebate, status,
 * maturity, early death, disability and commission go to shared helpers. The surrender factors are
 * computed in code from the first policy year. The guaranteed factor is a share of the single
 * premium, and the special factor discounts the sa at 6% a year over the term still to run. The
 * medical sum subtracts premiumWithoutRiders at the commencement date from the sa.
 */
package com.solnobex.insuranceplan.lic.lic916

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
import com.solnobex.insuranceplan.core.plan.riders.TermNewRider
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.roundHalfDown
import com.solnobex.insuranceplan.lic.LicPlanNewImpl
import com.solnobex.insuranceplan.lic.helpers.Commission
import com.solnobex.insuranceplan.lic.helpers.EarlyDeath
import com.solnobex.insuranceplan.lic.helpers.PermanentDisability
import com.solnobex.insuranceplan.lic.helpers.SaRebate
import com.solnobex.insuranceplan.lic.helpers.Status
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateEntity
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService
import com.solnobex.insuranceplan.services.bonus.BonusRateEntity
import com.solnobex.insuranceplan.services.rider.RiderPremiumRateService

import org.threeten.bp.LocalDate

/**
 * New Bima Bachat (916): non-profit single premium endowment for terms 9, 12 and 15. It has no
 * bonus or surrender tables, so its surrender factors are coded here.
 */
class Lic916(
    private val premiumRateService: PremiumRateService,
    private val termRiderRateService: RiderPremiumRateService
) : LicPlanNewImpl(), EndowmentPlan {
    override val id = 916
    override val no = "916"
    override val name = "New Bima Bachat"
    override val planType = PlanType.Endowment
    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2020, 2, 1)
    override val expiryDate: LocalDate? = null
    override val introDate: LocalDate = applicableDate
    override val allModes = listOf(Mode.Single)
    override val minEntryAge = 15
    override val maxEntryAge = 50
    override val maleAllowed = true
    override val femaleAllowed = true
    override val nearBirthDay = true
    override val ssvTable = "1"

    override fun minTerm() = 9
    override fun maxTerm(policyDetail: PolicyDetail) = 15
    /**
     * Keeps only multiples of 3 from the base term list; if the base lists 9 to 15, this leaves 9,
     * 12 and 15.
     */
    override fun terms(policyDetail: PolicyDetail) = super.terms(policyDetail).filter { it % 3 == 0 }
    override fun maturityAge(term: Int) = 65
    /**
     * There is always a single payment, so ppt is 1 and Single is the only mode.
     */
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) = listOf(1)
    override fun mode(ppt: Int) = allModes
    /**
     * The sa starts at 35,000 and goes in steps of 5,000, so 40,000 is a valid step and 37,500 is
     * not.
     */
    override fun minSa(policyDetail: PolicyDetail): Long = 35_000
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE
    override fun saMultipleOf(policyDetail: PolicyDetail) = 5_000L

    /**
     * A missing table row yields 0.0.
     */
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, year, sa, option)?.rate ?: 0.0

    /**
     * Returns every row for the age, filtered by option and gender through the service.
     */
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, option, gender)

    // single premium only, so no mode rebate
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0

    /**
     * Unlike the other plans, this sa rebate helper also receives the premium rate.
     */
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        SaRebate.bimaBachat(policyDetail, calculationOn, premiumRate)

    // medical sum under consideration is the SA less the single premium
    override fun sucAmount(policyDetail: PolicyDetail) =
        (policyDetail.sa - premiumWithoutRiders(policyDetail, policyDetail.doc)).roundHalfDown().toLong()

    /**
     * As a non-profit plan it has no bonus, FAB or maturity in installments, and isGaApplicable
     * and isLaApplicable are false, so the bonus methods return an empty list or zero.
     */
    override fun isBonusApplicable() = false
    override fun isFabApplicable() = false
    override fun isGaApplicable() = false
    override fun isLaApplicable() = false
    override fun isMaturityInInstallmentAllowed() = false

    override fun bonusRates(): List<BonusRateEntity> = listOf()
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    override fun fabRate(yearsCompleted: Int, sa: Long) = 0.0

    // 70% of the single premium in the first three policy years, 90% after
    override fun gsvRate(term: Int, duration: Double) = if (duration <= 3) 0.7 else 0.9
    /**
     * With no bonus there is no GSV bonus factor.
     */
    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = 0.0
    // the SA discounted at 6% a year over the term still to run
    override fun ssvRate(term: Int, duration: Double) = Math.pow(1.06, duration - term)
    /**
     * Surrender value applies from year 1. The guaranteed factor is 0.7 at duration 2 and 0.9 at
     * duration 3.5. With term 9 at duration 4, the special factor is 1.06 to the power -5, about
     * 0.747, and it reaches 1.0 at maturity.
     */
    override fun svApplicableFromYear(policyDetail: PolicyDetail): Byte = 1

    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = true
    /**
     * Status comes from the common helper, using the year-1 surrender start above.
     */
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.common(policyDetail, calculationOn, svApplicableFromYear(policyDetail).toInt())

    /**
     * The maturity breakup comes from the endowment helper.
     */
    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> =
        MaturityComputation.endowment(this, policyDetail)

    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.general(this, policyDetail, calculationOn)

    /**
     * A missing holder gives an empty disability cash flow, and the helper is not called.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    /**
     * Commission uses the single-premium helper; there is one band, ppt 1, because that is the
     * only ppt offered.
     */
    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.singlePremium(policyDetail, calculationOn)
    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    override fun commissionChangePpts() = listOf(1)

    /**
     * Proposer is added only for a known age under 18, which with entry from 15 means ages 15 to
     * 17; a null age adds no proposer.
     */
    override fun requiredFields(age: Int?, riders: List<Rider>?): List<PolicyFields> {
        val fields = mutableListOf(PolicyFields.Holder, PolicyFields.Doc, PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa)
        if (age != null && age < 18) fields += PolicyFields.Proposer
        return fields
    }

    // the term rider needs an adult holder
    override fun riders(age: Int?): List<RiderApplicable> =
        if (age == null || age >= 18) listOf(RiderApplicable(TermNewRider(this), false, false)) else listOf()

    /**
     * Only TermNewRider has a rate, and riders() offers it for a null age or any age of 18 or
     * over. Any other rider or a missing row gives 0.0; Female reads femaleRate, and any other
     * gender reads maleRate.
     */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender): Double {
        if (rider.id != RiderType.TermNewRider) return 0.0
        val rate = termRiderRateService.rate(age, term, ppt, gender) ?: return 0.0
        return if (gender == Gender.Female) rate.femaleRate else rate.maleRate
    }
}
