/*
 * Provides one app-wide Room database through Hilt and hands out its DAOs, so every injection
 * point shares the same database instance.
 */
package com.bramerel.edit.di

import android.content.Context
import androidx.room.Room
import com.bramerel.edit.data.AppDatabase
import com.bramerel.edit.data.dao.PhotoBackgroundDao
import com.bramerel.edit.data.dao.PhotoCachedFilterDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // When the schema version changes without a migration, Room drops and recreates the
        // tables, so all stored rows are lost.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "photo_edit_database"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The DAOs come from the singleton database, so they depend on provideDatabase.
     */
    @Provides
    @Singleton
    fun provideBackgroundDao(database: AppDatabase): PhotoBackgroundDao {
        return database.backgroundDao()
    }

    @Provides
    @Singleton
    fun provideCachedFilterDao(database: AppDatabase): PhotoCachedFilterDao {
        return database.cachedFilterDao()
    }
}
