package tws.iflytek.support.ktx;

import app.recorddetail.fragment.MindMapFragment;

import tws.iflytek.ui.viewmodel.ExportViewModel;

/**
 * MindMapFragment 扩展函数，委托给 MindMapFragmentKt__MindMapFragmentKt
 * 包含 2 个顶级扩展函数: runAfterLayout, obtainMindMapExportViewModel
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class MindMapFragmentKt {
    /**
     * 收集导出事件
     * 
     * @param receiver 执行上下文对象
     * @param action 回调操作
     */
    public static final void runAfterLayout(MindMapFragment receiver, Runnable action) {
        // Starts collectExport with action. When action runs is up to collectExport.
        MindMapFragmentKt__MindMapFragmentKt.collectExport(receiver, action);
    }
    
    /**
     * 获取 ExportViewModel
     * 
     * @return ExportViewModel
     */
    public static final ExportViewModel obtainMindMapExportViewModel(MindMapFragment receiver) {
        // Each call asks exportViewModel again.
        return MindMapFragmentKt__MindMapFragmentKt.exportViewModel(receiver);
    }
}
