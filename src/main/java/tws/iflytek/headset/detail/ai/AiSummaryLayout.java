/*
 * Runs the AI summary tab of a record's detail screen: it asks AiStreamManager to stream a summary
 * for the record and renders each stage of that stream, from loading and partial text to the
 * finished text or a state-specific empty or error panel. A RecordCardHolder, shared with the
 * manager under the record id and the "summary_" key, carries the run state and text; state 1
 * marks a run in progress and gates the action button, the press-to-show edit button and
 * auto-scrolling. Like and dislike taps send feedback through BadReasonRepository and then ask the
 * activity to reload the summary and to-do data. Language switches and mode changes save the
 * current text and restart generation through requestSummary.
 */
package tws.iflytek.headset.detail.ai;

import app.home2.ClickFilter;
import app.net.ResponseCallback2;
import app.todo.RecordCardHolder;
import analytics.OpCodeManager;
import app.voice.FontSizeConfig;
import feedback.BadReasonRepository;
import log.AppLogger;
import settings.SettingsCache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import org.libpag.PAGView;

import java.util.HashMap;
import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * Registered as the stream listener for this record's summary task, so the four stream callbacks
 * may arrive off the UI thread; each one hands its UI work to activity.runOnUiThread.
 */
public class AiSummaryLayout extends BaseAiLayout implements AiStreamManager.StreamCallback {

    private static final String TAG = "AiSummaryLayout";

    /**
     * Static, so one dislike popup is shared by every instance; showFeedbackDialog dismisses any
     * earlier one before building a new one.
     */
    public static PopupWindow feedbackPopup;

    public LinearLayout transNoListLayout;
    public ScrollView summaryScroll;
    public TextView summaryText;
    public TextView actionButton;
    public LinearLayout tipLayout;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ImageView tipImage;
    public PAGView loadingPag;
    /**
     * Floating edit entry that showMoreLayout places near the point where a press on the summary
     * was held.
     */
    public View moreLayout;//更多

    public LinearLayout likeLayout;//点赞

    public ImageView likeImage;//点赞
    public ImageView unlikeImage;//点踩

    /**
     * Current feedback for this summary: result 1 draws the like icon selected, result 0 the
     * dislike icon, and null draws neither; tap handlers branch on it.
     */
    public ChatGptEntity feedbackEntity;

    /**
     * Text shown before onModeChanged cleared the view; onStreamFinish puts it back when a run
     * ends in state 6 with no new text.
     */
    public String lastSummary;
    //state 为 1 表示正在生成
    public RecordCardHolder summaryTask;



