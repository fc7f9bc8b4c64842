package app.todo;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;

public class RecordCardHolder {
    public int state = 0;
    public RecordCardEntity record;
    public StringBuffer text = new StringBuffer();
    public int count = 0;
    public List<TodoEntity> todoList;
    public TodoEntity currentTodo;

    public RecordCardHolder(RecordCardEntity recordCardEntity, int state){
        this.record = recordCardEntity;
        this.state = state;
        if(todoList == null){
            todoList = new ArrayList<>();
        }
        todoList.clear();
    }

    public RecordCardEntity getRecord() {
        return record;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the caller's buffer reference without copying it, so the holder and the caller then
     * share one StringBuffer.
     */
    public void setText(StringBuffer text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public List<TodoEntity> getTodoList() {
        return todoList;
    }

    public TodoEntity getCurrentTodo() {
        return currentTodo;
    }

    public void setCurrentTodo(TodoEntity currentTodo) {
        this.currentTodo = currentTodo;
    }
}
