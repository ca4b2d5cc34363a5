/*
 * Drives the template screens under Robolectric against a CatalogServer and a FakeMediaStore
 * content provider. setUp starts the server, empties the fake images, registers the provider and
 * grants read permissions; tearDown closes the server and empties the images again. Tests wait for
 * the template grid to show four entries, read each row's status badge, and follow downloads into
 * the files directory and TemplateIdStore. The remaining tests cover the premium unlock dialog and
 * filling a template's masks with two photos and saving the result.
 */
package com.bramerel.edit.ui.template

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.data.TemplateIdStore
import com.bramerel.edit.shell.CatalogServer
import com.bramerel.edit.ui.picker.FakeMediaStore
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import com.bramerel.edit.ui.template.dialog.UnlockItemDialogFragment
import com.bramerel.edit.ui.template.view.PhotoMakeTemplateActivity
import com.bramerel.edit.ui.template.view.PhotoTemplateActivity
import com.bramerel.edit.ui.template.viewmodel.DownloadState
import com.bramerel.edit.ui.template.viewmodel.TemplateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhotoTemplateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp before each test; one test closes it early to make a download fail.
     */
    private lateinit var server: CatalogServer

    @Before
    fun setUp() {
        server = CatalogServer().serve()
        FakeMediaStore.images.clear()
        // Registers the fake under MediaStore's "media" authority, so image queries made there
        // reach FakeMediaStore.images.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    @After
    fun tearDown() {
        server.close()
        FakeMediaStore.images.clear()
    }

    /**
     * Up to 200 rounds of 20 ms real sleep plus 50 ms of main looper time, stopping early once
     * until() holds; it never fails itself.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(200) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun grid(activity: PhotoTemplateActivity) = activity.findViewById<RecyclerView>(R.id.templateRecyclerView)

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        // A row exists only after the scroll and idle lay it out; otherwise the !! throws.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun status(list: RecyclerView, position: Int) =
        row(list, position).findViewById<TextView>(R.id.template_status).text.toString()

    private fun openTemplates(): PhotoTemplateActivity = launchTemplates().get()

    private fun launchTemplates(): ActivityController<PhotoTemplateActivity> {
        val controller = Robolectric.buildActivity(PhotoTemplateActivity::class.java, Intent(app, PhotoTemplateActivity::class.java)).setup()
        // Waits for all four templates but does not assert the count.
        idle { (grid(controller.get()).adapter?.itemCount ?: 0) == 4 }
        return controller
    }

    /** Downloads the template at [position] and waits for its badge to turn to "Use". */
    private fun download(activity: PhotoTemplateActivity, position: Int) {
        // Clicking a row whose badge reads "Try" starts its download.
        row(grid(activity), position).performClick()
        idle { status(grid(activity), position) == "Use" }
        assertEquals("Use", status(grid(activity), position))
    }

    @Test
    fun browseTabsAndDownloadATemplate() {
        val activity = openTemplates()
        val tabs = activity.findViewById<RecyclerView>(R.id.tabRecyclerView)
        // Three tabs, named in the trailing comment.
        assertEquals(3, tabs.adapter!!.itemCount) // All, Love, Travel
        // Each test downloads its own template: the DataStore behind TemplateIdStore lives on
        // across the tests of one run.
        assertEquals("Try", status(grid(activity), 2))
        download(activity, 2) // template 21
        // A finished download leaves a directory named after the template id under
        // filesDir/templates.
        assertTrue(File(app.filesDir, "templates/21").isDirectory)
        assertTrue(21L in runBlocking { TemplateIdStore(app).getTemplateIds() })

        row(tabs, 2).performClick() // Travel
        // ListAdapter updates currentList only after its diff completes, so the test waits on that
        // list before checking itemCount.
        idle { (grid(activity).adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.size == 2 }
        assertEquals(2, grid(activity).adapter!!.itemCount)
    }

    @Test
    fun aDownloadThatFailsLeavesTheTemplateToTry() {
        val activity = openTemplates()
        // The server is closed before the click, so the download cannot reach it.
        server.close() // the network drops before the download
        row(grid(activity), 3).performClick() // template 22
        // Gets the TemplateViewModel held in the activity's ViewModelStore and watches its
        // downloadState.
        val state = ViewModelProvider(activity)[TemplateViewModel::class.java].downloadState
        // Waits for either end state, so a wrong success fails the assertion below instead of
        // timing out.
        idle { state.value is DownloadState.Failed || state.value is DownloadState.Completed }
        assertTrue(state.value is DownloadState.Failed)
        assertEquals("Try", status(grid(activity), 3))
        // A failed download must not record template 22's id.
        assertTrue(22L !in runBlocking { TemplateIdStore(app).getTemplateIds() })
    }

    @Test
    fun aPremiumTemplateAsksForTheAdFirst() {
        val controller = launchTemplates()
        // The download comes first so that the next click goes to the premium check instead of a
        // download.
        download(controller.get(), 1) // template 12, premium
        row(grid(controller.get()), 1).performClick()
        // Reads controller.get() each time because recreate() replaces the activity.
        fun dialog() = controller.get().supportFragmentManager.fragments.filterIsInstance<UnlockItemDialogFragment>().firstOrNull()
        idle { dialog() != null }
        // Recreated (a rotation), the dialog closes, and the template's click shows a new one.
        controller.recreate()
        idle { (grid(controller.get()).adapter?.itemCount ?: 0) == 4 }
        assertNull(dialog())
        row(grid(controller.get()), 1).performClick()
        idle { dialog() != null }
        val dialog = dialog()!!
        dialog.requireView().findViewById<View>(R.id.btnWatchAds).performClick()
        idle()
        // The stand-in rewarded ad never fills, so no reward and no template screen.
        assertNull(shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PhotoMakeTemplateActivity::class.java.name })
        assertNull(dialog())
    }

    @Test
    fun fillTheMasksWithTwoPhotosAndSave() {
        val templates = openTemplates()
        download(templates, 0)
        // With the badge at "Use", this click opens the template editor.
        row(grid(templates), 0).performClick() // Use
        var next: Intent? = null
        idle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhotoMakeTemplateActivity::class.java.name, next!!.component!!.className)
        // The first template in the list carries id 11.
        assertEquals(11L, next!!.getLongExtra("TEMPLATE_ID", -1))

        // Adds two images to the fake store, green with id 1 and blue with id 2.
        FakeMediaStore.add(app.cacheDir, 1, "Camera", Color.GREEN)
        FakeMediaStore.add(app.cacheDir, 2, "Camera", Color.BLUE)
        // Starts the editor with the exact intent the template screen produced.
        val activity = Robolectric.buildActivity(PhotoMakeTemplateActivity::class.java, next).setup().get()
        val frame = activity.findViewById<android.widget.FrameLayout>(R.id.frameRoot)
        idle { frame.childCount == 4 } // two photo layers, the frame and the highlight
        val photos = activity.findViewById<RecyclerView>(R.id.recyclerViewImages)
        idle { photos.adapter?.itemCount == 3 }
        // Position 0 is the camera tile; newest first, so 1 is blue and 2 is green.
        row(photos, 2).performClick()
        row(photos, 1).performClick()
        // The close button must be enabled once two photos have been picked.
        assertTrue(activity.findViewById<View>(R.id.btnClosePicker).isEnabled)
        activity.findViewById<View>(R.id.btnClosePicker).performClick()
        idle()
        activity.findViewById<View>(R.id.btnSaveImage).performClick()
        var save: Intent? = null
        idle { shadowOf(app).nextStartedActivity?.also { save = it } != null }
        assertEquals(PhotoSaveImageActivity::class.java.name, save!!.component!!.className)
        val png: Bitmap = BitmapFactory.decodeFile(save!!.getStringExtra("BITMAP_PATH"))
        // Template 11: mask 1 is the left half, mask 2 the right half, a frame around both.
        assertEquals(Color.GREEN, png.getPixel(png.width * 16 / 64, png.height / 2))
        assertEquals(Color.BLUE, png.getPixel(png.width * 48 / 64, png.height / 2))
        // The centre pixel must be fully transparent, between the two masks.
        assertEquals(0, Color.alpha(png.getPixel(png.width / 2, png.height / 2)))
    }
}
