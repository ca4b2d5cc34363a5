/*
 * Lets the user cut the background out of a photo. It loads the first image URI from the intent,
 * scaled to the container size, and hands it to the view model for processing. The resulting
 * original and working bitmaps are fed into the editor view. Mode buttons, size and offset
 * sliders, undo/redo and a press-and-hold compare button all act on that editor view. The
 * companion functions take the activity as an explicit parameter and read its binding, so they may
 * only run after onCreate has inflated it. The Next handler saves the edited bitmap as a PNG in
 * the cache directory and opens the edit screen with a content URI for it.
 */
package com.bramerel.edit.ui.removebg

import androidx.lifecycle.Observer
import android.widget.ImageButton
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.LayoutActivityRemoveBackgroundBinding
import com.bramerel.edit.ui.edit.view.PhotoEditActivity
import com.bramerel.edit.utils.AdsLocal
import java.io.File
import java.io.FileOutputStream

class PhotoRemoveBackgroundActivity : BaseActivity() {

    private val viewModel: EditBackgroundViewModel by viewModels()
    private lateinit var binding: LayoutActivityRemoveBackgroundBinding
    /**
     * Set only when Glide delivers the image. While processing runs, it is shown as a
     * half-transparent preview.
     */
    private var loadedBitmap: Bitmap? = null

    private fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.isProcessing.observe(this, Observer(PhotoRemoveBackgroundFunction(this, 0) as (Boolean) -> Unit))

