/*
 * Room row in saved_video holding one file path, parcelable so it can travel between Android
 * components.
 */
package com.bramerel.edit.data.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bramerel.edit.data.model.VideoObject
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "saved_video")
data class SavedVideo(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val path: String
) : Parcelable {

    /**
     * Pairs the row id with the path's last segment as the name and a File over the path, so
     * "/a/b/clip.mp4" yields the name "clip.mp4".
     */
    fun toVideoObj(): VideoObject {
        val file = File(path)
        return VideoObject(id, file.name, file)
    }

}
