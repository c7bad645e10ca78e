/*
 * Checks plan 917, a single-premium 20-year policy, for a 30-year-old dated 01/04/2020. It covers
 * the premium after the per-thousand SA rebate and the maturity sum with bonus and final addition.
 * It also checks that an SA below the minimum is rejected.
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
class Lic917Test {
    // the services PlanFactory passes for 917
    private val plan = createPlan(917)

    private fun policy(sa: Long) = PolicyDetailImpl(0, plan).apply {
        doc = LocalDate.of(2020, 4, 1)
        holder = MemberImpl(1, "Holder", doc.minusYears(30), Gender.Male)
        term = 20
        ppt = 1
        mode = Mode.Single
        this.sa = sa
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndMaturity() {
        // Maturity: 1,00,000 + 42 x 100 x 20 = 84,000 + 3,000, giving 1,87,000.
        val pd = policy(1_00_000)
        assertTrue(plan.validate(pd).isValid)
        // premium_817 row 30,20,1 = 545.60, less 18 SA rebate (1-2 lakh) = 527.60 * 100
        assertEquals(52_760.0, plan.premium(pd, pd.doc), 0.0)
        // SA 1,00,000 + bonus 42 (bonus_817, 2019, term 16-20) * 100 * 20 years + FAB 30 (fab_enp, 20-24 years) * 100
        assertEquals(1_87_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun saBelowMinimumFails() {
        // Only the message prefix is compared, so the figure that follows it is not checked.
        val errors = plan.validate(policy(45_000)).validationErrors
        assertTrue(errors.any { it.property == PolicyFields.Sa && it.message.startsWith("Sa Must be >=") })
    }
}
