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
class Lic945Test {
    private val plan = createPlan(945)

    // Term 100 minus age, yearly, sa 5 lakh, all premiums paid.
    private fun policy(dob: LocalDate, ppt: Int) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", dob, Gender.Male)
        doc = LocalDate.of(2020, 3, 1)
        term = 100 - ageAtDoc
        this.ppt = ppt
        mode = Mode.Yly
        sa = 5_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndYearlySurvivalBenefitAfterThePremiumTerm() {
        val pd = policy(LocalDate.of(1990, 1, 1), 20)
        // Age 30: premium_845 (30, 70, 20) = 59.1; yearly rebate 2% 1.182, sa rebate 1.25 from 5 lakh:
        // (59.1 - 1.182 - 1.25) x 500 = 28,334.
        assertEquals(28_334.0, plan.premium(pd, pd.doc), 0.0)
        // 8% of 5,00,000 = 40,000 on each anniversary from the 20th: none at the 19th, 6 x 40,000 by the 25th.
        assertEquals(0L, plan.sbAmount(pd, pd.doc.plusYears(19)))
        assertEquals(2_40_000L, plan.sbAmountPaid(pd, pd.doc.plusYears(25)))
    }

    @Test
    fun premiumTermMustEndBetweenAges30And70() {
        // Age 10: 10 + 15 ends before 30.
        assertEquals(listOf(PolicyFields.Ppt), plan.validate(policy(LocalDate.of(2010, 1, 1), 15)).validationErrors.map { it.property })
    }
}
