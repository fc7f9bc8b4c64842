/*
 * Stores and reads translation feedback rows in the t_translation_feedback table through Room.
 * Each row is identified by a record id together with a paragraph value kept in the p_id column.
 * Inserts run one entity at a time, each in its own transaction. The read path turns every cursor
 * row back into a TranslationFeedbackEntity, with type as an int and the other columns as nullable
 * strings. The shared delete, clear and update statements are built once in the constructor and
 * kept for reuse.
 */
package veldebex.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

public final class TranslationFeedbackDaoImpl implements TranslationFeedbackDao {
  public final RoomDatabase __db;

  /**
   * Maps getParagraphIndex to the p_id column; a row that conflicts on a primary or unique key is
   * replaced rather than rejected.
   */
  public final EntityInsertionAdapter<TranslationFeedbackEntity> __insertionAdapterOfTranslationFeedbackEntity;

  /**
   * Deletes one paragraph's feedback; both recordId and p_id must match.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Empties the whole table with no filter.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Rewrites type, ids and content_description for the row matched by recordId and p_id.
   * Placeholders are numbered with the three SET columns first, then the two keys.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  public TranslationFeedbackDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationFeedbackEntity = new EntityInsertionAdapter<TranslationFeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers used in bind: recordId is 1, p_id 2, type
        // 3, content_description 4 and ids 5.
        return "INSERT OR REPLACE INTO `t_translation_feedback` (`recordId`,`p_id`,`type`,`content_description`,`ids`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TranslationFeedbackEntity value) {
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRecordId());
        }
        if (value.getParagraphIndex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParagraphIndex());
        }
        // type is a primitive int, so it has no null branch and is bound as a long.
        statement.bindLong(3, value.getType());
        if (value.getContentDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContentDescription());
        }
        if (value.getIds() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getIds());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_translation_feedback WHERE recordId = ? AND p_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_translation_feedback";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_translation_feedback SET type = ?, ids = ?, content_description = ? WHERE recordId = ? AND p_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TranslationFeedbackEntity feedback) {
    // Single-row insert in its own transaction; the returned long is the row id SQLite reports for
    // the inserted row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTranslationFeedbackEntity.insertAndReturnId(feedback);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TranslationFeedbackEntity> queryByRecordId(final String recordId) {
    final String _sql = "SELECT * FROM t_translation_feedback WHERE recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null recordId binds NULL, and recordId = NULL never matches, so a null id yields an empty
    // list.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    __db.assertNotSuspendingTransaction();
    // No cursor copy is requested and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // Reads p_id by name and stores it through setParagraphIndex, the same pairing the insert
      // uses in the other direction.
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_description");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      // Presized to the row count so the list does not grow while it fills.
      final List<TranslationFeedbackEntity> _result = new ArrayList<TranslationFeedbackEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslationFeedbackEntity _item;
        _item = new TranslationFeedbackEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpParagraphIndex;
        if (_cursor.isNull(_cursorIndexOfParagraphIndex)) {
          _tmpParagraphIndex = null;
        } else {
          _tmpParagraphIndex = _cursor.getString(_cursorIndexOfParagraphIndex);
        }
        _item.setParagraphIndex(_tmpParagraphIndex);
        final int _tmpType;
        // The string columns check isNull first and become null; type goes straight into an int.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        _item.setContentDescription(_tmpContentDescription);
        final String _tmpIds;
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _tmpIds = null;
        } else {
          _tmpIds = _cursor.getString(_cursorIndexOfIds);
        }
        _item.setIds(_tmpIds);
        _result.add(_item);
      }
      // The query has no ORDER BY, so rows come in whatever order SQLite returns them. An unknown
      // recordId gives an empty list, not null.
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed and the pooled query released even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converters, since every column maps to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
