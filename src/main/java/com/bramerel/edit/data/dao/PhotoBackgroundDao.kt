/*
 * Room DAO for the background cache: clearAll followed by insertAll replaces the whole set, and
 * getAll reads every row back.
 */
package com.bramerel.edit.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bramerel.edit.data.entity.PhotoBackgroundEntity

@Dao
interface PhotoBackgroundDao {
    /**
     * A row whose key already exists is overwritten, so duplicates don't fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(backgrounds: List<PhotoBackgroundEntity>)

    @Query("SELECT * FROM PhotoBackgroundEntity")
    suspend fun getAll(): List<PhotoBackgroundEntity>

    @Query("DELETE FROM PhotoBackgroundEntity")
    suspend fun clearAll()
}
