/*
 * Keeps the episode list of each video in the SQLite table PlayVideo, where a row is identified by
 * the pair of video_id and num. The constructor compiles the insert, single-row delete and update
 * statements plus two bulk deletes, one for a single video and one for the whole table. Each write
 * runs in its own transaction, so a list insert either stores every row or none. queryVideos
 * returns one video's episodes sorted by num, as a list that is empty rather than null when
 * nothing is stored.
 */
package com.rensarix.hhjc.model.datastore;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensarix.hhjc.model.response.PlayVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlayListDao_Impl implements VideoPlayListDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<PlayVideo> insertionAdapterOfPlayVideo;

    private final EntityDeletionOrUpdateAdapter<PlayVideo> deletionAdapterOfPlayVideo;

    private final EntityDeletionOrUpdateAdapter<PlayVideo> updateAdapterOfPlayVideo;

    // Removes every episode row of one video id; acquired, bound and released on each call.
    private final SharedSQLiteStatement preparedStmtOfDeleteVideos;

    private final SharedSQLiteStatement preparedStmtOfDeleteTableData;

    public VideoPlayListDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfPlayVideo = new EntityInsertionAdapter<PlayVideo>(_db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE applies to each row: an episode whose key is already cached
                // replaces that row, so inserting a list again refreshes it.
                return "INSERT OR REPLACE INTO `PlayVideo` (`num`,`buy_status`,`is_looking`,`price`,`title`,`video_url`,`video_id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PlayVideo value) {
                // Seven slots in column order; title and video_url go through bindString with no
                // null branch, so both must be non-null.
                stmt.bindLong(1, value.getNum());
                stmt.bindLong(2, value.getBuy_status());
                stmt.bindLong(3, value.is_looking());
                stmt.bindLong(4, value.getPrice());
                stmt.bindString(5, value.getTitle());
                stmt.bindString(6, value.getVideo_url());
                stmt.bindLong(7, value.getVideo_id());
            }
        };
        this.deletionAdapterOfPlayVideo = new EntityDeletionOrUpdateAdapter<PlayVideo>(_db) {
            @Override
            protected String createQuery() {
                // Both key parts are bound, so only the single episode matching that video id and
                // number is removed.
                return "DELETE FROM `PlayVideo` WHERE `video_id` = ? AND `num` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PlayVideo value) {
                stmt.bindLong(1, value.getVideo_id());
                stmt.bindLong(2, value.getNum());
            }
        };
        this.updateAdapterOfPlayVideo = new EntityDeletionOrUpdateAdapter<PlayVideo>(_db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `PlayVideo` SET `num` = ?,`buy_status` = ?,`is_looking` = ?,`price` = ?,`title` = ?,`video_url` = ?,`video_id` = ? WHERE `video_id` = ? AND `num` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PlayVideo value) {
                stmt.bindLong(1, value.getNum());
                stmt.bindLong(2, value.getBuy_status());
                stmt.bindLong(3, value.is_looking());
                stmt.bindLong(4, value.getPrice());
                stmt.bindString(5, value.getTitle());
                stmt.bindString(6, value.getVideo_url());
                stmt.bindLong(7, value.getVideo_id());
                stmt.bindLong(8, value.getVideo_id());
                // Slots 8 and 9 repeat the key for the WHERE clause: an episode with video_id 5
                // and num 3 rewrites only the row (5, 3) and leaves the other episodes of video 5
                // alone.
                stmt.bindLong(9, value.getNum());
            }
        };
        this.preparedStmtOfDeleteVideos = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PlayVideo WHERE video_id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteTableData = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PlayVideo";
                return _query;
            }
        };
    }

    @Override
    public void insertVideos(List<PlayVideo> item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The adapter inserts each element in turn inside this one transaction; if any row
            // fails, the exception skips setTransactionSuccessful and every row of this call is
            // rolled back. An empty list inserts nothing and commits.
            insertionAdapterOfPlayVideo.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteVideo(PlayVideo item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The row count from handle is discarded, so deleting an episode that is not stored
            // passes silently.
            deletionAdapterOfPlayVideo.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateVideo(PlayVideo item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfPlayVideo.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteVideos(int vid) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteVideos.acquire();
        int _argIndex = 1;
        // The video id is bound before the transaction starts; the statement then runs once and is
        // released in the outer finally even if it throws.
        _stmt.bindLong(_argIndex, vid);
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            preparedStmtOfDeleteVideos.release(_stmt);
        }
    }

    @Override
    public void deleteTableData() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteTableData.acquire();
        try {
            db.beginTransaction();
            try {
                // Clears the episodes of every video at once; deleteVideos clears only one video's
                // episodes.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            preparedStmtOfDeleteTableData.release(_stmt);
        }
    }

    @Override
    public List<PlayVideo> queryVideos(int vid) {
        // ORDER BY num ASC returns episodes in number order whatever order they were inserted in;
        // stored nums 3, 1, 2 come back as 1, 2, 3.
        final String _sql = "SELECT * FROM PlayVideo WHERE video_id = ? ORDER BY num ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vid);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfBuyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_status");
            final int _cursorIndexOfIsLooking = CursorUtil.getColumnIndexOrThrow(_cursor, "is_looking");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            // Sized to the row count up front; with no matching rows the loop never runs and an
            // empty list is returned.
            final List<PlayVideo> _result = new ArrayList<PlayVideo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlayVideo _item;
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                final int _tmpBuy_status;
                _tmpBuy_status = _cursor.getInt(_cursorIndexOfBuyStatus);
                final int _tmpIs_looking;
                _tmpIs_looking = _cursor.getInt(_cursorIndexOfIsLooking);
                final int _tmpPrice;
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpVideo_url;
                _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
                final int _tmpVideo_id;
                _tmpVideo_id = _cursor.getInt(_cursorIndexOfVideoId);
                // Constructor arguments follow the table's column order, the same order the insert
                // binds them in.
                _item = new PlayVideo(_tmpNum,_tmpBuy_status,_tmpIs_looking,_tmpPrice,_tmpTitle,_tmpVideo_url,_tmpVideo_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column is an int or a String, so no type converter is needed.
        return Collections.emptyList();
    }
}
