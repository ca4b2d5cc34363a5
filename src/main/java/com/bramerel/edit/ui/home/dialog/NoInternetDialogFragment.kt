/*
 * Dialog built on BaseDialogFragment with cancelable set to false; its only own work is inflating
 * its view binding.
 */
package com.bramerel.edit.ui.home.dialog

import com.bramerel.edit.base.BaseDialogFragment
import com.bramerel.edit.databinding.FragmentNoInternetDialogBinding

class NoInternetDialogFragment : BaseDialogFragment<FragmentNoInternetDialogBinding>(cancelable = false) {

    override fun getDataBinding(): FragmentNoInternetDialogBinding =
        FragmentNoInternetDialogBinding.inflate(layoutInflater)


}
