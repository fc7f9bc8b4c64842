package tws.iflytek.headset.detail.ai;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import app.net.ResponseCallback2;
import event.EventMessage;
import app.todo.RecordCardHolder;
import org.greenrobot.eventbus.EventBus;
import log.AppLogger;
import recordstate.RecordStateNotifier;
import app.recordcard.RecordCardDbHelper;
import net.galnevel.SseClient;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.jpush.JPushHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudDetailResponse;
import tws.retrofit.sse.BaseSseResponse;

public class AiStreamManager {

    /**
     * Shared instance returned by getInstance, created on first use.
     */
    public static AiStreamManager instance;

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * check inside the class lock stops two threads that both saw null from each creating a
     * manager.
     */
    public static AiStreamManager getInstance() {
        if(null == instance ){
            synchronized (AiStreamManager.class){
                if(null == instance){
                    instance = new AiStreamManager();
                }
            }
        }
        return instance;
    }

    // 任务池：key = tag + recordId
    public Map<String, RecordCardHolder> streamTasks = new HashMap<>();
    // 监听器管理
    public Map<String, StreamCallback> listeners = new HashMap<>();

    /**
     * Used by refreshRecordDetail to write the refetched record into local storage; built once
     * with the application context.
     */
    public final RecordCardDbHelper recordDbHelper;

    public AiStreamManager() {
        recordDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
    }

    // 获取指定类型的结果
    public RecordCardHolder getTask(String recordId, String tag) {
        return streamTasks.get(tag + recordId);
    }

    // 注册监听器
    public void addListener(String recordId, String tag,StreamCallback callback) {
        // Only one callback per key is kept, so a second registration replaces the first; the
        // stream listeners read this map on every event, so a callback added mid-stream gets all
        // events from then on.
        listeners.put(tag + recordId, callback);
    }

    // 移除监听器
    public void removeListener(String recordId, String tag) {
        // Once removed, the running stream stops reporting to the screen, and at close it takes
        // the refresh-and-notify path instead of onStreamFinish.
        listeners.remove(tag + recordId);
    }

