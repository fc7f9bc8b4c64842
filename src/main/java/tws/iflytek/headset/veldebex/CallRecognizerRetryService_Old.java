/*
 * Re-transcribes the sentences of a call record that never got a final result and writes the new
 * text back into the record and, unless persistence is off, into the local store. A caller binds
 * to get the service or starts it with a card id, then runs the work through messages handled on a
 * private HandlerThread. Message 1 builds the retry list and cuts the audio, and message 5 takes a
 * ready list. Message 4 sends one entry at a time to the MSC recognizer or the TJ engine. The
 * listener callbacks post message 4 again until the list is empty. All of this shares index,
 * retryList, sentenceList, the progress counters, hasError and running, and the final callback is
 * onComplete or onFailed depending on hasError.
 */
package tws.iflytek.headset.veldebex;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import common.module.core.asr.AsrListener;
import common.module.core.asr.CallTypeUtil;
import common.module.core.asr.MscRecognizer;
import common.module.core.asr.Recognizer;
import common.module.core.asr.RecognizerListener2;
import common.module.core.audio.file.reader.AudioFileReader;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.engien.tj.ImplTjAsrEngineForRetry;

/**
 * 对通话记录中未转写成功的句子重新转写：截取对应音频，交由 MSC 或 TJ 引擎重新识别，并更新句子内容
 * 通过 binder 向调用方提供该服务
 */
@Deprecated
public class CallRecognizerRetryService_Old extends Service {

    /**
     * MSC results remove the entry at index and leave index unchanged, so the next entry slides
     * into place. TJ upload completions increment it instead, because TJ entries stay in retryList
     * until their results have been queried.
     */
    public int index = 0; // 重试列表中当前处理的位置
    //业务参数
    public List<SentenceEntity> sentenceList; //原始句子列表
    /**
     * Entries built by checkNeedRetryList for the TJ engine are new objects that carry only a time
     * window and copied ids. MSC entries and those from startRetry are the same objects as in
     * sentenceList.
     */
    public List<SentenceEntity> retryList; //筛选条件后 需要处理的待重试列表
    public RecordCardEntity recordCard;

    /**
     * Every message is handled on handlerThread's looper, so the steps of one retry run one after
     * another on that thread.
     */
    public RetryHandler handler;
    public HandlerThread handlerThread;
    public Looper looper;
    public RecordCardManager store;
    /**
     * May be null; every notification below checks it first.
     */
    public RetryCallback callback;
    /**
     * Reassigned in message 4 for each sentence, either to the MSC singleton or to tjEngine.
     * onDestroy destroys whichever engine was used last.
     */
    public Recognizer asrEngine;
    public ImplTjAsrEngineForRetry tjEngine;
    public boolean running;
    /**
     * Counts completed steps. With two TJ entries and one MSC entry, maxProgress is 2+2+1 = 5, and
     * progress reaches 5 once both TJ uploads, both TJ results and the MSC result have arrived.
     */
    public int progress = 0;
    public int maxProgress;
    //为 true 时不写入本地数据库
    public boolean persistDisabled;
    /**
     * Set by an MSC error. It decides whether the final callback is onFailed or onComplete, and
     * startRetry, onUnbind and onDestroy reset it.
     */
    public boolean hasError; //重新转写过程中是否出现错误
    public boolean needRetry; //是否存在需要重新转写的句子
    public Context context;


    /**
     * Temp audio for each retried sentence is written here under a file name equal to its sentence
     * id, and the path is kept in the entry's tempPath.
     */
    public static final String tempDir = "/data/data/tws.iflytek.headset" + File.separator;
    public h.a.d0.b_2 disposable;

    //外部访问接口
    public class LocalBinder extends Binder {
        /**
         * Returns the live service instance, so a bound caller in the same process can call
         * setCallback and startRetry on it directly.
         */
        public CallRecognizerRetryService_Old getService() {
            return CallRecognizerRetryService_Old.this;
        }
    }

    /**
     * The card named in the bind intent is loaded before the binder is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.info("CallRecognizerRetryService", "service onBind");
        handleIntent(intent);
        return binder;
    }

    public LocalBinder binder = new LocalBinder();

    /**
     * The thread must be started before getLooper is called, so that a looper exists when
     * RetryHandler is built on it. The store and the TJ engine are created once and live as long
     * as the service.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppLogger.info("CallRecognizerRetryService", "service onCreate");
        store = new RecordCardManager(BaseApp.getContext());
        handlerThread = new HandlerThread("CallRecognizerRetryService");
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        looper = handlerThread.getLooper();
        handler = new RetryHandler(looper);
        tjEngine = new ImplTjAsrEngineForRetry(context);
    }

    /**
     * Pending message-4 steps, including delayed ones, are removed before the thread quits, so no
     * retry step runs after teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("CallRecognizerRetryService", "service onDestroy");
        hasError = false;
        if(asrEngine!=null){
            asrEngine.destroy();
        }
        handler.removeMessages(4); //移除循环上传消息
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Quitting the looper drops any message still queued, such as delayed TJ queries posted
        // through the handler.
        handlerThread.quit();
    }

    /**
     * With START_STICKY the system may restart the service with a null intent. handleIntent then
     * stops it again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.info("CallRecognizerRetryService", "service onStartCommand");
        handleIntent(intent);
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.info("CallRecognizerRetryService", "service onUnbind");
        hasError = false;
        return super.onUnbind(intent);
    }

    /**
     * Only loads recordCard and does not start a retry. A null intent stops the service, and an
     * empty or missing "cardid" leaves the current recordCard as it was.
     */
    public final void handleIntent(Intent intent) {
        AppLogger.info("CallRecognizerRetryService", "service filterIntent");
        if (intent == null) {
            stopSelf();
        } else {
            String cardId = intent.getStringExtra("cardid");
            AppLogger.info("CallRecognizerRetryService", "service cardId:" + cardId);
            if (TextUtils.isEmpty(cardId)) {
                return;
            } else {
                recordCard = store.getRecordCard(cardId);
            }
        }
    }


