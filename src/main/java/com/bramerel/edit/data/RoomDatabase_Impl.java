/*
 * Room implementation of RoomDatabase with a single saved_video table made of an autoincrement id
 * and a path. It lazily creates the one DAO and names the table for clearing and change tracking.
 * It also supplies a version 1 open delegate that creates, drops and validates the table. The
 * table name must stay the same in clearAllTables, the invalidation tracker and the delegate's
 * SQL.
 */
package com.bramerel.edit.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.bramerel.edit.data.dao.SavedVideoDao;
import com.bramerel.edit.data.dao.SavedVideoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDatabase_Impl extends RoomDatabase {
    /**
     * Built on the first savedVideoDao call; volatile so the unlocked read on the fast path sees a
     * fully constructed DAO.
     */
    private volatile SavedVideoDao _savedVideoDao;

    @Override
    public void clearAllTables() {
        // False because saved_video has no foreign keys, as the empty set in onValidateSchema
        // shows. Rows are deleted and the table is kept.
        performClear(false, "saved_video");
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only saved_video is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "saved_video");
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // With one DAO the map has a single entry.
        map.put(SavedVideoDao.class, SavedVideoDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public SavedVideoDao savedVideoDao() {
        if (this._savedVideoDao != null) {
            return this._savedVideoDao;
        }
        synchronized (this) {
            // Checked again under the lock so concurrent first calls share one DAO.
            if (this._savedVideoDao == null) {
                this._savedVideoDao = new SavedVideoDao_Impl(this);
            }
            return this._savedVideoDao;
        }
    }

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // Version 1 matches the @Database annotation on RoomDatabase. The first identity string is
        // the one written to room_master_table.
        RoomOpenDelegate roomOpenDelegate = new RoomOpenDelegate(1, "ea6f182f852de3624e6799bf780cfa8d", "1cb0fbdf39efe49235fe3557dc2e0e9b") {
            @Override
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `saved_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Overwrites the single identity row so a later open can compare it with this
                // delegate's hash.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea6f182f852de3624e6799bf780cfa8d')");
            }

            @Override
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                // room_master_table is left in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `saved_video`");
            }

            @Override
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull SQLiteConnection connection) {
                // Attaches the invalidation tracker to the newly opened connection.
                RoomDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                HashMap hashMap = new HashMap(2);
                // id is the primary key at position 1 and path is outside it; both must be NOT
                // NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("saved_video", hashMap, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead = TableInfo.read(connection, "saved_video");
                // Any difference in columns, types, nullability or key fails validation with both
                // layouts in the message. A nullable path column is one example.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenDelegate.ValidationResult(false, "saved_video(com.bramerel.edit.data.entity.SavedVideo).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return roomOpenDelegate;
    }
}
