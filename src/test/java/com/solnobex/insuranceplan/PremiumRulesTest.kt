/*
 * Checks plan 814's pricing rules one at a time, then the premium waiver rider on plan 914. The
 * rules covered are the GST rate by date and policy year, the mode and SA rebate bands in the lic
 * helpers, how plan.premium combines those rebates, and how an attached rider adds its own
 * premium. Each test fills a PolicyDetailImpl and compares the plan's output with figures traced
 * by hand from the named table rows.
 */
package com.solnobex.insuranceplan

import com.solnobex.insuranceplan.core.member.Gender
import com.solnobex.insuranceplan.core.member.MemberImpl
import com.solnobex.insuranceplan.core.plan.Mode
import com.solnobex.insuranceplan.core.plan.RiderType
import com.solnobex.insuranceplan.core.policydetail.PolicyDetailImpl
import com.solnobex.insuranceplan.lic.helpers.ModeRebate
import com.solnobex.insuranceplan.lic.helpers.SaRebate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * GST, mode and SA rebates and rider premiums, through plans made by InsurancePlan.
 * Rates: premium_814 (30, 20, 20) = 48.1 and (8, 17, 17) = 53.21; tr_new_premium_rate (30, 20, 20)
 * male 6.16; pwb_832 (35, 17) = 5.61.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumRulesTest {
    private val plan814 = createPlan(814)

    // Age 30 (nearest birthday), term 20, sa 1,00,000, all premiums paid.
    private fun policy(mode: Mode = Mode.Yly, sa: Long = 1_00_000, doc: LocalDate = LocalDate.of(2019, 1, 10)) =
        PolicyDetailImpl(0, plan814).apply {
            // The birth date is exactly 30 years before the doc, so the holder is 30 whichever
            // birthday rule applies.
            holder = MemberImpl(1, "Holder", doc.minusYears(30), Gender.Male)
            this.doc = doc
            term = 20
            ppt = 20
            this.mode = mode
            this.sa = sa
            fup = maxFupPossible()
        }

    @Test
    fun gstIsDoubleInTheFirstYearAndSwitchesByDate() {
        val pd = policy(doc = LocalDate.of(2016, 7, 1))
        val year2 = LocalDate.of(2017, 7, 1)
        // The third argument picks the rate band and the second decides the doubling. A premium
        // due at the doc gets 0.0375, twice the 0.01875 that holds up to 30/06/2017, or 0.045,
        // twice the 0.0225 that holds from 01/07/2017.
        assertEquals(0.0375, plan814.gstRate(pd, pd.doc, pd.doc), 0.0)
        assertEquals(0.01875, plan814.gstRate(pd, year2, year2.minusDays(1)), 0.0)
        assertEquals(0.0225, plan814.gstRate(pd, year2, year2), 0.0)
        assertEquals(0.045, plan814.gstRate(pd, pd.doc, year2), 0.0)
        // A date before the plan's introduction (03/01/2014) is raised to it: 2012-2015 band.
        assertEquals(0.0309, plan814.gstRate(pd, pd.doc, LocalDate.of(2013, 12, 1)), 0.0)
        // 48.1 x 0.98 x 100 = 4,714; GST 4,714 x 4.5% = 212.13 -> 212, then 2.25% = 106.07 -> 106.
        val pd2019 = policy()
        // 4,714 + 212 = 4,926 in the first year; 4,714 + 106 = 4,820 from the second.
        assertEquals(4_926.0, plan814.premiumWithGst(pd2019, pd2019.doc), 0.0)
        assertEquals(4_820.0, plan814.premiumWithGst(pd2019, pd2019.doc.plusYears(1)), 0.0)
    }

    @Test
    fun modeAndSaRebateBands() {
        val date = LocalDate.of(2019, 1, 10)
        // Rebates come back as fractions, negative for a discount: yearly -2%, half-yearly -1%,
        // monthly +5%, and nothing for quarterly or MlyECS.
        assertEquals(listOf(-0.02, -0.01, 0.0, 0.05, 0.0),
            listOf(Mode.Yly, Mode.Hly, Mode.Qly, Mode.Mly, Mode.MlyECS).map { ModeRebate.TwoOne(policy(it), date) })
        assertEquals(listOf(-0.03, -0.015),
            listOf(Mode.Yly, Mode.Hly).map { ModeRebate.ThreeAndOnePointFive(policy(it), date) })
        // newEndowment steps at whole lakhs: nothing below 2,00,000, -2 per thousand from 2,00,000
        // to 4,99,999, and -3 from 5,00,000.
        assertEquals(listOf(0.0, -2.0, -2.0, -3.0),
            listOf(1_99_999L, 2_00_000L, 4_99_999L, 5_00_000L).map { SaRebate.newEndowment(policy(sa = it), date) })
        // SaRebate.common: sa 50,000 gets -2 before 01/11/2003 and nothing from then on.
        assertEquals(-2.0, SaRebate.common(policy(sa = 50_000, doc = LocalDate.of(2003, 10, 31)), date), 0.0)
        assertEquals(0.0, SaRebate.common(policy(sa = 50_000, doc = LocalDate.of(2003, 11, 1)), date), 0.0)
    }

    @Test
    fun premiumTakesModeRebateAsAShareAndSaRebatePerThousand() {
        // (48.1 - 1% of 48.1 - 3) x 500 / 2 = 44.619 x 250 = 11,154.75 -> 11,155.
        val pd = policy(Mode.Hly, 5_00_000)
        // 1% of 48.1 is 0.481 and the 5 lakh SA takes 3 off per thousand; the 500 thousands are
        // halved for two installments a year.
        assertEquals(11_155.0, plan814.premium(pd, pd.doc), 0.0)
    }

    @Test
    fun termRiderPremiumIsItsRateLessTheModeRebatePerInstallment() {
        val pd = policy(Mode.Hly)
        pd.addRider(plan814.riders(30).first { it.rider.id == RiderType.TermNewRider }.rider)
        val rd = pd.riderDetails.single()
        // The rider's term, ppt and sa follow the base policy. Its premium of 304.92 is compared
        // unrounded, unlike the rounded total from plan.premium.
        assertEquals(listOf(20, 20), listOf(rd.term, rd.ppt))
        assertEquals(1_00_000L, rd.sa)
        // (6.16 - 1% of 6.16) x 1,00,000 / 1000 / 2 = 304.92.
        assertEquals(304.92, rd.rider.premium(pd, rd, pd.doc), 1e-9)
        // Base 48.1 x 0.99 x 100 / 2 = 2,380.95, plus 304.92 = 2,685.87 -> 2,686.
        assertEquals(2_686.0, plan814.premium(pd, pd.doc), 0.0)
    }

    @Test
    fun pwbPremiumIsARateOnTheBasePremium() {
        val plan914 = createPlan(914)
        val doc = LocalDate.of(2020, 3, 1)
        // The holder is 8 and the proposer 35 at the doc; the waiver rate row is read at the
        // proposer's age.
        val pd = PolicyDetailImpl(0, plan914).apply {
            holder = MemberImpl(1, "Child", doc.minusYears(8), Gender.Male)
            proposer = MemberImpl(2, "Parent", doc.minusYears(35), Gender.Female)
            this.doc = doc
            term = 17
            ppt = 17
            sa = 1_00_000
            fup = maxFupPossible()
        }
        pd.addRider(plan914.riders(8).first { it.rider.id == RiderType.PremiumWaiver }.rider)
        // Base 53.21 x 0.98 x 100 = 5,214.58 -> 5,215; rider term 25 - 8 = 17;
        // (5.61 - 2% of 5.61) x 5,215 / 100 = 286.71 -> 287; total 5,214.58 + 287 -> 5,502.
        val rd = pd.riderDetails.single()
        assertEquals(17, rd.term)
        // The rider's sa is the yearly base premium rounded to whole rupees.
        assertEquals(5_215L, rd.sa)
        assertEquals(287.0, rd.rider.premium(pd, rd, pd.doc), 0.0)
        assertEquals(5_502.0, plan914.premium(pd, pd.doc), 0.0)
    }
}
