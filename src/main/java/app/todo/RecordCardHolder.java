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
}
