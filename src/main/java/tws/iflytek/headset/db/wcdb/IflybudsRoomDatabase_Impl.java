package tws.iflytek.headset.db.wcdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AiContactDao;
import dao.AiContactDao_Impl;
import dao.CallRecordDao;
import dao.CallRecordDao_Impl;
import dao.CallSentenceDao;
import dao.CallSentenceDao_Impl;
import veldebex.db.ImageDao;
import dao.ImageDao_Impl;
import veldebex.db.TodoDao;
import dao.TodoDao_Impl;

/**
 * Room database implementation for schema version 39 (the number passed to the delegate) with five
 * tables: t_call_sentence, t_call_record, t_todo, t_translation_feedback and t_record_image. The
 * CREATE statements, the expected layouts in g, the identity hash and the table list in the
 * tracker describe one schema, so a change to any of them needs the same change in the others.
 */
public final class IflybudsRoomDatabase_Impl extends IflybudsRoomDatabase {
  /**
   * Each DAO field stays null until its getter first runs, and is never reset after that. Field
   * names do not follow the DAO types: recordDao holds the CallSentenceDao, feedbackDao the
   * AiContactDao and sentenceDao the CallRecordDao.
   */
  public volatile CallSentenceDao recordDao;

  public volatile AiContactDao feedbackDao;

  public volatile TodoDao todoDao;

  public volatile ImageDao imageDao;

  public volatile CallRecordDao sentenceDao;

