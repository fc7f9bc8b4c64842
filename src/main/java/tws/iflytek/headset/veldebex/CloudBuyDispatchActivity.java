/*
 * Pays for an order that was already created on the server. The order id and amount arrive as
 * intent extras, and the amount is shown split into integer and decimal parts. The user picks
 * Alipay (`payWay` 2, the default) or WeChat (`payWay` 1). Submit asks the server to start payment
 * for the order. If the server reports the order already paid, the flow finishes; otherwise it
 * hands off to the chosen payment app. Alipay's PayTask runs on a background executor and its
 * result comes back on the UI thread. For WeChat, a "going pay" flag is set on UserAccountManager;
 * when the user returns, `onResume` shows a popup that checks the payment with the server and
 * records success in `paid` for a later resume.
 */
package tws.iflytek.headset.veldebex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import analytics.OpCodeManager;
import app.home2.ClickFilter;
import log.AppLogger;
import app.net.ResponseCallback2;
import app.wechat.WeChatHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AppInstallChecker;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudOrderBuyResponse;

public class CloudBuyDispatchActivity extends BaseActivity implements View.OnClickListener {

    public View submitButton;
    public String orderId, moneyText;
    /**
     * Payment method code sent unchanged to `buyCloud`: 2 is Alipay (selected by default), 1 is
     * WeChat.
     */
    public int payWay = 2;
    public ImageView aliCheck, wxCheck;
    /**
     * Set by the payment-check success callback; the next `onResume` reads it to show success and
     * move to the home tab.
     */
    public boolean paid = false;

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets this start from a context that is not an Activity.
     */
    public static void launch(Context context, String orderId, float money, boolean isUpdate){
        Intent intent = new Intent(context, CloudBuyDispatchActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ORDER_MONEY", money);
        intent.putExtra("ORDER_UPDATE", isUpdate);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_buy_dispatch);

        contentView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.cloud_pay);

        orderId = getIntent().getStringExtra("ORDER_ID");
        // A missing amount extra defaults to 0, which is shown as "0.00".
        float moneyFloat = getIntent().getFloatExtra("ORDER_MONEY", 0);
        // `Locale.US` makes the decimal separator always ".", which the `indexOf` split below
        // depends on. For example, 12.5 becomes "12.50": idx is 2, giving "12" and ".50", so the
        // decimal part keeps its dot.
        moneyText = String.format(Locale.US, "%.2f", moneyFloat);

