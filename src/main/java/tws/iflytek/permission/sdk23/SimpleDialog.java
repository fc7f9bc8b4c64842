/*
 * Builds and shows a small dialog whose whole layout is assembled in code rather than from XML.
 * SimpleDialog wraps the platform Dialog. It remembers its content view, refuses to show unless
 * its context is a live Activity, and swallows key presses once its mIsCanceled flag is set. The
 * nested Builder collects a title, a description or custom view, an optional check box and up to
 * two text buttons, and create() turns them into a view tree and a configured SimpleDialog. The
 * Builder's show variants create the dialog lazily, copy the cancel flag into it and place its
 * window before showing.
 */
package tws.iflytek.permission.sdk23;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import log.AppLogger;
import headset.app.core.Dimens;
import headset.app.core.Drawables;
import headset.app.core.Styles;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.utils.AndroidUtil;

public class SimpleDialog extends Dialog {
    /**
     * Key-press gate read by onKeyDown. While it is false, the next key event reaches the platform
     * handler and flips it to true; while it is true, every key event is consumed. The Builder
     * copies its own value here in create() and again before each show.
     */
    public boolean mIsCanceled = false;
    /**
     * Last view passed to either setContentView overload, so getContentView returns whatever was
     * set most recently.
     */
    public View contentView;

    public static final String TAG = "SimpleDialog";

    /**
     * Kept so show() can check that the host Activity is still alive before showing.
     */
    public Context mContext;

    public Animation inAnimation, outAnimation;

    public SimpleDialog(Context context) {
        super(context, Styles.SimpleDialog);
        this.mContext = context;
    }

