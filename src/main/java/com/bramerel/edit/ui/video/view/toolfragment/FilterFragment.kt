/*
 * Lets the user choose a filter for each image of a slideshow. The fragment works on its own list
 * of copied image objects. Tapping an image in the lower strip selects it and highlights the
 * filter saved on it. Tapping a filter applies it to the selected image through the image adapter
 * and reports it to the listener. The indexImage and fromFilter fields track the current image and
 * highlighted filter, and both taps are refused with a toast while the host activity reports the
 * video running. initView runs initRCFilter before initRCImage because the latter uses
 * adapterFilter.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lass.editor.utils.SpaceItemDecorationHorizontal
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentFilterBinding
import com.bramerel.edit.model.FilterObj
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.adapter.FilterAdapter
import com.bramerel.edit.ui.video.adapter.ImageSlideAdapter
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.utils.InitData

class FilterFragment : BaseFragment<FragmentFilterBinding>() {

    companion object {
        /**
         * The listener and purchase flag are set directly on the new instance rather than passed
         * as arguments, and each image is added as its copyObject() result.
         */
        fun newInstance(
            arr: ArrayList<ImageSlideObj>, hasPurChase: Boolean, listener: FilterFragmentListener
        ): FilterFragment {
            val fragment = FilterFragment()
            fragment.listener = listener
            fragment.hasPurChase = hasPurChase
            for (obj: ImageSlideObj in arr) {
                Log.e("IMAGE_OBJECT", obj.indexFilter.toString())
                fragment.arrImage.add(obj.copyObject())
            }
            return fragment
        }
    }

    private lateinit var adapterFilter: FilterAdapter
    private var hasPurChase = false
    private var indexImage = 0
    private var listener: FilterFragmentListener? = null
    /**
     * The value -1 means no filter is highlighted yet, so the first changeStatus call passes -1 as
     * the previous position.
     */
    private var fromFilter = -1
    private var arrImage = ArrayList<ImageSlideObj>()
    private var listFilter = InitData.initFilter()
    private var activity: SlideShowActivity? = null


    private fun initRCFilter() {
        binding.rcTop.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        adapterFilter = FilterAdapter(
            requireContext(), listFilter, object : FilterAdapter.ItemListener {
                override fun onClickItem(position: Int) {
                    if (activity!=null&&activity!!.isVideoRunning()){
                        Toast.makeText(activity,R.string.cannot_edit_video_when_play_video,Toast.LENGTH_SHORT).show()
                        return
                    }
                    when (listFilter[position].type) {
                        111, 112, 113, 114, 115 -> {
                            // Tapping the filter that is already highlighted does nothing, so the
                            // listener is not told twice about the same choice.
                            if (fromFilter == position) return
                            val obj = adapterFilter.getItem(position)
                            imageAdapter.changeFilter(indexImage, obj.type, position)
                            listener?.onChangeFilter(
                                indexImage,
                                position,
                                obj.thumb,
                                obj.resFragment,
                            )
                            // The old and new filter positions are passed together so the adapter
                            // can clear one and mark the other.
                            adapterFilter.changeStatus(fromFilter, position)
                            fromFilter = position
                        }
                        else -> {
                            if (fromFilter == position) return
                            val obj = adapterFilter.getItem(position)
                            imageAdapter.changeFilter(indexImage, obj.type, position)
                            listener?.onChangeFilter(
                                indexImage,
                                position,
                                obj.thumb,
                                obj.resFragment,
                            )
                            adapterFilter.changeStatus(fromFilter, position)
                            fromFilter = position
                        }
                    }
                }

            }
        )
        // The code needs at least one image, because an empty arrImage makes the index 0 access
        // throw.
        arrImage[0].status = true
        val indexFilter = arrImage[0].indexFilter
        Log.e("RELOAD","02 $indexFilter $fromFilter")
        // For example, if the first image has indexFilter 3 and fromFilter is -1, this calls
        // changeStatus(-1, 3) and leaves fromFilter at 3.
        adapterFilter.changeStatus(fromFilter,indexFilter)
        fromFilter = indexFilter
        binding.rcTop.scrollToPosition(fromFilter)
        Log.e("FILTER_FRAGMENT", "notNull $fromFilter")
        binding.rcTop.adapter = adapterFilter
    }


    // region Recycler View Image Slide
    private lateinit var imageAdapter: ImageSlideAdapter
    private fun initRCImage() {
        binding.rcImage.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )

        // Adds the horizontal spacing between thumbnails, sized in sdp units.
        binding.rcImage.addItemDecoration(
            SpaceItemDecorationHorizontal(
                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp),
            )
        )
        imageAdapter = ImageSlideAdapter(requireContext(),
            object : ImageSlideAdapter.ImageClickListener {
                @SuppressLint("SetTextI18n")
                override fun onClick(position: Int) {
                    if (activity!=null&&activity!!.isVideoRunning()){
                        Toast.makeText(activity,R.string.cannot_edit_video_when_play_video,Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Tapping the image that is already selected does nothing.
                    if (indexImage == position) return
                    imageAdapter.changeStatus(indexImage, position)
                    val objImage = imageAdapter.getItem(position)
                    val indexFilter = objImage.indexFilter
                    indexImage = position
                    // The filter strip follows the tapped image, highlighting and scrolling to
                    // that image's saved filter.
                    adapterFilter.changeStatus(fromFilter, indexFilter)
                    fromFilter = indexFilter
                    binding.rcTop.scrollToPosition(fromFilter)
                    listener?.onClickImage(indexImage)
                }
            })
        // Selection is reset to the first image and the listener is told that image 0 is selected,
        // so every rebuild starts from the first image.
        arrImage[0].status = true
        indexImage = 0
        val indexFilter = arrImage[0].indexFilter
        Log.e("RELOAD","01 $indexFilter")
        adapterFilter.changeStatus(fromFilter,indexFilter)
        fromFilter = indexFilter
        binding.rcTop.scrollToPosition(fromFilter)
        listener?.onClickImage(0)
        imageAdapter.setList(arrImage)
        binding.rcImage.adapter = imageAdapter
    }
    // endregion

    fun getNameFilter(position: Int): FilterObj {
        return adapterFilter.getItem(position)
    }

    override fun getDataBinding(): FragmentFilterBinding {
        return FragmentFilterBinding.inflate(layoutInflater)
    }

    override fun addObservers() {

    }

    override fun addEvent() {

    }

    override fun initView() {
        initRCFilter()
        initRCImage()
    }

    /**
     * The activity is kept only when the host is a SlideShowActivity; otherwise it stays null and
     * the video-running check is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SlideShowActivity){
            activity = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets indexImage so a recreated view starts at the first image, matching what
        // initRCImage sets up.
        indexImage = 0
        listener?.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds a new image adapter and resets the selection to the first image.
     */
    fun reloadImageList(arrImage: ArrayList<ImageSlideObj>) {
        this.arrImage.clear()
        arrImage.forEach {
            this.arrImage.add(it.copyObject())
        }
        initRCImage()
    }

    /**
     * Keeps the current adapter and indexImage and only swaps the list, so it needs imageAdapter
     * to exist already.
     */
    fun reloadRecyclerView(images: ArrayList<ImageSlideObj>) {
        arrImage.clear()
        images.forEach {
            arrImage.add(it.copyObject())
        }
        imageAdapter.setList(arrImage)
    }

    interface FilterFragmentListener {
        /**
         * Receives the selected image index, the chosen filter's position and that filter's thumb
         * and resFragment values.
         */
        fun onChangeFilter(
            indexImage: Int,
            indexFilter: Int,
            thumb: String?,
            resFragment: Int,
        )

        fun onShowIap()

        fun onClickImage(indexImage: Int)

        fun onDestroyView()
    }
}
