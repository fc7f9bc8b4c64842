package com.garritia.extension.guide.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 引导层视图：GuideController 把它加在内容布局上，移除引导时把它从父布局中取下
 */
public class GuideLayout extends FrameLayout {
    public GuideLayout(Context context) {
        super(context);
    }
}
