/*
 * Robolectric tests that drive PhotoEditActivity with a generated 120×80 red photo, covering
 * cancel, a filter round trip with undo and redo, a filter result surviving recreation, a 1:1
 * uCrop crop, and the save screen writing into MediaStore and sharing. Before each test,
 * SavedImages is registered under MediaStore's authority, so the save screen's inserts become
 * cache files that the test can read back. Its rows list is static and is cleared first, so each
 * test starts with no rows. Image loading finishes off the main thread, so every step waits
 * through idle until the expected bitmap or screen appears.
 */
package com.bramerel.edit.ui.edit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.ui.edit.view.PhotoEditActivity
import com.bramerel.edit.ui.edit.view.PhotoFilterActivity
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhotoEditActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** MediaStore's images collection: keeps inserted rows as files so the save screen can write them. */
    class SavedImages : ContentProvider() {
        companion object {
            /**
             * Kept static so tests can read what the provider instance recorded; a row's index
             * plus one is the id at the end of its uri.
             */
            val rows = mutableListOf<Pair<ContentValues, File>>()
        }

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Files are numbered from one, so the first insert gets media_1 and the uri ending in
            // /1.
            val file = File(context!!.cacheDir, "media_${rows.size + 1}")
            // The ContentValues copy keeps the row's values apart from the caller's object.
            rows += ContentValues(values) to file
            // The appended id equals the new row count, which openFile and update turn back into
            // an index by subtracting one.
            return Uri.withAppendedPath(uri, rows.size.toString())
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // A uri ending in /1 reads rows[0]; the mode string is parsed so the save screen can
            // open the file for writing.
            val file = rows[uri.lastPathSegment!!.toInt() - 1].second
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
            // putAll merges into the stored row, so a later update overrides a value given at
            // insert, and the save test reads the merged result.
            rows[uri.lastPathSegment!!.toInt() - 1].first.putAll(values)
            return 1
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri) = "image/*"
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Before
    fun mediaStore() {
        SavedImages.rows.clear()
        // Routes every content resolver call for MediaStore's authority to SavedImages for this
        // test.
        Robolectric.setupContentProvider(SavedImages::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Runs up to 100 rounds and stops as soon as until() holds. Each round sleeps 20 ms of real
     * time so background work can progress, then runs the main looper 50 ms ahead. With the
     * default condition it always runs all 100 rounds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * The photo is saved as JPEG at quality 95, so its colours are close but not exact, which is
     * why the assertions compare the red channel against thresholds.
     */
    private fun photo(name: String, width: Int, height: Int, color: Int): Uri {
        val file = File(app.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    /**
     * Null until the image view holds a bitmap drawable, so it also serves as the "loaded" check.
     */
    private fun shown(activity: Activity): Bitmap? =
        (activity.findViewById<ImageView>(R.id.imageEdit).drawable as? BitmapDrawable)?.bitmap

    private fun open(): PhotoEditActivity = launch().get()

    /**
     * Returns the controller rather than the activity so a test can recreate the screen.
     */
    private fun launch(): ActivityController<PhotoEditActivity> {
        // The picker's EDIT target passes the chosen photo as a one-element array of uri strings.
        val intent = Intent(app, PhotoEditActivity::class.java)
            .putExtra("IMAGE_URIS", arrayOf(photo("source", 120, 80, Color.RED).toString()))
        val controller = Robolectric.buildActivity(PhotoEditActivity::class.java, intent).setup()
        // setup() runs the activity through to resumed; the test then waits until the photo is
        // actually on screen.
        idle { shown(controller.get()) != null }
        return controller
    }

    /**
     * Reads the red channel at the centre: about 255 for the red source, near 0 for the blue
     * filtered photo.
     */
    private fun red(bitmap: Bitmap) = Color.red(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))

    @Test
    fun thePhotoShowsAndCancelLeaves() {
        val activity = open()
        // A width of 120 shows the source is displayed at its own size.
        assertEquals(120, shown(activity)!!.width)
        activity.findViewById<View>(R.id.btnCancel).performClick()
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFilterResultIsANewUndoableStep() {
        val activity = open()
        activity.findViewById<View>(R.id.filterMenu).performClick()
        // The started request is kept so its intent can be handed back with receiveResult and
        // reach the matching result handler.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoFilterActivity::class.java.name, request.intent.component!!.className)
        assertNotNull(request.intent.getStringExtra("IMAGE_URI"))

        val filtered = photo("filtered", 120, 80, Color.BLUE)
        // The result carries the filtered image's uri and the filter id 3 that the editor should
        // remember.
        val data = Intent().putExtra("REQUEST_FILTER", filtered.toString()).putExtra("FILTERED_ID", 3L)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        // Waits until the displayed photo turns blue, i.e. red below 100.
        idle { red(shown(activity)!!) < 100 }
        assertTrue(red(shown(activity)!!) < 100)

        // Reopening the filter starts from the unfiltered source with the filter preselected.
        activity.findViewById<View>(R.id.filterMenu).performClick()
        // A second tap starts a new request, which must point at source.png and not the filtered
        // file.
        val again = shadowOf(activity).nextStartedActivityForResult.intent
        assertTrue(again.getStringExtra("IMAGE_URI")!!.endsWith("source.png"))
        assertEquals(3L, again.getLongExtra("FILTERED_ID", 0))

        // Undo returns to the red source (red above 200), and redo brings the blue step back.
        activity.findViewById<View>(R.id.btnUndo).performClick()
        idle()
        assertTrue(red(shown(activity)!!) > 200)
        activity.findViewById<View>(R.id.btnRedo).performClick()
        idle()
        assertTrue(red(shown(activity)!!) < 100)
    }

    @Test
    fun aFilterResultStaysWhenTheScreenIsRecreated() {
        val controller = launch()
        val activity = controller.get()
        activity.findViewById<View>(R.id.filterMenu).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val data = Intent().putExtra("REQUEST_FILTER", photo("filtered", 120, 80, Color.BLUE).toString())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        idle { red(shown(activity)!!) < 100 }
        // recreate() destroys the activity and builds a new instance, so later lookups must use
        // controller.get() and not the old activity.
        controller.recreate()
        // let yields null while nothing is shown yet; comparing with true turns that null into
        // "keep waiting".
        idle { shown(controller.get())?.let { red(it) < 100 } == true }
        assertTrue(red(shown(controller.get())!!) < 100)
    }

    @Test
    fun cropToOneByOneGivesASquare() {
        val activity = open()
        activity.findViewById<View>(R.id.cutMenu).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, request.intent.component!!.className)

        // The real uCrop screen is run with the exact intent the editor built.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        val ratios = crop.findViewById<RecyclerView>(com.yalantis.ucrop.R.id.cropRatioRecyclerView)
        // Idling lets the ratio list lay out, so position 1 has a view holder.
        idle()
        ratios.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 1:1
        crop.findViewById<View>(com.yalantis.ucrop.R.id.imageCropDone).performClick()
        // The latest toast text is the failure message, so a failed crop shows uCrop's reason.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(crop).resultCode)

        // The crop screen's own result intent is passed back to the editor as its activity result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        // The largest 1:1 square inside 120×80 is 80×80, so the width change from 120 marks the
        // crop's arrival.
        idle { shown(activity)!!.width != 120 }
        val square = shown(activity)!!
        assertEquals(80, square.width)
        assertEquals(80, square.height)
    }

    @Test
    fun saveOpensTheSaveScreenWhichStoresAndShares() {
        val activity = open()
        activity.findViewById<View>(R.id.btnSave).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is stored in next the moment it
        // appears.
        idle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhotoSaveImageActivity::class.java.name, next!!.component!!.className)
        val path = next!!.getStringExtra("BITMAP_PATH")!!
        // The file at BITMAP_PATH holds the full 120-pixel-wide edit.
        assertEquals(120, File(path).inputStream().use { BitmapFactory.decodeStream(it) }.width)

        val save = Robolectric.buildActivity(PhotoSaveImageActivity::class.java, next).setup().get()
        idle()
        // Creating the save screen alone inserts exactly one image.
        assertEquals(1, SavedImages.rows.size)
        val (values, file) = SavedImages.rows.single()
        assertEquals("Pictures/" + app.getString(R.string.app_name), values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // IS_PENDING is 0 in the merged row, so the image is left visible in the library.
        assertEquals(0, values.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        // The bytes written through openFile decode to the full-width photo.
        assertEquals(120, file.inputStream().use { BitmapFactory.decodeStream(it) }.width)

        val share = save.findViewById<RecyclerView>(R.id.shareRecyclerView)
        idle()
        // Idling first gives the share list its view holders; the last item is tapped.
        share.findViewHolderForAdapterPosition(share.adapter!!.itemCount - 1)!!.itemView.performClick() // "Other"
        val chooser = shadowOf(save).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The trailing 1 is the row id SavedImages.insert appended to the collection uri it was
        // given.
        assertEquals("content://media/external_primary/images/media/1", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }
}
