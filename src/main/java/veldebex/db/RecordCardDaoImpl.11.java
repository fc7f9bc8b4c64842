package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import roomutil.CursorColumns;
import roomutil.DbUtil;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Room DAO implementation that reads t_call_record rows into RecordCardEntity by hand, column by
 * column. Every column the entity maps must appear in the lookup block and in the read block.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * The Room database that all queries in this class run against.
   */
  public final RoomDatabase database;

  /**
   * This is a shared statement for the isNewItem update. Room compiles it once and reuses it
   * across calls, acquiring it before each use and releasing it afterwards.
   */
  public final SharedSQLiteStatement updateIsNewItemStatement;

  // Loads one record card by its id and user id, mapping every column of the t_call_record row
  // onto a RecordCardEntity; returns null when no row matches.
  @Override
  public RecordCardEntity getRecordByIds(final String recordID, final String userId) {
    final String _sql = "SELECT * FROM t_call_record WHERE recordId=? and userId=?";
    // The 2 passed to acquire must equal the number of "?" placeholders in _sql. Adding a
    // condition to the WHERE clause means raising this count and binding one more index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indices start at 1, in the order the placeholders appear: 1 is recordId and 2 is
    // userId.
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than skipped, but "recordId=?" compares with "=", and
    // NULL = NULL is never true in SQL. A null recordID therefore matches no row and the method
    // returns null. It does not find rows whose recordId is null.
    if (recordID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordID);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room's check runs before the blocking query starts. Calling this method from inside a
    // suspending Room transaction fails here rather than running the query outside that
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(database, _statement, false, null);
    try {
      // SELECT * returns columns in table order, so every index is looked up by name rather than
      // assumed by position. This keeps the mapping correct if columns are added or reordered. All
      // lookups run once per call, before any row is examined, whether or not a row matches.
      final int _cursorIndexOfRecordId = CursorColumns.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorColumns.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorColumns.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorColumns.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorColumns.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorColumns.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorColumns.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorColumns.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorColumns.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorColumns.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorColumns.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorColumns.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorColumns.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorColumns.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorColumns.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorColumns.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorColumns.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorColumns.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorColumns.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorColumns.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorColumns.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorColumns.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorColumns.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorColumns.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorColumns.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorColumns.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorColumns.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorColumns.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorColumns.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorColumns.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorColumns.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorColumns.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorColumns.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorColumns.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorColumns.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorColumns.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorColumns.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorColumns.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorColumns.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorColumns.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorColumns.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorColumns.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // The lookup string is the stored column name, not the Java property name: "url_expire_time"
      // feeds setUrlExpireTime. Renaming the property leaves this string alone. Renaming the
      // column requires changing this string too.
      final int _cursorIndexOfUrlExpireTime = CursorColumns.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorColumns.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorColumns.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorColumns.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorColumns.getColumnIndexOrThrow(_cursor, "endLang");
      // The column is looked up as "endtLat" exactly, and the entity setter is setEndtLat. The
      // string has to match the table's column name character for character, or the lookup fails.
      final int _cursorIndexOfEndtLat = CursorColumns.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorColumns.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorColumns.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorColumns.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorColumns.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorColumns.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorColumns.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorColumns.getColumnIndexOrThrow(_cursor, "isRelay");
      // The column "category_id" maps to setCategory_id. The SQL name and the Java name are kept
      // separately here.
      final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorColumns.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorColumns.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorColumns.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorColumns.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      // The column "double_connect" maps to setDouble_connect.
      final int _cursorIndexOfDoubleConnect = CursorColumns.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorColumns.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorColumns.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorColumns.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorColumns.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorColumns.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorColumns.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      // The column "trans_url_expire_time" maps to setTransUrlExpireTime. It pairs with
      // url_expire_time above, but for the trans audio.
      final int _cursorIndexOfTransUrlExpireTime = CursorColumns.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorColumns.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorColumns.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorColumns.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorColumns.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorColumns.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorColumns.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorColumns.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorColumns.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorColumns.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorColumns.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorColumns.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorColumns.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorColumns.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorColumns.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorColumns.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorColumns.getColumnIndexOrThrow(_cursor, "remainTime");
      final RecordCardEntity _result;
      // Only the first row is read. If several rows share the same recordId and userId, the others
      // are ignored, and which one comes first is not fixed because the query has no ORDER BY. An
      // empty result leaves _result null.
      if (_cursor.moveToFirst()) {
        _result = new RecordCardEntity();
        // For string columns, a SQL NULL stays null on the entity rather than becoming an empty
        // string. Callers must therefore expect null for any text field that was never written.
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _result.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Long and int columns are read without an isNull check, unlike the string columns. The
        // mapping therefore treats these columns as always holding a number, and a stored NULL is
        // not kept as null on the entity.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          // micAudioPath is written straight to the entity's field rather than through a setter.
          // Renaming or hiding that field breaks this line. speakerAudioPath, micTransAudioPath,
          // spkTransAudioPath, cloudFileSize and cloudTransFileSize are assigned the same way.
          _result.micAudioPath = null;
        } else {
          _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _result.speakerAudioPath = null;
        } else {
          _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _result.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _result.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        // sampleRate, callType, deviceModel and the other int columns are read with getInt. A
        // stored value outside the int range (greater than 2147483647) would not come back
        // unchanged.
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _result.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _result.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        // Each boolean column gets its own temporary (_tmp, _tmp_1, …, _tmp_16) because they all
        // share one scope. A new boolean column needs a fresh name.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Booleans are stored as integers, and any nonzero value counts as true: 0 gives false,
        // while 1 or 2 both give true. A writer that stores something other than 0 or 1 still
        // reads back as true.
        _tmpNoneRecognize = _tmp != 0;
        _result.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _result.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _result.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _result.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _result.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _result.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _result.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _result.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        // Time-like columns such as lastEditTime, endTime, deleteTime and remainTime use getLong.
        // A value like 1700000000000 fits a long but is far above the int limit of 2147483647, so
        // switching any of these to getInt would corrupt them.
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _result.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _result.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _result.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _result.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _result.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _result.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _result.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _result.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _result.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _result.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _result.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _result.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _result.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _result.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _result.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _result.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _result.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _result.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _result.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _result.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _result.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _result.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _result.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _result.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _result.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _result.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _result.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _result.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _result.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _result.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _result.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _result.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _result.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        // isNeedCloudOffline is mapped as an int, not through the "!= 0" boolean conversion. Any
        // distinct stored values survive as they are, so it must not be switched to a boolean
        // without checking every writer. The same applies to hasBeenReRecState.
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _result.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _result.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _result.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _result.micTransAudioPath = null;
        } else {
          _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _result.spkTransAudioPath = null;
        } else {
          _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _result.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _result.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _result.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _result.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _result.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _result.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _result.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _result.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _result.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _result.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _result.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _result.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _result.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _result.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _result.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _result.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _result.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _result.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _result.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _result.setRemainTime(_tmpRemainTime);
      } else {
        // No matching row gives null, not an empty entity, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even when a
      // column lookup or a read throws. Release hands the RoomSQLiteQuery back to Room's shared
      // pool, so _statement must not be touched after this point.
      _cursor.close();
      // Release comes after close so the pooled query object is returned only once the cursor
      // built from it is finished.
      _statement.release();
    }
  }
}
