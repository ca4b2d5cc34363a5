package com.bramerel.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// throw-away: delete before finishing
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LayoutShots {
    @Test
    fun shots() {
        val app = RuntimeEnvironment.getApplication()
        val ctx = ContextThemeWrapper(app, R.style.Theme_PhotoEditor)
        val dir = File("/tmp/layout/shots").apply { mkdirs() }
        val only = System.getProperty("only", File("/tmp/layout/only.txt").takeIf { it.exists() }?.readText()?.trim() ?: "")
        val names = only.split(",", "\n").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        for (f in R.layout::class.java.fields) {
            if (names.isNotEmpty() && f.name !in names) continue
            try {
                val parent = FrameLayout(ctx)
                val v = LayoutInflater.from(ctx).inflate(f.getInt(null), parent, false)
                val isItem = f.name.startsWith("item_") || f.name.startsWith("layout_item") || f.name.startsWith("custom_native")
                val w = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)
                val lp = v.layoutParams
                val h = if (isItem || (lp != null && lp.height == -2)) View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.AT_MOST) else View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY)
                v.measure(w, h)
                v.layout(0, 0, v.measuredWidth, v.measuredHeight)
                val bm = Bitmap.createBitmap(720, v.measuredHeight.coerceIn(1, 1480), Bitmap.Config.ARGB_8888)
                bm.eraseColor(Color.rgb(200, 200, 200))
                v.draw(Canvas(bm))
                File(dir, f.name + ".png").outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (t: Throwable) {
                println("FAIL ${f.name}: $t")
            }
        }
    }
}
