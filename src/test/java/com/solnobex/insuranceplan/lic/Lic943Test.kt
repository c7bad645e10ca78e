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
class Lic943Test {
    private val plan = createPlan(943)

    // Age 30 at doc, term 15, all premiums paid.
    private fun policy(sa: Long) = PolicyDetailImpl(0, plan).apply {
        holder = MemberImpl(1, "Holder", LocalDate.of(1991, 4, 1), Gender.Male)
        doc = LocalDate.of(2021, 4, 1)
        term = 15
        ppt = 15
        mode = Mode.Yly
        this.sa = sa
        fup = maxFupPossible()
    }

    @Test
    fun premiumAndMaturityWithLoyaltyAddition() {
        val pd = policy(2_00_000)
        // premium_843 (30, 15, 15) = 60.35; yearly rebate 2%, sa rebate 1.5 per 1000:
        // (60.35 - 1.207 - 1.5) x 200 = 11,528.6, rounded 11,529.
        assertEquals(11_529.0, plan.premium(pd, pd.doc), 0.0)
        // la_843 term 15-20, years 11-15, sa 2 lakh+: 9 per 1000 a year, x 15 years x 200 = 27,000.
        assertEquals(2_27_000L, plan.sbAmount(pd, pd.maturityDate()))
    }

    @Test
    fun saAboveOneAndHalfLakhMustBeAMultipleOfTenThousand() {
        val result = plan.validate(policy(1_55_000))
        assertEquals(listOf(PolicyFields.Sa), result.validationErrors.map { it.property })
    }
}
