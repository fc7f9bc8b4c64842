package tws.iflytek.headset.detail.ai;

import app.home2.ClickFilter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.OpCodeManager;

import app.net.ResponseCallback2;

import app.recordcard.RecordCardDbHelper;

import app.todo.RecordCardHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import feedback.BadReasonRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;

import org.libpag.PAGView;

import settings.SettingsCache;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

public class AiTodoLayout extends BaseAiLayout implements AiStreamManager.StreamCallback {
    private static final String TAG = "AiTodoLayout";
    private SlideRecyclerView cardList;
    private LinearLayout transNoListLayout;
    private LinearLayout tipLayout;
    private RefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private PAGView loadingPag;
    private TextView actionButton;
    private ImageView tipImage;
    private TextView emptyText;
    /**
     * Set by check, uncheck and delete actions while the layout is shown. hide() reports one
     * analytics event for each flag that is set, and show() clears all three.
     */
    private boolean checkedFlag=false;
    private boolean uncheckedFlag=false;
    private boolean deletedFlag=false;
    private RecordCardHolder todoState;
    private AiTodoListAdapter adapter;
    private AiTodoListAdapter.OnTodoActionListener itemListener;
    /**
     * Item whose extra actions are open; onItemClick uses it as a single-selection toggle.
     */
    private TodoEntity selectedTodo;
    private RecordCardDbHelper todoDb;

