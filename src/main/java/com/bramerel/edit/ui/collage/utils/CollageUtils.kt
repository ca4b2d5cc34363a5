/*
 * Lists, for each photo count, the strip layouts a collage can choose from, built by short helpers
 * that differ only in strip direction and whether weights are given. In every list from 2 to 9,
 * the cells across all strips add up to the photo count, so getAreaCount matches it.
 */
package com.bramerel.edit.ui.collage.utils

import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout.HORIZONTAL
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout.VERTICAL

/**
 * The collage layouts offered for each photo count (2 to 9). Every call builds new layouts, so
 * each view can size its own. The order is the index that COLLAGE_GRID_INDEX refers to.
 */
object CollageUtils {
    /**
     * rows stacks strips top to bottom and cuts each one across, so rows(1, 2) is one full-width
     * cell above two cells side by side. cols is the same turned a quarter, with strips running
     * left to right.
     */
    private fun rows(vararg counts: Int) = PhotoLayout(HORIZONTAL, counts, null)
    private fun cols(vararg counts: Int) = PhotoLayout(VERTICAL, counts, null)
    /**
     * With weights, each strip's size follows its share: colsW with counts 1, 1 and weights 2, 1
     * gives a left column two thirds of the width.
     */
    private fun rowsW(counts: IntArray, weights: FloatArray) = PhotoLayout(HORIZONTAL, counts, weights)
    private fun colsW(counts: IntArray, weights: FloatArray) = PhotoLayout(VERTICAL, counts, weights)

    /**
     * Counts above 9 still get only a nine-cell grid. Anything below 2, including 0 and negatives,
     * gets a single one-cell layout.
     */
    fun getCollageLayouts(count: Int): List<PhotoLayout> = when (count) {
        2 -> listOf(
            cols(1, 1), rows(1, 1),
            colsW(intArrayOf(1, 1), floatArrayOf(2f, 1f)), rowsW(intArrayOf(1, 1), floatArrayOf(2f, 1f)),
            colsW(intArrayOf(1, 1), floatArrayOf(1f, 2f)), rowsW(intArrayOf(1, 1), floatArrayOf(1f, 2f)),
        )
        3 -> listOf(
            rows(1, 2), rows(2, 1), cols(1, 2), cols(2, 1), cols(1, 1, 1), rows(1, 1, 1),
            rowsW(intArrayOf(1, 2), floatArrayOf(2f, 1f)), colsW(intArrayOf(1, 2), floatArrayOf(2f, 1f)),
        )
        4 -> listOf(
            rows(2, 2), rows(1, 3), rows(3, 1), cols(1, 3), cols(3, 1), rows(1, 2, 1), cols(1, 2, 1),
            cols(1, 1, 1, 1), rows(1, 1, 1, 1),
        )
        5 -> listOf(
            rows(2, 3), rows(3, 2), cols(2, 3), cols(3, 2), rows(2, 1, 2), cols(2, 1, 2),
            rows(1, 4), cols(1, 4), rowsW(intArrayOf(1, 2, 2), floatArrayOf(2f, 1f, 1f)),
        )
        6 -> listOf(
            rows(3, 3), cols(3, 3), rows(2, 2, 2), cols(2, 2, 2), rows(1, 2, 3), rows(3, 2, 1),
            rows(2, 4), rows(4, 2), rowsW(intArrayOf(1, 5), floatArrayOf(2f, 1f)),
        )
        7 -> listOf(
            rows(3, 4), rows(4, 3), cols(3, 4), rows(2, 3, 2), rows(3, 1, 3), cols(2, 3, 2),
            rows(1, 3, 3), rows(2, 2, 3),
        )
        8 -> listOf(
            rows(4, 4), cols(4, 4), rows(3, 2, 3), rows(2, 2, 2, 2), cols(2, 2, 2, 2), rows(3, 3, 2),
            rows(2, 3, 3), cols(3, 2, 3),
        )
        9 -> listOf(
            rows(3, 3, 3), rows(2, 3, 4), rows(4, 1, 4), cols(4, 1, 4), rows(2, 2, 2, 3), rows(2, 5, 2),
            rowsW(intArrayOf(3, 3, 3), floatArrayOf(1f, 2f, 1f)), cols(2, 3, 4),
        )
        else -> if (count > 9) listOf(rows(3, 3, 3)) else listOf(rows(1))
    }
}
