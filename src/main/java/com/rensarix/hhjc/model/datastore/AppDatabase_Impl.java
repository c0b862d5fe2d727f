/*
 * Supplies the database's open helper, invalidation tracker and DAO instances. createOpenHelper
 * gives RoomOpenHelper a delegate that creates, drops and checks the tables against the expected
 * schema. onOpen then stores the connection and starts change tracking. Each DAO accessor builds
 * its instance once under a lock and reuses it. clearAllTables empties all three tables in one
 * transaction and then compacts the file.
 */
package com.rensarix.hhjc.model.datastore;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of `AppDatabase` (Room finds it by the `_Impl` name). Three tables, as the
 * DAO implementations use them: `VDetailData` keyed by `video_id`, `PlayVideo` keyed by
 * (`video_id`, `num`) and `Video` keyed by (`video_id`, `tag`). Schema version 11.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so a thread taking the unlocked fast path sees a fully built DAO that another thread
  // wrote.
  private volatile VideoPlayDetailDao _videoPlayDetailDao;

  private volatile VideoPlayListDao _videoPlayListDao;

  private volatile VideoListDao _videoListDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version number the open helper compares with the file's stored version to pick create,
    // upgrade or downgrade handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL follow the entities: Kotlin non-null fields are NOT NULL,
        // nullable ones are not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VDetailData` (`video_id` INTEGER NOT NULL, `actors` TEXT NOT NULL, `cate_name` TEXT NOT NULL, `content` TEXT NOT NULL, `director` TEXT NOT NULL, `is_collect` INTEGER NOT NULL, `now_num` INTEGER NOT NULL, `pic` TEXT NOT NULL, `pic2` TEXT NOT NULL, `time` TEXT NOT NULL, `title` TEXT NOT NULL, `total_num` INTEGER NOT NULL, `update_num` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        // One row per episode number of each video; a second row with the same pair is not
        // allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayVideo` (`num` INTEGER NOT NULL, `buy_status` INTEGER NOT NULL, `is_looking` INTEGER NOT NULL, `price` INTEGER NOT NULL, `title` TEXT NOT NULL, `video_url` TEXT NOT NULL, `video_id` INTEGER NOT NULL, PRIMARY KEY(`video_id`, `num`))");
        // The tag is part of the key, so one video can sit in several tagged lists at once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`video_id` INTEGER NOT NULL, `cate_name` TEXT, `content` TEXT, `is_hot` INTEGER, `is_new` INTEGER, `pic` TEXT NOT NULL, `rank` INTEGER, `time` TEXT, `title` TEXT NOT NULL, `update_num` INTEGER NOT NULL, `is_collect` INTEGER, `video_url` TEXT, `num` INTEGER NOT NULL, `tag` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`video_id`, `tag`))");
        // Bookkeeping table that holds the schema identity string for later opens to check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row. It is written with the same string passed to
        // RoomOpenHelper below, which is compared on each later open to detect a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7d2c9a4e61f0a3c5d8e2b9f4a7c1e36')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No migrations are given, so a version change drops every table and starts empty.
        db.execSQL("DROP TABLE IF EXISTS `VDetailData`");
        // IF EXISTS lets the drop run even when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS `PlayVideo`");
        db.execSQL("DROP TABLE IF EXISTS `Video`");
        // Read into a local once; it is null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks learn of the drop only after all three tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Runs after the tables were created, so callbacks may write starting rows.
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker starts, since tracking and later queries use this connection.
        mDatabase = db;
        // Sets up change tracking on this connection so observers of the three tables are told
        // about writes.
        internalInitInvalidationTracker(db);
        // Callbacks' onOpen runs last, after the tracker is ready.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table read back from SQLite must match the expected columns exactly; the
        // primary key position is 1-based and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsVDetailData = new HashMap<String, TableInfo.Column>(13);
        // video_id is the only key column, at position 1; every other column of this table is NOT
        // NULL.
        _columnsVDetailData.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("actors", new TableInfo.Column("actors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("cate_name", new TableInfo.Column("cate_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("director", new TableInfo.Column("director", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("now_num", new TableInfo.Column("now_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("pic2", new TableInfo.Column("pic2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("total_num", new TableInfo.Column("total_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVDetailData.put("update_num", new TableInfo.Column("update_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVDetailData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVDetailData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVDetailData = new TableInfo("VDetailData", _columnsVDetailData, _foreignKeysVDetailData, _indicesVDetailData);
        // Reads the table's actual columns, foreign keys and indices from the opened file.
        final TableInfo _existingVDetailData = TableInfo.read(db, "VDetailData");
        // Any difference ends validation at once with a message that gives the expected and found
        // layouts, and the open fails.
        if (!_infoVDetailData.equals(_existingVDetailData)) {
          return new RoomOpenHelper.ValidationResult(false, "VDetailData(com.rensarix.hhjc.model.response.VDetailData).\n"
                  + " Expected:\n" + _infoVDetailData + "\n"
                  + " Found:\n" + _existingVDetailData);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayVideo = new HashMap<String, TableInfo.Column>(7);
        // num is key position 2 and video_id is position 1, so the key order is (video_id, num)
        // whatever the order of the puts.
        _columnsPlayVideo.put("num", new TableInfo.Column("num", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayVideo.put("buy_status", new TableInfo.Column("buy_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayVideo.put("is_looking", new TableInfo.Column("is_looking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayVideo.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayVideo.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayVideo = new TableInfo("PlayVideo", _columnsPlayVideo, _foreignKeysPlayVideo, _indicesPlayVideo);
        final TableInfo _existingPlayVideo = TableInfo.read(db, "PlayVideo");
        if (!_infoPlayVideo.equals(_existingPlayVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayVideo(com.rensarix.hhjc.model.response.PlayVideo).\n"
                  + " Expected:\n" + _infoPlayVideo + "\n"
                  + " Found:\n" + _existingPlayVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(15);
        _columnsVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks the nullable columns, matching the CREATE statement.
        _columnsVideo.put("cate_name", new TableInfo.Column("cate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("is_hot", new TableInfo.Column("is_hot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("is_new", new TableInfo.Column("is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("update_num", new TableInfo.Column("update_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tag is the second key column after video_id.
        _columnsVideo.put("tag", new TableInfo.Column("tag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        // The Video table is checked last; its 15 expected columns mirror the CREATE statement.
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "Video");
        if (!_infoVideo.equals(_existingVideo)) {
          // The message names the entity class so the failing table can be found.
          return new RoomOpenHelper.ValidationResult(false, "Video(com.rensarix.hhjc.model.response.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7d2c9a4e61f0a3c5d8e2b9f4a7c1e36", "3f8e6a1d9c2b7e4f0a5d8c1b6e9f2a47");
    // The file name comes from the builder configuration; the callback built above handles create,
    // upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these three tables are what the tracker reports to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VDetailData","PlayVideo","Video");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Takes the writable connection first, so the checkpoint and VACUUM in finally run on it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VDetailData`");
      _db.execSQL("DELETE FROM `PlayVideo`");
      _db.execSQL("DELETE FROM `Video`");
      // Without this mark, endTransaction would roll the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends: it is committed when marked successful and
      // rolled back otherwise.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file before compacting; the
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open, such as
      // an outer one begun by the caller.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, returning the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so they can be
    // checked against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoPlayDetailDao.class, VideoPlayDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoPlayListDao.class, VideoPlayListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoListDao.class, VideoListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto migrations are declared.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public VideoPlayDetailDao videoPlayDetailDao() {
    // Fast path without locking once the DAO exists.
    if (_videoPlayDetailDao != null) {
      return _videoPlayDetailDao;
    } else {
      // Locks on this database and checks again, so two threads racing here still create only one
      // DAO.
      synchronized(this) {
        if(_videoPlayDetailDao == null) {
          // The DAO gets this database, so its queries share the connection, transactions and
          // change tracking.
          _videoPlayDetailDao = new VideoPlayDetailDao_Impl(this);
        }
        return _videoPlayDetailDao;
      }
    }
  }

  @Override
  public VideoPlayListDao videoPlayListDao() {
    // Same once-only creation as videoPlayDetailDao.
    if (_videoPlayListDao != null) {
      return _videoPlayListDao;
    } else {
      synchronized(this) {
        if(_videoPlayListDao == null) {
          _videoPlayListDao = new VideoPlayListDao_Impl(this);
        }
        return _videoPlayListDao;
      }
    }
  }

  @Override
  public VideoListDao videoListDao() {
    // Same once-only creation, for the DAO that holds the tagged Video lists.
    if (_videoListDao != null) {
      return _videoListDao;
    } else {
      synchronized(this) {
        if(_videoListDao == null) {
          _videoListDao = new VideoListDao_Impl(this);
        }
        return _videoListDao;
      }
    }
  }
}
