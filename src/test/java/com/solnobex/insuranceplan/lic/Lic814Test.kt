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
class Lic814Test {
    private val plan = createPlan(814)

    // Yearly, sa 1,00,000, all premiums paid.
    private fun policy(dob: LocalDate, term: Int) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", dob, Gender.Male)
        doc = LocalDate.of(2019, 1, 10)
        this.term = term
        ppt = term
        mode = Mode.Yly
        sa = 1_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndMaturityComeFromThePlanTables() {
        val pd = policy(LocalDate.of(1988, 12, 1), 20)
        // Age 30: premium_814 (30, 20, 20) = 48.1; yearly rebate 2%, no sa rebate below 2 lakh:
        // 48.1 x 0.98 x 100 = 4,713.8, rounded 4,714.
        assertEquals(4_714.0, plan.premium(pd, pd.doc), 0.0)
        // bonus_enp term 16-20: 44 in the 2019 year, then the 2019 rate 44 for later years:
        // 44 x 20 x 100 = 88,000; fab_enp sa < 2 lakh, 20-24 years: 30 x 100 = 3,000; sa 1,00,000.
        assertEquals(1_91_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun holderOverFiftyFiveIsRejected() {
        // Age 60 at doc; 60 + 12 stays within the maturity age 75.
        val pd = policy(LocalDate.of(1959, 1, 1), 12)
        assertEquals(listOf(PolicyFields.Holder), plan.validate(pd).validationErrors.map { it.property })
    }
}
