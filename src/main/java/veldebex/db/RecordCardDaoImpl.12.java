package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import f3.m_2;

import e3.a_2;
import e3.b_2;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

// Room data access for the t_call_record table: lookup of record cards and single-column updates.
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * The SharedSQLiteStatement fields are reused across calls. Each update method takes one with
   * b() and hands it back with h() in its outer finally, whether the update returned or threw.
   */
  public final RoomDatabase __db;
  public final SharedSQLiteStatement callRecordStatement;
  public final SharedSQLiteStatement recordCardStatement;
  public final SharedSQLiteStatement updateLocationStatement;
  public final SharedSQLiteStatement updateHasUploadDurationStatement;
  public final SharedSQLiteStatement updateLastUpdateTimeStatement;
  public final SharedSQLiteStatement updateUserIdStatement;

  /**
   * Returns one user's cards in one category as a fully built list, never null and empty when
   * nothing matches. The cursor does not outlive the call.
   */
  @Override
  public List<RecordCardEntity> getRecordsByIds(final String userId, final String categoryId) {
    // Rows whose isDeleted is 0 or NULL are returned; any other value, such as 1, is left out.
    // Results come newest createTime first.
    final String _sql = "SELECT * FROM t_call_record where category_id=? and userId=? AND (isDeleted = 0 OR isDeleted IS NULL) ORDER BY createTime DESC";
    // The 2 is the number of "?" placeholders in _sql and must change together with the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The first placeholder in the SQL is category_id, so categoryId is bound at index 1 even
    // though it is the second parameter, and userId goes to index 2. Reordering the parameters or
    // the WHERE clause without reordering these indices would compare each value against the wrong
    // column.
    int _argIndex = 1;
    // A null here is bound as NULL, and "category_id=?" never matches NULL in SQL. A null
    // categoryId therefore returns an empty list rather than the rows whose category_id is NULL,
    // and the same holds for a null userId.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.d();
    final Cursor _cursor = b_2.c(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and every row is then read
      // by index. The names must match the table's columns exactly, including "category_id",
      // "url_expire_time", "trans_url_expire_time", "endtLat" and "headsetModel".
      final int _cursorIndexOfRecordId = a_2.e(_cursor, "recordId");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfSubtitle = a_2.e(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = a_2.e(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = a_2.e(_cursor, "micAudioPath") ;
      final int _cursorIndexOfSpeakerAudioPath = a_2.e(_cursor, "speakerAudioPath");
      final int _cursorIndexOfAudioType = a_2.e(_cursor, "audioType");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfMicAudioUploadState = a_2.e(_cursor, "micAudioUploadState");
      final int _cursorIndexOfSpeakerAudioUploadState = a_2.e(_cursor, "speakerAudioUploadState");
      final int _cursorIndexOfSampleRate = a_2.e(_cursor, "sampleRate");
      final int _cursorIndexOfLocation = a_2.e(_cursor, "location");
      final int _cursorIndexOfPhoneNumber = a_2.e(_cursor, "phoneNumber");
      final int _cursorIndexOfContactName = a_2.e(_cursor, "contactName");
      final int _cursorIndexOfNoneRecognize = a_2.e(_cursor, "noneRecognize");
      final int _cursorIndexOfCallType = a_2.e(_cursor, "callType");
      final int _cursorIndexOfLanguage = a_2.e(_cursor, "language");
      final int _cursorIndexOfUploadState = a_2.e(_cursor, "uploadState");
      final int _cursorIndexOfDownLoadState = a_2.e(_cursor, "downLoadState");
      final int _cursorIndexOfRoleNum = a_2.e(_cursor, "roleNum");
      final int _cursorIndexOfHasLayoutOptimize = a_2.e(_cursor, "hasLayoutOptimize");
      final int _cursorIndexOfHasRoleSeparation = a_2.e(_cursor, "hasRoleSeparation");
      final int _cursorIndexOfIsNewItem = a_2.e(_cursor, "isNewItem");
      final int _cursorIndexOfTransSwitch = a_2.e(_cursor, "transSwitch");
      final int _cursorIndexOfLastEditTime = a_2.e(_cursor, "lastEditTime");
      final int _cursorIndexOfIsTitleEdit = a_2.e(_cursor, "isTitleEdit");
      final int _cursorIndexOfIsContentEdit = a_2.e(_cursor, "isContentEdit");
      final int _cursorIndexOfIsContactNameEdit = a_2.e(_cursor, "isContactNameEdit");
      final int _cursorIndexOfEditRoleId = a_2.e(_cursor, "editRoleId");
      final int _cursorIndexOfHasUploadDuration = a_2.e(_cursor, "hasUploadDuration");
      final int _cursorIndexOfHasBeenReRecState = a_2.e(_cursor, "hasBeenReRecState");
      final int _cursorIndexOfBackgroundRecState = a_2.e(_cursor, "backgroundRecState");
      final int _cursorIndexOfBackgroundRecErrorCode = a_2.e(_cursor, "backgroundRecErrorCode");
      final int _cursorIndexOfHasSummary = a_2.e(_cursor, "hasSummary");
      final int _cursorIndexOfHasLessError = a_2.e(_cursor, "hasLessError");
      final int _cursorIndexOfHasShowLessError = a_2.e(_cursor, "hasShowLessError");
      final int _cursorIndexOfDeviceModel = a_2.e(_cursor, "deviceModel");
      final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
      final int _cursorIndexOfCloudRecordId = a_2.e(_cursor, "cloudRecordId");
      final int _cursorIndexOfUploadFilePath = a_2.e(_cursor, "uploadFilePath");
      final int _cursorIndexOfUploadOpusFilePath = a_2.e(_cursor, "uploadOpusFilePath");
      final int _cursorIndexOfOssid = a_2.e(_cursor, "ossid");
      final int _cursorIndexOfImgOssId = a_2.e(_cursor, "imgOssId");
      final int _cursorIndexOfLastUpdateTime = a_2.e(_cursor, "lastUpdateTime");
      final int _cursorIndexOfAudioCloudPath = a_2.e(_cursor, "audioCloudPath");
      final int _cursorIndexOfUrlExpireTime = a_2.e(_cursor, "url_expire_time");
      final int _cursorIndexOfCloudFileSize = a_2.e(_cursor, "cloudFileSize");
      final int _cursorIndexOfStartLang = a_2.e(_cursor, "startLang");
      final int _cursorIndexOfStartLat = a_2.e(_cursor, "startLat");
      final int _cursorIndexOfEndLang = a_2.e(_cursor, "endLang");
      final int _cursorIndexOfEndtLat = a_2.e(_cursor, "endtLat");
      final int _cursorIndexOfComeFrom = a_2.e(_cursor, "comeFrom");
      final int _cursorIndexOfEndTime = a_2.e(_cursor, "endTime");
      final int _cursorIndexOfStartNetState = a_2.e(_cursor, "startNetState");
      final int _cursorIndexOfEndNetState = a_2.e(_cursor, "endNetState");
      final int _cursorIndexOfMoreLanguage = a_2.e(_cursor, "moreLanguage");
      final int _cursorIndexOfEndType = a_2.e(_cursor, "endType");
      final int _cursorIndexOfIsRelay = a_2.e(_cursor, "isRelay");
      final int _cursorIndexOfCategoryId = a_2.e(_cursor, "category_id");
      final int _cursorIndexOfBusiness = a_2.e(_cursor, "business");
      final int _cursorIndexOfMarkList = a_2.e(_cursor, "markList");
      final int _cursorIndexOfTransferCount = a_2.e(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = a_2.e(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDouble_connect = a_2.e(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = a_2.e(_cursor, "entryListString");
      final int _cursorIndexOfSummary = a_2.e(_cursor, "summary");
      final int _cursorIndexOfHeadSetName = a_2.e(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = a_2.e(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = a_2.e(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = a_2.e(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = a_2.e(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = a_2.e(_cursor, "transAudioCloudPath");
      final int _cursorIndexOfTransUrlExpireTime = a_2.e(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = a_2.e(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = a_2.e(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = a_2.e(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = a_2.e(_cursor, "localId");
      final int _cursorIndexOfOverview = a_2.e(_cursor, "overview");
      final int _cursorIndexOfOverviewLang1 = a_2.e(_cursor, "overviewLang");
      final int _cursorIndexOfTitleLang = a_2.e(_cursor, "titleLang");
      final int _cursorIndexOfMind = a_2.e(_cursor, "mind");
      final int _cursorIndexOfIsOfflineRecord = a_2.e(_cursor, "isOfflineRecord");
      final int _cursorIndexOfIsFetchedSmartTitle = a_2.e(_cursor, "isFetchedSmartTitle");
      final int _cursorIndexOfVersion = a_2.e(_cursor, "version");
      final int _cursorIndexOfMindLang = a_2.e(_cursor, "mindLang");
      final int _cursorIndexOfTodoLang = a_2.e(_cursor, "todoLang");
      final int _cursorIndexOfSummaryLang = a_2.e(_cursor, "summaryLang");
      final int _cursorIndexOfOpusAudioPath = a_2.e(_cursor, "opusAudioPath");
      final int _cursorIndexOfIsMergeNeedSmartTitle = a_2.e(_cursor, "isMergeNeedSmartTitle");
      final int _cursorIndexOfMergeSourceInfo = a_2.e(_cursor, "mergeSourceInfo");
      final int _cursorIndexOfIsDeleted = a_2.e(_cursor, "isDeleted");
      final int _cursorIndexOfDeleteTime = a_2.e(_cursor, "deleteTime");
      final int _cursorIndexOfRemainTime = a_2.e(_cursor, "remainTime");
      // The initial capacity comes from the row count. Zero rows give an empty list.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // Each row becomes one new RecordCardEntity. No row is skipped, so the list keeps the order
      // given by ORDER BY.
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
        // Numeric columns such as createTime, duration, sampleRate and the state codes are read
        // without an isNull check, unlike the text columns. They land in primitives, so a NULL
        // there never reaches the entity as a Java null.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        // micAudioPath and speakerAudioPath are assigned to the fields directly instead of through
        // a setter. micTransAudioPath, spkTransAudioPath, cloudFileSize and cloudTransFileSize
        // below are handled the same way.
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
        // Flags are stored as integers and any nonzero value reads as true. Both 2 and -1 give
        // true, and only 0 gives false. Every flag column below follows the same rule.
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
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDouble_connect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDouble_connect);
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
        final String _tmpHeadSetName;
        if (_cursor.isNull(_cursorIndexOfHeadSetName)) {
          _tmpHeadSetName = null;
        } else {
          _tmpHeadSetName = _cursor.getString(_cursorIndexOfHeadSetName);
        }
        // The column read is "headsetModel". The local names say HeadSetName, but the value goes
        // to setHeadsetModel.
        _item.setHeadsetModel(_tmpHeadSetName);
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
        // The index variable carries a trailing 1, but it still holds the position of the
        // "overviewLang" column.
        if (_cursor.isNull(_cursorIndexOfOverviewLang1)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang1);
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
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        // The WHERE clause has already excluded nonzero isDeleted values, so true cannot come from
        // a stored nonzero value in this result.
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item.setRemainTime(_tmpRemainTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.p();
    }
  }

  @Override
  public void setRecordTime(final long lastUpdateTime, final String recordId) {
    __db.d();
    final m_2 _stmt = updateLastUpdateTimeStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastUpdateTime);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The same nesting is used by all four update methods. e() runs before the update, and C() is
    // reached only when executeUpdateDelete returns without throwing. i() runs in the inner
    // finally either way, so a failing update skips C() but still reaches i().
    try {
      __db.e();
      try {
        _stmt.executeUpdateDelete();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      updateLastUpdateTimeStatement.h(_stmt);
    }
  }

  @Override
  public void setRecordFlag(final boolean hasUploadDuration, final String recordId) {
    __db.d();
    final m_2 _stmt = updateHasUploadDurationStatement.b();
    int _argIndex = 1;
    final int _tmp;
    // The flag is written as 1 or 0, which the query reads back with "!= 0".
    _tmp = hasUploadDuration ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.e();
      try {
        _stmt.executeUpdateDelete();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      updateHasUploadDurationStatement.h(_stmt);
    }
  }

  @Override
  public void setRecordAuthor(final String userId, final String empty) {
    __db.d();
    final m_2 _stmt = updateUserIdStatement.b();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (empty == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empty);
    }
    try {
      __db.e();
      try {
        _stmt.executeUpdateDelete();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      updateUserIdStatement.h(_stmt);
    }
  }

  @Override
  public void setRecordVersion(final String location, final String recordId) {
    __db.d();
    final m_2 _stmt = updateLocationStatement.b();
    int _argIndex = 1;
    if (location == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, location);
    }
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.e();
      try {
        _stmt.executeUpdateDelete();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      updateLocationStatement.h(_stmt);
    }
  }
}
