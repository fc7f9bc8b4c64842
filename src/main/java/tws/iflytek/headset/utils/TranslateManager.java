/*
 * Fills in missing translations, into "cn", for a list of sentence entities. translateBatches
 * groups the entities by source language. A handler message (what = 1) then runs one batch at a
 * time through translateList. translateList splits a batch into pages of five texts and posts one
 * TranslatePageTask per page, 50 ms apart. Each page response reports every text through the
 * current observer as a Message holding its index and result; failed pages are retried up to three
 * times and then reported as empty strings. The shared success and failure counters decide when a
 * batch is finished and the next one starts. After the last batch the listener receives all
 * batches, and release disposes requests and clears the singleton.
 */
package tws.iflytek.headset.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import log.AppLogger;
import app.core.module.translate.TranslateBatch;
import app.core.module.translate.TranslatePageTask;
import app.net.ResponseCallback;
import io.reactivex.disposables.Disposable;

import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.Utils.BaseXObserver;
import tws.retrofit.bean.requestbody.TranslateRequestBody;
import tws.retrofit.bean.responsebody.TranslateResponse;

/**
 * 批量翻译管理类
 */
public class TranslateManager {
    //核心思想:
    //1.开启多个delay任务,错峰发送任务
    //2.请求失败重试,每页最多重试3次
    public Context context;

    /**
     * Bound to the Looper of the thread that first calls getInstance, so that thread must have
     * one; it runs the batch loop and the staggered page tasks, and is set to null by release.
     */
    public Handler handler;
    /**
     * Every started request's Disposable, kept so release can cancel them; translateList replaces
     * the list.
     */
    public List<Disposable> disposables;
    /**
     * Retry count per page index for the current list; a fresh map is made for each translateList
     * call.
     */
    public ConcurrentHashMap<Integer, Integer> retryCounts;
    /**
     * Receives per-text results for the current list. Callbacks from an older list compare their
     * own observer with this one and drop their responses, and setting this to null stops all
     * further reports.
     */
    public BaseXObserver<Message> observer;

    /**
     * Texts in the current list; successCount and failedCount count finished texts against it and
     * against the batch size.
     */
    public int totalCount;
    public int successCount;
    public int failedCount;
    /**
     * Set by release so startRequest and retryRequest stop issuing requests; translateList clears
     * it again.
     */
    public boolean destroyed = false;

    /**
     * Cleared by release, so the next getInstance builds a new manager with a new handler.
     */
    public static TranslateManager instance = null;