    /**
     * 以传入记录的全部句子作为待重试列表开始重新转写，结果不写入本地数据库
     * @param recordCard
     */
    public void startRetry(RecordCardEntity recordCard) {
        // Unlike checkNeedRetryList, every sentence of the card is retried, including ones already
        // final.
        this.recordCard = recordCard;
        persistDisabled = true;
        //指针移到起始位
        this.sentenceList = new ArrayList();
        this.index = 0;
        this.retryList = new ArrayList<>();
        sentenceList.addAll(recordCard.getSentenceList());
        // These are the card's own SentenceEntity objects, so an MSC result written to an entry
        // also changes the card's sentence.
        retryList.addAll(recordCard.getSentenceList());
        progress = 0;
        // Computed after retryList is filled, because the total depends on each entry's engine
        // type.
        maxProgress = computeMaxProgress();
        hasError = false;
        Message msg = handler.obtainMessage();
        msg.what = 5;
        // The actual work starts later on the handler thread; this method returns at once.
        handler.sendMessage(msg);
    }

    /**
     * Set this before starting a retry, since onStart is sent as soon as message 1 or 5 is
     * handled.
     */
    public void setCallback(RetryCallback callback) {
        this.callback = callback;
    }

    //回调函数 将方法通知给业务层
    public interface RetryCallback {
        /**
         * progress and max are the service's progress and maxProgress counters at the moment of
         * the call.
         */
        void onProgress(int progress, int max);

        public void onComplete(); //完成
        public void onFailed(); //失败
        public void onStart(); //开始重新转写
        public void onMessage(String msg); //当前处理状态提示
    }


    /**
     * 在工作线程中按顺序处理重新转写消息
     */
    public final class RetryHandler extends Handler {

        /**
         * Bound to the HandlerThread's looper created in onCreate, so handleMessage never runs on
         * the main thread.
         */
        public RetryHandler(Looper looper) {
            super(looper);
        }

