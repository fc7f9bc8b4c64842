/*
 * Test screen for sending noise-control modes to the connected headset. onCreate fills a Spinner
 * from buildAncModes, and choosing an entry sends that mode's id to ControllerManager's device. A
 * listener registered with HeadsetManager under this screen's name receives the mode the headset
 * reports back and logs it on the UI thread. The adapter and the selection handler share the
 * ancModes list, so Spinner positions map one to one onto it.
 */
package tws.iflytek.ui.dev;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import event.EventMessage;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import event.EventPayload;

public class TitanTestActivity extends BaseActivity {

    private Spinner ancSpinner;

    private List<AncTestMode> ancModes;

    /**
     * Entry 0 is a placeholder with id -1 that is never sent. The other entries carry ids that are
     * passed to setAnc unchanged, and list order is the Spinner's display order.
     */
    public final List<AncTestMode> buildAncModes() {
        List<AncTestMode> modes = new ArrayList<>();
        modes.add(AncTestMode.builder().modeId(-1).name("请选择降噪模式").build());
        modes.add(AncTestMode.builder().modeId(1).name("强降噪").build());
        modes.add(AncTestMode.builder().modeId(2).name("完全通透").build());
        modes.add(AncTestMode.builder().modeId(3).name("关闭").build());
        modes.add(AncTestMode.builder().modeId(4).name("弱降噪").build());
        modes.add(AncTestMode.builder().modeId(5).name("中降噪").build());
        modes.add(AncTestMode.builder().modeId(6).name("自适应1").build());
        modes.add(AncTestMode.builder().modeId(7).name("自适应2").build());
        modes.add(AncTestMode.builder().modeId(8).name("自适应3").build());
        modes.add(AncTestMode.builder().modeId(9).name("自适应4").build());
        modes.add(AncTestMode.builder().modeId(10).name("自适应5").build());
        modes.add(AncTestMode.builder().modeId(11).name("自适应6").build());
        modes.add(AncTestMode.builder().modeId(14).name("自适应7").build());

        return modes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titan_test_layout);

        ancSpinner = findViewById(R.id.spinner_anc);

        ancModes = buildAncModes();

        ArrayAdapter<AncTestMode> ancAdapter = new ArrayAdapter<>(
                this,
                R.layout.item_for_custom_spinner,
                ancModes
        );

        ancSpinner.setAdapter(ancAdapter);
        ancSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from ancModes, so the Spinner position indexes this same
                // list.
                AncTestMode ancMode = ancModes.get(position);
                int modeId = ancMode.getModeId();
                // A Spinner reports its initial selection, position 0, when it is first laid out.
                // The -1 placeholder keeps that from sending a mode as the screen opens.
                if (modeId == -1) {
                    return;
                }
                ToastUtils.showMessage(ancMode.getName());
                // A toast with the mode name is shown first, then the id is sent with true as the
                // second argument.
                ControllerManager.getInstance()
                        .getDevice()
                        .setAnc(modeId, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The result can arrive off the UI thread, hence runOnUiThread. A null entity or null
        // current type is ignored. Only Close, Transparent and NoiseReduction are logged; any
        // other ANCType passes through the switch without output.
        HeadsetManager.getInstance().addAncListener("TitanTestActivity", new OnCompleteListener<AncEntity>() {
            @Override
            public void onResult(final AncEntity ancEntity) {
                if (ancEntity == null) {
                    return;
                }
                ANCType currentAncType = ancEntity.getCurrentAncType();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentAncType != null) {
                            switch (currentAncType) {
                                case Close:
                                    AppLogger.logVerbose("TitanTestActivity", "降噪关闭");
                                    break;
                                case Transparent:
                                    AppLogger.logVerbose("TitanTestActivity", "通透模式");
                                    break;
                                case NoiseReduction:
                                    AppLogger.logVerbose("TitanTestActivity", "降噪模式");
                                    break;
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void eventComing(EventMessage<EventPayload> eventMessage) {
        eventMessage.getCode();
    }
}
