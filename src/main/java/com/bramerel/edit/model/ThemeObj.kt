/*
 * Describes one theme with a thumbnail, name, THEME-annotated type and mutable status flag.
 */
package com.bramerel.edit.model

data class ThemeObj(
    var thumb: String,
    var name: String,
    @THEME
    var type: Int,
    var status: Boolean
)