    /**
     * Starts the summary stream for the holder's cloud record id; text chunks accumulate in
     * holder.text and the final state is read in onClosed.
     */
    public void requestSummary(RecordCardHolder holder, int ai_prefer_lang) {
        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"开始请求 getAISummary "+ai_prefer_lang);
        // Registered before the request starts so getTask already sees the running task; a second
        // request for the same record replaces the stored holder.
        streamTasks.put("summary_" + holder.getRecord().getRecordId(), holder);
        holder.setState(1);
        // These callbacks run on OkHttp threads rather than the main thread, and the notification
        // below is therefore posted with runOnUiThread.
        SseClient.getInstance().requestSummary(holder.getRecord().getCloudRecordId(), holder.getCount(),ai_prefer_lang, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求结束"+"  是否后台："+ActivityTaskManager.getInstance().getFlag()+"  是否在提取页："+ActivityTaskManager.getInstance().getTopActivity().getClass().getName().equals(AiChatGptActivity.class.getName())+"  状态："+holder.getState());
                // A registered screen handles the result itself; without one, the record is
                // refetched only if some text arrived or the state is 6, and otherwise nothing is
                // refreshed.
                StreamCallback callback = listeners.get("summary_" + holder.getRecord().getRecordId());
                if(callback!=null){
                    //在提取页，直接处理
                    callback.onStreamFinish(holder);
                }else if (!holder.text.toString().isEmpty() || holder.getState()==6){
                    //已经离开此页，如果有数据或者达到重新提取上限，刷新
                    refreshRecordDetail(holder.getRecord());
                }

                // Removed only after the finish dispatch, so onStreamFinish can still find the
                // task through getTask.
                streamTasks.remove("summary_" + holder.getRecord().getRecordId());
                // A local notification is shown only for state 5, only while the
                // ActivityTaskManager flag is false and only when the top activity is not
                // AiChatGptActivity; all three are checked at close time, not when the request
                // began.
                if(holder.getState()==5 && !ActivityTaskManager.getInstance().getFlag() && !ActivityTaskManager.getInstance().getTopActivity().getClass().getName().equals(AiChatGptActivity.class.getName())){
                    ActivityTaskManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 检查应用是否有通知权限
                            if(cn.jpush.android.api.JPushInterface.isNotificationEnabled(BaseApp.getAppContext())==1){
                                // 生成带深度链接的推送消息
                                String deepLinkPath = JPushHelper.buildJumpMessage("iflybuds://ai/summary?",holder.getRecord().getCloudRecordId());
                                // isNotificationEnabled must return 1 for anything to be shown;
                                // the deep link built from the prefix and the cloud record id
                                // becomes the notification's target.
                                JPushHelper.showLocalNotification(ViaFlyApp.getInstance(),AndroidUtil.getString(R.string.ai_summary_success),AndroidUtil.getString(R.string.view_detail), deepLinkPath);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求失败:"+(t!=null?t.getMessage():""));
                // OkHttp ends a failed stream here without calling onClosed, so this path does no
                // refresh, shows no notification and leaves the streamTasks entry in place; text
                // already received stays in the holder.
                holder.setState(2);
                StreamCallback callback = listeners.get("summary_" + holder.getRecord().getRecordId());
                if(callback!=null) {
                    callback.onStreamError(holder);
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求开始");
                // A fresh buffer on open means a reused holder starts from empty text instead of
                // appending to an earlier run.
                holder.setText(new StringBuffer());
                holder.setState(1);
                StreamCallback callback = listeners.get("summary_" + holder.getRecord().getRecordId());
                if(callback!=null) {
                    callback.onStreamStart(holder);
                }

            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                try {
                    AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求成功:"+data);
                    // Events without an error_code field are logged and dropped before the
                    // listener is told, so only parsed payloads reach onStreamData.
                    if(data.contains("error_code")){
                        //清理多余{
                        while (!data.startsWith("{") || !data.endsWith("}")) {
                            // Each pass trims one character from each end that is wrong until the
                            // payload starts with { and ends with }; for "{"a":1}" with its
                            // surrounding quotes, the first pass drops both quotes and the loop
                            // ends.
                            if(!data.startsWith("{")){
                                data = data.substring(1,data.length());
                            }
                            if(!data.endsWith("}")){
                                data = data.substring(0,data.length()-1);
                            }
                        }

                        // 仅替换\"为"，保留其他结构和反斜杠
                        String format = data.replace("\\\"", "\"");

                        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"format:"+format);
                        // Parsed with the SseClient's shared Gson into a response whose result
                        // holds one text chunk.
                        BaseSseResponse<TextEntity> response = SseClient.getInstance().getGson()
                                .fromJson(format, new TypeToken<BaseSseResponse<TextEntity>>(){}.getType());
                        if(response!=null){
                            // The success code appends the chunk and does not change the state.
                            if("000000".equals(response.getError_code())){
                                if(holder.text!=null && response.getResult()!=null){
                                    holder.text.append(response.getResult().getText());
                                }

                            }else if("010602".equals(response.getError_code())){
                                // Each listed code sets a holder state and leaves the text as it
                                // is; onClosed later reads states 5 and 6 to decide on
                                // notification and refresh.
                                holder.setState(3);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"记录内容太少");
                            }else if("010603".equals(response.getError_code())){
                                holder.setState(5);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"提取完成，请求详情");
                            }else if("010604".equals(response.getError_code())){
                                holder.setState(2);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"提取完成，未提取到待办");
                            }else if("010616".equals(response.getError_code())){
                                holder.setState(6);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"达到重新提取上限");
                            }else {
                                // Any other code only shows the server's desc as a toast and
                                // leaves the state unchanged.
                                ToastUtils.showMessage(response.getDesc());
                            }
                        }
                    }else {
                        // Returning here skips onStreamData for this event.
                        AppLogger.logError(AiStreamManager.class.getSimpleName(),"数据异常："+data);
                        return;
                    }
                }catch (Exception exception){
                    // A parse error is only logged; control falls through, so the listener still
                    // gets onStreamData with the holder unchanged.
                    AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"sse 结果解析失败："+exception.getLocalizedMessage());
                }
                //生成的摘要可能在界面上展示，数据结构是RecordCardHolder，把holder传出去，通知数据更新
                StreamCallback callback = listeners.get("summary_" + holder.getRecord().getRecordId());
                if(callback!=null) {
                    // Called after every parsed or failed event, including ones that only changed
                    // the state, so the screen rereads both text and state from the holder.
                    callback.onStreamData(holder);
                }

            }
        });
    }

    public void requestTodoStream(RecordCardHolder holder,int ai_prefer_lang) {
        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"开始请求 getAiTodoStream "+ai_prefer_lang);
        streamTasks.put("todo_" + holder.getRecord().getRecordId(), holder);
        holder.setCurrentTodo(null);
        holder.setState(1);
        // Unlike the summary request, no count is passed.
        SseClient.getInstance().requestTodo(holder.getRecord().getCloudRecordId(), ai_prefer_lang,new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求结束"+"  是否后台："+ActivityTaskManager.getInstance().getFlag()+"  是否在提取页："+ActivityTaskManager.getInstance().getTopActivity().getClass().getName().equals(AiChatGptActivity.class.getName())+"  状态："+holder.getState());
                StreamCallback callback = listeners.get("todo_" + holder.getRecord().getRecordId());
                if(callback!=null){
                    //还在此条记录的提取页，直接处理
                    callback.onStreamFinish(holder);
                }else if (holder.getTodoList()!=null && !holder.getTodoList().isEmpty() || holder.getState()==6){
                    //已经离开此页，如果有数据，刷新  或者  达到重新提取上限
                    refreshRecordDetail(holder.getRecord());
                }
                streamTasks.remove("todo_" + holder.getRecord().getRecordId());
                if(holder.getState()==5 && !ActivityTaskManager.getInstance().getFlag() && !ActivityTaskManager.getInstance().getTopActivity().getClass().getName().equals(AiChatGptActivity.class.getName())){
                    ActivityTaskManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 检查应用是否有通知权限
                            if(JPushInterface.isNotificationEnabled(BaseApp.getAppContext())==1){
                                // 生成带深度链接的推送消息
                                String deepLinkPath = JPushHelper.buildJumpMessage("iflybuds://ai/todo?", holder.getRecord().getCloudRecordId());
                                JPushHelper.showLocalNotification(ViaFlyApp.getInstance(),AndroidUtil.getString(R.string.ai_todo_success),AndroidUtil.getString(R.string.view_detail), deepLinkPath);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求失败:"+(t!=null?t.getMessage():""));
                holder.setState(2);
                holder.getTodoList().clear();
                StreamCallback callback = listeners.get("todo_" + holder.getRecord().getRecordId());
                if(callback!=null) {
                    callback.onStreamError(holder);
                }

            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求开始");
                holder.setText(new StringBuffer());
                holder.setState(1);
                StreamCallback callback = listeners.get("todo_" + holder.getRecord().getRecordId());
                if(callback!=null) {
                    callback.onStreamStart(holder);
                }


            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                try {
                    AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"请求成功:"+data);
                    if(data.contains("error_code")){
                        // Strips every leading and trailing double quote, one from each end per
                        // pass, so a payload sent as a quoted JSON string is left as the bare
                        // object.
                        while (data.startsWith("\"") || data.endsWith("\"")) {
                            if(data.startsWith("\"")){
                                data = data.substring(1,data.length());
                            }
                            if(data.endsWith("\"")){
                                data = data.substring(0,data.length()-1);
                            }
                        }
                        // 仅替换\"为"，保留其他结构和反斜杠
                        String format = data.replace("\\\"", "\"");
                        BaseSseResponse<TextEntity> response = SseClient.getInstance().getGson()
                                .fromJson(format, new TypeToken<BaseSseResponse<TextEntity>>(){}.getType());
                        if(response!=null){
                            if("000000".equals(response.getError_code()) && response.getResult()!=null){
                                String text = response.getResult().getText();
                                if(holder.getCurrentTodo()==null){
                                    AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"新一条todo");
                                    holder.setText(new StringBuffer());
                                    TodoEntity todo = new TodoEntity();
                                    holder.setCurrentTodo(todo);
                                    // The id is the current time in milliseconds as a string.
                                    holder.getCurrentTodo().setSelfId(System.currentTimeMillis()+"");
                                    holder.todoList.add(holder.getCurrentTodo());
                                }
                                if(text.contains("\\n") ){
                                    if(holder.getCurrentTodo()!=null && !TextUtils.isEmpty(holder.getCurrentTodo().getText())){

                                        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"一条todo结束");
                                        if(holder.getCurrentTodo()!=null && holder.text!=null && holder.text.length()>0){
                                            holder.getCurrentTodo().setText(holder.text.toString());
                                        }
                                        //完成一条todo
                                        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"新一条todo");
                                        holder.setText(new StringBuffer());
                                        TodoEntity todo = new TodoEntity();
                                        holder.setCurrentTodo(todo);
                                        holder.getCurrentTodo().setSelfId(System.currentTimeMillis()+"");
                                        holder.todoList.add(holder.getCurrentTodo());
                                    }

                                }else {
                                    if(holder.getCurrentTodo()!=null && holder.text!=null){
                                        holder.text.append(response.getResult().getText());
                                        holder.getCurrentTodo().setText(holder.text.toString());
                                    }
                                }

                            }else if("010602".equals(response.getError_code())){
                                holder.setState(3);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"记录内容太少");
                            }else if("010603".equals(response.getError_code())){
                                holder.setState(5);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"提取完成，请求详情："+"   是否后台："+ActivityTaskManager.getInstance().getFlag()+"  是否在提取页："+ActivityTaskManager.getInstance().getTopActivity().getClass().getName().equals(AiChatGptActivity.class.getName()));
                            }else if("010604".equals(response.getError_code())){
                                holder.setState(2);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"提取完成，未提取到待办");
                            }else if("010616".equals(response.getError_code())){
                                holder.setState(6);
                                AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"达到重新提取上限");
                            }else {
                                ToastUtils.showMessage(response.getDesc());
                            }
                        }
                    }else {
                        AppLogger.logError(AiStreamManager.class.getSimpleName(),"数据异常："+data);
                        return;
                    }
                }catch (Exception exception){
                    AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"sse 结果解析失败："+exception.getLocalizedMessage());
                }
                //生成的todo可能在界面上展示，数据结构是RecordCardHolder，把holder传出去，通知数据更新
                StreamCallback callback = listeners.get("todo_" + holder.getRecord().getRecordId());
                if(callback!=null) {
                    callback.onStreamData(holder);
                }

            }
        });

    }


    /**
     * Refetches a record from the cloud and overwrites its local copy; it is called from onClosed
     * when no screen is listening.
     */
    public final void refreshRecordDetail(RecordCardEntity record) {
        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"提取完成, 刷新记录: "+(record!=null));
        // A null record is logged and ignored.
        if (null == record) {
            return;
        }
        RequestUtils.getCloudRecordDetail(BaseApp.getAppContext(), record.getCloudRecordId(),
                new ResponseCallback2<CloudDetailResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(CloudDetailResponse result) {
                        super.onSuccess(result);
                        AppLogger.logVerbose(AiStreamManager.class.getSimpleName(),"刷新纪录-请求详情成功  newUpdateTime:"+result.getUpdate_time()+"  --  "+record.getLastEditTime()+"  Todo_list:"+(result.getTodo_list()!=null?result.getTodo_list().size():0));
                        AppLogger.logError("RecordCardDbHelper_reg","cloudGetDetail:   getHad_offline:"+result.getHad_offline()+"  -  getNeed_offline:"+result.getNeed_offline());
                        // Builds the stored entity from the cloud response and the existing
                        // record, then writes every field back through recordDbHelper.
                        RecordCardEntity entity = new RecordCardEntity().filterRecordEntity(result, record);
                        AppLogger.logVerbose(AiStreamManager.class.getSimpleName()," todo："+(entity.getTodo_list()!=null?entity.getTodo_list().size():0));
                        recordDbHelper.updateAllFields(entity);
                        // Only a response state of 1 announces the change; the notifier is a
                        // shared singleton, so its record id is set before the event is posted and
                        // subscribers read it from there.
                        if(result.getState()==1){
                            //状态为1时通知刷新记录
                            EventBus eventBus = EventBus.getDefault();
                            RecordStateNotifier.getInstance().setRecordId(record.getRecordId());
                            RecordStateNotifier notifier = RecordStateNotifier.getInstance();
                            eventBus.post(new EventMessage<>(9010, notifier));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        super.onError(e, errorCode, errorMsg);
                        AppLogger.logError(AiStreamManager.class.getSimpleName(),"刷新纪录-请求详情失败");
                    }
                });

    }


    public interface StreamCallback{

        //请求开始
        void onStreamStart(RecordCardHolder holder);
        //收到数据，可能存在多次
        void onStreamData(RecordCardHolder holder);
        //请求失败
        void onStreamError(RecordCardHolder holder);

        //请求结束
        void onStreamFinish(RecordCardHolder holder);

    }






}
