/*
 * onCreate takes the first uri from IMAGE_URIS, decodes it off the main thread and makes it the
 * view model's current state, or reuses the state the view model kept across a recreation. Both
 * result launchers end in addStep, which decodes the returned uri and pushes it with updateStack
 * before showing currentState again. Crop and save write the current bitmap to a PNG in the cache
 * directory and pass that file on. Every menu action checks isLoaded first, so nothing runs before
 * the first bitmap reaches the image view.
 */
package com.bramerel.edit.ui.edit.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutActivityEditBinding
import com.bramerel.edit.model.PhotoEditStackData
import com.bramerel.edit.ui.edit.viewmodel.PhotoEditViewModel
import com.bramerel.edit.ui.save.PhotoSaveImageActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.Constant
import com.bramerel.edit.utils.ImageUtils
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits one photo: crop (uCrop screen) and filter (PhotoFilterActivity) each add a step to the
 * view model's undo/redo stack; Save hands the current picture to PhotoSaveImageActivity.
 */
@AndroidEntryPoint
class PhotoEditActivity : Hilt_PhotoEditActivity() {

    private val viewModel: PhotoEditViewModel by viewModels()
    private lateinit var binding: LayoutActivityEditBinding
    /**
     * Handed unchanged to the save screen; empty when the launching intent had no
     * KEY_SAVE_FROM_SCREEN.
     */
    private var fromScreen = ""

    // The filter screen returns the filtered file as a uri string and the id of the filter used.
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data ?: return@registerForActivityResult
        // A result that is not RESULT_OK, such as a back press, leaves the stack unchanged, as
        // does a missing data intent or uri.
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        val uri = data.getStringExtra(PhotoFilterActivity.REQUEST_FILTER)?.toUri()
            ?: return@registerForActivityResult
        // A result without the extra gives -1, the same value openFilter sends when the current
        // step has no filter.
        val filterId = data.getLongExtra(PhotoFilterActivity.FILTERED_ID, -1L)
        addStep(uri, filterId)
    }

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        // A null uCrop output adds no step; a crop step is pushed with no filter id and with
        // isCroppedMode set.
        UCrop.getOutput(data)?.let { addStep(it, isCroppedMode = true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_activity_edit)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        fromScreen = intent.getStringExtra(Constant.KEY_SAVE_FROM_SCREEN) ?: ""

        // The picker and background removal both pass a one-element array of uri strings.
        val uri = intent.getStringArrayExtra(Constant.IMAGE_URIS)?.firstOrNull()?.toUri()
        // With no source image there is nothing to edit, so the screen closes before any listener
        // or banner is set up.
        if (uri == null) {
            finish()
            return
        }
        // After recreation the retained view model already holds the current step.
        val restored = savedInstanceState?.let { runCatching { viewModel.currentState }.getOrNull() }
        // runCatching turns any exception from reading currentState into null, so that case
        // decodes the uri again just as a first start does.
        if (restored != null) showState(restored) else lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so only the decode moves to IO; a null
            // bitmap closes the screen instead of leaving an empty editor.
            val bitmap = withContext(Dispatchers.IO) {
                ImageUtils.getTrueBitmap(this@PhotoEditActivity, uri)
            } ?: return@launch finish()
            viewModel.currentState = PhotoEditStackData(bitmap, uri)
            binding.imageEdit.setImageBitmap(bitmap)
        }

        binding.btnCancel.setOnClickListener {
            AdsLocal.loadAndShowInterAdsAndNextAction(this, "I_Edit_Back") { finish() }
        }
        // undo and redo yield null when there is no step to move to, and the image is then left as
        // it is.
        binding.btnUndo.setOnClickListener { viewModel.undo()?.let(::showState) }
        binding.btnRedo.setOnClickListener { viewModel.redo()?.let(::showState) }
        binding.cutMenu.setOnClickListener { openCrop() }
        binding.filterMenu.setOnClickListener { openFilter() }
        binding.btnSave.setOnClickListener { save() }

        AdsLocal.loadAndShowBanner(this, Constant.B_EditPhoto_Bottom, binding.frAds)
    }

    /**
     * currentState is assigned or read before the first bitmap is shown, so a drawable here also
     * means currentState can be read.
     */
    private fun isLoaded() = binding.imageEdit.drawable != null

    private fun showState(state: PhotoEditStackData) {
        binding.imageEdit.setImageBitmap(state.bitmap)
    }

    /**
     * The filter screen always starts from the unfiltered source of the current step, with the
     * filter of that step preselected, so choosing another filter replaces it instead of stacking.
     */
    private fun openFilter() {
        if (!isLoaded()) return
        val state = viewModel.currentState
        val intent = Intent(this, PhotoFilterActivity::class.java).apply {
            putExtra(Constant.IMAGE_URI, (state.originUri ?: state.uri).toString())
            putExtra(PhotoFilterActivity.FILTERED_ID, state.filterId ?: -1L)
            putExtra(Constant.KEY_FROM_SCREEN_TO_FILTER, Constant.FROM_PHOTO_EDIT)
        }
        filterLauncher.launch(intent)
    }

    private fun openCrop() {
        if (!isLoaded()) return
        // The crop screen reads the current picture, which may only exist in memory after undo.
        val source = writeCache("crop_source", viewModel.currentState.bitmap)
        // A timestamped name gives each crop its own file, so a new crop never overwrites a file
        // that an earlier step's uri still points to.
        val destination = Uri.fromFile(File(cacheDir, "cropped_${System.currentTimeMillis()}.png"))
        cropLauncher.launch(UCrop.of(Uri.fromFile(source), destination).getIntent(this))
    }

    /**
     * A failed decode adds nothing, leaving the stack and the image as they were.
     */
    private fun addStep(uri: Uri, filterId: Long? = null, isCroppedMode: Boolean = false) {
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                ImageUtils.getTrueBitmap(this@PhotoEditActivity, uri)
            } ?: return@launch
            viewModel.updateStack(bitmap, uri, filterId, isCroppedMode)
            showState(viewModel.currentState)
        }
    }

    private fun save() {
        if (!isLoaded()) return
        // The bitmap is read before the ad, so the file holds the picture that was current when
        // Save was tapped.
        val bitmap = viewModel.currentState.bitmap
        AdsLocal.loadAndShowRewardsAdsAndNextAction(this, Constant.R_PhotoEdit_Save) {
            val file = writeCache("photo_editor", bitmap)
            val saveIntent = Intent(this, PhotoSaveImageActivity::class.java)
            saveIntent.putExtra(Constant.BITMAP_PATH, file.absolutePath)
            saveIntent.putExtra(Constant.KEY_SAVE_FROM_SCREEN, fromScreen)
            startActivity(saveIntent)
        }
    }

    // PNG keeps the transparency of a background-removed photo.
    private fun writeCache(prefix: String, bitmap: Bitmap): File {
        // For example, writeCache("crop_source", b) at time t milliseconds creates
        // crop_source_t.png in cacheDir.
        val file = File(cacheDir, "${prefix}_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
