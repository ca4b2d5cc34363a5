/*
 * Robolectric tests drive the home screen, its pages and buttons, and the settings share action
 * through real clicks. Each test starts a CatalogServer before it and closes it after, and
 * FIRST_OPEN is set to false in Hawk before any home is built. Work the screens do off the main
 * thread is waited for with idle, which advances the main looper in simulated 50 ms steps with
 * short real sleeps between them; click repeats this until some activity has been started. The
 * screens reached are checked through the intents Robolectric records as started, without running
 * them.
 */
package com.bramerel.edit.shell

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.edit.R
import com.bramerel.edit.ui.home.dialog.NoInternetDialogFragment
import com.bramerel.edit.ui.home.dialog.PhotoVideoDialogFragment
import com.bramerel.edit.ui.home.view.MyVideoFragment
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.home.view.PhotoTemplatesFragment
import com.bramerel.edit.ui.home.view.PhotoTrendingFragment
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity
import com.bramerel.edit.ui.setting.PhotoSettingActivity
import com.bramerel.edit.ui.template.view.PhotoTemplateActivity
import com.bramerel.edit.ui.video.view.ChooseImageActivity
import com.bramerel.edit.ui.video.view.VideoActivity
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import org.junit.After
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
import java.time.Duration

/** Home: its three pages, its buttons and the settings screen. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: CatalogServer

    @Before
    fun setUp() {
        server = CatalogServer().serve()
        Hawk.put("FIRST_OPEN", false)
    }

    @After
    fun tearDown() = server.close()

    private fun idle(millis: Long = 200) {
        // 200 ms gives 4 steps, and anything under 100 ms runs one step. The real 5 ms sleep gives
        // background threads time to post their results before the looper runs.
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Builds the home through its full lifecycle with a launch intent, then waits 500 ms.
     */
    private fun openHome(): PhotoHomeActivity =
        Robolectric.buildActivity(PhotoHomeActivity::class.java, Intent(app, PhotoHomeActivity::class.java))
            .setup().get().also { idle(500) }

    /** Clicks [id] and returns the screen started after the interstitial step fails. */
    private fun click(home: PhotoHomeActivity, id: Int): Intent {
        home.findViewById<View>(id).performClick()
        // Up to 80 rounds of 250 ms, 20 s of simulated time; the first started intent is taken off
        // the queue and returned.
        repeat(80) {
            idle(250)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("nothing was started")
    }

    @Test
    fun losingTheNetworkInTheBackgroundShowsTheDialogOnReturn() {
        val home = Robolectric.buildActivity(PhotoHomeActivity::class.java, Intent(app, PhotoHomeActivity::class.java)).setup()
        idle(500)
        // The home is stopped before the network goes away, so the change happens while it is in
        // the background.
        home.pause().stop()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A sticky broadcast is also delivered to receivers registered later, so the home can
        // still see it when it starts again.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        // No dialog may show while the home is stopped; after start and resume, exactly one must
        // be added.
        assertTrue(home.get().supportFragmentManager.fragments.none { it is NoInternetDialogFragment })
        home.start().resume()
        idle()
        assertTrue(home.get().supportFragmentManager.fragments.single { it is NoInternetDialogFragment }.isAdded)
    }

    @Test
    fun tabsAndButtonsShowEachPage() {
        val home = openHome()
        val pager = home.findViewById<ViewPager2>(R.id.viewPagerHome)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayoutHome)
        // The pager's fragments are found by ViewPager2's "f" plus item id tags, f0 to f2.
        assertEquals(2, tabs.tabCount)
        // Video templates is the default page.
        assertEquals(1, pager.currentItem)
        assertTrue(home.supportFragmentManager.findFragmentByTag("f1") is PhotoTemplatesFragment)

        home.findViewById<View>(R.id.btnMyVideo).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        val myVideo = home.supportFragmentManager.findFragmentByTag("f2") as MyVideoFragment
        val empty = myVideo.requireView().findViewById<View>(R.id.ll_video_empty)
        // Polls up to 100 times, 20 ms real plus 50 ms simulated each, so loading done off the
        // main thread can finish before the empty view is checked.
        repeat(100) { if (empty.visibility != View.VISIBLE) { Thread.sleep(20); idle(50) } }
        assertEquals(View.VISIBLE, empty.visibility)

        tabs.getTabAt(0)!!.select()
        // 2000 ms of simulated time lets the trending page fill its lists before they are counted.
        idle(2000)
        assertEquals(0, pager.currentItem)
        val trending = home.supportFragmentManager.findFragmentByTag("f0") as PhotoTrendingFragment
        val springMask = trending.requireView().findViewById<RecyclerView>(R.id.recyclerViewSpringMark)
        assertEquals(2, springMask.adapter!!.itemCount)
        assertEquals(8, trending.requireView().findViewById<RecyclerView>(R.id.recyclerViewCollage).adapter!!.itemCount)

        home.findViewById<View>(R.id.btnTemplateVideo).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        val categories = home.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<RecyclerView>(R.id.rcvTemplate)
        assertEquals(2, categories.adapter!!.itemCount)
    }

    @Test
    fun eachButtonReachesItsScreen() {
        val home = openHome()
        // The picker buttons differ only in their extras: the selection limit and the target.
        click(home, R.id.btn_collage).let {
            assertEquals(PhotoImagePickerActivity::class.java.name, it.component!!.className)
            assertEquals(9, it.getIntExtra("MAX_SELECTABLE", 0))
            assertEquals("COLLAGE_GRID", it.getStringExtra("PICKER_TARGETS"))
        }
        click(home, R.id.btn_remove_bg).let {
            assertEquals(PhotoImagePickerActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("MAX_SELECTABLE", 0))
            assertEquals("REMOVE_BG", it.getStringExtra("PICKER_TARGETS"))
        }
        click(home, R.id.btn_photo_edit).let {
            assertEquals("EDIT", it.getStringExtra("PICKER_TARGETS"))
        }
        assertEquals(PhotoTemplateActivity::class.java.name, click(home, R.id.btn_template).component!!.className)
        assertEquals(PhotoSettingActivity::class.java.name, click(home, R.id.imageSetting).component!!.className)

        // Storage permission is granted first, so the create-video click is expected to open
        // ChooseImageActivity with the default category.
        shadowOf(app).grantPermissions(*com.bramerel.edit.utils.Constants.storagePermission.toTypedArray())
        click(home, R.id.btnCreateVideo).let {
            assertEquals(ChooseImageActivity::class.java.name, it.component!!.className)
            assertEquals("All", it.getStringExtra("CATEGORY_NAME"))
        }

        home.findViewById<View>(R.id.btnExplore).performClick()
        idle()
        // Explore opens a dialog instead of a screen; its explore button starts VideoActivity at
        // once, with no wait.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<PhotoVideoDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.tvExplore).performClick()
        assertEquals(VideoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBannerOpensItsTarget() {
        val home = openHome()
        // Three banners and the ad slot at index 1.
        assertEquals(4, home.findViewById<RecyclerView>(R.id.banner).adapter!!.itemCount)
        // A click on the banner container is expected to open the picker for the collage grid.
        click(home, R.id.layoutBanner).let {
            assertEquals(PhotoImagePickerActivity::class.java.name, it.component!!.className)
            assertEquals("COLLAGE_GRID", it.getStringExtra("PICKER_TARGETS"))
        }
    }

    @Test
    fun myVideosListsTheSavedVideosAndPlaysOne() {
        // The file only needs to exist for the row to point at; its content is not checked.
        val video = java.io.File(app.cacheDir, "saved.mp4").apply { writeBytes(ByteArray(64)) }
        val db = com.bramerel.edit.data.RoomDatabase.getDatabase()
        // The row is written before the home opens, so My videos has it to load.
        db.savedVideoDao().insert(com.bramerel.edit.data.entity.SavedVideo(path = video.path))
        try {
            val home = openHome()
            home.findViewById<View>(R.id.btnMyVideo).performClick()
            idle()
            val list = (home.supportFragmentManager.findFragmentByTag("f2") as MyVideoFragment)
                .requireView().findViewById<RecyclerView>(R.id.rv_video)
            // Same polling as for the empty view, here until the row appears.
            repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(20); idle(50) } }
            assertEquals(1, list.adapter!!.itemCount)
            assertEquals(View.VISIBLE, list.visibility)
            // Tapping the row asks the system to view the video through the app's content provider
            // authority, not a file path.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val play = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, play.action)
            assertEquals("video/*", play.type)
            assertEquals("com.bramerel.edit.provider", play.data!!.authority)
        } finally {
            db.clearAllTables() // the database outlives one test of this class
        }
    }

    @Test
    fun settingsShareSendsTheText() {
        val settings = Robolectric.buildActivity(PhotoSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.setting_share_app).performClick()
        // Share goes through a chooser; the send intent itself is carried in its EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The text must end with the store link for this package, and a subject must be present.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
        assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
