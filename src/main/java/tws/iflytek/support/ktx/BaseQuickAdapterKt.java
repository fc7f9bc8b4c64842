package tws.iflytek.support.ktx;

import com.chad.library.adapter.base.BaseQuickAdapter;

@SuppressWarnings({"ALL"})
public final class BaseQuickAdapterKt {
    /**
     * 设置列表项点击监听，委托给 BaseQuickAdapterKt__BaseQuickAdapterKt
     */
    public static final void setOnItemIdClick(BaseQuickAdapter<?, ?> baseQuickAdapter, long interval, listener.ItemClickListener itemClickListener) {
        // Forwards to setOnItemClickDebounced with interval unchanged. A zero or negative interval
        // is not checked here.
        BaseQuickAdapterKt__BaseQuickAdapterKt.setOnItemClickDebounced(baseQuickAdapter, interval, itemClickListener);
    }

    /**
     * setOnItemIdClick 的默认参数版本
     */
    public static void setOnItemIdClick(BaseQuickAdapter baseQuickAdapter, long interval, listener.ItemClickListener itemClickListener, int mask, Object thiz) {
        // mask and thiz pass through untouched, so the callee decides which arguments take
        // defaults.
        BaseQuickAdapterKt__BaseQuickAdapterKt.setOnItemClickDebounced(baseQuickAdapter, interval, itemClickListener, mask, thiz);
    }
}
