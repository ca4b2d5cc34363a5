/*
 * Two Robolectric checks confirm that generated binding classes bind their fields to the inflated
 * views with the expected ids. One inflates through DataBindingUtil, the other through a view
 * binding's own inflate method.
 */
package com.bramerel.edit

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bramerel.edit.databinding.FragmentFilterBinding
import com.bramerel.edit.databinding.LayoutItemFilterBinding
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts built by aapt inflate through the tree's binding classes. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    /**
     * The app theme is applied before inflating, since Material views such as MaterialCardView
     * check their theme when created.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_PhotoEditor) })

    @Test
    fun dataBindingLayoutInflatesThroughDataBindingUtil() {
        val parent = FrameLayout(inflater.context)
        val binding: LayoutItemFilterBinding = DataBindingUtil.inflate(inflater, R.layout.layout_item_filter, parent, false)
        // assertSame proves the binding field is the very view inside the inflated tree, not a
        // separate instance.
        assertSame(binding.root.findViewById<MaterialCardView>(R.id.filterCard), binding.filterCard)
        assertEquals(R.id.filterThumb, binding.filterThumb.id)
    }

    @Test
    fun viewBindingLayoutInflatesThroughItsClass() {
        val binding = FragmentFilterBinding.inflate(inflater)
        // The same identity check for a layout without data binding, whose class offers its own
        // inflate.
        assertSame(binding.root.findViewById(R.id.rc_top), binding.rcTop)
        assertEquals(R.id.rc_image, binding.rcImage.id)
    }
}
