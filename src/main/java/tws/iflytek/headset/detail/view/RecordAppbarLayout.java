/*
 * Shows an app bar with a back button, five quick-setting buttons and a more-settings button, and
 * reports clicks as integer view types. Each click first passes ClickFilter.acceptClick, which
 * drops rapid repeats. It is then logged and sent to the single ItemClickListener as one of the
 * VIEW_TYPE constants. The public setters take the same constants and run on the main thread
 * through runSafely. Their switches act only on the five quick-setting slots; back, more-settings
 * and unknown types do nothing there.
 */
package tws.iflytek.headset.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home2.ClickFilter;
import log.AppLogger;
import app.util.HandlerProxy;

import tws.iflytek.databinding.RecordAppbarLayoutBinding;
import tws.iflytek.support.ktx.ViewExtKt;

public class RecordAppbarLayout extends ConstraintLayout {
    public RecordAppbarLayoutBinding binding;
    /**
     * Codes passed to onItemClick and accepted by the setters. Only 1 through 5 map to
     * quick-setting slots in the setters' switches.
     */
    public static final int VIEW_TYPE_BACK = 0;
    public static final int VIEW_TYPE_QS_1 = 1;
    public static final int VIEW_TYPE_QS_2 = 2;
    public static final int VIEW_TYPE_QS_3 = 3;
    public static final int VIEW_TYPE_QS_4 = 4;
    public static final int VIEW_TYPE_QS_5 = 5;
    /**
     * Kept far apart from the slot numbers 0–5.
     */
    public static final int VIEW_TYPE_MORE_SETTINGS = Integer.MAX_VALUE;
    /**
     * Single receiver for every click. When it is null, clicks are still filtered and logged but
     * go nowhere.
     */
    public ItemClickListener itemClickListener;

    /**
     * Each shorter constructor delegates with null or 0, so every path ends in the four-argument
     * one.
     */
    public RecordAppbarLayout(Context context) {
        this(context, null);
    }

