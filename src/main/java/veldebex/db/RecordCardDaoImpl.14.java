package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import roomutil.CursorColumns;
import roomutil.DbUtil;
import sqlitedb.SqlStatement;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Room data access for the t_call_record table. Every write method below follows one pattern. It
 * acquires a shared compiled statement and binds parameters by 1-based position. It runs the
 * statement in its own transaction, then hands the statement back in an outer finally.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
    public final RoomDatabase database;

    /**
     * Each SharedSQLiteStatement holds one reusable compiled statement. Every acquire must be
     * paired with exactly one release, or later callers stop getting the shared copy and compile a
     * fresh one each time.
     */
    public final SharedSQLiteStatement deleteRecordStatement2;

    public final SharedSQLiteStatement editRoleIdStatement;

    public final SharedSQLiteStatement relayStatement;

    public final SharedSQLiteStatement reRecStateStatement;

    public final SharedSQLiteStatement titleStatement;

    public final SharedSQLiteStatement updateLocationStatement;

    /**
     * Runs deleteRecordStatement2 with hasRoleSeparation, roleNum and recordId bound as parameters
     * 1, 2 and 3. The statement's placeholders must expect them in that order and with those
     * types.
     */
    @Override
    public void setRecordVisibility(final boolean hasRoleSeparation, final int roleNum, final String recordId) {
        // Room throws here if this blocking call is made while a suspending Room transaction is
        // open, so this method must be called outside one.
        database.assertNotSuspendingTransaction();
        final SqlStatement acquire = deleteRecordStatement2.acquire();
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers in this
        // class treat any nonzero value as true.
        acquire.bindLong(1, hasRoleSeparation ? 1 : 0);
        acquire.bindLong(2, roleNum);
        // A null recordId is bound as SQL NULL rather than converted to a string.
        if (recordId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, recordId);
        }
        // The outer finally returns the statement even if beginTransaction itself throws. The
        // inner finally ends every transaction that was begun.
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded, so an id that matches no row completes
                // without any signal to the caller.
                acquire.executeUpdateDelete();
                // The transaction is marked successful only after the update returns, so a throw
                // makes endTransaction roll the change back. If the caller already holds a
                // transaction, this one nests inside it, and a failure here also rolls back the
                // outer one.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteRecordStatement2.release(acquire);
        }
    }

    // Loads the user's deleted records, most recently deleted first.
    @Override
    public List<RecordCardEntity> getRecordsByPhase(final String userId) {
        // The query has a single placeholder, which is why it is acquired with an argument count
        // of 1. Rows with equal deleteTime have no defined order relative to each other.
        final RoomSQLiteQuery sqlRoomQuery = RoomSQLiteQuery.acquire("SELECT * FROM t_call_record WHERE isDeleted = 1 AND userId=? ORDER BY deleteTime DESC", 1);
        // A null userId binds SQL NULL, and userId = NULL is never true in SQLite. A null user
        // therefore always yields an empty list, never every user's deleted rows.
        if (userId == null) {
            sqlRoomQuery.bindNull(1);
        } else {
            sqlRoomQuery.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        // The pooled RoomSQLiteQuery is valid only until release() in the finally below. It must
        // not be kept or reused after this method returns.
        final Cursor cursorC = DbUtil.query(database, sqlRoomQuery, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so a table missing any
            // of these columns throws here before a single row is read. The numbered indices
            // follow this list in order. Adding a column needs a new lookup here and a matching
            // read inside the loop.
            final int curColumnIndex = CursorColumns.getColumnIndexOrThrow(cursorC, "recordId");
            final int curColumnIndex2 = CursorColumns.getColumnIndexOrThrow(cursorC, "title");
            final int curColumnIndex3 = CursorColumns.getColumnIndexOrThrow(cursorC, "subtitle");
            final int curColumnIndex4 = CursorColumns.getColumnIndexOrThrow(cursorC, "createTime");
            final int curColumnIndex5 = CursorColumns.getColumnIndexOrThrow(cursorC, "micAudioPath");
            final int curColumnIndex6 = CursorColumns.getColumnIndexOrThrow(cursorC, "speakerAudioPath");
            final int curColumnIndex7 = CursorColumns.getColumnIndexOrThrow(cursorC, "audioType");
            final int curColumnIndex8 = CursorColumns.getColumnIndexOrThrow(cursorC, "duration");
            final int curColumnIndex9 = CursorColumns.getColumnIndexOrThrow(cursorC, "micAudioUploadState");
            final int curColumnIndex10 = CursorColumns.getColumnIndexOrThrow(cursorC, "speakerAudioUploadState");
            final int curColumnIndex11 = CursorColumns.getColumnIndexOrThrow(cursorC, "sampleRate");
            final int curColumnIndex12 = CursorColumns.getColumnIndexOrThrow(cursorC, "location");
            final int curColumnIndex13 = CursorColumns.getColumnIndexOrThrow(cursorC, "phoneNumber");
            final int curColumnIndex14 = CursorColumns.getColumnIndexOrThrow(cursorC, "contactName");
            final int curColumnIndex15 = CursorColumns.getColumnIndexOrThrow(cursorC, "noneRecognize");
            final int curColumnIndex16 = CursorColumns.getColumnIndexOrThrow(cursorC, "callType");
            final int curColumnIndex17 = CursorColumns.getColumnIndexOrThrow(cursorC, "language");
            final int curColumnIndex18 = CursorColumns.getColumnIndexOrThrow(cursorC, "uploadState");
            final int curColumnIndex19 = CursorColumns.getColumnIndexOrThrow(cursorC, "downLoadState");
            final int curColumnIndex20 = CursorColumns.getColumnIndexOrThrow(cursorC, "roleNum");
            final int curColumnIndex21 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasLayoutOptimize");
            final int curColumnIndex22 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasRoleSeparation");
            final int curColumnIndex23 = CursorColumns.getColumnIndexOrThrow(cursorC, "isNewItem");
            final int curColumnIndex24 = CursorColumns.getColumnIndexOrThrow(cursorC, "transSwitch");
            final int curColumnIndex25 = CursorColumns.getColumnIndexOrThrow(cursorC, "lastEditTime");
            final int curColumnIndex26 = CursorColumns.getColumnIndexOrThrow(cursorC, "isTitleEdit");
            final int curColumnIndex27 = CursorColumns.getColumnIndexOrThrow(cursorC, "isContentEdit");
            final int curColumnIndex28 = CursorColumns.getColumnIndexOrThrow(cursorC, "isContactNameEdit");
            final int curColumnIndex29 = CursorColumns.getColumnIndexOrThrow(cursorC, "editRoleId");
            final int curColumnIndex30 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasUploadDuration");
            final int curColumnIndex31 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasBeenReRecState");
            final int curColumnIndex32 = CursorColumns.getColumnIndexOrThrow(cursorC, "backgroundRecState");
            final int curColumnIndex33 = CursorColumns.getColumnIndexOrThrow(cursorC, "backgroundRecErrorCode");
            final int curColumnIndex34 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasSummary");
            final int curColumnIndex35 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasLessError");
            final int curColumnIndex36 = CursorColumns.getColumnIndexOrThrow(cursorC, "hasShowLessError");
            final int curColumnIndex37 = CursorColumns.getColumnIndexOrThrow(cursorC, "deviceModel");
            final int curColumnIndex38 = CursorColumns.getColumnIndexOrThrow(cursorC, "userId");
            final int curColumnIndex39 = CursorColumns.getColumnIndexOrThrow(cursorC, "cloudRecordId");
            final int curColumnIndex40 = CursorColumns.getColumnIndexOrThrow(cursorC, "uploadFilePath");
            final int curColumnIndex41 = CursorColumns.getColumnIndexOrThrow(cursorC, "uploadOpusFilePath");
            final int curColumnIndex42 = CursorColumns.getColumnIndexOrThrow(cursorC, "ossid");
            final int curColumnIndex43 = CursorColumns.getColumnIndexOrThrow(cursorC, "imgOssId");
            final int curColumnIndex44 = CursorColumns.getColumnIndexOrThrow(cursorC, "lastUpdateTime");
            final int curColumnIndex45 = CursorColumns.getColumnIndexOrThrow(cursorC, "audioCloudPath");
            final int curColumnIndex46 = CursorColumns.getColumnIndexOrThrow(cursorC, "url_expire_time");
            final int curColumnIndex47 = CursorColumns.getColumnIndexOrThrow(cursorC, "cloudFileSize");
            final int curColumnIndex48 = CursorColumns.getColumnIndexOrThrow(cursorC, "startLang");
            final int curColumnIndex49 = CursorColumns.getColumnIndexOrThrow(cursorC, "startLat");
            final int curColumnIndex50 = CursorColumns.getColumnIndexOrThrow(cursorC, "endLang");
            final int curColumnIndex51 = CursorColumns.getColumnIndexOrThrow(cursorC, "endtLat");
            final int curColumnIndex52 = CursorColumns.getColumnIndexOrThrow(cursorC, "comeFrom");
            final int curColumnIndex53 = CursorColumns.getColumnIndexOrThrow(cursorC, "endTime");
            final int curColumnIndex54 = CursorColumns.getColumnIndexOrThrow(cursorC, "startNetState");
            final int curColumnIndex55 = CursorColumns.getColumnIndexOrThrow(cursorC, "endNetState");
            final int curColumnIndex56 = CursorColumns.getColumnIndexOrThrow(cursorC, "moreLanguage");
            final int curColumnIndex57 = CursorColumns.getColumnIndexOrThrow(cursorC, "endType");
            final int curColumnIndex58 = CursorColumns.getColumnIndexOrThrow(cursorC, "isRelay");
            final int curColumnIndex59 = CursorColumns.getColumnIndexOrThrow(cursorC, "category_id");
            final int curColumnIndex60 = CursorColumns.getColumnIndexOrThrow(cursorC, "business");
            final int curColumnIndex61 = CursorColumns.getColumnIndexOrThrow(cursorC, "markList");
            final int curColumnIndex62 = CursorColumns.getColumnIndexOrThrow(cursorC, "transferCount");
            final int curColumnIndex63 = CursorColumns.getColumnIndexOrThrow(cursorC, "isNeedCloudOffline");
            final int curColumnIndex64 = CursorColumns.getColumnIndexOrThrow(cursorC, "double_connect");
            final int curColumnIndex65 = CursorColumns.getColumnIndexOrThrow(cursorC, "entryListString");
            final int curColumnIndex66 = CursorColumns.getColumnIndexOrThrow(cursorC, "summary");
            final int curColumnIndex67 = CursorColumns.getColumnIndexOrThrow(cursorC, "headsetModel");
            final int curColumnIndex68 = CursorColumns.getColumnIndexOrThrow(cursorC, "micTransAudioPath");
            final int curColumnIndex69 = CursorColumns.getColumnIndexOrThrow(cursorC, "spkTransAudioPath");
            final int curColumnIndex70 = CursorColumns.getColumnIndexOrThrow(cursorC, "uploadTransFilePath");
            final int curColumnIndex71 = CursorColumns.getColumnIndexOrThrow(cursorC, "transOssid");
            final int curColumnIndex72 = CursorColumns.getColumnIndexOrThrow(cursorC, "transAudioCloudPath");
            final int curColumnIndex73 = CursorColumns.getColumnIndexOrThrow(cursorC, "trans_url_expire_time");
            final int curColumnIndex74 = CursorColumns.getColumnIndexOrThrow(cursorC, "cloudTransFileSize");
            final int curColumnIndex75 = CursorColumns.getColumnIndexOrThrow(cursorC, "transDownLoadState");
            final int curColumnIndex76 = CursorColumns.getColumnIndexOrThrow(cursorC, "imagesUrl");
            final int curColumnIndex77 = CursorColumns.getColumnIndexOrThrow(cursorC, "localId");
            final int curColumnIndex78 = CursorColumns.getColumnIndexOrThrow(cursorC, "overview");
            final int curColumnIndex79 = CursorColumns.getColumnIndexOrThrow(cursorC, "overviewLang");
            final int curColumnIndex80 = CursorColumns.getColumnIndexOrThrow(cursorC, "titleLang");
            final int curColumnIndex81 = CursorColumns.getColumnIndexOrThrow(cursorC, "mind");
            final int curColumnIndex82 = CursorColumns.getColumnIndexOrThrow(cursorC, "isOfflineRecord");
            final int curColumnIndex83 = CursorColumns.getColumnIndexOrThrow(cursorC, "isFetchedSmartTitle");
            final int curColumnIndex84 = CursorColumns.getColumnIndexOrThrow(cursorC, "version");
            final int curColumnIndex85 = CursorColumns.getColumnIndexOrThrow(cursorC, "mindLang");
            final int curColumnIndex86 = CursorColumns.getColumnIndexOrThrow(cursorC, "todoLang");
            final int curColumnIndex87 = CursorColumns.getColumnIndexOrThrow(cursorC, "summaryLang");
            final int curColumnIndex88 = CursorColumns.getColumnIndexOrThrow(cursorC, "opusAudioPath");
            final int curColumnIndex89 = CursorColumns.getColumnIndexOrThrow(cursorC, "isMergeNeedSmartTitle");
            final int curColumnIndex90 = CursorColumns.getColumnIndexOrThrow(cursorC, "mergeSourceInfo");
            final int curColumnIndex91 = CursorColumns.getColumnIndexOrThrow(cursorC, "isDeleted");
            final int curColumnIndex92 = CursorColumns.getColumnIndexOrThrow(cursorC, "deleteTime");
            final int curColumnIndex93 = CursorColumns.getColumnIndexOrThrow(cursorC, "remainTime");
            // The list is sized to the row count up front. No matching rows gives an empty list,
            // never null.
            final ArrayList<RecordCardEntity> arrayList = new ArrayList<RecordCardEntity>(cursorC.getCount());
            while (cursorC.moveToNext()) {
                final RecordCardEntity entity = new RecordCardEntity();
                String recordId;
                // Text columns are checked with isNull first, so a SQL NULL reaches the entity as
                // null instead of being read as text.
                if (cursorC.isNull(curColumnIndex)) {
                    recordId = null;
                } else {
                    recordId = cursorC.getString(curColumnIndex);
                }
                entity.setRecordId(recordId);
                String title;
                if (cursorC.isNull(curColumnIndex2)) {
                    title = null;
                } else {
                    title = cursorC.getString(curColumnIndex2);
                }
                entity.setTitle(title);
                String subtitle;
                if (cursorC.isNull(curColumnIndex3)) {
                    subtitle = null;
                } else {
                    subtitle = cursorC.getString(curColumnIndex3);
                }
                entity.setSubtitle(subtitle);
                // Numeric and flag columns skip the isNull check, because the setters take
                // primitives. The entity never sees null for these fields.
                entity.setCreateTime(cursorC.getLong(curColumnIndex4));
                if (cursorC.isNull(curColumnIndex5)) {
                    entity.micAudioPath = null;
                } else {
                    entity.micAudioPath = cursorC.getString(curColumnIndex5);
                }
                if (cursorC.isNull(curColumnIndex6)) {
                    entity.speakerAudioPath = null;
                } else {
                    entity.speakerAudioPath = cursorC.getString(curColumnIndex6);
                }
                String audioType;
                if (cursorC.isNull(curColumnIndex7)) {
                    audioType = null;
                } else {
                    audioType = cursorC.getString(curColumnIndex7);
                }
                entity.setAudioType(audioType);
                entity.setDuration(cursorC.getLong(curColumnIndex8));
                String micAudioUploadState;
                if (cursorC.isNull(curColumnIndex9)) {
                    micAudioUploadState = null;
                } else {
                    micAudioUploadState = cursorC.getString(curColumnIndex9);
                }
                entity.setMicAudioUploadState(micAudioUploadState);
                String speakerAudioUploadState;
                if (cursorC.isNull(curColumnIndex10)) {
                    speakerAudioUploadState = null;
                } else {
                    speakerAudioUploadState = cursorC.getString(curColumnIndex10);
                }
                entity.setSpeakerAudioUploadState(speakerAudioUploadState);
                entity.setSampleRate(cursorC.getInt(curColumnIndex11));
                String location;
                if (cursorC.isNull(curColumnIndex12)) {
                    location = null;
                } else {
                    location = cursorC.getString(curColumnIndex12);
                }
                entity.setLocation(location);
                String phoneNumber;
                if (cursorC.isNull(curColumnIndex13)) {
                    phoneNumber = null;
                } else {
                    phoneNumber = cursorC.getString(curColumnIndex13);
                }
                entity.setPhoneNumber(phoneNumber);
                String contactName;
                if (cursorC.isNull(curColumnIndex14)) {
                    contactName = null;
                } else {
                    contactName = cursorC.getString(curColumnIndex14);
                }
                entity.setContactName(contactName);
                // Flags are stored as integers, and any nonzero value reads as true, not only 1.
                entity.setNoneRecognize(cursorC.getInt(curColumnIndex15) != 0);
                entity.setCallType(cursorC.getInt(curColumnIndex16));
                String language;
                if (cursorC.isNull(curColumnIndex17)) {
                    language = null;
                } else {
                    language = cursorC.getString(curColumnIndex17);
                }
                entity.setLanguage(language);
                entity.setUploadState(cursorC.getInt(curColumnIndex18));
                entity.setDownLoadState(cursorC.getInt(curColumnIndex19));
                entity.setRoleNum(cursorC.getInt(curColumnIndex20));
                entity.setHasLayoutOptimize(cursorC.getInt(curColumnIndex21) != 0);
                entity.setHasRoleSeparation(cursorC.getInt(curColumnIndex22) != 0);
                entity.setIsNewItem(cursorC.getInt(curColumnIndex23) != 0);
                entity.setTransSwitch(cursorC.getInt(curColumnIndex24) != 0);
                entity.setLastEditTime(cursorC.getLong(curColumnIndex25));
                entity.setIsTitleEdit(cursorC.getInt(curColumnIndex26) != 0);
                entity.setContentEdit(cursorC.getInt(curColumnIndex27) != 0);
                entity.setContactNameEdit(cursorC.getInt(curColumnIndex28) != 0);
                String editRoleId;
                if (cursorC.isNull(curColumnIndex29)) {
                    editRoleId = null;
                } else {
                    editRoleId = cursorC.getString(curColumnIndex29);
                }
                entity.setEditRoleId(editRoleId);
                entity.setHasUploadDuration(cursorC.getInt(curColumnIndex30) != 0);
                entity.setHasBeenReRecState(cursorC.getInt(curColumnIndex31));
                entity.setBackgroundRecState(cursorC.getInt(curColumnIndex32));
                entity.setBackgroundRecErrorCode(cursorC.getInt(curColumnIndex33));
                entity.setHasSummary(cursorC.getInt(curColumnIndex34) != 0);
                entity.setHasLessError(cursorC.getInt(curColumnIndex35) != 0);
                entity.setHasShowLessError(cursorC.getInt(curColumnIndex36) != 0);
                entity.setDeviceModel(cursorC.getInt(curColumnIndex37));
                String recordUserId;
                if (cursorC.isNull(curColumnIndex38)) {
                    recordUserId = null;
                } else {
                    recordUserId = cursorC.getString(curColumnIndex38);
                }
                entity.setUserId(recordUserId);
                String cloudRecordId;
                if (cursorC.isNull(curColumnIndex39)) {
                    cloudRecordId = null;
                } else {
                    cloudRecordId = cursorC.getString(curColumnIndex39);
                }
                entity.setCloudRecordId(cloudRecordId);
                String uploadFilePath;
                if (cursorC.isNull(curColumnIndex40)) {
                    uploadFilePath = null;
                } else {
                    uploadFilePath = cursorC.getString(curColumnIndex40);
                }
                entity.setUploadFilePath(uploadFilePath);
                String uploadOpusFilePath;
                if (cursorC.isNull(curColumnIndex41)) {
                    uploadOpusFilePath = null;
                } else {
                    uploadOpusFilePath = cursorC.getString(curColumnIndex41);
                }
                entity.setUploadOpusFilePath(uploadOpusFilePath);
                String ossid;
                if (cursorC.isNull(curColumnIndex42)) {
                    ossid = null;
                } else {
                    ossid = cursorC.getString(curColumnIndex42);
                }
                entity.setOssid(ossid);
                String imgOssId;
                if (cursorC.isNull(curColumnIndex43)) {
                    imgOssId = null;
                } else {
                    imgOssId = cursorC.getString(curColumnIndex43);
                }
                entity.setImgOssId(imgOssId);
                entity.setLastUpdateTime(cursorC.getLong(curColumnIndex44));
                String audioCloudPath;
                if (cursorC.isNull(curColumnIndex45)) {
                    audioCloudPath = null;
                } else {
                    audioCloudPath = cursorC.getString(curColumnIndex45);
                }
                entity.setAudioCloudPath(audioCloudPath);
                entity.setUrlExpireTime(cursorC.getLong(curColumnIndex46));
                entity.cloudFileSize = cursorC.getLong(curColumnIndex47);
                String startLang;
                if (cursorC.isNull(curColumnIndex48)) {
                    startLang = null;
                } else {
                    startLang = cursorC.getString(curColumnIndex48);
                }
                entity.setStartLang(startLang);
                String startLat;
                if (cursorC.isNull(curColumnIndex49)) {
                    startLat = null;
                } else {
                    startLat = cursorC.getString(curColumnIndex49);
                }
                entity.setStartLat(startLat);
                String endLang;
                if (cursorC.isNull(curColumnIndex50)) {
                    endLang = null;
                } else {
                    endLang = cursorC.getString(curColumnIndex50);
                }
                entity.setEndLang(endLang);
                String endtLat;
                if (cursorC.isNull(curColumnIndex51)) {
                    endtLat = null;
                } else {
                    endtLat = cursorC.getString(curColumnIndex51);
                }
                entity.setEndtLat(endtLat);
                entity.setComeFrom(cursorC.getInt(curColumnIndex52));
                entity.setEndTime(cursorC.getLong(curColumnIndex53));
                String startNetState;
                if (cursorC.isNull(curColumnIndex54)) {
                    startNetState = null;
                } else {
                    startNetState = cursorC.getString(curColumnIndex54);
                }
                entity.setStartNetState(startNetState);
                String endNetState;
                if (cursorC.isNull(curColumnIndex55)) {
                    endNetState = null;
                } else {
                    endNetState = cursorC.getString(curColumnIndex55);
                }
                entity.setEndNetState(endNetState);
                String moreLanguage;
                if (cursorC.isNull(curColumnIndex56)) {
                    moreLanguage = null;
                } else {
                    moreLanguage = cursorC.getString(curColumnIndex56);
                }
                entity.setMoreLanguage(moreLanguage);
                entity.setEndType(cursorC.getInt(curColumnIndex57));
                // This follows the same nonzero-means-true rule as the other flags, written as an
                // explicit branch.
                if (cursorC.getInt(curColumnIndex58) != 0) {
                    entity.setRelay(true);
                } else {
                    entity.setRelay(false);
                }
                String categoryId;
                if (cursorC.isNull(curColumnIndex59)) {
                    categoryId = null;
                } else {
                    categoryId = cursorC.getString(curColumnIndex59);
                }
                entity.setCategory_id(categoryId);
                String business;
                if (cursorC.isNull(curColumnIndex60)) {
                    business = null;
                } else {
                    business = cursorC.getString(curColumnIndex60);
                }
                entity.setBusiness(business);
                String markList;
                if (cursorC.isNull(curColumnIndex61)) {
                    markList = null;
                } else {
                    markList = cursorC.getString(curColumnIndex61);
                }
                entity.setMarkList(markList);
                entity.setTransferCount(cursorC.getInt(curColumnIndex62));
                entity.setIsNeedCloudOffline(cursorC.getInt(curColumnIndex63));
                String doubleConnect;
                if (cursorC.isNull(curColumnIndex64)) {
                    doubleConnect = null;
                } else {
                    doubleConnect = cursorC.getString(curColumnIndex64);
                }
                entity.setDouble_connect(doubleConnect);
                String entryListString;
                if (cursorC.isNull(curColumnIndex65)) {
                    entryListString = null;
                } else {
                    entryListString = cursorC.getString(curColumnIndex65);
                }
                entity.setEntryListString(entryListString);
                String summary;
                if (cursorC.isNull(curColumnIndex66)) {
                    summary = null;
                } else {
                    summary = cursorC.getString(curColumnIndex66);
                }
                entity.setSummary(summary);
                String headsetModel;
                if (cursorC.isNull(curColumnIndex67)) {
                    headsetModel = null;
                } else {
                    headsetModel = cursorC.getString(curColumnIndex67);
                }
                entity.setHeadsetModel(headsetModel);
                if (cursorC.isNull(curColumnIndex68)) {
                    entity.micTransAudioPath = null;
                } else {
                    entity.micTransAudioPath = cursorC.getString(curColumnIndex68);
                }
                if (cursorC.isNull(curColumnIndex69)) {
                    entity.spkTransAudioPath = null;
                } else {
                    entity.spkTransAudioPath = cursorC.getString(curColumnIndex69);
                }
                String uploadTransFilePath;
                if (cursorC.isNull(curColumnIndex70)) {
                    uploadTransFilePath = null;
                } else {
                    uploadTransFilePath = cursorC.getString(curColumnIndex70);
                }
                entity.setUploadTransFilePath(uploadTransFilePath);
                String transOssid;
                if (cursorC.isNull(curColumnIndex71)) {
                    transOssid = null;
                } else {
                    transOssid = cursorC.getString(curColumnIndex71);
                }
                entity.setTransOssid(transOssid);
                String transAudioCloudPath;
                if (cursorC.isNull(curColumnIndex72)) {
                    transAudioCloudPath = null;
                } else {
                    transAudioCloudPath = cursorC.getString(curColumnIndex72);
                }
                entity.setTransAudioCloudPath(transAudioCloudPath);
                entity.setTransUrlExpireTime(cursorC.getLong(curColumnIndex73));
                entity.cloudTransFileSize = cursorC.getLong(curColumnIndex74);
                entity.setTransDownLoadState(cursorC.getInt(curColumnIndex75));
                String imagesUrl;
                if (cursorC.isNull(curColumnIndex76)) {
                    imagesUrl = null;
                } else {
                    imagesUrl = cursorC.getString(curColumnIndex76);
                }
                entity.setImagesUrl(imagesUrl);
                String localId;
                if (cursorC.isNull(curColumnIndex77)) {
                    localId = null;
                } else {
                    localId = cursorC.getString(curColumnIndex77);
                }
                entity.setLocalId(localId);
                String overview;
                if (cursorC.isNull(curColumnIndex78)) {
                    overview = null;
                } else {
                    overview = cursorC.getString(curColumnIndex78);
                }
                entity.setOverview(overview);
                String overviewLang;
                if (cursorC.isNull(curColumnIndex79)) {
                    overviewLang = null;
                } else {
                    overviewLang = cursorC.getString(curColumnIndex79);
                }
                entity.setOverviewLang(overviewLang);
                String titleLang;
                if (cursorC.isNull(curColumnIndex80)) {
                    titleLang = null;
                } else {
                    titleLang = cursorC.getString(curColumnIndex80);
                }
                entity.setTitleLang(titleLang);
                String mind;
                if (cursorC.isNull(curColumnIndex81)) {
                    mind = null;
                } else {
                    mind = cursorC.getString(curColumnIndex81);
                }
                entity.setMind(mind);
                entity.setOfflineRecord(cursorC.getInt(curColumnIndex82) != 0);
                entity.setFetchedSmartTitle(cursorC.getInt(curColumnIndex83) != 0);
                String version;
                if (cursorC.isNull(curColumnIndex84)) {
                    version = null;
                } else {
                    version = cursorC.getString(curColumnIndex84);
                }
                entity.setVersion(version);
                String mindLang;
                if (cursorC.isNull(curColumnIndex85)) {
                    mindLang = null;
                } else {
                    mindLang = cursorC.getString(curColumnIndex85);
                }
                entity.setMindLang(mindLang);
                String todoLang;
                if (cursorC.isNull(curColumnIndex86)) {
                    todoLang = null;
                } else {
                    todoLang = cursorC.getString(curColumnIndex86);
                }
                entity.setTodoLang(todoLang);
                String summaryLang;
                if (cursorC.isNull(curColumnIndex87)) {
                    summaryLang = null;
                } else {
                    summaryLang = cursorC.getString(curColumnIndex87);
                }
                entity.setSummaryLang(summaryLang);
                String opusAudioPath;
                if (cursorC.isNull(curColumnIndex88)) {
                    opusAudioPath = null;
                } else {
                    opusAudioPath = cursorC.getString(curColumnIndex88);
                }
                entity.setOpusAudioPath(opusAudioPath);
                entity.setMergeNeedSmartTitle(cursorC.getInt(curColumnIndex89) != 0);
                String mergeSourceInfo;
                if (cursorC.isNull(curColumnIndex90)) {
                    mergeSourceInfo = null;
                } else {
                    mergeSourceInfo = cursorC.getString(curColumnIndex90);
                }
                entity.setMergeSourceInfo(mergeSourceInfo);
                // Every row has isDeleted = 1 because of the WHERE clause, so this is always true
                // here. It is still read so the entity mirrors the stored row.
                entity.setDeleted(cursorC.getInt(curColumnIndex91) != 0);
                entity.setDeleteTime(cursorC.getLong(curColumnIndex92));
                entity.setRemainTime(cursorC.getLong(curColumnIndex93));
                arrayList.add(entity);
            }
            return arrayList;
        } finally {
            // Both calls run on normal return and on any exception from a lookup or read, so
            // neither the cursor nor the pooled query leaks. The cursor is closed before the query
            // that produced it is released.
            cursorC.close();
            sqlRoomQuery.release();
        }
    }

    /**
     * Runs relayStatement with isRelay as 1 or 0 in position 1 and recordId in position 2. It uses
     * the same transaction and release pattern as the other writes, and a null recordId binds SQL
     * NULL.
     */
    @Override
    public void setRecordPinned(final boolean isRelay, final String recordId) {
        database.assertNotSuspendingTransaction();
        final SqlStatement acquire = relayStatement.acquire();
        acquire.bindLong(1, isRelay ? 1 : 0);
        if (recordId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, recordId);
        }
        try {
            database.beginTransaction();
            try {
                // The row count is ignored, so an unknown recordId changes nothing and reports
                // nothing.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            relayStatement.release(acquire);
        }
    }

    /**
     * Runs reRecStateStatement with hasBeenReRecState in position 1 and recordId in position 2.
     * The int is widened to a long for binding, so every int value, negatives included, is bound
     * unchanged.
     */
    @Override
    public void setRecordRank(final int hasBeenReRecState, final String recordId) {
        database.assertNotSuspendingTransaction();
        final SqlStatement acquire = reRecStateStatement.acquire();
        acquire.bindLong(1, hasBeenReRecState);
        if (recordId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, recordId);
        }
        try {
            database.beginTransaction();
            try {
                // As in the other writes, a failure here leaves the transaction unmarked, so
                // endTransaction discards the change.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            reRecStateStatement.release(acquire);
        }
    }

    /**
     * Runs titleStatement with title, subtitle and recordId in positions 1 to 3. Each argument is
     * bound independently, and a null title or subtitle is bound as SQL NULL rather than skipped.
     */
    @Override
    public void updateRecordOwnerInfo(final String title, final String subtitle, final String recordId) {
        database.assertNotSuspendingTransaction();
        final SqlStatement acquire = titleStatement.acquire();
        if (title == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, title);
        }
        if (subtitle == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, subtitle);
        }
        if (recordId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, recordId);
        }
        try {
            database.beginTransaction();
            try {
                // The affected-row count is dropped here as well. Callers cannot tell whether any
                // row matched recordId.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            titleStatement.release(acquire);
        }
    }
}
