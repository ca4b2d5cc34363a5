/*
 * Shows video templates in swipeable tabbed pages: one "All" page followed by one page per
 * category, backed by a ViewPager2 and TabLayout. initView creates the loading HUD and adapter and
 * wires the pager, and addObservers then feeds each template list from the shared view model into
 * bindDataCategory, which rebuilds the page list. Selecting a tab restyles its custom view and
 * logs an analytics event, at most once per 500 ms. Item clicks come back through onClickItem,
 * which clears the selection, downloads a TRY template before selecting it, or selects a template
 * that already has a local file, and reports the result to listener.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentTemplateVideoBinding
import com.bramerel.edit.databinding.ItemTabCategoryVideoBinding
import com.bramerel.edit.model.Status
import com.bramerel.edit.model.TemplateVideoCategory
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.ui.video.adapter.CategoryViewPagerAdapter
import com.bramerel.edit.ui.video.viewmodel.TemplateViewModel
import com.bramerel.edit.utils.DownloadCallback
import com.bramerel.edit.utils.VideoDownloadManager
import com.bramerel.edit.utils.ext.initHud
import com.bramerel.edit.utils.ext.observe
import com.bramerel.edit.utils.logFirebaseEvent
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import kotlinx.coroutines.launch

/**
 * collectionName is the category tab to open and is rewritten on each user tab change;
 * templateVideoID marks the template preselected on the first non-empty binding, and the default
 * -1 marks only a template whose id is -1.
 */