        /**
         * Codes: 1 prepares the retry list and audio, then starts the loop. 5 starts the loop on
         * an existing list. 4 performs one step of the loop. 2 and 3 cancel pending steps.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //读取需要重新转写的音频后开始上传
                case 1:
                    if (callback != null) {
                        callback.onStart();
                    }
                    running = true;
                    prepareRetryAudio(recordCard);
                    break;
                //直接以待重试列表开始上传
                case 5:
                    if (callback != null) {
                        callback.onStart();
                    }
                    running = true;
                    // An empty list finishes immediately with onComplete, without touching any
                    // engine.
                    if (retryList.size() > 0) {
                        handler.sendEmptyMessage(4); //开始上传 重新转写
                    } else {
                        AppLogger.debug("CallRecognizerRetryService", "重新转写完成 ");
                        running = false;
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                    break;
                case 4:
                    // Three cases: an entry is still waiting to be sent at index; all entries have
                    // been sent but some still wait for TJ results; or the list is empty and the
                    // retry is finished.
                    if (retryList.size() > index) {
                        SentenceEntity sentenceEntity = retryList.get(index);
                        // The engine is chosen again for each sentence, so MSC and TJ entries can
                        // alternate within one retry.
                        int engineType = sentenceEntity.getEngineType();//上次转写对应引擎 指定为所依赖引擎
                        if (engineType == 1) { //MSC
                            asrEngine = MscRecognizer.getInstance(context);
                        } else { //离线
                            asrEngine = tjEngine;
                        }
                        // A busy engine is not interrupted; the same step is tried again 500 ms
                        // later.
                        if (!asrEngine.isListening()) {
                            // An entry qualifies if it has in-memory data or a temp file. The MSC
                            // path later writes getData() in onAsrOpen, while the TJ path receives
                            // the whole entity, tempPath included.
                            if (sentenceEntity.getData() != null && sentenceEntity.getData().length > 0 || !TextUtils.isEmpty(sentenceEntity.tempPath)) { //标准流程 上传转写
                                AppLogger.debug("CallRecognizerRetryService", "上传第" + index + "个  句子id: " + sentenceEntity.getSentenceId() + "重新转写数据");
                                asrEngine.setSampleRate(recordCard.getSampleRate()); //设置采样率
                                if (sentenceEntity.getEngineType() == 1) {
                                    // The audio is not sent here. It is written once
                                    // mscListener.onAsrOpen fires.
                                    asrEngine.startListening(mscListener, sentenceEntity.getLanguage());
                                } else {
                                    // The TJ engine gets the sentence entity and the card's call
                                    // type after conversion by CallTypeUtil. It answers through
                                    // tjListener's onAsrOpen, onOrderId and onResult.
                                    asrEngine.startRecognize(tjListener, sentenceEntity, CallTypeUtil.convert(recordCard.getCallType()));
                                }
                            } else { //无音频数据的项无法重新转写，需将其移除
                                AppLogger.debug("CallRecognizerRetryService", "送转写，直接剔除无数据结果 sentenceId:" + retryList.get(index).getSentenceId());
                                if (!persistDisabled) {
                                    store.deleteSentence(retryList.get(index).getSentenceId(), recordCard.getRecordId()); //主动移除
                                }
                                removeFromSentenceList(retryList.get(index));
                                //移除项不再计入总进度：MSC 项减 1，离线项减 2
                                maxProgress -= retryList.get(index).getEngineType() == 1 ? 1 : 2;
                                // index is not incremented, because removing the entry already
                                // shifts the next one into position index.
                                retryList.remove(index);
                                AppLogger.debug("CallRecognizerRetryService", "移除无用数据后， 500ms重新上传第" + index + "个数据");
                                handler.sendEmptyMessageDelayed(4, 500);
                            }
                        } else { //引擎未准备好 500ms 后重传
                            AppLogger.debug("CallRecognizerRetryService", "引擎未准备好， 500ms 后重试");
                            handler.sendEmptyMessageDelayed(4, 500);
                        }
                    } else if (retryList.size() > 0) { //离线句子已全部上传 查询转写结果
                        for (int i = 0; i < retryList.size(); i++) {
                            tjEngine.queryResult(retryList.get(i).getOrderId(), i * 100);
                        }
                    } else { //全部上传完成
                        AppLogger.debug("CallRecognizerRetryService", "全部数据已上传.....................................");
                        // Reached only when nothing is left, so the card is marked as no longer
                        // having unfinished sentences.
                        recordCard.setNotRec(false); //翻转 未完成状态标记
                        if (!persistDisabled) {
                            store.updateRecordCard(recordCard);
                        }
                        AppLogger.debug("CallRecognizerRetryService", "重新转写完成");
                        //回调完成
                        if (callback != null) {
                            running = false;
                            if (hasError) {
                                callback.onFailed();
                            } else {
                                callback.onComplete();
                            }
                        }
                    }
                    break;
                case 2:
                case 3: //停止处理数据 仅移除上传
                    // Only queued step messages are removed. A recognition already in progress
                    // still calls its listener, and that listener may post message 4 again.
                    handler.removeMessages(4);
                    break;
            }
        }
    }

    /**
     * 检查未转写完成的列表，生成待重试列表
     * 听见引擎的错误句子以同通道上一次成功结果的结束点为 start，下一次成功结果的开始点为 end，
     * 之后没有成功结果时以整段时长为 end；其间同通道的失败句子从原始列表中移除
     * MSC 引擎的错误句子直接加入待重试列表
     */
    public final boolean checkNeedRetryList() {
        // Example on one channel, in list order: sentence A is final and ends at 5000 ms, B and C
        // are not final, and D is final and starts at 9000 ms. B becomes a retry entry covering
        // 5000 to 9000 ms. C is removed from sentenceList, and from the store when persistence is
        // on, because its audio lies inside B's window.
        AppLogger.info("CallRecognizerRetryService", "checkNeedRetryList");
        if (callback != null) {
            AppLogger.debug("CallRecognizerRetryService", "回调 msg: 正在检索未转写完成的内容");
            callback.onMessage("正在检索未转写完成的内容");
        }

        //指针移到起始位
        this.sentenceList = new ArrayList();
        this.index = 0;
        this.progress = 0;

        // A fresh copy is used, so removals while scanning do not change the card's own list until
        // processTjResult sets it back.
        sentenceList.addAll(recordCard.getSentenceList());
        retryList = new ArrayList<>();

        if (sentenceList != null && sentenceList.size() > 0) {
            SentenceEntity m_lastSuccessResult = null;
            SentenceEntity s_lastSuccessResult = null;
            for (int i = 0; i < sentenceList.size(); i++) {
                AppLogger.info("CallRecognizerRetryService", "\n\n\n\n\nSentenceList 第" + i + "个:" + sentenceList.get(i).toString());
                if (!sentenceList.get(i).isFinal) {
                    if (sentenceList.get(i).getEngineType() != 1) { //离线引擎
                        AppLogger.debug("CallRecognizerRetryService", "当前未完成句子为  听见 引擎识别结果");
                        // start stays 0 when the channel has no earlier final sentence, so the
                        // window begins at the start of the recording.
                        long start = 0, end = 0;
                        if (sentenceList.get(i).getSource() == 1) {
                            AppLogger.debug("CallRecognizerRetryService", "当前为mic结果，获取上一次成功结果" + (m_lastSuccessResult != null) + "的后端点 :" + (m_lastSuccessResult == null ? 0 : m_lastSuccessResult.getAudioEndOffset()));
                            start = m_lastSuccessResult == null ? 0 : m_lastSuccessResult.getAudioEndOffset();
                        } else {
                            AppLogger.debug("CallRecognizerRetryService", "当前为speaker结果，获取上一次成功结果" + (s_lastSuccessResult != null) + "的后端点 :" + (s_lastSuccessResult == null ? 0 : s_lastSuccessResult.getAudioEndOffset()));
                            start = s_lastSuccessResult == null ? 0 : s_lastSuccessResult.getAudioEndOffset();
                        }
                        //获取同通道下一个成功结果的起始点作为截止点，中间的失败结果从原始列表移除
                        //如果后续没有成功结果，则取总音频时长
                        AppLogger.debug("CallRecognizerRetryService", "循环获取下一次成功的结果 起始位置：" + (i + 1));
                        int j = i + 1;
                        // Sentences from the other channel are skipped. Each failed sentence on
                        // the same channel is removed, and j is not incremented after a removal
                        // because the next item shifts down to j. The scan stops at the first
                        // final sentence on the channel.
                        while (j < sentenceList.size()) {
                            if (sentenceList.get(j).getSource() != sentenceList.get(i).getSource()) {
                                j++;
                                continue;
                            }
                            if (sentenceList.get(j).isFinal) {
                                end = sentenceList.get(j).getAudioStartOffset();
                                AppLogger.debug("CallRecognizerRetryService", "第" + j + "条结果成功，且类型与第" + i + "条结果一致，记录 end：" + end);
                                break;
                            }
                            AppLogger.debug("CallRecognizerRetryService", "第" + j + "条结果失败，在原始列表中移除，防止重复重新识别  sentenceId:" + sentenceList.get(j).getSentenceId());
                            if (!persistDisabled) {
                                store.deleteSentence(sentenceList.get(j).getSentenceId(), recordCard.getRecordId());
                            }
                            sentenceList.remove(j); //移除后 j 已指向下一项
                        }
                        // This branch is also taken when the next final sentence starts at offset
                        // 0, because 0 is indistinguishable from "not found".
                        if (end == 0) { //没有找到 取整段结果时长
                            end = recordCard.getDuration();
                            AppLogger.debug("CallRecognizerRetryService", "第" + i + "条 之后结果都是错误的，以整段结果尾端点作为 end：" + end);
                        }
                        // The new entry has no data and no tempPath. prepareRetryAudio fills
                        // tempPath later from this start/end window.
                        SentenceEntity s = new SentenceEntity();
                        s.setAudioStartOffset(start);
                        s.setSentenceId(sentenceList.get(i).getSentenceId());
                        s.setLanguage(sentenceList.get(i).getLanguage());
                        s.setEngineType(sentenceList.get(i).getEngineType());
                        s.setAudioEndOffset(end);
                        s.setSource(sentenceList.get(i).getSource());
                        s.setRecordId(sentenceList.get(i).getCardId());

                        AppLogger.error("CallRecognizerRetryService", "记录需要重新转写的结果:" + s.toString());
                        retryList.add(s);
                    } else {
                        AppLogger.debug("CallRecognizerRetryService", "当前未完成句子为  Msc引擎识别结果， 直接记录需要重新转写句子信息 （同上）");
                        // MSC entries are retried whole, as the original object with its own data,
                        // with no window computed.
                        retryList.add(sentenceList.get(i));
                    }
                } else { //成功的结果 保存为该通道上次成功值
                    // Only final sentences update the per-channel "last success" that later failed
                    // sentences take their start offset from, and source 1 is the mic channel.
                    sentenceList.get(i).saveState = 2;
                    if (sentenceList.get(i).getSource() == 1) {
                        AppLogger.debug("CallRecognizerRetryService", "记录 MIC 成功结果:" + sentenceList.get(i).toString());
                        m_lastSuccessResult = sentenceList.get(i);
                    } else {
                        AppLogger.debug("CallRecognizerRetryService", "记录 SPEAKER 成功结果:" + sentenceList.get(i).toString());
                        s_lastSuccessResult = sentenceList.get(i);
                    }
                }
            }
        } else {
            AppLogger.debug("CallRecognizerRetryService", " 原始列表数据为空 ");
        }

        if (retryList.size() > 0) {
            AppLogger.debug("CallRecognizerRetryService", " 有错误结果:" + retryList.size());
            // Each retried TJ sentence counts two progress steps: the upload finishing (onOrderId)
            // and the result arriving (onResult). Each MSC sentence counts one.
            maxProgress = computeMaxProgress();
            needRetry = true;
        } else {
            AppLogger.debug("CallRecognizerRetryService", " 无错误结果，无需重新转写");
            needRetry = false;
        }
        return needRetry;
    }

