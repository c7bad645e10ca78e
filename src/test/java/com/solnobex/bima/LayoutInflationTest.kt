/*
 * Inflates every generated view binding class found on the test classpath inside a themed host
 * activity. The test fails if any layout cannot be inflated or if the number of bindings changes.
 */
package com.solnobex.bima

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through the project's own binding class, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so that views inflated later resolve the
            // app's theme attributes.
            setTheme(R.style.Theme_Bima)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        // Lists the compiled binding package as a directory on disk; File(URI) accepts only a file
        // URI, so this relies on the classes being loose files rather than inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("com/solnobex/bima/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        // The fixed count of 61 makes this fail whenever a layout is added or removed, until the
        // number is updated.
        assertEquals(61, bindings.size)
        for (name in bindings) {
            val cls = Class.forName("com.solnobex.bima.databinding." + name.removeSuffix(".class"))
            // javaPrimitiveType selects the primitive boolean parameter of the static inflate
            // method, which getMethod needs in order to match exactly.
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The method is static, so it is invoked with a null receiver; attachToParent is
            // false, so the parent only supplies layout parameters.
            val binding = inflate.invoke(null, activity.layoutInflater, parent, false) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }
}
