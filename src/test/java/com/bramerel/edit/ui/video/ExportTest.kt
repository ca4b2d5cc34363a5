/*
 * Drives the slideshow export flow under Robolectric. editor() makes the app's folders, sets the
 * ratio preference, writes two 160x90 PNGs and launches SlideShowActivity with their paths. The
 * tests check the export dialog's name check and quality choice, read the encoder size from
 * private static fields of VideoUtils by reflection, and follow a finished video into the output
 * folder, the saved_video table and the done screen. The last test checks that the download dialog
 * does not come back after the done screen is recreated.
 */
package com.bramerel.edit.ui.video

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bramerel.edit.R
import com.bramerel.edit.data.RoomDatabase
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.view.ExportingDoneActivity
import com.bramerel.edit.ui.video.view.SaveVideoListener
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.ui.video.view.dialog.DialogDownloadFragment
import com.bramerel.edit.utils.AppPreferences
import com.bramerel.edit.utils.Constants
import com.bramerel.edit.utils.VideoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ExportTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs ms / 50 rounds, e.g. 2000 gives 40; each round sleeps 10 ms of real time and advances
     * the main looper 50 ms.
     */
    private fun idle(ms: Long = 1000) = repeat((ms / 50).toInt()) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** The editor as ReviewActivity opens it, after home has made the app's folders. */
    private fun editor(ratio: Float): SlideShowActivity {
        // Creates the folders the export copies into, such as Constants.Path.FOLDER_OUTPUT.
        Constants.createFolder(app)
        // The ratio is global preference state, so it is set before the activity starts and reads
        // it.
        AppPreferences.ratio = ratio
        val paths = ArrayList((1..2).map { i ->
            File(app.cacheDir, "e$i.png").apply {
                // The bitmaps are left blank; only their size and their paths matter here.
                outputStream().use { Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        })
        val intent = Intent(app, SlideShowActivity::class.java).putExtra("CATEGORY_NAME", "All")
            .putExtra("VIDEO_TEMPLATE_ID", -1).putStringArrayListExtra("STRING_PATH_IMAGES", paths)
        return Robolectric.buildActivity(SlideShowActivity::class.java, intent).setup().get().also { idle(2000) }
    }

    private fun encoderSize(): Pair<Int, Int> {
        // Reads a private static int by name, using null as the receiver because the field is
        // static; a renamed field throws NoSuchFieldException.
        fun field(name: String) = VideoUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(null)
        return Pair(field("VIDEO_WIDTH"), field("VIDEO_HEIGHT"))
    }

    @Test
    fun theQualityChosenInTheExportDialogSizesTheEncoder() {
        val editor = editor(16f / 9f)
        editor.findViewById<View>(R.id.bt_save).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A name of one space must be rejected with the required-name toast while the dialog stays
        // open.
        dialog.findViewById<EditText>(R.id.edt_video_name).setText(" ")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(app.getString(R.string.required_name), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.edt_video_name).setText("trip")
        dialog.findViewById<View>(R.id.rb_480).performClick()
        // 480 is clicked first and then 720, so the last choice must win and size the encoder at
        // 1280x720.
        dialog.findViewById<View>(R.id.rb_720).performClick()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idle(2000)
        assertEquals(Pair(1280, 720), encoderSize())
    }

    @Test
    fun aFinishedVideoIsCopiedToDownloadsRecordedAndShown() {
        val editor = editor(1f)
        // 2048 bytes of a repeating byte pattern, so the copy check compares real content.
        val made = File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Calls the success callback directly with an empty Ref.ObjectRef, skipping the encoder.
        SaveVideoListener(Ref.ObjectRef(), editor).onSuccess(made.path)
        idle(2000)
        val copy = File(Constants.Path.FOLDER_OUTPUT, "trip.mp4")
        assertTrue(copy.readBytes().contentEquals(made.readBytes()))
        // Exactly one saved_video row must hold the copied file's absolute path.
        RoomDatabase.getDatabase().openHelper.readableDatabase.query("SELECT path FROM saved_video WHERE path = ?", arrayOf(copy.absolutePath)).use {
            assertEquals(1, it.count)
        }
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(ExportingDoneActivity::class.java.name, next.component!!.className)
        assertEquals(copy.absolutePath, next.getStringExtra("path_video"))
        // On success the editor starts the done screen and finishes itself.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theDownloadDialogClosesWhenTheDoneScreenIsRecreatedAndOpensAgain() {
        val video = File(app.cacheDir, "done.mp4").apply { writeBytes(ByteArray(16)) }
        val done = Robolectric.buildActivity(ExportingDoneActivity::class.java,
            Intent(app, ExportingDoneActivity::class.java).putExtra("path_video", video.path)
                .putParcelableArrayListExtra("arrImages", arrayListOf(ImageSlideObj(video.path, 0, 0, 2f)))).setup()
        fun dialogs() = done.get().supportFragmentManager.fragments.filterIsInstance<DialogDownloadFragment>()
        done.get().findViewById<View>(R.id.ib_download).performClick()
        idle(300)
        assertEquals(1, dialogs().size)
        // After recreate no DialogDownloadFragment may be restored, yet a new click must open
        // exactly one again.
        done.recreate()
        idle(300)
        assertEquals(0, dialogs().size)
        done.get().findViewById<View>(R.id.ib_download).performClick()
        idle(300)
        assertEquals(1, dialogs().size)
    }
}
