/*
 * Builds a photo from a stored template and lets the user fill, filter and export it. onCreate
 * reads the template folder under filesDir, decodes each "_photo_mask.png" on the IO dispatcher,
 * hands each mask to the loadTemplateStep helpers on the main thread, and overlays the
 * "_frame.png" image plus a highlight overlay on frameRoot. The user then fills the layers one
 * after another from the gallery grid or the camera. Filter mode snapshots every layer's source
 * bitmap into viewModel.originalBitmapList and applies cached filters to the selected layer, with
 * undo and redo through the view model's stack. maskedViews, maskedViewFilters and
 * originalBitmapList are parallel lists indexed by currentLayerIndex, so their positions must stay
 * in step.
 */
package com.bramerel.edit.ui.template.view

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bramerel.edit.R
import com.bramerel.edit.adapter.PhotoFilterCategoryAdapter
import com.bramerel.edit.adapter.PhotoFilterItemAdapter
import com.bramerel.edit.adapter.PhotoImageAdapter
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.databinding.LayoutActivityMakeTemplateBinding
import com.bramerel.edit.model.PhotoFilterStackData
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel
import com.bramerel.edit.ui.template.widget.PhotoHighlightOverlayView
import com.bramerel.edit.ui.template.widget.PhotoMaskedImageView
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.ImageUtils
import com.bramerel.edit.utils.Utils
import com.bramerel.edit.utils.ext.initHud

import dagger.hilt.android.AndroidEntryPoint

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected activity; the view model is scoped to this activity through viewModels().
 */
@AndroidEntryPoint
class PhotoMakeTemplateActivity : Hilt_PhotoMakeTemplateActivity() {
    private lateinit var binding: LayoutActivityMakeTemplateBinding
    private val viewModel: PhotoMakeTemplateViewModel by viewModels()
    /**
     * One view per template layer. Its index is the key used by maskedViewFilters,
     * viewModel.originalBitmapList and the undo stack's imageIndex.
     */
    internal val maskedViews = ArrayList<PhotoMaskedImageView>()

    var hudLoading: KProgressHUD? = null

    private lateinit var pickerContainer: LinearLayout
    private lateinit var spinnerFolders: Spinner
    lateinit var recyclerViewImages: RecyclerView
    private lateinit var btnClosePicker: ImageView
    lateinit var frameRoot: FrameLayout

    private lateinit var bottomFilterContainer: LinearLayout
    private lateinit var frameBottomBar: LinearLayout

    /**
     * The result callback reads cameraImageUri, so that field must point at a writable URI (for
     * example from createImageUri) before this launcher is started.
     */
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>

    var cameraImageUri: Uri? = null

    private lateinit var highlightOverlay: PhotoHighlightOverlayView

    /**
     * Sorted by name as plain strings, so layer order follows text order. For example,
     * "10_photo_mask" sorts before "2_photo_mask".
     */
    private lateinit var maskFiles: List<File>

    /**
     * Index into maskedViews for the layer being edited. The Replace button and closing the picker
     * reset it to 0.
     */
    private var currentLayerIndex = 0
    private lateinit var btnTemplates: LinearLayout
    private lateinit var btnReplace: LinearLayout
    private lateinit var btnFilter: LinearLayout
    private lateinit var btnSave: ImageView
    private lateinit var btnBack: ImageView

    /**
     * Null while no layer is highlighted. applyFilter and handleSelectedImage then skip the view
     * update but still write maskedViewFilters at currentLayerIndex.
     */
    private var currentLayer: PhotoMaskedImageView? = null

    // Biến đếm số lần mỗi ảnh được chọn
    val imageSelectedCountMap = mutableMapOf<Uri, Int>()

    private lateinit var categoryAdapter: PhotoFilterCategoryAdapter
    private lateinit var filterAdapter: PhotoFilterItemAdapter

    /**
     * Filter currently shown on each layer, parallel to maskedViews. It gets one originalItem per
     * layer only after all masks load, so reading it earlier throws IndexOutOfBoundsException.
     */
    private val maskedViewFilters = ArrayList<PhotoCachedFilter>()

    /**
     * True from pressing Filter until showFrameBottomBar runs. It decides whether a layer tap
     * updates the filter highlight and whether Back leaves filter mode or closes the screen.
     */
    private var isFilterMode = false

