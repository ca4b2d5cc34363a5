/*
 * Base for dialogs on a light, no-action-bar theme; onCreate runs initWindow before setContentView
 * with getLayoutID's resource, then initUI, declareUI and initAction in that order.
 */
package com.bramerel.edit.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle

abstract class Base2Dialog(context: Context) : Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        setContentView(getLayoutID())
        initUI()
        declareUI()
        initAction()
    }

    abstract fun initWindow()

    abstract fun getLayoutID(): Int

    abstract fun initUI()

    abstract fun declareUI()

    abstract fun initAction()
}
