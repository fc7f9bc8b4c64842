/*
 * Shows a live two-way translation session as a chat list and drives it from a bottom control bar.
 * The activity takes the DialogTransService from HeadSetSpeechController and registers itself for
 * state, data, error and sentence callbacks. Those callbacks run their UI work on the main thread
 * through runOnUiThread or messageHandler. Incoming sentences are merged into sentenceGroups,
 * sentenceMap and the current group sentenceList, which ChatAdapter renders. The Handler's
 * numbered messages drive the duration ticker, auto-scrolling and delayed shutdown. onCreate must
 * build the group lists before initTransParams, because the adapter is created around
 * sentenceGroups.
 */
package tws.iflytek.headset.dialogtrans.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.translator.TranslatorHelper;

import adapter.ChatAdapter;
import analytics.OpCodeManager;
import io.reactivex.disposables.Disposable;
import log.AppLogger;
import network.NetworkManager;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import settings.SettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dialogtrans.DialogTransManager;
import tws.iflytek.headset.dialogtrans.DialogTransService;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.RecordingExceptionManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * Acts as the service's RecordListener for sentence cards, engine state and finish events, as the
 * keyboard listener that keeps the list scrolled, and as the exception manager's PromptListener
 * that switches the warning banners.
 */
public class DialogTransActivity extends BaseActivity implements RecordListener, KeyboardHelper.KeyboardListener,
        View.OnClickListener, RecordingExceptionManager.PromptListener {

    /**
     * Set in onDestroy; onRecordErrorCode checks it and, once the screen is destroyed, routes an
     * error to onRecordCardStatus so the delayed finish still runs.
     */
    public boolean destroyed = false;
    public RecyclerView recyclerView;
    /**
     * The group that receives appended sentences. When created here it is the same object as the
     * last element of sentenceGroups. It is set to null when its only sentence is removed.
     */
    public List<SentenceEntity> sentenceList;
    /**
     * Maps a sentence id to the instance stored in the groups, so a repeated id updates that
     * instance in place instead of adding a new row.
     */
    public Map<String, SentenceEntity> sentenceMap;
    /**
     * Last service state applied to the UI, read from the service at start and then stored after
     * each updateDialogState call.
     */
    public DialogTransManager.DialogTranState mDialogTranslateState = DialogTransManager.DialogTranState.Idle;//状态
    /**
     * Last new entity added by onStateCardChanged.
     */
    public SentenceEntity mCurrentEntity;
    public LinearLayout rootView;
    public LinearLayout pushToTalkLayout;//推按说的布局
    public TextView title;//标题
    public TextView packetLoss;
    public TextView tvCount;

    public ChatAdapter mChatAdapter;

    public DialogTransService mDialogTranService;
    public RecordCardEntity mCurrentCardEntity;
    /**
     * Set by the hang-up button; finishAfterDelay only writes it to the log.
     */
    public boolean isHangupClicked;//用户点击的挂断按钮
    /**
     * Set when a non-bilingual language is picked; the delayed finish then starts call recording
     * from the dialog translation.
     */
    public boolean isOpenNoteOnExit;//退出后启动通话速记

    public SmoothScrollLayoutManager layoutManager;
    public RecordingExceptionManager exceptionManager;
    public DialogBottomControlView mDialogBottomControlView;
    /**
     * Reset to voice in onStateReset before it is pushed to the bottom control view.
     */
    public DialogBottomControlView.DialogState mDialogState = DialogBottomControlView.DialogState.voice;

    /**
     * Current language popup; any previous one is dismissed before a new one is built, so at most
     * one is showing.
     */
    public PopupWindow mPopWindow;
    public LanguageEntity mLanguage;
    /**
     * Gates both scroll directions in the custom layout manager; while false the list cannot be
     * scrolled by touch or by smoothScrollBy.
     */
    public boolean autoScrollEnabled = true;

    /**
     * <strong>无服务态</strong>中显示
     */
    public LinearLayout noServiceLayout;
    public TextView noServiceTv;

    /**
     * Subscription of the one-second no-service countdown; disposed in onDestroy so the ticks
     * stop.
     */
    public Disposable countDownDisposable;

    public LinearLayout noNetworkLayout;
    public LinearLayout noNetworkVolteLayout;

    public LinearLayout errorLayout;
    public ImageView errorImg;
    public TextView errorTv;

    /**
     * A Handler built with no Looper argument, so it binds to the thread that creates the
     * activity. Message 1 closes the screen after a delay, 3 refreshes the title clock each
     * second, 4 stops recording after hang-up, 5 and 6 scroll to the newest row, and 7 ends the
     * touch hold.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// STOP 超时
                    AppLogger.logVerbose("DialogTransActivityNew", "STOP 超时");
                    finishAfterDelay();
                    break;
                case 3:// 刷新计时
                    // Without a service the duration counts as 0 and the title keeps its old text.
                    long duration = mDialogTranService != null ? mDialogTranService.refreshDuration() : 0L;
                    if (0L < duration && 0L < duration) {
                        String durationFormat = DateUtil.formatDurationHms((int) duration);
                        title.setText(durationFormat);
                    }
                    // Removing before re-sending keeps a single pending tick, even if another path
                    // has also queued message 3.
                    messageHandler.removeMessages(3);
                    messageHandler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 5://刷新结果
                case 6:
                    AppLogger.logVerbose("DialogTransActivityNew_list", "刷新结果");
                    // While the user drags, new results do not pull the list down; message 7
                    // clears this flag five seconds after the finger lifts.
                    if (isUserTouching) {
                        AppLogger.logVerbose("DialogTransActivityNew_list", "用户操作中 不滚动");
                        return;
                    }
                    // Nothing to do when extent plus offset already covers the range.
                    if (isAtBottom(recyclerView)) {
                        AppLogger.logVerbose("DialogTransActivityNew_list", "已到最底部");
                    } else {
                        AppLogger.logVerbose("DialogTransActivityNew_list", "内容数量：" + mChatAdapter.getItemCount());
                        // Defers the measurement to a later main-thread turn, after the
                        // notifyDataSetChanged that queued this message. Distance is range minus
                        // offset minus extent: for range 3000, offset 1800 and extent 1000 it
                        // scrolls 200 pixels.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                int scrollDistance = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - recyclerView.computeVerticalScrollExtent();
                                if (scrollDistance > 0) {
                                    recyclerView.smoothScrollBy(0,scrollDistance);
                                }
                            }
                        });
                    }
                    break;
                case 4://通话速记自动结束
                    AppLogger.logVerbose("DialogTransActivityNew", "通话速记 挂断超时，自动结束通话速记");
                    // Queued 3 s after the hang-up press; it calls stopRecord(true) again in case
                    // the first request has not ended the session.
                    HeadSetSpeechController.getInstance().stopRecord(true);
                    break;
                case 7:
                    // Clears the touch hold and asks for an immediate scroll to the newest row.
                    isUserTouching = false;
                    messageHandler.sendEmptyMessage(5);
                    break;
            }
        }
    };
    /**
     * Seconds shown on the no-service panel. Each tick subtracts one, so from 3 the panel shows 2,
     * then 1, and the third tick reaches 0, stops recording and finishes.
     */
    public int countDownSecond = 3;
    /**
     * Set when an updated entity's wp is "g". The next new sentence then opens its own group, and
     * the flag is cleared there.
     */
    public boolean forceNew = false;
    public boolean isUserTouching;

    /**
     * Must run after setContentView, because every field here comes from findViewById. It also
     * wires the touch handling and the bottom bar actions to the service.
     */
    public final void initView() {
        rootView = (LinearLayout) findViewById(R.id.rootview);
        recyclerView = (RecyclerView) findViewById(R.id.listview);
        // Keeps the list from taking focus.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        title = (TextView) findViewById(R.id.base_title_name);
        packetLoss = (TextView) findViewById(R.id.packet_loss);
        pushToTalkLayout = (LinearLayout) findViewById(R.id.trans_back);
        tvCount = (TextView) findViewById(R.id.count);
        mDialogBottomControlView = (DialogBottomControlView) findViewById(R.id.dialog_bottom_control);
        rootView.setOnClickListener(this);
        errorLayout = (LinearLayout) findViewById(R.id.dialog_trans_error_layout);
        errorImg = (ImageView) findViewById(R.id.dialog_trans_error_img);
        errorTv = (TextView) findViewById(R.id.dialog_trans_error_tv);

        noServiceLayout = (LinearLayout) findViewById(R.id.dialog_trans_no_service_layout);
        noServiceTv = (TextView) findViewById(R.id.dialog_trans_no_service_tv);

        noNetworkLayout = (LinearLayout) findViewById(R.id.dialog_trans_no_network_layout);
        noNetworkVolteLayout = (LinearLayout) findViewById(R.id.dialog_trans_no_network_volte_layout);

        // Returns false, so RecyclerView still scrolls normally. DOWN hides the keyboard, marks
        // the user as touching and cancels a pending release; UP schedules message 7 five seconds
        // later.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppLogger.logVerbose("DialogTransActivityNew", "" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        messageHandler.removeMessages(7);
                        hideKeyboard(mDialogBottomControlView.getTextInputView());
                        isUserTouching = true;
                        break;
                    case MotionEvent.ACTION_UP://抬起
                        messageHandler.removeMessages(7);
                        messageHandler.sendEmptyMessageDelayed(7, 5 * 1000);
                        break;
                }
                return false;
            }
        });

        // The intercept hook sees DOWN before child rows can consume it, so the touch flag is set
        // even when a row handles the press; returning false never steals the gesture.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                            @Override
                            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                            }

                            @Override
                            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                                    hideKeyboard(mDialogBottomControlView.getTextInputView());
                                    messageHandler.removeMessages(7);
                                    isUserTouching = true;
                                }
                                return false;
                            }

                            @Override
                            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                            }
                        }
        );

        mDialogBottomControlView.setDialogBottomListener(new DialogBottomControlView.DialogBottomListener() {

            @Override
            public void onChooseLanguage() {
                // The popup needs the service and its current language, because it pre-selects
                // that language's code.
                if (mDialogTranService == null) {
                    return;
                }
                LanguageEntity curLang = mDialogTranService.getLanguage();
                if (curLang == null) {
                    return;
                }

                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }

                mPopWindow = PopWindowHelper.createCallLanguagePopup(BaseApp.getAppContext(), curLang.getCode(), new PopWindowHelper.LanguageSelectListener() {
                    @Override
                    public void onLanguageSelected(LanguageEntity lang, LanguageEntity dialect) {
                        if (lang == null) {
                            return;
                        }
                        if (mDialogTranService != null) {
                            LanguageEntity currentLang = mDialogTranService.getLanguage();
                            AppLogger.logDebug("DialogTransActivityNew", "onLanguageChoose: language = [" + lang + "], currentLanguage = [" + currentLang + "]");
                            // Re-picking the current language is ignored, except for "cn" and
                            // "cn_x_en". For those it is ignored only when the chosen dialect
                            // matches the stored one. For example, current cn plus a different
                            // dialect continues, stores the new dialect and switches again.
                            if (lang.equals(currentLang)) {
                                if ("cn".equals(lang.getCode()) || "cn_x_en".equals(lang.getCode())) {
                                    if (dialect != null && dialect.getCode().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU"))) {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                            // The dialect is stored before switching, so the equality check above
                            // sees it on the next pick.
                            if (dialect != null) {
                                SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", dialect.getCode());
                            }
                            // Bilingual languages switch in place and show a waiting dialog, which
                            // onFinish, state changes or engine changes dismiss. Other languages
                            // are stored as the call-record language, and dialog translation
                            // stops; the delayed finish then opens call recording because
                            // isOpenNoteOnExit is set.
                            if (lang.isBilingual()) {
                                mDialogTranService.changeLanguage(lang);
                                showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                                mLanguage = lang;
                                mDialogBottomControlView.setLanguage(mLanguage);
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("language",lang.getCode());
                                // Reports the chosen language code with the analytics event.
                                OpCodeManager.getInstance().onEvent("A0066", map);
                            } else {
                                //关闭通话翻译，退出后以所选语言启动速记
                                isOpenNoteOnExit = true;
                                SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", lang.getCode());
                                HeadSetSpeechController.getInstance().stopDialogTrans(true);
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Undoes the 0.5 dimming applied when the popup was shown.
                        setBackgroundAlpha(1f);
                    }
                });
                // Shown at the bottom of the root layout, then the window is dimmed until
                // onDismiss.
                mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }

            @Override
            public void onHangUp() {
                //挂断
                isHangupClicked = true;
                // Stops the session, then queues two fallbacks: message 4 repeats the stop after 3
                // s and message 1 closes the screen after 5 s. onDestroy removes both if the
                // screen closes first.
                HeadSetSpeechController.getInstance().stopRecord(true);
                messageHandler.sendEmptyMessageDelayed(1, 5000);
                messageHandler.sendEmptyMessageDelayed(4, 3000);
            }

            @Override
            public void onPushToTalkStart() {
                // These push-to-talk actions call the service without a null check, relying on
                // initTransParams having found it; otherwise the activity has already finished.
                mDialogTranService.startTranslate();
            }

            @Override
            public void onPushToTalkFinished() {
                mDialogTranService.stopTranslate();
            }

            @Override
            public void onPushToTalkCancel() {
                mDialogTranService.abortTranslate();
                tvCount.setVisibility(View.GONE);
                pushToTalkLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelEnter() {
                // Entering the cancel zone shows the cancel layout. A visible count becomes
                // INVISIBLE, so it keeps its space and can come back in onCancelExit; otherwise
                // the count is GONE.
                if (tvCount.getVisibility() == View.VISIBLE) {
                    tvCount.setVisibility(View.INVISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                pushToTalkLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelExit() {
                pushToTalkLayout.setVisibility(View.GONE);
                // Only a count hidden by onCancelEnter, one that is INVISIBLE, is shown again.
                if (tvCount.getVisibility() == View.INVISIBLE) {
                    tvCount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPushToTalkSend() {
                // Sending from the push-to-talk view calls abortTranslate and hides the count and
                // cancel layout, just as cancelling does.
                mDialogTranService.abortTranslate();
                tvCount.setVisibility(View.GONE);
                pushToTalkLayout.setVisibility(View.GONE);
            }

            @Override
            public void onDialogStateChanged(DialogBottomControlView.DialogState state) {
            }

            @Override
            public void onCountdownTick(int value) {
                // Zero and negative values are ignored. A positive value is written to the count,
                // which stays INVISIBLE while the cancel layout covers it.
                if (value > 0) {
                    if (pushToTalkLayout.getVisibility() != View.VISIBLE) {
                        tvCount.setVisibility(View.VISIBLE);
                    } else {
                        tvCount.setVisibility(View.INVISIBLE);
                    }
                    tvCount.setText("" + value);
                }
            }


            @Override
            public boolean onSendText(String text) {
                // Text is sent only with a validated internet connection, non-empty text, and a
                // service state of Idle, Error or Error_No_Distance. Only then does it return
                // true; every other path shows a toast and returns false.
                if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    if (!TextUtils.isEmpty(text)) {
                        if (mDialogTranService.getTranslateState() == DialogTransManager.DialogTranState.Idle || mDialogTranService.getTranslateState()
                                == DialogTransManager.DialogTranState.Error || mDialogTranService.getTranslateState()
                                == DialogTransManager.DialogTranState.Error_No_Distance) {
                            mDialogTranService.sendText(text);
                            return true;
                        } else {
                            ToastUtils.showResMessage(R.string.state_error);
                        }
                    } else {
                        ToastUtils.showMessage("内容为空");
                    }
                } else {
                    ToastUtils.showMessage(getResources().getString(R.string.network_error));
                }

                return false;
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Tapping the background closes the soft keyboard.
        if (v.getId() == R.id.rootview) {
            hideKeyboard(mDialogBottomControlView.getTextInputView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views first, then the group list and map, then initTransParams, which
        // passes sentenceGroups to ChatAdapter. The keyboard helper is attached last, to the text
        // input found in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trans_layout_new);
        initView();
        sentenceGroups = new ArrayList<>();
        sentenceMap = new HashMap<>();
        initTransParams();
        KeyboardHelper.getInstance().setActivity(this).setInputField(mDialogBottomControlView.getTextInputView()).setListener(this).attach();
    }

    /**
     * Connects the screen to the running service: listeners, the record card, the adapter, the
     * clock and the initial bottom-bar state.
     */
    public final void initTransParams() {
        AppLogger.logVerbose("DialogTransActivityNew", "initTransParams");

        mDialogTranService = HeadSetSpeechController.getInstance().getDialogTransService();
        // Without a service the screen closes immediately; the adapter stays null, so
        // updateDialogState returns early.
        if (mDialogTranService == null) {
            finish();
            return;
        }
        exceptionManager = mDialogTranService.getExceptionManager();
        mLanguage = mDialogTranService.getLanguage();
        mDialogBottomControlView.setLanguage(mLanguage);

        // onFinish and onTimeOut both close the waiting dialog and reset push-to-talk on the UI
        // thread; progress and raw data are ignored.
        mDialogTranService.setDataListener(new TranslatorHelper.OnDataListener() {
            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        resetPushToTalk();
                    }
                });
            }

            @Override
            public void onTimeOut() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        ToastUtils.showMessage("发送超时，请重试");
                        resetPushToTalk();
                    }
                });
            }

            @Override
            public void onBoxDataProgress(float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onData(byte[] data) {

            }


        });

        /* set listeners to get notified from service */
        mDialogTranService.setResultListener(new DialogTransManager.DialogTransStateListener() {

            // Service callbacks may arrive off the main thread, so the UI update and the stored
            // state are applied inside runOnUiThread.
            @Override
            public void onStateChanged(final DialogTransManager.DialogTranState state) {
                AppLogger.logVerbose("DialogTransActivityNew", "onDialogTransStateChange:" + state);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDialogState(state);
                        mDialogTranslateState = state;
                    }
                });
            }

            @Override
            public void onErrorMessage(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(message);
                    }
                });
            }
        });
        // When the service has no card, a local one is made with a millisecond timestamp as both
        // id and creation time and WAV audio type; the adapter shows this card.
        mCurrentCardEntity = mDialogTranService.getRecordCard();
        if (mCurrentCardEntity == null) {
            mCurrentCardEntity = new RecordCardEntity();
            mCurrentCardEntity.setRecordId("" + System.currentTimeMillis());
            mCurrentCardEntity.setCreateTime(System.currentTimeMillis());
            mCurrentCardEntity.setAudioType("WAV");
        }
        AppLogger.logVerbose("DialogTransActivityNew", " 引擎启动状态:" + mDialogTranService.isRunning());
        // In this state the screen shows the no-service panel and its countdown, then returns
        // before the adapter, listeners and clock are set up.
        if (mDialogTranService.getTranslateState() == DialogTransManager.DialogTranState.FIEWARE_ERROR) {
            ToastUtils.showMessage("服务不可用");
            showNoService();
            return;
        }
        EngineState state = mDialogTranService.getEngineState();
        // The waiting dialog stays until onEngineStateChanged reports any state other than
        // Starting.
        if (state == EngineState.Starting) {
            showWaitingDialogDefault(AndroidUtil.getString(R.string.starting));
        }
        KeyboardHelper.getInstance();
        KeyboardHelper.getInstance().setActivity(this);
        mDialogBottomControlView.setDialogState(null);
        // The adapter holds sentenceGroups itself, so the in-place edits made by the card
        // callbacks appear after notifyDataSetChanged.
        mChatAdapter = new ChatAdapter(this, mCurrentCardEntity, sentenceGroups);
        // Vertical, not reversed; both scroll directions also require autoScrollEnabled.
        layoutManager  = new SmoothScrollLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally() && autoScrollEnabled;
            }

            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && autoScrollEnabled;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mChatAdapter);
        // Registers this activity for the sentence-card, engine-state and record-status callbacks
        // below.
        mDialogTranService.addResultListener(this);
        if (exceptionManager != null) {
            exceptionManager.setListener(this);
        }
        // Starts the once-per-second title clock driven by message 3.
        messageHandler.removeMessages(3);
        messageHandler.sendEmptyMessageDelayed(3, 1000);
        mDialogTranslateState = mDialogTranService.getTranslateState();
        AppLogger.logVerbose("DialogTransActivityNew", "同步初始化状态：" + mDialogTranslateState);
        // Touch input is enabled only outside Idle, Error and Error_No_Distance, the three states
        // in which onSendText accepts typed text.
        mDialogBottomControlView.setTouchState(mDialogTranslateState != DialogTransManager.DialogTranState.Idle && mDialogTranslateState != DialogTransManager.DialogTranState.Error && mDialogTranslateState != DialogTransManager.DialogTranState.Error_No_Distance);
        mDialogBottomControlView.setDialogTransState(mDialogTranslateState);
    }

    /**
     * Each inner list holds consecutive sentences with the same source and language
     * (case-insensitive); a new list starts when either changes.
     */
    public List<List<SentenceEntity>> sentenceGroups;

    /**
     * Every error goes to the exception manager. A toast shows the message except for the listed
     * codes and any code starting with "102": for example "10201" stays silent while "30001" is
     * shown.
     */
    @Override
    public void onRecordErrorCode(int errorType, String errorCode, String errorMag) {
        AppLogger.logVerbose("DialogTransActivityNew", "onAsrError type:" + errorType + " error:" + errorCode + " des:" + errorMag);
        if (exceptionManager != null) {
            exceptionManager.onErrorCode(errorType, errorCode);
        }
        switch (errorCode) {
            case "10114":
                break;
            case "10118":
                break;
            case "20001":
                break;
            case "20002":
                break;
            case "-11111":
                break;
            default:
                if (!errorCode.startsWith("102")) {
                    ToastUtils.showMessage(errorMag);
                }
                break;
        }
        // After onDestroy the error is treated as the end of the session, so the finish logic
        // still runs.
        if (destroyed) {
            onRecordCardStatus(mCurrentCardEntity, HeadSetSpeechController.RecoStatus.DIALOG_TRAN);
        }
    }

    /**
     * Pushes the state to the bottom bar and sets the adapter's recognizing and sending marks.
     * Without an adapter, as in the no-service path, it does nothing.
     */
    public final void updateDialogState(DialogTransManager.DialogTranState state) {
        if (mChatAdapter == null) {
            return;
        }
        mDialogBottomControlView.setDialogTransState(state);
        switch (state) {
            // Error and idle states clear the sending id and sentence, so no row stays marked in
            // progress, and close any waiting dialog.
            case Error:
            case Error_No_Distance: {
                mChatAdapter.curSentenceId_sending = "";
                mChatAdapter.setRecognizing(false);
                mChatAdapter.setSendingSentence(null);
                dismissWaitingDialog();
                break;
            }
            case Idle:
                mChatAdapter.curSentenceId_sending = "";
                mChatAdapter.setRecognizing(false);
                mChatAdapter.setSendingSentence(null);
                dismissWaitingDialog();
                break;
            case Recognizing:
                mChatAdapter.setRecognizing(true);
                AppLogger.logVerbose("DialogTransActivityNew", "正在转写");
                break;
            case Listening:
                mChatAdapter.setRecognizing(true);
                break;
            case GetTTs:
                mChatAdapter.setRecognizing(false);
                AppLogger.logVerbose("DialogTransActivityNew", "正在合成");

                break;
            case Sending:
                mChatAdapter.setRecognizing(false);
                // Marks the last non-blank sentence from onStateCardUpdated as sending; this is
                // null if none has arrived yet.
                mChatAdapter.setSendingSentence(mSentence);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the cancel layout and restores the push-to-talk button after the service reports
     * finish or timeout.
     */
    public final void resetPushToTalk() {
        AppLogger.logVerbose("DialogTransActivityNew", "resetPushToTalk");
        pushToTalkLayout.setVisibility(View.GONE);
        mDialogBottomControlView.resetPushToTalkView(true);
    }

    public SentenceEntity mSentence;

    /**
     * Merges a card into the list and marks it as the sentence being sent. The card must be a
     * SentenceEntity, or the cast throws. The UI work is posted to the main thread, while the mic
     * error is cleared right away on the calling thread.
     */
    @Override
    public void onStateCardUpdated(IStateCardEntity card) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose("DialogTransActivityNew", "onMicRecognitionResult  start");
                SentenceEntity entity = (SentenceEntity) card;
                if (entity == null) {
                    return;
                }

                // Null, empty and whitespace-only content are ignored, so blank partial results
                // never create rows.
                if (!TextUtils.isEmpty(entity.content) && !TextUtils.isEmpty(entity.content.trim())) {
                    mSentence = entity;
                    // A known id updates the stored instance field by field, keeping the object
                    // the adapter already holds.
                    if (sentenceMap.containsKey(mSentence.getSentenceId())) {
                        SentenceEntity sentenceEntity = sentenceMap.get(mSentence.getSentenceId());
                        sentenceEntity.setFinal(mSentence.isFinal);
                        sentenceEntity.setContent(mSentence.content);
                        sentenceEntity.setTranslate(mSentence.translate);
                        sentenceEntity.setAudioStartOffset(mSentence.getAudioStartOffset());
                        sentenceEntity.setAudioEndOffset(mSentence.getAudioEndOffset());
                        sentenceEntity.setErrorType(mSentence.errorType);
                        // errorType 2 removes the sentence from the current group, matched by
                        // List.remove with equals against the incoming object. If that group has
                        // one or no sentence, the whole group is dropped and sentenceList is
                        // cleared. The id always leaves the map.
                        if (mSentence.getErrorType() == 2) {
                            if (sentenceList != null) {
                                if (sentenceList.size() > 1) {
                                    sentenceList.remove(mSentence);
                                } else {
                                    sentenceGroups.remove(sentenceList);
                                    sentenceList = null;

                                }

                            }
                            sentenceMap.remove(mSentence.getSentenceId());
                        }
                    } else {

                        // An unknown id starts a new group when there is none, the group is empty,
                        // or the source or the case-insensitive language differs from the group's
                        // first sentence. For example, a group of "en" from one source takes a
                        // later "EN" from the same source, but a different source starts a new
                        // group.
                        if (sentenceList == null || sentenceList.size() == 0 || sentenceList.get(0).getSource() != mSentence.getSource()
                                || !sentenceList.get(0).getLanguage().equalsIgnoreCase(mSentence.getLanguage())


                        ) {
                            AppLogger.logVerbose("DialogTransActivityNew", "与上句来源不同，新建list");
                            sentenceList = new ArrayList<>();
                            sentenceList.add(mSentence);
                            sentenceGroups.add(sentenceList);

                        } else {
                            AppLogger.logVerbose("DialogTransActivityNew", "与上句来源相同，直接追加");
                            // Appends to the last group, which is sentenceList whenever these
                            // callbacks created it.
                            sentenceGroups.get(sentenceGroups.size() - 1).add(mSentence);
                        }
                        sentenceMap.put(mSentence.getSentenceId(), mSentence);

                    }
                    // Only one id is marked as sending at a time. The whole list is refreshed, and
                    // message 5 scrolls to the end unless the user is touching.
                    mChatAdapter.curSentenceId_sending = mSentence.getSentenceId();
                    mChatAdapter.notifyDataSetChanged();
                    messageHandler.sendEmptyMessage(5);
                    AppLogger.logVerbose("DialogTransActivityNew", "onMicRecognitionResult  end ");
                }
            }
        });
        if (exceptionManager != null) {
            exceptionManager.clearMicError();
        }
    }

    /**
     * Same merge for received sentences, marking curSentenceId_receiving. A group also breaks when
     * the new sentence's wp is "g" or forceNew is set; since && binds tighter than ||, the wp test
     * needs a non-empty wp.
     */
    @Override
    public void onStateCardChanged(IStateCardEntity card) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final SentenceEntity entity = (SentenceEntity) card;
                AppLogger.logVerbose("DialogTransActivityNew", entity.getSentenceId() + "  -  " + entity.getContent() + "  -  " + entity.translate);
                if (TextUtils.isEmpty(entity.content) && TextUtils.isEmpty(entity.content.trim())) {
                    return;
                }

                if (!sentenceMap.containsKey(entity.getSentenceId())) {
                    mCurrentEntity = entity;
                    // forceNew is cleared only when a new group is actually created here.
                    if (sentenceList == null || sentenceList.size() == 0 || sentenceList.get(0).getSource() != mCurrentEntity.getSource()
                            || !sentenceList.get(0).getLanguage().equalsIgnoreCase(mCurrentEntity.getLanguage())
                            || !TextUtils.isEmpty(mCurrentEntity.getWp()) && mCurrentEntity.getWp().equalsIgnoreCase("g") || forceNew
                    ) {
                        AppLogger.logVerbose("DialogTransActivityNew", "与上句来源不同，新建list");
                        sentenceList = new ArrayList<>();
                        sentenceList.add(entity);
                        sentenceGroups.add(sentenceList);
                        forceNew = false;
                    } else {
                        AppLogger.logVerbose("DialogTransActivityNew", "与上句来源相同，直接追加");
                        sentenceGroups.get(sentenceGroups.size() - 1).add(entity);
                    }
                    sentenceMap.put(entity.getSentenceId(), entity);
                } else {
                    AppLogger.logVerbose("DialogTransActivityNew", "更新结果:" + entity.isFinal);
                    // Updates the stored instance in place; an updated sentence never moves
                    // between groups.
                    SentenceEntity entity2 = sentenceMap.get(entity.getSentenceId());
                    entity2.setFinal(entity.isFinal);
                    entity2.setContent(entity.content);
                    entity2.setTranslate(entity.translate);
                    entity2.setAudioStartOffset(entity.getAudioStartOffset());
                    entity2.setAudioEndOffset(entity.getAudioEndOffset());
                    // A stored sentence with wp "g" sets forceNew, so the next new sentence opens
                    // its own group.
                    if (!TextUtils.isEmpty(entity2.getWp()) && entity2.getWp().equalsIgnoreCase("g")) {
                        AppLogger.logError("DialogTransActivityNew", "wp:" + mCurrentEntity.getWp());
                        forceNew = true;
                    }
                }
                mChatAdapter.curSentenceId_receiving = entity.getSentenceId();
                mChatAdapter.notifyDataSetChanged();
                messageHandler.sendEmptyMessage(5);
            }
        });
        // Cleared on the calling thread, before the posted UI work runs.
        if (exceptionManager != null) {
            exceptionManager.clearSpeakerError();
        }
    }

    /**
     * Hides all three banners, then shows the one matching the prompt, so banners never stack.
     * Values other than 0 to 4 and 6 leave everything hidden, and the call returns early if the
     * views are not yet bound.
     */
    @Override
    public void onPromptChanged(int prompt) {
        if (errorLayout == null || noNetworkLayout == null || noNetworkVolteLayout == null) {
            return;
        }
        AppLogger.logDebug("DialogTransActivityNew", "onException: msg = [" + prompt + "]");
        errorLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.GONE);
        noNetworkVolteLayout.setVisibility(View.GONE);
        switch (prompt) {
            case 1:
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setBackgroundResource(R.drawable.shape_warning_toast_bg);
                errorImg.setImageResource(R.mipmap.ic_record_warning);
                errorTv.setText(getResources().getString(R.string.captions_speed_error));
                errorTv.setTextColor(Color.parseColor("#FF4F4F"));
                // Besides showing the warning, prompt 1 pauses translation through the service.
                mDialogTranService.pauseTranslate();
                break;
            case 3:
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setBackgroundResource(R.drawable.shape_tip_toast_bg);
                errorImg.setImageResource(R.mipmap.ic_record_tip);
                errorTv.setText("当前网络不佳，将影响转文字准确率");
                errorTv.setTextColor(Color.parseColor("#F5CF4A"));
                break;
            case 2:
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setBackgroundResource(R.drawable.shape_tip_toast_bg);
                errorImg.setImageResource(R.mipmap.ic_record_tip);
                // The earbud advice depends on the headset's master side; with no headset or
                // another side, errorTv keeps its previous text.
                HeadsetEntity headSet = HeadsetManager.getInstance().getHeadset();
                if (headSet != null) {
                    MasterSlaveType master = headSet.getMasterSlave();
                    if (MasterSlaveType.Left == master) {
                        errorTv.setText("推荐佩戴左耳机，以保障翻译质量");
                    } else if (MasterSlaveType.Right == master) {
                        errorTv.setText("推荐佩戴右耳机，以保障翻译质量");
                    }
                }
                errorTv.setTextColor(Color.parseColor("#F5CF4A"));
                break;
            case 4:
            case 6:
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setBackgroundResource(R.drawable.shape_tip_toast_bg);
                errorImg.setImageResource(R.mipmap.ic_record_tip);
                errorTv.setText(R.string.text_transfer_failed);
                errorTv.setTextColor(Color.parseColor("#F5CF4A"));
                break;
            case 0:
                noNetworkLayout.setVisibility(View.VISIBLE);
                // With no network, the VoLTE hint is added only while a call is not idle.
                if (!CallStateManager.getInstance().isIdle()) {
                    noNetworkVolteLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending auto-stop, delayed-finish and clock messages so none fire after
        // destruction, and disposes the no-service countdown.
        super.onDestroy();

        AppLogger.logDebug("DialogTransActivityNew", "onActivityDestroy");
        messageHandler.removeMessages(4);
        dismissWaitingDialog();
        destroyed = true;
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(3);
        RecorderManager.getInstance().removeListener(this);
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        KeyboardHelper.getInstance().release();
    }

    @Override
    public void onError(int index, String msg) {
        // Index 1 is only logged; -222 shows a toast and other indexes are ignored.
        switch (index) {
            case 1:
                // 存储空间不足
                AppLogger.logVerbose("DialogTransActivityNew", "存储空间不足，展示提示框");
                break;
            case -222: {
                ToastUtils.showMessage("AI转写翻译平台异常，请重试");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The openLanguage flag is copied onto the stored intent before super, because onResume
        // reads getIntent() rather than the new intent.
        Intent currentIntent = getIntent();
        if (currentIntent != null) {
            currentIntent.putExtra("openLanguage", intent.getBooleanExtra("openLanguage", false));
        }
        super.onNewIntent(intent);
        int recordType = intent.getIntExtra("RECORD_TYPE", -1);
        // RECORD_TYPE 4 only shows the translating tip; the screen stays open.
        if (4 == recordType) {
            ToastUtils.showResMessage(R.string.record_translating_tips);
        }
    }

    @Override
    public void onRecordCardStatus(RecordCardEntity entity,
                                   HeadSetSpeechController.RecoStatus status) {
        // The session ended: the clock stops, any waiting dialog closes and the screen closes
        // after the delay.
        messageHandler.removeMessages(3);
        AppLogger.logVerbose("DialogTransActivityNew", "结束翻译：");
        dismissWaitingDialog();
        finishAfterDelay();

    }

    @Override
    public void onRecordFinished(boolean success, HeadSetBean headSetBean,
                                 RecordState recordState, int length, int fram, String phoneNum, int freeSpace, OfflineType type) {
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        // The 200 ms delay gives the resized layout time to settle before message 5 scrolls to the
        // newest row.
        messageHandler.sendEmptyMessageDelayed(5, 200);
    }

    @Override
    public void onRecordCardReady(RecordCardEntity entity) {
    }

    @Override
    public void onRecordTimeUpdate(long time) {
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed without calling super, so the screen closes only through
        // hang-up, session end or the countdown.
        AppLogger.logVerbose("DialogTransActivityNew", "不允许退出");
    }

    /**
     * Runs on an io thread for each interval tick and hands the work to the UI thread; the tick
     * value is not used.
     */
    private void tickCountdown(Long aLong) throws Exception {
        runOnUiThread(this::onCountdownTick);
    }

    private void onCountdownTick() {
        --countDownSecond;
        AppLogger.logVerbose("DialogTransActivityNew", "倒计时：" + countDownSecond);
        // At zero recording stops with false and the screen closes; onDestroy then disposes the
        // interval.
        if (0 == countDownSecond) {
            HeadSetSpeechController.getInstance().stopRecord(false);
            finish();
        } else {
            noServiceTv.setText(String.format("%d 秒后将自动退出翻译", countDownSecond));
        }
    }

    @Override
    public void onEngineStateChanged(EngineState engineState) {
        // Starting shows the waiting dialog; every other engine state dismisses it.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose("DialogTransActivityNew", "  onEngineStateChanged :" + String.valueOf(engineState));
                if (engineState == EngineState.Starting) {
                    showWaitingDialogDefault(AndroidUtil.getString(R.string.starting));
                } else if (engineState == EngineState.Listenering) {
                    dismissWaitingDialog();
                } else {
                    dismissWaitingDialog();
                }
            }
        });
    }

    @Override
    public void onStateReset() {
        // Returns the bottom bar to voice mode with the current language and enables touch, then
        // resets the recognizer.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                mDialogState = DialogBottomControlView.DialogState.voice;
                mDialogBottomControlView.setLanguage(mLanguage);
                mDialogBottomControlView.setDialogState(mDialogState);
                mDialogBottomControlView.setTouchState(true);
                mDialogTranService.resetRecognizer();
            }
        });
    }

    /**
     * Disables the bottom bar and shows the panel with the starting seconds. A one-second interval
     * then counts down through tickCountdown.
     */
    public final void showNoService() {
        mDialogBottomControlView.setEnable(false);
        noServiceLayout.setVisibility(View.VISIBLE);
        noServiceTv.setText(String.format("%d 秒后将自动退出翻译", countDownSecond));
        countDownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::tickCountdown);
    }

    public void finishAfterDelay() {
        //延迟 关闭界面
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //这里判断是否需要跳转到通话速记界面
                finish();
                if (mCurrentCardEntity == null) {
                    AppLogger.logDebug("DialogTransActivityNew", "finish mCurrentCardEntity is null, return");
                    return;
                }
                AppLogger.logDebug("DialogTransActivityNew", "finish isHangupClicked: " + isHangupClicked + " size: " + mCurrentCardEntity.getSentenceList().size());
                if (isOpenNoteOnExit) {
                    AppLogger.logDebug("DialogTransActivityNew", "启动通话速记");
                    HeadSetSpeechController.getInstance().startCallRecordFromDialogTrans();
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        HeadsetManager.getInstance().requestPowerPositionConnection();
        Intent intent = getIntent();
        // openLanguage is removed once read, so the language chooser opens only once per request,
        // 500 ms after resume.
        if (intent != null && mDialogBottomControlView != null) {
            if (intent.getBooleanExtra("openLanguage", false)) {
                intent.removeExtra("openLanguage");
                mDialogBottomControlView.postDelayed(this::restoreBottomControl, 500);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard so it does not stay open while the screen is in the background.
        hideKeyboard(mDialogBottomControlView.getTextInputView());
    }

    private void restoreBottomControl() {
        mDialogBottomControlView.chooseLanguage();
    }

    /**
     * True when extent plus offset reaches the range: for range 3000, offset 2000 and extent 1000
     * it returns true. A null view returns false.
     */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView
                .computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }
}
