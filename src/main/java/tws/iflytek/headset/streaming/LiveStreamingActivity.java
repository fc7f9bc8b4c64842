/*
 * Shows a live-stream link read from the settings cache, both as text and as a 200-pixel QR code,
 * and lets the user copy the link or share the QR image through a popup. onCreate wires the click
 * handlers and fills both views. onClick either opens the share popup, dims the background and
 * logs a share event, or copies the link and logs a copy event. The popup is kept in a static
 * field so that onDestroy and the popup callbacks can dismiss it and clear it.
 */
package tws.iflytek.headset.streaming;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;

import analytics.OpCodeManager;
import qrcode.QrCodeUtil;
import settings.SettingsCache;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * 直播页面
 */
public class LiveStreamingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loaded once in onCreate; the copy button copies this same value, so the copied text always
     * matches what the QR code encodes.
     */
    public String liveLink;
    public ImageView qrCodeView;
    public TextView linkText;
    public Bitmap qrBitmap;
    /**
     * Static, so it is shared across instances; it is set when the share button is clicked and
     * cleared in onDismiss and onDestroy.
     */
    public static PopupWindow sharePopup;
    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.streaming_share_live_codes).setOnClickListener(this);
        findViewById(R.id.streaming_copy_link).setOnClickListener(this);
        linkText = findViewById(R.id.streaming_live_link);
        qrCodeView = findViewById(R.id.streaming_live_codes);
        rootLayout = findViewById(R.id.rootview);

        liveLink = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_LIVE_STREAMING");
        // The label is the localized prefix, a full-width colon, then the link, while the QR code
        // below encodes only the bare link.
        String link = getString(R.string.setting_live_link) + "：" + liveLink;
        linkText.setText(link);
        qrBitmap = QrCodeUtil.createQrCode(liveLink, 200);
        qrCodeView.setImageBitmap(qrBitmap);
    }

    @Override
    public void onDestroy() {
        if (sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.streaming_share_live_codes:
                // Each callback except onDismiss shares the QR view as an image, passing a target
                // package name (empty in onConfirm), then dismisses the popup.
                sharePopup = PopWindowHelper.createLiveSharingPopup(this, new PopWindowHelper.ShareListener() {
                    @Override
                    public void onOpen() {
                        PopWindowHelper.shareViewAsImage(LiveStreamingActivity.this, qrCodeView, "com.tencent.mobileqq");
                        sharePopup.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        PopWindowHelper.shareViewAsImage(LiveStreamingActivity.this, qrCodeView, "");
                        sharePopup.dismiss();
                    }

                    @Override
                    public void onClose() {
                        PopWindowHelper.shareViewAsImage(LiveStreamingActivity.this, qrCodeView, "com.tencent.mm");
                        sharePopup.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        sharePopup.dismiss();
                        sharePopup = null;
                        // Restores full opacity, undoing the 0.5 dim applied when the popup was
                        // shown.
                        setBackgroundAlpha(1f);
                    }
                });
                // Placed at the bottom of the window that holds rootLayout, offset 100 pixels
                // upward.
                sharePopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 100);
                setBackgroundAlpha(0.5f);
                HashMap<String, Object> paramsShare = new HashMap<>();
                paramsShare.put("result", "share");
                OpCodeManager.getInstance().onEvent("A0315", paramsShare);


                break;
            case R.id.streaming_copy_link:
                // The application context is used for the clipboard call rather than the activity.
                AndroidUtil.copyToClipboard(getApplicationContext(), liveLink);
                showToast(R.string.t_link_has_been_copied);
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", "copy");
                OpCodeManager.getInstance().onEvent("A0315", params);
                break;
        }
    }
}
