/*
 * Drives the template screen under Robolectric against a local catalog server that is started
 * before each test and closed after it. It checks the category tabs and the grid, and that tapping
 * a template's badge downloads it and turns the badge to Use. It checks that a second open of the
 * screen sees that download, so Use starts the photo chooser with the template's category, id and
 * local path. It also checks that a download with the server closed leaves the badge at Try and
 * shows a try-later toast. The grid is the RecyclerView in the first ViewPager2 page's fragment,
 * and a badge is the status view of one of its rows.
 */
package com.bramerel.edit.ui.video

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.edit.R
import com.bramerel.edit.data.TemplateVideoIdStore
import com.bramerel.edit.shell.CatalogServer
import com.bramerel.edit.shell.idleUntil
import com.bramerel.edit.ui.video.view.ChooseImageActivity
import com.bramerel.edit.ui.video.view.VideoActivity
import com.bramerel.edit.utils.VideoDownloadManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class VideoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: CatalogServer

    @Before
    fun serve() {
        server = CatalogServer().serve()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() = server.close()

    /**
     * Each step sleeps 10 ms of real time so background work can move, then advances the main
     * looper's clock 50 ms and runs what fell due; the default 1500 ms is 30 steps and about 300
     * ms of real waiting.
     */
    private fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Opened as home's Explore opens it: no extras. */
    private fun open(): VideoActivity =
        Robolectric.buildActivity(VideoActivity::class.java, Intent(app, VideoActivity::class.java)).setup().get().also { idle(3000) }

    private fun grid(activity: VideoActivity): RecyclerView {
        val pager = activity.findViewById<ViewPager2>(R.id.vp_template)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so this finds the
        // first page's fragment; requireView throws if that page has no view yet.
        return activity.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(0))!!.requireView().findViewById(R.id.rv_category)
    }

    private fun badge(activity: VideoActivity, position: Int): TextView =
        grid(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.template_status)

    @Test
    fun showsAllAndEachCategoryOfTheCatalog() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.tl_category)
        assertEquals(listOf("All", "Birthday", "Travel"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(4, grid(activity).adapter!!.itemCount)
    }

    @Test
    fun tryDownloadsTheTemplateAndUseOpensThePhotoChooserWithIt() {
        val activity = open()
        badge(activity, 0).performClick()
        // The wait's result is not checked, so the assertion below is what fails if the badge
        // never turns to Use.
        idleUntil(20) { badge(activity, 0).text.toString() == app.getString(R.string.use) }
        assertEquals(app.getString(R.string.use), badge(activity, 0).text.toString())
        // single fails unless exactly one download is recorded.
        val local = VideoDownloadManager.getAllDownloadedVideos(app).values.single()
        assertTrue(File(local).length() > 0)
        // The template's id is written to the DataStore in the background; the next screen reads it.
        val ids = TemplateVideoIdStore(app)
        idleUntil(20) { runBlocking { ids.getTemplateIds() }.isNotEmpty() }

        val again = open()
        assertEquals(app.getString(R.string.use), badge(again, 0).text.toString())
        badge(again, 0).performClick()
        idle()
        val next = shadowOf(again).nextStartedActivity
        assertEquals(ChooseImageActivity::class.java.name, next.component!!.className)
        assertEquals("All", next.getStringExtra("CATEGORY_NAME"))
        // The -1 default makes a missing extra fail rather than match.
        assertEquals(101, next.getIntExtra("VIDEO_TEMPLATE_ID", -1))
        assertEquals(local, next.getStringExtra("VIDEO_TEMPLATE_URL"))
    }

    @Test
    fun aFailedDownloadSaysTryLaterAndStaysTry() {
        val activity = open()
        server.close()
        badge(activity, 1).performClick()
        idleUntil(20) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.try_later), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string._try), badge(activity, 1).text.toString())
        assertTrue(VideoDownloadManager.getAllDownloadedVideos(app).isEmpty())
    }
}
