/*
 * Stores, changes, removes and reads sentence rows of the t_call_sentence table through Room for
 * the SentenceDao interface. Whole entities go in through one insertion adapter that writes all 31
 * columns with INSERT OR REPLACE. Thirteen shared prepared statements change or delete only the
 * columns and rows their WHERE clauses name, and three SELECT methods turn every column of the
 * matching rows back into fresh SentenceEntity objects. Every method calls Room's
 * assertNotSuspendingTransaction. Each write runs between beginTransaction and endTransaction and
 * is marked successful only after its statement returns, and acquired statements, cursors and
 * pooled queries are handed back in finally blocks.
 */
package veldebex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * Keeps no per-call state in fields. Every field is set once in the constructor, and a shared
 * statement lends a compiled statement to a method between acquire and release, so repeated calls
 * of the same method need not prepare their SQL again.
 */
public final class SentenceDaoImpl implements SentenceDao {
    /**
     * Every statement and query in the class runs on this database, and every transaction opens
     * and closes on it. The adapter and all shared statements stay tied to this one instance for
     * the object's lifetime.
     */
    public final RoomDatabase __db;

    /**
     * Used by both insert and insertAll, so single and batch inserts share one column list, one
     * bind order and the same replace-on-conflict behaviour.
     */
    public final EntityInsertionAdapter<SentenceEntity> __insertionAdapterOfSentenceEntity;

