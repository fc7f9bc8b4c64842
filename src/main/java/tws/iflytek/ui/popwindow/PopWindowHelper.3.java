package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.face2face.FaceToFaceLanguageAdapter;
import log.AppLogger;
import app.offline.OfflineManager;
import settings.SettingsCache;
import app.translate.model.LanguagePairEntity;
import translation.TranslationCacheManager;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.databinding.PopRegenerateBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.UrlConfig;
import ui.LanguageAdapter;

/**
 * Static factories for this screen's popups. Each returns a PopupWindow that is not yet shown, so
 * the caller picks the anchor and calls show. Most are full width and wrap their content (-1 is
 * MATCH_PARENT, -2 is WRAP_CONTENT).
 */
public class PopWindowHelper {
    public static LanguageAdapter languageAdapter;
    // true while the left (source language) tab is selected
    public static boolean dualLanguage;
    /**
     * The language popup keeps its selection in these static fields rather than per window, so
     * only one language popup should be live at a time. Values left from an earlier popup are
     * still there when the next one opens.
     */
    public static String fromLanguage = "";
    public static String sourceName = "";
    public static String targetCode = "";
    public static String targetName = "";
    public static FaceToFaceLanguageAdapter deviceManager;
    public static int index;
    public static EnumMap<State, Integer> stateMap;

    public interface BadReasonListener {
        void onDismiss();

        void onAfterSales(AiEvaluateBadReasonEntity reason);

        void onContactRequested(AiEvaluateBadReasonEntity reason);
    }

    public interface TextInputListener {
        void onDismiss();

        void onTextChanged(CharSequence text);
    }

    public interface LogoutListener {
        void onDismiss();

        void onCloseClick(View v);

        void onLogout();
    }

    public interface ContactListener {
        void onDismiss();

        void onCancel();

        void onContactSubmit(String contact);
    }

    public interface ConfirmListener {
        void onDismiss();

        void onCancel(View v);

        void onConfirm(View v);
    }

    public interface SimpleConfirmListener {
        void onDismiss();

        void onConfirm();
    }

    public interface LanguageSelectListener {
        void onDismiss();

        void onLanguageSelected(LanguageEntity from, LanguageEntity to);
    }

    /**
     * The tip is marked as shown when the window is built, not when it is displayed or confirmed.
     * A popup that is created but never shown still counts as seen.
     */
    public static PopupWindow createVellaLixWearCheckPopup(Context context, final SimpleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_call_trans_wear_check_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        // Confirm only closes the window. The listener hears of it through onDismiss and never
        // through onConfirm.
        popupView.findViewById(R.id.confirm).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        SettingsCache.getInstance().putBoolean("IFLY_CALL_TRANS_WEAR_TIP_SHOWED", true);
        return popupWindow;
    }

