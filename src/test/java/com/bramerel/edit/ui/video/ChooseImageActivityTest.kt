/*
 * Tests the video photo picker under Robolectric with a fake gallery. GalleryProvider takes the
 * MediaStore authority and answers every query from a static row list. gallery() fills that list
 * before each test with sixteen large PNGs and two files the picker must skip. Tests open
 * ChooseImageActivity with the extras sent by the home screen or the editor, tap grid items
 * through tap(), and check the selected list, the toasts, and the intent or result produced.
 * Because rows is shared static state, it is cleared at the start of every setup.
 */
package com.bramerel.edit.ui.video

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.bramerel.edit.R
import com.bramerel.edit.ui.video.view.ChooseImageActivity
import com.bramerel.edit.ui.video.view.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.random.Random

/** The device's images as LoadImageGalleryTask queries them: bucket id, bucket name, file path. */
class GalleryProvider : ContentProvider() {
    /**
     * Shared by every provider instance and every test. query ignores selection and sort order and
     * returns all rows, whose values must follow the projection the activity asks for.
     * MatrixCursor.addRow throws when a row's length differs from that projection's column count.
     */
    companion object { val rows = mutableListOf<Array<Any>>() }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(p).apply { rows.forEach { addRow(it) } }
    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes change nothing: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ChooseImageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun gallery() {
        GalleryProvider.rows.clear()
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        // A noisy 200×200 PNG is over 100 KB; a small one and a GIF are left out by the code's filter.
        val pixels = IntArray(200 * 200) { Random(it).nextInt() or (0xFF shl 24) }
        val bytes = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Sixteen usable photos are one more than the fifteen the picker accepts, which the limit
        // test needs.
        for (i in 1..16) {
            val file = File(app.cacheDir, "photo$i.png").apply { writeBytes(bytes) }
            GalleryProvider.rows += arrayOf<Any>("b1", "Camera", file.path)
        }
        GalleryProvider.rows += arrayOf<Any>("b1", "Camera", File(app.cacheDir, "small.png").apply { writeBytes(ByteArray(500)) }.path)
        // The grid count of 2 + 16 in the first test shows both of these last two rows were
        // filtered out.
        GalleryProvider.rows += arrayOf<Any>("b1", "Camera", File(app.cacheDir, "anim.gif").apply { writeBytes(bytes) }.path)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Always a fixed 20 rounds with no predicate: 200 ms of real sleep and 1 s of looper time.
     */
    private fun idle() = repeat(20) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun open(intent: Intent): ChooseImageActivity =
        Robolectric.buildActivity(ChooseImageActivity::class.java, intent).setup().get().also { idle() }

    /** Taps the item at [position] of a grid: "All" (two bundled samples first, then the gallery) by default. */
    private fun tap(activity: Activity, position: Int, list: Int = R.id.rv_images) {
        val grid = activity.findViewById<RecyclerView>(list)
        grid.scrollToPosition(position)
        idle()
        // Throws on the !! if the scroll did not lead to a bound holder at that position.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * A template id of -1 and an empty template URL are the values the picker receives when opened
     * from home; the test checks the id passes through unchanged.
     */
    private fun fromHome() = Intent(app, ChooseImageActivity::class.java)
        .putExtra("CATEGORY_NAME", "All").putExtra("VIDEO_TEMPLATE_ID", -1).putExtra("VIDEO_TEMPLATE_URL", "")

    /**
     * TabLayout.select fires the tab listeners just as a user tap would, and the idle lets the new
     * grid load.
     */
    private fun tab(activity: Activity, index: Int) {
        activity.findViewById<TabLayout>(R.id.tl_type_photo).getTabAt(index)!!.select()
        idle()
    }

    @Test
    fun twoPhotosInAnAlbumAndOneOnTheOverviewOpenReviewWithThemInOrder() {
        val activity = open(fromHome())
        val grid = activity.findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(2 + 16, grid.adapter!!.itemCount)
        tab(activity, 1)
        tap(activity, 0) // the album
        // Album positions follow the provider's row order, so position 2 is photo3.png and 0 is
        // photo1.png. With sample1 taken from All position 0, this produces the order asserted
        // below.
        tap(activity, 2, R.id.rv_image_selected); tap(activity, 0, R.id.rv_image_selected)
        activity.findViewById<android.view.View>(R.id.ib_back).performClick()
        idle()
        tab(activity, 0)
        tap(activity, 0)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_list_selected).adapter!!.itemCount)
        activity.findViewById<android.view.View>(R.id.ib_apply).performClick()
        // The picker starts ReviewActivity directly instead of returning a result when opened from
        // home.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("photo3.png", "photo1.png", "sample1"), next.getStringArrayListExtra("STRING_PATH_IMAGES")!!.map { File(it).name })
        assertEquals("All", next.getStringExtra("CATEGORY_NAME"))
        assertEquals(-1, next.getIntExtra("VIDEO_TEMPLATE_ID", 0))
    }

    @Test
    fun onePhotoIsRefusedAndTheSixteenthIsNotTaken() {
        val activity = open(fromHome())
        tap(activity, 0)
        activity.findViewById<android.view.View>(R.id.ib_apply).performClick()
        assertEquals(app.getString(R.string.please_select_at_least_2_images), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        for (i in 1..15) tap(activity, i)
        assertEquals(app.getString(R.string.only_select_up_to_15_photo, 15), ShadowToast.getTextOfLatestToast())
        assertEquals(15, activity.findViewById<RecyclerView>(R.id.rv_list_selected).adapter!!.itemCount)
    }

    @Test
    fun addingPhotosFromTheEditorReturnsThemAndCountsTheSlidesInTheLimit() {
        // The editor already holds 13 slides, so with the 15-photo limit only 2 more fit.
        val intent = Intent(app, ChooseImageActivity::class.java).setAction("ACTION_ADD_NEW_IMAGE").putExtra("INT_LIST_IMAGE_SIZE", 13)
        val activity = open(intent)
        // Positions 2, 3 and 4 are photo1, photo2 and photo3, because the two bundled samples fill
        // positions 0 and 1. Three picks exceed the room for 2.
        tap(activity, 2); tap(activity, 3); tap(activity, 4)
        activity.findViewById<android.view.View>(R.id.ib_apply).performClick()
        assertEquals(app.getString(R.string.only_select_up_to_15_photo, 2), ShadowToast.getTextOfLatestToast())
        // Tapping position 4 again takes photo3.png back out, leaving exactly two.
        tap(activity, 4)
        activity.findViewById<android.view.View>(R.id.ib_apply).performClick()
        // In add mode the picker returns the paths through setResult instead of starting another
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("photo1.png", "photo2.png"), shadowOf(activity).resultIntent.getStringArrayListExtra("STRING_PATH_IMAGES")!!.map { File(it).name })
    }
}
