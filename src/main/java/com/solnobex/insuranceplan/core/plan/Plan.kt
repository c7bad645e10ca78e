/*
 * Declares the contract each insurance plan object implements. It covers eligibility limits (entry
 * ages, terms, sum assured, modes, genders), premium and GST figures, benefit values such as risk
 * cover, bonus, surrender, loan and annuity amounts, schedules, rider rules and validation. Most
 * calculation methods take a PolicyDetail and often a calculationOn date, so callers pass the
 * policy in on every call. Only the Long overloads of gstAmount and premiumWithTax2Sa have bodies
 * here; each converts its argument to Double and delegates. File-level constants give shared label
 * strings and two amount caps.
 */
package com.solnobex.insuranceplan.core.plan

import com.solnobex.insuranceplan.core.base.validation.ValidationResult
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.helper.Maturity2SaResult
import com.solnobex.insuranceplan.core.plan.helper.Premium2SaResult
import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.services.basicPremium.PremiumRateEntity
import org.threeten.bp.LocalDate

/**
 * Shared label strings; code that compares labels must use these constants, because matching
 * depends on the exact text.
 */
const val NOT_AVAILABLE = "Not avilable"
const val AVAILABLE = "Available"
const val ALLOWED = "Allowed"
/**
 * Both caps are Int, while amounts in this interface are Long or Double, so comparisons need a
 * widening conversion first.
 */
const val MAX_LIMIT_UNDER_80C = 200_000
const val MAX_LIMIT_UNDER_HEALTH_PLAN = 15_000

