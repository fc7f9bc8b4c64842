package tws.iflytek.support.ktx;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.ui.viewmodel.ExportViewModel;
import tws.iflytek.ui.viewmodel.OfflineViewModel;

/**
 * ComponentActivity 扩展函数，委托给 ComponentActivityKt__ComponentActivityKt
 * 包含 10 个顶级扩展函数: setupActivity, launchPermissionRequest, obtainExportViewModel, obtainOfflineViewModel, obtainRecordViewModel, checkPermission, collectResult, askPermissions, dismissKeyboard, showMessage
 */
@SuppressWarnings({"unused", "MethodInfo", "KotlinInternal", "KotlinInternalInJava"})
public final class ComponentActivityExtKt {
    /**
     * 收集导出事件
     * 
     * @param receiver 执行上下文对象
     */
    public static final void setupActivity(ComponentActivity receiver) {
        // The only work done here is collectExport on the receiver. Nothing else is set up.
        ComponentActivityKt__ComponentActivityKt.collectExport(receiver);
    }
    
    /**
     * 执行导出
     * 
     * @param receiver 待操作的目标对象
     * @param permissions
     * @param type 导出类型
     * @param onProgress 进度回调
     * @param onFinish 完成回调
     * @return 异步任务对象
     */
    public static final Job launchPermissionRequest(ComponentActivity receiver, String[] permissions, export.ExportType type, Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onProgress, Function3<? super String, ? super List<ExportFailReason>, ? super Continuation<? super Unit>, ? extends Object> onFinish) {
        // permissions, type and both callbacks go to exports unchanged, and its return value is
        // handed back as is. onProgress gets four Integer values whose meaning comes from exports.
        return ComponentActivityKt__ComponentActivityKt.exports(receiver, permissions, type, onProgress, onFinish);
    }
    
    /**
     * 获取 ExportViewModel
     * 
     * @param receiver 执行上下文对象
     * @return ExportViewModel
     */
    public static final ExportViewModel obtainExportViewModel(ComponentActivity receiver) {
        // Each call goes through the getter again. Whether the same instance comes back is up to
        // that getter, and the same applies to the two methods below.
        return ComponentActivityKt__ComponentActivityKt.getExportViewModel(receiver);
    }
    
    /**
     * 获取 OfflineViewModel
     * 
     * @param receiver 待操作的目标对象
     * @return OfflineViewModel
     */
    public static final OfflineViewModel obtainOfflineViewModel(ComponentActivity receiver) {
        return ComponentActivityKt__ComponentActivityKt.getOfflineViewModel(receiver);
    }
    
    /**
     * 获取 RecordViewModel
     * 
     * @param receiver 执行上下文对象
     * @return RecordViewModel
     */
    public static final RecordViewModel obtainRecordViewModel(ComponentActivity receiver) {
        return ComponentActivityKt__ComponentActivityKt.getRecordViewModel(receiver);
    }
    
    /**
     * 判断记录是否正在导出
     * 
     * @param receiver 执行上下文对象
     * @param action
     * @return 当满足条件时返回 true
     */
    public static final boolean checkPermission(ComponentActivity receiver, String action) {
        // The result is isRecordExporting(action). True means an export is in progress for that
        // action, not that a permission is granted.
        return ComponentActivityKt__ComponentActivityKt.isRecordExporting(receiver, action);
    }
    
    /**
     * 处理导出结果
     * 
     * @param receiver
     * @param block 结果处理回调
     * @param continuation 协程续体
     * @return 异步任务对象
     */
    public static final Object collectResult(String receiver, Function2<? super com.garritia.base.ApiResult<String>, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation) {
        // From Java this needs a live Continuation. The returned Object is either the result or
        // kotlin's COROUTINE_SUSPENDED marker. The receiver is a String, not an activity.
        return ComponentActivityKt__ComponentActivityKt.processExportResult(receiver, block, continuation);
    }
    
    /**
     * 显示导出对话框
     * 
     * @param receiver 待操作的目标对象
     * @param action
     */
    public static final void askPermissions(ComponentActivity receiver, String[] action) {
        // Opens the export dialog with the given strings. No permission request is made by this
        // call.
        ComponentActivityKt__ComponentActivityKt.showExportDialog(receiver, action);
    }
    
    /**
     * 显示导出限制对话框
     * 
     * @param receiver 执行上下文对象
     */
    public static final void dismissKeyboard(ComponentActivity receiver) {
        // Shows the export limit dialog. The keyboard is not touched by this call.
        ComponentActivityKt__ComponentActivityKt.showExportLimitDialog(receiver);
    }
    
    /**
     * 翻译记录
     * 
     * @param receiver 待操作的目标对象
     * @param title
     * @param content
     */
    public static final void showMessage(ComponentActivity receiver, String title, String content) {
        // title and content go to translateRecord in that order.
        ComponentActivityKt__ComponentActivityKt.translateRecord(receiver, title, content);
    }
}
