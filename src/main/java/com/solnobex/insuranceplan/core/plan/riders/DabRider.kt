/*
 * Defines the double accident benefit rider. Its premium rate, entry-age cap, minimum sum assured
 * and SA multiple come from the plan, with this rider passed in so the plan can answer per rider.
 * Both rebate hooks are fixed at 0.0, entry starts at 18, and maturity is capped at 70, the same
 * as AccidentOnlyRider.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import org.threeten.bp.LocalDate

class DabRider(private val plan: Plan) : RiderImpl(plan) {
    override val id = ID
    override val shortName = SHORT_NAME
    override val name = NAME
    override val imageUri = "@drawable/ic_dab"
    /**
     * Marks AccidentOnly as the opposing type, the reverse of AccidentOnlyRider's oppositeOf.
     */
    override val oppositeOf: List<RiderType> = listOf(RiderType.AccidentOnly)


    override fun basicPremium(
        age: Int,
        term: Int,
        ppt: Int,
        gender: Gender
    ): Double {
        // All four inputs are forwarded to the plan's rate lookup for this rider; no rate is held
        // locally.
        return plan.riderRate(this, age, term, ppt, gender)
    }

    override fun modeRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate,
        premiumRate: Double
    ): Double = 0.0

    override fun largeSaRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate
    ): Double = 0.0

    override fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return plan.riderMaxEntryAgeAllowed(this, policyDetail, calculationOn)
    }

    override fun maxMaturityAge(policyDetail: PolicyDetail): Int {
        return 70
    }

    override fun minAmount(policyDetail: PolicyDetail): Long {
        // Passes the policy's doc, not calculationOn, when asking the plan for the minimum;
        // saMultipleOf below does the same.
        return plan.riderMinSaAllowed(this, policyDetail, policyDetail.doc)
    }

    override fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return 18
    }

    override fun saMultipleOf(policyDetail: PolicyDetail): Int {
        return plan.riderSaMultipleOf(this, policyDetail, policyDetail.doc)
    }

    companion object {
        val ID = RiderType.DoubleAccident
        val SHORT_NAME = "DAB"
        val NAME = "Double Accident Benefit"
    }
}
