package tws.iflytek.headset.detail;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import java.lang.ref.WeakReference;

import adapter.ProgressInfo;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import io.reactivex.disposables.Disposable;
import record.FileRecordManager;
import presenter.RecordPresenter;
import recordui.SentenceListener;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;

public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {

    public PopupWindow popupWindow;

    public Runnable pendingAction;

    public float playSpeed;

    public RecordPresenter presenter;
    public String fromPage;
    public DetailHandler handler;

    public int currentPosition2;

    public boolean backHandled;
    public boolean isPlaying;
    public ObjectAnimator slideAnimator;
    private static final String CURRENT_TIME = "CurrentTime";
    private static final String TOTAL_TIME = "TotalTime";
    private static final String IS_END = "isEnd";
    public final SparseArray<Disposable> disposableMap = new SparseArray<>();
    public ProgressInfo mTopTipEntity;
    public boolean isLoading2;
    public boolean hasPendingSpeakerReg;
    public boolean hasPendingUpdate;
    public RecordPlayLayoutViewController playLayoutController;
    public boolean aiPlayOpen;
    public long currentPosition;
    public RecordPlayController playController;
    public SetCallerNameDialog setCallerNameDialog;
    public boolean hasStateChanged;

    private void seekTo(int position) {
        getRecordViewModel().seekTo(position);
    }

    /**
     * describe: 记录详情页消息处理
     */
    public static class DetailHandler extends Handler {
        public final WeakReference<RecordDetailActivity> activityRef;

        public DetailHandler(RecordDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordDetailActivity activity = activityRef.get();
            // The activity may already be collected when a delayed message arrives; the message is
            // then dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // 更新时间UI，时长变化时同步保存记录
                    Bundle data = msg.getData();
                    int currentTime = data.getInt(CURRENT_TIME);
                    int totalTime = data.getInt(TOTAL_TIME);
                    if (activity != null && RecordDetailActivity.playControllerOf(activity).currentRecord != null) {
                        long total = totalTime;
                        // The stored duration is rewritten only when the reported total differs
                        // and is non-zero. For example, with 120000 stored, a report of 0 is
                        // ignored and a report of 121000 is saved.
                        if (total != RecordDetailActivity.playControllerOf(activity).currentRecord.getDuration()
                                && totalTime != 0) {
                            RecordDetailActivity.playControllerOf(activity).currentRecord.setDuration(total);
                            RecordDetailActivity.playControllerOf(activity).getRecordRepository()
                                    .updateRecord(RecordDetailActivity.playControllerOf(activity).currentRecord);
                        }
                    }
                    // The position and UI refresh happen even when no record is loaded.
                    RecordDetailActivity.setCurrentPosition(activity, currentTime);
                    RecordDetailActivity.runRefreshPosition(activity, currentTime);
                    break;
                case 2:
                    // 同步播放进度，未播放结束时保存当前位置
                    Message msg1 = RecordDetailActivity.handlerOf(activity).obtainMessage(1);
                    Bundle data1 = new Bundle();
                    data1.putInt(CURRENT_TIME, RecordDetailActivity.playControllerOf(activity).getCurrentPosition());
                    data1.putInt(TOTAL_TIME, RecordDetailActivity.playControllerOf(activity).getTotalDuration());
                    msg1.setData(data1);
                    RecordDetailActivity.handlerOf(activity).sendMessage(msg1);
                    Bundle bundle = msg.getData();
                    // A missing flag counts as not ended, so the position is saved unless the
                    // sender marks playback as finished. Reaching the end therefore leaves the
                    // last saved position unchanged.
                    boolean isEnd = bundle != null && bundle.getBoolean(IS_END, false);
                    if (!isEnd && RecordDetailActivity.playControllerOf(activity).currentRecord != null) {
                        FileRecordManager.getInstance().setPosition(
                                RecordDetailActivity.playControllerOf(activity).currentRecord.getRecordId(),
                                RecordDetailActivity.playControllerOf(activity).getCurrentPosition());
                    }
                    break;

                case 4:
                    if (RecordDetailActivity.playControllerOf(activity) != null) {
                        RecordCardEntity record = RecordDetailActivity.playControllerOf(activity).currentRecord;
                        if (record != null) {
                            FileRecordManager.getInstance().getPosition(record.getRecordId());
                        }
                    }
                    break;

                case 6:
                    // Messages 6 and 7 set and clear the frozen flag held in isLoading2.
                    RecordDetailActivity.setFrozen(activity, true);
                    break;
                case 7:
                    RecordDetailActivity.setFrozen(activity, false);
                    break;
                case 8:
                    // max：弹窗显示的y值
                    int max = msg.arg1;
                    SentenceEntity entity = (SentenceEntity) msg.obj;
                    boolean isFirstArg = msg.arg2 == 0;
                    ((ActivityRecordDetailLayout2Binding) RecordDetailActivity.moreLayoutBindingForShow(activity))
                            .detailMoreLayout.setVisibility(View.VISIBLE);
                    ((ActivityRecordDetailLayout2Binding) RecordDetailActivity.moreLayoutBindingForY(activity))
                            .detailMoreLayout.setY(max);
                    RecordDetailActivity.runFlagSentence(activity, entity, isFirstArg);
                    break;
                case 9:
                    // Acts only while the menu is visible, so repeated hide messages neither
                    // restart the unfreeze timer nor notify the view model twice.
                    if (((ActivityRecordDetailLayout2Binding) RecordDetailActivity.moreLayoutBindingForCheck(activity))
                            .detailMoreLayout.getVisibility() == View.VISIBLE) {
                        ((ActivityRecordDetailLayout2Binding) RecordDetailActivity.moreLayoutBindingForHide(activity))
                                .detailMoreLayout.setVisibility(View.GONE);
                        // 3秒后解除冻结
                        RecordDetailActivity.handlerOf(activity).removeMessages(7);
                        RecordDetailActivity.handlerOf(activity).sendEmptyMessageDelayed(7, 3000L);
                        RecordDetailActivity.recordViewModelOf(activity).onSentenceMenuHidden();
                    }
                    break;
                case 10:
                    RecordDetailActivity.finishDetail(activity);
                    break;
                default:
                    break;
            }
        }
    }

    public final void dismissPopupNow() {
        exitSearch(null);
    }

    @Override
    public RecordDetailActivity getActivity() {
        return this;
    }

    private void clearRecordCardView() {
        setCallerNameDialog = null;
    }

    /**
     * Despite its name, this posts closeAndExit to run after 200 ms.
     */
    public void scheduleRefresh() {
        handler.postDelayed(this::closeAndExit, 200);
    }

    public final void showRecordCard(RecordCardEntity recordEntity, boolean hasShow) {
        handleMamaLaunch(recordEntity, hasShow, false);
    }

    @Override
    public boolean isEditing() {
        // This has a side effect: it clears the flag that isOverviewPending reports, and it always
        // returns false.
        backHandled = false;
        return false;
    }

    public final void showNoFunctionToast() {
        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_example_no_func));
    }

    public void setAiPlayOpen(boolean aiPlayOpen) {
        this.aiPlayOpen = aiPlayOpen;
    }

    @Override
    public void onLoadFinished() {
        getRecordViewModel().refreshData();
    }

    @Override
    public void showMessage(String fmtTime, String durationText) {
        RecordDetailActivity activity = this;
        // The view callback may arrive off the main thread, so the title update is posted to the
        // UI thread.
        runOnUiThread(() -> activity.initTitle(fmtTime, durationText));
    }

    @Override
    public void showNotRec() {
        // Routed through the handler so the saved-position lookup runs in message order on the
        // handler's thread.
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public RecordPresenter getRecordPresenter() {
        return presenter;
    }

    @Override
    public boolean isOverviewPending() {
        return backHandled;
    }

    public final boolean isRecycleBin(){
        // An exact, case-sensitive match; a null source page counts as not from the recycle bin.
        return fromPage != null && fromPage.equals("RecycleBin");
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.dial_guide_bottom_bg);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onTitleBack() {
        onBackPressed();
    }

    @Override
    @Deprecated
    public void showTotalTime(String mTotalTime) {}

    @Override
    public void onViewRemoved() {
        releaseAndFinish(true);
    }

    public RecordPlayController getPlayController() {
        return playController;
    }

    public RecordPlayLayoutViewController getPlayLayoutController() {
        return playLayoutController;
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        applyBackgroundAlpha(bgAlpha);
    }

    public boolean isAiPlayOpen() {
        return aiPlayOpen;
    }

    public final void showBottomLayout() {
        ((ActivityRecordDetailLayout2Binding) getBinding()).bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The static accessors let DetailHandler and other helpers read and write activity state
     * without a reference they would have to keep.
     */
    public static SparseArray disposableMapOf(RecordDetailActivity activity) {
        return activity.disposableMap;
    }

    public static Runnable pendingActionOf(RecordDetailActivity activity) {
        return activity.pendingAction;
    }

    public static PopupWindow popupWindowOf(RecordDetailActivity activity) {
        return activity.popupWindow;
    }

    public static RecordPresenter presenterOf(RecordDetailActivity activity) {
        return activity.presenter;
    }

    public static int currentPosition2Of(RecordDetailActivity activity) {
        return activity.currentPosition2;
    }

    /**
     * Stores the long playback position that handler case 1 updates; currentPosition2 is a
     * separate int value.
     */
    public static void setCurrentPosition(RecordDetailActivity activity, long position) {
        activity.currentPosition = position;
    }

    public static void updateAiPlayOpen(RecordDetailActivity activity, boolean open) {
        activity.aiPlayOpen = open;
    }

    /**
     * The frozen state lives in isLoading2; handler messages 6 and 7 are the usual callers.
     */
    public static void setFrozen(RecordDetailActivity activity, boolean frozen) {
        activity.isLoading2 = frozen;
    }

    public static void setPendingAction(RecordDetailActivity activity, Runnable action) {
        activity.pendingAction = action;
    }

    public static void setPopupWindow(RecordDetailActivity activity, PopupWindow window) {
        activity.popupWindow = window;
    }

    public static void setHasStateChanged(RecordDetailActivity activity, boolean changed) {
        activity.hasStateChanged = changed;
    }

    public static void setCurrentPosition2(RecordDetailActivity activity, int position) {
        activity.currentPosition2 = position;
    }

    public static void runUpdateDetailView(RecordDetailActivity activity) {
        activity.updateDetailView();
    }

    public static RecordViewModel recordViewModelOf(RecordDetailActivity activity) {
        return activity.getRecordViewModel();
    }

    public static void runEditSentence(RecordDetailActivity activity, SentenceEntity entity) {
        activity.editSentence(entity);
    }

    public static void runRefreshPosition(RecordDetailActivity activity, int position) {
        activity.refreshPosition(position);
    }

    /**
     * All the numbered binding accessors return the same activity binding; callers cast it to
     * ActivityRecordDetailLayout2Binding.
     */
    public static ViewBinding firstBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding secondBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding thirdBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fourthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fifthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding sixthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding seventhBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding eighthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding ninthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding tenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding eleventhBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding twelfthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding thirteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fourteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding fifteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

    public static ViewBinding sixteenthBindingOf(RecordDetailActivity activity) {
        return activity.getBinding();
    }

}
