/*
 * Shows the tutorial layout and closes the screen when its close button is tapped.
 */
package com.bramerel.edit.ui.removebg

import android.os.Bundle
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.LayoutActivityTutorialBinding

class PhotoTutorialActivity : BaseActivity() {

    private lateinit var binding: LayoutActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener { finish() }
    }
}
