/*
 * Declares the Room database with cached-filter and photo-background entity tables at schema
 * version 2, and exposes the two DAOs that Room generates implementations for.
 */
package com.bramerel.edit.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bramerel.edit.data.dao.PhotoBackgroundDao
import com.bramerel.edit.data.dao.PhotoCachedFilterDao
import com.bramerel.edit.data.entity.PhotoBackgroundEntity
import com.bramerel.edit.data.entity.PhotoCachedFilter

@Database(entities = [PhotoCachedFilter::class,PhotoBackgroundEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase:RoomDatabase() {

    abstract fun backgroundDao(): PhotoBackgroundDao

    abstract fun cachedFilterDao():PhotoCachedFilterDao

}
