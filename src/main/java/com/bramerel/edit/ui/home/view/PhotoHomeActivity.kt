/*
 * Builds the home screen: a Photo/Video tab bar tied to a paged fragment adapter, a banner list,
 * shortcut buttons and a collapsible native ad slot. Most shortcut buttons run an interstitial ad
 * through AdsLocal with a numbered PhotoHomeActionSupplier as the follow-up action, and the video
 * button first asks for storage permission through PermissionX. Static companion functions take
 * the activity as a parameter and call into its view model or start other screens. Navigation that
 * the view model wants behind an ad arrives as lambdas on a flow, and addObserve invokes each one.
 * A push-update sheet appears when the stored config asks for it.
 */
package com.bramerel.edit.ui.home.view

import com.permissionx.guolindev.request.ForwardScope
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import com.bramerel.edit.R
import com.bramerel.edit.adapter.PhotoFragmentPageHomeAdapter
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.data.dto.PushUpdate
import com.bramerel.edit.databinding.LayoutActivityHomeBinding
import com.bramerel.edit.ui.home.dialog.PhotoVideoDialogFragment
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import com.bramerel.edit.ui.update.PushUpdateBottomSheet
import com.bramerel.edit.ui.video.view.ChooseImageActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.Constants
import com.bramerel.edit.utils.logFirebaseEvent
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible
import com.brinedor.ads.AdsUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects into this activity, and the superclass is the generated Hilt_PhotoHomeActivity
 * base.
 */
@AndroidEntryPoint
class PhotoHomeActivity : Hilt_PhotoHomeActivity() {

    /**
     * Assigned in initView by setContentView, so addEvent, the tab setup and onResume all depend
     * on initView having run first.
     */
    private lateinit var binding: LayoutActivityHomeBinding
    private val viewModel: PhotoHomeViewModel by viewModels()
    private lateinit var adapterHome: PhotoFragmentPageHomeAdapter
    /**
     * A plain field that guards against a second update sheet within one instance; it starts false
     * again whenever the activity is recreated.
     */
    private var isShowPopupUpdate = false

    override fun isFullScreen(): Boolean
        = true

