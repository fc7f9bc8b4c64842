/*
 * Holds the settings for one guide page: highlight areas, layout resource, overlay color, margins,
 * gravity, enter and exit animations and callbacks, and whether the page can be cancelled. Most
 * getters return the stored fields as they are. getTipViews gathers the tip builders attached to
 * the highlights.
 */
package com.garritia.extension.guide.model;

import android.view.animation.Animation;

import app.guide2.GuideItem;
import app.guide2.GuideTipBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面配置类
 */
public class GuidePage {
    /**
     * 高亮区域
     */
    public List<HighLight> highLights = new ArrayList<>();
    /**
     * 布局资源ID
     */
    public int layoutResId;

    /**
     * 遮罩颜色
     */
    public int overlayColor;
    /**
     * 边距
     */
    public int[] margins;

    /**
     * 重力方向
     */
    public int gravity;
    /**
     * 展示是的动画
     */
    public Animation enterAnimation;
    /**
     * 移除时的动画
     */
    public Animation exitAnimation;
    /**
     * 进入时的回调
     */
    public Runnable enterCallback;
    /**
     * 退出当前页面的回调
     */
    public Runnable exitCallback;
    /**
     * 是否可取消
     */
    public boolean cancelable = true;

    /**
     * 获取引导提示视图
     */
    public List<GuideTipBuilder> getTipViews() {
        // A new list is built on each call, so changing the result does not touch highLights.
        List<GuideTipBuilder> views = new ArrayList<>();
        for (HighLight highLight: highLights) {
            GuideItem options = highLight.getOptions();
            // Highlights with no options or no tip are skipped; three highlights with one lacking
            // a tip give two builders.
            if (options != null && options.tip != null) {
                views.add(options.tip);
            }
        }
        return views;
    }

    /**
     * 获取引导页面布局资源ID
     */
    public int getLayoutResId() {
        return layoutResId;
    }

    /**
     * 获取边距
     */
    public int[] getMargins() {
        // Returns the stored array itself, so changes made by the caller change this page.
        return margins;
    }

    public int getGravity() {
        return gravity;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }

    public List<HighLight> getHighLights() {
        // Returns the live list, so items added by the caller become highlights of this page.
        return highLights;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public Runnable getEnterCallback() {
        return enterCallback;
    }

    public Runnable getExitCallback() {
        return exitCallback;
    }

    public TipConfig getTipConfig() {
        // Always returns null.
        return null;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
