/*
 * Supplies Room with what it needs to open, create, check and clear a SQLite database of five
 * tables, each keyed by recordId alone or by recordId plus a second text column. createOpenHelper
 * wraps a RoomOpenHelper delegate. Its callbacks create or drop the tables, turn on foreign keys
 * at each open, start invalidation tracking and compare the live layout with the expected one. The
 * invalidation tracker watches the same five table names, and clearAllTables empties them in one
 * transaction. Each DAO getter builds its implementation on first call, passing this database, and
 * returns that same instance afterwards.
 */
package tws.iflytek.headset.db.wcdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import veldebex.db.ImageDao;
import veldebex.db.ImageDaoImpl;
import veldebex.db.RecordCardDao;
import veldebex.db.RecordCardDaoImpl;
import veldebex.db.SentenceDao;
import veldebex.db.SentenceDaoImpl;
import veldebex.db.TodoDao;
import veldebex.db.TodoDaoImpl;
import veldebex.db.TranslationFeedbackDao;
import veldebex.db.TranslationFeedbackDaoImpl;

/**
 * Room database implementation for schema version 39 (the number passed to the delegate) with five
 * tables: t_call_sentence, t_call_record, t_todo, t_translation_feedback and t_record_image. The
 * CREATE statements, the expected layouts in onValidateSchema, the identity hash and the table list in the
 * tracker describe one schema, so a change to any of them needs the same change in the others.
 */
public final class IflybudsRoomDatabase_Impl extends IflybudsRoomDatabase {
  /**
   * Each DAO field stays null until its getter first runs, and is never reset after that. Field
   * names do not follow the DAO types: recordDao holds the SentenceDao, feedbackDao the
   * TranslationFeedbackDao and sentenceDao the RecordCardDao.
   */
  public volatile SentenceDao recordDao;

  /**
   * Read and written only by getTranslationFeedbackDao in this class. It is volatile so that a
   * thread taking the unlocked fast path sees a fully built instance.
   */
  public volatile TranslationFeedbackDao feedbackDao;

  /**
   * Read and written only by getTodoDao, with the same volatile fast-path rule.
   */
  public volatile TodoDao todoDao;

  /**
   * Read and written only by getImageDao, with the same volatile fast-path rule.
   */
  public volatile ImageDao imageDao;

  /**
   * Read and written only by getRecordCardDao in this class, despite its name.
   */
  public volatile RecordCardDao sentenceDao;