  @Override
  public f3.j_2 h(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(39) {
      // creates every table of the current schema
      @Override
      public void a(final f3.i_2 db) {
        // The key is (recordId, sentenceId), in that order. The primary-key positions in g
        // (recordId 1, sentenceId 2) must follow this order. This table has no foreign key, so
        // deleting a row of t_call_record leaves its sentences in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_call_sentence` (`sentenceId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `content` TEXT, `source` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `lastEditTime` INTEGER NOT NULL, `audioStartOffset` INTEGER NOT NULL, `audioEndOffset` INTEGER NOT NULL, `engineType` INTEGER NOT NULL, `sid` TEXT, `isFinal` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `featureId` TEXT, `roleName` TEXT, `language` TEXT, `tjResult` TEXT, `state` INTEGER NOT NULL, `paragraphIndex` INTEGER NOT NULL, `wp` TEXT, `translate` TEXT, `translang` TEXT, `isTrans` INTEGER NOT NULL, `isContentEdit` INTEGER NOT NULL, `isSummary` INTEGER NOT NULL, `isBody` INTEGER NOT NULL, `markListString` TEXT, `transAudioStartOffset` INTEGER NOT NULL, `transAudioEndOffset` INTEGER NOT NULL, `device` TEXT, `networkStatus` TEXT, `errorType` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `sentenceId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_call_record` (`recordId` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `createTime` INTEGER NOT NULL, `micAudioPath` TEXT, `speakerAudioPath` TEXT, `audioType` TEXT, `duration` INTEGER NOT NULL, `micAudioUploadState` TEXT, `speakerAudioUploadState` TEXT, `sampleRate` INTEGER NOT NULL, `location` TEXT, `phoneNumber` TEXT, `contactName` TEXT, `noneRecognize` INTEGER NOT NULL, `callType` INTEGER NOT NULL, `language` TEXT, `uploadState` INTEGER NOT NULL, `downLoadState` INTEGER NOT NULL, `roleNum` INTEGER NOT NULL, `hasLayoutOptimize` INTEGER NOT NULL, `hasRoleSeparation` INTEGER NOT NULL, `isNewItem` INTEGER NOT NULL, `transSwitch` INTEGER NOT NULL, `lastEditTime` INTEGER NOT NULL, `isTitleEdit` INTEGER NOT NULL, `isContentEdit` INTEGER NOT NULL, `isContactNameEdit` INTEGER NOT NULL, `editRoleId` TEXT, `hasUploadDuration` INTEGER NOT NULL, `hasBeenReRecState` INTEGER NOT NULL, `backgroundRecState` INTEGER NOT NULL, `backgroundRecErrorCode` INTEGER NOT NULL, `hasSummary` INTEGER NOT NULL, `hasLessError` INTEGER NOT NULL, `hasShowLessError` INTEGER NOT NULL, `deviceModel` INTEGER NOT NULL, `userId` TEXT, `cloudRecordId` TEXT, `uploadFilePath` TEXT, `uploadOpusFilePath` TEXT, `ossid` TEXT, `imgOssId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `audioCloudPath` TEXT, `url_expire_time` INTEGER NOT NULL, `cloudFileSize` INTEGER NOT NULL, `startLang` TEXT, `startLat` TEXT, `endLang` TEXT, `endtLat` TEXT, `comeFrom` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startNetState` TEXT, `endNetState` TEXT, `moreLanguage` TEXT, `endType` INTEGER NOT NULL, `isRelay` INTEGER NOT NULL, `category_id` TEXT, `business` TEXT, `markList` TEXT, `transferCount` INTEGER NOT NULL, `isNeedCloudOffline` INTEGER NOT NULL, `double_connect` TEXT, `entryListString` TEXT, `summary` TEXT, `headsetModel` TEXT, `micTransAudioPath` TEXT, `spkTransAudioPath` TEXT, `uploadTransFilePath` TEXT, `transOssid` TEXT, `transAudioCloudPath` TEXT, `trans_url_expire_time` INTEGER NOT NULL, `cloudTransFileSize` INTEGER NOT NULL, `transDownLoadState` INTEGER NOT NULL, `imagesUrl` TEXT, `localId` TEXT, `overview` TEXT, `overviewLang` TEXT, `titleLang` TEXT, `mind` TEXT, `isOfflineRecord` INTEGER NOT NULL, `isFetchedSmartTitle` INTEGER NOT NULL, `version` TEXT, `mindLang` TEXT, `todoLang` TEXT, `summaryLang` TEXT, `opusAudioPath` TEXT, `isMergeNeedSmartTitle` INTEGER NOT NULL, `mergeSourceInfo` TEXT, `isDeleted` INTEGER NOT NULL, `deleteTime` INTEGER NOT NULL, `remainTime` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");
        // Like t_call_sentence, t_todo has no foreign key to t_call_record, and its rows outlive a
        // deleted record. Its key is (recordId, selfId).
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_todo` (`recordId` TEXT NOT NULL, `parentId` TEXT, `selfId` TEXT NOT NULL, `text` TEXT, `isChecked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `selfId`))");
        // ON DELETE CASCADE removes a record's feedback rows when the record is deleted. SQLite
        // applies it only while foreign keys are switched on for the connection, which d does on
        // every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_translation_feedback` (`recordId` TEXT NOT NULL, `p_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `content_description` TEXT, `ids` TEXT, PRIMARY KEY(`recordId`, `p_id`), FOREIGN KEY(`recordId`) REFERENCES `t_call_record`(`recordId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_record_image` (`recordId` TEXT NOT NULL, `name` TEXT NOT NULL, `ts` TEXT, PRIMARY KEY(`recordId`, `name`), FOREIGN KEY(`recordId`) REFERENCES `t_call_record`(`recordId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holds one row at a fixed id, so INSERT OR REPLACE below overwrites it rather than adding
        // another row when the tables are created again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the identity hash given to RoomOpenHelper at the end of the
        // delegate. Room compares the stored value with it when it opens an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8588eefca0bd20c2469dae236117e162')");
      }

