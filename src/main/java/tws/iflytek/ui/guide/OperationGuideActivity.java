/*
 * Hosts a paged walkthrough chosen by a guide type string from the intent. onCreate looks up the
 * GuideConfig and finishes at once if it is missing or has no pages; otherwise it binds a
 * ViewPager2, dot indicators and previous/next buttons. Selecting a page updates currentPage,
 * which drives the button labels, the dots and the special last-page handling for the
 * "g1_translation_stick" type. Completing the guide sets RESULT_OK and reports analytics, while
 * close and back set RESULT_CANCELED. Pages can request the microphone permission; a permanent
 * denial is cached in SettingsCache so the next tap opens the app settings, and the current page
 * is rebound when the outcome arrives.
 */
package tws.iflytek.ui.guide;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

import androidx.core.app.ActivityCompat;
import analytics.OpCodeManager;
import app.home2.ClickFilter;
import androidx.core.content.ContextCompat;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 操作指南公共页面宿主。
 */
public class OperationGuideActivity extends BaseActivity {

    public static final String EXTRA_GUIDE_TYPE = "extra_guide_type";
    public static final String EXTRA_START_PAGE = "extra_start_page";
    /**
     * Optional tag for where the guide was opened from; it gates the completion events and the
     * first-prompt status reports.
     */
    public static final String EXTRA_GUIDE_SOURCE = "extra_guide_source";

    private static final String LOG_TAG = "OperationGuideActivity";
    private static final int REQUEST_CODE_RECORD_PERMISSION = 1001;

    /**
     * Comes from the intent or, when empty, from getDefaultGuideType; it selects the config, the
     * analytics name and the last-page behaviour.
     */
    public String guideType;
    public String guideSource;
    public GuideConfig guideConfig;

    public ViewPager2 viewPager;
    public LinearLayout indicatorLayout;
    public TextView previousButton;
    public TextView nextButton;
    public GuidePageAdapter pagerAdapter;
    /**
     * Set just before leaving for the app settings, so onResume rebinds the page once on return
     * and then clears the flag.
     */
    public boolean returningFromSettings;
    /**
     * Set on completion so that onDestroy does not also report the first prompt as entered but not
     * completed.
     */
    public boolean firstPromptCompleted;
    /**
     * Zero-based page index; every log prints it plus one.
     */
    public int currentPage;

    /**
     * The translation-stick guide also sends result event "close" before the normal cancel path.
     */
    private void onCloseClick(View view) {
        if ("g1_translation_stick".equals(guideType)) {
            reportResult("close");
        }
        cancelGuide("close");
    }

    /**
     * On the translation-stick last page this button is labelled as done (see updateButtons), so
     * it finishes without continuing to the next flow. Elsewhere it moves back one page and does
     * nothing on the first page.
     */
    private void onPreviousClick(View view) {
        if (isOnLastTranslationPage()) {
            finishGuide(view, false);
            return;
        }
        int previousPage = currentPage - 1;
        if (previousPage >= 0) {
            AppLogger.logDebug(LOG_TAG, "点击-操作指南-上一页, type=" + guideType
                    + ", page=" + (currentPage + 1));
            viewPager.setCurrentItem(previousPage, true);
        }
    }

    /**
     * Advances while pages remain and finishes on the last one. Example: with 3 pages and
     * currentPage 2, nextPage 3 is not below 3, so finishGuide runs with continueToBusiness true.
     */
    private void onNextClick(View view) {
        int nextPage = currentPage + 1;
        if (nextPage < guideConfig.getPages().size()) {
            AppLogger.logDebug(LOG_TAG, "点击-操作指南-下一页, type=" + guideType
                    + ", page=" + (currentPage + 1));
            viewPager.setCurrentItem(nextPage, true);
            return;
        }
        finishGuide(view, true);
    }

    /**
     * Posted from onCreate, so it runs after the indicator layout is attached and logs the real
     * dot count.
     */
    private void initIndicators() {
        renderIndicators();
        AppLogger.logDebug(LOG_TAG, "initIndicators: page=" + (currentPage + 1)
                + ", indicatorCount=" + indicatorLayout.getChildCount());
    }

    public static void start(Context context, String guideType, int startPage, String guideSource) {
        context.startActivity(createIntent(context, guideType, startPage, guideSource));
    }

