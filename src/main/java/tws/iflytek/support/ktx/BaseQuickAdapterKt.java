package tws.iflytek.support.ktx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

@SuppressWarnings({"ALL"})
public final class BaseQuickAdapterKt {
    /**
     * 设置列表项点击监听，委托给 AdapterClickKt.kt 的 setOnItemClickDebounced
     */
    public static final void setOnItemIdClick(BaseQuickAdapter<?, ?> baseQuickAdapter, long interval, OnItemClickListener itemClickListener) {
        // Forwards to setOnItemClickDebounced with interval unchanged. A zero or negative interval
        // is not checked here.
        AdapterClickKtKt.setOnItemClickDebounced(baseQuickAdapter, interval, itemClickListener);
    }

    /**
     * setOnItemIdClick 的默认参数版本
     */
    public static void setOnItemIdClick(BaseQuickAdapter baseQuickAdapter, long interval, OnItemClickListener itemClickListener, int mask, Object thiz) {
        // Bit 0 of mask asks for the default interval, as the Kotlin function's default argument gives it.
        if ((mask & 1) != 0) {
            AdapterClickKtKt.setOnItemClickDebounced(baseQuickAdapter, itemClickListener);
        } else {
            AdapterClickKtKt.setOnItemClickDebounced(baseQuickAdapter, interval, itemClickListener);
        }
    }
}
