/*
 * Shows the cloud login intro over a blurred snapshot and sends its single button down one of two
 * paths, chosen by the web_login intent extra. When that extra is true, the button asks the server
 * to log the web session out and closes the screen on success. Otherwise it opens the QR scanner,
 * but only once CAMERA and VIBRATE are granted. If either is missing, a bottom confirm popup
 * appears, and its confirm button runs the runtime request. The popup is kept in permissionPopup
 * and cleared on dismiss, and the window is dimmed to half alpha while it shows.
 */
package tws.iflytek.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.GlobalState;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.zxing.ZxingScanActivity;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;

public class LoginWebActivity extends BaseActivity {
    public ImageView resultImage;
    public TextView resultTitle;
    public TextView spaceInfo;
    public LinearLayout loginTip;
    public TextView resultButton;
    public TextView urlView;
    public boolean webLogin;

    public BlurView blurView;
    /**
     * Holds the popup currently on screen, or null once its dismiss callback has run; the button
     * handler replaces it each time permissions are missing.
     */
    public PopupWindow permissionPopup;
    /**
     * Both entries must be granted for the button to open the scanner directly.
     */
    public static final String[] PERMISSIONS = new String[]
            {android.Manifest.permission.CAMERA, android.Manifest.permission.VIBRATE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_login_layout);

        blurView = findViewById(R.id.blurview);

