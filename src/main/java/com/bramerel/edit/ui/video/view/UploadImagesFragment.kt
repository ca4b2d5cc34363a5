package com.bramerel.edit.ui.video.view

import android.content.res.Resources
import android.graphics.drawable.InsetDrawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentUploadImagesBinding
import com.bramerel.edit.model.AlbumObject
import com.bramerel.edit.ui.video.adapter.ImageAdapter
import com.bramerel.edit.ui.video.adapter.ListAlbumAdapter
import com.bramerel.edit.ui.video.viewmodel.ChooseImagesViewModel
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible
import com.bramerel.edit.utils.logFirebaseEvent

class UploadImagesFragment : BaseFragment<FragmentUploadImagesBinding>() {

    /**
     * Scoped to the activity, so the selection, tab index and album list survive navigating to the
     * album screen and back.
     */
    private val viewModel: ChooseImagesViewModel by activityViewModels()
    private var listAlbumsAdapter: ListAlbumAdapter? = null
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Maps an album id to its images. It stays null until the gallery map is observed, so an album
     * click before then finds nothing and does not navigate.
     */
    private var hashMap: HashMap<String, ArrayList<AlbumObject>>? = null
    private var indexAlbum: Int = 0
    /**
     * Local copy of the selection. The click handlers change it and push it to the view model, and
     * onSelectedListChanged overwrites it from the view model.
     */
    private val listSelected = mutableListOf<AlbumObject>()
    /**
     * Image count taken from uiListImagesSizeLiveData; the limit toast uses it.
     */
    private var size = 0
    override fun getDataBinding(): FragmentUploadImagesBinding {
        return FragmentUploadImagesBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when no tab exists at that index. Otherwise it also swaps the adapter directly,
     * so the list is correct even if selecting the tab fires no listener.
     */
    private fun changeTab(index: Int) {
        binding.tlTypePhoto.getTabAt(index)?.let {
            binding.tlTypePhoto.selectTab(it)
            updateRecyclerView(index)
        }
    }

    /**
     * imageAdapter is lateinit, so setAllImagesAdapter must run before any updateRecyclerView(0)
     * or image observer handler reads it.
     */
    override fun initView() {
        setTabView()
        setAllImagesAdapter()
        setAlbumAdapter()
    }

    /**
     * Three-column grid. It is reset each time the image count changes.
     */
    private fun initRecyclerViewImage() {
        binding.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
    }


    private fun setAlbumAdapter() {
        listAlbumsAdapter = ListAlbumAdapter(
            requireContext(),
            object : ListAlbumAdapter.Callback {
                override fun onClickAlbum(albumObject: AlbumObject, position: Int) {
                    // An unknown album id or a null map gives an empty list, which skips
                    // navigation.
                    val list = hashMap?.get(albumObject.idAlbum) ?: mutableListOf()
                    // The current grid contents are posted back to the view model before leaving
                    // this screen.
                    viewModel.listImageLiveData.postValue(imageAdapter.list)
                    if (list.isNotEmpty()) {
                        viewModel.listAlbum.postValue(list)
                        findNavController().navigate(R.id.action_overview_images_to_images_in_album)
                    }
                }

            },
        )
    }

    private fun setAllImagesAdapter() {
        imageAdapter = ImageAdapter(object : ImageAdapter.Callback {


            override fun onImageClicked(albumObject: AlbumObject, pos: Int) {
                // Selection is capped at 15 items. The toast gets 15 minus the total image count,
                // so with size 4 the message receives 11.
                if (listSelected.size >= 15) {
                    Toast.makeText(
                        requireContext(),
                        String.format(
                            getString(R.string.only_select_up_to_15_photo),
                            15 - size
                        ), Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    logFirebaseEvent("choose_image")
                    // The item is read from the adapter list at pos, not taken from the
                    // albumObject argument.
                    listSelected.add(imageAdapter.list[pos])
                    // A copy is posted, so later changes to listSelected do not change the value
                    // the view model holds.
                    viewModel.setListSelected(
                        (listSelected).toList())
                }
            }


            override fun onRemoveImage(albumObject: AlbumObject, position: Int) {
                logFirebaseEvent("remove_image")
                // Matches on path and removes only the first match. An unknown path gives -1 and
                // changes nothing.
                val index = listSelected.indexOfFirst { it.path == albumObject.path }
                if (index > -1) {
                    listSelected.removeAt(index)
                    viewModel.setListSelected(listSelected.toList())
                }
            }
        })
    }

    private fun setTabView() {
        binding.tlTypePhoto.addTab(
            binding.tlTypePhoto.newTab().setText(getString(R.string.text_all_photos))
        )
        binding.tlTypePhoto.addTab(
            binding.tlTypePhoto.newTab().setText(getString(R.string.text_album))
        )

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_1)

        // Thiết lập margin cho drawable
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels // Lấy chiều rộng của màn hình
        // Each side of the indicator is inset by half the screen width divided by 7. For a 1080 px
        // screen that is 540 / 7 = 77 px.
        val insetLeft = ((screenWidth - screenWidth / 2) / 7) // Khoảng cách bên trái
        val insetRight = ((screenWidth - screenWidth / 2) / 7)

// Tạo InsetDrawable từ drawable
        val insetDrawable = InsetDrawable(drawable, insetLeft, 0, insetRight, 0)

// Đặt InsetDrawable cho indicator
        binding.tlTypePhoto.setSelectedTabIndicator(insetDrawable)


        binding.tlTypePhoto.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting a tab also refreshes the adapter, which matters when changeTab selects
            // the tab that is already current.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { updateRecyclerView(it.position) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls into the else branch and logs the Albums event, but the null
                // check below skips the adapter update.
                if (tab?.position == 0) {
                    logFirebaseEvent("UploadImages_Click_AllPhotos")
                } else
                    logFirebaseEvent("UploadImages_Click_Albums")
                tab?.let { updateRecyclerView(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * An index other than 0 or 1 keeps the current adapter but is still stored as indexTab.
     */
    private fun updateRecyclerView(index: Int) {
        when (index) {
            0 -> {
                binding.rvImages.adapter = imageAdapter
            }

            1 -> {
                binding.rvImages.adapter = listAlbumsAdapter
            }
        }
        // Stored in the shared view model so that addObservers can restore the same tab when this
        // fragment is recreated.
        viewModel.indexTab = index
    }

    override fun addEvent() {
        binding.ibBack.setOnClickListener {
            // Back is reported to the view model as true instead of this fragment navigating
            // itself.
            viewModel.sendData(true)
        }
    }

    override fun addObservers() {
        viewModel.uiListImagesSizeLiveData.observe(this, UploadImagesFunction(this, 0)::invoke)
        viewModel.uiListSelectedLiveData.observe(this, UploadImagesFunction(this, 1)::invoke)
        viewModel.listAlbumLiveData.observe(this, UploadImagesFunction(this, 2)::invoke)

        viewModel.listImageLiveData.observe(this, UploadImagesFunction(this, 3)::invoke)
        viewModel.hashMapGalleryLiveData.observe(this, UploadImagesFunction(this, 4)::invoke)
        // Restores the last tab after the observers are registered.
        changeTab(viewModel.indexTab)
    }

    companion object {
        @JvmStatic
        fun onImageSizeChanged(fragment: UploadImagesFragment, it: Int): Any {
            with(fragment) {
            size = it
            initRecyclerViewImage()
            changeTab(viewModel.indexTab)
            }
            return Unit
        }

        @JvmStatic
        fun onSelectedListChanged(fragment: UploadImagesFragment, list: List<AlbumObject>?): Any {
            with(fragment) {
            // A null list is ignored. Otherwise the local selection is replaced entirely rather
            // than merged.
            list?.let {
                listSelected.clear()
                listSelected.addAll(it)
                imageAdapter.updateSelectedList(it.toSet())
            }
            }
            return Unit
        }

        @JvmStatic
        fun onAlbumsLoaded(fragment: UploadImagesFragment, it: List<AlbumObject>): Any {
            with(fragment) {
            // Does nothing until setAlbumAdapter has created the album adapter.
            listAlbumsAdapter?.setListAlbum(it.toMutableList())
            }
            return Unit
        }

        @JvmStatic
        fun onImagesLoaded(fragment: UploadImagesFragment, it: List<AlbumObject>): Any {
            with(fragment) {
            // The adapter receives a fresh ArrayList, so it does not share the observed list.
            imageAdapter.updateList(ArrayList(it))
            if (it.isEmpty()) {
                binding.tvNoData.visible()
            } else
                binding.tvNoData.gone()

            // The selection is reapplied after the list is replaced, so selected marks persist
            // across reloads.
            imageAdapter.updateSelectedList(listSelected.toSet())
            }
            return Unit
        }

        @JvmStatic
        fun onGalleryMapLoaded(fragment: UploadImagesFragment, it: MutableMap<String, ArrayList<AlbumObject>>): Any {
            with(fragment) {
            // Copied into a new HashMap, which the album click handler then reads by album id.
            hashMap = HashMap(it)
            }
            return Unit
        }

    }
}
