package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import dbutil.CursorColumns;
import dbutil.DbUtil;

import sqlitedb.SqlStatement;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Room DAO for the t_call_record table. Every write follows one pattern: acquire a shared
 * statement, bind the arguments by 1-based index with null bound as SQL NULL, run the statement
 * inside its own transaction, and release it in a finally block. The read method maps at most one
 * row into a RecordCardEntity.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * The database that owns the shared statements below and provides the transaction each write
   * runs in.
   */
  public final RoomDatabase __db;
  /**
   * Each SharedSQLiteStatement is reused across calls. Every acquire must be paired with a release
   * on the same statement, which the methods here do in an outer finally block so the pairing
   * holds even when the update throws.
   */
  public final SharedSQLiteStatement contactNameStatement;
  public final SharedSQLiteStatement industryStatement;
  public final SharedSQLiteStatement thirdStatement;
  public final SharedSQLiteStatement fourthStatement;
  public final SharedSQLiteStatement fifthStatement;
  public final SharedSQLiteStatement sixthStatement;
  public final SharedSQLiteStatement seventhStatement;
  public final SharedSQLiteStatement transOssidUpdateStatement;
  public final SharedSQLiteStatement markListUpdateStatement;
  public final SharedSQLiteStatement titleStatement2;

  /**
   * Binds contactName to parameter 1 and recordId to parameter 2 of contactNameStatement, then
   * runs it once in its own transaction. The count returned by executeUpdateDelete is discarded,
   * so the caller cannot tell whether any row changed.
   */
  @Override
  public void setRecordName(final String contactName, final String recordId) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is. It runs before the statement is acquired, so a failed check leaves nothing
    // to release.
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = contactNameStatement.acquire();
    int _argIndex = 1;
    if (contactName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactName);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The transaction opens only after both arguments are bound. setTransactionSuccessful is
    // reached only when the update returns normally, so if the update throws, the transaction ends
    // without being marked and the change is rolled back.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // The inner finally ends the transaction before the outer finally releases the statement.
        // The statement is therefore never handed back while its transaction is still open, and
        // the same holds in every write method below.
        __db.endTransaction();
      }
    } finally {
      contactNameStatement.release(_stmt);
    }
  }

  /**
   * Binds transOssid to parameter 1 and recordId to parameter 2 of transOssidUpdateStatement and
   * runs it in one transaction. It uses the same bind, commit and release steps as setRecordName,
   * and the count of changed rows is likewise discarded.
   */
  @Override
  public void setRecordTitle(final String transOssid, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = transOssidUpdateStatement.acquire();
    int _argIndex = 1;
    if (transOssid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transOssid);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      transOssidUpdateStatement.release(_stmt);
    }
  }

  /**
   * Looks up a row of t_call_record by cloudRecordId and copies every column into a new
   * RecordCardEntity. Returns null when no row matches, including when cloudRecordId itself is
   * null.
   */
  @Override
  public RecordCardEntity getRecordById(final String cloudRecordId) {
    final String _sql = "SELECT * FROM t_call_record WHERE cloudRecordId=?";
    // The second argument is the number of bound parameters, which is 1 here for the single
    // placeholder in _sql. It must change if placeholders are added to the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cloudRecordId is bound as SQL NULL. That makes the condition cloudRecordId = NULL,
    // which SQL never treats as true, so a null id matches no row and the method returns null
    // instead of finding rows whose cloudRecordId is NULL.
    if (cloudRecordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cloudRecordId);
    }
    // Same transaction-state check as in the write methods. Here it runs after binding, and the
    // query object is only released in the finally below, so a failure at this point is not
    // followed by that release.
    __db.assertNotSuspendingTransaction();
    // The returned cursor belongs to this method. Everything that reads from it sits inside the
    // try, so the cursor is closed whether mapping succeeds or throws.
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so the column order of t_call_record does not
      // matter to this mapping. Every name listed here must still appear in the result of SELECT
      // *, and renaming a column means changing the matching string.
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
      final int _cursorIndexOfNewItem = CursorColumns.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorColumns.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorColumns.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfTitleEdit = CursorColumns.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfContentEdit = CursorColumns.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfContactNameEdit = CursorColumns.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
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
      // Some column names differ from the property they feed. For example, url_expire_time goes to
      // setUrlExpireTime, isNewItem to setIsNewItem and category_id to setCategory_id. Renaming
      // either side means updating the string and the setter call together.
      final int _cursorIndexOfUrlExpireTime = CursorColumns.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorColumns.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorColumns.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorColumns.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorColumns.getColumnIndexOrThrow(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorColumns.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorColumns.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorColumns.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorColumns.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorColumns.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorColumns.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorColumns.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfRelay = CursorColumns.getColumnIndexOrThrow(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorColumns.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorColumns.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorColumns.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorColumns.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorColumns.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorColumns.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorColumns.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorColumns.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorColumns.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorColumns.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorColumns.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorColumns.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorColumns.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorColumns.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorColumns.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorColumns.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorColumns.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorColumns.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorColumns.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfOfflineRecord = CursorColumns.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfFetchedSmartTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorColumns.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorColumns.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorColumns.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorColumns.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorColumns.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfMergeNeedSmartTitle = CursorColumns.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorColumns.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfDeleted = CursorColumns.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorColumns.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorColumns.getColumnIndexOrThrow(_cursor, "remainTime");
      // _result is final and is assigned on exactly one branch of the if below. A new exit path
      // must assign it as well, or the code will not compile.
      final RecordCardEntity _result;
      // Only the first row is mapped. If several rows share the same cloudRecordId, the rest are
      // ignored, and which one comes first is not fixed because the query has no ORDER BY. With no
      // rows at all the result is null rather than an exception.
      if (_cursor.moveToFirst()) {
        // Fields are set in the same order as the index lookups above. A new column needs both a
        // lookup above and an assignment here, and leaving out the assignment leaves that property
        // at whatever RecordCardEntity starts with.
        _result = new RecordCardEntity();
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
        // Numeric columns are read with getLong or getInt without an isNull check, unlike the text
        // columns. The entity therefore always receives a primitive here and never null, so a NULL
        // stored in such a column cannot be told apart from an ordinary number.
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        // This value, like speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath
        // and cloudTransFileSize, is written straight to a field of the entity rather than passed
        // through a setter.
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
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
        // Boolean columns are stored as integers, and any non-zero value reads as true. For
        // example, 0 gives false while 1 and 2 both give true. Every boolean column below follows
        // this same pattern, and updateRecordFlags writes booleans back as 1 or 0 to match.
        final boolean _tmpNoneRecognize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoneRecognize);
        _tmpNoneRecognize = _tmp_1 != 0;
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_2 != 0;
        _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_3 != 0;
        _result.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpNewItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNewItem);
        _tmpNewItem = _tmp_4 != 0;
        _result.setIsNewItem(_tmpNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_5 != 0;
        _result.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _result.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpTitleEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTitleEdit);
        _tmpTitleEdit = _tmp_6 != 0;
        _result.setIsTitleEdit(_tmpTitleEdit);
        final boolean _tmpContentEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContentEdit);
        _tmpContentEdit = _tmp_7 != 0;
        _result.setContentEdit(_tmpContentEdit);
        final boolean _tmpContactNameEdit;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContactNameEdit);
        _tmpContactNameEdit = _tmp_8 != 0;
        _result.setContactNameEdit(_tmpContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _result.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_9 != 0;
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
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_10 != 0;
        _result.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_11 != 0;
        _result.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_12 != 0;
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
        // cloudFileSize is read as a long without a null check, and the same is true of
        // cloudTransFileSize further down.
        _result.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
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
        final boolean _tmpRelay;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfRelay);
        _tmpRelay = _tmp_13 != 0;
        _result.setRelay(_tmpRelay);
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
        _result.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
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
        final boolean _tmpOfflineRecord;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfOfflineRecord);
        _tmpOfflineRecord = _tmp_14 != 0;
        _result.setOfflineRecord(_tmpOfflineRecord);
        final boolean _tmpFetchedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfFetchedSmartTitle);
        _tmpFetchedSmartTitle = _tmp_15 != 0;
        _result.setFetchedSmartTitle(_tmpFetchedSmartTitle);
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
        final boolean _tmpMergeNeedSmartTitle;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfMergeNeedSmartTitle);
        _tmpMergeNeedSmartTitle = _tmp_16 != 0;
        _result.setMergeNeedSmartTitle(_tmpMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _result.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpDeleted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_17 != 0;
        _result.setDeleted(_tmpDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _result.setRemainTime(_tmpRemainTime);
      } else {
        // No row matched, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query object released second. After release, _statement
      // must not be touched again, because release hands it back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds marklist to parameter 1 and recordId to parameter 2 of markListUpdateStatement and runs
   * it once in its own transaction. The count of changed rows is discarded.
   */
  @Override
  public void setRecordMode(final String marklist, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = markListUpdateStatement.acquire();
    int _argIndex = 1;
    if (marklist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, marklist);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      markListUpdateStatement.release(_stmt);
    }
  }

  /**
   * Binds industry to parameter 1 and recordId to parameter 2 of industryStatement and runs it
   * once in its own transaction. The count of changed rows is discarded.
   */
  @Override
  public void setRecordState(final String industry, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = industryStatement.acquire();
    int _argIndex = 1;
    if (industry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, industry);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      industryStatement.release(_stmt);
    }
  }

  /**
   * Binds titles, titleLang, the flag twice and then recordId, in that order, to titleStatement2,
   * and runs the statement in one transaction. The bind order must match the statement's
   * placeholders, and the count of changed rows is discarded.
   */
  @Override
  public void updateRecordFlags(final String recordId, final String titles,
      final String titleLang, final boolean isFetchedSmartTitle) {
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = titleStatement2.acquire();
    int _argIndex = 1;
    if (titles == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, titles);
    }
    _argIndex = 2;
    if (titleLang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, titleLang);
    }
    // The single isFetchedSmartTitle flag is bound twice, to the third and to the fourth
    // parameter, each time as 1 or 0. The statement therefore takes five parameters, with recordId
    // last at index 5. Dropping either binding or renumbering the indexes shifts every later
    // argument onto the wrong placeholder.
    _argIndex = 3;
    final int _tmp;
    // true binds as 1 and false as 0, which getRecordById reads back as true for any non-zero
    // value.
    _tmp = isFetchedSmartTitle ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1;
    _tmp_1 = isFetchedSmartTitle ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // As in the other writes, the update is committed only when executeUpdateDelete returns
    // normally. titleStatement2 is released even if the transaction fails.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      titleStatement2.release(_stmt);
    }
  }

}
