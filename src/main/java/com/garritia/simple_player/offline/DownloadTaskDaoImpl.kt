package com.garritia.simple_player.offline

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress("ClassName", "SpellCheckingInspection", "LocalVariableName")
public class DownloadTaskDaoImpl(
  __db: RoomDatabase,
) : DownloadTaskDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDownloadTask: EntityInsertionAdapter<DownloadTask>

  private val __preparedStmtOfDeleteByKey: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfDownloadTask = object : EntityInsertionAdapter<DownloadTask>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `download_tasks` (`key`,`url`,`target_path`,`content_length`,`auto_remove_when_complete`,`state`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadTask) {
        statement.bindString(1, entity.key)
        statement.bindString(2, entity.url)
        statement.bindString(3, entity.targetPath)
        statement.bindLong(4, entity.contentLength)
        val _tmp: Int = if (entity.autoRemoveWhenComplete) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.state.toLong())
      }
    }
    this.__preparedStmtOfDeleteByKey = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM download_tasks WHERE `key` = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM download_tasks"
        return _query
      }
    }
  }

  public override suspend fun insert(task: DownloadTask): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDownloadTask.insert(task)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun findByKey(key: String): DownloadTask? {
    val _sql: String = "SELECT * FROM download_tasks WHERE `key` = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, key)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal!!, object : Callable<DownloadTask?>
        {
      public override fun call(): DownloadTask? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "key")
          val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTargetPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "target_path")
          val _cursorIndexOfContentLength: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length")
          val _cursorIndexOfAutoRemoveWhenComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_remove_when_complete")
          val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
          val _result: DownloadTask?
          if (_cursor.moveToFirst()) {
            val _tmpKey: String
            _tmpKey = _cursor.getString(_cursorIndexOfKey)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpTargetPath: String
            _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpAutoRemoveWhenComplete: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAutoRemoveWhenComplete)
            _tmpAutoRemoveWhenComplete = _tmp != 0
            val _tmpState: Int
            _tmpState = _cursor.getInt(_cursorIndexOfState)
            _result = DownloadTask(_tmpKey,_tmpUrl,_tmpTargetPath,_tmpContentLength,_tmpAutoRemoveWhenComplete,_tmpState)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    public fun getRequiredConverters(): List<Class<out Any>> = emptyList()
  }
}
