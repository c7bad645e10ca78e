// Stand-in for the uCrop image-cropping library (com.yalantis:ucrop). The only uCrop served is
// 2.2.0, built on the old support library, so it can't run with this AndroidX code. This keeps
// the members the app calls and really crops: the centre of the source image, cut to the
// requested aspect ratio, scaled down to at most the requested size, written as JPEG to the
// output Uri.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.math.min
import kotlin.math.roundToInt

class UCrop private constructor(private val source: Uri, private val output: Uri) {
    private var ratioX = 0f
    private var ratioY = 0f
    private var maxWidth = 0
    private var maxHeight = 0

    fun withAspectRatio(x: Float, y: Float) = apply { ratioX = x; ratioY = y }

    fun withMaxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

    fun withOptions(options: Options) = this

    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val intent = Intent(context, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, output)
            .putExtra(EXTRA_RATIO_X, ratioX).putExtra(EXTRA_RATIO_Y, ratioY)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth).putExtra(EXTRA_MAX_HEIGHT, maxHeight)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }

    class Options {
        fun setCircleDimmedLayer(isCircle: Boolean) {}
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_INPUT = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri"
        internal const val EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        internal const val EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        internal const val EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxSizeX"
        internal const val EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxSizeY"

        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT)

        /** Cuts the centre of [bitmap] to ratioX:ratioY (no cut when 0) and fits it in maxWidth x maxHeight. */
        fun crop(bitmap: Bitmap, ratioX: Float, ratioY: Float, maxWidth: Int, maxHeight: Int): Bitmap {
            var width = bitmap.width
            var height = bitmap.height
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).roundToInt()
                else height = (width * ratioY / ratioX).roundToInt()
            }
            val cut = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
            val scale = min(1f, min(if (maxWidth > 0) maxWidth.toFloat() / width else 1f, if (maxHeight > 0) maxHeight.toFloat() / height else 1f))
            if (scale == 1f) return cut
            return Bitmap.createScaledBitmap(cut, (width * scale).roundToInt().coerceAtLeast(1), (height * scale).roundToInt().coerceAtLeast(1), true)
        }
    }
}

/** Crops at once, with no screen of its own, and answers RESULT_OK with the output Uri. */
class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val source: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT)
        @Suppress("DEPRECATION")
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT)
        val bitmap = source?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (bitmap == null || output == null) {
            setResult(RESULT_CANCELED)
        } else {
            val cropped = UCrop.crop(
                bitmap, intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 0f), intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0f),
                intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0)
            )
            contentResolver.openOutputStream(output)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT, output))
        }
        finish()
    }
}
