package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import android.app.Application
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
// A plain Application: the plan needs only assets and the time-zone data.
class Lic933Test {
    private val plan = createPlan(933)

    // Age 30 at doc, all premiums paid.
    private fun policy(term: Int) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", LocalDate.of(1991, 4, 1), Gender.Male)
        doc = LocalDate.of(2021, 4, 1)
        this.term = term
        ppt = term - 3
        mode = Mode.Yly
        sa = 2_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndMaturityComeFromThePlanTables() {
        val pd = policy(20)
        // premium_833 (30, 20, 17) = 52.76; yearly rebate 2%, sa rebate 1.5 per 1000:
        // (52.76 - 1.0552 - 1.5) x 200 = 10,040.96, rounded 10,041.
        assertEquals(10_041.0, plan.premium(pd, pd.doc), 0.0)
        // bonus_833 row of 2019 (the last valuation), term 16-20: 45 x 20 years x 200 = 1,80,000;
        // fab_enp sa 2 lakh+, 20-24 years: 40 x 200 = 8,000; plus sa 2,00,000.
        assertEquals(3_88_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun termBelowThirteenIsRejected() {
        val result = plan.validate(policy(12))
        assertEquals(listOf(PolicyFields.Term), result.validationErrors.map { it.property })
    }
}
