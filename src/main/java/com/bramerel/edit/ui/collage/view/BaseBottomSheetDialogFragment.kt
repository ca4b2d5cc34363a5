package com.bramerel.edit.ui.collage.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the collage screen's bottom sheets.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
