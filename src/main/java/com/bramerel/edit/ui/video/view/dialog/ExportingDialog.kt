/*
 * Shows a full-screen, non-cancellable progress screen during export, with the first slide's image
 * as a preview. onCreate inflates the layout and loads the image with Glide; callers then push
 * percentages through setProgress.
 */
package com.bramerel.edit.ui.video.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.bumptech.glide.Glide
import com.google.ads.pro.base.NativeAds
import com.bramerel.edit.databinding.DialogExportVideoPercentBinding
import com.bramerel.edit.model.ImageSlideObj

class ExportingDialog(
    context: Context,
    private val arrImageSlide: ArrayList<ImageSlideObj>,
    private val activity: Activity
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private lateinit var binding: DialogExportVideoPercentBinding
    var callback: ICallBack? = null
    private var nativeAds: NativeAds<*>? = null

    interface ICallBack {
        fun onClickItem()
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(
            ColorDrawable(Color.WHITE)
        )
        binding = DialogExportVideoPercentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps do not close it; it ends only through dismiss.
        setCancelable(false)

        // Requires a non-empty slide list; an empty one throws IndexOutOfBoundsException here.
        Glide.with(context)
            .load(arrImageSlide[0].path)
            .centerCrop()
            .into(binding.ivVideo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

    /**
     * Only valid after onCreate has inflated binding; an earlier call throws
     * UninitializedPropertyAccessException. For example, 42 sets the bar to 42 and the text to
     * 42%.
     */
    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.tvProgress.text = "$progress%"
    }

    companion object {
        fun newInstance(context: Context, arrImageSlide: ArrayList<ImageSlideObj>, activity: Activity): ExportingDialog {
            val dialog = ExportingDialog(context, arrImageSlide, activity)
            return dialog
        }
    }
}
