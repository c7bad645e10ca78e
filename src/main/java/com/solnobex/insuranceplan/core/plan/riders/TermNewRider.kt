/*
 * Defines a term rider whose rate, maximum entry age, minimum sum assured and sum-assured multiple
 * are looked up from the plan, while entry age 18, maturity age 75 and a zero large-sum-assured
 * rebate are fixed here. riskCover pays the sum assured of a matching rider detail only while
 * cover is active, and suc reports that same sum assured with the plan's medical type.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.plan.Rider
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.plan.helper.SucRecord
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail

import org.threeten.bp.LocalDate

class TermNewRider(private val plan: Plan) : RiderImpl(plan) {

    companion object {
        val ID = RiderType.TermNewRider
        var SHORT_NAME = "TR"
            private set
        var NAME = "Term Rider"
            private set
    }

    override fun basicPremium(age: Int, term: Int, ppt: Int, gender: Gender) =
        plan.riderRate(this, age, term, ppt, gender)

    override val id: RiderType = ID
    /**
     * Copied from the companion when the rider is built; SHORT_NAME and NAME have private setters,
     * so outside code cannot change either value.
     */
    override val shortName = SHORT_NAME

    override val name = NAME

    override val imageUri = "@drawable/ic_term_rider_2"

    override fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate) = 18
    override fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate) =
        plan.riderMaxEntryAgeAllowed(this, policyDetail, calculationOn)

    override fun maxMaturityAge(policyDetail: PolicyDetail) = 75
    override fun minAmount(policyDetail: PolicyDetail) =
        plan.riderMinSaAllowed(this, policyDetail, policyDetail.doc)

    override fun saMultipleOf(policyDetail: PolicyDetail) =
        plan.riderSaMultipleOf(this, policyDetail, policyDetail.doc)

    /**
     * Returns the rebate amount, not a rebated rate: a premium rate of 10.0 with a plan factor of
     * 0.02 gives 0.2.
     */
    override fun modeRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate,
        premiumRate: Double
    ) = premiumRate * plan.modeRebate(policyDetail, policyDetail.doc)

    override fun largeSaRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate
    ) = 0.0

    // Cover of the first matching rider detail that is still in force and within its term
    override fun riskCover(
        policyDetail: PolicyDetail,
        member: Member?,
        calculationOn: LocalDate
    ): Long {
        policyDetail.riderDetails
            .forEach {
                if (it.rider == this && it.member == member) {
                    // Status is looked up again for each matching detail; only Inforce,
                    // FullyPaidup and ExtendedClaimConcession can give cover, and any other status
                    // skips that detail.
                    when (plan.policyStatus(
                        policyDetail,
                        calculationOn
                    )) {
                        PolicyStatus.Inforce, PolicyStatus.FullyPaidup, PolicyStatus.ExtendedClaimConcession -> {
                            // Adding one turns completed years into the current policy year: with
                            // a term of 10, nine completed years gives year 10 and pays, while ten
                            // gives year 11 and moves on to the next detail.
                            if (policyDetail.yearsCompleted(calculationOn) + 1 <= it.term) {
                                return it.sa
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        // Reached when no matching detail is in cover; the first detail that pays returns at once,
        // so later ones are not checked.
        return 0
    }

    override fun suc(policyDetail: PolicyDetail, riderDetail: RiderDetail) =
        mutableListOf<SucRecord>().apply {
            add(SucRecord(riderDetail.member, plan.medicalType, riderDetail.sa))
        }


}
