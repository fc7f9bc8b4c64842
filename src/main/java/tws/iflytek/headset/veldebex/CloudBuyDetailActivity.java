/*
 * Shows the cloud plan purchase screen: it fetches the user's current plan and the plan groups on
 * offer, fills a grid with those groups, and turns the chosen group into a server order that is
 * handed to CloudBuyDispatchActivity for payment. The fetch is posted 100 ms after onCreate. Its
 * callback fills `currentGroupId` and the `buyEntities` list that the adapter shares. Tapping a
 * grid item records the selection in the adapter and enables submit. On submit, an order is
 * created first. If a plan is already active, a confirmation popup decides whether to go on to
 * payment; otherwise payment opens at once. The last popup opened is kept in `popupWindow` so it
 * can be dismissed or replaced later.
 */
package tws.iflytek.headset.veldebex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import app.home2.ClickFilter;
import androidx.core.content.ContextCompat;
import log.AppLogger;
import app.net.ResponseCallback2;
import app.recordshare.CloudBuyAdapter;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.responsebody.CloudBuyDetailResponse;
import tws.retrofit.bean.responsebody.CloudOrderCreateResponse;

public class CloudBuyDetailActivity extends BaseActivity implements View.OnClickListener {

    public TextView countView, unitView, priceView, validTimeView;
    public ImageView validTimeQuestionIcon;
    public View submitButton;
    public CloudBuyAdapter adapter;
    /**
     * Group id of the plan that is active now, taken from the server's `current` entry. Null or
     * empty means no active plan; this decides whether the info icon shows and whether submit asks
     * for confirmation.
     */
    public String currentGroupId;
    /**
     * The same list instance is given to the adapter, so it is only ever changed in place
     * (clear/addAll), never reassigned, and the adapter sees new data after
     * `notifyDataSetChanged`.
     */
    public final List<CloudBuyDetailResponse.CloudBuyEntity> buyEntities = new ArrayList<>();

    /**
     * Static nested callback that holds the activity explicitly, instead of an anonymous inner
     * class.
     */
    public static class CloudBuyDetailCallback extends ResponseCallback2<CloudBuyDetailResponse> {

        final CloudBuyDetailActivity activity;

        public CloudBuyDetailCallback(final CloudBuyDetailActivity activity,
                                      Context context, Boolean showProgressDialog) {
            super(context, showProgressDialog);
            this.activity = activity;
        }

