/*
 * Feeds three fixed pages to a ViewPager2 and hands each the same onNext lambda, whether the page
 * is new from createFragment or already held by the activity's fragment manager.
 */
package com.bramerel.edit.ui.onboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.edit.ui.onboard.fragment.Onboard1Fragment
import com.bramerel.edit.ui.onboard.fragment.Onboard2Fragment
import com.bramerel.edit.ui.onboard.fragment.Onboard3Fragment

/**
 * The three onboarding pages; each page's Next button calls [onNext], and the activity decides
 * where that leads from the current page.
 */
class OnboardAdapter(
    activity: FragmentActivity,
    private val onNext: () -> Unit
) : FragmentStateAdapter(activity) {

    init {
        // Pages restored after a recreation are not made by createFragment, so they get the
        // callback here.
        activity.supportFragmentManager.fragments.forEach { bindNext(it) }
    }

    private fun bindNext(f: Fragment) {
        // Fragments of other types in the manager are left untouched.
        when (f) {
            is Onboard1Fragment -> f.onNext = onNext
            is Onboard2Fragment -> f.onNext = onNext
            is Onboard3Fragment -> f.onNext = onNext
        }
    }

    /**
     * Must stay at three, matching the three branches of createFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 map directly; 2 falls to else, as would any other position.
        return when (position) {
            0 -> Onboard1Fragment().also { it.onNext = onNext }
            1 -> Onboard2Fragment().also { it.onNext = onNext }
            else -> Onboard3Fragment().also { it.onNext = onNext }
        }
    }
}
