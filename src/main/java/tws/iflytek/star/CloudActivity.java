/*
 * Screen for claiming the connected headset's cloud space under the signed-in account. onCreate
 * picks one of two modes from the headset's cloud flags. In claim mode the main button opens a
 * confirmation popup that leads to requestCloudSpace, and the second button offers to postpone. In
 * already-claimed mode the masked previous owner is shown, the main button just leaves, and the
 * second button logs out. Phone binding runs through startActivityForResult with request code 1,
 * and onActivityResult resumes the claim. On success the screen sets headset and account flags and
 * may open CloudAutoUploadActivity.
 */
package tws.iflytek.star;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.unicorn.api.Unicorn;

import lib.core.data.settings.ConfigStore;
import log.AppLogger;
import tws.iflytek.headset.utils.ToastUtil;
import app.net.ResponseCallback2;
import com.garritia.bluetooth.DeviceManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.login.NewUserBinderPhoneActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.CloudSpaceStatuResponse;

public class CloudActivity extends BaseActivity implements View.OnClickListener {

    public TextView getCloudButton;

    /**
     * Set to true only when onCreate finds a connected headset whose cloud space is not yet
     * received; it decides what both buttons do in onClick.
     */
    public boolean canGetCloud;

    public TextView nextButton;

    public TextView accountView;

    public String userName;

    public TextView tip1View;

    public TextView tip2View;

