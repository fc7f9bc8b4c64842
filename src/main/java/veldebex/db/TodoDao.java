package veldebex.db;

import java.util.List;

import tws.iflytek.headset.db.veldebex.TodoEntity;

/**
 * Declares storage of to-do items per record: listing, batch insert, deletion by record or by
 * item, and an in-place update.
 */
public interface TodoDao {
    List<TodoEntity> query(String recordId);

    List<Long> insertAll(List<TodoEntity> todos);

    void deleteByRecordId(String recordId);

    void deleteTodo(String selfId, String recordId);

    void updateTodo(String text, boolean isChecked, String parentId, String selfId, int sort, String recordId);
}
