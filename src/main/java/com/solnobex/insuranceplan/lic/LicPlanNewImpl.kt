/*
 * Computes surrender values, death risk cover, loyalty additions and rider limits for the LIC
 * plans that extend this abstract class, on top of LicPlanImpl. The guaranteed surrender value
 * adds three parts: premiums paid, vested bonus and guaranteed additions. Each part is scaled by a
 * rate looked up from the policy term and a years key. allowGsv and allowSsv decide when a
 * surrender value can be given. Risk cover depends on policy status and may value bonus and
 * additions at a later due date or anniversary, then adds the death sum assured, loyalty addition
 * and rider covers. The rider limit methods are fixed tables keyed by rider type.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.core.plan.LoyaltyBasedOn
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.helper.GstRate
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.extension.addYears
import com.solnobex.insuranceplan.extension.roundHalfDown

import org.threeten.bp.LocalDate

abstract class LicPlanNewImpl: LicPlanImpl() {

    /**
     * Floor multiple of the annual base premium used for the death sum assured when ppt > 1, in
     * both saOnDeath and riskCoverCalculation; subclasses may override it.
     */
    protected open val riskCoverPremiumMultiplier: Double = 10.0

    override fun gstRate(policyDetail: PolicyDetail, dueDate: LocalDate, calculationOn: LocalDate): Double {
        // Passes this plan to GstRate so the regular-premium rate rules apply with this plan's
        // data.
        return GstRate.forRegularPlan(plan = this, policyDetail = policyDetail, dueDate = dueDate,
                calculationOn = calculationOn)
    }

    /**
     * Result is basic premium × premiums paid × gsvFactor, plus the bonus and guaranteed-addition
     * cash values, rounded half down once at the end; e.g. 10000 × 8 × 0.5 + 6000 + 2000 = 48000.
     */
    override fun gsvCalculation(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        val basicPremium = premiumWithoutRiders(policyDetail, policyDetail.doc, 0.0)
        val factor = gsvFactor(policyDetail, calculationOn)
        return  (basicPremium * policyDetail.noOfPremiumPaid() * factor +
                vestedBonusGsvCashValue(policyDetail, calculationOn, includeFractionYear) +
                gaAmountCashValue(policyDetail, calculationOn, includeFractionYear))
                .roundHalfDown().toLong()
    }
    /**
     * A zero or negative vested bonus is returned as is, with no interim bonus and no factor
     * applied.
     */
    protected fun vestedBonusGsvCashValue(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        var vestedBonus = vestedBonus(policyDetail, calculationOn)
        if (vestedBonus > 0L) {
            if (includeFractionYear) {
                // Interim bonus for the running year is counted only when the caller asks for the
                // fractional year.
                vestedBonus = vestedBonus + interimBonus(policyDetail, calculationOn)
            }
            vestedBonus = (vestedBonus * gsvBonusFactor(policyDetail, calculationOn)).roundHalfDown().toLong()
        }
        return vestedBonus
    }
    /**
     * The lookup key is the value PlanHelper.age gives from the commencement date to
     * calculationOn, plus one, as a Double; the rate comes from gsvBonusRate for the policy term.
     */
    protected fun gsvBonusFactor(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        val ageAtEntry = PlanHelper.age(isNextBirthday = false, dateOfCommencement = policyDetail.doc,
                calculationOn = calculationOn)
        val paidForYearsPlusOne = ageAtEntry + 1
        return gsvBonusRate(policyTerm = policyDetail.term, yearsPlusOne = paidForYearsPlusOne.toDouble())
    }
    override fun gaAmountCashValue(policyDetail: PolicyDetail, calculationOn: LocalDate, includeFractionYear: Boolean): Long {
        val gaAmount = gaAmount(policyDetail, calculationOn, includeFractionYear)
        // Same scaling as the vested bonus: positive additions are multiplied by the bonus GSV
        // factor, and zero or negative ones pass through unchanged.
        return if (gaAmount > 0L) (gaAmount *
                gsvBonusFactor(policyDetail, calculationOn)).roundHalfDown().toLong() else gaAmount
    }

    /**
     * Uses the same years-plus-one key as gsvBonusFactor but reads gsvRate, which applies to
     * premiums rather than bonus.
     */
    override fun gsvFactor(policyDetail: PolicyDetail, calculationOn: LocalDate): Double {
        val ageAtEntry = PlanHelper.age(isNextBirthday = false, dateOfCommencement = policyDetail.doc,
                calculationOn = calculationOn)
        val yearsPlusOne = ageAtEntry + 1
        return gsvRate(policyDetail.term, yearsPlusOne.toDouble())
    }

    override fun allowGsv(policyDetail: PolicyDetail, calculationOn: LocalDate): Boolean {
        // Both dates are exclusive, so there is no GSV on the commencement or maturity date.
        // Premium-paying policies (ppt > 1) need enough years of premium paid; others need enough
        // policy years completed.
        return calculationOn < policyDetail.maturityDate() &&
                if (policyDetail.ppt > 1) calculationOn > policyDetail.doc &&
                        calculationOn < policyDetail.maturityDate() &&
                        policyDetail.premiumPaidForYears() >= svApplicableFromYear(policyDetail = policyDetail)
                else calculationOn > policyDetail.doc && calculationOn < policyDetail.maturityDate() &&
                        policyDetail.yearsCompleted(calculationOn) >= svApplicableFromYear(policyDetail = policyDetail)
    }
    /**
     * Same threshold as allowGsv, but both ends are inclusive, so a special surrender value is
     * allowed on the commencement and maturity dates.
     */
    override fun allowSsv(policyDetail: PolicyDetail, calculationOn: LocalDate): Boolean {
        return if (policyDetail.ppt > 1)
            calculationOn >= policyDetail.doc && calculationOn <= policyDetail.maturityDate() &&
                    policyDetail.premiumPaidForYears() >=
                    svApplicableFromYear(policyDetail = policyDetail)
        else
            calculationOn >= policyDetail.doc && calculationOn <= policyDetail.maturityDate() &&
                    policyDetail.yearsCompleted(calculationOn) >=
                    svApplicableFromYear(policyDetail = policyDetail)
    }

    override fun riskCoverCalculation(
            policyDetail: PolicyDetail,
            calculationOn: LocalDate
    ): Long {
        val status = policyStatus(policyDetail, calculationOn)
        var riskCoverCalculationOn = calculationOn
        return when (status) {
            // A lapsed policy has no death cover.
            PolicyStatus.Lapsed -> 0L
            PolicyStatus.Paidup -> {
                // A paid-up policy pays the reduced death value plus bonus, additions, final
                // additional bonus and loyalty addition, all valued at calculationOn.
                pvOnDeath(policyDetail, calculationOn, true) +
                        vestedBonus(policyDetail, calculationOn) +
                        gaAmount(policyDetail, calculationOn, true) +
                        fabAmount(policyDetail, calculationOn) +
                        laAmount(policyDetail, calculationOn, true)
            }
            else -> {
                // Only the copy's fup may be changed below; the sum assured, loyalty addition and
                // rider checks that follow still use the original policyDetail.
                var policyDetailCopy = policyDetail.copy()
                if (status == PolicyStatus.Inforce && policyDetailCopy.fup <= policyDetailCopy.maxFupPossible()) {
                    val noOfPremiumToPaidToPt = policyDetailCopy.premiumPaidForYears()
                    val pt = policyDetail.doc.addYears(noOfPremiumToPaidToPt)
                    // If premiums paid end before the recorded fup, fup is reset to the
                    // anniversary after them; e.g. doc 2020-04-01 with 3 years paid gives
                    // 2024-04-01.
                    if (pt < policyDetailCopy.fup) policyDetailCopy.fup = policyDetailCopy.doc.addYears(noOfPremiumToPaidToPt + 1)
                    // Death before the next due date is valued as at that due date, so that year's
                    // bonus and additions count.
                    if (calculationOn < policyDetailCopy.fup) riskCoverCalculationOn = policyDetailCopy.fup
                } else if (status == PolicyStatus.FullyPaidup) {
                    val pt = policyDetailCopy.yearsCompleted(calculationOn)
                    // For a fully paid-up policy before maturity, valuation moves to the next
                    // anniversary; e.g. 5 completed years from doc 2018-06-10 gives 2024-06-10.
                    if (calculationOn < policyDetailCopy.maturityDate()) riskCoverCalculationOn = policyDetail.doc.addYears(pt + 1)
                }
                val bonusAmount = this.bonusAmount(policyDetailCopy, riskCoverCalculationOn)
                val tempFabAmount = this.fabAmount(policyDetailCopy, riskCoverCalculationOn)
                val tempGa = this.gaAmount(policyDetailCopy, riskCoverCalculationOn, false)
                // The loyalty addition uses the on-death rule at the real calculationOn, not the
                // shifted date.
                val laAmount = this.laAmount(policyDetail, calculationOn, true)
                val sAOnDeath= saOnDeath(policyDetail, calculationOn)
                // For ppt > 1 the base cover is at least multiplier × annual base premium; e.g.
                // premium 30000 × 10 = 300000 against a death sum assured of 625000 keeps 625000.
                val basePlanSa = if (policyDetail.ppt > 1) Math.max(sAOnDeath, (PlanHelper.annualPremium(
                        premiumWithoutRiders(policyDetail, policyDetail.doc, 0.0, true),
                        mode = policyDetail.mode) * riskCoverPremiumMultiplier).roundHalfDown().toLong())
                else sAOnDeath
                var totalBasePlanRiskCover = basePlanSa + (bonusAmount + tempGa + laAmount + tempFabAmount)
                for (riderDetail in policyDetailCopy.riderDetails) {
                    // The holder is force-unwrapped, so a policy with riders must have a holder,
                    // or a NullPointerException is thrown.
                    totalBasePlanRiskCover = totalBasePlanRiskCover + riderDetail.rider.riskCover(policyDetailCopy, policyDetailCopy.holder!!, calculationOn)
                }
                totalBasePlanRiskCover
            }
        }
    }
    override fun saOnDeath(policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        // sa × deathMultiplier, rounded half down; e.g. 500000 × 1.25 = 625000.
        val sAOnDeath = (policyDetail.sa * deathMultiplier(policyDetail, calculationOn)).roundHalfDown().toLong()
        return if(policyDetail.ppt > 1) Math.max(sAOnDeath, (PlanHelper.annualPremium(
                premiumWithoutRiders(policyDetail, policyDetail.doc, 0.0, true),
                mode = policyDetail.mode) * riskCoverPremiumMultiplier).roundHalfDown().toLong())
        else sAOnDeath
    }
    /**
     * The rate comes from the first source that is non-zero: plan rate, then the policy's stored
     * rate, then the future rate. If every source gives zero, or the addition is not allowed, the
     * result is 0.
     */
    override fun laAmount(policyDetail: PolicyDetail, calculationOn: LocalDate, onDeath: Boolean): Long {
        var laRate = 0.0
        var loyaltyBased = LoyaltyBasedOn.Yly
        if (isLaAllowed(policyDetail, calculationOn)) {
            laRate = laRate(policyDetail, calculationOn, onDeath = onDeath)
            if (laRate == 0.0) {
                laRate = policyDetail.laRate.toDouble()
                loyaltyBased = LoyaltyBasedOn.Yly
            }
            if (laRate == 0.0) {
                laRate = futureLaRate(policyDetail, calculationOn)
                loyaltyBased = LoyaltyBasedOn.Yly
            }
            if (laRate > 0) {
                val amount = if (loyaltyBased == LoyaltyBasedOn.Lumpsum) {
                    (laRate * policyDetail.sa / 1000).roundHalfDown()
                } else {
                    if (loyaltyBased != LoyaltyBasedOn.Yly) return 0L
                    // The number of years is worked out up to laUptoDate, not calculationOn.
                    val laUpToDate = laUptoDate(policyDetail, calculationOn, onDeath = onDeath)
                    val ageAsOnCalculation = PlanHelper.age(isNextBirthday = false,
                            dateOfCommencement = policyDetail.doc, calculationOn = laUpToDate)
                    val ageAsOnSa = PlanHelper.age(isNextBirthday = false,
                            dateOfCommencement = policyDetail.doc, calculationOn = laUpToDate)
                    // on death of an in-force policy before maturity, the addition counts the running policy year too
                    val years = if (onDeath && laUpToDate < maturityDate(policyDetail) &&
                            policyDetail.plan.policyStatus(policyDetail, calculationOn) == PolicyStatus.Inforce
                            && calculationOn >= policyDetail.doc.addYears(ageAsOnSa)) {
                        // Adds the running year only on death of an in-force policy before
                        // maturity; e.g. rate 40, sa 200000, 12 years gives 96000, and 13 years
                        // gives 104000.
                        ageAsOnCalculation + 1
                    } else ageAsOnCalculation
                    (laRate * policyDetail.sa * years / 1000).roundHalfDown()
                }
                return amount.toLong()
            }
        }
        return 0L
    }
    override fun riderMaxEntryAgeAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        // Riders not listed get 0 as their maximum entry age.
        return when (rider.id) {
            RiderType.DoubleAccident -> 65
            RiderType.AccidentOnly-> 65
            RiderType.TermNewRider -> maxEntryAge
            RiderType.CriticalIllnessNew -> maxEntryAge
            RiderType.PremiumWaiver -> 17
            else -> 0
        }
    }
    /**
     * Riders not listed get 0. The premium waiver rider uses the plan's own minEntryAge.
     */
    override fun riderMinEntryAgeAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return when (rider.id) {
            RiderType.DoubleAccident -> 18
            RiderType.AccidentOnly -> 18
            RiderType.TermNewRider -> 18
            RiderType.CriticalIllnessNew -> 18
            RiderType.PremiumWaiver -> minEntryAge
            else -> 0
        }
    }

    override fun riderMaxMaturityAgeAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return when (rider.id) {
            // Accident riders may run to age 70 even when the base plan matures earlier.
            RiderType.DoubleAccident -> Math.max(70, maturityAge(policyDetail.term))
            RiderType.AccidentOnly -> Math.max(70, maturityAge(policyDetail.term))
            RiderType.TermNewRider -> maturityAge(policyDetail.term)
            RiderType.CriticalIllnessNew -> maturityAge(policyDetail.term)
            RiderType.PremiumWaiver -> 25
            else -> 0
        }
    }

    /**
     * Sum assured must be a multiple of this step; unlisted riders use 1, which puts no step on
     * the amount.
     */
    override fun riderSaMultipleOf(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return when (rider.id) {
            RiderType.DoubleAccident -> 5000
            RiderType.AccidentOnly -> 5000
            RiderType.TermNewRider -> 5000
            RiderType.CriticalIllnessNew -> 5000
            else -> 1
        }
    }

    /**
     * The literals use lakh-style digit grouping: 1_00_000 is 100000.
     */
    override fun riderMinSaAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        return when (rider.id) {
            RiderType.DoubleAccident -> 10_000
            RiderType.AccidentOnly -> 20_000
            RiderType.TermNewRider -> 1_00_000
            RiderType.CriticalIllnessNew -> 1_00_000
            RiderType.PremiumWaiver -> 1
            else -> 0

        }
    }

    /**
     * 1_00_00_000 is 10000000. The premium waiver rider has no practical upper bound, and unlisted
     * riders get 0.
     */
    override fun riderMaxSaAllowed(rider: Rider, policyDetail: PolicyDetail, calculationOn: LocalDate): Long {
        return when (rider.id) {
            RiderType.DoubleAccident -> 1_00_00_000
            RiderType.AccidentOnly -> 1_00_00_000
            RiderType.TermNewRider -> 2_500_000
            RiderType.CriticalIllnessNew -> 2_500_000
            RiderType.PremiumWaiver -> Long.MAX_VALUE
            else -> 0
        }
    }
}
