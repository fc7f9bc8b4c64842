package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import dbhelper.CursorColumns;
import dbhelper.DbUtil;
import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Room data access object for the t_call_record table. It maps each row onto a RecordCardEntity,
 * column by column. It holds the database and the shared statements it reuses across calls.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmt;

  /**
   * Reused across calls to setRecordColor. Each use pairs one acquire with one release.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetRecordColor;

  // Writes the mind text of the record with the given id.
  @Override
  public void setRecordColor(final String recordId, final String mind) {
    // The check runs before any work. A blocking write must not run on a thread whose suspending
    // transaction holds the connection.
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = __preparedStmtOfSetRecordColor.acquire();
    // The bind order is fixed by the shared statement's placeholders: index 1 takes mind and index
    // 2 takes recordId. Swapping the two blocks would write the id into the text column and match
    // on the mind value.
    if (mind == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mind);
    }
    if (recordId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, recordId);
    }
    try {
      // Both the update and the commit happen inside one transaction. If executeUpdateDelete
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement must always go back to its owner, even after a failed update. If it
      // is not returned, the next acquire cannot reuse it.
      __preparedStmtOfSetRecordColor.release(_stmt);
    }
  }

  /**
   * Loads one user's records, skipping those marked deleted. Every column of the table is copied
   * into a new entity per row.
   */
  @Override
  public List<RecordCardEntity> getRecordsByScene(final String userId) {
    // A null userId binds SQL NULL, and "userId = NULL" is never true in SQLite, so a null
    // argument returns an empty list rather than every user's records. Rows whose isDeleted is
    // NULL count as not deleted, the same as 0. Rows come newest first by createTime.
    final String _sql = "SELECT * FROM t_call_record where userId=? AND (isDeleted = 0 OR isDeleted IS NULL) ORDER BY createTime DESC";
    // The second argument is the number of bind arguments, which matches the single "?" in _sql.
    // The object comes from a pool and is returned in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check comes after binding but before the query touches the database. A failure here
    // therefore leaves only the acquired statement to release, and no cursor is open yet.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, by name, before the row loop, so every row reuses them.
      // The names must match the t_call_record columns exactly. Several are snake_case, such as
      // url_expire_time, category_id, double_connect and trans_url_expire_time, while the entity
      // uses camelCase.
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
      // The table column is url_expire_time, while the entity setter is setUrlExpireTime. Renaming
      // either side must keep this string in step.
      final int _cursorIndexOfUrlExpireTime = CursorColumns.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorColumns.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorColumns.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorColumns.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorColumns.getColumnIndexOrThrow(_cursor, "endLang");
      // The column name is spelled endtLat, and it must stay that way to match the table.
      final int _cursorIndexOfEndtLat = CursorColumns.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorColumns.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorColumns.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorColumns.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorColumns.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorColumns.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorColumns.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfIsRelay = CursorColumns.getColumnIndexOrThrow(_cursor, "isRelay");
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
      // The list is presized to the cursor's row count so it does not grow while filling. An empty
      // result gives an empty list, never null.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and tests for
      // another row.
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final long _tmpCreateTime;
        // Numeric columns are read without an isNull check. A NULL createTime therefore comes back
        // as the cursor's getLong result for NULL, which is 0 on an SQLite cursor, and the entity
        // cannot tell it apart from a stored 0.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        // This path is written straight into the entity field, not through a setter. The same
        // holds for speakerAudioPath, micTransAudioPath, spkTransAudioPath, cloudFileSize and
        // cloudTransFileSize.
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _item.micAudioPath = null;
        } else {
          _item.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _item.speakerAudioPath = null;
        } else {
          _item.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final boolean _tmpNoneRecognize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Any nonzero stored value maps to true. For example, 1 and 2 both give true, and 0 gives
        // false. A NULL column is read through getInt with no isNull check, so on an SQLite cursor
        // it gives 0 and then false.
        _tmpNoneRecognize = _tmp != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        // This value is kept as a plain int, not turned into a boolean. Any stored number comes
        // through unchanged.
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        // deviceModel is read as an int, while headsetModel further down is read as text. The two
        // columns are not interchangeable.
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item.setImgOssId(_tmpImgOssId);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        // Expiry times are copied as raw longs. No conversion or comparison against the current
        // time happens here.
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item.setUrlExpireTime(_tmpUrlExpireTime);
        final long _tmpCloudFileSize;
        _tmpCloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        _item.cloudFileSize = _tmpCloudFileSize;
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item.setStartLang(_tmpStartLang);
        // Coordinates are stored and read as text, not as numbers. Any parsing is left to the
        // entity's users, and NULL stays null.
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item.setRelay(_tmpIsRelay);
        // The column is category_id, and the entity keeps the same underscore name in its setter.
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        // Despite its boolean-style name, this value is copied as an int. Values other than 0 and
        // 1 survive unchanged, unlike the flags above that are reduced to true or false.
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        // The column is double_connect and is read as text, not as a flag.
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item.setHeadsetModel(_tmpHeadsetModel);
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _item.micTransAudioPath = null;
        } else {
          _item.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _item.spkTransAudioPath = null;
        } else {
          _item.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        // The translated-audio expiry comes from trans_url_expire_time. It is handled the same way
        // as url_expire_time above.
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        final long _tmpCloudTransFileSize;
        _tmpCloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.cloudTransFileSize = _tmpCloudTransFileSize;
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        // The flag is still copied so the entity mirrors the row. Callers that reuse entities from
        // other queries then see a consistent value.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Every row reaching this point passed the query's isDeleted filter, so the column is 0 or
        // NULL and this flag is false for the whole result. NULL reads as 0 here, so it also maps
        // to false.
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        // deleteTime and remainTime are copied as stored. For the non-deleted rows this query
        // returns, they are whatever the table holds, including 0 for NULL.
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      // Entities are added in cursor order, so the list keeps the newest-first ordering from the
      // ORDER BY clause.
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on both the normal path
      // and the exception path. The statement must not be touched after release, because the pool
      // may hand it to another query.
      _cursor.close();
      _statement.release();
    }
  }

}
