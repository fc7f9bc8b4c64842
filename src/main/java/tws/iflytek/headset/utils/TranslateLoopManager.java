/*
 * Queues sentence translation requests and hands the results to one registered observer.
 * postSentences filters and clones the sentences, then groups them by source and target language
 * into request bodies. The queue sends one body at a time while `requesting` is set, and the rest
 * wait in `pendingRequests`, where later sentences of the same language pair are merged in. For
 * queued bodies the network callbacks are posted to the main thread. There, translations are
 * matched to sentences by position, already delivered final sentences are dropped, and failed or
 * missing results are retried up to three times before checkNext sends the next body.
 * translateSentence sends a single sentence outside that queue; init must run before any posting,
 * and destroy cancels outstanding requests and resets the state until the next init.
 */
package tws.iflytek.headset.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import log.AppLogger;
import app.net.ResponseCallback;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.Utils.BaseXObserver;
import tws.retrofit.bean.requestbody.TranslateRequestBody;
import tws.retrofit.bean.responsebody.TranslateResponse;

/**
 * Used as a process-wide instance through getSharedManager, though the public constructor also
 * allows separate instances.
 */
public class TranslateLoopManager {

    private static final String TAG = "TranslateLoopManager";
    public Context context;
    public BaseXObserver<Message> observer;
    /**
     * Set when a queued body or a retry is sent and cleared when its result or failure is handled;
     * while it is set, new bodies only join pendingRequests instead of being sent.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Attempt counts per retry key: a single sentence id for retryEntity, or the concatenated ids
     * of a body for retryBody. Entries stay until clearState drops the map, except that
     * translateSentence removes a sentence's entry on success.
     */
    public ConcurrentHashMap<String, Integer> retryCounts;
    public ConcurrentHashMap<String, Integer> translateCache;
    public List<Disposable> requestDisposables;
    /**
     * Ids of final sentences already delivered, so a later result for the same id is dropped
     * instead of reaching the observer twice; clearState empties this list but keeps it.
     */
    public List<String> translatedIds;
    /**
     * Bodies waiting to be sent; sendRequest removes a body as it sends it, and checkNext and
     * postSentenceList both send index 0, so the list is worked through in order.
     */
    public CopyOnWriteArrayList<TranslateRequestBody> pendingRequests = new CopyOnWriteArrayList<>();
    /**
     * Queued results, failures, posted sentence lists and off-thread teardown all run through this
     * main-looper handler, so those paths change the queue from one thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by clearState and reset by init; sendRequest, translateSentence and the retry methods
     * stop sending while it is set.
     */
    public boolean destroyed = false;

    /**
     * Cancels every outstanding request and resets the queue. retryCounts, translateCache and
     * requestDisposables become null so the next init creates fresh ones, while pendingRequests
     * and translatedIds are only emptied. With observer null afterwards, later posts are ignored
     * until init supplies a new observer.
     */
    private void clearState() {
        if (pendingRequests != null) {
            pendingRequests.clear();
        }
        if (requestDisposables != null) {
            for (Disposable d : requestDisposables) {
                if (d != null) {
                    d.dispose();
                }
            }
            requestDisposables.clear();
            requestDisposables = null;
        }
        if (retryCounts != null) {
            retryCounts.clear();
            retryCounts = null;
        }
        if (translateCache != null) {
            translateCache.clear();
            translateCache = null;
        }
        if (translatedIds != null) {
            translatedIds.clear();
        }
        destroyed = true;
        observer = null;
        // Cleared last so a following init starts with an idle queue.
        requesting.set(false);
        AppLogger.logDebug(TAG, "destroy clear finish");
    }

