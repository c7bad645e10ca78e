/*
 * Checks plan 948 for a female holder aged 30, with term 14 and ten premium years paid
 * half-yearly. The premium per instalment at doc and the first survival benefit at year 10 must
 * match hand-worked table values. A sum assured of 9 lakh must be refused with an error on Sa
 * alone.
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
class Lic948Test {
    private val plan = createPlan(948)

    // Age 30 at doc, term 14 paid for 10 years, half-yearly, all premiums paid.
    private fun policy(sa: Long) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", LocalDate.of(1991, 4, 1), Gender.Female)
        doc = LocalDate.of(2021, 4, 1)
        term = 14
        ppt = 10
        mode = Mode.Hly
        this.sa = sa
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndFirstSurvivalBenefit() {
        // 30 lakh falls in the band from 20 lakh, so the 0.3 per 1000 rebate applies; the year-10
        // benefit is 30% of this same sum assured.
        val pd = policy(30_00_000)
        // premium_848 (30, 14, 10) = 86.55; half-yearly rebate 1%, sa rebate 0.3 per 1000 from 20 lakh:
        // (86.55 - 0.8655 - 0.3) x 3,000 / 2 = 1,28,076.75, rounded 1,28,077.
        assertEquals(1_28_077.0, plan.premium(pd, pd.doc), 0.0)
        // 30% of sa 4 years before maturity (year 10): 9,00,000.
        assertEquals(9_00_000L, plan.sbAmount(pd, pd.doc.plusYears(10)))
    }

    @Test
    fun saBelowTenLakhIsRejected() {
        // The expected list holds only Sa, so the age, term, ppt and mode above must all pass
        // validation on their own.
        assertEquals(listOf(PolicyFields.Sa), plan.validate(policy(9_00_000)).validationErrors.map { it.property })
    }
}
