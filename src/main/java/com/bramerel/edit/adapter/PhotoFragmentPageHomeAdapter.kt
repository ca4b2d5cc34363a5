/*
 * Feeds a ViewPager2 a fixed set of three home pages, creating a new fragment each time a position
 * is requested.
 */
package com.bramerel.edit.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.edit.ui.home.view.MyVideoFragment
import com.bramerel.edit.ui.home.view.PhotoTemplatesFragment
import com.bramerel.edit.ui.home.view.PhotoTrendingFragment

/**
 * Home pages: 0 trending, 1 video templates, 2 my videos.
 */
class PhotoFragmentPageHomeAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Anything but 0 or 1 falls to the else, so with a count of 3, position 2 gives
        // MyVideoFragment.
        return when (position) {
            0 -> PhotoTrendingFragment()
            1 -> PhotoTemplatesFragment()
            else -> MyVideoFragment()
        }
    }
}
