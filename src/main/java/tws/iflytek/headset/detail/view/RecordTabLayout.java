/*
 * Holds an ordered set of tab definitions, each a text resource and an icon resource, and turns
 * them into custom tab views once a ViewPager2 is attached. attachViewPager copies the definitions
 * into an array indexed by position. It then adds a selection listener that smooth-scrolls the
 * pager and lets a TabLayoutMediator build one tab per page. After the tab row is laid out, it
 * decides whether the tabs fit or must scroll. Definitions have to be added or removed before
 * attaching; to apply later changes, call detachViewPager and attach again.
 */
package tws.iflytek.headset.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.LinkedHashMap;
import java.util.Map;

import viewext.ViewLayoutKt;

import kotlin.Unit;

import log.AppLogger;

import tws.iflytek.databinding.ItemTabLayoutBinding;
import tws.iflytek.databinding.RecordTabLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import res.DrawableLoader;

/**
 * @Describe 摘要 待办 脑图 Tab 容器
 */
public class RecordTabLayout extends ConstraintLayout {

    /**
     * Non-null while tabs are built from a pager; detachViewPager clears it.
     */
    public TabLayoutMediator mediator;

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Keyed by the caller's tab key and kept in insertion order. Tab positions follow this order,
     * not the keys: after removeTab(1), the tabs added with keys 0, 2 and 3 take positions 0, 1
     * and 2.
     */
    public final Map<Integer, SparseIntArray> tabConfigs = new LinkedHashMap<>();

    public RecordTabLayoutBinding binding;

    public RecordTabLayout(Context context) {
        this(context, null);
    }

