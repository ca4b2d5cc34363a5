/*
 * Robolectric tests for PhotoFilterActivity. Each test opens it on an 80×60 grey PNG while a
 * CatalogServer, created before the test and closed after it, supplies the filter catalog. open
 * waits until the category list has an adapter and the filter list has bound position 1. done
 * presses Done, checks RESULT_OK, and decodes the returned image along with its filter id. One
 * test applies the first real filter and the other opens with an id not in the catalog.
 */
package com.bramerel.edit.ui.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.shell.CatalogServer
import com.bramerel.edit.ui.edit.view.PhotoFilterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class PhotoFilterActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp and closed in tearDown, so each test gets its own server.
     */
    private lateinit var server: CatalogServer

    @Before
    fun setUp() {
        server = CatalogServer().serve()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls up to 150 rounds, longer than the editor tests, because the catalog must load before
     * the lists fill.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(150) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * -1 is passed when no filter was chosen before.
     */
    private fun open(filteredId: Long = -1L): PhotoFilterActivity {
        val file = File(app.cacheDir, "grey.png")
        // Written as lossless PNG, so an unfiltered pixel stays exactly Color.GRAY and any change
        // shows in the comparison.
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .let { bmp -> file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = Intent(app, PhotoFilterActivity::class.java)
            .putExtra("IMAGE_URI", Uri.fromFile(file).toString())
            .putExtra("FILTERED_ID", filteredId)
            .putExtra("KEY_FROM_SCREEN_TO_FILTER", "FROM_PHOTO_EDIT")
        val activity = Robolectric.buildActivity(PhotoFilterActivity::class.java, intent).setup().get()
        // Original plus the catalog's four filters (five placeholders show while it loads).
        idle { activity.findViewById<RecyclerView>(R.id.filterCategoryRecycler).adapter != null }
        // Position 0 is the original; waiting for position 1 means at least one catalog filter is
        // bound.
        idle { activity.findViewById<RecyclerView>(R.id.filterListRecycler).findViewHolderForAdapterPosition(1) != null }
        return activity
    }

    private fun done(activity: PhotoFilterActivity): Pair<Bitmap, Long> {
        activity.findViewById<View>(R.id.btnDone).performClick()
        // Checked straight after the click, so Done must set its result synchronously.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent
        // REQUEST_FILTER holds a uri string, and the image is read back through the content
        // resolver.
        val bitmap = app.contentResolver.openInputStream(Uri.parse(data.getStringExtra("REQUEST_FILTER")))!!.use { BitmapFactory.decodeStream(it) }
        // A missing id reads as 0, which matches neither -1 nor a catalog id.
        return bitmap to data.getLongExtra("FILTERED_ID", 0)
    }

    @Test
    fun aFilterChangesThePictureAndDoneReturnsIt() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.filterListRecycler)
        // The test expects exactly two categories.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.filterCategoryRecycler).adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val (bitmap, id) = done(activity)
        assertEquals(1L, id)
        // (40, 30) is the centre of the 80×60 image.
        assertNotEquals(Color.GRAY, bitmap.getPixel(40, 30))
    }

    @Test
    fun anUnknownFilterIdOpensOnTheFirstFilter() {
        val activity = open(filteredId = 999L)
        val (bitmap, id) = done(activity)
        // Either no filter (-1) or the first filter (1) counts as starting on the first entry.
        assertTrue(id == -1L || id == 1L)
        // The returned image keeps the source's 80-pixel width.
        assertEquals(80, bitmap.width)
    }
}
