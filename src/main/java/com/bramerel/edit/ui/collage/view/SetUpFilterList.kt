/*
 * Shows the empty-state filter UI for an empty list, and otherwise builds the filter UI from the
 * given filters.
 */
package com.bramerel.edit.ui.collage.view

import com.bramerel.edit.data.entity.PhotoCachedFilter

suspend fun CollageActivity.setUpFilterList(filterList: List<PhotoCachedFilter>) {
    if (filterList.isEmpty()) {
        setupFilterUIEmpty()
    } else {
        setupFilterUI(filterList)
    }
}
