/*
 * Holds the shared base for the package's plans: premiums, bonuses, surrender and paid-up values,
 * loans, risk cover, schedules and validation, all worked out from a PolicyDetail and a
 * calculation date. Subclasses supply the rate tables (premium, SSV, bonus, rider rates), the
 * allowed premium terms and the SSV table name, and override the open hooks (rebates, GST rate,
 * death multiplier, GA rate, loan rules) that default to zero or neutral values here. Most values
 * are built from smaller ones: premium feeds the payment and commission schedules, vested and
 * interim bonus feed the surrender values, and those feed loanAmount. Several methods copy the
 * PolicyDetail before moving its fup, so the caller's object keeps its own values.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.core.base.Entity
import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.base.validation.ValidationResult
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.AnnuityOption
import com.solnobex.insuranceplan.core.plan.CommissionSchedule
import com.solnobex.insuranceplan.core.plan.MedicalType
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.ModePremium
import com.solnobex.insuranceplan.core.plan.PaymentSchedule
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.ReturnSchedule
import com.solnobex.insuranceplan.core.plan.ReverseCalculationType
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.helper.Maturity2SaResult
import com.solnobex.insuranceplan.core.plan.helper.MaturityInstallment
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.plan.helper.Premium2SaResult
import com.solnobex.insuranceplan.core.plan.helper.ReverseCalculation
import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addMonths
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.earliest
import com.solnobex.insuranceplan.extension.indianFormat
import com.solnobex.insuranceplan.extension.latest
import com.solnobex.insuranceplan.extension.format
import com.solnobex.insuranceplan.extension.roundHalfDown
import com.solnobex.insuranceplan.extension.toRangesString
import com.solnobex.insuranceplan.lic.helpers.BonusCalculation
import com.solnobex.insuranceplan.services.bonus.BonusRateEntity
import com.solnobex.insuranceplan.services.bonus.FabRateEntity

import java.security.InvalidParameterException

import kotlin.math.max

import org.threeten.bp.LocalDate

/**
 * Abstract plan base. Bonus, GA, FAB and loan results also depend on interface members such as
 * isBonusApplicable, policyStatus and maturityBreakup, which are not defined in this class.
 */
abstract class LicPlanImpl : Entity, Plan {
    /**
     * Every plan built on this base reports Regular unless a subclass overrides it; suc() tags the
     * holder's record with this value.
     */
    override val medicalType: MedicalType
        get() = MedicalType.Regular

    /**
     * When true, bonus, GA, FAB and LA keep accruing up to the term after premiums stop (fully
     * paid or matured status). When false, they stop at the fup or at the premium paying term.
     */
    protected open val bonusUptoTerm: Boolean = true

    /**
     * Policy years at which the premium changes. paymentSchedule reads it from index 1 onward to
     * time its recalculations, and premiumChangeRequired checks whether a move between two years
     * crosses one of them.
     */
    protected open val premiumChangeYear: List<Int> = listOf()

    /**
     * FAB rate rows for plans that need them; the base supplies none.
     */
    open fun fabRates(): List<FabRateEntity> {
        return listOf()
    }

    /**
     * All three reverse calculations are offered; each is delegated to ReverseCalculation below.
     */
    override val reverseCalculation: List<ReverseCalculationType>
        get() = listOf(ReverseCalculationType.SA, ReverseCalculationType.Premium, ReverseCalculationType.Maturity)

    /**
     * Sum under consideration for the holder: SA times the death multiplier at commencement,
     * rounded with roundHalfDown. With the default multiplier of 1.0 this is just the SA.
     */
    protected open fun sucAmount(policyDetail: PolicyDetail): Long {
        return (policyDetail.sa * deathMultiplier(policyDetail, policyDetail.doc)).roundHalfDown().toLong()
    }

    /**
     * Plan age is the holder's age, so age() and holderAge() give the same result for any date.
     */
    override fun age(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return holderAge(policyDetail, calculationOn)
    }

    override fun ageAtDoc(policyDetail: PolicyDetail): Int {
        return holderAge(policyDetail, policyDetail.doc)
    }

    /**
     * Always counts with the flag false, whatever nearBirthDay is; gives 0 when there is no
     * holder.
     */
    override fun ageLastBirthDay(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return if (policyDetail.holder != null) PlanHelper.Companion.age(false, policyDetail.holder!!.dob, calculationOn) else 0
    }

