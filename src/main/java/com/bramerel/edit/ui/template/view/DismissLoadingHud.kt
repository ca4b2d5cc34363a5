/*
 * Closes the loading HUD, and does nothing while hudLoading is null.
 */
package com.bramerel.edit.ui.template.view

fun PhotoMakeTemplateActivity.dismissLoadingHud() {
    hudLoading?.dismiss()
}