    public RecordAppbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordAppbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Binding must be inflated before bindClickListeners, since listeners are attached to
     * binding's views.
     */
    public RecordAppbarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // 初始化布局
        initBinding();
        bindClickListeners();
    }

    /**
     * One handler per button; each maps to a fixed view type.
     */
    public final void bindClickListeners() {
        binding.back.setOnClickListener(RecordAppbarLayout.this::onBackClick);
        binding.quickSetting1.setOnClickListener(RecordAppbarLayout.this::onQuickSettings1Click);
        binding.quickSetting2.setOnClickListener(RecordAppbarLayout.this::onQuickSettings2Click);
        binding.quickSetting3.setOnClickListener(RecordAppbarLayout.this::onQuickSettings3Click);
        binding.quickSetting4.setOnClickListener(RecordAppbarLayout.this::onQuickSettings4Click);
        binding.quickSetting5.setOnClickListener(RecordAppbarLayout.this::onQuickSettings5Click);
        binding.moreSettings.setOnClickListener(RecordAppbarLayout.this::onMoreSettingsClick);
    }

    /**
     * 更多设置点击
     */
    private void onMoreSettingsClick(View view) {
        // Rejected rapid clicks are logged and stop here, so the listener never hears of them.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-更多设置: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_MORE_SETTINGS);
    }

    private void onBackClick(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-返回: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_BACK);
    }

    private void onQuickSettings1Click(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-快捷设置1: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_QS_1);
    }

    private void onQuickSettings2Click(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-快捷设置2: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_QS_2);
    }

    private void onQuickSettings3Click(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-快捷设置3: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_QS_3);
    }

    private void onQuickSettings4Click(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-快捷设置4: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_QS_4);
    }

    private void onQuickSettings5Click(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页-快捷设置5: 快速点击");
            return;
        }
        notifyItemClick(VIEW_TYPE_QS_5);
    }

    /**
     * Logs the readable type name, then calls the listener if one is set.
     */
    public final void notifyItemClick(int type) {
        AppLogger.logDebug("RecordAppbarLayout", "点击-记录详情页: " + viewTypeName(type));
        if (itemClickListener != null) {
            itemClickListener.onItemClick(type);
        }
    }

    /**
     * Sets the slot for viewType to GONE through hideView. No path here passes true except
     * setQuickSettingsInfo.
     */
    public void setViewVisible(int viewType) {
        AppLogger.logDebug("RecordAppbarLayout", "setViewVisible: " + viewTypeName(viewType));
        runSafely(() -> hideView(viewType));
    }

    /**
     * Replaces the slot's background. Types outside 1–5 are ignored.
     */
    public void setQuickSettingsBackground(int viewType, int backgroundResId) {
        AppLogger.logDebug("RecordAppbarLayout", "setQuickSettingsBackground: " + viewTypeName(viewType));
        // 避免非主线程问题
        runSafely(() -> setBackgroundResourceInternal(viewType, backgroundResId));
    }

    /**
     * Loads an icon into the slot, clears its background, applies enable, and makes the slot
     * visible.
     */
    public void setQuickSettingsInfo(int viewType, int resId, boolean enable) {
        AppLogger.logDebug("RecordAppbarLayout", "seQuickSettingsInfo: " + viewTypeName(viewType));
        // 避免非主线程问题
        runSafely(() -> setQuickSettingsImage(viewType, resId, enable));
    }

    /**
     * Passes enable on to ViewExtKt.setClickable for the slot matching viewType.
     */
    public void setViewEnable(int viewType, boolean enable) {
        AppLogger.logDebug("RecordAppbarLayout", "setViewEnable: " + viewTypeName(viewType));
        runSafely(() -> setEnabledInternal(viewType, enable));
    }

    private void hideView(int viewType) {
        applyVisibility(viewType, false);
    }

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden slot frees its space. Types without a
     * case fall through silently.
     */
    public final void applyVisibility(int viewType, boolean visible) {
        switch (viewType) {
            case VIEW_TYPE_QS_1:
                binding.quickSetting1.setVisibility(visible ? VISIBLE : GONE);

                break;
            case VIEW_TYPE_QS_2:
                binding.quickSetting2.setVisibility(visible ? VISIBLE : GONE);
                break;
            case VIEW_TYPE_QS_3:
                binding.quickSetting3.setVisibility(visible ? VISIBLE : GONE);
                break;
            case VIEW_TYPE_QS_4:
                binding.quickSetting4.setVisibility(visible ? VISIBLE : GONE);
                break;
            case VIEW_TYPE_QS_5:
                binding.quickSetting5.setVisibility(visible ? VISIBLE : GONE);
                break;
        }
    }

    private void setBackgroundResourceInternal(int viewType, int backgroundResId) {
        applyBackgroundResource(viewType, backgroundResId);
    }

    /**
     * Same slot mapping as applyVisibility. Unmatched types change nothing.
     */
    public final void applyBackgroundResource(int viewType, int backgroundResId) {
        switch (viewType) {
            case VIEW_TYPE_QS_1:
                binding.quickSetting1.setBackgroundResource(backgroundResId);
                break;
            case VIEW_TYPE_QS_2:
                binding.quickSetting2.setBackgroundResource(backgroundResId);
                break;
            case VIEW_TYPE_QS_3:
                binding.quickSetting3.setBackgroundResource(backgroundResId);
                break;
            case VIEW_TYPE_QS_4:
                binding.quickSetting4.setBackgroundResource(backgroundResId);
                break;
            case VIEW_TYPE_QS_5:
                binding.quickSetting5.setBackgroundResource(backgroundResId);
                break;
        }
    }

    private void setEnabledInternal(int viewType, boolean enable) {
        applyEnabled(viewType, enable);
    }

    /**
     * Shared by setViewEnable and setQuickSettingsInfo; unmatched types change nothing.
     */
    public final void applyEnabled(int viewType, boolean enable) {
        switch (viewType) {
            case VIEW_TYPE_QS_1:
                ViewExtKt.setClickable(binding.quickSetting1, enable);
                break;
            case VIEW_TYPE_QS_2:
                ViewExtKt.setClickable(binding.quickSetting2, enable);
                break;
            case VIEW_TYPE_QS_3:
                ViewExtKt.setClickable(binding.quickSetting3, enable);
                break;
            case VIEW_TYPE_QS_4:
                ViewExtKt.setClickable(binding.quickSetting4, enable);
                break;
            case VIEW_TYPE_QS_5:
                ViewExtKt.setClickable(binding.quickSetting5, enable);
                break;
        }
    }

    private void setQuickSettingsImage(int viewType, int resId, boolean enable) {
        switch (viewType) {
            case VIEW_TYPE_QS_1:
                binding.quickSetting1.setImageResource(resId);
                // Resource id 0 removes the background, so an earlier setQuickSettingsBackground
                // no longer shows under the new icon.
                binding.quickSetting1.setBackgroundResource(0);
                break;
            case VIEW_TYPE_QS_2:
                binding.quickSetting2.setImageResource(resId);
                binding.quickSetting2.setBackgroundResource(0);
                break;
            case VIEW_TYPE_QS_3:
                binding.quickSetting3.setImageResource(resId);
                binding.quickSetting3.setBackgroundResource(0);
                break;
            case VIEW_TYPE_QS_4:
                binding.quickSetting4.setImageResource(resId);
                binding.quickSetting4.setBackgroundResource(0);
                break;
            case VIEW_TYPE_QS_5:
                binding.quickSetting5.setImageResource(resId);
                binding.quickSetting5.setBackgroundResource(0);
                break;
        }
        // Enable state and visibility are applied after the image, so a slot hidden by
        // setViewVisible is shown again with its new icon.
        applyEnabled(viewType, enable);
        applyVisibility(viewType, true);
    }

    /**
     * Receives one of the VIEW_TYPE constants per accepted click.
     */
    public interface ItemClickListener {
        void onItemClick(int type);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Turns a code into its constant name for logs; any other value gives, for example, "unknown:
     * 7".
     */
    public static String viewTypeName(int type) {
        switch (type) {
            case VIEW_TYPE_BACK:
                return "VIEW_TYPE_BACK";
            case VIEW_TYPE_QS_1:
                return "VIEW_TYPE_QS_1";
            case VIEW_TYPE_QS_2:
                return "VIEW_TYPE_QS_2";
            case VIEW_TYPE_QS_3:
                return "VIEW_TYPE_QS_3";
            case VIEW_TYPE_QS_4:
                return "VIEW_TYPE_QS_4";
            case VIEW_TYPE_QS_5:
                return "VIEW_TYPE_QS_5";
            case VIEW_TYPE_MORE_SETTINGS:
                return "VIEW_TYPE_MORE_SETTINGS";
            default:
                return "unknown: " + type;
        }
    }

    /**
     * Inflates the bar's layout and attaches it to this view.
     */
    public final void initBinding() {
        binding = RecordAppbarLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Same thread rule as the setters rely on: run now on the main thread, otherwise post to this
     * view's queue.
     */
    public final void runSafely(Runnable runnable) {
        if (HandlerProxy.getInstance().isOnMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
