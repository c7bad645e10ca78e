/*
 * Sets the rules and rates for a pure term plan. Premium rates are read from one rate table per
 * option and gender, the large-sa rebate is subtracted, and mode rebate, GST, status, death,
 * disability and commission go to shared helpers. The premium rate drops to 0.0 once the policy
 * year passes the ppt, and a missing holder gender falls back to the male table. Option 2's death
 * multiplier is 1.0 for policy years 1 to 5 and 1.1 in year 6, then holds at 2.0 from year 15.
 * Every maturity, bonus, surrender and loan hook returns zero, false or an empty list.
 */
package com.solnobex.insuranceplan.lic.lic855

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.EarlyDeathResult
import com.solnobex.insuranceplan.core.plan.ITExemptionType
import com.solnobex.insuranceplan.core.plan.MaturityBreakupDto
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.OptionApplicable
import com.solnobex.insuranceplan.core.plan.PermanentDisabilityResult
import com.solnobex.insuranceplan.core.plan.PlanOptionRecord
import com.solnobex.insuranceplan.core.plan.PlanType
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.ReverseCalculationType
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderApplicable
import com.solnobex.insuranceplan.core.plan.TermPlan
import com.solnobex.insuranceplan.core.plan.helper.GstRate
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.roundHalfDown
import com.solnobex.insuranceplan.lic.LicPlanNewImpl
import com.solnobex.insuranceplan.lic.helpers.Commission
import com.solnobex.insuranceplan.lic.helpers.EarlyDeath
import com.solnobex.insuranceplan.lic.helpers.ModeRebate
import com.solnobex.insuranceplan.lic.helpers.PermanentDisability
import com.solnobex.insuranceplan.lic.helpers.SaRebate
import com.solnobex.insuranceplan.lic.helpers.Status
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateEntity
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateService855
import com.solnobex.insuranceplan.services.bonus.BonusRateEntity

import org.threeten.bp.LocalDate

/**
 * Jeevan Amar (855): pure term cover with no maturity, surrender or loan value. Option 1 keeps the
 * sum assured level; option 2 raises it from the sixth policy year. Rates come from one table per
 * option and gender, lic855/premium_855_opt<1|2>_<male|female>.txt.
 */
class Lic855(private val premiumRateService: PremiumRateService855) : LicPlanNewImpl(), TermPlan, OptionApplicable {
    override val id = 855
    override val no = "855"
    override val name = "Jeevan Amar"
    override val planType = PlanType.Term
    override val itExemptionType = ITExemptionType.Sec80C
    override val applicableDate: LocalDate = LocalDate.of(2019, 8, 5)
    override val expiryDate: LocalDate? = null
    override val introDate: LocalDate = applicableDate
    override val allModes = listOf(Mode.Yly, Mode.Hly, Mode.Single)
    override val minEntryAge = 18
    override val maxEntryAge = 65
    override val maleAllowed = true
    override val femaleAllowed = true
    override val nearBirthDay = true
    override val ssvTable = "1"
    // No maturity benefit to work back from.
    override val reverseCalculation = listOf(ReverseCalculationType.SA, ReverseCalculationType.Premium)

    override fun minTerm() = 10
    override fun maxTerm(policyDetail: PolicyDetail) = 40
    override fun maturityAge(term: Int) = 80
    // Single (1), limited (term - 10 from term 15, term - 5) or regular (term).
    override fun ppt(age: Int, term: Int, accumulationTerm: Int) =
        listOf(1) + (if (term >= 15) listOf(term - 10) else listOf()) + listOf(term - 5, term)
    /**
     * A ppt of 1 is the single-premium choice and allows only Single mode; every other ppt from
     * ppt() is paid yearly or half-yearly.
     */
    override fun mode(ppt: Int) = if (ppt == 1) listOf(Mode.Single) else listOf(Mode.Yly, Mode.Hly)
    /**
     * The minimum sa is 25,00,000, and Long.MAX_VALUE leaves no practical upper limit.
     */
    override fun minSa(policyDetail: PolicyDetail) = 25_00_000L
    override fun maxSa(policyDetail: PolicyDetail) = Long.MAX_VALUE
    /**
     * The step depends on the sa already entered. Up to 1,00,00,000 the sa must be a multiple of
     * 1,00,000, and above that a multiple of 10,00,000. For example, 1,05,00,000 is not a valid
     * step, while 1,00,00,000 itself needs only a 1,00,000 multiple.
     */
    override fun saMultipleOf(policyDetail: PolicyDetail) = if (policyDetail.sa <= 1_00_00_000) 1_00_000L else 10_00_000L

    /**
     * Option2 selects opt2, and any other option, including null, selects opt1. Female selects
     * female, and any other gender, including null, selects male. For example, Option2 with Female
     * gives lic855/premium_855_opt2_female.txt.
     */
    private fun fileName(option: PolicyOption?, gender: Gender?) =
        "lic855/premium_855_${if (option == PolicyOption.Option2) "opt2" else "opt1"}_${if (gender == Gender.Female) "female" else "male"}.txt"

