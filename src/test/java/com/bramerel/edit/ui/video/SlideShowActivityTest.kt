/*
 * Robolectric tests that open the slideshow editor with freshly written 200×100 PNG photos and
 * check the slides, the frame-based seek bar, the time labels, the theme and duration tools,
 * rebuilding after recreation, and how the fragment shader is assembled. Each test goes through
 * launch, which sets the ratio preference and writes the photos before the activity is built.
 * Main-looper work then advances only through idle. The tool helper selects a tab and looks up the
 * fragment ViewPager2 made for that page, so any test that touches a tool needs the editor set up
 * first.
 */
package com.bramerel.edit.ui.video

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.edit.R
import com.google.android.material.tabs.TabLayout
import com.bramerel.edit.ui.video.customview.gl.utils.RawReader
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The fixed width, height and density keep view sizes the same on every run, which matters where
 * touch points are computed from the duration bar's width and padding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SlideShowActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs ms / 50 steps, so idle(300) is 6 steps: each sleeps 10 ms of real time and then
     * advances the main looper clock by 50 ms, letting work on other threads move between looper
     * advances.
     */
    private fun idle(ms: Long = 1000) = repeat((ms / 50).toInt()) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Opened as ReviewActivity's ratio choice opens it, with [count] 200×100 photos. */
    private fun open(ratio: Float, count: Int = 3): SlideShowActivity = launch(ratio, count).get()

    private fun launch(ratio: Float, count: Int = 3): ActivityController<SlideShowActivity> {
        // Written before the activity is built, so the preference already holds when setup runs.
        AppPreferences.ratio = ratio
        val paths = ArrayList((1..count).map { i ->
            File(app.cacheDir, "slide$i.png").apply {
                // The fill colour is multiplied by the photo's index, so files with different
                // indexes hold different pixels.
                outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00FF00.toInt() * i) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        })
        val intent = Intent(app, SlideShowActivity::class.java).putExtra("CATEGORY_NAME", "All")
            .putExtra("VIDEO_TEMPLATE_ID", -1).putExtra("VIDEO_TEMPLATE_URL", null as String?).putStringArrayListExtra("STRING_PATH_IMAGES", paths)
        // setup() drives the activity through create, start and resume, and 3000 ms of idling then
        // lets posted work finish before any assertion.
        return Robolectric.buildActivity(SlideShowActivity::class.java, intent).setup().also { idle(3000) }
    }

    private fun text(a: SlideShowActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun tool(a: SlideShowActivity, page: Int): View {
        // Selecting the tab moves the pager, and the idle that follows gives ViewPager2 time to
        // attach that page's fragment.
        a.findViewById<TabLayout>(R.id.tabs).getTabAt(page)!!.select()
        idle(300)
        val pager = a.findViewById<ViewPager2>(R.id.vp_function)
        // FragmentStateAdapter tags each fragment "f" plus its item id, so the view found this way
        // belongs to the selected page.
        return a.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(page))!!.requireView()
    }

    @Test
    fun threePhotosAtOneToOneOpenWithThreeSlidesAndTheirFrames() {
        val editor = open(1f)
        assertEquals(3, editor.arrImages.size)
        // A 2:1 photo in a square frame fills the width and half the height.
        editor.arrImages.forEach { assertEquals(0.5f, it.scaleY); assertEquals(2f, it.timeDuration) }
        // Three slides of 2 s at 28 frames per second give a seek bar max of 168.
        assertEquals(3 * 2 * 28, editor.findViewById<SeekBar>(R.id.seek_bar).max)
        assertEquals("00:00", text(editor, R.id.tv_time_count))
        assertEquals("00:06", text(editor, R.id.tv_duration))
    }

    @Test
    fun playMovesTheSeekBarAndPauseStopsIt() {
        val editor = open(16f / 9f)
        val seekBar = editor.findViewById<SeekBar>(R.id.seek_bar)
        editor.findViewById<View>(R.id.img_play).performClick()
        idle(1500)
        editor.findViewById<View>(R.id.img_play).performClick()
        idle(300)
        val stopped = seekBar.progress
        // After about 1.5 s of playing, progress should be above zero and still inside the first 3
        // s, which is 84 frames.
        assertTrue("progress $stopped", stopped in 1..84)
        idle(500)
        // With playback paused, a further 500 ms of idling must leave the progress where it
        // stopped.
        assertEquals(stopped, seekBar.progress)
        assertEquals(editor.formatTimeOf(stopped), text(editor, R.id.tv_time_count))
    }

    /**
     * Converts frames to whole seconds at 28 frames per second, so 150 frames gives "00:05".
     */
    private fun SlideShowActivity.formatTimeOf(frames: Int) = "00:%02d".format(frames / 28)

    @Test
    fun summerThemeSetsEachSlideAsItsFileSays() {
        val editor = open(1f)
        val themes = tool(editor, 0).findViewById<RecyclerView>(R.id.rc_theme)
        // Scrolling first makes sure a view holder is bound at position 1 before it is clicked.
        themes.scrollToPosition(1)
        idle(300)
        themes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(300)
        val slides = editor.glView!!.render.imageSlides
        assertEquals(listOf(2.25f, 2.5f, 2.25f), slides.map { it.timeDuration })
        assertEquals(listOf(R.raw.fragment_transition_circle_open, R.raw.fragment_transition_fadeinout, R.raw.fragment_transition_windowslice_horizontal), slides.map { it.resTransition })
        assertTrue(slides.all { it.resFilter == R.raw.fragment_filter_xpro && it.pathFilter == "filters/xpro.jpg" })
        // Slide lengths of 2.25 s, 2.5 s and 2.25 s give 63, 70 and 63 frames, 196 in total, which
        // shows as 7 s.
        assertEquals(63 + 70 + 63, editor.findViewById<SeekBar>(R.id.seek_bar).max)
        assertEquals("00:07", text(editor, R.id.tv_duration))
    }

    @Test
    fun settingTheFirstSlideToFourSecondsLengthensTheVideo() {
        val editor = open(1f)
        val bar = tool(editor, 3).findViewById<SeekBar>(R.id.sb_duration)
        val now = SystemClock.uptimeMillis()
        // Touches the last pixel of the track before the right padding, which drives the bar to
        // its maximum.
        val x = bar.width - bar.paddingRight - 1f
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idle(300)
        assertEquals(listOf(4f, 2f, 2f), editor.glView!!.render.imageSlides.map { it.timeDuration })
        // 4 s + 2 s + 2 s at 28 frames per second gives 112 + 56 + 56 = 224.
        assertEquals(112 + 56 + 56, editor.findViewById<SeekBar>(R.id.seek_bar).max)
        assertEquals("00:08", text(editor, R.id.tv_duration))
    }

    @Test
    fun theEditorIsBuiltAgainWhenTheScreenIsRecreated() {
        val editor = launch(1f)
        editor.recreate()
        idle(3000)
        // After recreate() the controller holds the new activity instance, so the instance is
        // fetched again from it.
        val a = editor.get()
        assertEquals(3, a.arrImages.size)
        val filters = tool(a, 2).findViewById<RecyclerView>(R.id.rc_image)
        assertEquals(3, filters.adapter!!.itemCount)
    }

    @Test
    fun touchingTheDurationBarWithoutMovingItKeepsTheSlideLength() {
        val editor = open(1f)
        val bar = tool(editor, 3).findViewById<SeekBar>(R.id.sb_duration)
        val now = SystemClock.uptimeMillis()
        // Maps the current progress to its x position on the track, so the touch lands where the
        // thumb already is.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * bar.progress / bar.max.toFloat()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idle(300)
        assertEquals(listOf(2f, 2f, 2f), editor.glView!!.render.imageSlides.map { it.timeDuration })
    }

    @Test
    fun seekPositionAndTimeFollowTheSlideLengths() {
        val editor = open(1f)
        editor.onChangeDuration(1, 3f) // slides of 2 s, 3 s, 2 s: 56, 84, 56 frames
        // A progress of 55 is still inside slide 0's 56 frames, while 56 is frame 0 of slide 1.
        assertEquals(Pair(0, 55), editor.calculatePositionFromProgress(55))
        assertEquals(Pair(1, 0), editor.calculatePositionFromProgress(56))
        // 150 − 56 − 84 = 10, so the position is frame 10 of slide 2. A progress of 500 is past
        // the end and stays at slide 2's last frame, 55.
        assertEquals(Pair(2, 10), editor.calculatePositionFromProgress(150))
        assertEquals(Pair(2, 55), editor.calculatePositionFromProgress(500))
        // 2 s + 3 s + 2 s gives 7000 ms.
        assertEquals(7000L, editor.calculateTotalDuration())
        assertEquals(2f / 3f, editor.calculateBlendValue(42, 1), 0.001f)
        editor.updateTimeDisplay(150)
        assertEquals("00:05", text(editor, R.id.tv_time_count))
        assertEquals("00:07", text(editor, R.id.tv_duration))
    }

    @Test
    fun theShaderForAFilterAndTransitionPairHoldsEachPieceInOrder() {
        val source = RawReader.readFragment(app, R.raw.fragment_filter_sun, R.raw.fragment_filter_candy, R.raw.fragment_transition_heart)
        val pieces = listOf(R.raw.fragment_base, R.raw.fragment_filter_sun, R.raw.fragment_filter_candy, R.raw.fragment_getcolor,
            R.raw.fragment_transition_heart, R.raw.fragment_main).map { RawReader.readTFfromRes(app, it) }
        // Each search starts where the previous piece ended, so the pieces must appear in this
        // order and must not overlap.
        var at = 0
        pieces.forEachIndexed { i, piece ->
            val found = source.indexOf(piece, at)
            assertTrue("piece $i", found >= at)
            at = found + piece.length
        }
        // The source-side filter has to follow the getFilterFrom declaration, and the target-side
        // filter the getFilterTo declaration.
        assertTrue(source.contains("vec4 getFilterFrom" + pieces[1]) && source.contains("vec4 getFilterTo" + pieces[2]))
    }
}