    /**
     * Uses the plan's nearBirthDay flag. A missing holder gives age 0, which then fails the entry
     * age checks in terms() and partialValidate.
     */
    override fun holderAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return if (policyDetail.holder != null) PlanHelper.Companion.age(nearBirthDay, policyDetail.holder!!.dob, calculationOn) else 0
    }

    /**
     * Same rule as holderAge but for the joint holder; 0 when absent.
     */
    override fun jointHolderAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return if (policyDetail.jointHolder != null) PlanHelper.Companion.age(nearBirthDay, policyDetail.jointHolder!!.dob, calculationOn) else 0
    }

    override fun proposerAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return if (policyDetail.proposer != null) PlanHelper.Companion.age(nearBirthDay, policyDetail.proposer!!.dob, calculationOn) else 0
    }

    /**
     * Unlike the holder helpers, these need a non-null Member, so no zero fallback is needed.
     */
    override fun memberAge(member: Member, calculationOn: LocalDate): Int {
        return PlanHelper.Companion.age(nearBirthDay, member.dob, calculationOn)
    }

    override fun memberLastAge(member: Member, calculationOn: LocalDate): Int {
        return PlanHelper.Companion.age(false, member.dob, calculationOn)
    }

    /**
     * Empty when the entry age is out of range. The maturity age limit is looked up with each
     * candidate term.
     */
    override fun terms(policyDetail: PolicyDetail): List<Int> {
        // Candidate terms run from minTerm to maxTerm in order, so the list comes out ascending.
        // Example: entry age 30 and maturityAge(term) of 75 for every term keeps only terms up to
        // 45.
        val list = ArrayList<Int>()
        val docAge = ageAtDoc(policyDetail)
        if (minEntryAge <= docAge && maxEntryAge >= docAge) {
            for (term in minTerm()..maxTerm(policyDetail)) {
                if (docAge + term <= maturityAge(term)) {
                    list.add(term)
                }
            }
        }
        return list
    }

    /**
     * Delegates to the subclass table with the holder's entry age, term and accumulation term.
     * partialValidate rejects any ppt outside this list.
     */
    override fun ppt(policyDetail: PolicyDetail): List<Int> {
        return ppt(ageAtDoc(policyDetail), policyDetail.term, policyDetail.accumulationTerm)
    }

    /**
     * Completed policy years from commencement, counted the same way as ageLastBirthDay counts age
     * (flag false).
     */
    override fun yearsCompleted(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return PlanHelper.Companion.age(false, policyDetail.doc, calculationOn)
    }

    /**
     * GST on one amount, rounded with roundHalfDown. The base gstRate is 0.0, so this is 0 unless
     * a subclass sets a rate.
     */
    override fun gstAmount(amount: Double, policyDetail: PolicyDetail, dueDate: LocalDate, calculationOn: LocalDate): Double {
        return (amount * gstRate(policyDetail, dueDate, calculationOn)).roundHalfDown()
    }

    /**
     * Tabular rate for the current policy year, which is yearsCompleted + 1. Once that year is
     * past the ppt the rate is 0, so no premium falls due after the paying term. Example: ppt 15
     * and 15 completed years gives year 16, so the rate is 0. The year and SA arguments are always
     * passed as 0, and Option1 is used when no option is set.
     */
    override fun premiumRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return if (yearsCompleted(policyDetail, calculationOn) + 1 > policyDetail.ppt) 0.0 else premiumRate(ageAtDoc(policyDetail), policyDetail.term, policyDetail.ppt, 0, 0, policyDetail.policyOption ?: PolicyOption.Option1)
    }

    /**
     * Inclusive crossing test in either direction. Example: with change years [5, 10], moving from
     * 3 to 7 gives true, and so does 7 to 3. Moving from 5 to 6 also gives true because the old
     * year equals 5. An empty list always gives false.
     */
    protected open fun premiumChangeRequired(oldYear: Int, newYear: Int): Boolean {
        if (newYear > oldYear) {
            for (t in premiumChangeYear) {
                if (newYear >= t && oldYear <= t) return true
            }
        } else {
            for (t in premiumChangeYear) {
                if (newYear <= t && oldYear >= t) return true
            }
        }
        return false
    }

    override fun premiumWithoutRiders(policyDetail: PolicyDetail, calculationOn: LocalDate, rate: Double, round: Boolean): Double {
        // A rate of 0.0 means the tabular rate is looked up for calculationOn; any other value is
        // used as given, as the reverse calculations may need.
        var rate = rate
        var premiumPerMode = 0.0
        // After the last payment date no premium is due, so the result stays 0.
        if (calculationOn <= lastPaymentDate(policyDetail)) {
            rate = if (rate == 0.0) premiumRate(policyDetail, calculationOn) else rate
            // The rate is per thousand of SA. The mode rebate is a fraction of the rate, and the
            // SA rebate is added per thousand. High-premium and special rebates are added as
            // amounts before splitting by installments per mode. Example: rate 50, mode rebate
            // 0.02, SA rebate 1 and SA 1,00,000 give (50 + 1 + 1) × 100 = 5,200 before those extra
            // terms and the division.
            premiumPerMode = ((rate + modeRebate(policyDetail, calculationOn) * rate + saRebate(policyDetail, calculationOn, rate)) * policyDetail.sa / 1000 + highPremiumRebate(policyDetail, calculationOn) + specialRebate(policyDetail, calculationOn)) / PlanHelper.Companion.installmentsInMode(policyDetail.mode)
            if (round) premiumPerMode = premiumPerMode.roundHalfDown()
        }
        // The rebate hooks could push the result below zero, so it is clamped at 0.
        return max(premiumPerMode, 0.0)
    }

    override fun premium(policyDetail: PolicyDetail, calculationOn: LocalDate, rate: Double): Double {
        // The base part stays unrounded here; rounding happens once, after the riders are added.
        var premium = premiumWithoutRiders(policyDetail, calculationOn, rate, false)
        for (riderDetail in policyDetail.riderDetails) {
            // A rider that has a stored premium counts only until its own ppt runs out, measured
            // in years from commencement. A rider without one is priced through rider.premium at
            // the commencement date, and no ppt cut-off is applied to it here.
            premium += if (riderDetail.premium > 0) {
                if (calculationOn >= policyDetail.doc.addYears(riderDetail.ppt.toLong())) {
                    continue
                }
                riderDetail.premium
            } else {
                riderDetail.rider.premium(policyDetail, riderDetail, policyDetail.doc)
            }
        }
        //rounding premium
        premium = premium.roundHalfDown()
        return max(premium, 0.0)
    }

    override fun premiumWithGst(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        val p = premium(policyDetail, calculationOn)
        // GST is charged on the already rounded premium, and the sum is rounded again.
        return (p + gstAmount(p, policyDetail, calculationOn, calculationOn)).roundHalfDown()
    }

    override fun modeWithPremium(policyDetail: PolicyDetail, calculationOn: LocalDate, includeTax: Boolean): List<ModePremium> {
        // A single copy is reused for every allowed mode, so changes made for one mode carry over
        // to the next.
        val modes = mode(policyDetail.ppt)
        val modePremiums = ArrayList<ModePremium>()
        val p = policyDetail.copy()
        var addRider = false
        for (m in modes) {
            p.apply { mode = m }
            // Set when the previous mode was Single: addAllRiders runs again for the mode that
            // follows it.
            if (addRider) {
                p.addAllRiders(policyDetail)
                addRider = false
            }
            // Single mode forces ppt to 1 and calls addAllRiders with the original detail before
            // pricing.
            if (p.mode == Mode.Single) {
                p.apply { ppt = 1;mode = Mode.Single }
                p.addAllRiders(policyDetail)
                addRider = true
            }
            modePremiums.add(ModePremium(p.mode, if (includeTax) premiumWithGst(p, calculationOn) else premium(p, calculationOn)))
        }
        return modePremiums
    }

    override fun lastPaymentDate(policyDetail: PolicyDetail): LocalDate {
        // With payPremiumForYears set, the last due date is one mode period before commencement
        // plus that many years. Otherwise it is one mode period before maxFupPossible. Example:
        // ppt 20 in yearly mode gives commencement + 19 years.
        return if (policyDetail.payPremiumForYears > 0) policyDetail.doc.addYears(policyDetail.payPremiumForYears.toLong()).minusMonths(PlanHelper.Companion.monthsInMode(policyDetail.mode).toLong()) else {
            maxFupPossible(policyDetail).minusMonths(PlanHelper.Companion.monthsInMode(policyDetail.mode).toLong())
        }
    }

    override fun maxFupPossible(policyDetail: PolicyDetail): LocalDate {
        // A ppt of 0 is treated as one year of premium.
        return if (policyDetail.ppt == 0) policyDetail.doc.addYears(1) else policyDetail.doc.addYears(policyDetail.ppt.toLong())
    }

    override fun maturityDate(policyDetail: PolicyDetail): LocalDate {
        return policyDetail.doc.addYears(policyDetail.term.toLong())
    }

    override fun riskStartDate(policyDetail: PolicyDetail): LocalDate {
        return policyDetail.doc
    }

    /**
     * Hook for plans whose bonus starts after commencement; it is the first date given to
     * BonusCalculation.
     */
    protected open fun bonusStartDate(policyDetail: PolicyDetail): LocalDate {
        return policyDetail.doc
    }

    override fun bonusAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // No bonus before the risk starts. The rate used is the larger of the future rate and the
        // detail's own bonusRate, and BonusCalculation accrues it from bonusStartDate to
        // bonusUpto.
        return if (!isBonusApplicable() || riskStartDate(policyDetail) > calculationOn) 0 else BonusCalculation.Companion.calculate(bonusStartDate(policyDetail), bonusUpto(policyDetail, calculationOn), futureBonusRate(policyDetail).coerceAtLeast(policyDetail.bonusRate), policyDetail.bonusStepRate, true, policyDetail.term, policyDetail.sa, lastValuation(), bonusRates())
    }

    override fun vestedBonus(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        if (!isBonusApplicable()) {
            return 0
        }
        val startDate = bonusStartDate(policyDetail)
        val vestedBonusUpto = vestedBonusUpto(policyDetail, calculationOn)
        // Whole policy years up to the vesting date decide whether any bonus has vested yet.
        val yearCompleted = PlanHelper.Companion.age(false, policyDetail.doc, vestedBonusUpto)
        // Minimum completed years before bonus vests: 2 for commencement before the first fixed
        // cutoff. For later commencement it is 5 when calculating before the second cutoff, and 3
        // after it. Below the minimum the result is 0.
        if (policyDetail.doc < LocalDate.of(1973, 4, 1)) {
            if (yearCompleted >= 2) {
                return BonusCalculation.Companion.calculate(startDate, vestedBonusUpto, policyDetail.bonusRate.coerceAtLeast(futureBonusRate(policyDetail)), policyDetail.bonusStepRate, true, policyDetail.term, policyDetail.sa, lastValuation(), bonusRates())
            }
        } else if (policyDetail.doc >= LocalDate.of(1973, 4, 1)) {
            if (calculationOn < LocalDate.of(2002, 4, 1)) {
                if (yearCompleted >= 5) {
                    return BonusCalculation.Companion.calculate(startDate, vestedBonusUpto, policyDetail.bonusRate.coerceAtLeast(futureBonusRate(policyDetail)), policyDetail.bonusStepRate, true, policyDetail.term, policyDetail.sa, lastValuation(), bonusRates())
                }
            } else {
                if (yearCompleted >= 3) {
                    return BonusCalculation.Companion.calculate(startDate, vestedBonusUpto, policyDetail.bonusRate.coerceAtLeast(futureBonusRate(policyDetail)), policyDetail.bonusStepRate, true, policyDetail.term, policyDetail.sa, lastValuation(), bonusRates())
                }
            }
        }
        return 0
    }

    protected open fun futureBonusRate(policyDetail: PolicyDetail): Double {
        // An explicit positive bonusRate on the detail wins. Otherwise the plan's own rate at
        // lastValuation is used.
        return if (policyDetail.bonusRate > 0) policyDetail.bonusRate else bonusRate(policyDetail, lastValuation())
    }

    protected open fun bonusUpto(policyDetail: PolicyDetail, calculationOn: LocalDate): LocalDate {
        // When term equals ppt, bonus accrues only up to the fup. For fully paid or matured
        // policies with bonusUptoTerm set, the end date goes past the fup: a calculation date
        // after the fup is rounded up to the next policy anniversary and capped at maturity.
        // Example: calculating at commencement + 7 years 3 months gives commencement + 8 years.
        return if (policyDetail.term == policyDetail.ppt) policyDetail.fup else when (policyStatus(policyDetail, calculationOn)) {
            PolicyStatus.Matured, PolicyStatus.FullyPaidup -> {
                if (bonusUptoTerm) {
                    var m1 = if (calculationOn > policyDetail.fup) calculationOn else policyDetail.fup
                    if (calculationOn > policyDetail.fup) {
                        val calY = PlanHelper.Companion.age(false, policyDetail.doc, m1)
                        if (policyDetail.doc.addYears(calY.toLong()) < m1) {
                            m1 = policyDetail.doc.addYears((calY + 1).toLong())
                        }
                    }
                    if (m1 < policyDetail.maturityDate()) m1 else policyDetail.maturityDate()
                } else {
                    policyDetail.fup
                }
            }
            else -> policyDetail.fup
        }
    }

    /**
     * Works out the anniversary up to which bonus counts as vested, then pulls it back toward the
     * last valuation year when it runs too far ahead.
     */
    protected open fun vestedBonusUpto(policyDetail: PolicyDetail, calculationOn: LocalDate): LocalDate {
        if (!isBonusApplicable()) {
            return policyDetail.doc
        }
        val today = lastValuation()
        var dayAndMonth: LocalDate
        // A last payment date before the fup means premiums are paid up. In that case vesting runs
        // to the completed anniversary (capped at the term) when bonusUptoTerm is set, and to the
        // ppt anniversary when it is not.
        if (policyDetail.lastPaymentDate() < policyDetail.fup) {
            if (bonusUptoTerm) {
                val yc = Math.min(policyDetail.term, PlanHelper.Companion.age(false, policyDetail.doc, calculationOn))
                dayAndMonth = policyDetail.doc.addYears(yc.toLong())
            } else {
                dayAndMonth = policyDetail.doc.addYears(policyDetail.ppt.toLong())
            }
        } else {
            // Otherwise vesting stops at the completed anniversary before the earlier of the fup
            // and the calculation date.
            val s = if (policyDetail.fup < calculationOn) policyDetail.fup else calculationOn
            val yc = PlanHelper.Companion.age(false, policyDetail.doc, s)
            dayAndMonth = policyDetail.doc.addYears(yc.toLong())
        }
        // For dates not in the future, a vesting date more than 12 months past lastValuation keeps
        // its day and month but takes lastValuation's year. LocalDate.of throws for a 29 February
        // in a non-leap year; runCatching swallows that, and the date stays as computed.
        if (calculationOn <= LocalDate.now() && today > LocalDate.of(1, 1, 1) && dayAndMonth > today && PlanHelper.Companion.ageInMonths(false, today, dayAndMonth) > 12) {
            runCatching {
                dayAndMonth = LocalDate.of(today.year, dayAndMonth.month, dayAndMonth.dayOfMonth)
            }
        }
        return dayAndMonth
    }

    override fun gaAmount(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        var guaranteedAddition = 0.0
        // No GA before commencement or for plans without GA.
        if (!isGaApplicable() || calculationOn < policyDetail.doc) return 0
        var gaDate = gaUpto(policyDetail, calculationOn)
        // Without fractional years, an unpaid-up policy stops GA at the calculation date if that
        // is earlier.
        if (!includeFractionYear && policyDetail.fup > calculationOn) {
            gaDate = if (gaDate > calculationOn) calculationOn else gaDate
        }
        // Splits the period into whole years and leftover months. Example: 2 years 6 months gives
        // fullYears 2 and partMonths 6.
        val fullMonth = PlanHelper.Companion.ageInMonths(false, policyDetail.doc, gaDate)
        val fullYears = PlanHelper.Companion.age(false, policyDetail.doc, gaDate)
        val partMonths = fullMonth - 12 * fullYears
        var i = 0
        while (i < fullYears) {
            // Each whole year uses the GA rate in force at that anniversary, per thousand of SA.
            // Example: rate 50 and SA 1,00,000 give 5,000 a year.
            guaranteedAddition += gaRate(policyDetail, policyDetail.doc.addYears(i.toLong())) * policyDetail.sa / 1000
            i += 1
        }
        // The leftover months earn a pro-rata share of the next year's rate. Continuing the
        // example: 50 / 12000 × 6 × 1,00,000 = 2,500, for a total of 12,500.
        if (includeFractionYear && partMonths > 0) guaranteedAddition += gaRate(policyDetail, policyDetail.doc.addYears(i.toLong())) / 12000 * partMonths * policyDetail.sa

        return guaranteedAddition.roundHalfDown().toLong()
    }

    override fun gaUpto(policyDetail: PolicyDetail, calculationOn: LocalDate): LocalDate {
        // GA accrues over the same period as bonus.
        return bonusUpto(policyDetail, calculationOn)
    }

    override fun fabAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        if (!isFabApplicable()) {
            return 0
        }
        var calculatedOn = calculationOn
        // Unless matured or fully paid, FAB is measured no later than the fup.
        if (policyStatus(policyDetail, calculationOn) != PolicyStatus.Matured && policyStatus(policyDetail, calculationOn) != PolicyStatus.FullyPaidup) {
            calculatedOn = if (calculatedOn > policyDetail.fup) policyDetail.fup else calculatedOn
        }
        var calculatedAt = PlanHelper.Companion.age(false, policyDetail.doc, calculatedOn)
        // A part year counts as a full year. Example: 7 years and 2 days counts as 8. Without
        // bonusUptoTerm the count is capped at the ppt.
        if (policyDetail.doc.addYears(calculatedAt.toLong()) < calculatedOn) {
            calculatedAt += 1
        }
        if (!bonusUptoTerm && calculatedAt > policyDetail.ppt) calculatedAt = policyDetail.ppt
        val rate = fabRate(calculatedAt, policyDetail.sa)
        // The FAB rate is per thousand of SA. Example: rate 25 and SA 2,00,000 give 5,000.
        return (rate / 1000 * policyDetail.sa).roundHalfDown().toLong()
    }

    override fun paymentSchedule(policyDetail: PolicyDetail, withoutPremium: Boolean, withoutRider: Boolean, withoutGst: Boolean): List<PaymentSchedule> {
        val paymentSchedules = ArrayList<PaymentSchedule>()
        // The schedule is built on a copy whose fup is set to the last possible one, so every
        // installment up to the end of the paying term is listed.
        val pd = policyDetail.copy()
        pd.fup = pd.maxFupPossible()
        val totalInstallments = pd.noOfPremiumPaid()
        val commutationDoc = policyDetail.doc
        var premiumChangeIndex = 0
        // Starts at commencement, so the first installment always prices the premium; later
        // installments reuse modePrem until a change date or a rider's ppt boundary.
        var changeDueDate = commutationDoc
        var modePrem = 0.0
        for (i in 0 until totalInstallments) {
            val dueDate = commutationDoc.addMonths(i.toLong() * PlanHelper.Companion.monthsInMode(pd.mode))
            val age = PlanHelper.Companion.age(false, commutationDoc, dueDate)
            if (!withoutPremium) {
                // Recalculates when a rider's ppt equals the completed years at this due date,
                // which is when that rider drops out.
                val riderPpt = pd.riderDetails.any { it.ppt == age }
                if (changeDueDate == dueDate || riderPpt) {
                    modePrem = if (withoutRider) premiumWithoutRiders(pd, dueDate, 0.0) else premium(pd, dueDate, 0.0)
                    // The next change date comes from premiumChangeYear starting at index 1.
                    // Example: [1, 6, 11] gives recalculations at commencement + 5 years and + 10
                    // years. An empty or one-element list schedules none.
                    if (premiumChangeIndex < premiumChangeYear.size - 1) changeDueDate = commutationDoc.addYears((premiumChangeYear[++premiumChangeIndex] - 1).toLong())
                }
                val totalPrem = if (withoutGst) modePrem else modePrem + gstAmount(modePrem, pd, dueDate, dueDate)
                paymentSchedules.add(PaymentSchedule(dueDate, totalPrem.roundHalfDown()))
            } else {
                // With withoutPremium the dates are still listed, each with amount 0.0.
                paymentSchedules.add(PaymentSchedule(dueDate, 0.0))
            }
        }
        return paymentSchedules
    }

    override fun sbAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        var sb: Long = 0
        // The whole maturity breakup is paid only on the exact maturity date; any other date gives
        // 0.
        if (policyDetail.maturityDate() == calculationOn) {
            for (breakup in maturityBreakup(policyDetail)) {
                sb += breakup.amount
            }
        }
        return sb
    }

    override fun sbAmountAsPerInstallment(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // Needs installment payout allowed, more than one installment and an installment mode.
        // Installments run for policyDetail.installments years. Example: 5 installments with a
        // 12-month mode give 5 due dates, and 3-month steps would give 20.
        return if (isMaturityInInstallmentAllowed() && policyDetail.installments > 1 && policyDetail.installmentsMode != null) {
            val monthsPerInstallment = PlanHelper.Companion.monthsInMode(policyDetail.installmentsMode!!)
            val noOfInstallments = policyDetail.installments * (12 / monthsPerInstallment)
            val calculationDate = calculationOn
            var instDueDate: LocalDate
            // Only dates from maturity up to (but not including) maturity plus the installment
            // years can fall on a due date, and only an exact match pays.
            if (calculationDate >= policyDetail.maturityDate() && calculationDate < policyDetail.maturityDate().addYears(policyDetail.installments.toLong())) {
                val sb = sbAmount(policyDetail, policyDetail.maturityDate())
                for (idx in 0 until noOfInstallments) {
                    instDueDate = policyDetail.maturityDate().addMonths((monthsPerInstallment * idx).toLong())
                    if (instDueDate == calculationDate) {
                        val installment = MaturityInstallment.Companion.installmentAmount(sb, policyDetail.installments, policyDetail.installmentsMode!!).roundHalfDown()
                        return installment.toLong()
                    }
                }
            }
            0
        } else 0
    }

    override fun policyExpiryDate(policyDetail: PolicyDetail): LocalDate {
        var policyExpiryDate = policyDetail.doc.addYears(policyDetail.term.toLong())
        if (isMaturityInInstallmentAllowed() && policyDetail.installments > 1 && policyDetail.installmentsMode != null) {
            // Extends expiry to the last installment date. Example: 5 installments with
            // installmentsInMode 1 and 12-month steps add (5 × 1 − 1) × 12 = 48 months to
            // maturity.
            policyExpiryDate = policyExpiryDate.addMonths((policyDetail.installments * PlanHelper.Companion.installmentsInMode(policyDetail.installmentsMode!!) - 1) * PlanHelper.Companion.monthsInMode(policyDetail.installmentsMode!!).toLong())
        }
        return policyExpiryDate
    }

    override fun sv(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // The surrender value is the higher of guaranteed and special, both including the
        // fractional year.
        return max(gsv(policyDetail, calculationOn, true), ssv(policyDetail, calculationOn, true))
    }

    override fun gsv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        return if (allowGsv(policyDetail, calculationOn)) gsvCalculation(policyDetail, calculationOn, includeFractionYear) else 0
    }

    protected open fun gsvCalculation(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        val commutationDoc = policyDetail.doc
        // Based on the rounded base premium at commencement, without riders.
        val premium = premiumWithoutRiders(policyDetail, commutationDoc, 0.0, true)
        val annualPremium = PlanHelper.Companion.annualPremium(premium, policyDetail.mode).roundHalfDown().toLong()
        val gsvF = gsvFactor(policyDetail, calculationOn)
        var gsv: Double
        // Single premium: the full annual premium is the base. Otherwise it is all premiums paid
        // minus one annual premium. Example: yearly premium 5,000 with 5 paid gives 20,000, and
        // the 0.3 factor turns that into 6,000 before the bonus and GA parts are added.
        if (policyDetail.ppt == 1) {
            gsv = annualPremium.toDouble()
        } else {
            gsv = premium * policyDetail.noOfPremiumPaid() - annualPremium
        }
        gsv = (gsv * gsvF + vestedBonusCashValue(policyDetail, calculationOn, includeFractionYear) + gaAmountCashValue(policyDetail, calculationOn, includeFractionYear)).roundHalfDown()
        return gsv.toLong()
    }

    protected open fun gaAmountCashValue(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        val gaAmount = gaAmount(policyDetail, calculationOn, includeFractionYear)
        // GA is scaled by the same SSV factor as vested bonus; zero or negative GA passes through
        // unchanged.
        return if (gaAmount > 0) (gaAmount * ssvFactor(policyDetail, calculationOn)).roundHalfDown().toLong() else gaAmount
    }

    /**
     * Interim bonus joins only with the fractional year; the total is scaled by ssvFactor.
     */
    protected open fun vestedBonusCashValue(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        // Vested bonus of zero skips the interim bonus too.
        var vestedBonus = vestedBonus(policyDetail, calculationOn)
        if (vestedBonus > 0) {
            if (includeFractionYear) vestedBonus += interimBonus(policyDetail, calculationOn)
            vestedBonus = (vestedBonus * ssvFactor(policyDetail, calculationOn)).roundHalfDown().toLong()
        }
        return vestedBonus
    }

    protected open fun ssvFactor(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        val commutationDoc = policyDetail.doc
        var ssvFactor: Double
        // The duration column for non-"2" tables is the term when bonusUptoTerm is set, otherwise
        // the ppt.
        val ppt = if (bonusUptoTerm) policyDetail.term else policyDetail.ppt
        val calPpt = policyDetail.ageOnDate(calculationOn)
        // Duration in half-year steps from commencement.
        val calY = PlanHelper.Companion.ageHalfYear(commutationDoc, calculationOn)
        val ssvTable = actualSsvTable(commutationDoc, calculationOn)
        // Tables "2" and "2A" are indexed by ageOnDate and a duration capped at 10.
        if (ssvTable == "2" || ssvTable == "2A") {
            ssvFactor = ssvRate(calPpt, if (calY >= 10) 10.0 else calY)
        } else {
            ssvFactor = ssvRate(ppt, calY)
        }
        return ssvFactor
    }

    // Tables "1"/"2" switch to their "A" variants for commencement dates outside the old-table window
    protected open fun actualSsvTable(doc: LocalDate, calculationOn: LocalDate): String {
        // Before the first cutoff the table name is blank, so ssvFactor takes its non-"2" branch.
        var table = ssvTable
        if (calculationOn >= LocalDate.of(1988, 7, 1)) {
            // Which commencement dates count as old depends on whether the plan has bonus: for
            // bonus plans, every commencement up to a cutoff; for others, only a narrow window
            // around it.
            val oldTable = if (isBonusApplicable()) doc <= LocalDate.of(1986, 8, 1) else doc > LocalDate.of(1986, 7, 1) && doc < LocalDate.of(1986, 9, 1)
            if (table == "1") {
                table = if (oldTable) "1" else "1A"
            } else if (table == "2") {
                table = if (oldTable) "2" else "2A"
            }
        } else {
            table = ""
        }
        return table
    }

    /**
     * Table name given by each subclass; actualSsvTable may turn it into its "A" variant.
     */
    protected abstract val ssvTable: String

    protected open fun interimBonus(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        var interimBonus: Long = 0
        // No interim bonus for plans without bonus or before 3 completed years.
        if (!isBonusApplicable() || yearsCompleted(policyDetail, calculationOn) < 3) {
            return interimBonus
        }
        val vestedUpto = bonusVestedUpto(policyDetail, calculationOn)
        val futureRate = futureBonusRate(policyDetail)
        // Single premium counts months from vesting to the calculation date. A fully paid fup
        // counts whole years plus one, times 12. Otherwise it counts months up to the fup.
        val completedMonths =
                when {
                    policyDetail.ppt == 1 -> PlanHelper.Companion.ageInMonths(false, vestedUpto, calculationOn)
                    policyDetail.fup == policyDetail.maxFupPossible() -> (PlanHelper.Companion.age(false, vestedUpto, calculationOn) + 1) * 12
                    else -> PlanHelper.Companion.ageInMonths(false, vestedUpto, policyDetail.fup)
                }
        // Pro-rata bonus per month. Example: SA 1,00,000, rate 45 and 18 months give 100000 × 45 /
        // 12000 × 18 = 6,750.
        interimBonus = (policyDetail.sa * futureRate / 12000 * completedMonths).roundHalfDown().toLong()

        return interimBonus
    }

    /**
     * Same vesting date as vestedBonusUpto; interimBonus measures its months from this date.
     */
    protected open fun bonusVestedUpto(policyDetail: PolicyDetail, calculationOn: LocalDate): LocalDate {
        if (!isBonusApplicable()) {
            return policyDetail.doc
        }
        var dayAndMonth: LocalDate
        if (policyDetail.lastPaymentDate() < policyDetail.fup) {
            if (bonusUptoTerm) {
                val yc = Math.min(policyDetail.term, PlanHelper.Companion.age(false, policyDetail.doc, calculationOn))
                dayAndMonth = policyDetail.doc.addYears(yc.toLong())
            } else {
                dayAndMonth = policyDetail.doc.addYears(policyDetail.ppt.toLong())
            }
        } else {
            val s = earliest(calculationOn, policyDetail.fup)
            val yc = PlanHelper.Companion.age(false, policyDetail.doc, s)
            dayAndMonth = policyDetail.doc.addYears(yc.toLong())
        }
        // The same pull-back toward lastValuation's year; an invalid 29 February is left unchanged
        // through runCatching.
        if (calculationOn <= LocalDate.now() && lastValuation() > LocalDate.MIN && dayAndMonth > lastValuation() && PlanHelper.Companion.ageInMonths(false, lastValuation(), dayAndMonth) > 12) {
            runCatching {
                dayAndMonth = LocalDate.of(lastValuation().year, dayAndMonth.month, dayAndMonth.dayOfMonth)
            }
        }
        return dayAndMonth
    }

    protected open fun gsvFactor(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        // Share of premiums counted in GSV: 0.9 for single premium, 0.3 otherwise.
        return if (policyDetail.ppt == 1) .9 else .3
    }

    protected open fun allowGsv(policyDetail: PolicyDetail, calculationOn: LocalDate): Boolean {
        // No GSV on or after maturity. GSV needs 3 completed years, plus 3 years of premiums paid
        // when ppt is above 1.
        return if (calculationOn >= policyDetail.maturityDate()) false else {
            if (policyDetail.ppt > 1) policyDetail.yearsCompleted(calculationOn) >= 3 && policyDetail.premiumPaidForYears() >= 3 else policyDetail.yearsCompleted(calculationOn) >= 3
        }
    }

    override fun ssv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        return if (allowSsv(policyDetail, calculationOn)) ssvCalculation(policyDetail, calculationOn, includeFractionYear) else 0
    }

    protected open fun allowSsv(policyDetail: PolicyDetail, calculationOn: LocalDate): Boolean {
        // SSV applies from commencement through maturity inclusive, once svApplicableFromYear is
        // reached in completed years. For ppt above 1, the same count of paid premium years is
        // also required.
        return when {
            policyDetail.ppt > 1 -> {
                calculationOn >= policyDetail.doc && calculationOn <= policyDetail.maturityDate() && policyDetail.yearsCompleted(calculationOn) >= svApplicableFromYear(policyDetail) && policyDetail.premiumPaidForYears() >= svApplicableFromYear(policyDetail)
            }
            else -> {
                calculationOn >= policyDetail.doc && calculationOn <= policyDetail.maturityDate() && policyDetail.yearsCompleted(calculationOn) >= svApplicableFromYear(policyDetail)
            }
        }
    }

    protected open fun ssvCalculation(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        var ssv: Double
        val pv = pv(policyDetail, calculationOn, includeFractionYear)
        val ssvF = ssvFactor(policyDetail, calculationOn)

        // Paid-up value, vested bonus, GA and optional interim bonus are summed before one SSV
        // factor is applied.
        ssv = (pv + vestedBonus(policyDetail, calculationOn) + gaAmount(policyDetail, calculationOn, includeFractionYear) + (if (includeFractionYear) interimBonus(policyDetail, calculationOn) else 0L)) * ssvF
        return ssv.roundHalfDown().toLong()
    }

    private fun pv(sa: Long, policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // A policy whose premiums stopped early is measured by years paid; a fully paid one by
        // years elapsed.
        val completedYears = if (policyDetail.maxFupPossible() > policyDetail.fup) policyDetail.premiumPaidForYears() else policyDetail.yearsCompleted(calculationOn)
        return if (completedYears >= svApplicableFromYear(policyDetail)) {
            // Paid-up value is the given SA in proportion to premiums paid, using integer division
            // on Long. Example: SA 1,00,000 with 12 of 20 paid gives 60,000. The minimum test
            // below always uses the detail's own SA.
            val pv = sa * policyDetail.noOfPremiumPaid() / policyDetail.totalNoOfPremiums()
            MinPaidupValue(pv, sa = policyDetail.sa, doc = policyDetail.doc, yearsCompleted = policyDetail.yearsCompleted(calculationOn))
        } else 0
    }

    override fun pv(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        return pv(policyDetail.sa, policyDetail, calculationOn)
    }

    protected open fun saOnDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // Death benefit SA. With the default multiplier of 1.0 it equals the SA.
        return (policyDetail.sa * deathMultiplier(policyDetail, calculationOn)).roundHalfDown().toLong()
    }

    protected open fun pvOnDeath(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        // Paid-up value proportioned on the death SA instead of the basic SA.
        return pv(saOnDeath(policyDetail, calculationOn), policyDetail, calculationOn)
    }

    protected open fun MinPaidupValue(pv: Long, sa: Long, doc: LocalDate, yearsCompleted: Int): Long {
        // Paid-up values under a minimum become 0: 100 for older policies and 250 for later ones,
        // when SA is at least 1,000; 50 when SA is below 1,000. yearsCompleted is not used here.
        return if (doc < LocalDate.of(1976, 1, 1)) {
            when {
                sa >= 1000 && pv < 100 || sa < 1000 && pv < 50 -> 0
                else -> pv
            }
        } else {
            when {
                sa >= 1000 && pv < 250 || sa < 1000 && pv < 50 -> 0
                else -> pv
            }
        }
    }

    override fun loanAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // No loan when loanAllowed refuses, or when the date is on or after expiry for a policy
        // with a nonzero term. Otherwise it is the higher of GSV and SSV without fractional years,
        // times loanFactor.
        return if (!loanAllowed(policyDetail, calculationOn) || !(policyDetail.term == 0 || calculationOn < policyExpiryDate(policyDetail))) {
            0
        } else
                (max(gsv(policyDetail, calculationOn, false), ssv(policyDetail, calculationOn, false)) * loanFactor(policyDetail, calculationOn)).roundHalfDown().toLong()
    }

    protected open fun loanFactor(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        // In-force and fully paid policies lend 90%. Paid-up and extended-claim-concession
        // policies lend 85%. Any other status lends nothing.
        return when (policyStatus(policyDetail, calculationOn)) {
            PolicyStatus.FullyPaidup, PolicyStatus.Inforce -> .9
            PolicyStatus.MaturedPaidup, PolicyStatus.Paidup, PolicyStatus.ExtendedClaimConcession -> .85
            else -> 0.0
        }
    }

    override fun riderTerm(rider: Rider, policyDetail: PolicyDetail, member: Member): Int {
        var riderTerm = 0
        val entryAge = policyDetail.memberAge(member, policyDetail.doc)
        // Entry age outside the rider's allowed range gives term 0.
        if (entryAge >= riderMinEntryAgeAllowed(rider, policyDetail, policyDetail.doc) && entryAge <= riderMaxEntryAgeAllowed(rider, policyDetail, policyDetail.doc)) {
            riderTerm =
                    when (rider.id) {
                        // Accident-only riders get no term on single-premium policies and are
                        // capped by the ppt. Other riders are capped by the term. Example: term
                        // 25, rider maturity age 70 and entry age 50 give 20.
                        RiderType.AccidentOnly -> if (policyDetail.ppt == 1) 0 else Math.min(policyDetail.ppt, Math.max(0, rider.maxMaturityAge(policyDetail) - entryAge))
                        else -> Math.min(policyDetail.term, Math.max(0, rider.maxMaturityAge(policyDetail) - entryAge))
                    }
        }
        return riderTerm
    }

    override fun riderPpt(rider: Rider, policyDetail: PolicyDetail, member: Member): Int {
        var riderTerm = 0
        val entryAge = policyDetail.memberAge(member, policyDetail.doc)
        if (entryAge >= riderMinEntryAgeAllowed(rider, policyDetail, policyDetail.doc) && entryAge <= riderMaxEntryAgeAllowed(rider, policyDetail, policyDetail.doc)) {
            riderTerm =
                    when (rider.id) {
                        // Accident-only and premium waiver riders get no paying term on single
                        // premium; all riders are capped by the ppt.
                        RiderType.AccidentOnly -> if (policyDetail.ppt == 1) 0 else Math.min(policyDetail.ppt, Math.max(0, rider.maxMaturityAge(policyDetail) - entryAge))
                        RiderType.PremiumWaiver -> if (policyDetail.ppt == 1) 0 else Math.min(policyDetail.ppt, Math.max(0, rider.maxMaturityAge(policyDetail) - entryAge))
                        else -> Math.min(policyDetail.ppt, Math.max(0, rider.maxMaturityAge(policyDetail) - entryAge))
                    }
        }
        return riderTerm
    }

    override fun riderMaxSaAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        return when (rider.id) {
            // SA bounds per rider type, written with Indian digit grouping. A premium waiver has
            // no upper bound, and unlisted riders allow 0.
            RiderType.DoubleAccident, RiderType.AccidentOnly -> 1_00_00_000
            RiderType.TermNewRider -> 2_50_00_00
            RiderType.CriticalIllness -> 5_00_000
            RiderType.PremiumWaiver -> Long.MAX_VALUE
            else -> 0
        }
    }

    override fun riderMinSaAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        return when (rider.id) {
            RiderType.DoubleAccident -> 50_000
            RiderType.TermNewRider -> 1_00_000
            RiderType.CriticalIllness -> 50_000
            else -> 0
        }
    }

    override fun riderSaMultipleOf(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return when (rider.id) {
            RiderType.DoubleAccident, RiderType.TermNewRider -> 5_000
            RiderType.CriticalIllness -> 10_000
            else -> 1
        }
    }

    override fun suc(policyDetail: PolicyDetail): List<SucRecord> {
        val sucRecords = mutableListOf<SucRecord>()
        // The holder's own record comes first, followed by each rider's records. SucRecordGrouping
        // then merges the records and adds up the suc of records in the same group.
        run { if (policyDetail.holder != null) sucRecords.add(SucRecord(policyDetail.holder!!, medicalType, sucAmount(policyDetail))) }
        policyDetail.riderDetails.forEach {
            sucRecords += it.rider.suc(policyDetail, it)
        }
        return SucRecordGrouping(sucRecords).aggregate { _, accumulator: SucRecord?, element, _ ->
            when (accumulator) {
                null -> element
                else -> accumulator.copy(suc = accumulator.suc + element.suc)
            }
        }.values.toList()
    }

    override fun accidentRiskCover(policyDetail: PolicyDetail, calculationOn: LocalDate, normalRiskCover: Long): Long {
        var riskCover = normalRiskCover
        // A zero normal cover means it is worked out here.
        riskCover = if (riskCover == 0L) riskCover(policyDetail, calculationOn) else riskCover
        when (policyStatus(policyDetail, calculationOn)) {
            // Accident riders add nothing while lapsed, paid-up or under extended claim
            // concession.
            PolicyStatus.Lapsed, PolicyStatus.Paidup, PolicyStatus.ExtendedClaimConcession -> return riskCover
            else -> {
                policyDetail.riderDetails.forEach {
                    when (it.rider.id) {
                        // Each accident rider adds its SA only within its own term from
                        // commencement.
                        RiderType.DoubleAccident, RiderType.AccidentOnly -> if (calculationOn >= policyDetail.doc && calculationOn < policyDetail.doc.addYears(it.term.toLong())) riskCover += it.sa
                        else -> {
                        }
                    }
                }
            }
        }
        return riskCover
    }

    override fun riskCover(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        var riskCover: Long = 0
        // Outside commencement through expiry, cover is 0.
        if (calculationOn < policyDetail.doc || calculationOn > policyExpiryDate(policyDetail)) return riskCover
        riskCover =
                when {
                    calculationOn >= policyDetail.doc && calculationOn < riskStartDate(policyDetail) -> riskCoverBeforeRiskDate(policyDetail, calculationOn)
                    // From maturity onward cover comes from riskCoverAfterMaturity, which is 0
                    // unless a subclass overrides it.
                    calculationOn >= maturityDate(policyDetail) -> riskCoverAfterMaturity(policyDetail, calculationOn)
                    else -> riskCoverCalculation(policyDetail, calculationOn)
                }
        return riskCover
    }

    protected open fun riskCoverBeforeRiskDate(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        return 0
    }

    protected open fun riskCoverAfterMaturity(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        var riskCover: Long = 0
        return riskCover
    }

    protected open fun riskCoverCalculation(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        var riskCover: Long
        val status = policyStatus(policyDetail, calculationOn)
        when (status) {
            // Lapsed and paid-up policies pay the paid-up value on the death SA plus vested bonus,
            // GA with the fractional year, and FAB.
            PolicyStatus.Paidup, PolicyStatus.Lapsed -> {
                riskCover = pvOnDeath(policyDetail, calculationOn, true)
                riskCover += vestedBonus(policyDetail, calculationOn)
                riskCover += gaAmount(policyDetail, calculationOn, true)
                riskCover += fabAmount(policyDetail, calculationOn)
            }
            else -> {
                val detail = policyDetail.copy()
                // On a copy, an in-force or fully paid fup beyond the last anniversary with a full
                // year's premium is moved to the next anniversary, so bonus, FAB, GA and LA count
                // only up to it.
                if ((status == PolicyStatus.Inforce || status == PolicyStatus.FullyPaidup) && detail.fup <= detail.maxFupPossible()) {
                    val noOfPremiumPaid = detail.premiumPaidForYears()
                    if (policyDetail.doc.addYears(noOfPremiumPaid.toLong()) < detail.fup) {
                        detail.fup = detail.doc.addYears((noOfPremiumPaid + 1).toLong())
                    }
                }
                riskCover = saOnDeath(policyDetail, calculationOn)
                riskCover += bonusAmount(detail, calculationOn)
                riskCover += fabAmount(detail, calculationOn)
                riskCover += gaAmount(detail, calculationOn, false)
                riskCover += laAmount(detail, calculationOn, true)
                detail.riderDetails.forEach {
                    // Riders are priced on the adjusted copy. A null holder makes this throw when
                    // any rider exists.
                    riskCover += it.rider.riskCover(detail, detail.holder!!, calculationOn)
                }
            }
        }
        return riskCover
    }

    override fun premium2Sa(policyDetail: PolicyDetail, premium: Double): Premium2SaResult {
        return ReverseCalculation.premium2Sa(this, policyDetail, premium)
    }

    override fun premiumWithTax2Sa(policyDetail: PolicyDetail, premium: Double): Premium2SaResult {
        // Strips GST at the commencement rate before the SA reverse calculation. Example: a GST
        // rate of 0.045 and 10,450 give 10,000.
        return premium2Sa(policyDetail, premium / (1 + gstRate(policyDetail, policyDetail.doc, policyDetail.doc)))
    }

    override fun maturity2Sa(policyDetail: PolicyDetail, maturityAmount: Long): Maturity2SaResult {
        return ReverseCalculation.maturity2SaForTraditionalPlans(this, policyDetail, maturityAmount)
    }

    override fun minPremium(mode: Mode, calculationOn: LocalDate): Double {
        // Minimum premium per installment; modes not listed have no minimum.
        return when (mode) {
            Mode.Yly -> 1_200.0
            Mode.Hly -> 600.0
            Mode.Qly -> 300.0
            Mode.Mly, Mode.SSS, Mode.MlyECS -> 75.0
            else -> 0.0
        }
    }

    override fun returnSchedule(policyDetail: PolicyDetail): List<ReturnSchedule> {
        val returnSchedules = mutableListOf<ReturnSchedule>()
        // Yearly rows from commencement to maturity inclusive, worked out on a copy with the fup
        // at its last possible date; only the maturity row can be nonzero through sbAmount.
        val pd = policyDetail.copy()
        pd.fup = policyDetail.maxFupPossible()
        var doc = policyDetail.doc
        while (doc <= policyDetail.maturityDate()) {
            returnSchedules += ReturnSchedule(doc, sbAmount(pd, doc))
            doc = doc.addYears(1)
        }
        return returnSchedules
    }

    protected open fun sbPercentage(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        // Default survival benefit share: all of it at maturity, none before.
        return if (calculationOn == policyDetail.maturityDate()) 1.0 else 0.0
    }

    protected open fun fupSchedule(policyDetail: PolicyDetail): List<LocalDate> {
        val fups = mutableListOf<LocalDate>()
        val totalInstallments = policyDetail.totalNoOfPremiums()
        (1..totalInstallments).forEach { fups += policyDetail.doc.addMonths(it.toLong() * PlanHelper.Companion.monthsInMode(policyDetail.mode)) }
        return fups
    }

    protected open fun laStartDate(policyDetail: PolicyDetail): LocalDate {
        return policyDetail.doc
    }

    protected open fun laUptoDate(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean): LocalDate {
        // LA accrues like bonusUpto. For fully paid or matured policies with bonusUptoTerm set,
        // the later of fup and calculation date is moved to the following anniversary, capped at
        // maturity.
        return if (policyDetail.term == policyDetail.ppt) policyDetail.fup else when (policyStatus(policyDetail, calculationOn)) {
            PolicyStatus.Matured, PolicyStatus.FullyPaidup -> {
                if (bonusUptoTerm) {
                    val m1 = latest(policyDetail.fup, calculationOn)
                    var calY = PlanHelper.Companion.age(false, policyDetail.doc, m1)
                    if (m1 >= policyDetail.doc.addYears(calY.toLong())) calY++
                    earliest(policyDetail.doc.addYears(calY.toLong()), policyDetail.maturityDate())
                } else {
                    policyDetail.fup
                }
            }
            else -> policyDetail.fup
        }
    }

    override fun sbAmountPaid(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        var dueDate = policyDetail.doc
        var totalSbAmount: Long = 0
        // Sums yearly survival benefits up to the earlier of the calculation date and one year
        // before maturity; the maturity amount itself is left out.
        while (dueDate <= earliest(calculationOn, policyDetail.maturityDate().minusYears(1))) {
            totalSbAmount += sbAmount(policyDetail, dueDate)
            dueDate = dueDate.addYears(1)
        }
        return totalSbAmount
    }

    /**
     * Fixed valuation date used for bonus rates and for the vesting date pull-back.
     */
    fun lastValuation(): LocalDate {
        return LocalDate.of(2019, 3, 31)
    }

    override fun dueDateAfterGracePeriod(mode: Mode, fup: LocalDate): LocalDate {
        return when (mode) {
            // Longer modes get the later of one month and 30 days of grace. Monthly modes get 15
            // days, and Single or other modes get none.
            Mode.Yly, Mode.Hly, Mode.Qly -> {
                val firstMonth = fup.addMonths(1)
                val d30 = fup.plusDays(30)
                latest(firstMonth, d30)
            }
            Mode.Mly, Mode.MlyECS, Mode.SSS -> {
                fup.plusDays(15)
            }
            else -> {
                fup
            }
        }
    }

    override fun commissionSchedule(policyDetail: PolicyDetail): List<CommissionSchedule> {
        val commissionSchedules = mutableListOf<CommissionSchedule>()
        // Commission is charged on premiums without GST at each due date's rate.
        paymentSchedule(policyDetail, false, false, true).forEach {
            commissionSchedules += CommissionSchedule(it.date, (commissionRate(policyDetail, it.date) * it.amount).roundHalfDown())
        }
        return commissionSchedules
    }

    override fun commissionChangePpts(): List<Int> {
        return listOf()
    }

    override fun annualCommission(policyDetail: PolicyDetail, year: Int): Long {
        // Policy year number "year" covers due dates from commencement + year up to, but not
        // including, commencement + year + 1. Year 0 is the first year.
        return commissionSchedule(policyDetail).filter { it.date >= policyDetail.doc.addYears(year.toLong()) && it.date < policyDetail.doc.addYears(year + 1L) }.sumByDouble { it.amount }.roundHalfDown().toLong()
    }

    override fun loanInterestRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return when {
            calculationOn <= LocalDate.of(1970, 7, 31) -> 6.0
            calculationOn >= LocalDate.of(1970, 8, 1) && calculationOn <= LocalDate.of(1977, 7, 31) -> 7.5
            calculationOn >= LocalDate.of(1977, 8, 1) && calculationOn <= LocalDate.of(1986, 12, 31) -> 9.0
            calculationOn >= LocalDate.of(1987, 1, 1) && calculationOn <= LocalDate.of(2005, 5, 31) -> 10.5
            calculationOn >= LocalDate.of(2005, 6, 1) && calculationOn <= LocalDate.of(2012, 4, 30) -> 9.0
            calculationOn >= LocalDate.of(2012, 5, 1) && calculationOn <= LocalDate.of(2017, 6, 8) -> 10.0
            else -> 9.5
        }
    }

    override fun bonusRateAfterPpt(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return bonusRate(policyDetail, calculationOn)
    }

    override fun isDifferentBonusRateAfterPptApplicable(): Boolean {
        return false
    }

    //Validation
    override fun partialValidate(policyDetail: PolicyDetail): ValidationResult {
        // Every failing check adds its own error, so all problems are reported together.
        val validationResult = ValidationResult()
        if (policyDetail.doc < applicableDate) {
            validationResult.addError(ValidationError("Commencement date must be >= ${applicableDate.indianFormat()}", PolicyFields.Doc))
        }
        if (expiryDate != null && policyDetail.doc > expiryDate!!) {
            validationResult.addError(ValidationError("Commencement date must be <= ${expiryDate!!.indianFormat()}", PolicyFields.Doc))
        }
        if (minEntryAge > age(policyDetail, policyDetail.doc) || maxEntryAge < age(policyDetail, policyDetail.doc)) {
            validationResult.addError(ValidationError("Holder Age must be between $minEntryAge and $maxEntryAge", PolicyFields.Holder))
        }
        if (age(policyDetail, policyDetail.doc) + policyDetail.term > maturityAge(policyDetail.term)) {
            validationResult.addError(ValidationError("Maturity Age must be <= ${maturityAge(policyDetail.term)}", PolicyFields.Term))
        }
        val allowedTerms = terms(policyDetail)
        // An empty terms list means the entry age is already out of range, which is reported
        // above, so the term is not checked again.
        if (allowedTerms.isNotEmpty() && policyDetail.term !in allowedTerms) {
            validationResult.addError(ValidationError("Term must be ${allowedTerms.toRangesString()}", PolicyFields.Term))
        }
        val allowedPpts = ppt(policyDetail)
        if (policyDetail.ppt !in allowedPpts) {
            validationResult.addError(ValidationError("Premium Paying Term must be ${allowedPpts.toRangesString()} ", PolicyFields.Ppt))
        }
        if (minSa(policyDetail) > policyDetail.sa || maxSa(policyDetail) < policyDetail.sa) {
            validationResult.addError(ValidationError("Sa Must be >= ${minSa(policyDetail).format()}", PolicyFields.Sa))
        }
        if (!PlanHelper.Companion.isMultipleOf(policyDetail.sa, saMultipleOf(policyDetail))) {
            validationResult.addError(ValidationError("Sa Must be multiple of ${saMultipleOf(policyDetail).format()}", PolicyFields.Sa))
        }
        if (policyDetail.mode !in mode(policyDetail.ppt)) {
            validationResult.addError(ValidationError("Mode ${policyDetail.mode} not allowed", PolicyFields.Mode))
        }
        // The fup must be one of the installment dates from fupSchedule.
        if (policyDetail.fup !in fupSchedule(policyDetail)) {
            validationResult.addError(ValidationError("Invalid FUP", PolicyFields.Fup))
        }
        // Double accident and accident-only riders exclude each other.
        val accRider = policyDetail.riderDetails.filter { it.rider.id == RiderType.DoubleAccident || it.rider.id == RiderType.AccidentOnly }
        if (accRider.size > 1) {
            validationResult.addError(ValidationError("Only one out of two riders (DAB, Accident Only) allowed", PolicyFields.Rider))
        }
        return validationResult
    }

    override fun validate(policyDetail: PolicyDetail): ValidationResult {
        val validationResult = partialValidate(policyDetail)
        // The premium minimum is checked only once all partial checks pass, since pricing needs
        // valid inputs.
        if (validationResult.isValid && premium(policyDetail, policyDetail.doc, 0.0) < minPremium(policyDetail.mode, policyDetail.doc)) {
            validationResult.addError(ValidationError("Premium less than Min Premium ${minPremium(policyDetail.mode, policyDetail.doc).format()}", PolicyFields.Premium))
        }
        return validationResult
    }

    override fun annuityOptions(): List<AnnuityOption> {
        return listOf()
    }

    override fun annuityModes(): List<Mode> {
        return listOf()
    }

    override fun annuityRate(policyDetail: PolicyDetail): Double {
        return 0.0
    }

    override fun annuityPurchasePrice(policyDetail: PolicyDetail): Long {
        return 0
    }

    override fun guaranteedAnnuityUpto(policyDetail: PolicyDetail): LocalDate {
        return LocalDate.MIN
    }

    override fun commutationPercentage(): Double {
        return 0.0
    }

    override fun commutationAmount(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        return 0
    }

    override fun annuityStartDate(policyDetail: PolicyDetail): LocalDate {
        // Throws when no annuity mode is set. Otherwise the start is one annuity mode period after
        // maturity.
        if (policyDetail.annuityMode == null) throw InvalidParameterException("Annuity Mode not defined")

        return policyDetail.maturityDate().addMonths(1.times(PlanHelper.Companion.monthsInMode(policyDetail.annuityMode!!)).toLong())
    }

    override fun annuity(policyDetail: PolicyDetail, calculationOn: LocalDate, deductCommutation: Boolean): Long {
        return 0
    }


    protected open fun annuityPurchasePriceForInterest(policyDetail: PolicyDetail): Long {
        return 0
    }

    protected open fun futureLaRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return 0.0
    }

    /**
     * Factor on SA for death benefit and SUC; subclasses vary it by date.
     */
    protected open fun deathMultiplier(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return 1.0
    }

    abstract override fun riderRate(rider: Rider, age: Int, term: Int, ppt: Int, gender: Gender): Double

    protected open fun isLaAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate): Boolean {
        return false
    }

    override fun laAmount(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean): Long {
        return 0
    }

    override fun laRate(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean): Double {
        return 0.0
    }

    override fun gstRate(policyDetail: PolicyDetail, dueDate: LocalDate, calculationOn: LocalDate): Double {
        return 0.0
    }

    protected open fun highPremiumRebate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return 0.0
    }

    protected open fun specialRebate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return 0.0
    }

    override fun gaRate(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        return 0.0
    }

    protected open fun largeAnnuityRebate(policyDetail: PolicyDetail): Double {
        return 0.0
    }

    protected open fun annuityAllRebates(policyDetail: PolicyDetail, annuityRate: Double): Double {
        return largeAnnuityRebate(policyDetail)
    }

    override fun nco(policyDetail: PolicyDetail): Long {
        return 0
    }

    override fun isJointHolderRequired(policyDetail: PolicyDetail): Boolean {
        return false
    }

    /**
     * Completed years (and, for ppt above 1, paid years) needed before SSV and paid-up value
     * apply.
     */
    protected open fun svApplicableFromYear(policyDetail: PolicyDetail): Byte {
        return 3
    }

    protected abstract fun gsvRate(term: Int, duration: Double): Double

    protected abstract fun gsvBonusRate(policyTerm: Int, yearsPlusOne: Double): Double

    /**
     * Allowed premium paying terms for an entry age, term and accumulation term; used by
     * ppt(policyDetail) and validation.
     */
    abstract fun ppt(age: Int, term: Int, accumulationTerm: Int): List<Int>

    /**
     * Tabular premium per thousand SA; premiumWithoutRiders multiplies by SA / 1000.
     */
    protected abstract fun premiumRate(age: Int, term: Int, ppt: Int, year: Int, sa: Long, option: PolicyOption): Double

    /**
     * Declared bonus rates handed to BonusCalculation for both accrued and vested bonus.
     */
    abstract fun bonusRates(): List<BonusRateEntity>

    /**
     * SSV factor for a term or capped age, and a duration in half-year steps, as chosen by
     * ssvFactor.
     */
    protected abstract fun ssvRate(term: Int, duration: Double): Double

    /**
     * Gate checked first by loanAmount; false gives a loan of 0.
     */
    protected abstract fun loanAllowed(policyDetail: PolicyDetail, calculationOn: LocalDate): Boolean
}
