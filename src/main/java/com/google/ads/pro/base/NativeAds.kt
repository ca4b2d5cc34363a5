/*
 * Holds what native placements share: the target container, the layout to inflate, the load
 * timestamp and a shimmer placeholder. enableShimmer builds the placeholder at once but attaches
 * it only when the container's posted message runs. At that point it goes in only if the load is
 * still running.
 */
package com.google.ads.pro.base

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.brinedor.proxads.R

/**
 * Base of the native formats. layoutId is the app's native layout (from the style map); container
 * is where showAds last put the ad, and where the shimmer placeholder goes while it loads.
 */
@Keep
abstract class NativeAds<T>(
    activity: Activity,
    var container: FrameLayout?,
    @LayoutRes val layoutId: Int,
    adsId: String
) : BaseAds<T>(activity, adsId) {

    /** When the last request went out, in epoch milliseconds. */
    var timeStartLoadAds = 0L

    var shimmer: ShimmerFrameLayout? = null

    private var isEnableShimmer = false

    /**
     * A no-op here; MaxManager calls it on a preloaded native that is showing, just before
     * reloading it.
     */
    open fun destroyAds() {}

    /**
     * Puts a shimmering copy of the ad layout into container, like BannerAds.enableShimmer does
     * with the banner placeholder. The loaders remove it once an ad has loaded; after a failure
     * the caller's failure path clears the container.
     */
    fun enableShimmer() {
        // Stays true until the posted attach has run, so a second call in between returns without
        // building another placeholder.
        if (isEnableShimmer) return
        val container = container ?: return
        isEnableShimmer = true
        val builder: Shimmer.Builder<*> = Shimmer.ColorHighlightBuilder()
            .setBaseColor(ContextCompat.getColor(activity, R.color.shimmer_base_color))
            .setHighlightColor(ContextCompat.getColor(activity, R.color.shimmer_highlight_color))
            .setDuration(1500)
            .setRepeatDelay(500)
            .setHighlightAlpha(0.6f)
        // The previous placeholder, if any, is replaced.
        shimmer?.let { (it.parent as? FrameLayout)?.removeView(it) }
        // Inflated from layoutId, the same layout the real ad uses, so the placeholder has the
        // ad's shape.
        shimmer = ShimmerFrameLayout(activity).also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            activity.layoutInflater.inflate(layoutId, it)
            it.setShimmer(builder.build())
            it.startShimmer()
        }
        // A load that already ended (a fast failure or success) gets no placeholder.
        container.post {
            // The parent check stops an already attached placeholder from being added twice, which
            // addView would reject with an exception.
            shimmer?.let { if (isLoading && it.parent == null) container.addView(it) }
            // Cleared inside the post, so a new placeholder can be built only after this one has
            // been decided.
            isEnableShimmer = false
        }
    }
}