  /**
   * The returned helper does not run any delegate callback here. They run when a connection is
   * first obtained through it, for example from getWritableDatabase in clearAllTables.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 39 goes to the delegate. The first string after the delegate is the identity hash
    // that RoomOpenHelper compares with the value in room_master_table on open, and the second is
    // the legacy hash it also accepts. When the stored version is lower, RoomOpenHelper runs
    // migrations from the configuration and then onValidateSchema. Without a migration path, and
    // with destructive fallback allowed, it calls dropAllTables and createAllTables instead.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(39) {
      // creates every table of the current schema
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The key is (recordId, sentenceId), in that order. The primary-key positions in onValidateSchema
        // (recordId 1, sentenceId 2) must follow this order. This table has no foreign key, so
        // deleting a row of t_call_record leaves its sentences in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_call_sentence` (`sentenceId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `content` TEXT, `source` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `lastEditTime` INTEGER NOT NULL, `audioStartOffset` INTEGER NOT NULL, `audioEndOffset` INTEGER NOT NULL, `engineType` INTEGER NOT NULL, `sid` TEXT, `isFinal` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `featureId` TEXT, `roleName` TEXT, `language` TEXT, `tjResult` TEXT, `state` INTEGER NOT NULL, `paragraphIndex` INTEGER NOT NULL, `wp` TEXT, `translate` TEXT, `translang` TEXT, `isTrans` INTEGER NOT NULL, `isContentEdit` INTEGER NOT NULL, `isSummary` INTEGER NOT NULL, `isBody` INTEGER NOT NULL, `markListString` TEXT, `transAudioStartOffset` INTEGER NOT NULL, `transAudioEndOffset` INTEGER NOT NULL, `device` TEXT, `networkStatus` TEXT, `errorType` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `sentenceId`))");
        // recordId is the only key here, and the two tables with foreign keys below reference this
        // column. A child row can only be inserted while a t_call_record row with the same
        // recordId exists, as long as foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_call_record` (`recordId` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `createTime` INTEGER NOT NULL, `micAudioPath` TEXT, `speakerAudioPath` TEXT, `audioType` TEXT, `duration` INTEGER NOT NULL, `micAudioUploadState` TEXT, `speakerAudioUploadState` TEXT, `sampleRate` INTEGER NOT NULL, `location` TEXT, `phoneNumber` TEXT, `contactName` TEXT, `noneRecognize` INTEGER NOT NULL, `callType` INTEGER NOT NULL, `language` TEXT, `uploadState` INTEGER NOT NULL, `downLoadState` INTEGER NOT NULL, `roleNum` INTEGER NOT NULL, `hasLayoutOptimize` INTEGER NOT NULL, `hasRoleSeparation` INTEGER NOT NULL, `isNewItem` INTEGER NOT NULL, `transSwitch` INTEGER NOT NULL, `lastEditTime` INTEGER NOT NULL, `isTitleEdit` INTEGER NOT NULL, `isContentEdit` INTEGER NOT NULL, `isContactNameEdit` INTEGER NOT NULL, `editRoleId` TEXT, `hasUploadDuration` INTEGER NOT NULL, `hasBeenReRecState` INTEGER NOT NULL, `backgroundRecState` INTEGER NOT NULL, `backgroundRecErrorCode` INTEGER NOT NULL, `hasSummary` INTEGER NOT NULL, `hasLessError` INTEGER NOT NULL, `hasShowLessError` INTEGER NOT NULL, `deviceModel` INTEGER NOT NULL, `userId` TEXT, `cloudRecordId` TEXT, `uploadFilePath` TEXT, `uploadOpusFilePath` TEXT, `ossid` TEXT, `imgOssId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `audioCloudPath` TEXT, `url_expire_time` INTEGER NOT NULL, `cloudFileSize` INTEGER NOT NULL, `startLang` TEXT, `startLat` TEXT, `endLang` TEXT, `endtLat` TEXT, `comeFrom` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startNetState` TEXT, `endNetState` TEXT, `moreLanguage` TEXT, `endType` INTEGER NOT NULL, `isRelay` INTEGER NOT NULL, `category_id` TEXT, `business` TEXT, `markList` TEXT, `transferCount` INTEGER NOT NULL, `isNeedCloudOffline` INTEGER NOT NULL, `double_connect` TEXT, `entryListString` TEXT, `summary` TEXT, `headsetModel` TEXT, `micTransAudioPath` TEXT, `spkTransAudioPath` TEXT, `uploadTransFilePath` TEXT, `transOssid` TEXT, `transAudioCloudPath` TEXT, `trans_url_expire_time` INTEGER NOT NULL, `cloudTransFileSize` INTEGER NOT NULL, `transDownLoadState` INTEGER NOT NULL, `imagesUrl` TEXT, `localId` TEXT, `overview` TEXT, `overviewLang` TEXT, `titleLang` TEXT, `mind` TEXT, `isOfflineRecord` INTEGER NOT NULL, `isFetchedSmartTitle` INTEGER NOT NULL, `version` TEXT, `mindLang` TEXT, `todoLang` TEXT, `summaryLang` TEXT, `opusAudioPath` TEXT, `isMergeNeedSmartTitle` INTEGER NOT NULL, `mergeSourceInfo` TEXT, `isDeleted` INTEGER NOT NULL, `deleteTime` INTEGER NOT NULL, `remainTime` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");
        // t_todo is keyed by (recordId, selfId) and has no foreign key, so its rows stay when
        // their record is deleted. parentId is nullable and not constrained to any other row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_todo` (`recordId` TEXT NOT NULL, `parentId` TEXT, `selfId` TEXT NOT NULL, `text` TEXT, `isChecked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `selfId`))");
        // ON DELETE CASCADE removes a record's feedback rows when the record is deleted. SQLite
        // applies it only while foreign keys are switched on for the connection, which onOpen does on
        // every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_translation_feedback` (`recordId` TEXT NOT NULL, `p_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `content_description` TEXT, `ids` TEXT, PRIMARY KEY(`recordId`, `p_id`), FOREIGN KEY(`recordId`) REFERENCES `t_call_record`(`recordId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Image rows follow the same cascade rule as t_translation_feedback. They are keyed by
        // (recordId, name) and removed with their record while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_record_image` (`recordId` TEXT NOT NULL, `name` TEXT NOT NULL, `ts` TEXT, PRIMARY KEY(`recordId`, `name`), FOREIGN KEY(`recordId`) REFERENCES `t_call_record`(`recordId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table is not one of the five entity tables. It is not listed in the tracker,
        // dropped or cleared.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row if createAllTables runs again.
        // The hash written here equals the identity hash passed to the delegate, so a fresh
        // database passes the identity check on its next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8588eefca0bd20c2469dae236117e162')");
      }

      // drops every table, then forwards to the registered callbacks
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Creation uses IF NOT EXISTS and dropping uses IF EXISTS, so a database missing some of
        // these tables is still dropped without error.
        db.execSQL("DROP TABLE IF EXISTS `t_call_sentence`");
        db.execSQL("DROP TABLE IF EXISTS `t_call_record`");
        db.execSQL("DROP TABLE IF EXISTS `t_todo`");
        db.execSQL("DROP TABLE IF EXISTS `t_translation_feedback`");
        db.execSQL("DROP TABLE IF EXISTS `t_record_image`");
        // mCallbacks may be null, in which case no callbacks are run. The size is read once, so entries
        // added to mCallbacks during the loop are not visited.
        if (IflybudsRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IflybudsRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IflybudsRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a newly made database, so callbacks see
      // the empty tables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // This runs the onCreate method of each callback in mCallbacks, in list order. A null list is skipped.
        if (IflybudsRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IflybudsRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IflybudsRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on each open, after RoomOpenHelper has checked the identity hash and finished any
      // create or migration step.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // keep the opened database on the outer instance
        IflybudsRoomDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker, before any callback runs.
        IflybudsRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (IflybudsRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IflybudsRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IflybudsRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs doing before migrations run.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      // After migrations, this removes any full-text-search sync triggers. Each of the five tables
      // here is created with a plain CREATE TABLE, which is also why createInvalidationTracker
      // maps no shadow tables.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // compares the expected table layouts with the ones found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives the name, declared type, not-null flag, primary-key position (0 off
        // the key, otherwise its 1-based place in the key), default value, and a last argument
        // marking it as defined by the entity. recordId has position 1 and sentenceId position 2,
        // matching PRIMARY KEY(`recordId`, `sentenceId`); reordering either side alone fails
        // validation. The capacity 31 equals the number of columns put.
        final HashMap<String, TableInfo.Column> _columnsTCallSentence = new HashMap<String, TableInfo.Column>(31);
        _columnsTCallSentence.put("sentenceId", new TableInfo.Column("sentenceId", "TEXT", true, 2, null, 1));
        _columnsTCallSentence.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, 1));
        _columnsTCallSentence.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("lastEditTime", new TableInfo.Column("lastEditTime", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("audioStartOffset", new TableInfo.Column("audioStartOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("audioEndOffset", new TableInfo.Column("audioEndOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("engineType", new TableInfo.Column("engineType", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("isFinal", new TableInfo.Column("isFinal", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("featureId", new TableInfo.Column("featureId", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("tjResult", new TableInfo.Column("tjResult", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("paragraphIndex", new TableInfo.Column("paragraphIndex", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("wp", new TableInfo.Column("wp", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("translate", new TableInfo.Column("translate", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("translang", new TableInfo.Column("translang", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("isTrans", new TableInfo.Column("isTrans", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("isContentEdit", new TableInfo.Column("isContentEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("isSummary", new TableInfo.Column("isSummary", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("isBody", new TableInfo.Column("isBody", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("markListString", new TableInfo.Column("markListString", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("transAudioStartOffset", new TableInfo.Column("transAudioStartOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("transAudioEndOffset", new TableInfo.Column("transAudioEndOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("networkStatus", new TableInfo.Column("networkStatus", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("errorType", new TableInfo.Column("errorType", "INTEGER", true, 0, null, 1));
        // Both sets are empty because t_call_sentence declares no foreign key and no index. A live
        // table that gained either would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCallSentence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCallSentence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCallSentence = new TableInfo("t_call_sentence", _columnsTCallSentence, _foreignKeysTCallSentence, _indicesTCallSentence);
        // TableInfo.read queries the live database for this table's columns, foreign keys and
        // indices. For a missing table the result has no columns, so it differs from the expected
        // info.
        final TableInfo _existingTCallSentence = TableInfo.read(db, "t_call_sentence");
        // A mismatch returns at once, so tables after the first bad one are not checked. The
        // message carries both layouts into the failure RoomOpenHelper raises.
        if (!_infoTCallSentence.equals(_existingTCallSentence)) {
          return new RoomOpenHelper.ValidationResult(false, "t_call_sentence(tws.iflytek.headset.veldebex.SentenceEntity).\n"
                  + " Expected:\n" + _infoTCallSentence + "\n"
                  + " Found:\n" + _existingTCallSentence);
        }
        // Capacity 93 matches the column count. recordId alone is the key, at position 1. In this
        // map every INTEGER column is NOT NULL and every TEXT column except recordId is nullable,
        // as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTCallRecord = new HashMap<String, TableInfo.Column>(93);
        _columnsTCallRecord.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, 1));
        _columnsTCallRecord.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("micAudioPath", new TableInfo.Column("micAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("speakerAudioPath", new TableInfo.Column("speakerAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("audioType", new TableInfo.Column("audioType", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("micAudioUploadState", new TableInfo.Column("micAudioUploadState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("speakerAudioUploadState", new TableInfo.Column("speakerAudioUploadState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("sampleRate", new TableInfo.Column("sampleRate", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("noneRecognize", new TableInfo.Column("noneRecognize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("callType", new TableInfo.Column("callType", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("downLoadState", new TableInfo.Column("downLoadState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("roleNum", new TableInfo.Column("roleNum", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasLayoutOptimize", new TableInfo.Column("hasLayoutOptimize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasRoleSeparation", new TableInfo.Column("hasRoleSeparation", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isNewItem", new TableInfo.Column("isNewItem", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("transSwitch", new TableInfo.Column("transSwitch", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("lastEditTime", new TableInfo.Column("lastEditTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isTitleEdit", new TableInfo.Column("isTitleEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isContentEdit", new TableInfo.Column("isContentEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isContactNameEdit", new TableInfo.Column("isContactNameEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("editRoleId", new TableInfo.Column("editRoleId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("hasUploadDuration", new TableInfo.Column("hasUploadDuration", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasBeenReRecState", new TableInfo.Column("hasBeenReRecState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("backgroundRecState", new TableInfo.Column("backgroundRecState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("backgroundRecErrorCode", new TableInfo.Column("backgroundRecErrorCode", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasSummary", new TableInfo.Column("hasSummary", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasLessError", new TableInfo.Column("hasLessError", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasShowLessError", new TableInfo.Column("hasShowLessError", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("deviceModel", new TableInfo.Column("deviceModel", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("cloudRecordId", new TableInfo.Column("cloudRecordId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadFilePath", new TableInfo.Column("uploadFilePath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadOpusFilePath", new TableInfo.Column("uploadOpusFilePath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("ossid", new TableInfo.Column("ossid", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("imgOssId", new TableInfo.Column("imgOssId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("audioCloudPath", new TableInfo.Column("audioCloudPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("url_expire_time", new TableInfo.Column("url_expire_time", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("cloudFileSize", new TableInfo.Column("cloudFileSize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("startLang", new TableInfo.Column("startLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("startLat", new TableInfo.Column("startLat", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endLang", new TableInfo.Column("endLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endtLat", new TableInfo.Column("endtLat", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("comeFrom", new TableInfo.Column("comeFrom", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("startNetState", new TableInfo.Column("startNetState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endNetState", new TableInfo.Column("endNetState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("moreLanguage", new TableInfo.Column("moreLanguage", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endType", new TableInfo.Column("endType", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isRelay", new TableInfo.Column("isRelay", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("business", new TableInfo.Column("business", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("markList", new TableInfo.Column("markList", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("transferCount", new TableInfo.Column("transferCount", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isNeedCloudOffline", new TableInfo.Column("isNeedCloudOffline", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("double_connect", new TableInfo.Column("double_connect", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("entryListString", new TableInfo.Column("entryListString", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("headsetModel", new TableInfo.Column("headsetModel", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("micTransAudioPath", new TableInfo.Column("micTransAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("spkTransAudioPath", new TableInfo.Column("spkTransAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadTransFilePath", new TableInfo.Column("uploadTransFilePath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("transOssid", new TableInfo.Column("transOssid", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("transAudioCloudPath", new TableInfo.Column("transAudioCloudPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("trans_url_expire_time", new TableInfo.Column("trans_url_expire_time", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("cloudTransFileSize", new TableInfo.Column("cloudTransFileSize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("transDownLoadState", new TableInfo.Column("transDownLoadState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("imagesUrl", new TableInfo.Column("imagesUrl", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("localId", new TableInfo.Column("localId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("overviewLang", new TableInfo.Column("overviewLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("titleLang", new TableInfo.Column("titleLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("mind", new TableInfo.Column("mind", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("isOfflineRecord", new TableInfo.Column("isOfflineRecord", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isFetchedSmartTitle", new TableInfo.Column("isFetchedSmartTitle", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("mindLang", new TableInfo.Column("mindLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("todoLang", new TableInfo.Column("todoLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("summaryLang", new TableInfo.Column("summaryLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("opusAudioPath", new TableInfo.Column("opusAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("isMergeNeedSmartTitle", new TableInfo.Column("isMergeNeedSmartTitle", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("mergeSourceInfo", new TableInfo.Column("mergeSourceInfo", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("remainTime", new TableInfo.Column("remainTime", "INTEGER", true, 0, null, 1));
        // t_call_record declares no foreign key of its own; it is only the parent referenced by
        // the feedback and image tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCallRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCallRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCallRecord = new TableInfo("t_call_record", _columnsTCallRecord, _foreignKeysTCallRecord, _indicesTCallRecord);
        final TableInfo _existingTCallRecord = TableInfo.read(db, "t_call_record");
        if (!_infoTCallRecord.equals(_existingTCallRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "t_call_record(tws.iflytek.headset.veldebex.RecordCardEntity).\n"
                  + " Expected:\n" + _infoTCallRecord + "\n"
                  + " Found:\n" + _existingTCallRecord);
        }
        // selfId is key position 2 after recordId, matching PRIMARY KEY(`recordId`, `selfId`).
        // parentId is a plain nullable column.
        final HashMap<String, TableInfo.Column> _columnsTTodo = new HashMap<String, TableInfo.Column>(6);
        _columnsTTodo.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, 1));
        _columnsTTodo.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsTTodo.put("selfId", new TableInfo.Column("selfId", "TEXT", true, 2, null, 1));
        _columnsTTodo.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsTTodo.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        _columnsTTodo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTodo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTodo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTodo = new TableInfo("t_todo", _columnsTTodo, _foreignKeysTTodo, _indicesTTodo);
        final TableInfo _existingTTodo = TableInfo.read(db, "t_todo");
        if (!_infoTTodo.equals(_existingTTodo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_todo(tws.iflytek.headset.db.veldebex.TodoEntity).\n"
                  + " Expected:\n" + _infoTTodo + "\n"
                  + " Found:\n" + _existingTTodo);
        }
        final HashMap<String, TableInfo.Column> _columnsTTranslationFeedback = new HashMap<String, TableInfo.Column>(5);
        _columnsTTranslationFeedback.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, 1));
        _columnsTTranslationFeedback.put("p_id", new TableInfo.Column("p_id", "TEXT", true, 2, null, 1));
        _columnsTTranslationFeedback.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTTranslationFeedback.put("content_description", new TableInfo.Column("content_description", "TEXT", false, 0, null, 1));
        _columnsTTranslationFeedback.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, 1));
        // The ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. They mirror the FOREIGN KEY clause
        // in createAllTables, so changing ON DELETE CASCADE there alone fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTranslationFeedback = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTTranslationFeedback.add(new TableInfo.ForeignKey("t_call_record", "CASCADE", "NO ACTION", Arrays.asList("recordId"), Arrays.asList("recordId")));
        final HashSet<TableInfo.Index> _indicesTTranslationFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTranslationFeedback = new TableInfo("t_translation_feedback", _columnsTTranslationFeedback, _foreignKeysTTranslationFeedback, _indicesTTranslationFeedback);
        final TableInfo _existingTTranslationFeedback = TableInfo.read(db, "t_translation_feedback");
        if (!_infoTTranslationFeedback.equals(_existingTTranslationFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "t_translation_feedback(tws.iflytek.headset.veldebex.TranslationFeedbackEntity).\n"
                  + " Expected:\n" + _infoTTranslationFeedback + "\n"
                  + " Found:\n" + _existingTTranslationFeedback);
        }
        // name is key position 2 after recordId, and ts is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTRecordImage = new HashMap<String, TableInfo.Column>(3);
        _columnsTRecordImage.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, 1));
        _columnsTRecordImage.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsTRecordImage.put("ts", new TableInfo.Column("ts", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRecordImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTRecordImage.add(new TableInfo.ForeignKey("t_call_record", "CASCADE", "NO ACTION", Arrays.asList("recordId"), Arrays.asList("recordId")));
        final HashSet<TableInfo.Index> _indicesTRecordImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRecordImage = new TableInfo("t_record_image", _columnsTRecordImage, _foreignKeysTRecordImage, _indicesTRecordImage);
        final TableInfo _existingTRecordImage = TableInfo.read(db, "t_record_image");
        if (!_infoTRecordImage.equals(_existingTRecordImage)) {
          return new RoomOpenHelper.ValidationResult(false, "t_record_image(tws.iflytek.headset.veldebex.ImageEntity).\n"
                  + " Expected:\n" + _infoTRecordImage + "\n"
                  + " Found:\n" + _existingTRecordImage);
        }
        // Reached only when all five tables match; the null message goes with the success flag.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8588eefca0bd20c2469dae236117e162", "d0c494f0df3d4feedf8e703684333e16");
    // The configuration carries the configured database name and uses the RoomOpenHelper as its
    // callback, so SQLite open, create and upgrade events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete helper; this method only supplies
    // what it is built from.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Empties all five tables in one transaction, then compacts the file. assertNotMainThread throws
   * on the main thread unless the configuration allows main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may itself open the file and run the delegate's create,
    // migrate and open callbacks on first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so deleting t_call_record before its child
      // tables cannot fail partway over order. The CASCADE rules delete feedback and image rows as
      // their records go, which leaves the later deletes on those two tables with little or
      // nothing to remove.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `t_call_sentence`");
      _db.execSQL("DELETE FROM `t_call_record`");
      _db.execSQL("DELETE FROM `t_todo`");
      _db.execSQL("DELETE FROM `t_translation_feedback`");
      _db.execSQL("DELETE FROM `t_record_image`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This step runs even if a delete threw. The checkpoint moves write-ahead log pages into the
      // main file, and the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When the caller already had a transaction
      // open, the nested endTransaction leaves it active and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The tracker names the five tables directly. A table added to createAllTables must be added
   * here too, or observers of it get no change notices.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_call_sentence","t_call_record","t_todo","t_translation_feedback","t_record_image");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs. Room checks
   * these against the converters supplied in the configuration when the database is built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SentenceDao.class, SentenceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslationFeedbackDao.class, TranslationFeedbackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TodoDao.class, TodoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordCardDao.class, RecordCardDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration spec is needed, so the set stays empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * With no auto-migrations, only migrations supplied through the configuration can move an older
   * database up to version 39.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked lazy creation works in two steps. After the first call, the unlocked read
   * returns the cached DAO. The second check inside the lock makes sure two threads racing on the
   * first call build only one RecordCardDaoImpl. The lock is this database object, which every
   * getter here also locks on.
   */
  @Override
  public RecordCardDao getRecordCardDao() {
    if (sentenceDao != null) {
      return sentenceDao;
    } else {
      synchronized(this) {
        if(sentenceDao == null) {
          sentenceDao = new RecordCardDaoImpl(this);
        }
        return sentenceDao;
      }
    }
  }

  @Override
  public SentenceDao getSentenceDao() {
    // Same lazy pattern. The SentenceDao is kept in recordDao.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new SentenceDaoImpl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public TranslationFeedbackDao getTranslationFeedbackDao() {
    // Same lazy pattern. The TranslationFeedbackDao is kept in feedbackDao.
    if (feedbackDao != null) {
      return feedbackDao;
    } else {
      synchronized(this) {
        if(feedbackDao == null) {
          feedbackDao = new TranslationFeedbackDaoImpl(this);
        }
        return feedbackDao;
      }
    }
  }

  @Override
  public TodoDao getTodoDao() {
    if (todoDao != null) {
      return todoDao;
    } else {
      synchronized(this) {
        if(todoDao == null) {
          todoDao = new TodoDaoImpl(this);
        }
        return todoDao;
      }
    }
  }

  /**
   * Same lazy pattern, kept in imageDao. Like the other getters, it passes this database instance
   * to the implementation it builds.
   */
  @Override
  public ImageDao getImageDao() {
    if (imageDao != null) {
      return imageDao;
    } else {
      synchronized(this) {
        if(imageDao == null) {
          imageDao = new ImageDaoImpl(this);
        }
        return imageDao;
      }
    }
  }
}
