/*
 * Scans a QR code with the camera, pulls a login token out of a JSON payload and asks the server
 * to accept and then confirm a web login. onStart opens the camera and starts decoding.
 * onScanQRCodeSuccess stops scanning, keeps the "value" field only for text containing "iflybuds",
 * and passes it to processScanResult, which fills the result panel from the server reply. The
 * fields resultValid and scanValue carry that outcome to onClick. There the result button either
 * sends the confirm request with the same token or hides the panel and restarts scanning.
 */
package tws.iflytek.headset.zxing;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import app.net.ResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

/**
 * 扫一扫，通过服务器实现的网页登录
 */
public class ZxingScanActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {

	public static final String TAG = "ZxingScanActivity";
	public LinearLayout resultLayout;
	public ImageView resultImg;
	public TextView resultTitle;
	public TextView resultTip, resultBtn, resultCancel;
	public View maskedView;
	public ZXingView zxingView;
	/**
	 * Set true only in the scanLoginDone success callback and false on every failure; onClick uses
	 * it to choose between confirming the login and rescanning.
	 */
	public boolean resultValid;// 返回结果是否有效
	/**
	 * The "value" field of the latest scan, or null when the text lacks "iflybuds" or is not JSON;
	 * the confirm request reuses it later.
	 */
	public String scanValue;

