/*
 * Checks plan 914 for a child holder aged 8 with a proposer aged 30, on a policy dated 01/04/2020.
 * It covers the premium with the premium waiver rider attached, the maturity sum, and a 36-year
 * term that fails validation on the term field alone.
 */
package com.solnobex.insuranceplan.lic

import com.solnobex.insuranceplan.createPlan
import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.PolicyFields
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class Lic914Test {
    private val plan = createPlan(914)

    // Holder aged 8, proposer 30; yearly, sa 1,00,000, all premiums paid.
    private fun policy(term: Int) = PolicyDetailImpl(0, plan).apply {
        // Both birthdays fall on the doc's date, so the ages are exactly 8 and 30.
        holder = MemberImpl(1, "Child", LocalDate.of(2012, 4, 1), Gender.Female)
        proposer = MemberImpl(2, "Parent", LocalDate.of(1990, 4, 1), Gender.Male)
        doc = LocalDate.of(2020, 4, 1)
        this.term = term
        ppt = term
        mode = Mode.Yly
        sa = 1_00_000
        fup = maxFupPossible()
    }

    @Test
    fun premiumWithPwbAndMaturityComeFromThePlanTables() {
        val pd = policy(20)
        // riders(8) lists the riders offered at the holder's age, and the waiver is picked from
        // them by type.
        pd.addRider(plan.riders(8).first { it.rider.id == RiderType.PremiumWaiver }.rider)
        // premium_814 (8, 20, 20) = 45.55 less 2% yearly: 45.55 x 0.98 x 100 = 4,463.9.
        // PWB term 25 - 8 = 17; pwb_832 (30, 17) = 3.58 less 2%: 3.5084 x 4,464 / 100 = 156.61, 157.
        // 4,463.9 + 157 = 4,620.9, rounded 4,621.
        assertEquals(4_621.0, plan.premium(pd, pd.doc), 0.0)
        // bonus_enp term 16-20 at the 2019 valuation: 44 x 20 x 100 = 88,000; fab_enp sa < 2 lakh,
        // 20-24 years: 30 x 100 = 3,000; sa 1,00,000.
        assertEquals(1_91_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun termOverThirtyFiveIsRejected() {
        // Term and ppt both become 36, yet only Term is expected among the errors.
        assertEquals(listOf(PolicyFields.Term), plan.validate(policy(36)).validationErrors.map { it.property })
    }
}
