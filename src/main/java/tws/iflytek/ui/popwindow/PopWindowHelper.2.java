package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import analytics.OpCodeManager;
import app.face2face.FaceToFaceLanguageAdapter;
import java.util.ArrayList;
import java.util.List;
import log.AppLogger;
import org.libpag.PAGView;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.PagViewUtil;
import tws.iflytek.headset.utils.ToastUtil;
import ui.LanguageAdapter;

// Builds popup windows for end-of-translation, permission, sharing, language selection and feedback,
// and holds their handlers.
public class PopWindowHelper {
    /**
     * Shared list adapter. The tab methods check it for null, but onLanguageChanged calls it
     * directly.
     */
    public static FaceToFaceLanguageAdapter deviceManager;
    // true while the "from" language tab is selected
    public static boolean dualLanguage;

    /**
     * -1 means nothing chosen and 0 means the checkbox is ticked. The values 2 to 9 highlight the
     * matching option in showFeedbackOptions; 1 or any other value highlights nothing.
     */
    public static int selectedIndex = -1;

    public static LanguageEntity selectedLanguage;

    /**
     * The four fields form two pairs, from code and name, and target code and name. Every writer
     * in this class updates code and name of a side together.
     */
    public static String fromLanguage = "";
    public static String targetCode = "";
    public static String targetName = "";
    public static String sourceName = "";

    public static int selectedRole;
    public static LanguageEntity targetEntity;

    /**
     * Replaced each time the on-site picker is built, so it refers to the latest popup only.
     */
    public static LanguageAdapter languageAdapter;

