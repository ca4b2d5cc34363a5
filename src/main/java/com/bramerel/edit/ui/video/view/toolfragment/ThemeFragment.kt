/*
 * Shows a horizontal list of video themes and reports theme changes to a listener. newInstance
 * sets the listener, purchase flag, images and current theme type before the fragment is attached.
 * onCreate loads the theme list, and initView finds the current type's position in that list and
 * builds the adapter around it. Each click on a different item sends the old and new theme types
 * to the listener, then moves the selection. setPurchase passes the flag on to the adapter, so it
 * needs the adapter to exist first.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.intuit.sdp.R
import com.lass.editor.utils.SpaceItemDecorationHorizontal
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentThemeBinding
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.model.THEME
import com.bramerel.edit.model.ThemeObj
import com.bramerel.edit.ui.video.adapter.ThemeAdapter
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.utils.InitData

class ThemeFragment : BaseFragment<FragmentThemeBinding>() {

    /**
     * Created in initRCTheme. Touching it earlier, as setPurchase does, throws because the
     * property is lateinit.
     */
    private lateinit var adapter: ThemeAdapter
    /**
     * Position of the selected theme, in both themeList and the adapter.
     */
    private var index = 0
    private var activity: SlideShowActivity? = null
    /**
     * Assigned only through newInstance.
     */
    private lateinit var listener: ThemeFragmentListener
    private var arrImage = arrayListOf<Bitmap>()
    /**
     * Type of the selected theme. Starts at 1, is replaced by newInstance and is updated on each
     * accepted click.
     */
    private var themeVideo = 1
    private var arrImageObj = arrayListOf<ImageSlideObj>()
    private var hasPurChase = false
    private fun initRCTheme() {
        binding.rcTheme.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcTheme.addItemDecoration(SpaceItemDecorationHorizontal(resources.getDimensionPixelSize(R.dimen._3sdp)))
        adapter = ThemeAdapter(
            requireContext(), hasPurChase, themeList, object : ThemeAdapter.ItemListener {
                override fun onClickItem(position: Int) {
                    // Types 7, 8 and 9 take a separate branch. Its steps match the other branch.
                    when (themeList[position].type) {
                        7, 8, 9 -> {
                            // Tapping the item that is already selected does nothing.
                            if (position != index) {
                                // Both types are read from the adapter before changeStatus, so the
                                // first argument is the previous selection.
                                listener.onClickTheme(
                                    adapter.getItem(index).type, adapter.getItem(
                                        position
                                    ).type
                                )
                                // Must run before index is reassigned, so the old position is
                                // passed. For example, moving from 0 to 4 calls changeStatus(0,
                                // 4).
                                adapter.changeStatus(index, position)
                                index = position
                                themeVideo = themeList[index].type
                                adapter.isClick = true
                            }
                        }

                        else -> {
                            if (position != index) {
                                listener.onClickTheme(
                                    adapter.getItem(index).type, adapter.getItem(
                                        position
                                    ).type
                                )
                                adapter.changeStatus(index, position)
                                index = position
                                themeVideo = themeList[index].type
                                adapter.isClick = true
                            }
                        }
                    }
                }
            })
        // Marks the starting selection in the adapter's own list before the adapter is attached.
        adapter.arr[index].status = true
        binding.rcTheme.adapter = adapter
    }

    override fun getDataBinding(): FragmentThemeBinding {
        return FragmentThemeBinding.inflate(layoutInflater)
    }

    override fun addEvent() {

    }

    override fun addObservers() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // For example, if themeVideo is 3 and the theme at position 2 has type 3, index becomes 2.
        index = themeList.indexOfFirst { it.type == themeVideo }
        initRCTheme()

    }

    interface ThemeFragmentListener {
        fun onClickTheme(@THEME typeBefore: Int, @THEME typeCurrent: Int)
        fun onShowIap()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity is kept only when the host is SlideShowActivity. Otherwise it stays null.
        if (context is SlideShowActivity) {
            this.activity = context
        }
    }

    companion object {
        fun newInstance(
            hasPurChase: Boolean,
            arr: ArrayList<Bitmap>,
            arrObj: ArrayList<ImageSlideObj>,
            themeVideo: Int,
            fragmentListener: ThemeFragmentListener
        ): ThemeFragment {
            // Values are written straight into fields instead of a Bundle.
            val fragment = ThemeFragment()
            fragment.listener = fragmentListener
            fragment.hasPurChase = hasPurChase
            fragment.arrImage.addAll(arr)
            fragment.arrImageObj.addAll(arrObj)
            fragment.themeVideo = themeVideo
            return fragment
        }
    }

    private var themeList = ArrayList<ThemeObj>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView and initRCTheme look up themes in this list, so it must be loaded before they
        // run.
        themeList = InitData.initTheme(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Keeps the flag in the fragment and also updates the adapter already built.
     */
    fun setPurchase(hasPurchase: Boolean) {
        this.hasPurChase = hasPurchase
        adapter.setPurchase(hasPurchase)
    }
}
