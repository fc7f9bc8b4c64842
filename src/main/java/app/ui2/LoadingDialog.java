/*
 * Shows a loading dialog, built on BaseDialog, with a rotating icon and an optional line of text.
 * initView binds the text and icon views from the loading layout, and setMessage, startRotation
 * and showWithMessage all use those views, so initView must run first. The two cancel flags are
 * stored here and returned by the overridden getters.
 */
package app.ui2;

import tws.iflytek.headset.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.base.BaseDialog;


/**
 * 加载框
 *
 */
public class LoadingDialog extends BaseDialog {
    /**
     * 加载框显示的文字
     */
    public TextView messageView;

    /**
     * 加载图标
     */
    public ImageView loadingIcon;

    /**
     * 加载动画
     */
    public Animation rotateAnimation;

    /**
     * 触摸返回时是否取消加载框
     */
    public boolean canceledOnTouchBack = true;

    /**
     * 触摸外部时是否取消加载框
     */
    public boolean canceledOnTouchOutside = true;

    public LoadingDialog(final Context context){
        super(context, R.style.LoadingStyle);
    }

    /**
     * 开始动画
     */
    public final void startRotation() {
        // Each call loads a new Animation, which replaces the previous instance in
        // rotateAnimation.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        rotateAnimation.setInterpolator(lin);
        //开始动画
        onStartAnimation(rotateAnimation);
        // onStartAnimation runs just before this line, so a subclass can adjust the animation
        // before the icon starts it.
        loadingIcon.startAnimation(rotateAnimation);
    }

    /**
     * 加载框开始动画时调用
     */
    public void onStartAnimation(final Animation rotateAnimation){

    }

    /**
     * 设置加载框显示的文字
     * @param message 文字
     */
    public void setMessage(final String message) {
        // An empty or null message hides the text view completely instead of showing a blank line.
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载框并设置消息
     * @param message 加载框显示的文字
     */
    public void showWithMessage(final String message){
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }else {
            messageView.setVisibility(View.GONE);
        }
        // The text is set first, then the icon starts spinning, then the dialog is shown.
        startRotation();
        showBaseDialog();
    }

    /**
     * Returns the value stored by setCanceledOnTouchBack, which is true by default.
     */
    @Override
    public boolean isCanceledOnTouchBack() {
        return canceledOnTouchBack;
    }

    public void setCanceledOnTouchBack(final boolean canceledOnTouchBack) {
        this.canceledOnTouchBack = canceledOnTouchBack;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * The flag is stored here for isCanceledOnTouchOutside to return; the superclass setter is not
     * called.
     */
    @Override
    public void setCanceledOnTouchOutside(final boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_layout;
    }

    @Override
    public void initView(View view) {
        messageView = view.findViewById(R.id.loading_text);
        loadingIcon = view.findViewById(R.id.loading_image);
    }
}
