package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.l_2;
import androidx.room.z_2;

import f3.m_2;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * Room data access class for call records. Each write method reuses one SharedSQLiteStatement
 * field and keeps the same order: d(), b(), bind, e(), execute, C(), then i() and h() in nested
 * finally blocks. The read method builds its statement from literal SQL and copies every column of
 * t_call_record into a new RecordCardEntity by hand.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
    public final RoomDatabase __db;

    public final l_2<RecordCardEntity> __insertionAdapterOfRecordCardEntity;

    public final l_2<SentenceEntity> __insertionAdapterOfSentenceEntity;

    /**
     * One shared statement per write query, so a statement compiled once is reused across calls
     * instead of being prepared on each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

    public final SharedSQLiteStatement __preparedStmtOfUpdateNoneRecognize;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTransDownLoadState;

    public final SharedSQLiteStatement __preparedStmtOfUpdateEndType;

    public final SharedSQLiteStatement __preparedStmtOfUpdateFetchedSmartTitle;

    public final SharedSQLiteStatement __preparedStmtOfUpdateMind;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

    public final SharedSQLiteStatement __preparedStmtOfUpdateUploadOpusFilePath;

    /**
     * The path goes to placeholder 1 and the record id to placeholder 2, the reverse of the Java
     * argument order. If the placeholders of the shared statement change, this binding order has
     * to change with them.
     */
    @Override
    public void updateUploadOpusFilePath(final String recordId, final String uploadOpusFilePath) {
        // d() is the first call in every write method here, before the statement is obtained or
        // bound. New methods in this class follow the same order.
        __db.d();
        final m_2 _stmt = __preparedStmtOfUpdateUploadOpusFilePath.b();
        if(uploadOpusFilePath == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uploadOpusFilePath);
        }
        if(recordId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, recordId);
        }
        try {
            __db.e();
            try {
                // The affected-row count is not passed back, so a record id that matches no row
                // finishes the same way as one that updates a row.
                _stmt.executeUpdateDelete();
                // C() is reached only if executeUpdateDelete returns normally. On an exception it
                // is skipped while i() in the inner finally still runs, so keep C() as the last
                // statement inside this try.
                __db.C();
            } finally {
                __db.i();
            }
        } finally {
            // This outer finally always passes _stmt to h(), even when binding succeeded but
            // execution threw. Every b() in this class is paired with exactly one h() on every
            // exit path.
            __preparedStmtOfUpdateUploadOpusFilePath.h(_stmt);
        }
    }

    @Override
    public RecordCardEntity getLatestRecordByUserId(final String userId) {
        // Only records whose callType is in the listed set are considered, so 3, 5, 6 and anything
        // outside 1 to 15 are skipped. ORDER BY createTime DESC with LIMIT 1 picks the newest
        // match. If two rows share the top createTime, SQL leaves open which one comes back.
        final String _sql = "SELECT * FROM t_call_record WHERE callType in (1,2,4,7,8,9,10,11,12,13,14,15) and userId=? ORDER BY createTime DESC LIMIT 1";
        // The 1 passed here equals the number of ? placeholders in _sql. Change both together if
        // the query gains or loses parameters.
        final z_2 _statement = z_2.c(_sql, 1);
        int _argIndex = 1;
        // A null userId is bound as SQL NULL. userId=NULL is never true in SQL, so a null argument
        // always matches no row and the method returns null.
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Here d() comes after binding but before the query runs. The write methods call it before
        // obtaining their statement.
        __db.d();
        final Cursor _cursor = e3.b_2.c(__db, _statement, false, null);
        try {
            // These strings must match the t_call_record column names exactly. Several differ from
            // their Java names: url_expire_time, category_id, double_connect and
            // trans_url_expire_time, and endtLat keeps its spelling. Renaming a column or one of
            // these strings without the other puts the two out of step.
            final int _cursorIndexOfRecordId = e3.a_2.e(_cursor, "recordId");
            final int _cursorIndexOfTitle = e3.a_2.e(_cursor, "title");
            final int _cursorIndexOfSubtitle = e3.a_2.e(_cursor, "subtitle");
            final int _cursorIndexOfCreateTime = e3.a_2.e(_cursor, "createTime");
            final int _cursorIndexOfMicAudioPath = e3.a_2.e(_cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath = e3.a_2.e(_cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType = e3.a_2.e(_cursor, "audioType");
            final int _cursorIndexOfDuration = e3.a_2.e(_cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState = e3.a_2.e(_cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState = e3.a_2.e(_cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate = e3.a_2.e(_cursor, "sampleRate");
            final int _cursorIndexOfLocation = e3.a_2.e(_cursor, "location");
            final int _cursorIndexOfPhoneNumber = e3.a_2.e(_cursor, "phoneNumber");
            final int _cursorIndexOfContactName = e3.a_2.e(_cursor, "contactName");
            final int _cursorIndexOfNoneRecognize = e3.a_2.e(_cursor, "noneRecognize");
            final int _cursorIndexOfCallType = e3.a_2.e(_cursor, "callType");
            final int _cursorIndexOfLanguage = e3.a_2.e(_cursor, "language");
            final int _cursorIndexOfUploadState = e3.a_2.e(_cursor, "uploadState");
            final int _cursorIndexOfDownLoadState = e3.a_2.e(_cursor, "downLoadState");
            final int _cursorIndexOfRoleNum = e3.a_2.e(_cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize = e3.a_2.e(_cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation = e3.a_2.e(_cursor, "hasRoleSeparation");
            final int _cursorIsNewItem = e3.a_2.e(_cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch = e3.a_2.e(_cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime = e3.a_2.e(_cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit = e3.a_2.e(_cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit = e3.a_2.e(_cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit = e3.a_2.e(_cursor, "isContactNameEdit");
            final int _cursorEditRoleId = e3.a_2.e(_cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration = e3.a_2.e(_cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState = e3.a_2.e(_cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState = e3.a_2.e(_cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode = e3.a_2.e(_cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary = e3.a_2.e(_cursor, "hasSummary");
            final int _cursorIndexOfHasLessError = e3.a_2.e(_cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError = e3.a_2.e(_cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel = e3.a_2.e(_cursor, "deviceModel");
            final int _cursorIndexOfUserId = e3.a_2.e(_cursor, "userId");
            final int _cursorIndexOfCloudRecordId = e3.a_2.e(_cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath = e3.a_2.e(_cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath = e3.a_2.e(_cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid = e3.a_2.e(_cursor, "ossid");
            final int _cursorIndexOfImgOssId = e3.a_2.e(_cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime = e3.a_2.e(_cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath = e3.a_2.e(_cursor, "audioCloudPath");
            final int _cursorIndexOfUrlExpireTime = e3.a_2.e(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = e3.a_2.e(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = e3.a_2.e(_cursor, "startLang");
            final int _cursorIndexOfStartLat = e3.a_2.e(_cursor, "startLat");
            final int _cursorIndexOfEndLang = e3.a_2.e(_cursor, "endLang");
            final int _cursorIndexOfEndtLat = e3.a_2.e(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom = e3.a_2.e(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime = e3.a_2.e(_cursor, "endTime");
            final int _cursorIndexOfStartNetState = e3.a_2.e(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState = e3.a_2.e(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = e3.a_2.e(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType = e3.a_2.e(_cursor, "endType");
            final int _cursorIndexOfIsRelay = e3.a_2.e(_cursor, "isRelay");
            final int _cursorIndexOfCategoryId = e3.a_2.e(_cursor, "category_id");
            final int _cursorIndexOfBusiness = e3.a_2.e(_cursor, "business");
            final int _cursorIndexOfMarkList = e3.a_2.e(_cursor, "markList");
            final int _cursorIndexOfTransferCount = e3.a_2.e(_cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline = e3.a_2.e(_cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDouble_connect = e3.a_2.e(_cursor, "double_connect");
            final int _cursorIndexOfEntryListString = e3.a_2.e(_cursor, "entryListString");
            final int _cursorIndexOfSummary = e3.a_2.e(_cursor, "summary");
            final int _cursorIndexOfHeadsetModel = e3.a_2.e(_cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath = e3.a_2.e(_cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath = e3.a_2.e(_cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath = e3.a_2.e(_cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid = e3.a_2.e(_cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath = e3.a_2.e(_cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime = e3.a_2.e(_cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize = e3.a_2.e(_cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState = e3.a_2.e(_cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl = e3.a_2.e(_cursor, "imagesUrl");
            final int _cursorIndexOfLocalId = e3.a_2.e(_cursor, "localId");
            final int _cursorIndexOfOverview = e3.a_2.e(_cursor, "overview");
            final int _cursorIndexOfOverviewLang = e3.a_2.e(_cursor, "overviewLang");
            final int _cursorIndexOfTitleLang = e3.a_2.e(_cursor, "titleLang");
            final int _cursorIndexOfMind = e3.a_2.e(_cursor, "mind");
            final int _cursorIndexOfIsOfflineRecord = e3.a_2.e(_cursor, "isOfflineRecord");
            final int _cursorIndexOfIsFetchedSmartTitle = e3.a_2.e(_cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion = e3.a_2.e(_cursor, "version");
            final int _cursorIndexOfMindLang = e3.a_2.e(_cursor, "mindLang");
            final int _cursorIndexOfTodoLang = e3.a_2.e(_cursor, "todoLang");
            final int _cursorIndexOfSummaryLang = e3.a_2.e(_cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath = e3.a_2.e(_cursor, "opusAudioPath");
            final int _cursorIsMergeNeedSmartTitle = e3.a_2.e(_cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo = e3.a_2.e(_cursor, "mergeSourceInfo");
            final int _cursorIndexOfIsDeleted = e3.a_2.e(_cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime = e3.a_2.e(_cursor, "deleteTime");
            final int _cursorIndexOfRemainTime = e3.a_2.e(_cursor, "remainTime");
            final RecordCardEntity _result;
            // With LIMIT 1 there is at most one row. When moveToFirst finds none, _result stays
            // null and that null is what the caller receives.
            if(_cursor.moveToFirst()) {
                _result = new RecordCardEntity();
                final String _tmpRecordId;
                if(_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _result.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if(_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if(_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final long _tmpCreateTime;
                // Primitive fields cannot hold null, so numeric columns such as createTime are
                // read without an isNull check, unlike the String columns around them.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                // micAudioPath and speakerAudioPath are assigned to the fields directly, not
                // through setters. The same holds below for cloudFileSize, micTransAudioPath,
                // spkTransAudioPath and cloudTransFileSize.
                if(_cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _result.micAudioPath = null;
                } else {
                    _result.micAudioPath = _cursor.getString(_cursorIndexOfMicAudioPath);
                }
                if(_cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _result.speakerAudioPath = null;
                } else {
                    _result.speakerAudioPath = _cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                final String _tmpAudioType;
                if(_cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType = null;
                } else {
                    _tmpAudioType = _cursor.getString(_cursorIndexOfAudioType);
                }
                _result.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if(_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState = null;
                } else {
                    _tmpMicAudioUploadState = _cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _result.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if(_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState = null;
                } else {
                    _tmpSpeakerAudioUploadState = _cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
                _result.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if(_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if(_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _result.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if(_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                }
                _result.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                // Booleans are stored as integers and any nonzero value reads as true, so 1 and 2
                // both give true and only 0 gives false. Every boolean column below is converted
                // the same way.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNoneRecognize);
                _tmpNoneRecognize = _tmp_1 != 0;
                _result.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                _result.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if(_cursor.isNull(_cursorIndexOfLanguage)) {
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
                final boolean _tmpIsNewItem;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIsNewItem);
                _tmpIsNewItem = _tmp_4 != 0;
                _result.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch = _tmp_5 != 0;
                _result.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
                _result.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_6 != 0;
                _result.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_7 != 0;
                _result.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit = _tmp_8 != 0;
                _result.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if(_cursor.isNull(_cursorEditRoleId)) {
                    _tmpEditRoleId = null;
                } else {
                    _tmpEditRoleId = _cursor.getString(_cursorEditRoleId);
                }
                _result.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration = _tmp_9 != 0;
                _result.setHasUploadDuration(_tmpHasUploadDuration);
                // hasBeenReRecState is kept as an int, not turned into a boolean, so any stored
                // value reaches the entity unchanged.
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
                if(_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if(_cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId = null;
                } else {
                    _tmpCloudRecordId = _cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _result.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if(_cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath = null;
                } else {
                    _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _result.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if(_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath = null;
                } else {
                    _tmpUploadOpusFilePath = _cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if(_cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid = null;
                } else {
                    _tmpOssid = _cursor.getString(_cursorIndexOfOssid);
                }
                _result.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if(_cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId = null;
                } else {
                    _tmpImgOssId = _cursor.getString(_cursorIndexOfImgOssId);
                }
                _result.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdtaeTime;
                _tmpLastUpdtaeTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                _result.setLastUpdateTime(_tmpLastUpdtaeTime);
                final String _tmpAudioCloudPath;
                if(_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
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
                if(_cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang = null;
                } else {
                    _tmpStartLang = _cursor.getString(_cursorIndexOfStartLang);
                }
                _result.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if(_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getString(_cursorIndexOfStartLat);
                }
                _result.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if(_cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang = null;
                } else {
                    _tmpEndLang = _cursor.getString(_cursorIndexOfEndLang);
                }
                _result.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if(_cursor.isNull(_cursorIndexOfEndtLat)) {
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
                if(_cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState = null;
                } else {
                    _tmpStartNetState = _cursor.getString(_cursorIndexOfStartNetState);
                }
                _result.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if(_cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState = null;
                } else {
                    _tmpEndNetState = _cursor.getString(_cursorIndexOfEndNetState);
                }
                _result.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if(_cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage = null;
                } else {
                    _tmpMoreLanguage = _cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _result.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
                _result.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay = _tmp_13 != 0;
                _result.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if(_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if(_cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness = null;
                } else {
                    _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
                }
                _result.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if(_cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList = null;
                } else {
                    _tmpMarkList = _cursor.getString(_cursorIndexOfMarkList);
                }
                _result.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
                _result.setTransferCount(_tmpTransferCount);
                // isNeedCloudOffline stays an int despite its is-prefix, unlike the boolean
                // columns. Values other than 0 and 1 are passed through as they are.
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline = _cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if(_cursor.isNull(_cursorIndexOfDouble_connect)) {
                    _tmpDouble_connect = null;
                } else {
                    _tmpDouble_connect = _cursor.getString(_cursorIndexOfDouble_connect);
                }
                _result.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if(_cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString = null;
                } else {
                    _tmpEntryListString = _cursor.getString(_cursorIndexOfEntryListString);
                }
                _result.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if(_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if(_cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel = null;
                } else {
                    _tmpHeadsetModel = _cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _result.setHeadsetModel(_tmpHeadsetModel);
                if(_cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _result.micTransAudioPath = null;
                } else {
                    _result.micTransAudioPath = _cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                if(_cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _result.spkTransAudioPath = null;
                } else {
                    _result.spkTransAudioPath = _cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                final String _tmpUploadTransFilePath;
                if(_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath = null;
                } else {
                    _tmpUploadTransFilePath = _cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _result.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if(_cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid = null;
                } else {
                    _tmpTransOssid = _cursor.getString(_cursorIndexOfTransOssid);
                }
                _result.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if(_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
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
                if(_cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl = null;
                } else {
                    _tmpImagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
                }
                _result.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if(_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if(_cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                }
                _result.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if(_cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang = null;
                } else {
                    _tmpOverviewLang = _cursor.getString(_cursorIndexOfOverviewLang);
                }
                _result.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if(_cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang = null;
                } else {
                    _tmpTitleLang = _cursor.getString(_cursorIndexOfTitleLang);
                }
                _result.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if(_cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind = null;
                } else {
                    _tmpMind = _cursor.getString(_cursorIndexOfMind);
                }
                _result.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
                _tmpIsOfflineRecord = _tmp_14 != 0;
                _result.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchedSmartTitle;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
                _tmpIsFetchedSmartTitle = _tmp_15 != 0;
                _result.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
                final String _tmpVersion;
                if(_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _result.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if(_cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang = null;
                } else {
                    _tmpMindLang = _cursor.getString(_cursorIndexOfMindLang);
                }
                _result.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if(_cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang = null;
                } else {
                    _tmpTodoLang = _cursor.getString(_cursorIndexOfTodoLang);
                }
                _result.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if(_cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang = null;
                } else {
                    _tmpSummaryLang = _cursor.getString(_cursorIndexOfSummaryLang);
                }
                _result.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if(_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath = null;
                } else {
                    _tmpOpusAudioPath = _cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _result.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedSmartTitle;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIsMergeNeedSmartTitle);
                _tmpIsMergeNeedSmartTitle = _tmp_16 != 0;
                _result.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
                final String _tmpMergeSourceInfo;
                if(_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo = null;
                } else {
                    _tmpMergeSourceInfo = _cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _result.setMergeSourceInfo(_tmpMergeSourceInfo);
                final boolean _tmpIsDeleted;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_17 != 0;
                _result.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
                _result.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime = _cursor.getLong(_cursorIndexOfRemainTime);
                _result.setRemainTime(_tmpRemainTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // p() runs only after the cursor has been closed.
            _statement.p();
        }
    }

    @Override
    public void updateTransDownLoadState(final int transDownLoadState, final String recordId) {
        __db.d();
        final m_2 _stmt = __preparedStmtOfUpdateTransDownLoadState.b();
        // Placeholder 1 takes the state and placeholder 2 the record id, matching this method's
        // argument order.
        int _argIndex = 1;
        // The int is widened to long for binding, so every int value, negative ones included, is
        // stored unchanged.
        _stmt.bindLong(_argIndex, transDownLoadState);
        _argIndex = 2;
        // A null record id is bound as NULL rather than rejected. The call still runs the
        // statement and completes normally.
        if(recordId == null) {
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
            __preparedStmtOfUpdateTransDownLoadState.h(_stmt);
        }
    }

    /**
     * Deletes through the shared statement with the record id as its only parameter. A null id is
     * bound as NULL and the call completes without error.
     */
    @Override
    public void deleteRecord(final String recordId) {
        __db.d();
        final m_2 _stmt = __preparedStmtOfDeleteRecord.b();
        // Binding happens before e(), so nothing inside the try/finally pair depends on the
        // argument values.
        if(recordId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, recordId);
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
            __preparedStmtOfDeleteRecord.h(_stmt);
        }
    }

    /**
     * Same shape as updateTransDownLoadState: endType on placeholder 1, record id on placeholder
     * 2, with the int widened to long.
     */
    @Override
    public void updateEndType(final int endType, final String recordId) {
        __db.d();
        final m_2 _stmt = __preparedStmtOfUpdateEndType.b();
        int _argIndex = 1;
        // Any int endType is stored as given, since no range check is made before binding.
        _stmt.bindLong(_argIndex, endType);
        _argIndex = 2;
        if(recordId == null) {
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
            __preparedStmtOfUpdateEndType.h(_stmt);
        }
    }

    /**
     * Stores the flag as 0 or 1 on placeholder 1 and the record id on placeholder 2.
     */
    @Override
    public void updateNoneRecognize(final boolean noneRecognize, final String recordId) {
        __db.d();
        final m_2 _stmt = __preparedStmtOfUpdateNoneRecognize.b();
        int _argIndex = 1;
        final int _tmp;
        // true is written as 1 and false as 0, consistent with the nonzero test used when this
        // column is read back.
        _tmp = noneRecognize ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if(recordId == null) {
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
            __preparedStmtOfUpdateNoneRecognize.h(_stmt);
        }
    }
}
