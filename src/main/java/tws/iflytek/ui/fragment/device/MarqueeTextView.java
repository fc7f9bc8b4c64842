/*
 * Horizontal strip with a warning icon followed by a FrameLayout holding two stacked TextViews
 * that take turns showing the entries of textList. setTextList copies the entries, shows the first
 * one and starts a Handler loop. Every displayDuration milliseconds the loop slides the current
 * text up and the next one in from below, while the background crossfades forward and back. When
 * the animation ends the two TextView references swap and index moves forward modulo the list
 * size. Detaching from the window stops the loop, and attaching does not restart it.
 */
package tws.iflytek.ui.fragment.device;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.R.styleable;
import tws.iflytek.headset.R;

/**
 * 描述：跑马灯效果的文本视图
 */
public class MarqueeTextView extends LinearLayout {

    public List<String> textList = new ArrayList<>(); // 要显示的文本列表
    public int index = 0; // 当前显示文本的索引
    public long displayDuration = 3000;  // 每个文本显示时长(毫秒)
    public long animDuration = 500; // 动画时长(毫秒)

    public TextView currentView; // 当前显示的TextView
    public TextView nextView;   // 用于下一次动画的TextView
    public ImageView warnIcon;  // 警告图标
    public FrameLayout container; // 容器
    public TransitionDrawable backgroundTransition;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view, and that thread must have one.
     */
    public Handler handler = new Handler();
    public boolean running = false; // 标记是否正在滚动

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must be set before createTextView and the ImageView and FrameLayout creation below,
        // since all of them read this field.
        this.context = context;

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
        // XML values are read as int milliseconds, and the long defaults are cast to serve as
        // fallbacks.
        displayDuration = a.getInt(R.styleable.MarqueeTextView_mtv_displayDuration, (int) displayDuration);
        animDuration = a.getInt(R.styleable.MarqueeTextView_mtv_animDuration, (int) animDuration);
        // getDimension returns pixels, and the fallback 16 is also treated as pixels and later
        // divided by scaledDensity in pxToSp.
        float textSize = a.getDimension(R.styleable.MarqueeTextView_mtv_textSize, 16);
        int textColor = a.getColor(R.styleable.MarqueeTextView_mtv_textColor, 0xFF333333);
        a.recycle();

        // 创建并初始化两个TextView
        currentView = createTextView(textSize, textColor);
        // Both views get the same size and color, so after the swap in switchText only the motion
        // shows.
        nextView = createTextView(textSize, textColor);

        warnIcon = new ImageView(this.context);
        warnIcon.setImageResource(R.drawable.ic_offline_store_warn);

        container = new FrameLayout(this.context);
        container.addView(currentView);
        container.addView(nextView);


        // 1. 初始化过渡动画Drawable
        try {
            Drawable drawable = ContextCompat.getDrawable(context,
                    R.drawable.marquee_bg_transition);

            // Only a TransitionDrawable sets backgroundTransition; otherwise it stays null and
            // switchText skips the background animation.
            if (drawable instanceof TransitionDrawable) {
                backgroundTransition = (TransitionDrawable) drawable;
                setBackground(backgroundTransition);
            } else {
                // 不是过渡Drawable时使用普通背景
                setBackgroundResource(R.drawable.shape_offline_store_low_bg);
            }
        } catch (Exception e) {
            // 异常处理
            setBackgroundResource(R.drawable.shape_offline_store_low_bg);
        }

        addView(warnIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 将下一个视图放在容器底部之下
        nextView.setTranslationY(getHeight());

    }

    public Context context;

