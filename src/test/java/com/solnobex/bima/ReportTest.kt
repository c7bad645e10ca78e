/*
 * Builds a two-plan report for plan 914 under Robolectric and checks each tab of
 * PresentationReportFragment against figures worked out from the rates in the class comment.
 * openReport walks through the plan list, the reckoner and the report button, picking one premium
 * per term. tab switches the ViewPager2, forces a full window layout so the page's fragment
 * exists, and returns that fragment's view. settle advances the main looper with short real sleeps
 * so pricing and navigation can finish; the later tests also go through PlanEditFragment and back,
 * and the PDF test renders with native graphics.
 */
package com.solnobex.bima

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnobex.bima.features.main.MainActivity
import com.solnobex.bima.features.presentation.ui.PlanEditFragment
import com.solnobex.bima.features.presentation.ui.PresentationPdfFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportCashFlowFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportCommissionFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportMedicalFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportPlanDetailFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportPremiumFragment
import com.solnobex.bima.features.presentation.ui.PresentationReportSummaryFragment
import com.solnobex.bima.features.presentation.ui.adapter.CashFlowAdapter
import com.solnobex.bima.features.presentation.ui.adapter.CashflowItemImpl
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.insuranceplan.extension.format
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.time.Duration
import kotlin.math.pow

/**
 * Plan 914 (814 tables, premium_814.txt), age 30, SA 1,00,000, yearly, terms 12 and 13 (rates
 * 76.83 and 71.26): basic = rate × 0.98 (2% yearly rebate) × 100 = 7,529 and 6,983; GST 4.5% in
 * the first year (339, 314) and 2.25% later (169, 157).
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    /**
     * Set by openReport and read by tab and current, so openReport must run first.
     */
    private lateinit var a: MainActivity

    @After
    fun stopApp() = stopKoin()

    /**
     * Eight rounds by default (2.4 s of looper time); heavier steps such as building the report or
     * saving a plan ask for 15 rounds (4.5 s).
     */
    private fun settle(times: Int = 8) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(30)
    }

    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun current(): Fragment =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Plan list -> [planNo] -> reckoner -> the [terms] rows in [column] (914, 12 and 13, yearly) -> Report. */
    private fun openReport(planNo: String = "914", sa: String = "100000", terms: List<String> = listOf("12", "13"),
                           column: Int = R.id.tv_premium_yly): PresentationReportFragment {
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        rows(a.findViewById(R.id.plan_list)).first { text(it, R.id.tv_plan_no) == planNo }.performClick()
        settle()
        a.findViewById<EditText>(R.id.et_age).setText("30")
        a.findViewById<EditText>(R.id.et_sa).setText(sa)
        settle()
        a.findViewById<View>(R.id.btn_calculate).performClick()
        settle()
        for (term in terms) {
            val row = rows(a.findViewById(R.id.rv_reckoner)).first { text(it, R.id.tv_term) == term }
            // Each chosen term's row must show a positive premium in column. Tapping it adds that
            // plan to the selection, so the report holds one plan per term.
            assertTrue(text(row, column).filter { it.isDigit() }.toLong() > 0)
            row.findViewById<View>(column).performClick()
            settle()
        }
        a.findViewById<View>(R.id.fab_report).performClick()
        // The report needs the longer settle to be computed and shown.
        settle(15)
        return current() as PresentationReportFragment
    }

    /** Shows tab [pos] and returns its view. */
    private inline fun <reified F : Fragment> tab(report: Fragment, pos: Int): View {
        // false jumps straight to the page without smooth scrolling.
        report.requireView().findViewById<ViewPager2>(R.id.pager_report).setCurrentItem(pos, false)
        a.window.decorView.apply {
            // An exact 1080x1920 measure and layout of the whole window makes ViewPager2 create
            // and attach the page's fragment.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        settle(2)
        // filterIsInstance<F>().single() requires exactly one child fragment of type F; F is
        // reified, which is why tab is inline.
        return report.childFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /**
     * Evaluated once per test instance; the first cash flow row is expected to carry this date.
     */
    private val doc = LocalDate.now()

    @Test
    fun summaryShowsMergedMaturityPremiumsGstReturnsCoversAndYield() {
        val report = openReport()
        // Cash flows are taken from the Cash Flow tab first, so total return and yield can be
        // recomputed independently of the Summary tab.
        val cashFlow = tab<PresentationReportCashFlowFragment>(report, 1)
        val flows = (cashFlow.findViewById<RecyclerView>(R.id.rv_cash_flow).adapter as CashFlowAdapter)
            .currentList.map { it as CashflowItemImpl }
        val s = tab<PresentationReportSummaryFragment>(report, 0)
        // The basics from the class comment added together: 7,529 + 6,983 = 14,512.
        assertEquals((7529L + 6983).format(), text(s, R.id.tv_basic_premium))
        assertEquals((339L + 314).format(), text(s, R.id.tv_first_year_gst))
        assertEquals((169L + 157).format(), text(s, R.id.tv_subsequent_year_gst))
        // First-year premium: 14,512 + 339 + 314 = 15,165.
        assertEquals(15165L.format(), text(s, R.id.tv_first_year_premium))
        // Later years: 14,512 + 169 + 157 = 14,838. Year 13 holds only the 13-year plan, 6,983 +
        // 157 = 7,140, which the total adds once.
        assertEquals(14838L.format(), text(s, R.id.tv_subsequent_year_premium))
        // 12 years of both, then the 13th year of the 13-year plan alone.
        assertEquals((15165L + 11 * 14838 + 7140).format(), text(s, R.id.tv_total_premium))
        val breakup = rows(s.findViewById(R.id.rv_maturity_breakup))
        assertEquals("Sum Assured", text(breakup[0], R.id.tv_description))
        // Both plans' sums assured: 2 × 1,00,000.
        assertEquals(200000L.format(), text(breakup[0], R.id.tv_amount))
        val returns = rows(s.findViewById(R.id.rv_returns))
        // There is one return row per maturity; the first comes after 12 years, at age 30 + 12 =
        // 42.
        assertEquals(2, returns.size)
        assertEquals("42 Yrs", text(returns[0], R.id.tv_age))
        // The financial year starts in April, so a maturity from January to March of year Y
        // belongs to Y - 1. The label is made of two-digit years, (Y - 1) % 100 and Y % 100.
        val fy = doc.plusYears(12).let { if (it.monthValue >= 4) it.year else it.year - 1 }
        assertEquals("${fy % 100}-${(fy + 1) % 100}", text(returns[0], R.id.tv_year))
        // Total return is the sum of every cash flow's returns.
        assertEquals(flows.sumOf { it.returns }.format(), text(s, R.id.tv_total_return))
        // Cover is SA plus the bonus (40 per 1000 a year, bonus_enp.txt): lowest in year 13 (one
        // plan), highest in year 12 (both plans).
        assertEquals("${(100000.0 + 13 * 4000).format()} - ${(2 * (100000.0 + 12 * 4000)).format()}",
            text(s, R.id.tv_natural_risk_cover))
        // XIRR of the yearly net flows (returns - premium), solved here by bisection.
        fun npv(r: Double) = flows.sumOf {
            (it.returns - it.normalPremium) / (1 + r).pow(ChronoUnit.DAYS.between(flows[0].date, it.date) / 365.0)
        }
        // Bisection between -90% and 100%: where npv(m) > 0 the rate lies above m, so lo moves up;
        // otherwise hi moves down. 200 halvings shrink the range far below the shown precision.
        var lo = -0.9; var hi = 1.0
        repeat(200) { val m = (lo + hi) / 2; if (npv(m) > 0) lo = m else hi = m }
        // A positive rate, meaning the returns outweigh the premiums paid.
        assertTrue(lo > 0.0)
        assertEquals((lo * 100).format(showDecimal = true), text(s, R.id.tv_yield))
    }

    @Test
    fun cashFlowRowsShowTheYearAndTheSwitchTogglesShortRows() {
        val report = openReport()
        val cf = tab<PresentationReportCashFlowFragment>(report, 1)
        val first = rows(cf.findViewById(R.id.rv_cash_flow))
        assertEquals(14, first.size)
        with(first[0]) {
            assertEquals("30", text(this, R.id.tv_age))
            assertEquals(doc.indianFormat(), text(this, R.id.tv_date))
            assertEquals(15165.format(), text(this, R.id.tv_premium))
            assertEquals(0L.format(), text(this, R.id.tv_returns))
            // First-year cover: each plan's 1,00,000 plus one year's bonus of 40 × 100 = 4,000,
            // counted for both plans.
            assertEquals((2 * (100000L + 4000)).format(), text(this, R.id.tv_natural_risk_cover))
            assertTrue(findViewById<View>(R.id.tv_loan) != null)
        }
        val switch = cf.findViewById<CompoundButton>(R.id.switch_detail)
        // The detail switch starts on. Clicking it gives short rows, which show only the year as
        // the date and have no loan view.
        assertTrue(switch.isChecked)
        switch.performClick()
        settle(2)
        val short = rows(cf.findViewById(R.id.rv_cash_flow))
        assertEquals(doc.year.toString(), text(short[0], R.id.tv_date))
        assertEquals(null, short[0].findViewById<View>(R.id.tv_loan))
        assertEquals(View.VISIBLE, cf.findViewById<View>(R.id.tv_premium_caption).visibility)
    }

    @Test
    fun premiumTabListsEachPlansModesWithTax() {
        val p = tab<PresentationReportPremiumFragment>(openReport(), 2)
        val plans = rows(p.findViewById(R.id.rv_other_premium))
        assertEquals(listOf("12-12", "13-13"), plans.map { text(it, R.id.tv_term) })
        val yly = rows(plans[0].findViewById(R.id.rv_other_premium_modes))[0]
        assertEquals("Yly", text(yly, R.id.tv_mode))
        // Yearly mode of the 12-year plan: basic 7,529; first year 7,529 + 339 = 7,868; second
        // year 7,529 + 169 = 7,698.
        assertEquals(7529.0.format(), text(yly, R.id.tv_basic_premium))
        assertEquals(7868.0.format(), text(yly, R.id.tv_first_year_premium))
        assertEquals(7698.0.format(), text(yly, R.id.tv_second_year_premium))
    }

    @Test
    fun medicalTabShowsTheHoldersSucAndTests() {
        val m = tab<PresentationReportMedicalFragment>(openReport(), 3)
        val holder = rows(m.findViewById(R.id.rv_medical)).single()
        // A single holder, labelled by age, whose SUC is both plans' sums assured, 2,00,000.
        assertEquals("Age 30", text(holder, R.id.tv_holder_name))
        assertEquals("SUC : ${200000L.format()}", text(holder, R.id.tv_suc))
    }

    @Test
    fun commissionTabShowsEachYearsCommissionWithRates() {
        val c = tab<PresentationReportCommissionFragment>(openReport(), 4)
        // Row 0 belongs to the 12-year plan. 20% of 7,529 = 1,505.8, shown as 1,506; 7.5% =
        // 564.675 → 565; 5% = 376.45 → 376; bonus 40% of 1,505.8 = 602.32 → 602.
        val row = rows(c.findViewById(R.id.rv_commission))[0]
        // 20% of 7,529 in year 1 (term <= 14), 7.5% in years 2-3, 5% later, bonus 40% of year 1.
        assertEquals(1506L.format(), text(row, R.id.tv_first))
        assertEquals("1st Yr (${20.0.format(showDecimal = true)}%)", text(row, R.id.tv_first_caption))
        assertEquals(565L.format(), text(row, R.id.tv_second))
        assertEquals(376L.format(), text(row, R.id.tv_subsequent))
        assertEquals(602L.format(), text(row, R.id.tv_bonus))
        // The total includes year 1 and years 2-3, 1,506 + 2 × 565 = 2,636, so later years must
        // push it above that.
        assertTrue(text(row, R.id.tv_total).filter { it.isDigit() }.toLong() > 1506 + 2 * 565)
    }

    @Test
    fun planDetailsEditSavesBackAndDeleteRecomputes() {
        val report = openReport()
        var pd = tab<PresentationReportPlanDetailFragment>(report, 5)
        var plans = rows(pd.findViewById(R.id.rv_plan_details))
        assertEquals(2, plans.size)
        // Tapping a plan row opens PlanEditFragment for that plan.
        plans[0].performClick()
        settle()
        assertTrue(current() is PlanEditFragment)
        // The first plan's amount doubles to 2,00,000, which also brings in the SA rebate that the
        // comment below applies.
        a.findViewById<EditText>(R.id.et_sa).setText("200000")
        settle()
        a.findViewById<View>(R.id.btn_save).performClick()
        settle(15)
        // Saving returns to the report, rebuilt with the edited plan.
        assertTrue(current() is PresentationReportFragment)
        val s = tab<PresentationReportSummaryFragment>(current(), 0)
        // 76.83 × 0.98 - 2 (SA rebate from 2,00,000) = 73.2934 per 1000 -> 14,659.
        assertEquals((14659L + 6983).format(), text(s, R.id.tv_basic_premium))
        pd = tab<PresentationReportPlanDetailFragment>(current(), 5)
        plans = rows(pd.findViewById(R.id.rv_plan_details))
        // Deleting the second plan leaves only the edited one, so the basic premium drops to
        // 14,659 alone.
        plans[1].findViewById<View>(R.id.iv_delete).performClick()
        settle(15)
        assertEquals(1, rows(tab<PresentationReportPlanDetailFragment>(current(), 5)
            .findViewById(R.id.rv_plan_details)).size)
        assertEquals(14659L.format(), text(tab<PresentationReportSummaryFragment>(current(), 0), R.id.tv_basic_premium))
    }

    @Test
    fun monthlyColumnSelectsThePlansOwnMonthlyModeThroughPlanEditAndTheReport() {
        // 933 offers Mly, not MlyECS.
        val report = openReport("933", "250000", listOf("13"), R.id.tv_premium_mly)
        // single(): the report has one plan, since only term 13 was selected.
        val plan = rows(tab<PresentationReportPlanDetailFragment>(report, 5).findViewById(R.id.rv_plan_details)).single()
        // The monthly column maps to 933's own Mly mode.
        assertEquals("Mly", text(plan, R.id.tv_mode))
        // The plan is opened in PlanEditFragment and saved unchanged, which must keep that mode;
        // the premium tab then lists the plan once.
        plan.performClick()
        settle()
        a.findViewById<View>(R.id.btn_save).performClick()
        settle(15)
        val p = tab<PresentationReportPremiumFragment>(current(), 2)
        assertEquals(listOf("13-10"), rows(p.findViewById(R.id.rv_other_premium)).map { text(it, R.id.tv_term) })
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels into bitmaps, and the getPixel
     * checks below depend on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfMenuOpensThePageDrawnIntoTheImage() {
        val report = openReport()
        // Triggers the toolbar's PDF menu item as if it had been tapped.
        report.requireView().findViewById<Toolbar>(R.id.anim_toolbar).menu.performIdentifierAction(R.id.report_pdf, 0)
        settle()
        val pdf = current() as PresentationPdfFragment
        // The drawn page is the bitmap set as the canvas view's background.
        val page = (pdf.requireView().findViewById<View>(R.id.iv_canvas).background as BitmapDrawable).bitmap
        assertEquals(595, page.width)
        assertEquals(842, page.height)
        assertEquals(Color.BLUE, page.getPixel(300, 830))
        assertEquals(Color.BLUE, page.getPixel(100, 575))
    }
}
