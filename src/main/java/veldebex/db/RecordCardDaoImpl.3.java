package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * This is the Room access object for the t_call_record table. Reads build a full RecordCardEntity
 * from each row. Writes run prepared statements that are shared across calls and taken and
 * returned per call.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * Every query and write below runs against this database. Each write also opens its transaction
   * on it.
   */
  public final RoomDatabase __db;

  /**
   * Each shared statement is compiled from fixed SQL and reused. Every acquire must be paired with
   * a release, or later calls cannot reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRecordDetails;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRecordTimes;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRecordStatus;

  public final SharedSQLiteStatement __preparedStmtOfSetRecordSource;

  public final SharedSQLiteStatement __recordStatement;

  public final SharedSQLiteStatement __recordUpdateStatement;

  public final SharedSQLiteStatement __recordWriteStatement;

  public final SharedSQLiteStatement __recordChangeStatement;

  public final SharedSQLiteStatement __recordEditStatement;

  /**
   * This is a blocking read that builds a new entity for every matching row. It must not run on a
   * thread that forbids database access.
   */
  @Override
  public List<RecordCardEntity> getRecordsByUser(String userId) {
    // The list holds only rows whose uploadState is 1, 3 or 7. Rows in any other upload state are
    // never returned, whatever their userId. Changing this set changes which records every caller
    // of this method sees.
    final String _sql = "SELECT * FROM t_call_record WHERE  uploadState in (1,3,7) and userId=?";
    // This takes a pooled query that expects exactly one argument. It must go back to the pool
    // through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Since "userId = NULL" is never true in SQL, a null
    // argument always yields an empty list, not every record. It also does not match rows whose
    // userId column is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This check fails fast if a blocking call is made inside a Room suspending transaction. It
    // runs before any statement is acquired, so nothing has to be released if it throws.
    __db.assertNotSuspendingTransaction();
    // With false here, the cursor is not copied into memory first, so rows are read from the live
    // cursor. The null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop. A column missing from t_call_record
      // makes this throw before any row is read, instead of failing part-way through the list. A
      // table change therefore has to be matched by every string in this block.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioPath");
      final int _cursorIndexOfSpeakerAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "audioType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = CursorUtil.getColumnIndexOrThrow(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCloudPath");
      // The column name here is url_expire_time, not the property name. Renaming the column means
      // editing this literal as well as the entity.
      final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
      // The column really is spelled endtLat. The lookup must match that spelling exactly, or it
      // throws.
      final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      // The column is isRelay, but the value is stored through setRelay, and the index name drops
      // the "is".
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
      // category_id and double_connect (below) keep their underscore column names, and their
      // setters use the same underscore spelling.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfMarkList = CursorUtil.getColumnIndexOrThrow(_cursor, "markList");
      final int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDoubleConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListString");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = CursorUtil.getColumnIndexOrThrow(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = CursorUtil.getColumnIndexOrThrow(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioCloudPath");
      // trans_url_expire_time follows the same underscore naming as url_expire_time.
      final int _cursorIndexOfTransUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = CursorUtil.getColumnIndexOrThrow(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLang");
      final int _cursorIndexOfMind = CursorUtil.getColumnIndexOrThrow(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMindLang = CursorUtil.getColumnIndexOrThrow(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainTime");
      // The list is sized from the row count. When no row matches, the method returns an empty
      // list, never null.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // Rows are added in cursor order. The query has no ORDER BY, so the order is whatever SQLite
      // returns.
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
        // Numeric columns such as createTime, duration and the state codes are read with no isNull
        // check. They are expected always to hold a value. Only the String columns map SQL NULL to
        // a Java null.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpMicAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _tmpMicAudioPath = null;
        } else {
          _tmpMicAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        // This value is written straight to the field instead of through a setter, as are
        // speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath and
        // cloudTransFileSize. So any setter for these fields is not run while loading.
        _item.micAudioPath = _tmpMicAudioPath;
        final String _tmpSpeakerAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _tmpSpeakerAudioPath = null;
        } else {
          _tmpSpeakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        _item.speakerAudioPath = _tmpSpeakerAudioPath;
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
        // Booleans are stored as integers. Any nonzero value reads as true, so a stored 2 or -1
        // gives true and only 0 gives false. All the _tmp_N blocks below follow the same rule.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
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
        // hasBeenReRecState is kept as an int even though its name reads like a flag. It is not
        // reduced to a boolean, so values above 1 survive. deviceModel and isNeedCloudOffline are
        // kept as ints in the same way.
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
        _tmp_12 = _cursor.getInt(_cursorIndexOfRelay);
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
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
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
        final String _tmpMicTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _tmpMicTransAudioPath = null;
        } else {
          _tmpMicTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        _item.micTransAudioPath = _tmpMicTransAudioPath;
        final String _tmpSpkTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _tmpSpkTransAudioPath = null;
        } else {
          _tmpSpkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        _item.spkTransAudioPath = _tmpSpkTransAudioPath;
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
        // isDeleted is decoded like the other flags. Rows marked deleted are still returned,
        // because the query filters only on uploadState and userId.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        // remainTime and deleteTime are read as longs. A zero in the column comes back as 0 here,
        // not as null.
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // After release, the query object may be handed to another caller, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  /**
   * The first placeholder takes transferCount and the second takes recordId. The method name does
   * not say which columns change; the prepared statement's SQL decides that.
   */
  @Override
  public void updateRecordStatus(int transferCount, String recordId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. A null String argument is bound as SQL NULL
    // here rather than throwing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, transferCount);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // If beginTransaction or the update throws, the outer finally still returns the statement to
    // the shared holder.
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded. A recordId that matches no row does nothing,
        // and the caller is not told.
        _stmt.executeUpdateDelete();
        // This is reached only if the update did not throw. Without it, endTransaction rolls the
        // change back.
        __db.setTransactionSuccessful();
      } finally {
        // This always ends the transaction. It commits only when the line above it ran, so a
        // failed update leaves the table unchanged.
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outermost finally, so it runs on success and on failure alike.
      __preparedStmtOfUpdateRecordStatus.release(_stmt);
    }
  }

  /**
   * editRoleId goes to the first placeholder and recordId to the second. The prepared statement's
   * SQL decides which column each one writes.
   */
  @Override
  public void setRecordSource(String editRoleId, String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRecordSource.acquire();
    // Each index is set explicitly before binding, to keep the mapping to placeholders visible.
    int _argIndex = 1;
    if (editRoleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editRoleId);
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
      __preparedStmtOfSetRecordSource.release(_stmt);
    }
  }

  /**
   * deleteTime and remainTime are bound before recordId. This order follows the placeholder order
   * in the prepared statement, not the method's parameter order. If the statement's SQL changes,
   * these indices must change with it.
   */
  @Override
  public void updateRecordTimes(String recordId, long deleteTime, long remainTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordTimes.acquire();
    // deleteTime and remainTime are bound as raw longs, with no range check. Zero or negative
    // values are stored as given.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleteTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, remainTime);
    _argIndex = 3;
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
      __preparedStmtOfUpdateRecordTimes.release(_stmt);
    }
  }

  /**
   * The bind order below is micAudioPath, speakerAudioPath, type, recordId. That differs from this
   * method's parameter order of recordId, micAudioPath, type, speakerAudioPath. Each index must
   * match the position of its placeholder in the prepared statement's SQL. Swapping two indices
   * would silently write one path into the other column.
   */
  @Override
  public void updateRecordDetails(String recordId, String micAudioPath, String type,
      String speakerAudioPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordDetails.acquire();
    // Null paths and a null type are bound as SQL NULL. Calling with null clears the stored value
    // rather than keeping the old one.
    int _argIndex = 1;
    if (micAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, micAudioPath);
    }
    _argIndex = 2;
    if (speakerAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, speakerAudioPath);
    }
    _argIndex = 3;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // recordId is bound last, at index 4, which matches the last placeholder in the statement.
    _argIndex = 4;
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
      __preparedStmtOfUpdateRecordDetails.release(_stmt);
    }
  }
}
