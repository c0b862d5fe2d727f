/*
 * Stores and reads Video rows in the Room table `Video`, where most row-level operations pick a
 * row by video_id together with tag. The constructor wires one insertion adapter, a delete adapter
 * and an update adapter keyed on video_id plus tag, and five shared SQL statements for narrower
 * column updates and bulk deletes, all bound to the same RoomDatabase. Every write wraps its work
 * in beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves the
 * table unchanged. Reads bind a RoomSQLiteQuery, copy each cursor row's fifteen columns into a
 * Video, then close the cursor and release the query. insertVideos and queryVideos run through
 * CoroutinesRoom as suspending calls; the other DAO methods block and first assert they are not
 * inside a suspending transaction.
 */
package com.rensarix.hhjc.model.datastore;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensarix.hhjc.model.response.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class VideoListDao_Impl implements VideoListDao {
  /**
   * Database that owns every adapter and statement below; all of them compile against it and every
   * method opens its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that binds a whole Video into the INSERT OR ABORT statement; a constraint violation
   * aborts that statement and throws, which rolls back the surrounding transaction.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * Delete adapter that matches rows only by the entity's video_id and tag; the other thirteen
   * fields of the passed Video play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  /**
   * Update adapter that rewrites all fifteen columns of the row whose video_id and tag equal the
   * entity's.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

  /**
   * Shared statement for setting is_collect on a video_id; acquire hands out a compiled statement
   * and release must follow so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllCollect;

  /**
   * Shared statement that sets num and video_url for a video_id across every tag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllHistory;

  /**
   * Shared statement that sets num for one tag and video_id pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNum;

  /**
   * Shared statement that removes every row carrying a given tag.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideos;

  /**
   * Shared statement that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableData;

  /**
   * Each adapter and shared statement supplies its SQL through a createQuery override and binds
   * values through bind or the calling method, so SQL text and bind indices must be changed
   * together.
   */
  public VideoListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the bind indices 1 to 15 below; for example pic is the sixth
        // column and is bound at index 6, so inserting a new column shifts every later index.
        return "INSERT OR ABORT INTO `Video` (`video_id`,`cate_name`,`content`,`is_hot`,`is_new`,`pic`,`rank`,`time`,`title`,`update_num`,`is_collect`,`video_url`,`num`,`tag`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Video entity) {
        statement.bindLong(1, entity.getVideo_id());
        if (entity.getCate_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCate_name());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        // is_hot is a boxed Integer: null becomes SQL NULL, otherwise its int value is widened to
        // long by bindLong.
        if (entity.is_hot() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.is_hot());
        }
        if (entity.is_new() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.is_new());
        }
        // pic has no null branch, so callers are expected to supply a non-null picture string.
        statement.bindString(6, entity.getPic());
        if (entity.getRank() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRank());
        }
        if (entity.getTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTime());
        }
        statement.bindString(9, entity.getTitle());
        statement.bindLong(10, entity.getUpdate_num());
        if (entity.is_collect() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.is_collect());
        }
        if (entity.getVideo_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVideo_url());
        }
        // num and updateTime come from primitive getters, so a Video can never store NULL in these
        // columns.
        statement.bindLong(13, entity.getNum());
        statement.bindString(14, entity.getTag());
        statement.bindLong(15, entity.getUpdateTime());
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Requiring both video_id and tag means the same video_id stored under a different tag
        // survives the delete.
        return "DELETE FROM `Video` WHERE `video_id` = ? AND `tag` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Video entity) {
        // Index 1 is video_id and index 2 is tag, matching the two placeholders in the WHERE
        // clause.
        statement.bindLong(1, entity.getVideo_id());
        statement.bindString(2, entity.getTag());
      }
    };
    this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen placeholders: fifteen for SET, in the same column order as the insert, then
        // two for the WHERE key.
        return "UPDATE OR ABORT `Video` SET `video_id` = ?,`cate_name` = ?,`content` = ?,`is_hot` = ?,`is_new` = ?,`pic` = ?,`rank` = ?,`time` = ?,`title` = ?,`update_num` = ?,`is_collect` = ?,`video_url` = ?,`num` = ?,`tag` = ?,`updateTime` = ? WHERE `video_id` = ? AND `tag` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Video entity) {
        // Indices 1 to 15 mirror the insert binding, so the SET list receives the same values the
        // insert would write.
        statement.bindLong(1, entity.getVideo_id());
        if (entity.getCate_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCate_name());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        if (entity.is_hot() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.is_hot());
        }
        if (entity.is_new() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.is_new());
        }
        statement.bindString(6, entity.getPic());
        if (entity.getRank() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRank());
        }
        if (entity.getTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTime());
        }
        statement.bindString(9, entity.getTitle());
        statement.bindLong(10, entity.getUpdate_num());
        if (entity.is_collect() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.is_collect());
        }
        if (entity.getVideo_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVideo_url());
        }
        statement.bindLong(13, entity.getNum());
        statement.bindString(14, entity.getTag());
        statement.bindLong(15, entity.getUpdateTime());
        // Indices 16 and 17 feed the WHERE clause with the entity's own video_id and tag, the same
        // values as indices 1 and 14, so the key columns are rewritten with themselves and a Video
        // with no matching row updates nothing.
        statement.bindLong(16, entity.getVideo_id());
        statement.bindString(17, entity.getTag());
      }
    };
    this.__preparedStmtOfUpdateAllCollect = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause filters on video_id only, so a video stored under several tags has
        // is_collect changed on all of its rows.
        final String _query = "UPDATE Video SET is_collect = ? WHERE video_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Like the collect update, this touches every row with the video_id, whatever its tag.
        final String _query = "UPDATE Video SET num = ?,video_url = ? WHERE video_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNum = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the statement above, num is changed only where both tag and video_id match.
        final String _query = "UPDATE Video SET num = ? WHERE tag = ? AND video_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with the given tag in one statement; rows with other tags are
        // untouched.
        final String _query = "DELETE FROM Video WHERE tag = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row in the table is removed.
        final String _query = "DELETE FROM Video";
        return _query;
      }
    };
  }

  /**
   * Runs as a suspending call; the true flag tells CoroutinesRoom the callable runs in a
   * transaction, and the explicit begin and end inside make the whole list one unit. If any row
   * fails, rows inserted earlier in the same call are rolled back; an empty list inserts nothing
   * and still commits.
   */
  @Override
  public Object insertVideos(final List<Video> item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert walks the list, rebinding the same compiled statement for each Video and
          // executing it once per item.
          __insertionAdapterOfVideo.insert(item);
          // setTransactionSuccessful must run before endTransaction, otherwise endTransaction
          // rolls back; an exception from insert skips it and the finally block then discards the
          // changes.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking single-row insert; assertNotSuspendingTransaction throws when the caller is already
   * inside a suspending Room transaction, where a blocking call could deadlock.
   */
  @Override
  public void insertVideo(final Video item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the item's video_id and tag; if no row matches, nothing changes and
   * no error is raised.
   */
  @Override
  public void deleteVideo(final Video item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking update of every column of the row matching the item's video_id and tag; a missing row
   * makes it a no-op.
   */
  @Override
  public void updateVideo(final Video item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binding order follows the SQL, not the parameter list: collect goes to index 1 and videoId to
   * index 2. For example updateAllCollect(7, 1) sets is_collect to 1 on every row with video_id 7.
   */
  @Override
  public void updateAllCollect(final int videoId, final int collect) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllCollect.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, collect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, videoId);
    // The outer try exists only so the statement is released even when the transaction throws;
    // binding happens before it, outside the transaction.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows, which this method ignores; zero
        // matches is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing returns the statement to the shared holder; skipping it would make later acquire
      // calls compile a fresh statement instead of reusing this one.
      __preparedStmtOfUpdateAllCollect.release(_stmt);
    }
  }

  /**
   * num binds to index 1, videoUrl to 2 and videoId to 3; videoUrl is bound with bindString and no
   * null branch, so callers are expected to pass a non-null string.
   */
  @Override
  public void updateAllHistory(final int videoId, final int num, final String videoUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, num);
    _argIndex = 2;
    _stmt.bindString(_argIndex, videoUrl);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, videoId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllHistory.release(_stmt);
    }
  }

  /**
   * Parameters arrive as (vTag, videoId, num) but bind as num, tag, videoId to match the SET and
   * WHERE order. For example updateNum("a", 7, 3) sets num to 3 only on the row with tag "a" and
   * video_id 7.
   */
  @Override
  public void updateNum(final String vTag, final int videoId, final int num) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, num);
    _argIndex = 2;
    _stmt.bindString(_argIndex, vTag);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, videoId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNum.release(_stmt);
    }
  }

  /**
   * Clears all rows of one tag inside a transaction; an unknown tag deletes nothing.
   */
  @Override
  public void deleteVideos(final String vTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideos.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vTag);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVideos.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction; nothing needs binding, but the statement is still
   * acquired and released through the shared holder.
   */
  @Override
  public void deleteTableData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTableData.release(_stmt);
    }
  }

  /**
   * Suspending page read for one tag, ordered by updateTime ascending. SQLite reads LIMIT a,b as
   * offset a and count b, so start 20 and count 10 return the 21st to 30th oldest rows; a start
   * past the end yields an empty list.
   */
  @Override
  public Object queryVideos(final String vTag, final int start, final int count,
      final Continuation<? super List<Video>> $completion) {
    final String _sql = "SELECT * FROM Video WHERE tag = ? ORDER BY updateTime LIMIT ?,?";
    // The query is acquired with room for three arguments and bound here, before the coroutine
    // starts; it is released only in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vTag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    // The cancellation signal lets CoroutinesRoom abort the running query if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that does not need a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Video>>() {
      @Override
      @NonNull
      public List<Video> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first, so rows are
        // read straight from the database cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, so the loop does not depend on the column
          // order of SELECT *; a missing column throws before any row is read.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "update_num");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Capacity is taken from the cursor's row count; with no matching rows the method
          // returns an empty list, never null.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item;
            final int _tmpVideo_id;
            // video_id is read with getInt without a null check, matching the primitive int it
            // maps to.
            _tmpVideo_id = _cursor.getInt(_cursorIndexOfVideoId);
            final String _tmpCate_name;
            if (_cursor.isNull(_cursorIndexOfCateName)) {
              _tmpCate_name = null;
            } else {
              _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final Integer _tmpIs_hot;
            // Nullable integer columns are checked with isNull first, because getInt on SQL NULL
            // would yield 0 and lose the difference between absent and zero.
            if (_cursor.isNull(_cursorIndexOfIsHot)) {
              _tmpIs_hot = null;
            } else {
              _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
            }
            final Integer _tmpIs_new;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIs_new = null;
            } else {
              _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
            }
            final String _tmpPic;
            // pic, title and tag are read without an isNull check; getString would return null for
            // SQL NULL, which the insert side never writes.
            _tmpPic = _cursor.getString(_cursorIndexOfPic);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpUpdate_num;
            _tmpUpdate_num = _cursor.getInt(_cursorIndexOfUpdateNum);
            final Integer _tmpIs_collect;
            if (_cursor.isNull(_cursorIndexOfIsCollect)) {
              _tmpIs_collect = null;
            } else {
              _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            }
            final String _tmpVideo_url;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideo_url = null;
            } else {
              _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final long _tmpUpdateTime;
            // updateTime is the only column read as long, keeping the full range used for
            // ordering.
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // Arguments are passed positionally in table column order, which must stay in step
            // with the Video constructor's parameter order.
            _item = new Video(_tmpVideo_id,_tmpCate_name,_tmpContent,_tmpIs_hot,_tmpIs_new,_tmpPic,_tmpRank,_tmpTime,_tmpTitle,_tmpUpdate_num,_tmpIs_collect,_tmpVideo_url,_tmpNum,_tmpTag,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both run even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking twin of queryVideos with the same SQL and paging: oldest updateTime first, offset
   * start, at most count rows.
   */
  @Override
  public List<Video> queryFirstVideo(final String vTag, final int start, final int count) {
    final String _sql = "SELECT * FROM Video WHERE tag = ? ORDER BY updateTime LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vTag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    // The assertion runs after binding but before the query, so a misuse throws before any
    // database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "update_num");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // An empty page gives an empty list, not null.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final int _tmpVideo_id;
        _tmpVideo_id = _cursor.getInt(_cursorIndexOfVideoId);
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final Integer _tmpIs_hot;
        if (_cursor.isNull(_cursorIndexOfIsHot)) {
          _tmpIs_hot = null;
        } else {
          _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        }
        final Integer _tmpIs_new;
        if (_cursor.isNull(_cursorIndexOfIsNew)) {
          _tmpIs_new = null;
        } else {
          _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        }
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpUpdate_num;
        _tmpUpdate_num = _cursor.getInt(_cursorIndexOfUpdateNum);
        final Integer _tmpIs_collect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIs_collect = null;
        } else {
          _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new Video(_tmpVideo_id,_tmpCate_name,_tmpContent,_tmpIs_hot,_tmpIs_new,_tmpPic,_tmpRank,_tmpTime,_tmpTitle,_tmpUpdate_num,_tmpIs_collect,_tmpVideo_url,_tmpNum,_tmpTag,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> queryLastVideo(final String vTag, final int start, final int count) {
    // DESC reverses the order, so start 0 and count 1 return the single most recently updated row
    // for the tag.
    final String _sql = "SELECT * FROM Video WHERE tag = ? ORDER BY updateTime DESC LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vTag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "update_num");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Rows are mapped in the same way as the ascending query; only the ORDER BY differs.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final int _tmpVideo_id;
        _tmpVideo_id = _cursor.getInt(_cursorIndexOfVideoId);
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final Integer _tmpIs_hot;
        if (_cursor.isNull(_cursorIndexOfIsHot)) {
          _tmpIs_hot = null;
        } else {
          _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        }
        final Integer _tmpIs_new;
        if (_cursor.isNull(_cursorIndexOfIsNew)) {
          _tmpIs_new = null;
        } else {
          _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        }
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpUpdate_num;
        _tmpUpdate_num = _cursor.getInt(_cursorIndexOfUpdateNum);
        final Integer _tmpIs_collect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIs_collect = null;
        } else {
          _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new Video(_tmpVideo_id,_tmpCate_name,_tmpContent,_tmpIs_hot,_tmpIs_new,_tmpPic,_tmpRank,_tmpTime,_tmpTitle,_tmpUpdate_num,_tmpIs_collect,_tmpVideo_url,_tmpNum,_tmpTag,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by tag and video_id; only the first cursor row is mapped, and null is
   * returned when no row matches.
   */
  @Override
  public Video queryVideo(final String vTag, final int videoId) {
    final String _sql = "SELECT * FROM Video WHERE tag = ? AND video_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vTag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "update_num");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final Video _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpVideo_id;
        _tmpVideo_id = _cursor.getInt(_cursorIndexOfVideoId);
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final Integer _tmpIs_hot;
        if (_cursor.isNull(_cursorIndexOfIsHot)) {
          _tmpIs_hot = null;
        } else {
          _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        }
        final Integer _tmpIs_new;
        if (_cursor.isNull(_cursorIndexOfIsNew)) {
          _tmpIs_new = null;
        } else {
          _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        }
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpUpdate_num;
        _tmpUpdate_num = _cursor.getInt(_cursorIndexOfUpdateNum);
        final Integer _tmpIs_collect;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmpIs_collect = null;
        } else {
          _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new Video(_tmpVideo_id,_tmpCate_name,_tmpContent,_tmpIs_hot,_tmpIs_new,_tmpPic,_tmpRank,_tmpTime,_tmpTitle,_tmpUpdate_num,_tmpIs_collect,_tmpVideo_url,_tmpNum,_tmpTag,_tmpUpdateTime);
      } else {
        // A missing row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to int, long, Integer or String, so no type converters are listed and the
   * returned list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