    public static PopupWindow createVellaLixExitTipPopup(Context context, final SimpleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_call_trans_exit_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createLogoffConfirmPopup(Context context, final SimpleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_logoff_confirm_layout, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        // onConfirm runs before dismiss, so the listener gets onConfirm and then onDismiss. Cancel
        // produces only onDismiss.
        popupView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createLogoffSecondConfirmPopup(Context context, final SimpleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_logoff_second_confirm_layout, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    /**
     * Builds the face-to-face language picker. isLeftClick chooses which tab starts selected; it
     * is unboxed, so null throws.
     */
    public static PopupWindow createLanguagePopup(Context context, final LanguageSelectListener listener, Boolean isLeftClick) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_on_site_language_pop_new, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.call_language_empty_view).setOnClickListener(v -> dismissOnEmptyClick(popupWindow, v));
        popupView.findViewById(R.id.pop_close).setOnClickListener(v -> dismissOnCloseClick(popupWindow, v));
        popupView.findViewById(R.id.confirm).setOnClickListener(v -> onLanguageConfirm(popupWindow, listener, v));


        // Reset before any tab is selected. The tab runnables below set it again.
        dualLanguage = false;
        View tabLeftView = popupView.findViewById(R.id.language_tab_left);
        TextView fromLang = popupView.findViewById(R.id.language_name_to);
        View tabRightView = popupView.findViewById(R.id.language_tab_right);
        TextView toLang = popupView.findViewById(R.id.language_name_from);
        Runnable selectLeftTab = () -> switchToLeftTab(tabLeftView, tabRightView);
        Runnable selectRightTab = () -> switchToRightTab(tabLeftView, tabRightView);
        Runnable bindLanguageName = () -> bindLanguageNames(toLang, fromLang);
        popupView.findViewById(R.id.language_exchange_iv).setOnClickListener(v -> swapLanguages(bindLanguageName, selectLeftTab, selectRightTab, v));
        // Every pair contributes both of its languages. Downloaded pairs go in one list and the
        // others in a second, so the dedupe below can give downloaded entries priority.
        List<LanguageEntity> downloadedListS = new ArrayList<>();
        List<LanguageEntity> unDownloadListS = new ArrayList<>();
        CopyOnWriteArrayList<LanguagePairEntity> pairList = OfflineManager.getInstance().getLanguagePairList();
        if (pairList != null && !pairList.isEmpty()) {
            for (LanguagePairEntity pair : pairList) {
                String name = pair.getName();
                String[] langs = name.split("-");
                // Only names that split into exactly two parts on "-" are used. A name such as
                // "a-b-c", or one with no dash, is skipped.
                if (langs.length != 2) {
                    continue;
                }
                if (pair.isModelReady()) {
                    LanguageEntity fromL = new LanguageEntity(langs[0], pair.getSourceCode(), 4, true);
                    LanguageEntity toL = new LanguageEntity(langs[1], pair.getTargetCode(), 4, true);

                    downloadedListS.add(fromL);
                    downloadedListS.add(toL);
                } else {
                    LanguageEntity fromL = new LanguageEntity(langs[0], pair.getSourceCode(), 4, false);
                    LanguageEntity toL = new LanguageEntity(langs[1], pair.getTargetCode(), 4, false);
                    unDownloadListS.add(fromL);
                    unDownloadListS.add(toL);
                }
            }
        }
        // Deduped by code, with downloaded entries added first. A code that appears in both a
        // ready pair and an unready pair is kept once, as downloaded.
        List<LanguageEntity> languageList = new ArrayList<>();
        Set<String> ret = new HashSet<>();
        for (LanguageEntity languageEntity : downloadedListS) {
            if (ret.add(languageEntity.getCode())) {
                languageList.add(languageEntity);
            }
        }
        for (LanguageEntity languageEntity : unDownloadListS) {
            if (ret.add(languageEntity.getCode())) {
                languageList.add(languageEntity);
            }

        }

        // The saved session tag is read as "from-to". When it is empty or has no dash,
        // fromLanguage and targetCode keep whatever earlier popups left in them.
        String languageTag = TranslationCacheManager.getReversedSessionLanguage();
        if (!TextUtils.isEmpty(languageTag) && languageTag.contains("-")) {
            fromLanguage = languageTag.split("-")[0];
            targetCode = languageTag.split("-")[1];
            bindLanguageName.run();
        }

        // Both codes must belong to a downloaded language. Undownloaded matches do not count.
        boolean hasFrom = false;
        boolean hasTo = false;
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).isDownloaded()) {
                if (fromLanguage.equals(languageList.get(i).getCode())) {
                    hasFrom = true;
                }
                if (targetCode.equals(languageList.get(i).getCode())) {
                    hasTo = true;
                }
            }

        }
        // If either side is missing, fall back to a fixed pair. Source "cn" gives cn-en, and any
        // other source gives en-cn. The fallback does not recheck whether these are downloaded.
        if (!hasFrom || !hasTo) {
            if ("cn".equals(fromLanguage)) {
                fromLanguage = "cn";
                targetCode = "en";
                languageTag = "cn-en";
            } else {
                fromLanguage = "en";
                targetCode = "cn";
                languageTag = "en-cn";
            }
        }

        // Display names come from the pair's name, split the same way as the codes. If the tag has
        // no known pair, or the name has no dash, the names from before stay in place.
        LanguageEntity currentSelect = LanguageUtil.findOnsitePairByCode(languageTag);
        if (currentSelect != null) {
            String name = currentSelect.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                sourceName = name.split("-")[0];
                targetName = name.split("-")[1];
                bindLanguageName.run();
            }
        }

        RecyclerView languageRv = popupView.findViewById(R.id.record_language_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        linearLayoutManager.E2(LinearLayoutManager.VERTICAL);
        languageRv.setLayoutManager(linearLayoutManager);
        // The adapter is stored in the static field before a tab is selected, so tab handling can
        // reach the new instance.
        languageAdapter = new LanguageAdapter(context, languageList, languageEntity -> onLanguageChanged(bindLanguageName, languageEntity));
        if (isLeftClick) {
            selectLeftTab.run();
        } else {
            selectRightTab.run();
        }
        languageRv.setAdapter(languageAdapter);
        tabLeftView.setOnClickListener(v -> selectLeftTab.run());
        tabRightView.setOnClickListener(v -> selectRightTab.run());

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // Every close path ends here: the close button, the empty area and confirm.
        popupWindow.setOnDismissListener(() -> scheduleDismiss(listener));
        return popupWindow;
    }

    /**
     * onCancel is called before dismiss, so the listener sees onCancel and then onDismiss.
     */
    public static void cancelAndDismiss(ConfirmListener listener, PopupWindow popupWindow, View v) {
        if (listener != null) {
            listener.onCancel(v);
        }
        popupWindow.dismiss();
    }

    /**
     * This only notifies the listener. It has no window to close, so closing is left to the
     * listener.
     */
    public static void onContactCancelClick(ContactListener listener, View v) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u53d6\u6d88\u8054\u7cfb\u65b9\u5f0f");
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static PopupWindow createHighQualityErrPopup(Context context, final ConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_high_quality_err, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        TextView confirm = popupView.findViewById(R.id.pop_confirm);
        TextView cancel = popupView.findViewById(R.id.pop_cancel);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // Confirm dismisses first, so onDismiss runs before onConfirm. Cancel runs onCancel before
        // dismissing, which is the opposite order. Keep this in mind if either handler relies on
        // state set by the other.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(v);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    /**
     * The window is dismissed before any checks, so onDismiss fires even when nothing is applied.
     */
    public static void applySelectedLanguage(PopupWindow popupWindow, LanguageSelectListener listener, View v) {
        popupWindow.dismiss();
        // With an empty code on either side, nothing is recorded and no session starts.
        if (TextUtils.isEmpty(fromLanguage) || TextUtils.isEmpty(targetCode)) {
            AppLogger.logDebug("PopWindowHelper", "getOnSiteLanguagePop: from = [" + fromLanguage + "], to = [" + targetCode + "]");
            return;
        }
        String languageTag = fromLanguage + "-" + targetCode;
        // Both codes are recorded as commonly used before the pair lookup. They stay recorded even
        // if the pair turns out to be unknown and the method returns.
        LanguageUtil.recordF2fCommonUsed(LanguageEntity.convert(fromLanguage, true));
        LanguageUtil.recordF2fCommonUsed(LanguageEntity.convert(targetCode, true));
        LanguageEntity currentSelect = LanguageUtil.findOnsitePairByCode(languageTag);
        if (currentSelect == null) {
            return;
        }
        // A session starts only for a pair that findOnsitePairByCode recognizes. The listener
        // receives the pair entity as the first argument and null as the second.
        TranslationCacheManager.startSession(languageTag);
        if (listener != null) {
            listener.onLanguageSelected(currentSelect, null);
        }
    }

    /**
     * reasons is a holder whose slot 0 carries the chosen reason. It must have at least one
     * element, otherwise reasons[0] throws. A null slot means no reason has been picked yet: a
     * toast is shown and the listener is not called.
     */
    public static void onFeedbackSubmitClick(AiEvaluateBadReasonEntity[] reasons, BadReasonListener listener, View v) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u63d0\u4ea4\u53cd\u9988");
        AiEvaluateBadReasonEntity reason = reasons[0];
        if (reason == null) {
            ToastUtil.showToast(R.string.live_translate_feedback_reason_required_toast);
            return;
        }
        if (listener != null) {
            listener.onContactRequested(reason);
        }
    }

    public static void onAfterSalesClick(AiEvaluateBadReasonEntity[] reasons, BadReasonListener listener, View v) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u552e\u540e\u8054\u7cfb");
        AiEvaluateBadReasonEntity reason = reasons[0];
        if (reason == null) {
            ToastUtil.showToast(R.string.live_translate_feedback_reason_required_toast);
            return;
        }
        if (listener != null) {
            listener.onAfterSales(reason);
        }
    }

    /**
     * Left tab selected. The device adapter highlights the source code and dualLanguage becomes
     * true.
     */
    public static void applyLeftTabStyle(View tabLeftView, View tabRightView) {
        tabLeftView.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        tabRightView.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        dualLanguage = true;
        if (deviceManager != null) {
            deviceManager.setSelectedCode(fromLanguage);
        }
    }

    /**
     * Right tab selected. The device adapter highlights the target code and dualLanguage becomes
     * false.
     */
    public static void applyRightTabStyle(View tabLeftView, View tabRightView) {
        tabLeftView.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        tabRightView.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        dualLanguage = false;
        if (deviceManager != null) {
            deviceManager.setSelectedCode(targetCode);
        }
    }

    public static PopupWindow createQiyuPermissionTipPopup(Context context, String tiptv, final ConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_qiyu_permission_tip, null);
        // Unlike the other popups, this one covers the whole screen in both directions.
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -1);
        popupWindow.setFocusable(true);
        TextView tipTv = popupView.findViewById(R.id.tip);

        tipTv.setText(tiptv);
        TextView confirm = popupView.findViewById(R.id.pop_confirm);
        TextView cancel = popupView.findViewById(R.id.pop_cancel);

        // Outside touches dismiss this popup. The transparent background is set so that the
        // outside-touch dismissal works and no default frame is drawn.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirm.setOnClickListener(v -> {
            notifyViewTap(listener, v);
        });
        cancel.setOnClickListener(v -> {
            notifyViewSelect(listener, v);
        });

        popupWindow.setOnDismissListener(() -> notifyViewDismiss(listener));
        return popupWindow;
    }

    /**
     * Neither the close button nor the logout button dismisses the window. The listener has to
     * close it; onDismiss fires only when that happens.
     */
    public static PopupWindow createLogOutPopup(Context context, final LogoutListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_log_out, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(v);
                }
            }
        });
        popupView.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogout();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createLoginPrivacyPopup(Context context, final SimpleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_login_privacy, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        TextView tip = popupView.findViewById(R.id.privacy_catalogue);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(AndroidUtil.getString(R.string.dialog_agreement));
        // updateDrawState is overridden without calling super, which drops the default link color
        // and underline. The link color therefore comes from the ForegroundColorSpan applied to
        // the same range below.
        ClickableSpan catalogueSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", UrlConfig.userAgreementUrl);
                intent.putExtra("title", AndroidUtil.getString(R.string.setting_about_userServicesAgreement));
                AndroidUtil.startActivity(intent, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", UrlConfig.privacyUrl);
                intent.putExtra("title", AndroidUtil.getString(R.string.setting_about_privacyAgreement));
                AndroidUtil.startActivity(intent, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The offsets are fixed character positions in the dialog_agreement text for each locale,
        // and they must be moved whenever that text changes. In English the first link spans 25 to
        // 51, which is 26 characters. An end past the text length makes setSpan throw.
        if (Locale.getDefault().getLanguage().equals("en")) {
            stringBuilder.setSpan(catalogueSpan, 25, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(privacySpan, 56, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#8595ff"));
            stringBuilder.setSpan(colorSpan, 25, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#8595ff"));
            stringBuilder.setSpan(colorSpan1, 56, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.setSpan(catalogueSpan, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(privacySpan, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan catalogueSpanColor = new ForegroundColorSpan(Color.parseColor("#8595ff"));
            stringBuilder.setSpan(catalogueSpanColor, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan privacySpanColor = new ForegroundColorSpan(Color.parseColor("#8595ff"));
            stringBuilder.setSpan(privacySpanColor, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        tip.setText(stringBuilder);

        popupView.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            onShareConfirmClicked(listener, popupWindow, v);
        });
        popupView.findViewById(R.id.privacy_refuse).setOnClickListener(v -> dismissNotice(popupWindow, v));
        popupWindow.setOnDismissListener(() -> notifySimpleDismiss(listener));
        return popupWindow;
    }

    public static PopupWindow createVellaLixUnitCheckPopup(Context context, final SimpleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_call_trans_on_this_unit_check_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.confirm).setOnClickListener(v -> dismissEditor(popupWindow, v));
        popupWindow.setOnDismissListener(() -> reviewDismiss(listener));
        return popupWindow;
    }


    public static PopupWindow createRegeneratePopup(Context context, final TextInputListener listener) {
        PopRegenerateBinding binding = PopRegenerateBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), -1, -2);
        // The window resizes above the soft keyboard instead of being covered by it. Focusable
        // lets views inside it receive key input.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        binding.tvSubmit.setOnClickListener(v -> confirmRegenerate(binding, listener, popupWindow, v));
        binding.tvCancel.setOnClickListener(v -> closeChooser(popupWindow, v));
        popupWindow.setOnDismissListener(() -> notifyCharSequenceDismiss(listener));
        return popupWindow;
    }
}
