/*
 * Holds the home screen's state and actions: a banner carousel, trending templates, template
 * collections and video templates, each fed to its own list adapter. On creation it starts a
 * coroutine that loads the remote data and then fills the banners at once, without waiting for the
 * network. Ad placeholders reach the screen through LiveData. The user actions log an analytics
 * event and then open a screen through NavigationManager. Opening a template does not navigate
 * directly: it emits a callback on a shared flow, so the screen can run its ad step before calling
 * it.
 */
package com.bramerel.edit.ui.home.viewmodel

import android.content.Context
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.edit.R
import com.bramerel.edit.adapter.PhotoBannerAdapter
import com.bramerel.edit.adapter.PhotoSpringMaskAdapter
import com.bramerel.edit.adapter.PhotoTemplateCollectionAdapter
import com.bramerel.edit.data.api.PhotoApiService
import com.bramerel.edit.data.model.PhotoTemplate
import com.bramerel.edit.data.model.PhotoTemplateCollection
import com.bramerel.edit.data.repository.remote.service.ApiVideoService
import com.bramerel.edit.model.PhotoBanner
import com.bramerel.edit.ui.home.NavigationManager
import com.bramerel.edit.utils.logFirebaseEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoHomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val photoApiService: PhotoApiService,
    private val apiVideoService: ApiVideoService
) : ViewModel() {

    val frameShowAdsBanner = MutableLiveData<FrameLayout?>()


    private val photoBannerList = mutableListOf<PhotoBanner?>()

    /**
     * Set from the spring mask adapter's callback, so the screen receives the frame and the card
     * that should host a centre ad.
     */
    val frameShowAdsCenter = MutableLiveData<Pair<FrameLayout, CardView>>()

    private val callbackPhotoSpringMaskAdapter = object : PhotoSpringMaskAdapter.Callback {
        override fun onShowAdsCenter(frameLayout: FrameLayout, parent: CardView) {
            frameShowAdsCenter.value = Pair(frameLayout, parent)
        }
    }

    val photoBannerAdapter = PhotoBannerAdapter()
    val photoSpringMaskAdapter = PhotoSpringMaskAdapter(context, callbackPhotoSpringMaskAdapter, this)
    val collectionAdapter = PhotoTemplateCollectionAdapter(context, this)

    /**
     * The LiveData and the banner adapter both get the same photoBannerList instance, not a
     * snapshot.
     */
    private val _banners = MutableLiveData<List<PhotoBanner?>>()
    val banners: LiveData<List<PhotoBanner?>> get() = _banners

    private val _springMask = MutableLiveData<List<PhotoTemplate>>()
    val springMask: LiveData<List<PhotoTemplate>> get() = _springMask

    private val _photo_templateCollection = MutableLiveData<List<PhotoTemplateCollection>>()

    val swipeDisabled = MutableLiveData(false)
    private val _showAdsAndNavigate = MutableSharedFlow<() -> Unit>()
    val showAdsAndNavigate = _showAdsAndNavigate.asSharedFlow()

    private fun initBanners() {
        photoBannerList.clear()
        photoBannerList.addAll(
            listOf(
                PhotoBanner(
                    "1",
                    R.drawable.banner_1,
                    HomeViewModelAction(this, 0) as () -> Unit
                ),
                PhotoBanner(
                    "2",
                    R.drawable.banner_2,
                    HomeViewModelAction(this, 1) as () -> Unit
                ),
                PhotoBanner(
                    "3",
                    R.drawable.banner_3,
                    HomeViewModelAction(this, 2) as () -> Unit
                )
            )
        )

        _banners.value = photoBannerList
        photoBannerAdapter.submitList(banners.value

        )
    }

    private fun initData() {
        viewModelScope.launch {
            // One try block covers all three loads, so an exception in the first call skips the
            // second and third loads.
            try {
                // Load spring_mask data
                when (val templateResponse = photoApiService.getHomeTrending()) {
                    else -> {
                        // The let has no safe call, so if data or photoTemplates is null, null is
                        // posted and submitted; ListAdapter.submitList(null) clears the list.
                        templateResponse.data?.photoTemplates.let {
                            _springMask.value = it
                            photoSpringMaskAdapter.submitList(it)
                        }
                    }
                }

                when (val templateResponse = photoApiService.getHomeTemplate()) {
                    else -> {
                        templateResponse.data.let {
                            _photo_templateCollection.value = it
                        }

                    }
                }

                when (val videoResponse = apiVideoService.getVideoTemplate()) {
                    else -> {
                        videoResponse?.data.let {
                            collectionAdapter.submitList(it)
                        }

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun randomCollageGrid() {
        ArrayList<Pair<Int, Int>>().add(Pair((1..9).random(), 1))
    }




    /**
     * initData only launches a coroutine, so the banners are in place before any remote result
     * arrives.
     */
    init {
        initData()
        initBanners()
        randomCollageGrid()
    }

    /**
     * pos must be between 0 and the current size, or add throws IndexOutOfBoundsException; with
     * the three initial banners and pos 1, the item lands between banner 1 and banner 2 and the
     * list grows to 4.
     */
    fun addNativeToBannerList(photoBanner: PhotoBanner?, pos: Int) {
        photoBannerList.add(pos, photoBanner)

        _banners.value = photoBannerList
        photoBannerAdapter.submitList(banners.value)
    }

    /**
     * With the default MutableSharedFlow, which has no replay and no buffer, emit waits for active
     * collectors; if none is collecting, the callback is dropped and nothing navigates.
     */
    fun onGoToTemplate(onNext: () -> Unit) {
        viewModelScope.launch {
            _showAdsAndNavigate.emit(onNext)
        }
    }

    /**
     * Only fromScreen 0 and 2 log an event; any other value, such as 1 from the banner path, opens
     * the picker without logging.
     */
    fun onOpenImagePickerCollageGrid(fromScreen: Int) {
        when (fromScreen) {
            0 -> logFirebaseEvent("Home_Click_CollageGrid")

            2 -> logFirebaseEvent("Home_Trending_Click_Thumb_CollageGrid")
        }
        NavigationManager.goToImagePicker(context, 9, "COLLAGE_GRID")
    }



    fun onOpenImagePickerFilter(fromScreen: Int) {
        if (fromScreen == 0)
            logFirebaseEvent("Home_Click_PhotoEdit")
        NavigationManager.goToImagePicker(context, 1, "EDIT")
    }

    /**
     * Any non-zero fromScreen, including 1 from the banner path, logs the trending event.
     */
    fun onOpenImagePickerRemoveBG(fromScreen: Int) {
        if (fromScreen == 0)
            logFirebaseEvent("Home_Click_RemoveBG")
        else
            logFirebaseEvent("Home_Trending_Click_Thumb_RemoveBG")

        NavigationManager.goToImagePicker(context, 1, "REMOVE_BG")
    }

    fun onOpenSetting() {
        logFirebaseEvent("Home_Click_Setting")
        NavigationManager.goToSetting(context)
    }

    /**
     * Only fromScreen 0 logs; both paths then go through the shared flow rather than navigating
     * directly.
     */
    fun onOpenTemplate(fromScreen: Int) {
        if (fromScreen == 0)
            logFirebaseEvent("Home_Click_Template")

        onGoToTemplate(HomeViewModelAction(this, 3) as () -> Unit)
    }

    /**
     * This overload passes type and index through to the picker and logs nothing.
     */
    fun onOpenImagePickerCollageGrid(type: Int, index: Int) {
        NavigationManager.goToImagePicker(context, 9, "COLLAGE_GRID", type = type, index = index)

    }

    /**
     * Each helper calls the matching instance action with fromScreen 1. As a result, the collage
     * grid and template paths log nothing, and the remove background path logs the trending event.
     * The Any return type carries the Unit that the call returns.
     */
    companion object {
        @JvmStatic
        fun openCollageGridFromBanner(viewModel: PhotoHomeViewModel): Any = viewModel.onOpenImagePickerCollageGrid(1)

        @JvmStatic
        fun openTemplateFromBanner(viewModel: PhotoHomeViewModel): Any = viewModel.onOpenTemplate(1)

        @JvmStatic
        fun openRemoveBgFromBanner(viewModel: PhotoHomeViewModel): Any = viewModel.onOpenImagePickerRemoveBG(1)

        @JvmStatic
        fun goToTemplateAction(viewModel: PhotoHomeViewModel): Any = NavigationManager.goToTemplate(viewModel.context)
    }
}
