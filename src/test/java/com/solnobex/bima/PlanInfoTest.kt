/*
 * Opens the plan info screen for plans 914 and 920 and checks its header, its six tabs, and that
 * each tab's list has rows. It then checks the bonus group dropdown and the error shown for an
 * unknown plan id. Tab pages live in a ViewPager2, so page selects a tab and waits for that tab's
 * fragment view before any list is read.
 */
package com.solnobex.bima

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solnobex.bima.PlanScreens.await
import com.solnobex.bima.PlanScreens.current
import com.solnobex.bima.PlanScreens.nav
import com.solnobex.bima.PlanScreens.openPlanInfo
import com.solnobex.bima.PlanScreens.text
import com.solnobex.bima.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlanInfoTest {

    @After
    fun stopApp() = stopKoin()

    private fun tabs(activity: MainActivity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Shows the tab's page and returns its view once the page is made. */
    private fun page(activity: MainActivity, tab: String): View {
        val index = tabs(activity).indexOf(tab)
        activity.findViewById<ViewPager2>(R.id.pager_plan_info).setCurrentItem(index, false)
        var view: View? = null
        await {
            // ViewPager2's FragmentStateAdapter tags each page fragment as f plus its item id,
            // which equals the position by default.
            view = current(activity).childFragmentManager.findFragmentByTag("f$index")?.view
            view != null
        }
        return view!!
    }

    private fun rowCount(page: View, listId: Int) = page.findViewById<RecyclerView>(listId).adapter!!.itemCount

    @Test
    fun endowmentAndMoneyBackShowTheirHeaderAndEveryTab() {
        val activity = PlanScreens.start()
        // Each pair is a plan number and the form text expected on its Underwriting tab. The same
        // activity is reused, going back to the list at the end of each pass.
        for ((no, form) in listOf("914" to "300/340", "920" to "300/340/360")) {
            openPlanInfo(no, activity)
            val header = current(activity).requireView()
            // The header is bound after loading, so the test waits for it to show the plan number.
            await { text(header, R.id.tv_plan_no) == no }
            assertEquals("01/02/2020", text(header, R.id.tv_start_date))
            assertEquals("SA (x5,000)", text(header, R.id.tv_sa_caption))
            assertTrue(text(header, R.id.tv_max_maturity_age).isNotEmpty())
            assertEquals(listOf("Main", "Riders", "Comm & GST", "Underwriting", "Bonus", "FAB"), tabs(activity))

            val main = page(activity, "Main")
            // The expected benefit count is the number of lines in the plan's info asset whose
            // third tab-separated field is M.
            val features = activity.assets.open("lic$no/info_$no.txt").bufferedReader().readLines()
                .count { it.split("\t")[2] == "M" }
            await { rowCount(main, R.id.rv_benefit) == features }
            val benefits = main.findViewById<RecyclerView>(R.id.rv_benefit)
            benefits.measure(0, 0)
            // A tall layout makes the first benefit row exist, so its icon can be checked.
            benefits.layout(0, 0, 1080, 5000)
            val firstFeature = benefits.findViewHolderForAdapterPosition(0)!!.itemView
            assertNotNull(firstFeature.findViewById<ImageView>(R.id.iv_benefit).drawable)
            assertTrue(rowCount(page(activity, "Riders"), R.id.rv_riders) > 0)
            val comm = page(activity, "Comm & GST")
            assertTrue(rowCount(comm, R.id.rv_commission) > 0)
            assertTrue(text(comm, R.id.tv_first_year).endsWith(" %"))
            assertEquals(form, text(page(activity, "Underwriting"), R.id.tv_form))
            assertTrue(rowCount(page(activity, "Bonus"), R.id.rv_bonus) > 0)
            assertTrue(rowCount(page(activity, "FAB"), R.id.rv_fab_rates) > 0)
            activity.onBackPressed()
        }
    }

    @Test
    fun aBonusGroupPickedFromTheDropdownShowsItsYearlyRates() {
        val activity = openPlanInfo("914")
        await { tabs(activity).contains("Bonus") }
        val bonus = page(activity, "Bonus")
        val rates = bonus.findViewById<RecyclerView>(R.id.rv_bonus)
        // Lays out the rate list and returns the April to December text of the 2021 row, or an
        // empty string while that row is not shown.
        fun row2021(): String {
            rates.measure(0, 0)
            rates.layout(0, 0, 1080, 5000)
            return (0 until rates.childCount).map { rates.getChildAt(it) }
                .firstOrNull { text(it, R.id.tv_year) == "2021" }?.let { text(it, R.id.tv_bonus_apr_dec) } ?: ""
        }
        val group = bonus.findViewById<AutoCompleteTextView>(R.id.menu_bonus_group)
        // The first lambda only builds the timeout message. The wait ends once the default group
        // is Term (Upto 15) and its 2021 row is shown.
        await({ "${group.text}|${rates.adapter!!.itemCount}|${row2021()}" }) {
            group.text.startsWith("Term (Upto 15)") && row2021().isNotEmpty()
        }
        val upTo15 = row2021()
        // Passing false stops the dropdown from filtering on the new text; the label is passed as
        // given, trailing space included.
        group.setText("Term (21 & above) ", false)
        // The 2021 row must differ from the earlier group's, so a list that has not yet refreshed
        // does not pass.
        await { row2021().isNotEmpty() && row2021() != upTo15 }
        assertTrue(row2021(), row2021().contains("(48)"))
        assertTrue(upTo15, upTo15.contains("(40)"))
    }

    @Test
    fun anUnknownPlanIdShowsTheError() {
        val activity = PlanScreens.start()
        // Navigates straight to plan info with an id that no plan has, bypassing the list.
        nav(activity).navigate(R.id.action_plan_list_to_plan_info, bundleOf("planId" to 999))
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Plan No 999 is not supported", ShadowToast.getTextOfLatestToast())
        // The header must not show the unknown number.
        assertNotEquals("999", text(current(activity).requireView(), R.id.tv_plan_no))
    }
}
