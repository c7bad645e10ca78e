/*
 * Drives the presentation screens of plans 914 and 920 from the reckoner. Selecting premium cells
 * builds a sheet of selected plans, whose rows can be deleted or opened in the plan edit screen.
 * The plan edit tests change the sum assured, the DOC and a rider amount. They check that prices
 * and validation errors update, that save returns to the presentation with the new total, and that
 * edits and a picked date survive a trip to plan info and a western time zone. Each UI action is
 * followed by settle so its results land before the next check.
 */
package com.solnobex.bima

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.solnobex.bima.Presentation.current
import com.solnobex.bima.Presentation.error
import com.solnobex.bima.Presentation.rows
import com.solnobex.bima.Presentation.settle
import com.solnobex.bima.Presentation.text
import com.solnobex.bima.features.main.MainActivity
import com.solnobex.bima.features.planinfo.ui.PlanInfoFragment
import com.solnobex.bima.features.presentation.ui.PlanEditFragment
import com.solnobex.bima.features.presentation.ui.PlanEditRiderEditFragment
import com.solnobex.bima.features.presentation.ui.PresentationFragment
import com.solnobex.bima.features.presentation.ui.SelectedPlanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PlanEditTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Clicks a child of the row and then settles, so anything the click posts has run before the
     * caller looks again.
     */
    private fun click(row: View, id: Int) { row.findViewById<View>(id).performClick(); settle() }

    /** Selects the given premium cells of the first reckoner row and opens the selected plans sheet. */
    private fun openSheet(a: MainActivity, vararg cells: Int): Fragment {
        // Only the first reckoner row is used; each cell id passed in selects one premium mode of
        // that row.
        val row = Presentation.calculate(a)[0]
        cells.forEach { click(row, it) }
        a.findViewById<View>(R.id.ll_selection_summary).performClick()
        settle()
        return current(a).also { assertTrue(it is SelectedPlanFragment) }
    }

    private fun sheetRows(sheet: Fragment) = rows(sheet.requireView().findViewById(R.id.recyclerview_selected_plan))

    private fun openPlanEdit(a: MainActivity): View {
        // Selects just the yearly premium and opens the only resulting sheet row.
        sheetRows(openSheet(a, R.id.tv_premium_yly))[0].performClick()
        settle()
        assertTrue(current(a) is PlanEditFragment)
        return current(a).requireView()
    }

    @Test
    fun selectedPlansDeleteRemovesTheTappedPolicyAndTapOpensPlanEdit() {
        val a = Presentation.open("914")
        val sheet = openSheet(a, R.id.tv_premium_yly, R.id.tv_premium_hly, R.id.tv_premium_qly)
        // Removes the first sheet row; the later mode check shows it was the yearly policy.
        click(sheetRows(sheet)[0], R.id.iv_delete)
        // a policy selected after a delete gets its own id, so deleting it leaves the others
        click(rows(a.findViewById(R.id.rv_reckoner))[0], R.id.tv_premium_mly)
        // The monthly row shows its mode as MlyECS, so it is found by that text rather than by
        // position.
        click(sheetRows(sheet).first { text(it, R.id.tv_mode) == "MlyECS" }, R.id.iv_delete)
        assertEquals(listOf("Hly", "Qly"), sheetRows(sheet).map { text(it, R.id.tv_mode) })
        // Four policies were selected and two deleted, so the counter reads 2.
        assertEquals("2", text(a.window.decorView, R.id.tv_total_plans))
        // Index 1 is the quarterly row, and the plan edit screen must open with that row's own
        // mode.
        sheetRows(sheet)[1].performClick()
        settle()
        val edit = current(a).requireView()
        assertEquals("Qly", edit.findViewById<AutoCompleteTextView>(R.id.menu_mode).text.toString())
    }

    @Test
    fun planEditRepricesShowsErrorsAndSaveReturnsThePolicy() {
        val a = Presentation.open("920")
        val edit = openPlanEdit(a)
        // the term, ppt and mode lists come from the plan
        assertTrue(edit.findViewById<AutoCompleteTextView>(R.id.menu_term).adapter.count > 0)
        assertTrue(edit.findViewById<AutoCompleteTextView>(R.id.menu_ppt).adapter.count > 0)
        assertTrue(edit.findViewById<AutoCompleteTextView>(R.id.menu_mode).adapter.count > 1)
        // the DOC picker opens preset to the policy's DOC
        edit.findViewById<View>(R.id.et_doc).performClick(); settle()
        // The picker is shown under the tag DOC; the cast fails if another kind of fragment holds
        // that tag.
        val picker = a.supportFragmentManager.findFragmentByTag("DOC") as MaterialDatePicker<*>
        assertNotNull(picker.selection)
        picker.dismiss(); settle()
        val premium = text(edit, R.id.tv_basic_premium)
        val maturity = text(edit, R.id.tv_maturity)
        // 10 is below the plan's minimum sum assured, so the field must show an error.
        edit.findViewById<EditText>(R.id.et_sa).setText("10")
        settle()
        assertTrue(error(edit, R.id.til_sa), error(edit, R.id.til_sa).startsWith("Sa Must be"))
        // A valid sum clears the error and must change both the premium and the maturity recorded
        // before it.
        edit.findViewById<EditText>(R.id.et_sa).setText("1000000")
        settle()
        assertEquals("", error(edit, R.id.til_sa))
        assertNotEquals(premium, text(edit, R.id.tv_basic_premium))
        assertNotEquals(maturity, text(edit, R.id.tv_maturity))
        assertTrue(text(edit, R.id.tv_gst).isNotBlank() && text(edit, R.id.tv_premium).isNotBlank())
        edit.findViewById<View>(R.id.btn_save).performClick()
        settle()
        assertTrue(current(a) is PresentationFragment)
        // Only the digits are compared, so separators or symbols in the total do not matter.
        assertEquals("1000000", text(a.window.decorView, R.id.tv_total_sa).filter { it.isDigit() })
    }

    @Test
    fun riderEditChecksLimitsAndPlanEditShowsTheNewRiderAmount() {
        val a = Presentation.open("920")
        val edit = openPlanEdit(a)
        val rider = rows(edit.findViewById<RecyclerView>(R.id.rv_riders))[0]
        // The first rider row is tapped before the premium is recorded, so the later comparison
        // measures only the amount edit.
        rider.performClick(); settle()
        val premium = text(edit, R.id.tv_basic_premium)
        click(rows(edit.findViewById(R.id.rv_riders))[0], R.id.iv_edit)
        val sheet = current(a)
        assertTrue(sheet is PlanEditRiderEditFragment)
        val amount = sheet.requireView().findViewById<EditText>(R.id.et_amount)
        // An amount this large is outside the rider's limits and must produce an error.
        amount.setText("999999999"); settle()
        assertTrue(error(sheet.requireView(), R.id.til_amount).isNotBlank())
        amount.setText("200000"); settle()
        assertEquals("", error(sheet.requireView(), R.id.til_amount))
        // The new amount shows in the plan edit's rider row while the edit sheet is still open.
        assertTrue(text(rows(edit.findViewById(R.id.rv_riders))[0], R.id.tv_rider_amount).filter { it.isDigit() } == "200000")
        assertNotEquals(premium, text(edit, R.id.tv_basic_premium))
    }

    @Test
    fun editsSurviveAVisitToPlanInfoAndAPickedDateKeepsItsDayWestOfUtc() {
        val a = Presentation.open("920")
        val edit = openPlanEdit(a)
        rows(edit.findViewById(R.id.rv_riders))[0].performClick(); settle()
        val rider = text(rows(edit.findViewById(R.id.rv_riders))[0], R.id.tv_rider_amount)
        val premium = text(edit, R.id.tv_basic_premium)
        // Tapping the plan number opens plan info; going back must rebuild the plan edit view with
        // the same rider amount and premium.
        edit.findViewById<View>(R.id.tv_plan_no).performClick(); settle()
        assertTrue(current(a) is PlanInfoFragment)
        a.onBackPressed(); settle()
        val back = current(a).requireView()
        assertEquals(rider, text(rows(back.findViewById(R.id.rv_riders))[0], R.id.tv_rider_amount))
        assertEquals(premium, text(back, R.id.tv_basic_premium))
        // The DOC picker returns UTC midnight; confirming it unchanged keeps the DOC.
        val doc = back.findViewById<EditText>(R.id.et_doc).text.toString()
        val zone = TimeZone.getDefault()
        // New York is behind UTC, so UTC midnight read in the local zone falls on the previous
        // day; the date must still come back unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            back.findViewById<View>(R.id.et_doc).performClick(); settle()
            val picker = a.supportFragmentManager.findFragmentByTag("DOC") as MaterialDatePicker<*>
            picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            settle()
        } finally {
            // The default zone is restored even on failure, because it is shared by every test in
            // the JVM.
            TimeZone.setDefault(zone)
        }
        assertEquals(doc, back.findViewById<EditText>(R.id.et_doc).text.toString())
    }
}
