/*
 * Popup shown after one earbud pairs, opened through start with the PAIR_STATUS extra. For 0 or 1
 * it swaps the side word in the layout's title and content and picks a side icon. For the black
 * headset type it sets an icon first and may replace it once the asynchronous firmware-version
 * request answers. Tapping the background or the button closes the popup.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import log.AppLogger;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * 左右配对成功弹窗
 */
public class BluetoothFlashLinkActivity extends BaseActivity {
    private static final String TAG = "BluetoothFlashLinkActivity";

    public View closeLayoutBg;
    public TextView titleText;
    public TextView pairSuccessText;
    public ImageView bondSuccessIcon;
    public Button knowButton;

    /**
     * Defaults to 2 when the extra is missing, and then neither branch runs, so the layout text
     * and icon stay as designed.
     */
    public int pairStatus;//0 为右声道 ； 1为左声道
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_flashlink);
        if (null != getIntent()) {
            pairStatus = getIntent().getIntExtra("PAIR_STATUS", 2);
        }
        closeLayoutBg = findViewById(R.id.close_layout_bg);
        titleText = findViewById(R.id.tv_link_title);
        pairSuccessText = findViewById(R.id.pair_success_content);
        bondSuccessIcon = findViewById(R.id.bond_success_tip);
        knowButton = findViewById(R.id.btn_know);
        closeLayoutBg.setOnClickListener((v) -> {
            finish();
        });
        knowButton.setOnClickListener((v) -> {
            finish();
        });
        // The layout's own strings are read back so that the side word can be replaced in whatever
        // text the layout holds.
        String title = titleText.getText().toString();
        String content = pairSuccessText.getText().toString();
        if(0 == this.pairStatus){
            String fromSide = "左";
            String toSide =  "右";
            // replaceAll treats its first argument as a regex, and a single CJK character has no
            // special meaning there, so every "左" becomes "右".
            title = title.replaceAll(fromSide,toSide);
            content = content.replaceAll(fromSide,toSide);
            if(HeadsetManager.getInstance().getHeadSetType() ==  HeadsetManager.HeadSetType.black) {
                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_right_black);
                // An icon is set right away. The version callback is moved onto the UI thread with
                // runOnUiThread before it changes the image.
                HeadsetManager.getInstance().requestVersions((hwVersion, fwVersion, seVersion) -> runOnUiThread(()->{
                    // An empty value or "NA" leaves the icon unchanged, and parse errors are
                    // swallowed. Example: fwVersion "95" is not below 91, so the right-side popup
                    // shows the left black icon, while "90" keeps the right one.
                    if(!TextUtils.isEmpty(fwVersion)&&!fwVersion.equals("NA")){
                        try {
                            int rightVersion = Integer.parseInt(fwVersion);
                            if(rightVersion < 91){
                                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_right_black);
                            }else{
                                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_left_black);
                            }
                        }catch (Exception e){}

                    }
                }));
            }else{
                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_right);
            }
        }else if(1 == this.pairStatus){
            String fromSide = "右";
            String toSide =  "左";
            title = title.replaceAll(fromSide,toSide);
            content = content.replaceAll(fromSide,toSide);
            if(HeadsetManager.getInstance().getHeadSetType() ==  HeadsetManager.HeadSetType.black){
                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_left_black);
                HeadsetManager.getInstance().requestVersions((hwVersion,fwVersion,seVersion)-> runOnUiThread(()->{
                    // Mirrors the right-side check. Below 91 keeps the left icon, and otherwise
                    // the right black icon is shown.
                    if(!TextUtils.isEmpty(fwVersion)&&!fwVersion.equals("NA")){
                        try {
                            int leftVersion = Integer.parseInt(fwVersion);
                            if(leftVersion < 91){
                                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_left_black);
                            }else{
                                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_right_black);
                            }
                        }catch (Exception e){
                        }
                    }
                }));
            }else{
                bondSuccessIcon.setImageResource(R.mipmap.ic_bond_succ_left);
            }
        }
        titleText.setText(title);
        pairSuccessText.setText(content);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d(TAG, "   onResume :" + pageMode);
    }

    public int pageMode = 1;//当前页面模式

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the popup, and CLEAR_TOP clears any
     * activities above an existing instance in its task.
     */
    public static void start(Context context, int pairResult) {
        Intent intent = new Intent(context, BluetoothFlashLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("PAIR_STATUS", pairResult);
        context.startActivity(intent);
    }
}
