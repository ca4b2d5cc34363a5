/*
 * Tests the review screen, where chosen photos are reordered and pruned before the editor. open()
 * builds ReviewActivity with template extras and a list of paths. touch() and
 * dragFirstOntoSecond() feed raw MotionEvents to the list to start a long-press drag. Each test
 * then confirms the ratio dialog and checks the extras on the SlideShowActivity intent. The
 * assertions compare only path strings and their order.
 */
package com.bramerel.edit.ui.video

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.utils.AppPreferences
import com.bramerel.edit.ui.video.view.ReviewActivity
import com.bramerel.edit.ui.video.view.SlideShowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ReviewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The default 500 gives 10 rounds, each sleeping 5 ms of real time and advancing the looper 50
     * ms.
     */
    private fun idle(ms: Long = 500) = repeat((ms / 50).toInt()) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Opened as ChooseImageActivity's Apply opens it, for a template chosen on the templates screen. */
    private fun open(vararg paths: String): ReviewActivity {
        // Granting these permissions lets the screen open without stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, ReviewActivity::class.java)
            .putExtra("CATEGORY_NAME", "Love").putExtra("VIDEO_TEMPLATE_ID", 7).putExtra("VIDEO_TEMPLATE_URL", "/data/t7.mp4")
            .putStringArrayListExtra("STRING_PATH_IMAGES", arrayListOf(*paths))
        return Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Down time and event time are both now, and meta state is 0. Events go to the list itself, so
     * its own touch handling and any item touch helper see them.
     */
    private fun touch(list: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Long-presses the first photo and drags it onto the second. */
    private fun dragFirstOntoSecond(list: RecyclerView) {
        // getChildAt indexes laid-out children. These match adapter positions 0 and 1 only because
        // the list has not been scrolled.
        val from = list.getChildAt(0)
        val to = list.getChildAt(1)
        val y = from.top + from.height / 2f
        touch(list, MotionEvent.ACTION_DOWN, from.left + from.width / 2f, y)
        // One second of looper time is longer than the platform long-press timeout, so the drag
        // starts before any move.
        idle(1000)
        val steps = 10
        for (i in 1..steps) {
            // Ten equal steps carry the finger from the first tile's centre to 20 px past the
            // second tile's left offset. With tiles 100 px apart, each step adds 12 px.
            touch(list, MotionEvent.ACTION_MOVE, from.left + from.width / 2f + (to.left - from.left + 20) * i / steps.toFloat(), y)
            idle(100)
        }
        // Released 20 px right of the second tile's centre, so the drop lands clearly on it.
        touch(list, MotionEvent.ACTION_UP, to.left + to.width / 2f + 20, y)
        idle()
    }

    @Test
    fun afterADragAndADeleteTheRatioChoiceOpensTheEditorWithTheNewOrder() {
        val review = open("/p/a.png", "/p/b.png", "/p/c.png", "/p/d.png")
        val list = review.findViewById<RecyclerView>(R.id.rc_image_selected)
        assertEquals(4, list.childCount)
        dragFirstOntoSecond(list)
        // The tile now second shows a.png: its delete removes a.png.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_delete).performClick()
        idle()
        review.findViewById<View>(R.id.bt_apply).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.bt_916).performClick()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // Pressing OK with the 9:16 button stores that ratio globally before the editor starts.
        assertEquals(9f / 16f, AppPreferences.ratio)
        val next = shadowOf(review).nextStartedActivity
        assertEquals(SlideShowActivity::class.java.name, next.component!!.className)
        // The drag gives b, a, c, d. Deleting position 1 removes a, leaving b, c, d.
        assertEquals(listOf("/p/b.png", "/p/c.png", "/p/d.png"), next.getStringArrayListExtra("STRING_PATH_IMAGES"))
        assertEquals("Love", next.getStringExtra("CATEGORY_NAME"))
        assertEquals(7, next.getIntExtra("VIDEO_TEMPLATE_ID", -1))
        assertEquals("/data/t7.mp4", next.getStringExtra("VIDEO_TEMPLATE_URL"))
    }

    @Test
    fun deletingKeepsAtLeastTwoPhotos() {
        val review = open("/p/a.png", "/p/b.png", "/p/c.png")
        val list = review.findViewById<RecyclerView>(R.id.rc_image_selected)
        // The first delete removes a.png, leaving b and c.
        list.getChildAt(0).findViewById<View>(R.id.img_delete).performClick()
        idle()
        assertEquals(2, list.adapter!!.itemCount)
        // The second delete would leave one photo, so it is refused with the toast.
        list.getChildAt(0).findViewById<View>(R.id.img_delete).performClick()
        idle()
        assertEquals(app.getString(R.string.at_least_2_images), ShadowToast.getTextOfLatestToast())
        review.findViewById<View>(R.id.bt_apply).performClick()
        // OK is pressed without choosing a ratio; only the surviving paths are checked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(listOf("/p/b.png", "/p/c.png"), shadowOf(review).nextStartedActivity.getStringArrayListExtra("STRING_PATH_IMAGES"))
    }
}
