/*
 * Defines a waiver rider whose member is the proposer, while its term is set by the holder's age
 * against the rider's maximum maturity age. Proposer eligibility is limited to ages 18 to 55 and
 * cover must end by age 70. Rates, age limits and the mode factor come from the Plan passed in.
 * Premium applies a per-100 rate to the base plan premium that maxAmount returns. validate,
 * premium and suc all use term, ppt and maxAmount, so changing any of these also changes the
 * checks and amounts.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.base.validation.ValidationResult
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import com.solnobex.insuranceplan.extension.roundHalfDown
import org.threeten.bp.LocalDate

class PwbRider(private val plan: Plan) : RiderImpl(plan) {
    override val imageUri = "@drawable/ic_pwb"
    override val id = ID
    override val shortName = SHORT_NAME
    override val name = NAME
    /**
     * Overrides the base default of true.
     */
    override val allowModification = false

    override fun basicPremium(age: Int, term: Int, ppt: Int, gender: Gender): Double {
        return plan.riderRate(this, age, term, ppt, gender)
    }

    override fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return plan.riderMinEntryAgeAllowed(this, policyDetail, calculationOn)
    }

    override fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return plan.riderMaxEntryAgeAllowed(this, policyDetail, calculationOn)
    }

    override fun maxMaturityAge(policyDetail: PolicyDetail): Int {
        return plan.riderMaxMaturityAgeAllowed(this, policyDetail, policyDetail.doc)
    }

    override fun modeRebate(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate, premiumRate: Double): Double {
        // Returns an amount in rate units: the basic rate times the plan's mode factor at
        // policyDetail.doc, which is then added to the basic rate. calculationOn is not used here.
        return premiumRate * plan.modeRebate(policyDetail, policyDetail.doc)
    }

    override fun largeSaRebate(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate): Double {
        // This rider gives no large-SA rebate.
        return 0.0
    }

    /**
     * Returns 0 unless all of these hold: the proposer is at least 18 by last birthday, the
     * proposer is at most 55 by the plan's age rule, and a holder is present whose age is within
     * the rider's maximum entry age. The term is then the rider's maximum maturity age minus the
     * holder's age, accepted only if the proposer's age plus that term is at most 70. For example,
     * maximum maturity 25 and holder age 10 give 15; a proposer aged 50 reaches 65 and gets 15,
     * while a proposer aged 58 gets 0.
     */
    override fun term(policyDetail: PolicyDetail, member: Member): Int {
        //LBD of the member
        if (plan.memberLastAge(member, policyDetail.doc) >= 18) {
            if (plan.memberAge(member, policyDetail.doc) <= 55) {
                if (policyDetail.holder != null && policyDetail.holderAge <= plan.riderMaxEntryAgeAllowed(this, policyDetail, policyDetail.doc)) {
                    val termCalc = plan.riderMaxMaturityAgeAllowed(this, policyDetail, policyDetail.doc) - policyDetail.holderAge
                    if (plan.memberAge(member, policyDetail.doc) + termCalc <= 70) {
                        return termCalc
                    }
                }
            }
        }

        return 0
    }

    /**
     * PPT always equals the term, so premiums are paid to the same end as the cover.
     */
    override fun ppt(policyDetail: PolicyDetail, member: Member): Int {
        return term(policyDetail, member)
    }

    /**
     * Each check adds its own error and none stops the others. Holder age is checked against the
     * rider's entry limits. Proposer age is checked against 18 to 55. Term and PPT must match the
     * derived values.
     */
    override fun validate(policyDetail: PolicyDetail, riderDetail: RiderDetail): ValidationResult {
        val result = ValidationResult()
        if (policyDetail.ageAtDoc < minEntryAge(policyDetail, policyDetail.doc)) {
            result.addError(ValidationError("Minor Age must be >= ${minEntryAge(policyDetail, policyDetail.doc)}", PolicyFields.Holder))
        }
        if (policyDetail.ageAtDoc > maxEntryAge(policyDetail, policyDetail.doc)) {
            result.addError(ValidationError("Minor Age must be <= ${maxEntryAge(policyDetail, policyDetail.doc)}", PolicyFields.Holder))
        }
        // Uses last-birthday age, while term applies the 55 limit by the plan's age rule, so the
        // two can disagree near a birthday.
        if (PlanHelper.age(false, riderDetail.member.dob, policyDetail.doc) < 18) {
            result.addError(ValidationError("Proposer age at entry for $name must be >= 18 (LBD)", PolicyFields.Proposer))
        }
        if (PlanHelper.age(false, riderDetail.member.dob, policyDetail.doc) > 55) {
            result.addError(ValidationError("Proposer age at entry for $name must be <= 55 (LBD)", PolicyFields.Proposer))
        }

        val term = term(policyDetail, riderDetail.member)
        if (term != riderDetail.term) {
            result.addError(ValidationError("Rider Term must be $term", PolicyFields.Rider))
        }
        // Uses the entered term rather than the derived one, so a wrong term can raise both this
        // error and the mismatch error above.
        if (plan.memberAge(riderDetail.member, policyDetail.doc) + riderDetail.term > 70) {
            result.addError(ValidationError("Rider maturity age must be <= 70", PolicyFields.Rider))
        }

        val ppt = ppt(policyDetail, riderDetail.member)
        if (ppt != riderDetail.ppt) {
            result.addError(ValidationError("Rider PPT must be $ppt", PolicyFields.Rider))
        }
        // Only positivity is checked; no upper SA limit is applied here.
        if (riderDetail.sa <= 0) {
            result.addError(ValidationError("Rider SA must be entered", PolicyFields.Rider))
        }
        return result
    }

    override fun maxAmount(policyDetail: PolicyDetail, prevPolicyDetail: List<PolicyDetail>): Long {
        // The maximum is the base plan premium without riders, truncated to Long. prevPolicyDetail
        // is ignored, so other policies do not reduce it. The default RiderDetail from the base
        // class uses this as its SA.
        return plan.premiumWithoutRiders(policyDetail, policyDetail.doc, 0.0, true).toLong()
    }

    override fun minAmount(policyDetail: PolicyDetail): Long {
        return 1
    }

    override fun saMultipleOf(policyDetail: PolicyDetail): Int {
        return 1
    }

    /**
     * Uses the proposer's age by the plan's rule at calculationOn and the plan rate for that age,
     * term, PPT and gender, then adds the mode factor times that rate. The result scales with
     * maxAmount rather than riderDetail.sa and is rounded half down. For example, rate 2.0 and
     * factor 0.02 give 2.04; a base premium of 50000 gives 2.04 * 50000 / 100 = 1020.0.
     */
    override fun premium(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate): Double {
        val age = plan.memberAge(riderDetail.member, calculationOn)
        val basicPremium = plan.riderRate(this, age, riderDetail.term, riderDetail.ppt, riderDetail.member.gender)
        val calculated = basicPremium + plan.modeRebate(policyDetail, calculationOn) * basicPremium
        // Rate is applied per 100 of the base premium
        return (calculated * maxAmount(policyDetail, emptyList()) / 100).roundHalfDown()
    }

    /**
     * With no proposer, the base riderDetail throws with the message below.
     */
    override fun member(policyDetail: PolicyDetail): Member? {
        return policyDetail.proposer
    }

    override fun memberNotDefineErrorMessage(): String {
        return "$name requires proposer details to be entered"
    }

    /**
     * With a proposer, yields one record for the plan's medical type. Its value is the annualised
     * base premium times the policy's PPT, minus one base premium, rounded half down. For example,
     * premium 12000, annual 24000 and PPT 10 give 228000. Without a proposer it returns an empty
     * list.
     */
    override fun suc(policyDetail: PolicyDetail, riderDetail: RiderDetail): List<SucRecord> {
        return policyDetail.proposer?.let {
            val value = plan.premiumWithoutRiders(policyDetail, policyDetail.doc).let { premium ->
                (PlanHelper.annualPremium(premium, policyDetail.mode) * policyDetail.ppt) - premium
            }.roundHalfDown().toLong()
            listOf(SucRecord(it, plan.medicalType, value))
        } ?: emptyList()
    }

    override fun importantInfo(): String {
        return "Proposer Elegibility: Age(18*-55, Max Cover Ceasing - 70)"
    }

    companion object {
        val NAME = "Premium Waiver Benefit"
        val SHORT_NAME = "PWB"
        val ID = RiderType.PremiumWaiver
    }

}