    public RecordTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RecordTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        binding = RecordTabLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tabLayout.setSelectedTabIndicator(DrawableLoader.getDrawable(
                getContext(), R.drawable.shape_r8_ff4a4f5f));
        // A null ripple color removes the press ripple from the tabs.
        binding.tabLayout.setTabRippleColor(null);
        // The edge effect color is set only on Android 10 and above, where the scroll view method
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.tabLayout.setEdgeEffectColor(Color.parseColor("#272B35"));
        }

        addTab(0, R.string.t_records, R.drawable.selector_tab_record);
        addTab(1, R.string.call_summary, R.drawable.selector_tab_summary);
        addTab(2, R.string.t_todo_list, R.drawable.selector_tab_todo);
        addTab(3, R.string.t_call_mind_map, R.drawable.selector_tab_mindmap);
    }

    public void addTab(int key, @StringRes int textResId, @DrawableRes int iconResId) {
        // Key 1 holds the text resource and key 2 the icon resource, the same keys the mediator
        // reads. Putting an existing key replaces its resources but keeps its first position in
        // the map.
        tabConfigs.put(key, new SparseIntArray() {
            {
                put(1, textResId);
                put(2, iconResId);
            }
        });
    }

    public void removeTab(int key) {
        tabConfigs.remove(key);
    }

    public void attachViewPager(ViewPager2 viewPager) {
        // Does nothing while a mediator exists and is attached. Call detachViewPager
        // first to rebuild the tabs.
        if (mediator != null && mediator.isAttached())
            return;

        // This snapshot is taken at attach time, so addTab or removeTab calls made afterwards do
        // not change the built tabs.
        final SparseIntArray[] configs = tabConfigs.values().toArray(new SparseIntArray[]{});

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int index = tab.getPosition();
                // ViewPager2 keeps its pages in a RecyclerView as child 0. The pager is scrolled
                // through that view so the move is smooth, with the scroller's time per scroll fixed at
                // 50 ms.
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                // If the pager's first child or its layout manager is missing, this listener does
                // nothing.
                if (null != recyclerView) {
                    RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        protected int calculateTimeForScrolling(int dx) {
                            return 50;
                        }
                    };
                    // The target is the tab's position, which is also the page index because the
                    // mediator creates one tab per page.
                    scroller.setTargetPosition(index);
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (null != manager) {
                        manager.startSmoothScroll(scroller);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mediator = new TabLayoutMediator(binding.tabLayout, viewPager, (tab, pos) -> {
            // Inflated without a parent because the binding's root is handed to the tab as its
            // custom view.
            ItemTabLayoutBinding itemTabLayoutBinding = ItemTabLayoutBinding.inflate(LayoutInflater.from(getContext()));
            // A page beyond the snapshot gets no custom view and no background; for example, a
            // fifth page with four configs keeps the default tab.
            if (configs.length <= pos) {
                return;
            }
            SparseIntArray config = configs[pos];
            if (null != config) {
                // The fallback text and icon apply only when an entry lacks key 1 or key 2.
                itemTabLayoutBinding.text.setText(config.get(1, R.string.records));
                itemTabLayoutBinding.icon.setImageResource(config.get(2, R.drawable.ic_record));
            }
            tab.view.setBackground(DrawableLoader.getDrawable(
                            getContext(), R.drawable.selector_record_detail_tab));
            tab.setCustomView(itemTabLayoutBinding.getRoot());
        });
        mediator.attach();
        // Waits for layout because the mode check compares against the tab row's real width, which
        // is 0 before then.
        scheduleTabModeUpdate();
    }

    /**
     * Each part is skipped when it is not set, so a second call changes nothing.
     */
    public void detachViewPager() {
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }
        if (mediator != null && mediator.isAttached()) {
            mediator.detach();
            mediator = null;
        }
    }

    public final void scheduleTabModeUpdate() {
        ViewLayoutKt.whenLaidOut(binding.tabLayout, this::updateTabModeNow);
    }

    /**
     * Adds up each tab's natural width plus a 4 dp left gap for every tab after the first, then
     * chooses scrolling only when the sum exceeds the row width. For example, four 300 px tabs on
     * a 3.0 density screen add up to 1200 + 3 × 12 = 1236 px, so a 1080 px row scrolls and a 1440
     * px row uses fixed, filled tabs.
     */
    public final void updateTabMode() {
        // 检查Tab是否显示完全
        final int tabCount = binding.tabLayout.getTabCount();
        final int tabLayoutWith = binding.tabLayout.getWidth();
        int tabsWidth = 0;//所有Tab累加宽度(包含leftMargin)
        int tabSpace = 0;//每个Tab的leftMargin间距
        View currTabView;
        ViewGroup.LayoutParams params;
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null)
                continue;

            currTabView = tab.view;
            // The first tab gets no left gap, so the gaps fall only between tabs.
            tabSpace = (i != 0) ? AndroidUtil.dip2px(getContext(), 4.0F) : 0;
            params = currTabView.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams p = (MarginLayoutParams) params;
                p.setMargins(tabSpace, 0, 0, 0);
            }
            // Padding is cleared first so the measured width holds only the tab's content.
            currTabView.setPadding(0, 0, 0, 0);
            // Measuring with 0 for both specs means unspecified, which gives each tab its content
            // width whatever the current mode.
            currTabView.measure(0, 0);

            int tabItemWidth = currTabView.getMeasuredWidth();
            AppLogger.logDebug("RecordTabLayout", "检查Tab是否显示完全: 第" + i + "个Tab, 宽: "
                    + tabItemWidth + ", leftMargin: " + tabSpace);
            tabsWidth += tabItemWidth + tabSpace;
        }
        AppLogger.logDebug("RecordTabLayout", "检查Tab是否显示完全: Tab数量:" + tabCount
                + ", TabLayout宽: " + tabLayoutWith + ", Tab宽: " + tabsWidth);
        // A sum equal to the row width still counts as fitting.
        if (tabsWidth > tabLayoutWith) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // In fixed mode the fill gravity spreads the row's width across all tabs.
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
    }

    /**
     * Matches the Unit-returning function type that whenLaidOut takes; returning null from Java
     * satisfies it.
     */
    private Unit updateTabModeNow() {
        updateTabMode();
        return null;
    }

}
