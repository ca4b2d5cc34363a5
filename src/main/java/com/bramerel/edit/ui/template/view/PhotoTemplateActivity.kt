/*
 * Shows photo templates in a two-column grid under a horizontal row of collection tabs, then
 * downloads the template the user taps, or opens it or offers to unlock it. onCreate builds the
 * adapters before it observes three streams from the view model: collections fill the tabs and
 * choose the start tab, filtered templates fill the grid, and download states update per-template
 * progress. The mutable progress map is shared with the grid adapter: download states write to it,
 * rows read it when rebound, and any entry in it blocks further taps. Tapping a "Try" template
 * starts a download; other templates need storage permission before they open directly or, for
 * premium ones, through an unlock dialog.
 */
package com.bramerel.edit.ui.template.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramerel.edit.adapter.PhotoChooseTemplateAdapter
import com.bramerel.edit.adapter.PhotoCollectionTabAdapter
import com.bramerel.edit.data.TemplateIdStore
import com.bramerel.edit.data.model.PhotoTemplate
import com.bramerel.edit.data.model.PhotoTemplateCollection
import com.bramerel.edit.databinding.LayoutActivityTemplateBinding
import com.bramerel.edit.ui.template.dialog.UnlockItemDialogFragment
import com.bramerel.edit.ui.template.viewmodel.DownloadState
import com.bramerel.edit.ui.template.viewmodel.TemplateViewModel
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.FileDownloader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoTemplateActivity : Hilt_PhotoTemplateActivity() {
    private lateinit var binding: LayoutActivityTemplateBinding
    private val viewModel: TemplateViewModel by viewModels()
    private val fileDownloader = FileDownloader()
    private lateinit var templateAdapter: PhotoChooseTemplateAdapter
    private lateinit var tabAdapter: PhotoCollectionTabAdapter
    /**
     * Index in the tab row, where 0 is the "All" tab and collection tabs follow in list order.
     */
    private var selectedPositionTab = 0
    /**
     * Keys are template ids converted to Int and values are download progress. The adapter holds
     * this same map instance, so a rebound row shows the current value.
     */
    private val downloadProgressMap = mutableMapOf<Int, Int>()
    private lateinit var templateIdStore: TemplateIdStore

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        templateIdStore = TemplateIdStore(applicationContext)
        binding = LayoutActivityTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The overlay is hidden after a fixed 1000 ms, whether or not data has arrived by then.
        binding.loadingOverlay.isVisible = true
        binding.loadingOverlay.postDelayed({
            binding.loadingOverlay.isVisible = false
        }, 1000)

        // With no extra, the "All" collection is preselected.
        val collectionName = intent.getStringExtra("TEMPLATE_COLLECTION_NAME") ?: "All"
        // The observers use the lateinit adapters, so the adapters must exist before the observers
        // are registered.
        setupRecyclerViews()
        observeViewModel(collectionName)
        loadAds()
    }

    private fun setupRecyclerViews() {
        templateAdapter = PhotoChooseTemplateAdapter(PhotoTemplateFunction(this, 2) as (PhotoTemplate) -> Unit, downloadProgressMap)
        binding.templateRecyclerView.adapter = templateAdapter
        binding.templateRecyclerView.layoutManager = GridLayoutManager(this, 2)

        tabAdapter = PhotoCollectionTabAdapter(this::onTabSelected)
        binding.tabRecyclerView.adapter = tabAdapter
        binding.tabRecyclerView.layoutManager  =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun observeViewModel(collectionName: String) {
        viewModel.collections.observe(this, Observer(PhotoTemplateSelectFunction(this, collectionName, 1) as (List<PhotoTemplateCollection>) -> Unit))
        viewModel.filteredTemplates.observe(this, Observer(PhotoTemplateFunction(this, 0) as (List<PhotoTemplate>) -> Unit))
        viewModel.downloadState.observe(this, Observer(PhotoTemplateFunction(this, 1) as (DownloadState) -> Unit))
    }

    private fun loadAds() {
        val frAds = binding.frAds
        AdsLocal.loadAndShowNative(this, "N_Template_Photo", frAds)
    }

    /**
     * Each tab change refilters the grid, scrolls the tab into view and requests a new native ad.
     */
    private fun onTabSelected(tab: String?, position: Int) {
        viewModel.filterByCollection(tab)
        binding.tabRecyclerView.smoothScrollToPosition(position)
        loadAds()
    }

    companion object {
    @JvmStatic
    fun onCollectionsChanged(activity: PhotoTemplateActivity, name: String, collections: List<PhotoTemplateCollection>): Any = with(activity) {
        val tabs = listOf("All") + collections.map { it.name }
        tabAdapter.submitList(tabs)
        // Tab 0 is "All", so collection tabs are shifted by one
        val collection = collections.indexOfFirst { it.name == name }
        // Example: with collections [A, B] and name "B", indexOfFirst gives 1, so tab 2 is
        // selected. A name that matches no collection, such as "All", gives -1 and so tab 0.
        selectedPositionTab = collection + 1
        if (selectedPositionTab == 0) {
            selectedPositionTab = 0
        }
        tabAdapter.setSelectedPosition(selectedPositionTab)
        binding.tabRecyclerView.scrollToPosition(selectedPositionTab)
        // The initial filter uses the passed name rather than the tab text, so a missing name
        // still reaches the view model as "All".
        viewModel.filterByCollection(name)
    }


    @JvmStatic
    fun onTemplatesChanged(activity: PhotoTemplateActivity, templates: List<PhotoTemplate>): Any = with(activity) {
        // A separate list is passed so ListAdapter compares it with the list it already holds
        // instead of ignoring an identical instance.
        templateAdapter.submitList(templates.toList())
    }


    @JvmStatic
    fun onDownloadStateChanged(activity: PhotoTemplateActivity, state: DownloadState): Any? = with(activity) {
        when (state) {
            is DownloadState.Progress -> {
                // The map key is the id converted to Int, while the row lookup compares the raw
                // id.
                downloadProgressMap[state.templateId.toInt()] = state.progress
                val index = templateAdapter.currentList.indexOfFirst { it.id == state.templateId }
                // A template outside the current filtered list has its progress recorded without
                // any row refresh.
                if (index != -1) templateAdapter.notifyItemChanged(index)
            }

            is DownloadState.Completed -> {
                // Both Completed and Failed drop the entry, which lets taps through again once no
                // other download remains.
                downloadProgressMap.remove(state.templateId.toInt())
                val index = templateAdapter.currentList.indexOfFirst { it.id == state.templateId }
                if (index != -1) templateAdapter.notifyItemChanged(index)
            }

            is DownloadState.Failed -> {
                downloadProgressMap.remove(state.templateId.toInt())
                val index = templateAdapter.currentList.indexOfFirst { it.id == state.templateId }
                if (index != -1) templateAdapter.notifyItemChanged(index)
            }

            DownloadState.Idle -> {}
        }
    }


    @JvmStatic
    fun onTemplateClicked(activity: PhotoTemplateActivity, photoTemplate: PhotoTemplate): Any = with(activity) {
        // Ignore clicks while a download is in progress
        if (downloadProgressMap.isNotEmpty()) return@with


        // Only the "Try" status downloads; every other status goes through the permission request
        // and then to open or unlock.
        if (photoTemplate.status == "Try") {
            handleDownload(photoTemplate)
        } else {
            requestStoragePermissions(PhotoTemplateSelectFunction(this, photoTemplate, 2) as (Boolean) -> Unit)
        }
    }

    @JvmStatic
    fun openTemplateOrUnlock(activity: PhotoTemplateActivity, photoTemplate: PhotoTemplate, granted: Boolean): Any = with(activity) {
        // A denied permission does nothing further.
        if (granted) openTemplateOrUnlock(photoTemplate)
    }

    @JvmStatic
    fun showRewardAd(activity: PhotoTemplateActivity, intent: Intent): Any = with(activity) {
        // After the reward ad, the callback built from the same intent leads on from the unlock
        // flow.
        AdsLocal.showReward(this, "R_Unlock_WatchAd", PhotoTemplateSupplier(this, intent, 1) as () -> Unit)
    }

    @JvmStatic
    fun launchIntent(activity: PhotoTemplateActivity, intent: Intent): Any = activity.startActivity(intent)
    }

    private fun handleDownload(photoTemplate: PhotoTemplate) {
        // Downloads are written under the app's private files directory.
        val outputDir = filesDir
        viewModel.downloadTemplate(
            photoTemplate = photoTemplate,
            fileDownloader = fileDownloader,
            filesDir = outputDir
        )
    }

     private fun openTemplateOrUnlock(template: PhotoTemplate) {
        // The editor receives the template id as its only extra.
        val intent = Intent(this, PhotoMakeTemplateActivity::class.java).apply {
            putExtra("TEMPLATE_ID", template.id)
        }

        // Only the exact tier "premium" is gated; the dialog's watch-ads action carries the
        // prepared intent.
        if (template.tier == "premium") {
            UnlockItemDialogFragment(
                onClickWatchAds = PhotoTemplateSupplier(this, intent, 0) as () -> Unit
            ).show(supportFragmentManager, "unlock")
        } else {
            startActivity(intent)
        }
    }
}
