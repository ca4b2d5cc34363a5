/*
 * Shows the screen reached after a video export, with a thumbnail taken from the first slide image
 * and controls to play, share, download, start a new project, go home and answer a like prompt.
 * Callers launch it through start(), and onCreate reads the image list and video path back from
 * the intent extras. The static handlers in the companion get the activity passed in and act on it
 * through with(activity), which is how they reach its private members. Play and share both hand
 * the video file to other apps as a FileProvider URI with read permission granted. A "yes" answer
 * opens the share sheet so that closing it swaps the like prompt for a thank-you layout, while
 * "no" leads through an issue chooser to a feedback dialog.
 */
package com.bramerel.edit.ui.video.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ActivityExportingDoneBinding
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.video.view.dialog.ChooseIssueBottomSheetFragment
import com.bramerel.edit.ui.video.view.dialog.DialogDownloadFragment
import com.bramerel.edit.ui.video.view.dialog.ShareFileBottomSheetFragment
import com.bramerel.edit.ui.video.view.dialog.ThankFeedbackDialogFragment
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.logFirebaseEvent
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.initHud
import com.bramerel.edit.utils.ext.visible
import dagger.hilt.android.AndroidEntryPoint
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExportingDoneActivity : Hilt_ExportingDoneActivity() {
    companion object {
        @JvmStatic
        fun onPlayClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            play()
        } }

        @JvmStatic
        fun onHomeClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            logFirebaseEvent("Result_Click_Home")
            // The placement key matches the interstitial that onCreate preloads.
            AdsLocal.showInterstitial(
                activity,
                "I_Saved_Home",
                ExportingDoneSupplier(this, 0)::invoke
            )
        } }

        @JvmStatic
        fun onBackClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            logFirebaseEvent("video_result_back_click")
            finish()
        } }

        @JvmStatic
        fun openNewProject(activity: ExportingDoneActivity, v: View) { with(activity) {
            logFirebaseEvent("video_saved_newproject")
            startActivity(
                Intent(this, ChooseImageActivity::class.java)
                    .putExtra("from", "EXPORT")
            )
        } }

        @JvmStatic
        fun onShareClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            showDialogShare()
        } }

        @JvmStatic
        fun onFeedbackNoClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            feedbackStatus = "no"
            showDialogIssue()
        } }

        @JvmStatic
        fun onFeedbackYesClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            feedbackStatus = "yes"
            showDialogShare(true)
        } }

        @JvmStatic
        fun onDownloadClick(activity: ExportingDoneActivity, v: View) { with(activity) {
            logFirebaseEvent("video_download_click")
            // Buyers skip the download dialog and go straight to the download effect.
            if (hasPurchase) {
                downloadEffect()
            } else {
                val fragment = DialogDownloadFragment(ExportingDoneSupplier(this, 1)::invoke, {
                    logFirebaseEvent("video_download_popup_upgrade")
                })
                fragment.show(
                    supportFragmentManager,
                    fragment.tag
                )
            }
        } }

        @JvmStatic
        fun goToHome(activity: ExportingDoneActivity): Any = with(activity) {
                val i = Intent(this, PhotoHomeActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
        }

        @JvmStatic
        fun downloadAfterAds(activity: ExportingDoneActivity): Any = with(activity) {
                    logFirebaseEvent("video_download_popup_ads")
                    downloadEffect()
        }


        /**
         * The extra keys "arrImages" and "path_video" must match the ones onCreate reads.
         */
        fun start(context: Context, arrImages: ArrayList<ImageSlideObj>, pathVideo: String) {
            val intent = Intent(context, ExportingDoneActivity::class.java)
            intent.putParcelableArrayListExtra("arrImages", arrImages)
            intent.putExtra("path_video", pathVideo)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityExportingDoneBinding

    private var hudLoading: KProgressHUD? = null

    interface ICallBack {
        fun onClickItem()
        fun onClose()
    }

    interface Callback {
        fun onClick(view: View)
    }

    private val arrImages: ArrayList<ImageSlideObj> = ArrayList()
    private var pathVideo = ""
    private var feedbackStatus = ""

    override fun initBinding() {
        super.initBinding()
        // binding is lateinit, so this must run before onCreate calls
        // setContentView(binding.root), or that access throws.
        binding = ActivityExportingDoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        setContentView(binding.root)
        hudLoading = initHud(getString(R.string.text_your_photo_is_being_downloaded))
        arrImages.clear()
        // The cast throws if the "arrImages" extra is missing. The list must also be non-empty,
        // because the next steps read arrImages[0].
        arrImages.addAll(intent?.getParcelableArrayListExtra<ImageSlideObj>("arrImages") as ArrayList<ImageSlideObj>)
        // A missing "path_video" extra throws here through the !! operator.
        pathVideo = intent.getStringExtra("path_video")!!
        Glide.with(this).load(arrImages[0].path).centerCrop().into(binding.ivVideo)

        // Preloads the interstitial that onHomeClick later shows under the same key.
        AdsLocal.loadInterstitial(this, "I_Saved_Home")
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume, so a purchase made on another screen changes the
        // icon when the user comes back.
        if (hasPurchase) {
            binding.ibDownload.setImageResource(R.drawable.ic_download_1_no_ads)
        } else {
            binding.ibDownload.setImageResource(R.drawable.ic_download_1)

        }
    }

    override fun onStart() {
        super.onStart()
        logFirebaseEvent("video_saved_view")
    }

    override fun addEvent() {
        binding.ivPlay.setOnClickListener(ExportingDoneClickListener(this, 0))

        binding.ibHome.setOnClickListener(ExportingDoneClickListener(this, 1))

        binding.ibBack.setOnClickListener(ExportingDoneClickListener(this, 2))

        binding.clNewProject.setOnClickListener(ExportingDoneClickListener(this, 3))

        binding.ibShare.setOnClickListener(ExportingDoneClickListener(this, 4))

        binding.layoutLike.llNo.setOnClickListener(ExportingDoneClickListener(this, 5))

        binding.layoutLike.llYes.setOnClickListener(ExportingDoneClickListener(this, 6))


        binding.ibDownload.setOnClickListener(ExportingDoneClickListener(this, 7))

    }

    private fun downloadEffect() {
        // No file is written here. The HUD shows for 4000 ms, then a toast appears and the
        // download button is hidden. The coroutine runs in lifecycleScope, so destroying the
        // activity during the delay cancels it before the dismiss and the toast run.
        lifecycleScope.launch {
            hudLoading?.show()

            delay(4000)
            hudLoading?.dismiss()
            toastShort(getString(R.string.text_your_image_has_been_downloaded))
            binding.ibDownload.gone()

        }
    }

    private fun play() {
        // The authority packageName + ".provider" must match a provider declared for the app.
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        val photoURI = FileProvider.getUriForFile(
            this, packageName + ".provider",
            File(pathVideo)
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(photoURI, "video/*")
        // Without this flag the viewer app could not read the content URI.
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        startActivity(intent)
    }

    private fun showDialogIssue() {
        // Picking an issue chains to the thank-feedback dialog, while closing the chooser does
        // nothing.
        val fragment = ChooseIssueBottomSheetFragment.newInstance(object : ChooseIssueBottomSheetFragment
            .Callback {
            override fun onClose(pushTracking: Boolean) {
            }

            override fun onClickIssue(issue: String) {
                showDialogSentFeedback(issue)
            }

        })
        fragment.show(
            supportFragmentManager,
            fragment.tag
        )
    }

    private fun showDialogSentFeedback(issue: String = "") {
        val fragment = ThankFeedbackDialogFragment.newInstance(object : ThankFeedbackDialogFragment.Callback {
            override fun onClose(pushTracking: Boolean) {
            }

            override fun onSent(inputText: String) {
                // The typed text is not kept. The user only sees a confirmation toast.
                toastShort(getString(R.string.text_sent_success_thank_you))
            }
        })
        fragment.show(
            supportFragmentManager,
            fragment.tag
        )
    }

    private fun showDialogShare(isHideRate: Boolean = false) {
        val fragment = ShareFileBottomSheetFragment.newInstance(object : ShareFileBottomSheetFragment.Callback {

            override fun onShare() {
                share()
            }

            override fun onClose() {
                // isHideRate is true only on the "yes" feedback path, so closing the sheet opened
                // from the plain share button leaves the like prompt in place.
                if (isHideRate) {
                    binding.layoutLike.root.gone()
                    binding.layoutThank.root.visible()
                }
            }


        })
        fragment.show(
            supportFragmentManager,
            fragment.tag
        )

    }

    /**
     * Sends the video through ACTION_SEND with the content URI in EXTRA_STREAM, shown in a system
     * chooser. The receiving app gets read permission from the flag.
     */
    fun share() {
        logFirebaseEvent("Result_Click_Share")
        val photoFile = File(pathVideo)
        val photoURI = FileProvider.getUriForFile(
            this, packageName + ".provider",
            photoFile
        )
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
        sharingIntent.type = "video/*"
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(
            Intent.createChooser(
                sharingIntent,
                resources.getString(R.string.share_video)
            )
        )
    }

    override fun addObserve() {

    }
}
