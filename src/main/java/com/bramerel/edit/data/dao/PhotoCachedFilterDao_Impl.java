/*
 * Keeps cached photo filter records in the PhotoCachedFilter table. Each record holds eleven
 * columns: id, several names, thumbnail and source locations, a filtered thumbnail path, a mode
 * string, a type and a default alpha. insertAll writes a list and replaces conflicting rows,
 * getAll rebuilds every row as a PhotoCachedFilter, and clearAll deletes them all. Each call
 * suspends through DBUtil.performSuspending on the database passed to the constructor. The writes
 * run in a transaction and the read runs read-only. The parameter order bound in the insert
 * adapter must stay in step with the column list in its SQL.
 */
package com.bramerel.edit.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bramerel.edit.data.entity.PhotoCachedFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PhotoCachedFilterDao_Impl implements PhotoCachedFilterDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and shared by every insertAll call.
   */
  private final EntityInsertAdapter<PhotoCachedFilter> __insertAdapterOfPhotoCachedFilter;

  public PhotoCachedFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPhotoCachedFilter = new EntityInsertAdapter<PhotoCachedFilter>() {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 11 line up with the listed columns in order. OR REPLACE removes a
        // conflicting existing row and writes the new one instead of raising an error.
        return "INSERT OR REPLACE INTO `PhotoCachedFilter` (`id`,`name`,`categoryName`,`thumbUrl`,`thumbPath`,`sourceUrl`,`sourcePath`,`type`,`thumbFilteredPath`,`mode`,`defaultAlpha`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PhotoCachedFilter entity) {
        // id, type and defaultAlpha (indexes 1, 8 and 11) are bound as integers with no null
        // check. Every other column may be NULL.
        statement.bindLong(1, entity.getId());
        // A null text property is stored as SQL NULL; getAll's isNull branches map it back to
        // null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCategoryName());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbUrl());
        }
        if (entity.getThumbPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumbPath());
        }
        if (entity.getSourceUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSourceUrl());
        }
        if (entity.getSourcePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSourcePath());
        }
        // type sits between the text columns, at index 8, so inserting a new column means
        // renumbering every index after it.
        statement.bindLong(8, entity.getType());
        if (entity.getThumbFilteredPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getThumbFilteredPath());
        }
        if (entity.getMode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMode());
        }
        statement.bindLong(11, entity.getDefaultAlpha());
      }
    };
  }

  @Override
  public Object insertAll(final List<PhotoCachedFilter> list,
      final Continuation<? super Unit> $completion) {
    // Not read-only and transactional, so the list is written as a unit and any failing entity
    // rolls the whole batch back. An empty list changes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhotoCachedFilter.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<PhotoCachedFilter>> $completion) {
    // Columns are located by name below because SELECT * does not promise their order.
    final String _sql = "SELECT * FROM PhotoCachedFilter";
    // Read-only with no transaction, since the block only queries.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // getColumnIndexOrThrow fails fast if any of the eleven expected columns is absent, before
        // the loop reads a row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfThumbPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbPath");
        final int _columnIndexOfSourceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUrl");
        final int _columnIndexOfSourcePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcePath");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfThumbFilteredPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbFilteredPath");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfDefaultAlpha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultAlpha");
        final List<PhotoCachedFilter> _result = new ArrayList<PhotoCachedFilter>();
        // Each successful step is one row. When the table has no rows the loop never runs and an
        // empty list is returned.
        while (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCategoryName;
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName);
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
          // Stored integers are read as long and narrowed to int with a cast, which keeps only the
          // low 32 bits; defaultAlpha below is handled the same way.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpThumbFilteredPath;
          if (_stmt.isNull(_columnIndexOfThumbFilteredPath)) {
            _tmpThumbFilteredPath = null;
          } else {
            _tmpThumbFilteredPath = _stmt.getText(_columnIndexOfThumbFilteredPath);
          }
          final String _tmpMode;
          if (_stmt.isNull(_columnIndexOfMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = _stmt.getText(_columnIndexOfMode);
          }
          final int _tmpDefaultAlpha;
          _tmpDefaultAlpha = (int) (_stmt.getLong(_columnIndexOfDefaultAlpha));
          // The constructor arguments follow the same column order as the insert, so both sides
          // change together if a column is added.
          _result.add(new PhotoCachedFilter(_tmpId,_tmpName,_tmpCategoryName,_tmpThumbUrl,_tmpThumbPath,_tmpSourceUrl,_tmpSourcePath,_tmpType,_tmpThumbFilteredPath,_tmpMode,_tmpDefaultAlpha));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // No WHERE clause, so every cached filter is removed; an already empty table is left
    // unchanged.
    final String _sql = "DELETE FROM PhotoCachedFilter";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the delete; its result is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Empty because all eleven columns map straight to integers or text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
