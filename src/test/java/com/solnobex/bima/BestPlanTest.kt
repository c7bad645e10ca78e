/*
 * Starts the app, switches the bottom navigation to the best plan screen and checks the bitmap
 * that screen renders: its size, and two pixels that must carry the primary colour.
 */
package com.solnobex.bima

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solnobex.bima.PlanScreens.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BestPlanTest {

    /**
     * Koin keeps one global context, so it is stopped after each test to let the next activity
     * start begin it again.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun bestPlanDrawsItsPageIntoTheImage() {
        val activity = PlanScreens.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.best_plan_nav_graph
        // The image view exists only once the screen has been navigated to, so the looper is run
        // until it appears.
        await { activity.findViewById<ImageView>(R.id.iv_canvas) != null }
        // The page is read from the view's background, which must be a BitmapDrawable or the cast
        // fails.
        val page = (activity.findViewById<ImageView>(R.id.iv_canvas).background as BitmapDrawable).bitmap
        assertEquals(595, page.width)
        assertEquals(842, page.height)
        // The bar under the header and the footer bar are drawn in the primary colour.
        assertEquals(Color.parseColor("#FF75C4F0"), page.getPixel(10, 230))
        assertEquals(Color.parseColor("#FF75C4F0"), page.getPixel(300, 820))
    }
}
