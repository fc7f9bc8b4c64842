package tws.iflytek.headset.veldebex.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.HashMap;
import n.a.e.f0.EventTracker;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import n.a.e.n0.NetworkMonitor;
import adapter.RecordCardAdapter;
import n.a.e.t0.c0.TopTipInfo;
import jallelin.JalleLinEntity;
import n.a.e.x0.c.CloudDataSource;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;

/**
 ***********************
 *话单详情-播放页
 ***********************
 */
public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, PopWindowHelper.ActionClickListener, RecordCardAdapter.ItemClickListener {
    public TextView mTimeText;
    public TextView mTitleText;
    public ImageView mBackIcon;
    public ImageView mMoreIcon;
    public RelativeLayout mRootLayout;
    public RecordDetailAudioPlayer mRecordAudioPlayer;
    public SeekBar mProgressSeekBar;

    public int mSummaryCount;
    public h.a.d0.a_2 disposables = new h.a.d0.a_2();
    public float mPlaySpeed = 1.0f;
    public ImageView mCollectImage;
    public TextView mCollectText;

    public FrameLayout mBottomBarLayout2;

    public RecordCardManager mRecordManager;
    public CloudDataSource mCloudDataSource;
    public String mCardId;

    public boolean mIsPlaying;

    /**
     * Every callback except onPaused and onResumed posts its work through runOnUiThread, because
     * each of them touches views. onPaused calls refreshRecord on whatever thread delivers it.
     */
    public CallRecognizerRetryService.RetryListener retryService = new CallRecognizerRetryService.RetryListener() {
        @Override
        public void onStarted(JalleLinEntity resultEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReLayoutStart");
                    if(mCurrentCardEntity == null){return;}
                    int result = mRecordStore.getDownloadState(mCurrentCardEntity.getRecordId());
                    // A non-black card always gets the tip. A black card gets it only when the
                    // download state is 5, 0 or 9.
                    if(!mCurrentCardEntity.isBlack() || result == 5 || result == 0 || result == 9) {
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.text("正在优化排版…");
                        builder.progress(0);
                        builder.duration(60);
                        builder.mode(1);
                        showTopTip(builder.build());
                    }
                }
            });
        }

        @Override
        public void onCompleted(JalleLinEntity resultEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The event id depends on isNotRec and isBlack. onError uses the same four-way
                    // mapping with result "fail" and an error code.
                    HashMap<String,Object> kvs = new HashMap<>();
                    kvs.put("result","succeed");
                    String id;
                    if(resultEntity.isNotRec()){
                        id =  mCurrentCardEntity.isBlack() ? "A0090" : "A0046";
                        EventTracker.getInstance().onEvent(id,kvs);
                    }else{
                        id =  mCurrentCardEntity.isBlack() ? "A0091" : "A0047";
                        EventTracker.getInstance().onEvent(id,kvs);
                    }
                    AppLogger.d("RecordCardDetailActivity","onReRecEnd:" + (resultEntity != null));
                    int result = mRecordStore.getDownloadState(mCurrentCardEntity.getRecordId());
                    // The mode switches to 2 only for download states 5, 0 or 9. Other states
                    // leave the current mode alone.
                    if(result == 5 || result == 0 || result == 9) {
                        applyMode(2);
                    }

                    if(resultEntity == null){return;}
                    // If no card is held yet, the card from the result is used to find the record
                    // id.
                    if(mCurrentCardEntity == null){
                        mCurrentCardEntity = resultEntity.getCardEntity();
                        AppLogger.e("RecordCardDetailActivity","mCurrentCardEntity  赋值  4：" + (mCurrentCardEntity == null));
                    }
                    // The card is re-read from the store before it is marked with re-rec state 3.
                    // updateCard then writes the stored row rather than the in-memory copy.
                    mCurrentCardEntity = mRecordStore.queryCard(mCurrentCardEntity.getRecordId());
                    mCurrentCardEntity.setHasBeenReRecState(3);
                    mRecordStore.updateCard(mCurrentCardEntity);
                    // The reload passes false for both flags after the card has been persisted.
                    RecordCardDetailActivity.this.loadData(mCurrentCardEntity.getRecordId(),false,false);
                }
            });
        }

        @Override
        public void onReady(JalleLinEntity resultEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReRecStart ：" + resultEntity.getRecordId());
                    // Only types other than 1 and 5, in state 2 or 3, mark the card with re-rec
                    // state 2 and persist it.
                    if(resultEntity.getType() != 1 && resultEntity.getType() != 5 && (resultEntity.getState() == 3 || resultEntity.getState() == 2)){
                        mCurrentCardEntity.setHasBeenReRecState(2);
                        mRecordStore.updateCard(mCurrentCardEntity);
                    }
                    // The placeholder and spinner appear only while the card has no sentences yet.
                    if (resultEntity.getType() != 5 && resultEntity.getType() != 1 && (mCurrentCardEntity.getSentenceList() == null || mCurrentCardEntity.getSentenceList().size() == 0)){
                        mPlaceholderView.setVisibility(View.VISIBLE);
                        mSpinnerView.setVisibility(View.VISIBLE);
                        mDownloadImage.setVisibility(View.GONE);
                    }
                    // The download image is hidden on every ready callback, whichever branch ran
                    // above.
                    mDownloadImage.setVisibility(View.GONE);

                    if (mCurrentCardEntity != null) {
                        mCurrentCardEntity.setInRoleSeparation(true);
                    } else {
                        AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 2" );
                    }
                    // Type 5 never shows a progress tip here. States 2 and 3 pick one of three
                    // tips below.
                    if (resultEntity.getType() != 5 && (resultEntity.getState() == 3 || resultEntity.getState() == 2)) {
                        int showDuration = mCurrentCardEntity.getShowDuration();
                        // Elapsed time is cut to whole seconds before scaling. For example, 30.9 s
                        // elapsed with showDuration 120 gives 30 * 100 / 120 = 25. showDuration
                        // must be non-zero, or the integer division throws ArithmeticException.
                        int progress = (int) ((System.currentTimeMillis() - resultEntity.getStartTime()) / 1000L * 100L / showDuration);
                        AppLogger.d("RecordCardDetailActivity", "progress:" + progress);
                        // The time-based estimate is capped at 90, so it never reaches 100 from
                        // elapsed time alone.
                        if (progress > 90) {
                            progress = 90;
                        }
                        // Three cases follow. If sentences already exist, a re-transcribe tip is
                        // shown, gated by download state. If there are only new sentences, or the
                        // card is black, a transcribe or speaker tip is shown with the wave view.
                        // Otherwise a generic processing tip is shown with the loading view.
                        if (mCurrentCardEntity.getSentenceList() != null && mCurrentCardEntity.getSentenceList().size() != 0 && resultEntity.getType() != 1) {
                            int result = mRecordStore.getDownloadState(mCurrentCardEntity.getRecordId());
                            if (result == 5 || result == 0 || result == 9) {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("正在重新转录音中没转的文字");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.mode(2);
                                showTopTip(builder.build());
                            }
                        } else if (resultEntity.getOldSentences().size() == 0 && resultEntity.getNewSentences().size() != 0 ||mCurrentCardEntity.isBlack()){
                            if (resultEntity.getType() != 1) {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("正在转文字");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.mode(2);
                                showTopTip(builder.build());
                                // Integer division drops the remainder. 150 s shows as 2 minutes,
                                // and anything under 60 s shows as 0.
                                mHintText.setText("转文字大约需要" + showDuration / 60 + "分钟");
                            } else {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("正在区分说话人…");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.mode(2);
                                showTopTip(builder.build());
                                mHintText.setText("区分说话人大约需要" + showDuration / 60 + "分钟");
                            }
                            mLoadingView.setVisibility(View.GONE);
                            mWaveView.setVisibility(View.VISIBLE);
                            mHintText.setVisibility(View.VISIBLE);
                        }else{
                            TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                            builder.text("录音处理中");
                            builder.progress(progress);
                            builder.duration(showDuration);
                            builder.mode(2);
                            showTopTip(builder.build());
                            mLoadingView.setVisibility(View.VISIBLE);
                            mWaveView.setVisibility(View.GONE);
                            mHintText.setVisibility(View.INVISIBLE);
                        }
                    }
                    // State 4 on a non-black card flags layout optimisation and shows a mode 1
                    // tip.
                    if (resultEntity.getState() == 4 && !mCurrentCardEntity.isBlack()) {
                        AppLogger.d("RecordCardDetailActivity", "onReRecStart   展示优化排版");
                        if (mCurrentCardEntity != null) {
                            mCurrentCardEntity.setInLayoutOptimize(true);
                        } else {
                            AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 2" );
                        }
                        int showDuration = 60;
                        // The layout tip always uses a fixed 60 s duration. For example, 45 s
                        // elapsed gives 75, and from 55 s on the value is held at 90.
                        int progress = (int) ((System.currentTimeMillis() - resultEntity.getStartTime()) / 1000L * 100L / showDuration);
                        AppLogger.d("RecordCardDetailActivity", "progress:" + progress);
                        if (progress > 90) {
                            progress = 90;
                        }
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.text("正在优化排版…");
                        builder.progress(progress);
                        builder.duration(showDuration);
                        builder.mode(1);
                        showTopTip(builder.build());
                    }
                }
            });
        }

        @Override
        public void onPaused(JalleLinEntity resultEntity) {
            AppLogger.d("RecordCardDetailActivity", "提取摘要，结果返回");
            if (mCurrentCardEntity == null) {
                return;
            }
            refreshRecord(mCurrentCardEntity.getRecordId());
        }

        @Override
        public void onResumed(JalleLinEntity resultEntity) { }

        @Override
        public void onProgress(JalleLinEntity resultEntity, long timeLeft, long totalTime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resultEntity != null) {
                        int allSize = resultEntity.getNewSentences().size() + resultEntity.getOldSentences().size();
                        int lastSize = resultEntity.getNewSentences().size();

                        // The arithmetic is done in float so the ratios are not truncated to 0.
                        // For example, with 3 new and 7 old sentences and half the time left: (300
                        // + 50) / 1000 * 100 = 35. If both lists are empty, the float division
                        // gives NaN or Infinity, which the int cast turns into 0 or
                        // Integer.MAX_VALUE.
                        int progress = (int)((float)(lastSize * 100 + (int)(((float)timeLeft/(float)totalTime) * 100))/(allSize * 100)*100);
                        // The field is stored and logged only when the value changes, so repeated
                        // ticks with the same percentage are ignored.
                        if (progress != mReRecProgress) {
                            mReRecProgress = progress;
                            AppLogger.d("RecordCardDetailActivity","  reRecognizer progress:"+mReRecProgress + "   allSen:" + allSize +"  lastSen:" + lastSize);
                        }
                    }

                }
            });
        }

        @Override
        public void onError2(JalleLinEntity jalleLinEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReLayoutError");
                    if(mCurrentCardEntity == null){return;}
                    // On a layout error, auto scroll is turned back on, the layout flag is cleared
                    // and the mode returns to 1 before the record is reloaded.
                    mIsAutoScroll = true;
                    mCurrentCardEntity.setInLayoutOptimize(false);
                    applyMode(1);
                    ToastUtil.show("优化失败，请稍后重试");
                    refreshRecord(mCurrentCardEntity.getRecordId());
                }
            });
        }

        @Override
        public void onAllSentencesFinished(JalleLinEntity resultEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReLayoutEnd 布局优化，结果返回");
                    // Both the layout and role-separation flags are cleared before the card is
                    // refreshed.
                    if (mCurrentCardEntity != null) {
                        mCurrentCardEntity.setInLayoutOptimize(false);
                        mCurrentCardEntity.setInRoleSeparation(false);
                        int result = mRecordStore.getDownloadState(mCurrentCardEntity.getRecordId());

                        if(!mCurrentCardEntity.isBlack() || result == 5 || result == 0 || result == 9) {
                            // canTranslate decides between a success tip that dismisses after 2000
                            // ms and switching straight to mode 2.
                            if (canTranslate()) {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("完成优化排版");
                                builder.showProgress(false);
                                builder.success(true);
                                builder.mode(1);
                                builder.dismissDelay(2 * 1000);
                                showTopTip(builder.build());
                            } else {
                                applyMode(2);
                            }
                        }
                        refreshRecord(mCurrentCardEntity.getRecordId());
                    } else {
                        AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 4" );
                    }
                }
            });
        }

        @Override
        public void onError(JalleLinEntity resultEntity, int code, String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReRecError");
                    if(mCurrentCardEntity == null){return;}
                    mWaveView.setVisibility(View.GONE);
                    // A type 5 error only hides the wave view. No tip, toast or event follows.
                    if(resultEntity.getType() == 5) {
                        return;
                    }
                    String toastMsg = null;
                    // Code 991004 selects the wording that asks the user to check the network.
                    // Every other code gets the retry-later wording.
                    if(code == 991004){
                        // The message depends on whether any old sentences exist: speaker
                        // separation for type 1, transcription otherwise, or generic processing
                        // when old sentences are present.
                        if(resultEntity != null && (resultEntity.getOldSentences() == null || resultEntity.getOldSentences().isEmpty())){
                            if(resultEntity.getType() == 1){
                                toastMsg = "区分说话人失败，请检查网络后重试";
                            }else{
                                toastMsg = "转文字失败，请检查网络后重试";
                            }
                        }else{
                            toastMsg = "录音处理失败，请检查网络后重试";
                        }
                    }else{
                        if(resultEntity != null && (resultEntity.getOldSentences() == null || resultEntity.getOldSentences().isEmpty())){
                            if(resultEntity.getType() == 1){
                                toastMsg = "区分说话人失败，请稍后重试";
                            }else{
                                toastMsg = "转文字失败，请稍后重试";
                            }
                        }else{
                            toastMsg = "录音处理失败，请稍后重试";
                        }
                    }

                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text(toastMsg);
                    builder.showProgress(false);
                    builder.success(false);
                    builder.mode(5);
                    builder.dismissDelay(2 * 1000);
                    showTopTip(builder.build());

                    // A non-type-1 error leaves the placeholder showing with the message as hint.
                    // A type 1 error clears role separation, toasts and returns to mode 2.
                    if(resultEntity != null && resultEntity.getType() != 1){
                        mSpinnerView.setVisibility(View.VISIBLE);
                        mPlaceholderView.setVisibility(View.VISIBLE);
                        mDownloadImage.setVisibility(View.VISIBLE);
                        mLoadingView.setVisibility(View.VISIBLE);
                        mHintText.setVisibility(View.VISIBLE);
                        mHintText.setText(toastMsg);
                    }else{
                        if (mCurrentCardEntity != null) {
                            mCurrentCardEntity.setInRoleSeparation(false);
                        } else {
                            AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 4" );
                        }
                        AppLogger.d("RecordCardDetailActivity"," 角色分离失败");
                        ToastUtil.show("角色分离失败");
                        applyMode(2);
                    }
                    if (resultEntity != null) {
                        // The network monitor is refreshed whenever a result is present, whatever
                        // the error code.
                        NetworkMonitor.getInstance(BaseApp.getContext()).refresh();
                    }
                    HashMap<String,Object> kvs = new HashMap<>();
                    kvs.put("result", "fail");
                    kvs.put("error_code","e"+code);
                    String id = mCurrentCardEntity.isNotRec() ? (mCurrentCardEntity.isBlack() ? "A0090" : "A0046") : (mCurrentCardEntity.isBlack() ? "A0091" : "A0047");
                    EventTracker.getInstance().onEvent(id,kvs);
                }
            });
        }

        @Override
        public void onTimeout(JalleLinEntity resultEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onUpLoadComplete");
                    if (resultEntity == null) {
                        return;
                    }

                    // A black card that already has sentences keeps its current views unchanged.
                    if(mCurrentCardEntity.isBlack() && mCurrentCardEntity.getSentenceList() != null && mCurrentCardEntity.getSentenceList().size() != 0){
                    }else{
                        // If old sentences exist, only the loading view is shown. Otherwise the
                        // wave view is shown with the estimated duration, plus a progress tip for
                        // non-black cards.
                        if(resultEntity.getOldSentences() != null && resultEntity.getOldSentences().size() != 0){
                            mLoadingView.setVisibility(View.VISIBLE);
                            mHintText.setVisibility(View.INVISIBLE);
                            mWaveView.setVisibility(View.GONE);
                        }else{
                            int showDuration = mCurrentCardEntity.getShowDuration();
                            int progress = (int) ((System.currentTimeMillis() - resultEntity.getStartTime()) / 1000L * 100L / showDuration);
                            AppLogger.d("RecordCardDetailActivity", "progress:" + progress);
                            if (progress > 90) {
                                progress = 90;
                            }
                            mHintText.setVisibility(View.VISIBLE);
                            mLoadingView.setVisibility(View.GONE);
                            mWaveView.setVisibility(View.VISIBLE);
                            if(!mCurrentCardEntity.isBlack()){
                                if (resultEntity.getType() != 1) {
                                    mHintText.setText("转文字大约需要" + showDuration / 60  + "分钟");
                                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                    builder.text("正在转文字");
                                    builder.progress(progress);
                                    builder.duration(showDuration);
                                    builder.mode(2);
                                    showTopTip(builder.build());
                                } else {
                                    mHintText.setText("区分说话人大约需要" + showDuration / 60 + "分钟");
                                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                    builder.text("正在区分说话人…");
                                    builder.progress(progress);
                                    builder.duration(showDuration);
                                    builder.mode(2);
                                    showTopTip(builder.build());
                                }
                            }
                        }
                    }
                }
            });
        }

    };


}
