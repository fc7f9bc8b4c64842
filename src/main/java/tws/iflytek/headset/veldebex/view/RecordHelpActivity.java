/*
 * Help screen where the user picks one of three categories in a radio group and then opens
 * wireless settings, prepares an SMS, or starts a call. updateCategory stores the checked id in
 * category and swaps the tip text, the image and the call button label. onClick reads category to
 * choose the SMS number and body or the phone number. Both the SMS and call actions show a
 * confirmation popup at the bottom of rootView and set the background alpha to 0.5, then restore
 * 1.0 when the popup is dismissed. Each click runs inside a try/catch that logs any exception.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;
import shared.lib.task.AudioDetectionResult;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import event.EventMessage;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 帮助
 */
public class RecordHelpActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rootView;
    public RadioGroup categoryGroup;
    public TextView msgTipText;
    public TextView callButton;
    public ImageView msgTipImage;

    /**
     * Holds the one confirmation popup that is open, if any. It is dismissed before being
     * replaced, so two popups never stack.
     */
    public PopupWindow popupWindow;
    /**
     * Starts at the first category id, so the SMS and call actions already have a number before
     * the radio group reports any change.
     */
    public int category = R.id.record_help_category_cmcc;

    /**
     * Any id outside the three cases is still stored in category but leaves the views unchanged.
     * onClick then matches no case and falls back to empty strings.
     */
    public final void updateCategory(int checkId) {
        category = checkId;
        switch (checkId) {
            case R.id.record_help_category_cmcc:
                msgTipText.setText("发送短信 KTVOLTE 至 10086。");
                msgTipImage.setImageResource(R.mipmap.ic_record_help_open_volte_msg_cmcc);
                callButton.setText("呼叫 10086");
                break;
            case R.id.record_help_category_ctcc:
                msgTipText.setText("发送短信 ktVoLTE 至 10001 ，并根据确认短信回复 “Y”，代表立即生效。");
                msgTipImage.setImageResource(R.mipmap.ic_record_help_open_volte_msg_ctcc);
                callButton.setText("呼叫 10000");
                break;
            case R.id.record_help_category_cucc:
                msgTipText.setText("发送短信 DGVoLTE 至 10010，并根据确认短信回复 “Y”，代表立即生效。");
                msgTipImage.setImageResource(R.mipmap.ic_record_help_open_volte_msg_cucc);
                callButton.setText("呼叫 10010");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.record_help_go_to_setting:
                    // Both settings buttons open the same system wireless settings screen.
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    AndroidUtil.startActivity(intent, false);
                    break;
                case R.id.record_help_go_to_setting_net:
                    Intent netIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    AndroidUtil.startActivity(netIntent, false);
                    break;
                case R.id.record_help_go_to_send_msg:
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    String stringText = "";
                    String uriString = "";
                    String body = "";
                    switch (category) {
                        case R.id.record_help_category_cmcc:
                            stringText = "确定发送信息：10086&body=KTVOLTE吗？";
                            uriString = "smsto:10086";
                            body = "KTVOLTE";
                            break;
                        case R.id.record_help_category_ctcc:
                            stringText = "确定发送信息：10001&body=ktVoLTE吗？";
                            uriString = "smsto:10001";
                            body = "ktVoLTE";
                            break;
                        case R.id.record_help_category_cucc:
                            stringText = "确定发送信息：10010&body=DGVoLTE吗？";
                            uriString = "smsto:10010";
                            body = "DGVoLTE";
                            break;
                    }
                    // These are copied into locals that are never reassigned, because the
                    // anonymous listener can only capture effectively final variables and the
                    // switch reassigns the originals.
                    String smsUri = uriString;
                    String smsBody = body;
                    String title = "提示";
                    popupWindow = PopWindowHelper.createDialog(this, title, stringText, "确定",
                            new PopWindowHelper.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    Uri uri = Uri.parse(smsUri);
                                    // ACTION_SENDTO with a "smsto:" URI opens a messaging app with
                                    // the recipient filled in, and the "sms_body" extra pre-fills
                                    // the text. Nothing is sent from here.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                    intent.putExtra("sms_body", smsBody);
                                    AndroidUtil.startActivity(intent, false);
                                }

                                @Override
                                public void onDismiss() {
                                    setBackgroundAlpha(1.0f);
                                }
                            });
                    // The popup is shown first and the background alpha is lowered afterwards.
                    // onDismiss brings the alpha back to 1.0, whether the dialog was confirmed or
                    // cancelled.
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                    break;
                case R.id.record_help_go_to_call:
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    String phone = "";
                    switch (category) {
                        case R.id.record_help_category_cmcc:
                            phone = "10086";
                            break;
                        case R.id.record_help_category_ctcc:
                            phone = "10000";
                            break;
                        case R.id.record_help_category_cucc:
                            phone = "10010";
                            break;
                    }
                    // Copied for capture by the listener below, for the same reason as the SMS
                    // values.
                    String callNumber = phone;

                    popupWindow = PopWindowHelper.createDialog(this, "拨打电话", phone, "呼叫",
                            new PopWindowHelper.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    EventBus eventBus = EventBus.getDefault();
                                    // The number is stored on the AudioDetectionResult singleton
                                    // first. Then an EventMessage with code 3001 and the built
                                    // task is posted on the default EventBus. The activity itself
                                    // does not dial.
                                    AudioDetectionResult.getInstance().setPhoneNumber(callNumber);
                                    eventBus.post(new EventMessage(3001,
                                            AudioDetectionResult.TaskCenterBuilder.build()));
                                }

                                @Override
                                public void onDismiss() {
                                    setBackgroundAlpha(1.0f);
                                }
                            });
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                    break;
            }
        } catch (Exception e) {
            // Any exception in a click, such as a failed activity start, is only logged, so the
            // tap does nothing visible.
            AppLogger.logErrorThrowable("RecordHelpActivity", "onClick error: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_help);

        rootView = findViewById(R.id.rootview);
        categoryGroup = findViewById(R.id.record_help_category_group);
        msgTipText = findViewById(R.id.record_help_msg_tip_text);
        msgTipImage = findViewById(R.id.record_help_msg_tip_image);
        // The call button is both a click target and the label that updateCategory rewrites for
        // each category.
        callButton = findViewById(R.id.record_help_go_to_call);

        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.base_title_name)).setText("常见问题");

        findViewById(R.id.record_help_go_to_setting).setOnClickListener(this);
        findViewById(R.id.record_help_go_to_setting_net).setOnClickListener(this);
        findViewById(R.id.record_help_go_to_send_msg).setOnClickListener(this);
        findViewById(R.id.record_help_go_to_call).setOnClickListener(this);

        // The listener fires only when the checked item changes, so until then the tip and button
        // keep the text defined in the layout.
        categoryGroup.setOnCheckedChangeListener((group, checkedId) ->
                updateCategory(checkedId));
    }
}
