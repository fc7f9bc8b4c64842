/*
 * Describes one area to highlight on the guide overlay: its bounds relative to the guide layout,
 * corner radius, padding, shape and optional tip configuration.
 */
package com.garritia.extension.guide.model;

import android.graphics.RectF;
import android.view.View;

import app.guide2.GuideItem;

public interface HighLight {
    /**
     * 获取圆角
     */
    float getRadius();

    /**
     * 获取指定View的位置
     */
    RectF getHighLightRect(View guideLayout);

    /**
     * 获取Padding
     */
    int getPadding();

    /**
     * 获取形状
     */
    Shape getShape();

    /**
     * 获取提示消息项配置
     */
    GuideItem getOptions();

    enum Shape {
        CIRCLE, // 圆形
        RECTANGLE, // 矩形
        OVAL, // 椭圆形
        ROUND_RECTANGLE // 圆角矩形
    }
}
