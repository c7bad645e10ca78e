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
class Lic921Test {
    private val plan = createPlan(921)

    // Term 25, ppt 20, yearly, sa 1,00,000, all premiums paid.
    private fun policy(dob: LocalDate) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", dob, Gender.Female)
        doc = LocalDate.of(2020, 4, 1)
        term = 25
        ppt = 20
        mode = Mode.Yly
        sa = 1_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumSurvivalBenefitAndMaturityComeFromThePlanTables() {
        val pd = policy(LocalDate.of(1990, 4, 1))
        // Age 30: premium_821 (30, 25, 20) = 55.87 less 2% yearly: 55.87 x 0.98 x 100 = 5,475.26, rounded 5,475.
        assertEquals(5_475.0, plan.premium(pd, pd.doc), 0.0)
        // 15% of sa at the end of year 20.
        assertEquals(15_000L, plan.sbAmount(pd, pd.doc.addYears(20)))
        // 40% of sa; bonus_820 term 21-100 at the 2019 valuation: 42 x 25 x 100 = 1,05,000;
        // fab_mbp sa < 2 lakh, 25+ years: 35 x 100 = 3,500.
        assertEquals(1_48_500L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun holderOverFortyFiveIsRejected() {
        // Age 46 is above the entry limit, and 46 + 25 passes the maturity age 70.
        assertEquals(listOf(PolicyFields.Holder, PolicyFields.Term),
            plan.validate(policy(LocalDate.of(1974, 4, 1))).validationErrors.map { it.property })
    }
}
