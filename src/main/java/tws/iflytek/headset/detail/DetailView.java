/*
 * Screen contract that detail presenters drive: sentence display, dialogs, playback progress,
 * summary and role-separation state, page state and titles. Methods with defaults do nothing
 * unless a screen overrides them. Because of this, a screen needs to implement only the abstract
 * members and can add the callbacks it needs over time.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;

import java.util.List;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

import adapter.ProgressInfo;

public interface DetailView {


    void showEmpty();

    void showError();

    void dismissWaitingDialog();

    void showSummaryLoading();

    void scrollToTop();

    void refreshContent();

    void showSentences(List<List<SentenceEntity>> list, RecordCardEntity recordCard);

    void showShareDialog(ProgressInfo info);

    void updateProgress(int currentTimeMs, int totalTimeMs);


    void dismissDialog();

    void hideKeyboard();

    @Deprecated
    void showTip(String text);

    void onShareUrlLoaded(GetShareUrlRespose baseApResponse, int mode);

    void showNotRec();

    Activity getActivity();



    void showSpeakerInfo(ProgressInfo info);

    void onPause2();

    void updateCard(RecordCardEntity recordCard, boolean isNeedUpdateMange);


    void showMessage(String dialogTitle, String text);

    ProgressInfo getPlayer();

    void onBackPressed();

    default void onLoadFinished(){}

    default void onPlayProgress(long d){}

    default void hideScanning(){}

    default void showLoadingView(){}

    default void finishFlow(){}

    default void onCategoryClick(){}

    default void onTitleBack(){}

    default void onViewRemoved(){}

    /**
     * Returns null unless a screen overrides it, so callers have to allow for no presenter.
     */
    default NormalDetailPresenter getRecordPresenter(){
        return null;
    }

    boolean isEditing();

    void setFontScale(float scale);

    boolean isOverviewPending();

    void showFeedback(boolean isOk, String message);

    void showWaitingDialogDefault(String string);

    void onRetry2();

    void setPageState(int state);

    // Called by NormalDetailPresenter. A screen overrides the callbacks it shows.
    void setBackgroundAlpha(float bgAlpha);

    void showTotalTime(String totalTime);

    default void showRemainTime(long remainTime){}

    /**
     * By default the title becomes the dialog title and the category name becomes the message text
     * of showMessage.
     */
    default void showTitle(String title, String categoryName){ showMessage(title, categoryName); }

    default void showRoleSeparation(RecordCardEntity record, boolean showToast){}

    default void prepareRoleSeparation(){}

    default void onCategoryChanged(){}

    /**
     * Defaults to false, so screens use the standard layout unless they override this.
     */
    default boolean isLayoutOptimized(){
        return false;
    }

    default void onPlayPrepared(){}

    default void onPlayStarted(){}

    default void onPlayPaused(){}

    default void onPlayStop(){}

    default void onPlayCompleted(){}

    default void onPlayError(){}
}
