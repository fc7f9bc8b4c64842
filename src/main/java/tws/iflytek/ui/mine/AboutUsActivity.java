/*
 * Shows the About screen and routes each tap to its target. Most rows open WebViewActivity with a
 * "url" extra and usually a "title" extra; one row copies fixed text to the clipboard, the version
 * rows start an update check, and the ICP row opens an external browser. An update check registers
 * updateCallback with CallbackRegistry and then calls ApkUpdateUtil; the callback closes the
 * waiting dialog, reports the result and unregisters itself, and onDestroy unregisters it as well.
 * Developer mode is flipped in SettingsCache either by holding the header for ten seconds or by
 * tapping the title ten times, and ten taps on the company name open DevActivity.
 */
package tws.iflytek.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import analytics.OpCodeManager;
import callback.CallbackRegistry;
import download.DownloadListener;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.update.ApkUpdateUtil;
import tws.iflytek.headset.update.UpdateActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.ui.dev.DevActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.UrlConfig;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    public TextView softVersionView;
    public ImageView newIconView;
    /**
     * Taps on the title so far. Once it reaches 10 it stays at 10 or more until the handler's
     * delayed message zeroes it.
     */
    public int titleClickCount = 0;
    public int companyClickCount = 0;
    public View visitOfficialView;
    public View visitWbView;
    public PopupWindow popupWindow;
    /**
     * Timer for the current header hold. A new one is stored on every press, and it is cancelled
     * on release or by DevModeTask after it fires.
     */
    public Timer timer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.about_us_visit_official:
                Intent siteIntent = new Intent(this, WebViewActivity.class);
                siteIntent.putExtra("url", UrlConfig.websiteUrl());
                siteIntent.putExtra("title", AndroidUtil.getString(com.mobile.auth.R.string.app_name));
                AndroidUtil.startActivity(siteIntent, false);
                break;
            case R.id.about_us_visit_wb:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed display text and confirms with a toast; no screen is opened for
                // this row.
                clipboard.setText("示例 AI 会议耳机");
                ToastUtil.showMessage(AndroidUtil.getString(R.string.copied_wechat));

                break;
            case R.id.base_right_lay:
                // onDismiss restores full opacity, undoing the 0.5 alpha that is set just after
                // the popup is shown below.
                popupWindow = PopWindowHelper.createIflytekPopup(this, new PopWindowHelper.IflyUserListener() {
                    @Override
                    public void onCloseClick(View v) {
                        // popupWindow is a field that is set only once this case has run, so the
                        // close callback checks it first.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onHide() {
                        Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                        intent.putExtra("url", "https://account.company.example/pass/rules/user.html");
                        intent.putExtra("title", AndroidUtil.getString(R.string.about_xf_user_protocol));
                        AndroidUtil.startActivity(intent, false);
                    }

                    @Override
                    public void onSecondUserClick() {
                        Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                        intent.putExtra("url", "https://account.company.example/pass/rules/priv.html");
                        intent.putExtra("title", AndroidUtil.getString(R.string.about_xf_privacy_protocol));
                        AndroidUtil.startActivity(intent, false);
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);

                break;
            case R.id.soft_version:
            case R.id.setting_app_update:
                // The listener is registered before checkForUpdate so the result cannot arrive with
                // nobody listening. updateCallback removes itself after either outcome, so each
                // tap adds exactly one registration.
                showWaitingDialogDefault("");
                CallbackRegistry.getInstance().addListener(updateCallback);
                ApkUpdateUtil.getInstance().checkForUpdate();
                break;
            case R.id.about_us_user_pri:
                Intent pageIntent = new Intent(this, WebViewActivity.class);
                pageIntent.putExtra("url", UrlConfig.agreementUrl);
                pageIntent.putExtra("title", AndroidUtil.getString(R.string.setting_about_userServicesAgreement));
                AndroidUtil.startActivity(pageIntent, false);
                break;
            case R.id.about_us_personal://隐私政策
                pageIntent = new Intent(this, WebViewActivity.class);
                pageIntent.putExtra("url", UrlConfig.privacyUrl);
                pageIntent.putExtra("title", AndroidUtil.getString(R.string.setting_about_privacyAgreement));
                AndroidUtil.startActivity(pageIntent, false);
                break;
            case R.id.about_us_info_list://个人信息收集
                pageIntent = new Intent(this, WebViewActivity.class);
                pageIntent.putExtra("url", UrlConfig.infoCollectionUrl);
                pageIntent.putExtra("title", AndroidUtil.getString(R.string.about_personal_info_list));
                AndroidUtil.startActivity(pageIntent, false);
                break;
            case R.id.about_us_share_list: //第三方信息共享清单
                pageIntent = new Intent(this, WebViewActivity.class);
                pageIntent.putExtra("url", UrlConfig.thirdPartyUrl);
                pageIntent.putExtra("title", AndroidUtil.getString(R.string.about_thidr_info_list));
                AndroidUtil.startActivity(pageIntent, false);
                break;
            case R.id.about_us_pri_outline://隐私权政策概要
                // Unlike the other policy pages, this one passes no title extra.
                pageIntent = new Intent(this, WebViewActivity.class);
                pageIntent.putExtra("url", UrlConfig.privacyOverviewUrl);
                AndroidUtil.startActivity(pageIntent, false);
                break;
            case R.id.about_us_icp_num:
                // Opens the public record site in an external browser through ACTION_VIEW rather
                // than in the in-app WebViewActivity, and uses the one-argument startActivity
                // form.
                siteIntent = new Intent(Intent.ACTION_VIEW);
                siteIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                siteIntent.setData(Uri.parse("https://beian.miit.gov.cn/"));
                AndroidUtil.startActivity(siteIntent);
                break;
            case R.id.about_cloud_user_pri:
                // Built from the application context rather than the activity, unlike the other
                // page intents.
                Intent paymentIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                paymentIntent.putExtra("url", UrlConfig.paymentClauseUrl());
                paymentIntent.putExtra("title", AndroidUtil.getString(R.string.cloud_pay_policy2));
                AndroidUtil.startActivity(paymentIntent, false);

                break;
        }
    }

    // Resets both tap counters once no tap has come in for a while
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is acted on, and resetClickCounts posts that message. A reset
            // therefore zeroes both counters together, including the one that was not being
            // tapped.
            if (msg.what == 1) {
                titleClickCount = 0;
                companyClickCount = 0;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.back).setOnClickListener(this);
        TextView titleName = findViewById(R.id.base_title_name);
        View about_header = findViewById(R.id.about_us_header);
        titleName.setText(AndroidUtil.getString(R.string.setting_about));
        findViewById(R.id.base_right_lay).setOnClickListener(this);
        // The right header button is hidden here, so its popup case in onClick runs only if
        // something makes the button visible again.
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        visitOfficialView = findViewById(R.id.about_us_visit_official);
        visitOfficialView.setOnClickListener(this);
        visitWbView = findViewById(R.id.about_us_visit_wb);
        visitWbView.setOnClickListener(this);
        findViewById(R.id.about_us_pri_outline).setOnClickListener(this);
        findViewById(R.id.about_us_info_list).setOnClickListener(this);
        findViewById(R.id.about_us_share_list).setOnClickListener(this);
        findViewById(R.id.about_us_user_pri).setOnClickListener(this);
        findViewById(R.id.about_us_personal).setOnClickListener(this);
        findViewById(R.id.about_us_icp_num).setOnClickListener(this);
        findViewById(R.id.about_cloud_user_pri).setOnClickListener(this);
        findViewById(R.id.setting_app_update).setOnClickListener(this);
        softVersionView = findViewById(R.id.soft_version);
        softVersionView.setOnClickListener(this);
        softVersionView.setText(VersionInfo.getInstance().getVersionName());
        contentView = findViewById(R.id.rootview);
        newIconView = findViewById(R.id.new_icon);
        // The dot reflects ApkUpdateUtil's stored update type at creation time. updateCallback
        // does not touch it after a check made on this screen.
        if (ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate) {
            newIconView.setVisibility(View.VISIBLE);
        } else {
            newIconView.setVisibility(View.GONE);
        }

        // Holding the header for 10 seconds toggles developer mode
        about_header.setOnTouchListener((v, event) -> {
                    AppLogger.logDebug("AboutUsActivity", "onTouch: action = [" + event.getAction() + "]");
                    // Each press starts a fresh ten-second Timer, and lifting or cancelling the
                    // touch before then stops it. Only an unbroken hold therefore reaches
                    // DevModeTask.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        scheduleDevModeTimer(10);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // The field is null until the first press.
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                    // Returning true consumes the whole gesture, so the header keeps receiving the
                    // MOVE, UP and CANCEL events.
                    return true;
                }
        );
        titleName.setOnClickListener(v -> {
            // Example: the 7th tap leaves remaining = 3, which is under 5, so a countdown toast
            // shows. Taps 1 to 5 show nothing, and the 10th tap flips developer mode and schedules
            // the reset.
            titleClickCount++;
            if (titleClickCount == 10) {
                toggleDevMode();
                resetClickCounts();
            } else if (titleClickCount > 10) {
                resetClickCounts();
            } else {
                int remaining = 10 - titleClickCount;
                if (remaining < 5) {
                    showToastMessage("再按" + remaining + "次切换开发者模式");
                }
            }
        });

        findViewById(R.id.company_name).setOnClickListener(v -> {
            companyClickCount++;

            // Counts the same way as the title, but the 10th tap opens DevActivity instead of
            // changing the stored flag.
            if (companyClickCount == 10) {
                AndroidUtil.startActivity(new Intent(this, DevActivity.class), false);
                resetClickCounts();
            } else if (companyClickCount > 10) {
                resetClickCounts();
            } else {
                int remaining = 10 - companyClickCount;
                if (remaining < 5) {
                    showToastMessage("再按" + remaining + "次进入开发者模式");
                }
            }
        });
        // In trans mode the official-site row and the copy row are hidden.
        if (HeadsetManager.getInstance().isTransMode()) {
            visitOfficialView.setVisibility(View.GONE);
            visitWbView.setVisibility(View.GONE);
        } else {
            visitOfficialView.setVisibility(View.VISIBLE);
            visitWbView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters updateCallback in case a check started from this screen has not yet
        // reported.
        CallbackRegistry.getInstance().removeListener(updateCallback);
        super.onDestroy();
    }

    /**
     * Zeroes nothing itself. It drops any pending reset message and posts a new one, so the
     * counters clear two seconds after the latest call.
     */
    public final void resetClickCounts() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 2000L);
    }


    /**
     * Runs once on the Timer's own thread. It toggles developer mode and then cancels that Timer
     * so its thread ends.
     */
    public class DevModeTask extends TimerTask {
        @Override
        public void run() {
            toggleDevMode();
            timer.cancel();
        }
    }

    public void scheduleDevModeTimer(int seconds) {
        // Stores the new Timer in the field so the touch handler can cancel it on release.
        timer = new Timer();
        // The seconds value is converted to milliseconds, so 10 gives 10000.
        timer.schedule(new DevModeTask(), seconds * 1000);
    }


    public final void toggleDevMode() {
        // isOpen is the new value: a stored false or a missing key yields true, so the first
        // toggle turns developer mode on. The toast is chosen before the value is written.
        final boolean isOpen = !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OPEN_DEV", false);
        if (isOpen) {
            ToastUtil.showMessage("成功开启开发者模式");
        } else {
            ToastUtil.showMessage("成功关闭开发者模式");
        }
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_OPEN_DEV", isOpen);
    }

    /**
     * Both outcomes close the waiting dialog before acting, and each path ends by removing this
     * listener.
     */
    public final DownloadListener updateCallback = new DownloadListener() {
        @Override
        public void onFail(Throwable t) {
            super.onFail(t);
            AboutUsActivity.this.dismissWaitingDialog();
            // A null throwable closes the dialog with no toast.
            if (null != t) {
                String message = t.getMessage();
                ToastUtil.showMessage(message);
            }
            CallbackRegistry.getInstance().removeListener(updateCallback);
        }

        @Override
        public void onCheckFinished(boolean isNeedUpdate) {
            super.onCheckFinished(isNeedUpdate);
            AboutUsActivity.this.dismissWaitingDialog();
            // If an update is available it opens UpdateActivity and logs an analytics event;
            // otherwise it tells the user the app is current.
            if (isNeedUpdate) {
                AndroidUtil.startActivity(new Intent(AboutUsActivity.this, UpdateActivity.class), false);
                OpCodeManager.getInstance().onEvent("A0052");
            } else {
                ToastUtil.showMessage(AndroidUtil.getString(R.string.the_latest_version));
            }
            CallbackRegistry.getInstance().removeListener(updateCallback);

        }
    };
}
