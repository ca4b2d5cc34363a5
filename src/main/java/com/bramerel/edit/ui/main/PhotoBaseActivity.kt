/*
 * Wraps the base context through LocaleHelper.onAttach in attachBaseContext, so every resource
 * lookup uses the returned context. When isFullScreen is true, onCreate makes both system bars
 * transparent, lets the layout extend under them and keeps status-bar icons light, all before
 * calling super.
 */
package com.bramerel.edit.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.bramerel.edit.utils.LocaleHelper

/**
 * Base of the start screens: the persisted locale is applied before resources are read, and a
 * full-screen subclass draws behind transparent status and navigation bars.
 */
abstract class PhotoBaseActivity : AppCompatActivity() {

    /**
     * Read once in onCreate; a subclass must override it rather than change it later.
     */
    open val isFullScreen: Boolean = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isFullScreen) {
            window.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
            }
        }
        super.onCreate(savedInstanceState)
    }
}
