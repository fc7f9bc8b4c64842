package tws.iflytek.headset.veldebex.view;

import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

import log.AppLogger;
import common.base.app.net.NetworkMonitor;
import common.base.app.permission.SpeechEngine;
import app.recordcard.RecordCardManager;
import common.base.app.stats.EventTracker;
import adapter.RecordCardAdapter;
import common.base.app.trans.detail.RoleNameDialog;
import common.base.app.trans.detail.TopTipInfo;
import common.base.app.trans.task.TransTaskManager;
import tws.iflytek.headset.utils.ToastUtil;
import common.base.app.util.ViewAnimator;
import common.base.widget.dialog.ConnectionCallbacks;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveformView2;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, RecordCardAdapter.OnSentenceListener, ConnectionCallbacks.ActionClickListener {
    // ================= 常量定义 =================
    private static final String TAG = "RecordCardDetailActivity";
    private static final int TIP_HIDE_DELAY_MS = 350;
    private static final int TIP_ANIM_DURATION = 300;

    // 消息常量
    private static final int MSG_VIEW_CLICK = 8;
    private static final int MSG_STOP_WAVE = 9;
    private static final int MSG_SCROLL_TO_SENTENCE = 6;
    private static final int MSG_RESET_STATE = 7;

    // ================= 核心控件 =================
    public WaveformView2 waveformView;
    public RelativeLayout rootLayout;
    public RecordCardAdapter sentenceAdapter;
    public RecyclerView sentenceList;
    public LinearLayout tipLayout;
    public FrameLayout contentFrame;
    public ImageView playIcon;
    public SeekBar progressSeekBar;
    public TextView timeText;
    public LinearLayout bottomLayout3;
    public LinearLayout actionsLayout;
    public ImageView backIcon, moreIcon;

    // ================= 状态与数据 =================
    public volatile RecordCardEntity recordEntity;
    public RecordDetailAudioPlayer audioPlayer;
    public h.a.d0.b_2 disposable;
    public RecordCardManager recordManager;

    public boolean isAutoScroll;
    public boolean isFirstLoad4 = true;
    public boolean isFromNotification;

    public String recordId;
    public int summaryCount;

    public int currentSentenceIndex;
    public TopTipInfo currentTopTip;
    public float dimAlpha;
    public float playbackSpeed = 1.0F;


    public PopupWindow popupWindow;
    public RoleNameDialog audioState;
    public Runnable hideTipRunnable;
    public PlaybackHandler handler;

    /**
     * 弹窗提示询问是否需要开启角色分离
     *
     * @param notifyItem 传给弹窗的标志
     * @param separate   是否需要开启角色分离
     */
    public void showSpeakerSeparateDialog(boolean notifyItem, boolean separate) {
        // The new-item flag is cleared and saved before the guard below, so it is cleared even
        // when no dialog is opened.
        recordEntity.setIsNewItem(false);
        recordManager.updateNewItem(recordEntity);
        AppLogger.debug(TAG, "checkLayoutOptimizeAndRole   询问角色分离");
        // Only one popup at a time; onDismiss sets the field back to null so that a later call can
        // show a dialog again.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        // The price starts at 2 and covers the first 5 minutes. Each further started 5-minute
        // block adds 1, so the result is ceil((minutes - 5) / 5) + 2. getDuration() is divided by
        // 1000 and by 60 to give minutes. For example, 720000 gives 12 minutes: 7 / 5 = 1.4, plus
        // 2, plus 1 for the remainder 2, is 4.4, which the int cast turns into 4.
        int price = 2;
        // 时间大于5分钟
        float duration = recordEntity.getDuration() / 1000f / 60f;
        if (duration > 5) {
            float decimal = duration - 5; // 时长减去第一笔5分钟，
            // The float % keeps partial minutes: a remainder of 0.5 still adds a block. Exactly 10
            // minutes gives 1 + 2 + 0 = 3.
            price = (int) (decimal / 5 + 2 + (decimal % 5 > 0 ? 1 : 0));
        }
        if (!recordEntity.isBlack()) {

            popupWindow = ConnectionCallbacks.showTwoButtonDialog(RecordCardDetailActivity.this, "是否需要区分说话人？", "", "" + price, notifyItem, new ConnectionCallbacks.DeleteDialogListener() {
                @Override
                public void onConfirm(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    if (separate) {
                        int recordTag = recordManager.getTransState(recordEntity.getRecordId());
                        // States 8 and 9 count as finished, so no new task is started; the flags
                        // are set, saved and the data reloaded.
                        if (recordTag == 8 || recordTag == 9) {
                            // 已完成，直接设置标志并刷新数据界面
                            AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
                            recordEntity.setHasRoleSeparation(true);
                            recordEntity.setHasLayoutOptimize(true);
                            recordManager.updateRoleState(recordEntity);
                            loadData(recordEntity.getRecordId(), true, false);
                            return;
                        }
                        if (TransTaskManager.getInstance().getClient() != null) {

                            // The callback is registered before start so that progress for this
                            // record reaches retryService.
                            TransTaskManager.getInstance().getClient().setCallback(recordEntity.getRecordId(), retryService);
                            TransTaskManager.getInstance().getClient().start(recordEntity.getRecordId(), 2);
                        } else {
                            ToastUtil.show("内部错误，请稍后重试");
                        }
                    } else {
                        if (!recordEntity.isHasLayoutOptimize()) {
                            // 未进行排版优化时
                            restoreDefaultLayout(RecordCardDetailActivity.this);
                        }
                    }
                }

                @Override
                public void onCancel(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    toggleWaveState(RecordCardDetailActivity.this, separate);
                    //申请权限
                    if (!SpeechEngine.getInstance().hasPermission(RecordCardDetailActivity.this)) {
                        SpeechEngine.getInstance().requestPermission(RecordCardDetailActivity.this);
                    }
                }

                @Override
                public void onDismiss() {
                    setPlaybackSpeed(1.0f);
                    setPopupWindow(RecordCardDetailActivity.this, null);
                }
            });
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            // Playback is slowed to 0.5 while the dialog is shown; every onDismiss puts it back to
            // 1.0, so any new dismiss path must do the same.
            setPlaybackSpeed(0.5f);
        } else {
            popupWindow = ConnectionCallbacks.showOneButtonDialog(this, "" + price, new ConnectionCallbacks.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // 先判断上个黑名单任务状态
                    int recordTag = recordManager.getTransState(recordEntity.getRecordId());
                    if (recordTag == 8 || recordTag == 9) {
                        // 已完成，直接设置标志并刷新数据界面
                        AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
                        recordEntity.setHasRoleSeparation(true);
                        recordEntity.setHasLayoutOptimize(true);
                        recordManager.updateRoleState(recordEntity);
                        loadData(recordEntity.getRecordId(), true, false);
                        return;
                    }
                    toggleWaveState(RecordCardDetailActivity.this, separate);
                    //申请权限
                    if (!SpeechEngine.getInstance().hasPermission(RecordCardDetailActivity.this)) {
                        SpeechEngine.getInstance().requestPermission(RecordCardDetailActivity.this);
                    }

                }

                @Override
                public void onDismiss() {
                    setPlaybackSpeed(1.0f);
                    setPopupWindow(RecordCardDetailActivity.this, null);
                }

                @Override
                public void onConfirm(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    if (separate) {
                        int recordTag = recordManager.getTransState(recordEntity.getRecordId());
                        if (recordTag == 8 || recordTag == 9) {
                            // 已完成，直接设置标志并刷新数据界面
                            AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
                            recordEntity.setHasRoleSeparation(true);
                            recordEntity.setHasLayoutOptimize(true);
                            recordManager.updateRoleState(recordEntity);
                            loadData(recordEntity.getRecordId(), true, false);
                            return;
                        }
                        if (TransTaskManager.getInstance().getClient() != null) {
                            TransTaskManager.getInstance().getClient().setCallback(recordEntity.getRecordId(), retryService);
                            // This branch starts with type 6, where the branch above uses 2; the
                            // two are kept separate on purpose.
                            TransTaskManager.getInstance().getClient().start(recordEntity.getRecordId(), 6);
                        } else {
                            ToastUtil.show("内部错误，请稍后重试");
                        }
                    } else {
                        if (!recordEntity.isHasLayoutOptimize()) {
                            // 未进行排版优化时
                            restoreDefaultLayout(RecordCardDetailActivity.this);
                        }
                    }
                }
            });
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            setPlaybackSpeed(0.5f);
        }

    }

    /**
     * 开始角色分离/开启排版优化
     * 返回 0 表示已开始或已完成，其他值为错误码
     */
    public final int startRoleTransfer(String role, int forceSplit) {
        // The finished check comes before the network and busy checks, so a finished transcription
        // refreshes even when offline or during a call note.
        int state = recordManager.getTransState(recordEntity.getRecordId());
        if (state == 8 || state == 9) {
            // 已完成，直接设置标志并刷新数据界面
            AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
            recordEntity.setHasRoleSeparation(true);
            recordEntity.setHasLayoutOptimize(true);
            recordManager.updateRoleState(recordEntity);
            loadData(recordEntity.getRecordId(), true, false);
            return 0;
        }
        // 检查网络
        if (!NetworkMonitor.getInstance(BaseApp.getInstance()).isConnected()) {
            ToastUtil.show(getResources().getString(R.string.trans_no_network));
            // Every failure shows a toast and returns a distinct code from 991001 to 991004; 0
            // means started or already done.
            return 991004;
        }
        if (HeadSetSpeechController.getInstance().isWorking() && HeadSetSpeechController.getInstance().getSession().isInCallNote()) {
            ToastUtil.show("正在通话速记，请稍后再试");
            return 991003;
        }

        if (TransTaskManager.getInstance().getClient() != null) {
            // A new task is refused only while the client is neither idle nor finished.
            if (!TransTaskManager.getInstance().getClient().isIdle()
                    && !TransTaskManager.getInstance().getClient().isFinished()) {
                ToastUtil.show("当前已有转写任务，请稍后重试");
                return 991002;
            }
            // 开启转写任务，并设置回调
            TransTaskManager.getInstance().getClient().setCallback(recordEntity.getRecordId(), retryService);
            // 未识别过的录音，类型 2 改为 6
            forceSplit = recordEntity.isNoneRecognize() && forceSplit == 2 ? 6 : forceSplit;
            TransTaskManager.getInstance().getClient().start(role, forceSplit);
        } else {
            ToastUtil.show("内部错误，请稍后重试");
            return 991001;
        }
        return 0;
    }

    /**
     * 处理顶部提示的隐藏
     */
    public final void showTopTip(TopTipInfo topTip) {
        AppLogger.info(TAG, "隐藏顶部提示topTipDismissAnim：" + topTip.toString());
        // The first call only caches the tip, so the type check below compares it with itself and
        // never blocks.
        if (currentTopTip == null) {
            currentTopTip = topTip;
        }
        AppLogger.debug(TAG, "展示中类型：" + currentTopTip.getType() + "  当前类型：" + topTip.getType());
        // 缓存中已有showing状态提示，展示中的类型与当前类型不同时，不处理
        if (currentTopTip != null
                && currentTopTip.isShowing()
                && currentTopTip.getType() != topTip.getType()) {
            AppLogger.debug(TAG, "展示中类型："
                    + currentTopTip.getType() + "  当前类型：" + topTip.getType() + "类型不一致，不处理隐藏动作");
            return;
        }
        // 提示切换，则关闭之前提示的处理
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        currentTopTip = topTip;
        ViewAnimator.getInstance().animateHide(tipLayout, TIP_ANIM_DURATION, null);
        if (currentTopTip.isVisible()) {
            // The runnable reads currentTopTip when it runs, so after the 350 ms delay it hides
            // whichever tip is current then, not necessarily this one.
            hideTipRunnable = new Runnable() {
                @Override
                public void run() {
                    currentTopTip.setVisible(false);
                    applyTopTip(RecordCardDetailActivity.this, currentTopTip);
                }
            };
            handler.postDelayed(hideTipRunnable, TIP_HIDE_DELAY_MS);
        } else {
            // If the tip is already invisible, a pending delayed hide is cancelled.
            handler.removeCallbacks(hideTipRunnable);
        }

    }

    /**
     * 声波加载完成后设置到波形控件
     */
    public final void onSoundFilesLoaded(SoundFile up, SoundFile down) {
        AppLogger.debug(TAG, "声波加载完成  up：" + (up != null) + "  down:" + (down != null));
        // A missing second sound file marks the record as cloud. Single-audio records use only the
        // first file.
        recordEntity.setCloud(down == null);
        if (recordEntity.isSingleAudio()) {
            waveformView.setSoundFile(up);
        } else {
            waveformView.setSoundFiles(up, down);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // dimAlpha holds the screen density factor, for example 3.0 on a 480 dpi screen, and not
        // an alpha value.
        dimAlpha = dm.density;
        waveformView.setDensity(dimAlpha);
    }

    // ================= 交互逻辑 =================

    /**
     * 添加到摘要
     */
    public void addToSummary(SentenceEntity entity) {
        entity.setSummary(true);
        recordManager.updateSentenceSummary(entity.getSentenceId(), true);
        sentenceAdapter.refresh();
        ToastUtil.show("已添加到摘要");
        summaryCount++;

        EventTracker.getInstance().onEvent("A0015");
    }

    @Override
    public void onSentenceAction(SentenceEntity bean, int position, boolean summary) {
        // A queued reset is dropped first so that it cannot undo the scroll and click queued
        // below. The two messages go to the same handler and run in the order they are sent.
        handler.removeMessages(MSG_RESET_STATE);
        handler.sendEmptyMessage(MSG_SCROLL_TO_SENTENCE);
        // arg1 carries the list position. arg2 is 1 when summary is false and 0 when it is true.
        Message msg = handler.obtainMessage(MSG_VIEW_CLICK, position, !summary ? 1 : 0, bean);
        handler.sendMessage(msg);
    }

    // ================= UI 交互 =================

    /**
     * 设置关键词高亮，并滚动到第一个关键词所在的句子
     *
     * @param indexSet // 关键词的index
     * @param names    // 关键词names
     */
    public final void highlightSentences(List<Integer> indexSet, List<String> names) {
        if (sentenceAdapter == null) {
            return;
        }
        sentenceAdapter.setHighlight(names, indexSet);
        if (!isFromNotification && bottomLayout3.getVisibility() != View.VISIBLE
                && indexSet != null && !indexSet.isEmpty()) {
            // The list position is the index of the first highlighted sentence plus one. No scroll
            // happens when opened from a notification or while bottomLayout3 is visible.
            sentenceList.j(indexSet.get(0) + 1);
        }
    }

    // ================= 句子数据与回调 =================


    /**
     * 查询句子完成
     */
    @Override
    public void onSentencesLoaded(List<SentenceEntity> entities) {
        // The waveform is stopped even when the list is empty or the record has call type 3.
        handler.sendEmptyMessage(MSG_STOP_WAVE);
        if (entities != null && entities.size() > 0 && 3 != recordEntity.getCallType()) {
            editSpeakerNames(false, entities);
        }
    }

    /**
     * 编辑说话人姓名
     */
    public final void editSpeakerNames(boolean keepStatus, List<SentenceEntity> entities) {
        // Call type 3 is the sample recording, so names cannot be edited.
        if (3 == recordEntity.getCallType()) {
            AppLogger.debug(TAG, "示例，不允许修改对方人名");
            return;
        }
        AppLogger.debug(TAG, "修改对方人名");
        // The null check keeps to one dialog; the dismiss listener clears the field so that a
        // later call can open it again.
        if (audioState == null) {
            audioState = new RoleNameDialog(
                    RecordCardDetailActivity.this,
                    entities,
                    recordEntity, keepStatus, () -> {
                // With keepStatus, the title is read back from storage into the in-memory entity;
                // otherwise the text is reloaded.
                if (keepStatus) {
                    RecordCardEntity title = recordManager.queryRecord(recordEntity.getRecordId());
                    recordEntity.setTitle(title.getTitle());
                    recordEntity.setIsTitleEdit(title.isIsTitleEdit());
                    initTitle(recordEntity.getTitle());
                } else {
                    showText(recordEntity.getRecordId());
                }
            });
            audioState.show();
            audioState.setOnDismissListener(() -> {
                audioState = null;
                // On dismiss the text is reloaded unless auto-scroll is on.
                if (!isAutoScroll) {
                    showText(recordEntity.getRecordId());
                }
            });
        }
    }

    /**
     * 绑定句子弹层中播放和摘要的点击
     */
    public final void bindItemClicks(SentenceEntity entity, boolean enableEdit) {
        // 示例录音或英文录音不展示编辑分隔线
        boolean editVisible = !(recordEntity.getCallType() == 3
                || isEnglishTranslate() && (!recordEntity.isHasLayoutOptimize() || recordEntity.isInRoleSeparation()));
        // 英文录音不展示摘要
        boolean summaryVisible = recordEntity.getCallType() == 3
                || !"en".equalsIgnoreCase(recordEntity.getLanguage()) && recordEntity.isHasLayoutOptimize() && !recordEntity.isInRoleSeparation();
        // Play and summary stop the waveform before acting.
        findViewById(R.id.item_play_layout).setOnClickListener(v -> {
            handler.sendEmptyMessage(MSG_STOP_WAVE);
            playSentence(entity);
        });
        if (!editVisible) {
            findViewById(R.id.play_edit_divider).setVisibility(View.GONE);
        }
        // The summary listener is attached only when the summary row is visible. In the two flags
        // above, && binds tighter than ||, and call type 3 always shows the summary row while
        // hiding the edit divider.
        if (!summaryVisible) {
            findViewById(R.id.edit_summary_divider).setVisibility(View.GONE);
            findViewById(R.id.item_summary_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.item_summary_layout).setOnClickListener(v -> {
                handler.sendEmptyMessage(MSG_STOP_WAVE);
                addToSummary(entity);
            });
        }
    }


}
