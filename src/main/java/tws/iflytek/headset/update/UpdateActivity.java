/*
 * Drives the in-app update screen, which shows the current and next version, downloads a new APK
 * and hands it to the installer. Taps on the action button go through ApkUpdateUtil, which either
 * installs a finished file, cancels a running download or starts a new one. Progress comes back
 * through downloadListener, registered with CallbackRegistry, and it redraws the same views that
 * updateUi sets. The fields actionClicked and downloadCancelled are shared between the click
 * handler and the listener. On Android O and later, installing first needs the unknown-sources
 * permission, which is asked for through a settings screen with request code 1.
 */
package tws.iflytek.headset.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import app.home2.RealNumDialog;

import callback.CallbackRegistry;
import download.DownloadListener;
import log.AppLogger;
import network.NetworkManager;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;

public class UpdateActivity extends BaseActivity implements View.OnClickListener {

    public GifImageView gifIcon;
    public ImageView imgIcon;
    public TextView downloadTip;
    public SeekBar seekbar;
    public LinearLayout seekbarLayout;
    public TextView currentVersion;
    public TextView nextVersion;
    public TextView updateTip;
    public TextView actionButton;
    public View lineView;
    /**
     * Stays false until the first action-button tap while an update exists, and every listener
     * callback returns early until then. It is set even when that tap only shows the network
     * dialog or an error toast.
     */
    public boolean actionClicked = false;
    /**
     * Set only by a cancel tap and cleared when a new download starts. It blocks onProgress alone,
     * so start, fail and finish callbacks still redraw after a cancel.
     */
    public boolean downloadCancelled = false;

