/*
 * Tests the premium reckoner under Robolectric. The Presentation object opens MainActivity, taps a
 * plan in the plan list, and enters age and sum assured. ReckonerTest then presses Calculate and
 * checks the premium rows, input errors, the selection summary, rider options and the
 * maturity-based search. A settle() follows every step; it advances the main looper and briefly
 * sleeps so that debounced input and background pricing land before the next read. Rows are read
 * by forcing a RecyclerView layout tall enough to bind every item.
 */
package com.solnobex.bima

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solnobex.bima.features.main.MainActivity
import com.solnobex.bima.features.presentation.ui.PresentationFragment
import com.solnobex.bima.features.presentation.ui.PresentationOtherOptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps: start the app, tap a plan in the plan list, fill the reckoner. */
internal object Presentation {
    /** Lets debounces (500 ms) and background pricing finish. */
    fun settle() = repeat(8) {
        // Eight rounds of 300 ms of looper time (2.4 s in all), each with a 30 ms real sleep so
        // that work on other threads can finish between rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(30)
    }

    fun rows(rv: RecyclerView): List<View> {
        // measure(0, 0) passes an UNSPECIFIED spec. The 20000 px tall layout binds every row, and
        // findViewHolderForAdapterPosition!! fails if any row still lies outside it.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * The last fragment in the nav host's child manager is the screen currently on top.
     */
    fun current(a: MainActivity): Fragment =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Plan list -> tap [planNo] -> PresentationFragment with age and amount entered. */
    fun open(planNo: String, age: String = "30", sa: String = "500000"): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // first throws NoSuchElementException if no row shows planNo.
        rows(a.findViewById(R.id.plan_list)).first {
            it.findViewById<TextView>(R.id.tv_plan_no).text.toString() == planNo
        }.performClick()
        settle()
        // Age and amount each get their own settle, so each field's debounce runs before the next
        // input.
        a.findViewById<EditText>(R.id.et_age).setText(age)
        settle()
        a.findViewById<EditText>(R.id.et_sa).setText(sa)
        settle()
        return a
    }

    fun error(v: View, id: Int) = v.findViewById<TextInputLayout>(id).error?.toString().orEmpty()

    fun calculate(a: MainActivity): List<View> {
        a.findViewById<View>(R.id.btn_calculate).performClick()
        settle()
        return rows(a.findViewById(R.id.rv_reckoner))
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class ReckonerTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun reckonerListsPremiumsAndSelectingOneShowsSummaryAndReport() {
        val a = Presentation.open("914")
        assertTrue(Presentation.current(a) is PresentationFragment)
        val rows = Presentation.calculate(a)
        assertTrue(rows.isNotEmpty())
        val yly = Presentation.text(rows[0], R.id.tv_premium_yly)
        assertTrue(yly.isNotBlank() && Presentation.text(rows[0], R.id.tv_premium_mly).isNotBlank())
        // The report button stays hidden until a premium is chosen.
        assertEquals(View.GONE, a.findViewById<View>(R.id.fab_report).visibility)
        // Tapping the yearly premium adds that plan to the selection. The summary checks compare
        // digits only, which drops separators and symbols.
        rows[0].findViewById<View>(R.id.tv_premium_yly).performClick()
        Presentation.settle()
        assertEquals("1", Presentation.text(a.window.decorView, R.id.tv_total_plans))
        assertEquals("500000", Presentation.text(a.window.decorView, R.id.tv_total_sa).filter { it.isDigit() })
        assertEquals(yly.filter { it.isDigit() }, Presentation.text(a.window.decorView, R.id.tv_total_premium).filter { it.isDigit() })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fab_report).visibility)
    }

    @Test
    fun amountBelowMinimumOrAgeOutsideEntryAgesShowsErrorAndNoRows() {
        // An amount of 10 is below 920's minimum, so the amount field shows an error and Calculate
        // lists no rows.
        val a = Presentation.open("920", sa = "10")
        val saError = Presentation.error(a.window.decorView, R.id.til_sa)
        assertTrue("til_sa: '$saError'", saError.isNotBlank())
        assertTrue(Presentation.calculate(a).isEmpty())
        // Age 99 lies outside the entry ages, so the age field shows an error and Calculate again
        // lists nothing.
        a.findViewById<EditText>(R.id.et_age).setText("99")
        Presentation.settle()
        assertTrue(Presentation.error(a.window.decorView, R.id.til_age).isNotBlank())
        assertTrue(Presentation.calculate(a).isEmpty())
    }

    @Test
    fun otherOptionsRiderSwitchRecalculatesTheReckoner() {
        // 916's term rider needs a rider sum assured of 1,00,000, above the plan's minimum; 32 is
        // not one of the ages the tables first held.
        val a = Presentation.open("916", age = "32", sa = "200000")
        val before = Presentation.text(Presentation.calculate(a)[0], R.id.tv_premium_yly)
        a.findViewById<View>(R.id.iv_plan_setting).performClick()
        Presentation.settle()
        // Plan settings open PresentationOtherOptionsFragment as a child of PresentationFragment;
        // single() fails unless exactly one of them is showing.
        val sheet = (Presentation.current(a) as PresentationFragment).childFragmentManager.fragments
            .filterIsInstance<PresentationOtherOptionsFragment>().single()
        // Tapping the first rider row switches that rider on.
        Presentation.rows(sheet.requireView().findViewById(R.id.rv_riders))[0].performClick()
        Presentation.settle()
        // Calculate is not pressed again: the reckoner recalculates from the rider change alone.
        val after = Presentation.rows(a.findViewById(R.id.rv_reckoner))
        assertNotEquals(before, Presentation.text(after[0], R.id.tv_premium_yly))
        assertTrue(Presentation.text(a.window.decorView, R.id.tv_plan_other_options).startsWith("Riders Applied"))
    }

    @Test
    fun maturityBasisFindsTheSumAssuredWhoseMaturityMeetsTheAmount() {
        // 948 pays far less than half its sum assured at maturity.
        val a = Presentation.open("948", sa = "20000000")
        // Passing false skips filtering, so no dropdown opens and only the text switches the basis
        // to Maturity.
        a.findViewById<AutoCompleteTextView>(R.id.menu_amount_based_on).setText("Maturity", false)
        Presentation.settle()
        val rows = Presentation.calculate(a)
        assertTrue(rows.isNotEmpty())
        rows.forEach {
            val maturity = Presentation.text(it, R.id.tv_maturity_amount).filter { c -> c.isDigit() }.toLong()
            // Each row's maturity must reach the 2,00,00,000 target and exceed it by at most 1%,
            // which is 2,02,00,000.
            assertTrue("$maturity", maturity in 20_000_000L..20_200_000L)
        }
    }
}
