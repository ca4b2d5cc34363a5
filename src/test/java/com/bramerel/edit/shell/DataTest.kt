/*
 * Checks the app's data layer against a CatalogServer started for each test. Retrofit services
 * built through NetworkModule fetch each catalog. The filter and background repositories download
 * files and store rows in Room, FileDownloader fetches and unpacks a template zip, TemplateIdStore
 * keeps an id, and PhotoHomeViewModel fills its spring mask value and collection adapter. Every
 * suspend call goes through io, which runs it on Dispatchers.IO while pumping the Robolectric main
 * looper, so work that switches to the main dispatcher can finish instead of waiting on a main
 * thread that never runs.
 */
package com.bramerel.edit.shell

import android.os.Looper
import com.bramerel.edit.data.TemplateIdStore
import com.bramerel.edit.data.repository.PhotoBackgroundRepository
import com.bramerel.edit.data.repository.PhotoFilterRepository
import com.bramerel.edit.di.DatabaseModule
import com.bramerel.edit.di.NetworkModule
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import com.bramerel.edit.utils.FileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The catalogs of the stand-in server through Retrofit as NetworkModule builds it, and what the app keeps of them. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val network = NetworkModule()
    /**
     * Each call builds a new client and Retrofit chain; the photo and video services come from
     * separate Retrofit builders over the same kind of client.
     */
    private fun photoApi() = network.provideApiService(network.provideRetrofit(network.provideClient()))
    private fun videoApi() = network.provideApiVideoService(network.provideVideoRetrofit(network.provideClient()))

    /** Runs [block] off the main thread while the main looper keeps running (the code hops to Main). */
    private fun <T> io(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Each round sleeps 5 ms of real time and advances the main looper 10 ms of simulated
        // time; without the idling, a block that resumes on Dispatchers.Main would wait on a main
        // thread that never runs it.
        while (!result.isCompleted) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // The deferred is already complete, so runBlocking only unwraps it: it returns the value
        // or rethrows the block's exception on the test thread.
        return runBlocking { result.await() }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up without failing after 400 rounds, about 4 s of real and simulated time; callers
        // assert afterwards, so a condition that never holds shows up as a failed assertion, and
        // waitFor { false } simply waits the whole span.
        repeat(400) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun eachCatalogLoads() = CatalogServer().serve().use {
        val photo = photoApi()
        val video = videoApi()
        val filters = io { photo.getFilter() }.data
        // Categories are compared as a set, so their order in the response does not matter.
        assertEquals(setOf("Vintage", "Light"), filters.map { it.categoryName }.toSet())
        assertEquals(4, io { photo.getCollageGridBackground() }.data.size)
        val collections = io { photo.getHomeTemplate() }.data
        assertEquals(listOf("Love", "Travel"), collections.map { it.name })
        val trending = io { photo.getHomeTrending() }.data!!
        // Trending must list the same template collections as the home template call, in the same
        // order.
        assertEquals(collections.map { it.name }, trending.photoTemplates.map { it.name })
        // it is the running server, so the remove-background preview URL must point back at its
        // base address.
        assertTrue(trending.photoRemoveBg.imgBeforeUrl.startsWith(it.base))
        assertEquals(2, io { video.getVideoTemplate() }!!.data.size)
        assertEquals(2, io { video.getHomeTemplate() }!!.data.size)
    }

    @Test
    fun filterRepositoryCachesFiltersInRoom() = CatalogServer().serve().use {
        val database = DatabaseModule().provideDatabase(app)
        val repository = PhotoFilterRepository(DatabaseModule().provideCachedFilterDao(database), app)
        // The server's filter list is handed straight to the repository, which returns the rows it
        // cached.
        val cached = io { repository.syncFilterData(photoApi().getFilter().data) }
        assertEquals(4, cached.size)
        // Both the thumbnail and the source file of every filter must exist on disk and hold at
        // least one byte.
        assertTrue(cached.all { File(it.thumbPath).length() > 0 && File(it.sourcePath).length() > 0 })
        // Closing first means the ids read below come from the stored database file, not from the
        // connection that wrote them.
        database.close()
        // The next start opens the same database and finds the rows.
        val reopened = DatabaseModule().provideDatabase(app)
        assertEquals(cached.map { it.id }.toSet(), io { reopened.cachedFilterDao().getAll() }.map { it.id }.toSet())
    }

    @Test
    fun backgroundsDownloadIntoRoom() = CatalogServer().serve().use {
        val database = DatabaseModule().provideDatabase(app)
        val repository = PhotoBackgroundRepository(DatabaseModule().provideBackgroundDao(database), app)
        val progress = mutableListOf<Int>()
        // Each progress value reported during the sync is recorded; a maximum of 100 shows the
        // sync reached its end.
        val stored = io { repository.syncCollectionData(photoApi().getCollageGridBackground().data) { p -> progress += p } }
        assertEquals(4, stored.size)
        assertEquals(100, progress.max())
        assertTrue(stored.all { File(it.sourcePath).length() > 0 })
    }

    @Test
    fun templateZipDownloadsAndUnpacksToMasksAndAFrame() = CatalogServer().serve().use {
        // The last template of the first collection from the home template call.
        val template = io { photoApi().getHomeTemplate() }.data.first().photoTemplates.last()
        val dir = File(app.filesDir, "templates/${template.id}").apply { mkdirs() }
        val zip = File(app.filesDir, "templates/${template.id}.zip")
        val downloader = FileDownloader()
        io { downloader.downloadZipFile(template.source, zip) {} }
        io { downloader.extractZip(zip, dir) }
        // One top folder holds the template's files.
        val top = dir.listFiles()!!.single()
        val names = top.list()!!.sorted()
        // Mask names run from 1 to numberImage: for a numberImage of 3 the sorted names must hold
        // exactly 1_photo_mask.png, 2_photo_mask.png and 3_photo_mask.png, in that order.
        assertEquals((1..template.numberImage).map { "${it}_photo_mask.png" }, names.filter { it.endsWith("_photo_mask.png") })
        assertEquals(1, names.count { it.endsWith("_frame.png") })
    }

    @Test
    fun unlockedTemplateIdSurvivesANewStore() {
        // Each call makes a new TemplateIdStore, so the id read back must come from what the first
        // store persisted rather than from instance state.
        io { TemplateIdStore(app).addTemplateId(12L) }
        assertTrue(io { TemplateIdStore(app).contains(12L) })
        assertEquals(listOf(12L), io { TemplateIdStore(app).getTemplateIds() })
    }

    @Test
    fun homeViewModelShowsTheCatalogs() = CatalogServer().serve().use {
        // No load call is made here: the view model starts fetching once constructed, and waitFor
        // lets the main looper deliver its results.
        val viewModel = PhotoHomeViewModel(app, photoApi(), videoApi())
        waitFor { viewModel.springMask.value != null && viewModel.collectionAdapter.currentList.isNotEmpty() }
        assertEquals(2, viewModel.springMask.value!!.size)
        assertEquals(listOf("Birthday", "Travel"), viewModel.collectionAdapter.currentList.map { it.categoryName })
    }

    @Test
    fun homeViewModelWithTheServerDownShowsNothingAndDoesNotCrash() {
        // This test starts no CatalogServer of its own; useDownServer is called before any service
        // is built.
        CatalogServer.useDownServer()
        val viewModel = PhotoHomeViewModel(app, photoApi(), videoApi())
        // Waits the full 400 rounds, so any late result would have arrived before the asserts.
        waitFor { false }
        assertNull(viewModel.springMask.value)
        assertTrue(viewModel.collectionAdapter.currentList.isEmpty())
    }
}