        TextView moneyIntText = findViewById(R.id.buy_money_int);
        TextView moneyDecimal = findViewById(R.id.buy_money_decimal);
        aliCheck = findViewById(R.id.buy_ali_check);
        wxCheck = findViewById(R.id.buy_wx_check);
        submitButton = findViewById(R.id.detail_submit);
        submitButton.setOnClickListener(this);
        findViewById(R.id.buy_ali_layout).setOnClickListener(this);
        findViewById(R.id.buy_wx_layout).setOnClickListener(this);
        int idx = moneyText.indexOf(".");
        String moneyIntStr = moneyText.substring(0, idx);
        String moneyDecimalStr = moneyText.substring(idx);
        moneyIntText.setText(moneyIntStr);
        moneyDecimal.setText(moneyDecimalStr);
    }

    @Override
    public void onClick(View v) {
        // Clicks are throttled per view id.
        if (!ClickFilter.acceptClickView(v.getId())) {
            AppLogger.logDebug("CloudBuyDispatchActivity", "click so fast, slow down");
            return;
        }
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.buy_ali_layout:
                aliCheck.setImageResource(R.mipmap.ic_check_sel);
                wxCheck.setImageResource(R.mipmap.ic_check_nor);
                payWay = 2;
                break;
            case R.id.buy_wx_layout:
                aliCheck.setImageResource(R.mipmap.ic_check_nor);
                wxCheck.setImageResource(R.mipmap.ic_check_sel);
                payWay = 1;
                break;
            case R.id.detail_submit:
                // Submit stays disabled while the request is in flight; both callbacks enable it
                // again and dismiss the waiting dialog.
                submitButton.setEnabled(false);
                HashMap<String, Object> tip = new HashMap<>();
                if (1 == payWay){
                    tip.put("way", "wx");
                } else {
                    tip.put("way", "ali");
                }
                OpCodeManager.getInstance().onEvent("A0162", tip);
                showWaitingDialogDefault("");
                RequestUtils.buyCloud(getApplicationContext(), orderId, payWay, new ResponseCallback2<CloudOrderBuyResponse>(BaseApp.getAppContext(), false) {

                    @Override
                    public void onSuccess(CloudOrderBuyResponse cloudOrderBuy) {
                        submitButton.setEnabled(true);
                        dismissWaitingDialog();
                        // When the server says the order is already paid, no payment app is
                        // opened; the user gets the success toast and is sent to home tab 3.
                        if (cloudOrderBuy.paid == 1){
                            AppLogger.logDebug("CloudBuyDispatchActivity", "onSuccess: PAID_YES, return");
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_success));
                            TwsHomeActivity.startTargetTab(3);
                            return;
                        }
                        if (1 == payWay) {
                            // The installed-app check comes before the WeChat payload is read, so
                            // a missing app produces its own toast.
                            if (!AppInstallChecker.isWeChatInstalled(getApplicationContext())) {
                                ToastUtil.showResMessage(R.string.t_no_wx_app);
                                return;
                            }
                            CloudOrderBuyResponse.WxPay wxPay = cloudOrderBuy.wechat;
                            if (wxPay == null) {
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_error));
                                return;
                            }
                            final String prepayId = wxPay.prepayId;
                            final String noceStr = wxPay.nonce;
                            final long timeStamp = wxPay.timestamp;
                            final String sign = wxPay.sign;

                            // Only the three string fields are checked; the timestamp is a
                            // primitive long and is passed as is.
                            if (TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(noceStr) ||
                                    TextUtils.isEmpty(sign)){
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_error));
                                return;
                            }
                            // checked again in onResume when returning from WeChat
                            UserAccountManager.getInstance().setGoingPay(true);
                            WeChatHelper.getInstance()
                                    .pay(prepayId, noceStr, timeStamp, sign);
                        } else if (2 == payWay) {
                            if (!AppInstallChecker.isAlipayInstalled(getApplicationContext())) {
                                ToastUtil.showResMessage(R.string.t_no_ail_app);
                                return;
                            }

                            CloudOrderBuyResponse.AliPay aliPay = cloudOrderBuy.alipay;
                            if (aliPay == null) {
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_error));
                                return;
                            }
                            // Alipay's `payV2` blocks until the payment UI finishes, so it runs on
                            // the background executor. Its result map is handed back with
                            // `runOnUiThread` because `handlePayResult` shows toasts and starts
                            // navigation.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(CloudBuyDispatchActivity.this);
                                Map<String, String> result = alipay.payV2(aliPay.orderInfo, true);
                                runOnUiThread(() -> handlePayResult(result));
                            };
                            BackgroundExecutor.executor.execute(payRunnable);
                        } else {
                            AppLogger.logDebug("CloudBuyDispatchActivity", "cloudBuy onSuccess: 错误类型");
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        submitButton.setEnabled(true);
                        dismissWaitingDialog();
                        // For this one server code the server's own message is shown; every other
                        // code gets the generic payment error toast.
                        if ("010343".equals(code)) {
                            ToastUtil.showMessage(msg);
                        } else {
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_error));
                        }
                    }

                    // Maps the Alipay `resultStatus`. 9000 gives the success toast and home tab 3;
                    // 6001 gives the cancel toast; 8000 and 6004 show nothing. Any other value,
                    // including a null map or a missing key, falls through to the error toast with
                    // the status appended; a missing status defaults to "-1".
                    private void handlePayResult(Map<String, String> result) {
                        String toastOrLog;
                        String status = "-1";
                        if (result != null && result.containsKey("resultStatus")){
                            status =  result.get("resultStatus");
                            if ("9000".equals(status)) {
                                toastOrLog = AndroidUtil.getString(R.string.cloud_pay_toast_success);
                                ToastUtil.showMessage(toastOrLog);
                                TwsHomeActivity.startTargetTab(3);
                                return;
                            } else if ("6001".equals(status)) {
                                toastOrLog = AndroidUtil.getString(R.string.cloud_pay_cancel);
                                ToastUtil.showMessage(toastOrLog);
                                return;
                            } else if ("8000".equals(status)
                                    || "6004".equals(status)) {
                                // no message for these statuses
                                return;
                            }
                        }
                        toastOrLog = AndroidUtil.getString(R.string.cloud_pay_error) + ": " + status;

                        ToastUtil.showMessage(toastOrLog);
                        AppLogger.logDebug("CloudBuyDispatchActivity", "支付失败，请退出重试: " + status);
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared at once, so the check popup appears only once for each trip out to
        // WeChat.
        if (UserAccountManager.getInstance().isGoingPay()) {
            UserAccountManager.getInstance().setGoingPay(false);
            PopWindowHelper.ActionListener listener = new PopWindowHelper.ActionListener() {
                @Override
                public void onAction() {
                    showWaitingDialogDefault("");
                    // On success the callback only records `paid` and toasts; the waiting dialog
                    // is dismissed, and tab 3 opened, by the `paid` branch of a later `onResume`.
                    // On failure the dialog is dismissed here.
                    UserAccountManager.getInstance().checkCloudPay(orderId, () -> {
                        AppLogger.logDebug("CloudBuyDispatchActivity",
                                AndroidUtil.getString(R.string.cloud_pay_toast_success));
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_success));
                        paid = true;
                    }, () -> {
                        AppLogger.logDebug("CloudBuyDispatchActivity", "支付失败");
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_error));
                        dismissWaitingDialog();
                    });
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            };
            // The payment-done popup is shown from the bottom with the window dimmed to half; its
            // `onDismiss` restores full opacity.
            PopupWindow popWindow = PopWindowHelper.createPayDonePop(this, listener);
            popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        } else if (paid) {
            ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_success));
            dismissWaitingDialog();
            TwsHomeActivity.startTargetTab(3);
        }
    }

}
