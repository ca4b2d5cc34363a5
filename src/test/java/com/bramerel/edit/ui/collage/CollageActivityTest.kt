/*
 * Drives CollageActivity under Robolectric and checks what the user would see and save. Each test
 * writes solid-colour PNGs into the cache, launches the activity with their URIs and a layout
 * index, and waits until the grid holds three cells. It then clicks controls and compares cell
 * areas, the centre pixel of each cell bitmap, and pixels of the bitmap file handed to
 * PhotoSaveImageActivity. Photo i is always painted colors[i], so every colour check reduces to an
 * index into that list.
 */
package com.bramerel.edit.ui.collage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import com.bramerel.edit.R
import com.bramerel.edit.adapter.ImageBlurAdapter
import com.bramerel.edit.adapter.SolidAdapter
import com.bramerel.edit.model.PhotoBackgroundCollection
import com.bramerel.edit.shell.CatalogServer
import androidx.fragment.app.DialogFragment
import com.bramerel.edit.ui.collage.view.BackgroundControlFragment
import com.bramerel.edit.ui.collage.view.BackgroundDetailFragment
import com.bramerel.edit.ui.collage.view.BackgroundPickerFragment
import com.bramerel.edit.ui.collage.view.BorderControlFragment
import com.bramerel.edit.ui.collage.photo.PhotoGridView
import com.bramerel.edit.ui.collage.view.CollageActivity
import com.bramerel.edit.ui.collage.view.LayoutControlFragment
import com.bramerel.edit.ui.collage.view.RatioControlFragment
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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