    companion object {
        /**
         * The id -1 marks "no filter": applyFilter checks for it and restores the layer's original
         * bitmap instead of calling Utils.applyFilter.
         */
        val originalItem = PhotoCachedFilter(-1L, "Original", "", "", "", "", "", 0, "")

        /**
         * Scrolls the filter list so the index stored for the category sits at the start edge
         * (offset 0) and highlights that category. A category missing from the map changes
         * nothing.
         */
        @JvmStatic
        fun onFilterCategorySelected(categoryStartIndexMap: Map<String, Int>, activity: PhotoMakeTemplateActivity, categoryName: String): Any = with(activity) {
            val targetIndex = categoryStartIndexMap[categoryName]
            if (targetIndex != null) {
                val offset = 0
                (binding.filterListRecycler.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(targetIndex, offset)

                // Cập nhật trạng thái chọn category cho adapter
                categoryAdapter.selectedCategory = categoryName
            }
        }

        /**
         * Highlights the filter first, then starts the asynchronous applyFilter on the current
         * layer. The highlight shows even if applying later fails.
         */
        @JvmStatic
        fun onFilterSelected(activity: PhotoMakeTemplateActivity, filter: PhotoCachedFilter): Any = with(activity) {
            filterAdapter.setSelectedFilter(filter)
            applyFilter(filter)
        }

        /**
         * Only moves the highlight in the filter list. No layer bitmap changes.
         */
        @JvmStatic
        fun onCategorySelected(activity: PhotoMakeTemplateActivity, filter: PhotoCachedFilter): Any = with(activity) {
            filterAdapter.setSelectedFilter(filter)
        }

        /**
         * The filter of the current layer.
         */
        @JvmStatic
        fun getSelectedFilter(activity: PhotoMakeTemplateActivity): PhotoCachedFilter = with(activity) {
            // Throws if called before maskedViewFilters is filled, or while currentLayerIndex is
            // -1.
            maskedViewFilters[currentLayerIndex]
        }

        /**
         * Writes the bitmap as PNG into cacheDir and passes only the file's absolute path in the
         * "BITMAP_PATH" extra. For PNG the quality argument 100 has no effect, because that format
         * is lossless.
         */
        @JvmStatic
        fun onBitmapReady(activity: PhotoMakeTemplateActivity, cropped: Bitmap): Any = with(activity) {
            val intent = Intent(activity, PhotoSaveImageActivity::class.java)
            val timestamp = System.currentTimeMillis()
            // The millisecond timestamp in the name keeps separate saves from overwriting each
            // other in the cache directory.
            val file = File(cacheDir, "templated_$timestamp.png")
            val outputStream = FileOutputStream(file)
            cropped.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            intent.putExtra("BITMAP_PATH", file.absolutePath)
            startActivity(intent)
        }
    }

    // Hàm kiểm tra tất cả layer đã có ảnh chưa
    private fun allLayersHaveImage(): Boolean =
        maskedViews.all { it.hasImage() }

    /**
     * Always filters the layer's untouched bitmap from originalBitmapList, never the one currently
     * shown, so filters do not compound: picking A then B shows only B. Each success is pushed to
     * the view model's stack for undo and recorded in maskedViewFilters. If Utils.applyFilter
     * returns null, the layer, stack and record stay unchanged. Any exception is swallowed.
     */
    private fun applyFilter(filter: PhotoCachedFilter) {
        lifecycleScope.launch {
            try {
                // Throws, and is caught below, if Filter was never pressed and so
                // originalBitmapList has no entry at this index.
                val originalBitmap = viewModel.originalBitmapList[currentLayerIndex]
                if (filter.id == -1L) {
                    currentLayer?.setImageMasked(viewModel.originalBitmapList[currentLayerIndex])
                    viewModel.updateStackWhenFilter(
                        PhotoFilterStackData(
                            currentLayerIndex,
                            viewModel.originalBitmapList[currentLayerIndex],
                            filter
                        )
                    )
                    maskedViewFilters[currentLayerIndex] = filter
                } else {
                    val bitmap =
                        Utils.applyFilter(filter, originalBitmap, File(filter.sourcePath))
                    if (bitmap != null) {
                        currentLayer?.setImageMasked(bitmap)
                        viewModel.updateStackWhenFilter(
                            PhotoFilterStackData(currentLayerIndex, bitmap, filter)
                        )
                        maskedViewFilters[currentLayerIndex] = filter
                    }
                }
            } catch (e: Exception) {
                // Lỗi filter thì giữ nguyên layer
            }
        }
    }

    /**
     * Inserts a new image row in MediaStore under DCIM/Camera, named with the current time in
     * milliseconds, and returns its content URI for the camera to write into. Returns null if the
     * insert fails.
     */
    internal fun createImageUri(): Uri? {
        val values = ContentValues()
        values.put("_display_name", "IMG_${System.currentTimeMillis()}.jpg")
        values.put("mime_type", "image/jpeg")
        values.put("relative_path", "DCIM/Camera")
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Returns the first entry of filesDir/templates/<id>, which onCreate then lists as a
     * directory. File.listFiles gives no fixed order, so with several entries which one is
     * returned is not specified. Returns null if the folder is missing or empty.
     */
    private fun getMainTemplateFile(baseDir: File, templateId: Long): File? {
        val templateDir = File(baseDir, "templates/$templateId")
        if (templateDir.exists() && templateDir.isDirectory) {
            val files = templateDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                return files.firstOrNull()
            }
        }
        return null
    }

    /**
     * Decodes the chosen image, corrects its EXIF rotation, puts it on the current layer, resets
     * that layer's filter and moves on to the next layer. With three layers and index 0, a pick
     * fills layer 0 and selects layer 1. At index 2 the index stays 2, so another pick replaces
     * the last layer again.
     */
    internal fun handleSelectedImage(uri: Uri) {
        // An unreadable URI returns before any state changes. A stream that does not decode
        // returns at the rotate step, also before the counts or the layer change.
        val inputStream = contentResolver.openInputStream(uri) ?: return
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()

        // Đọc hướng xoay từ EXIF
        val orientation = contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt("Orientation", 1)
        } ?: 1
        val rotatedBitmap = ImageUtils.rotateBitmap(bitmap ?: return, orientation)

        // Giảm số lần chọn của ảnh cũ trên layer
        currentLayer?.imageUri?.let { oldUri ->
            imageSelectedCountMap[oldUri] = (imageSelectedCountMap[oldUri] ?: 1) - 1
            // A missing old entry counts as 1, so it drops to 0 and is removed. Re-picking the
            // same image on the same layer goes 1 to 0 (removed) and then back to 1.
            if (imageSelectedCountMap[oldUri]!! <= 0) {
                imageSelectedCountMap.remove(oldUri)
            }
        }
        imageSelectedCountMap[uri] = (imageSelectedCountMap[uri] ?: 0) + 1

        currentLayer?.setNewImageMasked(rotatedBitmap)
        currentLayer?.imageUri = uri
        // The previous filter belonged to the replaced image, so the new image starts unfiltered.
        maskedViewFilters[currentLayerIndex] = originalItem

        // Tự chuyển sang layer kế tiếp
        if (currentLayerIndex + 1 < maskedViews.size) {
            currentLayerIndex++
            selectLayer(maskedViews[currentLayerIndex])
        }
        updateCloseButtonState()

        (recyclerViewImages.adapter as? PhotoImageAdapter)?.let {
            it.selectedUri = uri
            it.notifyDataSetChanged()
        }
    }

