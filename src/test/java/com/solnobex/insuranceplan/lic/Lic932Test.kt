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
class Lic932Test {
    private val plan = createPlan(932)

    // Proposer aged 30; term 25 minus the child's age, yearly, sa 1,00,000, all premiums paid.
    private fun policy(dob: LocalDate) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Child", dob, Gender.Male)
        proposer = MemberImpl(2, "Parent", LocalDate.of(1990, 4, 1), Gender.Female)
        doc = LocalDate.of(2020, 4, 1)
        term = 25 - ageAtDoc
        ppt = term
        mode = Mode.Yly
        sa = 1_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumWithPwbAndSurvivalBenefitComeFromThePlanTables() {
        // Child aged 5: term and ppt 20.
        val pd = policy(LocalDate.of(2015, 4, 1))
        pd.addRider(plan.riders(5).single().rider)
        // premium_832 (5, 20, 20) = 55.5 less 2% yearly: 55.5 x 0.98 x 100 = 5,439.
        // PWB term 25 - 5 = 20; pwb_832 (30, 20) = 4.06 less 2%: 3.9788 x 5,439 / 100 = 216.41, 216.
        assertEquals(5_655.0, plan.premium(pd, pd.doc), 0.0)
        // 20% of sa at the child's age 18, year 13.
        assertEquals(20_000L, plan.sbAmount(pd, pd.doc.addYears(13)))
        // 40% of sa; bonus_832 term 16-20 at the 2019 valuation: 44 x 20 x 100 = 88,000;
        // fab_enp sa < 2 lakh, 20-24 years: 30 x 100 = 3,000.
        assertEquals(1_31_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun childOverTwelveIsRejected() {
        assertEquals(listOf(PolicyFields.Holder), plan.validate(policy(LocalDate.of(2007, 4, 1))).validationErrors.map { it.property })
    }
}
