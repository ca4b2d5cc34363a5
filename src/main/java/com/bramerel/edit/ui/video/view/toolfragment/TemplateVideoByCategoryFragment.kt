/*
 * Shows one category's video templates in a list and forwards item clicks, along with the category
 * name, to a listener. The list always begins with a blank placeholder template, and newInstance
 * appends the category's templates after it. initView builds the adapter over this list, so
 * newInstance must fill the list and set the listener before the view is created.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import androidx.fragment.app.activityViewModels

import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentTemplateVideoByCategoryBinding
import com.bramerel.edit.model.Status
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.ui.video.adapter.TemplateVideoAdapter
import com.bramerel.edit.ui.video.viewmodel.TemplateViewModel
import com.bramerel.edit.utils.ext.gone

class TemplateVideoByCategoryFragment :
    BaseFragment<FragmentTemplateVideoByCategoryBinding>(), TemplateVideoAdapter.ItemListener {

    private var nameCategory = ""
    fun getNameCategory() = nameCategory

    fun setNameCategory(name: String) {
        this.nameCategory = name
    }

    private var idCategory = ""

    fun getIdCategory() = idCategory

    fun setIdCategory(id: String) {
        this.idCategory = id
    }

    /**
     * Item 0 is the placeholder with id 0, so each real template's adapter position is one higher
     * than its index in the list given to newInstance.
     */
    private val listTemplate = mutableListOf(
        VideoTemplate(
            id = 0,
            templateName = "",
            type = "",
            thumb = "",
            video = "",
            tag = "",
            status = Status.USE
        )
    )

    /**
     * Scoped to the hosting activity, so every fragment in that activity shares this instance.
     */
    private val templateVideoViewModel: TemplateViewModel by activityViewModels()

    private var templateVideoAdapter: TemplateVideoAdapter? = null
    private var listener: ItemListener? = null

    private fun setupRcv() {
        if (listTemplate.isNotEmpty()) {
            binding.ivEmptyList.gone()
            binding.tvEmptyList.gone()
        }
        // The placeholder shows as selected when the view model reports that no template is
        // chosen.
        listTemplate[0]?.isSelect = templateVideoViewModel.isNonTemplateSelect()
        templateVideoAdapter =
            TemplateVideoAdapter(requireContext(), listTemplate, this)
        binding.rvCategory.adapter = templateVideoAdapter
    }

    override fun initView() {
        setupRcv()
    }

    override fun getDataBinding(): FragmentTemplateVideoByCategoryBinding {
        return FragmentTemplateVideoByCategoryBinding.inflate(layoutInflater)
    }

    override fun addEvent() {
    }

    override fun addObservers() {
    }

    /**
     * Adds nameCategory so the listener knows which category was clicked; nothing happens if no
     * listener was set.
     */
    override fun onClickItem(videoTemplate: VideoTemplate?, pos: Int) {
        listener?.onClickItem(videoTemplate, pos, nameCategory)
    }

    companion object {

        fun newInstance(
            nameCategory: String,
            idCategory: String,
            listTemplate: List<VideoTemplate>,
            listener: ItemListener
        ): TemplateVideoByCategoryFragment {
            val fragmentTemplateVideo = TemplateVideoByCategoryFragment()
            fragmentTemplateVideo.setNameCategory(nameCategory)
            fragmentTemplateVideo.setIdCategory(idCategory)
            fragmentTemplateVideo.listTemplate += listTemplate
            fragmentTemplateVideo.listener = listener
            return fragmentTemplateVideo
        }
    }
}
