/*
 * Checks plan 936 against hand-worked numbers for a half-yearly policy: age 30, term 21 and 15
 * premium years. It covers the premium for one instalment at doc and the total paid at maturity.
 * It also checks that a sum assured below 2 lakh is refused with an error on Sa alone.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic936Test {
    /**
     * JUnit 4 makes a new test instance for each test method, so createPlan(936) runs again for
     * every test.
     */
    private val plan = createPlan(936)

    // Age 30, term 21 paid for 15 years, half-yearly, all premiums paid.
    private fun policy(sa: Long) = PolicyDetailImpl(0, plan).apply {
        // Birth date and doc fall on the same day and month, so the holder is exactly 30 at doc
        // under any age rounding.
        holder = MemberImpl(1, "Holder", LocalDate.of(1990, 3, 1), Gender.Male)
        doc = LocalDate.of(2020, 3, 1)
        term = 21
        ppt = 15
        mode = Mode.Hly
        this.sa = sa
        // maxFupPossible() runs after doc, term, ppt and mode are assigned, so it sees this
        // policy's values rather than the defaults.
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndMaturityComeFromThePlanTables() {
        val pd = policy(5_00_000)
        // premium_836 (30, 21, 15) = 59.92; half-yearly rebate 1%, sa rebate 1.25 from 5 lakh:
        // (59.92 - 0.5992 - 1.25) x 500 / 2 = 14,517.7, rounded 14,518.
        assertEquals(14_518.0, plan.premium(pd, pd.doc), 0.0)
        // bonus_enp term 21+ at the 2019 valuation: 48 x 21 x 500 = 5,04,000; fab_enp sa 2 lakh+,
        // 20-24 years: 40 x 500 = 20,000; sa 5,00,000.
        assertEquals(10_24_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun saBelowTwoLakhIsRejected() {
        // The whole error list must equal [Sa], so an error on any other field would fail this
        // too; 1,90,000 is 10,000 short of 2 lakh.
        assertEquals(listOf(PolicyFields.Sa), plan.validate(policy(1_90_000)).validationErrors.map { it.property })
    }
}
