/*
 * Room database implementation behind AppDatabase, holding a cached filter table and a background
 * table. It lazily creates one DAO of each kind and tells Room which tables to clear and watch for
 * changes. It also supplies a version 2 open delegate that creates, drops and validates both
 * tables. The two table names must match across clearAllTables, the invalidation tracker and the
 * delegate's SQL.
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

import com.bramerel.edit.data.dao.PhotoBackgroundDao;
import com.bramerel.edit.data.dao.PhotoBackgroundDao_Impl;
import com.bramerel.edit.data.dao.PhotoCachedFilterDao;
import com.bramerel.edit.data.dao.PhotoCachedFilterDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Filled on the first backgroundDao call; being volatile, a thread that reads it without the
     * lock also sees a fully built DAO.
     */
    private volatile PhotoBackgroundDao _photoBackgroundDao;
    /**
     * Same lazy, volatile pattern, filled by cachedFilterDao.
     */
    private volatile PhotoCachedFilterDao _photoCachedFilterDao;

    @Override
    public PhotoBackgroundDao backgroundDao() {
        // Fast path: once the DAO exists it is returned without locking.
        if (this._photoBackgroundDao != null) {
            return this._photoBackgroundDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check build only
            // one DAO, and every later call gets that same instance.
            if (this._photoBackgroundDao == null) {
                this._photoBackgroundDao = new PhotoBackgroundDao_Impl(this);
            }
            return this._photoBackgroundDao;
        }
    }

    @Override
    public PhotoCachedFilterDao cachedFilterDao() {
        if (this._photoCachedFilterDao != null) {
            return this._photoCachedFilterDao;
        }
        synchronized (this) {
            if (this._photoCachedFilterDao == null) {
                this._photoCachedFilterDao = new PhotoCachedFilterDao_Impl(this);
            }
            return this._photoCachedFilterDao;
        }
    }

    @Override
    public void clearAllTables() {
        // False tells Room that no table has foreign keys, which matches the empty foreign key
        // sets in onValidateSchema. Rows in both tables are deleted, but the tables stay.
        performClear(false, "PhotoCachedFilter", "PhotoBackgroundEntity");
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; writes to the two named tables are
        // what notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PhotoCachedFilter", "PhotoBackgroundEntity");
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the spec map passed in is ignored.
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
        // Keyed by DAO interface, with each value the converter classes that its implementation
        // reports it needs.
        map.put(PhotoCachedFilterDao.class, PhotoCachedFilterDao_Impl.getRequiredConverters());
        map.put(PhotoBackgroundDao.class, PhotoBackgroundDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // Room compares the version and the first identity string with the stored schema; that
        // string must equal the hash inserted into room_master_table below.
        RoomOpenDelegate roomOpenDelegate = new RoomOpenDelegate(2, "330813d7217352e350353ffe45b0f53c", "d2e062cbef607efd07947bce88847993") {
            @Override
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // Every column is NOT NULL and id is the primary key. IF NOT EXISTS lets the
                // statement run harmlessly when the table already exists.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PhotoCachedFilter` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `thumbPath` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `type` INTEGER NOT NULL, `thumbFilteredPath` TEXT NOT NULL, `mode` TEXT NOT NULL, `defaultAlpha` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PhotoBackgroundEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `thumbPath` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the schema identity so a later open can compare it with
                // this delegate's.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row, overwriting the stored
                // hash instead of adding another.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '330813d7217352e350353ffe45b0f53c')");
            }

            @Override
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                // Only the entity tables are dropped; room_master_table stays and is overwritten
                // when the tables are created again.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PhotoCachedFilter`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PhotoBackgroundEntity`");
            }

            @Override
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull SQLiteConnection connection) {
                // Hooks the invalidation tracker into each newly opened connection.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
                // Removes full-text-search sync triggers before a migration changes the tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                // Expected PhotoCachedFilter layout has eleven columns, all NOT NULL. id is at
                // primary key position 1, and 0 marks every other column as outside the key.
                HashMap hashMap = new HashMap(11);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                hashMap.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                hashMap.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", true, 0, null, 1));
                hashMap.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", true, 0, null, 1));
                hashMap.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("thumbFilteredPath", new TableInfo.Column("thumbFilteredPath", "TEXT", true, 0, null, 1));
                hashMap.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
                hashMap.put("defaultAlpha", new TableInfo.Column("defaultAlpha", "INTEGER", true, 0, null, 1));
                // The empty sets are the expected foreign keys and indices, so an index on the
                // stored table would make the comparison fail.
                TableInfo tableInfo = new TableInfo("PhotoCachedFilter", hashMap, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead = TableInfo.read(connection, "PhotoCachedFilter");
                // A mismatch returns at once with both layouts in the message, so the background
                // table is not checked. For example, a stored table without the mode column reads
                // back with ten columns and fails here.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenDelegate.ValidationResult(false, "PhotoCachedFilter(com.bramerel.edit.data.entity.PhotoCachedFilter).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                // Same check for PhotoBackgroundEntity, with seven columns and id again the only
                // key column.
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", true, 0, null, 1));
                hashMap2.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("PhotoBackgroundEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead2 = TableInfo.read(connection, "PhotoBackgroundEntity");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenDelegate.ValidationResult(false, "PhotoBackgroundEntity(com.bramerel.edit.data.entity.PhotoBackgroundEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                // Reached only when both stored tables match exactly.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return roomOpenDelegate;
    }
}
