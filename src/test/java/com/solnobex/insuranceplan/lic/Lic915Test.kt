/*
 * Checks plan 915 for a 30-year-old male on a 21-year yearly policy of 2,00,000 dated 01/04/2020.
 * It covers validation, premium, maturity sum and the special surrender value after five premiums,
 * plus the entry-age limit.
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
class Lic915Test {
    // the services PlanFactory passes for 915
    private val plan = createPlan(915)

    private fun policy(age: Long) = PolicyDetailImpl(0, plan).apply {
        doc = LocalDate.of(2020, 4, 1)
        holder = MemberImpl(1, "Holder", doc.minusYears(age), Gender.Male)
        term = 21
        ppt = 21
        mode = Mode.Yly
        sa = 2_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndMaturity() {
        // Maturity: 2,00,000 + 49 x 200 x 21 = 2,05,800 + 40 x 200 = 8,000, giving 4,13,800.
        val pd = policy(30)
        assertTrue(plan.validate(pd).isValid)
        // premium_815 row 30,21,21 = 50.39: (50.39 - 2% yearly - 1.5 SA rebate) * 200 = 9576.44
        assertEquals(9576.0, plan.premium(pd, pd.doc), 0.0)
        // SA 2,00,000 + bonus 49 (bonus_815, 2019, term 21+) * 200 * 21 years + FAB 40 (fab_enp, 20-24 years,
        // SA 2 lakh+) * 200; the other SA entry of the breakup stays as death cover
        assertEquals(413_800L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun ssvUsesAttainedAgeTable() {
        // Five yearly premiums paid: 47,619 x 32.74% = 15,590.46, kept as 15,590.
        val pd = policy(30).apply { fup = doc.plusYears(5) }
        // paid-up 2,00,000 * 5 / 21 = 47,619 at ssv_2a row (age 35, 5.0 years) = 32.74%
        assertEquals(15_590L, plan.ssv(pd, LocalDate.of(2025, 4, 1), false))
    }

    @Test
    fun entryAgeAboveLimitFails() {
        // any() is used instead of an exact list, so other errors raised at age 51 do not fail the
        // test.
        val errors = plan.validate(policy(51)).validationErrors
        assertTrue(errors.any { it.property == PolicyFields.Holder && it.message == "Holder Age must be between 18 and 50" })
    }
}