    /**
     * Always opens on the first page, because start pages are one-based.
     */
    public static void startForResult(Activity activity, String guideType, String guideSource, int requestCode) {
        activity.startActivityForResult(
                createIntent(activity, guideType, 1, guideSource),
                requestCode);
    }

    /**
     * startPage is one-based; onCreate clamps it into the valid range.
     */
    public static Intent createIntent(Context context, String guideType, int startPage, String guideSource) {
        return new Intent(context, OperationGuideActivity.class)
                .putExtra(EXTRA_GUIDE_TYPE, guideType)
                .putExtra(EXTRA_START_PAGE, startPage)
                .putExtra(EXTRA_GUIDE_SOURCE, guideSource);
    }

    public final boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requires guideConfig to be loaded already. The permission callbacks query the permission
     * state on every call, so rebinding a page shows the current state.
     */
    public final void bindViews() {
        TextView titleView = findViewById(R.id.operation_guide_page_title);
        titleView.setText(guideConfig.getTitleRes());
        findViewById(R.id.operation_guide_close).setOnClickListener(this::onCloseClick);
        viewPager = findViewById(R.id.operation_guide_pager);
        indicatorLayout = findViewById(R.id.operation_guide_indicator);
        previousButton = findViewById(R.id.operation_guide_previous);
        nextButton = findViewById(R.id.operation_guide_next);
        pagerAdapter = new GuidePageAdapter(guideConfig.getPages(), new GuidePageAdapter.PermissionAction() {
            @Override
            public boolean isActionEnabled() {
                return !hasRecordPermission();
            }

            @Override
            public int getActionTextRes() {
                if (hasRecordPermission()) {
                    return R.string.allowed_permission;
                }
                // After a cached permanent denial the label points to the settings; otherwise it
                // offers the system request.
                return isRationaleShown() ? R.string.connect_setting : R.string.permissicn_get;
            }

            @Override
            public void onAction() {
                requestRecordPermission();
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // currentPage is stored before updateButtons and the subclass hook run, because
                // both read it.
                currentPage = position;
                AppLogger.logDebug(LOG_TAG, "onPageSelected: type=" + guideType
                        + ", page=" + (position + 1));
                updateButtons();
                onPageChanged(position);
            }

        });
        previousButton.setOnClickListener(this::onPreviousClick);
        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * The null check lets this run safely before the config is loaded.
     */
    public final boolean isOnLastTranslationPage() {
        return "g1_translation_stick".equals(guideType)
                && guideConfig != null
                && currentPage == guideConfig.getPages().size() - 1;
    }

    /**
     * Rebuilds all dots from scratch on each call: one 6 dp dot per page with 6 dp side margins,
     * and the dot at currentPage uses the selected drawable.
     */
    public final void renderIndicators() {
        indicatorLayout.removeAllViews();
        int dotSize = AndroidUtil.dip2px(this, 6.0F);
        int dotMargin = AndroidUtil.dip2px(this, 6.0F);
        for (int i = 0; i < guideConfig.getPages().size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(i == currentPage
                    ? R.drawable.operation_guide_dot_selected
                    : R.drawable.operation_guide_dot_normal);
            indicatorLayout.addView(dot);
        }
    }

    /**
     * Rebinds only the visible page so that its permission card re-reads the state. The bounds
     * check covers a missing adapter or an index outside the pages.
     */
    public final void refreshCurrentItem() {
        if (pagerAdapter != null && currentPage >= 0 && currentPage < pagerAdapter.getItemCount()) {
            pagerAdapter.notifyItemChanged(currentPage);
        }
    }

    /**
     * Subclass hook, called after the buttons are updated; it does nothing here.
     */
    public void onPageChanged(int position) {
    }

    /**
     * Applies only to mode_selection opened from "first_prompt".
     */
    public final void reportFirstPromptCompleted() {
        if ("mode_selection".equals(guideType)
                && "first_prompt".equals(guideSource)) {
            firstPromptCompleted = true;
            TaskMonitor.reportTranslationGuideStatus("completed");
            AppLogger.logDebug(LOG_TAG, "上报-首页-首次翻译引导完成");
        }
    }

    public final void reportResult(String result) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", result);
        OpCodeManager.getInstance().onEvent("A0636", params);
    }

