/*
 * Asks for the runtime permissions still missing, one ViewPager page per group, and moves on to
 * device connecting once none remain. Each onResume rebuilds the page list from current grants:
 * fine location below Android 12 (API S), and the Bluetooth scan, advertise and connect trio from
 * S up. Because of that rebuild, coming back from settings can shrink the list. currentPage
 * follows the selected page and is what the get button requests. A refused location or Bluetooth
 * permission brings up a bottom popup offering the settings page; the window is dimmed to half
 * alpha while it shows.
 */
package tws.iflytek.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home2.PermissionPagerAdapter;
import app.location.LocationManager2;
import flow.ActivitySwitchManager;
import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class PermissionRequestActivity extends BaseActivity {

    public ViewPager pager;
    /**
     * The page whose permissions the get button requests; buildPages sets it to the first page and
     * every swipe updates it.
     */
    public PermissionEntity2 currentPage;
    public PopupWindow permissionPopup;
    /**
     * Rebuilt from scratch in each onResume; empty means nothing is left to ask.
     */
    public List<PermissionEntity2> pageItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view_pager);
        pager = findViewById(R.id.viewpage);
        this.contentView = findViewById(R.id.rootview);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the get button aimed at the visible page rather than the first one.
                currentPage = pageItems.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logDebug("PermissionRequestActivity", "点击-权限申请-获取");
                PermissionHelper.requestPermission(PermissionRequestActivity.this, Arrays
                        .asList(currentPage.getPermissionNames()), new PermissionListener() {
                    @Override
                    public void onRequestPermissionsResult(List<PermissionEntity> permissionEntities) {
                        // Starts true and is cleared only by a location or Bluetooth permission
                        // that comes back ungranted; other permissions cannot make the popup
                        // appear.
                        boolean success = true;
                        for (PermissionEntity entity : permissionEntities) {
                            // Granting fine location calls LocationManager2's startLocation right
                            // away.
                            if (entity.getStatus() == PermissionStatus.granted) {
                                if (entity.getAction().equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    LocationManager2.getInstance().startLocation();
                                }
                            } else if (entity.getStatus() == PermissionStatus.unrationale) {
                                //位置，蓝牙的相关权限
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // From Android 12 up, any of fine location, BLUETOOTH,
                                    // BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE or BLUETOOTH_CONNECT
                                    // counts as a failure; for example a denied BLUETOOTH_CONNECT
                                    // on the Bluetooth page clears success.
                                    if (entity.getAction().equals(Manifest.permission
                                            .ACCESS_FINE_LOCATION)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH_SCAN)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH_ADVERTISE)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH_CONNECT)) {
                                        success = false;
                                    }
                                } else {
                                    // Below Android 12 only fine location counts, since the
                                    // Bluetooth page is only built from S up.
                                    if (entity.getAction().equals(Manifest.permission
                                            .ACCESS_FINE_LOCATION)) {
                                        success = false;
                                    }
                                }
                            }
                            else {
                                //位置，蓝牙的相关权限
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // A plain denial is judged by the same rule as unrationale, so
                                    // both outcomes lead to the same popup.
                                    if (entity.getAction().equals(Manifest.permission
                                            .ACCESS_FINE_LOCATION)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH_SCAN)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH_ADVERTISE)
                                            ||
                                            entity.getAction().equals(Manifest.permission
                                                    .BLUETOOTH_CONNECT)) {
                                        success = false;
                                    }
                                } else {
                                    if (entity.getAction().equals(Manifest.permission
                                            .ACCESS_FINE_LOCATION)) {
                                        success = false;
                                    }
                                }
                            }

                        }

                        // The popup needs both a failure and a non-empty dialog title on the
                        // current page, and both pages built here set one. When everything is
                        // granted, nothing happens in this callback and the pager does not
                        // advance; the list only shrinks when onResume rebuilds it.
                        if (!TextUtils.isEmpty(currentPage.getDialogTitle()) && !success) {
                            //false表示失败
                            if (getPermissionPopup(PermissionRequestActivity.this) != null) {
                                getPermissionPopup(PermissionRequestActivity.this).dismiss();
                            }
                            // An earlier popup is dismissed first, and the new one uses the page's
                            // own dialog title and tip, with settings and cancel buttons.
                            setPermissionPopup(PermissionRequestActivity.this, PopWindowHelper.getConfirmPopWithBg(PermissionRequestActivity.this,
                                    R.drawable.pop_blue_selector,
                                    currentPage.getDialogTitle(),
                                    currentPage.getDialogTip(),
                                    AndroidUtil.getString(R.string.settings),
                                    AndroidUtil.getString(R.string
                                            .cancel),
                                    new PopWindowHelper.ConfirmListener() {
                                        @Override
                                        public void onConfirm(View view) {
                                            // Confirm closes the popup and opens the app's
                                            // settings page, where the user can grant what was
                                            // refused; the rebuild on resume then reflects the
                                            // change.
                                            getPermissionPopup(PermissionRequestActivity.this).dismiss();
                                            AndroidUtil.getAppDetailSettingIntent
                                                    (PermissionRequestActivity.this);
                                        }

                                        @Override
                                        public void onDismiss() {
                                            // Nulling the field lets the next refusal create a new
                                            // popup, and alpha 1 undoes the dimming set after
                                            // showing.
                                            setPermissionPopup(PermissionRequestActivity.this, null);
                                            setBackgroundAlpha(1f);
                                        }

                                        @Override
                                        public void onCancel2(View view) {
                                            getPermissionPopup(PermissionRequestActivity.this).dismiss();
                                        }

                                    }));
                            // Anchored at the bottom of the inherited contentView.
                            getPermissionPopup(PermissionRequestActivity.this).showAtLocation(PermissionRequestActivity.this
                                    .contentView, Gravity
                                    .BOTTOM, 0, 0);
                            setBackgroundAlpha(0.5f);
                        }
                    }
                });
            }
        });

        findViewById(R.id.esc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving skips the remaining pages and goes home through ActivitySwitchManager.
                ActivitySwitchManager.exitToHome(PermissionRequestActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here rather than in onCreate picks up permissions granted while the screen
        // was away, such as in settings.
        buildPages();
        if (pageItems.isEmpty()) {
            // Nothing is left to ask, so the flow moves on and returns before an empty adapter is
            // attached.
            finishWithoutPermissions();
            return;
        }

        // A new adapter each time keeps the pages in step with the list just built, and position 0
        // matches the currentPage set by buildPages.
        PermissionPagerAdapter adapter = new PermissionPagerAdapter(this, pageItems);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
    }

    public final void buildPages() {
        pageItems = new ArrayList<>();
        //本机定位的许可
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !PermissionUtils.hasBeenGranted(BaseApp
                .getAppContext(), Manifest
                .permission.ACCESS_FINE_LOCATION)) {
            // Below Android 12, the location page is added only while fine location is still
            // ungranted, and it alone carries a dialogTipSub.
            String permissionNames[] = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            pageItems.add(PermissionEntity2.builder().permissionNames(permissionNames).title(AndroidUtil.getString(R.string.permission_local_title))
                    .tip(AndroidUtil.getString(R.string.permission_local_tip))
                    .dialogTipSub(AndroidUtil.getString(R.string.permission_local_dialog_tip_sub))
                    .dialogTitle(AndroidUtil.getString(R.string.permission_local_dialog_tiytle))
                    .dialogTip(AndroidUtil.getString(R.string.permission_local_dialog_tip))
                    .imageRes(R.mipmap.per_local)
                    .build());
        }

        // On Android 12 and up only BLUETOOTH_SCAN is checked, yet the page requests all three;
        // for example, scan granted with connect refused adds no page.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && !PermissionUtils
                .hasBeenGranted(BaseApp.getAppContext(), Manifest
                        .permission.BLUETOOTH_SCAN)) {
            String permissionNames[] = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest
                    .permission.BLUETOOTH_ADVERTISE, Manifest
                    .permission.BLUETOOTH_CONNECT};
            pageItems.add(PermissionEntity2.builder().permissionNames(permissionNames).title(AndroidUtil.getString(R.string.permission_bluetooth_title))
                    .tip(AndroidUtil.getString(R.string.permission_bluetooth_tip))
                    .dialogTitle(AndroidUtil.getString(R.string.permission_bluetooth_dialog_tiytle))
                    .dialogTip(AndroidUtil.getString(R.string.permission_bluetooth_dialog_tip))
                    .imageRes(R.mipmap.per_bluetooth)
                    .build());
        }

        // When the list is empty, currentPage keeps its old value, but onResume finishes the
        // screen in that case.
        if (!pageItems.isEmpty()) {
            currentPage = pageItems.get(0);
        }
    }

    public final void finishWithoutPermissions() {
        // Opens the device-connecting screen before finishing, so the flow continues forward
        // rather than going back.
        ActivitySwitchManager.openDeviceConnecting(this);
        finish();
    }

    public static PermissionEntity2 getCurrentPage(PermissionRequestActivity activity) {
        return activity.currentPage;
    }

    /**
     * Returns the raw list built by buildPages, or null before the first onResume.
     */
    public static List getPageItems(PermissionRequestActivity activity) {
        return activity.pageItems;
    }

    public static PopupWindow getPermissionPopup(PermissionRequestActivity activity) {
        return activity.permissionPopup;
    }

    /**
     * Lets outside code point the get button at a different page without moving the pager.
     */
    public static void setCurrentPage(PermissionRequestActivity activity, PermissionEntity2 page) {
        activity.currentPage = page;
    }

    public static void setPermissionPopup(PermissionRequestActivity activity, PopupWindow popup) {
        activity.permissionPopup = popup;
    }

    /**
     * Defers entirely to the inherited back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
