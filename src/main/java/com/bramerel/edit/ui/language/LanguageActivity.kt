/*
 * Shows a list of languages with a native ad, records the user's pick and, on Done, passes its
 * code to LocaleHelper before starting OnboardActivity. The adapter is built lazily over
 * languageList, reordered so the system language sits third. The first pick hides the hint
 * animation, loads another native ad into the same frame and fades in the Done button. initView
 * also requests the onboarding ads, and the Done button stays hidden until that first pick.
 */
package com.bramerel.edit.ui.language

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.LocaleList
import android.util.Log
import androidx.activity.viewModels
import com.google.ads.pro.base.NativeAds
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.ActivityLanguageBinding
import com.bramerel.edit.ui.language.adapter.LanguageAdapter
import com.bramerel.edit.ui.language.model.LanguageItem
import com.bramerel.edit.ui.main.viewmodel.AdsViewModel
import com.bramerel.edit.ui.onboard.OnboardActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.LocaleHelper
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible
import com.bramerel.edit.utils.logFirebaseEvent
import java.util.Locale

class LanguageActivity : BaseActivity() {
    private lateinit var binding: ActivityLanguageBinding
    private var languageSelected: LanguageItem? = null
    private val adsViewModel: AdsViewModel by viewModels()
    private var isFirstClick = true
    /**
     * Built on first access, which is in initView after binding has been inflated; languageList is
     * already filled by then.
     */
    private val adapter: LanguageAdapter by lazy(LanguageActivityAction(this, 0) as () -> LanguageAdapter)

    override fun addEvent() {
        super.addEvent()
        binding.btnDone.setOnClickListener {
            logFirebaseEvent("Language_Click_Done")
            // Done is reachable before a pick only if the button is shown by other means, so the
            // empty case just toasts.
            if (languageSelected == null) {
                toastShort(getString(R.string.please_select_language))
            } else {
                // The null check above means languageSelected is set at this point.
                LocaleHelper.setLocale(this, languageSelected!!.languageCode)
                OnboardActivity.start(this)
            }
        }
    }

    private fun fadeInBtnDoneAndExecuteActions(actions: () -> Unit) {
        binding.btnDone.apply {
            // Starts nearly transparent and disabled so taps during the three-second fade do
            // nothing; the end action re-enables it and then runs actions.
            alpha = 0.1f
            visible()
            isEnabled = false
            animate()
                .alpha(1f)
                .setDuration(3000L)
                .withEndAction {
                    isEnabled = true
                    actions()
                }
                .start()
        }
    }

    override fun initView() {
        super.initView()
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logFirebaseEvent("Language_View")
        binding.rvLanguage.adapter = adapter
        (AdsViewModel.listAdsLanguage[0] as NativeAds?)?.showAds(
            binding.frAds
        )
        // Requests three onboarding ads under slots 0, 1 and 2, plus one through loadAdsFS12.
        adsViewModel.run {
            loadAdsOnboard(
                this@LanguageActivity,
                "N_Onboard1",
                0
            )
            loadAdsOnboard(
                this@LanguageActivity,
                "N_Onboard2",
                1
            )
            loadAdsOnboard(
                this@LanguageActivity,
                "N_Onboard3",
                2
            )
            loadAdsFS12(this@LanguageActivity, "N_FS_12")
        }
        // Stays hidden until the first language selection triggers the fade-in.
        binding.btnDone.gone()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    // Moves the entry matching the system locale to the third position of the list.
    fun swapSystemLanguageToThirdPosition(languages: MutableList<LanguageItem> = languageList): MutableList<LanguageItem> {
        // Lists of two or fewer entries have no index 2 to swap into.
        if (languages.size <= 2) return languages

        val localeList: LocaleList = Resources.getSystem().configuration.locales
        val defaultLocale: Locale = localeList.get(0)
        // A system locale of Portuguese (Brazil) gives "pt-BR"; the bare language "pt" is also
        // tried below.
        val languageCode: String = if (defaultLocale.country.isNotEmpty()) {
            "${defaultLocale.language}-${defaultLocale.country}"
        } else {
            defaultLocale.language
        }
        Log.d("applog", "language code $languageCode")

        // For "pt-BR", no entry equals the full tag, but "pt" matches index 0.
        val index = languages.indexOfFirst {
            it.languageCode.equals(languageCode, ignoreCase = true) ||
                    it.languageCode.equals(defaultLocale.language, ignoreCase = true)
        }

        // No match, or a match already third, leaves the order unchanged; otherwise the two
        // entries swap in place. With the default list, "pt" at 0 swaps with "en" at 2, giving en,
        // id, pt.
        if (index != -1 && index != 2) {
            val temp = languages[2]
            languages[2] = languages[index]
            languages[index] = temp
        }
        return languages
    }

    companion object {
        @JvmStatic
        fun createLanguageAdapter(activity: LanguageActivity): LanguageAdapter = with(activity) {
        // The callback runs on every pick and records it; the block below runs only once per
        // activity instance.
        LanguageAdapter(
            swapSystemLanguageToThirdPosition()
        ) {
            logFirebaseEvent("Language_Select")
            languageSelected = it
            if (isFirstClick) {
                isFirstClick = false
                binding.anim.gone()
                fadeInBtnDoneAndExecuteActions(LanguageActivityAction(this, 1) as () -> Unit)
                AdsLocal.loadAndShowNative(
                    this,
                    "N_Language_All",
                    binding.frAds
                )
            }
        }
        }

        @JvmStatic
        fun showDoneAnimation(activity: LanguageActivity): Any = activity.binding.animDone.visible()

        @JvmStatic
        fun start(context: Context) {
            Intent(context, LanguageActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes the existing task's activities, so Back does
                // not return to earlier screens.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Default display order; whatever sits at index 2 is displaced when the system language is
     * moved there.
     */
    val languageList: MutableList<LanguageItem> = mutableListOf(
        LanguageItem(R.drawable.ic_portuguese_language, R.string.portuguese, "pt"),
        LanguageItem(R.drawable.ic_indonesian_language, R.string.indonesian, "id"),
        LanguageItem(R.drawable.ic_english_language, R.string.english, "en"),
        LanguageItem(R.drawable.ic_spanish_language, R.string.spanish, "es"),
        LanguageItem(R.drawable.ic_hindi_language, R.string.hindi, "hi"),
        LanguageItem(R.drawable.ic_french_language, R.string.french, "fr"),
        LanguageItem(R.drawable.ic_vietnamese_language, R.string.vietnamese, "vi")
    )

}
