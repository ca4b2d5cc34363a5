/*
 * Stateless helpers gathered on one object. They composite a cached filter image onto a photo,
 * shade text with a gradient, turn drawables into bitmaps, and sum slide durations, counting
 * frames as duration times 28. They also check connectivity, open browser or store pages, and
 * retry failing blocks. applyFilterFromUri decodes a Uri and hands the bitmap to applyFilter, and
 * openPrivacyPolicyWithCustomTab falls back to openPrivacyPolicy. No state is shared between
 * calls.
 */
package com.bramerel.edit.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.TextPaint
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.bramerel.edit.R
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.model.ImageSlideObj

import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object Utils {
    /**
     * Works on the IO dispatcher. It copies the photo onto a new ARGB_8888 bitmap of the same
     * size, then draws the filter image over it, scaled to that size, with the filter's blend mode
     * and alpha. Any exception, such as a filter file that fails to decode, makes the result null.
     */
    suspend fun applyFilter(filter: PhotoCachedFilter, bitmap: Bitmap, filterFile: File): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val filterBitmap = BitmapFactory.decodeFile(filterFile.absolutePath)
            val scaledFilterBitmap = Bitmap.createScaledBitmap(filterBitmap, bitmap.width, bitmap.height, true)
            val mutable = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mutable)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            val paint = Paint().apply {
                // defaultAlpha is read as a percentage, so 60 gives (0.6 * 255).toInt() = 153.
                alpha = ((filter.defaultAlpha / 100f) * 255).toInt()
                xfermode = PorterDuffXfermode(
                    try {
                        // The mode string must exactly match a PorterDuff.Mode constant name;
                        // anything else falls back to OVERLAY.
                        PorterDuff.Mode.valueOf(filter.mode)
                    } catch (e: IllegalArgumentException) {
                        PorterDuff.Mode.OVERLAY
                    }
                )
            }
            canvas.drawBitmap(scaledFilterBitmap, 0f, 0f, paint)
            paint.xfermode = null
            mutable
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null when the Uri cannot be opened or decoded, or when applyFilter itself returns
     * null.
     */
    suspend fun applyFilterFromUri(context: Context, filter: PhotoCachedFilter, imageUri: Uri, filterFile: File): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            // use closes the stream whether or not decoding succeeds.
            val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
            bitmap?.let { applyFilter(filter, it, filterFile) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Sets a shader on the view's own paint, so it stays in effect until that paint's shader is
     * replaced.
     */
    fun applyGradientText(view: TextView, @ColorInt colors: IntArray) {
        val textSize = view.textSize
        val paint: TextPaint = view.paint

        // The gradient runs from (0, textSize) to (text width, 0), bottom-left to top-right. With
        // null positions the colors are spread evenly, and CLAMP repeats the end colors past the
        // text.
        val shader = LinearGradient(
            0f,
            textSize,
            paint.measureText(view.text.toString()),
            0f,
            colors,
            null,
            Shader.TileMode.CLAMP
        )

        paint.shader = shader
    }

    /**
     * Only builds the path string, for example "dir/clip.mp4"; no file is created.
     */
    fun createVideo(folder: String, name: String): String {
        Log.e("TAG", "createVideo: $folder")
        return folder + "/" + name + ".mp4"
    }

    /**
     * A BitmapDrawable returns its own backing bitmap, not a copy. Any other drawable is rendered
     * onto a new bitmap instead.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Drawables with no intrinsic size report 0 or -1, so the bitmap falls back to 1 pixel in
        // that dimension.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun formatTimeDuration(time: Float): String {
        val seconds = time.toInt()
        // This is the hundredths part, rounded, so a carry is possible. For 1.999, seconds is 1
        // and remainder is 200 - 100 = 100, which prints as "2.00s". For 2.5 the result is
        // "2.50s".
        val remainder = (time * 100).roundToInt() - seconds * 100
        return "${seconds + remainder / 100}.${(remainder % 100).toString().padStart(2, '0')}s"
    }

    fun generateId(): String {
        UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d")
        return UUID.randomUUID().toString()
    }

    /**
     * Returns the 1-based frame where slide index starts, adding up each earlier slide's truncated
     * frame count. For durations 2.0 and 1.5 with index 2, that is 56 + 42 + 1 = 99, and index 0
     * gives 1. An index past the list size throws.
     */
    fun getFrameCount(index: Int, imageSlide: ArrayList<ImageSlideObj>): Int {
        var number = 0
        for (i in 0 until index) {
            number += (imageSlide[i].timeDuration * 28).toInt()
        }
        return number + 1
    }

    /**
     * The frame counts are not truncated per slide, so the total can exceed what getFrameCount
     * adds up. A slide of 1.01 contributes 28.28 here but 28 there.
     */
    fun getTotalFrameVideo(arr: ArrayList<ImageSlideObj>): Float {
        var total = 0f
        for (i in arr) {
            total += i.timeDuration * 28
        }
        return total
    }

    /**
     * An empty list gives 0.
     */
    fun getTotalTimeVideo(arr: ArrayList<ImageSlideObj>): Float {
        var total = 0f
        for (i in arr) {
            total += i.timeDuration
        }
        return total
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Needs both capabilities, so a connected network that the system has not validated counts
        // as unavailable.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun openPrivacyPolicy(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, "https://app.example/privacy.html".toUri())
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shown only when no activity can handle the view intent.
            Toast.makeText(context, context.getString(R.string.text_cannot_open_browser), Toast.LENGTH_SHORT).show()
        }
    }

    fun openPrivacyPolicyWithCustomTab(context: Context) {
        val customTabsIntent = CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.main)).setShowTitle(true).build()
        try {
            // Any failure to launch the custom tab falls back to a plain view intent.
            customTabsIntent.launchUrl(context, "https://app.example/privacy.html".toUri())
        } catch (e: Exception) {
            openPrivacyPolicy(context)
        }
    }

    fun rateApp(context: Context) {
        val uri = "market://details?id=${context.packageName}".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            // Add flags to prevent from being present in back stack
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // An exception from this fallback start is not caught and reaches the caller.
            val intent = Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=${context.packageName}".toUri())
            context.startActivity(intent)
        }
    }

    // You can call this function with default values if you want up to 3 retries and a 30-second timeout.
    @Throws(Exception::class)
    fun retry(
        times: Int = 3,
        timeout: Long = 30_000,
        block: () -> Unit
    ): Unit = runBlocking {
        // Blocks the calling thread. The block runs up to times attempts, and the first success
        // ends the loop. If every attempt fails, the last exception is rethrown; with times 0
        // nothing runs and the call returns normally.
        var lastException: Exception? = null
        withTimeout(timeout) {
            repeat(times) {
                try {
                    block()
                    lastException = null
                    return@withTimeout
                } catch (e: Exception) {
                    lastException = e
                }
            }
        }
        lastException?.let { throw it }
    }

    /**
     * Returns the first successful result and waits 500 ms after each failure. When every attempt
     * fails it throws the last exception, or a generic one when times is 0. The timeout covers all
     * attempts and delays together.
     */
    suspend fun <T> retrySuspend(
        times: Int = 3,
        timeout: Long = 30000,
        block: suspend () -> T
    ): T {
        var lastException: Exception? = null
        return withTimeout(timeout) {
            repeat(times) {
                try {
                    return@withTimeout block()
                } catch (e: Exception) {
                    lastException = e
                    delay(500)
                }
            }
            throw lastException ?: Exception("Unknown error")
        }
    }

}
