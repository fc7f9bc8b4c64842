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

import tws.iflytek.headset.db.veldebex.TodoEntity;

public final class TodoDaoImpl implements TodoDao {
  public final RoomDatabase __db;

  /**
   * Writes all six columns of an item; a row that conflicts on a primary or unique key is replaced
   * rather than rejected.
   */
  public final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  /**
   * Removes a single item. Both selfId and recordId must match, so the same selfId under another
   * record is left alone.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySelfId;

  /**
   * Removes every item of one record.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  /**
   * Removes every row of t_todo regardless of record.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Overwrites text, isChecked, parentId and sort of the item matched by selfId and recordId; the
   * two ids themselves are never changed.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  public TodoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoEntity = new EntityInsertionAdapter<TodoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_todo` (`recordId`,`parentId`,`selfId`,`text`,`isChecked`,`sort`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TodoEntity value) {
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRecordId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParentId());
        }
        if (value.getSelfId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSelfId());
        }
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
        final int _tmp;
        // SQLite has no boolean column type, so checked is stored as 1 and unchecked as 0.
        _tmp = value.isChecked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // sort is a primitive int, so there is no null case and it is bound directly.
        statement.bindLong(6, value.getSort());
      }
    };
    this.__preparedStmtOfDeleteBySelfId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_todo WHERE selfId=? AND recordId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_todo  WHERE recordId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_todo";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_todo SET text=? , isChecked=? , parentId=? ,sort=? WHERE selfId=? AND recordId=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<TodoEntity> todos) {
    // One transaction covers the whole list: if any row throws, none of them remain. On success
    // the result has one row id per input item, in order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTodoEntity.insertAndReturnIdsList(todos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTodo(final String selfId, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySelfId.acquire();
    int _argIndex = 1;
    if (selfId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selfId);
    }
    // Slots follow the WHERE clause, selfId then recordId, which here matches the parameter order.
    _argIndex = 2;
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
      // Handed back in the outer finally so the shared statement is free for the next call even if
      // the delete fails.
      __preparedStmtOfDeleteBySelfId.release(_stmt);
    }
  }

  @Override
  public void updateTodo(final String text, final boolean isChecked, final String parentId,
      final String selfId, final int sort, final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isChecked ? 1 : 0;
    // true binds 1 and false binds 0, the same encoding the insert uses.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    // The Java parameters list selfId before sort, but the SQL puts sort fourth and selfId fifth.
    // So sort is bound to slot 4 and selfId to slot 5; swapping these binds would put the sort
    // value into the WHERE match.
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sort);
    _argIndex = 5;
    if (selfId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selfId);
    }
    _argIndex = 6;
    if (recordId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordId);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count from executeUpdateDelete is dropped, so an update that matches
        // nothing, such as an unknown selfId, passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteByRecordId(final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
    int _argIndex = 1;
    // A null recordId binds NULL, which never equals anything in SQL, so no rows are deleted.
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
      __preparedStmtOfDeleteByRecordId.release(_stmt);
    }
  }

  @Override
  public List<TodoEntity> query(final String recordId) {
    final String _sql = "SELECT * FROM t_todo WHERE recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are fetched by name, so the SELECT * order is irrelevant; a missing column throws.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSelfId = CursorUtil.getColumnIndexOrThrow(_cursor, "selfId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TodoEntity _item;
        _item = new TodoEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpSelfId;
        if (_cursor.isNull(_cursorIndexOfSelfId)) {
          _tmpSelfId = null;
        } else {
          _tmpSelfId = _cursor.getString(_cursorIndexOfSelfId);
        }
        _item.setSelfId(_tmpSelfId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any non-zero value reads as true, so a stored 2 would still come back checked.
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        // sort is copied as stored. The query has no ORDER BY, so the list comes back in whatever
        // order SQLite returns the rows, not ordered by this field.
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run on every exit, so the cursor is closed and the pooled query object released even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are needed, since every column is a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