    public TranslateManager() {
        // Message 1 drives the batch loop: each batch posts message 1 again when it finishes or
        // fails, so batches run one after another, never together.
        handler = new Handler(Looper.myLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        // With no batches, listener or context the loop stops without calling the
                        // listener.
                        if (batches == null || batches.size() == 0 || context == null) {
                            return false;
                        }
                        // Past the last batch: the listener gets all batches, their entities'
                        // translate fields now filled in or set to empty strings.
                        if (batchIndex >= batches.size()) {
                            if (listener != null) {
                                listener.onBatchesReady(batches);
                            }
                            return false;
                        }
                        TranslateBatch translationBatch = batches.get(batchIndex);
                        AppLogger.d("TranslateManager", "多语种翻译批处理 进度：" + batchIndex + "  listSize:" + translationBatch.getEntities().size() + "  src:" + translationBatch.getSrcLanguage() + "  trg:" + translationBatch.getTrgLanguage());

                        List<SentenceEntity> batchDatas = translationBatch.getEntities();
                        // Goes through getInstance, so a call after release reaches a new manager
                        // rather than this one.
                        TranslateManager.getInstance().translateList(context, translationBatch.getSrcLanguage(), translationBatch.getTrgLanguage(), translationBatch.getTexts(), new BaseXObserver<Message>() {
                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                AppLogger.info("TranslateManager", "onFailure errorMsg: " + errorMsg);
                                // Any failure of the batch skips to the next batch; translateList
                                // resets both counters when that batch starts.
                                successCount = 0;
                                batchIndex++;
                                handler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onSuccess(Message message) {
                                // what is the text's index within the batch, so it addresses the
                                // matching entity; empty strings from given-up pages are stored
                                // too.
                                int index = message.what;
                                String result = message.obj.toString();
                                AppLogger.info("TranslateManager", "onSuccess index: " + index + " result: " + !TextUtils.isEmpty(result));
                                if (batchDatas != null && batchDatas.size() > index) {
                                    batchDatas.get(index).translate = result;
                                }
                                AppLogger.trace("TranslateManager", "mSuccessCount:" + successCount);
                                // The next batch starts only once every entity in this batch has
                                // either succeeded or failed.
                                if (batchDatas != null && batchDatas.size() == successCount + failedCount) {
                                    AppLogger.info("TranslateManager", "onSuccess finally total: " + successCount);
                                    successCount = 0;
                                    failedCount = 0;
                                    batchIndex++;
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        });
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Synchronized so two threads cannot each build a manager.
     */
    public synchronized static TranslateManager getInstance() {
        if (instance == null) {
            instance = new TranslateManager();
        }
        return instance;
    }

    /**
     * Batches for the current run; batchIndex is the one in progress.
     */
    public List<TranslateBatch> batches;
    public int batchIndex;
    public TranslateListener listener;

    /**
     * 按语种分批翻译
     */
    public void translateBatches(Context context, List<SentenceEntity> records, boolean isTranslate, TranslateListener callback) {
        // An empty or null record list reports null at once and starts nothing.
        if (records != null && records.size() > 0) {
            Map<String, TranslateBatch> features = new HashMap<>();
            for (SentenceEntity sentenceEntity : records) {
                // Only entities with no translation, some content, not in a "cn" language, and
                // marked isTrans (or all, when isTranslate is true) are sent.
                if (TextUtils.isEmpty(sentenceEntity.translate) && !TextUtils.isEmpty(sentenceEntity.getContent()) && (sentenceEntity.isTrans || isTranslate) && !sentenceEntity.getLanguage().startsWith("cn")) {
                    TranslateBatch batch;
                    if (features.containsKey(sentenceEntity.getLanguage())) {
                        batch = features.get(sentenceEntity.getLanguage());
                    } else {
                        batch = new TranslateBatch();
                        // The language is used as the map key, so each source language gets one
                        // batch, always targeting "cn".
                        batch.setLanguages(sentenceEntity.getLanguage(), "cn");
                        features.put(batch.getSrcLanguage(), batch);
                    }
                    batch.getTexts().add(sentenceEntity.content);
                    batch.getEntities().add(sentenceEntity);
                }
            }
            // Taken from a HashMap, so the order in which languages run is not defined.
            batches = new ArrayList(features.values());
            AppLogger.d("TranslateManager", "开始多语种翻译批处理：" + batches.size());
            // With nothing to translate or no callback, the method returns without calling onStart
            // or onBatchesReady.
            if (batches.size() <= 0 || callback == null) {
                return;
            }
            if (callback != null) callback.onStart();

            this.context = context;
            batchIndex = 0;
            listener = callback;
            handler.sendEmptyMessage(1);
        } else {
            // A null callback fails here, because this branch does not check it.
            callback.onBatchesReady(null);
        }
    }

    public void translateList(Context context, String sourceLanguage, String targetLanguage, List<String> list, BaseXObserver<Message> baseXObserver) {
        // Resetting all per-list state here abandons any list still running; its callbacks are
        // ignored because their observer no longer matches.
        retryCounts = new ConcurrentHashMap<>();
        disposables = new ArrayList<>();
        destroyed = false;
        observer = baseXObserver;
        totalCount = list.size();
        successCount = 0;
        failedCount = 0;

        int pageSize = 5;
        // Ceiling division: 12 texts give (12 + 4) / 5 = 3 pages covering 0–4, 5–9 and 10–11.
        int page = (totalCount + pageSize - 1) / pageSize;
        for (int i = 0; i < page; i++) {
            int startIndex = pageSize * i;
            int endIndex = pageSize * (i + 1);
            if (totalCount < endIndex) endIndex = totalCount;
            // subList is a view of the caller's list, so that list must not change while pages are
            // pending.
            List<String> pageList = list.subList(startIndex, endIndex);
            TranslateRequestBody requestBody = TranslateRequestBody.builder().originalTextList(pageList).srcLanguage(sourceLanguage).tgtLanguage(targetLanguage).build();

            int index = i;

            ResponseCallback<TranslateResponse> rxCallback = new ResponseCallback<TranslateResponse>() {
                @Override
                public void onSuccess(TranslateResponse response) {
                    AppLogger.info("TranslateManager", "item success pageIndex: " + index);
                    // Drops responses belonging to an earlier list or to a list ended by a login
                    // error.
                    if (observer != baseXObserver) return;
                    // An empty answer counts as a failed attempt and goes to the retry path.
                    if (response == null || response.getTranslateList().isEmpty()) {
                        retryRequest(context, requestBody, index, pageList, this);
                    } else {
                        AppLogger.info("TranslateManager", "item success result:" + response.getTranslateList().toString());
                        // Counters are updated before each report, so the batch observer can
                        // compare their sum with the batch size as soon as it is called.
                        for (int i = 0; i < response.getTranslateList().size(); i++) {
                            String item = response.getTranslateList().get(i);
                            if (TextUtils.isEmpty(item)) {
                                failedCount++;
                            } else {
                                successCount++;
                            }
                            if (observer != null) {
                                Message message = new Message();
                                // Turns the position within the page into a position in the whole
                                // list, e.g. page 2, item 3 becomes 13.
                                message.what = pageSize * index + i;
                                message.obj = item;
                                observer.onSuccess(message);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e, String errorCode, String errorMsg) {
                    AppLogger.info("TranslateManager", "item fail pageIndex: " + index + " errorCode: " + errorCode + " | errorMsg: " + errorMsg);
                    if (observer != baseXObserver) return;
                    // These error codes end the whole list at once: the observer is cleared so no
                    // page reports any more, and the batch fails.
                    if ("000006".equals(errorCode) || "000007".equals(errorCode)
                            || "000008".equals(errorCode) || "000009".equals(errorCode)
                            || "0000010".equals(errorCode)) {
                        observer = null;
                        baseXObserver.onFailure(null, "use login out");
                    } else {
                        // Other errors are retried right away, with no extra delay.
                        retryRequest(context, requestBody, index, pageList, this);
                    }
                }
            };

            if (handler != null) {
                Runnable runnable = new TranslatePageTask(this, i, context, requestBody, rxCallback);
                // Page i starts 50 × i ms later, spreading the requests out instead of sending
                // them all at once.
                handler.postDelayed(runnable, 50 * i);
            } else {
                AppLogger.info("TranslateManager", "handler is null, return");
            }
        }
    }

    public void startRequest(int pageIndex, Context context, TranslateRequestBody requestBody, ResponseCallback<TranslateResponse> rxCallback) {
        // After release no new request is sent.
        if (!destroyed) {
            AppLogger.info("TranslateManager", "item start pageIndex: " + pageIndex);
        } else {
            AppLogger.info("TranslateManager", "already destroy, return");
            return;
        }
        if (disposables != null) {
            Disposable disposable = RequestUtils.translate(context, requestBody, rxCallback);
            disposables.add(disposable);
        } else {
            AppLogger.info("TranslateManager", "list is null, return");
        }
    }

    /**
     * Resends the page at once until it has been retried three times (four requests in all). Once
     * that limit is passed, or after release, each of its texts is counted as failed and reported
     * with an empty string. When every text of the list has failed and none succeeded, the
     * observer's onFailure is also called.
     */
    public final void retryRequest(Context context, TranslateRequestBody requestBody, int pageIndex, List<String> pageList, ResponseCallback<TranslateResponse> rxCallback) {
        if (retryCounts == null) retryCounts = new ConcurrentHashMap<>();
        int currentCount;
        // A first retry stores 1; later retries add one to the stored count.
        if (retryCounts.containsKey(pageIndex)) {
            Integer count = retryCounts.get(pageIndex);
            currentCount = count != null ? count + 1 : 0;
        } else {
            currentCount = 1;
        }
        retryCounts.put(pageIndex, currentCount);
        if (currentCount > 3 || destroyed) {
            AppLogger.info("TranslateManager", "item fail pageIndex: " + pageIndex + " reach the max count");
            if (pageList != null) {
                for (int i = 0; i < pageList.size(); i++) {
                    failedCount++;
                    if (observer != null) {
                        Message message = new Message();
                        // Uses the same page size of 5 as translateList to give each text its
                        // index in the list.
                        message.what = 5 * pageIndex + i;
                        message.obj = "";
                        observer.onSuccess(message);
                    }
                }
            }
            // The list counts as failed only when every text has finished and none succeeded; a
            // partial result is reported through onSuccess alone.
            if (successCount + failedCount == totalCount && successCount == 0) {
                if (observer != null) observer.onFailure(null, "retry max count");
            }
        } else {
            if (disposables != null) {
                Disposable disposable = RequestUtils.translate(context, requestBody, rxCallback);
                disposables.add(disposable);
            }
        }
    }

    /**
     * 接口回调
     */
    public interface TranslateListener {
        /**
         * Called once, before the first batch is requested.
         */
        void onStart();

        /**
         * Receives all batches after the last one finishes, or null when the record list was
         * empty.
         */
        void onBatchesReady(List<TranslateBatch> batches2);
    }

    /**
     * Cancels requests, removes pending page tasks and batch messages, and clears the singleton;
     * page callbacks that still arrive see a null observer.
     */
    public void release() {
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            disposables.clear();
            disposables = null;
        }
        if (retryCounts != null) {
            retryCounts.clear();
            retryCounts = null;
        }
        if (handler != null) {
            // Removing every message and callback stops the staggered page tasks that have not run
            // yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        totalCount = 0;
        successCount = 0;
        failedCount = 0;
        destroyed = true;
        observer = null;
        instance = null;
        batches = null;
        listener = null;
        batchIndex = 0;
    }
}
