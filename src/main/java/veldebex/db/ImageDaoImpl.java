/*
 * Stores and reads image rows of the t_record_image table through a Room database, each row
 * holding a record id, a name and a ts string. Writes use statements built once in the constructor
 * and reused on every call. The lookup builds a pooled query per call and maps each cursor row
 * back into an ImageEntity. Each write runs inside its own transaction, so a failure partway
 * leaves the table as it was before the call.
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

import tws.iflytek.headset.veldebex.ImageEntity;

public final class ImageDaoImpl implements ImageDao {
  public final RoomDatabase __db;

  /**
   * Compiled insert used by insertAll; it fills the statement from each entity in turn before
   * executing it.
   */
  public final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  /**
   * One reusable delete statement; every acquire must be matched by a release so later calls can
   * reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  public ImageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts on a primary or unique key replaces the stored
    // row instead of failing the insert.
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_record_image` (`recordId`,`name`,`ts`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ImageEntity value) {
        // A null getter binds SQL NULL rather than failing; for example an entity whose name is
        // null stores NULL in the name column and reads back as null.
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRecordId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getTs() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTs());
        }
      }
    };
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_record_image WHERE recordId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<ImageEntity> images) {
    // The whole list goes into one transaction. If the third of three rows throws, endTransaction
    // rolls back the first two as well, because setTransactionSuccessful was never reached. The
    // result holds one SQLite row id per entity, in input order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfImageEntity.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRecordId(final String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
    // A null recordId binds NULL, and recordId = NULL is never true in SQL, so nothing gets
    // deleted.
    if (recordId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, recordId);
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
      // The release sits in the outer finally, so the shared statement is handed back even if the
      // delete throws.
      __preparedStmtOfDeleteByRecordId.release(_stmt);
    }
  }

  @Override
  public List<ImageEntity> queryByRecordId(final String recordId) {
    final String _sql = "SELECT * FROM t_record_image WHERE recordId = ?";
    // Takes a pooled query object sized for one argument; the finally below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order in which SELECT * returns them does not matter. A
      // missing column throws instead of filling the wrong field.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      // Presized from the row count so the list does not grow while it fills.
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageEntity _item;
        _item = new ImageEntity();
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTs(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run on every exit, including a row mapping that throws, so neither the
      // cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a plain String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
