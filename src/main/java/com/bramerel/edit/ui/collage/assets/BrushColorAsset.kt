/*
 * Holds the fixed palette of 30 hex strings, each in #RRGGBB form. listColorBrush builds a new
 * list on every call, so callers may keep and index it freely.
 */
package com.bramerel.edit.ui.collage.assets

/**
 * Solid background colours of the collage screen, as strings Color.parseColor reads. The
 * position is the id stored in the undo stack, so entries only get appended.
 */
object BrushColorAsset {
    fun listColorBrush(): List<String> = listOf(
        "#FFFFFF", "#000000", "#9E9E9E", "#607D8B", "#795548", "#F44336", "#E91E63", "#9C27B0",
        "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
        "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#FFCDD2", "#F8BBD0", "#E1BEE7",
        "#C5CAE9", "#BBDEFB", "#B2EBF2", "#C8E6C9", "#FFF9C4", "#FFE0B2",
    )
}