    /**
     * Unlike the one-argument constructor, this one also makes the window background transparent,
     * so only the content view's own background is drawn.
     */
    public SimpleDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Returns quietly when the dialog is not showing, so button handlers and Builder.dismiss can
     * call it more than once without effect.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
    	AppLogger.debug(TAG, "dismiss()");
        super.dismiss();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Only the first key event after the flag was cleared (for example Back, which may cancel the
     * dialog) is passed on. That event sets the flag, so later events, including a second press,
     * return true and are swallowed. If the Builder set mIsCanceled to true, no key ever reaches
     * the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mIsCanceled) {
            return true;
        } else {
            mIsCanceled = true;
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Both overloads record the view so getContentView stays in step with what the platform dialog
     * displays.
     */
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentView = view;
    }

    public void setOutAnimation(Animation outAnimation) {
        this.outAnimation = outAnimation;
    }

    public void setinAnimation(Animation inAnimation) {
        this.inAnimation = inAnimation;
    }

    /**
     * Shows only when the context is an Activity that is not finishing; with any other context,
     * such as an application context, the call only logs. Exceptions from the platform show are
     * caught and logged instead of propagating to the caller.
     */
    public void show() {
    	AppLogger.debug(TAG, "show()");
        try {
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "show()", e);
        }
    }

    /**
     * Keeps settings in public fields and setters, and create() reads the layout-related ones
     * once. show() reuses mDialog, so changing those settings afterwards does not rebuild the
     * dialog. The button listeners and dismiss flags are read at click time, so changes to them
     * still apply.
     */
    public static class Builder {
        public TextView leftButton, rightButton;
        public Context mContext;
        public String mTitle;
        public String mDescription;
        public View mContentView;
        public boolean mIsTitleSingleLine = false;// 标题是否为单行
        /**
         * Height in pixels for the custom content view. -1 means no explicit layout params are
         * passed, so the view gets the parent's defaults.
         */
        public int mContentViewHeight = -1;
        /**
         * Copied into the dialog's key-press gate; true makes the dialog ignore every key event,
         * including Back.
         */
        public boolean mIsCanceled = false;
        public boolean mIsCanceledOnTouchOutside = true;
        public boolean mIsSingleButton = false;
        public ButtonStatus mSingleButtonStatus = ButtonStatus.CANCLE;// 单个按钮状态
        public boolean mIsSingleNeedDismiss = true;// 单个按钮的点击关闭弹窗
        public boolean mIsLeftNeedDismiss = true;// 左边按钮的点击关闭弹窗
        public boolean mIsRightNeedDismiss = true;// 右边按钮的点击关闭弹窗
        public String mLeftButtonText;
        public View.OnClickListener mLeftButtonOnClickListener;
        public String mRightButtonText;
        public ButtonStatus mRightButtonStatus = ButtonStatus.CANCLE;
        public View.OnClickListener mRightButtonOnClickListener;
        public String mSingleButtonText;
        public View.OnClickListener mSingleButtonOnClickListener;
        /**
         * Most recently created dialog. show() reuses it instead of building a new one, and
         * dismiss and isDialogShowing act on it.
         */
        public SimpleDialog mDialog;
        public DialogInterface.OnCancelListener mOnCancelListener;
        /**
         * titleView is created by every create() call but attached to the layout only when a title
         * is set, so getTitleView can return a view that is never displayed.
         */
        public TextView singleButton,titleView;

        // 按钮状态
        public enum ButtonStatus {
            // 取消
            CANCLE,
            // 提醒用户确认
            CONFIRM,
            // 警告用户
            WARN
        }

        /**
         * Handed to the dialog inside create(), so it has to be set before the dialog is built.
         */
        public DialogInterface.OnKeyListener keyListener;

        public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
            this.keyListener = keyListener;
        }

        /**
         * False before the first create() because mDialog is still null.
         */
        public boolean isDialogShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public Context getContext() {
            return mContext;
        }

        public void setSingleButtonStatus(ButtonStatus mSingleButtonStatus) {
            this.mSingleButtonStatus = mSingleButtonStatus;
        }

        /**
         * Read only when create() builds the right button; it only decides the text size, not the
         * colors.
         */
        public void setRightButtonStatus(ButtonStatus buttonStatus) {
            this.mRightButtonStatus = buttonStatus;
        }

        // 标题是否单行
        public Builder setTitleSingleLine(boolean isSigleLine) {
            this.mIsTitleSingleLine = isSigleLine;
            return this;
        }

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 点击左边按钮时，弹窗是否需要消失
         * @param isLefNeedDismiss
         * 默认为true
         * @param isRightNeedDismiss
         * 默认为true
         */
        public void setIsNeedDismiss(boolean isLefNeedDismiss,boolean isRightNeedDismiss){
            // The click handlers read these flags when a click happens, so changing them after
            // create() still affects the buttons already built.
            mIsLeftNeedDismiss = isLefNeedDismiss;
            mIsRightNeedDismiss = isRightNeedDismiss;
        }

        /**
         * Does nothing before the first create(); otherwise it defers to SimpleDialog.dismiss,
         * which also ignores a dialog that is not showing.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /**
         * 创建对话框
         */
        public SimpleDialog create() {
            // Each call builds a new dialog and view tree and replaces mDialog and the button and
            // title references, so an earlier dialog is no longer reachable through this Builder.
            final SimpleDialog dialog = new SimpleDialog(mContext);

            // Root column: the optional title on top, then contentLayout, which stacks the content
            // row, the optional check-box row and the button row in that order.
            LinearLayout mainView = new LinearLayout(mContext);
            mainView.setOrientation(LinearLayout.VERTICAL);
            mainView.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(Drawables.simple_dialog_layout_bg));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleView = new TextView(mContext);
            // The title is styled and attached only when it is non-empty. Its padding is 24dp on
            // the left, top and right with none at the bottom, so the content below sets the gap.
            if (!TextUtils.isEmpty(mTitle)) {
                titleView.setText(mTitle);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimensionPixelSize(Dimens.ts_std_t2));
                titleView.setTextColor(Color.parseColor("#070B11"));
                titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                titleView.setSingleLine(mIsTitleSingleLine);
                mainView.addView(titleView);
                titleView.setPadding(AndroidUtil.dip2px(mContext,24),AndroidUtil.dip2px(mContext,24)
                ,AndroidUtil.dip2px(mContext,24),0);
            }

            LinearLayout contentLayout = new LinearLayout(mContext);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            LinearLayout contentLinearLayout = new LinearLayout(mContext);
            contentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
            contentLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
           contentLayout.addView(contentLinearLayout);
            // 展示自定义View
            if (mContentView != null) {
                // -1 comes from the one-argument setContentView. Any other value gives the view
                // WRAP_CONTENT width and that exact pixel height.
                if (mContentViewHeight != -1) {
                    contentLinearLayout.addView(mContentView,
                            new LayoutParams(LayoutParams.WRAP_CONTENT, mContentViewHeight));
                } else {
                    contentLinearLayout.addView(mContentView);
                }
            } else if (!TextUtils.isEmpty(mDescription)) {
                // 展示提示文字
                TextView textView = new TextView(mContext);
                // Reached only when no custom view was set, so a custom view takes the place of
                // any description.
                textView.setText(mDescription);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // Without a title the description acts as the heading: 24dp padding on all sides,
                // the larger t2 size and a darker color. With a title it gets 10dp vertical
                // padding, the smaller t3 size and a lighter grey.
                if (TextUtils.isEmpty(mTitle)) {
                    contentLinearLayout.setPadding(AndroidUtil.dip2px(mContext,24),AndroidUtil.dip2px(mContext,24),
                            AndroidUtil.dip2px(mContext,24),AndroidUtil.dip2px(mContext,24));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(Dimens.ts_std_t2));
                    textView.setTextColor(Color.parseColor("#52595e"));
                } else {
                    contentLinearLayout.setPadding(AndroidUtil.dip2px(mContext,24),AndroidUtil.dip2px(mContext,10),
                            AndroidUtil.dip2px(mContext,24),AndroidUtil.dip2px(mContext,10));

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(Dimens.ts_std_t3));
                    textView.setTextColor(Color.parseColor("#757a7e"));
                }
                contentLinearLayout.addView(textView);
            }
            // The row appears only when the flag is on and the label is non-empty; otherwise
            // mCheckBox is left unchanged.
            if(isNeedShowChekBox){
                if (!TextUtils.isEmpty(mCheckBoxText)) {
                    LinearLayout contentCheckLayout = new LinearLayout(mContext);
                    contentCheckLayout.setOrientation(LinearLayout.HORIZONTAL);
                    contentCheckLayout.setGravity(Gravity.CENTER_VERTICAL);
                    contentCheckLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    // The left and right padding go through dip2px, while the 10 on top is applied
                    // as raw pixels.
                    contentCheckLayout.setPadding(AndroidUtil.dip2px(mContext,24),10,
                            AndroidUtil.dip2px(mContext,24),0);
                    contentLayout.addView(contentCheckLayout);
                    mCheckBox = new CheckBox(mContext);
                    // The leading spaces put a gap between the check-box drawable and the label.
                    mCheckBox.setText("   "+mCheckBoxText);
                    mCheckBox.setTextColor(Color.parseColor("#757a7e"));
                    mCheckBox.setTextSize
                            (TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(Dimens.ts_std_t4));
                    mCheckBox.setGravity(Gravity.CENTER_VERTICAL);
                    mCheckBox.setButtonDrawable(Drawables.checkbox_selector);
                    mCheckBox.setBackground(null); //去除底框
                    // Mirrors every toggle into mCheckisChecked, so isCheckBoxChecked reports the
                    // last state even after the dialog is dismissed.
                    mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            mCheckisChecked = isChecked;
                        }
                    });
                    contentCheckLayout.addView(mCheckBox);
                }
            }

            // Built when any of the three labels is non-empty; gravity RIGHT pushes the buttons
            // toward the end edge.
            if (! TextUtils.isEmpty(mLeftButtonText) || ! TextUtils.isEmpty(mRightButtonText) || 
            		! TextUtils.isEmpty(mSingleButtonText)) {
                LinearLayout bottomLayout = new LinearLayout(mContext);
                ViewGroup.LayoutParams paramsSize = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                bottomLayout.setLayoutParams(paramsSize);
                bottomLayout.setGravity(Gravity.RIGHT);

                // 左边按钮
                leftButton = new TextView(mContext);
                leftButton.setText(mLeftButtonText);
                leftButton.setGravity(Gravity.CENTER);
                leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(Dimens.ts_std_t3));

                LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                leftButton.setPadding(AndroidUtil.dip2px(mContext,8),AndroidUtil.dip2px(mContext,8),
                		AndroidUtil.dip2px(mContext,8),AndroidUtil.dip2px(mContext,8));
                bottomLayout.addView(leftButton,leftParams);

                // ColorStateList picks the first matching entry, so the pressed color must come
                // before the empty state set, which matches every other state.
                ColorStateList leftColorList = new ColorStateList(new int[][] {
                        new int[] { android.R.attr.state_pressed },
                        new int[] {} }, new int[] { Color.parseColor("#eef2f6"),
                        Color.parseColor("#757a7e") });
                
                    leftButton.setTextColor(leftColorList);

                // The caller's listener runs before the optional dismiss, so it can still read
                // dialog views such as the check box.
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLeftButtonOnClickListener != null) {
                            mLeftButtonOnClickListener.onClick(v);
                        }
                        if (mIsLeftNeedDismiss) {
                            dialog.dismiss();
                        }
                    }
                });

                // The label check that follows overrides this. A non-empty label ends VISIBLE and
                // an empty one ends INVISIBLE, so an empty left slot still takes up space and the
                // right button keeps its position.
                if (mIsSingleButton) {
                    leftButton.setVisibility(View.GONE);
                } else {
                    leftButton.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mLeftButtonText)) {
                    leftButton.setVisibility(View.VISIBLE);
                } else {
                    leftButton.setVisibility(View.INVISIBLE);
                }
                // The right button exists only with a non-empty label; otherwise getRightButton
                // keeps whatever an earlier build stored, or null.
                if (!TextUtils.isEmpty(mRightButtonText)) {
                    // 右边按钮
                    rightButton = new TextView(mContext);
                    rightButton.setText(mRightButtonText);
                    ColorStateList rightColorList = new ColorStateList(new int[][] {
                            new int[] { android.R.attr.state_pressed }, new int[] {} },
                            new int[] { Color.parseColor("#4D00baff"),
                                    Color.parseColor("#4798d7")});
                    // CONFIRM and WARN both apply the t3 size, while CANCLE leaves the TextView's
                    // default size. The colors are the same for every status.
                    ButtonStatus buttonStatus = mRightButtonStatus;
                    if (buttonStatus == ButtonStatus.CONFIRM) {
                        // 确认
                        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources()
                                .getDimension(Dimens.ts_std_t3));
                    } else if (buttonStatus == ButtonStatus.WARN) {
                        // 警告

                        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                                .getDimension(Dimens.ts_std_t3));
                    }
                    rightButton.setTextColor(rightColorList);
                    rightButton.setGravity(Gravity.CENTER);

                    LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // 16dp margin at the start, end and bottom and none on top, which spaces the
                    // button row from the dialog edge.
                    rightParams.setMargins(AndroidUtil.dip2px(mContext,16),0,
                            AndroidUtil.dip2px(mContext,16),AndroidUtil.dip2px(mContext,16));
                    rightButton.setPadding(AndroidUtil.dip2px(mContext,8),AndroidUtil.dip2px(mContext,8),
                    		AndroidUtil.dip2px(mContext,8),AndroidUtil.dip2px(mContext,8));
                    bottomLayout.addView(rightButton,rightParams);
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mRightButtonOnClickListener != null) {
                                mRightButtonOnClickListener.onClick(v);
                            }

                            if (mIsRightNeedDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                    // Unlike the left button, a single-button setting removes the right button
                    // entirely with GONE.
                    if (mIsSingleButton) {
                        rightButton.setVisibility(View.GONE);
                    } else {
                        rightButton.setVisibility(View.VISIBLE);
                    }
                }

                contentLayout.addView(bottomLayout);
            }
            mainView.addView(contentLayout);
            // The content fills the window's width and wraps its height.
            dialog.setContentView(mainView, params);
            dialog.mIsCanceled = mIsCanceled;
            dialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
            dialog.setOnKeyListener(keyListener);
            if (mOnCancelListener != null) {
                dialog.setOnCancelListener(mOnCancelListener);
            }
            mDialog = dialog;

            // The default placement is top-left. show(int,int,int) overwrites the gravity before
            // showing, while plain show() keeps this placement.
            Window selfWindow = dialog.getWindow();
            if (selfWindow != null) {
                WindowManager.LayoutParams lp = selfWindow.getAttributes();
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                mDialog.getWindow().setAttributes(lp);
            }

            return dialog;
        }
        
        
        /**
         *  显示对话框
         */
        public SimpleDialog show() {
            // Creates the dialog lazily. Refreshing the cancel flag before each show resets what
            // onKeyDown set: with the Builder flag false, pressing Back once sets the dialog flag
            // to true, and a later show() makes it false again.
            if (mDialog == null) {
                mDialog = create();
            }
            if (!mDialog.isShowing()) {
                mDialog.mIsCanceled = mIsCanceled;
                mDialog.show();
            }
            return mDialog;
        }
        /**
         *  根据某个View显示对话框
         */
        public SimpleDialog show(View view) {
            // Anchors the dialog to the view with no extra offset.
            return show(view,0,0);
        }

        /**
         *  根据某个View显示对话框
         */
        public SimpleDialog show(View view,int x,int y) {
            // With a BOTTOM gravity, y is measured up from the screen bottom. For a screen height
            // of 2000 and a view top at 1500, y = 500, which puts the dialog's bottom edge level
            // with the view's top edge.
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            int screenHeight = Environment.getScreenHeight(mContext);
            return show(Gravity.LEFT | Gravity.BOTTOM, location[0] + x, screenHeight - location[1] + y);
        }


        /**
         * Placement applies only when the dialog is not showing; a showing dialog is returned as
         * it is. NO_GRAVITY falls back to CENTER, and the width is 80% of the screen width, for
         * example 864 px on a 1080 px screen.
         */
        public SimpleDialog show(int gravity, int x, int y) {
            if (mDialog == null) {
                mDialog = create();
            }
            if (!mDialog.isShowing()) {
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                if (gravity == Gravity.NO_GRAVITY) {
                    gravity = Gravity.CENTER;
                }
                lp.gravity = gravity;
                lp.width = (int) (Environment.getScreenWidth(mContext) * 0.8);
                lp.x = x;
                lp.y = y;
                mDialog.mIsCanceled = mIsCanceled;
                mDialog.show();
            }
            return mDialog;
        }

        public TextView getLeftButton() {
            return leftButton;
        }

        public TextView getRightButton() {
            return rightButton;
        }

        public TextView getSingleButton() {
            return singleButton;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDescription(String desc) {
            mDescription = desc;
            return this;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        public Builder setContentView(View view,int height) {
            mContentView = view;
            mContentViewHeight = height;
            return this;
        }

        /**
         * Starts false and is updated only by the check-box listener.
         */
        public boolean mCheckisChecked;
        public boolean isNeedShowChekBox;

        public String mCheckBoxText;
        public CheckBox mCheckBox;
        public boolean isCheckBoxChecked() {
            return mCheckisChecked;
        }

        /**
         * Read only in create(), so it has to be set before the first build or show().
         */
        public Builder setNeedShowChekBox(boolean isNeedShowChekBox, String checkBoxText) {
            this.isNeedShowChekBox = isNeedShowChekBox;
            this.mCheckBoxText = checkBoxText;
            return this;
        }

        public Builder setIsCanceled(boolean isCanceled) {
            mIsCanceled = isCanceled;
            return this;
        }

        public Builder setIsCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        public Builder setSingleButton(boolean singleButton, String singleButtonText, ButtonStatus singleButtonStatus,
                View.OnClickListener listener) {
            mIsSingleButton = singleButton;
            mSingleButtonText = singleButtonText;
            mSingleButtonStatus = singleButtonStatus;
            mSingleButtonOnClickListener = listener;
            return this;
        }

        public Builder setLeftButton(String leftText, View.OnClickListener listener) {
            mLeftButtonText = leftText;
            mLeftButtonOnClickListener = listener;
            return this;
        }

        public Builder setLeftButton(String normalLeftText, String changeLeftText, View.OnClickListener listener) {
            mLeftButtonText = normalLeftText;
            mLeftButtonOnClickListener = listener;
            return this;
        }

        public Builder setRightButton(String rightText, ButtonStatus rightStatus, View.OnClickListener listener) {
            mRightButtonText = rightText;
            mRightButtonStatus = rightStatus;
            mRightButtonOnClickListener = listener;
            return this;
        }

        /**
         * This overload always marks the right button CONFIRM, which gives it the t3 text size.
         */
        public Builder setRightButton(String rightText, String changeRightText, View.OnClickListener listener) {
            mRightButtonText = rightText;
            mRightButtonStatus = ButtonStatus.CONFIRM;
            mRightButtonOnClickListener = listener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }
    }

}