class TemplateVideoFragment(
    private var collectionName: String,
    private val templateVideoID: Int = -1,
    private val listener: OnClickTemplateVideo? = null
) : BaseFragment<FragmentTemplateVideoBinding>(), ItemListener {
    private val templateVideoViewModel by activityViewModels<TemplateViewModel>()
    private var categoryAdapter: CategoryViewPagerAdapter? = null
    /**
     * The adapter and the TabLayoutMediator both read this list, and the mediator indexes it by
     * pager position, so the two must stay in the same order.
     */
    private val listFragment = mutableListOf<Fragment>()
    private var hudLoading: KProgressHUD? = null
    /**
     * Stays true until the first non-empty bindDataCategory finishes; while true it enables
     * preselection and keeps tab selections out of collectionName and analytics.
     */
    private var isFirstScreen = true
    /**
     * Time in milliseconds of the last logged tab event, used by the 500 ms throttle.
     */
    private var lastClickTime = 0L

    companion object {
        fun newInstance(
            collectionName: String,
            videoTemplateID: Int,
            listener: OnClickTemplateVideo? = null
        ) =
            TemplateVideoFragment(collectionName, videoTemplateID, listener)
    }

    override fun getDataBinding(): FragmentTemplateVideoBinding {
        return FragmentTemplateVideoBinding.inflate(layoutInflater)
    }

    /**
     * A null or empty list returns early and keeps the current pages. Otherwise the "All" page
     * comes first, then one page per category in data order. For example, categories A (3
     * templates) and B (2) give 3 pages, and the All page holds 5 templates.
     */
    internal fun bindDataCategory(data: List<TemplateVideoCategory>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        listFragment.clear()
        val allVideoTemplate: MutableList<VideoTemplate> = mutableListOf()
        data.forEach { category ->
            allVideoTemplate.addAll(category.videoTemplates)
        }
        val listDataScreen: MutableList<VideoTemplate> = mutableListOf()
        allVideoTemplate.forEach {
            // The same VideoTemplate instances also go into the category lists, so this flag shows
            // in both the All page and the page for the template's own category.
            if (isFirstScreen && it.id == templateVideoID) {
                it.isSelect = true
            }
            listDataScreen.add(it)
        }
        listFragment.add(
            TemplateVideoByCategoryFragment.newInstance(
                "All",
                "all",
                listDataScreen,
                this
            )
        )
        data.forEach { category ->
            val listHolderScreen: MutableList<VideoTemplate> = mutableListOf()
            category.videoTemplates.forEach {
                if (isFirstScreen && it.id == templateVideoID) {
                    it.isSelect = true
                }
                listHolderScreen.add(it)
            }
            listFragment.add(
                TemplateVideoByCategoryFragment.newInstance(
                    category.categoryName,
                    category.categoryName,
                    listHolderScreen,
                    this
                )
            )
        }
        categoryAdapter?.setList(listFragment)
        // An unmatched collectionName maps -1 to 0, which opens the All page. With the example
        // above, a name matching B's page gives index 2.
        val indexToScroll =
            listFragment.indexOfFirst { (it as? TemplateVideoByCategoryFragment)?.getNameCategory() == collectionName }
                .takeIf { it != -1 } ?: 0
        // Cleared here so later rebinds no longer re-mark templateVideoID.
        isFirstScreen = false
        binding.vpTemplate.setCurrentItem(indexToScroll, false)
    }

    override fun initView() {
        // Created here because onClickItem passes it to downloads; it is null until initView runs.
        hudLoading = requireContext().initHud(getString(R.string.loading_please_wait))
        categoryAdapter = CategoryViewPagerAdapter(requireActivity())
        setupViewpager()
    }

    override fun addEvent() {

    }

    override fun addObservers() {
        observe(templateVideoViewModel.videoTemplates, ::bindDataCategory)
    }

    @SuppressLint("ResourceAsColor")
    private fun setupViewpager() {
        categoryAdapter?.setList(listFragment)
        binding.vpTemplate.apply {
            adapter = categoryAdapter
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
        }
        binding.tabLayoutCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (!isFirstScreen) {
                        // The tag holds the category name set by the mediator. Saving it lets a
                        // later bindDataCategory scroll back to this tab.
                        collectionName = tab.tag.toString()
                        logTemplateClickIfAllowed(collectionName)
                    }
                    // A selected tab uses the main color and 4dp padding; an unselected one uses
                    // category_template_unselect and 2dp. Passing 0 as background clears any
                    // background resource.
                    setTabTextStyle(
                        tab, R.color.main,
                        Typeface.NORMAL, 0, R.font.intermedium,
                        null, 4
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextStyle(
                    tab, R.color.category_template_unselect,
                    Typeface.NORMAL, 0, R.font.intermedium,
                    null, 2
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // For each position, inflates a custom tab view and sets its text and tag from that page's
        // category name. A page that is not a TemplateVideoByCategoryFragment gets a default tab
        // with no custom view or tag.
        TabLayoutMediator(
            binding.tabLayoutCategory, binding.vpTemplate
        ) { tab, position ->
            val itemCategoryHolderBinding =
                ItemTabCategoryVideoBinding.inflate(
                    LayoutInflater.from(
                        binding.tabLayoutCategory.context
                    )
                )
            val categoryData = listFragment[position]
            if (categoryData is TemplateVideoByCategoryFragment) {
                itemCategoryHolderBinding.tvTabitemFeatured.text =
                    categoryData.getNameCategory()
                tab.tag = categoryData.getNameCategory()
                tab.customView = itemCategoryHolderBinding.root
            }
        }.attach()
    }

    /**
     * Does nothing when tab or its custom view is null. When theme is given, textColor is read as
     * an attribute and resolved to a resource id; otherwise it is used directly as a color
     * resource. Both callers pass no theme.
     */
    private fun setTabTextStyle(
        tab: TabLayout.Tab?,
        textColor: Int,
        typefaceStyle: Int,
        background: Int? = null,
        @FontRes fontRes: Int? = null, // Font resource ID
        theme: Resources.Theme? = null, // Theme for theme attributes
        paddingHorizontalDp: Int? = null,
    ) {
        tab?.customView?.let { customView ->
            val customTabBinding = ItemTabCategoryVideoBinding.bind(customView)
            // The style is applied first, and a font that loads from fontRes then replaces the
            // whole typeface.
            customTabBinding.tvTabitemFeatured.setTypeface(null, typefaceStyle)
            fontRes?.let { resourceId ->
                ResourcesCompat.getFont(customView.context, resourceId)
                    ?.let { typeface ->
                        customTabBinding.tvTabitemFeatured.typeface = typeface
                    }
            }
            background?.let {
                customTabBinding.tvTabitemFeatured.setBackgroundResource(it)
            }
            val colorResId = if (theme != null) {
                val typedValue = TypedValue()
                theme.resolveAttribute(textColor, typedValue, true)
                typedValue.resourceId
            } else {
                textColor
            }
            customTabBinding.tvTabitemFeatured.setTextColor(
                ContextCompat.getColor(
                    customView.context, colorResId
                )
            )
            // Converts dp to pixels and truncates. For example, 4dp at density 2.75 gives 11px and
            // 2dp gives 5px; the 10px vertical padding is not scaled.
            paddingHorizontalDp?.let { dp ->
                val paddingPx =
                    (dp.toFloat() * customView.context.resources.displayMetrics.density).toInt()
                customTabBinding.tvTabitemFeatured.setPadding(paddingPx, 10, paddingPx, 10)
            }
        }
    }

    /**
     * lastClickTime advances only when an event is logged, so calls at 1000 and 1400 ms log once,
     * and a call at 1600 logs again. The first call always logs because lastClickTime starts at 0.
     */
    fun logTemplateClickIfAllowed(collectionName: String) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
            logFirebaseEvent(
                "Template_Click_" + collectionName
            )
        }
    }

    override fun onClickItem(
        videoTemplate: VideoTemplate?, pos: Int, nameCategory: String
    ) {
        // Position 0 is handled as the "no template" entry whatever videoTemplate holds: it clears
        // the selection and notifies onClickNonTemplate.
        if (pos == 0) {
            templateVideoViewModel.updateNonSelectTemplate()
            listener?.onClickNonTemplate()
        } else {
            (videoTemplate as VideoTemplate).let {
                logFirebaseEvent("Template_Click_${it.id}_${nameCategory}")
                // A TRY template is downloaded to app storage under a generated file name, with
                // the HUD passed to the download manager.
                if (it.status == Status.TRY) {
                    VideoDownloadManager.downloadVideoToAppStorage(requireContext(),
                        videoTemplate.video,
                        VideoDownloadManager.generateVideoFileName(),
                        hudLoading,
                        object : DownloadCallback {
                            override fun onCompleted(localUri: String) {
                                context?.let { ctx ->
                                    Toast.makeText(ctx, "Success", Toast.LENGTH_SHORT).show()
                                }
                                // The status update runs in a coroutine tied to the fragment's
                                // lifecycle. Selection and the listener call below run right away,
                                // without waiting for it.
                                lifecycleScope.launch {
                                    templateVideoViewModel.updateStatusTemplateVideo(
                                        it.id.toLong(),
                                        it.templateName,
                                        localUri
                                    )
                                }
                                templateVideoViewModel.updateSelectTemplate(it.id)
                                listener?.onClick(localUri)
                            }

                            // A failed download only shows a toast; the selection and the listener
                            // are left untouched.
                            override fun onFailed() {
                                context?.let { ctx ->
                                    Toast.makeText(ctx, R.string.try_later, Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onProgress(percentage: Int) {}
                        })
                } else {
                    templateVideoViewModel.updateSelectTemplate(it.id)
                    // When localUri is null, the template is still selected but the listener is
                    // not called.
                    videoTemplate.localUri?.let { localUri -> listener?.onClick(localUri) }
                }
            }
        }
    }
}
