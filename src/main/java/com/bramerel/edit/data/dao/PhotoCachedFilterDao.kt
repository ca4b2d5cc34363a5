/*
 * Room DAO that caches filters in the PhotoCachedFilter table, with a bulk insert, a read of all
 * rows and a delete of all rows.
 */
package com.bramerel.edit.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bramerel.edit.data.entity.PhotoCachedFilter

@Dao
interface PhotoCachedFilterDao {
    /**
     * A row with an existing key replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(filters: List<PhotoCachedFilter>)

    @Query("SELECT * FROM PhotoCachedFilter")
    suspend fun getAll(): List<PhotoCachedFilter>

    @Query("DELETE FROM PhotoCachedFilter")
    suspend fun clearAll()
}