    /**
     * While Save is disabled (filling stage), tapping a known layer reopens the picker. While Save
     * is enabled and filter mode is on, the tap shows that layer's filter in the list. indexOf
     * returns -1 for a view not in maskedViews.
     */
    internal fun onLayerClicked(layer: PhotoMaskedImageView) {
        val index = maskedViews.indexOf(layer)
        currentLayerIndex = index
        selectLayer(layer)
        if (!btnSave.isEnabled) {
            if (index != -1) {
                pickerContainer.visibility = View.VISIBLE
                btnSave.isEnabled = false
                btnSave.alpha = 0.5f
            }
        } else if (isFilterMode) {
            val filter = maskedViewFilters[index]
            filterAdapter.setSelectedFilter(filter)
        }
    }

    private fun setUpFilter() {
        lifecycleScope.launch {
            // collectLatest cancels the previous collector run whenever a newer filter list is
            // emitted.
            viewModel.filters.collectLatest(filterCollector(this@PhotoMakeTemplateActivity))
        }

        binding.btnUndo.setOnClickListener {
            // An imageIndex of -1 is the base state pushed with setFirstState, so undoing to it
            // puts every layer back on its original bitmap. Otherwise only the recorded layer gets
            // its bitmap and filter back and becomes selected.
            val data: PhotoFilterStackData? = viewModel.undo()
            if (data != null) {
                if (data.imageIndex == -1) {
                    // Filter bị xóa -> reset ảnh về gốc
                    maskedViews.forEachIndexed { index, img ->
                        img.setImageMasked(viewModel.originalBitmapList[index])
                    }
                } else {
                    maskedViews[data.imageIndex].setImageMasked(data.bitmap)
                    maskedViewFilters[data.imageIndex] = data.filter
                    selectLayer(maskedViews[data.imageIndex])
                }

                // Cập nhật adapter
                filterAdapter.setSelectedFilter(data.filter)

                // Nếu có ảnh cần reset thì reset luôn
                if (data.indexMustReset != -1) {
                    // Also reverts the one other layer the stack entry names in indexMustReset. A
                    // value of -1 means there is none.
                    maskedViews[data.indexMustReset].setImageMasked(viewModel.originalBitmapList[data.indexMustReset])
                }
            }
        }


        // Redo re-shows the stored bitmap rather than recomputing the filter, then selects that
        // layer.
        binding.btnRedo.setOnClickListener {
            val data = viewModel.redo()
            if (data != null) {
                maskedViews[data.imageIndex].setImageMasked(data.bitmap)
                maskedViewFilters[data.imageIndex] = data.filter

                filterAdapter.setSelectedFilter(data.filter)
                selectLayer(maskedViews[data.imageIndex])
            }
        }

        // Cancels all filter edits. finishFilterAndNotSave clears the stack before setFirstState
        // seeds a new base entry, so the new base is not wiped. Every layer's record is reset to
        // originalItem.
        binding.btnClose.setOnClickListener {
            // Dừng chế độ filter
            finishFilterAndNotSave()
            maskedViews.forEachIndexed { index, _ ->
                maskedViewFilters[index] = originalItem
            }
            viewModel.setFirstState(
                PhotoFilterStackData(
                    -1,
                    viewModel.originalBitmapList[0],
                    originalItem
                )
            )

            filterAdapter.setSelectedFilter(originalItem)
        }

        // Done keeps the filtered bitmaps on screen and leaves filter mode. The undo stack is not
        // cleared here.
        binding.btnDone.setOnClickListener {
            showFrameBottomBar()
        }
    }

