package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import dbutil.CursorColumns;
import dbutil.DbUtil;
import sqlite.SqlStatement;

import tws.iflytek.headset.veldebex.RecordCardEntity;

// Room data access object for the call record cards stored in t_call_record.
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * Every method here runs against this database. The update methods open and end their own
   * transactions on it.
   */
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfUpdateIsDelete2;

  /**
   * This compiled statement is shared by every call to setRecordSubtitle. Each acquire must be
   * paired with a release so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateOssid;

  /**
   * This compiled statement is shared by every call to setRecordRemark and needs the same acquire
   * and release pairing.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSummary;

  // Updates the ossid of the record with the given id.
  @Override
  public void setRecordSubtitle(final String ossid, final String recordId) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = __preparedStmtOfUpdateOssid.acquire();
    int _argIndex = 1;
    // A null value is bound as SQL NULL instead of being passed to bindString.
    if (ossid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ossid);
    }
    _argIndex = 2;
    // A null record id is likewise bound as SQL NULL.
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The statement is released in the outer finally, so it goes back to be reused even when the
    // update or the transaction calls throw.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so an id that matches no row ends quietly with no
        // error.
        _stmt.executeUpdateDelete();
        // This runs only after the update returns. If the update throws, endTransaction runs
        // without it and the change is rolled back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOssid.release(_stmt);
    }
  }

  // Updates the summary of the record with the given id.
  @Override
  public void setRecordRemark(final String summary, final String recordId) {
    // This is the same suspending-transaction check as in setRecordSubtitle.
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = __preparedStmtOfUpdateSummary.acquire();
    int _argIndex = 1;
    // Binding follows setRecordSubtitle: the value goes at index 1 and the record id at index 2,
    // with nulls bound as SQL NULL.
    if (summary == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, summary);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The transaction and release order are the same as in setRecordSubtitle, and the affected-row
    // count is ignored here too.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSummary.release(_stmt);
    }
  }

  // Loads the record with the given record id, or null when there is none.
  @Override
  public RecordCardEntity getRecordByPath(final String recordID) {
    final String _sql = "SELECT * FROM t_call_record WHERE recordId=? ";
    // This query object is pooled and sized for one argument. It must be released in the finally
    // below to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds as SQL NULL, and recordId=NULL is never true in SQL, so a null argument
    // always makes this method return null.
    if (recordID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordID);
    }
    // The same suspending-transaction check as the update methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before any row is read, so the mapping below does not
      // depend on the column order of SELECT *.
      final int _cursorIndexOfRecordId = CursorColumns.getColumnIndex(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorColumns.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorColumns.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorColumns.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorColumns.getColumnIndex(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorColumns.getColumnIndex(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorColumns.getColumnIndex(_cursor, "audioType");
      // The column is named "duration" while the value goes through setDuration. The names looked
      // up here must match the table's column names, not the Java names.
      final int _cursorIndexOfRecordDuration = CursorColumns.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorColumns.getColumnIndex(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorColumns.getColumnIndex(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorColumns.getColumnIndex(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorColumns.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorColumns.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorColumns.getColumnIndex(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorColumns.getColumnIndex(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorColumns.getColumnIndex(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorColumns.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorColumns.getColumnIndex(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorColumns.getColumnIndex(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorColumns.getColumnIndex(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorColumns.getColumnIndex(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorColumns.getColumnIndex(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorColumns.getColumnIndex(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorColumns.getColumnIndex(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorColumns.getColumnIndex(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorColumns.getColumnIndex(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorColumns.getColumnIndex(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorColumns.getColumnIndex(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorColumns.getColumnIndex(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorColumns.getColumnIndex(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorColumns.getColumnIndex(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorColumns.getColumnIndex(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorColumns.getColumnIndex(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorColumns.getColumnIndex(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorColumns.getColumnIndex(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorColumns.getColumnIndex(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorColumns.getColumnIndex(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorColumns.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorColumns.getColumnIndex(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorColumns.getColumnIndex(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorColumns.getColumnIndex(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorColumns.getColumnIndex(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorColumns.getColumnIndex(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorColumns.getColumnIndex(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorColumns.getColumnIndex(_cursor, "audioCloudPath");
      // Several columns use underscores, such as url_expire_time, category_id, double_connect and
      // trans_url_expire_time. Renaming the matching Java members does not change these strings.
      final int _cursorIndexOfUrlExpireTime = CursorColumns.getColumnIndex(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorColumns.getColumnIndex(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorColumns.getColumnIndex(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorColumns.getColumnIndex(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorColumns.getColumnIndex(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = CursorColumns.getColumnIndex(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorColumns.getColumnIndex(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorColumns.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorColumns.getColumnIndex(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorColumns.getColumnIndex(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorColumns.getColumnIndex(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorColumns.getColumnIndex(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorColumns.getColumnIndex(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorColumns.getColumnIndex(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorColumns.getColumnIndex(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorColumns.getColumnIndex(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorColumns.getColumnIndex(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorColumns.getColumnIndex(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorColumns.getColumnIndex(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorColumns.getColumnIndex(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorColumns.getColumnIndex(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorColumns.getColumnIndex(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorColumns.getColumnIndex(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorColumns.getColumnIndex(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorColumns.getColumnIndex(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorColumns.getColumnIndex(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = CursorColumns.getColumnIndex(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorColumns.getColumnIndex(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorColumns.getColumnIndex(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorColumns.getColumnIndex(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorColumns.getColumnIndex(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorColumns.getColumnIndex(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorColumns.getColumnIndex(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorColumns.getColumnIndex(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorColumns.getColumnIndex(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorColumns.getColumnIndex(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorColumns.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorColumns.getColumnIndex(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorColumns.getColumnIndex(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorColumns.getColumnIndex(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorColumns.getColumnIndex(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorColumns.getColumnIndex(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorColumns.getColumnIndex(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorColumns.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorColumns.getColumnIndex(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorColumns.getColumnIndex(_cursor, "remainTime");
      final RecordCardEntity _result;
      // Only the first row is mapped, so any further rows with the same id are ignored. An empty
      // result makes the method return null.
      if (_cursor.moveToFirst()) {
        _result = new RecordCardEntity();
        // Text columns are checked for NULL first, so a NULL value reaches the entity as Java null
        // and never goes through getString.
        _result.setRecordId(_cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
        // Integer and long columns are read with no null check, so their setters always receive a
        // primitive value.
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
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
        _result.setAudioType(_cursor.isNull(_cursorIndexOfAudioType) ? null : _cursor.getString(_cursorIndexOfAudioType));
        _result.setDuration(_cursor.getLong(_cursorIndexOfRecordDuration));
        _result.setMicAudioUploadState(_cursor.isNull(_cursorIndexOfMicAudioUploadState) ? null : _cursor.getString(_cursorIndexOfMicAudioUploadState));
        _result.setSpeakerAudioUploadState(_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState) ? null : _cursor.getString(_cursorIndexOfSpeakerAudioUploadState));
        _result.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
        _result.setLocation(_cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation));
        _result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setContactName(_cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName));
        // Booleans are stored as integers: 0 maps to false, and any other value, such as 1 or 2,
        // maps to true.
        _result.setNoneRecognize(_cursor.getInt(_cursorIndexOfNoneRecognize) != 0);
        _result.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        _result.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _result.setUploadState(_cursor.getInt(_cursorIndexOfUploadState));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setRoleNum(_cursor.getInt(_cursorIndexOfRoleNum));
        _result.setHasLayoutOptimize(_cursor.getInt(_cursorIndexOfHasLayoutOptimize) != 0);
        _result.setHasRoleSeparation(_cursor.getInt(_cursorIndexOfHasRoleSeparation) != 0);
        _result.setIsNewItem(_cursor.getInt(_cursorIndexOfIsNewItem) != 0);
        _result.setTransSwitch(_cursor.getInt(_cursorIndexOfTransSwitch) != 0);
        _result.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
        _result.setIsTitleEdit(_cursor.getInt(_cursorIndexOfIsTitleEdit) != 0);
        _result.setContentEdit(_cursor.getInt(_cursorIndexOfIsContentEdit) != 0);
        _result.setContactNameEdit(_cursor.getInt(_cursorIndexOfIsContactNameEdit) != 0);
        _result.setEditRoleId(_cursor.isNull(_cursorIndexOfEditRoleId) ? null : _cursor.getString(_cursorIndexOfEditRoleId));
        _result.setHasUploadDuration(_cursor.getInt(_cursorIndexOfHasUploadDuration) != 0);
        // This value stays an int rather than becoming a boolean, so values other than 0 and 1 are
        // kept as they are.
        _result.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
        _result.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
        _result.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
        _result.setHasSummary(_cursor.getInt(_cursorIndexOfHasSummary) != 0);
        _result.setHasLessError(_cursor.getInt(_cursorIndexOfHasLessError) != 0);
        _result.setHasShowLessError(_cursor.getInt(_cursorIndexOfHasShowLessError) != 0);
        _result.setDeviceModel(_cursor.getInt(_cursorIndexOfDeviceModel));
        _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.setCloudRecordId(_cursor.isNull(_cursorIndexOfCloudRecordId) ? null : _cursor.getString(_cursorIndexOfCloudRecordId));
        _result.setUploadFilePath(_cursor.isNull(_cursorIndexOfUploadFilePath) ? null : _cursor.getString(_cursorIndexOfUploadFilePath));
        _result.setUploadOpusFilePath(_cursor.isNull(_cursorIndexOfUploadOpusFilePath) ? null : _cursor.getString(_cursorIndexOfUploadOpusFilePath));
        _result.setOssid(_cursor.isNull(_cursorIndexOfOssid) ? null : _cursor.getString(_cursorIndexOfOssid));
        _result.setImgOssId(_cursor.isNull(_cursorIndexOfImgOssId) ? null : _cursor.getString(_cursorIndexOfImgOssId));
        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        _result.setAudioCloudPath(_cursor.isNull(_cursorIndexOfAudioCloudPath) ? null : _cursor.getString(_cursorIndexOfAudioCloudPath));
        _result.setUrlExpireTime(_cursor.getLong(_cursorIndexOfUrlExpireTime));
        _result.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _result.setStartLang(_cursor.isNull(_cursorIndexOfStartLang) ? null : _cursor.getString(_cursorIndexOfStartLang));
        _result.setStartLat(_cursor.isNull(_cursorIndexOfStartLat) ? null : _cursor.getString(_cursorIndexOfStartLat));
        _result.setEndLang(_cursor.isNull(_cursorIndexOfEndLang) ? null : _cursor.getString(_cursorIndexOfEndLang));
        _result.setEndtLat(_cursor.isNull(_cursorIndexOfEndtLat) ? null : _cursor.getString(_cursorIndexOfEndtLat));
        _result.setComeFrom(_cursor.getInt(_cursorIndexOfComeFrom));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setStartNetState(_cursor.isNull(_cursorIndexOfStartNetState) ? null : _cursor.getString(_cursorIndexOfStartNetState));
        _result.setEndNetState(_cursor.isNull(_cursorIndexOfEndNetState) ? null : _cursor.getString(_cursorIndexOfEndNetState));
        _result.setMoreLanguage(_cursor.isNull(_cursorIndexOfMoreLanguage) ? null : _cursor.getString(_cursorIndexOfMoreLanguage));
        _result.setEndType(_cursor.getInt(_cursorIndexOfEndType));
        _result.setRelay(_cursor.getInt(_cursorIndexOfIsRelay) != 0);
        _result.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
        _result.setBusiness(_cursor.isNull(_cursorIndexOfBusiness) ? null : _cursor.getString(_cursorIndexOfBusiness));
        _result.setMarkList(_cursor.isNull(_cursorIndexOfMarkList) ? null : _cursor.getString(_cursorIndexOfMarkList));
        _result.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
        // Kept as an int rather than a boolean, so values other than 0 and 1 are kept as they are.
        _result.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
        _result.setDouble_connect(_cursor.isNull(_cursorIndexOfDoubleConnect) ? null : _cursor.getString(_cursorIndexOfDoubleConnect));
        _result.setEntryListString(_cursor.isNull(_cursorIndexOfEntryListString) ? null : _cursor.getString(_cursorIndexOfEntryListString));
        _result.setSummary(_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary));
        _result.setHeadsetModel(_cursor.isNull(_cursorIndexOfHeadsetModel) ? null : _cursor.getString(_cursorIndexOfHeadsetModel));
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
        _result.setUploadTransFilePath(_cursor.isNull(_cursorIndexOfUploadTransFilePath) ? null : _cursor.getString(_cursorIndexOfUploadTransFilePath));
        _result.setTransOssid(_cursor.isNull(_cursorIndexOfTransOssid) ? null : _cursor.getString(_cursorIndexOfTransOssid));
        _result.setTransAudioCloudPath(_cursor.isNull(_cursorIndexOfTransAudioCloudPath) ? null : _cursor.getString(_cursorIndexOfTransAudioCloudPath));
        _result.setTransUrlExpireTime(_cursor.getLong(_cursorIndexOfTransUrlExpireTime));
        _result.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _result.setTransDownLoadState(_cursor.getInt(_cursorIndexOfTransDownLoadState));
        _result.setImagesUrl(_cursor.isNull(_cursorIndexOfImagesUrl) ? null : _cursor.getString(_cursorIndexOfImagesUrl));
        _result.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getString(_cursorIndexOfLocalId));
        _result.setOverview(_cursor.isNull(_cursorIndexOfOverview) ? null : _cursor.getString(_cursorIndexOfOverview));
        _result.setOverviewLang(_cursor.isNull(_cursorIndexOfOverviewLang) ? null : _cursor.getString(_cursorIndexOfOverviewLang));
        _result.setTitleLang(_cursor.isNull(_cursorIndexOfTitleLang) ? null : _cursor.getString(_cursorIndexOfTitleLang));
        _result.setMind(_cursor.isNull(_cursorIndexOfMind) ? null : _cursor.getString(_cursorIndexOfMind));
        _result.setOfflineRecord(_cursor.getInt(_cursorIndexOfIsOfflineRecord) != 0);
        _result.setFetchedSmartTitle(_cursor.getInt(_cursorIndexOfIsFetchedSmartTitle) != 0);
        _result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
        _result.setMindLang(_cursor.isNull(_cursorIndexOfMindLang) ? null : _cursor.getString(_cursorIndexOfMindLang));
        _result.setTodoLang(_cursor.isNull(_cursorIndexOfTodoLang) ? null : _cursor.getString(_cursorIndexOfTodoLang));
        _result.setSummaryLang(_cursor.isNull(_cursorIndexOfSummaryLang) ? null : _cursor.getString(_cursorIndexOfSummaryLang));
        _result.setOpusAudioPath(_cursor.isNull(_cursorIndexOfOpusAudioPath) ? null : _cursor.getString(_cursorIndexOfOpusAudioPath));
        _result.setMergeNeedSmartTitle(_cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle) != 0);
        _result.setMergeSourceInfo(_cursor.isNull(_cursorIndexOfMergeSourceInfo) ? null : _cursor.getString(_cursorIndexOfMergeSourceInfo));
        _result.setDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
        _result.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
        _result.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if mapping a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
