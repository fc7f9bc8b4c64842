/*
 * Lets the signed-in user edit their nickname. The text box starts with the current name, and each
 * later edit has its spaces removed, passes through StringUtils.filterEdittext and may be cut to a
 * 10-unit budget; the clear and save buttons then follow whether the box is empty. Saving a name
 * that matches the current one, ignoring case, finishes with RESULT_CANCELED. A changed name goes
 * to RequestUtils.updateNickname, and on success the cached login info is updated and the activity
 * finishes with RESULT_OK. KeyboardHelper writes keyboard visibility into inputVisible, which
 * decides whether clearing reopens the keyboard and whether onDestroy hides it.
 */
package tws.iflytek.headset.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import log.AppLogger;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;

public class NicknameEditActivity extends BaseActivity implements KeyboardHelper.KeyboardListener {

    /**
     * Written only by onKeyboardVisibilityChanged, so it stays false until KeyboardHelper first
     * reports.
     */
    public boolean inputVisible;
    /**
     * Read once in onCreate; when it is null the activity logs out and returns before the text box
     * and watcher are set up.
     */
    public UserLoginInfo loginInfo;
    public EditText nickNameInput;
    public ImageView clearButton;
    public TextView saveButton;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                onBackPressed();
            } else if (id == R.id.delete_search) {
                nickNameInput.setText("");
                if (!inputVisible) {
                    showKeyboard(nickNameInput);
                }
            } else if (id == R.id.save) {
                // An empty box does nothing. Because the match ignores case, "Tom" against a
                // stored "tom" cancels without sending a request.
                if (!TextUtils.isEmpty(nickNameInput.getText().toString())) {
                    if (loginInfo.getUserinfo().getName().equalsIgnoreCase(nickNameInput.getText().toString())) {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        updateNickname(nickNameInput.getText().toString());
                    }
                }
            }
        }

        @Override
        public void onFastClick(View v) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nickname_edit_layout);
        findViewById(R.id.back).setOnClickListener(clickListener);
        clearButton = findViewById(R.id.delete_search);
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_titlebar_close);
        ((TextView) findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.setting_name_title));
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(clickListener);
        // The back and save listeners are attached before this null check, but the rest of the
        // setup runs only with a login.
        loginInfo = UserAccountManager.getInstance().getCurrentLoginInfo();
        if (loginInfo == null) {
            UserAccountManager.getInstance().logout(this);
            return;
        }
        nickNameInput = findViewById(R.id.nick_name);
        if (!TextUtils.isEmpty(loginInfo.getUserinfo().getName())) {
            clearButton.setVisibility(View.VISIBLE);
            saveButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
        } else {
            clearButton.setVisibility(View.GONE);
            saveButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
        }
        // Set before the watcher is added, so the stored name is shown as is, without filtering or
        // trimming.
        nickNameInput.setText(loginInfo.getUserinfo().getName());
        nickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Spaces are removed before the filter, so they never count toward the length
                // budget.
                String filter = StringUtils.filterEdittext(text.replaceAll(" ", ""));
                String[] split = filter.split("");
                // Cut the nickname to 10 bytes, a multi-byte character counting as two
                if (filter.getBytes().length > 10) {
                    filter = "";
                    int size = 0;
                    for (String str : split) {
                        // Skips any empty element the split yields, so only real characters add to
                        // the size.
                        if (!TextUtils.isEmpty(str)) {
                            if (str.getBytes().length > 1) {
                                size += 2;
                            } else {
                                size += 1;
                            }
                            // With a UTF-8 default charset, "ab" plus five Chinese characters is
                            // 17 bytes; sizes run 1, 2, 4, 6, 8, 10, then 12 stops the loop,
                            // keeping "ab" and four characters.
                            if (size > 10) {
                                break;
                            }
                            filter += str;
                        }
                    }
                }
                // Writing back fires this watcher again, but the second pass yields the same text
                // and stops. The cursor is moved to the end because setText resets it.
                if (!filter.equals(s.toString())) {
                    nickNameInput.setText(filter);
                    nickNameInput.setSelection(nickNameInput.getText().length());
                }
                if (TextUtils.isEmpty(filter)) {
                    clearButton.setVisibility(View.GONE);
                    saveButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    saveButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
                }
            }
        });
        showKeyboard(nickNameInput);
        clearButton.setOnClickListener(clickListener);
        // KeyboardHelper is a shared instance, so it is attached here with this activity as
        // listener and released in onDestroy.
        KeyboardHelper.getInstance()
                .setListener(this)
                .setInputField(nickNameInput)
                .setActivity(NicknameEditActivity.this)
                .attach();
    }

    /**
     * Failure shows the server message and leaves the activity open so the user can retry. Success
     * writes the new name into the cached user info, moves the current account to the top of the
     * history and returns RESULT_OK to the caller.
     */
    public final void updateNickname(String nickname) {
        RequestUtils.updateNickname(this, nickname, new ResponseCallback2<BaseBean>(this, Boolean.TRUE) {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                super.onFailure(e, code, message);
                ToastUtils.showMessage(message);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().setName(nickname);
                UserAccountManager.getInstance().moveCurrentToHistoryTop();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard only when it is known to be open.
        if (inputVisible) {
            hideKeyboard(nickNameInput);
        }
        KeyboardHelper.getInstance().release();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        inputVisible = isOpen;
        AppLogger.logVerbose("NicknameEditActivity", " 输入框是否展示：" + inputVisible);
    }
}
