/*
 * Provides a generic SQLite table helper for objects of type T. Subclasses turn rows into objects
 * with obtainDBObject and objects into column values with obtainContentValues, and this class runs
 * the inserts, queries, updates and deletes on a table named by each call. open() must succeed
 * before the other calls, because they all use the shared mDatabase handle that it sets. close()
 * and finalize release that handle. The table and handle methods are synchronized on the instance,
 * and lookups by number rely on an id column such as one built with COLUMN_ID and SQL_INTEGERID.
 */
package com.iflytek.yd.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.iflytek.yd.log.Logging;

import java.util.ArrayList;

/**
 * 数据库基类 实现一些对数据库基本的操作
 */
public abstract class CommonDatabase<T> {

	// 用于创建表的SQL语句
	public static final String SQL_CREATE = " CREATE TABLE IF NOT EXISTS ";

	// 自增ID
	public static final String SQL_INTEGERID = " INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT ";

	// 逗号分隔符
	public final static String SQL_SEP = " , ";

	// 字符串字段
	public final static String SQL_TEXT = " TEXT ";

	// 左括号
	public final static String SQL_LEFT_KUO = " ( ";

	// 右括号
	public final static String SQL_RIGHT_KUO = " ) ";

	/**
	 * Column name put into the where clause by the id-based delete, update and queryById, e.g. id
	 * 7 gives "id=7".
	 */
	public static final String COLUMN_ID = "id";

	public Context mContext;

	/**
	 * 数据库名
	 */
	public String mDatabaseName;

	/**
	 * 数据库句柄
	 */
	public SQLiteDatabase mDatabase;

	/**
	 * Only stores the context and the name; no database is opened until open() is called.
	 */
	public CommonDatabase(Context context, String databaseName)
	{
		mContext = context;
		mDatabaseName = databaseName;
	}

	/**
	 * mDatabase keeps its reference after closing, so a later open() sees isOpen() false and opens
	 * a new handle.
	 */
	public synchronized void close() {
		if (mDatabase != null && mDatabase.isOpen() == true) {
			mDatabase.close();
		}
	}

