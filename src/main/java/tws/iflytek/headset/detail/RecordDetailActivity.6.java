package tws.iflytek.headset.detail;

import adapter.ProgressInfo;
import analytics.OpCodeManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.home2.ClickFilter;
import app.recorddetail.RecordDetailPagerAdapter;
import app.recordshare.CallRecordShareUtil;
import app.share2.ShareVibrateHelper;
import app.wechat.WeChatHelper;
import com.donkingliang.labels.LabelsView;
import record.FileRecordManager;
import helper.RecordDetailHelper;
import io.reactivex.disposables.Disposable;
import java.util.List;
import log.AppLogger;
import network.NetworkManager;
import recordui.SentenceListener;
import app.state.SearchResult;
import settings.SettingsCache;
import support.RecordDetailSupport;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.captions.CaptionsRecordingActivity;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AnimationUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.RecordDetailActivityKt;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

/**
 * 录音详情页面
 */
public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {

    private static final String TAG = "RecordDetailActivity";

    public long currentPosition;
    public DetailHandler handler;
    public SetCallerNameDialog veldeBexView;
    public boolean backHandled;
    public ProgressInfo mTopTipEntity;
    public Runnable pendingAction;
    public Runnable mTopTipDismissTask;
    public Disposable dismissDisposable;
    public RecordAppbarLayoutViewController bottomBar;
    public RecordPlayLayoutViewController playLayoutController;
    public RecordDetailPagerAdapter pagerAdapter;
    public CloudViewModel cloudViewModel;
    public SelraTiaViewModel selraTiaViewModel;
    public int transStatus;
    public NormalDetailPresenter presenter;
    /**
     * 页面标签，标识从哪个页面跳转而来
     */
    public String fromPage;
    /**
     * 是否从录音页跳转而来
     */
    public boolean isDataLoaded;
    /**
     * 推荐卡片传递的扩展数据
     */
    public String cardEntityExtra;
    public String cloudRecordId;
    public boolean isDestroyed = false;
    public final SparseArray<Disposable> disposableMap = new SparseArray<>();
    public final String tag;
    public boolean mHasShownPreparingTip;
    public final RecordDetailHelper recordDetailHelper;
    public final RecordDetailSupport recordDetailSupport;
    public boolean mIsNeedCheckAutoRole;
    public final Runnable mPendingRunnable;
    public Runnable pendingTask;
    public final ResultReceiver resultReceiver;
    public int confirmSeq;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback;

    public final void handleRecordLoaded(RecordCardEntity recordData) {
        boolean canAutoRole = presenter.canAutoRoleSeparation();
        // When auto role separation is not possible, the preparing flag is cleared first.
        // Otherwise a flag left from an earlier upload would make the restore branch below show
        // the tip again.
        if (!canAutoRole) {
            AppLogger.logDebug(TAG, "不满足自动区分说话人条件清除转码上传过程中的标记");
            JalleLinManager.getInstance().setPreparing(recordData.getRecordId(), false);
            return;
        }
        // 从录音页跳转过来的，标记需要自动区分说话人
        if (isDataLoaded && mIsNeedCheckAutoRole) {
            AppLogger.logDebug(TAG, "loadDataCallback: 从录音页跳转到详情页，标记需要自动区分说话人"
                    + " [recordId=" + recordData.getRecordId() + "]"
                    + " isNeedCheckAutoRole: " + mIsNeedCheckAutoRole
                    + " mHasShownPreparingTip: " + mHasShownPreparingTip
                    + " duration: " + recordData.getDuration());
            mIsNeedCheckAutoRole = false;
            mHasShownPreparingTip = true;
            JalleLinManager.getInstance().markRecordForAutoProcess(recordData.getRecordId(), true);
            // Only recordings longer than 2 minutes (120000 ms) get the analysing tip. The other
            // steps in this branch run for any length.
            if (recordData.getDuration() > 2 * 60 * 1000) {
                // The estimate is the recording length in whole minutes, rounded down and at least
                // 1. For example, 150000 ms gives 150 s and an estimate of 2.
                int totalSec = (int) (recordData.getDuration() / 1000);
                int min = totalSec / 60;
                min = min >= 1 ? min : 1;
                AppLogger.logDebug(TAG, "loadDataCallback: 显示转码提示 [录音时长=" + totalSec + "秒, 预估转码=" + min + "秒]");
                JalleLinManager.getInstance().setPreparing(recordData.getRecordId(), true);
                showShareDialog(ProgressInfo.builder()
                        .setTitle(AndroidUtil.getString(R.string.record_analyzing_audio))
                        .setMode(0)
                        .setEstimate(min)
                        .setStyle(2)
                        .build());
            }
            // Processing starts here only when cloud auto-upload is off. With it on, this method
            // only marks the record and, for long recordings, sets the preparing flag.
            if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                AppLogger.logDebug(TAG, "云空间未开启-直接调用离线区分说话人");
                JalleLinManager.getInstance().tryStartAutoProcess(recordData);
            }
            return;
        }
        // The restore path reopens the tip for a record still marked as preparing. It has no
        // 2-minute threshold, so a 30 s recording still shows an estimate of 1.
        boolean isPreparing = JalleLinManager.getInstance().isPreparing(recordData.getRecordId());
        if (isPreparing && !mHasShownPreparingTip) {
            AppLogger.logDebug(TAG, "loadDataCallback: 恢复转码提示 [recordId=" + recordData.getRecordId() + "]");
            mHasShownPreparingTip = true;
            int totalSec = (int) (recordData.getDuration() / 1000);
            int min = totalSec / 60;
            min = min >= 1 ? min : 1;
            AppLogger.logDebug(TAG, "loadDataCallback: 恢复显示音频分析提示 [recordId=" + recordData.getRecordId() + "]");
            showShareDialog(ProgressInfo.builder()
                    .setTitle(AndroidUtil.getString(R.string.record_analyzing_audio))
                    .setMode(0)
                    .setEstimate(min)
                    .setStyle(2)
                    .build());
        }
    }

    @Override
    public void onShareUrlLoaded(GetShareUrlRespose shareRsp, int type) {
        final String url = shareRsp.getShare_url();
        final String pwd = shareRsp.getRandom_key();
        RecordCardEntity seqCard = presenter.recordCard;
        // When no record card is loaded, the title is null and is passed on as null.
        String title = seqCard != null ? seqCard.getTitle() : null;
        String shareContent = CallRecordShareUtil.buildShareText(title, url, pwd);

        // The type values handled are 0, 1, 2, 3, 5 and 7. Any other value does nothing.
        switch (type) {
            case 0:// 粘贴复制
                AndroidUtil.copyToClipboard(getApplicationContext(), shareContent);
                showToast(R.string.t_link_has_been_copied);
                break;
            case 1:// 二维码
                PopWindowHelper.createShareQrcodePopup(this, url, pwd, new PopWindowHelper.ConfirmListener3() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {
                        RecordDetailActivity.this.setBackgroundAlpha(1f);
                    }
                }).showAtLocation(getBinding().rootLayout, Gravity.BOTTOM, 0, 0);
                // The background is dimmed after the popup is shown, and the popup's onDismiss
                // restores full alpha. Both steps must stay paired, or the page stays dimmed.
                setBackgroundAlpha(0.1f);
                break;
            case 2:// 微信
                // WeChat sharing needs the WeChat package installed. Without it, only a toast is
                // shown.
                if (!AndroidUtil.isApplicationInstalled(getApplicationContext(), "com.tencent.mm")) {
                    ToastUtils.showMessage(getResources().getString(R.string.shared_wechat_fail_tips));
                } else {
                    // Errors from decoding the thumbnail or from the WeChat call are only logged,
                    // so the user gets no feedback.
                    try {
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_iflybuds);
                        // The password line is added only when a random key is present.
                        String bodyContent = TextUtils.isEmpty(pwd) ?
                                getResources().getString(R.string.content_by_ifl) :
                                AndroidUtil.getString(R.string.naccess_password) + "：" + pwd + '\n' + getResources().getString(R.string.content_by_ifl);
                        WeChatHelper.getInstance().shareWebpageWithThumb(url, title, bodyContent, thumb, 0);
                    } catch (Exception e) {
                        AppLogger.logErrorThrowable(TAG, "shareUrlWithThum err: ", e);
                    }
                }
                break;
            case 3://qq
                ShareVibrateHelper.share(this, 2, shareContent, null, "", "com.tencent.mobileqq");
                break;
            case 5:// 邮箱
                // Email sends the link with the password built into the URL, not the share text
                // used by the other types.
                String replace = CallRecordShareUtil.buildUrlWithPassword(url, pwd);
                presenter.shareByEmail(replace);
                break;
            case 7:
                ShareVibrateHelper.share(this, 2, shareContent, null, "", "");
                break;
        }
    }

    /**
     * 判断是否是从录音页进入
     */
    public final void checkFromRecordingPage() {
        // A null fromPage resets the flag. A non-null value that matches neither recording page
        // leaves isDataLoaded unchanged.
        if (fromPage == null) {
            isDataLoaded = false;
        } else if (fromPage.equals(CallRecordingActivity.class.getSimpleName()) || fromPage.equals(CaptionsRecordingActivity.class.getSimpleName())) {
            isDataLoaded = true;
        }
    }


    @Override
    public void onWaveSelected(List<Float> timeList, int selectedTabIndex, int matchedIndex) {
        AppLogger.logVerbose(TAG, "onSearchHighLight:" + timeList + " - " + (timeList != null && timeList.size() > selectedTabIndex ? timeList.get(selectedTabIndex) : " null ") + ", id=" + selectedTabIndex + ", position=" + matchedIndex);
        if (isFinishing()) {
            return;
        }
        // The size check guards the get below. A null entry in the list is skipped, so no seek
        // happens.
        if (timeList != null && timeList.size() > selectedTabIndex) {
            Float seekTime = timeList.get(selectedTabIndex);
            if (seekTime != null) {
                getRecordViewModel().seekToHighlight(matchedIndex, seekTime, true);
            }
        }
    }

    /**
     * 检查当前操作是否可执行，包括网络状态和防快速点击校验
     */
    public final boolean checkActionAllowed() {
        // 没有网络
        if (!NetworkManager.getInstance(getApplicationContext()).hasInternetAndValidated()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.network_error));
            return false;
        }
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return false;
        }
        if (isDestroyed) {
            AppLogger.logDebug(TAG, "万姆助手是hide状态，先展示");
            startSlideAnimation();
            return false;
        }
        return true;
    }

    @Override
    public void showSpeakerInfo(ProgressInfo entity) {
        AppLogger.logError(TAG, "隐藏顶部提示topTipDismissAnim：" + entity.toString() + " \n" + Log.getStackTraceString(new Throwable()));
        // The first entity seen becomes the current one, so the type comparison below has
        // something to compare against.
        if (mTopTipEntity == null) {
            mTopTipEntity = entity;
        }
        AppLogger.logVerbose(TAG, "展示中类型：" + mTopTipEntity.getType() + "  当前类型：" + entity.getType());
        // 只处理与展示中提示同类型的隐藏
        if (mTopTipEntity != null && mTopTipEntity.isVisible() && mTopTipEntity.getType() != entity.getType()) {
            AppLogger.logVerbose(TAG, "展示中类型：" + mTopTipEntity.getType() + "  当前类型：" + entity.getType() + "类型不一致，不处理隐藏动作");
            return;
        }
        // A pending dismiss from an earlier tip is cancelled so it cannot act on the new entity.
        if (dismissDisposable != null && !dismissDisposable.isDisposed()) {
            dismissDisposable.dispose();
            dismissDisposable = null;
        }
        mTopTipEntity = entity;
        AnimationUtil.getInstance().slideUpAndHide(getBinding().roleStateLayout, 300L, new AnimationUtil.AnimationCallback() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding().progress.setProgress(0);
            }
        });

        entity.setShowing(false);
        if (mTopTipEntity.isAutoDismiss()) {
            mTopTipDismissTask = new Runnable() {
                @Override
                public void run() {
                    mTopTipEntity.setVisible(false);
                    showShareDialog(mTopTipEntity);
                }
            };
            // The delay of 350 ms is 50 ms longer than the 300 ms slide animation, so the entity
            // is marked invisible and passed back only after the layout has slid away.
            handler.postDelayed(mTopTipDismissTask, 350L);
        } else {
            // Without auto-dismiss, a dismiss task posted earlier is removed so it cannot fire
            // later.
            handler.removeCallbacks(mTopTipDismissTask);
        }
    }

    /**
     * 遍历句子列表查找包含全局搜索关键字的句子，若找到则切换到记录页并触发搜索
     */
    public final void checkRoleSeparationSentences(List<List<SentenceEntity>> sentences, RecordCardEntity recordCard) {
        // cloudRecordId is used here as the search keyword. An empty value ends the scan at once.
        if (TextUtils.isEmpty(cloudRecordId)) {
            return;
        }
        // Matching ignores case: keyword, content and translation are all lower-cased. A sentence
        // matches on either its content or its translation.
        String lowerCloudRecordId = cloudRecordId.toLowerCase();
        for (int i = 0; i < sentences.size(); i++) {
            List<SentenceEntity> sentenceList = sentences.get(i);
            if (sentenceList == null || sentenceList.isEmpty()) {
                continue;
            }
            for (SentenceEntity sentence : sentenceList) {
                if (sentence == null || sentence.getContent() == null) {
                    continue;
                }
                boolean contentMatches = sentence.getContent().toLowerCase().contains(lowerCloudRecordId)
                        || (sentence.getTranslate() != null && sentence.getTranslate().toLowerCase().contains(lowerCloudRecordId));
                if (contentMatches) {
                    // 如果存在全局搜索关键字,切换到记录Tab
                    if (pagerAdapter.isSearchRecordNeeded()) {
                        AppLogger.logDebug(TAG, "存在全局搜索关键字-切换到记录-位置: ");
                        // The page switches without smooth scrolling. showFindTab is posted so it
                        // runs after the page change has been applied.
                        getBinding().vpContent.setCurrentItem(pagerAdapter.getPositionOfType(0), false);
                        getBinding().vpContent.post(this::showFindTab);
                        hideKeyboard(getBinding().searchEdit);
                        getBinding().searchEdit.setText(cloudRecordId);
                        // The flag is cleared so a later scan does not jump to the record tab and
                        // search again.
                        pagerAdapter.setNeedDisplaySearchRecord(false);
                        // 自动搜索
                        getRecordViewModel().startSearch();
                    }
                    if (recordCard != null && !TextUtils.isEmpty(recordCard.getRecordId())) {
                        FileRecordManager.getInstance().removePositionOffset(recordCard.getRecordId());
                    }
                    // Only the first matching sentence counts. The cloud sync is posted once and
                    // the scan returns.
                    getBinding().getRoot().post(this::syncCloudRecord);
                    return;
                }
            }
        }
    }

    @Override
    public void initListener() {
        bottomBar.setOnItemClickListener(this::onShortcutSettingClicked);
        getBinding().recordHeader.setOnItemClickListener(this::onTabSelected);
        getBinding().headerAppBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        getBinding().vpContent.registerOnPageChangeCallback(pageChangeCallback);
        RecordDetailActivityKt.dismissRecordDetail(this);
    }

    @Override
    public void initView() {
        AppLogger.logDebug(TAG, "initView");
        // The handler must exist before any tip is shown, because showSpeakerInfo posts to it.
        handler = new DetailHandler(this);
        getBinding().playAudioLayout.setOnClickListener(this);
        getBinding().uploadCancel.setOnClickListener(this);
        getBinding().uploadRetry.setOnClickListener(this);
        getBinding().detailDorleLix.setOnClickListener(this);
        getBinding().detailSearchReplaceLayout.setVisibility(View.GONE);
        getBinding().detailSearchReplaceLayout.setOnClickListener(this);
        getBinding().detailFindReplaceGroup.setOnCheckedChangeListener(this::onTabCheckedChanged);
        // 查找替换
        getBinding().searchOver.setOnClickListener(this);
        getBinding().detailSearchPre.setOnClickListener(this);
        getBinding().detailSearchNext.setOnClickListener(this);
        // Previous and next stay disabled until a search produces results.
        getBinding().detailSearchPre.setEnabled(false);
        getBinding().detailSearchNext.setEnabled(false);
        getBinding().detailReplaceOne.setOnClickListener(this);
        getBinding().detailReplaceAll.setOnClickListener(this);

        // With cloud auto-upload on, cancelling the upload is not offered.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            getBinding().uploadCancel.setVisibility(View.GONE);
        }
        // The upload seek bar only shows progress and cannot be dragged.
        getBinding().uploadSeekbar.setEnabled(false);
        getBinding().startRecLayout.setOnClickListener(this);
        // 查找
        getBinding().searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit makes the last result stale, so the count, navigation and replace
                // actions are hidden or disabled until the next search.
                getBinding().searchCount.setVisibility(View.GONE);
                getBinding().detailSearchPre.setVisibility(View.GONE);
                getBinding().detailSearchNext.setVisibility(View.GONE);
                getBinding().detailReplaceOne.setEnabled(false);
                getBinding().detailReplaceAll.setEnabled(false);
            }
        });
        getBinding().searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Other editor actions are not
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchedStr = getBinding().searchEdit.getText().toString();
                    getRecordViewModel().search(searchedStr, () -> hideKeyboard());
                    return true;
                }
                return false;
            }

            private void hideKeyboard() {
                RecordDetailActivity.this.hideKeyboard(getBinding().searchEdit);
            }
        });
        // 替换
        getBinding().detailReplaceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                SearchResult searchResult = (SearchResult) getRecordViewModel().getSearchResult().getValue();
                // Replace is enabled only when the current search result points at a sentence and
                // the replacement text is not empty.
                boolean isEnableReplace = (null != searchResult && !TextUtils.isEmpty(searchResult.getSentenceId()));
                getBinding().detailReplaceOne.setEnabled(isEnableReplace && !TextUtils.isEmpty(text));    // 输入的时候
                getBinding().detailReplaceAll.setEnabled(isEnableReplace && !TextUtils.isEmpty(text));
            }
        });
        getBinding().labels.setSelectType(LabelsView.SelectType.SINGLE);
        getBinding().labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Label taps are ignored until a record card is loaded. Deselecting a label does
                // nothing.
                if (presenter.recordCard != null) {
                    if (isSelect) {
                        // 显示查找替换布局并搜索所选词条
                        AppLogger.logVerbose(TAG, "词条点击：" + data);
                        getBinding().detailSearchReplaceLayout.setVisibility(View.VISIBLE);
                        hideKeyboard(getBinding().searchEdit);
                        getBinding().searchEdit.setText((String) data);
                        getRecordViewModel().searchWord((String) data);
                        OpCodeManager.getInstance().onEvent("A0229");
                    }
                }
            }
        });
        getBinding().labels.setMaxLines(3);
        getBinding().labels.s(true, 2);
        getBinding().labels.setVisibility(View.GONE);
        getRecordViewModel().setCardEntityExtra(cardEntityExtra);
        // Both view models are scoped to the application, so their state is shared across
        // activities and outlives this page.
        cloudViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(CloudViewModel.class);
        selraTiaViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(SelraTiaViewModel.class);
        selraTiaViewModel.q(this, null);
        // bottomBar is assigned here and used in initListener, so initView must run before
        // initListener.
        bottomBar = new RecordAppbarLayoutViewController(getBinding().recordAppbarLayout);
        playLayoutController = new RecordPlayLayoutViewController(getBinding().recordPlayLayout);
        getRecordViewModel().setRecycleBin(isRecycleBin());

        if (isRecycleBin()) {
            initClickListeners();
        }
        pagerAdapter = new RecordDetailPagerAdapter(this, this);
        getBinding().headerAppBar.setVisibility(View.INVISIBLE);
        getBinding().recordHeader.setOnHeightChangedListener(this::seekTo);
    }
}
