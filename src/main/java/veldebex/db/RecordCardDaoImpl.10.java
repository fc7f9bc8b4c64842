package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import dbutil.CursorColumns;
import dbutil.DbUtil;

import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Reads and updates rows of t_call_record as RecordCardEntity objects through the Room database
 * held in __db. Every query or update releases its pooled statement in a finally block, so that a
 * failed call does not keep the statement.
 */
public final class RecordCardDaoImpl implements RecordCardDao {
	
	public final RoomDatabase __db;
	
	/**
	 * One compiled update statement is reused across calls. Each acquire() must be paired with
	 * exactly one release(), as setRecordAlias does, even when the update throws.
	 */
	public final SharedSQLiteStatement updateSubtitleStatement;
	
	/**
	 * Shared update statement used by setRecordNote. It follows the same acquire/release pairing
	 * as updateSubtitleStatement.
	 */
	public final SharedSQLiteStatement updateUploadFilePathStatement;
	
	@Override
	public List<RecordCardEntity> getRecordsByStatus(final String userId) {
		// A cloud id counts as missing when it is either NULL or the empty string, so both forms
		// must be checked. A null userId is bound as SQL NULL, and "userId = NULL" is never true
		// in SQL, so a null userId always yields an empty list.
		final String _sql = "SELECT * FROM t_call_record WHERE isDeleted = 1 AND userId=? AND (cloudRecordId is null OR cloudRecordId = '') ORDER BY deleteTime DESC";
		// The argument count 1 must equal the number of '?' placeholders in _sql. The query object
		// comes from a pool and is handed back in the finally block below.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		// Room fails here when the caller is inside a suspending (coroutine) transaction, because
		// this blocking query would not run as part of that transaction.
		__db.assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query(__db, _statement, false, null);
		// Everything that reads the cursor stays inside this try, so an exception from any getter
		// or setter still closes the cursor and releases the query.
		try {
			// SELECT * returns the table's columns in schema order. Each index is therefore looked
			// up by name, so adding or reordering table columns does not shift any of the reads
			// below.
			final int cursor_idx_0 = CursorColumns.getColumnIndex(cursor, "recordId");
			final int cursor_idx_1 = CursorColumns.getColumnIndex(cursor, "title");
			final int cursor_idx_2 = CursorColumns.getColumnIndex(cursor, "subtitle");
			final int cursor_idx_3 = CursorColumns.getColumnIndex(cursor, "createTime");
			final int cursor_idx_4 = CursorColumns.getColumnIndex(cursor, "micAudioPath");
			final int cursor_idx_5 = CursorColumns.getColumnIndex(cursor, "speakerAudioPath");
			final int cursor_idx_6 = CursorColumns.getColumnIndex(cursor, "audioType");
			final int cursor_idx_7 = CursorColumns.getColumnIndex(cursor, "duration");
			final int cursor_idx_8 = CursorColumns.getColumnIndex(cursor, "micAudioUploadState");
			final int cursor_idx_9 = CursorColumns.getColumnIndex(cursor, "speakerAudioUploadState");
			final int cursor_idx_10 = CursorColumns.getColumnIndex(cursor, "sampleRate");
			final int cursor_idx_11 = CursorColumns.getColumnIndex(cursor, "location");
			final int cursor_idx_12 = CursorColumns.getColumnIndex(cursor, "phoneNumber");
			final int cursor_idx_13 = CursorColumns.getColumnIndex(cursor, "contactName");
			final int cursor_idx_14 = CursorColumns.getColumnIndex(cursor, "noneRecognize");
			final int cursor_idx_15 = CursorColumns.getColumnIndex(cursor, "callType");
			final int cursor_idx_16 = CursorColumns.getColumnIndex(cursor, "language");
			final int cursor_idx_17 = CursorColumns.getColumnIndex(cursor, "uploadState");
			final int cursor_idx_18 = CursorColumns.getColumnIndex(cursor, "downLoadState");
			final int cursor_idx_19 = CursorColumns.getColumnIndex(cursor, "roleNum");
			final int cursor_idx_20 = CursorColumns.getColumnIndex(cursor, "hasLayoutOptimize");
			final int cursor_idx_21 = CursorColumns.getColumnIndex(cursor, "hasRoleSeparation");
			final int cursor_idx_22 = CursorColumns.getColumnIndex(cursor, "isNewItem");
			final int cursor_idx_23 = CursorColumns.getColumnIndex(cursor, "transSwitch");
			final int cursor_idx_24 = CursorColumns.getColumnIndex(cursor, "lastEditTime");
			final int cursor_idx_25 = CursorColumns.getColumnIndex(cursor, "isTitleEdit");
			final int cursor_idx_26 = CursorColumns.getColumnIndex(cursor, "isContentEdit");
			final int cursor_idx_27 = CursorColumns.getColumnIndex(cursor, "isContactNameEdit");
			final int cursor_idx_28 = CursorColumns.getColumnIndex(cursor, "editRoleId");
			final int cursor_idx_29 = CursorColumns.getColumnIndex(cursor, "hasUploadDuration");
			final int cursor_idx_30 = CursorColumns.getColumnIndex(cursor, "hasBeenReRecState");
			final int cursor_idx_31 = CursorColumns.getColumnIndex(cursor, "backgroundRecState");
			final int cursor_idx_32 = CursorColumns.getColumnIndex(cursor, "backgroundRecErrorCode");
			final int cursor_idx_33 = CursorColumns.getColumnIndex(cursor, "hasSummary");
			final int cursor_idx_34 = CursorColumns.getColumnIndex(cursor, "hasLessError");
			final int cursor_idx_35 = CursorColumns.getColumnIndex(cursor, "hasShowLessError");
			final int cursor_idx_36 = CursorColumns.getColumnIndex(cursor, "deviceModel");
			final int cursor_idx_37 = CursorColumns.getColumnIndex(cursor, "userId");
			final int cursor_idx_38 = CursorColumns.getColumnIndex(cursor, "cloudRecordId");
			final int cursor_idx_39 = CursorColumns.getColumnIndex(cursor, "uploadFilePath");
			final int cursor_idx_40 = CursorColumns.getColumnIndex(cursor, "uploadOpusFilePath");
			final int cursor_idx_41 = CursorColumns.getColumnIndex(cursor, "ossid");
			final int cursor_idx_42 = CursorColumns.getColumnIndex(cursor, "imgOssId");
			final int cursor_idx_43 = CursorColumns.getColumnIndex(cursor, "lastUpdateTime");
			final int cursor_idx_44 = CursorColumns.getColumnIndex(cursor, "audioCloudPath");
			final int cursor_idx_45 = CursorColumns.getColumnIndex(cursor, "url_expire_time");
			final int cursor_idx_46 = CursorColumns.getColumnIndex(cursor, "cloudFileSize");
			final int cursor_idx_47 = CursorColumns.getColumnIndex(cursor, "startLang");
			final int cursor_idx_48 = CursorColumns.getColumnIndex(cursor, "startLat");
			final int cursor_idx_49 = CursorColumns.getColumnIndex(cursor, "endLang");
			final int cursor_idx_50 = CursorColumns.getColumnIndex(cursor, "endtLat");
			final int cursor_idx_51 = CursorColumns.getColumnIndex(cursor, "comeFrom");
			final int cursor_idx_52 = CursorColumns.getColumnIndex(cursor, "endTime");
			final int cursor_idx_53 = CursorColumns.getColumnIndex(cursor, "startNetState");
			final int cursor_idx_54 = CursorColumns.getColumnIndex(cursor, "endNetState");
			final int cursor_idx_55 = CursorColumns.getColumnIndex(cursor, "moreLanguage");
			final int cursor_idx_56 = CursorColumns.getColumnIndex(cursor, "endType");
			final int cursor_idx_57 = CursorColumns.getColumnIndex(cursor, "isRelay");
			final int cursor_idx_58 = CursorColumns.getColumnIndex(cursor, "category_id");
			final int cursor_idx_59 = CursorColumns.getColumnIndex(cursor, "business");
			final int cursor_idx_60 = CursorColumns.getColumnIndex(cursor, "markList");
			final int cursor_idx_61 = CursorColumns.getColumnIndex(cursor, "transferCount");
			final int cursor_idx_62 = CursorColumns.getColumnIndex(cursor, "isNeedCloudOffline");
			final int cursor_idx_63 = CursorColumns.getColumnIndex(cursor, "double_connect");
			final int cursor_idx_64 = CursorColumns.getColumnIndex(cursor, "entryListString");
			final int cursor_idx_65 = CursorColumns.getColumnIndex(cursor, "summary");
			final int cursor_idx_66 = CursorColumns.getColumnIndex(cursor, "headsetModel");
			final int cursor_idx_67 = CursorColumns.getColumnIndex(cursor, "micTransAudioPath");
			final int cursor_idx_68 = CursorColumns.getColumnIndex(cursor, "spkTransAudioPath");
			final int cursor_idx_69 = CursorColumns.getColumnIndex(cursor, "uploadTransFilePath");
			final int cursor_idx_70 = CursorColumns.getColumnIndex(cursor, "transOssid");
			final int cursor_idx_71 = CursorColumns.getColumnIndex(cursor, "transAudioCloudPath");
			final int cursor_idx_72 = CursorColumns.getColumnIndex(cursor, "trans_url_expire_time");
			final int cursor_idx_73 = CursorColumns.getColumnIndex(cursor, "cloudTransFileSize");
			final int cursor_idx_74 = CursorColumns.getColumnIndex(cursor, "transDownLoadState");
			final int cursor_idx_75 = CursorColumns.getColumnIndex(cursor, "imagesUrl");
			final int cursor_idx_76 = CursorColumns.getColumnIndex(cursor, "localId");
			final int cursor_idx_77 = CursorColumns.getColumnIndex(cursor, "overview");
			final int cursor_idx_78 = CursorColumns.getColumnIndex(cursor, "overviewLang");
			final int cursor_idx_79 = CursorColumns.getColumnIndex(cursor, "titleLang");
			final int cursor_idx_80 = CursorColumns.getColumnIndex(cursor, "mind");
			final int cursor_idx_81 = CursorColumns.getColumnIndex(cursor, "isOfflineRecord");
			final int cursor_idx_82 = CursorColumns.getColumnIndex(cursor, "isFetchedSmartTitle");
			final int cursor_idx_83 = CursorColumns.getColumnIndex(cursor, "version");
			final int cursor_idx_84 = CursorColumns.getColumnIndex(cursor, "mindLang");
			final int cursor_idx_85 = CursorColumns.getColumnIndex(cursor, "todoLang");
			final int cursor_idx_86 = CursorColumns.getColumnIndex(cursor, "summaryLang");
			final int cursor_idx_87 = CursorColumns.getColumnIndex(cursor, "opusAudioPath");
			final int cursor_idx_88 = CursorColumns.getColumnIndex(cursor, "isMergeNeedSmartTitle");
			final int cursor_idx_89 = CursorColumns.getColumnIndex(cursor, "mergeSourceInfo");
			final int cursor_idx_90 = CursorColumns.getColumnIndex(cursor, "isDeleted");
			final int cursor_idx_91 = CursorColumns.getColumnIndex(cursor, "deleteTime");
			final int cursor_idx_92 = CursorColumns.getColumnIndex(cursor, "remainTime");
			// The cursor's row count is known at this point, so the list is sized once. A result
			// with zero rows gives an empty list, never null.
			final List<RecordCardEntity> _result = new ArrayList<RecordCardEntity>(cursor.getCount());
			while (cursor.moveToNext()) {
				final RecordCardEntity _item;
				_item = new RecordCardEntity();
				final String _tmp;
				// For text columns, a NULL cell is mapped explicitly to a null String, so the
				// entity tells "no value" apart from an empty string.
				if (cursor.isNull(cursor_idx_0)) {
					_tmp = null;
				} else {
					_tmp = cursor.getString(cursor_idx_0);
				}
				_item.setRecordId(_tmp);
				final String _tmp_1;
				if (cursor.isNull(cursor_idx_1)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = cursor.getString(cursor_idx_1);
				}
				_item.setTitle(_tmp_1);
				final String _tmp_2;
				if (cursor.isNull(cursor_idx_2)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = cursor.getString(cursor_idx_2);
				}
				_item.setSubtitle(_tmp_2);
				// Numeric columns are read without an isNull check. Android's SQLite cursor
				// returns 0 for a NULL cell, so a missing createTime, duration or state reads as
				// 0.
				_item.setCreateTime(cursor.getLong(cursor_idx_3));
				if (cursor.isNull(cursor_idx_4)) {
					// Unlike most columns, this value is written to the public field directly and
					// not through a setter. The same applies to speakerAudioPath, cloudFileSize,
					// micTransAudioPath, spkTransAudioPath and cloudTransFileSize.
					_item.micAudioPath = null;
				} else {
					_item.micAudioPath = cursor.getString(cursor_idx_4);
				}
				if (cursor.isNull(cursor_idx_5)) {
					_item.speakerAudioPath = null;
				} else {
					_item.speakerAudioPath = cursor.getString(cursor_idx_5);
				}
				final String _tmp_5;
				if (cursor.isNull(cursor_idx_6)) {
					_tmp_5 = null;
				} else {
					_tmp_5 = cursor.getString(cursor_idx_6);
				}
				_item.setAudioType(_tmp_5);
				_item.setDuration(cursor.getLong(cursor_idx_7));
				final String _tmp_6;
				if (cursor.isNull(cursor_idx_8)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = cursor.getString(cursor_idx_8);
				}
				_item.setMicAudioUploadState(_tmp_6);
				final String _tmp_7;
				if (cursor.isNull(cursor_idx_9)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = cursor.getString(cursor_idx_9);
				}
				_item.setSpeakerAudioUploadState(_tmp_7);
				_item.setSampleRate(cursor.getInt(cursor_idx_10));
				final String _tmp_8;
				if (cursor.isNull(cursor_idx_11)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = cursor.getString(cursor_idx_11);
				}
				_item.setLocation(_tmp_8);
				final String _tmp_9;
				if (cursor.isNull(cursor_idx_12)) {
					_tmp_9 = null;
				} else {
					_tmp_9 = cursor.getString(cursor_idx_12);
				}
				_item.setPhoneNumber(_tmp_9);
				final String _tmp_10;
				if (cursor.isNull(cursor_idx_13)) {
					_tmp_10 = null;
				} else {
					_tmp_10 = cursor.getString(cursor_idx_13);
				}
				_item.setContactName(_tmp_10);
				final boolean _tmp_11;
				// Booleans are stored as integers: any nonzero value reads as true, while 0 or
				// NULL reads as false. For example, a stored 2 becomes true.
				_tmp_11 = cursor.getInt(cursor_idx_14) != 0;
				_item.setNoneRecognize(_tmp_11);
				final int _tmp_12;
				_tmp_12 = cursor.getInt(cursor_idx_15);
				_item.setCallType(_tmp_12);
				final String _tmp_13;
				if (cursor.isNull(cursor_idx_16)) {
					_tmp_13 = null;
				} else {
					_tmp_13 = cursor.getString(cursor_idx_16);
				}
				_item.setLanguage(_tmp_13);
				final int _tmp_14;
				_tmp_14 = cursor.getInt(cursor_idx_17);
				_item.setUploadState(_tmp_14);
				final int _tmp_15;
				_tmp_15 = cursor.getInt(cursor_idx_18);
				_item.setDownLoadState(_tmp_15);
				final int _tmp_16;
				_tmp_16 = cursor.getInt(cursor_idx_19);
				_item.setRoleNum(_tmp_16);
				final boolean _tmp_17;
				_tmp_17 = cursor.getInt(cursor_idx_20) != 0;
				_item.setHasLayoutOptimize(_tmp_17);
				final boolean _tmp_18;
				_tmp_18 = cursor.getInt(cursor_idx_21) != 0;
				_item.setHasRoleSeparation(_tmp_18);
				final boolean _tmp_19;
				_tmp_19 = cursor.getInt(cursor_idx_22) != 0;
				_item.setIsNewItem(_tmp_19);
				final boolean _tmp_20;
				_tmp_20 = cursor.getInt(cursor_idx_23) != 0;
				_item.setTransSwitch(_tmp_20);
				final long _tmp_21;
				_tmp_21 = cursor.getLong(cursor_idx_24);
				_item.setLastEditTime(_tmp_21);
				final boolean _tmp_22;
				_tmp_22 = cursor.getInt(cursor_idx_25) != 0;
				_item.setIsTitleEdit(_tmp_22);
				final boolean _tmp_23;
				_tmp_23 = cursor.getInt(cursor_idx_26) != 0;
				_item.setContentEdit(_tmp_23);
				final boolean _tmp_24;
				_tmp_24 = cursor.getInt(cursor_idx_27) != 0;
				_item.setContactNameEdit(_tmp_24);
				final String _tmp_25;
				if (cursor.isNull(cursor_idx_28)) {
					_tmp_25 = null;
				} else {
					_tmp_25 = cursor.getString(cursor_idx_28);
				}
				_item.setEditRoleId(_tmp_25);
				final boolean _tmp_26;
				_tmp_26 = cursor.getInt(cursor_idx_29) != 0;
				_item.setHasUploadDuration(_tmp_26);
				final int _tmp_27;
				_tmp_27 = cursor.getInt(cursor_idx_30);
				_item.setHasBeenReRecState(_tmp_27);
				final int _tmp_28;
				_tmp_28 = cursor.getInt(cursor_idx_31);
				_item.setBackgroundRecState(_tmp_28);
				final int _tmp_29;
				_tmp_29 = cursor.getInt(cursor_idx_32);
				_item.setBackgroundRecErrorCode(_tmp_29);
				final boolean _tmp_30;
				_tmp_30 = cursor.getInt(cursor_idx_33) != 0;
				_item.setHasSummary(_tmp_30);
				final boolean _tmp_31;
				_tmp_31 = cursor.getInt(cursor_idx_34) != 0;
				_item.setHasLessError(_tmp_31);
				final boolean _tmp_32;
				_tmp_32 = cursor.getInt(cursor_idx_35) != 0;
				_item.setHasShowLessError(_tmp_32);
				final int _tmp_33;
				_tmp_33 = cursor.getInt(cursor_idx_36);
				_item.setDeviceModel(_tmp_33);
				final String _tmp_34;
				if (cursor.isNull(cursor_idx_37)) {
					_tmp_34 = null;
				} else {
					_tmp_34 = cursor.getString(cursor_idx_37);
				}
				_item.setUserId(_tmp_34);
				final String _tmp_35;
				if (cursor.isNull(cursor_idx_38)) {
					_tmp_35 = null;
				} else {
					_tmp_35 = cursor.getString(cursor_idx_38);
				}
				_item.setCloudRecordId(_tmp_35);
				final String _tmp_36;
				if (cursor.isNull(cursor_idx_39)) {
					_tmp_36 = null;
				} else {
					_tmp_36 = cursor.getString(cursor_idx_39);
				}
				_item.setUploadFilePath(_tmp_36);
				final String _tmp_37;
				if (cursor.isNull(cursor_idx_40)) {
					_tmp_37 = null;
				} else {
					_tmp_37 = cursor.getString(cursor_idx_40);
				}
				_item.setUploadOpusFilePath(_tmp_37);
				final String _tmp_38;
				if (cursor.isNull(cursor_idx_41)) {
					_tmp_38 = null;
				} else {
					_tmp_38 = cursor.getString(cursor_idx_41);
				}
				_item.setOssid(_tmp_38);
				final String _tmp_39;
				if (cursor.isNull(cursor_idx_42)) {
					_tmp_39 = null;
				} else {
					_tmp_39 = cursor.getString(cursor_idx_42);
				}
				_item.setImgOssId(_tmp_39);
				final long _tmp_40;
				_tmp_40 = cursor.getLong(cursor_idx_43);
				_item.setLastUpdateTime(_tmp_40);
				final String _tmp_41;
				if (cursor.isNull(cursor_idx_44)) {
					_tmp_41 = null;
				} else {
					_tmp_41 = cursor.getString(cursor_idx_44);
				}
				_item.setAudioCloudPath(_tmp_41);
				final long _tmp_42;
				_tmp_42 = cursor.getLong(cursor_idx_45);
				_item.setUrlExpireTime(_tmp_42);
				// cloudFileSize is read as a long, so sizes larger than the int range (about 2.1
				// GB) are kept intact.
				_item.cloudFileSize = cursor.getLong(cursor_idx_46);
				final String _tmp_44;
				if (cursor.isNull(cursor_idx_47)) {
					_tmp_44 = null;
				} else {
					_tmp_44 = cursor.getString(cursor_idx_47);
				}
				_item.setStartLang(_tmp_44);
				final String _tmp_45;
				if (cursor.isNull(cursor_idx_48)) {
					_tmp_45 = null;
				} else {
					_tmp_45 = cursor.getString(cursor_idx_48);
				}
				_item.setStartLat(_tmp_45);
				final String _tmp_46;
				if (cursor.isNull(cursor_idx_49)) {
					_tmp_46 = null;
				} else {
					_tmp_46 = cursor.getString(cursor_idx_49);
				}
				_item.setEndLang(_tmp_46);
				final String _tmp_47;
				if (cursor.isNull(cursor_idx_50)) {
					_tmp_47 = null;
				} else {
					_tmp_47 = cursor.getString(cursor_idx_50);
				}
				_item.setEndtLat(_tmp_47);
				final int _tmp_48;
				_tmp_48 = cursor.getInt(cursor_idx_51);
				_item.setComeFrom(_tmp_48);
				final long _tmp_49;
				_tmp_49 = cursor.getLong(cursor_idx_52);
				_item.setEndTime(_tmp_49);
				final String _tmp_50;
				if (cursor.isNull(cursor_idx_53)) {
					_tmp_50 = null;
				} else {
					_tmp_50 = cursor.getString(cursor_idx_53);
				}
				_item.setStartNetState(_tmp_50);
				final String _tmp_51;
				if (cursor.isNull(cursor_idx_54)) {
					_tmp_51 = null;
				} else {
					_tmp_51 = cursor.getString(cursor_idx_54);
				}
				_item.setEndNetState(_tmp_51);
				final String _tmp_52;
				if (cursor.isNull(cursor_idx_55)) {
					_tmp_52 = null;
				} else {
					_tmp_52 = cursor.getString(cursor_idx_55);
				}
				_item.setMoreLanguage(_tmp_52);
				final int _tmp_53;
				_tmp_53 = cursor.getInt(cursor_idx_56);
				_item.setEndType(_tmp_53);
				final boolean _tmp_54;
				_tmp_54 = cursor.getInt(cursor_idx_57) != 0;
				_item.setRelay(_tmp_54);
				final String _tmp_55;
				if (cursor.isNull(cursor_idx_58)) {
					_tmp_55 = null;
				} else {
					_tmp_55 = cursor.getString(cursor_idx_58);
				}
				_item.setCategory_id(_tmp_55);
				final String _tmp_56;
				if (cursor.isNull(cursor_idx_59)) {
					_tmp_56 = null;
				} else {
					_tmp_56 = cursor.getString(cursor_idx_59);
				}
				_item.setBusiness(_tmp_56);
				final String _tmp_57;
				if (cursor.isNull(cursor_idx_60)) {
					_tmp_57 = null;
				} else {
					_tmp_57 = cursor.getString(cursor_idx_60);
				}
				_item.setMarkList(_tmp_57);
				final int _tmp_58;
				_tmp_58 = cursor.getInt(cursor_idx_61);
				_item.setTransferCount(_tmp_58);
				final int _tmp_59;
				_tmp_59 = cursor.getInt(cursor_idx_62);
				_item.setIsNeedCloudOffline(_tmp_59);
				final String _tmp_60;
				if (cursor.isNull(cursor_idx_63)) {
					_tmp_60 = null;
				} else {
					_tmp_60 = cursor.getString(cursor_idx_63);
				}
				_item.setDouble_connect(_tmp_60);
				final String _tmp_61;
				if (cursor.isNull(cursor_idx_64)) {
					_tmp_61 = null;
				} else {
					_tmp_61 = cursor.getString(cursor_idx_64);
				}
				_item.setEntryListString(_tmp_61);
				final String _tmp_62;
				if (cursor.isNull(cursor_idx_65)) {
					_tmp_62 = null;
				} else {
					_tmp_62 = cursor.getString(cursor_idx_65);
				}
				_item.setSummary(_tmp_62);
				final String _tmp_63;
				if (cursor.isNull(cursor_idx_66)) {
					_tmp_63 = null;
				} else {
					_tmp_63 = cursor.getString(cursor_idx_66);
				}
				_item.setHeadsetModel(_tmp_63);
				if (cursor.isNull(cursor_idx_67)) {
					_item.micTransAudioPath = null;
				} else {
					_item.micTransAudioPath = cursor.getString(cursor_idx_67);
				}
				if (cursor.isNull(cursor_idx_68)) {
					_item.spkTransAudioPath = null;
				} else {
					_item.spkTransAudioPath = cursor.getString(cursor_idx_68);
				}
				final String _tmp_66;
				if (cursor.isNull(cursor_idx_69)) {
					_tmp_66 = null;
				} else {
					_tmp_66 = cursor.getString(cursor_idx_69);
				}
				_item.setUploadTransFilePath(_tmp_66);
				final String _tmp_67;
				if (cursor.isNull(cursor_idx_70)) {
					_tmp_67 = null;
				} else {
					_tmp_67 = cursor.getString(cursor_idx_70);
				}
				_item.setTransOssid(_tmp_67);
				final String _tmp_68;
				if (cursor.isNull(cursor_idx_71)) {
					_tmp_68 = null;
				} else {
					_tmp_68 = cursor.getString(cursor_idx_71);
				}
				_item.setTransAudioCloudPath(_tmp_68);
				final long _tmp_69;
				_tmp_69 = cursor.getLong(cursor_idx_72);
				_item.setTransUrlExpireTime(_tmp_69);
				_item.cloudTransFileSize = cursor.getLong(cursor_idx_73);
				final int _tmp_71;
				_tmp_71 = cursor.getInt(cursor_idx_74);
				_item.setTransDownLoadState(_tmp_71);
				final String _tmp_72;
				if (cursor.isNull(cursor_idx_75)) {
					_tmp_72 = null;
				} else {
					_tmp_72 = cursor.getString(cursor_idx_75);
				}
				_item.setImagesUrl(_tmp_72);
				final String _tmp_73;
				if (cursor.isNull(cursor_idx_76)) {
					_tmp_73 = null;
				} else {
					_tmp_73 = cursor.getString(cursor_idx_76);
				}
				_item.setLocalId(_tmp_73);
				final String _tmp_74;
				if (cursor.isNull(cursor_idx_77)) {
					_tmp_74 = null;
				} else {
					_tmp_74 = cursor.getString(cursor_idx_77);
				}
				_item.setOverview(_tmp_74);
				final String _tmp_75;
				if (cursor.isNull(cursor_idx_78)) {
					_tmp_75 = null;
				} else {
					_tmp_75 = cursor.getString(cursor_idx_78);
				}
				_item.setOverviewLang(_tmp_75);
				final String _tmp_76;
				if (cursor.isNull(cursor_idx_79)) {
					_tmp_76 = null;
				} else {
					_tmp_76 = cursor.getString(cursor_idx_79);
				}
				_item.setTitleLang(_tmp_76);
				final String _tmp_77;
				if (cursor.isNull(cursor_idx_80)) {
					_tmp_77 = null;
				} else {
					_tmp_77 = cursor.getString(cursor_idx_80);
				}
				_item.setMind(_tmp_77);
				final boolean _tmp_78;
				_tmp_78 = cursor.getInt(cursor_idx_81) != 0;
				_item.setOfflineRecord(_tmp_78);
				final boolean _tmp_79;
				_tmp_79 = cursor.getInt(cursor_idx_82) != 0;
				_item.setFetchedSmartTitle(_tmp_79);
				final String _tmp_80;
				if (cursor.isNull(cursor_idx_83)) {
					_tmp_80 = null;
				} else {
					_tmp_80 = cursor.getString(cursor_idx_83);
				}
				_item.setVersion(_tmp_80);
				final String _tmp_81;
				if (cursor.isNull(cursor_idx_84)) {
					_tmp_81 = null;
				} else {
					_tmp_81 = cursor.getString(cursor_idx_84);
				}
				_item.setMindLang(_tmp_81);
				final String _tmp_82;
				if (cursor.isNull(cursor_idx_85)) {
					_tmp_82 = null;
				} else {
					_tmp_82 = cursor.getString(cursor_idx_85);
				}
				_item.setTodoLang(_tmp_82);
				final String _tmp_83;
				if (cursor.isNull(cursor_idx_86)) {
					_tmp_83 = null;
				} else {
					_tmp_83 = cursor.getString(cursor_idx_86);
				}
				_item.setSummaryLang(_tmp_83);
				final String _tmp_84;
				if (cursor.isNull(cursor_idx_87)) {
					_tmp_84 = null;
				} else {
					_tmp_84 = cursor.getString(cursor_idx_87);
				}
				_item.setOpusAudioPath(_tmp_84);
				final boolean _tmp_85;
				_tmp_85 = cursor.getInt(cursor_idx_88) != 0;
				_item.setMergeNeedSmartTitle(_tmp_85);
				final String _tmp_86;
				if (cursor.isNull(cursor_idx_89)) {
					_tmp_86 = null;
				} else {
					_tmp_86 = cursor.getString(cursor_idx_89);
				}
				_item.setMergeSourceInfo(_tmp_86);
				final boolean _tmp_87;
				// Because of the WHERE clause, every row returned here has isDeleted = 1, so this
				// always sets true.
				_tmp_87 = cursor.getInt(cursor_idx_90) != 0;
				_item.setDeleted(_tmp_87);
				final long _tmp_88;
				_tmp_88 = cursor.getLong(cursor_idx_91);
				_item.setDeleteTime(_tmp_88);
				final long _tmp_89;
				_tmp_89 = cursor.getLong(cursor_idx_92);
				_item.setRemainTime(_tmp_89);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed before the query is released back to the pool, so that the
			// pooled query is not reused while a cursor over it is still open.
			cursor.close();
			_statement.release();
		}
	}

	@Override
	public void setRecordNote(final String uploadFilePath, final String recordId) {
		// This has the same guard as the query above: a blocking write must not run inside a
		// suspending transaction.
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before binding so that the arguments go onto the instance that
		// will be executed. It is released in the outer finally block.
		final SqlStatement _stmt = updateUploadFilePathStatement.acquire();
		int _argIndex = 1;
		// A null value is bound as SQL NULL, not as an empty string.
		if (uploadFilePath == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, uploadFilePath);
		}
		// Binding positions are 1-based and must match the order of the '?' placeholders in the
		// shared statement's SQL. Swapping the two would write the id into the value slot.
		_argIndex = 2;
		if (recordId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, recordId);
		}
		try {
			// The single update is wrapped in a transaction so that it commits on its own. When it
			// runs inside an outer transaction, it joins that transaction instead.
			__db.beginTransaction();
			try {
				// The number of affected rows is discarded, so a recordId that matches no row
				// passes silently.
				_stmt.executeUpdateDelete();
				// If executeUpdateDelete throws, this line is skipped, and endTransaction then
				// rolls the change back.
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			// This sits in the outer finally block so the statement is returned even when
			// beginTransaction itself fails.
			updateUploadFilePathStatement.release(_stmt);
		}
	}

	@Override
	public void setRecordAlias(final String subtitle, final String recordId) {
		__db.assertNotSuspendingTransaction();
		final SqlStatement _stmt = updateSubtitleStatement.acquire();
		int _argIndex = 1;
		if (subtitle == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, subtitle);
		}
		// The second placeholder takes recordId, and the order must match the statement's SQL.
		_argIndex = 2;
		if (recordId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, recordId);
		}
		try {
			__db.beginTransaction();
			try {
				// The affected-row count is ignored here as well, so the caller cannot tell
				// whether any row changed.
				_stmt.executeUpdateDelete();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			updateSubtitleStatement.release(_stmt);
		}
	}
}
