/*
 * Renders a fixed-layout report page into an in-memory bitmap and shows it as the background of
 * the fragment's image view. onViewCreated creates one PAGE_WIDTH × PAGE_HEIGHT canvas and passes
 * it to the header, footer and summary painters in that order, so a later painter draws over
 * anything already drawn at the same pixels. The text helpers each build a fresh TextPaint and
 * draw one line with its baseline at the given y. After drawing, the stored profile fields are
 * written to the debug log.
 */
package com.solnobex.bima.features.bestplan.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.indianFormat
import com.solnobex.bima.databinding.FragmentBestPlanBinding
import com.solnobex.bima.features.profile.data.local.ProfileDataStore

import org.koin.android.ext.android.inject
import org.threeten.bp.LocalDate

import timber.log.Timber

class BestPlanFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentBestPlanBinding? = null
    /**
     * Non-null accessor for the binding; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    // Inject Profile data
    private val profileLocalDataStore: ProfileDataStore by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        _binding = FragmentBestPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself survives, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bitmap for one report page
        val bitmap =
            Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        // ARGB_8888 stores 4 bytes per pixel, so the 595 × 842 page takes about 2 MB (2,003,960
        // bytes); the canvas draws straight into this bitmap.
        val canvas = Canvas(bitmap)

        // print header
        printHeader(canvas)
        // print footer
        printFooter(canvas)

        // Print summary 1
        printSummary1(canvas)
        // A view background drawable is stretched to the view's bounds, so the page is scaled to
        // whatever size ivCanvas has rather than shown at 1:1.
        binding.ivCanvas.background = BitmapDrawable(resources, bitmap)

        // Profile data
        Timber.d("Name : ${profileLocalDataStore.name}")
        Timber.d("Branch : ${profileLocalDataStore.branch}")
        Timber.d("Email : ${profileLocalDataStore.email}")
        Timber.d("Mobile : ${profileLocalDataStore.mobile}")
        Timber.d("Address : ${profileLocalDataStore.address}")
        Timber.d("Profile : ${profileLocalDataStore.profileImagePath}")
    }

    private fun printHeader(canvas: Canvas) {
        // Header background
        val backgroundDrawable =
            resources.getDrawable(R.drawable.presentation_report_header_background_free, null)
        // The background covers the full width and the top 421 pixels; the bar and the summary box
        // drawn later overlap this area and are painted over it.
        backgroundDrawable.setBounds(0, 0, PAGE_WIDTH, 421)
        backgroundDrawable.draw(canvas)

        // Family image
        val familyImageDrawable =
            resources.getDrawable(R.drawable.presentation_report_header_family_free, null)
        // The image fills x 260–590 and y 25–220 (330 × 195 px), stretched to those bounds; the
        // bar drawn at the end of this method covers its bottom 10 px (210–220).
        familyImageDrawable.setBounds(260, 25, 590, 220)
        familyImageDrawable.draw(canvas)

        // Header 1
        val textPaint = TextPaint()

        // Initialise text settings
        textPaint.isAntiAlias = true
        // The size is in bitmap pixels scaled by display density, e.g. 15 × 2.0 = 30 px on a
        // density-2.0 screen, while every position on the page stays a fixed pixel value.
        textPaint.textSize = 15 * resources.displayMetrics.density
        textPaint.color = Color.parseColor(HEADING_COLOR)

        // Build the static layout object
        val alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        // Wraps the heading to a 225 px column; the 0.8 multiplier pulls wrapped lines closer
        // together than normal spacing.
        val staticLayout = StaticLayout(
            "Multi Plan Presentation",
            textPaint,
            225,
            alignment,
            0.8f,  // Line spacing multiplier
            0.0f,  // Additional line spacing
            false // include padding
        )
        // StaticLayout draws from the canvas origin, so the canvas is saved, shifted to the text
        // position, then restored so the shift does not move anything drawn afterwards.
        canvas.save()

        // Calculate x and y for drawing text
        val textX = 25f
        val textY = 30f
        canvas.translate(textX, textY)

        staticLayout.draw(canvas)
        canvas.restore()
        
        // Print date
        val todayDate = LocalDate.now()
        // drawText puts the baseline at y, so 120 marks the bottom of the letters, not their top.
        printNormalText(canvas, "Date " + todayDate.indianFormat(), 25f, 120f)

        // Header 6
        printHeader6(canvas, "Client Name", Color.parseColor(HEADING_COLOR), 25f, 150f)
        printNormalText(canvas, "Ravi Kumar Sharma", 25f, 165f)
        printSmallText(canvas, "Age: 48 Yrs, DOB: 10/09/1972", 25f, 175f)

        // Prepare bar
        val preparePaint = Paint()
        preparePaint.style = Paint.Style.FILL
        preparePaint.color = Color.parseColor(PRIMARY_COLOR)
        // A full-width strip from y 210 to 245 (35 px tall), drawn last in the header so it sits
        // on top of both drawables.
        canvas.drawRect(0F, 210f, 595f, 245f, preparePaint)
    }

    private fun printFooter(canvas: Canvas) {
        val footerPaint = Paint()
        footerPaint.style = Paint.Style.FILL
        footerPaint.color = Color.parseColor(PRIMARY_COLOR)
        // Covers the last 50 px of the page (842 − 792) across the full 595 px width.
        canvas.drawRect(0F, 792f, 595f, 842F, footerPaint)
    }

    private fun printSummary1(canvas: Canvas) {
        val summary1Rect = Paint()
        summary1Rect.style = Paint.Style.FILL
        summary1Rect.color = Color.parseColor(PRIMARY_COLOR)
        // A rounded box of 200 × 170 px with 20 px corner radii; it lies partly inside the header
        // background, which ends at 421, and is drawn after it, so it covers that part.
        canvas.drawRoundRect(25F, 280f, 225f, 450f, 20f, 20f, summary1Rect)
    }

    private fun printNormalText(canvas: Canvas, text: String, x: Float, y: Float) {
        val textPaint = TextPaint()

        // Initialise text settings
        textPaint.isAntiAlias = true
        // At density 2.0 this gives 8 px; printSmallText uses 2 × density (4 px) and printHeader6
        // uses 6 × density (12 px).
        textPaint.textSize = 4 * resources.displayMetrics.density
        textPaint.color = Color.parseColor(NORMAL_TEXT_COLOR)
        canvas.drawText(text, x, y, textPaint)
    }

    private fun printSmallText(canvas: Canvas, text: String, x: Float, y: Float) {
        val textPaint = TextPaint()

        // Initialise text settings
        textPaint.isAntiAlias = true
        textPaint.textSize = 2 * resources.displayMetrics.density
        textPaint.color = Color.parseColor(NORMAL_TEXT_COLOR)
        canvas.drawText(text, x, y, textPaint)
    }

    private fun printHeader6(canvas: Canvas, text: String, color: Int, x: Float, y: Float) {
        val textPaint = TextPaint()

        // Initialise text settings
        textPaint.isAntiAlias = true
        textPaint.textSize = 6 * resources.displayMetrics.density
        // Unlike the other text helpers, this one takes its colour from the caller as an already
        // parsed int.
        textPaint.color = color
        canvas.drawText(text, x, y, textPaint)
    }

    companion object {

        // Report page dimensions
        private const val PAGE_WIDTH = 595
        /**
         * Page size in bitmap pixels; the header, footer and summary coordinates are hard-coded
         * against these values, so changing them does not move the drawn parts.
         */
        private const val PAGE_HEIGHT = 842

        // Color options
        private const val PRIMARY_COLOR = "#FF75C4F0"
        private const val WHITE_COLOR = "#FFFFFFFF"
        /**
         * Like the other colours here, an #AARRGGBB string parsed by Color.parseColor on every
         * draw; the FF alpha makes it fully opaque.
         */
        private const val HEADING_COLOR = "#FF0094DE"
        private const val NORMAL_TEXT_COLOR = "#FF000000"
    }

}
