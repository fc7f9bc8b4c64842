package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

// Room DAO for the t_call_record table.
public final class RecordCardDaoImpl implements RecordCardDao {
    /**
     * Every query and update in this class goes through this one database instance, and each
     * method calls database.d() before touching the data.
     */
    public final RoomDatabase database;

    /**
     * Each method takes its statement from one of these fields and hands it back with release() in
     * a finally block. The order in which a method binds its arguments must match the placeholder
     * order in the SQL behind the statement it uses.
     */
    public final SharedSQLiteStatement updateTitleStatement;

    public final SharedSQLiteStatement updateIsNewItemStatement;

    public final SharedSQLiteStatement recordUpdateStatement;

    public final SharedSQLiteStatement updateLanguageStatement;

    public final SharedSQLiteStatement recordColumnUpdateStatement;

    public final SharedSQLiteStatement recordFieldUpdateStatement;

    public final SharedSQLiteStatement recordValueUpdateStatement;

    public final SharedSQLiteStatement updateLastEditTimeStatement;

    public final SharedSQLiteStatement updateUploadStateStatement;

    @Override
    public RecordCardEntity getRecordByUuid(String uuid) {
        // The isDeleted filter treats NULL the same as 0, so a row whose isDeleted was never set
        // still counts as live. Only rows with a nonzero isDeleted are hidden. A NULL uuid
        // compares as unknown in SQL, so "recordId=?" bound to NULL matches no row.
        final String sql="SELECT * FROM t_call_record WHERE recordId=? AND (isDeleted = 0 OR isDeleted IS NULL)";
        // The argument count passed here (1) must equal the number of "?" placeholders in sql.
        // Adding a condition means raising both together.
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex=1;
        // A null uuid is bound as SQL NULL rather than the text "null". That keeps the equality
        // from ever matching a real recordId.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        database.d();
        RecordCardEntity _result=null;
        final Cursor _cursor=DBUtil.query(database, _statement, false, null);
        try {
            // The query selects *, so columns are found by name and not by position. Each string
            // here must match the table's column name exactly as spelled, including the snake_case
            // ones such as url_expire_time, category_id, double_connect and trans_url_expire_time.
            final int _cursorIndexOfRecordId=CursorUtil.e(_cursor, "recordId");
            final int _cursorIndexOfTitle=CursorUtil.e(_cursor, "title");
            final int _cursorIndexOfSubtitle=CursorUtil.e(_cursor, "subtitle");
            final int _cursorIndexOfCreateTime=CursorUtil.e(_cursor, "createTime");
            final int _cursorIndexOfMicAudioPath=CursorUtil.e(_cursor, "micAudioPath");
            final int _cursorIndexOfSpeakerAudioPath=CursorUtil.e(_cursor, "speakerAudioPath");
            final int _cursorIndexOfAudioType=CursorUtil.e(_cursor, "audioType");
            final int _cursorIndexOfDuration=CursorUtil.e(_cursor, "duration");
            final int _cursorIndexOfMicAudioUploadState=CursorUtil.e(_cursor, "micAudioUploadState");
            final int _cursorIndexOfSpeakerAudioUploadState=CursorUtil.e(_cursor, "speakerAudioUploadState");
            final int _cursorIndexOfSampleRate=CursorUtil.e(_cursor, "sampleRate");
            final int _cursorIndexOfLocation=CursorUtil.e(_cursor, "location");
            final int _cursorIndexOfPhoneNumber=CursorUtil.e(_cursor, "phoneNumber");
            final int _cursorIndexOfContactName=CursorUtil.e(_cursor, "contactName");
            final int _cursorIndexOfNoneRecognize=CursorUtil.e(_cursor, "noneRecognize");
            final int _cursorIndexOfCallType=CursorUtil.e(_cursor, "callType");
            final int _cursorIndexOfLanguage=CursorUtil.e(_cursor, "language");
            final int _cursorIndexOfUploadState=CursorUtil.e(_cursor, "uploadState");
            final int _cursorIndexOfDownLoadState=CursorUtil.e(_cursor, "downLoadState");
            final int _cursorIndexOfRoleNum=CursorUtil.e(_cursor, "roleNum");
            final int _cursorIndexOfHasLayoutOptimize=CursorUtil.e(_cursor, "hasLayoutOptimize");
            final int _cursorIndexOfHasRoleSeparation=CursorUtil.e(_cursor, "hasRoleSeparation");
            final int _cursorIndexOfIsNewItem=CursorUtil.e(_cursor, "isNewItem");
            final int _cursorIndexOfTransSwitch=CursorUtil.e(_cursor, "transSwitch");
            final int _cursorIndexOfLastEditTime=CursorUtil.e(_cursor, "lastEditTime");
            final int _cursorIndexOfIsTitleEdit=CursorUtil.e(_cursor, "isTitleEdit");
            final int _cursorIndexOfIsContentEdit=CursorUtil.e(_cursor, "isContentEdit");
            final int _cursorIndexOfIsContactNameEdit=CursorUtil.e(_cursor, "isContactNameEdit");
            final int _cursorIndexOfEditRoleId=CursorUtil.e(_cursor, "editRoleId");
            final int _cursorIndexOfHasUploadDuration=CursorUtil.e(_cursor, "hasUploadDuration");
            final int _cursorIndexOfHasBeenReRecState=CursorUtil.e(_cursor, "hasBeenReRecState");
            final int _cursorIndexOfBackgroundRecState=CursorUtil.e(_cursor, "backgroundRecState");
            final int _cursorIndexOfBackgroundRecErrorCode=CursorUtil.e(_cursor, "backgroundRecErrorCode");
            final int _cursorIndexOfHasSummary=CursorUtil.e(_cursor, "hasSummary");
            final int _cursorIndexOfHasLessError=CursorUtil.e(_cursor, "hasLessError");
            final int _cursorIndexOfHasShowLessError=CursorUtil.e(_cursor, "hasShowLessError");
            final int _cursorIndexOfDeviceModel=CursorUtil.e(_cursor, "deviceModel");
            final int _cursorIndexOfUserId=CursorUtil.e(_cursor, "userId");
            final int _cursorIndexOfCloudRecordId=CursorUtil.e(_cursor, "cloudRecordId");
            final int _cursorIndexOfUploadFilePath=CursorUtil.e(_cursor, "uploadFilePath");
            final int _cursorIndexOfUploadOpusFilePath=CursorUtil.e(_cursor, "uploadOpusFilePath");
            final int _cursorIndexOfOssid=CursorUtil.e(_cursor, "ossid");
            final int _cursorIndexOfImgOssId=CursorUtil.e(_cursor, "imgOssId");
            final int _cursorIndexOfLastUpdateTime=CursorUtil.e(_cursor, "lastUpdateTime");
            final int _cursorIndexOfAudioCloudPath=CursorUtil.e(_cursor, "audioCloudPath");
            final int _cursorIndexOfUrlExpireTime=CursorUtil.e(_cursor, "url_expire_time");
            final int _cursorIndexOfCloudFileSize=CursorUtil.e(_cursor, "cloudFileSize");
            final int _cursorIndexOfStartLang=CursorUtil.e(_cursor, "startLang");
            final int _cursorIndexOfStartLat=CursorUtil.e(_cursor, "startLat");
            final int _cursorIndexOfEndLang=CursorUtil.e(_cursor, "endLang");
            final int _cursorIndexOfEndtLat=CursorUtil.e(_cursor, "endtLat");
            final int _cursorIndexOfComeFrom=CursorUtil.e(_cursor, "comeFrom");
            final int _cursorIndexOfEndTime=CursorUtil.e(_cursor, "endTime");
            final int _cursorIndexOfStartNetState=CursorUtil.e(_cursor, "startNetState");
            final int _cursorIndexOfEndNetState=CursorUtil.e(_cursor, "endNetState");
            final int _cursorIndexOfMoreLanguage=CursorUtil.e(_cursor, "moreLanguage");
            final int _cursorIndexOfEndType=CursorUtil.e(_cursor, "endType");
            final int _cursorIndexOfIsRelay=CursorUtil.e(_cursor, "isRelay");
            final int _cursorIndexOfCategoryId=CursorUtil.e(_cursor, "category_id");
            final int _cursorIndexOfBusiness=CursorUtil.e(_cursor, "business");
            final int _cursorIndexOfMarkList=CursorUtil.e(_cursor, "markList");
            final int _cursorIndexOfTransferCount=CursorUtil.e(_cursor, "transferCount");
            final int _cursorIndexOfIsNeedCloudOffline=CursorUtil.e(_cursor, "isNeedCloudOffline");
            final int _cursorIndexOfDoubleConnect=CursorUtil.e(_cursor, "double_connect");
            final int _cursorIndexOfEntryListString=CursorUtil.e(_cursor, "entryListString");
            final int _cursorIndexOfSummary=CursorUtil.e(_cursor, "summary");
            final int _cursorIndexOfHeadsetModel=CursorUtil.e(_cursor, "headsetModel");
            final int _cursorIndexOfMicTransAudioPath=CursorUtil.e(_cursor, "micTransAudioPath");
            final int _cursorIndexOfSpkTransAudioPath=CursorUtil.e(_cursor, "spkTransAudioPath");
            final int _cursorIndexOfUploadTransFilePath=CursorUtil.e(_cursor, "uploadTransFilePath");
            final int _cursorIndexOfTransOssid=CursorUtil.e(_cursor, "transOssid");
            final int _cursorIndexOfTransAudioCloudPath=CursorUtil.e(_cursor, "transAudioCloudPath");
            final int _cursorIndexOfTransUrlExpireTime=CursorUtil.e(_cursor, "trans_url_expire_time");
            final int _cursorIndexOfCloudTransFileSize=CursorUtil.e(_cursor, "cloudTransFileSize");
            final int _cursorIndexOfTransDownLoadState=CursorUtil.e(_cursor, "transDownLoadState");
            final int _cursorIndexOfImagesUrl=CursorUtil.e(_cursor, "imagesUrl");
            final int _cursorIndexOfLocalId=CursorUtil.e(_cursor, "localId");
            final int _cursorIndexOfOverview=CursorUtil.e(_cursor, "overview");
            final int _cursorIndexOfOverviewLang=CursorUtil.e(_cursor, "overviewLang");
            final int _cursorIndexOfTitleLang=CursorUtil.e(_cursor, "titleLang");
            final int _cursorIndexOfMind=CursorUtil.e(_cursor, "mind");
            final int _cursorIndexOfIsOfflineRecord=CursorUtil.e(_cursor, "isOfflineRecord");
            final int _cursorIndexOfIsFetchedSmartTitle=CursorUtil.e(_cursor, "isFetchedSmartTitle");
            final int _cursorIndexOfVersion=CursorUtil.e(_cursor, "version");
            final int _cursorIndexOfMindLang=CursorUtil.e(_cursor, "mindLang");
            final int _cursorIndexOfTodoLang=CursorUtil.e(_cursor, "todoLang");
            final int _cursorIndexOfSummaryLang=CursorUtil.e(_cursor, "summaryLang");
            final int _cursorIndexOfOpusAudioPath=CursorUtil.e(_cursor, "opusAudioPath");
            final int _cursorIndexOfIsMergeNeedSmartTitle=CursorUtil.e(_cursor, "isMergeNeedSmartTitle");
            final int _cursorIndexOfMergeSourceInfo=CursorUtil.e(_cursor, "mergeSourceInfo");
            final int _cursorIndexOfIsDeleted=CursorUtil.e(_cursor, "isDeleted");
            final int _cursorIndexOfDeleteTime=CursorUtil.e(_cursor, "deleteTime");
            final int _cursorIndexOfRemainTime=CursorUtil.e(_cursor, "remainTime");
            // Only the first row is mapped, and nothing else in the cursor is read. The query has
            // no ORDER BY, so if several live rows shared a recordId, which one is returned is not
            // defined.
            if (_cursor.moveToFirst()) {
                _result=new RecordCardEntity();
                // Text columns are checked with isNull first, so a NULL in the table reaches the
                // entity as Java null.
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId=null;
                } else {
                    _tmpRecordId=_cursor.getString(_cursorIndexOfRecordId);
                }
                _result.setRecordId(_tmpRecordId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle=null;
                } else {
                    _tmpTitle=_cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle=null;
                } else {
                    _tmpSubtitle=_cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final long _tmpCreateTime;
                // Numeric columns are read with no isNull check. SQLite yields 0 for a NULL read
                // as an integer, so NULL and 0 come out the same here. For example, a NULL
                // createTime becomes 0L.
                _tmpCreateTime=_cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                // The audio path fields are assigned directly on the entity rather than through a
                // setter. A renamed or hidden field has to be changed here too.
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
                final String _tmpAudioType;
                if (_cursor.isNull(_cursorIndexOfAudioType)) {
                    _tmpAudioType=null;
                } else {
                    _tmpAudioType=_cursor.getString(_cursorIndexOfAudioType);
                }
                _result.setAudioType(_tmpAudioType);
                final long _tmpDuration;
                _tmpDuration=_cursor.getLong(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpMicAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfMicAudioUploadState)) {
                    _tmpMicAudioUploadState=null;
                } else {
                    _tmpMicAudioUploadState=_cursor.getString(_cursorIndexOfMicAudioUploadState);
                }
                _result.setMicAudioUploadState(_tmpMicAudioUploadState);
                final String _tmpSpeakerAudioUploadState;
                if (_cursor.isNull(_cursorIndexOfSpeakerAudioUploadState)) {
                    _tmpSpeakerAudioUploadState=null;
                } else {
                    _tmpSpeakerAudioUploadState=_cursor.getString(_cursorIndexOfSpeakerAudioUploadState);
                }
                _result.setSpeakerAudioUploadState(_tmpSpeakerAudioUploadState);
                final int _tmpSampleRate;
                _tmpSampleRate=_cursor.getInt(_cursorIndexOfSampleRate);
                _result.setSampleRate(_tmpSampleRate);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation=null;
                } else {
                    _tmpLocation=_cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(_tmpLocation);
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber=null;
                } else {
                    _tmpPhoneNumber=_cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _result.setPhoneNumber(_tmpPhoneNumber);
                final String _tmpContactName;
                if (_cursor.isNull(_cursorIndexOfContactName)) {
                    _tmpContactName=null;
                } else {
                    _tmpContactName=_cursor.getString(_cursorIndexOfContactName);
                }
                _result.setContactName(_tmpContactName);
                final boolean _tmpNoneRecognize;
                // Flags are stored as integers and mapped with "!= 0". So 1 or 2 becomes true,
                // while 0, and a NULL read as 0, becomes false.
                final int _tmp;
                _tmp=_cursor.getInt(_cursorIndexOfNoneRecognize);
                _tmpNoneRecognize=_tmp != 0;
                _result.setNoneRecognize(_tmpNoneRecognize);
                final int _tmpCallType;
                _tmpCallType=_cursor.getInt(_cursorIndexOfCallType);
                _result.setCallType(_tmpCallType);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage=null;
                } else {
                    _tmpLanguage=_cursor.getString(_cursorIndexOfLanguage);
                }
                _result.setLanguage(_tmpLanguage);
                final int _tmpUploadState;
                _tmpUploadState=_cursor.getInt(_cursorIndexOfUploadState);
                _result.setUploadState(_tmpUploadState);
                final int _tmpDownLoadState;
                _tmpDownLoadState=_cursor.getInt(_cursorIndexOfDownLoadState);
                _result.setDownLoadState(_tmpDownLoadState);
                final int _tmpRoleNum;
                _tmpRoleNum=_cursor.getInt(_cursorIndexOfRoleNum);
                _result.setRoleNum(_tmpRoleNum);
                final boolean _tmpHasLayoutOptimize;
                final int _tmp_1;
                _tmp_1=_cursor.getInt(_cursorIndexOfHasLayoutOptimize);
                _tmpHasLayoutOptimize=_tmp_1 != 0;
                _result.setHasLayoutOptimize(_tmpHasLayoutOptimize);
                final boolean _tmpHasRoleSeparation;
                final int _tmp_2;
                _tmp_2=_cursor.getInt(_cursorIndexOfHasRoleSeparation);
                _tmpHasRoleSeparation=_tmp_2 != 0;
                _result.setHasRoleSeparation(_tmpHasRoleSeparation);
                final boolean _tmpIsNewItem;
                final int _tmp_3;
                _tmp_3=_cursor.getInt(_cursorIndexOfIsNewItem);
                _tmpIsNewItem=_tmp_3 != 0;
                _result.setIsNewItem(_tmpIsNewItem);
                final boolean _tmpTransSwitch;
                final int _tmp_4;
                _tmp_4=_cursor.getInt(_cursorIndexOfTransSwitch);
                _tmpTransSwitch=_tmp_4 != 0;
                _result.setTransSwitch(_tmpTransSwitch);
                final long _tmpLastEditTime;
                _tmpLastEditTime=_cursor.getLong(_cursorIndexOfLastEditTime);
                _result.setLastEditTime(_tmpLastEditTime);
                final boolean _tmpIsTitleEdit;
                final int _tmp_5;
                _tmp_5=_cursor.getInt(_cursorIndexOfIsTitleEdit);
                _tmpIsTitleEdit=_tmp_5 != 0;
                _result.setIsTitleEdit(_tmpIsTitleEdit);
                final boolean _tmpIsContentEdit;
                final int _tmp_6;
                _tmp_6=_cursor.getInt(_cursorIndexOfIsContentEdit);
                _tmpIsContentEdit=_tmp_6 != 0;
                // The setter names differ from the column names in places (isContentEdit →
                // setContentEdit). Each column maps to exactly one setter, so a rename must touch
                // both sides.
                _result.setContentEdit(_tmpIsContentEdit);
                final boolean _tmpIsContactNameEdit;
                final int _tmp_7;
                _tmp_7=_cursor.getInt(_cursorIndexOfIsContactNameEdit);
                _tmpIsContactNameEdit=_tmp_7 != 0;
                _result.setContactNameEdit(_tmpIsContactNameEdit);
                final String _tmpEditRoleId;
                if (_cursor.isNull(_cursorIndexOfEditRoleId)) {
                    _tmpEditRoleId=null;
                } else {
                    _tmpEditRoleId=_cursor.getString(_cursorIndexOfEditRoleId);
                }
                _result.setEditRoleId(_tmpEditRoleId);
                final boolean _tmpHasUploadDuration;
                final int _tmp_8;
                _tmp_8=_cursor.getInt(_cursorIndexOfHasUploadDuration);
                _tmpHasUploadDuration=_tmp_8 != 0;
                _result.setHasUploadDuration(_tmpHasUploadDuration);
                final int _tmpHasBeenReRecState;
                _tmpHasBeenReRecState=_cursor.getInt(_cursorIndexOfHasBeenReRecState);
                _result.setHasBeenReRecState(_tmpHasBeenReRecState);
                final int _tmpBackgroundRecState;
                _tmpBackgroundRecState=_cursor.getInt(_cursorIndexOfBackgroundRecState);
                _result.setBackgroundRecState(_tmpBackgroundRecState);
                final int _tmpBackgroundRecErrorCode;
                _tmpBackgroundRecErrorCode=_cursor.getInt(_cursorIndexOfBackgroundRecErrorCode);
                _result.setBackgroundRecErrorCode(_tmpBackgroundRecErrorCode);
                final boolean _tmpHasSummary;
                final int _tmp_9;
                _tmp_9=_cursor.getInt(_cursorIndexOfHasSummary);
                _tmpHasSummary=_tmp_9 != 0;
                _result.setHasSummary(_tmpHasSummary);
                final boolean _tmpHasLessError;
                final int _tmp_10;
                _tmp_10=_cursor.getInt(_cursorIndexOfHasLessError);
                _tmpHasLessError=_tmp_10 != 0;
                _result.setHasLessError(_tmpHasLessError);
                final boolean _tmpHasShowLessError;
                final int _tmp_11;
                _tmp_11=_cursor.getInt(_cursorIndexOfHasShowLessError);
                _tmpHasShowLessError=_tmp_11 != 0;
                _result.setHasShowLessError(_tmpHasShowLessError);
                final int _tmpDeviceModel;
                _tmpDeviceModel=_cursor.getInt(_cursorIndexOfDeviceModel);
                _result.setDeviceModel(_tmpDeviceModel);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId=null;
                } else {
                    _tmpUserId=_cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpCloudRecordId;
                if (_cursor.isNull(_cursorIndexOfCloudRecordId)) {
                    _tmpCloudRecordId=null;
                } else {
                    _tmpCloudRecordId=_cursor.getString(_cursorIndexOfCloudRecordId);
                }
                _result.setCloudRecordId(_tmpCloudRecordId);
                final String _tmpUploadFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
                    _tmpUploadFilePath=null;
                } else {
                    _tmpUploadFilePath=_cursor.getString(_cursorIndexOfUploadFilePath);
                }
                _result.setUploadFilePath(_tmpUploadFilePath);
                final String _tmpUploadOpusFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadOpusFilePath)) {
                    _tmpUploadOpusFilePath=null;
                } else {
                    _tmpUploadOpusFilePath=_cursor.getString(_cursorIndexOfUploadOpusFilePath);
                }
                _result.setUploadOpusFilePath(_tmpUploadOpusFilePath);
                final String _tmpOssid;
                if (_cursor.isNull(_cursorIndexOfOssid)) {
                    _tmpOssid=null;
                } else {
                    _tmpOssid=_cursor.getString(_cursorIndexOfOssid);
                }
                _result.setOssid(_tmpOssid);
                final String _tmpImgOssId;
                if (_cursor.isNull(_cursorIndexOfImgOssId)) {
                    _tmpImgOssId=null;
                } else {
                    _tmpImgOssId=_cursor.getString(_cursorIndexOfImgOssId);
                }
                _result.setImgOssId(_tmpImgOssId);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime=_cursor.getLong(_cursorIndexOfLastUpdateTime);
                _result.setLastUpdateTime(_tmpLastUpdateTime);
                final String _tmpAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfAudioCloudPath)) {
                    _tmpAudioCloudPath=null;
                } else {
                    _tmpAudioCloudPath=_cursor.getString(_cursorIndexOfAudioCloudPath);
                }
                _result.setAudioCloudPath(_tmpAudioCloudPath);
                final long _tmpUrlExpireTime;
                _tmpUrlExpireTime=_cursor.getLong(_cursorIndexOfUrlExpireTime);
                _result.setUrlExpireTime(_tmpUrlExpireTime);
                final long _tmpCloudFileSize;
                _tmpCloudFileSize=_cursor.getLong(_cursorIndexOfCloudFileSize);
                // cloudFileSize is assigned as a field, like the audio paths above, not through a
                // setter.
                _result.cloudFileSize = _tmpCloudFileSize;
                final String _tmpStartLang;
                if (_cursor.isNull(_cursorIndexOfStartLang)) {
                    _tmpStartLang=null;
                } else {
                    _tmpStartLang=_cursor.getString(_cursorIndexOfStartLang);
                }
                _result.setStartLang(_tmpStartLang);
                final String _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat=null;
                } else {
                    _tmpStartLat=_cursor.getString(_cursorIndexOfStartLat);
                }
                _result.setStartLat(_tmpStartLat);
                final String _tmpEndLang;
                if (_cursor.isNull(_cursorIndexOfEndLang)) {
                    _tmpEndLang=null;
                } else {
                    _tmpEndLang=_cursor.getString(_cursorIndexOfEndLang);
                }
                _result.setEndLang(_tmpEndLang);
                final String _tmpEndtLat;
                if (_cursor.isNull(_cursorIndexOfEndtLat)) {
                    _tmpEndtLat=null;
                } else {
                    _tmpEndtLat=_cursor.getString(_cursorIndexOfEndtLat);
                }
                _result.setEndtLat(_tmpEndtLat);
                final int _tmpComeFrom;
                _tmpComeFrom=_cursor.getInt(_cursorIndexOfComeFrom);
                _result.setComeFrom(_tmpComeFrom);
                final long _tmpEndTime;
                _tmpEndTime=_cursor.getLong(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
                final String _tmpStartNetState;
                if (_cursor.isNull(_cursorIndexOfStartNetState)) {
                    _tmpStartNetState=null;
                } else {
                    _tmpStartNetState=_cursor.getString(_cursorIndexOfStartNetState);
                }
                _result.setStartNetState(_tmpStartNetState);
                final String _tmpEndNetState;
                if (_cursor.isNull(_cursorIndexOfEndNetState)) {
                    _tmpEndNetState=null;
                } else {
                    _tmpEndNetState=_cursor.getString(_cursorIndexOfEndNetState);
                }
                _result.setEndNetState(_tmpEndNetState);
                final String _tmpMoreLanguage;
                if (_cursor.isNull(_cursorIndexOfMoreLanguage)) {
                    _tmpMoreLanguage=null;
                } else {
                    _tmpMoreLanguage=_cursor.getString(_cursorIndexOfMoreLanguage);
                }
                _result.setMoreLanguage(_tmpMoreLanguage);
                final int _tmpEndType;
                _tmpEndType=_cursor.getInt(_cursorIndexOfEndType);
                _result.setEndType(_tmpEndType);
                final boolean _tmpIsRelay;
                final int _tmp_12;
                _tmp_12=_cursor.getInt(_cursorIndexOfIsRelay);
                _tmpIsRelay=_tmp_12 != 0;
                _result.setRelay(_tmpIsRelay);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id=null;
                } else {
                    _tmpCategory_id=_cursor.getString(_cursorIndexOfCategoryId);
                }
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpBusiness;
                if (_cursor.isNull(_cursorIndexOfBusiness)) {
                    _tmpBusiness=null;
                } else {
                    _tmpBusiness=_cursor.getString(_cursorIndexOfBusiness);
                }
                _result.setBusiness(_tmpBusiness);
                final String _tmpMarkList;
                if (_cursor.isNull(_cursorIndexOfMarkList)) {
                    _tmpMarkList=null;
                } else {
                    _tmpMarkList=_cursor.getString(_cursorIndexOfMarkList);
                }
                _result.setMarkList(_tmpMarkList);
                final int _tmpTransferCount;
                _tmpTransferCount=_cursor.getInt(_cursorIndexOfTransferCount);
                _result.setTransferCount(_tmpTransferCount);
                final int _tmpIsNeedCloudOffline;
                _tmpIsNeedCloudOffline=_cursor.getInt(_cursorIndexOfIsNeedCloudOffline);
                _result.setIsNeedCloudOffline(_tmpIsNeedCloudOffline);
                final String _tmpDouble_connect;
                if (_cursor.isNull(_cursorIndexOfDoubleConnect)) {
                    _tmpDouble_connect=null;
                } else {
                    _tmpDouble_connect=_cursor.getString(_cursorIndexOfDoubleConnect);
                }
                _result.setDouble_connect(_tmpDouble_connect);
                final String _tmpEntryListString;
                if (_cursor.isNull(_cursorIndexOfEntryListString)) {
                    _tmpEntryListString=null;
                } else {
                    _tmpEntryListString=_cursor.getString(_cursorIndexOfEntryListString);
                }
                _result.setEntryListString(_tmpEntryListString);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary=null;
                } else {
                    _tmpSummary=_cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final String _tmpHeadsetModel;
                if (_cursor.isNull(_cursorIndexOfHeadsetModel)) {
                    _tmpHeadsetModel=null;
                } else {
                    _tmpHeadsetModel=_cursor.getString(_cursorIndexOfHeadsetModel);
                }
                _result.setHeadsetModel(_tmpHeadsetModel);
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
                final String _tmpUploadTransFilePath;
                if (_cursor.isNull(_cursorIndexOfUploadTransFilePath)) {
                    _tmpUploadTransFilePath=null;
                } else {
                    _tmpUploadTransFilePath=_cursor.getString(_cursorIndexOfUploadTransFilePath);
                }
                _result.setUploadTransFilePath(_tmpUploadTransFilePath);
                final String _tmpTransOssid;
                if (_cursor.isNull(_cursorIndexOfTransOssid)) {
                    _tmpTransOssid=null;
                } else {
                    _tmpTransOssid=_cursor.getString(_cursorIndexOfTransOssid);
                }
                _result.setTransOssid(_tmpTransOssid);
                final String _tmpTransAudioCloudPath;
                if (_cursor.isNull(_cursorIndexOfTransAudioCloudPath)) {
                    _tmpTransAudioCloudPath=null;
                } else {
                    _tmpTransAudioCloudPath=_cursor.getString(_cursorIndexOfTransAudioCloudPath);
                }
                _result.setTransAudioCloudPath(_tmpTransAudioCloudPath);
                final long _tmpTransUrlExpireTime;
                _tmpTransUrlExpireTime=_cursor.getLong(_cursorIndexOfTransUrlExpireTime);
                _result.setTransUrlExpireTime(_tmpTransUrlExpireTime);
                final long _tmpCloudTransFileSize;
                _tmpCloudTransFileSize=_cursor.getLong(_cursorIndexOfCloudTransFileSize);
                // cloudTransFileSize is also written straight to the field.
                _result.cloudTransFileSize = _tmpCloudTransFileSize;
                final int _tmpTransDownLoadState;
                _tmpTransDownLoadState=_cursor.getInt(_cursorIndexOfTransDownLoadState);
                _result.setTransDownLoadState(_tmpTransDownLoadState);
                final String _tmpImagesUrl;
                if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
                    _tmpImagesUrl=null;
                } else {
                    _tmpImagesUrl=_cursor.getString(_cursorIndexOfImagesUrl);
                }
                _result.setImagesUrl(_tmpImagesUrl);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId=null;
                } else {
                    _tmpLocalId=_cursor.getString(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmpLocalId);
                final String _tmpOverview;
                if (_cursor.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview=null;
                } else {
                    _tmpOverview=_cursor.getString(_cursorIndexOfOverview);
                }
                _result.setOverview(_tmpOverview);
                final String _tmpOverviewLang;
                if (_cursor.isNull(_cursorIndexOfOverviewLang)) {
                    _tmpOverviewLang=null;
                } else {
                    _tmpOverviewLang=_cursor.getString(_cursorIndexOfOverviewLang);
                }
                _result.setOverviewLang(_tmpOverviewLang);
                final String _tmpTitleLang;
                if (_cursor.isNull(_cursorIndexOfTitleLang)) {
                    _tmpTitleLang=null;
                } else {
                    _tmpTitleLang=_cursor.getString(_cursorIndexOfTitleLang);
                }
                _result.setTitleLang(_tmpTitleLang);
                final String _tmpMind;
                if (_cursor.isNull(_cursorIndexOfMind)) {
                    _tmpMind=null;
                } else {
                    _tmpMind=_cursor.getString(_cursorIndexOfMind);
                }
                _result.setMind(_tmpMind);
                final boolean _tmpIsOfflineRecord;
                final int _tmp_13;
                _tmp_13=_cursor.getInt(_cursorIndexOfIsOfflineRecord);
                _tmpIsOfflineRecord=_tmp_13 != 0;
                _result.setOfflineRecord(_tmpIsOfflineRecord);
                final boolean _tmpIsFetchedSmartTitle;
                final int _tmp_14;
                _tmp_14=_cursor.getInt(_cursorIndexOfIsFetchedSmartTitle);
                _tmpIsFetchedSmartTitle=_tmp_14 != 0;
                _result.setFetchedSmartTitle(_tmpIsFetchedSmartTitle);
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion=null;
                } else {
                    _tmpVersion=_cursor.getString(_cursorIndexOfVersion);
                }
                _result.setVersion(_tmpVersion);
                final String _tmpMindLang;
                if (_cursor.isNull(_cursorIndexOfMindLang)) {
                    _tmpMindLang=null;
                } else {
                    _tmpMindLang=_cursor.getString(_cursorIndexOfMindLang);
                }
                _result.setMindLang(_tmpMindLang);
                final String _tmpTodoLang;
                if (_cursor.isNull(_cursorIndexOfTodoLang)) {
                    _tmpTodoLang=null;
                } else {
                    _tmpTodoLang=_cursor.getString(_cursorIndexOfTodoLang);
                }
                _result.setTodoLang(_tmpTodoLang);
                final String _tmpSummaryLang;
                if (_cursor.isNull(_cursorIndexOfSummaryLang)) {
                    _tmpSummaryLang=null;
                } else {
                    _tmpSummaryLang=_cursor.getString(_cursorIndexOfSummaryLang);
                }
                _result.setSummaryLang(_tmpSummaryLang);
                final String _tmpOpusAudioPath;
                if (_cursor.isNull(_cursorIndexOfOpusAudioPath)) {
                    _tmpOpusAudioPath=null;
                } else {
                    _tmpOpusAudioPath=_cursor.getString(_cursorIndexOfOpusAudioPath);
                }
                _result.setOpusAudioPath(_tmpOpusAudioPath);
                final boolean _tmpIsMergeNeedSmartTitle;
                final int _tmp_15;
                _tmp_15=_cursor.getInt(_cursorIndexOfIsMergeNeedSmartTitle);
                _tmpIsMergeNeedSmartTitle=_tmp_15 != 0;
                _result.setMergeNeedSmartTitle(_tmpIsMergeNeedSmartTitle);
                final String _tmpMergeSourceInfo;
                if (_cursor.isNull(_cursorIndexOfMergeSourceInfo)) {
                    _tmpMergeSourceInfo=null;
                } else {
                    _tmpMergeSourceInfo=_cursor.getString(_cursorIndexOfMergeSourceInfo);
                }
                _result.setMergeSourceInfo(_tmpMergeSourceInfo);
                // The WHERE clause only lets through rows whose isDeleted is 0 or NULL, and both
                // of those read as 0 here. So on this path the entity's deleted flag is always set
                // to false.
                final boolean _tmpIsDeleted;
                final int _tmp_16;
                _tmp_16=_cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted=_tmp_16 != 0;
                _result.setDeleted(_tmpIsDeleted);
                final long _tmpDeleteTime;
                _tmpDeleteTime=_cursor.getLong(_cursorIndexOfDeleteTime);
                _result.setDeleteTime(_tmpDeleteTime);
                final long _tmpRemainTime;
                _tmpRemainTime=_cursor.getLong(_cursorIndexOfRemainTime);
                _result.setRemainTime(_tmpRemainTime);
            } else {
                // Reached when the cursor is empty, so callers must handle a null result for a
                // missing, deleted or null-keyed record.
                _result=null;
            }
        } finally {
            // The cursor is closed on every exit path, including when a getter or setter above
            // throws part-way through the mapping. The statement's p() call follows in the same
            // finally.
            _cursor.close();
            _statement.p();
        }
        return _result;
    }

    @Override
    public void setRecordLocked(String value, boolean editTitle, String recordId) {
        database.d();
        final SupportSQLiteStatement _stmt=updateTitleStatement.b();
        int _argIndex=1;
        // A null value is bound as SQL NULL, so the column is cleared rather than set to the text
        // "null".
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        _argIndex = 2;
        // The boolean is stored as 1 or 0, the same encoding that getRecordByUuid reads back with
        // "!= 0".
        _stmt.bindLong(_argIndex,editTitle?1:0);
        _argIndex = 3;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        // The outer finally hands the statement back even if the update throws. In the inner
        // block, database.C() runs only after executeUpdateDelete returns normally, while
        // database.i() runs in every case.
        try {
            database.e();
            try {
                // The affected-row count is discarded. A recordId that matches no row, or a null
                // recordId, returns from this method without any signal.
                _stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateTitleStatement.release(_stmt);
        }
    }

    @Override
    public void setRecordIndex(int uploadState, String recordId) {
        database.d();
        final SupportSQLiteStatement _stmt=updateUploadStateStatement.b();
        int _argIndex=1;
        // The int is widened to long for binding. SQLite stores it as an integer, and
        // getRecordByUuid reads it back with getInt.
        _stmt.bindLong(_argIndex,uploadState);
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // Same order as the other updates: database.C() is reached only when the update
            // completes, and database.i() always runs.
            database.e();
            try {
                _stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateUploadStateStatement.release(_stmt);
        }
    }

    @Override
    public void setRecordIcon(String languageSet, String recordId) {
        database.d();
        final SupportSQLiteStatement _stmt=updateLanguageStatement.b();
        int _argIndex=1;
        // A null languageSet is stored as SQL NULL, and getRecordByUuid returns it as a Java null
        // language.
        if (languageSet == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, languageSet);
        }
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // The commit-side call database.C() is skipped if executeUpdateDelete throws.
            // database.i() in the finally still runs.
            database.e();
            try {
                _stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateLanguageStatement.release(_stmt);
        }
    }

    @Override
    public void setRecordSelected(boolean isSelect, String recordId) {
        database.d();
        final SupportSQLiteStatement _stmt=updateIsNewItemStatement.b();
        int _argIndex=1;
        // Placeholder 1 holds the flag and placeholder 2 the recordId. The order must match the
        // statement held in updateIsNewItemStatement.
        _stmt.bindLong(_argIndex,isSelect?1:0);
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            database.e();
            try {
                _stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateIsNewItemStatement.release(_stmt);
        }
    }

    @Override
    public void setRecordStamp(long stamp, String recordId) {
        database.d();
        final SupportSQLiteStatement _stmt=updateLastEditTimeStatement.b();
        int _argIndex=1;
        // The stamp is bound as a 64-bit long, so millisecond timestamps fit without truncation.
        _stmt.bindLong(_argIndex,stamp);
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            // As in the other update methods, database.C() is reached only after a normal return
            // from the update, and database.i() always runs.
            database.e();
            try {
                _stmt.executeUpdateDelete();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateLastEditTimeStatement.release(_stmt);
        }
    }

    @Override
    public int countRecordsByOwner(String rid, String uid) {
        // Unlike getRecordByUuid, this query has no isDeleted condition, so soft-deleted rows are
        // matched as well. A null rid or uid is bound as NULL and so matches no row, giving 0.
        final String _sql="SELECT transDownLoadState FROM t_call_record WHERE  recordId=? and userId=?";
        // The argument count 2 matches the two placeholders, recordId and userId, in that order.
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (rid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rid);
        }
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        database.d();
        final Cursor _cursor=DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The query selects a single column, so index 0 is transDownLoadState. A NULL
                // there reads as 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            // Only the first matching row is used. With no ORDER BY, the row chosen among
            // duplicates is not defined.
            return _result;
        } finally {
            // The cursor is closed in the finally, so it is released whether the read succeeds or
            // throws.
            _cursor.close();
            _statement.p();
        }
    }

    /**
     * Returns the shared immutable empty list from Collections. Callers must not try to add to it,
     * because any add throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
