/*
 * Banner variant of BaseAds that holds a target container and a load time, with no-op resume,
 * pause and destroy hooks for subclasses. enableShimmer builds a shimmer placeholder and adds it
 * to the container on its next UI pass, but only if a load is still running then.
 */
package com.google.ads.pro.base

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.brinedor.proxads.R

@Keep
abstract class BannerAds<T>(
    activity: Activity,
    var container: FrameLayout?,
    adsId: String
) : BaseAds<T>(activity, adsId) {
    var timeLoadAds = 0L;

    open fun resumeAds() {}

    open fun pauseAds() {}

    open fun destroyAds() {}

    private var isEnableShimmer = false
    /**
     * Holds the most recently built placeholder; each call that gets past the guard replaces it.
     */
    var shimmer: ShimmerFrameLayout? = null
    fun enableShimmer(
        container: FrameLayout?,
        shimmerLayoutId: Int = R.layout.shimmer_banner,
        @ColorRes shimmerBaseColor: Int = R.color.shimmer_base_color,
        @ColorRes shimmerHighlightColor: Int = R.color.shimmer_highlight_color
    ) {
        // The flag stops a second call from building another placeholder until the posted add has
        // run, or at once when no container is given.
        if (isEnableShimmer) return
        isEnableShimmer = true
        // 1500 ms sweep, 500 ms pause between repeats, highlight drawn at 60% alpha.
        val builder: Shimmer.Builder<*> = Shimmer.ColorHighlightBuilder()
            .setBaseColor(ContextCompat.getColor(activity, shimmerBaseColor))
            .setHighlightColor(ContextCompat.getColor(activity, shimmerHighlightColor))
            .setDuration(1500)
            .setRepeatDelay(500)
            .setHighlightAlpha(0.6f)
        shimmer = ShimmerFrameLayout(activity)
        shimmer?.let {
            it.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Inflating into the shimmer view makes the placeholder layout a child of the shimmer
            // frame.
            activity.layoutInflater.inflate(shimmerLayoutId, shimmer)
            it.setShimmer(builder.build())
            it.startShimmer()
            if (container == null) {
                isEnableShimmer = false
            } else container.post {
                if (isLoading) container.addView(shimmer)
                isEnableShimmer = false
            }
        }
    }
}
