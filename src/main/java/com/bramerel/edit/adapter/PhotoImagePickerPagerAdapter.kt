/*
 * Supplies the two picker pages to a ViewPager2: all photos at position 0 and albums at position
 * 1. Both pages get the same callback, so they report picks the same way.
 */
package com.bramerel.edit.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.edit.ui.picker.view.PhotoAlbumsFragment
import com.bramerel.edit.ui.picker.view.PhotoAllPhotosFragment

class PhotoImagePickerPagerAdapter(
    activity: FragmentActivity,
    private val callback: PhotoAllPhotosFragment.Callback
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 or 1 throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> PhotoAllPhotosFragment.newInstance(callback)
            1 -> PhotoAlbumsFragment.newInstance(callback)
            else -> throw IllegalStateException("Invalid position $position")
        }
    }


}
