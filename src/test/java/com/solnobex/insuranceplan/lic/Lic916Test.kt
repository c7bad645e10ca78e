/*
 * Checks plan 916, a single-premium policy, for a 30-year-old on an SA of 1,20,000 dated
 * 01/04/2020. It covers the premium after the term-based SA rebate, a maturity of the SA alone,
 * and a surrender value that takes the larger of GSV and SSV. It also checks that a term other
 * than 9, 12 or 15 is rejected.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic916Test {
    // the services PlanFactory passes for 916
    private val plan = createPlan(916)

    private fun policy(term: Int) = PolicyDetailImpl(0, plan).apply {
        doc = LocalDate.of(2020, 4, 1)
        holder = MemberImpl(1, "Holder", doc.minusYears(30), Gender.Male)
        this.term = term
        ppt = 1
        mode = Mode.Single
        sa = 1_20_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumMaturityAndSurrender() {
        // Premium 625.335 x 120 = 75,040.2, giving 75,040. SSV: 1.06^4 is 1.26248, and 1,20,000 /
        // 1.26248 = 95,051.2, giving 95,051.
        val pd = policy(9)
        assertTrue(plan.validate(pd).isValid)
        // premium_816 row 30,9,1 = 665.25, less 6% SA rebate (term 9, SA 75,000-1,49,000) = 625.335 * 120
        assertEquals(75_040.0, plan.premium(pd, pd.doc), 0.0)
        // no bonus: the SA alone
        assertEquals(1_20_000L, plan.sbAmount(pd, pd.maturityDate()))
        // after 5 years: GSV 90% * 75,040 = 67,536; SSV 1,20,000 / 1.06^(9 - 5) = 95,051 is higher
        assertEquals(95_051L, plan.sv(pd, LocalDate.of(2025, 4, 1)))
    }

    @Test
    fun termOutsideNineTwelveFifteenFails() {
        // Term 10 falls outside the allowed list, so the term error carries the full allowed list
        // in its message.
        val errors = plan.validate(policy(10)).validationErrors
        assertTrue(errors.any { it.property == PolicyFields.Term && it.message == "Term must be 9,12,15" })
    }
}
