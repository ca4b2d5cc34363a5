package com.bramerel.edit.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.LayoutActivitySettingBinding
import com.bramerel.edit.ui.pushrate.PushRateFragment
import com.bramerel.edit.utils.Utils

class PhotoSettingActivity : BaseActivity() {

    private lateinit var binding: LayoutActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the app bar by the system bar insets so it does not draw under the status and
        // navigation bars; the insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.appbar_setting)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.buttonSettingCancel.setOnClickListener { finish() }

        binding.settingPrivacyPolicy.setOnClickListener {
            Utils.openPrivacyPolicyWithCustomTab(this)
        }

        binding.settingRateApp.setOnClickListener {
            // The tag names this dialog in the fragment manager.
            PushRateFragment().show(supportFragmentManager, "PushRateFragment")
        }

        binding.settingShareApp.setOnClickListener {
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
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }

    }

    override fun onStart() {
        super.onStart()
    }
}
