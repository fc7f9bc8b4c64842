/*
 * A modal dialog for creating or editing one hot word, with the input limited to Chinese
 * characters. The constructor attaches KeyboardHelper, which tracks keyboard visibility into
 * softInputOpen, and it wires up the text filter. The caller may then call setEntity to switch to
 * edit mode, and then calls showBaseDialog. Confirm sends the text through
 * RequestUtils.updateHotWords; on success, it passes the entity returned by the server and the
 * creating flag to the OnSaveListener, then dismisses. Window focus, dismissal and
 * hideKeyboardOnLoss decide when the keyboard shows or hides, and onBaseDismiss releases the
 * KeyboardHelper attachment.
 */
package tws.iflytek.headset.hot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import app.net.ResponseCallback2;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.HotWordUpdateRequest;
import tws.retrofit.bean.responsebody.HotWordEntity;
import tws.retrofit.bean.responsebody.HotWordResponse;

import analytics.OpCodeManager;
import log.AppLogger;

/**
 * 热词编辑和创建弹窗
 *
 */
public class HotWordEditDialog extends BaseDialog implements KeyboardHelper.KeyboardListener, View.OnClickListener {

    /**
     * 当前词条对象
     */
    public HotWordEntity currentEntity;
    /**
     * 词条的输入框
     */
    public EditText contentEdit;
    public ImageView deleteIcon;
    public TextView confirmView;
    public TextView titleView;

    /**
     * Set at construction. It is passed to the save listener and decides which analytics event
     * code is sent after a successful save.
     */
    public boolean creating;

    /**
     * Kept current by onKeyboardVisibilityChanged. It is read when the delete icon is tapped, and
     * on dismiss, to decide whether the keyboard must be opened or closed.
     */
    public boolean softInputOpen;

    /**
     * 是否在弹窗消失时隐藏键盘
     */
    public boolean hideKeyboardOnLoss = true;
    public Activity activity;

    /**
     * May be null; onSuccess checks it before calling.
     */
    public OnSaveListener saveListener;

