/*
 * Shows two linked horizontal lists in a slideshow editor: the slide images and the available
 * transitions. Picking a slide highlights its stored transition, and picking a transition records
 * it on the selected slide; both picks are reported to a TransitionFragmentListener. newInstance
 * stores the listener, the purchase flag and the slides before the view exists. initView then
 * builds the transition list before the image list, because image setup calls the transition
 * adapter. Transition thumbnails are decoded on a background task and passed back by index to the
 * transition adapter. Both click handlers refuse edits with a toast while the activity reports the
 * video is running.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.intuit.sdp.R
import com.lass.editor.utils.SpaceItemDecorationHorizontal
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentTransitionBinding
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.model.TransitionObj
import com.bramerel.edit.ui.video.adapter.ImageSlideAdapter
import com.bramerel.edit.ui.video.adapter.TransitionAdapter
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.utils.AssetReader
import com.bramerel.edit.utils.InitData

class TransitionFragment : BaseFragment<FragmentTransitionBinding>() {
    private var activity: SlideShowActivity? = null
    /**
     * Index of the selected slide in arrImage; it starts at the first slide.
     */
    private var indexImage = 0
    private var listener: TransitionFragmentListener? = null

    private lateinit var adapter: TransitionAdapter
    private var hasPurChase = false
    /**
     * Position of the highlighted transition, or -1 when none is highlighted yet; the first
     * changeStatus call receives it as its "from" position.
     */
    private var fromTransition = -1
    /**
     * Filled through copyObject in newInstance and reloadRecyclerView; selection and transition
     * changes made in this fragment are applied to these entries.
     */
    private var arrImage: ArrayList<ImageSlideObj> = ArrayList()
    private lateinit var imageAdapter: ImageSlideAdapter



    /**
     * Gets (index, bitmap) pairs from onProgressUpdate, which AsyncTask runs on the main thread,
     * so the adapter is updated there.
     */
    private val loadThumbListener = object : LoadThumbListener{
        override fun updateBitmap(pair: Pair<Int, Bitmap>) {
            adapter.updateThumbs(pair.first, pair.second)
        }

    }

    /**
     * Must run after initRCTransition, because it reads and changes the lateinit transition
     * adapter.
     */
    private fun initRCImage() {
        binding.rcImage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcImage.addItemDecoration(SpaceItemDecorationHorizontal(resources.getDimensionPixelSize(R.dimen._8sdp)))
        imageAdapter = ImageSlideAdapter(requireContext(), object : ImageSlideAdapter.ImageClickListener {
            @SuppressLint("SetTextI18n")
            override fun onClick(pos: Int) {
                val activity = activity
                if (activity != null && activity.isVideoRunning()) {
                    Toast.makeText(
                        activity,
                        com.bramerel.edit.R.string.cannot_edit_video_when_play_video,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Tapping the slide that is already selected does nothing.
                if (indexImage == pos) return
                imageAdapter.changeStatus(indexImage, pos)
                // Each slide stores the position of its transition. For example, if slide 2 holds
                // 5 and the highlight is on 0, changeStatus(0, 5) moves the highlight and the top
                // list scrolls to 5.
                val indexTransition = imageAdapter.getItem(pos).indexTransition
                indexImage = pos
                adapter.changeStatus(fromTransition, indexTransition)
                fromTransition = indexTransition
                binding.rcTop.scrollToPosition(fromTransition)
                listener?.onClickImage(pos)
            }
        })
        // The first slide is preselected and its transition is highlighted. The image adapter is
        // attached to rcImage only when there is at least one slide.
        try {
            if (arrImage.isNotEmpty()) {
                arrImage[0].status = true
                val indexTransition = arrImage[0].indexTransition
                adapter.changeStatus(fromTransition, indexTransition)
                fromTransition = indexTransition
                binding.rcTop.scrollToPosition(fromTransition)
                listener?.onClickImage(0)
                imageAdapter.setList(arrImage)
                binding.rcImage.adapter = imageAdapter
            }
        } catch (e: Exception) {
            Log.d("devuser", "initRCImage: $e")
        }
    }

    private fun initRCTransition() {
        binding.rcTop.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val listTransition: ArrayList<TransitionObj> = InitData.initTransition()
        adapter = TransitionAdapter(requireContext(), hasPurChase, listTransition, object : TransitionAdapter.ItemListener {
            override fun onClickItem(pos: Int) {
                // Throws if the fragment was not attached to a SlideShowActivity.
                val activity = activity!!
                if (activity.isVideoRunning()) {
                    Toast.makeText(
                        activity,
                        com.bramerel.edit.R.string.cannot_edit_video_when_play_video,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Both branches take the same steps. An already highlighted position is ignored.
                // Otherwise the transition type and position are written to the selected slide,
                // the listener gets its path and resFragment, and the highlight moves to the new
                // position.
                when (listTransition[pos].type) {
                    16, 17, 18, 19, 20 -> {
                        if (fromTransition == pos) return
                        val item = adapter.getItem(pos)
                        imageAdapter.changeTransition(indexImage, item.type, pos)
                        listener?.onClickTransition(
                            indexImage,
                            pos,
                            item.path,
                            item.resFragment
                        )
                        adapter.changeStatus(fromTransition, pos)
                        fromTransition = pos
                    }

                    else -> {
                        if (fromTransition == pos) return
                        val item = adapter.getItem(pos)
                        imageAdapter.changeTransition(indexImage, item.type, pos)
                        listener?.onClickTransition(
                            indexImage,
                            pos,
                            item.path,
                            item.resFragment
                        )
                        adapter.changeStatus(fromTransition, pos)
                        fromTransition = pos
                    }
                }
            }
        })
        // The first transition starts highlighted. initRCImage later moves the highlight to the
        // first slide's transition.
        listTransition[0].status = true
        adapter.changeStatus(fromTransition, 0)
        fromTransition = 0

        // Decodes thumbnails for adapter.arr on the shared thread pool, off the main thread. The
        // adapter is attached right after this call and receives each bitmap as it arrives.
        LoaderThumbTransitionTask(loadThumbListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,adapter.arr)
        binding.rcTop.adapter = adapter
    }

    /**
     * Needs initView to have run, since adapter is lateinit.
     */
    fun getNameTrans(position: Int):TransitionObj {
       return adapter.getItem(position)
    }



    inner class LoaderThumbTransitionTask(private val listener: LoadThumbListener):
        AsyncTask<ArrayList<TransitionObj>, Pair<Int, Bitmap>, Boolean>(){
        override fun doInBackground(vararg params: ArrayList<TransitionObj>?): Boolean {
            var index = 0
            // Returns false without loading anything when the fragment has no context.
            val ctx = context?.applicationContext ?: return false
            // index follows list order, so each bitmap reaches the item at the same position.
            params[0]!!.forEach { item ->
                val bitmap = AssetReader.readBitmapFromAsset(ctx, item.thumb)
                publishProgress(Pair(index, bitmap))
                index++
            }
            return true
        }

        override fun onProgressUpdate(vararg values: Pair<Int, Bitmap>?) {
            // doInBackground publishes exactly one pair per call, so only the first value is read.
            listener.updateBitmap(values[0]!!)
        }

    }

    /**
     * This order is required: initRCImage uses the adapter that initRCTransition creates.
     */
    override fun initView() {
        initRCTransition()
        initRCImage()
    }

    override fun getDataBinding(): FragmentTransitionBinding =
        FragmentTransitionBinding.inflate(layoutInflater)

    override fun addEvent() {}
    override fun addObservers() {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a SlideShowActivity, activity stays null. Image clicks then skip the
        // video check, while transition clicks throw.
        if (context is SlideShowActivity) activity = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onDestroyView()
        // Resets the selection, so a recreated view starts again from the first slide and from no
        // highlighted transition.
        indexImage = 0
        fromTransition = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Replaces the slides but keeps indexImage unchanged. It requires initView to have run,
     * because imageAdapter is lateinit.
     */
    fun reloadRecyclerView(images: ArrayList<ImageSlideObj>) {
        arrImage.clear()
        images.forEach { arrImage.add(it.copyObject()) }
        imageAdapter.setList(arrImage)
    }

    /**
     * Requires the transition adapter to exist. Before the view is created, the flag can only be
     * set through newInstance.
     */
    fun setPurchase(hasPurchase: Boolean) {
        hasPurChase = hasPurchase
        adapter.setPurchase(hasPurChase)
    }

    interface TransitionFragmentListener {
        fun onShowIap()
        fun onClickTransition(
            index: Int,
            indexTransition: Int,
            thumb: String?,
            resFragment: Int
        )

        fun onClickImage(index: Int)
        fun onDestroyView()
    }

    interface LoadThumbListener{
        fun updateBitmap(pair: Pair<Int,Bitmap>)
    }

    companion object {
        /**
         * Sets the listener, the purchase flag and the slide entries directly on the new
         * instance's fields, rather than through a Bundle.
         */
        fun newInstance(
            arr: ArrayList<ImageSlideObj>,
            hasPurChase: Boolean,
            listener: TransitionFragmentListener
        ): TransitionFragment {
            val transitionFragment = TransitionFragment()
            transitionFragment.listener = listener
            transitionFragment.hasPurChase = hasPurChase
            arr.forEach{
                transitionFragment.arrImage.add(it.copyObject())
            }
            return transitionFragment
        }
    }
}
