package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.PolicyOption
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic855Test {
    private val plan = createPlan(855)

    // A woman aged 35 (nearer and last birthday), option 2, term 25, yearly, sa 50 lakh, all premiums paid.
    private fun policy(ppt: Int) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", LocalDate.of(1984, 12, 1), Gender.Female)
        doc = LocalDate.of(2020, 3, 1)
        policyOption = PolicyOption.Option2
        term = 25
        this.ppt = ppt
        mode = Mode.Yly
        sa = 50_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndIncreasingCoverComeFromTheOptionAndGenderTable() {
        val pd = policy(25)
        // premium_855_opt2_female (35, 25, 25) = 3.57; option 2 rebate at 31-50 for 50 lakh to 1 crore,
        // 0.08: (3.57 - 0.08) x 5,000 = 17,450; GST 18% 3,141 gives 20,591.
        assertEquals(17_450.0, plan.premium(pd, pd.doc), 0.0)
        assertEquals(20_591.0, plan.premiumWithGst(pd, pd.doc), 0.0)
        // Policy year 8: 10% more for each year after the fifth, 50,00,000 x 1.3.
        assertEquals(65_00_000L, plan.riskCover(pd, pd.doc.plusYears(7).plusMonths(1)))
    }

    @Test
    fun limitedPremiumIsTermLessFiveOrTen() {
        assertEquals(listOf(PolicyFields.Ppt), plan.validate(policy(10)).validationErrors.map { it.property })
    }
}