    public HotWordEditDialog(Activity activity, boolean isCreating, OnSaveListener saveListener) {
        super(activity, R.style.SimpleDialog09);
        this.activity = activity;
        // Registers this dialog as the keyboard-visibility listener; onBaseDismiss releases this
        // attachment.
        KeyboardHelper.getInstance().setActivity(this.activity).setInputField(contentEdit).setListener(this).attach();
        this.saveListener = saveListener;
        this.creating = isCreating;

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只要中文
                String filtered = s.toString().replaceAll("[^\\u4E00-\\u9FA5]", "");
                // The regex strips every character outside U+4E00 to U+9FA5, so typing "ab热词1"
                // leaves "热词". The watcher is removed around setText so that the replacement does
                // not call afterTextChanged again recursively. The cursor is then put back at the
                // end of the filtered text.
                if (!filtered.equals(s.toString())) {
                    contentEdit.removeTextChangedListener(this);
                    contentEdit.setText(filtered);
                    contentEdit.setSelection(contentEdit.getText().length());
                    contentEdit.addTextChangedListener(this);
                }

                // 更新输入框删除指示和 确定 按钮的背景
                if (TextUtils.isEmpty(filtered)) {
                    // 隐藏 删除
                    deleteIcon.setVisibility(View.GONE);
                    // 确定 不可点击
                    confirmView.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
                } else {
                    // 显示删除指示
                    deleteIcon.setVisibility(View.VISIBLE);

                    // 确定可点击
                    confirmView.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
                }
            }
        });

        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Done action saves, by simulating a confirm click. Returning true
                // consumes every editor action, so the input method applies no default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    confirmView.callOnClick();
                }

                return true;
            }
        });
    }

    /**
     * Clears focus first, then hides the keyboard for the field's window. If the input method
     * service is unavailable, nothing more is done.
     */
    public void hideSoftInput(EditText et) {
        et.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * 传入一个热词对象, 开启编辑模式
     *
     * @param entity 对象
     */
    public void setEntity(HotWordEntity entity) {
        // Switches the title to the edit wording and prefills the field. The text goes through the
        // Chinese-only watcher, so any other characters in entity.text are stripped on display.
        this.currentEntity = entity;
        titleView.setText(AndroidUtil.getString(R.string.hot_word_edit));
        contentEdit.setText(entity.text);
    }

    /**
     * Makes the field focusable before requesting focus, then forces the keyboard open with
     * SHOW_FORCED.
     */
    public void showSoftInput(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean softInputOpen) {
        this.softInputOpen = softInputOpen;
        AppLogger.logVerbose("HotWordCreateAndModifyDialog", " 输入框是否展示：" + softInputOpen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dg_hot_word_create;
    }

    @Override
    public void initView(View view) {
        cancelOnTouchBack = true;
        cancelOnTouchOutside = true;
        contentEdit = (EditText) view.findViewById(R.id.hot_word_content);
        deleteIcon = (ImageView) view.findViewById(R.id.delete);
        confirmView = (TextView) view.findViewById(R.id.confirm);
        titleView = (TextView) view.findViewById(R.id.title);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.cancel) {
            if (hideKeyboardOnLoss) {
                hideSoftInput(contentEdit);
            }
            dismissIfShowing();

        } else if (id == R.id.confirm) {
            // 保存
            String content = contentEdit.getText().toString();

            // Empty text is ignored silently, and the dialog stays open.
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // In edit mode, an unchanged word closes the dialog without sending any request.
            if (currentEntity != null && content.equals(currentEntity.text)) {
                if (hideKeyboardOnLoss) {
                    hideSoftInput(contentEdit);
                }
                dismissIfShowing();
                return;
            }

            // key_id names the entry being edited. When no entity was set (create mode), an empty
            // key_id is sent.
            HotWordUpdateRequest request = HotWordUpdateRequest.builder()
                    .key_id(currentEntity != null ? currentEntity.key_id : "")
                    .text(content)
                    .build();

            // On failure the dialog stays open with the text kept, and the server's error_info is
            // shown as a toast, so the user can retry.
            RequestUtils.updateHotWords(getOwnerActivity(), request, new ResponseCallback2<HotWordResponse>(BaseApp.getAppContext(), Boolean.TRUE) {
                @Override
                public void onFailure(Throwable e, String error_no, String error_info) {
                    AppLogger.logVerboseThrowable("HotWordCreateAndModifyDialog", "词汇创建或修改失败 " + error_no + " - " + error_info, e);
                    ToastUtils.showMessage(error_info);
                }

                @Override
                public void onSuccess(HotWordResponse hotWordResponse) {
                    AppLogger.logVerbose("HotWordCreateAndModifyDialog", "词汇创建或修改成功:" + hotWordResponse.toString());

                    // The listener runs before dismissal. It receives the entity returned by the
                    // server, not the local text.
                    if (saveListener != null) {
                        saveListener.onSaved(hotWordResponse.getHotkey(), creating);
                    }

                    if (hideKeyboardOnLoss) {
                        hideSoftInput(contentEdit);
                    }
                    dismissIfShowing();
                    // Different analytics event codes are recorded for a created word and for an
                    // edited word.
                    if (creating) {
                        OpCodeManager.getInstance().onEvent("A0274");
                    } else {
                        OpCodeManager.getInstance().onEvent("A0275");
                    }
                }
            });

        } else if (id == R.id.delete) {//删除icon点击
            // Clearing the text makes afterTextChanged hide this icon and grey out the confirm
            // button. The keyboard is reopened only if KeyboardHelper reported it closed.
            contentEdit.setText("");
            if (!softInputOpen) {
                showSoftInput(contentEdit);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog starts with the keyboard hidden and resizes its window when the keyboard
        // appears; showBaseDialog opens the keyboard later, after a delay.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppLogger.logVerbose("HotWordCreateAndModifyDialog", "onWindowFocusChanged:" + hasFocus);

        // Regaining focus reopens the keyboard. Losing focus hides it, unless hideKeyboardOnLoss
        // is off.
        if (hasFocus) {
            showSoftInput(contentEdit);

        } else {
            if (hideKeyboardOnLoss) {
                hideSoftInput(contentEdit);
            }
        }
    }

    @Override
    public void onBaseDismiss() {
        super.onBaseDismiss();
        AppLogger.logVerbose("HotWordCreateAndModifyDialog", "onBaseDismiss   输入法是否展示:" + softInputOpen);
        // The hide is posted 200 ms later, and only when the keyboard was reported open.
        // KeyboardHelper is released on every dismiss regardless.
        if (softInputOpen && hideKeyboardOnLoss) {
            contentEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSoftInput(contentEdit);
                }
            }, 200);
        }
        KeyboardHelper.getInstance().release();
    }

    @Override
    public void showBaseDialog() {
        super.showDialog();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is the screen width minus 40dp, and the dialog is centered, leaving a 20dp
        // margin on each side; the height wraps the content.
        lp.width = Environment.getScreenWidth(activity) - AndroidUtil.dip2px(activity, 40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // 展示此弹窗之后，重设焦点到输入框并弹出键盘
        contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(contentEdit);
                // This runs 300 ms after showing, once the window is in place. In edit mode the
                // cursor moves to the end of the prefilled word.
                String initialText = contentEdit.getText().toString();
                // 如果有文本，则定位游标在文本后面 -- 编辑模式
                if (!TextUtils.isEmpty(initialText)) {
                    contentEdit.setSelection(initialText.length());
                }
            }
        }, 300);
    }

    public interface OnSaveListener {
        /**
         * 热词保存(创建、修改)后回调
         *
         * @param modifiedHotWord 新/旧热词实体
         * @param isCreating      是否是创建
         */
        void onSaved(HotWordEntity modifiedHotWord, boolean isCreating);
    }
}
