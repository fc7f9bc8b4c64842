/*
 * Lists the user's voiceprints, which come from UserAccountManager. Tapping a card opens
 * VoicePrintControlActivity for that entry. The header's right button starts a new registration:
 * if the account is already full, a tip popup appears. Otherwise a name dialog opens and then
 * AudioRecordChooseActivity is launched with SPEAKER_NAME. Each onResume reloads the list into the
 * same list object the adapter holds and switches between the empty view and the card list.
 */
package tws.iflytek.headset.voiceprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

public class VoicePrintSettingActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout rightLayout;
    public LinearLayout emptyLayout;
    public SlideRecyclerView cardList;
    public SmoothScrollLayoutManager layoutManager;
    public VoicePrintAdapter adapter;
    /**
     * The adapter holds this same instance, and onResume changes it in place. That is why
     * notifyDataSetChanged is enough to refresh the cards.
     */
    public List<VoicePrintEntity> voicePrints;
    public PopupWindow popupWindow;
    public SetCallerNameDialog speakerNameDialog;

    private final static String TAG = "VoicePrintSettingActivity";

    /**
     * Called with the name entered in the dialog. No result is awaited; the list refreshes when
     * onResume runs again.
     */
    private void startRecordChoose(String speakerName) {
        Intent intent = new Intent(this, AudioRecordChooseActivity.class);
        intent.putExtra("SPEAKER_NAME", speakerName);
        AndroidUtil.startActivity(intent);
    }

    private void openControl(VoicePrintEntity o) {
        Intent intent = new Intent(this, VoicePrintControlActivity.class);
        // The entity is passed as a serializable extra under "TAG_VOICE", the key
        // VoicePrintControlActivity reads in onCreate.
        intent.putExtra("TAG_VOICE", o);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.base_right_lay:
                AppLogger.logDebug(TAG, "点击-识别说话人-添加注册");
                // When the account reports its voiceprint slots are full, only the tip is shown
                // and no registration starts.
                if (UserAccountManager.getInstance().isVoicePrintFull()) {

                    popupWindow = PopWindowHelper.createSimpleTipPopup(
                            this,
                            AndroidUtil.getString(R.string.tips_title),
                            AndroidUtil.getString(R.string.voice_20_tip),
                            AndroidUtil.getString(R.string.i__know),
                            false,
                            new PopWindowHelper.ConfirmListener3() {
                                @Override
                                public void onConfirm() {
                                    popupWindow.dismiss();
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                    // Shown at the bottom of contentView, which onCreate sets to the root view.
                    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

                    // Leaving here skips the name dialog below.
                    break;
                }
                speakerNameDialog = new SetCallerNameDialog(this, R.string.reg_speaker,
                        "", R.string.next, this::startRecordChoose);
                speakerNameDialog.showBaseDialog();
                speakerNameDialog.setDismissListener(this::clearSpeakerNameDialog);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_print_setting_layout);
        AppLogger.logDebug(TAG, "进入识别说话人页面");
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        rightLayout = findViewById(R.id.base_right_lay);
        rightLayout.setOnClickListener(this);

        emptyLayout = findViewById(R.id.empty_layout);
        cardList = findViewById(R.id.card_list);

        // The first contents come from the account manager. onResume replaces them after loading.
        voicePrints = UserAccountManager.getInstance().getVoicePrints();
        adapter = new VoicePrintAdapter(this,
                voicePrints,
                this::openControl);

        layoutManager = new SmoothScrollLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        cardList.setAdapter(adapter);
        cardList.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The waiting dialog is closed in the load callback once the list has been applied.
        showWaitingDialogDefault("");
        UserAccountManager.getInstance().loadVoicePrints(new UserAccountManager.VoicePrintListener() {
            @Override
            public void onVoicePrintsLoaded(List<VoicePrintEntity> entities) {
                // The list and view changes are posted to the UI thread because they touch views
                // and the adapter's data.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        AppLogger.logDebug(TAG, "声纹列表刷新完成 count=" + entities.size());
                        // Clearing and refilling keeps the list instance the adapter holds, rather
                        // than swapping in a new reference.
                        voicePrints.clear();
                        voicePrints.addAll(entities);
                        // An empty result shows the empty layout and hides the list. Only a
                        // non-empty result calls notifyDataSetChanged.
                        if (voicePrints == null || voicePrints.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            cardList.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            cardList.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Static accessors that give other code this screen's adapter, list, views and popup.
     */
    public static VoicePrintAdapter getAdapter(VoicePrintSettingActivity activity) {
        return activity.adapter;
    }

    public static List getVoicePrints(VoicePrintSettingActivity activity) {
        return activity.voicePrints;
    }

    public static LinearLayout getEmptyLayout(VoicePrintSettingActivity activity) {
        return activity.emptyLayout;
    }

    public static SlideRecyclerView getCardList(VoicePrintSettingActivity activity) {
        return activity.cardList;
    }

    public static PopupWindow getPopupWindow(VoicePrintSettingActivity activity) {
        return activity.popupWindow;
    }

    /**
     * Set as the name dialog's dismiss listener, so the activity stops holding a closed dialog.
     */
    private void clearSpeakerNameDialog() {
        speakerNameDialog = null;
    }
}
