/*
 * Shows one category's video templates in a two-column staggered grid and reacts to the adapter's
 * clicks. newInstance fills the fields before the fragment is attached, and initView then builds
 * the adapter from the copied list. A try click downloads the template video into app storage
 * under a generated file name and reports back through the adapter's callback. A download success
 * stores the local uri through the activity-scoped TemplateViewModel. A use click runs the storage
 * permission flow, and once every permission is granted it creates the app folder in the
 * background and opens ChooseImageActivity.
 */
package com.bramerel.edit.ui.video.view

import android.os.AsyncTask
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.permissionx.guolindev.PermissionX
import com.bramerel.edit.R
import com.bramerel.edit.databinding.FragmentTemplateByCategoryBinding
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.ui.video.adapter.Callback
import com.bramerel.edit.ui.video.adapter.TemplateVideoHomeAdapter
import com.bramerel.edit.ui.video.viewmodel.TemplateViewModel
import com.bramerel.edit.utils.Constants
import com.bramerel.edit.utils.DownloadCallback
import com.bramerel.edit.utils.PermissionUtils
import com.bramerel.edit.utils.VideoDownloadManager
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.logFirebaseEvent
import com.brinedor.ads.AdsUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TemplateVideoHomeByCategoryFragment :
    Hilt_TemplateVideoHomeByCategoryFragment<FragmentTemplateByCategoryBinding>(),
    Callback {

    /**
     * Stays null until setUpRecyclerView creates it during initView.
     */
    private var listTemplateAdapter: TemplateVideoHomeAdapter? = null
    private var listener: ListTemplateFragmentCallback? = null
    /**
     * Set by newInstance; it is part of every logged click event name and is passed on to
     * ChooseImageActivity.
     */
    var nameCategory = ""
    var idCategory = ""
    /**
     * A fresh list filled by addAll in newInstance, so later additions or removals in the caller's
     * list do not reach the adapter.
     */
    private val listTemplate = ArrayList<VideoTemplate>()

    companion object {
        // Fields are set directly on the new instance, so they must be in place before initView
        // reads listTemplate.
        fun newInstance(
            nameCategory: String,
            idCategory: String,
            listTemplate: List<VideoTemplate>,
            listener: ListTemplateFragmentCallback
        ): TemplateVideoHomeByCategoryFragment {
            return TemplateVideoHomeByCategoryFragment().apply {
                this.nameCategory = nameCategory
                this.idCategory = idCategory
                this.listTemplate.addAll(listTemplate)
                this.listener = listener
            }
        }
    }

    /**
     * Scoped to the host activity, so every category page works with the same TemplateViewModel
     * instance.
     */
    private val templateVideoViewModel: TemplateViewModel by activityViewModels()

    override fun initView() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // The empty-state views are hidden only when there is data; with zero templates
        // ivEmptyList and tvEmptyList stay as the layout defines them.
        if (listTemplate.isNotEmpty()) {
            binding.ivEmptyList.gone()
            binding.tvEmptyList.gone()
        }
        listTemplateAdapter =
            TemplateVideoHomeAdapter(listTemplate, requireContext(), callback = this)
        binding.rvCategory.apply {
            adapter = listTemplateAdapter
            // With GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, the layout manager may move items
            // between the two columns to close gaps left by items of differing heights.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            (layoutManager as StaggeredGridLayoutManager).gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
    }


    /**
     * Inflated from the activity's context without a parent view.
     */
    override fun getDataBinding(): FragmentTemplateByCategoryBinding =
        FragmentTemplateByCategoryBinding.inflate(LayoutInflater.from(requireActivity()))

    override fun addEvent() {}

    override fun addObservers() {}

    override fun onClickTry(videoTemplate: VideoTemplate, callback: DownloadCallback) {
        logFirebaseEvent("template_click_${videoTemplate.id}_$nameCategory")
        // Progress and the result go to the callback supplied by the adapter, not to this
        // fragment.
        VideoDownloadManager.downloadVideoToAppStorage(
            requireContext(),
            videoTemplate.video,
            VideoDownloadManager.generateVideoFileName(),
            null,
            callback
        )
    }


    override fun onClickUse(videoTemplate: VideoTemplate) {
        logFirebaseEvent("template_click_${videoTemplate.id}_$nameCategory")
        // When localUri is null, the click only logs the event.
        videoTemplate.localUri?.let { requestPermission(nameCategory, videoTemplate.id, it) }
    }

    override fun onDownloadSuccess(videoTemplate: VideoTemplate, localUri: String) {
        // Runs on the main thread in the activity's view model scope: the new status rebuilds the
        // pages and destroys this fragment, which must not cancel storing the template's id.
        templateVideoViewModel.viewModelScope.launch(Dispatchers.Main){
            templateVideoViewModel.updateStatusTemplateVideo(videoTemplate.id.toLong(),videoTemplate.templateName,localUri)

        }
    }

    /**
     * Asks for the storage permissions through PermissionX, which shows a reason dialog for denied
     * permissions and a settings dialog for those that can no longer be requested.
     */
    private fun checkPermission(nameCategory: String, id: Int, localUri: String) {
        PermissionX.init(this)
            .permissions(Constants.storagePermission)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "Core fundamental are based on these permissions",
                    "OK",
                    "Cancel"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.you_need_to_allow_necessary_permissions_in_settings_manually),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
                // Open ads are turned off whenever the settings dialog is offered.
                AdsUtils.disableOpenAds()
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // execute returns at once, so the folder is created on a background thread
                    // while ChooseImageActivity is already being started.
                    FolderCreatorTask().execute()
                    ChooseImageActivity.start(requireActivity(), nameCategory, id, localUri)
                }
            }
    }

    private fun requestPermission(categoryName: String, videoID: Int, videoUrl: String) {
        // Both outcomes of permissionGranted lead to checkPermission, and the cast requires the
        // host activity to be a VideoActivity.
        if (PermissionUtils.permissionGranted(
                requireActivity() as VideoActivity, Constants.storagePermission
            )
        ) {
            checkPermission(categoryName, videoID, videoUrl)
        } else {
            checkPermission(categoryName, videoID, videoUrl)
        }
    }

    /**
     * Declared as an inner class so it can call requireContext, which throws if the fragment has
     * been detached by the time doInBackground runs.
     */
    inner class FolderCreatorTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            Constants.createFolder(requireContext())
            return null

        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
        }
    }
}
