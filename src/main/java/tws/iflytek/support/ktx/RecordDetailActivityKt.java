package tws.iflytek.support.ktx;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import tws.iflytek.headset.detail.RecordDetailActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * RecordDetailActivity 扩展函数，委托给 RecordDetailActivityKt__RecordDetailActivityKt
 * 包含 14 个顶级扩展函数
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class RecordDetailActivityKt {
    /**
     * 收集下载状态
     * 
     * @param receiver 执行上下文对象
     */
    public static final void setupRecordDetail(RecordDetailActivity receiver) {
        // The only work done is collectDownloadState.
        RecordDetailActivityKt__RecordDetailActivityKt.collectDownloadState(receiver);
    }
    
    /**
     * 收集导出事件
     * 
     * @param receiver 待操作的目标对象
     */
    public static final void loadRecordDetail(RecordDetailActivity receiver) {
        // The only work done is collectExport.
        RecordDetailActivityKt__RecordDetailActivityKt.collectExport(receiver);
    }
    
    /**
     * 收集导出状态事件
     * 
     * @param receiver 待操作的目标对象
     */
    public static final void refreshRecordDetail(RecordDetailActivity receiver) {
        // Collects export status events through collectExportEvent.
        RecordDetailActivityKt__RecordDetailActivityKt.collectExportEvent(receiver);
    }
    
    /**
     * 收集离线转写状态
     * 
     * @param receiver 执行上下文对象
     */
    public static final void showRecordDetail(RecordDetailActivity receiver) {
        // Collects offline transcription state through collectOffline.
        RecordDetailActivityKt__RecordDetailActivityKt.collectOffline(receiver);
    }
    
    /**
     * 收集播放状态
     * 
     * @param receiver 执行上下文对象
     * @param action 播放状态回调
     */
    public static final void observeRecordState(RecordDetailActivity receiver, Function1<? super export.PlayStatus, Unit> action) {
        // action receives each PlayStatus that collectPlayStatus passes on.
        RecordDetailActivityKt__RecordDetailActivityKt.collectPlayStatus(receiver, action);
    }
    
    /**
     * 获取记录卡片
     * 
     * @param receiver 执行上下文对象
     * @return RecordCardEntity
     */
    public static final RecordCardEntity getRecordCard(RecordDetailActivity receiver) {
        // Returns whatever getRecordCardEntity gives, with no null check here.
        return RecordDetailActivityKt__RecordDetailActivityKt.getRecordCardEntity(receiver);
    }
    
    /**
     * 初始化记录监听
     */
    public static final void dismissRecordDetail(RecordDetailActivity receiver) {
        // Initializes the record listener. Nothing is dismissed.
        RecordDetailActivityKt__RecordDetailActivityKt.initRecordListener(receiver);
    }
    
    /**
     * 判断是否正在录音
     * 
     * @param receiver 待操作的目标对象
     * @return 正在录音时返回 true
     */
    public static final boolean isRecordEditable(RecordDetailActivity receiver) {
        // True while an offline transcription task of the record is queued (isRecordDownloading).
        return RecordDetailActivityKt__RecordDetailActivityKt.isRecordDownloading(receiver);
    }
    
    /**
     * 处理播放点击
     * 
     * @param receiver 执行上下文对象
     */
    public static final void playRecordAudio(RecordDetailActivity receiver) {
        // Runs the same path as a tap on play.
        RecordDetailActivityKt__RecordDetailActivityKt.handlePlayClick(receiver);
    }
    
    /**
     * 保存记录
     * 
     * @param receiver 待操作的目标对象
     * @param filePath 文件路径
     * @param includeMetadata
     * @param deviceKey
     * @param errorMsg 异常
     * @param onProgress 协程续体
     * @return 异步任务对象
     */
    public static final Object saveRecordAsync(RecordDetailActivity receiver, String filePath, boolean includeMetadata, String deviceKey, Throwable errorMsg, Continuation<? super Unit> onProgress) {
        // From Java this needs a live Continuation, here named onProgress. The Object result is
        // the outcome or the suspend marker. All other arguments go through unchanged to
        // processErrorCode (code, success, message, throwable).
        return RecordDetailActivityKt__RecordDetailActivityKt.processErrorCode(receiver, filePath, includeMetadata, deviceKey, errorMsg, onProgress);
    }
    
    /**
     * saveRecordAsync 的默认参数版本
     * 
     * @param receiver 执行上下文对象
     * @param filePath 文件路径
     * @param includeMetadata
     * @param deviceKey
     * @param errorMsg 异常
     * @param onProgress 协程续体
     * @param mask Kotlin 默认参数掩码
     * @param thiz
     * @return 异步任务对象
     */
    public static Object saveRecordAsync(RecordDetailActivity receiver, String filePath, boolean includeMetadata, String deviceKey, Throwable errorMsg, Continuation onProgress, int mask, Object thiz) {
        // Kotlin's default mask: bit 1 leaves success false, bits 2 and 3 leave the message and the
        // throwable null.
        return RecordDetailActivityKt__RecordDetailActivityKt.processErrorCode(receiver, filePath,
                (mask & 2) == 0 && includeMetadata, (mask & 4) != 0 ? null : deviceKey,
                (mask & 8) != 0 ? null : errorMsg, onProgress);
    }
    
    /**
     * 显示 AI 播放对话框
     * 
     * @param receiver 执行上下文对象
     */
    public static final void shareRecord(RecordDetailActivity receiver) {
        // Opens the AI play dialog. Nothing is shared.
        RecordDetailActivityKt__RecordDetailActivityKt.showAiPlayDialog(receiver);
    }
    
    /**
     * 显示倍速对话框
     * 
     * @param receiver 执行上下文对象
     */
    public static final void deleteRecord(RecordDetailActivity receiver) {
        // Opens the speed dialog. Nothing is deleted.
        RecordDetailActivityKt__RecordDetailActivityKt.showSpeedDialog(receiver);
    }
    
    /**
     * 更新标记
     * 
     * @param receiver 执行上下文对象
     */
    public static final void exportRecord(RecordDetailActivity receiver) {
        // Updates marks. No export is started.
        RecordDetailActivityKt__RecordDetailActivityKt.updateMarks(receiver);
    }
}
