/*
 * An empty filter list takes the setupFilterUIEmpty path, and any other list goes to
 * setupFilterUI.
 */
package com.bramerel.edit.ui.template.view

import com.bramerel.edit.data.entity.PhotoCachedFilter

fun PhotoMakeTemplateActivity.updateFilterUi(list: List<PhotoCachedFilter>) {
    if (list.isEmpty()) {
        setupFilterUIEmpty()
        return
    }
    setupFilterUI(filters = list)
}
