package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import com.solnobex.insuranceplan.extension.addYears
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic934Test {
    private val plan = createPlan(934)

    // Child aged 6: term 19, ppt 14; option 3 (10% a year at ages 20 to 24), yearly, all premiums paid.
    private fun policy(sa: Long) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Child", LocalDate.of(2014, 4, 1), Gender.Female)
        proposer = MemberImpl(2, "Parent", LocalDate.of(1990, 4, 1), Gender.Male)
        doc = LocalDate.of(2020, 4, 1)
        term = 19
        ppt = 14
        mode = Mode.Yly
        policyOption = PolicyOption.Option3
        this.sa = sa
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndSurvivalBenefitFollowTheOption() {
        val pd = policy(1_00_000)
        // premium_834 (6, 19, 14, option 3) = 68.73 less 2% yearly: 68.73 x 0.98 x 100 = 6,735.54, rounded 6,736.
        assertEquals(6_736.0, plan.premium(pd, pd.doc), 0.0)
        // 10% of sa at the child's age 20, year 14.
        assertEquals(10_000L, plan.sbAmount(pd, pd.doc.addYears(14)))
        // 50% of sa; bonus_834 term 16-20 at the 2019 valuation: 45 x 19 x 100 = 85,500;
        // fab_enp sa < 2 lakh, 15-19 years: 15 x 100 = 1,500.
        assertEquals(1_37_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun saAboveOneLakhMustBeAMultipleOfTenThousand() {
        assertEquals(listOf(PolicyFields.Sa), plan.validate(policy(1_05_000)).validationErrors.map { it.property })
    }
}
