package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import com.solnobex.insuranceplan.extension.addYears
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic920Test {
    private val plan = createPlan(920)

    // Holder aged 30; term 20, ppt 15, yearly, sa 1,00,000, all premiums paid.
    private fun policy(sa: Long = 1_00_000) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", LocalDate.of(1990, 4, 1), Gender.Male)
        doc = LocalDate.of(2020, 4, 1)
        term = 20
        ppt = 15
        mode = Mode.Yly
        this.sa = sa
        fup = maxFupPossible()
    }

    @Test
    fun premiumSurvivalBenefitAndMaturityComeFromThePlanTables() {
        val pd = policy()
        // premium_820 (30, 20, 15) = 68.83 less 2% yearly: 68.83 x 0.98 x 100 = 6,745.34, rounded 6,745.
        assertEquals(6_745.0, plan.premium(pd, pd.doc), 0.0)
        // 20% of sa at the end of year 5.
        assertEquals(20_000L, plan.sbAmount(pd, pd.doc.addYears(5)))
        // 40% of sa; bonus_820 term 0-20 at the 2019 valuation: 40 x 20 x 100 = 80,000;
        // fab_mbp sa < 2 lakh, 20-24 years: 20 x 100 = 2,000.
        assertEquals(1_22_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun paidUpValueLosesTheSurvivalBenefitPaid() {
        // 6 of 15 premiums paid: 1,00,000 x 6 / 15 = 40,000, less the 20,000 paid at year 5.
        val pd = policy().apply { fup = doc.addYears(6) }
        assertEquals(20_000L, plan.pv(pd, pd.doc.addYears(7), true))
    }

    @Test
    fun saNotAMultipleOfFiveThousandIsRejected() {
        assertEquals(listOf(PolicyFields.Sa), plan.validate(policy(1_02_000)).validationErrors.map { it.property })
    }
}