    private ImageView likeIcon; // 赞图标
    private ImageView unlikeIcon; // 踩图标
    private ChatGptEntity feedbackEntity; // 反馈实体（点赞或点踩）
    private LinearLayout likeAndUnlikeLayout;
    /**
     * Static, so one reference is shared by all instances. showFeedbackPopup dismisses whatever it
     * holds before creating a new popup, and the popup's onDismiss sets it back to null.
     */
    private static PopupWindow feedbackPopup;
    /**
     * cardList is dereferenced in this body, so initView must already have bound the view fields
     * before it runs. When the manager already has a task for this record, that task is reused,
     * and a generation still in state 1 is shown as loading.
     */
    public AiTodoLayout(Context context, AiChatGptActivity activity, View pager, RecordCardEntity mRecordId) {
        super(context, activity, pager);
        recordCard=mRecordId;
        todoState = AiStreamManager.getInstance().getTask(recordCard.getRecordId(), "todo_");
        AiStreamManager.getInstance().addListener(recordCard.getRecordId(),
                "todo_", this);
        // The manager has no task for this record, so start from a fresh holder built from the
        // card; setData fills it later.
        if (todoState == null) {
            todoState = new RecordCardHolder(recordCard, 0);
        }
        adapter = new AiTodoListAdapter(this.context, todoState.todoList, recordCard,itemListener);
        cardList.setAdapter(adapter);
        adapter.recordCard = this.recordCard;
        todoDb = new RecordCardDbHelper(context);
        // 状态 1 表示待办正在生成
        if (todoState.state == 1) {
            contentLayout.setVisibility(View.VISIBLE);
            transNoListLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(GONE);
            tipLayout.setVisibility(GONE);
            cardList.setVisibility(GONE);
            likeAndUnlikeLayout.setVisibility(GONE);
            tipImage.setVisibility(GONE);
            actionButton.setText(AndroidUtil.getString(R.string.back_to_list));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setBackgroundResource(R.drawable.shape_ai_back);
            // Inside this branch the state is 1, so the expression always hides the more button.
            // It is the rule used throughout: shown only when not generating and the list is
            // non-empty.
            activity.setMoreVisible(todoState.state != 1
                    && !todoState.todoList.isEmpty());
        }
    }
    public void switchLanguage(int checkedId){
        if (isGenerating()) {
           AppLogger.logVerbose(TAG, "切换语种，待办正在生成中");
            return;
        }
        if (todoState.todoList == null || todoState.todoList.isEmpty()) {
           AppLogger.logVerbose(TAG, "切换语种，待办为空");
            return;
        }
        // Hidden up front; it only returns when a later callback, show() or setData finds a
        // finished, non-empty list.
        activity.setMoreVisible(false);
       AppLogger.logVerbose(TAG, "切换语种引发待办重新生成");
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE", checkedId);
        onModeChanged(0);
        if(checkedId==0){
            ToastUtil.showResMessage(R.string.changed_to_chinese);
        }else if(checkedId==1){
            ToastUtil.showResMessage(R.string.changed_to_english);
        }else if(checkedId==2) {
            ToastUtil.showResMessage(R.string.follow_the_original_record);
        }
    }
    /**
     * Stores the feedback record and paints the icons from it. Result 1 selects like, result 0
     * selects dislike, and any other result leaves the icons unchanged. A null entity only clears
     * the stored record, which the click handlers then treat as no feedback given.
     */
    public void updateFeedbackIcons(ChatGptEntity chatGptEntity){
        this.feedbackEntity=chatGptEntity;
        if(chatGptEntity==null){
            return;
        }
        if (feedbackEntity.result == 1) {
            likeIcon.setImageResource(R.mipmap.ic_like_sel);
            unlikeIcon.setImageResource(R.mipmap.ic_unlike_nor);
        } else if (feedbackEntity.result == 0) {
            likeIcon.setImageResource(R.mipmap.ic_like_nor);
            unlikeIcon.setImageResource(R.mipmap.ic_unlike_sel);
        }
    }
    private void showFeedbackPopup() {
        if (feedbackPopup != null) {
            feedbackPopup.dismiss();
        }

        feedbackPopup = PopWindowHelper.createBadReasonPopup(context, new PopWindowHelper.BadReasonListener() {
            @Override
            public void onSubmit(List<Integer> reasonList, String text) {

                ToastUtil.showResMessage(R.string.t_3q_for_feedback);
                // 只为点踩图标设置选中状态，其他保持未选中
                unlikeIcon.setImageResource(R.mipmap.ic_unlike_sel);
                likeIcon.setImageResource(R.mipmap.ic_like_nor);

                BadReasonRepository  repository=BadReasonRepository.getInstance();
                repository.submitFeedback(context, recordCard.getCloudRecordId(), 0, 0, reasonList, text, new ResponseCallback2<SummaryToDoResponse>(context, false) {
                    @Override
                    public void onSuccess(SummaryToDoResponse result) {
                        //点踩一次，刷新一次
                        activity.loadSummaryAndTodo();
                    }
                });
            }

            @Override
            public void onDismiss() {
                // Clearing the shared reference means the next showFeedbackPopup call has nothing
                // left to dismiss.
                feedbackPopup = null;
            }
        });
        feedbackPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Called when generation ends; on the UI thread it hides the loading view and picks the final
     * screen. A non-empty list shows the cards, reloads cloud detail and sets RESULT_OK. An empty
     * list picks a message by state code: 2 shows ai_txt_error, 4 shows ai_no_txt, 3 shows
     * ai_no_long, 6 restores the earlier list, and anything else shows the tip layout.
     */
    @Override
    public void onStreamFinish(RecordCardHolder holder) {
       AppLogger.logVerbose(TAG, "请求结束");
        todoState = holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               contentLayout.setVisibility(View.GONE);
                adapter.setCurrentState(holder.state);
                if (todoState.todoList != null && todoState.todoList.size() > 0) {
                    cardList.setVisibility(View.VISIBLE);
                    cardList.setCanSlide(true);
                    transNoListLayout.setVisibility(View.GONE);
                    if(visible) {
                        // Parsed as (state == 1 || size <= 0) ? false : true, so the more button
                        // appears only for a finished, non-empty list; the same expression recurs
                        // in the branches below.
                        activity.setMoreVisible(holder.state == 1
                                || todoState.todoList.size() <= 0 ? false : true);
                    }
                    activity.loadCloudDetail();
                    activity.setResult(Activity.RESULT_OK);
                    likeAndUnlikeLayout.setVisibility(VISIBLE);
                } else {
                    if (holder.state == 2) {
                        tipLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(VISIBLE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        cardList.setVisibility(View.GONE);
                        tipImage.setVisibility(VISIBLE);
                        if(visible) {
                            activity.setMoreVisible(holder.state == 1
                                    || todoState.todoList.size() <= 0 ? false : true);
                        }
                        actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                        emptyText.setText(AndroidUtil.getString(R.string.ai_txt_error));
                        likeAndUnlikeLayout.setVisibility(GONE);
                    
                    } else if (holder.state == 4) {
                        tipLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(VISIBLE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        cardList.setVisibility(View.GONE);
                        tipImage.setVisibility(VISIBLE);
                        emptyText.setText(AndroidUtil.getString(R.string.ai_no_txt));
                        if(visible) {
                            activity.setMoreVisible(holder.state == 1
                                    || todoState.todoList.size() <= 0 ? false : true);
                        }
                        actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                        likeAndUnlikeLayout.setVisibility(GONE);
                    } else if (holder.state == 3) {
                        tipLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(VISIBLE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        cardList.setVisibility(View.GONE);
                        tipImage.setVisibility(VISIBLE);
                        emptyText.setText(AndroidUtil.getString(R.string.ai_no_long));
                        if(visible) {
                            activity.setMoreVisible(holder.state == 1
                                    || todoState.todoList.size() <= 0 ? false : true);
                        }
                        actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                        likeAndUnlikeLayout.setVisibility(GONE);
                    } else if(holder.state == 6){
                      if(pendingTodos!=null&&pendingTodos.size()>0){
                          // pendingTodos is not cleared here; its contents stay until the next
                          // onModeChanged replaces them.
                          todoState.todoList.addAll(pendingTodos);
                          cardList.setVisibility(View.VISIBLE);
                          cardList.setCanSlide(true);
                          transNoListLayout.setVisibility(View.GONE);

                          if(visible) {
                              activity.setMoreVisible(holder.state == 1
                                      || todoState.todoList.size() <= 0 ? false : true);
                          }
                          activity.loadCloudDetail();
                          activity.setResult(Activity.RESULT_OK);
                          likeAndUnlikeLayout.setVisibility(VISIBLE);
                      }
                    }else{
                        // Any other state with an empty list shows the tip layout and restyles the
                        // action button with the white pop style and the try2 label.
                        tipLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(GONE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        cardList.setVisibility(View.GONE);
                        tipImage.setVisibility(VISIBLE);
                        if(visible) {
                            activity.setMoreVisible(holder.state == 1
                                    || todoState.todoList.size() <= 0 ? false : true);
                        }
                        actionButton.setText(AndroidUtil.getString(R.string.try2));
                        actionButton.setTextColor(getResources().getColor(R.color.pop_white_text_color));
                        actionButton.setBackgroundResource(R.drawable.pop_white_selector);
                    }
                }
            }
        });
    }

    @Override
    public void onStreamError(RecordCardHolder holder) {
        todoState = holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adapter.setCurrentState(holder.state);
                contentLayout.setVisibility(View.GONE);
                // Clears the holder's own list, so getShareContent and the more-button rule also
                // see an empty list after an error.
                todoState.todoList.clear();
                adapter.notifyDataSetChanged();
                tipLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(VISIBLE);
                transNoListLayout.setVisibility(View.VISIBLE);
                cardList.setVisibility(View.GONE);
                tipImage.setVisibility(VISIBLE);
                if(visible){
                    activity.setMoreVisible(false);
                }
                actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                emptyText.setText(AndroidUtil.getString(R.string.ai_txt_error));
            }
        });
    }

    /**
     * Receives each partial result. While the state is 1, the list is redrawn and followed to its
     * end. State 6 only shows the limit toast, and only when this page is visible.
     */
    @Override
    public void onStreamData(RecordCardHolder holder) {
        todoState = holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (holder.state == 1) {
                    adapter.notifyDataSetChanged();
                    // Follow the stream by passing the last adapter position. With zero items there
                    // is nothing to scroll to.
                    if (adapter.getItemCount() > 0) {
                        cardList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else if (holder.state == 6) {
                    if(visible){
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_err_re_extra_access_max_limit));
                    }
                }
            }
        });
    }

    /**
     * Switches from the loading or empty view to the list as soon as generation begins, so rows
     * can appear as data streams in. The like bar stays hidden until onStreamFinish shows it for a
     * non-empty result.
     */
    @Override
    public void onStreamStart(RecordCardHolder holder) {
        todoState = holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                transNoListLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                cardList.setVisibility(VISIBLE);
                likeAndUnlikeLayout.setVisibility(GONE);
                adapter.setCurrentState(holder.state);
                if(visible){
                    // The same visibility rule written positively: shown only when the state is
                    // not 1 and the list has items.
                    activity.setMoreVisible(holder.state != 1
                            && todoState.todoList.size() > 0 ? true : false);
                }
            }
        });
    }

    /**
     * Inflates the phone layout into this view, binds every child view and installs the click
     * handlers for the action button and the like/dislike icons. It also builds itemListener,
     * which the constructor passes to the adapter.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ai_todo_list_phone, this, true);

        cardList = rootView.findViewById(R.id.card_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardList.setLayoutManager(layoutManager);
        transNoListLayout = rootView.findViewById(R.id.trans_no_list_layout);
        initItemListener(context);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);// 下拉刷新  上拉加载
        tipLayout = rootView.findViewById(R.id.tip_layout);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        // Pull-to-refresh and load-more are both switched off, so the refresh container only hosts
        // the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        cardList.setCanSlide(true);
        actionButton = rootView.findViewById(R.id.get);
        tipImage = rootView.findViewById(R.id.tip_img);
        emptyText = rootView.findViewById(R.id.empty_text);
        // Starting screen: the no-list container is visible and the card list stays hidden until
        // stored data or a stream start arrives.
        transNoListLayout.setVisibility(VISIBLE);
        likeAndUnlikeLayout = rootView.findViewById(R.id.like_and_unlike);
        cardList.setVisibility(View.GONE);
        likeIcon = rootView.findViewById(R.id.ai_todo_like);
        unlikeIcon = rootView.findViewById(R.id.ai_todo_unlike);

        contentLayout = rootView.findViewById(R.id.ai_loading_layout);
        loadingPag = rootView.findViewById(R.id.ai_loading);
        // Starts the loading animation at inflate time. contentLayout, bound just above, is the
        // view the rest of the class shows and hides around loading.
        PagUtil.playWithRepeat(loadingPag, "pag/p_welverix_loading.pag", -1, 0);
        // 设置动作按钮点击事件
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                // While generating, the button reads back_to_list and leaves to the list. In any
                // other state it reports an event, starts a new generation and resets the feedback
                // to unrated.
                if (todoState.state == 1) {
                    activity.jumpToList();
                } else {
                    OpCodeManager.getInstance().onEvent("A0258");
                    getStream();
                    feedbackEntity=null;
                    likeIcon.setImageResource(R.mipmap.ic_like_nor);
                    unlikeIcon.setImageResource(R.mipmap.ic_unlike_nor);
                    likeAndUnlikeLayout.setVisibility(GONE);
                }
            }
        });
        // 点赞
        likeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                if(feedbackEntity!=null){
                    if (feedbackEntity.result == 1) {
                        feedbackEntity = null;
                        likeIcon.setImageResource(R.mipmap.ic_like_nor);
                        BadReasonRepository repository=BadReasonRepository.getInstance();
                        repository.submitFeedback(AiTodoLayout.this.context, recordCard.getCloudRecordId(), 0, -1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiTodoLayout.this.context, false) {
                            @Override
                            public void onSuccess(SummaryToDoResponse result) {
                                //取消点赞，刷新一次
                                activity.loadSummaryAndTodo();
                            }
                        });
                    } else if (feedbackEntity.result == 0) {
                        // Result is set to 1 before the request returns, so a second tap takes the
                        // withdraw path.
                        ToastUtil.showResMessage(R.string.t_3q_for_feedback);
                        feedbackEntity.result = 1;
                        // 只为点赞图标设置选中状态，其他保持未选中
                        unlikeIcon.setImageResource(R.mipmap.ic_unlike_nor);
                        likeIcon.setImageResource(R.mipmap.ic_like_sel);
                        BadReasonRepository repository=BadReasonRepository.getInstance();
                        repository.submitFeedback(AiTodoLayout.this.context, recordCard.getCloudRecordId(), 0, 1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiTodoLayout.this.context, false) {
                            @Override
                            public void onSuccess(SummaryToDoResponse result) {
                                //点赞，刷新一次
                                activity.loadSummaryAndTodo();
                            }
                        });
                    }
                }else{
                    // feedbackEntity is not set on this path; the next tap is decided by whatever
                    // record updateFeedbackIcons stores next.
                    ToastUtil.showResMessage(R.string.t_3q_for_feedback);
                    likeIcon.setImageResource(R.mipmap.ic_like_sel);
                    BadReasonRepository repository=BadReasonRepository.getInstance();
                    repository.submitFeedback(AiTodoLayout.this.context, recordCard.getCloudRecordId(), 0, 1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiTodoLayout.this.context, false) {
                        @Override
                        public void onSuccess(SummaryToDoResponse result) {
                            //点赞，刷新一次
                            activity.loadSummaryAndTodo();
                        }
                    });
                }
            }
        });

        // 踩
        unlikeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                 // Dislike toggle. An existing dislike (result 0) is withdrawn with value -1. A
                 // like, or no feedback at all, opens the reason popup, and the dislike is only
                 // sent from that popup's submit.
                 if(feedbackEntity!=null){
                    if (feedbackEntity.result == 0) {
                        unlikeIcon.setImageResource(R.mipmap.ic_unlike_nor);
                        feedbackEntity = null;
                        BadReasonRepository repository=BadReasonRepository.getInstance();
                        repository.submitFeedback(AiTodoLayout.this.context, recordCard.getCloudRecordId(), 0, -1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiTodoLayout.this.context, false) {
                            @Override
                            public void onSuccess(SummaryToDoResponse result) {
                                //取消点踩，刷新一次
                                activity.loadSummaryAndTodo();
                            }
                        });
                    } else
                        if (feedbackEntity.result == 1) {
                        showFeedbackPopup();
                        }
                } else {
                        showFeedbackPopup();
                    }
            }
        });


    }
    /**
     * Only request code 1 returning RESULT_OK reloads cloud detail; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
           AppLogger.logVerbose(TAG, "onActivityResult");
            activity.loadCloudDetail();
        }
    }

    /**
     * Reports the check, uncheck and delete events gathered since the last show(). Each flag sends
     * one event, however many actions of that kind took place.
     */
    @Override
    public void hide(){
        super.hide();
        if(checkedFlag){
            OpCodeManager.getInstance().onEvent("A0260");
        }
        if(uncheckedFlag){
            OpCodeManager.getInstance().onEvent("A0261");
        }
        if(deletedFlag){
            OpCodeManager.getInstance().onEvent("A0262");
        }

    }
    @Override
    public String getShareContent(){
        if(todoState.state==1||todoState.todoList==null){
            return null;
        }

        StringBuffer stringBuffer=new StringBuffer();
        for(TodoEntity todoEntity:todoState.todoList){
            if(todoEntity.isChecked()){
                stringBuffer.append("- [x]  ");
            }else{
                stringBuffer.append("- [ ]  ");
            }
            stringBuffer.append(todoEntity.getText());
            stringBuffer.append("\n");
            for(TodoEntity subTodoEntity:todoEntity.getSubList()){
                if(subTodoEntity.isChecked()){
                    stringBuffer.append("    - [x]  ");
                }else{
                    stringBuffer.append("    - [ ]  ");
                }
                stringBuffer.append(subTodoEntity.getText());
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }
    @Override
    public void getStream() {
        if (recordCard.isNotRec()||recordCard.getSentenceList()==null||recordCard.getSentenceList().size()== 0) {
            tipLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(VISIBLE);
            transNoListLayout.setVisibility(View.VISIBLE);
            cardList.setVisibility(View.GONE);
            tipImage.setVisibility(VISIBLE);
            emptyText.setText(AndroidUtil.getString(R.string.ai_no_txt));
            activity.setMoreVisible(todoState.state == 1
                    || todoState.todoList.size() <= 0 ? false : true);
            actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            transNoListLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(GONE);
            tipLayout.setVisibility(GONE);
            cardList.setVisibility(View.GONE);
            tipImage.setVisibility(GONE);
            actionButton.setText(AndroidUtil.getString(R.string.back_to_list));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setBackgroundResource(R.drawable.shape_ai_back);
            // Set before the request, so isGenerating, the action button and the more-button rule
            // already treat the layout as generating while the stream starts.
            todoState.state = 1;
            AiStreamManager.getInstance().requestTodoStream(todoState, SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE"));
        }
    }

    /**
     * Refreshes the more button for the current state and resets the analytics flags, so hide()
     * only reports actions from this visit.
     */
    @Override
    public void show(){
        super.show();
        activity.setMoreVisible(todoState.state != 1
                && todoState.todoList.size() > 0);
        checkedFlag=false;
        uncheckedFlag=false;
        deletedFlag=false;
    }
    @Override
    public void onModeChanged(int mode){
        pendingTodos.clear();
        pendingTodos.addAll(todoState.todoList);
        todoState.todoList.clear();
        OpCodeManager.getInstance().onEvent("A0263");
        getStream();
        likeAndUnlikeLayout.setVisibility(GONE);
        feedbackEntity=null;
        likeIcon.setImageResource(R.mipmap.ic_like_nor);
        unlikeIcon.setImageResource(R.mipmap.ic_unlike_nor);
    }
    @Override
    public void setData(RecordCardEntity recordId) {
        super.setData(recordId);
       AppLogger.logVerbose(TAG, "setData  currentState:" + todoState.state + "  isShow:" + visible);
        if (todoState.state == 0 || todoState.state == 5) {
            todoState.todoList.clear();
            if (recordId != null && recordId.getTodo_list() != null && recordId.getTodo_list().size() > 0) {
                // Collections.sort is stable, so this moves every parent (empty parentId) ahead of
                // every child and keeps each group's order. As a result, all parents are in the
                // map before any child looks one up. Example: [c1, p1, c2, p2] becomes [p1, p2,
                // c1, c2].
                Collections.sort(recordId.getTodo_list(), AiTodoLayout::compareByParent);
                Map<String, TodoEntity> map = new HashMap<>();
                for (TodoEntity todoEntity : recordId.getTodo_list()) {
                    if (TextUtils.isEmpty(todoEntity.getParentId())) {
                        TodoEntity temp = map.get(todoEntity.getSelfId());
                        //父待办，尚未加入列表时才添加
                        if (temp == null) {
                            todoEntity.setSubList(new ArrayList<>());
                            map.put(todoEntity.getSelfId(), todoEntity);
                            todoState.todoList.add(todoEntity);
                        }
                    } else {
                        TodoEntity temp = map.get(todoEntity.getParentId());
                        if (temp != null) {
                            temp.getSubList().add(todoEntity);
                        } else {
                            todoEntity.setSubList(new ArrayList<>());
                            map.put(todoEntity.getSelfId(), todoEntity);
                            todoState.todoList.add(todoEntity);
                        }
                    }
                }
                transNoListLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                cardList.setVisibility(View.VISIBLE);
                if(visible){
                    activity.setMoreVisible(true);
                }
            }
            // The list was cleared above, so every entry came from the loop and has a sub-list.
            // Parents are ordered by compareBySort and each child list by compareSubBySort, both
            // ascending by sort.
            Collections.sort(todoState.todoList, AiTodoLayout::compareBySort);
           AppLogger.logVerbose(TAG, "看父todo sort");
            for (TodoEntity todoEntity : todoState.todoList) {
               AppLogger.logVerbose(TAG,"----"+ todoEntity.getSort());
                Collections.sort(todoEntity.getSubList(), AiTodoLayout::compareSubBySort);
            }
            adapter.notifyDataSetChanged();
            if(visible) {
                activity.setMoreVisible(todoState.state == 1
                        || todoState.todoList.size() <= 0 ? false : true);
            }
            if(this.todoState.todoList == null || this.todoState.todoList.isEmpty()){
                likeAndUnlikeLayout.setVisibility(GONE);
            }else{
                likeAndUnlikeLayout.setVisibility(VISIBLE);
            }  
        } else {
            if(visible) {
                activity.setMoreVisible(todoState.state != 1 && todoState.todoList.size() > 0 ? true : false);
            }
        	adapter.notifyDataSetChanged();
        }

    }

    public List<TodoEntity> pendingTodos=new ArrayList<>();
    public void removeCache() {
        AiStreamManager.getInstance().removeListener(recordCard.getRecordId(),
                "todo_");
    }

    /**
     * True from the moment getStream sets state 1 until a callback delivers a holder with another
     * state.
     */
    public boolean isGenerating() {
        return todoState.state == 1;
    }
    private void initItemListener(Context context) {

        itemListener = new AiTodoListAdapter.OnTodoActionListener() {
            @Override
            public void onDelete(TodoEntity item, int position) {
                cardList.closeMenu();
                deletedFlag=true;
                RequestUtils.deleteTodo(activity,
                        recordCard.getCloudRecordId(),
                        TextUtils.isEmpty(item.getParentId()) ? item.getSelfId() : item.getParentId(),
                        TextUtils.isEmpty(item.getParentId()) ? "" : item.getSelfId(), new ResponseCallback2<CloudSyncResponse>(activity, false) {
                            @Override
                            public void onError(Throwable t, String errCode, String errMsg) {
                                super.onError(t, errCode, errMsg);
                                ToastUtil.showMessage(errMsg);

                            }

                            @Override
                            public void onSuccess(CloudSyncResponse cloudSyncResponse) {
                                super.onSuccess(cloudSyncResponse);
                                // Finds the top-level entry whose selfId matches the deleted
                                // item's parent, or the item itself when it is a parent. Only that
                                // entry is edited, then the search stops.
                                for (TodoEntity todoEntity : todoState.todoList) {
                                    //找到它的父待办
                                    if ((item.isChild() ? item.getParentId() : item.getSelfId()).equals(todoEntity.getSelfId())) {
                                        for (int i = 0; i < todoEntity.getSubList().size(); i++) {
                                            TodoEntity subTodoEntity = todoEntity.getSubList().get(i);
                                            if (item.isChild()) {//是子待办
                                                if (item.getSelfId().equals(subTodoEntity.getSelfId())) {
                                                    todoEntity.getSubList().remove(i);
                                                    break;
                                                }
                                            } else {
                                                todoDb.deleteTodo(subTodoEntity.getSelfId(), recordCard.getRecordId());
                                            }
                                        }
                                        if (!item.isChild()) {//不是子待办
                                            todoState.todoList.remove(todoEntity);
                                        }
                                        todoDb.deleteTodo(item.getSelfId(), recordCard.getRecordId());
                                        break;
                                    }
                                }

                                // Stamps the card with the server's update time in both the card
                                // and edit time columns, then redraws the list and marks the
                                // activity result OK.
                                todoDb.updateCardTime(cloudSyncResponse.getUpdate_time(), item.getRecordId());
                                todoDb.updateEditTime(cloudSyncResponse.getUpdate_time(), item.getRecordId());
                                adapter.notifyDataSetChanged();
                                activity.setResult(Activity.RESULT_OK);
                            }
                        });
            }

            @Override
            public void onItemClick(TodoEntity item, int position) {
               AppLogger.logVerbose(TAG, "onItemClick:" + position);
                // Toggle with a single selection. If any item is open, this click closes it
                // whatever position was tapped; otherwise the tapped top-level item opens.
                // Example: with item 2 open, tapping item 5 closes item 2 and leaves item 5
                // closed.
                if (selectedTodo != null) {
                    selectedTodo.setShowMore(false);
                    selectedTodo = null;
                } else {
                    selectedTodo = todoState.todoList.get(position);
                    selectedTodo.setShowMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckChanged(TodoEntity item) {
                // Only marks that a check or an uncheck happened, for the events sent from hide().
                if(item.isChecked()){
                    checkedFlag=true;
                }else {
                    uncheckedFlag=true;
                }
                if(item.isChild()){
                    OpCodeManager.getInstance().onEvent(item.isChecked()?"A0269":"A0270"); //子待办独立上传埋点
                }
                // Sends the item's current checked value. On error the flag is inverted back, the
                // adapter is updated through toggleChecked, and the server message is shown.
                RequestUtils.updateTodoDone(activity,
                        recordCard.getCloudRecordId(),
                        TextUtils.isEmpty(item.getParentId()) ? item.getSelfId() : item.getParentId(),
                        TextUtils.isEmpty(item.getParentId()) ? "" : item.getSelfId(),
                        item.isChecked(), new ResponseCallback2<CloudSyncResponse>(activity, false) {
                            @Override
                            public void onError(Throwable t, String errCode, String errMsg) {
                                super.onError(t, errCode, errMsg);
                                item.setChecked(!item.isChecked());
                                adapter.toggleChecked(item);
                                adapter.notifyDataSetChanged();
                                ToastUtil.showMessage(errMsg);
                            }

                            @Override
                            public void onSuccess(CloudSyncResponse cloudSyncResponse) {
                                super.onSuccess(cloudSyncResponse);
                                // On success the change cascades within the item's family.
                                // Checking or unchecking a parent copies its value to every child.
                                // Changing a child sets the parent to checked only when all
                                // children are checked. Example: children [done, done, open];
                                // checking the open one makes the parent checked, and unchecking
                                // any child afterwards unchecks the parent.
                                for (TodoEntity todoEntity : todoState.todoList) {
                                    if ((item.isChild() ? item.getParentId() : item.getSelfId()).equals(todoEntity.getSelfId())) {
                                        todoDb.updateTodo(item);
                                        if (!todoEntity.getSubList().isEmpty()) {
                                            boolean allChecked = true;
                                            for (int i = 0; i < todoEntity.getSubList().size(); i++) {
                                                TodoEntity subEntity = todoEntity.getSubList().get(i);
                                                if (item.isChild()) {
                                                    if (!subEntity.isChecked()) {
                                                        allChecked = false;
                                                        break;
                                                    }
                                                } else {
                                                    subEntity.setChecked(item.isChecked());
                                                    todoDb.updateTodo(subEntity);
                                                }
                                            }
                                            if (item.isChild() && todoEntity.getSubList().size() > 0) {
                                                todoEntity.setChecked(allChecked);
                                                todoDb.updateTodo(todoEntity);
                                            }

                                        }
                                        break;
                                    }
                                }

                                todoDb.updateCardTime(cloudSyncResponse.getUpdate_time(), item.getRecordId());
                                todoDb.updateEditTime(cloudSyncResponse.getUpdate_time(), item.getRecordId());
                                activity.setResult(Activity.RESULT_OK);
                                adapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void onDrop(TodoEntity dropTodo, List<TodoEntity> item) {
                // Reports the reorder event first, then ignores drops that lack a dropped item, a
                // list or an activity. Each item's sort becomes its index in the list, e.g. [B, A,
                // C] gives B=0, A=1, C=2. These values go to the database before the same list is
                // sent to the server with the dropped item's id.
                OpCodeManager.getInstance().onEvent("A0271");
                if (dropTodo == null || item == null || item.size() == 0 || activity == null) {
                    return;
                }

                for (int i = 0; i < item.size(); i++) {
                    TodoEntity todoEntity = item.get(i);
                    todoEntity.setSort(i);
                    todoDb.updateTodo(todoEntity);
                }
                // Uses the application context for the request. A failure is logged and shown as a
                // toast; a success stamps the card times and redraws.
                RequestUtils.sortTodos(BaseApp.getAppContext(),
                        recordCard.getCloudRecordId(),
                        dropTodo.getSelfId(),
                        item, new ResponseCallback2<CloudSyncResponse>(activity, false) {
                            @Override
                            public void onError(Throwable t, String errCode, String errMsg) {
                                super.onError(t, errCode, errMsg);
                                AppLogger.logVerbose(TAG, "排序失败：" + errMsg);
                                ToastUtil.showMessage(errMsg);
                            }

                            @Override
                            public void onSuccess(CloudSyncResponse cloudSyncResponse) {
                                super.onSuccess(cloudSyncResponse);
                                todoDb.updateCardTime(cloudSyncResponse.getUpdate_time(), dropTodo.getRecordId());
                                todoDb.updateEditTime(cloudSyncResponse.getUpdate_time(), dropTodo.getRecordId());
                                adapter.notifyDataSetChanged();

                            }
                        });
            }


            // Left empty; the like and dislike icons of this layout have their own handlers in
            // initView.
            @Override
            public void onLikeClick(){

            }
            @Override
            public void onUnlikeClick(){

            }
        };
    }
    public static int compareByParent(TodoEntity o1, TodoEntity o2){
        if(TextUtils.isEmpty(o1.getParentId())){
            if(!TextUtils.isEmpty(o2.getParentId())){
                return -1;
            }
        }
        if((TextUtils.isEmpty(o1.getParentId())&&TextUtils.isEmpty(o2.getParentId()))||(!TextUtils.isEmpty(o1.getParentId())&&!TextUtils.isEmpty(o2.getParentId()))){
            return 0;
        }
        return 1;
    }

    /**
     * Ascending by sort value. Equal values return 0, so Collections.sort keeps their earlier
     * relative order.
     */
    public static int compareBySort(TodoEntity o1, TodoEntity o2) {
        if(o1.getSort()<o2.getSort()){
            return -1;
        }else if(o1.getSort()==o2.getSort()){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Same ascending order as compareBySort, applied to each parent's sub-list.
     */
    public static int compareSubBySort(TodoEntity o1, TodoEntity o2) {

        if(o1.getSort()<o2.getSort()){
            return -1;
        }else if(o1.getSort()==o2.getSort()){
            return 0;
        }else{
            return 1;
        }
    }

}