    /**
     * 创建文本视图
     */
    public final TextView createTextView(float textSize, int textColor) {
        TextView textView = new TextView(context);
        textView.setTextSize(pxToSp(textSize));
        textView.setTextColor(textColor);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);



        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * 开始滚动文本
     */
    public void startScroll() {
        // Zero or one entry leaves nothing to rotate, and the guard also stops switchText's modulo
        // from dividing by zero on an empty list.
        if (running || textList.size() <= 1) {
            return;
        }

        running = true;
        // The first switch comes one displayDuration after the start, so the first entry is shown
        // for the full duration.
        handler.postDelayed(scrollRunnable, displayDuration);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        if (!running) {
            return;
        }

        running = false;
        // Removes only the pending tick; an animation that is already running still finishes and
        // swaps the views.
        handler.removeCallbacks(scrollRunnable);
    }

    /**
     * 滚动任务
     */
    public final Runnable scrollRunnable = new Runnable() {
        // Each tick reschedules itself from the start of the previous switch, so with the defaults
        // of 3000 and 500 ms each text rests about 2500 ms after it slides in.
        @Override
        public void run() {
            // 切换到下一个文本
            switchText();

            // 延迟后再次执行
            handler.postDelayed(this, displayDuration);
        }
    };

    /**
     * 切换文本(带动画) 注意容器用的View是FrameLayout
     */
    public final void switchText() {
        // 计算下一个文本的位置
        int nextIndex = (index + 1) % textList.size();

        // 设置下一个文本
        nextView.setText(textList.get(nextIndex));

        // 将下一个视图放在容器底部之下
        nextView.setTranslationY(getHeight());


        // 在currentView/nextView切换的时候背景的过渡动画
        if (backgroundTransition != null) {
            // Crossfades to the second layer over the same animDuration as the slide, and the end
            // listener reverses it.
            backgroundTransition.startTransition((int) animDuration);
        }

        // 创建动画(当前View上移)
        ObjectAnimator currentAnimator = ObjectAnimator.ofFloat(
                currentView, "translationY", 0, -getHeight());
        // Moves the text up by the full view height so the old text leaves the container
        // completely.
        currentAnimator.setDuration(animDuration);

        // 创建动画(下一个View从下方移入)
        ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(
                nextView, "translationY", getHeight(), 0);
        nextAnimator.setDuration(animDuration);

        // 同时执行动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(currentAnimator, nextAnimator);
        animatorSet.start();

        // 动画结束后交换视图角色
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 交换当前视图和下一个视图的引用
                TextView temp = currentView;
                // References are swapped instead of texts, so the view now at translation 0
                // becomes currentView; nextIndex, computed as (index + 1) % size before the
                // animation, wraps from 2 to 0 with three entries.
                currentView = nextView;
                nextView = temp;

                // 更新索引
                index = nextIndex;

                // 将nextView移回容器底部之下，准备下一次动画
                nextView.setTranslationY(getHeight());

                // 在currentView/nextView切换的时候背景的过渡动画
                if (backgroundTransition != null) {
                    // The cast happens before the division, so the default 500 ms gives a 250 ms
                    // return, half as long as the forward fade.
                    backgroundTransition.reverseTransition((int) animDuration / 2);
                }
            }
        });
    }

    /**
     * 设置文本列表
     */
    public void setTextList(List<String> textList) {
        // A null or empty list is ignored, and the old texts keep scrolling.
        if (textList == null || textList.isEmpty()) {
            return;
        }

        this.textList.clear();
        // Copies the elements, so later changes to the caller's list don't change the rotation.
        this.textList.addAll(textList);
        // Reset to 0 while a loop may already be running; the next tick then shows element 1 of
        // the new list, and with a one-element list each tick slides the same text in again.
        this.index = 0;

        // 设置初始文本
        currentView.setText(textList.get(0));

        // 如果尚未开始滚动，则开始
        if (!running) {
            startScroll();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the pending tick so the Handler stops switching a detached view;
        // onAttachedToWindow does not restart it, so setTextList or startScroll must be called
        // again.
        super.onDetachedFromWindow();
        // 停止滚动
        stopScroll();
    }

    /**
     * TextView.setTextSize(float) takes sp, so pixels are divided by scaledDensity: 48 px at a
     * scaledDensity of 3 gives 16 sp, the same physical size.
     */
    public final float pxToSp(float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
