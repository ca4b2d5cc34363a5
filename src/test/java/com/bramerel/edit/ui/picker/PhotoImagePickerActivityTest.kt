/*
 * Robolectric tests for PhotoImagePickerActivity over FakeMediaStore, which holds three photos:
 * ids 1 and 2 in Beach and id 3 in City. open passes the selection limit and target screen.
 * Helpers find the all-photos list, tap positions after scrolling them into view, and count
 * selections through the preview list's adapter. The tests cover picking two photos and going on
 * to the collage, refusing a pick past the limit, filtering by album, and asking for permission
 * before loading.
 */
package com.bramerel.edit.ui.picker

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.ui.collage.view.CollageActivity
import com.bramerel.edit.ui.picker.view.PhotoAlbumsFragment
import com.bramerel.edit.ui.picker.view.PhotoAllPhotosFragment
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhotoImagePickerActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun library() {
        // The list is static and survives earlier tests, so it is emptied before new images are
        // added.
        FakeMediaStore.images.clear()
        // "media" is MediaStore's authority, so the picker's queries reach FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Ids double as modified times, so City's photo (id 3) is the newest.
        FakeMediaStore.add(app.cacheDir, 1, "Beach", Color.RED)
        FakeMediaStore.add(app.cacheDir, 2, "Beach", Color.GREEN)
        FakeMediaStore.add(app.cacheDir, 3, "City", Color.BLUE)
        // Both permission names are granted so the library loads without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun clear() = FakeMediaStore.images.clear()

    /**
     * A fixed 20 rounds with no exit condition: each sleeps 10 ms and runs the main looper 50 ms
     * ahead.
     */
    private fun idle() {
        repeat(20) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun open(max: Int, target: String): PhotoImagePickerActivity {
        val intent = Intent(app, PhotoImagePickerActivity::class.java)
            .putExtra("MAX_SELECTABLE", max).putExtra("PICKER_TARGETS", target)
        val activity = Robolectric.buildActivity(PhotoImagePickerActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun allPhotos(activity: PhotoImagePickerActivity): RecyclerView {
        // The first fragment of that type in the activity holds the all-photos list.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhotoAllPhotosFragment>().first()
        return fragment.requireView().findViewById(R.id.recyclerView)
    }

    /**
     * findViewHolderForAdapterPosition is null for positions not laid out, so the list is scrolled
     * and idled first.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Each selected photo adds one item to the preview list.
     */
    private fun selected(activity: PhotoImagePickerActivity) =
        activity.findViewById<RecyclerView>(R.id.preview_recycler_view).adapter!!.itemCount

    @Test
    fun twoPhotosAndNextOpenTheCollageWithBoth() {
        val activity = open(9, "COLLAGE_GRID")
        val list = allPhotos(activity)
        assertEquals(4, list.adapter!!.itemCount) // camera tile + 3 photos
        // Position 0 is the camera tile, so positions 1 and 2 are ids 3 and 2.
        tap(list, 1)
        tap(list, 2)
        assertEquals(2, selected(activity))
        // The collage screen is opened with startActivity on the app, so the test reads it from
        // the application's queue.
        activity.findViewById<android.view.View>(R.id.btn_next).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, next.component!!.className)
        val uris = next.getStringArrayExtra("IMAGE_URIS")!!.toList()
        // Newest first: ids 3 and 2.
        assertEquals(listOf("content://media/external/images/media/3", "content://media/external/images/media/2"), uris)
    }

    @Test
    fun pickingPastTheMaximumIsRefused() {
        val activity = open(2, "COLLAGE_GRID")
        val list = allPhotos(activity)
        tap(list, 1)
        tap(list, 2)
        // Position 3 (id 1) would be a third pick when the limit is 2.
        tap(list, 3)
        assertEquals(2, selected(activity))
        // Clear empties the preview list.
        activity.findViewById<android.view.View>(R.id.btn_clear).performClick()
        idle()
        assertEquals(0, selected(activity))
    }

    @Test
    fun anAlbumListsOnlyItsImages() {
        val activity = open(9, "COLLAGE_GRID")
        // Page 1 of the view pager is the albums tab.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        val albums = activity.supportFragmentManager.fragments.filterIsInstance<PhotoAlbumsFragment>().first().requireView()
        val albumList = albums.findViewById<RecyclerView>(R.id.album_view)
        assertEquals(3, albumList.adapter!!.itemCount) // Recent, City, Beach
        tap(albumList, 1) // City (newest album first)
        val photos = albums.findViewById<RecyclerView>(R.id.photo_view)
        // City holds only image 3.
        assertEquals(1, photos.adapter!!.itemCount)
    }

    @Test
    fun withoutPermissionTheScreenAsksAndShowsThePhotosOnceGranted() {
        // Denying both overrides the grants made in library().
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open(9, "COLLAGE_GRID")
        val list = allPhotos(activity)
        // Without permission the list stays empty, not even showing the camera tile.
        assertEquals(0, list.adapter!!.itemCount)
        val request = shadowOf(activity).lastRequestedPermission
        // The screen asks for READ_MEDIA_IMAGES alone.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Calling the callback directly stands in for the user accepting the system prompt.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        idle()
        // Camera tile plus all three photos once access is granted.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
