/*
 * Room database for saved video entries, built once as a process-wide instance named photo_db from
 * the application object. The DAO comes from the abstract accessor, which Room implements.
 */
package com.bramerel.edit.data;

import androidx.room.Database;
import androidx.room.Room;

import com.bramerel.edit.EditorApplication;
import com.bramerel.edit.data.dao.SavedVideoDao;
import com.bramerel.edit.data.entity.SavedVideo;

@Database(entities = {SavedVideo.class}, exportSchema = false, version = 1)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    private static RoomDatabase instance;

    public static RoomDatabase getDatabase() {
        if (instance == null) {
            // The first call builds it. allowMainThreadQueries lets DAO calls run on the UI
            // thread. fallbackToDestructiveMigration drops and recreates the tables, and so loses
            // their rows, when no migration path leads to the stored version.
            // EditorApplication.instance must already be set.
            instance = (RoomDatabase) Room.databaseBuilder(EditorApplication.instance, RoomDatabase.class, "photo_db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract SavedVideoDao savedVideoDao();
}