	@Override
	public void onScanQRCodeOpenCameraError() {
		Log.e(TAG, "打开相机出错");
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		Log.i(TAG, "result:" + result);
		vibrate2();
		// Decoding and camera stay off while the result panel is shown; only the retry branch of
		// onClick, or the next onStart, turns them back on.
		zxingView.stopSpot();
		zxingView.stopCamera();
		// Cleared first so a failed parse never leaves the previous scan's token in place.
		scanValue = null;
		// For example, {"type":"iflybuds","value":"abc"} yields "abc". A missing key gives "" from
		// optString, and processScanResult treats that the same as null through TextUtils.isEmpty.
		if (result.contains("iflybuds")) {
			try {
				scanValue = new JSONObject(result).optString("value");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		processScanResult(scanValue);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back -> onBackPressed();
			case R.id.result_cancel -> onBackPressed();
			case R.id.result_btn -> {
				// A valid token sends the confirm request; an invalid one means the button reads
				// "retry", so scanning restarts.
				if (resultValid) {
					RequestUtils.confirmScanLogin(this, scanValue, new ResponseCallback2<>(this, true) {

						@Override
						public void onError(Throwable e, String errorCode, String errorMsg) {
							super.onError(e, errorCode, errorMsg);
							// After a failed confirm the next tap rescans instead of sending the
							// same token again.
							resultValid = false;
							resultLayout.setBackground(null);
							resultImg.setImageResource(R.mipmap.zxing_error);
							resultTitle.setText(R.string.qr_code_invalid);
							resultTip.setText(R.string.refresh_retry);
							resultBtn.setText(R.string.common_retry);
						}

						@Override
						public void onSuccess(NormalResponse result) {
							super.onSuccess(result);
							ToastUtil.showMessage(AndroidUtil.getString(R.string.login_success));
							// 网页登录成功，关闭扫码界面
							ZxingScanActivity.this.onBackPressed();
						}
					});
				} else {// 返回结果无效，重新扫描
					// Undoes what onScanQRCodeSuccess and processScanResult did: shows the
					// scanner, restarts decoding and the camera, and hides the mask and panel.
					zxingView.setVisibility(View.VISIBLE);
					resultLayout.setBackground(null);
					zxingView.startSpotAndShowRect();
					zxingView.startCamera();
					maskedView.setVisibility(View.GONE);
					resultLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_scan);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.base_right_lay).setVisibility(View.GONE);
		zxingView = findViewById(R.id.zxingview);
		// Routes decode results, camera errors and brightness changes back to this activity.
		zxingView.setDelegate(this);

		resultLayout = findViewById(R.id.result_layout);
		resultImg = findViewById(R.id.result_img);
		resultTitle = findViewById(R.id.result_title);
		resultTip = findViewById(R.id.result_tip);
		resultBtn = findViewById(R.id.result_btn);
		resultBtn.setOnClickListener(this);
		// The panel and its mask stay hidden until a scan result arrives.
		resultLayout.setVisibility(View.GONE);

		maskedView = findViewById(R.id.masked);
		maskedView.setVisibility(View.GONE);

		resultCancel = findViewById(R.id.result_cancel);
		resultCancel.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		zxingView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The camera opens on every onStart and is released in onStop, so scanning resumes when
		// the screen returns from the background.
		zxingView.startCamera();
		zxingView.startSpotAndShowRect();
		zxingView.changeToScanQRCodeStyle();
		// Decoding is limited to two-dimensional codes and, below, to the area inside the scan
		// box.
		zxingView.setType(BarcodeType.TWO_DIMENSION, null);
		zxingView.startSpotAndShowRect();
		zxingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
	}

	@Override
	public void onStop() {
		zxingView.stopCamera();
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			int screenWidth = getWindow().getDecorView().getWidth();
			// The decor view width is only known after layout, so the box is sized when focus
			// arrives. If dip2px returns 108, a 1080px-wide window gives 1080 - 216 = 864px.
			zxingView.setRectWidth(screenWidth - AndroidUtil.dip2px(this,  36f) * 2);
		}
	}

	/**
	 * 处理扫码结果
	 */
	public final void processScanResult(String uuid) {
		// The panel appears at once; its text and image are filled in when the server replies, or
		// right away when there is no token.
		resultLayout.setVisibility(View.VISIBLE);
		maskedView.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(uuid)) {
			RequestUtils.scanLoginDone(this, uuid,
					new ResponseCallback2<>(this, false) {
						@Override
						public void onSuccess(NormalResponse result) {
							super.onSuccess(result);
							// The only place a scan is marked valid, which turns the result button
							// into a login button.
							resultValid = true;
							resultImg.setImageResource(R.mipmap.zxing_login_c);
							resultTitle.setText(R.string.web_login_confirm);
							resultTip.setText(R.string.web_login_title);
							resultBtn.setText(R.string.login);
							resultCancel.setVisibility(View.VISIBLE);
							resultLayout.setBackgroundResource(R.drawable.shape_radius_zxing_result_bg);
						}

						@Override
						public void onError(Throwable e, String errorCode, String errorMsg) {
							super.onError(e, errorCode, errorMsg);
							resultValid = false;
							resultLayout.setBackground(null);
							resultImg.setImageResource(R.mipmap.zxing_error);
							resultTitle.setText(R.string.qr_code_invalid);
							resultTip.setText(R.string.refresh_retry);
							resultBtn.setText(R.string.common_retry);
							resultCancel.setVisibility(View.GONE);
						}
					});
		} else {
			// An empty or null token shows the scan-failed state with no network call.
			resultValid = false;
			resultLayout.setBackground(null);
			resultImg.setImageResource(R.mipmap.zxing_error);
			resultTitle.setText(R.string.qrcode_scan_fail);
			resultTip.setText(R.string.qrcode_scan_again);
			resultBtn.setText(R.string.common_retry);
		}
	}

	public final void vibrate2() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 200 ms as feedback for a successful decode.
		vibrator.vibrate(200);
	}

	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
		String tipText = zxingView.getScanBoxView().getTipText();
		// The dim-light hint is a newline plus the black_flash string, appended to the existing
		// tip text.
		String ambientBrightnessTip = "\n"
				+ AndroidUtil.getString(R.string.black_flash);
		if (isDark) {
			// The contains check keeps repeated dark callbacks from adding the hint twice.
			if (!tipText.contains(ambientBrightnessTip)) {
				zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
			}
		} else {
			if (tipText.contains(ambientBrightnessTip)) {
				// Cuts the text at the first occurrence of the hint. For example, "Align code"
				// plus the hint goes back to "Align code".
				tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
				zxingView.getScanBoxView().setTipText(tipText);
			}
		}
	}
}
