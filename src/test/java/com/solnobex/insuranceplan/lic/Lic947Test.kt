package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.ReturnSchedule
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic947Test {
    private val plan = createPlan(947)

    // Age 30 at doc, term 16 paid for 12 years, yearly, all premiums paid.
    private fun policy(term: Int = 16) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", LocalDate.of(1991, 4, 1), Gender.Male)
        doc = LocalDate.of(2021, 4, 1)
        this.term = term
        ppt = term - 4
        mode = Mode.Yly
        sa = 1_00_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumSurvivalBenefitsAndMaturity() {
        val pd = policy()
        // premium_847 (30, 16, 12) = 76.55; yearly rebate 2%, no sa rebate below 2 crore:
        // (76.55 - 1.531) x 10,000 = 7,50,190.
        assertEquals(7_50_190.0, plan.premium(pd, pd.doc), 0.0)
        // 35% of sa at years 12 and 14; maturity the other 30% plus la_843 (term 15-20, years
        // 16-20, sa 2 lakh+) 11.5 per 1000 a year: 11.5 x 10,000 x 16 = 18,40,000.
        assertEquals(listOf(ReturnSchedule(pd.doc.plusYears(12), 35_00_000), ReturnSchedule(pd.doc.plusYears(14), 35_00_000),
            ReturnSchedule(pd.doc.plusYears(16), 48_40_000)), plan.returnSchedule(pd).filter { it.amount > 0 })
    }

    @Test
    fun surrenderValuesLeaveOutTheSurvivalBenefitPaid() {
        val pd = policy()
        val on = pd.doc.plusYears(13)
        // GSV: 7,50,190 x 12 premiums x gsv_847 (16, 14) 85% = 76,51,938, less 35,00,000 paid.
        assertEquals(41_51_938L, plan.gsv(pd, on, true))
        // SSV: paid-up sa 1 crore less 35,00,000, x ssv_847 (16, 13.0) 83.96% = 54,57,400.
        assertEquals(54_57_400L, plan.ssv(pd, on, true))
    }

    @Test
    fun oddTermIsRejected() {
        assertEquals(listOf(PolicyFields.Term), plan.validate(policy(15)).validationErrors.map { it.property })
    }
}
