/*
 * Builds a photo collage from the image URIs passed in the launching intent and lets the user edit
 * it. The user can change the layout, outer and inner padding, corner radius, aspect ratio,
 * background and a filter for each photo, then save the result as a PNG. onCreate seeds the shared
 * ViewModel with the URIs, one blur source per image and one filter id per image, then configures
 * the grid view and loads the bitmaps with Glide. Control fragments and LiveData observers both
 * reach the grid through the same callback methods, so a ViewModel change from undo or redo is
 * redrawn the same way as a direct edit. idImageSelected is set by the grid's selection listener,
 * and the filter, replace, undo and redo paths use it to index imageUris and imageFilter.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bramerel.edit.R
import com.bramerel.edit.adapter.LayoutControlAdapter
import com.bramerel.edit.adapter.PhotoFilterCategoryAdapter
import com.bramerel.edit.adapter.PhotoFilterItemAdapter
import com.bramerel.edit.adapter.RatioControlAdapter
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.data.model.PhotoCollageGridBackground
import com.bramerel.edit.databinding.LayoutActivityCollageBinding
import com.bramerel.edit.ui.collage.assets.BrushColorAsset
import com.bramerel.edit.ui.collage.assets.GradientColorAsset
import com.bramerel.edit.ui.collage.listener.BackgroundImageListener
import com.bramerel.edit.ui.collage.listener.BrushColorListener
import com.bramerel.edit.ui.collage.listener.GradientColorListener
import com.bramerel.edit.ui.collage.listener.ImageBlurListener
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayoutParser
import com.bramerel.edit.ui.collage.utils.CollageUtils
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import com.bramerel.edit.ui.template.view.PhotoMakeTemplateActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.Utils
import com.bramerel.edit.utils.ext.setTopMargin
import com.yalantis.ucrop.model.AspectRatio
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * CollageActivity
 * - Màn hình chính cho tính năng ghép ảnh (collage)
 * - Quản lý: layout, border, ratio, background, filter và lưu ảnh kết quả
 * - Sử dụng DataBinding để truy cập các view và Hilt (ViewModel) cho dependency injection
 */