    /**
     * The view fields used below must already be bound when super returns. An existing task is
     * reused so that reopening the screen during a run picks up the same holder and listener.
     */
    public AiSummaryLayout(Context context, AiChatGptActivity aiChatGptActivity, View rootView, RecordCardEntity mRecordId) {
        super(context, aiChatGptActivity, rootView);
        this.recordCard = mRecordId;
        // Returns null when the manager holds no summary task for this record, which is handled
        // below.
        summaryTask = AiStreamManager.getInstance().getTask(recordCard.getRecordId(), "summary_");
        AiStreamManager.getInstance().addListener(recordCard.getRecordId(), "summary_", this);
        // Fresh holder created with 0; it is not registered with the manager until requestSummary
        // passes it along.
        if (summaryTask == null) {
            summaryTask = new RecordCardHolder(recordCard, 0);
        }

        //正在生成中
        if (summaryTask.state == 1) {
            // Shows the loading panel and turns the action button into a back-to-list button, the
            // same layout requestSummary sets when it starts a run.
            contentLayout.setVisibility(View.VISIBLE);
            transNoListLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            summaryScroll.setVisibility(View.GONE);
            tipImage.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);

            actionButton.setText(AndroidUtil.getString(R.string.back_to_list));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            actionButton.setBackgroundResource(R.drawable.shape_ai_back);
            activity.setMoreVisible(summaryTask.state != 1 && !summaryTask.todoList.isEmpty());

        }

    }

    /**
     * Inflates the layout into this view and binds every field, then wires the auto-scroll,
     * feedback, action-button and press-and-hold listeners; all later methods depend on these
     * fields being set here.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void initView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.ai_summary_layot, this, true);
        view.setOnClickListener(this::hideMoreLayout);
        transNoListLayout = view.findViewById(R.id.trans_no_list_layout);
        summaryScroll = view.findViewById(R.id.scroll);
        summaryText = view.findViewById(R.id.summary);
        // Uses COMPLEX_UNIT_PX because FontSizeConfig returns a pixel size.
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
        actionButton = view.findViewById(R.id.get);


        //加载
        contentLayout =view.findViewById(R.id.ai_loading_layout);
        loadingPag = view.findViewById(R.id.ai_loading);
        PagUtil.playWithRepeat(loadingPag, "pag/p_welverix_loading.pag", -1, 0);
        transNoListLayout.setVisibility(View.VISIBLE);


        //提示
        tipImage = view.findViewById(R.id.tip_img);
        tipLayout = view.findViewById(R.id.tip_layout);
        summaryScroll.setVisibility(View.GONE);

        //无内容
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyText = view.findViewById(R.id.empty_text);


        moreLayout = view.findViewById(R.id.summary_more_layout);
        moreLayout.setVisibility(View.GONE);
        //点赞
        likeLayout = view.findViewById(R.id.like_and_unlike);
        likeImage = view.findViewById(R.id.ai_summary_like);
        unlikeImage = view.findViewById(R.id.ai_summary_unlike);

        //滚动到最底部
        summaryScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Scrolls only during a run, so streamed text stays in view while a finished
                // summary keeps the reader's scroll position.
                if(summaryTask.state!=1){
                    return;
                }
                // Posting defers the scroll until the current layout pass is done, when the new
                // content height is known.
                summaryScroll.post(()->scrollToBottom());
            }
            private void scrollToBottom(){
                summaryScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });


        //点赞
        likeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickFilter drops taps it rejects, so rapid taps cannot fire duplicate feedback
                // requests.
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                if (feedbackEntity != null) {
                    // Tapping like while already liked clears the feedback: the entity is dropped,
                    // the icon reset and -1 sent in place of 1.
                    if (feedbackEntity.result == 1) {
                        feedbackEntity = null;
                        likeImage.setImageResource(R.mipmap.ic_like_nor);

                        BadReasonRepository.getInstance().submitFeedback(AiSummaryLayout.this.context, recordCard.getCloudRecordId(), 1, -1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiSummaryLayout.this.context, false) {
                            @Override
                            public void onSuccess(SummaryToDoResponse response) {
                                activity.loadSummaryAndTodo();
                            }
                        });

                    } else if (feedbackEntity.result == 0) {

                        ToastUtil.showResMessage(R.string.t_3q_for_feedback);

                        // Switching from dislike to like updates the local entity to 1 at once and
                        // swaps both icons before the request returns.
                        feedbackEntity.result = 1;
                        unlikeImage.setImageResource(R.mipmap.ic_unlike_nor);
                        likeImage.setImageResource(R.mipmap.ic_like_sel);
                        BadReasonRepository.getInstance().submitFeedback(AiSummaryLayout.this.context, recordCard.getCloudRecordId(), 1, 1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiSummaryLayout.this.context, false) {
                            @Override
                            public void onSuccess(SummaryToDoResponse response) {
                                activity.loadSummaryAndTodo();
                            }
                        });

                    }
                }
                else {

                    ToastUtil.showResMessage(R.string.t_3q_for_feedback);

                    // With no feedback yet, only the icon changes here; feedbackEntity stays null
                    // until the reload after success supplies it.
                    likeImage.setImageResource(R.mipmap.ic_like_sel);
                    BadReasonRepository.getInstance().submitFeedback(AiSummaryLayout.this.context, recordCard.getCloudRecordId(), 1, 1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiSummaryLayout.this.context, false) {
                        @Override
                        public void onSuccess(SummaryToDoResponse response) {
                            activity.loadSummaryAndTodo();
                        }
                    });

                }
            }
        });

        //点踩
        unlikeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                // Dislike mirrors like: tapping it while already disliked clears it with -1, while
                // any other state opens the reason popup instead of sending at once.
                if (feedbackEntity != null) {
                    if (feedbackEntity.result == 0) {
                        unlikeImage.setImageResource(R.mipmap.ic_unlike_nor);
                        feedbackEntity = null;
                        BadReasonRepository.getInstance().submitFeedback(AiSummaryLayout.this.context, recordCard.getCloudRecordId(), 1, -1, null, null, new ResponseCallback2<SummaryToDoResponse>(AiSummaryLayout.this.context, false) {
                            @Override
                            public void onSuccess(SummaryToDoResponse response) {
                                activity.loadSummaryAndTodo();
                            }
                        });
                    } else if (feedbackEntity.result == 1) {
                        showFeedbackDialog();
                    }
                } else {
                    showFeedbackDialog();
                }
            }
        });


        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                // During a run the button reads back-to-list, so it only navigates; otherwise it
                // restarts generation and resets both feedback icons, since feedback belonged to
                // the old text.
                if (summaryTask.state == 1) {
                    activity.jumpToList();
                } else {
                    OpCodeManager.getInstance().onEvent("A0259");

                    getStream();
                    feedbackEntity = null;
                    likeImage.setImageResource(R.mipmap.ic_like_nor);
                    unlikeImage.setImageResource(R.mipmap.ic_unlike_nor);
                }
            }
        });
        // Main-looper handler used solely by the press-and-hold timer below; removing all of its
        // callbacks cancels a pending show.
        handler=new Handler(Looper.getMainLooper());

        // Detects a long press on the summary to reveal the edit button, while returning false so
        // the ScrollView still scrolls normally.
        summaryScroll.setOnTouchListener(new OnTouchListener() {

            float downX = 0;
            float downY = 0;

            // Places the button 50dp left of and 60dp above the touch point. Example at density 3:
            // a press at (30, 500) gives x = 30 - 150 = -120, clamped to 0, and y = 500 - 180 =
            // 320.
            private void showMoreLayout(){
                moreLayout.setVisibility(View.VISIBLE);
                float x = downX - AndroidUtil.dip2px(AiSummaryLayout.this.getContext(), 50);
                if (x < 0) {
                    x = 0;
                }
                // When the press is too near the top, y is set to 40dp rather than 0.
                float y = downY - AndroidUtil.dip2px(AiSummaryLayout.this.getContext(), 60);
                if (y < 0) {
                    y = AndroidUtil.dip2px(AiSummaryLayout.this.getContext(), 40);
                }
                moreLayout.setX(x);
                moreLayout.setY(y);
            }
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        //如果正在刷新，不显示更多按钮
                        moreLayout.setVisibility(View.GONE);

                        //500ms后显示更多按钮，期间滑动则取消
                        if(summaryTask.state==1){
                            // During a run no timer is started, so the button cannot appear while
                            // text is still streaming.
                            return false;
                        }
                        // Shows the button only if the finger stays down for 500 ms without being
                        // cancelled by a move, up or cancel event.
                        handler.postDelayed(()-> showMoreLayout(),500);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //滑动大于20取消
                        if ((Math.abs(downX - event.getX()) > 20 || Math.abs(downY - event.getY()) > 20) && handler != null) {
                            // A drift over 20 pixels on either axis is treated as a scroll and
                            // cancels the pending show.
                            handler.removeCallbacksAndMessages(null);
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_CANCEL:

                        // Lifting or cancelling before 500 ms ends the press without showing the
                        // button; falling through from ACTION_UP shares this cleanup.
                        handler.removeCallbacksAndMessages(null);
                        break;
                }
                // Always false, leaving the touch to the ScrollView's own scrolling.
                return false;
            }
        });


        // openEditPage refuses to open the editor during a run.
        moreLayout.setOnClickListener(this::openEditPage);
    }
    public Handler handler;





    /**
     * Opens the dislike-reason popup anchored to the bottom of the activity window.
     */
    public final void showFeedbackDialog() {
        // Dismisses a popup possibly left open, from this instance or another, since the field is
        // static.
        if (feedbackPopup != null) {
            feedbackPopup.dismiss();
        }


        feedbackPopup = PopWindowHelper.createEvaluateBadPopFull(context, new PopWindowHelper.BadReasonListener() {
            @Override
            public void onSubmit(List<Integer> types, String remark) {
                ToastUtil.showResMessage(R.string.t_3q_for_feedback);
                unlikeImage.setImageResource(R.mipmap.ic_unlike_sel);
                likeImage.setImageResource(R.mipmap.ic_like_nor);
                // Sends 0 together with the chosen reason types and remark; feedbackEntity is not
                // changed here, only the icons, until loadSummaryAndTodo runs after success.
                BadReasonRepository.getInstance().submitFeedback(context, recordCard.getCloudRecordId(), 1, 0, types, remark, new ResponseCallback2<SummaryToDoResponse>(context, false) {
                    @Override
                    public void onSuccess(SummaryToDoResponse response) {
                        activity.loadSummaryAndTodo();
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });
        // The decor view is only the anchor; BOTTOM gravity with zero offsets puts the popup at
        // the bottom edge of the window.
        feedbackPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Applies the end state of a run. Whether text arrived is judged from the text view, not the
     * holder, so text set by onStreamData counts as content.
     */
    @Override
    public void onStreamFinish(RecordCardHolder holder) {
        AppLogger.logVerbose(TAG, "请求结束");
        this.summaryTask = holder;
        // The callback may come from the manager's thread, so all view changes are done on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentLayout.setVisibility(View.GONE);

                // The activity's more menu is only updated when this tab is the one shown, so a
                // hidden tab does not change it.
                if(visible) {
                    activity.setMoreVisible(holder.state !=1&&!TextUtils.isEmpty(summaryText.getText().toString()));
                }
                //有内容
                if (!TextUtils.isEmpty(summaryText.getText().toString())) {
                    // A finished summary is kept: the activity refreshes its cloud details and
                    // sets RESULT_OK on the detail screen.
                    summaryScroll.setVisibility(View.VISIBLE);
                    transNoListLayout.setVisibility(View.GONE);
                    likeLayout.setVisibility(View.GONE);

                    activity.loadCloudDetail();
                    activity.setResult(Activity.RESULT_OK);

                } else {
                    summaryScroll.setVisibility(View.GONE);

                    // With no text, states 2, 4 and 3 show the same retry panel and differ only in
                    // the message string: summary error, no text, and the ai_no_long string.
                    if (holder.state ==2) {
                        tipLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                        emptyText.setText(AndroidUtil.getString(R.string.ai_txt_summary_error));
                        likeLayout.setVisibility(View.GONE);
                    } else if (holder.state == 4) {
                        tipLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                        emptyText.setText(AndroidUtil.getString(R.string.ai_no_txt));
                        likeLayout.setVisibility(View.GONE);
                    } else if (holder.state ==3) {
                        tipLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        transNoListLayout.setVisibility(View.VISIBLE);
                        actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                        emptyText.setText(AndroidUtil.getString(R.string.ai_no_long));
                        likeLayout.setVisibility(View.GONE);
                    }else if (holder.state ==6) {
                        // State 6 restores the text saved by onModeChanged; if nothing was saved,
                        // the panels are left unchanged.
                        if (!TextUtils.isEmpty(lastSummary)) {
                            summaryScroll.setVisibility(View.VISIBLE);
                            transNoListLayout.setVisibility(View.GONE);

                            summaryText.setText(lastSummary);
                            activity.loadCloudDetail();
                            activity.setResult(Activity.RESULT_OK);
                            likeLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Any other state with no text shows the tip image and restyles the action
                        // button with the try2 string and white selector.
                        tipImage.setVisibility(View.VISIBLE);
                        if(visible) {
                            activity.setMoreVisible(holder.state !=1&&!TextUtils.isEmpty(summaryText.getText().toString()));
                        }
                        actionButton.setText(AndroidUtil.getString(R.string.try2));
                        actionButton.setTextColor(getResources().getColor(R.color.pop_white_text_color));
                        actionButton.setBackgroundResource(R.drawable.pop_white_selector);

                    }
                }
            }
        });
    }

    /**
     * Marks the run as failed and shows the summary-error retry panel whatever text had streamed
     * so far.
     */
    @Override
    public void onStreamError(RecordCardHolder holder) {
        this.summaryTask = holder;
        AppLogger.logVerbose(TAG, "请求失败");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The state is forced to 2 on the UI thread, so isGenerating and the touch and
                // action handlers stop treating the task as running.
                holder.state =2;

                contentLayout.setVisibility(View.GONE);
                summaryText.setText("");
                if(visible) {
                    activity.setMoreVisible(false);
                }

                summaryScroll.setVisibility(View.GONE);
                tipLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                transNoListLayout.setVisibility(View.VISIBLE);
                actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
                emptyText.setText(AndroidUtil.getString(R.string.ai_txt_summary_error));
            }
        });
    }

    /**
     * Handles streamed progress; during a run each call replaces the shown text with the whole
     * buffer, not just the new chunk.
     */
    @Override
    public void onStreamData(RecordCardHolder holder) {
        this.summaryTask = holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (holder.state ==1) {
                    transNoListLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    summaryScroll.setVisibility(View.VISIBLE);
                    // Turns the two-character sequence backslash-n into a real newline, so a
                    // streamed "a\nb" displays on two lines.
                    summaryText.setText(holder.text.toString().replace("\\n", "\n"));
                    likeLayout.setVisibility(View.GONE);
                } else if (holder.state ==6) {
                    if (visible) {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_err_re_extra_access_max_limit));
                    }
                }
            }
        });

    }

    /**
     * Only refreshes the more-menu visibility; the loading panel was already shown by
     * requestSummary.
     */
    @Override
    public void onStreamStart(RecordCardHolder holder) {
        AppLogger.logVerbose(TAG, "请求开始");
        this.summaryTask = holder;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    activity.setMoreVisible(holder.state !=1&&!TextUtils.isEmpty(summaryText.getText().toString()));
                }
            }
        });
    }

    /**
     * Opens the editor for this record and hides the floating button.
     */
    private void openEditPage(View view) {
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // Ignored during a run, so the editor never opens on half-streamed text.
        if(summaryTask.state==1){
            return;
        }
        AiSummaryEditActivity.launch(activity, recordCard.getRecordId());
        moreLayout.setVisibility(View.GONE);
    }





    /**
     * Bound to taps on the root view, so tapping outside the floating button hides it.
     */
    private void hideMoreLayout(View view) {
        moreLayout.setVisibility(View.GONE);
    }

    /**
     * Plain regeneration with mode 0.
     */
    @Override
    public void getStream() {
        requestSummary(0);
    }

    /**
     * Starts a run, storing opt in the holder's count; getStream passes 0 and onModeChanged passes
     * the chosen mode.
     */
    public void requestSummary(int opt) {
        // With no recognized sentences nothing is sent: the no-text retry panel is shown and the
        // task state is left unchanged.
        if (recordCard.isNotRec() || recordCard.getSentenceList() == null || recordCard.getSentenceList().size() == 0) {
            tipLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            transNoListLayout.setVisibility(View.VISIBLE);
            actionButton.setText(AndroidUtil.getString(R.string.ai_retry));
            emptyText.setText(AndroidUtil.getString(R.string.ai_no_txt));
            likeLayout.setVisibility(View.GONE);
            return;
        }

        // Loading layout is set before the request so the user sees progress at once and the
        // button becomes back-to-list.
        contentLayout.setVisibility(View.VISIBLE);
        transNoListLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        summaryScroll.setVisibility(View.GONE);
        tipImage.setVisibility(View.GONE);
        actionButton.setText(AndroidUtil.getString(R.string.back_to_list));
        actionButton.setTextColor(getResources().getColor(R.color.white));
        actionButton.setBackgroundResource(R.drawable.shape_ai_back);


        // Set to 1 before the manager is called, so every state-1 check in this class already sees
        // a run in progress.
        summaryTask.state =1;
        summaryTask.count = opt;
        // The language is read at request time, which is why switchLanguage writes the setting
        // before restarting.
        int language = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE");
        AiStreamManager.getInstance().requestSummary(summaryTask, language);
    }





    /**
     * Stores feedback loaded from elsewhere and redraws the icons; null or any result other than 0
     * and 1 leaves the icons as they are.
     */
    public void updateFeedbackState(ChatGptEntity chatGptEntity) {
        this.feedbackEntity = chatGptEntity;
        if (feedbackEntity == null) {
            return;
        }
        if (feedbackEntity.result == 1) {
            likeImage.setImageResource(R.mipmap.ic_like_sel);
            unlikeImage.setImageResource(R.mipmap.ic_unlike_nor);
        } else if (feedbackEntity.result == 0) {
            likeImage.setImageResource(R.mipmap.ic_like_nor);
            unlikeImage.setImageResource(R.mipmap.ic_unlike_sel);
        }
    }

    /**
     * Unregisters this layout with the same record id and key used in the constructor, so later
     * stream callbacks no longer reach it.
     */
    public void cancelRequest() {
        AiStreamManager.getInstance().removeListener(recordCard.getRecordId(), "summary_");
    }

    /**
     * True only while the shared holder is in state 1.
     */
    public boolean isGenerating() {
        return summaryTask.state ==1;
    }

    /**
     * Regenerates the summary in a new language, but only when no run is active and a summary is
     * already shown.
     */
    public void switchLanguage(int preferLang) {
        if (isGenerating()) {
            AppLogger.logVerbose(TAG, "切换语种，摘要正在生成");
            return;
        }
        if (TextUtils.isEmpty(summaryText.getText().toString())) {
            AppLogger.logVerbose(TAG, "切换语种，摘要为空");
            return;
        }
        activity.setMoreVisible(false);
        AppLogger.logVerbose(TAG, "切换语种引发待办摘要生成");
        // Must precede onModeChanged, because requestSummary reads this setting when it sends the
        // request.
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE", preferLang);
        onModeChanged(0);
        // Values 0, 1 and 2 each get a confirmation toast; any other value switches without one.
        if (preferLang == 0) {
            ToastUtil.showResMessage(R.string.changed_to_chinese);

        } else if (preferLang == 1) {
            ToastUtil.showResMessage(R.string.changed_to_english);

        } else if (preferLang == 2) {
            ToastUtil.showResMessage(R.string.follow_the_original_record);

        }
    }

    @Override
    public void hide() {
        super.hide();

    }

    /**
     * Shows the more menu only for a finished, non-empty summary.
     */
    @Override
    public void show() {
        super.show();
        activity.setMoreVisible(summaryTask.state != 1&&!TextUtils.isEmpty(summaryText.getText().toString()));
    }

    /**
     * Takes an edited summary back from a result and re-renders it through setData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.logDebug(TAG, "onActivityResult: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1001 with RESULT_OK and a non-empty SUMMARY extra updates the
            // record; anything else is ignored.
            if (1001 == requestCode) {
                if (data == null) {
                    return;
                }
                String summary = data.getStringExtra("SUMMARY");
                if (!TextUtils.isEmpty(summary)) {
                    recordCard.setSummary(summary);
                    setData(recordCard);
                }
            }
        }

    }

    /**
     * Restarts generation with a new mode after saving the shown text, and clears feedback since
     * it applied to the old text.
     */
    @Override
    public void onModeChanged(int mode) {
        // Saved before clearing, so a run that ends in state 6 with no new text can restore it.
        lastSummary=summaryText.getText().toString();
        summaryText.setText("");
        // Modes 3 and 4 are logged as lengthen and shorten under one event; every other mode logs
        // a different event.
        if (mode == 3||mode == 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("options", mode == 3 ? "lengthen" : "shorten");
            OpCodeManager.getInstance().onEvent("A0272", map);
        } else {
            OpCodeManager.getInstance().onEvent("A0279");
        }

        // The mode is passed on as the holder's count.
        requestSummary(mode);
        likeLayout.setVisibility(View.GONE);
        feedbackEntity=null;
        likeImage.setImageResource(R.mipmap.ic_like_nor);
        unlikeImage.setImageResource(R.mipmap.ic_unlike_nor);

    }


    /**
     * Builds markdown text for sharing. Example: title Demo and text Hi give "# 「Demo」摘要总结" on one
     * line followed by "- Hi".
     */
    @Override
    public String getShareContent() {
        String title = "# 「" + recordCard.getTitle() + "」" + "摘要总结\n";
        String content = "- " + summaryText.getText().toString();
        return title + content;
    }

    /**
     * Renders a record. Outside a run it shows the record's stored summary; during a run it shows
     * the text streamed so far.
     */
    @Override
    public void setData(RecordCardEntity recordCard) {
        super.setData(recordCard);
        AppLogger.logVerbose(TAG, "setData:" + summaryTask.state + "  isSHow:" + visible + " -  " + recordCard.getSummary());
        if (summaryTask.state !=1) {
            // The stream buffer is emptied outside a run so stale text from an earlier run is not
            // carried over.
            summaryTask.text = new StringBuffer("");
            if (!TextUtils.isEmpty(recordCard.getSummary())) {
                transNoListLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                summaryScroll.setVisibility(View.VISIBLE);
                summaryText.setText(recordCard.getSummary());
                likeLayout.setVisibility(View.VISIBLE);
                if (visible) {
                    activity.setMoreVisible(true);
                }
            }
        } else {
            // During a run with an empty buffer nothing changes and the loading panel set earlier
            // stays.
            if (summaryTask.text != null && summaryTask.text.length() > 0) {
                transNoListLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                summaryScroll.setVisibility(View.VISIBLE);
                if (visible) {
                    activity.setMoreVisible(false);
                }
                summaryText.setText(summaryTask.text.toString().replace("\\n", "\n"));
                likeLayout.setVisibility(View.GONE);
            }
        }
    }
}