    /**
     * Focusable and outside-touchable, so the window takes key focus and an outside tap can close
     * it, which reaches listener.onDismiss.
     */
    public static PopupWindow createEndTranslationPopup(Context context, final EndRecordingListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.end_translation_layout, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        contentView.findViewById(R.id.end_recording_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(v);
                }
                // Sent after the listener and even when no listener is set.
                OpCodeManager.getInstance().onEvent("A0322");
            }
        });
        contentView.findViewById(R.id.end_recording_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(v);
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

    /**
     * The flag is read as an int and any non-zero value counts as set. It is rewritten as 0 or 1
     * each time: off icon when it becomes 1, on icon when it becomes 0.
     */
    public static void toggleCanSeeWhileEnd(ImageView mScreenSwitch, View v) {
        int mCanSeeWhileEnd = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 0);
        if (mCanSeeWhileEnd == 0) {
            mScreenSwitch.setImageResource(R.mipmap.icon_switch_off);
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 1);
        } else {
            mScreenSwitch.setImageResource(R.mipmap.icon_switch_on);
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 0);
        }
    }

    /**
     * Listener first, then dismiss, so onConfirm always runs before any dismiss callback.
     */
    public static void onDoubleConfirmClicked(DoubleConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        window.dismiss();
    }

    public static PopupWindow createExitEditConfirmPopup(Context context, final ConfirmListener confirmListener) {
        View v = LayoutInflater.from(context).inflate(R.layout.pop_exit_edit_confirm, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView cancelTV, confirmTV;
        confirmTV = v.findViewById(R.id.pop_confirm);
        cancelTV = v.findViewById(R.id.pop_cancel);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // Transparent background, so only the inflated layout is visible around the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        confirmTV.setOnClickListener(view -> onExitConfirmClicked(confirmListener, popupWindow, view));
        cancelTV.setOnClickListener(view -> dismissWithAction(confirmListener, popupWindow, view));
        popupWindow.setOnDismissListener(() -> postDismiss(confirmListener));
        return popupWindow;
    }

    /**
     * Same order as onDismissButtonClicked: onConfirm before the window's dismiss callback.
     */
    public static void onConfirmAndDismiss(DoubleConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        window.dismiss();
    }

    /**
     * onCancel runs before the window's dismiss callback.
     */
    public static void onDoubleCancelClicked(DoubleConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        window.dismiss();
    }

    /**
     * Neither button dismisses the window. The listener has to dismiss it, which then fires
     * onDismiss.
     */
    public static PopupWindow createFindHeadsetPopup(Context context, final ConfirmListener confirmListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_find_headset, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        final View btnBreak1 = contentView.findViewById(R.id.pop_confirm);
        final View btnBreak2 = contentView.findViewById(R.id.pop_cancel);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        btnBreak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(v);
                }
            }
        });
        btnBreak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onCancel2(v);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (confirmListener != null) {
                    confirmListener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    /**
     * Dismisses first, so the dismiss listener runs before onLanguageSelected. Both codes are
     * needed. They form the pair key "from-to", for example "en" and "cn" give "en-cn". Both
     * languages are added to the recent list even when no pair matches. The session pair is stored
     * and the listener called only for a known pair, and the second entity is always null.
     */
    public static void onSiteLanguageConfirm(PopupWindow window, LanguageSelectListener listener, View view) {
        window.dismiss();
        if (!TextUtils.isEmpty(fromLanguage) && !TextUtils.isEmpty(targetCode)) {
            String languagePair = fromLanguage + "-" + targetCode;
            LanguageUtil.addRecentLanguage(LanguageEntity.convert(fromLanguage, true));
            LanguageUtil.addRecentLanguage(LanguageEntity.convert(targetCode, true));
            LanguageEntity entity = LanguageUtil.findOnsitePairByCode(languagePair);
            if (entity == null) {
                return;
            }
            TranslationCacheManager.setReversedSessionLanguage(languagePair);
            if (listener != null) {
                listener.onLanguageSelected(entity, null);
            }
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "getOnSiteLanguagePop: from = [" + fromLanguage + "], to = [" + targetCode + "]");
    }

    /**
     * Left tab edits the "from" side, and the list highlights that code.
     */
    public static void selectFromTab(View fromTab, View toTab) {
        fromTab.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        toTab.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        dualLanguage = true;
        FaceToFaceLanguageAdapter adapter = deviceManager;
        if (adapter != null) {
            adapter.setSelectedCode(fromLanguage);
        }
    }

    public static void confirmThenDismiss(DoubleConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        window.dismiss();
    }

    public static void cancelThenDismiss(DoubleConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        window.dismiss();
    }

    public static void acceptAndDismiss(DoubleConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        window.dismiss();
    }

    /**
     * Right tab edits the target side, and the list highlights that code.
     */
    public static void selectToTab(View fromTab, View toTab) {
        fromTab.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        toTab.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        dualLanguage = false;
        FaceToFaceLanguageAdapter adapter = deviceManager;
        if (adapter != null) {
            adapter.setSelectedCode(targetCode);
        }
    }

    /**
     * Opens with the current selection's code, or "" when none is set. Inflated with the
     * application context.
     */
    public static void showLanguageChoosePopup(String business, TextView nameView, View anchor, View view) {
        LanguageEntity language = selectedLanguage;
        String code = language != null ? language.getCode() : "";
        createLanguageChoosePopup(BaseApp.getAppContext(), code, business, true, new LanguageNameUpdater(nameView))
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public static void bindLanguageNames(TextView fromView, TextView toView) {
        fromView.setText(sourceName);
        toView.setText(targetName);
    }

    public static void onFeedbackOutsideClicked(PopupWindow window, View view) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u5916\u90e8\u8499\u5c42");
        window.dismiss();
    }

    /**
     * Ticking resets the index to 0 and unticking to -1, so any option picked earlier is dropped
     * either way.
     */
    public static void toggleFeedbackCheck(XCheckBox box, View detailView, View clicked) {
        boolean checked = !box.isChecked();
        box.setChecked(checked);
        if (checked) {
            detailView.setVisibility(View.VISIBLE);
            selectedIndex = 0;
        } else {
            detailView.setVisibility(View.GONE);
            selectedIndex = -1;
        }
    }

    /**
     * Code and name move together on each side. The active tab is then re-applied so the list
     * highlight follows the new code on that side. Example: from "en", to "cn" on the left tab;
     * after the swap the highlight is "cn".
     */
    public static void swapLanguages(Runnable updateNames, Runnable selectLeft, Runnable selectRight, View view) {
        String oldFrom = fromLanguage;
        String oldSourceName = sourceName;
        fromLanguage = targetCode;
        sourceName = targetName;
        targetCode = oldFrom;
        targetName = oldSourceName;
        updateNames.run();
        if (dualLanguage) {
            selectLeft.run();
        } else {
            selectRight.run();
        }
    }

    /**
     * Only sets the highlight on the chosen option and never clears the others. Index -1 leaves
     * all untouched.
     */
    public static void showFeedbackOptions(View hideView, View showView, TextView option2, TextView option3,
            TextView option4, TextView option5, TextView option6, TextView option7, TextView option8,
            TextView option9, TextView option0, View clicked) {
        hideView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        int index = selectedIndex;
        if (index != -1) {
            if (index != 0) {
                switch (index) {
                    case 2:
                        option2.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 3:
                        option3.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 4:
                        option4.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 5:
                        option5.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 6:
                        option6.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 7:
                        option7.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 8:
                        option8.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    case 9:
                        option9.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
                        break;
                    default:
                        break;
                }
            } else {
                option0.setBackgroundResource(R.drawable.shape_r4_ff5c72ff);
            }
        }
    }

    /**
     * If the picked language already sits on the other side, the two sides swap so both never hold
     * the same language, compared ignoring case. Example: from "en", to "cn", right tab active;
     * picking "en" gives from "cn", to "en". deviceManager must be set before this runs, since it
     * is called without a null check.
     */
    public static void onLanguageChanged(Runnable runnable, LanguageEntity entity) {
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "\u8bed\u79cd\u53d1\u751f\u53d8\u5316:" + entity.getCode());
        deviceManager.setSelectedCode(entity.getCode());
        if (!dualLanguage) {
            if (fromLanguage.equalsIgnoreCase(entity.getCode())) {
                fromLanguage = targetCode;
                sourceName = targetName;
            }
            targetCode = entity.getCode();
            targetName = entity.getName();
        } else {
            if (targetCode.equalsIgnoreCase(entity.getCode())) {
                targetCode = fromLanguage;
                targetName = sourceName;
            }
            fromLanguage = entity.getCode();
            sourceName = entity.getName();
        }
        runnable.run();
    }

    public static void onFeedbackCloseClicked(PopupWindow window, View view) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u5173\u95ed");
        window.dismiss();
    }

    /**
     * Dismisses before reporting, so the dismiss callback runs first. The shared static selection
     * is passed, as last set by any picker.
     */
    public static void onLanguageConfirmClicked(PopupWindow window, LanguageConfirmListener listener, View view) {
        window.dismiss();
        if (listener != null) {
            listener.onLanguageConfirmed(selectedLanguage, targetEntity, selectedIndex);
        }
    }

    /**
     * Builds the two-tab language picker. It loads the last saved pair, or "en-cn" when none is
     * stored. The tab chosen by isLeftClick is selected, and isLeftClick must not be null because
     * it is unboxed.
     */
    public static PopupWindow createOnSiteLanguagePopup(Context context,
                                                        final LanguageSelectListener listener, Boolean isLeftClick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_on_site_language_pop_new,
                null);
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);

        contentView.findViewById(R.id.call_language_empty_view).setOnClickListener(view -> hideOverlay(pop, view));  //透明区域点击
        contentView.findViewById(R.id.pop_close).setOnClickListener(view -> closeBubble(pop, view));     //关闭
        contentView.findViewById(R.id.confirm).setOnClickListener(view -> onSiteLanguageConfirm2(pop, listener, view));  //确认
        // Reset so a flag left over from an earlier picker does not leak in; the tab runnable
        // below sets the real value.
        dualLanguage = false;
        //左选项卡
        View languageTabLeft = contentView.findViewById(R.id.language_tab_left);
        TextView toLanguageName = contentView.findViewById(R.id.language_name_to);
        //右选项卡
        View languageTabRight = contentView.findViewById(R.id.language_tab_right);
        TextView fromLanguageName = contentView.findViewById(R.id.language_name_from);
        // 语种交换
        Runnable runnableLeft = () -> selectFirstTab(languageTabLeft, languageTabRight);
        Runnable runnableRight = () -> selectSecondTab(languageTabLeft, languageTabRight);
        Runnable runnableName = () -> bindLabels(fromLanguageName, toLanguageName);
        contentView.findViewById(R.id.language_exchange_iv).setOnClickListener(view -> swapLanguages4(runnableName, runnableLeft, runnableRight, view));

        String lastUseTranslateLanguage = TranslationCacheManager.getReversedSessionLanguage();
        if (TextUtils.isEmpty(lastUseTranslateLanguage)) {
            // Because the default is filled in above, the pair string is never empty past this
            // point.
            lastUseTranslateLanguage = "en-cn";
        }
        if (!TextUtils.isEmpty(lastUseTranslateLanguage)) {
            // Only the first two parts of the split are used. A value without "-" leaves the
            // previous static codes and names as they were.
            if (lastUseTranslateLanguage.contains("-")) {
                fromLanguage = lastUseTranslateLanguage.split("-")[0];
                targetCode = lastUseTranslateLanguage.split("-")[1];
                runnableName.run();
            }
        }
        // Display names come from the pair entity's own name, split on "-" the same way as the
        // codes.
        LanguageEntity language = LanguageUtil.findOnsitePairByCode(lastUseTranslateLanguage);
        if (language != null) {
            String translateLanguageName = language.getName();

            if (!TextUtils.isEmpty(translateLanguageName)) {
                if (translateLanguageName.contains("-")) {
                    sourceName = translateLanguageName.split("-")[0];
                    targetName = translateLanguageName.split("-")[1];
                    runnableName.run();
                }
            }
        }
        RecyclerView recordListView = contentView.findViewById(R.id.record_language_list_view);
        LinearLayoutManager lm = new LinearLayoutManager(BaseApp.getAppContext());
        lm.E2(LinearLayoutManager.VERTICAL);
        recordListView.setLayoutManager(lm);
        // Common languages come first, then on-site ones. Entries in both lists appear twice.
        List<LanguageEntity> languageList = new ArrayList<LanguageEntity>();
        List<LanguageEntity> recordLanguageList = LanguageUtil.getCommonTransLanguages();
        if (recordLanguageList != null) {
            languageList.addAll(recordLanguageList);
        }
        List<LanguageEntity> onsiteLanguageList = LanguageUtil.getOnsiteLanguages();
        if (onsiteLanguageList != null) {
            languageList.addAll(onsiteLanguageList);
        }
        languageAdapter = new LanguageAdapter(context, languageList,
                entity -> onLanguageChanged3(runnableName, entity));
        // Runs before the adapter is attached, so deviceManager's selection is set from the static
        // codes loaded above.
        if (isLeftClick) {
            runnableLeft.run();
        } else {
            runnableRight.run();
        }
        recordListView.setAdapter(languageAdapter);
        languageTabLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runnableLeft.run();
            }
        });
        languageTabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runnableRight.run();
            }
        });
        // Outside taps do not close this window. Only the empty area, the close button or confirm
        // does.
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.setOnDismissListener(() -> concludeDismiss(listener));
        return pop;
    }

    public static void onExitConfirmClicked(ConfirmListener listener, PopupWindow window, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
        window.dismiss();
    }

    /**
     * The contact is trimmed, then must be "1" followed by exactly ten digits. " 12345678901 "
     * passes; "1234567890" (ten digits) or anything with a sign or spaces inside fails. The
     * keyboard is hidden and the listener called only for a valid number.
     */
    public static void submitFeedbackContact(EditText text, Context context, ContactListener listener, View view) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u63d0\u4ea4\u8054\u7cfb\u65b9\u5f0f");
        String contact = text.getText().toString().trim();
        if (!contact.matches("^1\\d{10}$")) {
            ToastUtil.showToast(R.string.live_translate_feedback_phone_invalid_error);
            AppLogger.logWarn("PopWindowHelper",
                    "\u63d0\u4ea4-\u7ffb\u8bd1\u53cd\u9988-\u624b\u673a\u53f7\u6821\u9a8c\u5931\u8d25");
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
        text.clearFocus();
        if (listener != null) {
            listener.onContactSubmit(contact);
        }
    }

    /**
     * Only the "i know" view can close it, since outside touch is off.
     */
    public static PopupWindow createPermissionTipPopup(Context context, final ConfirmListener3 confirmListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_permission_float_tip, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        View iKnow = contentView.findViewById(R.id.i_know);
        iKnow.setOnClickListener(v -> hideSheet(popupWindow, v));
        PAGView pagView = contentView.findViewById(R.id.pag_view);
        PagViewUtil.playWithRepeat(pagView, "pag/float_guide.pag", -1, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> callDismiss(confirmListener));
        return popupWindow;
    }

    /**
     * An empty title or confirm text keeps the layout's text, and an empty cancel text hides the
     * cancel button. confirmBg is a drawable resource id. Buttons do not dismiss the window; the
     * listener does.
     */
    public static PopupWindow createNonCancelablePopup(Context context, int confirmBg, String title, String tip, String conFirmBtnText, String cancleBtnText, final ConfirmListener confirmListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_non_cancelable, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView tipTV, titleTV;
        tipTV = contentView.findViewById(R.id.tip);
        titleTV = contentView.findViewById(com.vl.sbc.R.id.title);
        tipTV.setText(tip);
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }
        final TextView btnBreak1 = contentView.findViewById(R.id.pop_confirm);
        if (!TextUtils.isEmpty(conFirmBtnText)) {
            btnBreak1.setText(conFirmBtnText);
        }
        btnBreak1.setBackgroundResource(confirmBg);
        final TextView btnBreak2 = contentView.findViewById(R.id.pop_cancel);
        if (!TextUtils.isEmpty(cancleBtnText)) {
            btnBreak2.setText(cancleBtnText);
        } else {
            btnBreak2.setVisibility(View.GONE);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        btnBreak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(v);
                }
            }
        });
        btnBreak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onCancel2(v);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (confirmListener != null) {
                    confirmListener.onDismiss();
                }
            }
        });

        // swallows clicks on the mask so they do not pass through
        View contentMask = contentView.findViewById(R.id.mask_view);
        contentMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return popupWindow;
    }

    /**
     * share_wx calls onClose, share_qq onOpen and share_other onConfirm. The close button only
     * calls onDismiss without dismissing. If the listener then dismisses, onDismiss runs a second
     * time from the dismiss listener.
     */
    public static PopupWindow createLiveSharingPopup(Context context, final ShareListener shareListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_sharing_layout, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        contentView.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onClose();
                }
            }
        });

        contentView.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onOpen();
                }
            }
        });

        contentView.findViewById(R.id.share_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onConfirm();
                }
            }
        });

        contentView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onDismiss();
                }
            }
        });
        // Outside taps do not close this window.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (shareListener != null) {
                    shareListener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createMindMapSavePopup(Context context, IndexListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_mind_map_save, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Lets the window extend past the screen edges instead of being moved or cut to fit.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> routeDismiss(listener));
        contentView.findViewById(R.id.iv_back).setOnClickListener(view -> dismissWithValue(popupWindow, listener, view));
        contentView.findViewById(R.id.ll_share_more).setOnClickListener(view -> confirmPositive(listener, view));
        contentView.findViewById(R.id.ll_save_pic).setOnClickListener(view -> confirmNegative(listener, view));
        return popupWindow;
    }

    public interface EndRecordingListener {
        void onDismiss();

        void onCancelClick(View v);

        void onConfirmClick(View v);
    }

    public interface ShareListener {
        void onOpen();

        void onConfirm();

        void onDismiss();

        void onClose();
    }

    public interface IndexListener {
        void onIndexChosen(int position);

        void onDismiss();
    }

    public interface ContactListener {
        void onContactSubmit(String contactStr);

        void onCancel();

        void onDismiss();
    }

    /**
     * onCancel2 is what the cancel buttons in this class call.
     */
    public interface ConfirmListener {
        void onConfirm(View v);

        void onCancel2(View v);

        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();

        void onDismiss();
    }

    public interface LanguageConfirmListener {
        void onLanguageConfirmed(LanguageEntity entity, LanguageEntity entity2, int index);

        void onDismiss();
    }

    public interface DoubleConfirmListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    /**
     * The second entity is null when called from onSiteLanguageConfirm.
     */
    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity entity, LanguageEntity entity2);

        void onDismiss();
    }
}