    /**
     * MSC 引擎的识别回调
     */
    public RecognizerListener2 mscListener = new RecognizerListener2() {
        //回调中更新转写记录 并向下发指令
        @Override
        public void onResult(String oSid, long num, String result, boolean isFinal, long rate1, long rate2, String sids, int engine) {
            // Handles the entry at index, which is the one message 4 sent. A non-empty result
            // replaces its text, and an empty result deletes the sentence from the store and from
            // sentenceList.
            SentenceEntity sentenceEntity = retryList.get(index);
            AppLogger.debug("CallRecognizerRetryService", "msc  onResult:" + result + "   原始错误结果：" + sentenceEntity.toString());
            // For entries that are original objects, setting content and isFinal here also updates
            // the sentence in the card.
            if (!TextUtils.isEmpty(result)) {
                sentenceEntity.setContent(result);
                sentenceEntity.setFinal(true);
                if (!persistDisabled) {
                    store.updateSentence(sentenceEntity, sentenceEntity.getCardId());//数据库更新
                }
            } else {
                AppLogger.debug("CallRecognizerRetryService", "MSC 返回结果，移除原始失败结果 sentenceId:" + sentenceEntity.getSentenceId());
                if (!persistDisabled) {
                    store.deleteSentence(sentenceEntity.getSentenceId(), sentenceEntity.getCardId());//数据库删除
                }
                removeFromSentenceList(sentenceEntity);
            }
            //更新进度
            progress++;
            if (callback != null) {
                AppLogger.debug("CallRecognizerRetryService", "回调进度 progress:" + progress + "  MAX:" + maxProgress);
                callback.onProgress(progress, maxProgress);
            }
            // index stays where it is, so the next message-4 step takes the entry that slid into
            // this position.
            retryList.remove(index); //已处理的句子从待重试列表移除
            if (retryList.size() > 0) {
                handler.sendEmptyMessage(4);
            } else {
                // The same finishing steps as the empty-list branch of message 4: clear the
                // unfinished flag, persist it if allowed, then report based on hasError.
                recordCard.setNotRec(false); //翻转 未完成状态标记
                if (!persistDisabled) {
                    store.updateRecordCard(recordCard);
                }
                AppLogger.debug("CallRecognizerRetryService", "重新转写完成");
                if (callback != null) {
                    running = false;
                    if (hasError) {
                        callback.onFailed();
                    } else {
                        callback.onComplete();
                    }
                }
            }
        }

        @Override
        public void onBeginOfSpeech() {
            AppLogger.debug("CallRecognizerRetryService", "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            AppLogger.debug("CallRecognizerRetryService", "onEndOfSpeech");
        }

        // The failed sentence is dropped and not retried. hasError makes the final callback
        // onFailed even if every other sentence succeeds, and the loop still goes on to the
        // remaining entries.
        @Override
        public void onError(SpeechError speechError) {
            AppLogger.debug("CallRecognizerRetryService", "onError：" + (speechError != null ? speechError.getErrorDescription(): "null"));
            //失败的句子直接移除，不再重试
            if(retryList.size() > index) {
                retryList.remove(index);
            }
            hasError = true;
            if (retryList.size() > 0) {
                handler.sendEmptyMessage(4);
            } else {
                AppLogger.debug("CallRecognizerRetryService", "重新转写完成   失败");
                running = false;
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }

        @Override
        public void onNoRecResult(long time1, long time2, long time3) {
            AppLogger.debug("CallRecognizerRetryService", "onNoRecResult");
        }

        @Override
        public void onVolumeChanged(int i) {

        }

        // The sentence's whole byte buffer is written in one call, followed at once by
        // stopListening, so each MSC retry sends exactly one buffer.
        @Override
        public void onAsrOpen() {
            AppLogger.debug("CallRecognizerRetryService", "onAsrOpen");
            //转写引擎初始化完，开始传递数据
            SentenceEntity sentenceEntity = retryList.get(index);
            AppLogger.debug("CallRecognizerRetryService", "onAsrOpen 数据已上传");
            asrEngine.writeAudio(sentenceEntity.getData(), 0);
            asrEngine.stopListening();
        }

        @Override
        public void onAsrClose(int i, long l, String s) {
            AppLogger.debug("CallRecognizerRetryService", "onAsrClose");
        }

        @Override
        public void onStateChanged(int i) {
        }
    };

    /**
     * TJ 离线引擎的识别回调
     */
    public AsrListener tjListener = new AsrListener() {
        @Override
        public void onSentence(SentenceEntity sentenceEntity) {

        }

        @Override
        public void onSentenceUpdate(SentenceEntity sentenceEntity, int result, String newSentenceId) {

        }

        // Second of the two progress steps for a TJ sentence. The parsed text then replaces the
        // original sentence in processTjResult.
        @Override
        public void onResult(String result, String orderId) {
            AppLogger.debug("CallRecognizerRetryService", "Tj  获取到转写结果 OrderId：" + orderId + "   result:" + result);
            progress++; //离线识别结果返回
            if (callback != null) {
                AppLogger.debug("CallRecognizerRetryService", "回调进度 progress:" + progress + "  MAX:" + maxProgress);
                callback.onProgress(progress, maxProgress);
            }
            processTjResult(result, orderId); //处理 tj 结果
        }

        // First progress step for a TJ sentence. The order number is stored on the entry whose
        // sentence id matches, ignoring case, and is later used to match the result. Example: with
        // three entries, the third upload's callback starts queries at delays 0, 100 and 200 ms.
        @Override
        public void onOrderId(String orderNo, String sentenceId) {
            AppLogger.debug("CallRecognizerRetryService", "tj  获取到订单号:" + orderNo + "  句子id:" + sentenceId);
            //通知 UI 更新进度
            progress++; //离线数据上传完成（进度分两个阶段 上传音频 取回转写结果）
            if (callback != null) {
                AppLogger.debug("CallRecognizerRetryService", "回调进度 progress:" + progress + "  MAX:" + maxProgress);
                callback.onProgress(progress, maxProgress);
            }
            //只赋值 orderId 不急着移除
            for (SentenceEntity sentenceEntity : retryList) {
                if (sentenceEntity.getSentenceId().equalsIgnoreCase(sentenceId)) {
                    sentenceEntity.setOrderId(orderNo);
                    break;
                }
            }

            // Unlike the MSC path, the entry stays in retryList until its result arrives, so index
            // must advance to reach the next upload.
            index++; //上传完成一个 才上传下一个
            if (index < retryList.size()) { //未上传完成
                AppLogger.debug("CallRecognizerRetryService", "继续下一条数据上传");
                handler.sendEmptyMessage(4);
            } else { //全部上传完成 按 100ms 间隔依次查询转写结果
                AppLogger.debug("CallRecognizerRetryService", "tj 数据已上传，查询转写结果:" + retryList.size());
                for (int i = 0; i < retryList.size(); i++) {
                    final String orderId = retryList.get(i).getOrderId();
                    int delay = i * 100;
                    AppLogger.debug("CallRecognizerRetryService", "触发查询任务：" + orderId + "  延时：" + delay);
                    tjEngine.queryResult(retryList.get(i).getOrderId(), delay);
                }
            }
        }

        // Acts only when a callback is set. It then destroys the current engine, clears running
        // and reports failure without posting another step, which ends the loop.
        @Override
        public void onError(SpeechError error, String s, String s1) {
            if (callback != null) {
                asrEngine.destroy();
                running = false;
                callback.onFailed(); //失败回调
            }
        }

        @Override
        public void onSegment(String s, long l, long l1) {

        }

        @Override
        public void onAsrOpen() {
            AppLogger.debug("CallRecognizerRetryService", "onAsrOpen");
            //转写引擎初始化完，开始传递数据
            SentenceEntity sentenceEntity = retryList.get(index);
            AppLogger.debug("CallRecognizerRetryService", "tj  onAsrOpen 数据已上传");
            asrEngine.writeAudio(sentenceEntity.getData(), 0);
        }
    };

    /**
     * Removes at most the first sentence whose id matches. It does nothing if the list is null or
     * empty or if no id matches.
     */
    public final void removeFromSentenceList(SentenceEntity sentenceEntity){
        if (sentenceList != null && !sentenceList.isEmpty()) {
            for (int i = 0; i < sentenceList.size(); i++) {
                if (sentenceList.get(i).getSentenceId() == sentenceEntity.getSentenceId()) {
                    sentenceList.remove(i);
                    break;
                }
            }
        }
    }
    /**
     * 解析 tj 转写结果，拆分为新的句子并替换原始错误句子
     *
     * @param result
     * @param orderId
     */
    public final void processTjResult(String result, String orderId) {
        SentenceEntity currentSentenceEntity = null; // 原始错误句子
        //根据 orderId 从待重试列表中找到原始句子
        for (int i = 0; i < retryList.size(); i++) {
            if (orderId.equalsIgnoreCase(retryList.get(i).getOrderId())) {
                currentSentenceEntity = retryList.get(i);
                break;
            }
        }
        if (currentSentenceEntity == null) {
            return;
        }
        AppLogger.debug("CallRecognizerRetryService", "getContent处理结果  原始错误结果：" + currentSentenceEntity.toString());

        List<SentenceEntity> offlineList = new ArrayList<>(); //bg ed 是相对 currentSentenceEntity 起点的时间

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray lattice = jsonObject.optJSONArray("lattice");
            if (lattice != null && lattice.length() > 0) {
                for (int latticeCount = 0; latticeCount < lattice.length(); latticeCount++) {
                    String json1Best = lattice.optJSONObject(latticeCount).optString("json_1best"); //每一项为一句话的结果
                    if (!TextUtils.isEmpty(json1Best)) {
                        try {
                            JSONObject obj = new JSONObject(json1Best);
                            JSONObject stObj = obj.optJSONObject("st");
                            if (stObj != null) {
                                // A missing or non-numeric bg or ed makes parseLong throw. The
                                // inner catch then skips just this lattice item.
                                long bg = Long.parseLong(stObj.optString("bg"));
                                long ed = Long.parseLong(stObj.optString("ed"));
                                JSONArray rtArr = stObj.optJSONArray("rt");
                                if (rtArr != null && rtArr.length() >= 1) { //只取第一个 rt
                                    JSONArray wsArray = rtArr.getJSONObject(0).optJSONArray("ws");
                                    if (wsArray == null || wsArray.length() < 1) { //取词数据不完整或句子为空 丢弃
                                        continue;
                                    }
                                    String s = "";
                                    String w = "";
                                    String wordSegment = "";
                                    JSONObject previousChwObj = null;
                                    for (int i = 0; i < wsArray.length(); i++) { //wsArray 取所有词
                                        // A word without a cw array throws, and this lattice item
                                        // is skipped by the inner catch.
                                        JSONObject cwObj = wsArray.getJSONObject(i).getJSONArray("cw").getJSONObject(0); //取每个词中第一个结果
                                        if (i == 0) {
                                            wordSegment = cwObj.getString("w");
                                            s += wordSegment; //组合转写结果 起始一项
                                        } else {
                                            if (previousChwObj != null) {
                                                w = cwObj.optString("wp");
                                                String pw = previousChwObj.optString("wp");
                                                String wordSegment2 = cwObj.getString("w"); //当前词
                                                String wordSegment3 = previousChwObj.getString("w"); //上一个词
                                                //前后两个词 wp 都为 s 且内容相同时 跳过重复词
                                                if (TextUtils.isEmpty(w) || !w.equals("s") || !pw.equals("s") || !wordSegment2.equals(wordSegment3)) {
                                                    s += cwObj.getString("w");
                                                }
                                            } else {
                                                s += cwObj.getString("w");
                                            }
                                        }
                                        previousChwObj = cwObj;
                                    }
                                    //以当前时间、结果序号和 bg 生成句子 id
                                    long uniqueSid = System.currentTimeMillis() + latticeCount + bg;
                                    SentenceEntity sentenceEntity = new SentenceEntity();
                                    sentenceEntity.setContent(s);
                                    sentenceEntity.setSid("");
                                    sentenceEntity.setSentenceId(uniqueSid + "");
                                    sentenceEntity.setEngineType(5); //设置当前句子所用引擎
                                    // Converts the offsets returned by the engine, which are
                                    // relative to the retry window, into offsets within the whole
                                    // recording by adding the window's start.
                                    sentenceEntity.setAudioStartOffset(bg + currentSentenceEntity.getAudioStartOffset());
                                    sentenceEntity.setAudioEndOffset(ed + currentSentenceEntity.getAudioStartOffset());
                                    sentenceEntity.isFinal = true;
                                    sentenceEntity.setSource(currentSentenceEntity.getSource());
                                    sentenceEntity.setLanguage(currentSentenceEntity.getLanguage());
                                    sentenceEntity.setRecordId(currentSentenceEntity.getCardId());
                                    offlineList.add(sentenceEntity);
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.exception("CallRecognizerRetryService", "", e);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // If the whole result is not valid JSON, offlineList stays empty. The original
            // sentence is still deleted below, so that sentence ends up with no text.
            AppLogger.exception("CallRecognizerRetryService", "tj离线转写结果解析异常", e);
        }

        //移除原始错误句子
        AppLogger.debug("CallRecognizerRetryService", "TJ听见引擎 返回结果，移除原始失败结果 sentenceId:" + currentSentenceEntity.getSentenceId());
        if (!persistDisabled) {
            store.deleteSentence(currentSentenceEntity.getSentenceId(), currentSentenceEntity.getCardId());//数据库删除
        }
        removeFromSentenceList(currentSentenceEntity);
        if (offlineList.size() > 0) {
            // New sentences are appended to the end of sentenceList rather than put at the
            // original's position. The card is then given this list.
            sentenceList.addAll(offlineList);
            recordCard.setSentenceList(sentenceList); //将最新值同步到原始对象
            if (!persistDisabled) {
                store.insertSentences(offlineList);
            }
        }
        //移除原始错误句子
        retryList.remove(currentSentenceEntity);
        //全部处理完成
        if (retryList.size() <= 0) {
            recordCard.setNotRec(false); //翻转 未完成状态标记
            if (!persistDisabled) {
                store.updateRecordCard(recordCard);
            }
            AppLogger.debug("CallRecognizerRetryService", "重新转写完成");
            running = false;
            if (callback != null) {
                if (hasError) {
                    callback.onFailed();
                } else {
                    callback.onComplete();
                }
            }
        }
    }

    /**
     * 把需要重新转写的句子对应音频写入临时文件，然后开始上传
     */
    public void prepareRetryAudio(final RecordCardEntity recordCard) {
        // Rebuilds the retry list, cuts each entry's audio window into a temp file, and then posts
        // message 4 with index reset to 0.
        h.a.g_2.a(recordCard)
                .b(h.a.m0.b_2.b())
                .d()
                .b(new h.a.g0.g_2<k.d.d_2>() {
                    @Override
                    public void accept(k.d.d_2 subscription) throws Exception {

                    }
                })
                .b(h.a.c0.b.a_2.a())
                .a(new h.a.g0.h_2<RecordCardEntity, String>() {
                    @Override
                    public String apply(RecordCardEntity recordCard) throws Exception {

                        // Runs first, so retryList holds the new windowed entries before any audio
                        // is read.
                        checkNeedRetryList();
                        if (callback != null) {
                            AppLogger.debug("CallRecognizerRetryService", "回调 msg: 正在获取需要重新转写的音频");
                            callback.onMessage("正在获取需要重新转写的音频");
                        }
                        //读取目标上传音频文件 并在读取器中移动读取指针
                        AudioFileReader speakerFileReader = new AudioFileReader();
                        AudioFileReader micFileReader = new AudioFileReader();
                        // If either file fails to open, nothing is cut. The loop still starts, and
                        // message 4 then drops every entry that has neither data nor a tempPath.
                        if (!speakerFileReader.open(recordCard.getSpeakerAudioPath()) || !micFileReader.open(recordCard.getMicAudioPath())) {
                            return "";
                        }
                        DataInputStream speakerInputStream = speakerFileReader.getDataInputStream();
                        DataInputStream micInputStream = micFileReader.getDataInputStream();
                        //按通道分别顺序读取：先跳过上一次读取位置到 start 之间的数据，再读取 start~end 的数据
                        long m_lastPointer = 0; //mic 已读取到的字节位置
                        long s_lastPointer = 0; //speaker 已读取到的字节位置
                        for (int i = 0; i < retryList.size(); i++) {
                            if (retryList.get(i).getSource() == 1) {
                                long start = millisToBytes(retryList.get(i).getAudioStartOffset());
                                // Clamps a negative start to 0 so the skip and read lengths cannot
                                // go below zero from that side.
                                if (start < 0) {
                                    start = 0;
                                }
                                long end = millisToBytes(retryList.get(i).getAudioEndOffset());
                                AppLogger.debug("CallRecognizerRetryService", "当前句子前后端点  micStart:" + start + "  micEnd:" + end + "  micLast:" + m_lastPointer);
                                // An entry that starts before audio already consumed on its
                                // channel, or that ends before it starts, gets no temp file. It is
                                // dropped later in message 4 unless it carries data of its own.
                                if (start - m_lastPointer < 0 || end - start < 0) {
                                    AppLogger.debug("CallRecognizerRetryService", "进度异常，无法获取mic音频数据");
                                    continue;
                                }
                                byte[] writeBuffer = new byte[(int) (start - m_lastPointer)]; //可能超 Integer 最大值 ，导致转为负数
                                byte[] micBuffer = new byte[(int) (end - start)];
                                int allLength = micInputStream.available();
                                AppLogger.debug("CallRecognizerRetryService", " 获取MiC数据:" + (allLength - writeBuffer.length) + "  micBuffer.length:" + micBuffer.length + "   剩余数据：" + (allLength - writeBuffer.length - micBuffer.length));
                                // The skip buffer is read only to move the stream forward to
                                // start. Its contents are discarded.
                                readAll(micInputStream, writeBuffer);
                                readAll(micInputStream, micBuffer);
                                writeTempFile(tempDir + retryList.get(i).getSentenceId(), micBuffer);
                                retryList.get(i).tempPath = tempDir + retryList.get(i).getSentenceId();
                                AppLogger.debug("CallRecognizerRetryService", "设置 tempPath:" + retryList.get(i).tempPath);
                                // Moving the pointer to end lets the next entry on this channel
                                // skip only the gap between the two windows.
                                m_lastPointer = end;
                            } else {
                                //从扬声器音频读取
                                long start = millisToBytes(retryList.get(i).getAudioStartOffset());
                                if (start < 0) {
                                    start = 0;
                                }
                                long end = millisToBytes(retryList.get(i).getAudioEndOffset());
                                AppLogger.debug("CallRecognizerRetryService", "当前句子前后端点  speakerStart:" + start + "  speakerEnd:" + end + "  speakerLast:" + s_lastPointer);
                                if (start - s_lastPointer < 0 || end - start < 0) {
                                    AppLogger.debug("CallRecognizerRetryService", "进度异常，无法获取speaker音频数据");
                                    continue;
                                }
                                byte[] writeBuffer = new byte[(int) (start - s_lastPointer)];
                                byte[] micBuffer = new byte[(int) (end - start)];
                                int allLength = speakerInputStream.available();
                                AppLogger.debug("CallRecognizerRetryService", " 获取SPEAKER数据:" + (allLength - writeBuffer.length) + "  micBuffer.length:" + micBuffer.length + "   剩余数据：" + (allLength - writeBuffer.length - micBuffer.length));
                                readAll(speakerInputStream, writeBuffer);
                                readAll(speakerInputStream, micBuffer);
                                writeTempFile(tempDir + retryList.get(i).getSentenceId(), micBuffer);
                                retryList.get(i).tempPath = tempDir + retryList.get(i).getSentenceId();
                                s_lastPointer = end;
                            }
                        }
                        return "";
                    }
                })
                .a(h.a.c0.b.a_2.a())
                .b(new h.a.o0.a_2<String>() {
                    @Override
                    public void onNext(String s) {
                        // index is reset here because checkNeedRetryList has replaced retryList.
                        index = 0;
                        AppLogger.debug("CallRecognizerRetryService", "已完成数据读取，开始重新转写");
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure while preparing ends the retry with onFailed, and no step
                        // message is posted.
                        AppLogger.exception("", "", t);
                        running = false;
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Errors are only printed, and the caller sets tempPath afterwards whether or not the write
     * succeeded.
     */
    public final void writeTempFile(String path, byte[] cache) {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "rw");
            file.write(cache);
            file.close();
        } catch (FileNotFoundException exception) {
            exception.printStackTrace();
        } catch (IOException exception) {
            exception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        AppLogger.debug("CallRecognizerRetryService", "写临时文件：" + path + "   长度：" + cache.length);
    }

    /**
     * MSC entries weigh 1 and all other engine types weigh 2. Example: two TJ entries and one MSC
     * entry give 5.
     */
    private int computeMaxProgress() {
        int max = 0;
        for (SentenceEntity sentenceEntity : retryList) {
            max += sentenceEntity.getEngineType() == 1 ? 1 : 2;
        }
        return max;
    }

    /**
     * Loops because a single read may return fewer bytes than requested. At end of stream it stops
     * early and returns the count actually read, and the rest of the buffer stays zero.
     */
    private int readAll(DataInputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    //按采样率把毫秒换算为 16 位音频的字节位置
    public final long millisToBytes(long millis) {
        AppLogger.debug("CallRecognizerRetryService", "getDataIndex   getSampleRate:" + recordCard.getSampleRate());
        return millis * recordCard.getSampleRate() * 16 / 8 / 1000;
    }

}
