package prilatia.net.optixapp.utilities

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG

import java.net.URL
import java.util.Locale

import kotlin.concurrent.thread

object AppUtil {

    fun dpToPixelFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPixel(dp: Float): Int = Math.round(dpToPixelFloat(dp))

    /** True while some of the view shows on screen, false once it is scrolled out of its parents. */
    fun isVisible(activity: Activity, view: View?): Boolean =
        view?.getGlobalVisibleRect(Rect()) == true

    fun formatCurrency(currencySymbol: String, amount: Float): String =
        currencySymbol + String.format(Locale.US, "%.2f", amount)
}

fun View.findImageView(id: Int): ImageView = findViewById(id)

fun View.findTextView(id: Int): TextView = findViewById(id)

fun ImageView.loadCenterCrop(url: String) {
    Glide.with(this).load(url).centerCrop().into(this)
}

/** Fetches and parses the SVG off the main thread, then shows it; a picture that fails to load leaves the view as it was. */
fun ImageView.loadSVG(url: String) {
    thread {
        val drawable = runCatching {
            PictureDrawable(URL(url).openStream().use { SVG.getFromInputStream(it) }.renderToPicture())
        }.getOrNull() ?: return@thread
        Handler(Looper.getMainLooper()).post { setImageDrawable(drawable) }
    }
}
