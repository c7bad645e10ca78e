/*
 * Defines the accident-only rider for a given Plan. Its premium rate is a flat constant and both
 * rebates are zero. The entry-age cap, minimum sum assured, SA multiple, term and premium-paying
 * term all come from the plan, with this rider passed in. Only the minimum entry age of 18 and the
 * maximum maturity age of 70 are fixed here.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.Member
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import org.threeten.bp.LocalDate

class AccidentOnlyRider(private val plan: Plan) : RiderImpl(plan) {
    override val id = ID
    override val shortName = SHORT_NAME
    override val name = NAME
    override val imageUri = "@drawable/ic_accident"
    /**
     * Names DoubleAccident as the opposing rider type; DabRider lists AccidentOnly in the same
     * way, so the pairing is declared from both sides.
     */
    override val oppositeOf = listOf(RiderType.DoubleAccident)


    override fun basicPremium(
        age: Int,
        term: Int,
        ppt: Int,
        gender: Gender
    ): Double {
        // The rate is flat: age, term, ppt and gender are ignored, so every member gets 0.5.
        return .5
    }

    override fun modeRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate,
        premiumRate: Double
    ): Double {
        return 0.0
    }

    override fun largeSaRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate
    ): Double {
        return 0.0
    }

    override fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        // The plan decides the upper entry age and may use calculationOn to do so, while the lower
        // bound stays fixed at 18.
        return plan.riderMaxEntryAgeAllowed(this, policyDetail, calculationOn)
    }
    override fun maxMaturityAge(policyDetail: PolicyDetail): Int {
        return 70
    }

    override fun minAmount(policyDetail: PolicyDetail): Long {
        // The policy's doc, not a calculation date, is passed to the plan, so the minimum depends
        // on that policy's doc.
        return plan.riderMinSaAllowed(this, policyDetail, policyDetail.doc)
    }

    override fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return 18
    }

    override fun saMultipleOf(policyDetail: PolicyDetail): Int {
        return plan.riderSaMultipleOf(this, policyDetail, policyDetail.doc)
    }

    /**
     * Term and ppt are looked up per member from the plan; CiNewRider and DabRider do not override
     * these here.
     */
    override fun term(policyDetail: PolicyDetail, member: Member): Int {
        return plan.riderTerm(this, policyDetail, member)
    }

    override fun ppt(policyDetail: PolicyDetail, member: Member): Int {
        return plan.riderPpt(this, policyDetail, member)
    }

    companion object {
        val ID = RiderType.AccidentOnly
        val SHORT_NAME = "Acc"
        val NAME = "Accident Only Benefit"
    }
}
