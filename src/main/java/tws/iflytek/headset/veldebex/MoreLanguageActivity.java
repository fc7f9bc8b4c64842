/*
 * Lets the user switch the app between Chinese and English. On creation the current system
 * language is recorded and its row is marked. Tapping a row only records selectedLocale and
 * restyles the save text; nothing changes until the save control is tapped. Saving a choice that
 * differs from the recorded language stores it through LanguageUtil and posts an EventMessage with
 * code 9402 on the default EventBus. It then calls TwsHomeActivity.startTargetTab(0) and, when
 * OfflineManager reports a usable model, asks it to query its model configuration again.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import app.voice.LanguageUtil;
import app.offline.OfflineManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * @desc 更多语言
 */
public class MoreLanguageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Check marks for the two rows; tapping either row shows its mark and hides the other.
     */
    public ImageView cnImage, enImage;
    public TextView titleRightText;
    /**
     * systemLocale holds only a language, so it can compare equal to Locale.CHINESE or
     * Locale.ENGLISH. selectedLocale stays null until a row is tapped.
     */
    public Locale selectedLocale, systemLocale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_language_layout);
        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        ((TextView) (findViewById(R.id.base_title_name))).setText(R.string.show_more_language);
        cnImage = findViewById(R.id.cn_image);
        enImage = findViewById(R.id.en_image);
        titleRightText = findViewById(R.id.base_title_right_tv);
        findViewById(R.id.base_right_lay).setOnClickListener(this);
        findViewById(R.id.cn_layout).setOnClickListener(this);
        findViewById(R.id.en_layout).setOnClickListener(this);

        // Uses only the language of the first configured locale, so a locale such as zh_CN
        // matches the Chinese branch. Other languages leave both marks at their layout
        // defaults.
        systemLocale = new Locale(getResources().getConfiguration().getLocales().get(0).getLanguage());
        if (systemLocale.equals( Locale.CHINESE)) {
            cnImage.setVisibility(View.VISIBLE);
            enImage.setVisibility(View.GONE);
        } else if (systemLocale.equals( Locale.ENGLISH)) {
            cnImage.setVisibility(View.GONE);
            enImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.base_right_lay://保存
                // If no row has been tapped yet, or the tapped language equals the recorded one,
                // saving does nothing and the screen stays open.
                if (selectedLocale != null && !selectedLocale.equals(systemLocale)) {
                    LanguageUtil.setAppLanguage(BaseApp.getAppContext(), selectedLocale.getLanguage());
                    LanguageUtil.setCachedLanguage(selectedLocale);
                    // This event is posted only after both LanguageUtil calls have run, so
                    // anything handling it runs after the new language is stored.
                    EventBus.getDefault().post(new EventMessage<>(9402, null));
                    TwsHomeActivity.startTargetTab(0);
                    //刷新离线模型配置
                    if (OfflineManager.getInstance().hasUsableModel()) {
                        // The configuration query runs only when a usable offline model exists,
                        // and is passed null.
                        OfflineManager.getInstance().queryModelConfig(null);
                    }
                }
                break;
            case R.id.cn_layout:
                selectedLocale = Locale.CHINESE;
                cnImage.setVisibility(View.VISIBLE);
                enImage.setVisibility(View.GONE);
                // selectedLocale was just set, so this test reduces to whether Chinese differs
                // from the recorded language. Black text on the done background marks the save as
                // active; the muted style marks it as having nothing to save.
                if (selectedLocale != null && !selectedLocale.equals(systemLocale)) {
                    titleRightText.setTextColor(getResources().getColor(R.color.black));
                    titleRightText.setBackgroundResource(R.drawable.sys_language_done_16);
                } else {
                    titleRightText.setTextColor(getResources().getColor(R.color.pop_txt_cover));
                    titleRightText.setBackgroundResource(R.drawable.shape_devicez_bottom_16);
                }
                break;
            case R.id.en_layout:
                selectedLocale = Locale.ENGLISH;
                cnImage.setVisibility(View.GONE);
                enImage.setVisibility(View.VISIBLE);
                // Applies the same styling rule as the Chinese row, for English.
                if (selectedLocale != null && !selectedLocale.equals(systemLocale)) {
                    titleRightText.setTextColor(getResources().getColor(R.color.black));
                    titleRightText.setBackgroundResource(R.drawable.sys_language_done_16);
                } else {
                    titleRightText.setTextColor(getResources().getColor(R.color.pop_txt_cover));
                    titleRightText.setBackgroundResource(R.drawable.shape_devicez_bottom_16);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
