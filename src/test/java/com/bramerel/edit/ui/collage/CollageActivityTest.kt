package com.bramerel.edit.ui.collage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.ui.collage.photo.PhotoGridView
import com.bramerel.edit.ui.collage.view.CollageActivity
import com.bramerel.edit.ui.collage.view.LayoutControlFragment
import com.bramerel.edit.ui.collage.view.RatioControlFragment
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CollageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    private fun photo(i: Int): String {
        val file = File(app.cacheDir, "photo_$i.png")
        val bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[i]) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun open(): Pair<CollageActivity, PhotoGridView> {
        val intent = Intent(app, CollageActivity::class.java)
            .putExtra("IMAGE_URIS", arrayOf(photo(0), photo(1), photo(2)))
        val activity = Robolectric.buildActivity(CollageActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<PhotoGridView>(R.id.queShotGridView)
        idle { grid.queShotGrids.size == 3 }
        assertEquals(3, grid.queShotGrids.size)
        return activity to grid
    }

    private fun areas(grid: PhotoGridView) = grid.queShotGrids.map { RectF(it.area) }

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun save(activity: CollageActivity): Bitmap {
        activity.findViewById<View>(R.id.btnSave).performClick()
        var next: Intent? = null
        idle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhotoSaveImageActivity::class.java.name, next!!.component!!.className)
        val bytes = File(next!!.getStringExtra("BITMAP_PATH")!!).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @Test
    fun threePhotosMakeAPngWhoseCellsHoldThem() {
        val (activity, grid) = open()
        val png = save(activity)
        val seen = areas(grid).map { png.getPixel(it.centerX().toInt(), it.centerY().toInt()) }.toSet()
        assertEquals(colors.toSet(), seen)
    }

    @Test
    fun changingTheLayoutChangesTheCellsAndUndoRestoresIt() {
        val (activity, grid) = open()
        val before = areas(grid)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LayoutControlFragment>().first()
        tap(fragment.requireView().findViewById(R.id.recyclerView), 2)
        val after = areas(grid)
        assertNotEquals(before, after)
        activity.findViewById<View>(R.id.btnUndo).performClick()
        idle()
        assertEquals(before, areas(grid))
    }

    @Test
    fun aRatioChangesTheOutputsAspect() {
        val (activity, grid) = open()
        activity.findViewById<View>(R.id.ratio).performClick()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RatioControlFragment>().first()
        tap(fragment.requireView().findViewById(R.id.recyclerView), 1) // 4:5
        val png = save(activity)
        assertTrue("${png.width}x${png.height}", Math.abs(png.width / png.height.toFloat() - 0.8f) < 0.02f)
        assertEquals(grid.width, png.width)
    }
}
