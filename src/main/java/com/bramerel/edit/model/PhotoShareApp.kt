/*
 * Names a share target with a nullable package name and an icon Int.
 */
package com.bramerel.edit.model

data class PhotoShareApp(val name: String, val packageName: String?, val iconRes: Int)
