/*
 * Shows a recording's AI-generated to-do list and keeps it in step with a view model, a local
 * repository and remote sync calls. Record card, to-do list, evaluation, height and status
 * LiveData feed bindRecordCard, setTodoList and the height updaters. applyTodoData turns the
 * card's list and the task's state into one of several view states. setViewState alone switches
 * panels, adapter mode, sliding and app-bar buttons, then reports the state back. Adapter
 * callbacks for check, delete, reorder, like and dislike send each change to the server and apply
 * it locally only once the call succeeds.
 */
package app.recorddetail.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.ClickFilter;
import app.net.ResponseCallback2;
import app.todo.RecordAiManager;

import export.MindMapViewState;

import cloud.zallario.CloudManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;
import network.NetworkManager;
import analytics.OpCodeManager;
import settings.SettingsCache;

import tws.iflytek.databinding.FragmentTodoBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.detail.ai.AiTodoListAdapter;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.detail.JsApiBridge;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

public class TodoFragment extends BaseFragment<RecordViewModel, FragmentTodoBinding> {
    public AiTodoListAdapter adapter;
    public RecordAiManager.RecordAiTask todoTask;
    /**
     * Shared backing list for every adapter built in bindRecordCard; rows are top-level to-dos,
     * and children hang off each row's sub-list once grouped.
     */
    public final List<TodoEntity> todoItems = new ArrayList<>();
    public ChatGptEntity chatGptResult;

    public RecordCardEntity recordCard;
    /**
     * Last state passed to setViewState; it starts at 0, so the first real state always gets
     * through the equality check there.
     */
    public int currentState;
    public AiTodoListAdapter.OnTodoActionListener listener;
    public TodoEntity selectedTodo;
    /**
     * Header and footer heights from view-model LiveData; updateListHeight adds them to a fixed
     * 16dp margin to size the footer view.
     */
    public int headerHeight;
    public int footerHeight;
    /**
     * Main-looper handler that only carries the delayed relayout, so a burst of height changes
     * ends in a single requestLayout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable relayoutRunnable = () -> relayoutContainer();
    /**
     * Single slot for whichever popup is open; each show method dismisses the old one first, and
     * every onDismiss path nulls it.
     */
    public PopupWindow popupWindow;
    /**
     * Set by check, uncheck and delete callbacks, cleared in onResume, and read in onPause so each
     * event is logged at most once per visit.
     */
    public boolean checkedFlag = false;
    public boolean uncheckedFlag = false;
    public boolean deletedFlag = false;
    /**
     * Touch Y at ACTION_DOWN and the latest Y; their difference is the scroll distance passed to
     * the view model.
     */
    public int touchDownY = 0;
    public int lastTouchY = 0;

    /**
     * The bar's slots on this page: 1 export (the page type goes to the view model, whose export
     * dialog follows), 2 personalise, 3 refresh (regenerate), 4 copy.
     */
    @Override
    public void applyShortcut(int shortcutId) {
        // Slot 1 goes through onRefreshClick to loadTodoData, which only emits this page's type to
        // the view model; unknown ids do nothing.
        switch (shortcutId) {
            case 1:
                onRefreshClick();
                break;
            case 2:
                onPersonalizeClick();
                break;
            case 3:
                onRegenerateClick();
                break;
            case 4:
                onCopyClick();
                break;
            default:
                break;
        }
    }

    public static TodoFragment newInstance() {
        return new TodoFragment();
    }

    @Override
    public FragmentTodoBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentTodoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onRefreshClick() {
        loadTodoData();
    }

    @Override
    public void onPersonalizeClick() {
        showPersonalizeDialog();
    }

    @Override
    public void onRegenerateClick() {
        showRegeneratePopup();
    }

    @Override
    public void onCopyClick() {
        copyTodoToClipboard();
    }

    public final void loadTodoData() {
        // Sends this page's type to the view model, with no local state change; the export work
        // happens wherever that emission is observed.
        getViewModel().emitPageType(getTodoType());
    }