    /**
     * Holds whichever popup is showing, so its callbacks can dismiss it; each click that opens a
     * popup replaces the reference.
     */
    public PopupWindow popupWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from both phone-binding launches; after a successful bind the claim
        // button is clicked again so the claim flow resumes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            findViewById(R.id.get_cloud).callOnClick();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.get_cloud) {
            if (canGetCloud) {
                // Without login info the click does nothing.
                if (UserAccountManager.getInstance().getCurrentLoginInfo() == null) {
                    return;
                } else {
                    UserLoginInfo infoBean = UserAccountManager.getInstance().getCurrentLoginInfo();
                    // Login type "0" or a non-empty caller on the user info goes on to the
                    // confirmation popup; any other account must bind a phone number first.
                    if ("0".equals(infoBean.getLogintype()) || !TextUtils.isEmpty(infoBean.getUserinfo().getCaller())) {
                        popupWindow = PopWindowHelper.createGetCloudPopup(CloudActivity.this, userName, new PopWindowHelper.DeleteDialogListener() {
                            @Override
                            public void onNegative(View view) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }

                            @Override
                            public void onPositive(View view) {
                                popupWindow.dismiss();
                                requestCloudSpace();
                            }

                            @Override
                            public void onDismiss() {
                                setBackgroundAlpha(1f);
                            }
                        });
                        // The background is dimmed to half opacity while the popup shows; its
                        // onDismiss callback restores full opacity.
                        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                    } else {
                        Intent intent = new Intent(CloudActivity.this, NewUserBinderPhoneActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            } else {
                // In already-claimed mode the main button only acknowledges and leaves.
                onBackPressed();
            }
        } else if (id == R.id.next) {
            // Claim mode: postponing needs a confirmation before the screen closes.
            if (canGetCloud) {
                popupWindow = PopWindowHelper.createSkipPopup(CloudActivity.this, userName, new PopWindowHelper.PopupCallback() {

                    @Override
                    public void onConfirm() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        CloudActivity.this.onBackPressed();
                    }

                    @Override
                    public void onCancel() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            } else {
                // Already-claimed mode: the server logout must succeed before the Unicorn session
                // and the local account are logged out; on failure the server message is shown and
                // the user stays signed in.
                RequestUtils.logoutWeb(CloudActivity.this, 0,
                               new ResponseCallback2<BaseBean>(CloudActivity.this, true) {

                               @Override
                               public void onSuccess(BaseBean baseBean) {
                                   super.onSuccess(baseBean);
                                   Unicorn.logout();
                                   UserAccountManager.getInstance().logout(CloudActivity.this);
                               }

                               @Override
                               public void onFailure(Throwable throwable, String s, String s1) {
                                   super.onFailure(throwable, s, s1);
                                   ToastUtil.showMessage(s1);
                               }
                           });
            }
        }
    }

    /**
     * Reached from the confirmation popup's positive button; without a connected headset only a
     * toast is shown and no request is sent.
     */
    public final void requestCloudSpace() {
        if (!DeviceManager.getInstance().isConnected()) {
            ToastUtil.showMessage("请先连接耳机");
            return;
        }
        RequestUtils.getCloudSpaceStatus(this, new ResponseCallback2<CloudSpaceStatuResponse>(this, true) {

            @Override
            public void onSuccess(CloudSpaceStatuResponse cloudCardInfo) {
                super.onSuccess(cloudCardInfo);
                // A null response skips the account update. A total space of 0 marks the account
                // as having no cloud; any other total marks it as having one and stores the
                // response. With no login info neither happens.
                if (cloudCardInfo != null) {
                    if (cloudCardInfo.getSpace_total() == 0 && UserAccountManager.getInstance().getCurrentLoginInfo() != null) {
                        UserAccountManager.getInstance().getCurrentLoginInfo().setHasCloud(false);
                    } else if (UserAccountManager.getInstance().getCurrentLoginInfo() != null) {
                        UserAccountManager.getInstance().getCurrentLoginInfo().setHasCloud(true);
                        UserAccountManager.getInstance().getCurrentLoginInfo().setCloudSpaceStatuResponse(cloudCardInfo);
                    }
                }

                // The headset is marked as received, enabled and owned by this account whatever the
                // response held.
                HeadsetManager.getInstance().getHeadsetInfo().setCloudReceived(true);
                HeadsetManager.getInstance().getHeadsetInfo().setCloudEnabled(true);
                HeadsetManager.getInstance().getHeadsetInfo().setCloudOwner(true);
                ToastUtil.showMessage("云空间领取成功");

                // The key must match the one CloudAutoUploadActivity writes; while it is false
                // that screen opens, and this screen closes either way.
                boolean autoUopLoad =
                    ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
                if (!autoUopLoad) {
                    AndroidUtil.startActivity(new Intent(CloudActivity.this,
                        CloudAutoUploadActivity.class));
                }
                CloudActivity.this.onBackPressed();
            }

            @Override
            public void onFailure(Throwable e, String code, String message) {
                super.onFailure(e, code, message);
                AppLogger.error("CloudActivity", "获取云空间失败", e);
                ToastUtil.showMessage(message);
                // Only this failure code opens phone binding with request code 1, so
                // onActivityResult can retry the claim after a successful bind.
                if ("010303".equals(code)) {
                    Intent intent = new Intent(CloudActivity.this, NewUserBinderPhoneActivity.class);
                    CloudActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_activity);
        // Without headset info there is nothing to claim for, so the screen closes before any view
        // is wired.
        if (HeadsetManager.getInstance().getHeadsetInfo() == null) {
            onBackPressed();
            return;
        }

        // The headset's show-guide flag is cleared on every visit that gets this far, before the
        // mode is chosen.
        HeadsetManager.getInstance().getHeadsetInfo().setShowCloudGuide(false);
        accountView = findViewById(R.id.account);
        getCloudButton = findViewById(R.id.get_cloud);
        getCloudButton.setOnClickListener(this);
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        findViewById(com.mobile.auth.R.id.title).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        rootView = findViewById(R.id.root_view);
        tip1View = findViewById(R.id.tip1);
        tip2View = findViewById(R.id.tip2);
        // The shown name is the caller for login type "0" and the nickname otherwise; with no
        // login info userName stays null and null text is set.
        if (UserAccountManager.getInstance().isLoggedIn()) {
            UserLoginInfo info = UserAccountManager.getInstance().getCurrentLoginInfo();
            if (info != null) {
                if ("0".equals(info.getLogintype())) {
                    userName = info.getUserinfo().getCaller();
                } else {
                    userName = info.getUserinfo().getNickname();
                }
            }
            accountView.setText(userName);
        }
        // If the headset is not connected, neither mode is set up: the layout texts stay as they
        // are and canGetCloud stays false, so the main button only leaves.
        if (HeadsetManager.getInstance().getHeadsetInfo() != null && DeviceManager.getInstance().isConnected()) {
            if (HeadsetManager.getInstance().getHeadsetInfo().isCloudReceived()) {
                // An account that already owns this headset's space has nothing to do here.
                if (HeadsetManager.getInstance().getHeadsetInfo().isCloudOwner()) {
                    onBackPressed();
                    return;
                }
                String phoneNumber = "";
                String n = HeadsetManager.getInstance().getHeadsetInfo().getCloudLoginType();
                if ("0".equals(n)) {
                    String tmp = HeadsetManager.getInstance().getHeadsetInfo().getCloudCaller();
                    // An 11-character caller keeps its first 3 and last 4 characters, e.g.
                    // abcdefghijk becomes abc **** hijk; any other length leaves the value empty.
                    if (!TextUtils.isEmpty(tmp) && tmp.length() == 11) {
                        phoneNumber = tmp.substring(0, 3) + " **** " + tmp.substring(7);
                    }
                } else {
                    String tmp = HeadsetManager.getInstance().getHeadsetInfo().getCloudNickname();
                    // A nickname of two or more characters gets its last character replaced by an
                    // asterisk, e.g. abcd becomes abc*; shorter ones stay empty.
                    if (!TextUtils.isEmpty(tmp) && tmp.length() > 1) {
                        phoneNumber = tmp.substring(0, tmp.length() - 1) + "*";
                    }
                }
                // The masked value fills both placeholders of the format string.
                tip1View.setText(String.format(getResources().getString(R.string.cloud_al_get_tip1), phoneNumber, phoneNumber));
                tip2View.setText(getResources().getString(R.string.cloud_al_get_tip2));
                getCloudButton.setText("我知道了");
                nextButton.setText("退出登录，切换账号");
            } else {
                canGetCloud = true;
                tip1View.setText(getResources().getString(R.string.cloud_get_tip1));
                tip2View.setText(getResources().getString(R.string.cloud_get_tip2));
                getCloudButton.setText("使用当前账号领取云空间");
                nextButton.setText("以后再领取");
            }
        }
    }
}
