/*
 * Lists the logged-in clients returned by the client-info request and lets the user log any of
 * them out or add one by scanning a code. onResume calls loadClients each time the screen comes to
 * the foreground, so the list is fetched again after returning from the scanner, from settings, or
 * after a logout. The login button first checks camera and vibrate permissions; when they are
 * missing, a bottom popup offers to request them before the scan screen opens. The login and
 * logout flows share the popupWindow field, and each dismisses any earlier popup before showing
 * its own.
 */
package tws.iflytek.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import log.AppLogger;
import tws.iflytek.databinding.ClientControlLayoutBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.zxing.ZxingScanActivity;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.ClientEntity;
import tws.retrofit.bean.responsebody.ClientResponse;
import tws.retrofit.bean.responsebody.NormalResponse;

public class ClientControlActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by the permission and logout popups; only the permission popup's onDismiss resets it
     * to null.
     */
    public PopupWindow popupWindow;
    /**
     * Rebuilt from scratch on every non-empty client-info response rather than updated in place.
     */
    public ClientListAdapter adapter;
    public ClientControlLayoutBinding binding;
    /**
     * Both must be granted before the scan screen opens; the same list is passed to the check and
     * to the request.
     */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.login) {
            // When both permissions are already granted the scanner opens directly, with no popup
            // and no analytics event.
            if (PermissionHelper.hasBeenGranted(this, Arrays.asList(cameraPermissions))) {
                startActivity(new Intent(this, ZxingScanActivity.class));
            } else {
                // Dismiss any earlier popup so only one is on screen at a time.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.getConfirmPopWithBg(this, R.drawable.pop_blue_selector,AndroidUtil.getString(R.string.permission_cam_title),AndroidUtil.getString(R.string.permission_cam_tip), AndroidUtil.getString(R.string.settings),AndroidUtil.getString(R.string.cancel), new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        popupWindow.dismiss();
                        PermissionHelper.requestPermission(ClientControlActivity.this, Arrays.asList(cameraPermissions), new PermissionListener() {
                            @Override
                            public void onRequestPermissionsResult(List<PermissionEntity> deniedList) {
                                // A request result counts as refused when any entity is not
                                // granted; if any entity is marked unrationale the app's settings
                                // page opens, otherwise nothing more happens. A null denied list
                                // is treated as full success.
                                if (deniedList != null && deniedList.stream().anyMatch(entity -> isNotGranted(entity))) {
                                    if (deniedList.stream().anyMatch(entity -> isUnrationale(entity))) {
                                        AndroidUtil.getAppDetailSettingIntent(ClientControlActivity.this);
                                    }
                                } else {
                                    // Reached when the denied list is null or every entry is
                                    // granted; the scan is logged as event A0129 with channel
                                    // home_page.
                                    Intent intent = new Intent(ClientControlActivity.this, ZxingScanActivity.class);
                                    startActivity(intent);
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("channel", "home_page");
                                    OpCodeManager.getInstance().onEvent("A0129", map);
                                }
                            }

                            public static boolean isNotGranted(PermissionEntity entity) {
                                return entity.getStatus() != PermissionStatus.granted;
                            }

                            public static boolean isUnrationale(PermissionEntity entity) {
                                return entity.getStatus() == PermissionStatus.unrationale;
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the field records that no popup is open; alpha returns to full
                        // to undo the dimming applied when the popup was shown.
                        popupWindow = null;
                        setBackgroundAlpha(1.0f);
                    }

                    @Override
                    public void onCancel2(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Anchored at the bottom of contentView, which onCreate sets to the rootview;
                // background alpha stays at 0.5 until onDismiss restores it.
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClientControlLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.back).setOnClickListener(this);
        // contentView is the anchor for both popup flows, so it must be assigned before any click
        // can show one.
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen shows a freshly
        // loaded list.
        loadClients();
    }


    /**
     * Called by ClientListAdapter for a row's logout action; a null client is ignored. Confirming
     * sends a logout with that client's token, and on success shows a toast and calls loadClients
     * to fetch the list again. A failure only goes through the base callback's handling.
     */
    public ClientListAdapter.ClientClickListener logoutListener = new ClientListAdapter.ClientClickListener() {
        @Override
        public void onClientClick(ClientEntity client) {
            if (client != null) {
                AppLogger.logVerbose("ClientControlActivity", client.getClient_name() + "退出登陆");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.showLogoutConfirmPopup(ClientControlActivity.this, new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        RequestUtils.logout(ClientControlActivity.this, client.getToken(), new ResponseCallback2<NormalResponse>(ClientControlActivity.this, true) {
                            @Override
                            public void onSuccess(NormalResponse normalResponse) {
                                super.onSuccess(normalResponse);
                                ToastUtils.showMessage(AndroidUtil.getString(R.string.client_logout_success_tip));
                                loadClients();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                                super.onFailure(e, errorCode, errorMsg);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }
        }
    };

    // Loads the other logged-in clients; the screen closes if the request fails.
    public final void loadClients() {
        // onSuccess posts its view changes through runOnUiThread so they run on the main thread
        // whichever thread delivers the response.
        RequestUtils.getClientInfo(this, new ResponseCallback2<ClientResponse>(this, false) {
            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                finish();
            }

            @Override
            public void onSuccess(ClientResponse clientResponse) {
                super.onSuccess(clientResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response, null list or empty list each show the no-device tip;
                        // otherwise the list size is formatted into login_other_device, for
                        // example three clients give that text formatted with 3.
                        if (clientResponse != null && clientResponse.getClient_list() != null && clientResponse.getClient_list().size() > 0) {
                            adapter = new ClientListAdapter(clientResponse.getClient_list(), ClientControlActivity.this, logoutListener);
                            binding.listView.setAdapter(adapter);
                            binding.tvDeviceCountTips.setText(String.format(AndroidUtil.getString(R.string.login_other_device), clientResponse.getClient_list().size()));
                            binding.deviceList.setVisibility(View.VISIBLE);
                            binding.tvNoDeviceTips.setVisibility(View.GONE);
                        } else {
                            binding.deviceList.setVisibility(View.GONE);
                            binding.tvNoDeviceTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }
}
