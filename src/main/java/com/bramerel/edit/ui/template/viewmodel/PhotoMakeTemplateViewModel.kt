/*
 * Keeps the state for a template photo editor. It loads a filter list from the local repository,
 * then syncs it with the server and publishes it through a StateFlow. It also keeps an undo/redo
 * history of PhotoFilterStackData, with currentState held between the two stacks. setFirstState
 * must run before undo, redo or updateStackWhenFilter, because currentState is lateinit. After
 * each history change, canUndo and canRedo mirror whether each stack is empty.
 */
package com.bramerel.edit.ui.template.viewmodel

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.edit.data.api.PhotoApiService
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.data.repository.PhotoFilterRepository
import com.bramerel.edit.model.PhotoFilterStackData
import com.bramerel.edit.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Stack

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoMakeTemplateViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val photoApiService: PhotoApiService,
    private val repository: PhotoFilterRepository
) : ViewModel() {

    /**
     * The filter load starts as soon as the view model is created.
     */
    init {
        loadFilters()
    }

    private val _filters = MutableStateFlow<List<PhotoCachedFilter>>(emptyList())
    val filters: StateFlow<List<PhotoCachedFilter>> = _filters.asStateFlow()


    private val _canUndo = MutableLiveData(false)
    var canUndo: LiveData<Boolean> = _canUndo

    private val _canRedo = MutableLiveData(false)
    var canRedo: LiveData<Boolean> = _canRedo

    /**
     * The undo stack holds states before currentState, and the redo stack holds states undone from
     * it; currentState itself is in neither stack.
     */
    val undoStack = Stack<PhotoFilterStackData>()
    val redoStack = Stack<PhotoFilterStackData>()

    lateinit var currentState: PhotoFilterStackData

    /**
     * This sets LiveData values directly, so it must run on the main thread. Every method here
     * that changes the stacks ends by calling it.
     */
    private fun updateUndoRedoState() {
        _canUndo.value = undoStack.isNotEmpty()
        _canRedo.value = redoStack.isNotEmpty()
    }

    fun cleanStack() {
        undoStack.clear()
        redoStack.clear()
        updateUndoRedoState()
    }

    fun loadFilters() {
        viewModelScope.launch {
            try {
                // Cached filters are shown first, so the list is filled while the server call
                // runs. An empty cache keeps the previous value.
                val localFilters = repository.getLocalFilters()

                if (localFilters.isNotEmpty()) {
                    _filters.value = localFilters
                }

                // The synced server list replaces the cached one. Any exception that escapes the
                // retry helper is caught below, which keeps whatever list was last set.
                Utils.retrySuspend {
                    val response = photoApiService.getFilter()
                    val serverFilters = response.data

                    val syncedFilters = repository.syncFilterData(serverFilters)
                    _filters.value = syncedFilters
                }

            } catch (e: Exception) {
                // Failures leave the current filters unchanged
            }
        }
    }

    /**
     * This pushes currentState onto the undo stack and makes the latest undone state current. When
     * nothing has been undone it returns null and changes nothing.
     */
    fun redo(): PhotoFilterStackData? {
        if (redoStack.isNotEmpty()) {
            undoStack.push(currentState)
            currentState = redoStack.pop()
            updateUndoRedoState()

            return currentState
        }
        return null
    }

    fun undo(): PhotoFilterStackData? {
        // For example, if the undo stack holds states with imageIndex 0 and 1 and the current
        // state has 2, nothing matches, so the returned copy carries 2.
        var rp = -1
        if (undoStack.isNotEmpty()) {
            // -1 when an earlier state still refers to the same image, otherwise the current image index
            if (undoStack.any { it.imageIndex == currentState.imageIndex }) {
                rp = -1
            } else rp = currentState.imageIndex
            redoStack.push(currentState)
            currentState = undoStack.pop()
            updateUndoRedoState()

            // Only the returned copy has its imageIndex replaced; currentState keeps the index it
            // was stored with.
            currentState.copy(imageIndex = rp).let { return it }
        }
        return null
    }

    /**
     * This starts a new history: both stacks are emptied and a copy of the given state becomes
     * current.
     */
    fun setFirstState(photoFilterStackData: PhotoFilterStackData) {
        this.cleanStack()
        currentState = photoFilterStackData.copy()
    }

    /**
     * This records a new edit: the old current state goes onto the undo stack and the redo history
     * is dropped.
     */
    fun updateStackWhenFilter(photoFilterStackData: PhotoFilterStackData) {
        redoStack.clear()
        undoStack.push(currentState)
        currentState = photoFilterStackData.copy()
        updateUndoRedoState()
    }

    /**
     * This must be assigned before it is read, since nothing in this class sets it.
     */
    lateinit var originalBitmapList: List<Bitmap>
}
