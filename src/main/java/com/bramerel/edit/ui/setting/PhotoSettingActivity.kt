/*
 * Settings screen that inflates its layout, pads the app bar by the system bar insets and gives
 * four buttons a PhotoSettingClickListener. Each listener gets this activity and an index from 0
 * to 3. The companion's static handlers do the actual work: closing the screen, opening the
 * privacy policy in a custom tab, showing the rating dialog and sending a share chooser. The
 * mapping from index to handler lives in PhotoSettingClickListener.
 */
package com.bramerel.edit.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.LayoutActivitySettingBinding
import com.bramerel.edit.ui.pushrate.PushRateFragment
import com.bramerel.edit.utils.Utils
import setting.click.PhotoSettingClickListener

class PhotoSettingActivity : BaseActivity() {

    private lateinit var binding: LayoutActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All four sides are padded, so the bar grows by the top and bottom bars together; with
        // top 24 and bottom 48, it gets 72 pixels of vertical padding. The insets are returned as
        // they are, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.appbar_setting)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Each index is distinct, and PhotoSettingClickListener chooses the action from it, so
        // changing a number changes what the button does.
        binding.buttonSettingCancel.setOnClickListener(PhotoSettingClickListener(this, 0))

        binding.settingPrivacyPolicy.setOnClickListener(PhotoSettingClickListener(this, 1))

        binding.settingRateApp.setOnClickListener(PhotoSettingClickListener(this, 2))

        binding.settingShareApp.setOnClickListener(PhotoSettingClickListener(this, 3))

    }

    companion object {
        /**
         * The handlers are exposed as static methods, and none of the four reads its view
         * argument.
         */
        @JvmStatic
        fun onCancelClicked(activity: PhotoSettingActivity, view: View) = activity.finish()

        @JvmStatic
        fun onPrivacyPolicyClicked(activity: PhotoSettingActivity, view: View) =
            Utils.openPrivacyPolicyWithCustomTab(activity)

        @JvmStatic
        fun onRateAppClicked(activity: PhotoSettingActivity, view: View) {
            PushRateFragment().show(activity.supportFragmentManager, "PushRateFragment")
        }

        @JvmStatic
        fun shareApp(activity: PhotoSettingActivity, view: View) = with(activity) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.app_name)
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${getString(R.string.text_let_me).trimIndent()}\nhttps://play.google.com/store/apps/details?id=$packageName"
                )
            }
            // The chooser asks for a target every time instead of reusing a default app.
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
