/*
 * Runs offline translation of recognized sentences on its own HandlerThread, with one instance per
 * side: source 1 uses the mic translator and any other value uses the speaker translator. init,
 * submit and destroy post messages 1, 2 and 3 to the worker's MessageHandler, so model loading,
 * translation and release run on one thread in the order they were posted. translateEntity reloads
 * the model when a sentence's language pair differs from the loaded one, translates the filtered
 * text, stores the result on the entity and posts it to the main thread for the observer. A busy
 * flag sends entities to pendingQueue instead, and processNext drains that queue after each
 * translation.
 */
package tws.iflytek.headset.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.k2fsa.sherpa.translate.TranslateLib;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.offline.OfflineManager;
import app.util.LanguageUtil;
import log.AppLogger;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.Utils.BaseXObserver;

public class OfflineTranslateManager {
  public final String tag;
  public final TranslateLib translator = new TranslateLib();
  /**
   * Set while translateEntity is working on an entity; a call that arrives while it is set only
   * appends its entity to pendingQueue.
   */
  public volatile boolean translating = false;
  public final CopyOnWriteArrayList<SentenceEntity> pendingQueue = new CopyOnWriteArrayList<>();
  public final Handler workHandler;
  public final Handler mainHandler;
  public HandlerThread workThread; // 子线程，内部做消息和操作的分发
  public final int source;
  /**
   * The language pair the loaded model was built for; it is written on the worker thread by
   * message 1 and by translateEntity.
   */
  public String sourceCode, targetCode;
  public BaseXObserver<Message> resultObserver;


  public OfflineTranslateManager(int source) {
    this.source = source;
    // For example, source 1 gives "OfflineTranslateManagerMic" and any other value gives
    // "OfflineTranslateManagerSpeaker"; the same string also names the worker thread.
    tag = "OfflineTranslateManager" + (source == 1 ? "Mic" : "Speaker");
    workThread = new HandlerThread(tag);
    workThread.start();
    // The handler is bound to the started thread's looper, so handleMessage runs on workThread and
    // not on the caller's thread.
    workHandler = new MessageHandler(workThread.getLooper());
    mainHandler = new Handler(Looper.getMainLooper());
  }

  private void dispatchResult(SentenceEntity sentenceEntity) {
    Message msg = new Message();
    // The observer receives the entity as the only element of a list in msg.obj, and this runs on
    // the main thread.
    msg.obj = new LinkedList<Object>() {{
      add(sentenceEntity);
    }};
    resultObserver.onSuccess(msg);
  }


  // 释放翻译资源
  public void destroy() {
    AppLogger.logDebug(tag, "destroy");
    pendingQueue.clear();
    /* 防止直接终结工作线程，需要待数据回收结束后，手动控制 HandlerThread 安全停止 */
    workHandler.removeCallbacksAndMessages(null);
    workHandler.sendEmptyMessage(3);

    if (workThread != null) {
      // 停止线程
      workThread.quitSafely();
      workThread = null;
    }
  }

  public void init(String sourceCode, String targetCode, BaseXObserver<Message> observer) {
    AppLogger.logDebug(tag, "init: sourceCode = " + sourceCode + " targetCode = " + targetCode);
    // The observer is stored right away on the calling thread, while the model load happens later
    // on the worker.
    resultObserver = observer;

    Message msg = Message.obtain();
    msg.what = 1;
    msg.obj = Pair.create(sourceCode, targetCode);
    workHandler.sendMessage(msg);
  }

  public final void processNext() {
    if (!pendingQueue.isEmpty()) {
      // Removing index 0 keeps the queue in arrival order.
      SentenceEntity next = pendingQueue.remove(0);
      translateEntity(next);
    } else {
      AppLogger.logDebug(tag, "待翻译队列为空");
    }
  }

  // 加载模型
  public final void reloadModel() {
    // The model directory comes from the current sourceCode and targetCode fields, so they must be
    // set before this call; the existing translator for this side is released before the new one
    // is created.
    String newDir = OfflineManager.getInstance().getTransModelDirByCode(sourceCode, targetCode);
    AppLogger.logDebug(tag, "重新加载翻译模型 " + newDir);
    if (source == 1) {
      translator.releaseMicTranslator();
      translator.initMicTranslator(newDir);
    } else {
      translator.releaseSpkTranslator();
      translator.initSpkTranslator(newDir);
    }
    AppLogger.logDebug(tag, "翻译模型加载完成");
  }

