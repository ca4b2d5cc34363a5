/*
 * Room DAO for the saved_video table, whose all query returns LiveData that Room re-emits after
 * each table change.
 */
package com.bramerel.edit.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.bramerel.edit.data.entity.SavedVideo

@Dao
interface SavedVideoDao {

    @Query("SELECT * FROM saved_video")
    fun all(): LiveData<List<SavedVideo>>

    @Query("DELETE FROM saved_video WHERE :id = id")
    fun deleteById(id: Int)

    /**
     * Uses the default ABORT strategy, so a duplicate key throws.
     */
    @Insert
    fun insert(video: SavedVideo)

    @Delete
    fun delete(video: SavedVideo)
}
