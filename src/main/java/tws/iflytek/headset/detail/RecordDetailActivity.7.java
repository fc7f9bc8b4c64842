package tws.iflytek.headset.detail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.CategoryControlActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;
import tws.iflytek.support.ktx.RecordDetailActivityExtKt;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.bean.responsebody.CategoryEntity;

import analytics.OpCodeManager;
import app.cloud.OfflineAsrEngine;
import audio.AudioSessionManager;
import app.home2.ClickFilter;
import app.location.LocationManager2;
import log.AppLogger;
import app.net.ResponseCallback2;
import network.NetworkManager;
import recordui.SentenceListener;
import settings.SettingsCache;
import app.state.SearchResult;
import systembar.SystemBarHelper;
import cloud.zallario.CloudManager;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
/**
 * 录音详情页，显示录音详细信息。并带AI助手
 */
public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {

    public boolean aiPlayOpen;
    public long currentPosition;
    public DetailHandler handler;
    public SetCallerNameDialog veldeBexView;
    public boolean isLoading;
    public boolean hasPendingSpeakerReg;
    public boolean hasPendingUpdate;
    public io.reactivex.disposables.b_2 recordDisposable;
    public RecordAppbarLayoutViewController bottomBar;
    public RecordViewModel recordViewModel;
    public CloudViewModel cloudViewModel;
    public int dimAlpha;
    public ObjectAnimator slideAnimator;
    /**
     * Assigned only in onCreate, after super.onCreate and the card-extra check. Some methods below
     * null-check it and others assume it is set.
     */
    public NormalDetailPresenter presenter;
    public String fromPage;
    public String cardEntityExtra;
    public String searchContent;
    public PopupWindow popupWindow;
    public boolean isDataLoaded = false;
    public final SparseArray<io.reactivex.disposables.b_2> disposables = new SparseArray<>();
    public final String pageName;
    public boolean operationHandled;
    public boolean isEditMode;
    public float playSpeed;
    public boolean locationPermissionRequested;
    public final UploadCallback uploadCallback;
    public boolean isAppBarCollapsed;
    public final Runnable hideControlsRunnable;
    public Runnable pendingAction;
    public float startY;
    public final ResultReceiver resultReceiver;
    public int currentTabIndex;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void updateCard(final RecordCardEntity newCardEntity, final boolean needSecondPop) {
        // The card is marked as no longer new and saved before any popup opens. The stored record
        // is therefore updated even if the user later cancels role separation.
        newCardEntity.setIsNewItem(false);
        if (presenter == null) return;
        //更新数据库
        presenter.getRecordRepository().updateRecord(newCardEntity);
        AppLogger.logVerbose("RecordDetailActivity", "checkLayoutOptimizeAndRole   \u8be2\u95ee\u89d2\u8272\u5206\u79bb: " + needSecondPop);
        if (needSecondPop) {
            // popupWindow tracks only one popup at a time. The old one is dismissed before the
            // field is overwritten so it cannot stay on screen without a reference.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // The role popup starts from the presenter's current role count. Confirming restarts
            // separation with the count the user picked.
            popupWindow = PopWindowHelper.showRolePopup(this, presenter.countRoles(), new PopWindowHelper.ItemActionListener() {
                @Override
                public void onItemConfirm(View view, int count) {
                    getPresenter(RecordDetailActivity.this).startRoleSeparation(count);
                }

                @Override
                public void onItemCancel(View view) {
                }

                @Override
                public void onReset() {
                    showRoleSeparationDialog();
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                    clearRoleDialog(RecordDetailActivity.this, null);
                }
            });
            popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) getBinding2()).rootLayout, Gravity.BOTTOM, 0, 0);
            // Dims the page behind the popup. Every popup's onDismiss in this class restores the
            // alpha to 1.0.
            setBackgroundAlpha(0.1f);
        } else {
            // Without a second popup, separation starts at once with the counted roles.
            presenter.startRoleSeparation(presenter.countRoles());
        }
    }

    /**
     * True only when a card is loaded and its call type is 9 or 13. False while the presenter or
     * card is null.
     */
    public final boolean isPhoneCall() {
        if (presenter != null) {
            RecordCardEntity cardEntity = presenter.recordCard;
            return cardEntity != null && (cardEntity.getCallType() == 9 || presenter.recordCard.getCallType() == 13);
        }
        return false;
    }

    @Override
    public void initData() {
        // 40dp converted to pixels. On a 3.0-density screen this is about 120 px.
        dimAlpha = AndroidUtil.dip2px(this, 40);

        // All view-model states are observed here with this activity as the first argument.
        // cloudViewModel is dereferenced directly below, so it must already be set when initData
        // runs.
        getRecordViewModel().getFirstSlideState().i(this, this::slideContentOnFirstStep);
        getRecordViewModel().getSecondSlideState().i(this, this::slideContentOnSecondStep);
        getRecordViewModel().getThirdSlideState().i(this, this::slideContentOnThirdStep);
        getRecordViewModel().getPlaySpeedState().i(this, this::applyPlaybackSpeed);
        getRecordViewModel().getFindReplaceModeState().i(this, this::updateFindReplaceMode);
        getRecordViewModel().getSelectionState().i(this, e -> updateSelectionState(e));
        getRecordViewModel().getAppBarExpandedState().i(this, this::setAppBarExpanded);
        getRecordViewModel().getTabPositionState().i(this, this::onTabPositionChanged);
        getRecordViewModel().getSpeakerRoleState().i(this, a -> updateSpeakerRole(a));
        getRecordViewModel().getPlayProgressState().i(this, this::setPlayProgress);
        getRecordViewModel().getTitleImageState().i(this, this::updateTitleImage);
        getRecordViewModel().getOverviewState().i(this, this::showOverview);
        getRecordViewModel().getGeneratedTitleState().i(this, this::onTitleGenerated);
        cloudViewModel.getRecordUpdateState().i(this, a -> onRecordUpdated(a));
        getRecordViewModel().getRecordDataState().i(this, this::refreshRecordData);
        getRecordViewModel().getRecordCardState().i(this, this::refreshRecordCard);
        getRecordViewModel().getDetailState().i(this, this::noopCallback);

        RecordDetailActivityExtKt.bindTitle(this);
        RecordDetailActivityExtKt.bindSpeakerToggle(this);
        RecordDetailActivityExtKt.bindAudioUpdate(this);
        RecordDetailActivityExtKt.bindPlaybackStatus(this, this::updatePlayState);
        RecordDetailActivityExtKt.bindSelectionStatus(this);
    }

    public final void exitSearch(Runnable runnable) {
        // Clears the search result first, then the search and replace panels and their fields.
        getRecordViewModel().updateSearchResult(SearchResult.EMPTY, "exit search");
        ((ActivityRecordDetailLayout2Binding) getBinding2()).detailSearchReplaceLayout.setVisibility(View.GONE);
        ((ActivityRecordDetailLayout2Binding) getBinding2()).detailReplaceEdit.setText("");
        ((ActivityRecordDetailLayout2Binding) getBinding2()).labels.setVisibility(View.GONE);
        ((ActivityRecordDetailLayout2Binding) getBinding2()).searchEdit.setText("");
        // With the keyboard open, the runnable is parked in pendingAction and the keyboard is
        // hidden through resultReceiver. Otherwise it runs at once. A null runnable is allowed on
        // both paths.
        if (isKeyboardOpen()) {
            pendingAction = runnable;
            hideKeyboardWithResult(((ActivityRecordDetailLayout2Binding) getBinding2()).searchEdit, resultReceiver);
        } else {
            if (runnable != null) runnable.run();
        }
        // Runs on both paths, so on the keyboard path it happens before the parked runnable.
        bottomBar.setBackgroundRes(R.color.transparent);
        getRecordViewModel().stopAutoPlay();
    }

    @Override
    public void onReset() {
        // Ignored while finishing or while the view model reports editing locked. Sends the same
        // message 9 as the play buttons and onDismiss before opening the rename dialog.
        if (!isFinishing() && !getRecordViewModel().isEditLocked()) {
            handler.sendEmptyMessage(9);
            presenter.showRenameSpeakerDialog(true, null);
            OpCodeManager.getInstance().onEvent("A0311");
        }
    }

    @Override
    public void setPageState(final int state) {
        // States 2 and 4 change views only when the card has no recognized sentences. State 2
        // shows the wave view and hides the start button and icon. State 4 shows the start button,
        // the icon and the transfer-failed text. State 3 hides both layouts unconditionally. Other
        // values do nothing. presenter must be non-null here.
        if (state == 2) {
            if (presenter.recordCard == null || presenter.recordCard.getSentenceList() == null ||
                    presenter.recordCard.getSentenceList().isEmpty() || presenter.recordCard.isNoneRecognize()) {
                ((ActivityRecordDetailLayout2Binding) getBinding2()).notRecLayout.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).errorLayout.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).startRecLayout.setVisibility(View.GONE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).notRecIcon.setVisibility(View.GONE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).recWaveview.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).rerecText.setVisibility(View.VISIBLE);
            }
        } else if (state == 3) {
            ((ActivityRecordDetailLayout2Binding) getBinding2()).notRecLayout.setVisibility(View.GONE);
            ((ActivityRecordDetailLayout2Binding) getBinding2()).errorLayout.setVisibility(View.GONE);
        } else if (state == 4) {
            if (presenter.recordCard == null || presenter.recordCard.getSentenceList() == null
                    || presenter.recordCard.getSentenceList().isEmpty() || presenter.recordCard.isNoneRecognize()) {
                ((ActivityRecordDetailLayout2Binding) getBinding2()).notRecLayout.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).errorLayout.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).startRecLayout.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).notRecIcon.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).recWaveview.setVisibility(View.GONE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).rerecText.setVisibility(View.VISIBLE);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).rerecText.setText(AndroidUtil.getString(R.string.text_transfer_failed));
            }
        }
    }

    public final void checkLocationPermission() {
        boolean fromNotNull = fromPage != null;
        // Requires presenter.recordCard to be loaded.
        boolean locationNull = presenter.recordCard.getLocation() == null;
        boolean firstNoLocationPermission = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FIRST_NO_LOCATION_PERMISSION", true);
        boolean locationShow = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", false);
        boolean hasLocationPermission = LocationPermissionHelper.hasLocalPermission(this);
        AppLogger.logDebug("RecordDetailActivity", "fromNotNull:" + fromNotNull + " locationNull:" + locationNull + " firstNoLocationPermission:" + firstNoLocationPermission + " locationShow:" + locationShow + " hasLocationPermission:" + hasLocationPermission);
        // The prompt needs all five conditions. The entry page must be set, the card must have no
        // location, the first-prompt flag must still be true, location display must be on, and
        // permission must be missing.
        if (fromNotNull && locationNull && firstNoLocationPermission && locationShow && !hasLocationPermission) {
            // Lets onResume start location if permission is granted while the page is in the
            // background.
            locationPermissionRequested = true;
            // 只在首次无位置权限时弹出权限请求
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FIRST_NO_LOCATION_PERMISSION", false);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = PopWindowHelper.createConfirmPopWithBg(this, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.pop_get_local_permission_title), AndroidUtil.getString(R.string.pop_get_local_permission_summary), AndroidUtil.getString(R.string.permissicn_get), AndroidUtil.getString(R.string.cancel), new PopWindowHelper.ConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    getPopupWindow(RecordDetailActivity.this).dismiss();
                    // Location updates start only from the grant callback.
                    LocationPermissionHelper.requestLocalPermission(RecordDetailActivity.this, this::startLocationUpdates);
                }

                @Override
                public void onCancel(View view) {
                    getPopupWindow(RecordDetailActivity.this).dismiss();
                }

                private void startLocationUpdates() {
                    LocationManager2.getInstance().startLocation();
                    LocationManager2.getInstance().addListener(getSessionHandle(RecordDetailActivity.this));
                }

                @Override
                public void onDismiss() {
                    clearRoleDialog(RecordDetailActivity.this, null);
                    setBackgroundAlpha(1f);
                }
            });
            popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) getBinding2()).rootLayout, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.1f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 4 with RESULT_OK reload the card from the same extra. An open search
        // panel is closed after the reload is requested.
        if (requestCode == 1 || requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadRecord(cardEntityExtra);
                if (((ActivityRecordDetailLayout2Binding) getBinding2()).detailSearchReplaceLayout.getVisibility() == View.VISIBLE) {
                    AppLogger.logDebug("RecordDetailActivity", "onActivityResult: reload Data, exit search");
                    dismissPopupNow();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //如果正在搜索，则退出搜索
        if (((ActivityRecordDetailLayout2Binding) getBinding2()).detailSearchReplaceLayout.getVisibility() == View.VISIBLE) {
            // The first back press only leaves search. Only a back press with search closed saves
            // the card and leaves the page.
            dismissPopupNow();
        } else {
            super.onBackPressed();
            hasPendingUpdate = false;
            // The new-item flag is cleared and persisted on the way out, as in updateCard.
            if (presenter.recordCard != null) {
                presenter.recordCard.setIsNewItem(false);
                presenter.getRecordRepository().updateRecord(presenter.recordCard);
            }
            releaseAndFinish(true);
            finish();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.play_speed: {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Built with the application context. The current speed, AI-play flag and
                // phone-call state seed the popup.
                popupWindow = PopWindowHelper.createPlayControlPopup(BaseApp.getAppContext(), playSpeed, aiPlayOpen, isPhoneCall(), new PopWindowHelper.BooleanFloatListener() {
                    @Override
                    public void onFlag(boolean isOpen) {
                        updateAiPlayOpen(RecordDetailActivity.this, isOpen);
                    }

                    @Override
                    public void onSpeedSelected(float speed) {
                        setPlaySpeed(speed);
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) getBinding2()).rootLayout, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1f);

            }
            break;
            case R.id.start_rec_layout: {
                // With cloud auto-upload on, transcription is refused for cards not yet in the
                // cloud.
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                    if (presenter != null && null != presenter.recordCard && !presenter.recordCard.isCloud()) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                        return;
                    }
                }
                // Transcription needs validated internet, not just a connection.
                if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    //如果正在录音，则提示
                    if (HeadSetSpeechController.getInstance().isOfflineRecording() && HeadSetSpeechController.getInstance().getCallRecognizerService().isRecording()) {
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.recording_later));
                        return;
                    }

                    // The language chooser opens when the card is not recognized or has no
                    // language. Otherwise the stored language and business are reused.
                    if (presenter.recordCard.isNotRec() || TextUtils.isEmpty(presenter.recordCard.getLanguage())) {
                        presenter.showLanguageChooser(((ActivityRecordDetailLayout2Binding) getBinding2()).rootLayout);
                    } else {
                        presenter.startOfflineAsr(presenter.recordCard.getLanguage(), presenter.recordCard.getBusiness(), -1);
                    }

                } else {
                    ToastUtils.showMessage(getResources().getString(R.string.trans_no_network));
                }
            }
            break;
            case R.id.detail_replace_one: {
                //一个一个的替换
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("RecordDetailActivity", "click so fast, slow down"); return;
                }
                // Search and replace texts are read at click time. Later edits do not affect this
                // request.
                final String search = ((ActivityRecordDetailLayout2Binding) getBinding2()).searchEdit.getText().toString(), replace = ((ActivityRecordDetailLayout2Binding) getBinding2()).detailReplaceEdit.getText().toString();
                getRecordViewModel().replaceOne(search, replace, this::onEditTitleClicked, new ResponseCallback2<Object>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(final Object result) {
                        super.onSuccess(result);
                        // Results are handled 500 ms later on the clicked view. The waiting dialog
                        // is dismissed only then.
                        v.postDelayed(this::onReplaced, 500);
                    }

                    @Override
                    public void onError(final Throwable e, final String msg, final String errMsg) {
                        super.onError(e, msg, errMsg);
                        v.postDelayed(() -> showError(errMsg), 500);
                    }

                    private void showError(final String errMsg) {
                        dismissWaitingDialog();
                        showReplaceOneError(RecordDetailActivity.this, errMsg);
                    }

                    private void onReplaced() {
                        dismissWaitingDialog();
                    }
                });
            }
            break;
            case R.id.detail_replace_all: {
                //全部替换
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("RecordDetailActivity", "click so fast, slow down"); return;
                }
                final String search = ((ActivityRecordDetailLayout2Binding) getBinding2()).searchEdit.getText().toString(),
                        replace = ((ActivityRecordDetailLayout2Binding) getBinding2()).detailReplaceEdit.getText().toString();
                getRecordViewModel().replaceAll(search, replace, this::onEditSpeakerClicked, new ResponseCallback2<Integer>(BaseApp.getAppContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(final Integer value) {
                        // After replacing all, the search box shows the replacement text and the
                        // replace box is cleared, so the next search targets the new text.
                        v.postDelayed(() -> showReplaceResult(value), 500);
                        ((ActivityRecordDetailLayout2Binding) bindingForSearchEdit(RecordDetailActivity.this)).searchEdit.setText(replace);
                        ((ActivityRecordDetailLayout2Binding) bindingForReplaceEdit(RecordDetailActivity.this)).detailReplaceEdit.setText("");
                    }

                    @Override
                    public void onError(final Throwable t, final String s, final String msg) {
                        v.postDelayed(() -> showError(msg), 500);
                    }

                    private void showError(final String errMsg) {
                        dismissWaitingDialog();
                        showReplaceAllError(RecordDetailActivity.this, errMsg);
                    }

                    private void showReplaceResult(final Integer value) {
                        dismissWaitingDialog();
                        // A count of 1 uses the singular message. A count above 1 is formatted in,
                        // so 3 shows the plural text with 3. A count of 0 or less shows no
                        // message, but the dialog is still dismissed.
                        if (1 == value) {
                            // 替换成功 1 条
                            showReplaceSuccessOne(RecordDetailActivity.this, AndroidUtil.getString(R.string.t_replace_success_1));
                        } else if (value > 1) {
                            // 替换成功 %d 条
                            showReplaceSuccessMany(RecordDetailActivity.this, String.format(AndroidUtil.getString(R.string.t_replace_success_n), value));
                        }
                    }
                });
            }
            break;
            case R.id.upload_retry:
                // Re-queues the current card with the same upload callback.
                CloudManager.getInstance().addUploadEntity(presenter.recordCard, uploadCallback);
                break;
            case R.id.upload_cancel:
                // The upload panel is hidden right after the cancel call, regardless of its
                // outcome.
                CloudManager.getInstance().cancelUpload(presenter.recordCard);
                ((ActivityRecordDetailLayout2Binding) getBinding2()).uploadLayout.setVisibility(View.GONE);
                break;
            case R.id.search_over:
                dismissPopupNow();
                break;
            case R.id.detail_search_next: {
                getRecordViewModel().postNext();
            }
            break;
            case R.id.detail_search_pre: {
                getRecordViewModel().postPrev();
            }
            break;
            case R.id.playpause:
            case R.id.play_audio_layout:
            case R.id.pause: {
                handler.sendEmptyMessage(9);
                AppLogger.logVerbose("RecordDetailActivity", "\u70b9\u51fb\u64ad\u653e\u6309\u94ae");
                RecordDetailActivityExtKt.onToggleClicked(this);
            }
            break;
            case R.id.detail_ai_ask: {
                // Checked before the null guard, so a blocked action returns even without a loaded
                // card.
                if (!checkActionAllowed()) {
                    return;
                }
                if (presenter == null || presenter.recordCard == null) {
                    return;
                }
                boolean uploadAuto = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                boolean hasViewed = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", false);
                final RecordCardEntity recordCard = presenter.recordCard;
                // Call type 3 cards never reach either AI path.
                if (recordCard.getCallType() == 3) {
                    showExampleUnavailable();
                    return;
                }
                // The cloud auto-upload setting chooses between the cloud path and the card path.
                // hasViewed is passed to both.
                if (uploadAuto) {
                    AppLogger.logDebug("RecordDetailActivity", "\u8be6\u60c5\u9875-\u70b9\u51fb\u4e07\u59c6\u56fe\u6807-\u4e91\u7a7a\u95f4\u6253\u5f00");
                    trackAndOpenCloud(recordCard, hasViewed);
                } else {
                    AppLogger.logDebug("RecordDetailActivity", "\u8be6\u60c5\u9875-\u70b9\u51fb\u4e07\u59c6\u56fe\u6807-\u4e91\u7a7a\u95f4\u5173\u95ed");
                    showRecordCard(recordCard, hasViewed);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cardEntityExtra = getIntent().getStringExtra("CARDENTITY");
        fromPage = getIntent().getStringExtra("from");
        searchContent = getIntent().getStringExtra("KEY_SEARCH_CONTENT");
        AppLogger.logDebug("RecordDetailActivity", "onCreate mSearchContent: " + searchContent);
        // Without a card extra there is nothing to load, so the page closes before the view model
        // or presenter is set up.
        if (TextUtils.isEmpty(cardEntityExtra)) {
            finish();
            return;
        }
        // Set before initBeforeCreate and super.onCreate, so it is already available while
        // creation runs.
        getRecordViewModel().setCardEntityExtra(cardEntityExtra);
        initBeforeCreate();
        super.onCreate(savedInstanceState);
        AudioSessionManager.getInstance(BaseApp.getAppContext()).onDetailCreated();
        if (RecordingManager.getInstance().isRecordRelay()) {
            RecordingManager.getInstance().setRecordRelay(false);
            AppLogger.logDebug("RecordDetailActivity", "\u8fdb\u5165\u5f55\u97f3\u8be6\u60c5\u9875-\u7ed3\u675f\u5f55\u97f3\u63a5\u529b");
        }
        SystemBarHelper.setStatusBarDark(this, false);
        SystemBarHelper.setNavigationBarDark(this, false);
        // Entry from a notification error lets RecordingManager handle that error before the
        // record loads.
        if ("NotificationError".equalsIgnoreCase(fromPage)) {
            RecordingManager.getInstance().handleNotificationError();
        }
        presenter = new NormalDetailPresenter(this, this, fromPage);
        presenter.loadRecord(cardEntityExtra);
        // Shown after the load is started. This method does not dismiss it.
        showWaitingDialog("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioSessionManager.getInstance(BaseApp.getAppContext()).onDetailDestroyed();
        LocationManager2.getInstance().removeListener(locationCallback);
        ((ActivityRecordDetailLayout2Binding) getBinding2()).viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (presenter != null) {
            // Upload listener removal and ASR release need a loaded card. The presenter is
            // released whenever it exists.
            if (presenter.recordCard != null) {
                CloudManager.getInstance().removeUploadListener(presenter.recordCard, uploadCallback);
                OfflineAsrEngine.getInstance().releaseRecord(presenter.recordCard.getRecordId());
            }
            presenter.release();
        }
        AppLogger.logDebug("RecordDetailActivity", "onDestory");
        Handler detailHandler = handler;
        if (detailHandler != null) {
            // Drops pending messages and callbacks so none run on the destroyed page.
            detailHandler.removeCallbacksAndMessages(null);
        }
        AppLogger.logInfo("RecordDetailActivity", "mCurrentCardEntity \u7f6enull");
        System.gc();
    }

    @Override
    public void onDismiss() {
        handler.sendEmptyMessage(9);
        // Returns focus and keyboard to the search field after a dismiss.
        showKeyboard(((ActivityRecordDetailLayout2Binding) getBinding2()).searchEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes the permission flow. Location starts once after a granted request. The flag is
        // then cleared so later resumes do not add the listener again.
        if (presenter.recordCard != null && locationPermissionRequested && LocationPermissionHelper.hasLocationPermission(this)) {
            LocationManager2.getInstance().startLocation();
            LocationManager2.getInstance().addListener(locationCallback);
            locationPermissionRequested = false;
        }
    }

    @Override
    public void onCategoryClick() {
        AppLogger.logDebug("RecordDetailActivity", "\u5f55\u97f3\u8be6\u60c5\u9875-\u70b9\u51fb\u5206\u7ec4");
        if (isFinishing()) {
            return;
        }
        if (presenter != null && presenter.recordCard != null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            List<CategoryEntity> list = UserAccountManager.getInstance().getCategoryList();
            // A null category list is treated as empty.
            List<CategoryEntity> categories = list == null ? new ArrayList<>() : list;
            popupWindow = PopWindowHelper.createCategoryPopup(this, UserAccountManager.getInstance().findCategory(presenter.recordCard.getCategory_id()), categories, new PopWindowHelper.CategoryListener() {
                @Override
                public void onManageCategory() {
                    AndroidUtil.startActivity(new Intent(RecordDetailActivity.this, CategoryControlActivity.class));
                }

                @Override
                public void onDismiss() {
                    // Refreshes the category view on every dismiss, whether or not a category was
                    // picked.
                    RecordDetailActivity.this.refreshCategoryView();
                    setBackgroundAlpha(1.0f);
                }

                @Override
                public void onCategorySelected(CategoryEntity entity) {
                    getPresenter(RecordDetailActivity.this).updateCategory(entity);
                }
            }, true);
            // Anchored at the top, unlike the other popups in this class.
            popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) getBinding2()).rootLayout, Gravity.TOP, 0, 0);
            setBackgroundAlpha(0.1f);
        }
    }
}
