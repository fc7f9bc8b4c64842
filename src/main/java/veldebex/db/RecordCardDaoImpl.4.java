package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import e3.a_2;
import e3.b_2;
import f3.m_2;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

// Room DAO implementation for call record cards.
public final class RecordCardDaoImpl implements RecordCardDao {
  /**
   * Every write method here follows one order: call d(), get _stmt from the matching statement
   * field with b(), bind values by 1-based index, then run e(), executeUpdateDelete, C() and i(),
   * and finally pass _stmt to h. Each method uses exactly one field, and that field is named in
   * the method body.
   */
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  public final SharedSQLiteStatement __preparedStmtOfUpdateImgOssId;

  public final SharedSQLiteStatement __thirdPreparedStmt;

  public final SharedSQLiteStatement __fourthPreparedStmt;

  public final SharedSQLiteStatement __fifthPreparedStmt;

  public final SharedSQLiteStatement __sixthPreparedStmt;

  public final SharedSQLiteStatement __seventhPreparedStmt;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLocalId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOverview;

  /**
   * Binds duration to placeholder 1 and recordId to placeholder 2 of
   * __preparedStmtOfUpdateDuration, then runs it once. A null recordId is bound as SQL NULL and
   * does not throw.
   */
  @Override
  public void setRecordDate(final long duration, final String recordId) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfUpdateDuration.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, duration);
    _argIndex = 2;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    // The outer finally passes _stmt to h on every exit from the update, including a thrown
    // exception. Binding happens before this try, outside that guarantee.
    try {
      __db.e();
      try {
        // The affected-row count is discarded. A recordId that matches no row changes nothing, and
        // the caller gets no signal either way.
        _stmt.executeUpdateDelete();
        // C() is reached only if executeUpdateDelete returns without throwing. An exception skips
        // it and goes straight to the inner finally.
        __db.C();
      } finally {
        // i() runs on both the success and the failure path, and always before the outer finally
        // below.
        __db.i();
      }
    } finally {
      // The same field that supplied _stmt above must receive it here. Mixing the fields across
      // methods would hand a statement to the wrong holder.
      __preparedStmtOfUpdateDuration.h(_stmt);
    }
  }

  /**
   * Parameters arrive as (recordId, overview, overviewLang) but bind as overview at 1,
   * overviewLang at 2 and recordId at 3. Index order follows the placeholders of the shared
   * statement, not the signature, so reordering either side alone pairs values with the wrong
   * columns.
   */
  @Override
  public void updateRecordSummary(final String recordId, final String overview,
      final String overviewLang) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfUpdateOverview.b();
    int _argIndex = 1;
    if (overview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overview);
    }
    _argIndex = 2;
    if (overviewLang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, overviewLang);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateOverview.h(_stmt);
    }
  }

  /**
   * Binds localId to placeholder 1 and recordId to placeholder 2 of __preparedStmtOfUpdateLocalId,
   * then runs it once. recordId comes first in the signature yet is bound last.
   */
  @Override
  public void setRecordCover(final String recordId, final String localId) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfUpdateLocalId.b();
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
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
      __preparedStmtOfUpdateLocalId.h(_stmt);
    }
  }

  /**
   * Returns the cards of one user whose lastUpdateTime is nonzero and whose isDeleted is 0 or
   * NULL, mapped column by column into RecordCardEntity. userid is the only filter argument.
   */
  @Override
  public List<RecordCardEntity> getRecordsByTag(final String userid) {
    // Binding a null userid makes "userId=?" compare against NULL, which SQLite never treats as
    // true, so a null argument returns an empty list and not every user's rows. The
    // "lastUpdateTime != 0" test also drops rows whose lastUpdateTime is NULL, because NULL != 0
    // evaluates to NULL. isDeleted lists NULL explicitly, so a row with no isDeleted value counts
    // as not deleted.
    final String _sql = "SELECT * FROM t_call_record WHERE  lastUpdateTime != 0 and userId=? AND (isDeleted = 0 OR isDeleted IS NULL)";
    // The 1 passed here is the number of '?' placeholders in _sql. A new placeholder in the query
    // needs this count raised and a bind for the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    __db.d();
    final Cursor _cursor = b_2.c(__db, _statement, false, null);
    try {
      // Every column position is resolved once, before the loop, so each row below is read by
      // stored index only. The strings must match the table's column names exactly, and SELECT *
      // must still return each of them.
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
      // Several stored names differ from the Java property they fill: url_expire_time,
      // category_id, double_connect, trans_url_expire_time, and endtLat with its extra letter.
      // Renaming a property leaves these strings as they are; renaming a column means changing
      // them too.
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
      final int _cursorIndexOfDoubleConnect = a_2.e(_cursor, "double_connect");
      final int _cursorIndexOfEntryListString = a_2.e(_cursor, "entryListString");
      final int _cursorIndexOfSummary = a_2.e(_cursor, "summary");
      final int _cursorIndexOfHeadsetModel = a_2.e(_cursor, "headsetModel");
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
      // The list is sized from the row count, so adding rows never regrows it. An empty result
      // gives an empty list, never null.
      final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
      // Rows are added in cursor order. The query has no ORDER BY, so callers should not rely on
      // any particular sequence.
      while(_cursor.moveToNext()) {
        final RecordCardEntity _item_1;
        _item_1 = new RecordCardEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item_1.setRecordId(_tmpRecordId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item_1.setSubtitle(_tmpSubtitle);
        // Numeric columns are read with getInt or getLong and no isNull check, unlike the String
        // columns. The target is a primitive, so a NULL here can never reach the entity as a Java
        // null.
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpMicAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicAudioPath)) {
          _tmpMicAudioPath = null;
        } else {
          _tmpMicAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
        }
        _item_1.micAudioPath = _tmpMicAudioPath;
        final String _tmpSpeakerAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
          _tmpSpeakerAudioPath = null;
        } else {
          _tmpSpeakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
        }
        _item_1.speakerAudioPath = _tmpSpeakerAudioPath;
        final String _tmpAudioType;
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioType = null;
        } else {
          _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
        }
        _item_1.setAudioType(_tmpAudioType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item_1.setDuration(_tmpDuration);
        final String _tmpMicAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
          _tmpMicAudioUploadState = null;
        } else {
          _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
        }
        _item_1.setMicAudioUploadState(_tmpMicAudioUploadState);
        final String _tmpSpeakerAudioUploadState;
        if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
          _tmpSpeakerAudioUploadState = null;
        } else {
          _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
        }
        _item_1.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item_1.setSampleRate(_tmpSampleRate);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item_1.setLocation(_tmpLocation);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item_1.setContactName(_tmpContactName);
        // Booleans are stored as integers. Only 0 becomes false; any other value, for example 2 or
        // -1, becomes true. The same rule applies to every "!= 0" conversion below.
        final boolean _tmpNoneRecognize;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
        _tmpNoneRecognize = _tmp != 0;
        _item_1.setNoneRecognize(_tmpNoneRecognize);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item_1.setCallType(_tmpCallType);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item_1.setLanguage(_tmpLanguage);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item_1.setUploadState(_tmpUploadState);
        final int _tmpDownLoadState;
        _tmpDownLoadState = _cursor.getInt(_cursorIndexOfDownLoadState);
        _item_1.setDownLoadState(_tmpDownLoadState);
        final int _tmpRoleNum;
        _tmpRoleNum = _cursor.getInt(_cursorIndexOfRoleNum);
        _item_1.setRoleNum(_tmpRoleNum);
        final boolean _tmpHasLayoutOptimize;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLayoutOptimize);
        _tmpHasLayoutOptimize = _tmp_1 != 0;
        _item_1.setHasLayoutOptimize(_tmpHasLayoutOptimize);
        final boolean _tmpHasRoleSeparation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasRoleSeparation);
        _tmpHasRoleSeparation = _tmp_2 != 0;
        _item_1.setHasRoleSeparation(_tmpHasRoleSeparation);
        final boolean _tmpIsNewItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewItem);
        _tmpIsNewItem = _tmp_3 != 0;
        _item_1.setIsNewItem(_tmpIsNewItem);
        final boolean _tmpTransSwitch;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTransSwitch);
        _tmpTransSwitch = _tmp_4 != 0;
        _item_1.setTransSwitch(_tmpTransSwitch);
        final long _tmpLastEditTime;
        _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
        _item_1.setLastEditTime(_tmpLastEditTime);
        final boolean _tmpIsTitleEdit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
        _tmpIsTitleEdit = _tmp_5 != 0;
        _item_1.setIsTitleEdit(_tmpIsTitleEdit);
        final boolean _tmpIsContentEdit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
        _tmpIsContentEdit = _tmp_6 != 0;
        _item_1.setContentEdit(_tmpIsContentEdit);
        final boolean _tmpIsContactNameEdit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
        _tmpIsContactNameEdit = _tmp_7 != 0;
        _item_1.setContactNameEdit(_tmpIsContactNameEdit);
        final String _tmpEditRoleId;
        if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
          _tmpEditRoleId = null;
        } else {
          _tmpEditRoleId = _cursor.getString(_cursorIndexOfEditRoleId);
        }
        _item_1.setEditRoleId(_tmpEditRoleId);
        final boolean _tmpHasUploadDuration;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
        _tmpHasUploadDuration = _tmp_8 != 0;
        _item_1.setHasUploadDuration(_tmpHasUploadDuration);
        final int _tmpHasBeenReRecState;
        _tmpHasBeenReRecState = _cursor.getInt(_cursorIndexOfHasBeenReRecState);
        _item_1.setHasBeenReRecState(_tmpHasBeenReRecState);
        final int _tmpBackgroundRecState;
        _tmpBackgroundRecState = _cursor.getInt(_cursorIndexOfBackgroundRecState);
        _item_1.setBackgroundRecState(_tmpBackgroundRecState);
        final int _tmpBackgroundRecErrorCode;
        _tmpBackgroundRecErrorCode = _cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
        _item_1.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
        final boolean _tmpHasSummary;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasSummary);
        _tmpHasSummary = _tmp_9 != 0;
        _item_1.setHasSummary(_tmpHasSummary);
        final boolean _tmpHasLessError;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasLessError);
        _tmpHasLessError = _tmp_10 != 0;
        _item_1.setHasLessError(_tmpHasLessError);
        final boolean _tmpHasShowLessError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasShowLessError);
        _tmpHasShowLessError = _tmp_11 != 0;
        _item_1.setHasShowLessError(_tmpHasShowLessError);
        final int _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getInt(_cursorIndexOfDeviceModel);
        _item_1.setDeviceModel(_tmpDeviceModel);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpCloudRecordId;
        if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
          _tmpCloudRecordId = null;
        } else {
          _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
        }
        _item_1.setCloudRecordId(_tmpCloudRecordId);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item_1.setUploadFilePath(_tmpUploadFilePath);
        final String _tmpUploadOpusFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
          _tmpUploadOpusFilePath = null;
        } else {
          _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
        }
        _item_1.setUploadOpusFilePath(_tmpUploadOpusFilePath);
        final String _tmpOssid;
        if (_cursor.isNull(_cursorIndexOfOssid)) {
          _tmpOssid = null;
        } else {
          _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
        }
        _item_1.setOssid(_tmpOssid);
        final String _tmpImgOssId;
        if (_cursor.isNull(_cursorIndexOfImgOssId)) {
          _tmpImgOssId = null;
        } else {
          _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
        }
        _item_1.setImgOssId(_tmpImgOssId);
        // The WHERE clause excludes a stored 0, so a row that reaches this read and has a non-NULL
        // value has a nonzero lastUpdateTime.
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item_1.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
          _tmpAudioCloudPath = null;
        } else {
          _tmpAudioCloudPath = _cursor.getString(_cursorIndexOfAudioCloudPath);
        }
        _item_1.setAudioCloudPath(_tmpAudioCloudPath);
        final long _tmpUrlExpireTime;
        _tmpUrlExpireTime = _cursor.getLong(_cursorIndexOfUrlExpireTime);
        _item_1.setUrlExpireTime(_tmpUrlExpireTime);
        // cloudFileSize is assigned to the field directly, as micAudioPath and speakerAudioPath
        // are above. Only this line writes it, so a change of its type needs a matching Cursor
        // getter here.
        _item_1.cloudFileSize = _cursor.getLong(_cursorIndexOfCloudFileSize);
        final String _tmpStartLang;
        if (_cursor.isNull(_cursorIndexOfStartLang)) {
          _tmpStartLang = null;
        } else {
          _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
        }
        _item_1.setStartLang(_tmpStartLang);
        final String _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
        }
        _item_1.setStartLat(_tmpStartLat);
        final String _tmpEndLang;
        if (_cursor.isNull(_cursorIndexOfEndLang)) {
          _tmpEndLang = null;
        } else {
          _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
        }
        _item_1.setEndLang(_tmpEndLang);
        final String _tmpEndtLat;
        if (_cursor.isNull(_cursorIndexOfEndtLat)) {
          _tmpEndtLat = null;
        } else {
          _tmpEndtLat = _cursor.getString(_cursorIndexOfEndtLat);
        }
        _item_1.setEndtLat(_tmpEndtLat);
        final int _tmpComeFrom;
        _tmpComeFrom = _cursor.getInt(_cursorIndexOfComeFrom);
        _item_1.setComeFrom(_tmpComeFrom);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item_1.setEndTime(_tmpEndTime);
        final String _tmpStartNetState;
        if (_cursor.isNull(_cursorIndexOfStartNetState)) {
          _tmpStartNetState = null;
        } else {
          _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
        }
        _item_1.setStartNetState(_tmpStartNetState);
        final String _tmpEndNetState;
        if (_cursor.isNull(_cursorIndexOfEndNetState)) {
          _tmpEndNetState = null;
        } else {
          _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
        }
        _item_1.setEndNetState(_tmpEndNetState);
        final String _tmpMoreLanguage;
        if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
          _tmpMoreLanguage = null;
        } else {
          _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
        }
        _item_1.setMoreLanguage(_tmpMoreLanguage);
        final int _tmpEndType;
        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
        _item_1.setEndType(_tmpEndType);
        final boolean _tmpIsRelay;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRelay);
        _tmpIsRelay = _tmp_12 != 0;
        _item_1.setRelay(_tmpIsRelay);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item_1.setCategory_id(_tmpCategory_id);
        final String _tmpBusiness;
        if (_cursor.isNull(_cursorIndexOfBusiness)) {
          _tmpBusiness = null;
        } else {
          _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        }
        _item_1.setBusiness(_tmpBusiness);
        final String _tmpMarkList;
        if (_cursor.isNull(_cursorIndexOfMarkList)) {
          _tmpMarkList = null;
        } else {
          _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
        }
        _item_1.setMarkList(_tmpMarkList);
        final int _tmpTransferCount;
        _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
        _item_1.setTransferCount(_tmpTransferCount);
        final int _tmpIsNeedCloudOffline;
        _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
        _item_1.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
        final String _tmpDouble_connect;
        if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
          _tmpDouble_connect = null;
        } else {
          _tmpDouble_connect = _cursor.getString(_cursorIndexOfDoubleConnect);
        }
        _item_1.setDouble_connect(_tmpDouble_connect);
        final String _tmpEntryListString;
        if (_cursor.isNull(_cursorIndexOfEntryListString)) {
          _tmpEntryListString = null;
        } else {
          _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
        }
        _item_1.setEntryListString(_tmpEntryListString);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item_1.setSummary(_tmpSummary);
        final String _tmpHeadsetModel;
        if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
          _tmpHeadsetModel = null;
        } else {
          _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
        }
        _item_1.setHeadsetModel(_tmpHeadsetModel);
        final String _tmpMicTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
          _tmpMicTransAudioPath = null;
        } else {
          _tmpMicTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
        }
        _item_1.micTransAudioPath = _tmpMicTransAudioPath;
        final String _tmpSpkTransAudioPath;
        if (_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
          _tmpSpkTransAudioPath = null;
        } else {
          _tmpSpkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
        }
        _item_1.spkTransAudioPath = _tmpSpkTransAudioPath;
        final String _tmpUploadTransFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
          _tmpUploadTransFilePath = null;
        } else {
          _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
        }
        _item_1.setUploadTransFilePath(_tmpUploadTransFilePath);
        final String _tmpTransOssid;
        if (_cursor.isNull(_cursorIndexOfTransOssid)) {
          _tmpTransOssid = null;
        } else {
          _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
        }
        _item_1.setTransOssid(_tmpTransOssid);
        final String _tmpTransAudioCloudPath;
        if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
          _tmpTransAudioCloudPath = null;
        } else {
          _tmpTransAudioCloudPath = _cursor.getString(_cursorIndexOfTransAudioCloudPath);
        }
        _item_1.setTransAudioCloudPath(_tmpTransAudioCloudPath);
        final long _tmpTransUrlExpireTime;
        _tmpTransUrlExpireTime = _cursor.getLong(_cursorIndexOfTransUrlExpireTime);
        _item_1.setTransUrlExpireTime(_tmpTransUrlExpireTime);
        // cloudTransFileSize is assigned directly, the same way as cloudFileSize. It is read as a
        // long, so a value beyond the int range survives intact.
        _item_1.cloudTransFileSize = _cursor.getLong(_cursorIndexOfCloudTransFileSize);
        final int _tmpTransDownLoadState;
        _tmpTransDownLoadState = _cursor.getInt(_cursorIndexOfTransDownLoadState);
        _item_1.setTransDownLoadState(_tmpTransDownLoadState);
        final String _tmpImagesUrl;
        if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
          _tmpImagesUrl = null;
        } else {
          _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
        }
        _item_1.setImagesUrl(_tmpImagesUrl);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmpLocalId);
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        _item_1.setOverview(_tmpOverview);
        final String _tmpOverviewLang;
        if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
          _tmpOverviewLang = null;
        } else {
          _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
        }
        _item_1.setOverviewLang(_tmpOverviewLang);
        final String _tmpTitleLang;
        if (_cursor.isNull(_cursorIndexOfTitleLang)) {
          _tmpTitleLang = null;
        } else {
          _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
        }
        _item_1.setTitleLang(_tmpTitleLang);
        final String _tmpMind;
        if (_cursor.isNull(_cursorIndexOfMind)) {
          _tmpMind = null;
        } else {
          _tmpMind = _cursor.getString(_cursorIndexOfMind);
        }
        _item_1.setMind(_tmpMind);
        final boolean _tmpIsOfflineRecord;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
        _tmpIsOfflineRecord = _tmp_13 != 0;
        _item_1.setOfflineRecord(_tmpIsOfflineRecord);
        final boolean _tmpIsFetchedSmartTitle;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
        _tmpIsFetchedSmartTitle = _tmp_14 != 0;
        _item_1.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final String _tmpMindLang;
        if (_cursor.isNull(_cursorIndexOfMindLang)) {
          _tmpMindLang = null;
        } else {
          _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
        }
        _item_1.setMindLang(_tmpMindLang);
        final String _tmpTodoLang;
        if (_cursor.isNull(_cursorIndexOfTodoLang)) {
          _tmpTodoLang = null;
        } else {
          _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
        }
        _item_1.setTodoLang(_tmpTodoLang);
        final String _tmpSummaryLang;
        if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
          _tmpSummaryLang = null;
        } else {
          _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
        }
        _item_1.setSummaryLang(_tmpSummaryLang);
        final String _tmpOpusAudioPath;
        if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
          _tmpOpusAudioPath = null;
        } else {
          _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
        }
        _item_1.setOpusAudioPath(_tmpOpusAudioPath);
        final boolean _tmpIsMergeNeedSmartTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
        _tmpIsMergeNeedSmartTitle = _tmp_15 != 0;
        _item_1.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
        final String _tmpMergeSourceInfo;
        if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
          _tmpMergeSourceInfo = null;
        } else {
          _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
        }
        _item_1.setMergeSourceInfo(_tmpMergeSourceInfo);
        // The WHERE clause admits only isDeleted 0 or NULL, so no row read here carries a stored
        // nonzero flag. For every stored 0, setDeleted receives false.
        final boolean _tmpIsDeleted;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_16 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item_1.setDeleteTime(_tmpDeleteTime);
        final long _tmpRemainTime;
        _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
        _item_1.setRemainTime(_tmpRemainTime);
        // Each row yields a fresh RecordCardEntity, so entries in _result never share state with
        // one another.
        _result.add(_item_1);
      }
      // The list is built inside the try, so the finally below still runs after the return value
      // has been fixed.
      return _result;
    } finally {
      // The cursor is closed on every exit, including an exception thrown partway through mapping
      // a row. In that case the partly filled list is dropped and never returned.
      _cursor.close();
      // p() runs after the cursor is closed, on the same paths. The statement and its bound userid
      // are not used again after this line.
      _statement.p();
    }
  }

  /**
   * Binds imgOssId to placeholder 1 and recordId to placeholder 2 of
   * __preparedStmtOfUpdateImgOssId, then runs it once. The signature order and the bind order
   * match here, unlike the other two-string setter.
   */
  @Override
  public void setRecordLabel(final String imgOssId, final String recordId) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfUpdateImgOssId.b();
    int _argIndex = 1;
    if (imgOssId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgOssId);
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
      __preparedStmtOfUpdateImgOssId.h(_stmt);
    }
  }
}
