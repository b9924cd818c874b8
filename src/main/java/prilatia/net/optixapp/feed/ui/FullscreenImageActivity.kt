/*
 * Shows a list of image URLs in a ViewPager that opens on a chosen page. The companion's start
 * writes the list and the start position as intent extras, and onCreate reads them back to build
 * an inline adapter that makes one ImageView per page.
 */
package prilatia.net.optixapp.feed.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide

import prilatia.net.optixapp.R

/** Shows the images full screen in a swipeable pager; back returns. */
class FullscreenImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_image)
        // A missing extra gives an empty list, so the pager has no pages.
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: ArrayList()
        val pager = findViewById<ViewPager>(R.id.fullscreenViewPager)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // Each page's key object is its own ImageView, so a view matches its key by identity.
            override fun isViewFromObject(view: View, `object`: Any) = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                // Glide loads asynchronously and binds the request to this ImageView, so the page
                // is added empty and fills in later.
                Glide.with(imageView).load(images[position]).into(imageView)
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The object is the ImageView that instantiateItem returned for this position.
                container.removeView(`object` as View)
            }
        }
        // Set after the adapter, because ViewPager ignores the call while it has no adapter and
        // clamps the index to the page count; position 5 with two images lands on page 1.
        pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
    }

    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_POSITION = "position"

        fun start(context: Context, images: ArrayList<String>, position: Int, option: Boolean) {
            context.startActivity(Intent(context, FullscreenImageActivity::class.java)
                .putExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_POSITION, position))
        }
    }
}
