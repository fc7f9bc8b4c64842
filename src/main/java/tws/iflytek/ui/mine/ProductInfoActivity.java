/*
 * Shows a connected headset's product name, serial numbers, software versions and firmware
 * versions, one part at a time per field. The version and serial requests in initView fill three
 * insertion-ordered maps keyed by part (left, right, and the charging case under a localized
 * label), and each refresh method shows one entry as "value（key）". Tapping a field or its row
 * advances that field's index, and the refresh method wraps it back to the first entry. Firmware
 * versions are not requested separately but taken from the first three characters of each serial.
 */
package tws.iflytek.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import app.home2.ClickFilter;
import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * 产品信息
 */
public class ProductInfoActivity extends BaseActivity implements View.OnClickListener {

    public TextView productNameView, snView, versionView, firmwareVersionView;

    /**
     * LinkedHashMap keeps insertion order, which fixes the tap cycle as left, right, then case,
     * skipping any part whose value was empty.
     */
    public LinkedHashMap<String, String> snMap = new LinkedHashMap<>();
    public LinkedHashMap<String, String> versionMap = new LinkedHashMap<>();
    public LinkedHashMap<String, String> firmwareMap = new LinkedHashMap<>();
    /**
     * Each index is incremented by taps and is only wrapped inside the matching refresh method, so
     * it can briefly exceed the map size but never reaches toArray out of range.
     */
    public int snIndex, versionIndex, firmwareIndex;

    public static void startProductInfo(Activity activity) {
        Intent intent = new Intent(activity, ProductInfoActivity.class);
        // Any exception from starting the activity is logged instead of propagating to the caller.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("ProductInfoActivity", "start err: ", e);
        }
    }

    public final void initView() {
        // Versions arrive through postVersionUpdate, which moves the map update onto the UI
        // thread; serials go straight to updateSnAndFirmwareMaps, which also rebuilds firmwareMap.
        HeadsetManager.getInstance().requestVersions(this::postVersionUpdate);
        HeadsetManager.getInstance().requestSn(this::updateSnAndFirmwareMaps);
        productNameView.setText(HeadsetManager.getInstance().getHeadsetSimpleNameByMac(""));

    }

    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // Taps are ignored while no headset is available, so the cycling only happens for a
        // connected device.
        if(HeadsetManager.getInstance().getHeadset() == null){
            return;
        }
        switch (v.getId()) {
            case R.id.firmware_done_sn:
            case R.id.firmware_done_sn_layout: {
                // The text view and its surrounding row share one case, so tapping either advances
                // the same index.
                snIndex++;
                refreshSnText();
                break;
            }
            case R.id.firmware_done_version:
            case R.id.firmware_done_version_layout: {
                versionIndex++;
                refreshVersionText();
                break;
            }
            case R.id.firmware_done_firmware_version:
            case R.id.firmware_done_firmware_version_layout: {
                firmwareIndex++;
                refreshFirmwareText();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleNameView = findViewById(R.id.base_title_name);
        titleNameView.setText(R.string.t_product_info);
        productNameView = findViewById(R.id.firmware_done_product_name);
        snView = findViewById(R.id.firmware_done_sn);
        versionView = findViewById(R.id.firmware_done_version);
        firmwareVersionView = findViewById(R.id.firmware_done_firmware_version);
        snView.setOnClickListener(this);
        versionView.setOnClickListener(this);
        firmwareVersionView.setOnClickListener(this);
        findViewById(R.id.firmware_done_sn_layout).setOnClickListener(this);
        findViewById(R.id.firmware_done_version_layout).setOnClickListener(this);
        findViewById(R.id.firmware_done_firmware_version_layout).setOnClickListener(this);
        initView();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void refreshFirmwareText() {
        if (firmwareMap != null && !firmwareMap.isEmpty()) {
            // Wraps the index: with entries L and R, a third tap sets firmwareIndex to 2, which is
            // not below the size 2, so it resets to 0 and L is shown again.
            if (firmwareMap.keySet().size() <= firmwareIndex) {
                firmwareIndex = 0;
            }
            // The key set is copied to an array on each refresh to pick the entry by position.
            String key = firmwareMap.keySet().toArray()[firmwareIndex].toString();
            String versionText = firmwareMap.get(key);
            firmwareVersionView.setText(versionText + "（" + key + "）");
        }
    }

    public final void refreshSnText() {
        if (snMap != null && !snMap.isEmpty()) {
            if (snMap.keySet().size() <= snIndex) {
                snIndex = 0;
            }
            String key = snMap.keySet().toArray()[snIndex].toString();
            String snText = snMap.get(key);
            snView.setText(snText + "（" + key + "）");
        }
    }


    public final void refreshVersionText() {
        if (versionMap != null && !versionMap.isEmpty()) {
            if (versionMap.keySet().size() <= versionIndex) {
                versionIndex = 0;
            }
            String key = versionMap.keySet().toArray()[versionIndex].toString();
            String firmwareVersion = versionMap.get(key);
            versionView.setText(firmwareVersion + "（" + key + "）");
        }
    }

    private void postVersionUpdate(String leftVersion, String rightVersion, String chargeVersion) {
        // Version callbacks are forwarded to the UI thread before the map and the text view are
        // touched.
        runOnUiThread(() -> updateVersionMap(leftVersion, rightVersion, chargeVersion));
    }

    private void updateVersionMap(String leftVersion, String rightVersion, String chargeVersion) {
        // The map is rebuilt from scratch on each callback; the current index is kept and wrapped
        // by refreshVersionText if the map shrank.
        versionMap.clear();
        if (!TextUtils.isEmpty(leftVersion)) {
            versionMap.put("L", leftVersion);
        }
        if (!TextUtils.isEmpty(rightVersion)) {
            versionMap.put("R", rightVersion);
        }
        if (!TextUtils.isEmpty(chargeVersion)) {
            versionMap.put(AndroidUtil.getString(R.string.box), chargeVersion);
        }
        refreshVersionText();
    }

    private void updateSnAndFirmwareMaps(String snL, String snR, String snD) {
        snMap.clear();
        firmwareMap.clear();
        String fwTmpVersion;
        // the first three characters of a serial number give the firmware version
        if (!TextUtils.isEmpty(snL)) {
            snMap.put("L", snL);
            // A serial of exactly three characters or fewer is still listed in snMap but gets no
            // firmware entry, so the two maps can hold different parts and cycle independently.
            if (snL.length() > 3) {
                fwTmpVersion = snL.substring(0, 3);
                firmwareMap.put("L", fwTmpVersion);
            }
        }
        if(!TextUtils.isEmpty(snR)) {
            snMap.put("R", snR);
            if (snR.length() > 3) {
                fwTmpVersion = snR.substring(0, 3);
                firmwareMap.put("R", fwTmpVersion);
            }
        }
        if (!TextUtils.isEmpty(snD)) {
            snMap.put(AndroidUtil.getString(R.string.box), snD);
            if (snD.length() > 3) {
                fwTmpVersion = snD.substring(0, 3);
                firmwareMap.put(AndroidUtil.getString(R.string.box), fwTmpVersion);
            }
        }
        refreshSnText();
        refreshFirmwareText();
    }

}
