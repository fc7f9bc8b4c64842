/*
 * Shows the AI results for one recording card in two swappable panes, a to-do pane and a summary
 * pane, inside one container. The card is read from the local database by the "recordId" extra, or
 * by "recordId_cloud" when that is empty, and the activity closes if no card is found. The loaded
 * entity is the shared state: both panes receive it on creation and on every resume, and
 * loadCloudDetail replaces it with a merged server copy, saves it and pushes it to both panes. A
 * bottom popup, chosen by the current pane, offers mode, language, email, copy and share actions;
 * language choices go to both panes, and the other actions act on the current pane.
 */
package tws.iflytek.headset.detail.ai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import display.DisplayUtil;
import feedback.BadReasonRepository;
import org.greenrobot.eventbus.EventBus;
import log.AppLogger;
import event.EventMessage;
import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import recordstate.RecordStateNotifier;
import app.share2.ShareVibrateHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudDetailResponse;

public class AiChatGptActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AiChatGptActivity";

    /**
     * Card shown by both panes; loadCloudDetail replaces this reference after a successful fetch,
     * and onResume hands the current reference back to both panes.
     */
    public RecordCardEntity recordEntity;
    public RecordCardDbHelper recordCardDbHelper;
    public String recordId;

    /**
     * After onCreate passes its checks, currentLayout always points at one of these two panes; tab
     * clicks, popup actions and onActivityResult all act on it.
     */
    public AiTodoLayout todoLayout;
    public AiSummaryLayout summaryLayout;
    public BaseAiLayout currentLayout;
    /**
     * Non-null only while the more popup is open, because its onDismiss callback sets it back to
     * null; the null checks in the listeners rely on this.
     */
    public PopupWindow morePopup;

    /**
     * Opened on top of the more popup from its language entry and cleared by its own onDismiss
     * callback.
     */
    public PopupWindow languagePopup;

    public FrameLayout containerLayout;

    public TextView todoTab;
    public TextView summaryTab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayUtil.applyStatusBar(this, false);
        DisplayUtil.applyNavigationBar(this, false);

        setContentView(R.layout.activity_ai);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.base_title_name)).setText("Acme Assistant");
        findViewById(R.id.base_right_lay).setOnClickListener(this);

        containerLayout = findViewById(R.id.container);

        todoTab = findViewById(R.id.ai_todo);
        summaryTab = findViewById(R.id.ai_summery);

        contentView = findViewById(R.id.rootview);

        // Both ids are read before the check below; when both are present the local id wins,
        // because the lookup tries it first.
        recordId = getIntent().getExtras().getString("recordId");
        String recordIdCloud = getIntent().getExtras().getString("recordId_cloud");
        String todo_sum = getIntent().getExtras().getString("type");
        // The screen leaves only when both ids are empty; one id is enough to go on to the
        // database lookup.
        if (TextUtils.isEmpty(recordId) && TextUtils.isEmpty(recordIdCloud)) {
            onBackPressed();
            return;
        }

        this.recordCardDbHelper = new RecordCardDbHelper(this);

        if (!TextUtils.isEmpty(recordId)) {
            recordEntity = recordCardDbHelper.queryCardWithDetails(recordId);
        } else if (!TextUtils.isEmpty(recordIdCloud)) {
            recordEntity = recordCardDbHelper.queryCardByCloudId(recordIdCloud);
        }

        // Neither lookup found a card, so there is nothing to show and the screen closes before
        // any pane is built.
        if (recordEntity == null) {
            onBackPressed();
            return;
        }

        findViewById(R.id.base_right_lay).setOnClickListener(this);

        // Both panes are built once from the same entity, so switching tabs reuses these instances
        // instead of rebuilding them.
        todoLayout = new AiTodoLayout(this, this, contentView, recordEntity);
        summaryLayout = new AiSummaryLayout(this, this, contentView, recordEntity);

        if (!TextUtils.isEmpty(todo_sum) && "todo".equals(todo_sum)) {
            todoTab.setTextColor(BaseApp.getAppContext().getColor(R.color.white));
            todoTab.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
            summaryTab.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));
            summaryTab.setBackgroundResource(0);
            currentLayout = todoLayout;
        } else {
            summaryTab.setTextColor(BaseApp.getAppContext().getColor(R.color.white));
            summaryTab.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
            todoTab.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));
            todoTab.setBackgroundResource(0);
            currentLayout = summaryLayout;
        }

        // Only the current pane is attached to the container; the other stays detached until its
        // tab is clicked.
        containerLayout.addView(currentLayout);
        currentLayout.show();

        todoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is restyled before the early return, so tapping the tab that is already
                // current only repaints it and leaves the attached pane as it is.
                todoTab.setTextColor(BaseApp.getAppContext().getColor(R.color.white));
                todoTab.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                summaryTab.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));
                summaryTab.setBackgroundResource(0);
                if (currentLayout instanceof AiTodoLayout) return;

                // Swap order: detach, hide the old pane, refresh feedback, then attach and show
                // the new pane. The feedback response reads currentLayout only when it arrives, so
                // the pane it updates depends on which tab is current at that moment.
                containerLayout.removeAllViews();
                if (currentLayout != null) currentLayout.hide();
                loadSummaryAndTodo();
                currentLayout = todoLayout;
                containerLayout.addView(currentLayout);
                currentLayout.show();
            }
        });

        summaryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summaryTab.setTextColor(BaseApp.getAppContext().getColor(R.color.white));
                summaryTab.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
                todoTab.setTextColor(BaseApp.getAppContext().getColor(R.color.call_list_nomal));
                todoTab.setBackgroundResource(0);

                // Same swap as the to-do tab, except that here the old pane is hidden and feedback
                // requested before the container is cleared.
                if (currentLayout instanceof AiSummaryLayout) return;

                if (currentLayout != null) currentLayout.hide();
                loadSummaryAndTodo();

                containerLayout.removeAllViews();
                currentLayout = summaryLayout;
                containerLayout.addView(currentLayout);
                currentLayout.show();
            }
        });

        //同步反馈配置内容
        RequestUtils.syncEvaluateConfig(this.getApplicationContext());
        // First feedback request, for the pane chosen from the "type" extra above.
        loadSummaryAndTodo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each pane is null-checked because onCreate can return before building them; the to-do
        // pane drops its cache and the summary pane cancels its request.
        if (todoLayout != null) todoLayout.removeCache();
        if (summaryLayout != null) summaryLayout.cancelRequest();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Hands the current card back to both panes whenever the screen returns to the foreground,
        // for example after an activity started from onActivityResult's request.
        if (todoLayout != null) todoLayout.setData(recordEntity);
        if (summaryLayout != null) summaryLayout.setData(recordEntity);
    }

    /**
     * Needs recordEntity to be set, since its cloud id keys the request. Failure only logs;
     * success merges, saves and redistributes the card.
     */
    public void loadCloudDetail() {
        AppLogger.logVerbose(TAG, "提取完成，请求详情");

        RequestUtils.getCloudRecordDetail(BaseApp.getAppContext(), recordEntity.getCloudRecordId(),
                new ResponseCallback2<CloudDetailResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String errorMsg) {
                        super.onFailure(e, errorCode, errorMsg);
                        AppLogger.logError(TAG, "请求详情失败");
                    }

                    @Override
                    public void onSuccess(CloudDetailResponse result) {
                        super.onSuccess(result);
                        AppLogger.logVerbose(TAG, "请求详情成功  newUpdateTime:" + result.getUpdate_time() + "  --  "
                                + recordEntity.getLastEditTime() + "  Todo_list:" + (result.getTodo_list() != null ? result.getTodo_list().size() : 0));
                        AppLogger.logError("RecordCardDbHelper_reg", "cloudGetDetail:   getHad_offline:" + result.getHad_offline() + "  -  getNeed_offline:" + result.getNeed_offline());
                        // filterRecordEntity combines the server result with the current card; the
                        // object it returns becomes the shared card before it is written to the
                        // database and given to both panes.
                        RecordCardEntity updateEntity = new RecordCardEntity();
                        updateEntity = updateEntity.filterRecordEntity(result, recordEntity);
                        recordEntity = updateEntity;
                        AppLogger.logVerbose(TAG, " todo：" + (updateEntity.getTodo_list() != null ? updateEntity.getTodo_list().size() : 0));
                        recordCardDbHelper.updateAllFields(updateEntity);
                        if (todoLayout != null) {
                            todoLayout.setData(updateEntity);
                        }
                        if (summaryLayout != null) {
                            summaryLayout.setData(updateEntity);
                        }
                        // A response state of 1 sets this record's id on the notifier singleton,
                        // then posts that singleton on the default EventBus under code 9010, so
                        // subscribers to that code can read which record it concerns.
                        if (result.getState() == 1) {
                            EventBus eventDispatcher = EventBus.getDefault();
                            RecordStateNotifier.getInstance().setRecordId(recordEntity.getRecordId());
                            eventDispatcher.post(new EventMessage<>(9010,
                                    RecordStateNotifier.getInstance()));
                        }
                    }
                });
    }

    public void setMoreVisible(boolean isShowMore) {
        // Logs the full call stack with each call, so the log shows which caller toggled the
        // button.
        AppLogger.logDebug(TAG, "setIsShowMore: " + isShowMore + " " + Log.getStackTraceString(new Throwable()));
        // GONE also removes the button from the title bar's layout, not only from sight.
        if (isShowMore) {
            findViewById(R.id.base_right_lay).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the current pane; the detached pane never sees them.
        currentLayout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.base_right_lay) {
            // The popup follows the current pane: the to-do pane gets the popup built here by
            // showChatGptMore, the summary pane the one from showAiSummaryPop.
            if (currentLayout instanceof AiTodoLayout)
                showChatGptMore();
            else
                showAiSummaryPop();
        }
    }

    /**
     * Builds the to-do pane's popup, shows it at the bottom of contentView and dims the window to
     * half alpha; its onDismiss callback restores full alpha and clears morePopup, so every action
     * that dismisses it also undims the window.
     */
    private void showChatGptMore() {
        morePopup = PopWindowHelper.createChatGptPopup(this, new PopWindowHelper.ChatGptListener() {

            @Override
            public void onCloseClick(View clickView) {
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onModeSelected(int optType) {
                // The chosen mode goes to the current pane, then the popup closes.
                currentLayout.onModeChanged(optType);
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onLanguageClick() {
                // Any of the three language choices closes both popups and sends the chosen value
                // to both panes, so they keep the same language whichever tab is shown.
                languagePopup = PopWindowHelper.createCheckLanguagePopup(AiChatGptActivity.this, new PopWindowHelper.CheckLanguageListener() {

                    @Override
                    public void onFollowSelected(int ai_prefer_lang) {
                        if (morePopup != null) {
                            morePopup.dismiss();
                        }
                        if (languagePopup != null) {
                            languagePopup.dismiss();
                        }
                        summaryLayout.switchLanguage(ai_prefer_lang);
                        todoLayout.switchLanguage(ai_prefer_lang);
                    }

                    @Override
                    public void onEnglishClick(int ai_prefer_lang) {
                        if (morePopup != null) {
                            morePopup.dismiss();
                        }
                        if (languagePopup != null) {
                            languagePopup.dismiss();
                        }
                        summaryLayout.switchLanguage(ai_prefer_lang);
                        todoLayout.switchLanguage(ai_prefer_lang);
                    }

                    @Override
                    public void onChinaSelected(int ai_prefer_lang) {
                        if (morePopup != null) {
                            morePopup.dismiss();
                        }
                        if (languagePopup != null) {
                            languagePopup.dismiss();
                        }
                        summaryLayout.switchLanguage(ai_prefer_lang);
                        todoLayout.switchLanguage(ai_prefer_lang);
                    }

                    @Override
                    public void onCloseClick(View clickView) {
                        // Closing the language popup leaves the more popup open beneath it.
                        languagePopup.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        languagePopup = null;
                    }
                });
                // The window dim is not changed here; it stays at 0.5 from the more popup still
                // open underneath.
                languagePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onEmailClick() {
                // The message/rfc822 type makes the chooser offer mail apps; the subject is the
                // to-do list string and the body is the current pane's share content.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                intent.putExtra(Intent.EXTRA_SUBJECT, AndroidUtil.getString(R.string.todo_list));
                intent.putExtra(Intent.EXTRA_TEXT, currentLayout.getShareContent());
                startActivity(Intent.createChooser(intent, "Select email application."));
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onCopyClick() {
                // Copies the current pane's share content as a plain-text clip, then confirms with
                // a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", currentLayout.getShareContent());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showMessage(AndroidUtil.getString(R.string.copied));
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onShareClick() {
                // Passes the current pane's share content; the other arguments are fixed.
                ShareVibrateHelper.share(AiChatGptActivity.this, 2, currentLayout.getShareContent(), null, "", "");
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onDismiss() {
                morePopup = null;
                setBackgroundAlpha(1.0f);

            }
        });
        // The window is dimmed after the popup is shown, and undimmed only through the popup's
        // onDismiss callback.
        morePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Mirrors showChatGptMore for the summary pane; it differs only in the popup factory and in
     * the email subject used.
     */
    private void showAiSummaryPop() {

        morePopup = PopWindowHelper.createAiSummaryPopup(this, new PopWindowHelper.ChatGptListener() {
            @Override
            public void onCloseClick(View clickView) {
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onModeSelected(int optType) {
                currentLayout.onModeChanged(optType);
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onLanguageClick() {
                languagePopup = PopWindowHelper.createCheckLanguagePopup(AiChatGptActivity.this, new PopWindowHelper.CheckLanguageListener() {

                    @Override
                    public void onFollowSelected(int ai_prefer_lang) {
                        if (morePopup != null) {
                            morePopup.dismiss();
                        }
                        if (languagePopup != null) {
                            languagePopup.dismiss();
                        }
                        summaryLayout.switchLanguage(ai_prefer_lang);
                        todoLayout.switchLanguage(ai_prefer_lang);
                    }

                    @Override
                    public void onEnglishClick(int ai_prefer_lang) {
                        if (morePopup != null) {
                            morePopup.dismiss();
                        }
                        if (languagePopup != null) {
                            languagePopup.dismiss();
                        }
                        summaryLayout.switchLanguage(ai_prefer_lang);
                        todoLayout.switchLanguage(ai_prefer_lang);
                    }

                    @Override
                    public void onChinaSelected(int ai_prefer_lang) {
                        if (morePopup != null) {
                            morePopup.dismiss();
                        }
                        if (languagePopup != null) {
                            languagePopup.dismiss();
                        }
                        summaryLayout.switchLanguage(ai_prefer_lang);
                        todoLayout.switchLanguage(ai_prefer_lang);
                    }

                    @Override
                    public void onCloseClick(View clickView) {
                        languagePopup.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        languagePopup = null;
                    }
                });
                languagePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onEmailClick() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                // The subject here is the summary list string instead of the to-do list string.
                intent.putExtra(Intent.EXTRA_SUBJECT, AndroidUtil.getString(R.string.t_summary_list));
                intent.putExtra(Intent.EXTRA_TEXT, currentLayout.getShareContent());
                startActivity(Intent.createChooser(intent, "Select email application."));
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onCopyClick() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", currentLayout.getShareContent());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showMessage(AndroidUtil.getString(R.string.copied));
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onShareClick() {
                ShareVibrateHelper.share(AiChatGptActivity.this, 2, currentLayout.getShareContent(), null, "", "");
                if (morePopup != null)
                    morePopup.dismiss();
            }

            @Override
            public void onDismiss() {
                morePopup = null;
                setBackgroundAlpha(1.0f);
            }
        });
        morePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Closes this screen and then asks the home screen to open its tab at index 1.
     */
    public void jumpToList() {
        AppLogger.logDebug(TAG, "跳转列表页");
        finish();
        TwsHomeActivity.startTargetTab(1);
    }

    /**
     * Fetches the feedback state for the card's cloud id. Failures are ignored, and a null result
     * is skipped. The response carries both the summary and the to-do entity, but only the pane
     * that is current when it arrives is updated; the other pane is updated on the next tab swap,
     * which calls this again.
     */
    public void loadSummaryAndTodo() {
        BadReasonRepository.getInstance().loadEvaluate(getApplicationContext(), recordEntity.getCloudRecordId(), new ResponseCallback2<SummaryToDoEvaluateResponse>(this.getApplicationContext(), false) {
            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(SummaryToDoEvaluateResponse result) {
                super.onSuccess(result);
                if (result == null) return;

                ChatGptEntity summaryEntity = result.getSummary();
                ChatGptEntity todoEntity = result.getTodo();

                if (currentLayout instanceof AiTodoLayout) {
                    todoLayout.updateFeedbackIcons(todoEntity);
                } else {
                    summaryLayout.updateFeedbackState(summaryEntity);
                }
            }
        });
    }
}
