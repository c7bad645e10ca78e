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
class Lic944Test {
    private val plan = createPlan(944)

    // Term 12, all premiums paid.
    private fun policy(dob: LocalDate) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", dob, Gender.Female)
        doc = LocalDate.of(2021, 4, 1)
        term = 12
        ppt = 12
        mode = Mode.Hly
        sa = 1_00_000
        fup = maxFupPossible()
    }

    @Test
    fun femalePremiumAndMaturityWithLoyaltyAddition() {
        val pd = policy(LocalDate.of(1996, 4, 1))
        // premium_844 (25, 12, 12) = 74.51; half-yearly rebate 1%, no sa rebate:
        // (74.51 - 0.7451) x 100 / 2 = 3,688.25, rounded 3,688.
        assertEquals(3_688.0, plan.premium(pd, pd.doc), 0.0)
        // la_843 term 10-14, years 11-14, sa below 2 lakh: 7.5 per 1000 a year, x 12 years x 100 = 9,000.
        assertEquals(1_09_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun entryAgeAboveFiftyFiveIsRejected() {
        val result = plan.validate(policy(LocalDate.of(1965, 4, 1)))
        assertEquals(listOf(PolicyFields.Holder), result.validationErrors.map { it.property })
    }
}
