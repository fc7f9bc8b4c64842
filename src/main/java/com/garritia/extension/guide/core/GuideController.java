/*
 * Holds the state for showing a paged guide overlay on an activity. The constructor copies its
 * settings from a GuideConfig and makes sure the overlay has a FrameLayout host. If the target
 * view is not already a FrameLayout, the constructor wraps it in a new one at the same slot in its
 * parent. markShown counts displays in SharedPreferences under guideKey. removeGuideLayer detaches
 * the guide layout and resets showing.
 */
package com.garritia.extension.guide.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.guide.GuideConfig;
import com.garritia.extension.guide.model.GuidePage;

import java.util.List;

/**
 * 新手引导控制器
 */
public class GuideController {
    /**
     * 应用上下文实例
     */
    public Activity activity;

    /**
     * Android Fragment
     */
    public Fragment fragment;

    /**
     * AndroidX Fragment
     */
    public androidx.fragment.app.Fragment supportFragment;

    /**
     * 是否显示中
     */
    public boolean showing;
    /**
     * 引导布局视图
     */
    public GuideLayout guideLayout;

    /**
     * 获取安加载的本地存储器
     */
    public SharedPreferences preferences;

    /**
     * 本地存储中存储的键
     */
    public String guideKey;

    /**
     * 是否总是显示
     */
    public boolean alwaysShow;

    /**
     * 引导页数据集合
     */
    public List<GuidePage> pages;

    /**
     * 当前索引
     */
    public int currentIndex;

    /**
     * 引导页布局
     */
    public int layoutId;

    /**
     * 记录显示的次数
     * true则记录显示了
     */
    public final boolean recordShown;
    /**
     * 当前添加Guide的Activity的根布局实例
     */
    public FrameLayout contentLayout;

    /**
     * 目标视图在父布局中的索引
     */
    public int parentIndex = -1;

    public GuideController(GuideConfig config) {
        this.activity = config.activity;
        this.fragment = config.fragment;
        this.supportFragment = config.supportFragment;

        this.guideKey = config.name;
        this.alwaysShow = config.enabled;
        this.pages = config.steps;
        this.layoutId = config.currentStep;
        this.recordShown = config.finished;
        View targetView = config.targetView;
        if (targetView == null) {
            // With no target view, the activity's content root is used, so activity must not be
            // null here.
            targetView = activity.findViewById(android.R.id.content);
        }
        if (targetView instanceof FrameLayout) {
            this.contentLayout = (FrameLayout) targetView;
        } else {
            // The wrapper takes the target's place and layout params, and the target fills the
            // wrapper with MATCH_PARENT, so the on-screen layout stays the same.
            FrameLayout contentView = new FrameLayout(activity);
            ViewGroup parent = (ViewGroup) targetView.getParent();
            // The index is kept so removeGuideLayer can put the view back in the same slot; it is
            // -1 if the target is not a child of this parent.
            parentIndex = parent.indexOfChild(targetView);
            parent.removeView(targetView);
            if (parentIndex >= 0) {
                parent.addView(contentView, parentIndex, targetView.getLayoutParams());
            } else {
                parent.addView(contentView, targetView.getLayoutParams());
            }
            contentView.addView(targetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.contentLayout = contentView;
        }
        // One private preferences file per app, named by the package plus ".NewbieGuide", for
        // example "com.example.app.NewbieGuide".
        preferences = activity.getSharedPreferences(activity.getApplicationContext().getPackageName() + ".NewbieGuide", Context.MODE_PRIVATE);
    }


    /**
     * 完成显示
     * 更新本地存储中的显示次数
     */
    public void markShown() {
        // Read, add one, then write back asynchronously with apply; a stored count of 2 becomes 3,
        // and a missing key counts as 0.
        if (recordShown) {
            int shows = preferences.getInt(guideKey, 0);
            preferences.edit().putInt(guideKey, shows + 1).apply();
        }
    }

    /**
     * 移除引导层，引导结束
     */
    public void removeGuideLayer() {
        if (guideLayout != null && guideLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) guideLayout.getParent();
            parent.removeView(guideLayout);
            // When the guide's parent is not a FrameLayout, that parent is dissolved and its first
            // remaining child is moved up into the grandparent with the parent's layout params.
            if (!(parent instanceof FrameLayout)) {
                ViewGroup viewParent = (ViewGroup) parent.getParent();
                View view = parent.getChildAt(0);
                parent.removeAllViews();
                if (view != null) {
                    // Only a positive saved index is reused; 0 or -1 appends the view at the end.
                    if (parentIndex > 0) {
                        viewParent.addView(view, parentIndex, parent.getLayoutParams());
                    } else {
                        viewParent.addView(view, parent.getLayoutParams());
                    }
                }
            }
            // Clearing the reference makes repeated calls skip the removal, while showing is reset
            // on every call.
            guideLayout = null;
        }
        showing = false;
    }

    public boolean isLastPage() {
        // True only at the final index, for example index 2 of 3 pages; with no pages the target
        // is -1, so a non-negative index never matches.
        return currentIndex == pages.size() - 1;
    }

}