      // drops every table, then forwards to the registered callbacks
      @Override
      public void b(final f3.i_2 db) {
        // IF EXISTS lets this run against a file where some tables are missing without throwing.
        // The registered callbacks run only after all five drops.
        db.execSQL("DROP TABLE IF EXISTS `t_call_sentence`");
        db.execSQL("DROP TABLE IF EXISTS `t_call_record`");
        db.execSQL("DROP TABLE IF EXISTS `t_todo`");
        db.execSQL("DROP TABLE IF EXISTS `t_translation_feedback`");
        db.execSQL("DROP TABLE IF EXISTS `t_record_image`");
        // h may be null, in which case no callbacks are run. The size is read once, so entries
        // added to h during the loop are not visited.
        if (IflybudsRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = IflybudsRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            IflybudsRoomDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final f3.i_2 db) {
        // This runs the a method of each callback in h, in list order. A null h is skipped.
        if (IflybudsRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = IflybudsRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            IflybudsRoomDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final f3.i_2 db) {
        // keep the opened database on the outer instance
        IflybudsRoomDatabase_Impl.this.a = db;
        // Foreign-key enforcement in SQLite is set per connection and starts off. It has to run on
        // every open, or the cascades on t_translation_feedback and t_record_image do nothing.
        db.execSQL("PRAGMA foreign_keys = ON");
        IflybudsRoomDatabase_Impl.this.x(db);
        if (IflybudsRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = IflybudsRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            IflybudsRoomDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      // Nothing is done at this step.
      @Override
      public void e(final f3.i_2 db) {
      }

      @Override
      public void f(final f3.i_2 db) {
        e3.b_2.b(db);
      }

      // compares the expected table layouts with the ones found in the database
      @Override
      public RoomOpenHelper.ValidationResult g(final f3.i_2 db) {
        final HashMap<String, e3.d_2.a_2> _columnsTCallSentence = new HashMap<String, e3.d_2.a_2>(31);
        _columnsTCallSentence.put("sentenceId", new e3.d_2.a_2("sentenceId", "TEXT", true, 2, null, 1));
        _columnsTCallSentence.put("recordId", new e3.d_2.a_2("recordId", "TEXT", true, 1, null, 1));
        _columnsTCallSentence.put("content", new e3.d_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("source", new e3.d_2.a_2("source", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("createTime", new e3.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("lastEditTime", new e3.d_2.a_2("lastEditTime", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("audioStartOffset", new e3.d_2.a_2("audioStartOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("audioEndOffset", new e3.d_2.a_2("audioEndOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("engineType", new e3.d_2.a_2("engineType", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("sid", new e3.d_2.a_2("sid", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("isFinal", new e3.d_2.a_2("isFinal", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("roleId", new e3.d_2.a_2("roleId", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("featureId", new e3.d_2.a_2("featureId", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("roleName", new e3.d_2.a_2("roleName", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("language", new e3.d_2.a_2("language", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("tjResult", new e3.d_2.a_2("tjResult", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("state", new e3.d_2.a_2("state", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("paragraphIndex", new e3.d_2.a_2("paragraphIndex", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("wp", new e3.d_2.a_2("wp", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("translate", new e3.d_2.a_2("translate", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("translang", new e3.d_2.a_2("translang", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("isTrans", new e3.d_2.a_2("isTrans", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("isContentEdit", new e3.d_2.a_2("isContentEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("isSummary", new e3.d_2.a_2("isSummary", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("isBody", new e3.d_2.a_2("isBody", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("markListString", new e3.d_2.a_2("markListString", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("transAudioStartOffset", new e3.d_2.a_2("transAudioStartOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("transAudioEndOffset", new e3.d_2.a_2("transAudioEndOffset", "INTEGER", true, 0, null, 1));
        _columnsTCallSentence.put("device", new e3.d_2.a_2("device", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("networkStatus", new e3.d_2.a_2("networkStatus", "TEXT", false, 0, null, 1));
        _columnsTCallSentence.put("errorType", new e3.d_2.a_2("errorType", "INTEGER", true, 0, null, 1));
        // Both sets are empty because t_call_sentence declares no foreign keys and no indices.
        // Adding either to the CREATE statement without adding it here fails validation.
        final HashSet<e3.d_2.c_2> _foreignKeysTCallSentence = new HashSet<e3.d_2.c_2>(0);
        final HashSet<e3.d_2.e_2> _indicesTCallSentence = new HashSet<e3.d_2.e_2>(0);
        final e3.d_2 _infoTCallSentence = new e3.d_2("t_call_sentence", _columnsTCallSentence, _foreignKeysTCallSentence, _indicesTCallSentence);
        final e3.d_2 _existingTCallSentence = e3.d_2.a(db, "t_call_sentence");
        // The check stops at the first table that differs, so tables later in the list are not
        // compared in that run. The message shows both the expected and the found layout.
        if (!_infoTCallSentence.equals(_existingTCallSentence)) {
          return new RoomOpenHelper.ValidationResult(false, "t_call_sentence(tws.iflytek.headset.veldebex.SentenceEntity).\n"
                  + " Expected:\n" + _infoTCallSentence + "\n"
                  + " Found:\n" + _existingTCallSentence);
        }
        // Capacity 93 matches the 93 columns in the t_call_record statement. Only recordId carries
        // key position 1.
        final HashMap<String, e3.d_2.a_2> _columnsTCallRecord = new HashMap<String, e3.d_2.a_2>(93);
        _columnsTCallRecord.put("recordId", new e3.d_2.a_2("recordId", "TEXT", true, 1, null, 1));
        _columnsTCallRecord.put("title", new e3.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("subtitle", new e3.d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("createTime", new e3.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("micAudioPath", new e3.d_2.a_2("micAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("speakerAudioPath", new e3.d_2.a_2("speakerAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("audioType", new e3.d_2.a_2("audioType", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("duration", new e3.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("micAudioUploadState", new e3.d_2.a_2("micAudioUploadState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("speakerAudioUploadState", new e3.d_2.a_2("speakerAudioUploadState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("sampleRate", new e3.d_2.a_2("sampleRate", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("location", new e3.d_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("phoneNumber", new e3.d_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("contactName", new e3.d_2.a_2("contactName", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("noneRecognize", new e3.d_2.a_2("noneRecognize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("callType", new e3.d_2.a_2("callType", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("language", new e3.d_2.a_2("language", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadState", new e3.d_2.a_2("uploadState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("downLoadState", new e3.d_2.a_2("downLoadState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("roleNum", new e3.d_2.a_2("roleNum", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasLayoutOptimize", new e3.d_2.a_2("hasLayoutOptimize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasRoleSeparation", new e3.d_2.a_2("hasRoleSeparation", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isNewItem", new e3.d_2.a_2("isNewItem", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("transSwitch", new e3.d_2.a_2("transSwitch", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("lastEditTime", new e3.d_2.a_2("lastEditTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isTitleEdit", new e3.d_2.a_2("isTitleEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isContentEdit", new e3.d_2.a_2("isContentEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isContactNameEdit", new e3.d_2.a_2("isContactNameEdit", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("editRoleId", new e3.d_2.a_2("editRoleId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("hasUploadDuration", new e3.d_2.a_2("hasUploadDuration", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasBeenReRecState", new e3.d_2.a_2("hasBeenReRecState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("backgroundRecState", new e3.d_2.a_2("backgroundRecState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("backgroundRecErrorCode", new e3.d_2.a_2("backgroundRecErrorCode", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasSummary", new e3.d_2.a_2("hasSummary", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasLessError", new e3.d_2.a_2("hasLessError", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("hasShowLessError", new e3.d_2.a_2("hasShowLessError", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("deviceModel", new e3.d_2.a_2("deviceModel", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("userId", new e3.d_2.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("cloudRecordId", new e3.d_2.a_2("cloudRecordId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadFilePath", new e3.d_2.a_2("uploadFilePath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadOpusFilePath", new e3.d_2.a_2("uploadOpusFilePath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("ossid", new e3.d_2.a_2("ossid", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("imgOssId", new e3.d_2.a_2("imgOssId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("lastUpdateTime", new e3.d_2.a_2("lastUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("audioCloudPath", new e3.d_2.a_2("audioCloudPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("url_expire_time", new e3.d_2.a_2("url_expire_time", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("cloudFileSize", new e3.d_2.a_2("cloudFileSize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("startLang", new e3.d_2.a_2("startLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("startLat", new e3.d_2.a_2("startLat", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endLang", new e3.d_2.a_2("endLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endtLat", new e3.d_2.a_2("endtLat", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("comeFrom", new e3.d_2.a_2("comeFrom", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("endTime", new e3.d_2.a_2("endTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("startNetState", new e3.d_2.a_2("startNetState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endNetState", new e3.d_2.a_2("endNetState", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("moreLanguage", new e3.d_2.a_2("moreLanguage", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("endType", new e3.d_2.a_2("endType", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isRelay", new e3.d_2.a_2("isRelay", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("category_id", new e3.d_2.a_2("category_id", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("business", new e3.d_2.a_2("business", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("markList", new e3.d_2.a_2("markList", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("transferCount", new e3.d_2.a_2("transferCount", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isNeedCloudOffline", new e3.d_2.a_2("isNeedCloudOffline", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("double_connect", new e3.d_2.a_2("double_connect", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("entryListString", new e3.d_2.a_2("entryListString", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("summary", new e3.d_2.a_2("summary", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("headsetModel", new e3.d_2.a_2("headsetModel", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("micTransAudioPath", new e3.d_2.a_2("micTransAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("spkTransAudioPath", new e3.d_2.a_2("spkTransAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("uploadTransFilePath", new e3.d_2.a_2("uploadTransFilePath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("transOssid", new e3.d_2.a_2("transOssid", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("transAudioCloudPath", new e3.d_2.a_2("transAudioCloudPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("trans_url_expire_time", new e3.d_2.a_2("trans_url_expire_time", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("cloudTransFileSize", new e3.d_2.a_2("cloudTransFileSize", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("transDownLoadState", new e3.d_2.a_2("transDownLoadState", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("imagesUrl", new e3.d_2.a_2("imagesUrl", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("localId", new e3.d_2.a_2("localId", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("overview", new e3.d_2.a_2("overview", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("overviewLang", new e3.d_2.a_2("overviewLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("titleLang", new e3.d_2.a_2("titleLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("mind", new e3.d_2.a_2("mind", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("isOfflineRecord", new e3.d_2.a_2("isOfflineRecord", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("isFetchedSmartTitle", new e3.d_2.a_2("isFetchedSmartTitle", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("version", new e3.d_2.a_2("version", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("mindLang", new e3.d_2.a_2("mindLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("todoLang", new e3.d_2.a_2("todoLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("summaryLang", new e3.d_2.a_2("summaryLang", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("opusAudioPath", new e3.d_2.a_2("opusAudioPath", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("isMergeNeedSmartTitle", new e3.d_2.a_2("isMergeNeedSmartTitle", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("mergeSourceInfo", new e3.d_2.a_2("mergeSourceInfo", "TEXT", false, 0, null, 1));
        _columnsTCallRecord.put("isDeleted", new e3.d_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("deleteTime", new e3.d_2.a_2("deleteTime", "INTEGER", true, 0, null, 1));
        _columnsTCallRecord.put("remainTime", new e3.d_2.a_2("remainTime", "INTEGER", true, 0, null, 1));
        // t_call_record is the parent of the two cascading tables and declares no foreign key of
        // its own.
        final HashSet<e3.d_2.c_2> _foreignKeysTCallRecord = new HashSet<e3.d_2.c_2>(0);
        final HashSet<e3.d_2.e_2> _indicesTCallRecord = new HashSet<e3.d_2.e_2>(0);
        final e3.d_2 _infoTCallRecord = new e3.d_2("t_call_record", _columnsTCallRecord, _foreignKeysTCallRecord, _indicesTCallRecord);
        final e3.d_2 _existingTCallRecord = e3.d_2.a(db, "t_call_record");
        if (!_infoTCallRecord.equals(_existingTCallRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "t_call_record(tws.iflytek.headset.veldebex.RecordCardEntity).\n"
                  + " Expected:\n" + _infoTCallRecord + "\n"
                  + " Found:\n" + _existingTCallRecord);
        }
        // Capacity 6 matches the six t_todo columns. recordId and selfId hold key positions 1 and
        // 2.
        final HashMap<String, e3.d_2.a_2> _columnsTTodo = new HashMap<String, e3.d_2.a_2>(6);
        _columnsTTodo.put("recordId", new e3.d_2.a_2("recordId", "TEXT", true, 1, null, 1));
        _columnsTTodo.put("parentId", new e3.d_2.a_2("parentId", "TEXT", false, 0, null, 1));
        _columnsTTodo.put("selfId", new e3.d_2.a_2("selfId", "TEXT", true, 2, null, 1));
        _columnsTTodo.put("text", new e3.d_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsTTodo.put("isChecked", new e3.d_2.a_2("isChecked", "INTEGER", true, 0, null, 1));
        _columnsTTodo.put("sort", new e3.d_2.a_2("sort", "INTEGER", true, 0, null, 1));
        final HashSet<e3.d_2.c_2> _foreignKeysTTodo = new HashSet<e3.d_2.c_2>(0);
        final HashSet<e3.d_2.e_2> _indicesTTodo = new HashSet<e3.d_2.e_2>(0);
        final e3.d_2 _infoTTodo = new e3.d_2("t_todo", _columnsTTodo, _foreignKeysTTodo, _indicesTTodo);
        final e3.d_2 _existingTTodo = e3.d_2.a(db, "t_todo");
        if (!_infoTTodo.equals(_existingTTodo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_todo(tws.iflytek.headset.db.veldebex.TodoEntity).\n"
                  + " Expected:\n" + _infoTTodo + "\n"
                  + " Found:\n" + _existingTTodo);
        }
        // Capacity 5 matches the five columns of t_translation_feedback.
        final HashMap<String, e3.d_2.a_2> _columnsTTranslationFeedback = new HashMap<String, e3.d_2.a_2>(5);
        _columnsTTranslationFeedback.put("recordId", new e3.d_2.a_2("recordId", "TEXT", true, 1, null, 1));
        _columnsTTranslationFeedback.put("p_id", new e3.d_2.a_2("p_id", "TEXT", true, 2, null, 1));
        _columnsTTranslationFeedback.put("type", new e3.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsTTranslationFeedback.put("content_description", new e3.d_2.a_2("content_description", "TEXT", false, 0, null, 1));
        _columnsTTranslationFeedback.put("ids", new e3.d_2.a_2("ids", "TEXT", false, 0, null, 1));
        final HashSet<e3.d_2.c_2> _foreignKeysTTranslationFeedback = new HashSet<e3.d_2.c_2>(1);
        _foreignKeysTTranslationFeedback.add(new e3.d_2.c_2("t_call_record", "CASCADE", "NO ACTION", Arrays.asList("recordId"), Arrays.asList("recordId")));
        final HashSet<e3.d_2.e_2> _indicesTTranslationFeedback = new HashSet<e3.d_2.e_2>(0);
        final e3.d_2 _infoTTranslationFeedback = new e3.d_2("t_translation_feedback", _columnsTTranslationFeedback, _foreignKeysTTranslationFeedback, _indicesTTranslationFeedback);
        final e3.d_2 _existingTTranslationFeedback = e3.d_2.a(db, "t_translation_feedback");
        if (!_infoTTranslationFeedback.equals(_existingTTranslationFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "t_translation_feedback(tws.iflytek.headset.veldebex.TranslationFeedbackEntity).\n"
                  + " Expected:\n" + _infoTTranslationFeedback + "\n"
                  + " Found:\n" + _existingTTranslationFeedback);
        }
        final HashMap<String, e3.d_2.a_2> _columnsTRecordImage = new HashMap<String, e3.d_2.a_2>(3);
        _columnsTRecordImage.put("recordId", new e3.d_2.a_2("recordId", "TEXT", true, 1, null, 1));
        _columnsTRecordImage.put("name", new e3.d_2.a_2("name", "TEXT", true, 2, null, 1));
        _columnsTRecordImage.put("ts", new e3.d_2.a_2("ts", "TEXT", false, 0, null, 1));
        final HashSet<e3.d_2.c_2> _foreignKeysTRecordImage = new HashSet<e3.d_2.c_2>(1);
        _foreignKeysTRecordImage.add(new e3.d_2.c_2("t_call_record", "CASCADE", "NO ACTION", Arrays.asList("recordId"), Arrays.asList("recordId")));
        final HashSet<e3.d_2.e_2> _indicesTRecordImage = new HashSet<e3.d_2.e_2>(0);
        final e3.d_2 _infoTRecordImage = new e3.d_2("t_record_image", _columnsTRecordImage, _foreignKeysTRecordImage, _indicesTRecordImage);
        final e3.d_2 _existingTRecordImage = e3.d_2.a(db, "t_record_image");
        if (!_infoTRecordImage.equals(_existingTRecordImage)) {
          return new RoomOpenHelper.ValidationResult(false, "t_record_image(tws.iflytek.headset.veldebex.ImageEntity).\n"
                  + " Expected:\n" + _infoTRecordImage + "\n"
                  + " Found:\n" + _existingTRecordImage);
        }
        // Reached only when all five tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8588eefca0bd20c2469dae236117e162", "d0c494f0df3d4feedf8e703684333e16");
    final f3.j_2.b_2 _sqliteConfig = f3.j_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    // Nothing is opened here. The delegate methods run only when the returned helper opens the
    // database.
    return config.c.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker g() {
    // The maps are empty because this schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are tracked for change notifications, so any new table must be
    // added to this list as well as to the CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_call_sentence","t_call_record","t_todo","t_translation_feedback","t_record_image");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    // Each DAO interface is mapped to the converter list its own implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CallSentenceDao.class, CallSentenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiContactDao.class, AiContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallRecordDao.class, CallRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> p() {
    // A new, empty set is returned on each call.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<d3.a_2> j(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // A new, empty list is returned on each call, and autoMigrationSpecsMap is never read.
    return new ArrayList<d3.a_2>();
  }

  @Override
  public CallRecordDao getCallRecordDao() {
    // Double-checked creation: the volatile field lets the unlocked read return only a fully built
    // DAO, and the second check under the lock keeps one instance per database object even when
    // threads race.
    if (sentenceDao != null) {
      return sentenceDao;
    } else {
      synchronized(this) {
        if(sentenceDao == null) {
          sentenceDao = new CallRecordDao_Impl(this);
        }
        return sentenceDao;
      }
    }
  }

  @Override
  public CallSentenceDao getCallSentenceDao() {
    // Same lazy pattern. The CallSentenceDao is kept in recordDao.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new CallSentenceDao_Impl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public AiContactDao getAiContactDao() {
    // Same lazy pattern. The AiContactDao is kept in feedbackDao.
    if (feedbackDao != null) {
      return feedbackDao;
    } else {
      synchronized(this) {
        if(feedbackDao == null) {
          feedbackDao = new AiContactDao_Impl(this);
        }
        return feedbackDao;
      }
    }
  }

  @Override
  public TodoDao getTodoDao() {
    // Same lazy pattern. All five getters lock on this, so threads creating different DAOs for the
    // first time wait on each other.
    if (todoDao != null) {
      return todoDao;
    } else {
      synchronized(this) {
        if(todoDao == null) {
          todoDao = new TodoDao_Impl(this);
        }
        return todoDao;
      }
    }
  }

  @Override
  public ImageDao getImageDao() {
    // Same lazy pattern for the ImageDao.
    if (imageDao != null) {
      return imageDao;
    } else {
      synchronized(this) {
        if(imageDao == null) {
          imageDao = new ImageDao_Impl(this);
        }
        return imageDao;
      }
    }
  }
}
