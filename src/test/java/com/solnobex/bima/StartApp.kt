package com.solnobex.bima

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.features.main.MainActivity
import com.solnobex.bima.stubs.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): starts the stand-in server, points the app's settings at it,
 * launches App and MainActivity in Robolectric, the app's host, and prints what the first screen
 * shows. Run only on demand: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = StandInServer()
        server.start()
        System.setProperty("bima.base_url", server.baseUrl)
        println("Stand-in server at ${server.baseUrl}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.plan_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        println("First screen: plan list, ${list.adapter!!.itemCount} plans")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val no = row.findViewById<TextView>(R.id.tv_plan_no).text
            val name = row.findViewById<TextView>(R.id.tv_plan_name).text
            println("  $no  $name")
        }
        server.stop()
    }
}
