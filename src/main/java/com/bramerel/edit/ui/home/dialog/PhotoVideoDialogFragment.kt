/*
 * Dialog sized by width and height ratios passed to BaseDialogFragment. addEvent attaches
 * PhotoVideoDialogClickListener to the close button with code 0 and to the explore button with
 * code 1. The companion's static handlers either dismiss the dialog, or open VideoActivity in a
 * new task and then dismiss.
 */
package com.bramerel.edit.ui.home.dialog

import dialog.click.PhotoVideoDialogClickListener
import android.content.Intent
import android.view.View

import com.bramerel.edit.base.BaseDialogFragment
import com.bramerel.edit.databinding.FragmentPhotoVideoDialogBinding
import com.bramerel.edit.ui.video.view.VideoActivity

class PhotoVideoDialogFragment : BaseDialogFragment<FragmentPhotoVideoDialogBinding>(0.9f, false, heightRatio = 0.8f) {
    override fun addEvent() {
        // The base wiring runs first, then the two buttons get their listeners.
        super.addEvent()
        binding.btnClose.setOnClickListener(PhotoVideoDialogClickListener(this, 0))
        binding.tvExplore.setOnClickListener(PhotoVideoDialogClickListener(this, 1))
    }

    override fun getDataBinding(): FragmentPhotoVideoDialogBinding = FragmentPhotoVideoDialogBinding.inflate(layoutInflater)

    companion object{
        @JvmStatic
        fun onCloseClicked(fragment: PhotoVideoDialogFragment, v: View){
            fragment.dismiss()
        }
        @JvmStatic
        fun onExploreClicked(fragment: PhotoVideoDialogFragment, v: View){
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            val intent = Intent(fragment.requireContext(), VideoActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            fragment.startActivity(intent)
            fragment.dismiss()
        }
    }
}
