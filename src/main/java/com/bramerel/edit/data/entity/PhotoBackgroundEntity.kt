/*
 * Room table row for a background item, pairing remote URLs with local file paths.
 */
package com.bramerel.edit.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PhotoBackgroundEntity(
    @PrimaryKey var id: Long,
    var name: String,
    var thumbUrl: String,
    var thumbPath: String,
    var sourceUrl: String,
    var sourcePath: String,
    var type: Int
)