    /**
     * The stack is cleared before the originals are restored, so undo cannot bring back the
     * discarded filters.
     */
    private fun finishFilterAndNotSave() {
        // 1. Xóa stack
        viewModel.cleanStack()

        // 2. Reset ảnh về gốc
        maskedViews.forEachIndexed { index, imgView ->
            imgView.setImageMasked(viewModel.originalBitmapList[index])
        }

        showFrameBottomBar()
    }

    /**
     * Categories keep their first-appearance order, and each maps to the index of its first filter
     * in the incoming list. For example, [x in A, y in A, z in B] gives categories [A, B] and the
     * map {A=0, B=2}. The adapter's list has originalItem placed in front of these filters.
     */
    internal fun setupFilterUI(filters: List<PhotoCachedFilter>) {
        val categories = filters.map { it.categoryName }.distinct()
        val categoryStartIndexMap = categories.mapIndexed { index, category ->
            category to filters.indexOfFirst { it.categoryName == category }
        }.toMap()

        // The category and filter callbacks are function objects built from this activity and cast
        // to the adapters' lambda types.
        categoryAdapter = PhotoFilterCategoryAdapter(PhotoTemplateSelectFunction(categoryStartIndexMap, this, 0) as (String) -> Unit)

        binding.filterCategoryRecycler.adapter = categoryAdapter
        categoryAdapter.submitList(categories)

        filterAdapter = PhotoFilterItemAdapter(PhotoMakeTemplateFunction(this, 0) as (PhotoCachedFilter) -> Unit)

        binding.filterListRecycler.adapter = filterAdapter
        val filterss = listOf(originalItem) + filters
        filterAdapter.submitList(filterss)

        // lắng nghe scroll để update category theo item cuối cùng hiển thị trong viewport
        binding.filterListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePos = layoutManager.findLastVisibleItemPosition()

                val firstCategoryNameInView = filterAdapter.currentList[lastVisiblePos].categoryName

                if (categoryAdapter.selectedCategory != firstCategoryNameInView) {
                    categoryAdapter.selectedCategory = firstCategoryNameInView
                    val index = categories.indexOf(firstCategoryNameInView)
                    if (index != -1) {
                        binding.filterCategoryRecycler.smoothScrollToPosition(index)
                    }
                }
            }
        })

        // mặc định chọn category đầu tiên và scroll tới đầu
        if (categories.isNotEmpty()) {
            val firstCategory = categories.first()
            categoryAdapter.selectedCategory = firstCategory
            val indexToScroll = categoryStartIndexMap[firstCategory] ?: 0
            val layoutManager = binding.filterListRecycler.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(indexToScroll, 16)
        }
    }

    /**
     * Builds five entries with ids -2 to -6 and names "Filter 1" to "Filter 5". For example, i = 2
     * gives id -2 and "Filter 1". Only -1 is special in applyFilter, so selecting one of these
     * goes through Utils.applyFilter.
     */
    internal fun setupFilterUIEmpty() {
        filterAdapter = PhotoFilterItemAdapter(PhotoMakeTemplateFunction(this, 1) as (PhotoCachedFilter) -> Unit)

        val list = mutableListOf<PhotoCachedFilter>()
        for (i in 2..6) {
            list.add(PhotoCachedFilter(-i.toLong(), "Filter ${i-1}", "", "", "", "", "", 0,""))
        }

        binding.filterListRecycler.adapter = filterAdapter
        filterAdapter.submitList(list)
    }

    /**
     * Reads the gallery once, at creation. Because the query sorts newest first, the spinner lists
     * folders by their newest image, and the folder holding the latest photo comes first.
     */
    private fun setupGalleryPicker() {
        val imagesByFolder = loadAllImagesGrouped(this)
        val folderNames = imagesByFolder.keys.toList()
        spinnerFolders.adapter = ArrayAdapter(this, R.layout.layout_item_spinner_white_right, folderNames)
        spinnerFolders.onItemSelectedListener =
            galleryFolderSelectedListener(folderNames, imagesByFolder, this@PhotoMakeTemplateActivity)
    }

    /**
     * Groups every external image URI by its bucket name, keeping newest-first order within each
     * folder. For example, rows (5, Camera), (4, Screenshots), (3, Camera) give {Camera=[5, 3],
     * Screenshots=[4]}. A failed query, which returns null, gives an empty map.
     */
    fun loadAllImagesGrouped(context: Context): Map<String, List<Uri>> {
        val imagesByFolder = LinkedHashMap<String, MutableList<Uri>>()
        val projection = arrayOf("_id", "bucket_display_name")
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(collection, projection, null, null, "date_added DESC")?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow("_id")
            val bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // Images with no bucket name are grouped under "Unknown".
                val folderName = cursor.getString(bucketColumn) ?: "Unknown"
                val contentUri = ContentUris.withAppendedId(collection, id)
                if (!imagesByFolder.containsKey(folderName)) {
                    imagesByFolder[folderName] = ArrayList()
                }
                imagesByFolder[folderName]?.add(contentUri)
            }
        }
        return imagesByFolder
    }

    /**
     * The coroutine's main-thread steps are queued on the main looper and run only after onCreate
     * returns. By then highlightOverlay and the frame view already exist for the loadTemplateStep
     * helpers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@PhotoMakeTemplateActivity, R.layout.layout_activity_make_template
        )
        binding.lifecycleOwner = this
        binding.vm = viewModel

        pickerContainer = findViewById(R.id.imagePickerContainer)
        spinnerFolders = findViewById(R.id.spinnerFolders)
        recyclerViewImages = findViewById(R.id.recyclerViewImages)
        // The gallery grid shows four thumbnails per row.
        recyclerViewImages.layoutManager = GridLayoutManager(this, 4)
        btnClosePicker = findViewById(R.id.btnClosePicker)
        frameRoot = findViewById(R.id.frameRoot)
        bottomFilterContainer = findViewById(R.id.bottomFilterContainer)
        frameBottomBar = findViewById(R.id.bottomBar)

        // The launcher is registered during onCreate, as the Activity Result API requires before
        // the activity is started. The image is handled only when the camera reports success.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                cameraImageUri?.let { uri ->
                    handleSelectedImage(uri)
                }
            }
        }

        btnTemplates = findViewById(R.id.btnTemplate)
        btnTemplates.setOnClickListener {
            finish()
        }

        btnReplace = findViewById(R.id.btnReplace)
        btnReplace.setOnClickListener {
            // Replace restarts filling from the first layer, with only the picker visible.
            currentLayerIndex = 0
            selectLayer(maskedViews[0])
            pickerContainer.visibility = View.VISIBLE
            frameBottomBar.visibility = View.GONE
            bottomFilterContainer.visibility = View.GONE
        }

        btnFilter = findViewById(R.id.btnFilter)
        btnSave = findViewById(R.id.btnSaveImage)
        btnBack = findViewById(R.id.btnBack)

        // Saving stays disabled until the picker is closed, which requires every layer to have an
        // image.
        btnSave.isEnabled = false
        btnSave.alpha = 0.5f

        // The overlay is hidden before capture so the selection highlight is not drawn into the
        // exported bitmap.
        btnSave.setOnClickListener {
            highlightOverlay.visibility = View.GONE
            if (btnSave.isEnabled) {
                saveFinalImageToGallery()
            }
        }

        setupGalleryPicker()

        btnBack.setOnClickListener {
            // Runs the back action as the callback of the interstitial helper. In filter mode it
            // discards filter edits; otherwise it closes the screen.
            AdsLocal.loadAndShowInterAdsAndNextAction(
                this@PhotoMakeTemplateActivity,
                "I_Edit_Back"
            ) {
                if (isFilterMode) {
                    finishFilterAndNotSave()
                } else {
                    finish()
                }
            }
        }

        // Reachable only when updateCloseButtonState enabled the button. It clears the layer
        // selection, returns to the bottom bar and enables Save.
        btnClosePicker.setOnClickListener {
            highlightOverlay.visibility = View.GONE
            pickerContainer.visibility = View.GONE
            frameBottomBar.visibility = View.VISIBLE
            bottomFilterContainer.visibility = View.GONE
            currentLayer?.setSelectedLayer(false)
            currentLayer = null
            currentLayerIndex = 0
            btnSave.isEnabled = true
            btnSave.alpha = 1f
            isFilterMode = false
        }

        // Enters filter mode. Every layer's sourceBitmap is required here because of the !!, and
        // that list becomes the base for applyFilter and undo.
        btnFilter.setOnClickListener {
            highlightOverlay.visibility = View.VISIBLE
            pickerContainer.visibility = View.GONE
            frameBottomBar.visibility = View.GONE
            bottomFilterContainer.visibility = View.VISIBLE

            isFilterMode = true

            // Lấy tất cả ảnh gốc
            var list = mutableListOf<Bitmap>()
            maskedViews.forEach {
                list.add(it.sourceBitmap!!)
            }
            viewModel.originalBitmapList = list

            // Set layer hiện tại là layer đang chọn
            val currentMaskView = maskedViews.getOrNull(currentLayerIndex)
            currentMaskView?.let {
                selectLayer(it)
                it.sourceBitmap?.let { bmp ->
                    viewModel.setFirstState(
                        PhotoFilterStackData(
                            -1,
                            bmp,
                            originalItem
                        )
                    )
                }
            }
            // Chọn filter của layer hiện tại
            val filter = getSelectedFilter(this)
            filterAdapter.setSelectedFilter(filter)
        }

        setUpFilter()

        // Without a template id there is nothing to build, so the activity closes before reading
        // any files.
        val templateId = intent.getLongExtra("TEMPLATE_ID", -1L)
        if (templateId == -1L) {
            finish()
            return
        }
        val baseDir = filesDir

        val templateDir = getMainTemplateFile(baseDir, templateId)
        val lstFiles = templateDir?.listFiles { _, name -> name.endsWith("_photo_mask.png") }
        // Requires the template folder to exist; otherwise the !! throws. Only files ending in
        // "_photo_mask.png" become layers.
        maskFiles = lstFiles?.sortedBy { it.nameWithoutExtension }!!

        hudLoading = this.initHud(getString(R.string.loading_please_wait))
        // Each mask is decoded off the main thread, and each waits for its main-thread step to
        // finish before the next decode. The filter records are added only after the loop, one per
        // layer present at that point.
        lifecycleScope.launch(Dispatchers.IO) {

            // ** Trước khi load template
            withContext(Dispatchers.Main) {
                loadTemplateStep1(this@PhotoMakeTemplateActivity)
            }

            // Load template masks
            for ((index, file) in maskFiles.withIndex()) {
                val maskBmp = BitmapFactory.decodeFile(file.absolutePath)
                withContext(Dispatchers.Main) {
                    loadTemplateStep2(this@PhotoMakeTemplateActivity, index, maskBmp)
                }
            }

            maskedViews.forEach {
                maskedViewFilters.add(originalItem)
            }

            // ** Sau khi load template
            withContext(Dispatchers.Main) {
                loadTemplateStep3(this@PhotoMakeTemplateActivity)
            }
        }
        // The frame image is required. Without it, onCreate throws FileNotFoundException naming
        // the folder.
        val frameFile = templateDir?.listFiles()?.firstOrNull { it.name.endsWith("_frame.png") }
            ?: throw FileNotFoundException("*_frame.png not found in $templateDir")

        // Add frame image
        if (frameFile.exists()) {
            val frameBmp = BitmapFactory.decodeFile(frameFile.absolutePath)
            frameRoot.addView(ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
                setImageBitmap(frameBmp)
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
        }

        // Added after the frame so it draws above it. The -1 values are MATCH_PARENT in both
        // directions.
        highlightOverlay = PhotoHighlightOverlayView(this)
        frameRoot.addView(highlightOverlay, FrameLayout.LayoutParams(-1, -1))

        if (maskedViews.isNotEmpty()) {
            selectLayer(maskedViews[0])
            pickerContainer.visibility = View.VISIBLE
            updateCloseButtonState()  // Gọi để đảm bảo disable lúc đầu
        }

        // Shows the bottom banner ad in the binding's ad container.
        AdsLocal.loadAndShowBanner(this, "B_EditTemplate_Bottom", binding.frAds)
    }

    /**
     * Close is enabled only when every layer has an image. Its alpha mirrors the enabled state: 1
     * when enabled, 0.5 when not.
     */
    internal fun updateCloseButtonState() {
        btnClosePicker.isEnabled = allLayersHaveImage()
        btnClosePicker.alpha = if (btnClosePicker.isEnabled) 1f else 0.5f
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Shared exit from filter mode for both Done and Discard. It restores the bottom bar, clears
     * the selection and enables Save.
     */
    private fun showFrameBottomBar() {
        highlightOverlay.visibility = View.GONE
        pickerContainer.visibility = View.GONE
        frameBottomBar.visibility = View.VISIBLE
        bottomFilterContainer.visibility = View.GONE

        currentLayer?.setSelectedLayer(false)
        currentLayer = null

        btnSave.isEnabled = true
        btnSave.alpha = 1f

        isFilterMode = false
    }

    /**
     * Deselects every layer before selecting the given one, so exactly one layer is highlighted.
     * The layer's highlight callback is rebound to drive the shared overlay.
     */
    private fun selectLayer(layer: PhotoMaskedImageView) {
        highlightOverlay.visibility = View.VISIBLE

        maskedViews.forEach { it.setSelectedLayer(false) }          // bỏ chọn hết
        layer.setSelectedLayer(true)                                // chọn layer cần

        currentLayer = layer                                        // lưu layer hiện tại
        layer.onHighlightUpdate = { mask, outer, rect ->
            highlightOverlay.update(mask, outer, rect)
        }
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB bitmap. A view with zero width
     * or height makes createBitmap throw.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Captures all of frameRoot (layers and frame), trims its transparent margins, and hands the
     * result through the rewarded-ad helper to PhotoTemplateSupplier with mode 2.
     */
    private fun saveFinalImageToGallery() {
        val finalBitmap = getBitmapFromView(frameRoot)
        val cropped = ImageUtils.cropTransparentArea(finalBitmap)
        AdsLocal.loadAndShowRewardsAdsAndNextAction(
            this@PhotoMakeTemplateActivity,
            "R_Template_Save",
            PhotoTemplateSupplier(this, cropped, 2) as () -> Unit
        )
    }
}
