/*
 * Stores photo background records in the PhotoBackgroundEntity table and reads them back for Room.
 * insertAll writes a whole list, replacing any row it conflicts with; getAll maps every row into
 * an entity; clearAll empties the table. All three run as suspending calls through
 * DBUtil.performSuspending on the RoomDatabase given to the constructor. The two writes are
 * flagged as transactions and the read as read-only. The column order in the insert SQL must match
 * the parameter indexes used in bind, and getAll finds its columns by name.
 */
package com.bramerel.edit.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bramerel.edit.data.entity.PhotoBackgroundEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PhotoBackgroundDao_Impl implements PhotoBackgroundDao {
  /**
   * The one database every operation runs against; it is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertAll call, so the SQL text and bind
   * logic live in one place.
   */
  private final EntityInsertAdapter<PhotoBackgroundEntity> __insertAdapterOfPhotoBackgroundEntity;

  public PhotoBackgroundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPhotoBackgroundEntity = new EntityInsertAdapter<PhotoBackgroundEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The seven placeholders are bound by index 1 to 7 in bind below. OR REPLACE makes a
        // conflicting row get deleted and replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `PhotoBackgroundEntity` (`id`,`name`,`thumbUrl`,`thumbPath`,`sourceUrl`,`sourcePath`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PhotoBackgroundEntity entity) {
        statement.bindLong(1, entity.getId());
        // Each text column binds SQL NULL when its property is null, and getAll's isNull checks
        // turn that NULL back into null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getThumbUrl());
        }
        if (entity.getThumbPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbPath());
        }
        if (entity.getSourceUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSourceUrl());
        }
        if (entity.getSourcePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSourcePath());
        }
        // type is bound as an integer with no null branch, matching the int that getAll reads
        // back.
        statement.bindLong(7, entity.getType());
      }
    };
  }

  @Override
  public Object insertAll(final List<PhotoBackgroundEntity> list,
      final Continuation<? super Unit> $completion) {
    // The flags mean not read-only and inside a transaction, so a failure on any entity rolls back
    // the whole list; an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhotoBackgroundEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<PhotoBackgroundEntity>> $completion) {
    // SELECT * gives no fixed column order, which is why the indexes are looked up by name below.
    final String _sql = "SELECT * FROM PhotoBackgroundEntity";
    // Read-only and with no transaction, since the query only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each lookup throws if its column is missing, so a table lacking any of the seven columns
        // fails before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfThumbPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbPath");
        final int _columnIndexOfSourceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUrl");
        final int _columnIndexOfSourcePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcePath");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<PhotoBackgroundEntity> _result = new ArrayList<PhotoBackgroundEntity>();
        // step returns true once per row, so an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpThumbUrl;
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
          }
          final String _tmpThumbPath;
          if (_stmt.isNull(_columnIndexOfThumbPath)) {
            _tmpThumbPath = null;
          } else {
            _tmpThumbPath = _stmt.getText(_columnIndexOfThumbPath);
          }
          final String _tmpSourceUrl;
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null;
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl);
          }
          final String _tmpSourcePath;
          if (_stmt.isNull(_columnIndexOfSourcePath)) {
            _tmpSourcePath = null;
          } else {
            _tmpSourcePath = _stmt.getText(_columnIndexOfSourcePath);
          }
          final int _tmpType;
          // The integer column comes back as a long and is narrowed to int with a cast, keeping
          // only its low 32 bits.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _result.add(new PhotoBackgroundEntity(_tmpId,_tmpName,_tmpThumbUrl,_tmpThumbPath,_tmpSourceUrl,_tmpSourcePath,_tmpType));
        }
        return _result;
      } finally {
        // Runs on success and on any exception from the lookups or the entity constructor, so the
        // statement is closed either way.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // With no WHERE clause every row is removed; on an empty table the statement just deletes
    // nothing.
    final String _sql = "DELETE FROM PhotoBackgroundEntity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the delete; its boolean result is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Empty because every column is bound and read directly as an integer or as text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
