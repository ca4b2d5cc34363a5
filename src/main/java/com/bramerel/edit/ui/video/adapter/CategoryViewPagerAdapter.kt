/*
 * Pages through caller-supplied fragment instances in a ViewPager2, and setList replaces them all
 * at once. Item ids are each fragment's hashCode, so containsItem lets FragmentStateAdapter keep
 * fragments still in the list and drop removed ones.
 */
package com.bramerel.edit.ui.video.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CategoryViewPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragmentList: ArrayList<Fragment> = arrayListOf()

    fun setList(fragments: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(fragments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance instead of building a new one.
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }
}
