/*
 * Holds the template screen's state: the home template collections fetched once at creation, a
 * filtered list of templates tagged with a status, and the state of a template download.
 * filterByCollection reads the cached collections, so it yields an empty list until loadData's
 * fetch finishes. A download reports progress in downloadState, unpacks the zip, marks the
 * template "Use" and saves its id in templateIdStore, which later filtering reads back.
 */
package com.bramerel.edit.ui.template.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.edit.data.TemplateIdStore
import com.bramerel.edit.data.api.PhotoApiService
import com.bramerel.edit.data.model.PhotoTemplate
import com.bramerel.edit.data.model.PhotoTemplateCollection
import com.bramerel.edit.utils.FileDownloader
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TemplateViewModel @Inject constructor(
    private val templateIdStore: TemplateIdStore,
    private val photoApiService: PhotoApiService
) : ViewModel() {

    private val _collections = MutableLiveData<List<PhotoTemplateCollection>>()
    val collections: LiveData<List<PhotoTemplateCollection>> get() = _collections

    private val _filteredTemplates = MutableLiveData<List<PhotoTemplate>>()
    val filteredTemplates: LiveData<List<PhotoTemplate>> get() = _filteredTemplates

    private val _downloadState = MutableLiveData<DownloadState>(DownloadState.Idle)
    val downloadState: LiveData<DownloadState> get() = _downloadState
    /**
     * Plain copy of the fetched collections that filtering reads; it is only written inside
     * loadData's main-thread block.
     */
    private var dataCollection: List<PhotoTemplateCollection> = emptyList()
    init {
        loadData()
    }

    private fun applyStatus(
        collection: List<PhotoTemplate>,
        savedTemplateIds: List<Long>
    ):  List<PhotoTemplate> {
        // With saved ids [3], templates 3 and 5 become "Use" and "Try"; each check scans the whole
        // id list.
        return collection.map { template ->
            if (template.id in savedTemplateIds) {
                template.copy(status = "Use")
            } else {
                template.copy(status = "Try")
            }
        }
    }
    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val collection = photoApiService.getHomeTemplate()
                // LiveData.value may only be set on the main thread, and dataCollection is written
                // in the same block so it matches what collections holds.
                withContext(Dispatchers.Main) {
                    dataCollection = collection.data
                    _collections.value = dataCollection
                }
            } catch (exception: Exception) {
                // Load failures are ignored; the collections stay unset.
            }
        }
    }

    fun downloadTemplate(
        photoTemplate: PhotoTemplate,
        fileDownloader: FileDownloader,
        filesDir: File
    ) {
        val source = photoTemplate.source
        // For id 7 the archive goes to filesDir/7.zip and is unpacked into filesDir/templates/7.
        val zipFile = File(filesDir, "${photoTemplate.id}.zip")
        val targetDir = File(filesDir, "templates/${photoTemplate.id}")
        viewModelScope.launch {
            try {
                // postValue can be called from any thread, so the progress callback need not run
                // on the main thread.
                fileDownloader.downloadZipFile(source, zipFile) { progress ->
                    _downloadState.postValue(DownloadState.Progress(photoTemplate.id, progress))
                }
                fileDownloader.extractZip(zipFile, targetDir)
                // Reached only after extraction succeeds; any throw before Completed becomes
                // Failed with the exception message or "Unknown error".
                updateStatusTemplate(templateId = photoTemplate.id)

                _downloadState.postValue(DownloadState.Completed(photoTemplate.id))
            } catch (exception: Exception) {
                val message = exception.message ?: "Unknown error"
                _downloadState.postValue(DownloadState.Failed(photoTemplate.id, message))
            }
        }


    }

    fun filterByCollection(collectionName: String?) {
        viewModelScope.launch {
            val storedTemplateIds = templateIdStore.getTemplateIds()
            // Null or "All" joins the templates of every collection, skipping null lists; any
            // other name takes the first matching collection, or an empty list.
            val filtered = if (collectionName == null || collectionName == "All") {
                mutableListOf<PhotoTemplate>().apply {
                    dataCollection.forEach { collection ->
                        collection.photoTemplates?.let { addAll(it) }
                    }
                }
            } else {
                dataCollection.find { it.name == collectionName }
                    ?.photoTemplates ?: emptyList()
            }
            val data = applyStatus(filtered, savedTemplateIds = storedTemplateIds)


            _filteredTemplates.value = data
        }
    }

    suspend fun updateStatusTemplate(templateId: Long) {
        // With no filtered list yet it returns here, before the id is saved to templateIdStore.
        val currentTemplates = _filteredTemplates.value ?: return
        val updateList = currentTemplates.map { template ->
            if (template.id == templateId) {
                template.copy(status = "Use")
            } else {
                template
            }
        }
        // Setting value directly needs the main thread, which downloadTemplate's viewModelScope
        // coroutine runs on.
        _filteredTemplates.value = updateList
        templateIdStore.addTemplateId(templateId)
    }
}
