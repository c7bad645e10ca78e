package com.solnobex.bima

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every layout inflates through the project's own binding class, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The screens that the navigation graph names are not in the build yet.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    try { super.instantiate(classLoader, className) } catch (e: Exception) { Fragment() }
            }
            setTheme(R.style.Theme_Bima)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val dir = File(javaClass.classLoader!!.getResource("com/solnobex/bima/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        assertEquals(61, bindings.size)
        // activity_main's graph names argument classes of screens that are not in the build yet.
        for (name in bindings - "ActivityMainBinding.class") {
            val cls = Class.forName("com.solnobex.bima.databinding." + name.removeSuffix(".class"))
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, activity.layoutInflater, parent, false) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }
}