    /**
     * Skipped when no source was passed or the type has no analytics name; for example,
     * "one_way_translation" is sent as "one_way".
     */
    public final void reportGuideFinished() {
        if (guideSource == null) {
            AppLogger.logWarn(LOG_TAG, "跳过-操作指南-完成埋点，原因=source为空, type=" + guideType);
            return;
        }
        String analyticsGuideType = getAnalyticsGuideType();
        if (analyticsGuideType == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("guide_type", analyticsGuideType);
        params.put("source", guideSource);
        OpCodeManager.getInstance().onEvent("A0619", params);
        AppLogger.logDebug(LOG_TAG, "上报-操作指南-完成，guideType="
                + analyticsGuideType + ", source=" + guideSource);
    }

    /**
     * Previous is enabled after the first page, or on the translation-stick last page where it
     * means done. The next label on the final page is the config's completion text. Example: with
     * 4 pages, currentPage 3 and type "mode_selection", it shows completeTextRes.
     */
    public final void updateButtons() {
        if (guideConfig == null) {
            return;
        }
        boolean lastGuidePage = isOnLastTranslationPage();
        boolean previousEnabled = currentPage > 0 || lastGuidePage;
        previousButton.setEnabled(previousEnabled);
        previousButton.setAlpha(previousEnabled ? 1.0F : 0.5F);
        previousButton.setText(lastGuidePage
                ? R.string.common_done
                : R.string.guide_translate_btn_previous);
        if (lastGuidePage) {
            nextButton.setText(R.string.device_g1_tutorial_start_btn);
        } else {
            nextButton.setText(currentPage == guideConfig.getPages().size() - 1
                    ? guideConfig.getCompleteTextRes()
                    : R.string.guide_translate_btn_next);
        }
        renderIndicators();
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.operation_guide_background);
    }

    @Override
    public void onBackPressed() {
        cancelGuide("system_back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set to cancelled by default, so any exit other than finishGuide reports a cancel to the
        // caller.
        setResult(RESULT_CANCELED);
        guideType = getIntent().getStringExtra(EXTRA_GUIDE_TYPE);
        if (TextUtils.isEmpty(guideType)) {
            guideType = getDefaultGuideType();
        }
        guideSource = getIntent().getStringExtra(EXTRA_GUIDE_SOURCE);
        guideConfig = OperationGuideProvider.getGuideData(guideType);
        // Finishes before setContentView, so the view-based methods never run without data.
        if (guideConfig == null || guideConfig.getPages().isEmpty()) {
            AppLogger.logError(LOG_TAG, "onCreate: 指南数据无效, type=" + guideType);
            finish();
            return;
        }

        setContentView(R.layout.activity_operation_guide);
        rootView = findViewById(R.id.operation_guide_root);
        bindViews();
        int startPage = getIntent().getIntExtra(EXTRA_START_PAGE, 1);
        // Converts the page to zero-based and clamps it. Example: startPage 0 gives -1 and then 0;
        // startPage 10 with 3 pages gives 2.
        currentPage = Math.max(0, Math.min(startPage - 1, guideConfig.getPages().size() - 1));
        viewPager.setCurrentItem(currentPage, false);

        updateButtons();
        // Deferred until after layout; see initIndicators.
        indicatorLayout.post(this::initIndicators);
        AppLogger.logDebug(LOG_TAG, "onCreate: type=" + guideType
                + ", source=" + guideSource + ", startPage=" + (currentPage + 1)
                + ", pageCount=" + guideConfig.getPages().size());

    }

    public String getDefaultGuideType() {
        return null;
    }

    /**
     * Types without a mapping return null, which suppresses the completion event.
     */
    public final String getAnalyticsGuideType() {
        if ("mode_selection".equals(guideType)) {
            return "mode_select";
        }
        if ("one_way_translation".equals(guideType)) {
            return "one_way";
        }
        if ("face_to_face_translation".equals(guideType)) {
            return "face_to_face";
        }
        if ("call_translation".equals(guideType)) {
            return "call_translation";
        }
        return null;
    }

    @Override
    public void onDestroy() {
        AppLogger.logDebug(LOG_TAG, "onDestroy: type=" + guideType
                + ", source=" + guideSource + ", page=" + (currentPage + 1));
        // A first-prompt guide left without completing is reported as entered but not completed.
        if ("mode_selection".equals(guideType)
                && "first_prompt".equals(guideSource)
                && !firstPromptCompleted) {
            TaskMonitor.reportTranslationGuideStatus("entered_not_completed");
            AppLogger.logDebug(LOG_TAG, "上报-首页-首次翻译引导已进入未完成");
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_RECORD_PERMISSION) {
            return;
        }
        // An empty result array counts as not granted.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Denied with no rationale to show is treated as permanently denied.
        boolean permanentlyDenied = !granted
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECORD_AUDIO);
        // 记录是否已被永久拒绝，下次点击改为跳转应用设置
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AUDIO_RECORD_PERMISSION_RATIONALE", permanentlyDenied);

        AppLogger.logDebug(LOG_TAG, "onRequestPermissionsResult: granted=" + granted
                + ", permanentlyDenied=" + permanentlyDenied + ", page=" + (currentPage + 1));
        refreshCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (returningFromSettings) {
            returningFromSettings = false;
            AppLogger.logDebug(LOG_TAG, "onResume: 从权限设置返回, granted="
                    + hasRecordPermission() + ", page=" + (currentPage + 1));
            refreshCurrentItem();
        }
    }

