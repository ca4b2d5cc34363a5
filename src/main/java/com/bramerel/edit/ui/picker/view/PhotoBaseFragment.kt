package com.bramerel.edit.ui.picker.view

import androidx.fragment.app.Fragment

/**
 * Base of the picker's pages (all photos, albums).
 */
open class PhotoBaseFragment : Fragment()
