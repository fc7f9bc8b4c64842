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
 * Room DAO over the t_call_record table. Every read takes a pooled RoomSQLiteQuery and every write
 * takes a SharedSQLiteStatement, and each is handed back in a finally block. All methods block and
 * run on the calling thread. None of them may be called from a context that inherited a suspending
 * transaction, because Room's assertion throws there.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __updateAdapterOfRecordCardEntity;

    public final SharedSQLiteStatement __deleteAdapterOfRecordCardEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteLocalEdit;

    public final SharedSQLiteStatement __sharedStatement;

    // Returns the downLoadState of the matching record, or 0 when there is none.
    @Override
    public int countRecords(String recordId, String userid) {
        final String _sql = "SELECT downLoadState FROM t_call_record WHERE  recordId=? and userId=?";
        // acquire takes a query from Room's shared pool, sized here for 2 arguments. The release
        // in finally returns it, so _statement must not outlive this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (recordId == null) {
            // A null recordId is bound as SQL NULL. Because NULL = NULL is never true in SQL, the
            // query then finds no row and the method returns 0. The same holds for a null userid
            // below.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        _argIndex = 2;
        if (userid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userid);
        }
        // This is Room's check against blocking calls made from a coroutine context that inherited
        // a suspending transaction. It throws instead of running the query.
        __db.assertNotSuspendingTransaction();
        // Passing false returns the cursor as is, without copying its rows into memory first.
        // Passing null supplies no cancellation signal, so the query cannot be cancelled once it
        // starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Only the first row's downLoadState is read. The query has no ORDER BY, so when
                // several rows share recordId and userId, which one is read is not fixed. A stored
                // downLoadState of 0 and a missing row both yield 0, so the result alone cannot
                // tell them apart.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the user's records whose callType is 12, 13, 14 or 15, newest createTime first. A
     * null userId is bound as NULL and matches no row, so the result is then an empty list. The
     * method never returns null.
     */
    @Override
    public List<RecordCardEntity> getRecordsByOwner(String userId) {
        // The callType set and the descending createTime order are fixed in the SQL, and only
        // userId is a parameter. SELECT * makes the row shape follow the table. A column added to
        // the table without a matching lookup below is silently ignored, while a column removed
        // from it makes the lookup throw.
        final String _sql = "SELECT * FROM t_call_record WHERE callType IN (12,13,14,15) AND userId=? ORDER BY createTime DESC";
        // Only userId is a parameter, and it is bound at index 1, matching the single placeholder
        // in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is missing from the result, so each
            // string here must match its column in t_call_record exactly. Some column names differ
            // from their Java names: url_expire_time, category_id, double_connect and
            // trans_url_expire_time. A rename that only follows the Java side will miss these
            // strings.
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
            final int _cursorIndexOfUrlExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = CursorUtil.getColumnIndexOrThrow(_cursor, "startLang");
            final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
            final int _cursorIndexOfEndLang = CursorUtil.getColumnIndexOrThrow(_cursor, "endLang");
            final int _cursorIndexOfEndtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfStartNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
            final int _cursorIndexOfIsRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelay");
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
            // getCount sizes the list up front. For an empty result the loop never runs, and an
            // empty list is returned.
            final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
            // The loop ends when it returns false after the last row.
            while (_cursor.moveToNext()) {
                final RecordCardEntity _item;
                _item = new RecordCardEntity();
                final String _tmpRecordId;
                // Text columns check isNull first so that SQL NULL maps to Java null explicitly.
                // Each nullable String column follows this same pattern.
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
                // Numeric columns are read without an isNull check, so a NULL value reads as 0.
                // For example, a row with no createTime gets 0 and sorts last in this descending
                // list.
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                // micAudioPath and speakerAudioPath are assigned straight to the entity's fields,
                // so no setter runs for them. The same holds for cloudFileSize, micTransAudioPath,
                // spkTransAudioPath and cloudTransFileSize further down. Any logic added to
                // setters for these names would not apply to rows read here.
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
                final int _tmp;
                // Booleans are stored as integers. Any nonzero value reads as true, for example 1
                // or -1, while 0, or a NULL that reads as 0, gives false. The same rule applies to
                // every _tmp_N flag below.
                _tmp = _cursor.getInt(_cursorIndexOfNoneRecognize);
                _tmpNoneRecognize = _tmp != 0;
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
                _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_5 != 0;
                _item.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_6 != 0;
                // The setter for isContentEdit is setContentEdit, and the one for
                // isContactNameEdit is setContactNameEdit. They differ in form from setIsTitleEdit
                // just above, so matching by pattern does not find them.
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
                // hasBeenReRecState, backgroundRecState and backgroundRecErrorCode are read as
                // ints, not booleans, so any stored value passes through unchanged. For example, 2
                // stays 2.
                _item.setHasBeenReRecState(_cursor.getInt(_cursorIndexOfHasBeenReRecState));
                _item.setBackgroundRecState(_cursor.getInt(_cursorIndexOfBackgroundRecState));
                _item.setBackgroundRecErrorCode(_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode));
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
                // The url_expire_time column feeds setUrlExpireTime. Unlike its neighbours, its
                // column name is in snake_case.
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
                // The column and the setter are both spelled endtLat, and the two must stay
                // identical to each other.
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
                _item.setTransferCount(_cursor.getInt(_cursorIndexOfTransferCount));
                // isNeedCloudOffline is read as a plain int, not turned into a boolean like the
                // other is-prefixed columns. Any stored value reaches the entity as is.
                _item.setIsNeedCloudOffline(_cursor.getInt(_cursorIndexOfIsNeedCloudOffline));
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
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_16 != 0;
                _item.setDeleted(_tmpIsDeleted);
                _item.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
                _item.setRemainTime(_cursor.getLong(_cursorIndexOfRemainTime));
                _result.add(_item);
            }
            // The list keeps query order, newest createTime first. Rows with equal createTime have
            // no fixed order among themselves.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. Both steps run even if
            // reading a column throws, and neither object may be used after this point.
            _cursor.close();
            _statement.release();
        }
    }

    // Changes the end type of the user's records from unknownEndType to targetEndType;
    // returns the number of rows changed.
    @Override
    public int countRecordsByRange(String userId, int unknownEndType, int targetEndType) {
        __db.assertNotSuspendingTransaction();
        // This method writes through the shared statement held in __preparedStmtOfDeleteLocalEdit,
        // despite that field's name. The statement is compiled once and reused across calls. It
        // has to go back through the release in the outer finally so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalEdit.acquire();
        int _argIndex = 1;
        // The bind order is the target end type first, then the user, then the end type being
        // replaced. It must follow the order of the placeholders in the shared statement's SQL. If
        // either side changes alone, the wrong rows are updated, or none. The int arguments widen
        // to long without loss.
        _stmt.bindLong(_argIndex, targetEndType);
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, unknownEndType);
        try {
            // The update runs inside its own transaction. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls the change back. If
            // the caller already holds a transaction, this one nests inside it, and a failure here
            // makes the outer one roll back as well.
            __db.beginTransaction();
            try {
                // This is the number of rows SQLite reports as changed. Zero means no row matched,
                // and the transaction still commits.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally so the statement is returned even when
            // beginTransaction or the update throws.
            __preparedStmtOfDeleteLocalEdit.release(_stmt);
        }
    }
}