    /**
     * Binds recordId first and sentenceId second, and deletes only rows matching both.
     * deleteSentence feeds it, even though that method receives sentenceId before recordId.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRecordAndSentence;

    /**
     * Takes only recordId and deletes every sentence of that record. deleteAllByCardId and
     * deleteByRecordId both acquire it, so they act the same for the same argument.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRecord;

    /**
     * Placeholders are content, isFinal, lastEditTime and then sentenceId, with isFinal given as 0
     * or 1. It matches on sentenceId alone, so rows sharing that id in several records would all
     * change.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateContent;

    /**
     * Placeholders are translate and then sentenceId, and updateTranslate binds them in that
     * order.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTranslate;

    /**
     * Placeholders are isContentEdit, given as 0 or 1 like the other boolean columns, and then
     * sentenceId.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateContentEdit;

    /**
     * Placeholders are roleName, recordId, roleId, in that order, and updateRoleNameByRoleId
     * relies on it. recordId comes before roleId here, unlike
     * __preparedStmtOfUpdateRoleNameByRoleAndRecord.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRoleNameByRecordAndRole;

    /**
     * Placeholders are roleName and sentenceId. There is no record filter, so a sentenceId that
     * appears in more than one record renames all of those rows.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRoleNameBySentence;

    /**
     * Placeholders are roleName, roleId, recordId, and updateRoleName binds roleId second. Its
     * WHERE clause selects the same rows as the record-and-role statement above, only with the two
     * ids bound in the other order.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRoleNameByRoleAndRecord;

    /**
     * Placeholders are markListString and sentenceId. The whole stored string is overwritten with
     * the bound value.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateMarkList;

    /**
     * Placeholders are roleName, featureId, roleId, recordId. updateSpeakerInfo uses it, so both
     * text columns change in the same statement and are written together.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRoleAndFeature;

    /**
     * Placeholders are content, audioEndOffset, recordId, sentenceId, and updateContent binds
     * exactly this order.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateContentAndAudioEnd;

    /**
     * Placeholders are audioStartOffset, audioEndOffset, recordId, sentenceId. Both offsets of the
     * row matching record and sentence are replaced together, and the trans offsets keep their
     * values.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateAudioOffsets;

    /**
     * Same shape as the statement above, but it writes transAudioStartOffset and
     * transAudioEndOffset. updateTransAudioOffset binds its two longs here, so the plain audio
     * offsets of the row are not touched.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTransAudioOffsets;

    /**
     * Builds the insertion adapter and all thirteen shared statements and only keeps them. No SQL
     * runs here: each statement's createQuery text is prepared later, when a method uses it.
     */
    public SentenceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // An anonymous subclass that supplies the INSERT text and the mapping from entity fields
        // to its 31 placeholders.
        this.__insertionAdapterOfSentenceEntity = new EntityInsertionAdapter<SentenceEntity>(__db) {
            @Override
            public String createQuery() {
                // REPLACE settles a clash on any uniqueness constraint by deleting the stored row
                // and inserting this one. Every column is rewritten from the entity, so fields
                // left at their defaults overwrite stored values instead of being merged. The 31
                // column names and the 31 placeholders must stay in the same order as the bind
                // indices in bind() below.
                return "INSERT OR REPLACE INTO `t_call_sentence` (`sentenceId`,`recordId`,`content`,`source`,`createTime`,`lastEditTime`,`audioStartOffset`,`audioEndOffset`,`engineType`,`sid`,`isFinal`,`roleId`,`featureId`,`roleName`,`language`,`tjResult`,`state`,`paragraphIndex`,`wp`,`translate`,`translang`,`isTrans`,`isContentEdit`,`isSummary`,`isBody`,`markListString`,`transAudioStartOffset`,`transAudioEndOffset`,`device`,`networkStatus`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Writes the entity into placeholders 1 to 31 in the column order of createQuery.
            // Nullable strings go in as SQL NULL when absent, numeric fields as longs and booleans
            // as 1 or 0, so each of the 31 positions is bound on every call.
            @Override
            public void bind(SupportSQLiteStatement statement, SentenceEntity value) {
                // Each nullable string is checked before binding because a null has to go through
                // bindNull rather than bindString. The same pattern repeats for every text column
                // below.
                if (value.getSentenceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getSentenceId());
                }
                if (value.getRecordId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRecordId());
                }
                if (value.content == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.content);
                }
                // Int-valued getters such as getSource are widened to long by bindLong, and the
                // queries read them back with getInt.
                statement.bindLong(4, value.getSource());
                // createTime and lastEditTime are stored as raw longs, with no conversion or check
                // here.
                statement.bindLong(5, value.getCreateTime());
                statement.bindLong(6, value.getLastEditTime());
                // audioStartOffset is the column the two record queries sort by, so the value
                // written here decides where the sentence appears in their results.
                statement.bindLong(7, value.getAudioStartOffset());
                statement.bindLong(8, value.getAudioEndOffset());
                statement.bindLong(9, value.getEngineType());
                if (value.getSid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSid());
                }
                // SQLite has no boolean type, so isFinal becomes 1 for true and 0 for false. The
                // readers turn any nonzero value back into true.
                final int _tmp = value.isFinal ? 1 : 0;
                statement.bindLong(11, _tmp);
                // roleId is bound on every insert. The role-based update statements match rows on
                // this value together with recordId.
                statement.bindLong(12, value.getRoleId());
                if (value.getFeatureId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getFeatureId());
                }
                if (value.getRoleName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getRoleName());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLanguage());
                }
                if (value.tjResult == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.tjResult);
                }
                statement.bindLong(17, value.getState());
                statement.bindLong(18, value.getParagraphIndex());
                if (value.getWp() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getWp());
                }
                if (value.translate == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.translate);
                }
                if (value.translang == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.translang);
                }
                final int _tmp_1 = value.isTrans ? 1 : 0;
                statement.bindLong(22, _tmp_1);
                // The getter is named isIsContentEdit. Its boolean is stored as 1 or 0 like
                // isFinal and isTrans.
                final int _tmp_2 = value.isIsContentEdit() ? 1 : 0;
                statement.bindLong(23, _tmp_2);
                // isSummary and isBody follow the same 1 or 0 rule, at positions 24 and 25.
                final int _tmp_3 = value.isSummary() ? 1 : 0;
                statement.bindLong(24, _tmp_3);
                final int _tmp_4 = value.isBody() ? 1 : 0;
                statement.bindLong(25, _tmp_4);
                if (value.getMarkListString() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getMarkListString());
                }
                // The trans offsets use their own positions 27 and 28, apart from audioStartOffset
                // and audioEndOffset at 7 and 8.
                statement.bindLong(27, value.getTransAudioStartOffset());
                statement.bindLong(28, value.getTransAudioEndOffset());
                if (value.getDevice() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getDevice());
                }
                if (value.networkStatus == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.networkStatus);
                }
                // errorType is read from the public field directly and bound as a long without a
                // null check.
                statement.bindLong(31, value.errorType);
            }
        };
        // The thirteen statements below differ only in their SQL text. Each createQuery returns a
        // constant string that is read when the statement is prepared.
        this.__preparedStmtOfDeleteByRecordAndSentence = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_call_sentence WHERE recordId = ? AND sentenceId = ?";
            }
        };
        this.__preparedStmtOfDeleteByRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_call_sentence WHERE recordId = ?";
            }
        };
        this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET content = ?,isFinal=?,lastEditTime=? WHERE sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTranslate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET translate = ? WHERE sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContentEdit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET isContentEdit = ? WHERE sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRoleNameByRecordAndRole = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET roleName = ? WHERE recordId=? AND roleId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRoleNameBySentence = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET roleName = ? WHERE sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRoleNameByRoleAndRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET roleName = ? WHERE roleId=? and recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMarkList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET markListString = ? WHERE sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRoleAndFeature = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET roleName = ?, featureId = ? WHERE roleId=? and recordId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContentAndAudioEnd = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET content = ?, audioEndOffset = ? WHERE recordId = ? AND sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAudioOffsets = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET audioStartOffset = ?, audioEndOffset = ? WHERE recordId = ? AND sentenceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTransAudioOffsets = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE  t_call_sentence SET transAudioStartOffset = ?, transAudioEndOffset = ? WHERE recordId = ? AND sentenceId=?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list inside one transaction and returns the ids in list order, one per
     * entity. If any insert throws, endTransaction runs without the success mark and the rows from
     * this call are rolled back. An empty list returns an empty list and writes nothing.
     */
    @Override
    public List<Long> insertAll(final List<SentenceEntity> sentences) {
        // Room's check against a blocking call made from inside a suspending transaction. It runs
        // before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        // Opening the transaction before the adapter loops over the list means the whole batch
        // commits once instead of once per row.
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSentenceEntity.insertAndReturnIdsList(sentences);
            // Marked successful only after every row has been inserted. Reaching endTransaction
            // without this mark rolls the batch back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal return and an exception, so the transaction is closed either
            // way and either commits or rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Sets content and audioEndOffset on the row matching both recordId and sentenceId.
     * audioStartOffset, isFinal and lastEditTime stay as stored. Passing null content stores NULL,
     * which hides the row from queryByRecordId but not from query().
     */
    @Override
    public void updateContent(final String content, final long audioEndOffset, final String recordId,
            final String sentenceId) {
        // Checked before the statement is acquired, so a refused call does not hold the shared
        // statement.
        __db.assertNotSuspendingTransaction();
        // Borrows the compiled UPDATE. It has to be handed back through release, which the outer
        // finally does even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentAndAudioEnd.acquire();
        // Positions follow the SET and WHERE order of the statement: content, audioEndOffset,
        // recordId, sentenceId. A null recordId or sentenceId is bound as NULL, and because = NULL
        // is never true, the update then changes no row.
        int _argIndex = 1;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, audioEndOffset);
        _argIndex = 3;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        _argIndex = 4;
        if (sentenceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sentenceId);
        }
        // beginTransaction sits inside the outer try, so the statement is released even if opening
        // the transaction throws.
        try {
            __db.beginTransaction();
            try {
                // Returns the number of changed rows, which is dropped here, so a call that
                // matches no row finishes without any sign of it.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Hands the statement back so the next caller reuses it instead of preparing the
            // UPDATE again.
            __preparedStmtOfUpdateContentAndAudioEnd.release(_stmt);
        }
    }

    @Override
    public List<SentenceEntity> queryByRecordId(final String recordId) {
        final String _sql = "SELECT * FROM t_call_sentence WHERE recordId = ? AND content IS NOT NULL ORDER BY audioStartOffset ASC";
        // Takes a pooled query object sized for one argument. It goes back to the pool in the
        // finally block and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (recordId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        // In the read methods this check comes after binding, which only fills the pooled query
        // object and touches no database state.
        __db.assertNotSuspendingTransaction();
        // Runs the query against the database without copying rows into a separate cursor and
        // without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * may return
            // columns in any order. A missing column throws here, before any entity is built.
            final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfAudioStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audioStartOffset");
            final int _cursorIndexOfAudioEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audioEndOffset");
            final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfIsFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinal");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfTjResult = CursorUtil.getColumnIndexOrThrow(_cursor, "tjResult");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphIndex");
            final int _cursorIndexOfWp = CursorUtil.getColumnIndexOrThrow(_cursor, "wp");
            final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
            final int _cursorIndexOfTranslang = CursorUtil.getColumnIndexOrThrow(_cursor, "translang");
            final int _cursorIndexOfIsTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrans");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
            final int _cursorIndexOfIsBody = CursorUtil.getColumnIndexOrThrow(_cursor, "isBody");
            final int _cursorIndexOfMarkListString = CursorUtil.getColumnIndexOrThrow(_cursor, "markListString");
            final int _cursorIndexOfTransAudioStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioStartOffset");
            final int _cursorIndexOfTransAudioEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioEndOffset");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfNetworkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "networkStatus");
            final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
            // The list is sized up front from the cursor's row count.
            final List<SentenceEntity> _result = new ArrayList<SentenceEntity>(_cursor.getCount());
            // Each row becomes a new SentenceEntity. Fields are set through setters or directly on
            // the public fields content, tjResult, translate, translang, isFinal, isTrans,
            // networkStatus and errorType.
            while (_cursor.moveToNext()) {
                final SentenceEntity _item;
                _item = new SentenceEntity();
                final String _tmpSentenceId;
                // Every text column is tested with isNull first, so a stored NULL becomes a null
                // field.
                if (_cursor.isNull(_cursorIndexOfSentenceId)) {
                    _tmpSentenceId = null;
                } else {
                    _tmpSentenceId = _cursor.getString(_cursorIndexOfSentenceId);
                }
                _item.setSentenceId(_tmpSentenceId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                // Numeric columns are read without an isNull check. source, engineType, roleId,
                // state and paragraphIndex come back as int, and the time and offset columns as
                // long.
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
                _item.setAudioStartOffset(_cursor.getLong(_cursorIndexOfAudioStartOffset));
                _item.setAudioEndOffset(_cursor.getLong(_cursorIndexOfAudioEndOffset));
                _item.setEngineType(_cursor.getInt(_cursorIndexOfEngineType));
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.setSid(_tmpSid);
                final int _tmpIsFinal;
                _tmpIsFinal = _cursor.getInt(_cursorIndexOfIsFinal);
                // Any nonzero stored value counts as true: 1 reads as true and so would 2, and
                // only 0 reads as false.
                _item.isFinal = _tmpIsFinal != 0;
                _item.setRoleId(_cursor.getInt(_cursorIndexOfRoleId));
                final String _tmpFeatureId;
                if (_cursor.isNull(_cursorIndexOfFeatureId)) {
                    _tmpFeatureId = null;
                } else {
                    _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
                }
                _item.setFeatureId(_tmpFeatureId);
                final String _tmpRoleName;
                if (_cursor.isNull(_cursorIndexOfRoleName)) {
                    _tmpRoleName = null;
                } else {
                    _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
                }
                _item.setRoleName(_tmpRoleName);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                if (_cursor.isNull(_cursorIndexOfTjResult)) {
                    _item.tjResult = null;
                } else {
                    _item.tjResult = _cursor.getString(_cursorIndexOfTjResult);
                }
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
                final String _tmpWp;
                if (_cursor.isNull(_cursorIndexOfWp)) {
                    _tmpWp = null;
                } else {
                    _tmpWp = _cursor.getString(_cursorIndexOfWp);
                }
                _item.setWp(_tmpWp);
                if (_cursor.isNull(_cursorIndexOfTranslate)) {
                    _item.translate = null;
                } else {
                    _item.translate = _cursor.getString(_cursorIndexOfTranslate);
                }
                if (_cursor.isNull(_cursorIndexOfTranslang)) {
                    _item.translang = null;
                } else {
                    _item.translang = _cursor.getString(_cursorIndexOfTranslang);
                }
                final int _tmpIsTrans;
                _tmpIsTrans = _cursor.getInt(_cursorIndexOfIsTrans);
                _item.isTrans = _tmpIsTrans != 0;
                final int _tmpIsContentEdit;
                _tmpIsContentEdit = _cursor.getInt(_cursorIndexOfIsContentEdit);
                // isContentEdit, isSummary and isBody go through setters, while isFinal and
                // isTrans are assigned directly.
                _item.setIsContentEdit(_tmpIsContentEdit != 0);
                final int _tmpIsSummary;
                _tmpIsSummary = _cursor.getInt(_cursorIndexOfIsSummary);
                _item.setSummary(_tmpIsSummary != 0);
                final int _tmpIsBody;
                _tmpIsBody = _cursor.getInt(_cursorIndexOfIsBody);
                _item.setBody(_tmpIsBody != 0);
                final String _tmpMarkListString;
                if (_cursor.isNull(_cursorIndexOfMarkListString)) {
                    _tmpMarkListString = null;
                } else {
                    _tmpMarkListString = _cursor.getString(_cursorIndexOfMarkListString);
                }
                _item.setMarkListString(_tmpMarkListString);
                _item.setTransAudioStartOffset(_cursor.getLong(_cursorIndexOfTransAudioStartOffset));
                _item.setTransAudioEndOffset(_cursor.getLong(_cursorIndexOfTransAudioEndOffset));
                final String _tmpDevice;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmpDevice = null;
                } else {
                    _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                }
                _item.setDevice(_tmpDevice);
                if (_cursor.isNull(_cursorIndexOfNetworkStatus)) {
                    _item.networkStatus = null;
                } else {
                    _item.networkStatus = _cursor.getString(_cursorIndexOfNetworkStatus);
                }
                _item.errorType = _cursor.getInt(_cursorIndexOfErrorType);
                _result.add(_item);
            }
            // Empty when no row matched. The method returns this list on every normal exit and
            // never returns null.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including a throw
            // from a column lookup or a setter.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final SentenceEntity sentence) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSentenceEntity.insertAndReturnId(sentence);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits when the success mark was set and rolls back otherwise, so a throwing insert
            // leaves no partial change.
            __db.endTransaction();
        }
    }

    @Override
    public void updateRoleNameBySentenceId(final String roleName, final String sentenceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoleNameBySentence.acquire();
        // roleName goes first and may be null, in which case the stored name is cleared to NULL.
        int _argIndex = 1;
        if (roleName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roleName);
        }
        _argIndex = 2;
        if (sentenceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sentenceId);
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
            __preparedStmtOfUpdateRoleNameBySentence.release(_stmt);
        }
    }

    @Override
    public void deleteAllByCardId(final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecord.acquire();
        int _argIndex = 1;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                // Removes every matching row in one statement, so either all of the record's
                // sentences go or, if the statement throws, none do.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByRecord.release(_stmt);
        }
    }

    /**
     * Renames the role on every sentence of one record that carries roleId. Its statement takes
     * roleId before recordId, the opposite of updateRoleNameByRoleId. Swapping the two bind positions
     * would compare an id string against roleId and change nothing.
     */
    @Override
    public void updateRoleName(final String roleName, final int roleId, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoleNameByRoleAndRecord.acquire();
        int _argIndex = 1;
        if (roleName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roleName);
        }
        _argIndex = 2;
        // roleId is bound as a long at position 2, right after the name, to match roleId=? and
        // recordId=?. For roleId 2 and recordId r1, only rows of r1 with roleId 2 change, and rows
        // with roleId 2 in other records keep their name.
        _stmt.bindLong(_argIndex, roleId);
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
            __preparedStmtOfUpdateRoleNameByRoleAndRecord.release(_stmt);
        }
    }

    /**
     * This shares the record-wide delete statement with deleteAllByCardId, so it removes
     * every sentence whose recordId matches, not a single row. A null recordId deletes nothing.
     */
    @Override
    public void deleteByRecordId(final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecord.acquire();
        int _argIndex = 1;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        try {
            __db.beginTransaction();
            try {
                // The row count is discarded, so deleting a record that has no sentences passes
                // without any sign.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByRecord.release(_stmt);
        }
    }

    /**
     * Stores trans in the translate column of every row with that sentenceId. Null clears it,
     * after which search can match the row only through content.
     */
    @Override
    public void updateTranslate(final String trans, final String sentenceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslate.acquire();
        int _argIndex = 1;
        // A null trans is bound as NULL rather than skipped, so the column is overwritten in both
        // cases.
        if (trans == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, trans);
        }
        _argIndex = 2;
        if (sentenceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sentenceId);
        }
        try {
            __db.beginTransaction();
            try {
                // Every row with that sentenceId changes, across records, because the statement
                // has no recordId test.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTranslate.release(_stmt);
        }
    }

    /**
     * Moves the translated-audio span of one sentence. Despite their parameter names, the two
     * longs go to transAudioStartOffset and transAudioEndOffset, and the row must match both
     * recordId and sentenceId. The values are stored as given, without comparing start to end.
     */
    @Override
    public void updateTransAudioOffset(final long audioStartOffset, final long audioEndOffset, final String recordId,
            final String sentenceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransAudioOffsets.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, audioStartOffset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, audioEndOffset);
        _argIndex = 3;
        // recordId and then sentenceId fill positions 3 and 4, the WHERE order of the statement.
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        _argIndex = 4;
        if (sentenceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sentenceId);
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
            __preparedStmtOfUpdateTransAudioOffsets.release(_stmt);
        }
    }

    /**
     * Renames one speaker within one record. Its parameters come in the same order as the
     * statement's placeholders: roleName, recordId, roleId.
     */
    @Override
    public void updateRoleNameByRoleId(final String roleName, final String recordId, final int roleId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoleNameByRecordAndRole.acquire();
        int _argIndex = 1;
        if (roleName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roleName);
        }
        _argIndex = 2;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        _argIndex = 3;
        // roleId is the only long here and goes last. A record with no sentence carrying that
        // roleId is left unchanged.
        _stmt.bindLong(_argIndex, roleId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateRoleNameByRecordAndRole.release(_stmt);
        }
    }

    /**
     * Sets both roleName and featureId on every sentence of one record that carries roleId, and a
     * null for either text clears its column. Its parameter order matches the placeholders:
     * roleName, featureId, roleId, recordId.
     */
    @Override
    public void updateSpeakerInfo(final String roleName, final String featureId,
            final int roleId, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoleAndFeature.acquire();
        int _argIndex = 1;
        if (roleName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roleName);
        }
        _argIndex = 2;
        if (featureId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, featureId);
        }
        _argIndex = 3;
        // roleId at position 3 comes before recordId at position 4, as in the statement's roleId=?
        // and recordId=?.
        _stmt.bindLong(_argIndex, roleId);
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
            __preparedStmtOfUpdateRoleAndFeature.release(_stmt);
        }
    }

    /**
     * Finds sentences of every record whose content or translation contains key, ignoring case
     * only for letters SQLite's lower() folds, which by default means ASCII. For key "Hello" and
     * content "say hello there", LOWER gives "hello" and "say hello there", INSTR returns 5, and 5
     * > 0 matches. A null key makes both tests NULL, so no row matches. Rows come back in no set
     * order.
     */
    @Override
    public List<SentenceEntity> search(final String key){
        final String _sql = "SELECT * FROM t_call_sentence WHERE INSTR(LOWER(content), LOWER(?)) > 0 OR INSTR(LOWER(translate), LOWER(?)) > 0";
        // Sized for two arguments, one for each INSTR call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The same key fills both placeholders because each ? is a separate parameter even when
        // the value repeats. A NULL content or NULL translate only drops that side of the OR, so
        // the row can still match through the other column.
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // Reading and mapping follow queryByRecordId column for column. Only the selection
        // and ordering differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfAudioStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audioStartOffset");
            final int _cursorIndexOfAudioEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audioEndOffset");
            final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfIsFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinal");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfTjResult = CursorUtil.getColumnIndexOrThrow(_cursor, "tjResult");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphIndex");
            final int _cursorIndexOfWp = CursorUtil.getColumnIndexOrThrow(_cursor, "wp");
            final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
            final int _cursorIndexOfTranslang = CursorUtil.getColumnIndexOrThrow(_cursor, "translang");
            final int _cursorIndexOfIsTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrans");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
            final int _cursorIndexOfIsBody = CursorUtil.getColumnIndexOrThrow(_cursor, "isBody");
            final int _cursorIndexOfMarkListString = CursorUtil.getColumnIndexOrThrow(_cursor, "markListString");
            final int _cursorIndexOfTransAudioStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioStartOffset");
            final int _cursorIndexOfTransAudioEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioEndOffset");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfNetworkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "networkStatus");
            final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
            final List<SentenceEntity> _result = new ArrayList<SentenceEntity>(_cursor.getCount());
            // Unlike queryByRecordId, rows whose content is NULL can be returned here when their
            // translate matches the key.
            while (_cursor.moveToNext()) {
                final SentenceEntity _item;
                _item = new SentenceEntity();
                final String _tmpSentenceId;
                if (_cursor.isNull(_cursorIndexOfSentenceId)) {
                    _tmpSentenceId = null;
                } else {
                    _tmpSentenceId = _cursor.getString(_cursorIndexOfSentenceId);
                }
                _item.setSentenceId(_tmpSentenceId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
                _item.setAudioStartOffset(_cursor.getLong(_cursorIndexOfAudioStartOffset));
                _item.setAudioEndOffset(_cursor.getLong(_cursorIndexOfAudioEndOffset));
                _item.setEngineType(_cursor.getInt(_cursorIndexOfEngineType));
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.setSid(_tmpSid);
                final int _tmpIsFinal;
                _tmpIsFinal = _cursor.getInt(_cursorIndexOfIsFinal);
                _item.isFinal = _tmpIsFinal != 0;
                _item.setRoleId(_cursor.getInt(_cursorIndexOfRoleId));
                final String _tmpFeatureId;
                if (_cursor.isNull(_cursorIndexOfFeatureId)) {
                    _tmpFeatureId = null;
                } else {
                    _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
                }
                _item.setFeatureId(_tmpFeatureId);
                final String _tmpRoleName;
                if (_cursor.isNull(_cursorIndexOfRoleName)) {
                    _tmpRoleName = null;
                } else {
                    _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
                }
                _item.setRoleName(_tmpRoleName);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                if (_cursor.isNull(_cursorIndexOfTjResult)) {
                    _item.tjResult = null;
                } else {
                    _item.tjResult = _cursor.getString(_cursorIndexOfTjResult);
                }
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
                final String _tmpWp;
                if (_cursor.isNull(_cursorIndexOfWp)) {
                    _tmpWp = null;
                } else {
                    _tmpWp = _cursor.getString(_cursorIndexOfWp);
                }
                _item.setWp(_tmpWp);
                if (_cursor.isNull(_cursorIndexOfTranslate)) {
                    _item.translate = null;
                } else {
                    _item.translate = _cursor.getString(_cursorIndexOfTranslate);
                }
                if (_cursor.isNull(_cursorIndexOfTranslang)) {
                    _item.translang = null;
                } else {
                    _item.translang = _cursor.getString(_cursorIndexOfTranslang);
                }
                final int _tmpIsTrans;
                _tmpIsTrans = _cursor.getInt(_cursorIndexOfIsTrans);
                _item.isTrans = _tmpIsTrans != 0;
                final int _tmpIsContentEdit;
                _tmpIsContentEdit = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _item.setIsContentEdit(_tmpIsContentEdit != 0);
                final int _tmpIsSummary;
                _tmpIsSummary = _cursor.getInt(_cursorIndexOfIsSummary);
                _item.setSummary(_tmpIsSummary != 0);
                final int _tmpIsBody;
                _tmpIsBody = _cursor.getInt(_cursorIndexOfIsBody);
                _item.setBody(_tmpIsBody != 0);
                final String _tmpMarkListString;
                if (_cursor.isNull(_cursorIndexOfMarkListString)) {
                    _tmpMarkListString = null;
                } else {
                    _tmpMarkListString = _cursor.getString(_cursorIndexOfMarkListString);
                }
                _item.setMarkListString(_tmpMarkListString);
                _item.setTransAudioStartOffset(_cursor.getLong(_cursorIndexOfTransAudioStartOffset));
                _item.setTransAudioEndOffset(_cursor.getLong(_cursorIndexOfTransAudioEndOffset));
                final String _tmpDevice;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmpDevice = null;
                } else {
                    _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                }
                _item.setDevice(_tmpDevice);
                if (_cursor.isNull(_cursorIndexOfNetworkStatus)) {
                    _item.networkStatus = null;
                } else {
                    _item.networkStatus = _cursor.getString(_cursorIndexOfNetworkStatus);
                }
                _item.errorType = _cursor.getInt(_cursorIndexOfErrorType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes one sentence of one record. The method takes sentenceId first, but the statement
     * compares recordId first, so recordId is bound at position 1 and sentenceId at 2. Swapping
     * them would look for a row whose recordId equals the given sentenceId.
     */
    @Override
    public void deleteSentence(final String sentenceId, final String recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordAndSentence.acquire();
        int _argIndex = 1;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        _argIndex = 2;
        if (sentenceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sentenceId);
        }
        try {
            __db.beginTransaction();
            try {
                // A null id on either side matches nothing, and the call then deletes no row.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByRecordAndSentence.release(_stmt);
        }
    }

    /**
     * Returns every sentence of one record ordered by audioStartOffset, including rows with NULL
     * content that queryByRecordId leaves out. Row reading and mapping follow queryByRecordId
     * column for column. A null recordId gives an empty list.
     */
    @Override
    public List<SentenceEntity> query(final String recordId) {
        final String _sql = "SELECT * FROM t_call_sentence WHERE recordId = ? ORDER BY audioStartOffset ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (recordId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditTime");
            final int _cursorIndexOfAudioStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audioStartOffset");
            final int _cursorIndexOfAudioEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audioEndOffset");
            final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfIsFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinal");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfTjResult = CursorUtil.getColumnIndexOrThrow(_cursor, "tjResult");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphIndex");
            final int _cursorIndexOfWp = CursorUtil.getColumnIndexOrThrow(_cursor, "wp");
            final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
            final int _cursorIndexOfTranslang = CursorUtil.getColumnIndexOrThrow(_cursor, "translang");
            final int _cursorIndexOfIsTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrans");
            final int _cursorIndexOfIsContentEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isContentEdit");
            final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
            final int _cursorIndexOfIsBody = CursorUtil.getColumnIndexOrThrow(_cursor, "isBody");
            final int _cursorIndexOfMarkListString = CursorUtil.getColumnIndexOrThrow(_cursor, "markListString");
            final int _cursorIndexOfTransAudioStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioStartOffset");
            final int _cursorIndexOfTransAudioEndOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "transAudioEndOffset");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfNetworkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "networkStatus");
            final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
            final List<SentenceEntity> _result = new ArrayList<SentenceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SentenceEntity _item;
                _item = new SentenceEntity();
                final String _tmpSentenceId;
                if (_cursor.isNull(_cursorIndexOfSentenceId)) {
                    _tmpSentenceId = null;
                } else {
                    _tmpSentenceId = _cursor.getString(_cursorIndexOfSentenceId);
                }
                _item.setSentenceId(_tmpSentenceId);
                final String _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                // content may come back null here, since this query does not filter such rows out.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setLastEditTime(_cursor.getLong(_cursorIndexOfLastEditTime));
                _item.setAudioStartOffset(_cursor.getLong(_cursorIndexOfAudioStartOffset));
                _item.setAudioEndOffset(_cursor.getLong(_cursorIndexOfAudioEndOffset));
                _item.setEngineType(_cursor.getInt(_cursorIndexOfEngineType));
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                _item.setSid(_tmpSid);
                final int _tmpIsFinal;
                _tmpIsFinal = _cursor.getInt(_cursorIndexOfIsFinal);
                _item.isFinal = _tmpIsFinal != 0;
                _item.setRoleId(_cursor.getInt(_cursorIndexOfRoleId));
                final String _tmpFeatureId;
                if (_cursor.isNull(_cursorIndexOfFeatureId)) {
                    _tmpFeatureId = null;
                } else {
                    _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
                }
                _item.setFeatureId(_tmpFeatureId);
                final String _tmpRoleName;
                if (_cursor.isNull(_cursorIndexOfRoleName)) {
                    _tmpRoleName = null;
                } else {
                    _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
                }
                _item.setRoleName(_tmpRoleName);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                if (_cursor.isNull(_cursorIndexOfTjResult)) {
                    _item.tjResult = null;
                } else {
                    _item.tjResult = _cursor.getString(_cursorIndexOfTjResult);
                }
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
                final String _tmpWp;
                if (_cursor.isNull(_cursorIndexOfWp)) {
                    _tmpWp = null;
                } else {
                    _tmpWp = _cursor.getString(_cursorIndexOfWp);
                }
                _item.setWp(_tmpWp);
                if (_cursor.isNull(_cursorIndexOfTranslate)) {
                    _item.translate = null;
                } else {
                    _item.translate = _cursor.getString(_cursorIndexOfTranslate);
                }
                if (_cursor.isNull(_cursorIndexOfTranslang)) {
                    _item.translang = null;
                } else {
                    _item.translang = _cursor.getString(_cursorIndexOfTranslang);
                }
                final int _tmpIsTrans;
                _tmpIsTrans = _cursor.getInt(_cursorIndexOfIsTrans);
                _item.isTrans = _tmpIsTrans != 0;
                final int _tmpIsContentEdit;
                _tmpIsContentEdit = _cursor.getInt(_cursorIndexOfIsContentEdit);
                _item.setIsContentEdit(_tmpIsContentEdit != 0);
                final int _tmpIsSummary;
                _tmpIsSummary = _cursor.getInt(_cursorIndexOfIsSummary);
                _item.setSummary(_tmpIsSummary != 0);
                final int _tmpIsBody;
                _tmpIsBody = _cursor.getInt(_cursorIndexOfIsBody);
                _item.setBody(_tmpIsBody != 0);
                final String _tmpMarkListString;
                if (_cursor.isNull(_cursorIndexOfMarkListString)) {
                    _tmpMarkListString = null;
                } else {
                    _tmpMarkListString = _cursor.getString(_cursorIndexOfMarkListString);
                }
                _item.setMarkListString(_tmpMarkListString);
                _item.setTransAudioStartOffset(_cursor.getLong(_cursorIndexOfTransAudioStartOffset));
                _item.setTransAudioEndOffset(_cursor.getLong(_cursorIndexOfTransAudioEndOffset));
                final String _tmpDevice;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmpDevice = null;
                } else {
                    _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                }
                _item.setDevice(_tmpDevice);
                if (_cursor.isNull(_cursorIndexOfNetworkStatus)) {
                    _item.networkStatus = null;
                } else {
                    _item.networkStatus = _cursor.getString(_cursorIndexOfNetworkStatus);
                }
                _item.errorType = _cursor.getInt(_cursorIndexOfErrorType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns no converter classes: every column above is bound and read as a string, a long, an
     * int, or a 0/1 integer for booleans, with no conversion step in between.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
