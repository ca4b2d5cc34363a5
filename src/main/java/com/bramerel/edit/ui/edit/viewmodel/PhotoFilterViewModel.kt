/*
 * Loads the available photo filters and keeps an undo/redo history of filtered bitmaps, each
 * paired with the filter that produced it. Filters load once on creation into a StateFlow: local
 * repository entries come first, then the synced remote result replaces them.
 * updateStackWhenFilter records a new filtered state, and undo and redo swap currentState with the
 * top of the matching stack.
 */
package com.bramerel.edit.ui.edit.viewmodel

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.edit.data.api.PhotoApiService
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.data.repository.PhotoFilterRepository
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
class PhotoFilterViewModel @Inject constructor(
  @param:ApplicationContext val context: Context,
  private val photoApiService: PhotoApiService,
  private val repository: PhotoFilterRepository
) :
  ViewModel() {

  lateinit var originalBitmap: Bitmap
  lateinit var currentState: Pair<Bitmap, PhotoCachedFilter>

  private val _filters = MutableStateFlow<List<PhotoCachedFilter>>(emptyList())
  val filters: StateFlow<List<PhotoCachedFilter>> = _filters.asStateFlow()

  private val _canUndo = MutableLiveData(false)
  var canUndo = _canUndo as LiveData<Boolean>

  private val _canRedo = MutableLiveData(false)
  var canRedo = _canRedo as LiveData<Boolean>

  val undoStack = Stack<Pair<Bitmap, PhotoCachedFilter>>()
  val redoStack = Stack<Pair<Bitmap, PhotoCachedFilter>>()

  init {
    loadFilters()
  }

  /**
   * Assigning value directly needs the main thread, so undo, redo and updateStackWhenFilter must
   * be called there.
   */
  private fun updateUndoRedoState() {
    _canUndo.value = undoStack.isNotEmpty()
    _canRedo.value = redoStack.isNotEmpty()
  }

  fun loadFilters() {
    viewModelScope.launch {
      try {
        val localFilters = repository.getLocalFilters()
        // An empty local list is not published, so the flow keeps its current list until the
        // remote sync finishes.
        if (localFilters.isNotEmpty()) {
          _filters.value = localFilters
        }
        // The fetch and sync run inside Utils.retrySuspend, and any exception escaping it reaches
        // the catch below.
        Utils.retrySuspend {
          val response = photoApiService.getFilter()
          val newFilters = repository.syncFilterData(response.data)
          _filters.value = newFilters
        }
      } catch (e: Exception) {
        // Errors are ignored; the filters loaded so far stay in place
      }
    }
  }

  fun redo(): Pair<Bitmap, PhotoCachedFilter>? {
    if (redoStack.isNotEmpty()) {
      undoStack.push(currentState)
      currentState = redoStack.pop()
      updateUndoRedoState()
      return currentState
    }
    return null
  }

  fun undo(): Pair<Bitmap, PhotoCachedFilter>? {
    if (undoStack.isNotEmpty()) {
      redoStack.push(currentState)
      currentState = undoStack.pop()
      updateUndoRedoState()
      return currentState
    }
    return null
  }

  fun updateStackWhenFilter(
    bitmap: Bitmap, filter: PhotoCachedFilter, isSaveCurrentState: Boolean = true
  ) {
    redoStack.clear()
    // With isSaveCurrentState false, the current state is replaced without being saved and
    // currentState is never read, so this call can set it before its first assignment.
    if (isSaveCurrentState) undoStack.push(currentState)
    // The bitmap is copied into a mutable ARGB_8888 bitmap, so the stored state is a separate
    // object from the caller's bitmap.
    currentState = Pair(bitmap.copy(Bitmap.Config.ARGB_8888, true), filter)
    updateUndoRedoState()
  }
}