        // The decor view's background is kept to serve as BlurView's frame clear drawable, while
        // the root shows the bitmap cached in GlobalState; the BlurView then blurs that root with
        // radius 20 and keeps redrawing as it changes.
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        findViewById(R.id.rootview).setBackground(new BitmapDrawable(GlobalState.cachedBitmap));
        blurView.setupWith((ViewGroup) findViewById(R.id.rootview))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true);

        resultImage = findViewById(R.id.result_img);
        resultTitle = findViewById(R.id.result_title);
        spaceInfo = findViewById(R.id.space_info);
        loginTip = findViewById(R.id.login_tip);
        resultButton = findViewById(R.id.result_btn);
        urlView = findViewById(R.id.url);
        // contentView is the inherited anchor that the permission popup is shown against further
        // down.
        contentView = findViewById(R.id.rootview);

        // The displayed address is a fixed string, not read from the intent.
        urlView.setText("cloud.headset.example");

        // Defaults to false, so a launch without the extra takes the scanning path.
        webLogin = getIntent().getBooleanExtra("web_login", false);
        resultImage.setImageResource(R.mipmap.zxing_login);
        spaceInfo.setVisibility(View.GONE);
        resultTitle.setText(R.string.cloud_login_intro);
        resultButton.setText(R.string.scan_the_code);
        loginTip.setVisibility(View.VISIBLE);
        resultButton.setTextColor(Color.parseColor("#101013"));
        resultButton.setBackgroundResource(R.drawable.shape_radius_web_log_zxing);

        findViewById(R.id.result_btn).setOnClickListener(view -> {
            // A web-login launch turns the button into a logout action instead of a scan.
            if (isWebLogin(LoginWebActivity.this)) {

                // On success the activity finishes; on failure the callback's message is shown as
                // a toast and the screen stays open, so the button can be pressed again.
                RequestUtils.logoutWeb(LoginWebActivity.this, 1,
                        new ResponseCallback2<BaseBean>(LoginWebActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String code, String msg) {
                                super.onFailure(e, code, msg);
                                ToastUtils.showMessage(msg);
                            }

                            @Override
                            public void onSuccess(BaseBean result) {
                                super.onSuccess(result);
                                LoginWebActivity.this.finish();
                            }
                        });

            } else {

                // Checks the whole PERMISSIONS list at once; one missing entry is enough to route
                // through the popup.
                if (!PermissionHelper.hasBeenGranted(LoginWebActivity.this, Arrays
                        .asList(getPermissions()))) {
                    // A popup still held from an earlier press is dismissed before the field is
                    // overwritten, so two never stack.
                    if (getPermissionPopup(LoginWebActivity.this) != null) {
                        getPermissionPopup(LoginWebActivity.this).dismiss();
                    }
                    // Inside this lambda, this is the activity itself, so it matches the
                    // LoginWebActivity.this used elsewhere.
                    setPermissionPopup(LoginWebActivity.this, PopWindowHelper.getConfirmPopWithBg(this,
                            R.drawable.pop_blue_selector,
                            AndroidUtil
                                    .getString(R.string.permission_cam_title),
                            AndroidUtil
                                    .getString(R.string.permission_cam_tip),
                            AndroidUtil.getString(R.string.settings),
                            AndroidUtil.getString(R.string
                                    .cancel),
                            new PopWindowHelper.ConfirmListener() {
                                @Override
                                public void onConfirm(View view) {
                                    // The popup closes first, then the system request runs for the
                                    // same two permissions.
                                    getPermissionPopup(LoginWebActivity.this).dismiss();
                                    //申请动态权限
                                    PermissionHelper.requestPermission(LoginWebActivity.this,
                                            Arrays
                                                    .asList(getPermissions()), new PermissionListener() {
                                                @Override
                                                public void onRequestPermissionsResult(List<PermissionEntity> permissionEntities) {
                                                    // Any entry not granted blocks the scanner; for
                                                    // example CAMERA denied with VIBRATE granted still
                                                    // fails. Only when some entry is also marked
                                                    // unrationale is the user sent to the app's settings
                                                    // page; a plain denial does nothing and leaves the
                                                    // button ready for another try.
                                                    if (permissionEntities != null && permissionEntities
                                                            .stream()
                                                            .anyMatch(entity -> isNotGranted(entity))) {
                                                        //如果不满足
                                                        if (permissionEntities.stream().anyMatch(entity -> isUnrationale(entity))) {
                                                            //拒绝并且不再提示,进入设置
                                                            AndroidUtil.getAppDetailSettingIntent(LoginWebActivity.this);
                                                        }
                                                    } else {
                                                        // When every requested permission comes back
                                                        // granted, the scanner opens and an analytics event
                                                        // with channel home_page is recorded.
                                                        Intent intent = new Intent(LoginWebActivity.this, ZxingScanActivity.class);
                                                        startActivity(intent);
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        map.put("channel", "home_page");
                                                        OpCodeManager.getInstance().onEvent("A0129", map);
                                                    }

                                                }

                                                // Any status other than granted, including
                                                // unrationale, counts here.
                                                private boolean isNotGranted(PermissionEntity entity) {
                                                    return entity.getStatus() != PermissionStatus.granted;
                                                }

                                                private boolean isUnrationale(PermissionEntity entity) {
                                                    return entity.getStatus() == PermissionStatus.unrationale;
                                                }
                                            });
                                }

                                @Override
                                public void onDismiss() {
                                    // Clearing the field lets the next press build a fresh popup,
                                    // and alpha 1 undoes the dimming applied right after showing.
                                    setPermissionPopup(LoginWebActivity.this, null);
                                    setBackgroundAlpha(1f);
                                }

                                @Override
                                public void onCancel2(View view) {
                                    // Cancel only closes the popup; no permission request is made.
                                    getPermissionPopup(LoginWebActivity.this).dismiss();
                                }

                            }));
                    // Anchored at the bottom of contentView with no offset, then the window is
                    // dimmed to 0.5 until onDismiss restores it.
                    getPermissionPopup(LoginWebActivity.this).showAtLocation(contentView, Gravity
                            .BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } else {
                    // With permissions already granted, the scanner opens and this screen
                    // finishes, so it is no longer on the back stack behind the scanner.
                    Intent intent = new Intent(LoginWebActivity.this, ZxingScanActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        });

        // The close control behaves exactly like the back key.
        findViewById(R.id.close).setOnClickListener(view -> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    /**
     * Returns the web_login extra captured in onCreate.
     */
    public static boolean isWebLogin(LoginWebActivity activity) {
        return activity.webLogin;
    }

    public static PopupWindow getPermissionPopup(LoginWebActivity activity) {
        return activity.permissionPopup;
    }

    public static void setPermissionPopup(LoginWebActivity activity, PopupWindow t) {
        activity.permissionPopup = t;
    }

    /**
     * Returns the shared array itself, so a list made by Arrays.asList over it writes through to
     * PERMISSIONS.
     */
    public static String[] getPermissions() {
        return PERMISSIONS;
    }

}
