/*
 * Shows a fixed row of sticker category thumbnails and, beneath it, a grid of stickers for
 * whichever category is open. onCreate builds both adapters and the two sticker path lists.
 * onViewCreated attaches them to the views and simulates a tap on the first thumbnail. The
 * thumbnail adapter's chooseIndex is the shared state: -1 means the grid is hidden and empty, and
 * any other value is the open category. Picking a sticker hands its path and a fresh id to the
 * listener and closes the grid, and handleBackForResult lets the host close an open grid on back.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bramerel.edit.R
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentStickerBinding
import com.bramerel.edit.model.StickerThumbObj
import com.bramerel.edit.ui.video.adapter.StickerAdapter
import com.bramerel.edit.ui.video.adapter.StickerThumbAdapter
import com.bramerel.edit.ui.video.customview.interfaces.StickerFragmentListener
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.utils.StickerCreator
import com.bramerel.edit.utils.Utils
import com.bramerel.edit.utils.logFirebaseEvent

@SuppressLint("NotifyDataSetChanged")
class StickerFragment :
    BaseFragment<FragmentStickerBinding>() {

    /**
     * Set only when the hosting context is a SlideShowActivity; onViewCreated uses it as the
     * context for both grid layout managers.
     */
    private var activity: SlideShowActivity? = null
    private var thumbAdapter: StickerThumbAdapter? = null
    private var stickerAdapter: StickerAdapter? = null
    private var listenerFragment: StickerFragmentListener? = null

    /**
     * Positions here match the thumbnail click handler: 0 opens the emoji list and 1 opens the
     * summer list.
     */
    private var listThumb: ArrayList<StickerThumbObj> = ArrayList()
    private var listStickerEmoji: ArrayList<String> = ArrayList()
    private var listStickerSummer: ArrayList<String> = ArrayList()

    override fun initView() {}
    override fun getDataBinding(): FragmentStickerBinding {
        return FragmentStickerBinding.inflate(layoutInflater)
    }

    override fun addEvent()= Unit

    override fun addObservers()= Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SlideShowActivity) {
            this.activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listThumb.clear()
        listThumb.addAll(
            arrayOf(
                StickerThumbObj(R.drawable.ic_sticker_emoji_normal, R.drawable.ic_sticker_emoji_click),
                StickerThumbObj(R.drawable.ic_sticker_summer_normal, R.drawable.ic_sticker_summer_click)
            )
        )
        // The thumbnail listener property is initialized when the fragment is constructed, so it
        // is already non-null when assigned here.
        thumbAdapter = StickerThumbAdapter(requireActivity(), listThumb)
        thumbAdapter?.listener = stickerThumbListener
        listStickerEmoji = StickerCreator.createListEmoji()
        listStickerSummer = StickerCreator.createListSummer()
        // The grid starts with an empty list; the thumbnail click handler swaps in a category's
        // list.
        stickerAdapter = StickerAdapter(
            requireActivity(),
            ArrayList()
        )
        stickerAdapter?.listener = listenerAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStickerThumb.setHasFixedSize(true)
        // Six columns with scrolling disabled in both directions, so the two thumbnails sit in one
        // fixed row.
        binding.rvStickerThumb.layoutManager =
            object : GridLayoutManager(activity, 6) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        binding.rvStickerThumb.adapter = thumbAdapter
        // Hidden until a category is opened.
        binding.rvSticker.visibility = View.GONE
        binding.rvSticker.setHasFixedSize(true)
        binding.rvSticker.layoutManager = GridLayoutManager(activity, 5)
        binding.rvSticker.adapter = stickerAdapter
        // Consume clicks on the fragment background
        binding.layoutFragment.setOnClickListener { }
        // Runs the thumbnail click handler for position 0, which opens the emoji grid unless
        // chooseIndex already holds 0, in which case it closes it.
        thumbAdapter?.listener?.onItemClick(0)
    }

    fun getThumbAdapter(): StickerThumbAdapter? {
        return thumbAdapter
    }

    fun setThumbAdapter(thumbAdapter: StickerThumbAdapter?) {
        this.thumbAdapter = thumbAdapter
    }

    fun getStickerAdapter(): StickerAdapter? {
        return stickerAdapter
    }

    fun setStickerAdapter(stickerAdapter: StickerAdapter?) {
        this.stickerAdapter = stickerAdapter
    }

    fun getListenerFragment(): StickerFragmentListener? {
        return listenerFragment
    }

    /**
     * Toggles a category. Tapping the open thumbnail again hides the grid and resets chooseIndex
     * to -1, while tapping another one shows the grid with that category's list. For example, with
     * chooseIndex 0, tapping 1 switches to summer stickers, and tapping 1 again closes them. A
     * position other than 0 or 1 is stored as chooseIndex but leaves the previous sticker list in
     * place. Both adapters are refreshed at the end so the highlight and the grid match
     * chooseIndex.
     */
    private val stickerThumbListener: StickerThumbAdapter.StickerThumbListener = object : StickerThumbAdapter.StickerThumbListener {
        override fun onItemClick(position: Int) {
            if (thumbAdapter != null && position == thumbAdapter?.chooseIndex) {
                binding.rvSticker.visibility = View.GONE
                thumbAdapter?.chooseIndex = -1
                stickerAdapter?.listSticker = ArrayList()
            } else {
                binding.rvSticker.visibility = View.VISIBLE
                thumbAdapter?.chooseIndex = position
                when (position) {
                    0 -> {
                        stickerAdapter?.listSticker = listStickerEmoji
                    }

                    1 -> {
                        stickerAdapter?.listSticker = listStickerSummer
                        logFirebaseEvent("Sticker_Click_Beach")
                    }
                }
            }
            thumbAdapter?.notifyDataSetChanged()
            stickerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns 0 when no category is open, leaving back handling to the host. Otherwise it closes
     * the grid as a repeat thumbnail tap would and returns 1. A null thumbAdapter also takes the
     * closing branch.
     */
    fun handleBackForResult(): Int {
        return if (thumbAdapter != null && thumbAdapter?.chooseIndex == -1) {
            0
        } else {
            binding.rvSticker.visibility = View.GONE
            thumbAdapter?.chooseIndex = -1
            stickerAdapter?.listSticker = ArrayList()
            thumbAdapter?.notifyDataSetChanged()
            stickerAdapter?.notifyDataSetChanged()
            1
        }
    }

    /**
     * Reports the picked sticker's path with a new id from Utils.generateId, then closes the grid
     * and resets chooseIndex to -1, so the next thumbnail tap opens a category.
     */
    private var listenerAdapter: StickerAdapter.OnClickItemListener = object : StickerAdapter.OnClickItemListener {
        override fun onClickItem(path: String, position: Int) {
            listenerFragment?.onAddSticker(Utils.generateId(), path)
            binding.rvSticker.visibility = View.GONE
            thumbAdapter?.chooseIndex = -1
            stickerAdapter?.listSticker = ArrayList()
            thumbAdapter?.notifyDataSetChanged()
            stickerAdapter?.notifyDataSetChanged()
        }
    }

    fun setListenerFragment(listenerFragment: StickerFragmentListener?) {
        this.listenerFragment = listenerFragment
    }

    companion object {
        @JvmStatic
        fun newInstance(listenerFragment: StickerFragmentListener): StickerFragment {
            val stickerFragment = StickerFragment()
            stickerFragment.setListenerFragment(listenerFragment)
            return stickerFragment
        }
    }
}