    /**
     * Order matters here: the binding must exist before the view model is attached and before the
     * update check, banner and pager setup, which all read it.
     */
    override fun initView() {
        super.initView()
        // Writes false under the FIRST_OPEN key each time the home screen is built.
        Hawk.put("FIRST_OPEN", false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        binding = DataBindingUtil.setContentView(this, R.layout.layout_activity_home)
        logFirebaseEvent("Home_View")
        // Setting the lifecycle owner lets LiveData bound in the layout refresh while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        checkPushUpdate()
        setUpBanner()
        setUpTabAndPager()
    }

    override fun addEvent() {
        super.addEvent()
        binding.btnExplore.setOnClickListener(this::onExploreClick)
        binding.btnCreateVideo.setOnClickListener(this::onCreateVideoClick)
        binding.btnTemplateVideo.setOnClickListener(this::onPageTwoClick)
        binding.btnMyVideo.setOnClickListener(this::onPageThreeClick)
        binding.btnRemoveBg.setOnClickListener(this::onRemoveBgClick)
        binding.btnPhotoEdit.setOnClickListener(this::onFilterClick)
        binding.btnTemplate.setOnClickListener(this::onTemplateClick)
        binding.btnCollage.setOnClickListener(this::onCollageClick)
        binding.imageSetting.setOnClickListener(this::onSettingClick)
        binding.imageSetting.setOnClickListener(this::onSettingClick)
    }

    /**
     * Collection restarts each time the lifecycle reaches CREATED and is cancelled below it, so
     * emitted lambdas run even while the activity is stopped.
     */
    override fun addObserve() {
        super.addObserve()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.showAdsAndNavigate.collect {
                    it.invoke()
                }
            }
        }
    }

    /**
     * Every ad-gated button passes the same I_Home placement and differs only in the number handed
     * to PhotoHomeActionSupplier.
     */
    private fun onCollageClick(view: View) {
        AdsLocal.loadAndShowInterAdsAndNextAction(
            this,
            "I_Home",
            PhotoHomeActionSupplier(this, 4) as () -> Unit
        )
    }

    private fun onRemoveBgClick(view: View) {
        AdsLocal.loadAndShowInterAdsAndNextAction(
            this,
            "I_Home",
            PhotoHomeActionSupplier(this, 3) as () -> Unit
        )
    }

    private fun onFilterClick(view: View) {
        AdsLocal.loadAndShowInterAdsAndNextAction(
            this,
            "I_Home",
            PhotoHomeActionSupplier(this, 2) as () -> Unit
        )
    }

    private fun onSettingClick(view: View) {
        AdsLocal.loadAndShowInterAdsAndNextAction(
            this,
            "I_Home",
            PhotoHomeActionSupplier(this, 0) as () -> Unit
        )
    }

    private fun onTemplateClick(view: View) {
        AdsLocal.loadAndShowInterAdsAndNextAction(
            this,
            "I_Home",
            PhotoHomeActionSupplier(this, 5) as () -> Unit
        )
    }

    /**
     * Opens the explore dialog directly, with no ad and no permission check.
     */
    private fun onExploreClick(view: View) {
        PhotoVideoDialogFragment()
            .show(supportFragmentManager, "PhotoVideoDialogFragment")
    }

    private fun onCreateVideoClick(view: View) {
        checkPermission()
    }

    /**
     * The storage permissions come from Constants; denied items first get the rationale dialog,
     * and separate PhotoHomePermissionCallback instances handle the forward-to-settings step and
     * the final result.
     */
    private fun checkPermission() {
            PermissionX.init(this)
                .permissions(Constants.storagePermission)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )
                }.onForwardToSettings(PhotoHomePermissionCallback(this))
                .request(PhotoHomePermissionCallback(this))
    }

    companion object {
        @JvmStatic
        fun openCollageGridPicker(activity: PhotoHomeActivity): Any = activity.viewModel.onOpenImagePickerCollageGrid(0)

        @JvmStatic
        fun openRemoveBgPicker(activity: PhotoHomeActivity): Any = activity.viewModel.onOpenImagePickerRemoveBG(0)

        @JvmStatic
        fun openTemplate(activity: PhotoHomeActivity): Any = activity.viewModel.onOpenTemplate(0)

        @JvmStatic
        fun openFilterPicker(activity: PhotoHomeActivity): Any = activity.viewModel.onOpenImagePickerFilter(0)

        @JvmStatic
        fun openSettingsFromHeader(activity: PhotoHomeActivity): Any = activity.viewModel.onOpenSetting()

        // Settings opened from the app bar go the same way as from the header.
        @JvmStatic
        fun openSettingsFromBar(activity: PhotoHomeActivity): Any = openSettingsFromHeader(activity)

        /**
         * Shows the settings prompt for the still-denied permissions using localized strings, then
         * calls AdsUtils.disableOpenAds once the dialog has been requested.
         */
        @JvmStatic
        fun showSettingsForwardDialog(activity: PhotoHomeActivity, scope: ForwardScope, deniedList: List<String>) = with(activity) {
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.you_need_to_allow_necessary_permissions_in_settings_manually),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                    AdsUtils.disableOpenAds()
                }

        /**
         * The granted and denied lists are ignored; only the all-granted flag decides whether the
         * ad plus action 6 runs, and a partial grant does nothing.
         */
        @JvmStatic
        fun onPermissionGranted(activity: PhotoHomeActivity, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        AdsLocal.loadAndShowInterAdsAndNextAction(
                            activity,
                            "I_Home",
                            PhotoHomeActionSupplier(activity, 6) as () -> Unit
                        )
                    }
                }

        @JvmStatic
        fun createFolderAndOpenChooser(activity: PhotoHomeActivity): Any = with(activity) {
        // The folder task runs on a background thread and the chooser on the next line starts
        // right away, so the chooser does not wait for the folder to be created.
        FolderCreatorTask().execute()
        ChooseImageActivity.start(this, "All", -1, "")
        }
    }

    /**
     * Shows the update sheet at most once per instance and only when the stored config has its
     * status set.
     */
    private fun checkPushUpdate() {
        if (isShowPopupUpdate) return

        // A fresh PushUpdate() is the default when nothing is stored under PUSH_UPDATE.
        val configPushUpdate = Hawk.get("PUSH_UPDATE", PushUpdate())

        if (configPushUpdate.status) {
            PushUpdateBottomSheet.newInstance(
                configPushUpdate,
                object : PushUpdateBottomSheet.Callback {
                    override fun onLinkToStore() {
                        linkToStore(this@PhotoHomeActivity, configPushUpdate.new_package)
                    }
                }).show(supportFragmentManager, null)
            // Set only after show() is called, so a disabled config never sets the flag and the
            // check can run again.
            isShowPopupUpdate = true
        }
    }

    private fun linkToStore(context: Context, packageName: String) {
        // An empty new_package falls back to this app's own package, e.g. "" becomes
        // context.packageName.
        val targetPackage = if (packageName.isEmpty()) context.packageName else packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$targetPackage")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // Reached when no app handles the market scheme; the web store URL carries the same
            // id, and a failure here is not caught.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$targetPackage")
                )
            )
        }
    }

    private fun setUpBanner() {
        // The banner list is found by view id rather than through the binding and uses the adapter
        // the view model holds.
        findViewById<RecyclerView>(R.id.banner).adapter = viewModel.photoBannerAdapter
        // Runs in lifecycleScope, so the insert is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            viewModel.addNativeToBannerList(
                null,
                1
            )
        }
    }

    /**
     * Only two tabs are added while the pager can go up to page 2, so tabs and pages are not
     * one-to-one.
     */
    private fun setUpTabAndPager() {
        adapterHome = PhotoFragmentPageHomeAdapter(supportFragmentManager, lifecycle)
        binding.pageAdapter = adapterHome
        binding.tabLayoutHome.addTab(
            binding.tabLayoutHome.newTab().setText(binding.tabLayoutHome.context.getString(R.string.photo))
        )
        binding.tabLayoutHome.addTab(
            binding.tabLayoutHome.newTab().setText(getString(R.string.video))
        )

        binding.tabLayoutHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            // Moves the pager to the tab's index and switches which bar button is visible; index 0
            // shows the trending button and logs Home_Click_Trending, and any other index shows
            // the video button.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { currentTab ->
                    binding.viewPagerHome.currentItem = currentTab.position
                    if (currentTab.position == 0) {
                        binding.btnBarTrending.visible()
                        binding.btnBarVideo.gone()
                        logFirebaseEvent("Home_Click_Trending")
                    } else {
                        binding.btnBarTrending.gone()
                        binding.btnBarVideo.visible()
                        logFirebaseEvent("Home_Click_Templates")
                    }

                }
            }
        })

        binding.viewPagerHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages 1 and 2 both map to the second tab, e.g. page 2 gives getTabAt(1), the
                // Video tab; selecting a tab that is already selected fires onTabReselected, which
                // does nothing here.
                binding.tabLayoutHome.selectTab(binding.tabLayoutHome.getTabAt(position.coerceAtMost(1)))
                // Highlights the bottom button that matches the page: page 1 lights
                // btnTemplateVideo, page 2 lights btnMyVideo, and page 0 or any other value clears
                // both.
                when (position) {
                    0 -> {
                        binding.btnTemplateVideo.setSelected(false)
                        binding.btnMyVideo.setSelected(false)
                    }
                    1 -> {
                        binding.btnTemplateVideo.setSelected(true)
                        binding.btnMyVideo.setSelected(false)
                    }
                    2 -> {
                        binding.btnTemplateVideo.setSelected(false)
                        binding.btnMyVideo.setSelected(true)
                    }
                    else -> {
                                            binding.btnTemplateVideo.setSelected(false)
                                            binding.btnMyVideo.setSelected(false)
                    }
                }
            }
        })
        val pagerHome = binding.viewPagerHome
        // A pager that is laid out with no pending layout can jump to page 1 at once; otherwise
        // the jump waits for its first layout pass.
        if (pagerHome.isLaidOut && !pagerHome.isLayoutRequested) {
            binding.viewPagerHome.setCurrentItem(1, false)
        } else {
            pagerHome.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself before jumping, so later layout passes do not
                    // reset the user's page back to 1.
                    v.removeOnLayoutChangeListener(this)
                    binding.viewPagerHome.setCurrentItem(1, false)
                }
            })
        }
    }

    /**
     * The two bar buttons set the pager page directly, and onPageSelected then syncs the tab and
     * the button highlight.
     */
    private fun onPageTwoClick(view: View) {
        binding.viewPagerHome.currentItem = 1
    }

    private fun onPageThreeClick(view: View) {
        binding.viewPagerHome.currentItem = 2
    }

    /**
     * Creates the folder off the main thread; onPostExecute only calls super, so nothing reports
     * back when it finishes.
     */
    inner class FolderCreatorTask : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            Constants.createFolder(this@PhotoHomeActivity)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad in frAds is requested again each time the user
        // returns to this screen.
        AdsLocal.loadAndShowNative(
            this,
            "N_Collap_Home",
            binding.frAds
        )
    }

    override fun onStart() {
        super.onStart()
    }
}
