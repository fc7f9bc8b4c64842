package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import roomutil.CursorHelper;
import roomutil.QueryHelper;

import sqlitedb.SqlStatement;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Room DAO implementation for records in t_call_record. Each write method takes a statement from
 * one of the held SharedSQLiteStatement fields and binds its arguments by position. It then runs
 * one executeUpdateDelete and hands the statement back in a finally block. The read method builds
 * a fresh RoomSQLiteQuery for each call.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
    public final RoomDatabase database;

    public final SharedSQLiteStatement updateDurationStatement;

    public final SharedSQLiteStatement clearStatement2;

    public final SharedSQLiteStatement deleteStatement4;

    public final SharedSQLiteStatement updateCategoryIdStatement;

    public final SharedSQLiteStatement deleteStatement2;

    /**
     * Binds phoneNumber to position 1, title to 2 and recordId to 3 of deleteStatement4. These
     * positions must follow the placeholder order in that statement's SQL. A null argument is
     * bound as SQL NULL rather than skipped, so all three positions are always filled before
     * execution.
     */
    @Override
    public void updateRecordSpan(String phoneNumber, String title, String recordId) {
        database.d();
        SqlStatement stmt = deleteStatement4.b();
        if (phoneNumber == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, phoneNumber);
        }

        if (title == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, title);
        }

        if (recordId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, recordId);
        }

        // This outer finally returns stmt to deleteStatement4 through h() on every path. That
        // covers a throw from e(), from executeUpdateDelete, from C() or from i().
        try {
            // e() is called outside the inner try. If it throws, i() is not reached, but the outer
            // finally still runs h().
            database.e();
            try {
                // C() runs only when executeUpdateDelete returns normally. A throw skips it and
                // goes straight to i(). The affected-row count is discarded, so a recordId that
                // matches no row is not reported to the caller.
                stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            deleteStatement4.h(stmt);
        }
    }

    /**
     * Binds category to position 1 and recordId to position 2 of updateCategoryIdStatement. Null
     * arguments become SQL NULL, as in the other write methods.
     */
    @Override
    public void setRecordEnabled(String category, String recordId) {
        database.d();
        SqlStatement stmt = updateCategoryIdStatement.b();
        if (category == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, category);
        }

        if (recordId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, recordId);
        }

        // Same nesting as the other write methods: i() runs whenever e() returned, and h() runs on
        // every path.
        try {
            database.e();
            try {
                // C() is skipped if this throws. The row count is dropped, so the caller cannot
                // tell whether any row matched recordId.
                stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateCategoryIdStatement.h(stmt);
        }
    }

    /**
     * Returns every row whose userId column is NULL, plus the rows whose userId equals the
     * argument. For example, with rows holding userId NULL, "u1" and "u2", the call with "u1"
     * returns the NULL row and the "u1" row.
     */
    @Override
    public List<RecordCardEntity> getRecordsByGroup(String userId) {

        // Passing a null userId binds NULL. In SQL "userId = NULL" is never true, so that call
        // returns only rows whose userId is NULL. The SQL has no ORDER BY, so the order of the
        // list is whatever SQLite yields.
        final String _sql = "SELECT * FROM t_call_record WHERE  userId is null Or userId =? ";
        // The argument count 1 matches the single placeholder in _sql. Adding or removing a
        // placeholder means changing this count and the bind calls below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        database.d();
        final Cursor cursor = QueryHelper.query(database, _statement, 
                false, null);

        try {
            // Column indexes are looked up once by name, before the row loop. That makes the
            // column order produced by SELECT * irrelevant, but each name here must match the
            // table's column name exactly.
            final int _cursorIndexOfRecordId = CursorHelper.getColumnIndexOrThrow(cursor, "recordId");
            final int _cursorIndexOfTitle = CursorHelper.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubtitle = CursorHelper.getColumnIndexOrThrow(cursor, "subtitle");
            final int _cursorIndexOfCreateTime = CursorHelper.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfMicAudioPath = CursorHelper.getColumnIndexOrThrow(cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath = CursorHelper.getColumnIndexOrThrow(cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType = CursorHelper.getColumnIndexOrThrow(cursor, "audioType");
            final int _cursorIndexOfDuration = CursorHelper.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState = CursorHelper.getColumnIndexOrThrow(cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState = CursorHelper.getColumnIndexOrThrow(cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate = CursorHelper.getColumnIndexOrThrow(cursor, "sampleRate");
            final int _cursorIndexOfLocation = CursorHelper.getColumnIndexOrThrow(cursor, "location");
            final int _cursorIndexOfPhoneNumber = CursorHelper.getColumnIndexOrThrow(cursor, "phoneNumber");
            final int _cursorIndexOfContactName = CursorHelper.getColumnIndexOrThrow(cursor, "contactName");
            final int _cursorIndexOfNoneRecognize = CursorHelper.getColumnIndexOrThrow(cursor, "noneRecognize");
            final int _cursorIndexOfCallType = CursorHelper.getColumnIndexOrThrow(cursor, "callType");
            final int _cursorIndexOfLanguage = CursorHelper.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfUploadState = CursorHelper.getColumnIndexOrThrow(cursor, "uploadState");
            final int _cursorIndexOfDownLoadState = CursorHelper.getColumnIndexOrThrow(cursor, "downLoadState");
            final int _cursorIndexOfRoleNum = CursorHelper.getColumnIndexOrThrow(cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize = CursorHelper.getColumnIndexOrThrow(cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation = CursorHelper.getColumnIndexOrThrow(cursor, "hasRoleSeparation");
            final int _cursorIndexOfIsNewItem = CursorHelper.getColumnIndexOrThrow(cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch = CursorHelper.getColumnIndexOrThrow(cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime = CursorHelper.getColumnIndexOrThrow(cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit = CursorHelper.getColumnIndexOrThrow(cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit = CursorHelper.getColumnIndexOrThrow(cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit = CursorHelper.getColumnIndexOrThrow(cursor, "isContactNameEdit");
            final int _cursorIndexOfEditRoleId = CursorHelper.getColumnIndexOrThrow(cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration = CursorHelper.getColumnIndexOrThrow(cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState = CursorHelper.getColumnIndexOrThrow(cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState = CursorHelper.getColumnIndexOrThrow(cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode = CursorHelper.getColumnIndexOrThrow(cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary = CursorHelper.getColumnIndexOrThrow(cursor, "hasSummary");
            final int _cursorIndexOfHasLessError = CursorHelper.getColumnIndexOrThrow(cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError = CursorHelper.getColumnIndexOrThrow(cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel = CursorHelper.getColumnIndexOrThrow(cursor, "deviceModel");
            final int _cursorIndexOfUserId = CursorHelper.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCloudRecordId = CursorHelper.getColumnIndexOrThrow(cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath = CursorHelper.getColumnIndexOrThrow(cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath = CursorHelper.getColumnIndexOrThrow(cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid = CursorHelper.getColumnIndexOrThrow(cursor, "ossid");
            final int _cursorIndexOfImgOssId = CursorHelper.getColumnIndexOrThrow(cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime = CursorHelper.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath = CursorHelper.getColumnIndexOrThrow(cursor, "audioCloudPath");
            // The column is named url_expire_time, while the entity setter is setUrlExpireTime.
            // Renaming the property does not rename this lookup.
            final int _cursorIndexOfUrlExpireTime = CursorHelper.getColumnIndexOrThrow(cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize = CursorHelper.getColumnIndexOrThrow(cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang = CursorHelper.getColumnIndexOrThrow(cursor, "startLang");
            final int _cursorIndexOfStartLat = CursorHelper.getColumnIndexOrThrow(cursor, "startLat");
            final int _cursorIndexOfEndLang = CursorHelper.getColumnIndexOrThrow(cursor, "endLang");
            final int _cursorIndexOfEndtLat = CursorHelper.getColumnIndexOrThrow(cursor, "endtLat");
            final int _cursorIndexOfComeFrom = CursorHelper.getColumnIndexOrThrow(cursor, "comeFrom");
            final int _cursorIndexOfEndTime = CursorHelper.getColumnIndexOrThrow(cursor, "endTime");
            final int _cursorIndexOfStartNetState = CursorHelper.getColumnIndexOrThrow(cursor, "startNetState");
            final int _cursorIndexOfEndNetState = CursorHelper.getColumnIndexOrThrow(cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage = CursorHelper.getColumnIndexOrThrow(cursor, "moreLanguage");
            final int _cursorIndexOfEndType = CursorHelper.getColumnIndexOrThrow(cursor, "endType");
            final int _cursorIndexOfIsRelay = CursorHelper.getColumnIndexOrThrow(cursor, "isRelay");
            // The column is category_id, not categoryId. The same split between column and
            // property names applies to double_connect, trans_url_expire_time, isOfflineRecord,
            // isFetchedSmartTitle, isMergeNeedSmartTitle and isDeleted below.
            final int _cursorIndexOfCategoryId = CursorHelper.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfBusiness = CursorHelper.getColumnIndexOrThrow(cursor, "business");
            final int _cursorIndexOfMarkList = CursorHelper.getColumnIndexOrThrow(cursor, "markList");
            final int _cursorIndexOfTransferCount = CursorHelper.getColumnIndexOrThrow(cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline = CursorHelper.getColumnIndexOrThrow(cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDoubleConnect = CursorHelper.getColumnIndexOrThrow(cursor, "double_connect");
            final int _cursorIndexOfEntryListString = CursorHelper.getColumnIndexOrThrow(cursor, "entryListString");
            final int _cursorIndexOfSummary = CursorHelper.getColumnIndexOrThrow(cursor, "summary");
            final int _cursorIndexOfHeadsetModel = CursorHelper.getColumnIndexOrThrow(cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath = CursorHelper.getColumnIndexOrThrow(cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath = CursorHelper.getColumnIndexOrThrow(cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath = CursorHelper.getColumnIndexOrThrow(cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid = CursorHelper.getColumnIndexOrThrow(cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath = CursorHelper.getColumnIndexOrThrow(cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime = CursorHelper.getColumnIndexOrThrow(cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize = CursorHelper.getColumnIndexOrThrow(cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState = CursorHelper.getColumnIndexOrThrow(cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl = CursorHelper.getColumnIndexOrThrow(cursor, "imagesUrl");
            final int _cursorIndexOfLocalId = CursorHelper.getColumnIndexOrThrow(cursor, "localId");
            final int _cursorIndexOfOverview = CursorHelper.getColumnIndexOrThrow(cursor, "overview");
            final int _cursorIndexOfOverviewLang = CursorHelper.getColumnIndexOrThrow(cursor, "overviewLang");
            final int _cursorIndexOfTitleLang = CursorHelper.getColumnIndexOrThrow(cursor, "titleLang");
            final int _cursorIndexOfMind = CursorHelper.getColumnIndexOrThrow(cursor, "mind");
            final int _cursorIndexOfOfflineRecord = CursorHelper.getColumnIndexOrThrow(cursor, "isOfflineRecord");
            final int _cursorIndexOfFetchTitle = CursorHelper.getColumnIndexOrThrow(cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion = CursorHelper.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfMindLang = CursorHelper.getColumnIndexOrThrow(cursor, "mindLang");
            final int _cursorIndexOfTodoLang = CursorHelper.getColumnIndexOrThrow(cursor, "todoLang");
            final int _cursorIndexOfSummaryLang = CursorHelper.getColumnIndexOrThrow(cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath = CursorHelper.getColumnIndexOrThrow(cursor, "opusAudioPath");
            final int _cursorIndexOfNeedGetTitle = CursorHelper.getColumnIndexOrThrow(cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo = CursorHelper.getColumnIndexOrThrow(cursor, "mergeSourceInfo");
            final int _cursorIndexOfDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime = CursorHelper.getColumnIndexOrThrow(cursor, "deleteTime");
            final int _cursorIndexOfRemainTime = CursorHelper.getColumnIndexOrThrow(cursor, "remainTime");

            // Presized to the row count. An empty result gives an empty list, never null.
            final List<RecordCardEntity> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final RecordCardEntity _item = new RecordCardEntity();
                final String _tmpRecordId;
                // String columns are checked with isNull first, so a SQL NULL reaches the entity
                // as a Java null rather than as text.
                if (cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                // Numeric columns are read with no isNull check. The entity therefore cannot tell
                // a NULL in the table from a stored number.
                final long _tmpCreateTime;
                _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                // Assigned straight to the field, so no setter runs for micAudioPath. The same
                // holds for speakerAudioPath, cloudFileSize, micTransAudioPath, spkTransAudioPath
                // and cloudTransFileSize.
                if (cursor.isNull(_cursorIndexOfMicAudioPath)) {
                    _item.micAudioPath = null;
                } else {
                    _item.micAudioPath = cursor.getString(_cursorIndexOfMicAudioPath);
                }
                if (cursor.isNull(_cursorIndexOfSpeakerAudioPath)) {
                    _item.speakerAudioPath = null;
                } else {
                    _item.speakerAudioPath = cursor.getString(_cursorIndexOfSpeakerAudioPath);
                }
                final String _tmpAudioType;
                if (cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType = null;
                } else {
                    _tmpAudioType = cursor.getString(_cursorIndexOfAudioType);
                }
                _item.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if (cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState = null;
                } else {
                    _tmpMicAudioUploadState = cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _item.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if (cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState = null;
                } else {
                    _tmpSpeakerAudioUploadState = cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _item.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate = cursor.getInt(_cursorIndexOfSampleRate);
                _item.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if (cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = cursor.getString(_cursorIndexOfLocation);
                }
                _item.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if (cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = cursor.getString(_cursorIndexOfContactName);
                }
                _item.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfNoneRecognize);
                // Flags are stored as integers, and any non-zero value reads as true. For example,
                // 0 gives false, while 1, 2 and -1 all give true. Every boolean column below
                // follows this rule.
                _tmpNoneRecognize = _tmp != 0;
                _item.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType = cursor.getInt(_cursorIndexOfCallType);
                _item.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if (cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                final int _tmpUploadState;
                _tmpUploadState = cursor.getInt(_cursorIndexOfUploadState);
                _item.setUploadState(_tmpUploadState);
                final int _tmpDownLoadState;
                _tmpDownLoadState = cursor.getInt(_cursorIndexOfDownLoadState);
                _item.setDownLoadState(_tmpDownLoadState);
                final int _tmpRoleNum;
                _tmpRoleNum = cursor.getInt(_cursorIndexOfRoleNum);
                _item.setRoleNum(_tmpRoleNum);
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize = _tmp_1 != 0;
                _item.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation = _tmp_2 != 0;
                _item.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsNewItem);
                _tmpIsNewItem = _tmp_3 != 0;
                _item.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch = _tmp_4 != 0;
                _item.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime = cursor.getLong(_cursorIndexOfLastEditTime);
                _item.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit = _tmp_5 != 0;
                _item.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit = _tmp_6 != 0;
                _item.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit = _tmp_7 != 0;
                _item.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if (cursor.isNull(_cursorIndexOfEditRoleId)) {
                    _tmpEditRoleId = null;
                } else {
                    _tmpEditRoleId = cursor.getString(_cursorIndexOfEditRoleId);
                }
                _item.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration = _tmp_8 != 0;
                _item.setHasUploadDuration(_tmpHasUploadDuration);
                // hasBeenReRecState is read as an int and passed through unchanged, unlike the
                // has* flags around it, which are collapsed to booleans.
                final int _tmpHasBeenReRecState;
                _tmpHasBeenReRecState = cursor.getInt(_cursorIndexOfHasBeenReRecState);
                _item.setHasBeenReRecState(_tmpHasBeenReRecState);
                final int _tmpBackgroundRecState;
                _tmpBackgroundRecState = cursor.getInt(_cursorIndexOfBackgroundRecState);
                _item.setBackgroundRecState(_tmpBackgroundRecState);
                final int _tmpBackgroundRecErrorCode;
                _tmpBackgroundRecErrorCode = cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
                _item.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
                final boolean _tmpHasSummary;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary = _tmp_9 != 0;
                _item.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError = _tmp_10 != 0;
                _item.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError = _tmp_11 != 0;
                _item.setHasShowLessError(_tmpHasShowLessError);
                final int _tmpDeviceModel;
                _tmpDeviceModel = cursor.getInt(_cursorIndexOfDeviceModel);
                _item.setDeviceModel(_tmpDeviceModel);
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if (cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId = null;
                } else {
                    _tmpCloudRecordId = cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _item.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if (cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath = null;
                } else {
                    _tmpUploadFilePath = cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _item.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if (cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath = null;
                } else {
                    _tmpUploadOpusFilePath = cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _item.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if (cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid = null;
                } else {
                    _tmpOssid = cursor.getString(_cursorIndexOfOssid);
                }
                _item.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if (cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId = null;
                } else {
                    _tmpImgOssId = cursor.getString(_cursorIndexOfImgOssId);
                }
                _item.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                _item.setLastUpdateTime(_tmpLastUpdateTime);
                final String _tmpAudioCloudPath;
                if (cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath = null;
                } else {
                    _tmpAudioCloudPath = cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _item.setAudioCloudPath(_tmpAudioCloudPath);
                final long _tmpUrlExpireTime;
                _tmpUrlExpireTime = cursor.getLong(_cursorIndexOfUrlExpireTime);
                _item.setUrlExpireTime(_tmpUrlExpireTime);
                final long _tmpCloudFileSize;
                _tmpCloudFileSize = cursor.getLong(_cursorIndexOfCloudFileSize);
                // Direct field write. No setter is involved, matching micAudioPath above.
                _item.cloudFileSize = _tmpCloudFileSize;
                final String _tmpStartLang;
                if (cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang = null;
                } else {
                    _tmpStartLang = cursor.getString(_cursorIndexOfStartLang);
                }
                _item.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if (cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = cursor.getString(_cursorIndexOfStartLat);
                }
                _item.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if (cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang = null;
                } else {
                    _tmpEndLang = cursor.getString(_cursorIndexOfEndLang);
                }
                _item.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if (cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat = null;
                } else {
                    _tmpEndtLat = cursor.getString(_cursorIndexOfEndtLat);
                }
                _item.setEndtLat(_tmpEndtLat);
                final int _tmpComeFrom;
                _tmpComeFrom = cursor.getInt(_cursorIndexOfComeFrom);
                _item.setComeFrom(_tmpComeFrom);
                final long _tmpEndTime;
                _tmpEndTime = cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final String _tmpStartNetState;
                if (cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState = null;
                } else {
                    _tmpStartNetState = cursor.getString(_cursorIndexOfStartNetState);
                }
                _item.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if (cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState = null;
                } else {
                    _tmpEndNetState = cursor.getString(_cursorIndexOfEndNetState);
                }
                _item.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if (cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage = null;
                } else {
                    _tmpMoreLanguage = cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _item.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType = cursor.getInt(_cursorIndexOfEndType);
                _item.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay = _tmp_12 != 0;
                // The column isRelay feeds setRelay. The property and column names differ, so both
                // must be kept in step when either is renamed.
                _item.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if (cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness = null;
                } else {
                    _tmpBusiness = cursor.getString(_cursorIndexOfBusiness);
                }
                _item.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if (cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList = null;
                } else {
                    _tmpMarkList = cursor.getString(_cursorIndexOfMarkList);
                }
                _item.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount = cursor.getInt(_cursorIndexOfTransferCount);
                _item.setTransferCount(_tmpTransferCount);
                // isNeedCloudOffline stays an int rather than being collapsed to a boolean. Values
                // other than 0 and 1 therefore reach the entity as stored.
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline = cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _item.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if (cursor.isNull(_cursorIndexOfDoubleConnect)) {
                    _tmpDouble_connect = null;
                } else {
                    _tmpDouble_connect = cursor.getString(_cursorIndexOfDoubleConnect);
                }
                _item.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if (cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString = null;
                } else {
                    _tmpEntryListString = cursor.getString(_cursorIndexOfEntryListString);
                }
                _item.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if (cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if (cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel = null;
                } else {
                    _tmpHeadsetModel = cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _item.setHeadsetModel(_tmpHeadsetModel);
                if (cursor.isNull(_cursorIndexOfMicTransAudioPath)) {
                    _item.micTransAudioPath = null;
                } else {
                    _item.micTransAudioPath = cursor.getString(_cursorIndexOfMicTransAudioPath);
                }
                if (cursor.isNull(_cursorIndexOfSpkTransAudioPath)) {
                    _item.spkTransAudioPath = null;
                } else {
                    _item.spkTransAudioPath = cursor.getString(_cursorIndexOfSpkTransAudioPath);
                }
                final String _tmpUploadTransFilePath;
                if (cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath = null;
                } else {
                    _tmpUploadTransFilePath = cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _item.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if (cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid = null;
                } else {
                    _tmpTransOssid = cursor.getString(_cursorIndexOfTransOssid);
                }
                _item.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if (cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath = null;
                } else {
                    _tmpTransAudioCloudPath = cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _item.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                final long _tmpTransUrlExpireTime;
                _tmpTransUrlExpireTime = cursor.getLong(_cursorIndexOfTransUrlExpireTime);
                _item.setTransUrlExpireTime(_tmpTransUrlExpireTime);
                final long _tmpCloudTransFileSize;
                _tmpCloudTransFileSize = cursor.getLong(_cursorIndexOfCloudTransFileSize);
                _item.cloudTransFileSize = _tmpCloudTransFileSize;
                final int _tmpTransDownLoadState;
                _tmpTransDownLoadState = cursor.getInt(_cursorIndexOfTransDownLoadState);
                _item.setTransDownLoadState(_tmpTransDownLoadState);
                final String _tmpImagesUrl;
                if (cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl = null;
                } else {
                    _tmpImagesUrl = cursor.getString(_cursorIndexOfImagesUrl);
                }
                _item.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if (cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if (cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = cursor.getString(_cursorIndexOfOverview);
                }
                _item.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if (cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang = null;
                } else {
                    _tmpOverviewLang = cursor.getString(_cursorIndexOfOverviewLang);
                }
                _item.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if (cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang = null;
                } else {
                    _tmpTitleLang = cursor.getString(_cursorIndexOfTitleLang);
                }
                _item.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if (cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind = null;
                } else {
                    _tmpMind = cursor.getString(_cursorIndexOfMind);
                }
                _item.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_13;
                _tmp_13 = cursor.getInt(_cursorIndexOfOfflineRecord);
                _tmpIsOfflineRecord = _tmp_13 != 0;
                // The column isOfflineRecord feeds setOfflineRecord.
                _item.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchTitle;
                final int _tmp_14;
                _tmp_14 = cursor.getInt(_cursorIndexOfFetchTitle);
                _tmpIsFetchTitle = _tmp_14 != 0;
                // The column isFetchedSmartTitle feeds setFetchedSmartTitle, although the index
                // variable is named for FetchTitle.
                _item.setFetchedSmartTitle(_tmpIsFetchTitle);
                final String _tmpVersion;
                if (cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if (cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang = null;
                } else {
                    _tmpMindLang = cursor.getString(_cursorIndexOfMindLang);
                }
                _item.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if (cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang = null;
                } else {
                    _tmpTodoLang = cursor.getString(_cursorIndexOfTodoLang);
                }
                _item.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if (cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang = null;
                } else {
                    _tmpSummaryLang = cursor.getString(_cursorIndexOfSummaryLang);
                }
                _item.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if (cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath = null;
                } else {
                    _tmpOpusAudioPath = cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _item.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedGetTitle;
                final int _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfNeedGetTitle);
                _tmpIsMergeNeedGetTitle = _tmp_15 != 0;
                // The column isMergeNeedSmartTitle feeds setMergeNeedSmartTitle.
                _item.setMergeNeedSmartTitle(_tmpIsMergeNeedGetTitle);
                final String _tmpMergeSourceInfo;
                if (cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo = null;
                } else {
                    _tmpMergeSourceInfo = cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _item.setMergeSourceInfo(_tmpMergeSourceInfo);
                final boolean _tmpIsDeleted;
                final int _tmp_16;
                _tmp_16 = cursor.getInt(_cursorIndexOfDeleted);
                _tmpIsDeleted = _tmp_16 != 0;
                // The column isDeleted is only read here. The WHERE clause does not filter on it,
                // so rows with a non-zero isDeleted are still returned.
                _item.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime = cursor.getLong(_cursorIndexOfDeleteTime);
                _item.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime = cursor.getLong(_cursorIndexOfRemainTime);
                _item.setRemainTime(_tmpRemainTime);
                // One entity per cursor row, added in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            _statement.p();
        }
    }

    /**
     * Binds lastUpdateTime to position 1, summary to 2, summaryLang to 3, mind to 4, overview to
     * 5, overviewLang to 6 and recordId to 7. recordId is the first Java parameter but the last
     * bound position. Reordering the Java parameters changes nothing here, but changing the
     * placeholder order in deleteStatement2's SQL requires changing these indexes.
     */
    @Override
    public void updateRecordFull(String recordId, long lastUpdateTime, String summary, String summaryLang,
                                 String mind, String overview, String overviewLang) {
        database.d();
        SqlStatement stmt = deleteStatement2.b();
        // lastUpdateTime is a primitive long and cannot be null, so it has no null branch and is
        // always bound as a number.
        stmt.bindLong(1, lastUpdateTime);

        if (summary == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, summary);
        }

        if (summaryLang == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, summaryLang);
        }

        if (mind == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, mind);
        }

        if (overview == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, overview);
        }

        if (overviewLang == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, overviewLang);
        }

        // recordId goes last, at position 7, after the six value positions. A null recordId binds
        // NULL.
        if (recordId == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, recordId);
        }
        // Same nesting as the other write methods: h() returns stmt to deleteStatement2 on every
        // path, and C() is reached only if executeUpdateDelete returns normally.
        try {
            database.e();
            try {
                stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            deleteStatement2.h(stmt);
        }
    }
}
