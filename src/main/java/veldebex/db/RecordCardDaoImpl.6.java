package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.k_2;
import androidx.room.z_2;

import e3.a_2;
import e3.b_2;
import f3.m_2;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

// Room-backed DAO for call record rows stored in the t_call_record table.
public final class RecordCardDaoImpl implements RecordCardDao {
  public final RoomDatabase __db;

  public final k_2<RecordCardEntity> __insertionAdapterOfRecordCardEntity;

  public final SharedSQLiteStatement __preparedStmtOfInsertRecord;

  public final SharedSQLiteStatement __preparedStmtOfSetRecordPriority;

  public final SharedSQLiteStatement __preparedStmtOfRecordUpdate;

  public final SharedSQLiteStatement __preparedStmtOfRecordStateUpdate;

  public final SharedSQLiteStatement __preparedStmtOfRecordFlagUpdate;

  public final SharedSQLiteStatement __preparedStmtOfRecordRowChange;

  @Override
  public void updateRecord(RecordCardEntity card) {
    __db.d();
    __db.e();
    // The write at 43 and the call at 44 share this try, so 44 is reached only when the write
    // returns without throwing. The finally at 46 runs on every exit.
    try {
      __insertionAdapterOfRecordCardEntity.j(card);
      __db.C();
    } finally {
      __db.i();
    }
  }

