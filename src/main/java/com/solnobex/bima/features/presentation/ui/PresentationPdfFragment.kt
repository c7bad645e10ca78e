/*
 * Draws a page-sized bitmap in code and shows it as the background of an image view. In
 * onViewCreated, the page is painted in a fixed order: header artwork first, then a blue footer
 * band, then a blue rounded summary block. Each later draw paints over anything earlier in the
 * same area. After that, the stored profile fields are written to the debug log. The report view
 * model is scoped to a navigation graph rather than to this fragment.
 */
package com.solnobex.bima.features.presentation.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.databinding.FragmentPresentationPdfBinding
import com.solnobex.bima.features.profile.data.local.ProfileDataStore
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import timber.log.Timber

class PresentationPdfFragment : Fragment() {

    private var binding: FragmentPresentationPdfBinding by AutoClearedValue()

    /**
     * The view model is scoped to the nav_graph_presentation_report back stack entry, so every
     * fragment inside that graph gets the same instance. getViewModelStoreOwner throws if that
     * graph is not on the back stack.
     */
    private val vm: PresentationReportViewModel by lazy {
        getKoin().getViewModel(
            findNavController().getViewModelStoreOwner(R.id.nav_graph_presentation_report),
            PresentationReportViewModel::class
        )
    }

    /**
     * NONE skips synchronization, so this must only be read from one thread; here that is the main
     * thread.
     */
    private val profileLocalDataStore: ProfileDataStore by lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get<ProfileDataStore>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentPresentationPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ARGB_8888 uses 4 bytes per pixel, so each view creation allocates 595 × 842 × 4 =
        // 2,003,960 bytes.
        val documentBitmap = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(documentBitmap)

        // The summary spans y 500–650, which lies between the header (ends at 421) and the footer
        // (starts at 792), so with these coordinates nothing overlaps.
        printHeader(canvas)
        printFooter(canvas)

        printSummary(canvas)


        // As a background, the bitmap is stretched to the view's bounds without preserving its
        // aspect ratio.
        binding.ivCanvas.background = BitmapDrawable(resources, documentBitmap)

        Timber.d("Name : ${profileLocalDataStore.name}")
        Timber.d("Branch : ${profileLocalDataStore.branch}")
        Timber.d("Email : ${profileLocalDataStore.email}")
        Timber.d("Mobile : ${profileLocalDataStore.mobile}")
        Timber.d("Address : ${profileLocalDataStore.address}")
        Timber.d("Profile : ${profileLocalDataStore.profileImagePath}")
    }

    private fun printHeader(canvas: Canvas) {
        val drawable: Drawable = resources.getDrawable(R.drawable.presentation_report_header_background_free, null)
        drawable.also {
            val l = 0
            val t = 0
            // The header covers the full page width and the top 421 of 842 rows, which is half the
            // page rounded down.
            val r = 595
            val b = 421
            it.setBounds(l, t, r, b)
            it.draw(canvas)
        }

    }

    private fun printFooter(canvas: Canvas) {
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.BLUE
        }
        val l = 0F
        // The band runs from 792 to 842, a 50-pixel strip that ends at PAGE_HEIGHT. These literals
        // do not follow the page constants if those change.
        val t = 792F
        val r = 595F
        val b = 842F
        canvas.drawRect(l, t, r, b, paint)
    }

    private fun printSummary(canvas: Canvas) {
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.BLUE
        }
        val l = 0F
        val t = 500F
        val r = 200F
        val b = 650F
        // A 50 radius on a 200 × 150 block leaves straight edges of 100 along the top and bottom
        // and 50 along the sides.
        val radiusX = 50F
        val radiusY = 50F
        canvas.drawRoundRect(l, t, r, b, radiusX, radiusY, paint)
    }

    companion object {
        /**
         * 595 × 842 is the A4 size in points at 72 per inch, used here as the pixel size.
         */
        private const val PAGE_HEIGHT = 842
        private const val PAGE_WIDTH = 595
    }
}
