package com.bramerel.edit.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity lưu filter đã cache.
 * - mode và defaultAlpha có thể thay đổi sau khi tạo.
 */

@Entity
data class PhotoCachedFilter(
    @PrimaryKey val id: Long,

    val name: String      = "",
    val categoryName: String   = "",
    val thumbUrl: String      = "",
    val thumbPath: String      = "",
    val sourceUrl: String      = "",
    val sourcePath: String     = "",
    val type: Int          = 0,
    val thumbFilteredPath: String = "",
    var mode: String       = "OVERLAY",
    var defaultAlpha: Int  = 70
)
