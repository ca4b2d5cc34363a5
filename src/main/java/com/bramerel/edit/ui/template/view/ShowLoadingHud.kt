/*
 * Shows the loading HUD and returns it, or returns null without effect while hudLoading is null.
 */
package com.bramerel.edit.ui.template.view

import io.github.rupinderjeet.kprogresshud.KProgressHUD

fun PhotoMakeTemplateActivity.showLoadingHud(): KProgressHUD? {
    return hudLoading?.show()
}
