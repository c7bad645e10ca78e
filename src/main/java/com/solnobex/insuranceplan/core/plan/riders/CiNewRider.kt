/*
 * Defines the newer critical-illness rider. It looks up its premium rate, entry-age cap, minimum
 * sum assured and SA multiple from the plan, passing itself so the plan can answer for this rider.
 * Its mode rebate scales the given premium rate by the plan's own mode-rebate factor, and its
 * large-SA rebate is always zero. Entry age starts at 18, and maturity is capped at 75.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import org.threeten.bp.LocalDate

class CiNewRider(private val plan: Plan) : RiderImpl(plan) {
    override val id = ID
    override val shortName = SHORT_NAME
    override val name = NAME
    override val imageUri = "@drawable/ic_critical_illness"

    override fun basicPremium(age: Int, term: Int, ppt: Int, gender: Gender): Double {
        // All four inputs go to the plan's rate lookup, which is keyed by this rider.
        return plan.riderRate(this, age, term, ppt, gender)
    }

    override fun modeRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate,
        premiumRate: Double
    ): Double {
        // The factor comes from the plan for the policy's doc; for example, a rate of 40 with a
        // factor of 0.02 yields 0.8.
        return premiumRate * plan.modeRebate(policyDetail, policyDetail.doc)
    }


    override fun largeSaRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate
    ): Double {
        return 0.0
    }

    override fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return plan.riderMaxEntryAgeAllowed(this, policyDetail, calculationOn)
    }

    override fun maxMaturityAge(policyDetail: PolicyDetail): Int {
        return 75
    }

    override fun minAmount(policyDetail: PolicyDetail): Long {
        return plan.riderMinSaAllowed(this, policyDetail, policyDetail.doc)
    }

    override fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return 18
    }

    override fun saMultipleOf(policyDetail: PolicyDetail): Int {
        return plan.riderSaMultipleOf(this, policyDetail, policyDetail.doc)
    }

    companion object {
        val ID = RiderType.CriticalIllnessNew
        val SHORT_NAME = "CI"
        val NAME = "Critical Illness Rider"
    }
}
