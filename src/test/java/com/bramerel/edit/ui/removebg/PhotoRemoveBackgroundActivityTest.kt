/*
 * Robolectric tests for PhotoRemoveBackgroundActivity on generated photos. ML Kit is initialised
 * before each test, and open waits until the progress bar is gone and the editor can return its
 * edited bitmap. The tests cover background removal on a plain photo, failure on a busy one, an
 * eraser stroke with undo and redo, the magnifier on a wide photo, and Next passing a transparent
 * PNG to the editor. Touches are sent straight to PhotoEditorView, using its default 90-pixel
 * offset between the finger and the stroke.
 */
package com.bramerel.edit.ui.removebg

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bramerel.edit.R
import com.bramerel.edit.ui.edit.view.PhotoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class PhotoRemoveBackgroundActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * On a device ML Kit's init provider (in the manifest) sets up MlKitContext at start;
     * Robolectric creates providers only on first use, and MlKitContext outlives one test.
     */
    @Before
    fun startMlKit() {
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app)
    }

    /**
     * Polls up to 150 rounds, each sleeping 20 ms and running the main looper 50 ms ahead.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(150) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** A red square in the middle of a plain white photo. */
    private fun photo(background: Int = Color.WHITE): String {
        // The red square covers pixels 60 to 139 on both axes, 80×80 in the middle of 200×200.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(background) }
        for (x in 60 until 140) for (y in 60 until 140) bitmap.setPixel(x, y, Color.RED)
        val file = File(app.cacheDir, "subject.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    /**
     * Loading counts as finished only when getEditedBitmap succeeds inside runCatching, so a call
     * before the result exists means "keep waiting".
     */
    private fun open(uri: String = photo()): Pair<PhotoRemoveBackgroundActivity, PhotoEditorView> {
        val intent = Intent(app, PhotoRemoveBackgroundActivity::class.java).putExtra("IMAGE_URIS", arrayOf(uri))
        val activity = Robolectric.buildActivity(PhotoRemoveBackgroundActivity::class.java, intent).setup().get()
        val editor = activity.findViewById<PhotoEditorView>(R.id.editorView)
        idle { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE && runCatching { editor.getEditedBitmap() }.isSuccess }
        return activity to editor
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are the same instant; that is enough for single down and up
        // events.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun theBackgroundBecomesTransparentAndTheSubjectStays() {
        val (_, editor) = open()
        val result = editor.getEditedBitmap()
        // Pixels 2 in from opposite corners lie in the white background, which must now be fully
        // transparent.
        assertEquals(0, Color.alpha(result.getPixel(2, 2)))
        assertEquals(0, Color.alpha(result.getPixel(result.width - 3, result.height - 3)))
        val centre = result.getPixel(result.width / 2, result.height / 2)
        assertEquals(255, Color.alpha(centre))
        // The centre keeps the subject's exact opaque red.
        assertEquals(Color.RED, centre)
    }

    @Test
    fun aPhotoWithoutAPlainBackgroundStaysAsItWas() {
        // Stripes around the border: no background colour to find, so segmentation fails.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // A checkerboard of 10-pixel cells: (0,0) is black and (10,0) is yellow, so the border has
        // no single colour.
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if ((x / 10 + y / 10) % 2 == 0) Color.BLACK else Color.YELLOW)
        val file = File(app.cacheDir, "busy.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (_, editor) = open(Uri.fromFile(file).toString())
        // An opaque corner means the photo was left as it was, and the failure toast was shown.
        assertEquals(255, Color.alpha(editor.getEditedBitmap().getPixel(2, 2)))
        assertEquals(app.getString(R.string.bg_removal_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEraserStrokeIsUndoneByUndo() {
        val (activity, editor) = open()
        activity.findViewById<View>(R.id.btnEraser).performClick()
        val bitmap = editor.getEditedBitmap()
        // The bitmap is centred in the editor view, and these offsets turn bitmap positions into
        // view coordinates.
        val left = (editor.width - bitmap.width) / 2f
        val top = (editor.height - bitmap.height) / 2f
        // Strokes land editorOffset (90 px by default) above the finger.
        val x = left + bitmap.width / 2f
        val y = top + bitmap.height / 2f + 90f
        touch(editor, MotionEvent.ACTION_DOWN, x, y)
        touch(editor, MotionEvent.ACTION_UP, x, y)
        // A single down and up erases the bitmap's centre pixel.
        assertEquals(0, Color.alpha(editor.getEditedBitmap().getPixel(bitmap.width / 2, bitmap.height / 2)))

        activity.findViewById<View>(R.id.btnUndo).performClick()
        // Undo restores the exact red, and redo erases it again.
        assertEquals(Color.RED, editor.getEditedBitmap().getPixel(bitmap.width / 2, bitmap.height / 2))
        activity.findViewById<View>(R.id.btnRedo).performClick()
        assertEquals(0, Color.alpha(editor.getEditedBitmap().getPixel(bitmap.width / 2, bitmap.height / 2)))
    }

    @Test
    fun erasingAWidePhotoDrawsTheMagnifier() {
        // Fitted to the screen, a panorama is lower than the magnifier's 272 px square.
        val bitmap = Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val file = File(app.cacheDir, "wide.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (activity, editor) = open(Uri.fromFile(file).toString())
        activity.findViewById<View>(R.id.btnEraser).performClick()
        // Drawing between down and up renders the editor while the stroke is active, when the
        // magnifier is drawn.
        touch(editor, MotionEvent.ACTION_DOWN, editor.width / 2f, editor.height / 2f + 90f)
        editor.draw(Canvas(Bitmap.createBitmap(editor.width, editor.height, Bitmap.Config.ARGB_8888)))
        touch(editor, MotionEvent.ACTION_UP, editor.width / 2f, editor.height / 2f + 90f)
        val edited = editor.getEditedBitmap()
        assertTrue(edited.height < 272)
        // The stroke through the view centre clears the centre pixel of the fitted bitmap.
        assertEquals(0, Color.alpha(edited.getPixel(edited.width / 2, edited.height / 2)))
    }

    @Test
    fun nextOpensTheEditorWithAReadablePng() {
        val (activity, editor) = open()
        activity.findViewById<View>(R.id.btnNext).performClick()
        var next: Intent? = null
        // The stored intent is kept because nextStartedActivity removes what it returns.
        idle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhotoEditActivity::class.java.name, next!!.component!!.className)
        // KEY_SAVE_FROM_SCREEN tells the editor which screen it was opened from.
        assertEquals("KEY_SCREEN_REMOVE_BG", next!!.getStringExtra("KEY_SAVE_FROM_SCREEN"))
        val uri = Uri.parse(next!!.getStringArrayExtra("IMAGE_URIS")!!.single())
        // The image is passed as a uri under the app's own provider authority.
        assertEquals("com.bramerel.edit.provider", uri.authority)
        val png = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertNotNull(png)
        assertEquals(editor.getEditedBitmap().width, png.width)
        assertEquals(0, Color.alpha(png.getPixel(2, 2)))
        // A transparent corner in the decoded file shows the PNG kept the removed background as
        // alpha.
        assertTrue(png.hasAlpha())
    }
}