@AndroidEntryPoint
class CollageActivity : Hilt_CollageActivity(), LayoutControlAdapter.OnItemClickCallback,
    BorderControlFragment.OnSeekBarChangedCallback, RatioControlAdapter.OnNewSelectedListener, BrushColorListener,
    GradientColorListener, BackgroundImageListener, ImageBlurListener {
    /**
     * Assigned in onCreate only after the check for at least two photos passes; any access before
     * that throws, because the property is lateinit.
     */
    internal lateinit var binding: LayoutActivityCollageBinding
    /**
     * Picked from CollageUtils.getCollageLayouts for the photo count; its areaCount limits how
     * many images loadPhoto fetches.
     */
    internal lateinit var queShotLayout: PhotoLayout

    // Shared ViewModel lưu trạng thái collage (layouts, border, ratio, filters...)
    internal val viewModel: PhotoCollageViewModel by viewModels()
    /**
     * Registered in onCreate; the replace button launches the picker through it, and its callback
     * hands the picked URI to onImageSelected.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Replaced on every emission of the filters flow by setupFilterUI or setupFilterUIEmpty; the
     * selection listener, undo, redo and backToOldFilter all read it, so these need the flow to
     * have emitted at least once.
     */
    private lateinit var filterAdapter: PhotoFilterItemAdapter
    private lateinit var categoryAdapter: PhotoFilterCategoryAdapter
    /**
     * Index from the "COLLAGE_GRID_INDEX" extra; -1 means none was given, and onCreate then uses
     * layout 0.
     */
    private var layoutSelected = -1
    /**
     * Index of the focused grid cell, or -1 when no cell is focused; the grid selection listener
     * sets it and the unselect listener clears it.
     */
    var idImageSelected = -1

    /**
     * Áp filter cho một ảnh cụ thể
     */
    fun applyFilter(photoCachedFilter: PhotoCachedFilter, index: Int) {
        // Decodes the unfiltered source at imageUris[index] on every call, so filters replace each
        // other instead of stacking. Id -1L restores the decoded original; any other id goes
        // through Utils.applyFilter. The cell is replaced without moving focus, and any exception
        // leaves the cell's current image in place.
        lifecycleScope.launch {
            try {
                val uri = viewModel.imageUris[index]
                val loadedBitmap = loadBitmapFromUriString(applicationContext, uri)
                if (photoCachedFilter.id == -1L) {
                    binding.queShotGridView.replaceByIndexNoFocus(loadedBitmap, "", index)
                } else {
                    // The filter's assets are read from the folder at its sourcePath.
                    val folder = File(photoCachedFilter.sourcePath)
                    val filteredImage = loadedBitmap?.let {
                        Utils.applyFilter(photoCachedFilter, it, folder)
                    }
                    filteredImage?.let {
                        binding.queShotGridView.replaceByIndexNoFocus(it, "", index)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Khôi phục filter cũ cho ảnh đang chọn
     */
    private fun backToOldFilter() {
        // Reverts the focused cell to the filter it had when the filter bar opened, which is
        // stored in idOldFilter. A non -1 id is reapplied only if it still appears in
        // viewModel.filters. If no entry matches, no image reload happens, but the id is still
        // written back.
        if (idImageSelected != -1) {
            if (viewModel.idOldFilter != -1L) {
                viewModel.filters.value.forEach {
                    if (it.id == viewModel.idOldFilter) {
                        applyFilter(it)
                    }
                }
            } else {
                applyFilter(PhotoCachedFilter(-1L))
            }
            // Writes the restored id back, so the next undo step or reload sees the reverted
            // filter instead of the previewed one.
            viewModel.imageFilter[idImageSelected] = viewModel.idOldFilter
            binding.filterBar.visibility = View.INVISIBLE
            if (idImageSelected != -1) {
                // Moves the adapter's highlight back to the restored filter; notifyDataSetChanged
                // then redraws every row.
                filterAdapter.selectedFilterId = viewModel.imageFilter[idImageSelected]
            }
            filterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Width is the full screen width, and height is scaled by Y/X. A 1080 px screen at 4:5 gives
     * 1080 / 4 * 5 = 1350. At 16:9 it gives 607.5, truncated to 607.
     */
    private fun calculateWidthAndHeight(aspectRatio: AspectRatio, screenSize: Point) = IntArray(2).apply {
        this[0] = screenSize.x
        this[1] = (this[0].toFloat() / aspectRatio.getAspectRatioX() * aspectRatio.getAspectRatioY()).toInt()
    }

    /**
     * Reset màu chữ của tab control
     */
    private fun clearTextColor() {
        // Called before a tab is highlighted, so only the tapped label shows the main color.
        binding.tvLayout.setTextColor(Color.WHITE)
        binding.tvBorder.setTextColor(Color.WHITE)
        binding.tvRatio.setTextColor(Color.WHITE)
    }

    /**
     * Load và blur ảnh từ Uri
     */
    private suspend fun loadAndBlurBitmapFromUri(context: Context, imageUri: Uri, radius: Float): Bitmap? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. It returns null if decoding fails or any step throws, and
        // otherwise returns a blurred copy scaled to 480 px wide.
        var originalBitmap: Bitmap? = null
        val context = context.applicationContext
        try {
            context.contentResolver.openInputStream(imageUri).use { input ->
                originalBitmap = BitmapFactory.decodeStream(input)
            }
            // Height keeps the aspect ratio using integer math: a 4000x3000 image becomes 480 x
            // (480*3000/4000) = 480x360.
            originalBitmap?.let { bitmap ->
                val resized = bitmap.scale(480, 480 * bitmap.height / bitmap.width)
                // A RenderScript context is created for each call and destroyed before returning,
                // so nothing is shared between blur calls.
                val rsContext = RenderScript.create(context)
                val input = Allocation.createFromBitmap(rsContext, resized)
                val output = Allocation.createTyped(rsContext, input.type)
                ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext)).apply {
                    setInput(input)
                    // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
                    setRadius(radius)
                    forEach(output)
                }
                // Copies the blurred pixels back into the resized bitmap, so the returned object
                // is the blurred result.
                output.copyTo(resized)
                rsContext.finish()
                rsContext.destroy()
                resized
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Load ảnh từ Uri
     */
    private suspend fun loadBitmapFromUriString(context: Context, imageUriString: String): Bitmap? = withContext(Dispatchers.IO) {
        // Decodes the image at full size on the IO dispatcher, with no scaling. It returns null
        // when the URI can't be opened or decoded, and callers skip the cell in that case.
        var originalBitmap: Bitmap? = null
        try {
            val imageUri = imageUriString.toUri()
            context.contentResolver.openInputStream(imageUri).use { input ->
                originalBitmap = BitmapFactory.decodeStream(input)
            }
            originalBitmap?.let { bitmap ->
                bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Load ảnh vào Grid
     */
    private fun loadPhoto(imageUris: List<String?>) {
        // Pre-sizes the result with one null per URI, so each Glide callback can write to its own
        // index, whatever order loads finish in.
        val uris: MutableList<Bitmap?> = ArrayList()
        for (i in imageUris.indices) {
            uris.add(null)
        }

        val size = imageUris.size
        // Loads only as many images as the layout has areas. With 5 URIs and a 4-area layout, 4
        // loads run and slot 4 stays null.
        val adds = size.coerceAtMost(queShotLayout.areaCount)
        // Counts finished loads, both successful and failed, so the batch is delivered exactly
        // once, after the last load ends. If adds is 0, no load starts and addBitmaps is never
        // called.
        var finished = 0
        for (i in 0 until adds) {
            Glide.with(this).asBitmap().load(imageUris[i])
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?,
                    ) {
                        // The grid receives all bitmaps in one batch and in input order, once
                        // every load has finished, so cell i holds imageUris[i].
                        uris[i] = resource
                        if (++finished == adds) {
                            binding.queShotGridView.addBitmaps(uris)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed load still counts toward the total, so one broken URI can't hold
                    // back the batch; its slot is passed to the grid as null.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (++finished == adds) {
                            binding.queShotGridView.addBitmaps(uris)
                        }
                    }

                })
        }
    }

    private fun observeDataCollage(list: List<String>) {
        // Undo is tinted white when enableUndo is true and neutral_300 when it is not; the click
        // handler checks the same value before acting.
        viewModel.enableUndo.observe(this) {
            if (it) {
                binding.btnUndo.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.btnUndo.setColorFilter(
                    ContextCompat.getColor(this, R.color.neutral_300),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        viewModel.enableRedo.observe(this) {
            if (it) {
                binding.btnRedo.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.btnRedo.setColorFilter(
                    ContextCompat.getColor(this, R.color.neutral_300),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        // The index is resolved against the ratios of a fresh RatioControlAdapter. An index
        // outside the list, such as -1, skips the resize but still restores focus.
        viewModel.ratioSelected.observe(this) {
            val listItem = RatioControlAdapter(viewModel, null).ratios
            if (it >= 0 && it < listItem.size) {
                val photoRatioItem = listItem[it]
                onNewAspectRatioSelected(
                    AspectRatio(
                        photoRatioItem.name,
                        photoRatioItem.aspectRatioX,
                        photoRatioItem.aspectRatioY
                    )
                )
            }
            setFocusItemSelected()
        }
        // The layout list may still be null, or shorter than the index; in either case the
        // selection is ignored.
        viewModel.layoutSelected.observe(this) {
            val layouts = viewModel.layouts.value
            if (layouts != null && layouts.size > it) {
                onItemLayoutClick(layouts[it])
            }
            setFocusItemSelected()
        }
        // Float values are truncated before they reach the callbacks, so 12.7 becomes 12.
        viewModel.borderWidth.observe(this) {
            onSeekBarBorderChanged(it.toInt())
            setFocusItemSelected()
        }
        viewModel.cornerRadius.observe(this) {
            onSeekBarCornerChanged(it.toInt())
            setFocusItemSelected()
        }
        viewModel.strokeWidth.observe(this) {
            onSeekBarStrokeChanged(it.toInt())
            setFocusItemSelected()
        }
        // Works as a one-shot flag: only true is acted on, and changeIsBGUpdate(false) re-arms it.
        // typeBackground picks the source: 0 is a brush color, 1 a gradient, 2 a photo from a
        // collection and 3 a blurred image, each indexed by idBGCurrent.
        viewModel.isUpdateBG.observe(this) {
            if (it) {
                // Lắng nghe sự thay đổi
                when (viewModel.typeBackground) {
                    0 -> onColorChanged(
                        BrushColorAsset.listColorBrush()[viewModel.idBGCurrent]
                    )

                    1 -> onGradientSelected(
                        GradientColorAsset.listGradientColor()[viewModel.idBGCurrent].drawable
                    )

                    2 -> {
                        // Only the first collection whose id equals idBGCollectionCurrent is used;
                        // a null list or no match leaves the background unchanged.
                        val photoUrl = viewModel.photoBackgroundCollection.value
                        if (photoUrl != null) {
                            val photos = photoUrl.filter { photoBackground ->
                                photoBackground.id == viewModel.idBGCollectionCurrent
                            }
                            if (photos.isNotEmpty()) {
                                onBackgroundChanged(
                                    (photos[0].items[viewModel.idBGCurrent] as PhotoCollageGridBackground)
                                        .sourceUrl
                                )
                            }
                        }
                    }

                    // The blur list is read at idBGCurrent - 1, so idBGCurrent 1 selects
                    // imageUrisBlur[0].
                    3 -> onImageBlurSelected(viewModel.imageUrisBlur[viewModel.idBGCurrent - 1])
                }

                viewModel.changeIsBGUpdate(false)
                setFocusItemSelected()
            }
        }
        // Reloads every cell in order from the current URIs inside one coroutine. A URI that fails
        // to decode leaves its cell unchanged.
        viewModel.isUpdateImageUris.observe(this) {
            if (it) {
                // Tải lại ảnh của từng ô theo danh sách Uri hiện tại
                lifecycleScope.launch {
                    viewModel.imageUris.forEachIndexed { index, uri ->
                        val bitmap = loadBitmapFromUriString(applicationContext, uri)
                        if (bitmap != null) {
                            binding.queShotGridView.replaceByIndexNoFocus(bitmap, "", index)
                        }
                    }
                }
                // The flag is reset as soon as the coroutine is launched, not after the reload
                // finishes.
                viewModel.changeIsImageUris(false)
            }
        }
        // Each stored filter id is matched against the cached filters. An unknown id falls back to
        // -1L, which restores the original. Each applyFilter call launches its own coroutine.
        viewModel.isUpdateImageFilter.observe(this) {
            if (it) {
                // Áp lại filter đã lưu cho từng ảnh
                lifecycleScope.launch {
                    viewModel.imageFilter.forEachIndexed { index, filterId ->
                        val filter = viewModel.filters.value.firstOrNull { cachedFilter ->
                            cachedFilter.id == filterId
                        } ?: PhotoCachedFilter(-1L)
                        applyFilter(filter, index)
                    }
                }
                viewModel.changeIsImageFilter(false)
                setFocusItemSelected()
            }
        }
    }

    /**
     * Xử lý nút back (hiển thị dialog discard)
     */
    private fun onBackPress() {
        // finish() runs only from the dialog's confirm callback, after AdsLocal's interstitial
        // step; if the dialog is left without confirming, editing continues.
        val bottomSheet = DiscardBottomSheetDialog {
            AdsLocal.loadAndShowInterAdsAndNextAction(this, "I_Edit_Back") {
                finish()
            }
        }
        bottomSheet.show(supportFragmentManager, "Discard Bottom Sheet Dialog")
    }

    /**
     * Resize bitmap if needed
     */
    private fun resizeBitmapIfNeeded(bitmap: Bitmap?) : Bitmap? {
        // Scales the image down so its longer side is at most 1280 px, keeping the aspect ratio.
        // For example, 4000x3000 gives max = 3.125 and becomes 1280x960, while 1000x800 gives 0.78
        // and is returned as is. A failure returns null.
        if (bitmap == null) return null
        try {
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()

            val max = max(width / 1280f, height / 1280f)
            return if (max > 1) {
                // With filter set to false, the scaled bitmap is sampled without bilinear
                // smoothing.
                Bitmap.createScaledBitmap(
                    bitmap,
                    (width / max).toInt(),
                    (height / max).toInt(),
                    false
                )
            } else bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Puts focus back on the selected cell after a ViewModel-driven change to the grid; it does
     * nothing when no cell is selected.
     */
    private fun setFocusItemSelected() {
        if (idImageSelected != -1) {
            binding.queShotGridView.focusQueShotGrid(idImageSelected)
        }
    }

    /**
     * Khởi tạo các nút trong filter + collect danh sách filter từ ViewModel
     */
    private fun setUpFilter() {
        // collectLatest cancels the previous block when a new list arrives, and each emission
        // rebuilds the adapters from scratch.
        lifecycleScope.launch {
            viewModel.filters.collectLatest { allFilters ->
                if (allFilters.isNotEmpty()) {
                    setupFilterUI(allFilters)
                } else {
                    setupFilterUIEmpty()
                }
            }
        }
    }

    /**
     * Khởi tạo các nút trong filterReplaceBar
     */
    private fun setUpFilterReplaceBar() {
        // Replace image
        binding.btnReplace.setOnClickListener {
            // Asks the picker for a single image; the result comes back through resultLauncher,
            // which reads "IMAGE_URI_1".
            val intent = Intent(binding.root.context, PhotoImagePickerActivity::class.java)
            intent.putExtra("PICKER_TARGETS", "ADD_1_IMAGE_COLLAGE")
            resultLauncher.launch(intent)
        }
        // Show filter bar
        binding.btnFilter.setOnClickListener {
            binding.filterBar.visibility = View.VISIBLE
            // Saves the cell's current filter before previewing, so Cancel can restore it through
            // backToOldFilter.
            viewModel.idOldFilter = viewModel.imageFilter[idImageSelected]
        }
        // Done filter
        binding.btnDoneFilter.setOnClickListener {
            binding.filterBar.visibility = View.INVISIBLE
            // Confirms the previewed filter and pushes an undo entry for this cell. Clearing
            // isSelectingFilter makes the next undo go to viewModel.undo() instead of
            // backFilterCurrent.
            viewModel.imageFilter[idImageSelected] = filterAdapter.selectedFilterId
            viewModel.saveToStack(-1, idImageSelected)
            viewModel.isSelectingFilter = false
        }
        // Cancel filter
        binding.btnCloseFilter.setOnClickListener {
            // Cancel reverts the preview and closes the bar through backToOldFilter.
            backToOldFilter()
            viewModel.isSelectingFilter = false
        }
        setUpFilter()
    }

    /**
     * Khởi tạo các tab control và default fragment (LayoutControlFragment)
     */
    private fun setUpTabLayout() {
        // Each of the three tabs swaps its fragment into cardViewControl, colors its label and
        // shows only its own indicator.
        binding.layout_2.setOnClickListener {
            showControlPanel(0)
            clearTextColor()
            binding.tvLayout.setTextColor(ContextCompat.getColor(this, R.color.main))
            binding.indicatorLayout.visibility = View.VISIBLE
            binding.indicatorBorder.visibility = View.INVISIBLE
            binding.indicatorRatio.visibility = View.INVISIBLE
            binding.indicatorBackground.visibility = View.INVISIBLE
        }
        binding.border.setOnClickListener {
            showControlPanel(1)
            clearTextColor()
            binding.tvBorder.setTextColor(ContextCompat.getColor(this, R.color.main))
            binding.indicatorLayout.visibility = View.INVISIBLE
            binding.indicatorBorder.visibility = View.VISIBLE
            binding.indicatorRatio.visibility = View.INVISIBLE
            binding.indicatorBackground.visibility = View.INVISIBLE
        }
        binding.ratio.setOnClickListener {
            showControlPanel(2)
            clearTextColor()
            binding.tvRatio.setTextColor(ContextCompat.getColor(this, R.color.main))
            binding.indicatorLayout.visibility = View.INVISIBLE
            binding.indicatorBorder.visibility = View.INVISIBLE
            binding.indicatorRatio.visibility = View.VISIBLE
            binding.indicatorBackground.visibility = View.INVISIBLE
        }
        binding.background.setOnClickListener {
            // The background tab opens a bottom sheet instead of swapping the panel, so tab
            // highlighting is left as it was.
            val backgroundControlFragment = BackgroundControlFragment(
                applicationContext, supportFragmentManager
            )
            backgroundControlFragment.show(
                supportFragmentManager, "BackgroundControl Bottom Sheet Dialog"
            )
        }
        // The layout panel is the first one shown.
        val fragment = LayoutControlFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.cardViewControl.id, fragment)
            .commit()
    }

    /**
     * Tạo UI cho filter (category tabs + item list)
     */
    fun setupFilterUI(allFilters: List<PhotoCachedFilter>) {
        // Lấy danh sách category không trùng lặp
        val categories = allFilters.map { it.categoryName }.distinct()

        // Map category -> vị trí đầu tiên trong danh sách
        val categoryToFirstIndex = allFilters
            .mapIndexed { index, filter -> filter.categoryName to index }
            .distinctBy { it.first }
            .toMap()

        // Adapter cho các tab category
        categoryAdapter = PhotoFilterCategoryAdapter { category ->
            val index = categoryToFirstIndex[category]
            // Tapping a category scrolls the first filter of that category, by its index in
            // allFilters, to the leading edge, then marks the tab. For [A, A, B, C, B] the map
            // gives A→0, B→2, C→3.
            if (index != null) {
                val layoutManager = binding.filterListRecycler.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(index, 0)
                categoryAdapter.selectedCategory = category
            }
        }
        binding.filterCategoryRecycler.adapter = categoryAdapter
        categoryAdapter.submitList(categories)

        // Adapter cho danh sách filter
        filterAdapter = PhotoFilterItemAdapter { selectedFilter ->
            filterAdapter.setSelectedFilter(selectedFilter)
            // Previews the filter on the selected cell at once and records it in imageFilter.
            // isSelectingFilter makes the next undo revert this preview before it touches the
            // history stack.
            applyFilter(selectedFilter)
            viewModel.imageFilter[idImageSelected] = filterAdapter.selectedFilterId
            viewModel.isSelectingFilter = true
        }
        binding.filterListRecycler.adapter = filterAdapter
        // The list is originalItem followed by allFilters, so adapter position 0 is the unfiltered
        // entry.
        filterAdapter.submitList(mutableListOf(PhotoMakeTemplateActivity.originalItem) + allFilters)

        // Sync category tab khi scroll trong list
        binding.filterListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The category of the last visible filter becomes the active tab. The tab strip
                // smooth-scrolls only when that category changes, which avoids a scroll call on
                // every frame.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val categoryName = filterAdapter.currentList[lastVisibleItemPosition].categoryName
                if (categoryAdapter.selectedCategory != categoryName) {
                    categoryAdapter.selectedCategory = categoryName
                    val categoryIndex = categories.indexOf(categoryName)
                    if (categoryIndex != -1) {
                        binding.filterCategoryRecycler.smoothScrollToPosition(categoryIndex)
                    }
                }
            }
        })

        // Set default selected item
        if (categories.isNotEmpty()) {
            // At start the first category is active, and its first filter is placed 16 px from the
            // leading edge.
            val first = categories.first()
            categoryAdapter.selectedCategory = first
            val index = categoryToFirstIndex[first] ?: 0
            val layoutManager = binding.filterListRecycler.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(index, 16)
        }
    }

    /**
     * UI empty filter
     */
    fun setupFilterUIEmpty() {// Adapter cho danh sách filter
        // Shown when no cached filters exist. Taps only move the highlight and apply nothing, and
        // the category tabs are not rebuilt on this path.
        filterAdapter = PhotoFilterItemAdapter {
            filterAdapter.setSelectedFilter(it)
        }
        binding.filterListRecycler.adapter = filterAdapter
        val listItem: MutableList<PhotoCachedFilter> = mutableListOf()
        // Builds five placeholder entries: i = 2 gives id -2 named "Filter 1", up to i = 6, which
        // gives id -6 named "Filter 5". None of these ids is -1L.
        for (i in 2..6) {
            listItem.add(
                PhotoCachedFilter(
                    -i.toLong(),
                    "Filter ${i - 1}",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    ""
                )
            )
        }
        filterAdapter.submitList(listItem)
    }

    /**
     * Hiển thị fragment control tương ứng (layout, border, ratio)
     */
    private fun showControlPanel(option: Int) {
        // Option 0 is the layout panel, 1 the border panel and 2 the ratio panel. Any other value
        // shows an empty Fragment. A new instance is created on every call.
        val fragment = when (option) {
            0 -> {
                LayoutControlFragment()
            }

            1 -> {
                BorderControlFragment()
            }

            2 -> {
                RatioControlFragment()
            }

            else -> {
                Fragment()
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.cardViewControl.id, fragment)
            .commit()
    }

    /**
     * Convert Drawable sang Bitmap
     */
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // The drawable is stretched to fill exactly width by height. Both values must be positive,
        // because creating a bitmap with a zero size throws.
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Callback khi user chọn 1 background mới
     */
    override fun onBackgroundChanged(uri: String?) {
        // Null or empty URIs are ignored. Glide loads with the application context, so this load
        // is not tied to the activity's lifecycle.
        if (!uri.isNullOrEmpty()) {
            Glide.with(applicationContext)
                .load(uri)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        // The loaded image is rasterized to the grid's current width and height,
                        // so it fills the view at its present size; a later ratio change does not
                        // re-scale it.
                        binding.queShotGridView.background =
                            resizeDrawable(
                                applicationContext,
                                resource,
                                binding.queShotGridView.width,
                                binding.queShotGridView.height
                            )
                        // Background mode 1 is set for a photo background; onColorChanged sets
                        // mode 0.
                        binding.queShotGridView.setBackgroundResourceMode(1)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Callback khi user chọn 1 màu background
     */
    override fun onColorChanged(color: String?) {
        if (!color.isNullOrEmpty()) {
            // toColorInt accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
            // other strings.
            val parsedColor = color.toColorInt()
            binding.queShotGridView.setBackgroundColor(parsedColor)
            binding.queShotGridView.setBackgroundResourceMode(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "IMAGE_URIS" extra gives an empty list, which fails the photo-count check
        // below.
        val list = intent.getStringArrayExtra("IMAGE_URIS")?.toMutableList() ?: mutableListOf()

        // Đăng ký result launcher cho tính năng pick ảnh
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a non-null, non-empty "IMAGE_URI_1" result is passed on, and
                // onImageSelected runs inside lifecycleScope.
                val imageUri = result.data?.getStringExtra("IMAGE_URI_1")
                if (imageUri != null && imageUri != "") {
                    // Thay ảnh đang chọn bằng ảnh vừa pick
                    lifecycleScope.launch {
                        onImageSelected(imageUri)
                    }
                }
            }
        }

        // Lấy index layout được chọn
        layoutSelected = intent.getIntExtra("COLLAGE_GRID_INDEX", -1)

        // The ViewModel is seeded before the count check. imageUrisBlur is a separate copy, while
        // imageUris shares the same list that loadPhoto receives. imageFilter starts with -1L,
        // meaning original, for every photo.
        viewModel.initTypeShape(list.size)
        viewModel.imageUrisBlur = list.toMutableList()
        viewModel.imageUris = list
        viewModel.imageFilter = MutableList(list.size) { -1L }
        viewModel.idOldFilter = -1L
        if (layoutSelected != -1) {
            viewModel.updateLayoutSelected(layoutSelected)
        }
        // saveToStack() is called only after the fields above are set, so it sees the seeded
        // values.
        viewModel.saveToStack()
        // Yêu cầu tối thiểu 2 ảnh
        if (list.size < 2) {
            Toast.makeText(this, getString(R.string.notify_at_least_2_photos), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.layout_activity_collage)
        binding.lifecycleOwner = this
        // The status-bar inset becomes the app bar's top margin, so the bar sits below the status
        // bar in full-screen mode.
        ViewCompat.setOnApplyWindowInsetsListener(binding.flAppBar) { view, insets ->
            view.setTopMargin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // layoutSelected must index into the layouts for this photo count; a value outside that
        // list throws.
        queShotLayout = if (layoutSelected != -1) {
            CollageUtils.getCollageLayouts(list.size)[layoutSelected]
        } else {
            CollageUtils.getCollageLayouts(list.size)[0]
        }

        // Starting grid settings: no lines, 10 px inner and outer padding, square corners and a
        // 300 ms animation.
        binding.queShotGridView.apply {
            setQueShotLayout(queShotLayout)
            setTouchEnable(true)
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(4)
            setCollagePaddingInner(10f)
            setCollageRadian(0f)
            setCollagePaddingOuter(10f)
            setLineColor(ContextCompat.getColor(this@CollageActivity, R.color.white))
            setAnimateDuration(300)
        }
        // post queues the load on the view's message queue, so it runs after the current setup
        // pass.
        binding.queShotGridView.post {
            loadPhoto(list)
        }

        // Listener cho grid và panel filter
        binding.queShotGridView.setOnQueShotSelectedListener { _, index ->
            binding.cardViewControl.visibility = View.INVISIBLE
            // When a cell is selected, the control panel and tabs are hidden, and the replace and
            // filter bar is shown with its highlight synced to this cell's filter.
            binding.layout_2.visibility = View.INVISIBLE
            binding.filterReplaceBar.visibility = View.VISIBLE
            filterAdapter.selectedFilterId = viewModel.imageFilter[index]
            filterAdapter.notifyDataSetChanged()
            // This cell's filter is also saved as idOldFilter here, before the filter bar opens.
            viewModel.idOldFilter = viewModel.imageFilter[index]
            // idImageSelected is set last, so the lines above use the callback's index rather than
            // the stored one.
            idImageSelected = index
        }
        // Setting idImageSelected back to -1 turns off setFocusItemSelected and the -1 guards in
        // the undo and redo handlers.
        binding.queShotGridView.setOnQueShotUnSelectedListener {
            binding.cardViewControl.visibility = View.VISIBLE
            binding.layout_2.visibility = View.VISIBLE
            binding.filterReplaceBar.visibility = View.INVISIBLE
            // ẩn filter bar cũ
            binding.filterBar.visibility = View.INVISIBLE
            idImageSelected = -1
        }
        setUpFilterReplaceBar()

        // Set kích thước ban đầu cho grid view (vuông)
        val display = windowManager.defaultDisplay
        // The grid starts as a square at full screen width, so 1080 px gives 1080x1080, until a
        // ratio selection resizes it.
        val size = Point()
        display.getSize(size)
        val viewGroupLayoutParams = binding.queShotGridView.layoutParams
        viewGroupLayoutParams.width = size.x
        viewGroupLayoutParams.height = size.x
        binding.queShotGridView.layoutParams = viewGroupLayoutParams

        binding.btnBack.setOnClickListener {
            onBackPress()
        }

        // The system back gesture goes to the same discard dialog as the toolbar button.
        onBackPressedDispatcher.addCallback {
            onBackPress()
        }

        binding.btnSave.setOnClickListener {
            // Lưu bitmap hiện tại
            val quiShotGrid = binding.queShotGridView.queShotGrid
            // The grid's queShotGrid is set to null and the view redrawn before toBitmap, then
            // restored afterwards.
            binding.queShotGridView.queShotGrid = null
            binding.queShotGridView.invalidate()
            val bitmapCollage = binding.queShotGridView.toBitmap()
            AdsLocal.loadAndShowRewardsAdsAndNextAction(this, "R_Collage_Save") {
                val saveIntent = Intent(this, PhotoSaveImageActivity::class.java)
                // The cache file name includes the current time in milliseconds, so each save
                // writes a new file; its path is passed as "BITMAP_PATH".
                val file = File(cacheDir, "photo_editor_${System.currentTimeMillis()}.png")
                val stream = FileOutputStream(file)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmapCollage.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                saveIntent.putExtra("BITMAP_PATH", file.absolutePath)
                startActivity(saveIntent)
            }
            // Restoring runs right after the ad call returns, and the callback writes the bitmap
            // that was already captured, so restoring doesn't change the saved image.
            binding.queShotGridView.queShotGrid = quiShotGrid
            binding.queShotGridView.invalidate()
        }

        binding.btnUndo.setOnClickListener {
            val canUndo = viewModel.enableUndo.value == true
            if (canUndo) {
                // A pending filter preview is undone first, through backFilterCurrent, and the bar
                // is closed; the history stack is used only when no preview is pending.
                if (viewModel.isSelectingFilter) {
                    viewModel.backFilterCurrent()
                    viewModel.isSelectingFilter = false
                    binding.filterBar.visibility = View.INVISIBLE
                } else {
                    viewModel.undo() // thực hiện undo
                }
            }
            if (idImageSelected != -1) {
                // Whether or not anything was undone, the highlight is resynced to the selected
                // cell's stored filter.
                filterAdapter.selectedFilterId = viewModel.imageFilter[idImageSelected]
            }
            filterAdapter.notifyDataSetChanged()
        }

        binding.btnRedo.setOnClickListener {
            val canRedo = viewModel.enableRedo.value == true
            if (canRedo) {
                // Redo has no special case for a filter preview; it always goes to the ViewModel's
                // history.
                viewModel.redo() // thực hiện redo
            }
            if (idImageSelected != -1) {
                filterAdapter.selectedFilterId = viewModel.imageFilter[idImageSelected]
            }
            filterAdapter.notifyDataSetChanged()
        }

        // The observers call into binding and the grid, so they are registered only after both are
        // set up.
        setUpTabLayout()
        observeDataCollage(list)

        val frAds: FrameLayout = binding.frAds
        AdsLocal.loadAndShowBanner(this, "B_EditCollage_Bottom", frAds)
    }

    /**
     * Callback khi Fragment gradient trả về màu
     */
    override fun onGradientSelected(item: Int) {
        // item is a drawable resource id, and -1 means no gradient was chosen.
        if (item != -1) {
            val gradientDrawable = ContextCompat.getDrawable(applicationContext, item)
            binding.queShotGridView.background = gradientDrawable
        }
    }

    /**
     * Callback khi chọn 1 hình ảnh làm background blur
     */
    override fun onImageBlurSelected(uriString: String?) {
        // Null or empty strings are ignored; the blur is applied inside a coroutine through
        // applyImageBlur.
        if (!uriString.isNullOrEmpty()) {
            lifecycleScope.launch {
                applyImageBlur(uriString)
            }
        }
    }

    /**
     * Xử lý khi user chọn layout mới
     */
    override fun onItemLayoutClick(puzzleLayout2: PhotoLayout) {
        try {
            // The parsed copy is built from generateInfo before the current radius and paddings
            // are set on puzzleLayout2, and that copy is what updateLayout receives. Any exception
            // leaves the previous layout in place.
            val layout = PhotoLayoutParser.parse(puzzleLayout2.generateInfo())
            puzzleLayout2.setRadian(binding.queShotGridView.getCollageRadian())
            puzzleLayout2.setPaddingInner(binding.queShotGridView.getCollagePaddingInner())
            puzzleLayout2.setPaddingOuter(binding.queShotGridView.getCollagePaddingOuter())
            binding.queShotGridView.updateLayout(layout)
        } catch (_: Exception) {
        }
        setFocusItemSelected()
    }

    /**
     * Xử lý khi user chọn tỉ lệ mới
     */
    override fun onNewAspectRatioSelected(aspectRatio: AspectRatio) {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val result = calculateWidthAndHeight(aspectRatio, size)
        val width = result[0]
        val height = result[1]
        // New LayoutParams carry no constraints, so the four connections below are needed to keep
        // the grid centered in wrapperGridView.
        binding.queShotGridView.layoutParams = ConstraintLayout.LayoutParams(width, height)
        // Reposition center
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.wrapperGridView)
        val id = binding.queShotGridView.id
        constraintSet.connect(id, ConstraintSet.TOP, binding.wrapperGridView.id, ConstraintSet.TOP, 0)
        constraintSet.connect(id, ConstraintSet.START, binding.wrapperGridView.id, ConstraintSet.START, 0)
        constraintSet.connect(id, ConstraintSet.BOTTOM, binding.wrapperGridView.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(id, ConstraintSet.END, binding.wrapperGridView.id, ConstraintSet.END, 0)
        constraintSet.applyTo(binding.wrapperGridView)

        // The grid is given the ratio after its size changes, so both stay in step.
        binding.queShotGridView.setAspectRatio(aspectRatio)
    }

    /**
     * Khi border thay đổi
     */
    override fun onSeekBarBorderChanged(progress: Int) {
        // The border slider sets the outer padding.
        binding.queShotGridView.setCollagePaddingOuter(progress.toFloat())
    }

    /**
     * Khi corner radius thay đổi
     */
    override fun onSeekBarCornerChanged(progress: Int) {
        // The corner slider sets the grid's corner radius.
        binding.queShotGridView.setCollageRadian(progress.toFloat())
    }

    /**
     * Khi stroke thay đổi
     */
    override fun onSeekBarStrokeChanged(progress: Int) {
        // The stroke slider sets the inner padding between cells.
        binding.queShotGridView.setCollagePaddingInner(progress.toFloat())
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Resize drawable theo size grid
     */
    fun resizeDrawable(context: Context, drawable: Drawable, width: Int, height: Int): Drawable {
        // Rasterizes the drawable at exactly width by height and wraps it as a bitmap drawable
        // using the context's resources.
        val bitmap = drawableToBitmap(drawable, width, height)
        return bitmap.toDrawable(context.resources)
    }

    /**
     * Áp filter cho 1 ảnh được chọn
     */
    fun applyFilter(photoCachedFilter: PhotoCachedFilter) {
        lifecycleScope.launch {
            try {
                // Works like the indexed overload but targets idImageSelected and uses
                // replaceFiltered. With no selection the index is -1, the lookup throws, the
                // exception is caught and nothing changes.
                val uri = viewModel.imageUris[idImageSelected]
                val loadedBitmap = loadBitmapFromUriString(applicationContext, uri)
                if (photoCachedFilter.id == -1L) {
                    binding.queShotGridView.replaceFiltered(loadedBitmap, "")
                } else {
                    val folder = File(photoCachedFilter.sourcePath)
                    val filteredImage = loadedBitmap?.let {
                        Utils.applyFilter(photoCachedFilter, it, folder)
                    }
                    filteredImage?.let {
                        binding.queShotGridView.replaceFiltered(it, "")
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        const val TAG = "CollageActivity"
    }
}
