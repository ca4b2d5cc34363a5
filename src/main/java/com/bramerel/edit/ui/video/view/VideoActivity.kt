/*
 * Shows video templates in a ViewPager with one page per category behind a TabLayout, and loads a
 * native ad whenever a tab is selected. initView starts the template load, creates the adapter and
 * wires the pager and tabs; addObserve sends each emitted category list to bindDataCategory. That
 * method rebuilds the pages, opens the one named by collectionName and then adjusts tab margins.
 * collectionName is shared between tab selection, which writes it, and page rebuilding, which
 * reads it to restore the page.
 */
package com.bramerel.edit.ui.video.view

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.edit.data.model.Template
import com.bramerel.edit.databinding.FragmentVideoBinding
import com.bramerel.edit.model.TemplateVideoCategory
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.ui.video.adapter.CategoryViewPagerAdapter
import com.bramerel.edit.ui.video.viewmodel.TemplateViewModel
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.getDpToPx
import com.bramerel.edit.utils.logFirebaseEvent
import com.bramerel.edit.utils.ext.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity(), ListTemplateFragmentCallback {
    private val templateVideoViewModel by viewModels<TemplateViewModel>()
    private var categoryAdapter: CategoryViewPagerAdapter? = null
    private var listFragment = mutableListOf<Fragment>()
    /**
     * While true, tab selections leave collectionName unchanged, so the preset name is kept until
     * the first bind has chosen its page.
     */
    var isFirstScreen = true
    /**
     * Matched against each page's nameCategory; the first page's name is "All".
     */
    var collectionName = "All"
    private lateinit var binding : FragmentVideoBinding
    companion object {
        @JvmStatic
        fun newInstance(): VideoActivity {
            val fragment = VideoActivity()
            return fragment
        }
    }
    /**
     * A null or empty list keeps the current pages and only reapplies tab margins. For categories
     * A with 2 templates and B with 3, the pages are All (5 templates), A and B; a collectionName
     * of "B" opens index 2.
     */
    fun bindDataCategory(data: List<TemplateVideoCategory>?) {
        if (!data.isNullOrEmpty()) {
            listFragment.clear()

            // Tạo "All"
            val mutableVideoList = mutableListOf<VideoTemplate>()
            data.forEach { mutableVideoList.addAll(it.videoTemplates) }

            listFragment.add(
                TemplateVideoHomeByCategoryFragment.newInstance(
                    "All", "all", mutableVideoList, this
                )
            )

            // Tạo fragment cho từng category
            data.forEach { category ->
                val videoStyle = category.videoTemplates
                listFragment.add(
                    TemplateVideoHomeByCategoryFragment.newInstance(
                        category.categoryName, category.categoryName, videoStyle, this
                    )
                )
            }

            // The adapter has to hold the new pages before the index lookup and setCurrentItem
            // below.
            categoryAdapter?.setList(listFragment)

            // 🔥 Tìm index theo collectionName
            val pageToDisplay = listFragment.indexOfFirst {
                (it as? TemplateVideoHomeByCategoryFragment)?.nameCategory == collectionName

            }.let { if (it == -1) 0 else it }  // nếu không tìm thấy thì về 0

            // Cleared before setCurrentItem so that the tab selection it causes stores the shown
            // page's name.
            isFirstScreen = false
            binding.vpTemplate.setCurrentItem(pageToDisplay, false)
        }

        // Posted so the margins are set after the tabs have been created for the new pages, and
        // also when there is no data.
        binding.tlCategory.post { setUpTabLayout() }
    }

    private fun loadAds() {
        Log.d("loadAds", "load ads N_Template_Video")
        AdsLocal.loadAndShowNative(this, "N_Template_Video", binding.frAds)
    }
    override fun addEvent() {
        binding.btnBack.setOnClickListener {
            this.finish()
        }
    }
    /**
     * categoryAdapter must already exist, because the pager takes it here and the mediator reads
     * listFragment by position.
     */
    private fun setUpViewPager() = with(binding) {
        vpTemplate.adapter = categoryAdapter
        // Keeps up to three pages on each side of the current one alive.
        vpTemplate.offscreenPageLimit = 3
        binding.tlCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (!isFirstScreen){
                        collectionName = "${it.tag}"
                    }
                    loadAds()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        TabLayoutMediator(tlCategory, vpTemplate) { tab, position ->
            val fragment = listFragment[position]
            if (fragment is TemplateVideoHomeByCategoryFragment) {
                tab.text = fragment.nameCategory
                // The tag holds the category name, which onTabSelected copies into collectionName.
                tab.tag = fragment.nameCategory
            }
        }.attach()
    }

    override fun addObserve() {
        observe(templateVideoViewModel.videoTemplates) {
            bindDataCategory(it)
        }
    }

    override fun initBinding() {
        binding = FragmentVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        templateVideoViewModel.loadVideoTemplate(this@VideoActivity)
        categoryAdapter = CategoryViewPagerAdapter(this@VideoActivity)
        setUpViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so initBinding must have run before this line.
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEvent("template_view")
    }

    /**
     * The TabLayout's first child holds one view per tab. Each tab gets 4 dp horizontal and 8 dp
     * vertical margins.
     */
    fun setUpTabLayout() {
        val tlCategory = binding.tlCategory // hoặc dùng findViewById
        for (i in 0 until tlCategory.tabCount) {
            val tab = tlCategory.getChildAt(0) as ViewGroup
            val tabView = tab.getChildAt(i)
            val tabLayoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            tabLayoutParams.setMargins(
                getDpToPx(4),
                getDpToPx(8),
                getDpToPx(4),
                getDpToPx(8),
            )
            tabView.requestLayout()
        }
    }
    override fun onTemplateClick(
        template: Template,
        listTemplate: List<Template>,
        position: Int,
        idCategory: String,
        linkJson: String
    ) {}
}
