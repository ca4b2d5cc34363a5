/*
 * Lets the user preview filters on an image passed in by URI and returns the filtered result as a
 * JPEG file URI plus the chosen filter id. onCreate decodes the image on an IO coroutine into the
 * view model's originalBitmap and currentState, while collecting the view model's filter list to
 * build either the real category and filter lists or placeholders. Selections go through the
 * companion helpers into applyFilter, which always filters the untouched original and records the
 * result with updateStackWhenFilter, so undo and redo can restore earlier bitmap and filter pairs.
 * The first filter is applied only after getOriginJob finishes, because it needs originalBitmap.
 */
package com.bramerel.edit.ui.edit.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.adapter.PhotoFilterCategoryAdapter
import com.bramerel.edit.adapter.PhotoFilterItemAdapter
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.databinding.LayoutActivityFilterBinding
import com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel
import com.bramerel.edit.utils.ImageUtils
import com.bramerel.edit.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoFilterActivity : Hilt_PhotoFilterActivity() {

    private val viewModel: PhotoFilterViewModel by viewModels()
    private lateinit var binding: LayoutActivityFilterBinding
    private lateinit var filterAdapter: PhotoFilterItemAdapter
    private lateinit var categoryAdapter: PhotoFilterCategoryAdapter
    /**
     * setupFilterUI checks this job's completion so that the initial filter never runs before
     * originalBitmap is set.
     */
    private lateinit var getOriginJob: Job
    private var fromScreen = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_activity_filter)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        fromScreen = intent?.getStringExtra("KEY_FROM_SCREEN_TO_FILTER") ?: ""
        val uri = Uri.parse(intent.getStringExtra("IMAGE_URI"))
        getOriginJob = lifecycleScope.launch(Dispatchers.IO) {
            ImageUtils.getTrueBitmap(this@PhotoFilterActivity, uri)?.also {
                // Pairing the decoded image with originalItem makes the unfiltered image the
                // starting state for undo and Done.
                viewModel.currentState = it to originalItem
                // The outer coroutine runs on IO, so the view update is sent back to the main
                // dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.imageEdit.setImageBitmap(it)
                }
                viewModel.originalBitmap = it
            }
        }

        lifecycleScope.launch {
            // collectLatest drops an unfinished UI setup when a newer list arrives, and an empty
            // list shows placeholder entries instead.
            viewModel.filters.collectLatest { filters ->
                if (filters.isEmpty()) setupFilterUIEmpty()
                else setupFilterUI(filters)
            }
        }

        binding.btnUndo.setOnClickListener {
            // A null result leaves the image and the selection unchanged.
            viewModel.undo()?.let { (bitmap, filter) ->
                binding.imageEdit.setImageBitmap(bitmap)
                filterAdapter.setSelectedFilter(filter)
            }
        }
        binding.btnRedo.setOnClickListener {
            viewModel.redo()?.let { (bitmap, filter) ->
                binding.imageEdit.setImageBitmap(bitmap)
                filterAdapter.setSelectedFilter(filter)
            }
        }
        binding.btnClose.setOnClickListener {
            postTracking("Click_Filter_Cancel")
            finish()
        }
        binding.btnDone.setOnClickListener {
            postTracking("Click_Filter_Done")
            // The timestamp gives each Done press its own file in cacheDir, so earlier results are
            // not overwritten.
            val outFile = File(cacheDir, "filtered_${System.currentTimeMillis()}.jpg")
            val uri = Uri.fromFile(outFile)
            val bitmap = viewModel.currentState.first
            saveBitmapToUri(bitmap, uri)
            val data = Intent().apply {
                putExtra(REQUEST_FILTER, uri.toString())
                // setupFilterUI reads the same FILTERED_ID key from the launching intent, so
                // sending this id back in reselects the filter.
                putExtra(FILTERED_ID, viewModel.currentState.second.id)
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun applyFilter(
        photoCachedFilter: PhotoCachedFilter,
        bitmap: Bitmap?,
        isSaveCurrentState: Boolean = true
    ) {
        lifecycleScope.launch {
            try {
                // An id of -1 marks originalItem, which shows the stored original instead of
                // running a filter.
                if (photoCachedFilter.id == -1L) {
                    val originalBitmap = viewModel.originalBitmap
                    binding.imageEdit.setImageBitmap(originalBitmap)
                    viewModel.updateStackWhenFilter(
                        originalBitmap,
                        photoCachedFilter,
                        isSaveCurrentState
                    )
                    return@launch
                }
                // A null bitmap throws here, and the catch below then leaves the displayed image
                // unchanged.
                val preview = Utils.applyFilter(
                    photoCachedFilter,
                    bitmap!!,
                    File(photoCachedFilter.sourcePath)
                )
                preview?.also {
                    binding.imageEdit.setImageBitmap(it)
                    // The initial selection passes false for isSaveCurrentState, while user taps
                    // use the default of true.
                    viewModel.updateStackWhenFilter(it, photoCachedFilter, isSaveCurrentState)
                }
            } catch (e: Exception) {
                // A failed filter leaves the current image unchanged
            }
        }
    }

    private fun setupFilterUI(allFilters: List<PhotoCachedFilter>) {
        val categories = allFilters.map { it.categoryName }.distinct()
        // Keeps the first position of each category, e.g. categories [A, A, B] give {A=0, B=2};
        // these are positions in allFilters.
        val indexes = allFilters.mapIndexed { index, item ->
            item.categoryName to index
        }.distinctBy { it.first }.toMap()
        // Category Adapter
        categoryAdapter = PhotoFilterCategoryAdapter { category ->
            onCategorySelected(indexes, this, category)
        }

        binding.filterCategoryRecycler.adapter = categoryAdapter
        categoryAdapter.submitList(categories)

        // Filter Item Adapter
        filterAdapter = PhotoFilterItemAdapter { selectFilter(this, it) }
        binding.filterListRecycler.adapter = filterAdapter
        // originalItem is put first, so allFilters[i] sits at adapter position i + 1.
        val filters = listOf(originalItem) + allFilters
        filterAdapter.submitList(filters)

        // Scroll listener: update category selection based on visible item
        binding.filterListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // An entry with a null category leaves the category selection unchanged.
                val categoryName = filterAdapter.currentList[lastVisible].categoryName ?: return
                if (categoryAdapter.selectedCategory != categoryName) {
                    categoryAdapter.selectedCategory = categoryName
                    val categoryIndex = categories.indexOf(categoryName)
                    // indexOf returns -1 for a missing name, which equals NO_POSITION.
                    if (categoryIndex != RecyclerView.NO_POSITION) {
                        binding.filterCategoryRecycler.smoothScrollToPosition(categoryIndex)
                    }
                }
            }
        })
        if (categories.isNotEmpty()) {
            // A missing extra reads as 0, and any id ≤ 0 selects the first entry, originalItem. An
            // id not in the list also falls back to it.
            val filterId = intent.getLongExtra(FILTERED_ID, 0)
            val selectedFilter = if (filterId <= 0) filters.first() else filters.firstOrNull {
                it.id == filterId
            } ?: filters.first()
            // The filter is applied only when the adapter accepts the selection, either now or
            // once decoding finishes.
            if (filterAdapter.setSelectedFilter(selectedFilter)) if (getOriginJob.isCompleted) {
                applyFilter(selectedFilter, viewModel.originalBitmap, false)
            } else getOriginJob.invokeOnCompletion { onOriginJobFinished(this, selectedFilter, it) }
            // When the selected filter's category is not among the categories, the first category
            // is used.
            val selectedCategory = if (filterId <= 0) categories.first() else categories.firstOrNull {
                it == selectedFilter.categoryName
            } ?: categories.first()
            categoryAdapter.selectedCategory = selectedCategory
            // Unknown categories fall back to position 0, and the list is scrolled with a 16-pixel
            // offset.
            val categoryIndex = indexes[selectedCategory] ?: 0
            (binding.filterListRecycler.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(categoryIndex, 16)
        }
    }

    private fun setupFilterUIEmpty() {
        filterAdapter = PhotoFilterItemAdapter { selectEmptyFilter(this, it) }
        // Placeholder entries shown while no filters are available
        val filters = (2..6).map {
            PhotoCachedFilter(-it.toLong(), "Filter ${it.dec()}", "", "", "", "", "", 0, "")
        }
        binding.filterListRecycler.adapter = filterAdapter
        filterAdapter.submitList(filters)
    }

    /**
     * Writes JPEG at quality 95. Failures are only printed, so Done still returns the URI.
     */
    private fun saveBitmapToUri(bitmap: Bitmap, uri: Uri) {
        try {
            contentResolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun postTracking(event: String) {
        if (fromScreen != "FROM_PHOTO_EDIT") return
    }

    companion object {
        const val PHOTO_EDIT_TRACKING = "Photo_Edit_"
        /**
         * Its id of -1 is the sentinel that applyFilter checks to show the original image.
         */
        val originalItem = PhotoCachedFilter(-1L, "Original", "", "", "", "", "", 0, "")
        const val REQUEST_FILTER = "REQUEST_FILTER"
        const val FILTERED_ID = "FILTERED_ID"

        // <editor-fold defaultstate="collapsed" desc="Adapter Action">
        private fun selectEmptyFilter(
            activity: PhotoFilterActivity,
            it: PhotoCachedFilter
        ) {
            // Placeholder taps only move the highlight and never apply a filter.
            activity.filterAdapter.setSelectedFilter(it)
        }

        private fun selectFilter(
            activity: PhotoFilterActivity,
            selectedFilter: PhotoCachedFilter
        ) {
            // Each filter is applied to originalBitmap, not the current image, so filters replace
            // each other instead of stacking.
            if (activity.filterAdapter.setSelectedFilter(selectedFilter).not()) return
            activity.applyFilter(
                photoCachedFilter = selectedFilter,
                bitmap = activity.viewModel.originalBitmap
            )
        }

        private fun onCategorySelected(
            indexes: Map<String, Int>,
            activity: PhotoFilterActivity,
            category: String
        ) {
            // A category missing from indexes is ignored. Otherwise its first filter is scrolled
            // to the start of the list.
            indexes[category]?.also { index ->
                (activity.binding.filterListRecycler.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index, 0)
                activity.categoryAdapter.selectedCategory = category
            }
        }

        private fun onOriginJobFinished(
            activity: PhotoFilterActivity,
            filter: PhotoCachedFilter,
            e: Throwable?
        ) {
            // The throwable is ignored. If decoding failed, originalBitmap may be missing, and
            // applyFilter's catch then leaves the image unchanged.
            activity.applyFilter(
                photoCachedFilter = filter,
                bitmap = activity.viewModel.originalBitmap,
                isSaveCurrentState = false
            )
        }
        // </editor-fold>
    }
}
