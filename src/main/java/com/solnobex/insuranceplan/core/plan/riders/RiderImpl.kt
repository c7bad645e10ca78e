/*
 * Gives riders shared defaults: a premium formula, SA limits, term and PPT derivation, validation
 * and a starting RiderDetail. Subclasses supply the rate and both rebates through three abstract
 * hooks. Age and SA limits come from the Plan instance. The rider member defaults to the policy
 * holder. riderDetail builds its result from member, term, ppt and maxAmount, so overriding any of
 * these changes the defaults for a new rider. isAvailable depends on term and PPT both being
 * positive.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.base.BaseEntityImpl
import com.solnobex.insuranceplan.core.base.validation.ValidationError
import com.solnobex.insuranceplan.core.base.validation.ValidationResult
import com.solnobex.insuranceplan.core.exceptions.AppException
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.helper.PlanHelper
import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetailImpl
import org.threeten.bp.LocalDate
import kotlin.math.max
import kotlin.math.min

abstract class RiderImpl(private val plan: Plan) : BaseEntityImpl<RiderType>(), Rider {

    override val allowModification: Boolean
        get() = true

    /**
     * The rate is per 1000 of SA, matching the division in premium.
     */
    protected abstract fun basicPremium(age: Int, term: Int, ppt: Int, gender: Gender): Double

    protected abstract fun largeSaRebate(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate): Double

    /**
     * Receives the basic rate, so it can return a rebate in the same rate units that premium adds
     * to it.
     */
    protected abstract fun modeRebate(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate, premiumRate: Double): Double

    /**
     * Takes the member's age at policyDetail.doc by the plan's birthday rule, not at
     * calculationOn. It adds both rebates to the rate, multiplies by SA over 1000 and divides by
     * installments per year, with no rounding. For example, rate 5.0 with total rebate -0.1 and SA
     * 200000 gives 980 a year, or 245.0 with four installments.
     */
    override fun premium(policyDetail: PolicyDetail, riderDetail: RiderDetail, calculationOn: LocalDate): Double {
        val basicPremium = basicPremium(PlanHelper.age(plan.nearBirthDay, riderDetail.member.dob, policyDetail.doc), riderDetail.term, riderDetail.ppt, riderDetail.member.gender)
        val totalRebate = largeSaRebate(policyDetail, riderDetail, calculationOn) + modeRebate(policyDetail, riderDetail, calculationOn, basicPremium)
        return (basicPremium + totalRebate) * riderDetail.sa / 1000 / PlanHelper.installmentsInMode(policyDetail.mode)
    }

    /**
     * Adds up this rider's SA on every listed policy other than the current one and subtracts that
     * from the plan's rider maximum, never going below 0. The result is capped by the base plan SA
     * and rounded down to saMultipleOf, which must not be zero. For example, maximum 500000 with
     * 374500 used leaves 125500, which becomes 125000 for a multiple of 1000.
     */
    override fun maxAmount(policyDetail: PolicyDetail, prevPolicyDetail: List<PolicyDetail>): Long {

        val otherPolicyNumber = prevPolicyDetail.filterNot { it == policyDetail }

        val usedSa = otherPolicyNumber.map { prev ->
            prev.riderDetails.filter {
                it.rider == this
            }.map { it.sa }.sum()
        }.sum()

        val maxRiderPlanSa = plan.riderMaxSaAllowed(this, policyDetail, policyDetail.doc)
        val availableSa = max(0L, maxRiderPlanSa - usedSa)
        val basicPlanSa = policyDetail.sa
        return max((min(availableSa, basicPlanSa) / this.saMultipleOf(policyDetail)) * this.saMultipleOf(policyDetail), 0L)
    }

    /**
     * Returns 0 if the member is under 18 by last birthday. Otherwise it returns the smaller of
     * the plan's rider term and the years left to maxMaturityAge. For example, plan term 20,
     * maximum maturity 65 and age 50 give 15.
     */
    override fun term(policyDetail: PolicyDetail, member: Member): Int {
        //LBD of the member
        if (policyDetail.memberLastAge(member, policyDetail.doc) < 18) return 0

        val age = policyDetail.memberAge(member, policyDetail.doc)
        val maxTerm = plan.riderTerm(this, policyDetail, member)
        val rem = max(0, maxMaturityAge(policyDetail) - age)
        return min(maxTerm, rem)
    }

    /**
     * Same cap as term but without the under-18 check, so PPT can be positive where term is 0.
     */
    override fun ppt(policyDetail: PolicyDetail, member: Member): Int {
        val age = policyDetail.memberAge(member, policyDetail.doc)
        return min(plan.riderPpt(this, policyDetail, member), max(0, maxMaturityAge(policyDetail) - age))
    }

    override fun isAvailable(policyDetail: PolicyDetail, member: Member, calculationOn: LocalDate): Boolean {
        return term(policyDetail, member) > 0 && ppt(policyDetail, member) > 0
    }

    /**
     * All checks accumulate into one result. A zero derived term or PPT raises both its
     * not-applicable error and its mismatch error when the entered value is nonzero.
     */
    override fun validate(policyDetail: PolicyDetail, riderDetail: RiderDetail): ValidationResult {
        val validationResult = ValidationResult()
        // Entry age here is last birthday of the rider member, while the maximum check below uses
        // the rider member's age by the plan's birthday rule.
        if (PlanHelper.age(false, riderDetail.member.dob, policyDetail.doc) < minEntryAge(policyDetail, policyDetail.doc)) {
            validationResult.addError(ValidationError("Rider Age at entry for $name must be >= ${minEntryAge(policyDetail, policyDetail.doc)} years last birthday", PolicyFields.Holder))
        }
        if (policyDetail.memberAge(riderDetail.member, policyDetail.doc) > maxEntryAge(policyDetail, policyDetail.doc)) {
            validationResult.addError(ValidationError("Rider Age at entry for $name must be <= ${maxEntryAge(policyDetail, policyDetail.doc)}", PolicyFields.Holder))
        }

        if (term(policyDetail, riderDetail.member) == 0) {
            validationResult.addError(ValidationError("Rider not applicable", PolicyFields.Term))
        }
        if (term(policyDetail, riderDetail.member) != riderDetail.term) {
            validationResult.addError(ValidationError("Rider Term must be equal to Policy Term or ${maxMaturityAge(policyDetail)} - Age at entry whichever is less", PolicyFields.Term))
        }

        if (ppt(policyDetail, riderDetail.member) == 0) {
            validationResult.addError(ValidationError("Rider not applicable", PolicyFields.Ppt))
        }
        if (ppt(policyDetail, riderDetail.member) != riderDetail.ppt) {
            validationResult.addError(ValidationError("Rider Ppt must be equal to Policy Ppt or ${maxMaturityAge(policyDetail)} - Age at entry whichever is less", PolicyFields.Ppt))
        }

        // Validation compares SA with the base SA, the plan's minimum and maximum, and the
        // multiple. It does not include SA already used on other policies, unlike maxAmount.
        if (riderDetail.sa > policyDetail.sa) {
            validationResult.addError(ValidationError("Rider SA for $name must be <= Plan Sa Amount", PolicyFields.Sa))
        }
        if (riderDetail.sa < plan.riderMinSaAllowed(this, policyDetail, policyDetail.doc)) {
            validationResult.addError(ValidationError("Rider SA for $name must be >= ${plan.riderMinSaAllowed(this, policyDetail, policyDetail.doc)}", PolicyFields.Sa))
        }
        if (riderDetail.sa > plan.riderMaxSaAllowed(this, policyDetail, policyDetail.doc)) {
            validationResult.addError(ValidationError("Rider SA for $name must be <= ${plan.riderMaxSaAllowed(this, policyDetail, policyDetail.doc)}", PolicyFields.Sa))
        }

        if (!PlanHelper.isMultipleOf(riderDetail.sa, saMultipleOf(policyDetail).toLong())) {
            validationResult.addError(ValidationError("Rider SA for $name must be multiple of ${saMultipleOf(policyDetail)}", PolicyFields.Sa))
        }

        return validationResult
    }

    /**
     * Throws AppException when the rider member is missing. The SA is maxAmount with no previous
     * policies, so SA used elsewhere is not subtracted from this default.
     */
    override fun riderDetail(policyDetail: PolicyDetail): RiderDetail {
        val riderMember = member(policyDetail) ?: throw AppException(memberNotDefineErrorMessage())
        val term = term(policyDetail, riderMember)
        val ppt = ppt(policyDetail, riderMember)
        val maxAmount = maxAmount(policyDetail, emptyList())
        return RiderDetailImpl(0L, this, riderMember, term, ppt, maxAmount, 0.0)
    }

    /**
     * Subclasses such as PwbRider override this to use a different member, which also changes the
     * message below.
     */
    override fun member(policyDetail: PolicyDetail): Member? {
        return policyDetail.holder
    }

    override fun memberNotDefineErrorMessage(): String {
        return "$name requires holder details to be entered"
    }

    /**
     * By default riders add no risk cover, no SUC records and no info text.
     */
    override fun riskCover(policyDetail: PolicyDetail, member: Member?, calculationOn: LocalDate): Long {
        return 0
    }

    override fun suc(policyDetail: PolicyDetail, riderDetail: RiderDetail): List<SucRecord> {
        return emptyList()
    }

    override fun importantInfo(): String {
        return ""
    }

    /**
     * By default a rider has no dependencies or conflicts and may appear only once per policy.
     */
    override val dependentOn: List<RiderType> = emptyList()
    override val oppositeOf: List<RiderType> = emptyList()
    override val allowMultipleInOnePolicy: Boolean = false

}
