/*
 * Starts MainActivity through Robolectric and checks that the first screen shows a plan list led
 * by plan 855. It then checks that choosing the more item in the bottom navigation opens the start
 * drawer.
 */
package com.solnobex.bima

import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solnobex.bima.features.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as it starts: App, its Koin modules, MainActivity and the navigation graph. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun startShowsThePlanListAndMoreOpensTheDrawer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work posted during startup so the list has its data before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.plan_list)
        // Without a measure and layout pass the RecyclerView creates no view holders, and the
        // holder lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.adapter!!.itemCount > 0)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("855", first.findViewById<TextView>(R.id.tv_plan_no).text.toString())

        // Choosing the more item is expected to open the drawer; that is checked only after the
        // slide is stepped below.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.more
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer slides in as it is drawn; Robolectric draws nothing, so step the slide here.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Each round advances the looper by 50 ms and lets the drawer move its slide one step,
            // so twenty rounds give one second of animation.
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}
