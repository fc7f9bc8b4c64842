package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorColumns;
import dbutil.DbUtil;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Maps rows of t_call_record onto RecordCardEntity by column name. The only query shown is
 * getRecordsByType.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * The database that every query in this class runs against.
   */
  public final RoomDatabase __db;
  public final SharedSQLiteStatement __sharedStatement;

  @Override
  public List<RecordCardEntity> getRecordsByType(final String userid) {
    final String _sql = "SELECT * FROM t_call_record WHERE  downLoadState in (1,2) and userId=?";
    // The 1 passed to acquire is the number of "?" placeholders in _sql. It must change if a
    // placeholder is added or removed, or binding will not line up with the query. The statement
    // comes from Room's shared pool and is handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions are 1-based, so the first and only "?" is index 1.
    int _argIndex = 1;
    // A null userid is bound as SQL NULL. Under SQL rules, "userId = NULL" is never true, so a
    // null argument always yields an empty list, even when rows with a NULL userId exist.
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    __db.d();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    // Everything from the index lookups to the return runs inside this try, so the cursor is
    // closed on every exit path.
    try {
      // Every index is resolved once by column name, before the row loop, so each row only does
      // integer lookups. Going by name means the mapping does not depend on the column order that
      // SELECT * returns. The names must match the table exactly, including the underscored ones
      // such as url_expire_time, category_id, double_connect and trans_url_expire_time.
      final int _cursorIndexOfRecordId = CursorColumns.getColumnIndex(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorColumns.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorColumns.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorColumns.getColumnIndex(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorColumns.getColumnIndex(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorColumns.getColumnIndex(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorColumns.getColumnIndex(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorColumns.getColumnIndex(_cursor, "duration");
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
      final int _cursorIndexOfUrlExpireTime = CursorColumns.getColumnIndex(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorColumns.getColumnIndex(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorColumns.getColumnIndex(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorColumns.getColumnIndex(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorColumns.getColumnIndex(_cursor, "endLang");
      // The column is spelled "endtLat", and the setter below uses the same spelling. Correcting
      // one without the other breaks the lookup.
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
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row. moveToNext() both advances and reports whether a
      // row exists, so an empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        // A new entity is created for each row, so the returned items never share state.
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        // Text columns check isNull first, so an SQL NULL becomes a Java null on the entity and
        // never a placeholder string. Each text column below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        // Text values set here and below can be null whenever the column holds NULL. Readers of
        // the entity must allow for that.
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
        // Primitive columns are read without an isNull check. Android's SQLite cursor returns 0
        // for a NULL field, so a NULL createTime arrives as 0 rather than failing. The same holds
        // for every long and int column below.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        // This path is written straight to the field instead of through a setter. Anything a
        // setter might do is not applied here. The same goes for speakerAudioPath, cloudFileSize,
        // micTransAudioPath, spkTransAudioPath and cloudTransFileSize.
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
        // duration, like the other long columns, becomes 0 when NULL, so 0 cannot be told apart
        // from a missing value.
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
        // sampleRate is read as an int, so a stored value above Integer.MAX_VALUE would not fit.
        // The same holds for the other int columns.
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
        // Booleans are stored as INTEGER. Any nonzero value reads as true, so 2 or -1 become true,
        // and a NULL (read as 0) becomes false.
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
        // Because of the WHERE clause, every item built here has downLoadState 1 or 2. Callers can
        // rely on that for this method only.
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
        // The setter name drops the "Is" prefix that the column keeps. The link between column and
        // property is the name passed to getColumnIndex, not the setter's name. The same applies
        // to setContactNameEdit, setRelay, setOfflineRecord, setFetchedSmartTitle,
        // setMergeNeedSmartTitle and setDeleted.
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
        // deviceModel is read as an int, while headsetModel further down is read as text. Each
        // getter has to match the entity's field type.
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          // Given the filter, this always equals the userid argument for every returned item. It
          // is still read from the row rather than copied from the argument.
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
        // Stored as a long and copied as is. Any unit or clock comparison for this value happens
        // outside this method.
        final long _tmpUrlExpireTime;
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
        final String _tmpStartLat;
        // Coordinates are stored and read as text, not numbers, so no numeric conversion or
        // rounding happens here.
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
        // transferCount is copied as stored, with no bounds check.
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        // Although the name reads like a flag, this column is read as an int, not turned into a
        // boolean. Values other than 0 and 1 are kept as they are.
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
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
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        // Read the same way as url_expire_time: a NULL arrives as 0.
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
        // Rows flagged as deleted are not excluded by this query. Any row with downLoadState 1 or
        // 2 for the user is returned, whatever isDeleted holds.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        // deleteTime and remainTime are copied as stored, and NULL reads as 0. No check ties
        // either one to isDeleted.
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        // Items are added in cursor order. The query has no ORDER BY, so that order is not fixed
        // by the SQL.
        _result.add(_item);
      }
      // The list is returned after the loop has consumed every row. The finally block then closes
      // the cursor, so nothing returned depends on it staying open.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run in finally, so
      // an exception thrown while mapping any column still frees them. The statement must not be
      // used after release().
      _cursor.close();
      _statement.release();
    }
  }
}