    public RealNumDialog wifiDialog;
    /**
     * Shared with ApkUpdateUtil through CallbackRegistry. It is added in onClick and updateUi and
     * removed in onDestroy, so it can outlive the views only until the activity is destroyed.
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(int progress) {
            if(!actionClicked){
                return;
            }
            if(downloadCancelled){
                return;
            }

            // The progress is set before setMax(100), so the bar may clamp the first value to any
            // earlier maximum. After the first callback the maximum stays 100.
            seekbar.setProgress(progress);
            seekbarLayout.setVisibility(View.VISIBLE);
            seekbar.setMax(100);
        }

        @Override
        public void onStartDownload() {
            if(!actionClicked){
                return;
            }
            gifIcon.setVisibility(View.VISIBLE);
            imgIcon.setVisibility(View.GONE);
            // Swaps the static icon for the animated one and hides the divider, the same
            // downloading look that updateUi draws when isDownloading is true.
            gifIcon.setImageResource(R.mipmap.downloading);
            lineView.setVisibility(View.GONE);
            downloadTip.setText(R.string.flash_record_downloading);
            actionButton.setText(R.string.earbuds_download_cancel);
            actionButton.setBackgroundResource(R.drawable.pop_confirm_selector);
        }

        @Override
        public void onFail(Throwable ex) {
            if(!actionClicked){
                return;
            }
            ToastUtils.showMessage(AndroidUtil.getString(R.string.download_failed));
            // Puts back the same idle state as the last branch of updateUi, so another tap can
            // start a fresh download.
            downloadTip.setText(R.string.App_can_be_updated);

            gifIcon.setVisibility(View.GONE);
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageResource(R.mipmap.default_icon);
            seekbarLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.download_app);
            actionButton.setBackgroundResource(R.drawable.shape_radius_blue_8);
        }

        @Override
        public void onFinishDownload(File file) {
            if(!actionClicked){
                return;
            }

            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageResource(R.mipmap.downloaded);
            seekbar.setProgress(100);
            seekbar.setMax(100);
            seekbarLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.upgradeing);
            actionButton.setBackgroundResource(R.drawable.shape_radius_blue_8);

            // Checked again inside tryInstall, so a permission missing here sends the user to
            // settings once and returns. The result then arrives in onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean installAllowed = ViaFlyApp.getInstance().getPackageManager().canRequestPackageInstalls();
                AppLogger.logDebug("UpdateActivity", "onFinishDownload canRequestPackageInstalls = " + installAllowed);
                if (!installAllowed) {
                    openInstallSettings();
                    return;
                }
            }
            tryInstall();


        }
    };

    /**
     * Common entry point for installing, used by the download finish, a tap on a completed file
     * and auto_install in onCreate. Below O there is no permission check and it goes straight to
     * installApk.
     */
    public final void tryInstall(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = ViaFlyApp.getInstance().getPackageManager().canRequestPackageInstalls();
            AppLogger.logDebug("UpdateActivity", "install canRequestPackageInstalls = " + installAllowed);
            if (!installAllowed) {
                openInstallSettings();
                return;
            }
        }
        installApk();
    }

    public final void installApk(){
        // The activity is finished right after the installer is asked to run, so the installing
        // icon and text set below show only until the screen closes.
        ApkUpdateUtil.getInstance().installDownloadedApk();

        gifIcon.setVisibility(View.VISIBLE);
        gifIcon.setImageResource(R.mipmap.installing);
        downloadTip.setText(R.string.installing);

        finish();
    }

    public final void openInstallSettings() {
        Uri packageURI = Uri.parse("package:" + ViaFlyApp.getInstance().getPackageName());
        // Request code 1 must match the check in onActivityResult. The package: URI opens the
        // settings page for this app only.
        startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI), 1);
    }

    public final void initView(){
        findViewById(R.id.back).setOnClickListener(this);
        gifIcon = (GifImageView) findViewById(R.id.gif_icon);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        lineView = findViewById(R.id.line);

        downloadTip = (TextView) findViewById(R.id.download_tip);
        seekbarLayout = (LinearLayout) findViewById(R.id.seekbar_layout);
        seekbar = (SeekBar) findViewById(R.id.seekbar);

        currentVersion = (TextView) findViewById(R.id.current_version);
        nextVersion = (TextView) findViewById(R.id.next_version);
        // Every view used by the listener and updateUi is bound here. onCreate must call this
        // before any of them is touched, or those calls would hit null fields.
        updateTip = (TextView) findViewById(R.id.uodate_tip);
        actionButton = (TextView) findViewById(R.id.btn);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the "install unknown apps" settings screen
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                installApk();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A MustUpdate type blocks leaving the screen by back press and shows a toast instead. The
        // back button in onClick repeats this check.
        if (ApkUpdateUtil.getInstance().getUpdateType() == ApkUpdateUtil.UPDATE_TYPE.MustUpdate) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.upgrade_first));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            {
                if (ApkUpdateUtil.getInstance().getUpdateType() == ApkUpdateUtil.UPDATE_TYPE.MustUpdate) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.upgrade_first));
                } else {
                    // This calls the base class directly, so it does not run through the override
                    // above and cannot loop into the toast check.
                    super.onBackPressed();
                }
                break;
            }
            case R.id.btn:
            {
                if (ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate) {
                    // Resets the file state when no downloaded APK is present, so a stale
                    // DOWNLOAD_COMPLETE cannot send a tap to the installer with no file.
                    if(!ApkUpdateUtil.getInstance().isApkDownloaded()){
                        ApkUpdateUtil.getInstance().setFileState(ApkUpdateUtil.FILE_STATE.NONE);
                    }
                    if(ApkUpdateUtil.getInstance().getFileState() == ApkUpdateUtil.FILE_STATE.DOWNLOAD_COMPLETE){
                        tryInstall();
                    }else{
                        if(ApkUpdateUtil.getInstance().isDownloading()){
                            // A download started elsewhere (actionClicked still false) is not
                            // cancelled by the first tap. updateUi registers the listener and
                            // shows progress, and because actionClicked then becomes true, a
                            // second tap cancels it.
                            if(actionClicked){
                                ApkUpdateUtil.getInstance().cancelDownload();
                                downloadCancelled = true;
                            }
                            updateUi();
                        }else{
                            if(NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()){
                                // On Wi-Fi download right away, otherwise ask the user first
                                if(NetworkManager.getNetworkType(BaseApp.getAppContext()) == 1){
                                    CallbackRegistry.getInstance().addListener(downloadListener);
                                    ApkUpdateUtil.getInstance().downloadApk(ApkUpdateUtil.getInstance().getDownloadUrl());
                                    downloadCancelled = false;
                                    updateUi();
                                }else{
                                    // The dialog is attached to the top activity from
                                    // ActivityTaskManager rather than to this instance. Only
                                    // onConfirm starts the download, and both buttons dismiss it.
                                    wifiDialog = new RealNumDialog(ActivityTaskManager.getInstance().getTopActivity(), new RealNumDialog.RealNumListener() {
                                        @Override
                                        public void onConfirm() {
                                            CallbackRegistry.getInstance().addListener(downloadListener);
                                            ApkUpdateUtil.getInstance().downloadApk(ApkUpdateUtil.getInstance().getDownloadUrl());
                                            downloadCancelled = false;
                                            updateUi();
                                            wifiDialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel() {
                                            wifiDialog.dismiss();
                                        }
                                    });
                                    wifiDialog.setTexts(AndroidUtil.getString(R.string.wifi_exce),"",AndroidUtil.getString(R.string.cancel));
                                    wifiDialog.show();
                                }
                            }else{
                                ToastUtils.showMessage(getResources().getString(R.string.network_error));
                            }
                        }
                    }
                    // Set after the branches run, so the callbacks they trigger on this tap still
                    // see the value from before the tap.
                    actionClicked = true;
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_layout);
        // A missing intent is treated as no auto_install request.
        final boolean autoDownload = getIntent()!=null?getIntent().getBooleanExtra("auto_install", false):false;
        initView();
        boolean installAllowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installAllowed = ViaFlyApp.getInstance().getPackageManager().canRequestPackageInstalls();
            AppLogger.logDebug("UpdateActivity", "onCreate canRequestPackageInstalls = " + installAllowed);
            if(!installAllowed){
                // Shows a hint ahead of time when installs from this app are not yet allowed.
                // Download stays possible, and the permission is asked for again at install time.
                View updatePermissionTip = findViewById(R.id.update_permission_tip);
                updatePermissionTip.setVisibility(View.VISIBLE);
            }
        }
        // An auto_install launch with a ready APK and the permission granted installs at once, and
        // installApk finishes the activity. The text setup below still runs on that finishing
        // instance.
        if(autoDownload && ApkUpdateUtil.getInstance().isApkReady() && installAllowed){
            tryInstall();
        }

        currentVersion.setText(String.format(getResources().getString(R.string.update_current_version),
                VersionInfo.getInstance().getVersionName()));
        nextVersion.setText(String.format(getResources().getString(R.string.update_next_version),
                ApkUpdateUtil.getInstance().getVersion()));
        updateTip.setText(ApkUpdateUtil.getInstance().getUpdateTips());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks reaching views of a destroyed activity. It runs once, while addListener
        // may have been called several times before.
        CallbackRegistry.getInstance().removeListener(downloadListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws only after the user has used the button, for example after coming back from the
        // install settings screen, so that an untouched screen keeps its layout defaults.
        if(actionClicked){
            updateUi();
        }
    }

    /**
     * Draws one of three states taken from ApkUpdateUtil: APK ready, download running or idle. The
     * ready state is checked first, so a finished file wins even if isDownloading also reports
     * true.
     */
    public final void updateUi(){
        if(ApkUpdateUtil.getInstance().isApkReady()){
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageResource(R.mipmap.downloaded);
            downloadTip.setText(R.string.ready);
            seekbar.setProgress(100);
            seekbarLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            seekbar.setMax(100);
            actionButton.setText(R.string.upgradeing);
            actionButton.setBackgroundResource(R.drawable.shape_radius_blue_8);
        }else{
            if(ApkUpdateUtil.getInstance().isDownloading()){
                // Re-registers the listener so that a download started before this screen opened,
                // or before a resume, keeps feeding progress. The bar restarts from 0 until the
                // next onProgress call.
                CallbackRegistry.getInstance().addListener(downloadListener);
                gifIcon.setVisibility(View.VISIBLE);
                imgIcon.setVisibility(View.GONE);
                seekbar.setProgress(0);
                seekbar.setMax(100);
                seekbarLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                gifIcon.setImageResource(R.mipmap.downloading);
                downloadTip.setText(R.string.flash_record_downloading);
                actionButton.setText(R.string.earbuds_download_cancel);
                actionButton.setBackgroundResource(R.drawable.pop_confirm_selector);
            }else{
                gifIcon.setVisibility(View.GONE);
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageResource(R.mipmap.default_icon);
                seekbarLayout.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                downloadTip.setText(R.string.App_can_be_updated);
                actionButton.setText(R.string.download_app);
                actionButton.setBackgroundResource(R.drawable.shape_radius_blue_8);
            }
        }

        // The version labels and tips are refreshed on every call, matching onCreate, in case
        // ApkUpdateUtil changed them since the screen was built.
        currentVersion.setText(String.format(getResources().getString(R.string.update_current_version),
                VersionInfo.getInstance().getVersionName()));
        nextVersion.setText(String.format(getResources().getString(R.string.update_next_version),
                ApkUpdateUtil.getInstance().getVersion()));
        updateTip.setText(ApkUpdateUtil.getInstance().getUpdateTips());

    }
}
