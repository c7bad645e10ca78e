/*
 * Defines the older critical-illness rider, which takes only its premium rate from the plan. Every
 * other limit is a fixed constant: entry ages 18 to 50, maturity by 60, and a minimum sum assured
 * of 50,000 in steps of 10,000. Unlike the other riders, it sets its id and names directly rather
 * than through a companion object.
 */
package com.solnobex.insuranceplan.core.plan.riders

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import com.solnobex.insuranceplan.core.policydetail.RiderDetail
import org.threeten.bp.LocalDate

class CiRider(private val plan: Plan) : RiderImpl(plan) {
    override val id = RiderType.CriticalIllness
    override val shortName = "Ci"
    override val name = "Critical Illness Rider"
    override val imageUri = "@drawable/ic_critical_illness"


    override fun basicPremium(
        age: Int,
        term: Int,
        ppt: Int,
        gender: Gender
    ): Double {
        return plan.riderRate(this, age, term, ppt, gender)

    }

    override fun modeRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate,
        premiumRate: Double
    ): Double {
        // Returns an amount, not a factor: a premiumRate of 40 gives -0.8 yearly, -0.4
        // half-yearly, 2.0 monthly, and 0.0 for any other mode.
        return when (policyDetail.mode) {
            Mode.Yly -> premiumRate * -0.02
            Mode.Hly -> premiumRate * -0.01
            Mode.Mly -> premiumRate * 0.05
            else -> 0.0
        }
    }

    override fun largeSaRebate(
        policyDetail: PolicyDetail,
        riderDetail: RiderDetail,
        calculationOn: LocalDate
    ): Double {
        // Only single-premium policies get a value, and it is flat rather than scaled by premium.
        // The bands are inclusive: an sa of 199999 gives -0.25, 200000 gives -0.5, and anything
        // under 100000, including zero or a negative value, gives 0.0.
        return if (policyDetail.mode == Mode.Single) {
            when (riderDetail.sa) {
                in 1_00_000..1_99_999 -> -0.25
                in 2_00_000..Long.MAX_VALUE -> -0.5
                else -> 0.0
            }
        } else {
            0.0
        }
    }

    override fun maxEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return 50
    }

    override fun maxMaturityAge(policyDetail: PolicyDetail): Int {
        return 60
    }

    override fun minAmount(policyDetail: PolicyDetail): Long {
        return 50_000
    }

    override fun minEntryAge(policyDetail: PolicyDetail, calculationOn: LocalDate): Int {
        return 18
    }

    override fun saMultipleOf(policyDetail: PolicyDetail): Int {
        return 10_000
    }

}