    private void bindRecordCard(RecordCardEntity recordCard) {
        this.recordCard = recordCard;
        List<TodoEntity> todoList = recordCard.getTodo_list();
        if ((todoList == null || todoList.isEmpty()) && !getViewModel().isRecycleBinData()) {
            todoTask = getViewModel().getTodoTask();
        }
        todoItems.clear();
        // The listener must already exist, which observeViewModel ensures by creating it before
        // registering this observer.
        adapter = new AiTodoListAdapter(getContext(), todoItems, recordCard, listener);
        getBinding().cardList.setAdapter(adapter);
        getBinding().cardList.setItemAnimator(null);
        // While loading (state 3) the list is left empty and the task path waits for later
        // emissions.
        if (currentState != 3) {
            applyTodoData(todoList);
        }
    }

    /**
     * Replaces the rows with a new list emission; applyTodoData only appends, so clearing first
     * prevents duplicates.
     */
    private void setTodoList(List todos) {
        todoItems.clear();
        applyTodoData(todos);
    }

    private void onChatGptResult(ChatGptEntity result) {
        chatGptResult = result;
        AppLogger.logDebug("TodoFragment", "待办-待办评价: " + result);
        // Needs the adapter from bindRecordCard, so an evaluation is only shown after a record
        // card has arrived.
        adapter.setChatGpt(chatGptResult);
    }

    private void updateFooterHeight(Integer height) {
        footerHeight = height;
        updateListHeight();
    }

    private void updateHeaderHeight(Integer height) {
        headerHeight = height;
        updateListHeight();
    }

    private void onErrorStatus(Integer errorStatus) {
        // Only status 8 from the view model is handled here, and it switches the page to the
        // generate-error panel (state 2).
        if (errorStatus == 8) {
            setViewState(2);
        }
    }