  /**
   * downLoadState goes to the first placeholder and id to the second of the shared prepared
   * statement. These positions must match that statement's SQL, so reordering the parameters needs
   * a matching change there.
   */
  @Override
  public void setRecordPriority(int downLoadState, String id) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfSetRecordPriority.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downLoadState);
    _argIndex = 2;
    // A null id is bound as SQL NULL instead of causing an error while binding.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding is finished before this try. From here on, the outer finally passes the statement
    // back to its holder at 71 even when the update or the surrounding calls throw.
    try {
      __db.e();
      // 66 comes after executeUpdateDelete in the same try, so it is skipped when the update
      // throws, while 68 runs either way.
      try {
        _stmt.executeUpdateDelete();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfSetRecordPriority.h(_stmt);
    }
  }

  @Override
  public List<RecordCardEntity> getRecordsByFlag(boolean hasUploadDuration) {
    // Only rows with callType 1, 2, 4, 7, 8, 9, 10 or 11 are returned. Rows of any other call type
    // are left out even when their hasUploadDuration matches, so editing this list changes the
    // result for every caller.
    final String _sql = "SELECT * FROM t_call_record WHERE hasUploadDuration = ? and callType in (1,2,4,7,8,9,10,11)";
    final z_2 _statement = z_2.c(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type, so the flag is bound as an integer. true is bound as 1 and false
    // as 0, and the query compares the stored column against that number.
    _tmp = hasUploadDuration ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.d();
    final Cursor _cursor = b_2.c(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. The row mapping therefore
      // does not depend on the order of columns in t_call_record.
      final int _cursorIndexOfRecordId = a_2.e(_cursor, "recordId");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfSubtitle = a_2.e(_cursor, "subtitle");
      final int _cursorIndexOfCreateTime = a_2.e(_cursor, "createTime");
      final int _cursorIndexOfMicAudioPath = a_2.e(_cursor, "micAudioPath");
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
      // The table column is url_expire_time while the setter is setUrlExpireTime. The string here
      // has to follow the column name, not the Java name.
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
      // The column name category_id is snake_case and must match the table, not the setter name.
      final int _cursorIndexOfCategoryId = a_2.e(_cursor, "category_id");
      final int _cursorIndexOfBusiness = a_2.e(_cursor, "business");
      final int _cursorIndexOfMarkList = a_2.e(_cursor, "markList");
      final int _cursorIndexOfTransferCount = a_2.e(_cursor, "transferCount");
      final int _cursorIndexOfIsNeedCloudOffline = a_2.e(_cursor, "isNeedCloudOffline");
      final int _cursorIndexOfDouble_connect = a_2.e(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = a_2.e(_cursor, "entryListString");
      final int _cursorIndexOfSummary = a_2.e(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = a_2.e(_cursor, "headsetModel");
      final int _cursorIndexOfMicTransAudioPath = a_2.e(_cursor, "micTransAudioPath");
      final int _cursorIndexOfSpkTransAudioPath = a_2.e(_cursor, "spkTransAudioPath");
      final int _cursorIndexOfUploadTransFilePath = a_2.e(_cursor, "uploadTransFilePath");
      final int _cursorIndexOfTransOssid = a_2.e(_cursor, "transOssid");
      final int _cursorIndexOfTransAudioCloudPath = a_2.e(_cursor, "transAudioCloudPath");
      // trans_url_expire_time is the table's column name; renaming the entity property does not
      // change this string.
      final int _cursorIndexOfTransUrlExpireTime = a_2.e(_cursor, "trans_url_expire_time");
      final int _cursorIndexOfCloudTransFileSize = a_2.e(_cursor, "cloudTransFileSize");
      final int _cursorIndexOfTransDownLoadState = a_2.e(_cursor, "transDownLoadState");
      final int _cursorIndexOfImagesUrl = a_2.e(_cursor, "imagesUrl");
      final int _cursorIndexOfLocalId = a_2.e(_cursor, "localId");
      final int _cursorIndexOfOverview = a_2.e(_cursor, "overview");
      final int _cursorIndexOfOverviewLang = a_2.e(_cursor, "overviewLang");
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
      // The list is presized to the cursor's row count. It is returned empty, not null, when no
      // row matches.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item;
        _item = new RecordCardEntity();
        final String _tmpRecordId;
        // Text columns are checked with isNull before getString, so a SQL NULL arrives in the
        // entity as a Java null.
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
        // Numeric columns such as createTime are read with getLong or getInt and no isNull check.
        // A NULL in one of them is not passed on as null; the entity gets whatever number the
        // cursor returns.
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          // These path and size fields are assigned directly instead of through setters, so
          // nothing in a setter applies to them.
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
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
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
        _item.setSampleRate(_cursor.getInt(_cursorIndexOfSampleRate));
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoneRecognize);
        // Boolean columns come back as integers, and any non-zero value counts as true. A stored 2
        // or -1 reads as true, and only 0 reads as false.
        _tmpNoneRecognize = _tmp_1 != 0;
        _item.setNoneRecognize(_tmpNoneRecognize);
        _item.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        _item.setUploadState(_cursor.getInt(_cursorIndexOfUploadState));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setRoleNum(_cursor.getInt(_cursorIndexOfRoleNum));
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_2 != 0;
        _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_3 != 0;
        _item.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_4 != 0;
        _item.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_5 != 0;
        _item.setTransSwitch(_tmpTransSwitch);
        _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
        final boolean _tmpIsTitleEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_6 != 0;
        _item.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_7 != 0;
        _item.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_8 != 0;
        _item.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_9 != 0;
        _item.setHasUploadDuration(_tmpHasUploadDuration);
        // hasBeenReRecState, backgroundRecState and backgroundRecErrorCode are ints copied as
        // stored, with no mapping to booleans or named values.
        _item.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
        _item.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
        _item.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
        final boolean _tmpHasSummary;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_10 != 0;
        _item.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_11 != 0;
        _item.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_12 != 0;
        _item.setHasShowLessError(_tmpHasShowLessError);
        _item.setDeviceModel(_cursor.getInt(_cursorIndexOfDeviceModel));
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
        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item.setAudioCloudPath(_tmpAudioCloudPath);
        _item.setUrlExpireTime(_cursor.getLong(_cursorIndexOfUrlExpireTime));
        _item.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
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
        _item.setComeFrom(_cursor.getInt(_cursorIndexOfComeFrom));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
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
        _item.setEndType(_cursor.getInt(_cursorIndexOfEndType));
        final boolean _tmpIsRelay;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_13 != 0;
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
        _item.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
        // isNeedCloudOffline is read as a plain int and not turned into a boolean, unlike the
        // other is-prefixed columns. A stored 2 reaches the entity as 2.
        _item.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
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
        _item.setTransUrlExpireTime(_cursor.getLong(_cursorIndexOfTransUrlExpireTime));
        _item.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        _item.setTransDownLoadState(_cursor.getInt(_cursorIndexOfTransDownLoadState));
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
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_14 != 0;
        _item.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_15 != 0;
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
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_16 != 0;
        _item.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item.setMergeSourceInfo(_tmpMergeSourceInfo);
        final boolean _tmpIsDeleted;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_17 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _item.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
        _item.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.p();
    }
  }

  /**
   * Eleven values are bound by position, 1 to 11, in parameter order: url goes to slot 8 and
   * recordId last to slot 11. The placeholders in the prepared SQL must keep this same order, or
   * values land in the wrong columns without any error.
   */
  @Override
  public void insertRecord(long updateTime, String title, String subtitle,
      String overview, String overviewLang, int uploadState, String cloudrecordId,
      String url, long cloudFileSize, String cateId, String recordId) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfInsertRecord.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // Every String argument may be null and is then bound as SQL NULL. The int and long arguments
    // are always bound as numbers, so a 0 is stored as 0 and never as NULL.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (subtitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subtitle);
    }
    _argIndex = 4;
    if (overview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overview);
    }
    _argIndex = 5;
    if (overviewLang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overviewLang);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, uploadState);
    _argIndex = 7;
    if (cloudrecordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudrecordId);
    }
    _argIndex = 8;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 9;
    // cloudFileSize is bound as a 64-bit integer. A size such as 3,000,000,000 bytes, which is
    // past the int range, is kept intact.
    _stmt.bindLong(_argIndex, cloudFileSize);
    _argIndex = 10;
    if (cateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cateId);
    }
    _argIndex = 11;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The steps are ordered as in setRecordPriority. 715 runs only after executeUpdateDelete
    // returns, 717 runs on every exit of the inner try, and 720 passes the shared statement back
    // even when any of those throws.
    try {
      __db.e();
      try {
        _stmt.executeUpdateDelete();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfInsertRecord.h(_stmt);
    }
  }

}