	/**
	 * Returns false when the handle is not open or the statement throws; the stack trace is
	 * printed only when debug logging is on.
	 */
	public synchronized boolean createTable(String sqlForCreate) {
		boolean ret = false;
		if (mDatabase != null && mDatabase.isOpen() == true) {
			try {
				mDatabase.execSQL(sqlForCreate);
				ret = true;
			} catch (SQLiteException e) {
				if (Logging.isDebugLogging()) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * 删除指定ID的记录，返回删除的记录条数
	 */
	public synchronized int delete(long id, String tableName) {
		// Builds the clause as text with no where arguments, e.g. id 42 becomes "id=42".
		return delete(COLUMN_ID + '=' + id, null, tableName);
	}

	/**
	 * 删除整个表的数据
	 */
	public synchronized int deleteAll(String tableName) {
		// A null where clause removes every row, and the result is the count of rows removed.
		return mDatabase.delete(tableName, null, null);
	}

	@Override
	public void finalize() throws Throwable {
		// Closes the handle if the object is collected while it is still open.
		close();
		super.finalize();
	}

	public synchronized int getTableSize(String tableName) {
		int record = 0;
		// Counts rows by running a query over the whole table; the result is 0 if the cursor is
		// null.
		Cursor mCursor = mDatabase.query(tableName, null, null, null, null,
				null, null);
		if (mCursor != null) {
			record = mCursor.getCount();
			mCursor.close();
		}
		return record;
	}

	/**
	 * 
	 * @param object
	 * @param tableName
	 * @return long id 插入记录的记录号id
	 */
	public synchronized long insert(T object, String tableName) {
		// Stays -1 when the subclass returns null values; SQLiteDatabase.insert also returns -1 on
		// failure and otherwise returns the new row id.
		long index = -1;
		ContentValues values = obtainContentValues(object);
		if (values != null) {
			index = mDatabase.insert(tableName, null, values);
		}

		return index;
	}

	/**
	 * 建立本地数据库
	 * 
	 * @param mContext
	 */
	public synchronized boolean open(Context mContext) {
		// Uses the context argument, which shadows the field, rather than the one stored by the
		// constructor; an already open handle is reused and true is returned without reopening it.
		boolean isOpen = false;
		if (this.mDatabase != null && this.mDatabase.isOpen() == true) {
			isOpen = true;
		} else if (mContext != null) {
			try {
				// Opens or creates the private database file named mDatabaseName, which all the
				// other methods then share.
				this.mDatabase = mContext.openOrCreateDatabase(mDatabaseName,
						Context.MODE_PRIVATE, null);
				isOpen = true;
			} catch (SQLiteException ex) {
				if (Logging.isDebugLogging()) {
					ex.printStackTrace();
				}
			}
		}
		return isOpen;
	}

	/**
	 * 将游标当前行转换为对象
	 */
	public abstract T obtainDBObject(Cursor cReport);

	/**
	 * 将对象转换为键值对
	 * 
	 * @return ContentValues
	 */
	public abstract ContentValues obtainContentValues(T object);

	/**
	 * 获取指定条件的记录
	 * 
	 * @param selection
	 * @param selectionArgs
	 * @return ArrayList<T> null-无记录
	 */
	public synchronized ArrayList<T> query(String selection,
			String[] selectionArgs, String tableName) {
		// Stays null, not an empty list, when no row matches.
		ArrayList<T> list = null;
		Cursor mCursor = mDatabase.query(tableName, null, selection,
				selectionArgs, null, null, null);
		if (mCursor != null) {
			// moveToFirst fails on an empty result, so the do-while body runs only when at least
			// one row exists; rows that convert to null are skipped.
			if (mCursor.moveToFirst() == true) {
				list = new ArrayList<T>();
				do {
					T dbObject = obtainDBObject(mCursor);
					if (dbObject != null) {
						list.add(dbObject);
					}
				} while (mCursor.moveToNext() == true);
			}

			mCursor.close();
		}

		return list;
	}

	/**
	 * 从数据库中读取表中所有记录的对象
	 * 
	 * @return ArrayList<T> null-无记录
	 */
	public synchronized ArrayList<T> queryAll(String tableName) {
		// A null selection and null arguments select every row of the table.
		return query(null, null, tableName);
	}

	/**
	 * 获取指定ID的记录
	 * 
	 * @param id
	 * @return T 若返回为null-无此记录
	 */
	public synchronized T queryById(long id, String tableName) {
		T dbObject = null;
		// Only the first matching row is converted, and the result is null when no row has that
		// id.
		Cursor mCursor = mDatabase.query(tableName, null, COLUMN_ID + '=' + id,
				null, null, null, null);
		if (mCursor != null) {
			if (mCursor.moveToFirst() == true) {
				dbObject = obtainDBObject(mCursor);
			}
			mCursor.close();
		}
		return dbObject;
	}

	/**
	 * 获取最新的几条记录的对象
	 * 
	 * @param tableName
	 * @param count
	 *            记录条数
	 * @return
	 */
	public synchronized ArrayList<T> queryLatestByCnt(String tableName,
			int count, String orderBy) {
		ArrayList<T> list = null;
		Cursor mCursor = mDatabase.query(tableName, null, null, null, null,
				null, orderBy);
		if (mCursor != null) {
			// Walks backward from the last row, so with orderBy "id ASC", ids 1 to 5 and count 2,
			// the list is [5, 4], newest first.
			if (mCursor.moveToLast() == true) {
				list = new ArrayList<T>();
				int i = 0;
				do {
					T dbObject = obtainDBObject(mCursor);
					if (dbObject != null) {
						list.add(dbObject);
						i++;
						// Only non-null objects count toward the limit, so rows that are skipped
						// do not shorten the result.
						if (i >= count) {
							break;
						}
					}
				} while (mCursor.moveToPrevious() == true);
			}

			mCursor.close();
		}

		return list;
	}

	public synchronized ArrayList<T> queryOldestByCnt(String tableName,
			int count, String orderBy) {
		ArrayList<T> list = null;
		Cursor mCursor = mDatabase.query(tableName, null, null, null, null,
				null, orderBy);
		if (mCursor != null) {
			// Reads forward from the first row, so with ids 1 to 5 in ascending order and count 2,
			// the result is [1, 2].
			if (mCursor.moveToFirst() == true) {
				list = new ArrayList<T>();
				int i = 0;
				do {
					T dbObject = obtainDBObject(mCursor);
					if (dbObject != null) {
						list.add(dbObject);
						i++;
						if (i >= count) {
							break;
						}
					}
				} while (mCursor.moveToNext() == true);
			}

			mCursor.close();
		}

		return list;
	}

	/**
	 * 更新数据
	 * 
	 * @param fb
	 * @param id
	 * @return int 更新的条目数
	 */
	public synchronized int update(T fb, long id, String tableName) {
		// Targets the single row whose id column equals the given id.
		return update(fb, COLUMN_ID + '=' + id, null, tableName);
	}

	/**
	 * 删除指定条件记录
	 * 
	 * @param whereClause
	 * @param whereArgs
	 * @return int 删除的记录条数
	 */
	public synchronized int delete(String whereClause, String[] whereArgs,
			String tableName) {
		int ret = 0;
		// whereArgs fill the ? placeholders in whereClause; the result is the number of rows
		// removed.
		ret = mDatabase.delete(tableName, whereClause, whereArgs);
		return ret;
	}

	/**
	 * 
	 * @param object
	 * @param where
	 * @param tableName
	 * @return
	 */
	public synchronized int update(T object, String where,
			String[] whereArgs, String tableName) {
		// Stays -1 when the subclass returns no values, which sets it apart from a row count of
		// zero.
		int ret = -1;
		ContentValues values = obtainContentValues(object);
		if (values != null) {
			ret = mDatabase.update(tableName, values, where, whereArgs);
		}
		
		return ret;
	}

}
