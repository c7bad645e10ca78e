package com.solnobex.insuranceplan

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.Plan
import com.solnobex.insuranceplan.core.plan.PolicyStatus
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * Bonus accrual (bonus_enp) and surrender values (gsv_914, ssv_1a) through plans made by
 * InsurancePlan. bonus_enp, term 16-20: 42 for anniversaries up to 31/03/2016, 44 after; a one-off
 * revision of 10 for docs 01/04/2013-31/03/2016; the rate at the last valuation (31/03/2019) is 44.
 */
@RunWith(RobolectricTestRunner::class)
class BonusAndSurrenderTest {

    // Holder aged 30, term = ppt, premiums paid up to fup.
    private fun policy(plan: Plan, doc: LocalDate, term: Int, sa: Long, mode: Mode, fup: LocalDate) =
        PolicyDetailImpl(0, plan).apply {
            holder = MemberImpl(1, "Holder", doc.minusYears(30), Gender.Male)
            this.doc = doc
            this.term = term
            ppt = term
            this.mode = mode
            this.sa = sa
            this.fup = fup
        }

    @Test
    fun bonusAccruesAtEachYearsDeclaredRateWithRevisionAndPartYear() {
        val plan = createPlan(814)
        val doc = LocalDate.of(2014, 5, 1)
        val pd = policy(plan, doc, 20, 1_00_000, Mode.Hly, LocalDate.of(2019, 11, 1))
        // Years from 2014, 2015: 42 each; 2016, 2017, 2018: 44 each = 216; the half year from
        // 01/05/2019: 44 / 12 x 6 = 22; revision 10: 248 per 1000 x 100 = 24,800.
        assertEquals(24_800L, plan.bonusAmount(pd, pd.fup))
    }

    @Test
    fun yearsAfterTheLastValuationTakeThePolicysBonusRate() {
        val plan = createPlan(814)
        val pd = policy(plan, LocalDate.of(2018, 5, 1), 20, 1_00_000, Mode.Yly, LocalDate.of(2021, 5, 1))
        pd.bonusRate = 50.0
        // 2018 year declared 44, then 50 for 2019 and 2020: 144 x 100 = 14,400; no revision
        // (doc after 31/03/2016).
        assertEquals(14_400L, plan.bonusAmount(pd, pd.fup))
    }

    @Test
    fun surrenderPaysTheLargerOfGsvAndSsv() {
        val plan = createPlan(914)
        val doc = LocalDate.of(2020, 3, 1)
        val on = LocalDate.of(2022, 9, 1)
        // Two yearly premiums paid, then stopped: paid-up (914 needs 2 years); no bonus vested yet.
        val term20 = policy(plan, doc, 20, 1_00_000, Mode.Yly, doc.plusYears(2))
        assertEquals(PolicyStatus.Paidup, plan.policyStatus(term20, on))
        // Paid-up value 1,00,000 x 2 / 20 = 10,000. GSV: premium 48.1 x 0.98 x 100 = 4,714,
        // x 2 x gsv_914 (20, year 3) 35% = 3,299.8 -> 3,300. SSV: 10,000 x ssv_1a (20, 2.5)
        // 36.07% = 3,607.
        assertEquals(10_000L, plan.pv(term20, on, true))
        assertEquals(3_300L, plan.gsv(term20, on, true))
        assertEquals(3_607L, plan.ssv(term20, on, true))
        assertEquals(3_607L, plan.sv(term20, on))
        // Term 35, sa 2,00,000: premium (30.56 - 2% - 2 sa rebate) x 200 = 5,589.76 -> 5,590;
        // GSV 5,590 x 2 x 35% = 3,913. SSV: 2,00,000 x 2 / 35 = 11,428 x 15.05% = 1,719.9 -> 1,720.
        val term35 = policy(plan, doc, 35, 2_00_000, Mode.Yly, doc.plusYears(2))
        assertEquals(1_720L, plan.ssv(term35, on, true))
        assertEquals(3_913L, plan.sv(term35, on))
    }
}
