/*
 * Detail screen for one voiceprint, which it receives as the serializable "TAG_VOICE" extra. From
 * here the user can rename it (dialog, then updateName, then RenameCallback), flip its important
 * flag, delete it, or re-record it. Re-recording launches AudioRecordChooseActivity with request
 * code 1. A RESULT_OK reply makes this screen report RESULT_OK and close. Every action reads
 * entity, so onCreate closes the screen when the extra is missing.
 */
package tws.iflytek.headset.voiceprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.EnumMap;

import app.net.ResponseCallback2;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

@Deprecated(since = "6.3.0 声纹注册已下线")
public class VoicePrintControlActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Icons for each checkbox state, filled by initStateIcons before being given to signCheck.
     */
    public EnumMap<State, Integer> stateIcons;
    public SetCallerNameDialog nameDialog;
    public VoicePrintEntity entity;
    public TextView nameView;
    public XCheckBox signCheck;

    /**
     * The waiting dialog shown here is closed by RenameCallback on either outcome. The rename is
     * sent through createVoicePrint with the current feature id, the new name and two empty
     * strings.
     */
    private void updateName(String content) {
        showWaitingDialogDefault("");
        RequestUtils.createVoicePrint(this, entity.getFeature_id(), content, "", "",
                new RenameCallback(this, this, false, content));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the re-record launch in onClick. On success, the result is passed
        // on to this screen's caller and this screen closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.name_layout:
                // The dialog starts with the name currently shown. Saving passes the entered text
                // to updateName.
                nameDialog = new SetCallerNameDialog(this, R.string.reg_speaker_name,
                        nameView.getText().toString(), R.string.save,
                        this::updateName);
                nameDialog.showBaseDialog();
                // Clearing the field on dismiss means the activity stops holding a closed dialog.
                nameDialog.setDismissListener(this::clearNameDialog);
                break;
            case R.id.retry_layout:
                Intent intent = new Intent(this, AudioRecordChooseActivity.class);
                intent.putExtra("SPEAKER_NAME", entity.getName());
                intent.putExtra("SPEAKER_ID", entity.getFeature_id());
                startActivityForResult(intent, 1);
                break;
            case R.id.sign_check:
                // Sends the opposite of the current flag. The local entity and the checkbox change
                // only after the server accepts it. Example: isImportant true sends false, then
                // onSuccess sets the flag to false and unchecks the box.
                RequestUtils.updateVoicePrint(this, entity.getFeature_id(), !entity.isImportant(),
                        new ResponseCallback2<NormalResponse>(this, false) {
                            @Override
                            public void onError(Throwable error, String code, String message) {
                                super.onError(error, code, message);
                                ToastUtil.showMessage(message);
                            }

                            @Override
                            public void onSuccess(NormalResponse response) {
                                super.onSuccess(response);
                                entity.setImportant(!entity.isImportant());
                                signCheck.setChecked(entity.isImportant());
                            }
                        });

                break;
            case R.id.delete:
                // Both callbacks close the waiting dialog. After a successful delete the screen
                // closes.
                showWaitingDialogDefault("");
                RequestUtils.deleteVoicePrint(this, entity.getFeature_id(),
                        new ResponseCallback2<NormalResponse>(this, false) {
                            @Override
                            public void onError(Throwable error, String code, String message) {
                                super.onError(error, code, message);
                                ToastUtil.showMessage(message);
                                dismissWaitingDialog();
                            }

                            @Override
                            public void onSuccess(NormalResponse response) {
                                super.onSuccess(response);
                                dismissWaitingDialog();
                                onBackPressed();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_print_item_layout);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.name_layout).setOnClickListener(this);
        findViewById(R.id.retry_layout).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        nameView = findViewById(R.id.name_tv);

        initStateIcons();
        signCheck = findViewById(R.id.sign_check);
        signCheck.setOnClickListener(this);
        signCheck.setStateList(stateIcons);
        signCheck.setOnTouchListener(null);

        // The extra is the only source of entity. If it is missing, the screen closes and returns
        // before the lines below would dereference null.
        entity = (VoicePrintEntity) getIntent().getSerializableExtra("TAG_VOICE");

        if (entity == null) {
            onBackPressed();
            return;
        }

        nameView.setText(entity.getName());
        // The initial check state comes from the entity's flag.
        signCheck.setChecked(entity.isImportant());
    }

    public final void initStateIcons() {
        // The enabled and disabled states share the same icons, so only checked versus unchecked
        // changes how it looks.
        stateIcons = new EnumMap(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * Static accessors that RenameCallback uses to update this screen's name view and entity.
     */
    public static VoicePrintEntity getEntity(VoicePrintControlActivity activity) {
        return activity.entity;
    }

    public static TextView getNameView(VoicePrintControlActivity activity) {
        return activity.nameView;
    }

    public static XCheckBox getSignCheck(VoicePrintControlActivity activity) {
        return activity.signCheck;
    }

    private void clearNameDialog() {
        nameDialog = null;
    }
}