    public final void updateListHeight() {
        // 根据当前的头部和底部高度更新列表位置
        ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) getBinding().footer.getLayoutParams());
        // Worked example: at density 2 the margin is 32px, so header 100 and footer 200 give 332;
        // if the footer already has that height nothing else runs.
        int paddingEdge = AndroidUtil.dip2px(BaseApp.getAppContext(), 16.0F);
        if (lp.height == (paddingEdge + headerHeight + footerHeight)) {
            return;
        }
        lp.height = paddingEdge + headerHeight + footerHeight;
        // Immediate relayout only when resumed and not showing a list (states 1 or 4); otherwise,
        // paused included, the request is debounced by 300ms.
        if (isResumed()) {
            if (currentState != 1 && currentState != 4) {
                // 当前不是正常状态（也不是重新生成状态），不需要等待
                relayoutContainer();
                return;
            }
        }
        // 等待一段时间再触发重新布局
        handler.removeCallbacks(relayoutRunnable);
        handler.postDelayed(relayoutRunnable, 300);
    }

    public final void relayoutContainer() {
        // Requests layout after the footer height was changed in updateListHeight.
        getBinding().footer.requestLayout();
    }

    private void onRetryClick(View view) {
        AppLogger.logDebug("TodoFragment", "点击-待办-重试");
        // Checks run in order: click debounce, network, then upload. Any upload that starts shows
        // loading and returns before a regeneration is asked for.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("TodoFragment", "点击-待办-重试-快速点击");
            return;
        }
        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            ToastUtils.showToast(R.string.t_no_net_check_setting);
            return;
        }
        if (recordCard != null) {
            // 上传自动检查，各种情况都可能需要上传
            if (UserAccountManager.getInstance().isCloudAutoUpload()) {
                // 账号设置自动上传，没有上传，则添加到上传队列里
                if (recordCard.isCanUpload()
                        && (recordCard.getUploadState() == 0
                        || recordCard.getUploadState() == 3)) {
                    AppLogger.logVerbose("TodoFragment", "未上传, 自动上传");
                    CloudManager.getInstance().addUploadEntity(recordCard, null);
                    setViewState(3);
                    return;
                }
            } else {
                // 云空间设置未打开
                if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                    // 没有ValidRecordId，才需要执行这个操作
                    if (recordCard.isCanUpload() && TextUtils.isEmpty(recordCard.getValidRecordId())) {
                        CloudManager.getInstance().addUploadTask(recordCard, "云空间未开启-点击待办重试");
                        setViewState(3);
                        return;
                    }
                }
            }
        }
        // 重新获取任务信息，执行需要重新执行的任务
        RecordAiManager.RecordAiTask task = getViewModel().getTodoTaskWithPrompt(null);
        todoTask = task;
        // 任务还在执行中，设置为生成中状态
        if (todoTask != null
                && (todoTask.getCurrentState() == 0
                || todoTask.getCurrentState() == 1)) {
            setViewState(3);
        }
    }

    /**
     * Only puts roots (empty parent id) before children; any two rows of the same kind compare as
     * 0. Because List.sort is stable, rows of the same kind keep their input order. Example:
     * [c1(parent p), p, c2(parent p), q] sorts to [p, q, c1, c2].
     */
    public static int compareByParentId(TodoEntity entity1, TodoEntity entity2) {
        String parentId1 = entity1.getParentId();
        String parentId2 = entity2.getParentId();
        if (TextUtils.isEmpty(parentId1) && !TextUtils.isEmpty(parentId2)) {
            return -1; // Entity1 没有 parentId，而 Entity2 有 parentId，Entity1 应该在 Entity2 前面
        } else if (TextUtils.isEmpty(parentId1) && TextUtils.isEmpty(parentId2)) {
            return 0; // 两者都没有 parentId，保持原始顺序
        } else if (!TextUtils.isEmpty(parentId1) && !TextUtils.isEmpty(parentId2)) {
            return 0; // 两者都有 parentId，保持原始顺序
        } else {
            return 1; // Entity1 有 parentId，而 Entity2 没有 parentId，Entity2 应该在 Entity1 前面
        }
    }

    public final void showRegeneratePopup() {
        // The previous popup is closed before the network check, so a tap with no network still
        // closes any open popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_net_check_setting));
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The popup returns the user's instruction text. That text becomes the new prompt, and the
        // task switches the page to loading while its state is 0 or 1.
        popupWindow = PopWindowHelper.createRegeneratePopup(activity, new PopWindowHelper.TextInputListener() {
            @Override
            public void onTextChanged2(CharSequence text) {
                AppLogger.logDebug("TodoFragment", "onSubmit: " + text);
                todoTask = getViewModel().getTodoTaskWithPrompt(text.toString());
                // 任务还在执行中，设置为生成中状态
                if (todoTask != null
                        && (todoTask.getCurrentState() == 0
                        || todoTask.getCurrentState() == 1)) {
                    setViewState(3);
                }
                // 埋点：重新生成待办
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("type", "todo");
                OpCodeManager.getInstance().onEvent("A0367", params);
            }

            @Override
            public void onDismiss() {
                // Every popup's dismiss path undoes the setup below: popup flag off, slot cleared,
                // background alpha back to 1.
                getViewModel().setPopupShowing(false);
                popupWindow = null;
                setBackgroundAlpha(1.0f);
            }
        });
        // Dimming and the view-model flag are set only after the popup is built, matching the
        // reset in onDismiss.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

    public final void showDissatisfiedPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The dislike form returns the selected reason ids and free text, which are sent as
        // feedback value 0 for this page type.
        popupWindow = PopWindowHelper.createBadReasonPopup(activity, new PopWindowHelper.BadReasonListener() {
            @Override
            public void onSubmit(List<Integer> reasonIds, String description) {
                AppLogger.logDebug("TodoFragment", "点击-待办-不满意: " + reasonIds + ", 描述: " + description);
                getViewModel().submitFeedback(getTodoType(), 0, reasonIds, description, null);
            }

            @Override
            public void onDismiss() {
                getViewModel().setPopupShowing(false);
                setBackgroundAlpha(1.0f);
                popupWindow = null;
            }
        });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

    public final void showPersonalizeDialog() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_net_check_setting));
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Stage one edits the general and to-do AI settings. Only a reported change opens stage
        // two, a confirm popup that replaces the slot while the background stays dimmed.
        popupWindow = PopWindowHelper.createAiSettingsPopup(activity, new String[]{"general", "todo"},
                new PopWindowHelper.BooleanResultListener2() {
                    @Override
                    public void onResult(boolean changed) {
                        AppLogger.logDebug("TodoFragment", "点击-待办-个性设置: " + (changed ? "发生变化" : "未发生变化"));
                        if (changed) {
                            popupWindow = PopWindowHelper.createConfirmPopup(activity,
                                    AndroidUtil.getString(R.string.t_regenerate_todo),
                                    AndroidUtil.getString(R.string.t_regenerate_todo_tips),
                                    new PopWindowHelper.DoubleConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            AppLogger.logDebug("TodoFragment", "点击-待办-个性设置-重新生成");
                                            // Confirming regenerates with a null prompt so the new
                                            // settings apply; cancelling does nothing here, and
                                            // cleanup is left to onDismiss.
                                            todoTask = getViewModel().getTodoTaskWithPrompt(null);
                                            if (todoTask != null
                                                    && (todoTask.getCurrentState() == 0
                                                    || todoTask.getCurrentState() == 1)) {
                                                setViewState(3);
                                            }
                                            // 埋点：重新生成待办
                                            HashMap<String, Object> params = new HashMap<String, Object>();
                                            params.put("type", "todo");
                                            OpCodeManager.getInstance().onEvent("A0367", params);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onDismiss() {
                                            getViewModel().setPopupShowing(false);
                                            setBackgroundAlpha(1.0f);
                                            popupWindow = null;
                                        }
                                    });
                            setBackgroundAlpha(0.5f);
                            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        } else {
                            // With no change there is no second popup, so the dim and flag set
                            // below are undone here.
                            getViewModel().setPopupShowing(false);
                            setBackgroundAlpha(1.0f);
                            popupWindow = null;
                        }
                    }
                });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void applyTodoData(List<TodoEntity> todoList) {
        if (todoTask == null) {
            if (todoList != null && !todoList.isEmpty()) {
                todoItems.addAll(todoList);
                adapter.notifyDataSetChanged();
                setViewState(1);
            } else {
                if (getViewModel().isRecycleBinData()) {
                    setViewState(8);
                } else {
                    setViewState(2);
                }
            }
            return;
        }

        // Task states map to view states: 0 or 1 (running) give 4 with partial rows or 3 loading,
        // 2 gives 2, 7 gives 7, 4 gives 5 empty, and 5 rebuilds the finished tree. Any other task
        // state changes nothing.
        int currentState = todoTask.getCurrentState();
        switch (currentState) {
            case 0:
            case 1: {
                if (todoList != null && !todoList.isEmpty()) {
                    todoItems.addAll(todoList);
                    adapter.notifyDataSetChanged();
                    // While streaming, the list jumps to the last row so new items stay in view;
                    // with no rows this passes -1.
                    getBinding().cardList.scrollToPosition(adapter.getItemCount() - 1);
                    setViewState(4);
                } else {
                    setViewState(3);
                }
                break;
            }
            case 2: {
                setViewState(2);
                break;
            }
            case 7: {
                setViewState(7);
                break;
            }
            case 4: {
                setViewState(5);
                break;
            }
            case 5: {
                // A finished result drops the stored evaluation both in the view model and here.
                getViewModel().setTodoEvaluate(null);
                chatGptResult = null;
                if (todoList != null && !todoList.isEmpty()) {
                    // 按父子关系分组
                    AppLogger.logDebug("TodoFragment", "todoList: " + todoList.size());
                    // Sorts the caller's list in place so every root comes before its children and
                    // is in idMap when a child arrives.
                    todoList.sort((entity1, entity2) -> compareByParentId(entity1, entity2));
                    Map<String, TodoEntity> idMap = new HashMap<>();
                    for (TodoEntity todoEntity : todoList) {
                        if (TextUtils.isEmpty(todoEntity.getParentId())) {
                            // A root with an already-seen self id is skipped, so duplicate roots
                            // keep only their first copy.
                            TodoEntity existingRoot = idMap.get(todoEntity.getSelfId());
                            if (existingRoot == null) {
                                todoEntity.setSubList(new ArrayList<>());
                                idMap.put(todoEntity.getSelfId(), todoEntity);
                                todoItems.add(todoEntity);
                            }
                        } else {
                            TodoEntity parentEntity = idMap.get(todoEntity.getParentId());
                            // A child whose parent id matches no root becomes a top-level row.
                            // Example: [p, c1(p), x(parent z)] gives rows p and x, with c1 under
                            // p.
                            if (parentEntity == null) {
                                todoEntity.setSubList(new ArrayList<>());
                                idMap.put(todoEntity.getSelfId(), todoEntity);
                                todoItems.add(todoEntity);
                            } else {
                                parentEntity.getSubList().add(todoEntity);
                            }
                        }
                    }
                    // 对父待办列表进行排序
                    todoItems.sort(Comparator.comparingInt(TodoEntity::getSort));
                    // 对子待办列表进行排序
                    for (TodoEntity todoEntity : todoItems) {
                        AppLogger.logVerbose("TodoFragment", "----" + todoEntity.getSort());
                        todoEntity.getSubList().sort(Comparator.comparingInt(TodoEntity::getSort));
                    }
                    adapter.notifyDataSetChanged();
                    setViewState(1);
                    getBinding().cardList.scrollToPosition(adapter.getItemCount() - 1);
                } else {
                    setViewState(5);
                }
                break;
            }
        }
    }

    public final void setViewState(int state) {
        // Repeating the current state exits here, so the panels, adapter, app bar and page report
        // update only on real changes. The adapter must already exist.
        if (state == currentState) {
            return;
        }
        AppLogger.logDebug("TodoFragment", "更新视图状态-待办: " + JsApiBridge.stateName(currentState)
                + " ==> " + JsApiBridge.stateName(state));

        currentState = state;
        switch (state) {
            // State 3 shows only the loading panel, and feedback buttons are hidden while
            // generating.
            case 3:
                getBinding().cardList.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoading.setVisibility(View.VISIBLE);
                getBinding().llError.setVisibility(View.GONE);
                adapter.setFeedbackVisible(false);
                break;
            // State 1 is the only state that shows the list with feedback enabled; it is also the
            // state that allows sliding and item selection.
            case 1:
                getBinding().cardList.setVisibility(View.VISIBLE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.GONE);
                adapter.setFeedbackVisible(true);
                break;
            case 2:
                getBinding().cardList.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
                getBinding().tvError.setText(R.string.t_generate_error);
                adapter.setFeedbackVisible(false);
                break;
            // State 4 shows the partial list while the task is still running, without feedback.
            case 4:
                getBinding().cardList.setVisibility(View.VISIBLE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.GONE);
                adapter.setFeedbackVisible(false);
                break;
            case 5:
                getBinding().cardList.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.VISIBLE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.GONE);
                adapter.setFeedbackVisible(false);
                break;
            // States 2, 7 and 8 share the error panel and differ only in the message text.
            case 7:
                getBinding().cardList.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
                getBinding().tvError.setText(R.string.t_sensitive_word_error);
                adapter.setFeedbackVisible(false);
                break;
            case 8:
                getBinding().cardList.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
                getBinding().tvError.setText(R.string.t_no_content);
                adapter.setFeedbackVisible(false);
                break;
            default:
                break;
        }

        adapter.setCurrentState(state);
        // Recycle-bin data never allows sliding, whatever the state.
        if (getViewModel().isRecycleBinData()) {
            getBinding().cardList.setCanSlide(false);
        } else {
            getBinding().cardList.setCanSlide(state == 1);
        }
        // Slot 4 (copy) is enabled only in state 1, and slots 3 and 2 in states 1 and 5; the first
        // argument is the same page number set in onResume.
        getViewModel().setAppbarStatus(2, 4, state == 1);
        getViewModel().setAppbarStatus(2, 3, state == 1 || state == 5);
        getViewModel().setAppbarStatus(2, 2, state == 1 || state == 5);
        reportViewState();
    }

    public final void copyTodoToClipboard() {
        // Builds a Markdown-style task list with nested children. Example: checked "A" with
        // unchecked child "B" gives "- [x]  A" then "    - [ ]  B". An empty list copies nothing
        // and shows no toast.
        if (!todoItems.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (TodoEntity item : todoItems) {
                if (item.isChecked()) {
                    builder.append("- [x]  ");
                } else {
                    builder.append("- [ ]  ");
                }
                builder.append(item.getText());
                builder.append("\n");
                // Assumes every row has a non-null sub-list, which the grouping in applyTodoData
                // sets.
                List<TodoEntity> subItems = item.getSubList();
                for (TodoEntity item1 : subItems) {
                    if (item1.isChecked()) {
                        builder.append("    - [x]  ");
                    } else {
                        builder.append("    - [ ]  ");
                    }
                    builder.append(item1.getText());
                    builder.append("\n");
                }
            }
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", builder);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_copied));
        }
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().cardList.setLayoutManager(layoutManager);
        getBinding().cardList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        getBinding().cardList.setNestedScrollingEnabled(true);
        // 演示页面，屏蔽下操作按钮
        getBinding().retry.setVisibility(getViewModel().isRecycleBinData() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending relayout so it cannot touch the binding after the view is gone.
        handler.removeCallbacks(relayoutRunnable);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each kind of change is reported once per visit, however many times it happened.
        if (checkedFlag) {
            OpCodeManager.getInstance().onEvent("A0260");
        }
        if (uncheckedFlag) {
            OpCodeManager.getInstance().onEvent("A0261");
        }
        if (deletedFlag) {
            OpCodeManager.getInstance().onEvent("A0262");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this page as the current one (2, the same value as getTodoType) and republishes
        // the current state.
        getViewModel().setPageType(2);
        uncheckedFlag = false;
        checkedFlag = false;
        deletedFlag = false;
        reportViewState();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        super.observeViewModel();

        // Clears any evaluation left from an earlier page before the evaluation LiveData is
        // observed.
        getViewModel().setTodoEvaluate(null);

        // Created before the observers below because bindRecordCard hands this listener to each
        // new adapter.
        listener = new AiTodoListAdapter.OnTodoActionListener() {
            @Override
            public void onDrop(TodoEntity parent, List<TodoEntity> sortList) {
                OpCodeManager.getInstance().onEvent("A0271");
                // The analytics event is sent even when the drop carries nothing to save.
                if (parent == null || sortList == null || sortList.isEmpty()) {
                    return;
                }
                // Sort values are rewritten as list positions 0..n-1 and saved locally before the
                // remote call; a failure only shows a toast and keeps the local order.
                for (int i = 0; i < sortList.size(); i++) {
                    sortList.get(i).setSort(i);
                    getViewModel().getRecordRepository().updateTodo(sortList.get(i));
                }
                RequestUtils.sortTodos(BaseApp.getAppContext(),
                        recordCard.getValidRecordId(),
                        parent.getSelfId(),
                        sortList, new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(),
                                false) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String errorMessage) {
                                super.onFailure(e, errorCode, errorMessage);
                                AppLogger.logVerbose("TodoFragment", "排序失败：" + errorMessage);
                                ToastUtils.showMessage(errorMessage);
                            }

                            @Override
                            public void onSuccess(CloudSyncResponse data) {
                                super.onSuccess(data);
                                getViewModel().getRecordRepository().updateCardTime(data.getUpdate_time(),
                                        parent.getRecordId());
                                getViewModel().getRecordRepository().updateCardTime(data.getUpdate_time(),
                                        parent.getRecordId());
                                adapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void onCheckChanged(TodoEntity todoEntity) {
                AppLogger.logDebug("TodoFragment", "onSelected:" + todoEntity);
                if (todoEntity.isChecked()) {
                    checkedFlag = true;
                } else {
                    uncheckedFlag = true;
                }
                if (todoEntity.isChild()) {
                    OpCodeManager.getInstance().onEvent(todoEntity.isChecked()
                            ? "A0269"
                            : "A0270");
                }
                // The checked flag already holds the new value. A root is sent as (self id, ""), a
                // child as (parent id, self id). On failure the flag is flipped back and the row
                // redrawn.
                RequestUtils.updateTodoDone(BaseApp.getAppContext(),
                        recordCard.getValidRecordId(),
                        TextUtils.isEmpty(todoEntity.getParentId()) ? todoEntity.getSelfId() : todoEntity.getParentId(),
                        TextUtils.isEmpty(todoEntity.getParentId()) ? "" : todoEntity.getSelfId(),
                        todoEntity.isChecked(), new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String errorMessage) {
                                super.onFailure(e, errorCode, errorMessage);
                                // 失败回滚数据
                                todoEntity.setChecked(!todoEntity.isChecked());
                                adapter.updateItem(todoEntity);
                                adapter.notifyDataSetChanged();
                                ToastUtils.showMessage(errorMessage);
                            }

                            @Override
                            public void onSuccess(CloudSyncResponse data) {
                                super.onSuccess(data);
                                for (TodoEntity t : todoItems) {
                                    // Finds the top-level row that owns the changed item: the item
                                    // itself for a root, its parent for a child.
                                    String id = todoEntity.isChild() ? todoEntity.getParentId() : todoEntity.getSelfId();
                                    if (id.equals(t.getSelfId())) {
                                        getViewModel().getRecordRepository().updateTodo(todoEntity);
                                        if (!t.getSubList().isEmpty()) {
                                            boolean allChecked = true;
                                            for (int i = 0; i < t.getSubList().size(); i++) {
                                                TodoEntity subTodo = t.getSubList().get(i);
                                                // Checking a root copies its value to every child.
                                                // Checking a child sets the parent to checked only
                                                // if all children are now checked; for example, two
                                                // of three checked leaves the parent unchecked.
                                                if (todoEntity.isChild()) {
                                                    if (!subTodo.isChecked()) {
                                                        allChecked = false;
                                                        break;
                                                    }
                                                } else {
                                                    subTodo.setChecked(todoEntity.isChecked());
                                                    getViewModel().getRecordRepository().updateTodo(subTodo);
                                                }
                                            }
                                            if (todoEntity.isChild()) {
                                                // 父待办, 包含子待办的，需要更新父级待办选中状态
                                                if (!t.getSubList().isEmpty()) {
                                                    t.setChecked(allChecked);
                                                    getViewModel().getRecordRepository().updateTodo(t);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                                getViewModel().getRecordRepository().updateCardTime(data.getUpdate_time(), todoEntity.getRecordId());
                                getViewModel().getRecordRepository().updateCardTime(data.getUpdate_time(), todoEntity.getRecordId());
                                // 刷新卡片
                                getViewModel().reload();
                                adapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void onItemClick(TodoEntity entity, int itemPos) {
                AppLogger.logVerbose("TodoFragment", "onItemClick:" + itemPos + ", mCurrentState: " + JsApiBridge.stateName(currentState));
                // Selection works only in the normal list state. A tap clears any current
                // selection; otherwise it selects the tapped item, so moving to another item takes
                // two taps.
                if (currentState != 1) {
                    return;
                }

                if (selectedTodo != null) {
                    selectedTodo.setShowMore(false);
                    selectedTodo = null;
                } else {
                    selectedTodo = entity;
                    selectedTodo.setShowMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onUnlikeClick() {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                AppLogger.logDebug("TodoFragment", "点击-待办-不满意");
                // Stored result 0 makes a dislike send -1, stored result 1 opens the reasons form,
                // and no stored result also opens the form.
                if (chatGptResult != null) {
                    if (chatGptResult.result == 0) {
                        getViewModel().submitFeedback(getTodoType(), -1, null, null, null);
                    } else if (chatGptResult.result == 1) {
                        showDissatisfiedPopup();
                    }
                } else {
                    showDissatisfiedPopup();
                }
            }

            @Override
            public void onLikeClick() {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                AppLogger.logDebug("TodoFragment", "点击-待办-满意");
                // Stored result 1 makes a like send -1, stored result 0 sends 1, and no stored
                // result sends 1.
                if (chatGptResult != null) {
                    if (chatGptResult.result == 1) {
                        getViewModel().submitFeedback(getTodoType(), -1, null, null, null);
                    } else if (chatGptResult.result == 0) {
                        getViewModel().submitFeedback(getTodoType(), 1, null, null, null);
                    }
                } else {
                    getViewModel().submitFeedback(getTodoType(), 1, null, null, null);
                }
            }

            @Override
            public void onDelete(TodoEntity entity, int position) {
                AppLogger.logDebug("TodoFragment", "onDelete: " + entity);
                // Stops any fling before the async delete so the list is not moving when rows are
                // removed.
                getBinding().cardList.stopScroll();
                deletedFlag = true;
                RequestUtils.deleteTodo(BaseApp.getAppContext(),
                        recordCard.getValidRecordId(),
                        TextUtils.isEmpty(entity.getParentId()) ? entity.getSelfId() : entity.getParentId(),
                        TextUtils.isEmpty(entity.getParentId()) ? "" : entity.getSelfId(),
                        new ResponseCallback2<CloudSyncResponse>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String errorMessage) {
                                super.onFailure(e, errorCode, errorMessage);
                                ToastUtils.showMessage(errorMessage);
                            }

                            @Override
                            public void onSuccess(CloudSyncResponse data) {
                                super.onSuccess(data);
                                // Removing a child drops it from its parent's sub-list. Removing a
                                // root deletes each child from the repository and removes the row;
                                // the entity itself is then deleted from the repository.
                                for (TodoEntity t : todoItems) {
                                    String id = entity.isChild() ? entity.getParentId() : entity.getSelfId();
                                    if (id.equals(t.getSelfId())) {
                                        for (int i = 0; i < t.getSubList().size(); i++) {
                                            TodoEntity todoEntity = t.getSubList().get(i);
                                            if (entity.isChild()) {
                                                if (entity.getSelfId().equals(todoEntity.getSelfId())) {
                                                    t.getSubList().remove(i);
                                                    break;
                                                }
                                            } else {
                                                getViewModel().getRecordRepository().deleteTodo(todoEntity.getSelfId(), recordCard.getRecordId());
                                            }
                                        }
                                        // 直接子待办不需要，无父级待办则删除
                                        if (!entity.isChild()) {
                                            todoItems.remove(t);
                                        }
                                        getViewModel().getRecordRepository().deleteTodo(entity.getSelfId(), recordCard.getRecordId());
                                        break;
                                    }
                                }
                                getViewModel().getRecordRepository().updateCardTime(data.getUpdate_time(), entity.getRecordId());
                                getViewModel().getRecordRepository().updateCardTime(data.getUpdate_time(), entity.getRecordId());
                                // 刷新卡片
                                getViewModel().reload();
                                adapter.notifyDataSetChanged();
                            }
                        });
            }
        };
        // All observers use the fragment as owner, so their callbacks stop when it is destroyed.
        getViewModel().getRecordCardLive().observe(this, recordCard -> bindRecordCard(recordCard));
        getViewModel().getTodoListLive().observe(this, todoList -> setTodoList(todoList));
        getViewModel().getTodoEvaluateLive().observe(this, result -> onChatGptResult(result));
        getViewModel().getPageHeightLive().observe(this, (height) -> updateFooterHeight(height));
        getViewModel().getOffsetLive().observe(this, (height) -> updateHeaderHeight(height));
        getViewModel().getStateLive().observe(this, status -> onErrorStatus(status));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListeners() {
        super.setListeners();
        // Lets the list claim its own gestures so parent containers do not intercept them.
        getBinding().cardList.setOnTouchListener((v, event) -> onListTouch(v, event));
        getBinding().cardList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN falls through to MOVE, so lastTouchY also starts at the down
                        // point and the first distance is 0.
                        touchDownY = (int) e.getY();
                        // 继续执行下一个分支
                    case MotionEvent.ACTION_MOVE:
                        lastTouchY = (int) e.getY();
                        // Distance is down minus current, so moving the finger up from 500 to 420
                        // reports 80; it is sent only in the normal list state.
                        if (currentState == 1) {
                            getViewModel().setScrollDistance(touchDownY - lastTouchY);
                        }
                        break;
                }
                // Returning false means the list never intercepts and children still get every
                // event.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        getBinding().retry.setOnClickListener(v -> onRetryClick(v));
    }

    private boolean onListTouch(View v, MotionEvent event) {
        // Returning false after the request lets the RecyclerView keep handling the event.
        getBinding().cardList.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    public int getTodoType() {
        // Page type 2 tags this page in shortcuts, feedback and state reports.
        return 2;
    }

    public final void reportViewState() {
        // Tells the view model this page's type and its current view state, after each state
        // change and on resume.
        getViewModel().setPageState(new MindMapViewState(
                getTodoType(),
                currentState));
    }
}
