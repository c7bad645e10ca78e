/*
 * Holds PlanScreens, the shared helpers that start MainActivity under Robolectric, wait for work,
 * find the shown fragment and lay out lists, together with the plan list tests. Lists load off the
 * main thread, so every check goes through await. await alternates advancing the main looper with
 * short real sleeps until a condition holds. The tests read the catalogue rows, search them,
 * include withdrawn plans, open a presentation, and use the plan selector inside the presentation
 * to switch plans and reach plan info.
 */
package com.solnobex.bima

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.features.main.MainActivity
import com.solnobex.bima.features.planlist.ui.PlanSelectorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app and reaches the plan screens as the user does; shared by the plan tests. */
internal object PlanScreens {
    fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { await { true } }

    /** Runs the main looper (and frames) until [done] holds: lists load on Dispatchers.IO. */
    fun await(state: () -> Any = { "" }, done: () -> Boolean) {
        // At most 200 rounds, each advancing 20 ms of looper time and then sleeping 10 ms of real
        // time for background threads.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        // done is checked once more so a condition met after the last sleep still passes;
        // otherwise state appears in the failure message.
        assertTrue("timed out: ${state()}", done())
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the host's child manager is the destination on screen;
     * the !! fails if none is set.
     */
    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The rows a list shows, all laid out, by plan number. */
    fun rows(list: RecyclerView): Map<String, View> {
        // A 20000 pixel tall layout binds every row that fits, so rows beyond a phone screen are
        // still found.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        // associateBy keeps the last row when two rows share a plan number.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tv_plan_no).text.toString() }
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** From the plan list, taps the info icon of the plan's row. */
    fun openPlanInfo(planNo: String, activity: MainActivity = start()): MainActivity {
        // The ?.let gives null before the list view exists, which compares false and keeps the
        // wait going.
        await { activity.findViewById<RecyclerView>(R.id.plan_list)?.let { rows(it).containsKey(planNo) } == true }
        rows(activity.findViewById(R.id.plan_list)).getValue(planNo).findViewById<View>(R.id.iv_plan_info).performClick()
        await { nav(activity).currentDestination?.id == R.id.planInfoFragment }
        return activity
    }
}

@RunWith(RobolectricTestRunner::class)
class PlanListTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun listShowsTheCatalogueSearchesAndIncludesWithdrawnPlans() = with(PlanScreens) {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.plan_list)
        await { rows(list).containsKey("920") }
        val endowment = rows(list).getValue("914")
        assertEquals("New Endowment Plan", text(endowment, R.id.tv_plan_name))
        assertEquals("01/02/2020", text(endowment, R.id.tv_start_date))
        assertEquals("Age: 8* - 55", text(endowment, R.id.tv_min_age))
        assertEquals("Term: 12 - 35", text(endowment, R.id.tv_term))
        assertEquals("Min SA: 1 lac & above", text(endowment, R.id.tv_min_sa))
        assertEquals("Mode: Regular", text(endowment, R.id.tv_mode))
        fun badge(row: View) = row.findViewById<TextView>(R.id.tv_plan_no).backgroundTintList!!.defaultColor
        assertEquals(ContextCompat.getColor(activity, R.color.Blue75), badge(endowment))
        assertEquals(ContextCompat.getColor(activity, R.color.Orange75), badge(rows(list).getValue("920")))
        // 814 is absent until the include expired switch is turned on.
        assertNull(rows(list)["814"])

        val search = activity.findViewById<Toolbar>(R.id.anim_toolbar).menu.findItem(R.id.plan_list_search)
        search.expandActionView()
        val searchView = search.actionView as SearchView
        // Expanding searches for "" (shown once idle).
        repeat(10) { await { true }; Thread.sleep(20) }
        searchView.setQuery("money back", false)
        // The state lambda puts the keys shown into the timeout message.
        await({ rows(list).keys }) { rows(list).keys == setOf("920", "921") }
        searchView.setQuery("(914)", false)
        await { rows(list).keys == setOf("914") }
        searchView.setQuery("no such plan", false)
        await { list.adapter!!.itemCount == 0 }
        searchView.setQuery("", false)
        await { rows(list).containsKey("914") }

        // Once expired plans are included, 814 shows its start and end dates as a range.
        activity.findViewById<SwitchCompat>(R.id.switch_include_expired).performClick()
        await { rows(list).containsKey("814") }
        assertEquals("03/01/2014 - 31/01/2020", text(rows(list).getValue("814"), R.id.tv_start_date))

        // Tapping a row, not its info icon, opens the presentation with that plan's id as its
        // argument.
        rows(list).getValue("920").performClick()
        await { nav(activity).currentDestination?.id == R.id.presentationFragment }
        assertEquals(920, current(activity).requireArguments().getInt("planId"))
    }

    @Test
    fun selectorChangesThePresentationsPlanAndOpensPlanInfo() = with(PlanScreens) {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.plan_list)
        await { rows(list).containsKey("914") }
        rows(list).getValue("914").performClick()
        // The ?. chain gives an empty string until the presentation's view exists.
        await { (current(activity).view?.findViewById<TextView>(R.id.tv_plan_no)?.text ?: "") == "914" }
        val presentation = current(activity)
        // Tapping the plan number shows a PlanSelectorFragment inside the presentation; the wait
        // returns its list once that list has loaded plan 920.
        fun openSelector(): RecyclerView {
            presentation.requireView().findViewById<View>(R.id.tv_plan_no).performClick()
            var selector: PlanSelectorFragment? = null
            await {
                selector = presentation.childFragmentManager.fragments.filterIsInstance<PlanSelectorFragment>()
                    .firstOrNull { it.view != null }
                selector != null && rows(selector!!.binding.planList).containsKey("920")
            }
            return selector!!.binding.planList
        }
        val selectorList = openSelector()
        // The selector also leaves out the withdrawn 814.
        assertNull(rows(selectorList)["814"])
        rows(selectorList).getValue("920").performClick()
        await { text(presentation.requireView(), R.id.tv_plan_no) == "920" }
        // Picking a plan must also remove the selector from the presentation.
        assertTrue(presentation.childFragmentManager.fragments.none { it is PlanSelectorFragment && it.isAdded })
        // The plan-detail icon opens the plan now shown, not the one the presentation opened with.
        presentation.requireView().findViewById<View>(R.id.iv_plan_detail).performClick()
        await { nav(activity).currentDestination?.id == R.id.planInfoFragment }
        assertEquals(920, current(activity).requireArguments().getInt("planId"))
        nav(activity).popBackStack()
        // The presentation's view must be recreated after going back before the selector can be
        // opened again.
        await { presentation.view != null }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The info icon in a selector row opens plan info for that row's plan, here 921.
        rows(openSelector()).getValue("921").findViewById<View>(R.id.iv_plan_info).performClick()
        await { nav(activity).currentDestination?.id == R.id.planInfoFragment }
        assertEquals(921, current(activity).requireArguments().getInt("planId"))
        assertNotNull(current(activity).view)
    }
}