    // The table depends on the holder's gender, which the age/term lookup below does not get.
    override fun premiumRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        if (yearsCompleted(policyDetail, calculationOn) + 1 > policyDetail.ppt) 0.0
        else premiumRateService.rate(ageAtDoc(policyDetail), policyDetail.term, policyDetail.ppt,
            fileName(policyDetail.policyOption, policyDetail.holder?.gender))?.rate ?: 0.0
    // Male rates.
    override fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption) =
        premiumRateService.rate(age, term, ppt, fileName(option, Gender.Male))?.rate ?: 0.0
    /**
     * Returns every row for the age from the table picked by fileName, so a null option or gender
     * reads the opt1 or male table.
     */
    override fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>? =
        premiumRateService.rates(age, fileName(option, gender))
    /**
     * The mode rebate comes from the jeevanAmar helper, which receives the whole policy detail and
     * the date rather than just the mode.
     */
    override fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        ModeRebate.jeevanAmar(policyDetail, calculationOn)
    // jeevanAmar gives the large-sa rebate per 1000 sa as a positive amount; it lowers the rate.
    override fun saRebate(policyDetail: PolicyDetail, calculationOn: LocalDate, premiumRate: Double) =
        -SaRebate.jeevanAmar(policyDetail, calculationOn)
    /**
     * GST uses the fullServiceTax helper, which receives this plan, the due date and the
     * calculation date.
     */
    override fun gstRate(policyDetail: PolicyDetail, dueDate: LocalDate, calculationOn: LocalDate) =
        GstRate.fullServiceTax(this, policyDetail, dueDate, calculationOn)

    /**
     * Option 2: the sa as is for 5 years, then 10% more each policy year up to twice the sa from
     * year 15.
     */
    override fun deathMultiplier(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        if (policyDetail.policyOption != PolicyOption.Option2) 1.0
        else 1 + 0.1 * (yearsCompleted(policyDetail, calculationOn) + 1 - 5).coerceIn(0, 10)
    // Medicals for option 2 count 1.25 x sa for term 10, 1.5 x for 11-15 and 1.75 x above.
    override fun sucAmount(policyDetail: PolicyDetail) = (policyDetail.sa * when {
        // Any option other than Option2, including Option1, keeps the medical sum equal to the sa.
        policyDetail.policyOption != PolicyOption.Option2 -> 1.0
        // Only option 2 scales by term. With sa 50,00,000, term 10 gives 62,50,000 and term 20
        // gives 87,50,000, and each product is rounded half down to a whole amount.
        policyDetail.term <= 10 -> 1.25
        policyDetail.term <= 15 -> 1.5
        else -> 1.75
    }).roundHalfDown().toLong()

    /**
     * None of these features apply, and maturity in installments is off, so the rate methods below
     * return an empty list or zero.
     */
    override fun isBonusApplicable() = false
    override fun isFabApplicable() = false
    override fun isGaApplicable() = false
    override fun isLaApplicable() = false
    override fun isMaturityInInstallmentAllowed() = false
    override fun bonusRates(): List<BonusRateEntity> = listOf()
    override fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    override fun fabRate(yearsCompleted: Int, sa: Long) = 0.0

    // No surrender value or loan.
    override fun gsvRate(term: Int, duration: Double) = 0.0
    /**
     * Both surrender factors are zero as well, so any surrender value built from them is zero.
     */
    override fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double) = 0.0
    override fun ssvRate(term: Int, duration: Double) = 0.0
    override fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate) = false
    /**
     * Status is decided by the onlyUptoGracePeriod helper, not by the common helper with a
     * surrender start year that the endowment plans use.
     */
    override fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus =
        Status.onlyUptoGracePeriod(policyDetail, calculationOn)

    /**
     * An empty breakup means no maturity payout; early death still comes from the general helper.
     */
    override fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto> = listOf()
    override fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult> =
        EarlyDeath.general(this, policyDetail, calculationOn)
    /**
     * A policy without a holder gets an empty disability cash flow, and the helper is not called.
     */
    override fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult> =
        policyDetail.holder?.let { PermanentDisability.general(this, policyDetail, it, calculationOn) } ?: listOf()

    /**
     * Commission comes from the jeevanAmar helper; the bonus commission is 0.0 because no bonus
     * applies.
     */
    override fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        Commission.jeevanAmar(policyDetail, calculationOn)
    override fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate) = 0.0
    // jeevanAmar bands: ppt under 5 (single), 5-9, 10-14, 15 and above.
    override fun commissionChangePpts() = listOf(1, 9, 14, 40)

    /**
     * PolicyOption is a required field because it picks the rate table, the death multiplier and
     * the medical sum.
     */
    override fun requiredFields(age: Int?, riders: List<Rider>?) = listOf(PolicyFields.Holder, PolicyFields.Doc,
        PolicyFields.PolicyOption, PolicyFields.Term, PolicyFields.Ppt, PolicyFields.Mode, PolicyFields.Sa)
    // No rider tables are supplied.
    override fun riders(age: Int?): List<RiderApplicable> = listOf()
    /**
     * Every rider rate is zero, which matches the empty rider list.
     */
    override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender) = 0.0

    /**
     * Any option other than the two offered shows its enum constant name.
     */
    override fun optionName(option: PolicyOption) = when (option) {
        PolicyOption.Option1 -> "Level Sum Assured"
        PolicyOption.Option2 -> "Increasing Sum Assured"
        else -> option.name
    }
    /**
     * Offers exactly two options, whatever the policy detail holds, each paired with its display
     * name from optionName.
     */
    override fun options(policyDetail: PolicyDetail) =
        listOf(PolicyOption.Option1, PolicyOption.Option2).map { PlanOptionRecord(it, optionName(it)) }
    /**
     * New policies start on level cover.
     */
    override fun defaultOption(policyDetail: PolicyDetail) = PolicyOption.Option1
}
