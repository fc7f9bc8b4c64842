/*
 * Manages the phones paired with the headset. The bonded-phone list from HeadsetManager is split
 * into up to two connected slots plus a list of unconnected history entries. Taps on these send
 * connect, disconnect or delete operations back through HeadsetManager. onCreate builds the views
 * and posts MSG_INIT_DATA; its handler runs initData, which registers the list listener, asks for
 * the list and, depending on headset type, subscribes to speaker reports, reads the
 * dual-connection mode and checks the requested version for LHDC. Controller callbacks pass their
 * view work to runOnUiThread. Edit mode, held by the adapter, switches the screen between
 * connecting and deleting, and popups reuse the dialogPopup and lhdcPopup slots.
 */
package tws.iflytek.headset.moredevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import log.AppLogger;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LionConnectWarningActivity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class MoreDeviceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MoreDeviceActivity";

    /**
     * States of a connect attempt started from a history row: NONE until the first tap, CONNECTING
     * after a tap on non-lite headsets, and CONNECTED once the list shows the pending phone
     * connected or the 30-second timeout fires.
     */
    private static final int CONNECT_STATE_NONE = 0;
    private static final int CONNECT_STATE_CONNECTING = 1;
    private static final int CONNECT_STATE_CONNECTED = 2;

    /**
     * What the handler does with each message: MSG_INIT_DATA reruns initData, and
     * MSG_OLD_DEVICE_CONNECT_FAIL is the delayed timeout of a pending connect.
     */
    private static final int MSG_INIT_DATA = 1;
    private static final int MSG_OLD_DEVICE_CONNECT_FAIL = 2;

    /**
     * 如果版本大于等于 5.0.3.5,就查询高清听音状态，否则不做任何操作
     */
    private static final String COMPARE_LHDC_VERSION = "5.0.3.5";


    public View deviceSwitchLayout;
    public XCheckBox deviceSwitchCheck;
    public ListView deviceListView;
    /**
     * Unconnected history phones. The adapter is built on this same list, so every change to it
     * must be followed by notifyDataSetChanged.
     */
    public List<PhoneBean> deviceList;
    public TextView rightTitleText;

    public View firstHeader, secondHeader;

    public LinearLayout firstDeviceLayout, secondDeviceLayout;
    public LinearLayout historyLayout;//历史设备
    public ImageView firstDeleteIcon, secondDeleteIcon;
    public MoreDeviceAdapter deviceAdapter;
    public TextView connectNewDeviceText;
    public ImageView firstSpeakerIcon, secondSpeakerIcon;

    public TextView firstNameText, firstStateText;
    public TextView secondNameText, secondStateText;

    /**
     * The two connected slots, filled in list order by deviceListListener and reset to null on
     * each refresh. Null means the slot's layout is hidden and its clicks are ignored.
     */
    public PhoneBean firstDevice;
    public PhoneBean secondDevice;

    /**
     * Single slot for the connect, disconnect and delete popups. Every site that opens one
     * dismisses the previous popup first, so at most one is tracked at a time.
     */
    public PopupWindow dialogPopup;
    /**
     * Holds either the high-quality warning opened by the dual switch or the connect-failure
     * notice from the handler, whichever was created last.
     */
    public PopupWindow lhdcPopup;

    // 尝试配对和结果
    public String pendingMac;
    public String pendingName;
    /**
     * Read by deviceListListener to decide whether a newly connected phone ends a pending attempt.
     * Only CONNECTING together with a matching pendingMac counts.
     */
    public int connectState = CONNECT_STATE_NONE;

    /**
     * Bound to the looper of the thread constructing the activity. It is used for the initial and
     * retried initData calls and for the 30-second connect timeout, and both message types are
     * removed in onDestroy.
     */
    public final Handler handler = new Handler(Looper.myLooper(), msg -> {
        switch (msg.what){
            case MSG_INIT_DATA:{
                this.initData();
                break;
            }
            // Reached only when no list refresh removed this message within 30 seconds of a
            // history-row tap on a non-lite headset.
            case MSG_OLD_DEVICE_CONNECT_FAIL:{
                ToastUtil.showMessage("连接失败，请确认目标设备已开启蓝牙");
                // The toast is shown before this check, but the popup needs a live window, so it
                // is skipped on a finishing activity.
                if(this.isFinishing()){
                    return false;
                }
                String content = String.format(AndroidUtil.getString(R.string.connect_old_device_fail_msg), pendingName);
                lhdcPopup = PopWindowHelper.getConfirmPopWithBg(this, R.drawable.pop_blue_selector,
                        AndroidUtil.getString(R.string.connect_old_device_fail_title), content,
                        AndroidUtil.getString(R.string.confirm), "", new PopWindowHelper.ConfirmListener() {
                            @Override
                            public void onCancel2(View v) {
                                lhdcPopup.dismiss();
                            }

                            @Override
                            public void onConfirm(View v) {
                                lhdcPopup.dismiss();
                            }

                            @Override
                            public void onDismiss() {
                                setBackgroundAlpha(1);
                            }
                        });
                lhdcPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                // Ends the pending state and clears the adapter highlight, so a later list refresh
                // no longer treats pendingMac as an attempt in progress.
                connectState = CONNECT_STATE_CONNECTED;
                deviceAdapter.setConnectedMac("");
                break;
            }
            default:{
                break;
            }
        }
        return false;
    });

    public EnumMap<State, Integer> stateIconMap;


    /**
     * Written only by LhdcListener. It stays false until the LHDC reply arrives, so until then the
     * dual switch changes mode without the high-quality warning.
     */
    public boolean hasLhdc = false;

    /**
     * initStateIcons must run before initView, because initView passes stateIconMap to the switch;
     * otherwise the switch would receive null. initData is posted rather than called, so it runs
     * after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_device_layout);
        initStateIcons();
        initView();
        // Removing first keeps a single MSG_INIT_DATA queued even if one is already pending.
        handler.removeMessages(MSG_INIT_DATA);
        handler.sendEmptyMessage(MSG_INIT_DATA);
    }

    /**
     * Rebuilds the whole connection screen from a fresh pair list. It resets both slots and the
     * history, then sorts each bean: connected beans fill the first and then the second slot, and
     * unconnected beans go to the history list.
     */
    public final OnCompleteListener<List<PhoneBean>> deviceListListener = pairList -> {
        // On BES headsets each refresh also asks again for the speaker device, so the speaker icon
        // is re-marked through the notification registered in initData.
        if (HeadsetManager.getInstance().isBes()) {
            ControllerManager.getInstance().getDevice().getSpeakerDevice();
            AppLogger.logVerbose(TAG, "getSpeakerDevice");
        }
        runOnUiThread(() -> {
        dismissWaitingDialog();
        // Everything is cleared first so beans no longer in the list disappear. The loop below
        // then rebuilds from scratch.
        deviceList.clear();
        deviceAdapter.notifyDataSetChanged();
        firstDevice = null;
        secondDevice = null;
        // Only BES headsets report a speaker device, so the icons are kept hidden for other types.
        if (!HeadsetManager.getInstance().isBes()) {
            firstSpeakerIcon.setVisibility(View.GONE);
            secondSpeakerIcon.setVisibility(View.GONE);
        }

        // Made visible here and hidden again below whenever either slot stays empty. The divider
        // therefore shows only when both slots hold a phone.
        findViewById(R.id.line).setVisibility(View.VISIBLE);
        if (pairList != null && pairList.size() > 0) {

            String list = "";
            for (PhoneBean bean : pairList) {
                list += bean.getShowMac() + "  " + bean.getName() + "  本机：" + bean.isOwn() + "  " + (bean.isConnect() ? "已连接" : "未连接") + "\n";

                // Connected beans go to a slot; all others, the own phone included, go to the
                // history list in the else branch.
                if (bean.isConnect()) {

                    // A pending tap succeeded: the phone the user chose now appears connected, so
                    // the timeout is cancelled before it can show the failure popup.
                    if (connectState == CONNECT_STATE_CONNECTING && bean.getSendMac().equals(pendingMac)) {
                        connectState = CONNECT_STATE_CONNECTED;
                        deviceAdapter.setConnectedMac("");
                        handler.removeMessages(MSG_OLD_DEVICE_CONNECT_FAIL);
                    }


                    // Example: for [A connected and own, B not connected, C connected], A fills
                    // the first slot with no delete icon, C fills the second, and B becomes the
                    // only history row.
                    if (null == firstDevice) {
                        firstDevice = bean;
                        firstDeviceLayout.setVisibility(View.VISIBLE);
                        firstNameText.setText(firstDevice.getName());
                        // The own phone never gets a delete icon. Other phones get one only while
                        // edit mode is on, matching what the edit toggle in onClick sets.
                        if (firstDevice.isOwn()) {
                            firstDeleteIcon.setVisibility(View.GONE);
                        } else if (deviceAdapter.isEditing()) {
                            firstDeleteIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Every connected bean after the first lands here, so with three or more
                        // connected beans the last one overwrites the earlier second slot.
                        secondDevice = bean;
                        secondDeviceLayout.setVisibility(View.VISIBLE);
                        secondNameText.setText(secondDevice.getName());
                        if (secondDevice.isOwn()) {
                            secondDeleteIcon.setVisibility(View.GONE);
                        } else if (deviceAdapter.isEditing()) {
                            secondDeleteIcon.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    // Unconnected phones feed the history list, which the item-click and delete
                    // handlers index by position.
                    deviceList.add(bean);
                }
            }
            AppLogger.logVerbose(TAG, list);
            AppLogger.logVerbose(TAG, "数量：" + deviceList.size());
            // The history section shows only with at least one row. The adapter is refreshed only
            // when the list is non-empty; when it is empty, the notify at the top of the method
            // already covered it.
            if (deviceList.size() > 0) {
                historyLayout.setVisibility(View.VISIBLE);
                deviceAdapter.notifyDataSetChanged();
            } else {
                historyLayout.setVisibility(View.GONE);
            }


            // Hides the layout of a slot that stayed empty. Its click handler returns early too,
            // because the slot field is null.
            if (null == firstDevice) {
                firstDeviceLayout.setVisibility(View.GONE);
                findViewById(R.id.line).setVisibility(View.GONE);
            }
            if (null == secondDevice) {
                secondDeviceLayout.setVisibility(View.GONE);
                findViewById(R.id.line).setVisibility(View.GONE);

            }

        } else {
            // A null or empty list hides every section, including the divider.
            historyLayout.setVisibility(View.GONE);
            firstDeviceLayout.setVisibility(View.GONE);
            secondDeviceLayout.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }


        });
    };

    /**
     * Sends the LHDC query only when compareVersion ranks the requested version at or above
     * COMPARE_LHDC_VERSION. The reply sets hasLhdc through LhdcListener.
     */
    private void checkLhdcVersion(String version) {
        if (HexHelper.compareVersion(version, COMPARE_LHDC_VERSION) >= 0) {
            ControllerManager.getInstance().getDevice().getLHDC(new LhdcListener(this));
        }
    }

    /**
     * The listener is registered under TAG before the request goes out, so the reply to the
     * request has a receiver. onDestroy removes it under the same TAG.
     */
    public final void registerDeviceListener() {

        HeadsetManager.getInstance().addPairListListener(TAG, deviceListListener);
        HeadsetManager.getInstance().requestBondPhoneList();
    }


    /**
     * Gives the dual switch its icons. Disabled states reuse the enabled icons, so only the
     * checked flag changes what is drawn.
     */
    public final void initStateIcons() {
        stateIconMap = new EnumMap<>(State.class);
        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * Runs from MSG_INIT_DATA, first after onCreate and again one second after an empty speaker
     * report. Each run repeats every registration and request below, and ends by showing the
     * waiting dialog that deviceListListener dismisses.
     */
    public final void initData() {
        // Logs the calling stack, which shows whether this run came from onCreate or from a
        // delayed retry.
        AppLogger.logVerbose(TAG, "initData:" + Log.getStackTraceString(new Throwable()));

        registerDeviceListener();

        if (HeadsetManager.getInstance().isBes()) {
            // Speaker reports mark which connected slot holds the speaker device by comparing send
            // MACs. A null report schedules a full retry instead.
            DeviceManager.getInstance().registerSpkNotification(TAG, new OnBluetoothCompleteListener<SpeakerBean>() {

                @Override
                public void onResult(String filterId, final SpeakerBean bean) {
                    if (null != bean) {
                        runOnUiThread(() -> {
                            // A speaker MAC that matches neither slot leaves both icons as they
                            // are.
                            if (firstDevice != null && firstDevice.getSendMac().equals(bean.getSendMac())) {
                                firstSpeakerIcon.setVisibility(View.VISIBLE);
                                secondSpeakerIcon.setVisibility(View.GONE);

                            } else if (secondDevice != null && secondDevice.getSendMac().equals(bean.getSendMac())) {
                                firstSpeakerIcon.setVisibility(View.GONE);
                                secondSpeakerIcon.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // 没有结果时稍后重新加载数据
                        handler.removeMessages(MSG_INIT_DATA);
                        // Removing before sending keeps repeated null reports from stacking
                        // several retries; only the latest one-second delay stays queued.
                        handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 1000L);
                    }
                }
            });

            // Requested after the notification is registered, so the answer has a listener.
            ControllerManager.getInstance().getDevice().getSpeakerDevice();
        }

        // The switch row is shown only on headsets reporting a dual-connection switch. Its state
        // then comes from the device mode reply.
        if (HeadsetManager.getInstance().hasConnectDsSwitch()) {
            // 设备支持双连开关
            deviceSwitchLayout.setVisibility(View.VISIBLE);
            ControllerManager.getInstance().getDevice().getDeviceMode(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetDeviceMode(String filterId, boolean isGet, int mode) {
                    // The reply may arrive off the UI thread, so the checkbox update is posted to
                    // it.
                    runOnUiThread(() -> updateDeviceMode(mode));
                    return true;
                }
            });
        } else {
            // 设备不支持双连开关
            deviceSwitchLayout.setVisibility(View.GONE);
        }

        // Two steps: first the version is requested, then checkLhdcVersion sends the LHDC query
        // only for versions that pass the comparison.
        if (HeadsetManager.getInstance().hasLhdc()) {
            HeadsetManager.getInstance().requestVersion(this::checkLhdcVersion);
        }


        // Shown last. deviceListListener dismisses it on the UI thread when the pair list arrives.
        showWaitingDialogDefault("");


    }

    /**
     * Mode 1 checks the switch; any other value, 0 included, unchecks it.
     */
    private void updateDeviceMode(final int mode) {
        deviceSwitchCheck.setChecked(mode == 1);
    }


    /**
     * Returns false when HeadsetManager has no headset entity. Delete, switch and pair actions use
     * this check to refuse with a toast.
     */
    public final boolean areBothEarbudsOnline() {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity == null) {
            return false;
        }
        return headsetEntity.isLeftOnline() && headsetEntity.isRightOnline();
    }

    /**
     * Looks up the views and attaches listeners. It also installs the item-click and delete
     * handlers that act on deviceList by position.
     */
    public final void initView() {

        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.connection));

        // Anchor view for every popup shown with showAtLocation on this screen.
        contentView = findViewById(R.id.rootview);

        deviceSwitchLayout = findViewById(R.id.device_switch_layout);

        deviceSwitchCheck = findViewById(R.id.device_d_s_check);

        firstDeviceLayout = findViewById(R.id.first_device_lay);
        firstDeviceLayout.setOnClickListener(this);
        secondDeviceLayout = findViewById(R.id.sec_device_lay);
        secondDeviceLayout.setOnClickListener(this);
        deviceListView = findViewById(R.id.listview);

        // Depends on initStateIcons having already filled stateIconMap.
        deviceSwitchCheck.setStateList(stateIconMap);
        deviceSwitchCheck.setOnTouchListener(null);
        deviceSwitchCheck.setOnClickListener(this);

        // Shown checked until the device mode reply arrives through updateDeviceMode.
        deviceSwitchCheck.setChecked(true);


        // The adapter receives this same list instance, so later additions and removals are
        // visible to it after notifyDataSetChanged.
        deviceList = new ArrayList<>();
        deviceAdapter = new MoreDeviceAdapter(deviceList, this);
        deviceListView.setAdapter(deviceAdapter);


        rightTitleText = findViewById(R.id.base_title_right_tv);
        rightTitleText.setText(AndroidUtil.getString(R.string.common_edit));

        firstHeader = findViewById(R.id.item_header_first);
        secondHeader = findViewById(R.id.item_header_second);


        firstNameText = findViewById(R.id.fiest_name);
        secondNameText = findViewById(R.id.sec_name);
        // Hidden until a refresh finds a second connected phone.
        secondDeviceLayout.setVisibility(View.GONE);
        connectNewDeviceText = findViewById(R.id.connect_new_device);
        connectNewDeviceText.setOnClickListener(this);

        findViewById(R.id.base_right_lay).setOnClickListener(this);

        firstDeleteIcon = findViewById(R.id.first_delete_icon);
        firstDeleteIcon.setOnClickListener(this);
        secondDeleteIcon = findViewById(R.id.sec_delete_icon);
        secondDeleteIcon.setOnClickListener(this);

        firstStateText = findViewById(R.id.item_state_first);
        secondStateText = findViewById(R.id.item_state_second);

        // Delete icons start hidden and appear only through edit mode.
        firstDeleteIcon.setVisibility(View.GONE);
        secondDeleteIcon.setVisibility(View.GONE);

        firstSpeakerIcon = findViewById(R.id.speaker_icon_first);
        secondSpeakerIcon = findViewById(R.id.speaker_icon_sec);

        historyLayout = findViewById(R.id.history_layout);

        findViewById(R.id.warning).setOnClickListener(this);

        // Taps on history rows start a connect with operation code 2. The code takes one of two
        // paths, chosen by whether the headset is lite.
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores out-of-range positions and taps during edit mode, where rows are meant
                // for deletion.
                if (position < 0 || position >= deviceList.size() || deviceAdapter.isEditing()) {
                    return;
                }

                // Lite headsets ask first in a popup naming the first connected phone and the
                // target. They send code 2 without pending tracking or a timeout.
                if (HeadsetManager.getInstance().isLite()) {
                    if (dialogPopup != null) {
                        dialogPopup.dismiss();
                    }
                    // The bean is captured now, so the confirmed connect targets the row that was
                    // tapped even if the list is refreshed meanwhile.
                    final PhoneBean target = deviceList.get(position);
                    dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, firstDevice != null ? firstDevice.getName() : "", target.getName(), 0, new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onCancel2(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }
                        }

                        @Override
                        public void onConfirm(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }
                            // Refuses the connect if the list shrank below the tapped position
                            // while the popup was open.
                            if (position >= deviceList.size()) {
                                AppLogger.logError(TAG, "连接 position out of range");
                                return;
                            }

                            AppLogger.logVerbose(TAG, "连接" + target.getName());
                            HeadsetManager.getInstance().phoneOperationQuiet(2, target.getSendMac(), 0);
                            OpCodeManager.getInstance().onEvent("A0145");
                        }

                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1);

                        }
                    });
                    dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);

                } else {
                    // Non-lite headsets connect at once, then track the attempt: pendingMac is
                    // matched by deviceListListener, and the 30-second message shows the failure
                    // popup if no match comes first.
                    AppLogger.logVerbose(TAG, "连接" + deviceList.get(position).getName());
                    HeadsetManager.getInstance().phoneOperationQuiet(2, deviceList.get(position).getSendMac(), 0);
                    pendingMac = deviceList.get(position).getSendMac();
                    pendingName = deviceList.get(position).getName();
                    handler.removeMessages(MSG_OLD_DEVICE_CONNECT_FAIL);
                    // Any earlier timeout is removed so only the latest tap can time out. Example:
                    // a tap at 0 s followed by another at 10 s gives one timeout, at 40 s.
                    handler.sendEmptyMessageDelayed(MSG_OLD_DEVICE_CONNECT_FAIL, 30000L);
                    // Marks the pending row in the adapter. The row is cleared on success and on
                    // timeout.
                    deviceAdapter.setConnectedMac(pendingMac);
                    connectState = CONNECT_STATE_CONNECTING;
                }
            }
        });

        // Deletes a history row with operation code 2's sibling code 3, but only in edit mode,
        // after a popup confirmation, and only with both earbuds online.
        deviceAdapter.setDeleteListener(position -> {

            if (!deviceAdapter.isEditing()) {
                return;
            }

            if (dialogPopup != null) {
                dialogPopup.dismiss();
            }
            // Captured before the popup opens, so the confirmed delete acts on the row the user
            // chose.
            final PhoneBean target = deviceList.get(position);
            dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, target.getName(), "", 1, new PopWindowHelper.ConfirmListener() {
                @Override
                public void onCancel2(View v) {
                    if (dialogPopup != null) {
                        dialogPopup.dismiss();
                    }

                }

                @Override
                public void onConfirm(View v) {
                    if (dialogPopup != null) {
                        dialogPopup.dismiss();
                    }
                    // Refuses the delete if the list shrank below the row's position while the
                    // popup was open.
                    if (position >= deviceList.size()) {
                        AppLogger.logError(TAG, "删除 position out of range");
                        return;
                    }
                    AppLogger.logVerbose(TAG, "删除" + target.getName());
                    // Both earbuds must be online. Otherwise the popup closes with a toast and
                    // nothing is sent.
                    if (!areBothEarbudsOnline()) {
                        showToast(R.string.t_plz_put_both_earbuds_in_case);
                        return;
                    }
                    HeadsetManager.getInstance().phoneOperationQuiet(3, target.getSendMac(), 0);
                    // Removed locally right after the request, so the row disappears without
                    // waiting for the next pair list.
                    deviceList.remove(target);
                    deviceAdapter.notifyDataSetChanged();
                    if (deviceList.size() == 0) {
                        historyLayout.setVisibility(View.GONE);
                    }
                    
                    // Pro headsets log the delete as a typed event; all other headsets use a
                    // separate event code.
                    if (HeadsetManager.getInstance().isPro()) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("type", "remove");
                        OpCodeManager.getInstance().onEvent("A0206", param);
                    } else {
                        OpCodeManager.getInstance().onEvent("A0146");
                    }
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);

                }
            });
            dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        });

        // Lite headsets hide the connect-new entry; on other headsets it starts pairing through
        // checkPairState.
        if (HeadsetManager.getInstance().isLite()) {
            connectNewDeviceText.setVisibility(View.GONE);
        } else {
            connectNewDeviceText.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Dispatches clicks on the title bar, the dual switch, both slots and their delete icons, the
     * connect-new entry and the warning link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                onBackPressed();
                break;
            case R.id.base_right_lay:

                // The title button toggles edit mode stored in the adapter. Leaving edit mode
                // restores the headers, state texts and, for non-lite headsets, the connect-new
                // entry.
                if (deviceAdapter.isEditing()) {

                    deviceAdapter.setEditing(false);
                    rightTitleText.setText(AndroidUtil.getString(R.string.common_edit));
                    firstDeleteIcon.setVisibility(View.GONE);
                    secondDeleteIcon.setVisibility(View.GONE);
                    firstHeader.setVisibility(View.VISIBLE);
                    secondHeader.setVisibility(View.VISIBLE);

                    firstStateText.setVisibility(View.VISIBLE);
                    secondStateText.setVisibility(View.VISIBLE);
                    if (HeadsetManager.getInstance().isLite()) {
                        connectNewDeviceText.setVisibility(View.GONE);
                    } else {
                        connectNewDeviceText.setVisibility(View.VISIBLE);
                    }


                } else {
                    // Entering edit mode shows delete icons only for occupied slots that are not
                    // the own phone, and hides everything that belongs to connecting.
                    deviceAdapter.setEditing(true);
                    rightTitleText.setText(AndroidUtil.getString(R.string.common_done));
                    if (null != firstDevice && !firstDevice.isOwn()) {
                        firstDeleteIcon.setVisibility(View.VISIBLE);
                    }
                    if (null != secondDevice && !secondDevice.isOwn()) {
                        secondDeleteIcon.setVisibility(View.VISIBLE);
                    }

                    firstHeader.setVisibility(View.GONE);
                    secondHeader.setVisibility(View.GONE);

                    firstStateText.setVisibility(View.GONE);
                    secondStateText.setVisibility(View.GONE);

                    connectNewDeviceText.setVisibility(View.GONE);

                }
                break;
            // Toggles dual connection. The mode sent is always the inverse of what isCheckedState
            // reports. The checkbox is then set from the device's reply in setDeviceMode2.
            case R.id.device_d_s_check:

                // Both earbuds must be online; otherwise nothing is sent and no analytics event is
                // logged.
                if (!areBothEarbudsOnline()) {
                    showToast(R.string.t_plz_put_both_earbuds_in_case);
                    return;
                }

                // Captured once and reused inside the nested popup callbacks, so a confirmation
                // sends the mode chosen at click time.
                boolean on = deviceSwitchCheck.isCheckedState();

                // The warning applies only when the mode goes from off to on while hasLhdc is set.
                // Turning the mode off, or a headset without LHDC, changes the mode directly.
                if (!on) {
                    if (hasLhdc) {
                        if (lhdcPopup != null) {
                            lhdcPopup.dismiss();
                        }

                        // Asks twice before enabling: confirming this popup opens a second one,
                        // and only confirming that one switches LHDC off and sends the mode.
                        // Cancelling either popup leaves everything unchanged.
                        lhdcPopup = PopWindowHelper.createHighQualityOpenDoublePop(this,
                                new PopWindowHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(View v) {
                                        PopWindowHelper.createCloseConfirmPop(MoreDeviceActivity.this, new PopWindowHelper.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View v) {
                                                // LHDC is switched off before dual connection is
                                                // requested, and the result of that call is not
                                                // awaited.
                                                ControllerManager.getInstance().getDevice().setLHDC(false, null);
                                                setDeviceMode2(!on);
                                            }

                                            @Override
                                            public void onCancel2(View v) {

                                            }

                                            @Override
                                            public void onDismiss() {
                                                setBackgroundAlpha(1);
                                            }
                                        }).showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                                        setBackgroundAlpha(0.5f);
                                    }

                                    @Override
                                    public void onCancel2(View v) {

                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1);
                                    }
                                });

                        // A failure while showing the popup is logged instead of propagating out
                        // of onClick.
                        try {
                            lhdcPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                            setBackgroundAlpha(0.5f);
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable(TAG, "onClick err: ", e);
                        }
                    } else {
                        setDeviceMode2(!on);
                    }
                } else {
                    setDeviceMode2(!on);
                }

                // Logged as soon as the click is handled, before any popup answer. Example: with
                // isCheckedState false, the result logged is "on".
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", !on ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0295", map);


                break;
            // Deletes the phone in the first slot. It runs only in edit mode, only for an occupied
            // slot, and never for the own phone, matching where the delete icon is shown.
            case R.id.first_delete_icon:
                if (null == firstDevice || !deviceAdapter.isEditing()) {
                    return;
                }
                if (firstDevice.isOwn()) {
                    return;
                }

                if (dialogPopup != null) {
                    dialogPopup.dismiss();
                }
                final PhoneBean firstTarget = firstDevice;
                dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, firstTarget.getName(), "", 1, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onCancel2(View v) {
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }

                    }

                    @Override
                    public void onConfirm(View v) {
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }
                        // The device is taken when the popup opens, so this targets the device
                        // that was shown.
                        AppLogger.logVerbose(TAG, "删除" + firstTarget.getName());
                        if (!areBothEarbudsOnline()) {
                            showToast(R.string.t_plz_put_both_earbuds_in_case);
                            return;
                        }
                        // Code 3 is the same operation used for history rows. The slot is not
                        // cleared here, so it updates only on the next pair list.
                        HeadsetManager.getInstance().phoneOperationQuiet(3, firstTarget.getSendMac(), 0);
                        if (HeadsetManager.getInstance().isPro()) {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("type", "remove");
                            OpCodeManager.getInstance().onEvent("A0206", param);
                        } else {
                            OpCodeManager.getInstance().onEvent("A0146");

                        }
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1);

                    }
                });
                dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            // Disconnects the first slot with code 1. Another phone on a non-lite headset
            // disconnects at once; the own phone, or any phone on a lite headset, needs popup
            // confirmation first.
            case R.id.first_device_lay:
                if (null == firstDevice || deviceAdapter.isEditing()) {
                    return;
                }

                if (!firstDevice.isOwn() && !HeadsetManager.getInstance().isLite()) {
                    AppLogger.logVerbose(TAG, "断开" + firstDevice.getName());
                    HeadsetManager.getInstance().phoneOperationQuiet(1, firstDevice.getSendMac(), 0);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("type", "disconnect");
                    OpCodeManager.getInstance().onEvent("A0206", param);
                } else {

                    if (dialogPopup != null) {
                        dialogPopup.dismiss();
                    }
                    // Captured so the confirmed disconnect targets the phone shown when the popup
                    // opened.
                    final PhoneBean firstLinked = firstDevice;
                    dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, firstLinked.getName(), "", 0, new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onCancel2(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }

                        }

                        @Override
                        public void onConfirm(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }
                            AppLogger.logVerbose(TAG, "断开" + firstLinked.getName());
                            HeadsetManager.getInstance().phoneOperationQuiet(1, firstLinked.getSendMac(), 0);
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("type", "disconnect");
                            OpCodeManager.getInstance().onEvent("A0206", param);
                        }

                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1);

                        }
                    });
                    dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                }
                break;
            // Same delete flow as the first slot, applied to the second slot.
            case R.id.sec_delete_icon:
                if (null == secondDevice || !deviceAdapter.isEditing()) {
                    return;
                }
                if (secondDevice.isOwn()) {
                    return;
                }

                if (dialogPopup != null) {
                    dialogPopup.dismiss();

                }
                // Captured so a refresh that replaces secondDevice while the popup is open does
                // not change the target.
                final PhoneBean secondTarget = secondDevice;
                dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, secondTarget.getName(), "", 1, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onCancel2(View v) {
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }

                    }

                    @Override
                    public void onConfirm(View v) {
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }
                        AppLogger.logVerbose(TAG, "删除" + secondTarget.getName());
                        if (!areBothEarbudsOnline()) {
                            showToast(R.string.t_plz_put_both_earbuds_in_case);
                            return;
                        }
                        HeadsetManager.getInstance().phoneOperationQuiet(3, secondTarget.getSendMac(), 0);
                        if (HeadsetManager.getInstance().isPro()) {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("type", "remove");
                            OpCodeManager.getInstance().onEvent("A0206", param);
                        } else {
                            OpCodeManager.getInstance().onEvent("A0146");

                        }
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1);

                    }
                });
                dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            // Disconnects the second slot with code 1. Unlike the first slot, only isOwn chooses
            // between confirmation and a direct disconnect; the lite check is not applied.
            case R.id.sec_device_lay:
                if (null == secondDevice || deviceAdapter.isEditing()) {
                    return;
                }
                if (secondDevice.isOwn()) {
                    if (dialogPopup != null) {
                        dialogPopup.dismiss();
                    }
                    final PhoneBean secondLinked = secondDevice;
                    dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, secondLinked.getName(), "", 0, new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onCancel2(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }

                        }

                        @Override
                        public void onConfirm(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }
                            AppLogger.logVerbose(TAG, "断开" + secondLinked.getName());
                            HeadsetManager.getInstance().phoneOperationQuiet(1, secondLinked.getSendMac(), 0);
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("type", "disconnect");
                            OpCodeManager.getInstance().onEvent("A0206", param);
                        }

                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1);

                        }
                    });
                    dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);

                } else {
                    // Reads secondDevice directly, which cannot be null here because of the guard
                    // above.
                    AppLogger.logVerbose(TAG, "断开" + secondDevice.getName());
                    HeadsetManager.getInstance().phoneOperationQuiet(1, secondDevice.getSendMac(), 0);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("type", "disconnect");
                    OpCodeManager.getInstance().onEvent("A0206", param);
                }
                break;
            // Starts pairing a new phone. Both earbuds must be online first, and the path depends
            // on the headset type.
            case R.id.connect_new_device:

                if (!areBothEarbudsOnline()) {
                    showToast(R.string.t_plz_put_both_earbuds_in_case);
                    return;
                }

                // Lite headsets confirm in a popup of type 2. After confirmation they show the
                // can-pair toast and then query the pair state.
                if (HeadsetManager.getInstance().isLite()) {
                    if (dialogPopup != null) {
                        dialogPopup.dismiss();
                    }
                    dialogPopup = PopWindowHelper.createDisconnectWindow(MoreDeviceActivity.this, "", "", 2, new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onCancel2(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }

                        }

                        @Override
                        public void onConfirm(View v) {
                            if (dialogPopup != null) {
                                dialogPopup.dismiss();
                            }
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.connect_manager_toast_can_pair));
                            checkPairState();
                        }

                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1);

                        }
                    });
                    dialogPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } else if (HeadsetManager.getInstance().isBes()) {
                    if (HeadsetManager.getInstance().isPro()) {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.connect_manager_toast_can_pair));
                    }
                    checkPairState();
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("type", "connect");
                    OpCodeManager.getInstance().onEvent("A0206", param);

                }
                break;
            // Opens the connection warning screen; no state on this screen changes.
            case R.id.warning:
                startActivity(new Intent(this, LionConnectWarningActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Removes both message types so neither initData nor the failure popup runs after destruction,
     * then unregisters the speaker and pair-list listeners under TAG.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_INIT_DATA);
        handler.removeMessages(MSG_OLD_DEVICE_CONNECT_FAIL);

        // Uses TAG, the same key passed when registering in initData and registerDeviceListener.
        DeviceManager.getInstance().unregisterSpkNotification(TAG);
        HeadsetManager.getInstance().removePairListListener(TAG);
    }

    /**
     * 检查配对模式
     */
    public final void checkPairState() {

        // Reports the pairing readiness returned by the device as a toast. The returned true is
        // the value this listener gives back for the reply.
        ControllerManager.getInstance().getDevice().inPair(new EmptyDeviceCtrlListener() {

            @Override
            public boolean onPairIn(String filterId, int state) {
                // State 0 gives the can-pair toast, state 1 asks the user to wear both earbuds
                // first, and any other value shows the unknown-error string.
                if (state == 0) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.connect_manager_toast_can_pair));
                } else if (state == 1) {

                    ToastUtil.showMessage("请先佩戴好左右耳机");
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.unknown_error));

                }
                return true;
            }
        });
    }

    /**
     * Closing the screen is this override's whole response, so no cleanup beyond onDestroy is
     * needed.
     */
    @Override
    public void onDisconnectedRefresh() {
        finish();
    }

    /**
     * 设置双连开关
     *
     * @param on 双连开关启动状态
     */
    public final void setDeviceMode2(final boolean on) {
        // Sends the requested mode, then sets the checkbox from the mode the device reports back
        // rather than from the request, posting the update to the UI thread.
        ControllerManager.getInstance().getDevice().setDeviceMode(on, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetDeviceMode(String filterId, boolean isSet, int mode) {
                runOnUiThread(() -> updateDeviceMode(mode));
                return true;
            }
        });
    }
}
