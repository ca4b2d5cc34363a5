/*
 * Manages a photo picker whose selection is capped at 15 items and kept in step with a
 * ChooseImagesViewModel. Adapter callbacks add or remove entries in a local selected list, then
 * post a copy of it to the view model. The companion functions receive the fragment and new data
 * (a path/position pair, a selection or an album list), update the local lists and refresh the
 * adapter. The local selection is copied from the view model only once, on the first non-null
 * selection. initView must run before any companion function, because they all use the lateinit
 * adapter.
 */
package com.bramerel.edit.ui.video.view

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentChooseImageBinding
import com.bramerel.edit.model.AlbumObject
import com.bramerel.edit.ui.video.adapter.ImageAdapter
import com.bramerel.edit.ui.video.viewmodel.ChooseImagesViewModel

class ChooseImageFragment : BaseFragment<FragmentChooseImageBinding>() {

    private lateinit var listImagesAdapter: ImageAdapter
    private var size = 0
    private val listImages: MutableList<AlbumObject> = mutableListOf()
    /**
     * Holds the picked items in the order they were picked; this list, not the adapter, is what
     * gets posted to the view model.
     */
    private val listSelected: MutableList<AlbumObject> = mutableListOf()

    private var isFirstOpen = true // Cờ kiểm tra lần đầu mở fragment

    /**
     * activityViewModels gives every fragment in the host activity the same instance, so the
     * selection outlives this fragment's view.
     */
    private val viewModel: ChooseImagesViewModel by activityViewModels()
    private fun setupRecyclerView() {
        binding.rvImageSelected.adapter = listImagesAdapter
    }

    override fun addEvent() {
        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun addObservers() {
        with(viewModel) {
            uiRemovePosLiveData.observe(this@ChooseImageFragment, ChooseImageFragmentFunction(this@ChooseImageFragment, 0)::invoke)
            uiListSelectedLiveData.observe(this@ChooseImageFragment, ChooseImageFragmentFunction(this@ChooseImageFragment, 1)::invoke)
            listAlbum.observe(this@ChooseImageFragment, ChooseImageFragmentFunction(this@ChooseImageFragment, 2)::invoke)
        }
    }

    override fun initView() {
        listImagesAdapter = ImageAdapter(object : ImageAdapter.Callback {

            override fun onImageClicked(albumObject: AlbumObject, pos: Int) {
                // The check runs before adding, so with 15 items already picked a click only shows
                // the toast and a 16th item never enters the list.
                if (listSelected.size >= 15) { // limit only pick up to 15 items
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.only_select_up_to_15_photo, 15 - size),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // This adds the adapter's item at pos rather than the albumObject argument, and it
                // does not filter out duplicates.
                listSelected.add(listImagesAdapter.list[pos])
                // toList() posts a snapshot, so later edits to listSelected do not change the
                // value already sent.
                viewModel.setListSelected(listSelected.toList())
            }

            override fun onRemoveImage(albumObject: AlbumObject, position: Int) { // UNCHECK
                // The path match is case-sensitive; only the first match is removed, and -1 (not
                // found) leaves the selection as it is.
                val indexItemSelectedToRemove =
                    listSelected.indexOfFirst { it.path.equals(albumObject.path, false) }
                if (indexItemSelectedToRemove > -1) {
                    listSelected.removeAt(indexItemSelectedToRemove)
                    viewModel.setListSelected(listSelected.toList())
                }
            }
        })
        setupRecyclerView()
    }

    override fun getDataBinding(): FragmentChooseImageBinding {
        return FragmentChooseImageBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun onRemoveSelectedPath(fragment: ChooseImageFragment, posImageRemove: Pair<String, Int>): Any {
            with(fragment) {
            val indexAlbumObjRemove =
                listImagesAdapter.list.indexOfFirst { it.path == posImageRemove.first }
            // Always true: the selected item is removed by the position carried in the pair
            if (indexAlbumObjRemove >= -1) {
                // The Int in the pair must be a valid index into listSelected, or removeAt throws.
                fragment.listSelected.removeAt(posImageRemove.second)
                viewModel.setListSelected(fragment.listSelected.toList())
            }
            }
            return Unit
        }

        @JvmStatic
        fun onSelectedListChanged(fragment: ChooseImageFragment, listSelectedUpdated: List<AlbumObject>?): Any {
            with(fragment) {
            listSelectedUpdated?.let { updatedList ->
                if (isFirstOpen) {
                    // Lần đầu tiên mở fragment, khởi tạo listSelected với updatedList
                    fragment.listSelected.clear()
                    fragment.listSelected.addAll(updatedList)
                    isFirstOpen = false // Đánh dấu là đã mở lần đầu
                }
                // toSet() drops duplicate entries before they reach the adapter.
                listImagesAdapter.updateSelectedList(updatedList.toSet())
            }
            }
            return Unit
        }

        @JvmStatic
        fun onAlbumListChanged(fragment: ChooseImageFragment, listIm: List<AlbumObject>?): Any {
            with(fragment) {
            listImages.run {
                clear()
                addAll(listIm!!)
            }
            // The adapter gets its own ArrayList copy, so clearing listImages on the next update
            // does not empty the list the adapter is showing.
            listImagesAdapter.updateList(ArrayList(listImages))
            }
            return Unit
        }
    }
}
