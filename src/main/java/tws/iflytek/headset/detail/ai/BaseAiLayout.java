/*
 * Abstract base for content panels shown inside AiChatGptActivity: it holds the record card, the
 * host activity and a root view, and tracks a visible flag through show and hide. Subclasses build
 * their views in initView and respond to mode changes, share requests, stream requests and
 * activity results.
 */
package tws.iflytek.headset.detail.ai;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import log.AppLogger;
import tws.iflytek.headset.veldebex.RecordCardEntity;

public abstract class BaseAiLayout extends RelativeLayout {
    public RecordCardEntity recordCard;
    public LinearLayout contentLayout;
    public AiChatGptActivity activity;
    public Context context;
    public View rootView;
    public boolean visible;

    /**
     * initView runs from this constructor, before any subclass field initializers or constructor
     * body, so subclass fields are still unset inside it.
     */
    public BaseAiLayout(Context context, AiChatGptActivity activity, View rootView) {
        super(context);
        this.activity = activity;
        this.rootView = rootView;
        this.context = context;
        initView(context);
    }

    /**
     * The AttributeSet constructors skip initView and leave activity, rootView and context null.
     */
    public BaseAiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAiLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化视图
     */
    public abstract void initView(Context context);

    /**
     * 显示时调用
     */
    public void show() {
        AppLogger.logVerbose("BaseAiLayout", "show  -  " + this.getClass().getSimpleName());
        // Only the flag and a log line change; the view's own visibility is left to callers.
        this.visible = true;
    }

    /**
     * 隐藏时调用
     */
    public void hide() {
        AppLogger.logVerbose("BaseAiLayout", "onHint  -  " + this.getClass().getSimpleName());
        this.visible = false;
    }

    /**
     * 设置数据
     */
    public void setData(RecordCardEntity recordCard) {
        this.recordCard = recordCard;

    }

    /**
     * 模式变化回调
     */
    public abstract void onModeChanged(int mode);

    /**
     * 获取分享内容
     */
    public abstract String getShareContent();


    /**
     * 获取流
     */
    public abstract void getStream();

    /**
     * 页面返回结果
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