interface Plan {
    val id: Int
    val name: String
    val no: String
    val itExemptionType: ITExemptionType
    /**
     * Together with minSa and maxSa, this bounds the sum assured; all three take the PolicyDetail,
     * so the limits may vary with its fields.
     */
    fun saMultipleOf(policyDetail: PolicyDetail): Long
    fun maxSa(policyDetail: PolicyDetail): Long
    fun minSa(policyDetail: PolicyDetail): Long
    fun minTerm(): Int
    fun maxTerm(policyDetail: PolicyDetail): Int
    /**
     * Takes only a mode and a fup date, not a PolicyDetail, so the grace-period due date cannot
     * depend on any other policy field.
     */
    fun dueDateAfterGracePeriod(mode: Mode, fup: LocalDate): LocalDate
    fun lastPaymentDate(policyDetail: PolicyDetail): LocalDate
    fun terms(policyDetail: PolicyDetail): List<Int>
    fun policyExpiryDate(policyDetail: PolicyDetail): LocalDate
    val applicableDate: LocalDate
    /**
     * Nullable, unlike applicableDate, so callers must handle a plan that returns no expiry date.
     */
    val expiryDate: LocalDate?
    val medicalType: MedicalType
    /**
     * Returns the modes offered for one ppt value, whereas allModes is not keyed by ppt.
     */
    fun mode(ppt: Int): List<Mode>
    val allModes: List<Mode>
    val minEntryAge: Int
    val maxEntryAge: Int
    val femaleAllowed: Boolean
    val maleAllowed: Boolean
    /**
     * Paired with gaUpto, gaRate and gaAmount, which compute the related dates, rates and amounts.
     */
    fun isGaApplicable(): Boolean
    fun gaUpto(policyDetail: PolicyDetail, calculationOn: LocalDate): LocalDate
    fun proposerAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun holderAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun jointHolderAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun riskStartDate(policyDetail: PolicyDetail): LocalDate
    fun riskCover(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    /**
     * The caller supplies the normal cover, typically the riskCover result for the same date, so
     * this method receives it rather than computing it.
     */
    fun accidentRiskCover(policyDetail: PolicyDetail, calculationOn: LocalDate, normalRiskCover: Long): Long
    /**
     * The includeFractionYear flag also appears on gsv, pv and gaAmount, letting callers choose
     * whether a partial year counts.
     */
    fun ssv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long
    fun sbAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun bonusAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun loanInterestRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    /**
     * Gates the bonus methods that follow; isDifferentBonusRateAfterPptApplicable likewise pairs
     * with bonusRateAfterPpt.
     */
    fun isBonusApplicable(): Boolean
    fun bonusRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun isDifferentBonusRateAfterPptApplicable(): Boolean
    fun bonusRateAfterPpt(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun commutationPercentage(): Double
    fun vestedBonus(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun bonusCommissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    /**
     * isFabApplicable and isLaApplicable below each pair with their own rate and amount methods.
     */
    fun isFabApplicable(): Boolean
    fun fabAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun fabRate(yearsCompleted: Int, sa: Long): Double
    fun isLaApplicable(): Boolean
    /**
     * laRate and laAmount take onDeath, so the same plan can return different figures for a death
     * claim and for other payouts.
     */
    fun laRate(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean): Double
    fun laAmount(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean): Long
    fun age(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun ageAtDoc(policyDetail: PolicyDetail): Int
    fun modeRebate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun annuity(policyDetail: PolicyDetail, calculationOn: LocalDate, deductCommutation: Boolean): Long
    fun loanAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun sv(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    /**
     * Kotlin overrides inherit these null defaults and cannot declare their own, so a call with no
     * arguments always passes null for both age and riders.
     */
    fun requiredFields(age: Int? = null, riders: List<Rider>? = null): List<PolicyFields>
    fun modeWithPremium(policyDetail: PolicyDetail, calculationOn: LocalDate, includeTax: Boolean): List<ModePremium>
    fun suc(policyDetail: PolicyDetail): List<SucRecord>
    fun ppt(policyDetail: PolicyDetail): List<Int>
    /**
     * Each RiderApplicable entry also says whether the rider is added automatically or is inbuilt.
     */
    fun riders(age: Int? = null): List<RiderApplicable>
    fun riderSaMultipleOf(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun riderMinSaAllowed(
        rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate
    ): Long
    fun riderMaxSaAllowed(
        rider: Rider,
        policyDetail: PolicyDetail, calculationOn: LocalDate
    ): Long
    fun riderMinEntryAgeAllowed(
        rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate
    ): Int
    fun riderMaxEntryAgeAllowed(
        rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate
    ): Int
    fun riderMaxMaturityAgeAllowed(
        rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate
    ): Int

    /**
     * Unlike the other rider methods, this one takes plain age, term, ppt and gender values
     * instead of a PolicyDetail.
     */
    fun riderRate(
        rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender
    ): Double

    fun riderPpt(
        rider: Rider, policyDetail: PolicyDetail, member: Member
    ): Int

    fun riderTerm(
        rider: Rider, policyDetail: PolicyDetail, member: Member
    ): Int

    /**
     * The defaults rate = 0.0 and round = true are fixed here for every implementation; overrides
     * cannot change them.
     */
    fun premiumWithoutRiders(
        policyDetail: PolicyDetail, calculationOn: LocalDate, rate: Double = 0.0, round: Boolean = true
    ): Double

    fun isJointHolderRequired(policyDetail: PolicyDetail): Boolean

    fun memberAge(member: Member, calculationOn: LocalDate): Int
    fun memberLastAge(member: Member, calculationOn: LocalDate): Int
    fun ageLastBirthDay(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun isMaturityInInstallmentAllowed(): Boolean
    /**
     * The three flags each leave one component out of the schedule and can be combined freely.
     */
    fun paymentSchedule(
        policyDetail: PolicyDetail,
        withoutPremium: Boolean,
        withoutRider: Boolean,
        withoutGst: Boolean
    ): List<PaymentSchedule>

    fun maxFupPossible(policyDetail: PolicyDetail): LocalDate
    fun earlyDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): List<EarlyDeathResult>
    fun returnSchedule(policyDetail: PolicyDetail): List<ReturnSchedule>
    /**
     * Lists the reverse calculations this plan supports; premium2Sa, premiumWithTax2Sa and
     * maturity2Sa perform them.
     */
    val reverseCalculation: List<ReverseCalculationType>
    fun premiumRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun validate(policyDetail: PolicyDetail): ValidationResult
    val planType: PlanType
    /**
     * GST rates are never taken from before this date.
     */
    val introDate: LocalDate
    fun partialValidate(policyDetail: PolicyDetail): ValidationResult
    fun yearsCompleted(policyDetail: PolicyDetail, calculationOn: LocalDate): Int
    fun policyStatus(policyDetail: PolicyDetail, calculationOn: LocalDate): PolicyStatus
    fun gsv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long
    fun pv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long
    /**
     * Receives both the due date and the calculation date; introDate is the lower bound on the
     * dates whose GST rates are used.
     */
    fun gstRate(policyDetail: PolicyDetail, dueDate: LocalDate, calculationOn: LocalDate): Double
    fun premiumWithGst(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun gaRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun gaAmount(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long

    /**
     * doc is the due date and holderDOB the calculation date.
     */
    fun gstAmount(
        basicPremium: Double,
        policyDetail: PolicyDetail,
        doc: LocalDate,
        holderDOB: LocalDate
    ): Double

    /**
     * Converts the Long premium to Double and forwards all other arguments unchanged, so
     * implementations only write the Double version.
     */
    fun gstAmount(basicPremium: Long, policyDetail: PolicyDetail, doc: LocalDate, holderDOB: LocalDate) =
        gstAmount(basicPremium.toDouble(), policyDetail, doc, holderDOB)

    fun permanentDisabilityCashFlow(policyDetail: PolicyDetail, calculationOn: LocalDate): List<PermanentDisabilityResult>
    fun commutationAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun maturityDate(policyDetail: PolicyDetail): LocalDate
    fun maturityAge(term: Int): Int
    fun maturityBreakup(policyDetail: PolicyDetail): List<MaturityBreakupDto>
    /**
     * Depends only on mode and date, not on a policy.
     */
    fun minPremium(mode: Mode, calculationOn: LocalDate): Double
    fun premium2Sa(policyDetail: PolicyDetail, premium: Double): Premium2SaResult
    fun premiumWithTax2Sa(policyDetail: PolicyDetail, premium: Double): Premium2SaResult
    /**
     * Same pattern as gstAmount: converts the Long premium to Double and delegates.
     */
    fun premiumWithTax2Sa(policyDetail: PolicyDetail, premium: Long) = premiumWithTax2Sa(policyDetail, premium.toDouble())
    fun maturity2Sa(policyDetail: PolicyDetail, maturityAmount: Long): Maturity2SaResult
    fun commissionSchedule(policyDetail: PolicyDetail): List<CommissionSchedule>
    fun commissionRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double
    fun commissionChangePpts(): List<Int>
    fun annualCommission(policyDetail: PolicyDetail, year: Int): Long
    fun annuityStartDate(policyDetail: PolicyDetail): LocalDate
    fun annuityPurchasePrice(policyDetail: PolicyDetail): Long
    fun sbAmountAsPerInstallment(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun sbAmountPaid(policyDetail: PolicyDetail, calculationOn: LocalDate): Long
    fun annuityOptions(): List<AnnuityOption>
    fun annuityModes(): List<Mode>
    fun annuityRate(policyDetail: PolicyDetail): Double
    fun guaranteedAnnuityUpto(policyDetail: PolicyDetail): LocalDate
    fun saRebate(
        policyDetail: PolicyDetail,
        calculationOn: LocalDate,
        premiumRate: Double
    ): Double

    /**
     * As with premiumWithoutRiders, the rate default of 0.0 comes from this declaration and
     * applies to every override.
     */
    fun premium(policyDetail: PolicyDetail, calculationOn: LocalDate, rate: Double = 0.0): Double
    fun nco(policyDetail: PolicyDetail): Long
    /**
     * Both option and gender may be null, and the result itself is nullable, so callers must
     * handle a null list as well as an empty one.
     */
    fun premiumRates(age: Int, option: PolicyOption?, gender: Gender?): List<PremiumRateEntity>?
    val nearBirthDay: Boolean
}