/**
 * Native graphics makes Bitmap pixels, compression and decoding real, so getPixel checks see
 * actual colours; the fixed qualifiers keep the screen size, and so every pixel position, the same
 * on each run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CollageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only three entries, so photo() accepts indices 0 to 2, and a cell showing colors[i] proves
     * it holds photo i.
     */
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    /**
     * Each photo is width by two thirds of width, e.g. 90 gives 90x60 and 1800 gives 1800x1200;
     * the file name depends only on i, so a later call overwrites the earlier file.
     */
    private fun photo(i: Int, width: Int): String {
        val file = File(app.cacheDir, "photo_$i.png")
        val bitmap = Bitmap.createBitmap(width, width * 2 / 3, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[i]) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    /**
     * Runs at most steps rounds and stops early once until() holds; the 20 ms real sleep lets
     * background threads progress, and each round advances the main looper 50 ms. With the default
     * until() the full 100 rounds always run. It never fails on its own, so callers assert
     * afterwards.
     */
    private fun idle(steps: Int = 100, until: () -> Boolean = { false }) {
        repeat(steps) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Widths only shape the default uris; when uris is passed, widths has no effect.
     */
    private fun open(index: Int = -1, widths: List<Int> = listOf(90, 90, 90),
                     uris: Array<String> = Array(3) { photo(it, widths[it]) }): Pair<CollageActivity, PhotoGridView> =
        launch(index, uris).get().let { it to it.findViewById(R.id.queShotGridView) }

    private fun launch(index: Int = -1, uris: Array<String> = Array(3) { photo(it, 90) }): ActivityController<CollageActivity> {
        val intent = Intent(app, CollageActivity::class.java)
            .putExtra("IMAGE_URIS", uris)
            .putExtra("COLLAGE_GRID_INDEX", index)
        // setup() takes the activity through create, start and resume before the grid is
        // inspected.
        val controller = Robolectric.buildActivity(CollageActivity::class.java, intent).setup()
        val grid = controller.get().findViewById<PhotoGridView>(R.id.queShotGridView)
        // Every test expects three cells, even the one whose second photo cannot be read.
        idle { grid.queShotGrids.size == 3 }
        assertEquals(3, grid.queShotGrids.size)
        return controller
    }

    /**
     * Each area is copied into a new RectF, so a snapshot stays as it was when the layout later
     * changes.
     */
    private fun areas(grid: PhotoGridView) = grid.queShotGrids.map { RectF(it.area) }

    private fun tap(list: RecyclerView, position: Int) {
        // A view holder exists only for a laid-out position; without the scroll and idle,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun save(activity: CollageActivity): Bitmap {
        activity.findViewById<View>(R.id.btnSave).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next the moment
        // it appears; up to 600 rounds are allowed because saving renders the whole collage.
        idle(600) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhotoSaveImageActivity::class.java.name, next!!.component!!.className)
        val bytes = File(next!!.getStringExtra("BITMAP_PATH")!!).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * One sample per cell, in grid order, from the middle of the cell's own bitmap rather than the
     * screen.
     */
    private fun cells(grid: PhotoGridView) = grid.queShotGrids.map { it.bitmap.getPixel(it.bitmap.width / 2, it.bitmap.height / 2) }

    @Test
    fun eachCellHoldsItsOwnPhotoInThePngAndAfterAFilterAndAnUndo() = CatalogServer().serve().use {
        // The large first photo loads last.
        val (activity, grid) = open(widths = listOf(1800, 90, 90))
        // All three cells must hold their own colour even though the large photo 0 finishes
        // loading after the others.
        assertEquals(colors, cells(grid))
        val png = save(activity)
        // Sampling the PNG at the grid's cell centres assumes the saved image uses the grid's
        // pixel coordinates.
        assertEquals(colors, areas(grid).map { png.getPixel(it.centerX().toInt(), it.centerY().toInt()) })

        val cell = grid.queShotGrids[1]
        // Tapping the centre of cell 1 selects it, so the filter applies to that cell only.
        tapGrid(grid, cell.area.centerX(), cell.area.centerY())
        activity.findViewById<View>(R.id.btnFilter).performClick()
        val filters = activity.findViewById<RecyclerView>(R.id.filterListRecycler)
        // The filter list binds its items asynchronously; clicking before position 2 has a view
        // holder would throw.
        idle { filters.findViewHolderForAdapterPosition(2) != null }
        filters.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // a Screen blend
        idle { cells(grid)[1] != colors[1] }
        activity.findViewById<View>(R.id.btnDoneFilter).performClick()
        idle()
        assertNotEquals(colors[1], cells(grid)[1])
        // Cells 0 and 2 must keep their original colours, proving the filter touched only the
        // selected cell.
        assertEquals(listOf(colors[0], colors[2]), cells(grid).slice(listOf(0, 2)))

        activity.findViewById<View>(R.id.btnUndo).performClick()
        idle { cells(grid)[1] == colors[1] }
        assertEquals(colors, cells(grid))
    }

    @Test
    fun aPhotoThatCannotBeReadLeavesTheOthersInTheCells() {
        // Nothing is ever written to gone.png, so loading that URI fails.
        val gone = Uri.fromFile(File(app.cacheDir, "gone.png")).toString()
        val (_, grid) = open(uris = arrayOf(photo(0, 90), gone, photo(2, 90)))
        // The two readable photos fill the three cells in turn: red, blue, then red again.
        assertEquals(listOf(colors[0], colors[2], colors[0]), cells(grid))
    }

    @Test
    fun changingTheLayoutChangesTheCellsAndUndoRestoresIt() {
        val (activity, grid) = open()
        val before = areas(grid)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LayoutControlFragment>().first()
        // Picks the layout at position 2 in the layout list shown at start.
        tap(fragment.requireView().findViewById(R.id.recyclerView), 2)
        val after = areas(grid)
        assertNotEquals(before, after)
        activity.findViewById<View>(R.id.btnUndo).performClick()
        idle()
        assertEquals(before, areas(grid))
    }

    @Test
    fun aRatioChangesTheOutputsAspect() {
        val (activity, grid) = open()
        activity.findViewById<View>(R.id.ratio).performClick()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RatioControlFragment>().first()
        // Position 1 of the ratio list; the PNG must then have a width to height ratio within 0.02
        // of 0.8, e.g. 720 px wide and about 900 px high.
        tap(fragment.requireView().findViewById(R.id.recyclerView), 1) // 4:5
        val png = save(activity)
        assertTrue("${png.width}x${png.height}", Math.abs(png.width / png.height.toFloat() - 0.8f) < 0.02f)
        // The saved width matches the grid's width, so the ratio changes only the height.
        assertEquals(grid.width, png.width)
    }

    private fun tapGrid(grid: PhotoGridView, x: Float, y: Float) {
        // A down and an up at the same point 50 ms apart make one tap, which toggles the selection
        // of the cell under it.
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun bordersChangeSpacingAndCorners() {
        val (activity, grid) = open()
        activity.findViewById<View>(R.id.border).performClick()
        idle()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<BorderControlFragment>().first().requireView()
        val before = areas(grid)
        // Setting progress from code still calls the listeners, and the test expects the values
        // copied unchanged into the grid: 40 for inner spacing, 30 for outer, 20 for corners.
        view.findViewById<SeekBar>(R.id.seekBarStroke).progress = 40
        view.findViewById<SeekBar>(R.id.seekBarBorder).progress = 30
        view.findViewById<SeekBar>(R.id.seekBarCorner).progress = 20
        idle()
        assertEquals(40f, grid.collagePaddingInner)
        assertEquals(30f, grid.collagePaddingOuter)
        assertEquals(20f, grid.collageRadian)
        val after = areas(grid)
        // The cells sit 30 px in from the edge and 40 px apart.
        assertEquals(30f, after.minOf { it.left })
        // Adding spacing must narrow every cell.
        assertTrue(after.zip(before).all { (a, b) -> a.width() < b.width() })
        val png = save(activity)
        // x = 10 lies inside the 30 px outer margin, so the saved PNG shows the white behind the
        // cells there.
        assertEquals(Color.WHITE, png.getPixel(10, png.height / 2))
    }

    @Test
    fun replacingACellSwapsItsPhoto() {
        val (activity, grid) = open()
        val cell = grid.queShotGrids[0]
        tapGrid(grid, cell.area.centerX(), cell.area.centerY())
        // Selecting a cell reveals the filter and replace bar.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.filterReplaceBar).visibility)
        activity.findViewById<View>(R.id.btnReplace).performClick()
        // btnReplace starts the picker for a result; this request is later answered through
        // receiveResult.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Removes the picker intent from the application's queue, so save() later finds only the
        // save screen.
        shadowOf(app).nextStartedActivity // the picker
        assertEquals("ADD_1_IMAGE_COLLAGE", request.intent.getStringExtra("PICKER_TARGETS"))
        val file = File(app.cacheDir, "photo_yellow.png")
        Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // Answers the picker with one image under IMAGE_URI_1, the key this result handler reads.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("IMAGE_URI_1", Uri.fromFile(file).toString()))
        // Loading the new photo is asynchronous, so the test waits until cell 0's bitmap turns
        // yellow.
        idle(200) { grid.queShotGrids[0].bitmap.getPixel(1, 1) == Color.YELLOW }
        tapGrid(grid, cell.area.centerX(), cell.area.centerY()) // unselect before saving
        val png = save(activity)
        assertEquals(Color.YELLOW, png.getPixel(cell.area.centerX().toInt(), cell.area.centerY().toInt()))
    }

    private fun openPicker(activity: CollageActivity): View {
        // Builds the background picker directly with a PhotoBackgroundCollection of -1 and "color"
        // and shows it, then returns its view once it has been created.
        BackgroundPickerFragment(activity, activity.supportFragmentManager, PhotoBackgroundCollection(-1, "color"))
            .show(activity.supportFragmentManager, "picker")
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<BackgroundPickerFragment>().first().requireView()
    }

    @Test
    fun theBackgroundAndDiscardSheetsCloseWhenTheScreenIsRecreated() {
        val controller = launch()
        val activity = controller.get()
        // Reads controller.get() on every call because recreate() replaces the activity instance.
        fun sheets() = controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        activity.findViewById<View>(R.id.background).performClick()
        BackgroundDetailFragment(activity, activity.supportFragmentManager, PhotoBackgroundCollection(-1, "color"))
            .show(activity.supportFragmentManager, "detail")
        openPicker(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(20)
        // Four DialogFragments must be attached before recreation.
        assertEquals(4, sheets().size)
        controller.recreate()
        idle(20)
        // After recreation no sheet may come back, and one new click on background must show only
        // a BackgroundControlFragment.
        assertEquals(emptyList<DialogFragment>(), sheets())
        controller.get().findViewById<View>(R.id.background).performClick()
        idle(20)
        assertTrue(sheets().single() is BackgroundControlFragment)
    }

    @Test
    fun aSolidColourIsDrawnBehindTheCells() {
        val (activity, grid) = open()
        val picker = openPicker(activity)
        val solids = picker.findViewById<RecyclerView>(R.id.rcvSolidColor)
        solids.scrollToPosition(5)
        idle()
        (solids.findViewHolderForAdapterPosition(5) as SolidAdapter.ViewHolder).binding.layout_2.performClick()
        idle()
        // The expected colour is read from the same list the solid adapter uses, at the same
        // position 5.
        val red = Color.parseColor(com.bramerel.edit.ui.collage.assets.BrushColorAsset.listColorBrush()[5])
        assertEquals(red, (grid.background as ColorDrawable).color)
        val png = save(activity)
        // The pixel 3 px from the left edge lies outside the cells, so it shows the background.
        assertEquals(red, png.getPixel(3, png.height / 2))
    }

    @Test
    fun aBlurredPhotoIsDrawnBehindTheCells() {
        val (activity, grid) = open()
        val picker = openPicker(activity)
        val blends = picker.findViewById<RecyclerView>(R.id.rcvBlend)
        blends.scrollToPosition(1)
        idle()
        (blends.findViewHolderForAdapterPosition(1) as ImageBlurAdapter.ViewHolder).binding.layout.performClick()
        // The blurred background is built asynchronously, so the test waits for the drawable to
        // change type.
        idle { grid.background is BitmapDrawable }
        assertTrue(grid.background is BitmapDrawable)
        // Mode 2 is the value the grid holds after a blend item is chosen.
        assertEquals(2, grid.backgroundResourceMode)
        val png = save(activity)
        // Photo 0 is red: the edge shows its (blurred) red, not the white of the view.
        val edge = png.getPixel(3, png.height / 2)
        // The hex string is the failure message, showing the pixel actually read.
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 200 && Color.green(edge) < 60)
    }

    @Test
    fun theLayoutIndexFromHomeIsShownAndUndoComesBackToIt() {
        val (activity, grid) = open(index = 2)
        // Layout 2 for three photos: one full-height column on the left, two cells on the right.
        val start = areas(grid)
        // The first cell spans the full height less the outer padding top and bottom, within 1 px.
        assertEquals(grid.height - 2 * grid.collagePaddingOuter, start[0].height(), 1f)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LayoutControlFragment>().first()
        // The layout list must open with the index passed from the intent already selected.
        assertEquals(2, fragment.adapter.selectedIndex)
        tap(fragment.requireView().findViewById(R.id.recyclerView), 0)
        assertNotEquals(start, areas(grid))
        activity.findViewById<View>(R.id.btnUndo).performClick()
        idle()
        assertEquals(start, areas(grid))
    }
}
