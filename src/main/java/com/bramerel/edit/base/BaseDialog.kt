/*
 * Same onCreate sequence as Base2Dialog, except getLayoutID returns a ready View passed to
 * setContentView, so a subclass can hand over an inflated or bound view.
 */
package com.bramerel.edit.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

abstract class BaseDialog(context: Context) :
    Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        setContentView(getLayoutID())
        initUI()
        declareUI()
        initAction()
    }

    abstract fun initWindow()

    abstract fun getLayoutID(): View

    abstract fun initUI()

    abstract fun declareUI()

    abstract fun initAction()
}
