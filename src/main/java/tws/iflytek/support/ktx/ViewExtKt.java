/*
 * Static Java entry points that forward each call on a View to ViewKt, keeping no state of their
 * own. Each overload ending in (int mask, Object thiz) follows Kotlin's default-argument
 * convention: bit 1 stands for the first argument after the receiver, 2 for the second, 4 for the
 * third and 8 for the fourth. A set bit that the method checks replaces that argument with its
 * default before forwarding, and thiz is never read. Several entry points share one delegate, so
 * changing ViewKt.setThrottledClickListener, setClickListener, setGone or applyInsetsPadding
 * changes more than one of them here.
 */
package tws.iflytek.support.ktx;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * View 扩展函数，委托给 ViewKt__ViewKt
 * 包含 23 个顶级扩展函数
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class ViewExtKt {
    /**
     * 设置尺寸
     */
    public static final void setBackgroundRes(View receiver, int resId) {
        // The resource id is handed to ViewKt.setDimension unchanged.
        ViewKt.setDimension(receiver, resId);
    }
    
    /**
     * 应用 insets 内边距
     * 
     * @param receiver 目标视图
     * @param minState
     * @param lifecycleOwner
     * @param block 生命周期状态
     */
    public static final void repeatOnLifecycle(View receiver, int minState, boolean lifecycleOwner, Lifecycle.State block) {
        // The three arguments go to applyInsetsPadding in the same order: int, flag, then state.
        ViewKt.applyInsetsPadding(receiver, minState, lifecycleOwner, block);
    }
    
    /**
     * repeatOnLifecycle 的默认参数版本
     * 
     * @param receiver 目标视图
     * @param minState
     * @param lifecycleOwner
     * @param block 生命周期状态
     * @param mask Kotlin 默认参数掩码
     * @param thiz
     */
    public static void repeatOnLifecycle(View receiver, int minState, boolean lifecycleOwner, Lifecycle.State block, int mask, Object thiz) {
        // Bit 1 is not checked, so minState is always used as passed; bit 2 forces the flag to
        // true and bit 4 swaps in Lifecycle.State.STARTED. Example: mask 6 with flag false and
        // state RESUMED forwards (minState, true, STARTED).
        ViewKt.applyInsetsPadding(receiver, minState, (mask & 2) != 0 || lifecycleOwner, (mask & 4) != 0 ? Lifecycle.State.STARTED : block);
    }
    
    /**
     * 禁用视图并设置透明度
     */
    public static final void setAlphaAnimated(View receiver, float alpha, boolean duration) {
        ViewKt.disableWithAlpha(receiver, alpha, duration);
    }
    
    /**
     * setAlphaAnimated 的默认参数版本
     */
    public static void setAlphaAnimated(View receiver, float alpha, boolean duration, int mask, Object thiz) {
        // Bit 1 swaps alpha for 0.4f and bit 2 forces the flag to true. Because of the ||, an
        // explicit true also stays true, so the flag reaches ViewKt as false only when it is false
        // and bit 2 is clear.
        ViewKt.disableWithAlpha(receiver, (mask & 1) != 0 ? 0.4f : alpha, (mask & 2) != 0 || duration);
    }
    
    /**
     * 递归设置启用状态
     */
    public static final void setVisibility(View receiver, boolean enabled) {
        ViewKt.setEnabledRecursive(receiver, enabled);
    }
    
    /**
     * 切换目标视图的启用状态并更新透明度
     * 
     * @param receiver 待操作的目标视图
     * @param enabled 是否启用视图
     * @param duration
     */
    public static final void setEnabledState(View receiver, boolean enabled, boolean duration) {
        ViewKt.enableWithAlpha(receiver, enabled, duration);
    }
    
    /**
     * setEnabledState 的默认参数版本
     * 
     * @param receiver 待操作的目标视图
     * @param enabled 是否启用视图
     * @param duration
     * @param mask Kotlin 默认参数掩码
     * @param thiz
     */
    public static void setEnabledState(View receiver, boolean enabled, boolean duration, int mask, Object thiz) {
        // Both flags default to true, so mask 1 with enabled false still forwards enabled as true.
        ViewKt.enableWithAlpha(receiver, (mask & 1) != 0 || enabled, (mask & 2) != 0 || duration);
    }
    
    /**
     * 触发触感反馈
     * 
     * @param receiver 待操作的目标视图
     */
    public static final void clearFocus(View receiver) {
        ViewKt.performHaptic(receiver);
    }
    
    /**
     * 隐藏软键盘
     * 
     * @param receiver 目标视图
     * @param listener 回调
     */
    public static final void onAttachedAction(View receiver, Function0<Unit> listener) {
        ViewKt.hideSoftInput(receiver, listener);
    }
    
    /**
     * onAttachedAction 的默认参数版本
     * 
     * @param receiver 目标视图
     * @param listener 回调
     * @param mask Kotlin 默认参数掩码
     * @param thiz
     */
    public static void onAttachedAction(View receiver, Function0 listener, int mask, Object thiz) {
        // The default listener is a no-op that just returns Unit.INSTANCE, so hideSoftInput gets a
        // non-null callback whenever bit 1 is set.
        ViewKt.hideSoftInput(receiver, (mask & 1) != 0 ? () -> Unit.INSTANCE : listener);
    }
    
    /**
     * 在 UI 线程执行
     * 
     * @param receiver 目标视图
     * @param listener 回调
     */
    public static final void onLayoutAction(View receiver, Function0<Unit> listener) {
        ViewKt.runOnUiThread(receiver, listener);
    }
    
    /**
     * 渐变设置可见性
     */
    public static final void setClickable(View receiver, boolean enabled) {
        ViewKt.setFadeVisible(receiver, enabled);
    }
    
    /**
     * 设置可见或渐隐
     * 
     * @param receiver 待操作的目标视图
     * @param focusable
     * @param focusableInTouchMode
     */
    public static final void setFocusable(View receiver, boolean focusable, boolean focusableInTouchMode) {
        ViewKt.setVisibleOrFade(receiver, focusable, focusableInTouchMode);
    }
    
    /**
     * setFocusable 的默认参数版本
     * 
     * @param receiver 待操作的目标视图
     * @param focusable
     * @param focusableInTouchMode
     * @param mask Kotlin 默认参数掩码
     * @param thiz
     */
    public static void setFocusable(View receiver, boolean focusable, boolean focusableInTouchMode, int mask, Object thiz) {
        // Only bit 2 is checked: through the && it forces focusableInTouchMode to false, while
        // focusable always passes through unchanged.
        ViewKt.setVisibleOrFade(receiver, focusable, (mask & 2) == 0 && focusableInTouchMode);
    }
    
    /**
     * 设置隐藏状态
     */
    public static final void setSelectedState(View receiver, boolean selected) {
        ViewKt.setGone(receiver, selected);
    }
    
    /**
     * 设置节流点击监听
     */
    public static final void setDebouncedClickListener(View receiver, long throttleMillis, View.OnClickListener block) {
        ViewKt.setThrottledClickListener(receiver, throttleMillis, block);
    }
    
    /**
     * 设置点击监听
     */
    public static final void setClickListener(View receiver, View.OnClickListener listener) {
        ViewKt.setClickListener(receiver, listener);
    }
    
    /**
     * setDebouncedClickListener 的默认参数版本
     */
    public static void setDebouncedClickListener(View receiver, long throttleMillis, View.OnClickListener block, int mask, Object thiz) {
        // The default interval is 1000 ms; with mask 0 the caller's value is kept.
        ViewKt.setThrottledClickListener(receiver, (mask & 1) != 0 ? 1000L : throttleMillis, block);
    }
    
    /**
     * 请求焦点并显示软键盘
     */
    public static final void setClickDelay(View receiver, long delay) {
        ViewKt.showSoftInput(receiver, delay);
    }
    
    /**
     * setClickDelay 的默认参数版本
     */
    public static void setClickDelay(View receiver, long delay, int mask, Object thiz) {
        // The default delay is 200 ms.
        ViewKt.showSoftInput(receiver, (mask & 1) != 0 ? 200L : delay);
    }
    
    /**
     * 设置外边距
     */
    public static final void setPaddingPx(View receiver, int left, int top, int right, int bottom) {
        ViewKt.setMargins(receiver, left, top, right, bottom);
    }
    
    /**
     * setPaddingPx 的默认参数版本
     */
    public static void setPaddingPx(View receiver, int left, int top, int right, int bottom, int mask, Object thiz) {
        // Layout params that are not MarginLayoutParams, null included, leave params null, and
        // every defaulted side then becomes 0.
        ViewGroup.MarginLayoutParams params = receiver.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) receiver.getLayoutParams() : null;
        // Each set bit keeps the view's current margin for that side, using start for left and end
        // for right. With mask 5 and current margins start 8 and end 12, the call forwards (8,
        // top, 12, bottom).
        ViewKt.setMargins(receiver, (mask & 1) != 0 ? (params == null ? 0 : params.getMarginStart()) : left,
                (mask & 2) != 0 ? (params == null ? 0 : params.topMargin) : top,
                (mask & 4) != 0 ? (params == null ? 0 : params.getMarginEnd()) : right,
                (mask & 8) != 0 ? (params == null ? 0 : params.bottomMargin) : bottom);
    }

    /**
     * 设置防重复点击监听（默认 1000 ms）
     */
    public static final void setSafeClickListener(View receiver, View.OnClickListener listener) {
        // Forwards to the same ViewKt.setClickListener as setClickListener, with no interval
        // passed from here.
        ViewKt.setClickListener(receiver, listener);
    }

    public static final void setThrottleClickListener(View receiver, long interval, View.OnClickListener listener) {
        // Uses the same delegate as setDebouncedClickListener and
        // setSafeClickListenerWithInterval, but the interval has no default.
        ViewKt.setThrottledClickListener(receiver, interval, listener);
    }

    public static final void setSafeClickListenerWithInterval(View receiver, long interval, View.OnClickListener listener) {
        ViewKt.setThrottledClickListener(receiver, interval, listener);
    }

    public static final void setGone(View receiver, boolean gone) {
        // Same call as setSelectedState.
        ViewKt.setGone(receiver, gone);
    }

    public static final void applySystemBarInsets(View receiver, int typeMask) {
        // Fixes the flag to true and the state to STARTED, the same values the default-mask
        // repeatOnLifecycle substitutes for bits 2 and 4.
        ViewKt.applyInsetsPadding(receiver, typeMask, true, Lifecycle.State.STARTED);
    }
}
