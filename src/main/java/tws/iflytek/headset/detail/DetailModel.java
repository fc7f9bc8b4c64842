/*
 * Loads a record card from the local database, turns it into paragraph groups of sentences, and
 * syncs it with the cloud, reporting each outcome to one DetailCallback. loadRecord and
 * processRecord do their database and processing work on an io thread through RxJava and deliver
 * on the main thread. syncCloudDetail and fetchWordFrequency issue network requests and write
 * newer data back through the shared RecordCardDbHelper before calling onRecordUpdated. The
 * callback field is read when a result is delivered, so calling setCallback again redirects
 * results that are still in flight.
 */
package tws.iflytek.headset.detail;

import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

import app.recordshare.ParagraphUtil;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.support.ktx.ToastKt;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudDetailResponse;
import tws.retrofit.bean.responsebody.StringListResponse;

import cloud.zallario.CloudManager;
import cloud.zallario.RecordImageDownloadHelper;

import app.voice.SentenceUtil;
import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import log.AppLogger;
import settings.SettingsCache;

import recordstate.RecordStateNotifier;
import event.EventMessage;

public class DetailModel implements DetailModelApi {


    /**
     * processEntity uses this Gson strategy when it serializes the processed entity for its
     * completion log line; no class is ever skipped.
     */
    public final ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Matching is by field name alone, so a field named tjResult or data is dropped in
            // every nested class too, not only in RecordCardEntity.
            return f.getName().equals("tjResult") || f.getName().equals("data");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;//这里可以设置不想被序列化的类
        }


    };
    /**
     * syncCloudDetail reads its regenerate-overview flag and resets it to false once the overview
     * has been cleared, so the clearing happens for one sync only.
     */
    public final NormalDetailPresenter presenter;
    /**
     * Receives every result of this model; on the paths that check for null, results are dropped
     * while it is unset.
     */
    public DetailCallback callback;
    public final ComponentActivity activity;
    /**
     * Created in the constructor and owned by this model; every database read and write here goes
     * through it.
     */
    public final RecordCardDbHelper recordManager;
    /**
     * Registered with the helper in the constructor; the body is empty, so only the listener
     * interface's default behaviour applies.
     */
    public final RecordCardDbHelper.RecordCardListener managerListener = new RecordCardDbHelper.RecordCardListener() {


    };

    /**
     * The activity is kept so that processEntity can look up the activity-scoped RecordViewModel.
     */
    public DetailModel(ComponentActivity context, NormalDetailPresenter presenter) {
        this.activity = context;
        this.presenter = presenter;

        recordManager = new RecordCardDbHelper(context);
        recordManager.setListener(managerListener);
    }


    @Override
    public void setCallback(DetailCallback shareCardFragment) {
        this.callback = shareCardFragment;
    }

    @Override
    public RecordCardDbHelper getRecordManager() {
        return recordManager;
    }

    @Override
    public void fetchWordFrequency(String cloudid, RecordCardEntity localRecordCard) {
        if (localRecordCard != null && !TextUtils.isEmpty(cloudid)) {

            RequestUtils.getRecordToken(BaseApp.getAppContext(), cloudid, new ResponseCallback2<StringListResponse>(BaseApp.getAppContext(), false) {
                @Override
                public void onFail(Throwable e, String errorType, String errorMsg) {
                    super.onFail(e, errorType, errorMsg);
                    AppLogger.logVerbose("DetaiModel", "获取词频失败：" + errorMsg);
                    if(callback != null){
                        callback.onRecordUpdated(localRecordCard);
                    }
                }

                @Override
                public void onSuccess(StringListResponse result) {
                    super.onSuccess(result);

                    AppLogger.logVerbose("DetaiModel", "获取词频成功");
                    // The card is re-read by record id, so the callback gets the stored row rather
                    // than the object that was passed in.
                    RecordCardEntity entity = recordManager.queryCardWithDetails(localRecordCard.getRecordId());
                    // When the response is null the re-read card is still reported, just without a
                    // new entry list.
                    if (result != null) {
                        entity.setEntryList(result.getToken_list());
                        recordManager.updateEntryList(entity.getEntryListString(), entity.getRecordId());
                    }
                    if(callback != null){
                        callback.onRecordUpdated(entity);
                    }
                }
            });
        } else {
            AppLogger.logVerbose("DetaiModel", "云端id空或者，当前记录已更新");
            callback.onRecordUpdated(localRecordCard);
        }
    }

    @Override
    public void processRecord(RecordCardEntity recordCardEntity) {
        Flowable.just(recordCardEntity)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .doOnSubscribe(loadResult -> logProcessStart(loadResult))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(entity -> processEntity(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<List<List<SentenceEntity>>>() {

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logErrorThrowable("DetaiModel", "", e);
                        if (callback != null) {
                            callback.onSentencesLoaded(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.logError("DetaiModel", "onComplete");
                    }

                    @Override
                    public void onNext(List<List<SentenceEntity>> entityList) {
                        if (callback != null) {
                            callback.onSentencesLoaded(entityList);

                        }
                    }
                });
    }

    /**
     * Called from doOnSubscribe; it only logs, and it is declared to throw Exception as RxJava's
     * Consumer allows.
     */
    public static void logProcessStart(Subscription loadResult) throws Exception {
        AppLogger.logVerbose("DetaiModel", "开始处理数据");
    }

    /**
     * Groups the card's sentences into paragraphs with image sentences inserted, works out whether
     * speaker roles exist, queues a cloud upload according to the settings, settles the offline
     * state, saves the subtitle and starts the image download. With a null entity none of this
     * runs and an empty list is returned.
     */
    private List<List<SentenceEntity>> processEntity(RecordCardEntity entity) throws Exception {
        List<List<SentenceEntity>> tagSentences = new ArrayList<>();
        if (entity != null) {
            List<List<SentenceEntity>> sentences = SentenceUtil.insertImageSentences(ParagraphUtil.groupIntoParagraphs(entity), entity);
            tagSentences = sentences;

            // Call-type records that are not marked isNotDoubleDevice count as having roles
            // outright. Otherwise any sentence with roleId above 0 sets it; for example, role ids
            // 0, 0, 2 give true. The break leaves only the inner loop, which does not change the
            // result.
            boolean hasRole = false;
            if (entity.isCallType() && !entity.isNotDoubleDevice()) {
                hasRole = true;
            } else {
                for (List<SentenceEntity> list : sentences) {
                    for (SentenceEntity sentence : list) {

                        if (sentence.getRoleId() > 0) {
                            hasRole = true;
                            break;
                        }
                    }
                }

            }
            // The flag is published through the activity-scoped RecordViewModel rather than
            // returned.
            ToastKt.viewModelOf(activity, RecordViewModel.class).setHasRole(hasRole);
            // With cloud auto upload on, an uploadable card is queued only when its upload state
            // is 0, 4 or 5. With the setting off and the stored flag false, an uploadable card
            // gets an upload task carrying a reason message instead.
            if (UserAccountManager.getInstance().isCloudAutoUpload()) {
                if (entity.isCanUpload() && (entity.getUploadState() == 0
                        || entity.getUploadState() == 4
                        || entity.getUploadState() == 5)) {

                    AppLogger.logVerbose("DetaiModel", "处理自动上传");
                    CloudManager.getInstance().addUploadEntity(entity, null);
                }

            } else if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") && entity.isCanUpload()) {

                CloudManager.getInstance().addUploadTask(entity, "云空间未开启");
            }


            // A new Gson is built on every call; it serves only the completion log below.
            GsonBuilder gson = new GsonBuilder();
            gson.setExclusionStrategies(exclusionStrategy);

            Gson gsonx = gson.create();

            //判断离线情况

            if (entity.isNeedCLoudOffline()) {
                if (callback != null) {
                    callback.onOfflineRequired();
                }
            } else {
                // When no cloud offline processing is needed, the record's processing state is
                // cleared unless JalleLinManager still reports it as preparing.
                if (!JalleLinManager.getInstance().isPreparing(entity.getRecordId())) {
                    JalleLinManager.getInstance().clearProcessingState(entity.getRecordId());
                }

            }

            // The subtitle is saved before the image download starts.
            recordManager.updateSubtitle(entity);
            AppLogger.logError("DetaiModel", "处理完成: " + gsonx.toJson(entity));
            // The method reference captures the callback object present at this moment, so a later
            // setCallback does not change who receives onDetailStart.
            if (this.callback != null) {
                //提取图片地址，然后通知进入下载


                RecordImageDownloadHelper.getInstance().download(entity,callback::onDetailStart);
            }

        }

        // This is the same list built above, so a null entity yields an empty list and not null.
        return tagSentences;
    }

    @Override
    public void loadRecord(String recordId) {

        AppLogger.logVerbose("DetaiModel", "getRecord:" + recordId + "  -  " + Log.getStackTraceString(new Throwable()));
        Flowable.just(recordId)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .doOnSubscribe(loadResult -> logQueryStart(loadResult))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(id -> loadCardEntity(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<RecordCardEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logErrorThrowable("DetaiModel", "", e);
                        if (callback != null) {
                            callback.onRecordLoaded(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.logError("DetaiModel", "onComplete");
                    }

                    @Override
                    public void onNext(RecordCardEntity list) {
                        if (callback != null) {
                            callback.onRecordLoaded(list);
                        }

                    }
                });
    }

    /**
     * Called from doOnSubscribe in loadRecord; it only logs.
     */
    public static void logQueryStart(Subscription loadResult) throws Exception {
        AppLogger.logVerbose("DetaiModel", "开始查询数据");
    }

    /**
     * A plain query by record id; it runs on the io thread set up by loadRecord.
     */
    private RecordCardEntity loadCardEntity(String id) throws Exception {
        RecordCardEntity list = null;
        AppLogger.logError("DetaiModel", "mCurrentCardEntity 赋值 1");
        list = recordManager.queryCardWithDetails(id);
        return list;
    }

    @Override
    public void syncCloudDetail(String cloudid, RecordCardEntity localRecordCard) {

        if ((localRecordCard != null && !localRecordCard.isNotRec() && !localRecordCard.isNeedUpdate()) || TextUtils.isEmpty(cloudid)) {
            AppLogger.logVerbose("DetaiModel", "云端id空或者，当前记录已更新");
            callback.onRecordUpdated(localRecordCard);
            return;
        }
        RequestUtils.getCloudRecordDetail(BaseApp.getAppContext(), cloudid, new ResponseCallback2<CloudDetailResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onFail(Throwable e, String errorType, String errorMsg) {
                super.onFail(e, errorType, errorMsg);
                AppLogger.logError("DetaiModel", "请求详情失败");
                // A failure reports onDetailError, not the local card.
                callback.onDetailError();
            }


            @Override
            public void onSuccess(CloudDetailResponse result) {
                super.onSuccess(result);
                if (localRecordCard == null) {
                    return;
                }
                AppLogger.logVerbose("DetaiModel", "请求详情成功" + "  newUpdateTime:" + result.getUpdate_time() + "  oldUpdateTime:" + localRecordCard.getLastUpdateTime() + "  --  "
                        + localRecordCard.getLastEditTime() + "  ---  " + result.getHad_offline());
                AppLogger.logError("RecordCardDbHelper_reg", "cloudGetDetail:   getHad_offline:" + result.getHad_offline() + "  -  getNeed_offline:" + result.getNeed_offline());
                // Local data is kept when the cloud update time equals the local last edit time
                // and the card neither needs an update nor is isNotRec; for example, 1000 on both
                // sides keeps the local card. In that branch, an only_record value of 1 together
                // with a local transcription causes the local card to be uploaded again.
                if (result.getUpdate_time() == localRecordCard.getLastEditTime()
                        && !localRecordCard.isNeedUpdate() && !localRecordCard.isNotRec()) {
                    AppLogger.logVerbose("DetaiModel", "已是最新数据，不作处理");
                    if (result.getOnly_record() == 1 && !localRecordCard.isNoneRecognize()) {
                        AppLogger.logVerbose("DetaiModel", "本地已完成转写，同步原非实时转写结果");
                        CloudManager.getInstance().uploadRecord(localRecordCard, false);
                    }
                    callback.onRecordUpdated(localRecordCard);
                } else {
                    // Otherwise the cloud result is merged with the local card into a new entity,
                    // and all of its fields are written to the database before it is reported.
                    RecordCardEntity entity = new RecordCardEntity().filterRecordEntity(result, localRecordCard);
                    if (presenter.isNeedRegenerateOverviewFlag()) {
                        AppLogger.logVerbose("DetaiModel", "清除概览");
                        entity.setOverview("");
                        entity.setOverviewLang("");
                        presenter.setNeedRegenerateOverview(false);
                    }

                    AppLogger.logDebug("DetaiModel", "更新数据: markList: " + entity.getMarkList());

                    recordManager.updateAllFields(entity);
                    callback.onRecordUpdated(entity);
                }
                // This check runs after both branches. For state 1 the record id is set on the
                // RecordStateNotifier singleton before message 9010 is posted, so subscribers read
                // the matching record.
                int state = result.getState();

                if (state == 1) {
                    EventBus eventBus = EventBus.getDefault();
                    RecordStateNotifier.getInstance().setRecordId(localRecordCard.getRecordId());
                    EventMessage<RecordStateNotifier> eventMessage = new EventMessage<>(9010, RecordStateNotifier.getInstance());
                    eventBus.post(eventMessage);
                }
            }
        });
    }
}
