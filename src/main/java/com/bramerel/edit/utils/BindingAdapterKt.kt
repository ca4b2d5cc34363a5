/*
 * Data-binding adapters and one conversion that let layout XML attributes set RecyclerView and
 * ViewPager2 adapters, size views in pixels, in dp or as a percent of the parent, load images
 * through Glide, show a download status label, tint images and make a view resizable by dragging.
 * The binding library picks each function by the attribute name in its annotation and calls it
 * whenever the bound value changes. The progress-width adapter posts to the private helper at the
 * end, so the parent's width is read after layout.
 */
@file:JvmName("BindingAdapterKt")

package com.bramerel.edit.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.data.entity.PhotoCachedFilter
import java.io.File

/**
 * Null adapters are ignored. A layout manager already set in XML or code is kept, and a 4-column
 * grid is installed only when none exists.
 */
@BindingAdapter("adapterGrid4Columns")
fun RecyclerView.setRecyclerViewGridAdapter(adapter: RecyclerView.Adapter<*>?) {
    if (adapter != null) {
        this.adapter = adapter
        if (this.layoutManager == null) {
            layoutManager = GridLayoutManager(context, 4)
        }
    }
}

/**
 * Same rule as the grid adapter: a null adapter is ignored, and a horizontal, non-reversed list is
 * installed only if no layout manager is set.
 */
@BindingAdapter("adapterHorizontal")
fun RecyclerView.setRecyclerViewHorizontalAdapter(baseAdapter: RecyclerView.Adapter<*>?) {
    if (baseAdapter != null) {
        this.adapter = baseAdapter
        if (this.layoutManager == null) {
            this.layoutManager = LinearLayoutManager(
                this.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }
}

@BindingAdapter("adapterVertical")
fun RecyclerView.setRecyclerViewVerticalAdapter(baseAdapter: RecyclerView.Adapter<*>?) {
    if (baseAdapter != null) {
        this.adapter = baseAdapter
        if (this.layoutManager == null) {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }
    }
}

/**
 * A null size becomes 0, so both dimensions collapse. The value is raw pixels, unlike the dp
 * adapters below, and layoutParams must already be present.
 */
@BindingAdapter("imageSize")
fun View.setImageSize(size: Int?) {
    val s = size ?: 0;
    layoutParams.width = s
    layoutParams.height = s
    requestLayout()
}

@BindingAdapter("android:src")
fun ImageView.setImageResource(resource: Int) {
    setImageResource(resource)
}

@BindingAdapter("android:background")
fun FrameLayout.setBackgroundResource(resource: Int) {
    this.setBackgroundResource(resource)
}

@BindingAdapter("viewPagerAdapter")
fun ViewPager2.setViewPagerAdapter(baseAdapter: RecyclerView.Adapter<*>) {
    this.adapter = baseAdapter
}

@BindingAdapter("isUserInputEnabled")
fun ViewPager2.bindUserInputEnabled(enabled: Boolean) {
    this.isUserInputEnabled = enabled
}

/**
 * requireAll means this runs only when all three attributes are bound. isDownloaded wins over
 * isDownloading; for example, downloading at 42 shows "42%", and any other state shows the get
 * string.
 */
@BindingAdapter(value = ["isDownloaded", "isDownloading", "percent"], requireAll = true)
fun TextView.setStatusText(isDownloaded: Boolean, isDownloading: Boolean, percent: Int) {
    text = when {
        isDownloaded -> context.getString(R.string.use)
        isDownloading -> "${percent}%"
        else -> context.getString(R.string.get)
    }
}

/**
 * A null Uri leaves the current image in place. While loading, the launcher foreground drawable is
 * shown.
 */
@BindingAdapter("imageUri")
fun ImageView.loadImage(uri: Uri?) {
    uri?.let {
        Glide.with(this.context)
            .load(it)
            .placeholder(R.drawable.ic_launcher_foreground)
            .into(this)
    }
}

/**
 * dp is converted with the display density and truncated; for example, 48dp at density 2.75 gives
 * 132px. Reassigning layoutParams makes the view request a new layout.
 */
@BindingAdapter("layoutDp")
fun View.setLayoutDp(dp: Int) {
    val scale = context.resources.displayMetrics.density
    val px = (dp * scale).toInt()
    val params = layoutParams
    params.width = px
    params.height = px
    layoutParams = params
}

@BindingAdapter("layoutWidthDp")
fun View.setLayoutWidthDp(dp: Int) {
    val scale = context.resources.displayMetrics.density
    val px = (dp * scale).toInt()
    val params = layoutParams
    params.width = px
    layoutParams = params
}

@BindingAdapter("layoutHeightDp")
fun View.setLayoutHeightDp(dp: Int) {
    val scale = context.resources.displayMetrics.density
    val px = (dp * scale).toInt()
    val params = layoutParams
    params.height = px
    layoutParams = params
}

/**
 * An empty thumbPath skips loading and keeps the current image. Non-empty paths load as local
 * files with no placeholder.
 */
@BindingAdapter("imagePath")
fun ImageView.loadImage(photoCachedFilter: PhotoCachedFilter) {
    if (photoCachedFilter.thumbPath.isNotEmpty()) {
        Glide.with(this.context)
            .load(File(photoCachedFilter.thumbPath))
            .into(this)
    }
}

/**
 * Lets a String bound where an Int color is expected be parsed as a color. Color.parseColor throws
 * IllegalArgumentException on text it cannot parse.
 */
@BindingConversion
fun fromHexColor(colorString: String): Int {
    return Color.parseColor(colorString)
}

@BindingAdapter("imageTint")
fun ImageView.setImageTint(@ColorInt color: Int) {
    // SRC_IN keeps the image's alpha and replaces its colors with the tint.
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

@BindingAdapter("progressPercent")
fun View.setProgressWidth(percent: Int) {
    // Posting runs the width change after the current layout pass, when the parent's width is
    // known instead of 0.
    this.post { applyProgressWidth(this, percent) }
}

@BindingAdapter("imageUrl")
fun ImageView.loadImage(url: String?) {
    if (!url.isNullOrEmpty()) {
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.ic_launcher_foreground)
            .into(this)
    }
}

@BindingAdapter("enableDragResize")
fun View.setEnableDragResize(enable: Boolean) {
    // False only returns; it does not remove a listener set earlier.
    if (!enable) return
    this.setOnTouchListener(object : View.OnTouchListener {
        // Per-drag state: the pointer's screen Y and the view's height at touch-down.
        var initialY = 0f
        var initialHeight = 0

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // rawY keeps the offset screen-relative while the view itself changes size
                    // under the finger.
                    initialY = event.rawY
                    initialHeight = this@setEnableDragResize.height
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = (event.rawY - initialY).toInt()
                    // For example, a start height of 300 and a drag of 400px down gives 700, which
                    // is clamped to 600.
                    val newHeight = (initialHeight + dy).coerceIn(100, 600) // giới hạn min/max nếu cần

                    val lp = this@setEnableDragResize.layoutParams
                    lp.height = newHeight
                    this@setEnableDragResize.layoutParams = lp
                    true
                }
                else -> false
            }
        }
    })
}

// Sets the view's width to the given percentage of its parent's width
private fun applyProgressWidth(target: View, percent: Int) {
    // If the parent is not a View, nothing changes. Integer math truncates; for example, a 1080px
    // parent at 33 gives 356.
    val parent = (target.parent as? View) ?: return
    val width = parent.width * percent / 100
    target.layoutParams = target.layoutParams.apply {
        this.width = width
    }
}
