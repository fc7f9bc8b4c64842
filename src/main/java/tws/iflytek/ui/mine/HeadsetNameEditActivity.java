/*
 * Lets the user rename the headset. start passes the current name as the "NAME" extra, and
 * onCreate puts it in the EditText. A TextWatcher keeps the text within 27 bytes and shows the
 * clear icon only while there is text. A save click sends the trimmed name through the
 * ControllerManager headset-info controller and shows a waiting dialog until onSetName reports
 * back. inputVisible is updated by KeyboardHelper callbacks and read by the clear click and
 * onDestroy. A disconnection closes the screen.
 */
package tws.iflytek.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.ToastUtil;

public class HeadsetNameEditActivity extends BaseActivity implements KeyboardHelper.KeyboardListener {
    private static final String TAG = "HeadsetNameEditActivity";

    public EditText nameEdit;
    public ImageView clearButton;
    public TextView saveButton;
    public boolean inputVisible;
    public String originalName;

    /**
     * Any exception thrown while launching the activity is logged and not rethrown, so the caller
     * never sees a failed start.
     */
    public static void start(Context context, String name){
        Intent intent = new Intent(context, HeadsetNameEditActivity.class);
        intent.putExtra("NAME", name);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start err: ", e);
        }
    }

    /**
     * Handles clicks on back, clear and save. onFastClick is empty, so clicks routed there do
     * nothing.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            final int viewId = v.getId();
            if (R.id.back == viewId) {
                onBackPressed();
            }else if (R.id.headset_edit_clear == viewId) {
                nameEdit.setText("");
                // Clearing reopens the keyboard only when inputVisible says it is hidden.
                if (!inputVisible)
                    showKeyboard(nameEdit);
            } else if (R.id.headset_save == viewId) {
                String toSave = nameEdit.getText().toString().trim();
                // A blank entry falls back to the name from getHeadsetNameByMac(""), the same
                // value shown as the hint. For example, "   " trims to "" and that default name is
                // sent.
                if (TextUtils.isEmpty(toSave)){
                    toSave = HeadsetManager.getInstance().getHeadsetNameByMac("");
                }else {
                    // An unchanged name closes the screen without sending anything to the headset.
                    if (originalName.equals(toSave)) {
                        finish();
                        return;
                    }
                }
                setHeadsetName(toSave);
            }
        }

        @Override
        public void onFastClick(View v) {

        }
    };

    @Override
    public void onKeyboardVisibilityChanged(boolean inputVisible) {
        this.inputVisible = inputVisible;
        AppLogger.logVerbose(TAG, " 输入框是否展示：" + this.inputVisible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headset_name_edit);
        findViewById(R.id.back).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.t_name));
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        // originalName is compared on save to detect that nothing changed.
        originalName = getIntent().getStringExtra("NAME");

        nameEdit = findViewById(R.id.headset_name);
        clearButton = findViewById(R.id.headset_edit_clear);
        saveButton = findViewById(R.id.headset_save);

        saveButton.setOnClickListener(clickListener);
        nameEdit.addTextChangedListener(new TextWatcher() {
            // Holds the text from before the current edit, so an edit that overflows the byte
            // limit can be undone.
            private String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The split gives one element per code point, so the loop below can cut only at
                // character boundaries and never inside an emoji.
                String[] ary = text.split("(?s)(?<=.)");
                StringBuilder stringBuilder = new StringBuilder();
                // The name may take at most 27 bytes
                if (text.getBytes().length > 27) {
                    // If the text was exactly full before this edit, the whole edit is undone. For
                    // example, typing "a" into a 27-byte name gives 28 bytes, and the 27-byte text
                    // is restored.
                    if (previousText.getBytes().length == 27) {
                        nameEdit.setText(previousText);
                        nameEdit.setSelection(nameEdit.getText().length());
                    } else {
                        // Otherwise, for example after a paste into a shorter name, whole code
                        // points are kept while the running byte total stays at or below 27.
                        // Pasting ten 3-byte characters into an empty field (30 bytes) keeps nine
                        // of them (27 bytes).
                        int length = 0;
                        for (String i : ary) {
                            if (length + i.getBytes().length > 27)
                                break;
                            length = length + i.getBytes().length;
                            stringBuilder.append(i);
                        }
                        text = stringBuilder.toString();
                        // setText runs this watcher again with the cut text. That text is at most
                        // 27 bytes, so the second pass changes nothing, and the equality check
                        // skips a needless reset.
                        if (!text.equals(s.toString())) {
                            nameEdit.setText(text);
                            nameEdit.setSelection(nameEdit.getText().length());
                        }
                    }
                }
                if (TextUtils.isEmpty(text))
                    clearButton.setVisibility(View.GONE);
                else clearButton.setVisibility(View.VISIBLE);
            }
        });
        // The text is set after the watcher is added, so the initial name is capped and the clear
        // icon is updated.
        nameEdit.setText(originalName);
        nameEdit.setHint(HeadsetManager.getInstance().getHeadsetNameByMac(""));
        showKeyboard(nameEdit);
        clearButton.setOnClickListener(clickListener);

        // The helper reports keyboard visibility through onKeyboardVisibilityChanged, which keeps
        // inputVisible current. It is unregistered in onDestroy.
        KeyboardHelper.getInstance().setActivity(this).setInputField(nameEdit).setListener(this).attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden only if the helper last reported it as shown, before the helper
        // is released.
        if (inputVisible)
            hideKeyboard(nameEdit);
        KeyboardHelper.getInstance().release();
    }

    /**
     * Sends the new name and shows the waiting dialog. The listener posts its result to the UI
     * thread, which dismisses the dialog and shows a success or failure toast. Neither outcome
     * closes the screen.
     */
    public final void setHeadsetName(String name) {
        AppLogger.logDebug(TAG, "setName: name = [" + name + "]");
        ControllerManager.getInstance().getHeadsetInfo().setName(name, new EmptyHeadsetInfoCtrlListener() {
            private void onSetNameSuccess() {
                dismissWaitingDialog();
                ToastUtil.showResMessage(R.string.earbuds_restarting);
            }

            private void onSetNameFailed() {
                dismissWaitingDialog();
                ToastUtil.showResMessage(R.string.settings_failed);
            }

            @Override
            public boolean onSetName(String mac, boolean success) {
                if (success) {
                    runOnUiThread(this::onSetNameSuccess);
                } else {
                    runOnUiThread(this::onSetNameFailed);
                }
                return true;
            }
        });
        showWaitingDialogDefault("");
    }

    @Override
    public void onDisconnectedRefresh() {
        // Without a connected headset the name cannot be set, so the editor closes.
        finish();
    }
}
