/*
 * Shows a horizontal strip of slide images, with an add tile after the last one, and a stepped
 * slider for the selected image's duration. arrImage and itemImageListener are set only in
 * newInstance, so the fragment must be built through it. Tapping an image moves the highlight,
 * passes the position to the outer image listener and sets the slider from that image's time.
 * Releasing the slider reports the index and duration to EditClipFragmentListener. The host must
 * be a SlideShowActivity, which also starts the image picker.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.intuit.sdp.R
import com.lass.editor.utils.SpaceItemDecorationHorizontal
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentEditClipBinding
import com.bramerel.edit.model.EDITCLIP
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.adapter.ImageSlideAdapter
import com.bramerel.edit.ui.video.view.ChooseImageActivity
import com.bramerel.edit.ui.video.view.SlideShowActivity

class EditClipFragment : BaseFragment<FragmentEditClipBinding>() {
    /**
     * Filled with the copyObject results of the passed images, so this fragment works on its own
     * list, not the caller's.
     */
    private lateinit var arrImage: ArrayList<ImageSlideObj>
    private var listener: EditClipFragmentListener? = null
    private var indexImage: Int = 0
    /**
     * Stays -1 and is passed only as the previous highlight in the adapter's first changeStatus
     * call.
     */
    private var indexClip: Int = -1
    private var duration: Float = 0F
    private lateinit var itemImageListener: ImageSlideAdapter.ImageClickListener
    private lateinit var imageAdapter: ImageSlideAdapter
    private lateinit var activity: SlideShowActivity

    companion object {
        fun newInstance(
            arr: ArrayList<ImageSlideObj>,
            listener: EditClipFragmentListener,
            imageListener: ImageSlideAdapter.ImageClickListener
        ): EditClipFragment {
            val fragment = EditClipFragment()
            fragment.listener = listener
            fragment.arrImage = ArrayList()
            for (imageObj in arr) {
                fragment.arrImage.add(imageObj.copyObject())
            }
            fragment.itemImageListener = imageListener
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is another activity; clicks use this reference to check
        // playback and start the picker.
        activity = requireActivity() as SlideShowActivity
    }

    private fun initRCImage() {
        binding.rcImageEditClip.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rcImageEditClip.addItemDecoration(
            SpaceItemDecorationHorizontal(resources.getDimensionPixelSize(R.dimen._8sdp))
        )
        imageAdapter = ImageSlideAdapter(
            requireContext(),
            object : ImageSlideAdapter.ImageClickListener {
                override fun onClick(pos: Int) {
                    if (activity.isVideoRunning()) {
                        Toast.makeText(activity, com.bramerel.edit.R.string.cannot_edit_video_when_play_video, Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (indexImage == pos) {
                        // Nothing to do
                    } else if (pos == arrImage.size) {
                        //Open choose image
                        if (arrImage.size < 15) {
                            val intent = Intent(context, ChooseImageActivity::class.java)
                            intent.action = "ACTION_ADD_NEW_IMAGE"
                            intent.putExtra("INT_LIST_IMAGE_SIZE", arrImage.size)
                            // Started from the activity with request code 113, so the result goes
                            // to the activity rather than to this fragment.
                            activity.startActivityForResult(intent, 113)
                        } else {
                            Toast.makeText(
                                context,
                                com.bramerel.edit.R.string.only_select_up_to_15_photo,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // The adapter gets the old index and then the new one, so it can move the
                        // highlight.
                        imageAdapter.changeStatus(indexImage, pos)
                        indexImage = pos
                        itemImageListener.onClick(pos)
                        // Converts seconds to half-second steps, e.g. 2.0 s gives progress 4.
                        binding.sbDuration.progress = (arrImage[pos].timeDuration / 0.5).toInt()
                    }
                }
            }
        )
        imageAdapter.showAdd = true
        imageAdapter.setList(arrImage)
        imageAdapter.changeStatus(indexClip, indexImage)
        binding.rcImageEditClip.adapter = imageAdapter
    }

    private fun initSeekBarDuration() {
        binding.sbDuration.setMarkerCount(8)
        // With max 8 the bar ends at 4 s.
        binding.sbDuration.max = 8
        binding.sbDuration.progress = (arrImage[indexImage].timeDuration / 0.5).toInt()
        // Seeds duration with the selected image's own time, so applyUpdateDuration and
        // getCurrentDurationImage have a value before the bar moves.
        duration = arrImage[indexImage].timeDuration.toFloat()
        binding.sbDuration.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each step is 0.5 s, so progress 0..8 maps to 0..4 s, e.g. progress 5 gives 2.5
                // s. duration keeps the image's own value until the bar reports a change.
                duration = (seekBar?.progress?.toFloat() ?: 0F) * 0.5F
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Reports once, when the drag ends, not on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onChangeDuration(indexImage, duration)
            }

        })
    }

    fun applyUpdateDuration() {
        // Applies the last slider value to the selected image, or its own value if the bar never moved.
        imageAdapter.changeDuration(indexImage, duration)
    }

    /**
     * The duration returned is the pending slider value, which can differ from the image's stored
     * time until applyUpdateDuration runs.
     */
    fun getCurrentDurationImage(): Pair<Int, Float> {
        return Pair(indexImage, duration)
    }

    override fun addObservers() {

    }

    /**
     * The recycler is set up before the slider. Both read arrImage at indexImage, so the list must
     * hold at least one image.
     */
    override fun initView() {
        initRCImage()
        initSeekBarDuration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    interface EditClipFragmentListener {
        fun onCLickEditClip(indexImage: Int, @EDITCLIP types: Int, color: Int?)
        fun onChangeColor(indexImage: Int, color: Int?)
        fun changeBtnApply(text: String)
        fun onChangeDuration(indexImage: Int, duration: Float)
    }

    override fun getDataBinding(): FragmentEditClipBinding {
        return FragmentEditClipBinding.inflate(layoutInflater)
    }

    override fun addEvent() {
    }

    /**
     * Appends the new images after the existing ones, e.g. 3 existing and 2 added give 5. The old
     * entries are first copied into arrImageNew because arrImage is cleared and refilled in place.
     * The adapter was handed this same list object. The selected index is left unchanged.
     */
    fun reloadRecyclerView(arrImageAdd: ArrayList<ImageSlideObj>) {
        Log.e("ADD_IMAGE_NEW", "SIZE " + arrImageAdd.size)

        var arrImageNew = arrayListOf<ImageSlideObj>()
        for (obj in arrImage) {
            arrImageNew.add(obj.copyObject())
        }
        Log.e("ADD_IMAGE_NEW", "SIZE_2 " + arrImageNew.size)

        for (obj in arrImageAdd) {
            arrImageNew.add(obj.copyObject())
        }
        Log.e("ADD_IMAGE_NEW", "SIZE_3 " + arrImageNew.size)

        arrImage.clear()
        Log.e("ADD_IMAGE_NEW", "SIZE_4 " + arrImageNew.size)
        for (obj in arrImageNew) {
            Log.e("ADD_IMAGE_NEW", "ADD " + arrImageAdd.size)
            arrImage.add(obj.copyObject())
        }
        imageAdapter.setList(arrImage)
    }
}
