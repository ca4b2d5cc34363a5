/*
 * Holds the editing state of a photo collage screen in LiveData and StateFlow fields that the UI
 * observes, and loads background collections and photo filters from a local repository and a
 * remote API when created. Setter methods publish single values, and saveToStack snapshots all of
 * them, plus background ids, image URIs and filter ids, into a PhotoCollageGridStack on an undo
 * stack. undo, redo and backFilterCurrent restore a snapshot through updateCurrentCollage, which
 * re-publishes every value and raises the isUpdate flags that callers reset with the changeIs
 * methods. The top of the undo stack is treated as the state on screen, so saveToStack has to run
 * once before undo has anything to restore.
 */
package com.bramerel.edit.ui.collage.viewmodel

import android.content.Context
import android.graphics.RectF

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.edit.data.api.PhotoApiService
import com.bramerel.edit.data.entity.PhotoBackgroundEntity
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.data.model.PhotoCollageGridBackground
import com.bramerel.edit.data.repository.PhotoBackgroundRepository
import com.bramerel.edit.data.repository.PhotoFilterRepository
import com.bramerel.edit.model.PhotoBackgroundCollection
import com.bramerel.edit.model.PhotoCollageGridStack
import com.bramerel.edit.model.PhotoRatioModel
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout
import com.bramerel.edit.ui.collage.utils.CollageUtils
import com.bramerel.edit.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Stack

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PhotoCollageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val photoApiService: PhotoApiService,
    private val bgRepository: PhotoBackgroundRepository,
    private val photoFilterRepository: PhotoFilterRepository,
) : ViewModel() {
    private val _layouts = MutableLiveData<List<PhotoLayout>>()
    val layouts: LiveData<List<PhotoLayout>> get() = _layouts

    private val _ratio = MutableLiveData<List<PhotoRatioModel>>()
    val ratio: LiveData<List<PhotoRatioModel>> get() = _ratio

    //load api background
    private val _Photo_backgroundCollection =
        MutableLiveData<List<PhotoBackgroundCollection>>()
    val photoBackgroundCollection: LiveData<List<PhotoBackgroundCollection>> get() = _Photo_backgroundCollection


    //load background done local
    private val _backgroundLocal =
        MutableLiveData<List<PhotoBackgroundEntity>>()
    val backgroundLocal: LiveData<List<PhotoBackgroundEntity>> get() = _backgroundLocal

    //load progress
    private val _progressDownload = MutableLiveData<Map<Int, Int>>()
    val progressDownload: LiveData<Map<Int, Int>> get() = _progressDownload


    private val _layoutSelected = MutableLiveData<Int>()
    val layoutSelected: LiveData<Int> get() = _layoutSelected

    /**
     * Starts at 2 until initTypeShape sets another shape type.
     */
    private val _typeCollage = MutableLiveData<Int>(2)
    val typeCollage: LiveData<Int> get() = _typeCollage

    private val _strokeWidth = MutableLiveData<Float>()
    val strokeWidth: LiveData<Float> get() = _strokeWidth

    private val _borderWidth = MutableLiveData<Float>()
    val borderWidth: LiveData<Float> get() = _borderWidth

    private val _cornerRadius = MutableLiveData<Float>()
    val cornerRadius: LiveData<Float> get() = _cornerRadius

    private val _ratioSelected = MutableLiveData<Int>()
    val ratioSelected: LiveData<Int> get() = _ratioSelected


    /**
     * Blur starts at 50; updateImageBlur truncates its Float to Int, so 37.9 is stored as 37.
     */
    private val _blurImage = MutableLiveData<Int>(50)
    val blurImage: LiveData<Int> get() = _blurImage

    //stack undo, redo

    private val undoStack = Stack<PhotoCollageGridStack>()
    private val redoStack = Stack<PhotoCollageGridStack>()

    var imageUrisBlur = mutableListOf<String>()

    private val _isUpdateBG = MutableLiveData(false)
    val isUpdateBG: LiveData<Boolean> = _isUpdateBG

    private val _isUpdateImageUris = MutableLiveData(false)
    val isUpdateImageUris: LiveData<Boolean> = _isUpdateImageUris

    private val _isUpdateImageFilter = MutableLiveData(false)
    val isUpdateImageFilter: LiveData<Boolean> = _isUpdateImageFilter

    private val _enableUndo = MutableLiveData(false)
    val enableUndo: LiveData<Boolean> = _enableUndo

    private val _enableRedo = MutableLiveData<Boolean>()
    val enableRedo: LiveData<Boolean> = _enableRedo

    private val _filters = MutableStateFlow<List<PhotoCachedFilter>>(emptyList())
    val filters: StateFlow<List<PhotoCachedFilter>> = _filters.asStateFlow()

    /**
     * The three loaders run as separate coroutines, so the collection fetch can finish before or
     * after the local backgrounds load, and isDownload reflects only the local data present when
     * filterDistinctTypes runs.
     */
    init {
        loadBackgroundLocal()
        loadBGCollection()
        loadFilters()
        updateLayoutSelected(0)
        updateStrokeWidth(10f)
        updateBorderWidth(10f)
        updateCornerRadius(0f)
        updateRatio(0)


    }

    /**
     * False when local backgrounds are not loaded yet or none of them has the given type.
     */
    private fun checkIsDownloadBGCollection(type: Int): Boolean {
        return backgroundLocal.value?.any { it.type == type } ?: false
    }

    /**
     * Groups items by type: for item types [1, 1, 2] it yields two collections, the first taking
     * id, name and thumbnail from the first type-1 item and holding both type-1 items as its list.
     */
    private fun filterDistinctTypes(collageList: List<PhotoCollageGridBackground>): List<PhotoBackgroundCollection> {
        val uniqueItems = collageList
            .distinctBy { it.type } // Lọc giữ riêng 1 item cho mỗi type
            .map { represent ->
                PhotoBackgroundCollection(
                    id = represent.id.toInt(),
                    name = represent.name,
                    type = represent.type,
                    thumbUrl = represent.thumbUrl,
                    items = collageList
                        .filter { it.type == represent.type }, // Tạo danh sách riêng cho mỗi type
                    isDownload = checkIsDownloadBGCollection(represent.type)
                )
            }
        return uniqueItems
    }


    private fun loadBGCollection() {
        viewModelScope.launch {
            try {
                // A failed request is only printed, which leaves the collection and progress
                // LiveData unset.
                val result = photoApiService.getCollageGridBackground().data
                _Photo_backgroundCollection.value = filterDistinctTypes(result)
                // Gives every collection a progress of 0 keyed by id; with duplicate ids,
                // associate keeps the last one.
                _Photo_backgroundCollection.value?.associate {
                    it.id to 0
                }?.let { _progressDownload.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun loadBackgroundLocal() {
        viewModelScope.launch {
            val bgLocal = bgRepository.getLocalBackgroundEntity()
            // An empty result keeps the previous value, so a LiveData that was never set stays
            // null.
            if (bgLocal.isNotEmpty()) {
                _backgroundLocal.value = bgLocal
            }
        }
    }

    private fun loadFilters() {
        viewModelScope.launch {
            try {
                // Local filters are published first, so the UI has data while the remote request
                // and sync run.
                val localPhotoFilter = photoFilterRepository.getLocalFilters()
                if (localPhotoFilter.isNotEmpty()) {
                    _filters.value = localPhotoFilter
                }

                // Try fetching remote filters with retry logic
                Utils.retrySuspend {
                    val remoteFilters = photoApiService.getFilter().data
                    // Sync remote filters through the repository
                    val updatedFilters = photoFilterRepository.syncFilterData(remoteFilters)
                    // Update StateFlow with the synced filters
                    _filters.value = updatedFilters
                }

            } catch (e: Exception) {
                // Failures are ignored; local filters stay in place
            }
        }
    }


    /**
     * Background mode and ids are plain vars rather than LiveData; saveToStack reads them and
     * updateBackground sets them during a restore.
     */
    var typeBackground: Int = 0
    var idBGCurrent = 0

    private fun updateBackground(typeBg: Int, idBg: Int, idBgCollection: Int) {
        typeBackground = typeBg
        idBGCurrent = idBg
        idBGCollectionCurrent = idBgCollection
    }


    //update lai thong tin layout
    private fun updateCurrentCollage(
        newData : PhotoCollageGridStack,
        idImgReplace: Int = -1,
        idImgFilter: Int = -1
    ) {
        // Restores every field from the snapshot and stores the caller's ids; isUpdateImageUris is
        // raised only when a replaced image id other than -1 is given, while the background and
        // filter flags are always raised.
        updateLayoutSelected(newData.layout)
        updateStrokeWidth(newData.strokeWidth)
        updateBorderWidth(newData.borderWidth)
        updateCornerRadius(newData.cornerRadius)
        updateRatio(newData.ratio)
        updateBackground(newData.backgroundMode, newData.idBackground, newData.idBackgroundCollection)
        updateImageUris(newData.imageUris)
        updateFilter(newData.imageFilter)
        updateEnableUndoRedo()
        updateImageBlur(newData.blurStorage.toFloat())
        _isUpdateBG.value = true
        idImageReplace = idImgReplace
        _isUpdateImageUris.value = idImgReplace != -1
        idImageFilter = idImgFilter
        _isUpdateImageFilter.value = true
    }

    private fun updateEnableUndoRedo() {
        // A single entry is the base state that undo cannot remove, so undo is enabled only from
        // two entries upward.
        _enableUndo.value = !undoStack.isEmpty() && undoStack.size > 1
        _enableRedo.value = !redoStack.isEmpty()
    }


    //update danh sach filter
    var imageFilter = mutableListOf<Long>()

    // Update image filter list
    private fun updateFilter(filters: List<Long>) {
        // Stores a new list, so later changes to the snapshot's list do not alter the current
        // filter ids.
        imageFilter = filters.toMutableList()
    }

    //update danh sach uri
    var imageUris = mutableListOf<String>()

    // Update image URI list
    private fun updateImageUris(uris: List<String>) {
        // Copies the list for the same reason as updateFilter, keeping stored snapshots separate
        // from the working list.
        imageUris = uris.toMutableList()

    }

    //update blur image
    fun updateImageBlur(blur: Float) {
        // viewModelScope runs on the main dispatcher, so setting value here happens on the main
        // thread.
        viewModelScope.launch {
            _blurImage.value = blur.toInt()
        }
    }


    //cap nhap listLayout
    fun updateLayoutList(dataList: List<PhotoLayout>) {
        _layouts.value = dataList
    }

    //cap nhap layout selected
    fun updateLayoutSelected(index: Int) {
        viewModelScope.launch {
            _layoutSelected.value = index
        }
    }

    //cap nhap do day stroke
    fun updateStrokeWidth(stroke: Float) {
        viewModelScope.launch {
            _strokeWidth.value = stroke
        }
    }

    //cap nhap do day border
    fun updateBorderWidth(borderWidth: Float) {
        viewModelScope.launch {
            _borderWidth.value = borderWidth
        }
    }

    //cap nhap goc border
    fun updateCornerRadius(corner: Float) {
        viewModelScope.launch {
            _cornerRadius.value = corner
        }
    }

    //cap nhap ratio
    fun updateRatio(ratioIdx: Int) {
        viewModelScope.launch {
            _ratioSelected.value = ratioIdx
        }
    }

    var idBGCollectionCurrent = -1
    fun downloadBackgroundCollection(collection: PhotoBackgroundCollection) {
        // Any exception that escapes the coroutine is printed by this handler instead of reaching
        // the default handler.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(exceptionHandler) {
            // The sync runs inside Utils.retrySuspend with the arguments 10 and 600000, and the
            // local reload sits in the same block, so it runs only after syncCollectionData
            // returns.
            Utils.retrySuspend(10, 600_000L) {
                bgRepository.syncCollectionData(collection.items) { progress ->
                    _progressDownload.postValue((_progressDownload.value?.toMutableMap() ?: mutableMapOf()).apply {
                        put(collection.id, progress)
                    })
                }
                // Reloads local backgrounds so backgroundLocal reflects what the sync stored.
                loadBackgroundLocal()
            }
        }
    }


    var isSelectingFilter = false
    var isDownloading = false


    //data load cho realistic shape
    fun initTypeShape(typeShape: Int) {
        // The shape type is set at once, before the layouts are computed in the coroutine.
        _typeCollage.value = typeShape
        viewModelScope.launch {
            val list = CollageUtils.getCollageLayouts(typeShape)
            val displayMetrics = context.resources.displayMetrics
            // The outer bound is a square whose side is the screen width, so a 1080-pixel-wide
            // display gives 1080 by 1080; each layout gets this bound before layout() runs.
            val outerBound = RectF(
                0f, 0f, displayMetrics.widthPixels.toFloat(), displayMetrics.widthPixels.toFloat()
            )
            list.forEach { layout ->
                layout.setOuterBounds(outerBound)
                layout.layout()
            }
        }

    }


    //back lai anh trong photo filter
    fun backFilterCurrent() {
        // Reapplies the top snapshot without popping it, which drops values changed since the last
        // save and reuses the ids stored with that snapshot.
        if (undoStack.isNotEmpty()) {
            val previousCollage = undoStack.peek() // Lấy trạng thái hiện tại mà không pop khỏi stack
            updateCurrentCollage(previousCollage, previousCollage.idImageReplace, previousCollage.idImageFilter)

        }
    }


    /**
     * -1 means no replaced image; updateCurrentCollage sets it from the restoring caller.
     */
    var idImageReplace = -1

    var idImageFilter = -1
    var idOldFilter = -1L
    fun saveToStack(
        idImgReplace: Int = -1, idImgFilter: Int = -1
    ) {
        // Any new save ends the redo history, so redo works only right after one or more undo
        // calls.
        redoStack.clear()
        // The !! reads require layout, border, stroke, corner, ratio and blur to hold values; init
        // sets the first five and blur starts at 50. The two lists are copied so later edits to
        // imageUris or imageFilter leave the snapshot unchanged.
        val newCollage = PhotoCollageGridStack(
            layout = layoutSelected.value!!,
            borderWidth = borderWidth.value!!,
            strokeWidth = strokeWidth.value!!,
            cornerRadius = cornerRadius.value!!,
            ratio = ratioSelected.value!!,
            backgroundMode = typeBackground,
            idBackground = idBGCurrent,
            idBackgroundCollection = idBGCollectionCurrent,
            imageUris = imageUris.toMutableList(), // Tạo bản sao
            imageFilter = imageFilter.toMutableList(), // Tạo bản sao
            blurStorage = blurImage.value!!,
            idImageReplace = idImgReplace,
            idImageFilter = idImgFilter
        )
        undoStack.add(newCollage.copy()) // Lưu bản sao của trạng thái hiện tại
        updateEnableUndoRedo()
        undoStack.forEachIndexed { idx, item -> }
        redoStack.forEachIndexed { idx, item -> }
    }


    /**
     * These setters let the caller reset a flag that updateCurrentCollage raised, so the next
     * restore's true arrives as a new value.
     */
    fun changeIsBGUpdate(isBGUpdate: Boolean) {
        _isUpdateBG.value = isBGUpdate
    }

    fun changeIsImageFilter(isImageFilterUpdate: Boolean) {
        _isUpdateImageFilter.value = isImageFilterUpdate
    }

    fun changeIsImageUris(isImageUrisUpdate: Boolean) {
        _isUpdateImageUris.value = isImageUrisUpdate

    }

    fun undo() {
        // With two or more entries, the popped state goes to redo and the new top is shown, but
        // with the popped state's image ids rather than the top's, since those ids belong to the
        // step being undone.
        if (undoStack.size > 1) {
            val currentState = undoStack.pop() // Lấy trạng thái hiện tại
            redoStack.add(currentState.copy()) // Lưu trạng thái hiện tại vào redoStack
            val previousState = undoStack.peek() // Lấy trạng thái trước đó
            updateCurrentCollage(previousState, currentState.idImageReplace, currentState.idImageFilter)
        } else {
            // With one entry, the base state is reapplied with no image ids, so undo past the
            // start just redraws it.
            val previousState = undoStack.peek() // Lấy trạng thái trước đó
            updateCurrentCollage(previousState)
        }
        undoStack.forEachIndexed { idx, item -> }
        redoStack.forEachIndexed { idx, item -> }
    }


    fun redo() {
        // An empty redo stack does nothing; otherwise the latest undone state goes back on top of
        // the undo stack and is applied with its own ids.
        if (redoStack.isEmpty()) return
        val nextState = redoStack.pop()
        undoStack.add(nextState.copy())
        updateCurrentCollage(nextState, nextState.idImageReplace, nextState.idImageFilter)
        undoStack.forEachIndexed { idx, item -> }
        redoStack.forEachIndexed { idx, item -> }
    }
}