    /**
     * ClickFilter drops repeated taps on the same view id. The events are reported and RESULT_OK
     * is set before finishing. With continueToBusiness true, the activity stays open unless
     * canFinishAfterCompletion allows it to finish.
     */
    public final void finishGuide(View view, boolean continueToBusiness) {
        if (!ClickFilter.acceptClickView(view.getId())) {
            AppLogger.logDebug(LOG_TAG, "拦截-操作指南-重复点击完成, type=" + guideType);
            return;
        }
        if (isOnLastTranslationPage()) {
            AppLogger.logDebug(LOG_TAG, continueToBusiness
                    ? "点击-翻译棒教程-开始面对面翻译"
                    : "点击-翻译棒教程-完成并回到首页");
            reportResult(continueToBusiness ? "start_face_to_face" : "finish_home");
        } else {
            AppLogger.logDebug(LOG_TAG, "点击-操作指南-完成, type=" + guideType
                    + ", source=" + guideSource);
        }
        reportGuideFinished();
        reportFirstPromptCompleted();
        setResult(RESULT_OK);
        if (!continueToBusiness) {
            finish();
            return;
        }
        if (canFinishAfterCompletion()) {
            finish();
            return;
        }
        if (!isFinishing()) {
            AppLogger.logDebug(LOG_TAG, "操作指南完成后等待业务流程退出, type=" + guideType);
        }
    }

    /**
     * Subclass hook; the base class always finishes right after completion.
     */
    public boolean canFinishAfterCompletion() {
        return true;
    }

    public final void cancelGuide(String source) {
        AppLogger.logDebug(LOG_TAG, "finishCanceled: source=" + source
                + ", type=" + guideType + ", page=" + (currentPage + 1));
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Does nothing once the permission is granted. After a cached permanent denial it opens the
     * app settings and flags the return for onResume; otherwise it requests the permission with
     * REQUEST_CODE_RECORD_PERMISSION.
     */
    public final void requestRecordPermission() {
        AppLogger.logDebug(LOG_TAG, "点击-操作指南-获取麦克风权限, type=" + guideType
                + ", page=" + (currentPage + 1));
        if (hasRecordPermission()) {
            return;
        }
        if (isRationaleShown()) {
            AppLogger.logDebug(LOG_TAG, "handlePermissionClick: 跳转应用设置, page="
                    + (currentPage + 1));
            returningFromSettings = true;
            AndroidUtil.getAppDetailSettingIntent(this);
            return;
        }
        AppLogger.logDebug(LOG_TAG, "handlePermissionClick: 请求录音权限, page="
                + (currentPage + 1));
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                REQUEST_CODE_RECORD_PERMISSION);
    }

    /**
     * Reads the flag written in onRequestPermissionsResult; it is false until the first denial is
     * recorded.
     */
    public final boolean isRationaleShown() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUDIO_RECORD_PERMISSION_RATIONALE", false);
    }
}
