/*
 * Holds the state of the template screens. Home templates are fetched once when the view model is
 * built, cached privately and republished as filtered lists. Video template categories are loaded
 * on demand, with saved ids and downloaded files merged in. API calls run on the IO dispatcher and
 * LiveData is set on the main thread. filterByCollection reads the cache, so it yields nothing
 * until loadData has delivered. Downloads report through the single downloadState, tagged with the
 * template id. Status and selection changes replace whole lists with copies and persist ids
 * through the two id stores.
 */
package com.bramerel.edit.ui.video.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.edit.data.TemplateIdStore
import com.bramerel.edit.data.TemplateVideoIdStore
import com.bramerel.edit.data.model.Template
import com.bramerel.edit.data.model.TemplateCollection
import com.bramerel.edit.data.repository.remote.service.ApiVideoService
import com.bramerel.edit.model.Status
import com.bramerel.edit.model.TemplateVideoCategory
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.utils.FileDownloader
import com.bramerel.edit.utils.VideoDownloadManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TemplateViewModel @Inject constructor(
    private val templateIdStore: TemplateIdStore,
    private val templateVideoIdStore: TemplateVideoIdStore,
    private val apiService: ApiVideoService
) : ViewModel() {

    private val _collections = MutableLiveData<List<TemplateCollection>>()
    val collections: LiveData<List<TemplateCollection>> = _collections

    private val _videoTemplates = MutableLiveData<List<TemplateVideoCategory>>()
    val videoTemplates: LiveData<List<TemplateVideoCategory>> = _videoTemplates

    private val _filteredTemplates = MutableLiveData<List<Template>>()
    val filteredTemplates: LiveData<List<Template>> = _filteredTemplates

    private val _downloadState = MutableLiveData<DownloadState>(DownloadState.Idle)
    val downloadState: LiveData<DownloadState> = _downloadState

    /**
     * Last home response, read by filterByCollection; it stays empty if the request fails.
     */
    private var dataCollection: List<TemplateCollection> = emptyList()

    init {
        loadData()
    }

    /**
     * A template whose id is in savedIds gets "Use", any other gets "Try"; with saved ids [3],
     * templates 3 and 5 become Use and Try.
     */
    private fun applyStatus(templates: List<Template>, savedIds: List<Long>): List<Template> {
        return templates.map { template ->
            template.copy(status = if (savedIds.contains(template.id)) "Use" else "Try")
        }
    }

    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getHomeTemplate()
                Log.i("TemplateViewModel", "Success loadData $response")

                // Setting the cache and the LiveData on the main thread makes setValue legal and
                // keeps the cache in step with filterByCollection, which reads it from the
                // main-thread scope.
                withContext(Dispatchers.Main) {
                    dataCollection = response?.data ?: emptyList()
                    _collections.value = dataCollection
                }
            } catch (e: Exception) {
                // A failure is only logged, so collections keeps whatever value it had, possibly
                // none.
                Log.e("TemplateViewModel", "Error loading templates", e)
            }
        }
    }

    fun downloadTemplate(
        template: Template,
        fileDownloader: FileDownloader,
        filesDir: File
    ) {
        val url = template.source
        // Both paths depend only on the id, so downloading the same template again reuses the same
        // zip name and extraction folder.
        val destinationFile = File(filesDir, "${template.id}.zip")
        val extractDir = File(filesDir, "templates/${template.id}")

        // postValue may be called from any thread, so progress updates work whichever thread the
        // downloader calls back on.
        viewModelScope.launch {
            try {
                // Download file with progress tracking

                fileDownloader.downloadZipFile(url,
                    destinationFile,
                    { progress ->
                        _downloadState.postValue(DownloadState.Progress(template.id, progress))
                    })

                // Extract zip file
                fileDownloader.extractZip(destinationFile, extractDir)

                // The template is marked Use only after download and extraction both finish. An
                // exception in either step skips this and posts Failed instead.
                updateStatusTemplate(template.id)

                _downloadState.postValue(DownloadState.Completed(template.id))
            } catch (e: Exception) {
                Log.e("TemplateViewModel", "Download failed", e)

                // An exception without a message still produces a Failed state, with a fixed
                // fallback text.
                val errorMessage = e.message ?: "Unknown error"
                _downloadState.postValue(DownloadState.Failed(template.id, errorMessage))
            }
        }
    }

    fun filterByCollection(collectionName: String?) {
        viewModelScope.launch {
            val savedIds = templateIdStore.getTemplateIds()
            // A null name or "All" flattens every collection. An unknown name yields an empty
            // list.
            val filtered = if (collectionName == null || collectionName == "All") {
                dataCollection.flatMap { it.templates }
            } else {
                dataCollection.find { it.name == collectionName }?.templates ?: emptyList()
            }

            _filteredTemplates.value = applyStatus(filtered, savedIds)
        }
    }

    fun isNonTemplateSelect(): Boolean {
        // Also true when the categories have not been loaded yet.
        return _videoTemplates.value?.flatMap { it.videoTemplates }?.firstOrNull { it.isSelect } == null
    }

    fun loadVideoTemplate(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getVideoTemplate()

                val savedIds = templateVideoIdStore.getTemplateIds()

                // This map is looked up by each video's video field. A miss leaves localUri as an
                // empty string.
                val allVideoDownloaded = VideoDownloadManager.getAllDownloadedVideos(context)

                // The Int id is widened to Long to compare with stored ids. isSelect is carried
                // over unchanged from the response.
                val updateData = response?.data.orEmpty().map {
                    val videoTemplates = it.videoTemplates.map { video ->
                        video.copy(
                            status = if (savedIds.contains(video.id.toLong())) Status.USE else Status.TRY,
                            localUri = allVideoDownloaded[video.video] ?: ""
                        )
                    }
                    it.copy(
                        videoTemplates = videoTemplates
                    )
                }

                withContext(Dispatchers.Main) {
                    _videoTemplates.value = updateData
                }
            } catch (e: Exception) {
                Log.e("TemplateViewModel", "Error loading templates", e)
            }
        }
    }

    fun updateNonSelectTemplate() {
        // Clears every selection. It does nothing while the categories are unloaded.
        val updates = _videoTemplates.value?.map { it.copy(videoTemplates = it.videoTemplates.map { t -> t.copy(isSelect = false) }) }
        updates?.let {
            _videoTemplates.value = it
        }
    }

    /**
     * Every video with a matching id in any category is selected and all others are cleared; an
     * unknown id clears everything.
     */
    fun updateSelectTemplate(id: Int) {
        val updates = _videoTemplates.value?.map { it ->
            it.copy(
                videoTemplates = it.videoTemplates.map {
                    if (it.id == id) {
                        it.copy(isSelect = true)
                    } else it.copy(isSelect = false)
                }
            )
        }
        updates?.let {
            _videoTemplates.value = it
        }
    }

    /**
     * With no filtered list published, this returns before persisting, so the id is not stored in
     * that case. It uses setValue, so it must run on the main thread, as the launch in
     * downloadTemplate does.
     */
    suspend fun updateStatusTemplate(templateId: Long) {
        val currentList = _filteredTemplates.value ?: return
        val updatedList = currentList.map { template ->
            if (template.id == templateId) {
                template.copy(status = "Use")
            } else {
                template
            }
        }
        _filteredTemplates.value = updatedList
        templateIdStore.addTemplateId(templateId)
    }

    /**
     * Matching uses both id and templateName but only the id is stored. On the next
     * loadVideoTemplate, every video with that id shows Use whatever its name. An unloaded list
     * returns before storing.
     */
    suspend fun updateStatusTemplateVideo(templateId: Long, name: String, localUri: String) {
        val currentList = _videoTemplates.value ?: return
        val updatedList = currentList.map {
            val updated = it.videoTemplates.map { video ->
                if (video.id.toLong() == templateId && video.templateName == name) {
                    video.copy(status = Status.USE, localUri = localUri)
                } else video
            }
            it.copy(videoTemplates = updated)
        }

        _videoTemplates.value = updatedList
        templateVideoIdStore.addTemplateId(templateId)
    }
}
