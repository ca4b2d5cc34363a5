/*
 * A background picker for the photo collage that switches between three fixed panels (shop, blend,
 * color) and one panel per background collection from the view model. The host activity supplies
 * the selection listeners in onAttach, onCreate builds the adapters and the image-picker launcher,
 * and onViewCreated wires the lists, the blur seek bar and the tab strip. onClickCollection shows
 * the chosen panel and restores its highlighted item from viewModel.typeBackground and
 * viewModel.idBGCurrent. All selection and download state lives in the activity-scoped
 * PhotoCollageViewModel, so it survives this sheet being dismissed and reopened.
 */
package com.bramerel.edit.ui.collage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bramerel.edit.R
import com.bramerel.edit.adapter.BackgroundPickerGridAdapter
import com.bramerel.edit.adapter.GradientAdapter
import com.bramerel.edit.adapter.ImageBlurAdapter
import com.bramerel.edit.adapter.SolidAdapter
import com.bramerel.edit.adapter.TabBGPickerAdapter
import com.bramerel.edit.databinding.LayoutFragmentBackgroundPickerBinding
import com.bramerel.edit.model.PhotoBackgroundCollection
import com.bramerel.edit.ui.collage.listener.BackgroundImageListener
import com.bramerel.edit.ui.collage.listener.BrushColorListener
import com.bramerel.edit.ui.collage.listener.GradientColorListener
import com.bramerel.edit.ui.collage.listener.ImageBlurListener
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackgroundPickerFragment() :
    Hilt_BackgroundPickerFragment() {
    /**
     * Set only by the secondary constructor; inside this class, reads of context resolve to this
     * field rather than the fragment's own context getter, so an instance built through the
     * no-argument constructor throws on first use.
     */
    private lateinit var context: Context
    private lateinit var supportFragmentManager: androidx.fragment.app.FragmentManager
    private lateinit var item: PhotoBackgroundCollection

    constructor(
        context: Context, supportFragmentManager: androidx.fragment.app.FragmentManager,
        item: PhotoBackgroundCollection
    ) : this() {
        this.context = context
        this.supportFragmentManager = supportFragmentManager
        this.item = item
    }

    /**
     * Activity-scoped, so every fragment of the same activity that uses activityViewModels gets
     * this same instance and sees the same selection.
     */
    private val viewModel by activityViewModels<PhotoCollageViewModel>()
    private lateinit var binding: LayoutFragmentBackgroundPickerBinding
    private var backgroundImageListener: BackgroundImageListener? = null
    private var colorListener: BrushColorListener? = null
    private var gradientListener: GradientColorListener? = null
    private var imageBlurListener: ImageBlurListener? = null
    private lateinit var solidAdapter: SolidAdapter
    private lateinit var gradientAdapter: GradientAdapter



    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var imageBlurAdapter: ImageBlurAdapter

    /**
     * Keeps whichever listener interfaces the host activity implements; it throws only when the
     * activity implements neither the color nor the gradient listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrushColorListener) {
            colorListener = context
        }
        if (context is GradientColorListener) {
            gradientListener = context
        }
        if (context is BackgroundImageListener) {
            backgroundImageListener = context
        }
        if (context is ImageBlurListener) {
            imageBlurListener = context
        }
        if (colorListener == null && gradientListener == null) {
            throw RuntimeException("$context must implement BrushColorListener or GradientColorListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the values above, so it closes; the Background tab
        // opens the sheets again.
        if (savedInstanceState != null) dismiss()
        // Registered in onCreate because an activity-result launcher has to be registered before
        // the fragment reaches the started state.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val imageUri1 = data?.getStringExtra("IMAGE_URI_1")

                if (!imageUri1.isNullOrEmpty()) {

                    // Example: imageUrisBlur [a, b] plus new c becomes [c, a, b], the adapter gets
                    // a leading extra entry and then [c, a, b], so position 1 is c, the image just
                    // picked.
                    viewModel.imageUrisBlur.add(0, imageUri1)
                    imageBlurAdapter.uris = listOf("") + viewModel.imageUrisBlur
                    imageBlurAdapter.setClickItem(1)
                    imageBlurAdapter.notifyDataSetChanged()
                }
            }
        }
        // Picking a solid color clears the gradient selection and vice versa
        solidAdapter = SolidAdapter(
            colorListener!!,
            viewModel
        ) { resetGradientAdapter() }
        gradientAdapter = GradientAdapter(
            gradientListener!!,
            viewModel
        ) { resetSolidAdapter() }

        // imageBlurListener is passed even when null, since the host activity is not required to
        // implement it.
        imageBlurAdapter = ImageBlurAdapter(imageBlurListener, viewModel, resultLauncher)


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_fragment_background_picker,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabAdapter = TabBGPickerAdapter(viewModel) {
            onClickCollection(it)
        }

        // The three fixed tabs use id -1 and are told apart by name in onClickCollection;
        // downloaded collections follow them in view-model order.
        val itemList = mutableListOf<PhotoBackgroundCollection>()
        itemList.add(PhotoBackgroundCollection(-1, "shop"))
        itemList.add(PhotoBackgroundCollection(-1, "blend"))
        itemList.add(PhotoBackgroundCollection(-1, "color"))


        viewModel.photoBackgroundCollection.value?.let {
            itemList.addAll(it)
        }
        tabAdapter.submitList(itemList)
        binding.tabAdapter = tabAdapter

        // Opens on the blend panel, which is the second fixed tab.
        onClickCollection(itemList[1])


        binding.rcvSolidColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvSolidColor.adapter = solidAdapter

        binding.rcvGradientColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvGradientColor.adapter = gradientAdapter

        imageBlurAdapter.uris = listOf("") + viewModel.imageUrisBlur
        binding.rcvBlend.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvBlend.adapter = imageBlurAdapter
        binding.seekBarBlur.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
            }

            // The blur is applied only when the thumb is released, and an undo entry is pushed
            // only while the blend background (type 3) is the one in use.
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                seekBar?.let {
                    viewModel.updateImageBlur(it.progress.toFloat())
                    if (viewModel.typeBackground == 3) {
                        viewModel.saveToStack()

                    }
                }
            }
        })
        // Refreshes the blend thumbnails whenever the view model publishes a new blurred image.
        viewModel.blurImage.observe(viewLifecycleOwner, Observer {
            imageBlurAdapter.updateBlur()
        })
    }


    /**
     * -1 marks no selection; these two resets are passed as callbacks so that choosing a solid
     * color clears the gradient highlight and the reverse.
     */
    private fun resetSolidAdapter() {
        solidAdapter.selectedColorIndex = -1
        solidAdapter.notifyDataSetChanged()
    }

    private fun resetGradientAdapter() {
        gradientAdapter.selectedIndex = -1
        gradientAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the panel for the tapped tab and re-selects the item that matches the current
     * background, so reopening a tab highlights what is already applied.
     */
    private fun onClickCollection(it: PhotoBackgroundCollection) {
        if (it.id == -1 && it.name == "shop") {

            // The shop tab does not show a panel here; it opens the background control sheet on
            // the stored fragment manager and closes this one.
            BackgroundControlFragment(context, supportFragmentManager).show(
                supportFragmentManager,
                "Background Control"
            )
            dismiss()

        } else if (it.id == -1 && it.name == "blend") {
            binding.layoutCenterBlend.visibility = View.VISIBLE
            binding.layoutCenterColor.visibility = View.INVISIBLE
            binding.layoutCenterBackground.visibility = View.INVISIBLE
            // The blend highlight is restored only when the current background type is 3;
            // otherwise nothing is highlighted.
            if (viewModel.typeBackground == 3) {
                imageBlurAdapter.selectedIndex = viewModel.idBGCurrent

            } else {

                imageBlurAdapter.selectedIndex = -1
            }
            imageBlurAdapter.notifyDataSetChanged()


        } else if (it.id == -1 && it.name == "color") {
            binding.layoutCenterBlend.visibility = View.INVISIBLE
            binding.layoutCenterColor.visibility = View.VISIBLE
            binding.layoutCenterBackground.visibility = View.INVISIBLE
            // Type 0 restores the solid-color index and type 1 the gradient index; any other type
            // leaves both lists unselected.
            if (viewModel.typeBackground == 0) {
                solidAdapter.selectedColorIndex = viewModel.idBGCurrent
                gradientAdapter.selectedIndex = -1

            } else if (viewModel.typeBackground == 1) {
                solidAdapter.selectedColorIndex = -1
                gradientAdapter.selectedIndex = viewModel.idBGCurrent

            } else {
                solidAdapter.selectedColorIndex = -1
                gradientAdapter.selectedIndex = -1

            }
            solidAdapter.notifyDataSetChanged()
            gradientAdapter.notifyDataSetChanged()
        } else {
            binding.layoutCenterBlend.visibility = View.INVISIBLE
            binding.layoutCenterColor.visibility = View.INVISIBLE
            binding.layoutCenterBackground.visibility = View.VISIBLE
            item = it

            // A fresh grid adapter is built on each tap; if the host activity lacks
            // BackgroundImageListener the adapter is null and the grid is left empty.
            val adapter = backgroundImageListener?.let { listener ->
                BackgroundPickerGridAdapter(
                    listener, viewModel, it.id
                )
            }
            adapter?.submitList(item.items)
            // The highlight is kept only when the current background is type 2 and comes from this
            // same collection, since idBGCurrent is an index within one collection.
            adapter?.let { backgroundAdapter ->

                if (viewModel.typeBackground == 2
                    && viewModel.idBGCollectionCurrent == it.id
                ) {
                    backgroundAdapter.selectedIndex = viewModel.idBGCurrent
                } else {
                    backgroundAdapter.selectedIndex = -1

                }
                backgroundAdapter.notifyDataSetChanged()

            }
            binding.rcvBackground.layoutManager = GridLayoutManager(context, 5)
            binding.rcvBackground.adapter = adapter

            // An undownloaded collection keeps the Get button and the overlay visible over its
            // preview grid.
            if (item.isDownload) {
                binding.btnGet.visibility = View.INVISIBLE
                binding.layoutOverlayGet.visibility = View.INVISIBLE
            } else {
                binding.btnGet.visibility = View.VISIBLE
                binding.layoutOverlayGet.visibility = View.VISIBLE
            }

            binding.btnGet.setOnClickListener {
                // A download starts only when this collection is not downloaded, no other download
                // is running and its progress entry is exactly 0. Example: the map {7 to 0} for
                // item 7 starts the download, while {7 to 40}, or no entry for 7, shows the toast
                // instead.
                if (!item.isDownload && viewModel.progressDownload.value != null && !viewModel.isDownloading
                    && (viewModel.progressDownload.value as Map<Int, Int>)[item.id] == 0
                ) {

                    viewModel.downloadBackgroundCollection(item)
                    binding.isDownloading = true
                    binding.percent = 0
                    viewModel.isDownloading = true


                } else {
                    Toast.makeText(
                        context,
                        "Please wait until the previous background download is complete",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // A new observer is added each time a collection tab is selected. Each keeps its own
            // tab, and only an observer whose tab is still shown updates the views.
            val collection = item
            viewModel.progressDownload.observe(viewLifecycleOwner, Observer { map ->
                map?.let {
                    // Completion is recorded for this observer's own collection even when another
                    // tab is showing, so the downloading flags are also cleared from a tab that is
                    // no longer visible.
                    if (map[collection.id] == 100 && !collection.isDownload) {
                        collection.isDownload = true
                        binding.isDownloading = false
                        viewModel.isDownloading = false
                    }
                    // Views are only touched for the collection that is currently shown; older
                    // observers stop here after recording completion.
                    if (collection !== item) return@let
                    if (item.isDownload) {
                        binding.btnGet.visibility = View.INVISIBLE
                        binding.layoutOverlayGet.visibility = View.INVISIBLE
                        binding.isDownloading = false
                    } else if (map[item.id] == 0) {
                        if (item.isDownload) {
                            binding.textViewStatus.text = "${map[item.id]}%"

                        } else {
                            binding.textViewStatus.text = getString(R.string.get)

                        }

                    } else {
                        // Progress in flight is shown as a percentage, for example 45 becomes
                        // "45%".
                        binding.textViewStatus.text = "${map[item.id]}%"
                    }
                }
            })
        }
    }


    companion object {
        const val TAG = "BackgroundPickerFragment"
    }
}
