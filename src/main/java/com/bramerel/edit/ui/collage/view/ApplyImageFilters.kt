/*
 * Reapplies each collage slot's stored filter by matching its saved id against the cached filter
 * list, for slot indexes below the collage type count.
 */
package com.bramerel.edit.ui.collage.view

import com.bramerel.edit.data.entity.PhotoCachedFilter

suspend fun CollageActivity.applyImageFilters() {
    // Throws NullPointerException when no collage type value is set.
    val count = viewModel.typeCollage.value?.toInt()!!
    for (i in 0 until count) {
        val filterId = viewModel.imageFilter[i].toLong()
        // An id of -1 marks a slot with no filter, so a placeholder filter with that id is applied
        // without searching the list.
        if (filterId == -1L) {
            applyFilter(PhotoCachedFilter(-1), i)
        } else {
            for (filter in viewModel.filters.value) {
                if (filter.id == filterId) {
                    applyFilter(filter, i)
                }
            }
        }
    }
}