    public void destroy() {
        AppLogger.logDebug(TAG, "destroy");
        try {
            // Run at once on the main thread so a following init is not undone; from other threads
            // it is posted there so teardown does not run in the middle of result or post handling.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                clearState();
            } else {
                mainHandler.post(this::clearState);
            }
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "destroy err: " + e.getMessage());
        }
    }

    public static TranslateLoopManager getSharedManager() {
        return SingletonHolder.getInstance();
    }

    public TranslateLoopManager(){}

    /**
     * Holds the shared instance, which is created when this holder class is first used.
     */
    public static class SingletonHolder {
        public static final TranslateLoopManager INSTANCE = new TranslateLoopManager();
        public static TranslateLoopManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Registers the observer that receives every delivered result and creates only the collections
     * that are null, keeping existing ones. Calling it again replaces the observer and clears
     * destroyed so sending resumes.
     */
    public void init(BaseXObserver<Message> observer) {
        AppLogger.logDebug(TAG, "init");
        this.observer = observer;
        context = BaseApp.getAppContext();
        destroyed = false;
        if (retryCounts == null) {
            retryCounts = new ConcurrentHashMap<>();
        }
        if (translateCache == null) {
            translateCache = new ConcurrentHashMap<>();
        }
        if (requestDisposables == null) {
            requestDisposables = new ArrayList<>();
        }
        if (translatedIds == null) {
            translatedIds = new ArrayList<>();
        }
    }

    /**
     * Moves the work to the main thread whatever thread calls this; the list is read only when the
     * posted task runs, so the caller should not change it in the meantime.
     */
    public void postSentences(int recordType, LinkedList<SentenceEntity> sentenceList) {
        mainHandler.post(() -> postSentenceList(sentenceList, recordType));
    }

    private void postSentenceList(LinkedList<SentenceEntity> sentenceList, int recordType) {
        // Without an observer (before init or after destroy), nothing is queued.
        if (observer == null || sentenceList == null || sentenceList.isEmpty()) {
            AppLogger.logDebug(TAG, "postSentenceList failed, mObserver = " + observer + " sentenceList = " + sentenceList);
            return;
        }
        if (pendingRequests == null) {
            pendingRequests = new CopyOnWriteArrayList<>();
        }

        // Only sentences with content, source and target language are kept, and each is replaced
        // by its cloneToTrans result before it is queued.
        LinkedList<SentenceEntity> sentenceListCopy = new LinkedList<>();
        for (int i = 0; i < sentenceList.size(); i++) {
            if (sentenceList.get(i) != null && !TextUtils.isEmpty(sentenceList.get(i).getContent())   && !TextUtils.isEmpty(sentenceList.get(i).getLanguage()) && !TextUtils.isEmpty(sentenceList.get(i).getTranslang())) {
                sentenceListCopy.add(sentenceList.get(i).cloneToTrans());
            }
        }
        if (sentenceListCopy.isEmpty()) {
            AppLogger.logWarn(TAG, "postSentenceList sentenceListCopy is empty");
            return;
        }
        // With an empty queue, the sentences become fresh bodies. The first body is sent at once
        // if nothing is in flight and the rest wait; if a request is in flight, all of them wait.
        if (pendingRequests.isEmpty()) {

            List<TranslateRequestBody> newRequests = buildRequestBodies(recordType, sentenceListCopy);
            if (newRequests.isEmpty()) {
                return;
            }
            if (!requesting.get()) {
                for (int i1 = 0; i1 < newRequests.size(); i1++) {
                    if(i1 == 0){
                        sendRequest(newRequests.get(i1));
                    }else {
                        pendingRequests.add(newRequests.get(i1));
                    }
                }
            } else {
                pendingRequests.addAll(newRequests);
            }
        } else {
            for (int i = 0; i < sentenceListCopy.size(); i++) {
                // 如果排队的请求拥有同样的源语言和目标语言，则把该句并入该请求
                for (int i1 = 0; i1 < pendingRequests.size(); i1++) {
                    if (Objects.equals(pendingRequests.get(i1).getSrcLanguage(), sentenceListCopy.get(i).getLanguage())
                            && Objects.equals(pendingRequests.get(i1).getTgtLanguage(), sentenceListCopy.get(i).getTranslang())) {
                        // put by sentence id replaces a waiting entry with the same id instead of
                        // adding it twice. The merged sentence is then removed from the copy and i
                        // is stepped back, so the following sentence is not skipped.
                        pendingRequests.get(i1).getSentenceList().put(sentenceListCopy.get(i).getSentenceId(), sentenceListCopy.get(i));
                        sentenceListCopy.remove(i);
                        i--;
                        break;
                    }
                }
            }
            // Sentences with no matching waiting body get new bodies at the end of the queue.
            if (!sentenceListCopy.isEmpty()) {
                List<TranslateRequestBody> newRequests = buildRequestBodies(recordType, sentenceListCopy);
                if (!newRequests.isEmpty()) {
                    pendingRequests.addAll(newRequests);
                }
            }
            // When nothing is in flight, the queue head is sent, which may be a body that waited
            // before this call rather than one just built.
            if (!requesting.get()) {
                sendRequest(pendingRequests.get(0));
            }
        }

    }

    /**
     * Groups sentences by the key source_target in first-seen order and makes one body per group,
     * keyed by sentence id in the same order. For example, en→cn a, ja→cn b and en→cn c give two
     * bodies: en_cn holding a and c, then ja_cn holding b. auto is set only when the target is cn,
     * ignoring case, and the source equals it.
     */
    public final List<TranslateRequestBody> buildRequestBodies(int recordType, LinkedList<SentenceEntity> sentenceListCopy) {
        LinkedHashMap<String, List<SentenceEntity>> langMap = new LinkedHashMap<>();
        for (SentenceEntity sentenceEntity : sentenceListCopy) {
            langMap.computeIfAbsent(sentenceEntity.getLanguage() + "_" + sentenceEntity.getTranslang(), k -> new ArrayList<>()).add(sentenceEntity);
        }
        List<TranslateRequestBody> newRequests = new ArrayList<>();
        for (List<SentenceEntity> sentenceList : langMap.values()) {
            LinkedHashMap<String, SentenceEntity> translateMap = new LinkedHashMap<>();
            for (SentenceEntity sentence : sentenceList) {
                translateMap.put(sentence.getSentenceId(), sentence);
            }
            newRequests.add(TranslateRequestBody.builder()
                    .srcLanguage(sentenceList.get(0).getLanguage())
                    .tgtLanguage(sentenceList.get(0).getTranslang())
                    .recordType(recordType)
                    .sentenceList(translateMap)
                    .auto("cn".equalsIgnoreCase(sentenceList.get(0).getTranslang()) && sentenceList.get(0).getLanguage().equalsIgnoreCase(sentenceList.get(0).getTranslang()))
                    .build());
        }
        return newRequests;

    }


    /**
     * Sends one body through RequestUtils.translate, marks the queue busy and removes the body
     * from pendingRequests. The returned Disposable is kept so clearState can cancel the request.
     * Without an observer, once destroyed, or with requestDisposables null, nothing is sent and
     * the body stays where it was.
     */
    public final void sendRequest(TranslateRequestBody translateRequestBody) {
        if (observer == null) {
            return;
        }
        ResponseCallback<TranslateResponse> requestObserver = requestObserverFor(translateRequestBody);
        // Logs every sentence of the body before the destroyed check.
        translateRequestBody.getSentenceList().entrySet().forEach(entry -> AppLogger.logError(TAG, "postImpl count = " + translateRequestBody.getSentenceList().size() + " : key = " + entry.getKey() + " id = " + entry.getValue().getSentenceId() + " content =  " + entry.getValue().content));
        if (destroyed) {
            AppLogger.logDebug(TAG, "already destroy, return");
            return;
        }
        if (requestDisposables != null) {
            requesting.set(true);
            pendingRequests.remove(translateRequestBody);
            Disposable retrofitCancel = RequestUtils.translate(context, translateRequestBody, requestObserver);
            requestDisposables.add(retrofitCancel);
        } else {
            AppLogger.logDebug(TAG, "list is null, return");
        }
    }

    /** The callback for one request body: its result and failure are handled for that body. */
    private ResponseCallback<TranslateResponse> requestObserverFor(TranslateRequestBody translateRequestBody) {
        return new ResponseCallback<TranslateResponse>() {
            @Override
            public void onSuccess(TranslateResponse mo) {
                // Both callbacks post to the main thread, so the handlers change the queue from
                // the same thread as postSentenceList. this is passed along so a retry reuses the
                // same callback for the same body.
                mainHandler.post(() -> handleSuccess(translateRequestBody, mo, this));
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                AppLogger.logError(TAG, "onFailure errorCode: " + errorCode + " | errorMsg: " + errorMsg);
                mainHandler.post(() -> handleFailure(translateRequestBody, this));
            }
        };
    }

    private void handleSuccess(TranslateRequestBody translateRequestBody, TranslateResponse translateResponse, ResponseCallback<TranslateResponse> requestObserver) {
        // Frees the queue before deciding whether to retry, move on, or send a new body.
        requesting.set(false);
        LinkedList<SentenceEntity> finalSentences = new LinkedList<>(translateRequestBody.getSentenceList().values());
        if (translateResponse == null || translateResponse.getTranslateList().isEmpty()) {
            AppLogger.logWarn(TAG, "翻译成功，但结果为空");
            // 翻译结果为空但没有抛出异常时，同样需要重新翻译
            if (!finalSentences.isEmpty() && (finalSentences.size() > 1 || finalSentences.get(0).isCustomFinal())) {
                retryBody(translateRequestBody, requestObserver);
            } else {
                checkNext();
            }
            return;
        }
        AppLogger.logDebug(TAG, "onSuccess 译文: " + translateResponse.getTranslateList() + " | 原文: " + translateRequestBody.getSentenceList().size());
        LinkedList<SentenceEntity> unableToTranslateList = new LinkedList<>();
        // 译文条数少于原文时，未拿到译文的最终句需要重新翻译
        for (int i = 0; i < finalSentences.size(); i++) {
            if (i < translateResponse.getTranslateList().size()) {
                finalSentences.get(i).translate = translateResponse.getTranslateList().get(i);
            } else {
                if (finalSentences.get(i).isSentenceFinal()) {
                    unableToTranslateList.add(finalSentences.get(i));
                }
            }
        }
        // Sentences whose id was already delivered are removed, with i stepped back to keep the
        // index right. Final ones are recorded; non-final sentences are never recorded, so a later
        // result for the same id can still be delivered.
        for (int i = 0; i < finalSentences.size(); i++) {
            SentenceEntity finalSentence = finalSentences.get(i);
            if (translatedIds.contains(finalSentence.getSentenceId())) {
                AppLogger.logDebug(TAG, "onSuccess contains return, item ori: " + finalSentence.content);
                finalSentences.remove(finalSentence);
                i--;
            } else {
                if (finalSentence.isSentenceFinal()) {
                    translatedIds.add(finalSentence.getSentenceId());
                }
            }
        }
        // The observer receives the remaining sentences as a LinkedList in Message.obj, after the
        // translations have been written onto them.
        if (observer != null && !finalSentences.isEmpty()) {
            Message message = new Message();
            message.obj = finalSentences;
            observer.onSuccess(message);
        }
        if (!unableToTranslateList.isEmpty()) {
            AppLogger.logWarn(TAG, "超出服务器翻译数量限制，未拿到当前句子译文，需要重新翻译");
            LinkedHashMap<String, SentenceEntity> translateMap = new LinkedHashMap<>();
            for (SentenceEntity sentence : unableToTranslateList) {
                translateMap.put(sentence.getSentenceId(), sentence);
            }
            // The missed final sentences form a new body with the first one's language pair and
            // the original record type. It is not queued but sent straight through retryBody with
            // its own callback, which marks the queue busy again; auto is left unset.
            TranslateRequestBody outOfLimitBody = TranslateRequestBody.builder()
                    .srcLanguage(unableToTranslateList.get(0).getLanguage())
                    .tgtLanguage(unableToTranslateList.get(0).getTranslang())
                    .recordType(translateRequestBody.getRecordType())
                    .sentenceList(translateMap)
                    .build();
            retryBody(outOfLimitBody, requestObserverFor(outOfLimitBody));
        } else {
            checkNext();
        }
    }

    /**
     * Frees the queue; when the retry rule below does not hold, the failed body is dropped and the
     * next waiting body is sent.
     */
    private void handleFailure(TranslateRequestBody translateRequestBody, ResponseCallback<TranslateResponse> requestObserver) {
        requesting.set(false);
        LinkedList<SentenceEntity> finalSentences = new LinkedList<>(translateRequestBody.getSentenceList().values());


        // 多句合并的请求或带有最终标记的句子失败时，重新翻译
        if (!finalSentences.isEmpty() && (finalSentences.size() > 1 || finalSentences.get(0).isCustomFinal())) {
            retryBody(translateRequestBody, requestObserver);
        } else {

            checkNext();
        }
    }

    /**
     * Sends the queue head if there is one; because sendRequest removes it, successive calls walk
     * the queue. It does not check requesting itself.
     */
    public final void checkNext() {
        if (pendingRequests != null && !pendingRequests.isEmpty()) {
            AppLogger.logDebug(TAG, "nextCheck: \u7ffb\u8bd1 \u5f85\u7ffb\u8bd1\u5217\u8868\u7684\u4e0b\u4e00\u4e2a");
            sendRequest(pendingRequests.get(0));
        } else {
            AppLogger.logDebug(TAG, "nextCheck - \u5f85\u7ffb\u8bd1\u5217\u8868\u4e3a\u7a7a\uff0creturn");
        }
    }




    /**
     * Sends one sentence directly, outside pendingRequests and without setting requesting. Its
     * callbacks act on whatever thread ResponseCallback is invoked on and are not posted to the
     * main thread.
     */
    public void translateSentence(int recordType, final SentenceEntity sentence, String src, String tgt) {
        if (sentence == null || TextUtils.isEmpty(sentence.content)) return;
        if (observer == null) {
            return;
        }
        String ori = sentence.content;
        // A leading punctuation character is cut off and the rest trimmed; a lone punctuation mark
        // becomes empty content, which is still sent. Only the entity sent in the request gets the
        // new text.
        if (PunctuationUtil.isPunctuation(String.valueOf(ori.charAt(0)))) {
            if (ori.length() > 1) {
                // 开头是标点时，去掉该标点再翻译
                ori = ori.substring(1).trim();
            } else {
                ori = "";
            }
        }
        AppLogger.logVerbose(TAG, "srcLan:" + src + "  transLan:" + tgt );
        final SentenceEntity tempEntity = sentence.cloneToTrans();
        tempEntity.content = ori;
        final TranslateRequestBody request = TranslateRequestBody.builder()
                .sentenceList(new LinkedHashMap<String, SentenceEntity>() {{
                    put(tempEntity.getSentenceId(), tempEntity);
                }})
                .srcLanguage(src)
                .tgtLanguage(tgt)
                .recordType(recordType)
                .build();

        final ResponseCallback<TranslateResponse> requestObserver = new ResponseCallback<TranslateResponse>() {
            @Override
            public void onSuccess(TranslateResponse mo) {
                // An empty result is retried only for isSentenceFinal sentences; others are
                // dropped without notice.
                if (mo == null || mo.getTranslateList().isEmpty()) {
                    if (sentence.isSentenceFinal()) {
                        AppLogger.logDebug(TAG, "final retry, item empty ori: " + sentence.content);
                        // 最终结果的译文为空时，重译该句
                        retryEntity(request, sentence, this);
                    }
                    return;
                }
                // A retried sentence marked the queue busy; release it and move the queue on.
                if (retryCounts != null && retryCounts.remove(sentence.getSentenceId()) != null) {
                    mainHandler.post(() -> {
                        requesting.set(false);
                        checkNext();
                    });
                }
                // 校验当前句子是否已经被翻译过
                if(translatedIds.contains(sentence.getSentenceId())){
                    AppLogger.logDebug(TAG, "contains return, item ori: " + sentence.content);
                    return;
                }
                AppLogger.logDebug(TAG, "item ori: " + sentence.content + " trans:" + mo.getTranslateList().toString());
                if (observer != null) {
                    // The first translation is written onto the sentence passed in, not the
                    // trimmed entity that was sent, so the observer sees it with its untrimmed
                    // content.
                    sentence.translate = mo.getTranslateList().get(0);
                    Message message = new Message();
                    // A list, as postSentenceList delivers, which the observers read.
                    message.obj = new LinkedList<>(java.util.Collections.singletonList(sentence));
                    observer.onSuccess(message);
                }
                // Only final sentences are recorded, so interim results for the same id keep being
                // delivered.
                if (sentence.isSentenceFinal()) {
                    translatedIds.add(sentence.getSentenceId());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                // Failures of non-final sentences are dropped without a retry.
                if (sentence.isSentenceFinal()) {
                    AppLogger.logDebug(TAG, "final retry, item fail ori: " + sentence.content + " errorCode: " + errorCode + " | errorMsg: " + errorMsg);
                    // 翻译异常时重译该句
                    retryEntity(request, sentence, this);
                }
            }
        };
        // The request is sent only when not destroyed and once init has created
        // requestDisposables.
        if (destroyed) {
            AppLogger.logDebug(TAG, "already destroy, return");
            return;
        }
        if (requestDisposables != null) {
            Disposable retrofitCancel = RequestUtils.translate(context, request, requestObserver);

            requestDisposables.add(retrofitCancel);
        } else {
            AppLogger.logDebug(TAG, "list is null, return");
        }
    }

    /**
     * Resends a body with the same callback, counting attempts under its sentence ids concatenated
     * in order; for example, ids 7 and 8 give the key 78. Counts 1 to 3 resend and mark the queue
     * busy. The fourth call, or any call once destroyed, gives up and sends the next waiting body,
     * so a body goes out at most four times.
     */
    public final void retryBody(TranslateRequestBody request, ResponseCallback<TranslateResponse> requestObserver) {
        AppLogger.logWarn(TAG, "retry :" + request.getSentenceList());
        if (retryCounts == null) {
            retryCounts = new ConcurrentHashMap<>();
        }
        StringBuilder keyBuilder = new StringBuilder();
        request.getSentenceList().keySet().forEach(keyBuilder::append);
        // 使用句子ID拼接的key
        String key = keyBuilder.toString();
        // An empty key stops here without sending anything.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        int count = 1;
        if (retryCounts.containsKey(key)) {
            Integer aux = retryCounts.get(key);
            count = aux != null ? aux + 1 : 1;
        }
        retryCounts.put(key, count);

        if (count > 3 || destroyed) {
            AppLogger.logDebug(TAG, "item reach max ori: " + request.getSentenceList());
            checkNext();
        } else {
            // After clearState has nulled requestDisposables, nothing is sent.
            if (requestDisposables != null) {
                requesting.set(true);

                Disposable retrofitCancel = RequestUtils.translate(context, request, requestObserver);
                requestDisposables.add(retrofitCancel);
            }
        }
    }

    /**
     * Counts attempts the same way as retryBody, but keyed by the sentence id alone. On giving up,
     * the sentence is delivered with an empty translation so the observer still receives it, and
     * then the queue is freed and moves on; without an observer, neither happens.
     */
    public final void retryEntity(TranslateRequestBody request, SentenceEntity sentenceEntity, ResponseCallback<TranslateResponse> requestObserver) {

        if (retryCounts == null) {
            retryCounts = new ConcurrentHashMap<>();
        }
        int count = 1;
        if (retryCounts.containsKey(sentenceEntity.getSentenceId())) {
            Integer aux = retryCounts.get(sentenceEntity.getSentenceId());
            count = aux != null ? aux + 1 : 1;
        }
        retryCounts.put(sentenceEntity.getSentenceId(), count);

        if (count > 3 || destroyed) {

            AppLogger.logDebug(TAG, "item reach max ori: " + sentenceEntity.content);
            if (observer != null) {
                sentenceEntity.translate = "";
                Message message = new Message();
                message.obj = new LinkedList<>(java.util.Collections.singletonList(sentenceEntity));
                observer.onSuccess(message);
                requesting.set(false);
                checkNext();
            }

        } else {
            if (requestDisposables != null) {
                // Marking the queue busy holds back queued bodies until translateSentence's
                // success path finds the retry count, removes it and frees the queue.
                requesting.set(true);

                Disposable retrofitCancel = RequestUtils.translate(context, request, requestObserver);
                requestDisposables.add(retrofitCancel);
            }
        }

    }
}
