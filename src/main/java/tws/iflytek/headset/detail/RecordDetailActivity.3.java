package tws.iflytek.headset.detail;

import app.todo.RecordAiManager;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.lifecycle.Lifecycle;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.Disposable;

import java.io.File;

import cloud.zallario.CloudEntity;
import log.AppLogger;
import app.recorddetail.RecordDetailPagerAdapter;
import recordui.SentenceListener;
import export.PlayStatus;
import adapter.ProgressInfo;
import record.FileRecordManager;
import app.state.SearchViewStatus;
import app.recordshare.CallRecordShareUtil;
import app.util.HandlerProxy;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.engien.entity.WebViTitlesBean;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AnimationUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.voiceprint.SentenceChooseActivity;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {
    public boolean hasPopupShown = false;

    public boolean isLoading;

    public long currentPosition;
    public float playSpeed;
    public boolean isPlaying;
    public PopupWindow popupWindow;

    public int appBarOffset;
    public ObjectAnimator slideAnimator;
    public RecordPresenter presenter;
    public RecordAppbarLayoutViewController bottomBar;
    public RecordDetailPagerAdapter pagerAdapter;

    public int currentPosition3;
    public boolean isDestroyed = false;
    public boolean backHandled;

    public boolean hasPendingSpeakerReg;
    public DetailHandler handler;
    public String cardEntityExtra;
    public boolean isPlaybackPaused;
    public Disposable disposable;
    public final SparseArray<Disposable> disposableMap = new SparseArray<>();
    public String fromPage;
    public Runnable pendingAction;
    private void updateFindReplaceMode(Boolean isReplaceMode) {
        // The button toggles the mode: pressing it again while the search layout is visible closes
        // it.
        if(isReplaceMode) {
            //再次点击查找置换按钮功能为取消查找置换模式
            if (getBinding().searchLayout.getVisibility() == View.VISIBLE) {
                AppLogger.logDebug("RecordDetailActivity", "录音详情页-退出查找与替换");
                dismissPopupNow();
            } else {
                AppLogger.logDebug("RecordDetailActivity", "录音详情页-进入查找与替换");
                //查找置换时暂停播放
                if (getPlayLayoutController().isPlaying()) {
                    getPlayLayoutController().pause();
                }
                // The result bar is shown only when the record has at least one entry.
                if (presenter!=null &&
                        presenter.record!=null &&
                        presenter.record.getEntryList()!=null &&
                        !presenter.record.getEntryList().isEmpty()){
                    getBinding().searchResultBar.setVisibility(View.VISIBLE);
                    getBinding().searchResultBar.refresh();
                }
                bottomBar.setBackgroundResource(R.drawable.shape_r8_3d97a3c7_p1_1fffffff);
                getBinding().searchLayout.setVisibility(View.VISIBLE);
                getBinding().searchTabGroup.check(R.id.detail_tab_find);
                RecordDetailActivity weakReference = this;
                // Focus is requested 500 ms later, after the search layout has been made visible.
                HandlerProxy.getInstance().getMainHandler().postDelayed(() -> weakReference.focusInput(), 500);

            }
        } else {
            dismissPopupNow();
        }

    }

    private void updateSelectionState(SearchViewStatus searchViewStatus) {
        getBinding().searchCountText.setVisibility(View.VISIBLE);
        getBinding().searchPreButton.setVisibility(View.VISIBLE);
        getBinding().searchNextButton.setVisibility(View.VISIBLE);
        getBinding().searchCountText.setText(searchViewStatus.getSearchCount());
        getBinding().searchPreButton.setEnabled(searchViewStatus.isPreEnable());
        getBinding().searchNextButton.setEnabled(searchViewStatus.isNextEnable());
        // Replace and Replace All are enabled only when a previous match exists and the keyword is
        // not empty.
        if (searchViewStatus.isPreEnable()){
            String searchKeyword = getBinding().searchInput.getText().toString();
            if (!TextUtils.isEmpty(searchKeyword)){
                getBinding().replaceButton.setEnabled(true);
                getBinding().replaceAllButton.setEnabled(true);
            }else {
                getBinding().replaceButton.setEnabled(false);
                getBinding().replaceAllButton.setEnabled(false);
            }
        }else {
            getBinding().replaceButton.setEnabled(false);
            getBinding().replaceAllButton.setEnabled(false);
        }
    }

    private void onTabPositionChanged(Integer pos) {
        // Leaving tab 0 turns off replace mode and closes an open search. The bottom bar follows
        // the tab in every case.
        if (pos != 0){
            if (Boolean.TRUE.equals(getRecordViewModel().getReplaceMode().getValue())){
                getRecordViewModel().setReplaceMode(false);
            }
        }
        if (pos != 0 && getBinding().searchLayout.getVisibility() == View.VISIBLE){
            dismissPopupNow();
        }
        bottomBar.changeType(pos);
    }

    private void updateTitleImage(RecordCardEntity recordCardEntity) {
        if (isSmartTitleOpen()) {
            RecordAiManager.RecordAiTask aiTask = getRecordViewModel().getCurrentAiTask();
            if (aiTask != null) {
                int aiTaskState = aiTask.getCurrentState();
                // Any task state other than 5 shows the title image.
                getBinding().titleView.setTitleImage(aiTaskState != 5);
            } else {
                getBinding().titleView.setTitleImage(false);
            }
        }
        RecordAiManager.RecordAiTask task = getRecordViewModel().getAiTask();
        // A task in any state other than 5 shows the loading text in the title.
        if (task != null && task.getCurrentState() != 5) {
            getBinding().titleView.showTitleLoading(AndroidUtil.getString(R.string.t_overview_loading),"en");
        }
    }

    private kotlin.p_2 updatePlayState(PlayStatus playStatus) {
        if (playStatus.isEnded()) {
            getBinding().playIcon.setImageResource(R.mipmap.icon_record_pause);
            getBinding().playText.setText(AndroidUtil.getString(R.string.common_pause));
        } else {
            getBinding().playIcon.setImageResource(R.mipmap.icon_record_play);
            getBinding().playText.setText(AndroidUtil.getString(R.string.play_the_record));
        }
        return null;
    }

    private void onRecordUpdated(CloudEntity cloudEntity) {
        // Updates for other records are ignored. An update that neither succeeded nor failed
        // leaves the state unchanged.
        if (cloudEntity.getRecordId().equals(cardEntityExtra)) {
            if (cloudEntity.isSuccess()) {
                getRecordViewModel().setResultText(cloudEntity.getUrl());
                getRecordViewModel().setState(9);
            } else if (cloudEntity.isFailed()) {
                getRecordViewModel().setState(8);
            }

        }
    }

    private void refreshRecordData(Boolean isRefresh) {
        showWaitingDialogDefault("");
        presenter.loadRecord(cardEntityExtra);
    }

    private void initTitle(String recordName, String createTime) {
        AppLogger.logVerbose("RecordDetailActivity", "初始化标题：" + recordName);
        getBinding().titleView.setTitle(recordName);
        getBinding().titleView.setSubtitle(createTime);
    }

    private void updateTitleImage2(WebViTitlesBean webViTitlesBean) {
        if (webViTitlesBean.isFail) {
            showToast(R.string.t_smart_title_generate_fail_tips);
            getBinding().titleView.setTitleImage(false);
        } else {
            getBinding().titleView.setTitle(webViTitlesBean.title);
            // The title image is shown only when no language is set.
            getBinding().titleView.setTitleImage(TextUtils.isEmpty(webViTitlesBean.lang));
        }
    }

    private void onTabCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.detail_tab_find) {
            getBinding().replaceLayout.setVisibility(View.GONE);
            // Switching to find shows the result bar only when entries exist. Switching to replace
            // always hides it.
            if (presenter!=null &&
                    presenter.record!=null &&
                    presenter.record.getEntryList()!=null &&
                    !presenter.record.getEntryList().isEmpty()) {
                getBinding().searchResultBar.setVisibility(View.VISIBLE);
            }
        } else if (checkedId == R.id.detail_tab_replace) {
            getBinding().replaceLayout.setVisibility(View.VISIBLE);
            getBinding().searchResultBar.setVisibility(View.GONE);
        }
    }

    private void clearSpeakerSelection() {
        // 重置ViewModel中的选中状态
        getRecordViewModel().setSearchKeyword(null);
        // 重置待处理标记
        hasPendingSpeakerReg = false;
    }

    private void onEditClick(View view) {
        AppLogger.logDebug("RecordDetailActivity", "点击-回收站-删除");
        if (presenter.record != null) {
            // Closes any earlier popup so that only one is shown at a time.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.createRecordDeletePopup(this, AndroidUtil.getString(R.string.t_confirm_delete_forever),
                    AndroidUtil.getString(R.string.t_confirm_delete_forever_tip), presenter.record,
                    null, new RecordPopupListener(this));
            popupWindow.showAtLocation(getBinding().rootLayout, Gravity.BOTTOM, 0, 0);
            // Dims the page behind the popup.
            setBackgroundAlpha(0.5f);
        }
    }

    private void onMoreClick(View view) {
        AppLogger.logDebug("RecordDetailActivity", "点击-回收站-恢复");
        // Restoring needs a loaded record; otherwise the click does nothing.
        if (presenter.record != null) {
            presenter.restoreFromRecycleBin();
        }
    }

    private void onEditTitleClicked() {
        hideKeyboard(getBinding().editInput);
        showWaitingDialogDefault("");
    }

    private void onSpeakerNameEntered(String speakerName) {
        Intent intent = new Intent(this, SentenceChooseActivity.class);
        // Requires presenter.record to be loaded.
        intent.putExtra("recordId", presenter.record.getRecordId());
        intent.putExtra("SPEAKER_NAME", speakerName);
        AndroidUtil.startActivity(intent);
    }

    private void onEditSpeakerClicked() {
        hideKeyboard(getBinding().editInput);
        showWaitingDialogDefault("");
    }

    // 根据已耗时推算进度，最多显示到 90
    private void updateLoadingProgress(ProgressInfo progressInfo, Long elapsed) throws Exception {
        // Adds the elapsed time to the stored progress, converted to the same unit as the
        // duration, and turns the sum back into a percentage. Multiplying before dividing keeps
        // the precision. For example, duration 200, progress 25 and elapsed 30 give 25*200/100+30
        // = 80, which is 40 percent. A zero duration throws ArithmeticException.
        Long current = progressInfo.getProgress() * progressInfo.getDuration() / 100 + elapsed;
        int percent = (int) (current * 100L / progressInfo.getDuration());
        AppLogger.logVerbose("RecordDetailActivity", "durition:" + progressInfo.getDuration() + " 进度：" + current + " -- " + percent);
        if (percent > 90) {
            getBinding().progressBar.setProgress(90);
        } else {
            getBinding().progressBar.setProgress(percent);
        }
    }

    /**
     * Clears the in-flight flag and the direction flag together under the same lock the slide
     * methods use.
     */
    private void resetSlideFlags() {
        synchronized (this) {
            hasPopupShown = false;
            isDestroyed = false;
        }
    }

    private void slideContentOnFirstStep(Integer dy) {
        if (canSlideBy(dy)){
            // Stops any running slide before a new animator replaces the field.
            cancelSlideAnimation();
            // A return slide passes canSlideBy only at exactly 40dp, so currentPosition3 has to
            // equal that value, or the content cannot slide back.
            int targetTrans = dy > 0 ? currentPosition3 : 0;
            // Records which way the content went: true after sliding out, false after sliding
            // back.
            isDestroyed = dy > 0;
            RecordDetailActivity weakReference = this;
            slideAnimator = AnimationUtil.translateXWithAction(getBinding().slideContainer, getBinding().slideContainer.getTranslationX(), targetTrans,
                    () -> weakReference.onSlideInEnd());

            // The flag is set before start() so that canSlideBy rejects new gestures until the end
            // action clears it.
            synchronized (this) {
                hasPopupShown = true;
            }
            slideAnimator.start();
        }
    }

    private void onSlideInEnd() {
        synchronized (this) {
            hasPopupShown = false;
        }
    }

    private void slideContentOnSecondStep(Integer dy) {
        if (canSlideBy(dy)) {
            cancelSlideAnimation();
            int targetTrans = dy > 0 ? currentPosition3 :  0;
            isDestroyed = dy > 0;
            RecordDetailActivity weakReference = this;
            slideAnimator = AnimationUtil.translateXWithAction(getBinding().slideContainer, getBinding().slideContainer.getTranslationX(), targetTrans,
                    () -> weakReference.onSlideOutEnd());

            synchronized (this) {
                hasPopupShown = true;
            }
            slideAnimator.start();
        }
    }

    private void onSlideOutEnd() {
        synchronized (this) {
            hasPopupShown = false;
        }
    }

    private void slideContentOnThirdStep(Integer dy) {
        if (canSlideBy(dy)){
            cancelSlideAnimation();
            int targetTrans = dy > 0 ? currentPosition3 : 0;
            isDestroyed = dy > 0;
            RecordDetailActivity weakReference = this;
            slideAnimator = AnimationUtil.translateXWithAction(getBinding().slideContainer, getBinding().slideContainer.getTranslationX(), targetTrans,
                    () -> weakReference.onSlideRightEnd());

            synchronized (this) {
                hasPopupShown = true;
            }

            slideAnimator.start();
        }
    }

    private void onSlideRightEnd() {
        synchronized (this) {
            hasPopupShown = false;
        }
    }

    /**
     * A slide can start only when no slide animation is running. A positive dy needs the container
     * at translation 0, and a negative dy needs it exactly at 40dp in pixels. Any other position,
     * or a dy of 0, returns false.
     */
    public final boolean canSlideBy(int dy) {
        if (hasPopupShown) {
            return false;
        }

        int translationX = (int) getBinding().slideContainer.getTranslationX();
        int targetTrans = AndroidUtil.dip2px(this, 40.0F);
        // The && operators bind before ||. The translation is truncated to int, so a fractional
        // offset never matches either end.
        return dy > 0 && translationX == 0 || dy < 0 && translationX == targetTrans;
    }

    private void applyPlaybackSpeed(Integer pos) {
        if (presenter != null) {
            presenter.shareRecord(getBinding().rootLayout, pos);
        }
    }

    private void onShortcutSettingClicked(int shortcutId) {
        switch (shortcutId) {
            // Sends message 9 before releasing and finishing the page.
            case 0:
                handler.sendEmptyMessage(9);
                releaseAndFinish(true);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                AppLogger.logDebug("RecordDetailActivity", "详情页-点击快捷设置: " + shortcutId);
                // Every shortcut except 3 first leaves search mode when it is visible. The
                // shortcut then runs from the exit callback.
                if (shortcutId!=3 && getBinding().searchLayout.getVisibility() == View.VISIBLE){
                    exitSearch(()->{
                        postSetSentence(shortcutId);
                    });
                } else {
                    pagerAdapter.getFragmentAt(getBinding().viewPager.getCurrentItem()).applyShortcut(shortcutId);
                }
                break;
            // Integer.MAX_VALUE refreshes the page, after leaving search first if it is open. Ids
            // not listed here are ignored.
            case Integer.MAX_VALUE:
                if (getBinding().searchLayout.getVisibility() == View.VISIBLE){
                    exitSearch(()->{
                        sendRefreshMessage();
                    });
                }else {
                    refreshAfterSave();
                }
                break;
        }
    }

    private void onTabSelected(int position) {
        switch (position) {
            case 0:
                onReset();
                break;
            case 1:
                onRetry();
                break;
            case 2:
                onLoadMore();
                break;
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Acts only on a real change. The offset is closed out, stored in the view model and kept
        // per record id.
        if (appBarOffset != offset) {
            onDismiss();
            appBarOffset = offset;
            getRecordViewModel().setAppBarOffset(offset);
            FileRecordManager.getInstance().setOffset(cardEntityExtra, offset);
        }
    }

    public final void showFirstLaunchMamaGuide(RecordCardEntity recordCardEntity, boolean z) {
        // Closes any earlier popup first. Dismissing this one restores full alpha.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.showInfoAskTipPopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {
            @Override
            public void onConfirm() {
                RecordDetailActivity.invokeSetRecordDetail(RecordDetailActivity.this, recordCardEntity, z);
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(getBinding().rootLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);
    }

    public final void onProgressSeek(int shareType) {
        // Allows only one export per share type. A live, undisposed task for the same type makes
        // repeat requests do nothing.
        Disposable disposable = disposableMap.get(shareType);
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.logDebug("RecordDetailActivity", "shareAudioText: 存在导出任务, 忽略 type=" + shareType+", disposable="+disposable);
            return;
        }
        AppLogger.logDebug("RecordDetailActivity", "shareAudioText: 不存在导出任务, type="+shareType);
        disposable = CallRecordShareUtil.exportToFile(presenter.record, shareType, new CallRecordShareUtil.ShareCallback() {

            @Override
            public void onComplete() {
                // Each outcome removes the entry, so the same type can be exported again
                // afterwards.
                getDisposables(RecordDetailActivity.this).remove(shareType);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure() {
                getDisposables(RecordDetailActivity.this).remove(shareType);
                ToastUtils.showMessage("音频已被删除，无法导出");
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(String path) {
                getDisposables(RecordDetailActivity.this).remove(shareType);
                dismissWaitingDialog();
                if (getPopupWindow(RecordDetailActivity.this) != null) {
                    getPopupWindow(RecordDetailActivity.this).dismiss();
                }
                // 确保Activity处于Started及以上状态再显示Share弹层
                if (getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    AppLogger.logDebug("RecordDetailActivity", "Activity Started 状态, 弹出分享");
                    CallRecordShareUtil.shareFile(RecordDetailActivity.this, new File(path));
                } else {
                    AppLogger.logDebug("RecordDetailActivity", "Activity 非 Started 状态, 不显示分享");
                }
            }

            @Override
            public void onStart() {
                showWaitingDialogDefault("");
            }
        });
        // The entry is stored after exportToFile returns, keyed by share type.
        disposableMap.put(shareType, disposable);
    }

    @Override
    public void updateProgress(final int progress, final int total) {
        // No progress is posted while playback is paused.
        if (isPlaybackPaused) {
            return;
        }

        // Message 1 carries the current and total time for the handler.
        Message msg = handler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putInt("CurrentTime", progress);
        bundle.putInt("TotalTime", total);
        msg.setData(bundle);
        handler.sendMessage(msg);

        // 保存进度
        if (presenter.record != null) {
            FileRecordManager.getInstance().setPosition(presenter.record.getRecordId(), progress);
        }
    }

    @Override
    public void showEmpty() {
        isPlaying = false;
        // Message 2 with isEnd set tells the handler that playback ended.
        Message msg = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnd", true);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

}
