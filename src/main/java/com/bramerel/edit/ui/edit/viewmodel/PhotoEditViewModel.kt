/*
 * Keeps an undo/redo history of photo edit states. currentState is the live state; one stack holds
 * earlier states and the other holds undone ones. updateStack records a new edit, while undo and
 * redo move currentState between the stacks, and every change republishes whether each stack has
 * entries. currentState must be assigned before any of these calls run.
 */
package com.bramerel.edit.ui.edit.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bramerel.edit.model.PhotoEditStackData

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Stack

import javax.inject.Inject

@HiltViewModel
class PhotoEditViewModel @Inject constructor(
  @ApplicationContext val context: Context
) : ViewModel() {

  lateinit var currentState: PhotoEditStackData

  private val _canUndo = MutableLiveData(false)
  var canUndo: LiveData<Boolean> = _canUndo

  private val _canRedo = MutableLiveData(false)
  var canRedo: LiveData<Boolean> = _canRedo

  val undoStack = Stack<PhotoEditStackData>()
  val redoStack = Stack<PhotoEditStackData>()

  /**
   * postValue delivers the flags asynchronously, so observers may see them a little after the call
   * returns, and it can be called from any thread.
   */
  private fun updateUndoRedoState() {
    _canUndo.postValue(undoStack.isNotEmpty())
    _canRedo.postValue(redoStack.isNotEmpty())
  }

  fun redo(): PhotoEditStackData? {
    if (redoStack.isNotEmpty()) {
      undoStack.push(currentState)
      currentState = redoStack.pop()
      updateUndoRedoState()
      return currentState
    }
    return null
  }

  fun undo(): PhotoEditStackData? {
    if (undoStack.isNotEmpty()) {
      redoStack.push(currentState)
      currentState = undoStack.pop()
      updateUndoRedoState()
      return currentState
    }
    return null
  }

  fun updateStack(bitmap: Bitmap, uri: Uri, filterIndex: Long? = null, isCroppedMode: Boolean = false) {
    // Any new edit drops the redo history, so undone states cannot be redone after a fresh change.
    redoStack.clear()
    undoStack.push(currentState)
    // A filtered state remembers the unfiltered source it was derived from
    val originUri = if (filterIndex != null) {
      if (isCroppedMode) currentState.uri else currentState.originUri ?: currentState.uri
    } else {
      null
    }
    currentState = PhotoEditStackData(
      bitmap.copy(Bitmap.Config.ARGB_8888, true),
      uri,
      originUri,
      filterIndex
    )
    updateUndoRedoState()
  }
}
