/*
 * Records saved videos as rows of the saved_video table, each holding an id and a path. insert and
 * delete use adapters built in the constructor, and deleteById runs its own statement. All three
 * go through DBUtil.performBlocking, so they block the calling thread and run in a write
 * transaction. all returns LiveData from the database's invalidation tracker. Its query runs again
 * after saved_video is invalidated, so writes made through this class reach observers.
 */
package com.bramerel.edit.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bramerel.edit.data.entity.SavedVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SavedVideoDao_Impl implements SavedVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SavedVideo> __insertAdapterOfSavedVideo;

  /**
   * Deletes by matching the entity's id only; the path field plays no part.
   */
  private final EntityDeleteOrUpdateAdapter<SavedVideo> __deleteAdapterOfSavedVideo;

  public SavedVideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSavedVideo = new EntityInsertAdapter<SavedVideo>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a conflicting insert throw instead of replacing. nullif turns an id of 0
        // into NULL, while any other id, e.g. 5, is inserted as given.
        return "INSERT OR ABORT INTO `saved_video` (`id`,`path`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SavedVideo entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPath());
        }
      }
    };
    this.__deleteAdapterOfSavedVideo = new EntityDeleteOrUpdateAdapter<SavedVideo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `saved_video` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SavedVideo entity) {
        // Only the id is bound, so a SavedVideo whose id matches no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final SavedVideo video) {
    // The flags mean not read-only and inside a transaction. The call blocks the current thread
    // until the insert commits or throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSavedVideo.insert(_connection, video);
      return null;
    });
  }

  @Override
  public void delete(final SavedVideo video) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity's id and runs the DELETE from the adapter.
      __deleteAdapterOfSavedVideo.handle(_connection, video);
      return null;
    });
  }

  @Override
  public void deleteById(final int videoId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // ? = id matches the same rows as id = ?; an id with no row deletes nothing.
      final String _sql = "DELETE FROM saved_video WHERE ? = id";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<SavedVideo>> all() {
    final String _sql = "SELECT * FROM saved_video";
    // Observes only the saved_video table and does not wrap the query in a transaction. The block
    // runs when the LiveData is observed and again after that table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[] {"saved_video"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Both lookups throw if their column is missing, before any row is read.
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final List<SavedVideo> _result = new ArrayList<SavedVideo>();
        while (_stmt.step()) {
          final int _tmpId;
          // The stored integer is read as a long and narrowed to the int id with a cast.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.add(new SavedVideo(_tmpId,_tmpPath));
        }
        return _result;
      } finally {
        // Closing here covers both normal return and exceptions thrown while mapping rows.
        _stmt.close();
      }
    });
  }

  /**
   * Empty because id and path are stored directly as an integer and text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
