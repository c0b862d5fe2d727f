/*
 * Stores and reads one detail record per video in the SQLite table VDetailData through a Room
 * database. The constructor compiles an insert, a delete, two updates and a table-wide delete, all
 * keyed by video_id except the last. Each public write method wraps one of them in its own
 * transaction, so a failure rolls that write back. queryVideoDetail reads the row for a video id
 * back into a VDetailData, or null when none exists. updateDetailCollect changes only the collect
 * flag without rewriting the rest of the record.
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

import com.rensarix.hhjc.model.response.VDetailData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlayDetailDao_Impl implements VideoPlayDetailDao {
    // Shared database handle; every statement below is compiled against it and every write opens
    // its transaction on it.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<VDetailData> insertionAdapterOfVDetailData;

    private final EntityDeletionOrUpdateAdapter<VDetailData> deletionAdapterOfVDetailData;

    private final EntityDeletionOrUpdateAdapter<VDetailData> updateAdapterOfVDetailData;

    // Updates VDetailData rows from a CollectUpdate, a narrower object that supplies only the key
    // and the collect flag.
    private final EntityDeletionOrUpdateAdapter<CollectUpdate> updateAdapterOfCollectUpdateAsVDetailData;

    // Reusable compiled statement for clearing the table; it must be acquired before use and
    // released afterwards so it can be used again.
    private final SharedSQLiteStatement preparedStmtOfDeleteTableData;

    public VideoPlayDetailDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfVDetailData = new EntityInsertionAdapter<VDetailData>(_db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a second row with an existing video_id replaces the
                // cached row instead of failing the call.
                return "INSERT OR REPLACE INTO `VDetailData` (`video_id`,`actors`,`cate_name`,`content`,`director`,`is_collect`,`now_num`,`pic`,`pic2`,`time`,`title`,`total_num`,`update_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, VDetailData value) {
                // Bind positions follow the column list in the query text, 1 to 13; the getters
                // bound with bindString have no null branch, so each must return a non-null
                // string.
                stmt.bindLong(1, value.getVideo_id());
                stmt.bindString(2, value.getActors());
                stmt.bindString(3, value.getCate_name());
                stmt.bindString(4, value.getContent());
                stmt.bindString(5, value.getDirector());
                stmt.bindLong(6, value.is_collect());
                stmt.bindLong(7, value.getNow_num());
                stmt.bindString(8, value.getPic());
                stmt.bindString(9, value.getPic2());
                stmt.bindString(10, value.getTime());
                stmt.bindString(11, value.getTitle());
                stmt.bindLong(12, value.getTotal_num());
                stmt.bindLong(13, value.getUpdate_num());
            }
        };
        this.deletionAdapterOfVDetailData = new EntityDeletionOrUpdateAdapter<VDetailData>(_db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `VDetailData` WHERE `video_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, VDetailData value) {
                // Only the key is bound, so every other field of the passed object is ignored; a
                // video id with no row deletes nothing and raises no error.
                stmt.bindLong(1, value.getVideo_id());
            }
        };
        this.updateAdapterOfVDetailData = new EntityDeletionOrUpdateAdapter<VDetailData>(_db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception,
                // which skips setTransactionSuccessful in the caller so endTransaction rolls the
                // write back.
                return "UPDATE OR ABORT `VDetailData` SET `video_id` = ?,`actors` = ?,`cate_name` = ?,`content` = ?,`director` = ?,`is_collect` = ?,`now_num` = ?,`pic` = ?,`pic2` = ?,`time` = ?,`title` = ?,`total_num` = ?,`update_num` = ? WHERE `video_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, VDetailData value) {
                stmt.bindLong(1, value.getVideo_id());
                stmt.bindString(2, value.getActors());
                stmt.bindString(3, value.getCate_name());
                stmt.bindString(4, value.getContent());
                stmt.bindString(5, value.getDirector());
                stmt.bindLong(6, value.is_collect());
                stmt.bindLong(7, value.getNow_num());
                stmt.bindString(8, value.getPic());
                stmt.bindString(9, value.getPic2());
                stmt.bindString(10, value.getTime());
                stmt.bindString(11, value.getTitle());
                stmt.bindLong(12, value.getTotal_num());
                stmt.bindLong(13, value.getUpdate_num());
                // Slot 14 is the WHERE key: a record with video_id 42 binds 42 at slot 1 and at
                // slot 14, so the row keeps its id and every other column is overwritten; if no
                // row has id 42, nothing changes and no error is raised.
                stmt.bindLong(14, value.getVideo_id());
            }
        };
        this.updateAdapterOfCollectUpdateAsVDetailData = new EntityDeletionOrUpdateAdapter<CollectUpdate>(_db) {
            @Override
            protected String createQuery() {
                // Only video_id and is_collect are written, so title, counts, pictures and the
                // other columns keep their stored values.
                return "UPDATE OR ABORT `VDetailData` SET `video_id` = ?,`is_collect` = ? WHERE `video_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CollectUpdate value) {
                stmt.bindLong(1, value.getVideo_id());
                stmt.bindLong(2, value.is_collect());
                // Example: a CollectUpdate with id 7 and flag 1 runs SET video_id = 7, is_collect
                // = 1 WHERE video_id = 7, so the key itself never changes.
                stmt.bindLong(3, value.getVideo_id());
            }
        };
        this.preparedStmtOfDeleteTableData = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VDetailData";
                return _query;
            }
        };
    }

    @Override
    public void insertVideoDetail(VDetailData item) {
        // Rejects a blocking write made from inside a suspending transaction, before any
        // transaction is opened here.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            insertionAdapterOfVDetailData.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteVideoDetail(VDetailData item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of deleted rows, which is discarded here, so the caller
            // cannot tell whether a row existed.
            deletionAdapterOfVDetailData.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateVideoDetail(VDetailData item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfVDetailData.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateDetailCollect(CollectUpdate item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfCollectUpdateAsVDetailData.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteTableData() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it goes back for reuse even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteTableData.acquire();
        try {
            db.beginTransaction();
            try {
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
    public VDetailData queryVideoDetail(int vid) {
        final String _sql = "SELECT * FROM VDetailData WHERE video_id = ?";
        // Takes a pooled query holder sized for one argument; release in the finally block returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vid);
        db.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is passed; it is read directly and
        // closed below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are resolved by name, so a missing column throws here instead of
            // reading the wrong data.
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfActors = CursorUtil.getColumnIndexOrThrow(_cursor, "actors");
            final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
            final int _cursorIndexOfNowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "now_num");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfPic2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pic2");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "total_num");
            final int _cursorIndexOfUpdateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "update_num");
            final VDetailData _result;
            // Only the first row is read; updates and deletes key on video_id and the insert
            // replaces on it, so at most one row is expected.
            if(_cursor.moveToFirst()) {
                final int _tmpVideo_id;
                _tmpVideo_id = _cursor.getInt(_cursorIndexOfVideoId);
                final String _tmpActors;
                _tmpActors = _cursor.getString(_cursorIndexOfActors);
                final String _tmpCate_name;
                _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpDirector;
                _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                final int _tmpIs_collect;
                _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect);
                final int _tmpNow_num;
                _tmpNow_num = _cursor.getInt(_cursorIndexOfNowNum);
                final String _tmpPic;
                _tmpPic = _cursor.getString(_cursorIndexOfPic);
                final String _tmpPic2;
                _tmpPic2 = _cursor.getString(_cursorIndexOfPic2);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpTotal_num;
                _tmpTotal_num = _cursor.getInt(_cursorIndexOfTotalNum);
                final int _tmpUpdate_num;
                _tmpUpdate_num = _cursor.getInt(_cursorIndexOfUpdateNum);
                _result = new VDetailData(_tmpVideo_id,_tmpActors,_tmpCate_name,_tmpContent,_tmpDirector,_tmpIs_collect,_tmpNow_num,_tmpPic,_tmpPic2,_tmpTime,_tmpTitle,_tmpTotal_num,_tmpUpdate_num);
            } else {
                // A video id with no stored row gives null, so callers must check the result
                // before using it.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even if reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column maps directly to an int or a String, so no type converter is
        // needed.
        return Collections.emptyList();
    }
}