        @Override
        public void onSuccess(CloudBuyDetailResponse response) {
            // A null response is ignored with no message, and the grid keeps whatever it showed
            // before.
            if (response == null) {
                return;
            }
            // The current plan is applied before the list is refilled, so `currentGroupId` is
            // already set by the time the user can tap the new items.
            activity.showCurrentDetail(response);
            activity.buyEntities.clear();
            activity.buyEntities.addAll(response.groupList);
            activity.adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e, String code, String msg) {
            // Every failure gets the same generic toast; the error code and message are not shown.
            ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_fail_unknow));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_buy_detail);

        findViewById(R.id.back).setOnClickListener(this);
        // `contentView` is the inherited anchor that both popups are shown against.
        contentView = findViewById(R.id.rootview);
        countView = findViewById(R.id.detail_count);
        unitView = findViewById(R.id.detail_unit);
        priceView = findViewById(R.id.detail_price);
        validTimeView = findViewById(R.id.detail_valid_time);
        validTimeQuestionIcon = findViewById(R.id.detail_valid_time_question);
        submitButton = findViewById(R.id.detail_submit);

        // Sizes the detail block to half the screen width after 65 dp of padding. For example, a
        // 1080 px screen at density 3 gives 65 dp = 195 px, and (1080 − 195) / 2 = 442 px with
        // integer division.
        View layout = findViewById(R.id.detail_layout);
        int screenWidth = Environment.getScreenWidth(this);
        int padding = AndroidUtil.dip2px(this, 65);
        int realItemWidth = (screenWidth- padding) / 2;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = realItemWidth;

        // Submit stays disabled until `onGridItemClick` enables it, so an order is never created
        // without a selection.
        submitButton.setEnabled(false);
        validTimeQuestionIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.detail_link).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.cloud_pay_title);

        GridView view = findViewById(R.id.grid_view);
        view.setOnItemClickListener((parent, view2, position, id) -> onGridItemClick(parent, view2, position, id));
        adapter = new CloudBuyAdapter(getApplicationContext(), buyEntities);
        view.setAdapter(adapter);
        // The load is posted through the grid's queue with a 100 ms delay, so it runs after
        // onCreate has returned and the views are attached.
        view.postDelayed(() -> loadCloudBuyDetail(), 100);
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.cloud_nav_color);
    }

    private void loadCloudBuyDetail() {
        // The false argument means no progress dialog is shown while the detail loads.
        RequestUtils.getCloudBuyDetail(getApplicationContext(), new CloudBuyDetailCallback(this, BaseApp.getAppContext(), false));
    }

    /**
     * Parses the current plan's title, expected as "{count}unit". For example "{30}abc" becomes
     * "30}abc" and splits on "}" into ["30", "abc"], giving count "30" and unit "abc". Any other
     * number of parts leaves both strings empty; "30}" also splits to a single part, because Java
     * drops the trailing empty string.
     */
    public final void showCurrentDetail(CloudBuyDetailResponse response) {
        // With no current plan, `currentGroupId` keeps its previous value and none of the views
        // change.
        if (response.current == null) {
            return;
        }
        this.currentGroupId = response.current.groupId;
        String currentStr = response.current.title;
        // An empty title returns before the count, unit and price views are written, so the price
        // is left untouched as well.
        if (TextUtils.isEmpty(currentStr)) {
            return;
        }
        // the title has the form "{count}unit"
        if (currentStr.startsWith("{")) {
            currentStr = currentStr.substring(1);
        }
        String[] arr = currentStr.split("\\}");
        String count = "", unit = "";
        if (arr != null && arr.length == 2) {
            count = arr[0];
            unit = arr[1];
        }
        if (countView != null) {
            countView.setText(count);
        }
        if (unitView != null) {
            unitView.setText(unit);
        }
        if (priceView != null) {
            priceView.setText(response.current.originPrice);
        }
    }

    /**
     * The most recently opened popup. Each new popup replaces the reference, and `onDestroy`
     * dismisses whatever it still points to.
     */
    public PopupWindow popupWindow;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing when the activity is destroyed is dismissed, and the reference is
        // released.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Passed as the pay-rule popup's dismiss callback to undo the 0.5 background dim.
     */
    private void restoreWindowAlpha() {
        setBackgroundAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickFilter rejects as too soon after the previous one are only logged.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("CloudBuyDetailActivity", "click so fast, slow down");
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_link:
                // Opens the payment terms page in the in-app web view, passing the URL and the
                // page title as extras.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                String url = UrlConfig.paymentClauseUrl();
                intent.putExtra("url", url);
                intent.putExtra("title", AndroidUtil.getString(R.string.cloud_pay_policy2));
                AndroidUtil.startActivity(intent, false);
                break;
            case R.id.detail_valid_time_question:
                // Shows the validity rule popup from the bottom and dims the window to half; the
                // dim is undone when the popup is dismissed.
                PopupWindow popWin = PopWindowHelper.createPayRulePop(this, () -> restoreWindowAlpha());
                setPopupWindow(popWin);
                popWin.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            case R.id.detail_submit:
                final String groupId = adapter.getSelectedGroupId();
                final String priceId = adapter.getSelectedPriceId();
                // Both ids come from the adapter's current selection; if either is empty, no order
                // is requested and the generic failure toast is shown.
                if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(priceId)) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_fail_unknow));
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                String title = adapter.getSelectedTitle();
                // Records an analytics event tagged with the selected plan's title before the
                // order request goes out.
                map.put("type", title);
                OpCodeManager.getInstance().onEvent("A0161", map);
                // The order is created on the server before any confirmation. The popup that
                // follows only decides whether to go on to payment with this `orderId` and
                // `payMoney`.
                RequestUtils.createCloudOrder(getApplicationContext(), groupId, priceId,
                        new ResponseCallback2<CloudOrderCreateResponse>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onSuccess(CloudOrderCreateResponse response) {
                                if (response == null) {
                                    ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_fail));
                                    return;
                                }
                                AppLogger.logDebug("CloudBuyDetailActivity", "当前套餐的groupId: " + getCurrentGroupId() +
                                        "将要升级的套餐的groupId：" + groupId);
                                final String orderId = response.orderId;
                                final float payMoney = response.payMoney;
                                if (!TextUtils.isEmpty(getCurrentGroupId())) {//如果当前有已经生效的套餐了
                                    String title = "", msg = "", leftBtnStr = "", rightBtnStr = "";
                                    PopWindowHelper.DoubleConfirmListener listener = null;
                                    // A popup that is still open is closed before its reference is
                                    // overwritten by the confirmation popup below.
                                    if (getPopupWindow() != null) {
                                        getPopupWindow().dismiss();
                                    }
                                    //如果当前生效的套餐与点击的套餐相同

                                    if (getCurrentGroupId().equals(groupId)) {//不可以升级
                                        title = AndroidUtil.getString(R.string.t_upgrade_plan_already_owned);
                                        msg = AndroidUtil.getString(R.string.t_upgrade_plan_repeat_subscribe_tip);
                                        leftBtnStr = AndroidUtil.getString(R.string.cancel);
                                        rightBtnStr = AndroidUtil.getString(R.string.cloud_pay_go_pay);
                                        listener = new PopWindowHelper.DoubleConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                getPopupWindow().dismiss();
                                            }

                                            @Override
                                            public void onCancel() {
                                                //去支付
                                                CloudBuyDispatchActivity.launch(CloudBuyDetailActivity.this, orderId, payMoney, false);
                                            }

                                            @Override
                                            public void onDismiss() {
                                                setBackgroundAlpha(1f);
                                            }
                                        };
                                    } else {//升级套餐
                                        title = AndroidUtil.getString(R.string.t_upgrade_plan_upgrade_confirm_title);
                                        msg = AndroidUtil.getString(R.string.t_upgrade_plan_upgrade_subscribe_tip);
                                        leftBtnStr = AndroidUtil.getString(R.string.t_upgrade_plan_upgrade_confirm);
                                        rightBtnStr = AndroidUtil.getString(R.string.cancel);
                                        listener = new PopWindowHelper.DoubleConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                CloudBuyDispatchActivity.launch(CloudBuyDetailActivity.this, orderId, payMoney, true);
                                            }

                                            @Override
                                            public void onCancel() {
                                                getPopupWindow().dismiss();
                                            }

                                            @Override
                                            public void onDismiss() {
                                                setBackgroundAlpha(1f);
                                            }
                                        };
                                    }
                                    // The confirmation popup is stored so that the listener
                                    // callbacks and `onDestroy` can dismiss it.
                                    setPopupWindow(PopWindowHelper.createTitleDescPopup(CloudBuyDetailActivity.this,
                                            title, msg, leftBtnStr, rightBtnStr,
                                            listener));
                                    getPopupWindow().showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                                    setBackgroundAlpha(0.5f);
                                    return;
                                }
                                // With no active plan there is nothing to confirm, so payment
                                // opens directly as a non-upgrade.
                                CloudBuyDispatchActivity.launch(CloudBuyDetailActivity.this, orderId, payMoney, false);
                            }

                            @Override
                            public void onError(Throwable e, String errorCode, String msg) {
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_toast_fail));
                            }

                        });
                break;
        }
    }

    private String getCurrentGroupId() {
        return currentGroupId;
    }

    /**
     * Selects the tapped group in the adapter and shows its validity message, or clears it. The
     * info icon appears only when an active plan exists and differs from the tapped group. Submit
     * is then enabled.
     */
    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // `position` indexes `buyEntities` directly, which is valid because the adapter renders
        // this same list.
        CloudBuyDetailResponse.CloudBuyEntity bean = buyEntities.get(position);
        if (TextUtils.isEmpty(bean.message)) {
            validTimeView.setText("");
        } else {
            validTimeView.setText(bean.message);
        }
        if (!TextUtils.isEmpty(currentGroupId)
                && !currentGroupId.equals(bean.groupId)) {
            validTimeQuestionIcon.setVisibility(View.VISIBLE);
        } else {
            validTimeQuestionIcon.setVisibility(View.GONE);
        }
        submitButton.setEnabled(true);
    }

    private PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