  public void submit(SentenceEntity sentenceEntity) {
    Message msg = Message.obtain();
    msg.what = 2;
    msg.obj = sentenceEntity;
    workHandler.sendMessage(msg);
  }

  public final void translateEntity(SentenceEntity entity) {
    if (translating) {
      pendingQueue.add(entity);
      return;
    }

    translating = true;
    // Null or empty content skips translation and dispatch, but the flag is still cleared and the
    // queue is still drained.
    if (!TextUtils.isEmpty(entity.content)) {
      AppLogger.logDebug(tag, "待翻译原文：[" + entity.getLanguage() + "]" + ", " + "[" + entity.content + "]");

      // Objects.equals tolerates null codes; for example, a loaded pair zh→en and an entity marked
      // en→zh adopts the entity's pair and reloads the model before translating.
      if (!Objects.equals(sourceCode, entity.getLanguage()) ||
              !Objects.equals(targetCode, entity.getTranslang())) {
        AppLogger.logDebug(tag, "翻译语种变化，重启模型 mSourceCode = " + sourceCode +
                " mTargetCode = " + targetCode +
                " entity.getLanguage() = " + entity.getLanguage() +
                " entity.getTranslang() = " + entity.getTranslang());
        sourceCode = entity.getLanguage();
        targetCode = entity.getTranslang();
        reloadModel();
      }

      String content = StringUtils.filterContent(entity.getLanguage(), entity.content);
      AppLogger.logDebug(tag, "原文过滤后的内容: " + content);

      String translateResult = "";
      // If the filtered text is blank, nothing is translated; the original is kept only when
      // StringUtils reports it as English or Chinese, otherwise the result stays empty.
      if (!TextUtils.isEmpty(content.trim())) {
        translateResult = source == 1 ?
                translator.translateMic(content) : translator.translateSpk(content);
        // Every '#' is stripped and the text trimmed; for a non-CJK target a trailing space is
        // then appended, so "Hello#" becomes "Hello ".
        translateResult = translateResult.replaceAll("#", "").trim();
        if (!LanguageUtil.isCjkScript(targetCode)) {
          translateResult += " ";
        }
        AppLogger.logDebug(tag, "翻译成功: translate result = " + translateResult);
      } else {
        if (StringUtils.isEnglish(entity.content) || StringUtils.isChinese(entity.content)) {
          translateResult = entity.content;
        }
        AppLogger.logDebug(tag, "翻译失败，原文无有效内容: translate result = " + translateResult);
      }
      entity.translate = translateResult;

      // 处理翻译结果
      if (resultObserver != null) {
        // The same entity instance, now carrying its translation, is handed to the main thread.
        mainHandler.post(() -> dispatchResult(entity));
      }
    } else {
      AppLogger.logDebug(tag, "翻译失败: SentenceEntity.content is null");
    }
    translating = false;
    // Picks the oldest queued entity, if any, which re-enters translateEntity.
    processNext();
  }

  // 自定义 Handler
  public final class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Message 1 carries a Pair of language codes, 2 carries a SentenceEntity and 3 releases this
      // side's translator; other codes are ignored.
      switch (msg.what) {
        case 1:// 更新语言模型
          // A non-Pair obj is ignored, which leaves the current model in place.
          if (msg.obj instanceof Pair) {
            sourceCode = (String) ((Pair<?, ?>) msg.obj).first;
            targetCode = (String) ((Pair<?, ?>) msg.obj).second;
            reloadModel();
          }
          break;
        case 2:// 语音识别完整句子，请求翻译
          if (msg.obj instanceof SentenceEntity) {
            SentenceEntity sentenceEntity = (SentenceEntity) msg.obj;
            translateEntity(sentenceEntity);
          } else {
            AppLogger.logWarn(tag, "翻译失败: msg.obj is not SentenceEntity");
          }
          break;
        case 3:// 释放引擎
          if (translator != null) {
            if (source == 1) {
              translator.releaseMicTranslator();
            } else {
              translator.releaseSpkTranslator();
            }
            AppLogger.logDebug(tag, "结束，释放翻译引擎");
          }
          break;
        default:
      }
    }
  }
}
