package tws.iflytek.support.ktx;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * 通用扩展函数，委托给 AppKt
 * 包含 5 个顶级扩展函数: viewModelOf, setWindowBrightness, showToastResId, showShortToast, showLongToast
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class ToastKt {
    /**
     * 获取 ViewModel 实例
     * 
     * @param receiver 目标组件
     * @param clazz ViewModel 类
     * @return ViewModel 实例
     */
    public static final synchronized <VM extends ViewModel> VM viewModelOf(ViewModelStoreOwner receiver, Class<? extends VM> clazz) {
        // static synchronized, so concurrent calls serialize on ToastKt.class while the ViewModel
        // is obtained.
        return AppKt.obtainViewModel(receiver, clazz);
    }
    
    /**
     * 设置背景变暗
     * 
     * @param receiver 执行上下文对象
     * @param alpha 目标透明度值
     */
    public static final void setWindowBrightness(Activity receiver, float alpha) {
        // alpha is forwarded without clamping to any range.
        AppKt.setBackgroundDim(receiver, alpha);
    }
    
    /**
     * 显示 Toast 提示
     * 
     * @param rid 字符串资源 ID
     */
    public static final void showToastResId(int rid) {
        // rid must be a string resource id.
        AppKt.showToastRes(rid);
    }
    
    /**
     * 输出信息日志
     * 
     * @param receiver 消息内容
     */
    public static final void showShortToast(String receiver) {
        // Goes to AppKt.logInfo, not to a toast call.
        AppKt.logInfo(receiver);
    }
    
    /**
     * 非正式版本时输出调试日志
     * 
     * @param receiver 消息内容
     */
    public static final void showLongToast(String receiver) {
        // Goes to AppKt.logDebugIfNotRelease, not to a toast call.
        AppKt.logDebugIfNotRelease(receiver);
    }
}