        viewModel.bitmapState.observe(this, Observer(PhotoRemoveBackgroundFunction(this, 1) as (BitmapState) -> Unit))
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI() {
        // Each button is paired with its mode. The whole list goes to every click handler so it
        // can reset all tints before highlighting the clicked button.
        val modeButtons = listOf(
            Pair(binding.btnBrush, PhotoEditorView.Mode.BRUSH),
            Pair(binding.btnEraser, PhotoEditorView.Mode.ERASER),
            Pair(binding.btnAI, PhotoEditorView.Mode.AI)
        )

        modeButtons.forEach { (button, mode) ->
            button.setOnClickListener(PhotoRemoveBackgroundClickListener(mode, this, modeButtons, button, 0))
        }
        binding.btnUndo.setOnClickListener(PhotoRemoveBackgroundToolClickListener(this, 0))
        binding.btnRedo.setOnClickListener(PhotoRemoveBackgroundToolClickListener(this, 1))
        binding.btnNext.setOnClickListener(PhotoRemoveBackgroundToolClickListener(this, 2))
        binding.btnClose.setOnClickListener(PhotoRemoveBackgroundToolClickListener(this, 5))
        binding.btnHelp.setOnClickListener(PhotoRemoveBackgroundToolClickListener(this, 4))
        binding.btnCancel.setOnClickListener(PhotoRemoveBackgroundToolClickListener(this, 3))
        // The progress value is shown as text and passed to the editor as a float, so progress 25
        // becomes size 25f.
        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textSizeValue.text = progress.toString()
                binding.editorView.setEditorSize(progress.toFloat())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Works like the size slider, but sets the editor's offset instead.
        binding.seekBarOffset.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textOffsetValue.text = progress.toString()
                binding.editorView.setOffset(progress.toFloat())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Shows the original image only while the button is held. CANCEL is handled along with UP
        // so the original does not stay visible if the gesture is taken away.
        binding.btnFlip.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.editorView.showOriginalImage(true)  // Giữ
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.editorView.showOriginalImage(false)
            }
            // Returning true consumes ACTION_DOWN, which is needed for the later UP or CANCEL
            // events to reach this listener.
            true
        }
    }
    /**
     * Resets all three mode labels to white so that only the label set afterwards stays
     * highlighted.
     */
    private fun clearTextColor(){
        binding.apply {
            tvBrush.setTextColor(ContextCompat.getColor(this@PhotoRemoveBackgroundActivity,R.color.white))
            tvEraser.setTextColor(ContextCompat.getColor(this@PhotoRemoveBackgroundActivity,R.color.white))
            tvAi.setTextColor(ContextCompat.getColor(this@PhotoRemoveBackgroundActivity,R.color.white))
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivityRemoveBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both calls touch the binding, so they must come after it is assigned.
        setupUI()
        observeViewModel()

            // Tải ảnh gốc
        intent.getStringArrayExtra("IMAGE_URIS")?.let { uriStrings ->
                val uri = uriStrings[0].toUri()
                // Posting waits for layout, so the container reports its measured size instead of
                // 0 by 0.
                binding.imageContainer.post {
                    val containerWidth = binding.imageContainer.width
                    val containerHeight = binding.imageContainer.height
                    // The bitmap is sized to the container's dimensions. The same width and height
                    // are passed to processImage so both work at one scale.
                    Glide.with(this)
                        .asBitmap()
                        .load(uri)
                        .override(containerWidth, containerHeight)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                loadedBitmap = resource
                                viewModel.processImage(
                                    this@PhotoRemoveBackgroundActivity,
                                    loadedBitmap!!,
                                    containerWidth,
                                    containerHeight
                                )
                            }
                            // Nothing is released here, so loadedBitmap keeps its reference after
                            // the target is cleared.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

        }
        AdsLocal.loadAndShowBanner(this,"B_RemoveBG_Bottom",binding.frAds)
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        @JvmStatic
        fun onProcessingChanged(activity: PhotoRemoveBackgroundActivity, isProcessing: Boolean): Any? = with(activity) {
            if (isProcessing) {
                binding.progressBar.visibility = View.VISIBLE
                loadedBitmap?.let {
                    binding.removedBgImageView.setImageBitmap(it)
                    binding.removedBgImageView.alpha = 0.5f
                }
            } else {
                binding.progressBar.visibility = View.GONE
                binding.removedBgImageView.setImageBitmap(null)
            }
        }

        @JvmStatic
        fun onBitmapStateChanged(activity: PhotoRemoveBackgroundActivity, it: BitmapState): Any = with(activity) {
            // Passes both bitmaps from each new state together, so the editor always gets a
            // matching original and working pair.
            binding.editorView.setBitmaps(it.originalBitmap, it.workingBitmap)
        }

        @JvmStatic
        fun onModeButtonClicked(mode: PhotoEditorView.Mode, activity: PhotoRemoveBackgroundActivity, modeButtons: List<Pair<ImageButton, PhotoEditorView.Mode>>, button: ImageButton, v: View) = with(activity) {
            clearTextColor()
            when (mode) {
                PhotoEditorView.Mode.BRUSH -> { binding.tvBrush.setTextColor(ContextCompat.getColor(this,R.color.main)) }
                PhotoEditorView.Mode.ERASER -> { binding.tvEraser.setTextColor(ContextCompat.getColor(this,R.color.main)) }
                PhotoEditorView.Mode.AI -> { binding.tvAi.setTextColor(ContextCompat.getColor(this,R.color.main)) }
            }
            modeButtons.forEach { (btn, _) ->
                btn.setColorFilter(ContextCompat.getColor(this,R.color.white))
            }
            button.setColorFilter(ContextCompat.getColor(this,R.color.main))
            binding.editorView.setMode(mode)
            binding.sliderContainer.visibility = if (mode == PhotoEditorView.Mode.AI) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun onUndoClicked(activity: PhotoRemoveBackgroundActivity, v: View) = activity.binding.editorView.undo()

        @JvmStatic
        fun onRedoClicked(activity: PhotoRemoveBackgroundActivity, v: View) = activity.binding.editorView.redo()

        @JvmStatic
        fun onNextClicked(activity: PhotoRemoveBackgroundActivity, v: View) = with(activity) {
            // If the editor returns no bitmap, the click does nothing.
            val editedBitmap = binding.editorView.getEditedBitmap()
            if (editedBitmap != null) {
                // The millisecond timestamp gives each export its own file name, so earlier
                // exports are not overwritten.
                val editedFile = File(cacheDir, "edited_${System.currentTimeMillis()}.png")
                // The use block closes the stream even if compress throws. PNG keeps transparency,
                // and its quality argument is ignored because the format is lossless.
                FileOutputStream(editedFile).use { out ->
                    editedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                // The authority is the package name plus ".provider". It has to match a
                // FileProvider declared for the app, or getUriForFile throws.
                val editedUri: Uri = FileProvider.getUriForFile(
                    this,
                    "${this.packageName}.provider",
                    editedFile
                )
                val editationalIntent = Intent(this,PhotoEditActivity::class.java)
                editationalIntent.putExtra("IMAGE_URIS", arrayOf(editedUri.toString()))
                editationalIntent.putExtra("KEY_SAVE_FROM_SCREEN", "KEY_SCREEN_REMOVE_BG")
                // The read grant lets the receiving screen open the content URI, even though the
                // file lives in this app's private cache.
                editationalIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(editationalIntent)
            }
        }

        @JvmStatic
        fun onCloseClicked(activity: PhotoRemoveBackgroundActivity, v: View) = with(activity) {
            // The activity finishes only inside the callback, after the ad step has run its next
            // action.
            AdsLocal.loadAndShowInterAdsAndNextAction(this, "I_Edit_Back") { finish() }
        }

        @JvmStatic
        fun onTutorialClicked(activity: PhotoRemoveBackgroundActivity, v: View) = with(activity) {
            startActivity(Intent(this, PhotoTutorialActivity::class.java))
        }

        /**
         * Finishes at once, without the ad step that the close button goes through.
         */
        @JvmStatic
        fun onBackClicked(activity: PhotoRemoveBackgroundActivity, v: View) = activity.finish()
    }
}
