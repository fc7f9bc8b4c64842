package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.OpCodeManager;
import app.share2.ShareVibrateHelper;
import app.voice.FontSizeConfig;
import eightbitlab.com.blurview.BlurView;

import java.io.File;
import java.util.HashMap;

import log.AppLogger;
import log.StoragePaths;
import tws.iflytek.databinding.PopRegenerateBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.ui.seekbar.RegulatorSeekBar;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BitmapUtils;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.bean.responsebody.CategoryEntity;
import translation.TranslationCacheManager;
import ui.LanguageAdapter;

public class PopWindowHelper {


    /**
     * Shared static state for the language popups. It outlives each popup, so a new popup starts
     * from the last pair chosen. The empty defaults make confirmOnSiteLanguage3 return early until
     * both source and target are set.
     */
    public static LanguageAdapter languageAdapter;
    public static String sourceName = "", fromLanguage = "",
            targetCode = "", targetName = "";
    /**
     * True means the list edits the source language and highlights fromLanguage. False means it
     * edits and highlights targetCode.
     */
    public static boolean dualLanguage;




    public static PopupWindow getUpdateCloudPop(Context context, int bgRes, String title, String tiptv, String confirmTv, String cancleTv, final UpdateCloudListener confirmtener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_update_cloud,
                null);
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView tipTvMessage = view.findViewById(R.id.tip);
        TextView tvTitle = view.findViewById(com.vl.sbc.R.id.title);
        tipTvMessage.setText(tiptv);
        // An empty title, confirm or cancel text keeps the layout's default. An empty cancel text
        // hides the cancel button.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        TextView tvConfirm = view.findViewById(R.id.pop_confirm);
        if (!TextUtils.isEmpty(confirmTv))
            tvConfirm.setText(confirmTv);
        tvConfirm.setBackgroundResource(bgRes);
        TextView tvCancel = view.findViewById(R.id.pop_cancel);
        if (!TextUtils.isEmpty(cancleTv))
            tvCancel.setText(cancleTv);
        else
            tvCancel.setVisibility(View.GONE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Confirm goes to onViewSecondary, not onViewPrimary. Callers depend on this mapping. The
        // popup is not dismissed here, so the listener must do it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onViewSecondary(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onViewPrimary(v);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (confirmtener != null)
                    confirmtener.onDismiss();
            }
        });

        view.findViewById(R.id.mask_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onAction();
            }
       });

        return popupWindow;
    }



    /**
     * Button mapping in getUpdateCloudPop: the confirm button calls onViewSecondary, the cancel
     * button calls onViewPrimary, and a tap on the mask view calls onAction. onDismiss fires on
     * every dismissal, whatever its cause.
     */
    public interface UpdateCloudListener {
        void onViewPrimary(View view);

        void onViewSecondary(View view);

        void onAction();

        void onDismiss();
    }

    /**
     * The popup closes before any check, so it is gone even when a language is missing or no pair
     * matches.
     */
    public static void confirmOnSiteLanguage3(PopupWindow popupWindow, LanguageSelectListener selectListener, View v) {
        popupWindow.dismiss();

        if (TextUtils.isEmpty(fromLanguage) || TextUtils.isEmpty(targetCode)) {
            AppLogger.logDebug("PopWindowHelper", "getOnSiteLanguagePop: from = [" + fromLanguage + "], to = [" + targetCode + "]");
            return;
        }
        // The pair key is the source and target codes joined by a hyphen, e.g. "en" and "ja" give
        // "en-ja".
        String transCode = fromLanguage + "-" + targetCode;
        // Both codes are recorded as commonly used before the pair lookup, so they are recorded
        // even when no on-site pair exists.
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(fromLanguage, true));
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(targetCode, true));
        LanguageEntity otherEntity = LanguageUtil.findOnsitePairByCode(transCode);
        if (otherEntity == null) {
            return;
        }
        // A session is opened only for a pair that was found. The listener then gets the pair
        // entity as "from" and null as "to".
        TranslationCacheManager.openSession(transCode);
        if (selectListener != null) {
            selectListener.onLanguageSelected(otherEntity, null);
        }
    }




    /**
     * The state selects one panel: 0 shows rating, 1 shows issue, 2 shows contact. Any other value
     * hides all three panels and leaves the title and description text unchanged.
     */
    public static void updateFeedbackState(View view, int state) {
        int type = state;
        view.findViewById(R.id.translation_feedback_rate_actions).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.translation_feedback_issue_grid).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.translation_feedback_issue_actions).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.translation_feedback_contact_content).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // In the contact state the close button is INVISIBLE rather than GONE, so it still takes
        // its layout space and the header does not shift.
        view.findViewById(R.id.translation_feedback_close).setVisibility(type == 0 || type == 1 ? View.VISIBLE : View.INVISIBLE);

        TextView title = view.findViewById(R.id.translation_feedback_title);
        TextView desc = view.findViewById(R.id.translation_feedback_desc);
        if (type == 0) {
            title.setText(R.string.live_translate_feedback_rate_dialog_title);
            desc.setText(R.string.live_translate_feedback_rate_dialog_desc);
        } else if (type == 1) {
            title.setText(R.string.live_translate_feedback_issue_dialog_title);
            desc.setText(R.string.live_translate_feedback_issue_dialog_desc);
        } else if (type == 2) {
            title.setText(R.string.live_translate_feedback_contact_dialog_title);
            desc.setText(R.string.live_translate_feedback_contact_dialog_desc);
        }
    }


    /**
     * 说明:通用的确认和取消按钮
     */
    public static PopupWindow getConfirmPop(Context context, String tipTv, String title, final ConfirmListener confirmtener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm,
                null);
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView tvConfirm = view.findViewById(R.id.pop_confirm);
        TextView tvCancel = view.findViewById(R.id.pop_cancel);
        TextView tvTitle = view.findViewById(com.vl.sbc.R.id.title);
        TextView tipTvMessage = view.findViewById(R.id.tip);
        tipTvMessage.setText(tipTv);
        tvTitle.setText(title);
        // Outside taps do not close this popup, so only the buttons or the caller can dismiss it.
        // The buttons themselves never dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onConfirm(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onCancel2(v);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
             @Override
             public void onDismiss() {
                 if (confirmtener != null)
                     confirmtener.onDismiss();

             }
        });
        return popupWindow;
    }




    public static PopupWindow getConfirmPopWithBg(Context context, int bgRes, String title, String tiptv, String confirmTv, String cancleTv,  final ConfirmListener confirmtener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm,
                null);
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView tipTvMessage = view.findViewById(R.id.tip);
        TextView tvTitle = view.findViewById(com.vl.sbc.R.id.title);
        tipTvMessage.setText(tiptv);
        // An empty title or confirm text keeps the layout's default. An empty cancel text hides
        // the cancel button.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        TextView tvConfirm = view.findViewById(R.id.pop_confirm);
        if (!TextUtils.isEmpty(confirmTv))
            tvConfirm.setText(confirmTv);
        tvConfirm.setBackgroundResource(bgRes);
        TextView tvCancel = view.findViewById(R.id.pop_cancel);
        if (!TextUtils.isEmpty(cancleTv))
            tvCancel.setText(cancleTv);
        else
            tvCancel.setVisibility(View.GONE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onConfirm(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onCancel2(v);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (confirmtener != null)
                    confirmtener.onDismiss();
            }
        });

        return popupWindow;
    }

    public static PopupWindow getDeleteConfirmationPopWindow(Context context, String tipTv, String title, String confirmString, final ConfirmListener confirmtener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_delete_confirm,
                null);
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView tvconfirmTv = view.findViewById(R.id.pop_confirm_tv);
        TextView tvCancel = view.findViewById(R.id.pop_cancel_tv);
        TextView tvTitle = view.findViewById(R.id.title_tv);
        TextView tipTvMessage = view.findViewById(R.id.tip_tv);
        tipTvMessage.setText(tipTv);
        tvTitle.setText(title);
        tvconfirmTv.setText(confirmString);
        // The cancel button gets a transparent background, which leaves only the confirm button
        // visibly filled.
        tvCancel.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close this popup. Neither button dismisses it, so the listener has
        // to.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        tvconfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null) {
                    confirmtener.onConfirm(v);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null) {
                    confirmtener.onCancel2(v);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (confirmtener != null)
                    confirmtener.onDismiss();
            }
        });
        return popupWindow;
    }

    /**
     * The title text goes into the tip view. The layout's title view is left untouched.
     */
    public static PopupWindow getTitledConfirmationPopWindow(Context context, int bgRes, String title, String confirmTv, String cancleTv, final ConfirmListener confirmtener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm,
                null);
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView tipTvMessage = view.findViewById(R.id.tip);
        tipTvMessage.setText(title);
        TextView tvConfirm = view.findViewById(R.id.pop_confirm);
        if (!TextUtils.isEmpty(confirmTv))
            tvConfirm.setText(confirmTv);
        tvConfirm.setBackgroundResource(bgRes);
        TextView tvCancel = view.findViewById(R.id.pop_cancel);
        if (!TextUtils.isEmpty(cancleTv))
            tvCancel.setText(cancleTv);
        else
            tvCancel.setVisibility(View.GONE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onConfirm(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmtener != null)
                    confirmtener.onCancel2(v);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (confirmtener != null)
                    confirmtener.onDismiss();
            }
        });

        return popupWindow;
    }




    /**
     * Resets every view in selectedView to the normal shape first, then marks view. Because of
     * this order, view stays marked even if it is also in selectedView. A null view only resets.
     */
    public static void markRoleAsSelected(View view, TextView... selectedView) {
        if (selectedView != null)
            for (TextView textView : selectedView) {
                textView.setBackgroundResource(R.drawable.shape_radius_nomal_4);
            }
        if (view != null)
            view.setBackgroundResource(R.drawable.shape_radius_sel_4);
    }



    /**
     * Empty input shows a hint toast and keeps the popup open. The listener gets the EditText's
     * Editable itself, not a String copy.
     */
    public static void confirmRegenerate(PopRegenerateBinding popRegenerateBinding, TextInputListener textInputListener, PopupWindow popupWindow, View v) {
        Editable text = popRegenerateBinding.etDes.getText();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showMessageRes(R.string.t_regenerate_tips);
            return;
        }
        if (textInputListener != null) {
            textInputListener.onTextChanged2(text);
        }
        popupWindow.dismiss();
    }


    /**
     * Dual tab: the list now edits the source, so the adapter highlights the current source code.
     */
    public static void selectDualLanguageTab(View vFrom, View vTo) {
        vFrom.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        vTo.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        dualLanguage = true;
        if (languageAdapter != null) {
            languageAdapter.setSelectedCode(fromLanguage);
        }
    }



    public static PopupWindow getTabItemPop(BaseActivity context, IndexListener selectListener, int width) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_double_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, width,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        BlurView blurView=view.findViewById(R.id.blurview);
        // The blur samples the activity's content view behind the popup.
        View decorView = context.getWindow().getDecorView();
        //ViewGroup you want to start blur from.
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);

        ConstraintLayout bottomLayout=view.findViewById(R.id.bottom_layout);

        bottomLayout.setBackgroundResource(R.drawable.selector_tab_select_type);


        // The window background clears each blurred frame, so areas with no content behind them
        // are not left transparent.
        Drawable windowBackground = decorView.getBackground();
        blurView.setupWith(rootView).setFrameClearDrawable(windowBackground).setBlurRadius(20f).setOverlayColor(BaseApp.getAppContext().getColor(R.color.select_type_content_color)).b(true);
        blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is 8dp, converted for each outline request, so the corners follow the
                // view's current size.
                int radius = AndroidUtil.dip2px(context, 8);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the blurred content would draw past the rounded outline.
        blurView.setClipToOutline(true);



        TextView tvTop = (TextView) view.findViewById(R.id.tab_item_tv_top);
        ImageView ivTop = (ImageView) view.findViewById(R.id.tab_item_iv_top);

        TextView tvBottom = (TextView) view.findViewById(R.id.tab_item_tv);
        ImageView ivBottom = (ImageView) view.findViewById(R.id.tab_item_iv);
        ImageView ivChange = (ImageView) view.findViewById(R.id.iv_change);



        int textIcolor=BaseApp.getAppContext().getColor(com.gallaren.afm.R.color.white);
        tvTop.setTextColor(textIcolor);
        tvBottom.setTextColor(textIcolor);
        updateListTitles(tvTop, ivTop, tvBottom, ivBottom);

        ivChange.setImageResource(R.mipmap.ic_change_list_type);


        // A tap on the bottom layout only notifies the listener and does not dismiss the popup
        // itself.
        view.findViewById(R.id.bottom_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onDismiss();
                }
            }
        });

        view.findViewById(R.id.top_layout).setOnClickListener((top)->toggleUserList(tvTop, ivTop, tvBottom, ivBottom, selectListener, top));
        view.findViewById(R.id.tab_item_iv).setOnClickListener((item)->handleIndexDismiss(selectListener, item));

        popupWindow.setOnDismissListener(() -> notifyIndexDismiss(selectListener));
        return popupWindow;
    }

    public static void onLanguageChanged5(Runnable postStatusRunnable,  LanguageEntity entity) {
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + entity.getCode());
        languageAdapter.setSelectedCode(entity.getCode());
        if (dualLanguage) {
            // Picking the code that is already the other side of the pair swaps the two, so source
            // and target never end up equal. For example, with source "en", target "ja" and dual
            // mode on, picking "ja" gives source "ja" and target "en". The match ignores case.
            if (targetCode.equalsIgnoreCase(entity.getCode())) {
                targetCode = fromLanguage;
                targetName = sourceName;
            }
            fromLanguage = entity.getCode();
            sourceName = entity.getName();
        } else {
            // One-way mode edits the target. If the pick equals the current source, the source
            // takes over the old target so the pair stays distinct.
            if (fromLanguage.equalsIgnoreCase(entity.getCode())) {
                fromLanguage = targetCode;
                sourceName = targetName;
            }
            targetCode = entity.getCode();
            targetName = entity.getName();
        }
        postStatusRunnable.run();
    }

    /**
     * Swaps codes and names together so each name keeps its code. The hint runnable always runs
     * before exactly one of the two mode runnables.
     */
    public static void swapLanguages6(Runnable updateLanguageHintRunnable, Runnable initDualLanguageRunnable, Runnable initOneWayLanguageRunnable, View v) {
        String temp = fromLanguage;
        String tempName = sourceName;
        fromLanguage = targetCode;
        sourceName = targetName;
        targetCode = temp;
        targetName = tempName;

        updateLanguageHintRunnable.run();
        if (dualLanguage) {
            initDualLanguageRunnable.run();
            return;
        }
        initOneWayLanguageRunnable.run();

    }

    public static void applyLanguageTexts(TextView tvSourceName, TextView tvTargetName) {
        tvSourceName.setText(sourceName);
        tvTargetName.setText(targetName);
    }

    /**
     * One-way tab: the list now edits the target, so the adapter highlights the current target
     * code.
     */
    public static void selectOneWayLanguageTab(View textView1, View textView2) {
        textView1.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        textView2.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        dualLanguage = false;
        if (languageAdapter != null) {
            languageAdapter.setSelectedCode(targetCode);
        }
    }

    /**
     * A null selection is replaced with an empty CategoryEntity, so the listener never receives
     * null. The toast shows only when there is a listener, but the popup is always dismissed.
     */
    public static void confirmCategory(CategoryListener listener, CheckableCategoryAdapter adapter, PopupWindow popupWindow, View view) {
        if (listener != null) {
            CategoryEntity selectedItem = adapter.getSelectedCategory();
            listener.onCategorySelected(selectedItem == null ? new CategoryEntity() : selectedItem);
            ToastUtil.showMessage(AndroidUtil.getString(R.string.completed));
        }
        popupWindow.dismiss();
    }




    /**
     * The title argument becomes the tip text. The empty title keeps the layout's default title.
     */
    public static PopupWindow getSimpleConfirmPop(Context context, int bgRes, String title, String confirmTv, String cancleTv, final ConfirmListener confirmtener) {
        return getConfirmPopWithBg(context, bgRes, "", title, confirmTv, cancleTv, confirmtener);
    }


    /**
     * The popup is dismissed before the callback. PopupWindow runs its own dismiss listener inside
     * dismiss(), so any onDismiss wired to this popup fires before onConfirm.
     */
    public static void dismissWithConfirm(PopupWindow popupWindow, DoubleConfirmListener confirmtener, View v) {
        popupWindow.dismiss();
        if (confirmtener != null) {
            confirmtener.onConfirm();
        }
    }

    /**
     * Same order as dismissWithConfirm: any dismiss listener fires first, then onCancel.
     */
    public static void dismissWithCancel(PopupWindow popupWindow, DoubleConfirmListener confirmtener, View v) {
        popupWindow.dismiss();
        if (confirmtener != null) {
            confirmtener.onCancel();
        }
    }

    /**
     * Same order as dismissWithConfirm: any dismiss listener fires first, then onConfirm.
     */
    public static void dismissAndConfirm(PopupWindow popupWindow, DoubleConfirmListener confirmtener, View v) {
        popupWindow.dismiss();
        if (confirmtener != null) {
            confirmtener.onConfirm();
        }
    }

    /**
     * Same order as dismissWithCancel: any dismiss listener fires first, then onCancel.
     */
    public static void dismissAndCancel(PopupWindow popupWindow, DoubleConfirmListener confirmtener, View v) {
        popupWindow.dismiss();
        if (confirmtener != null) {
            confirmtener.onCancel();
        }
    }

    public static PopupWindow getFontPop(Context context, ConfirmListener2 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_record_font_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        RegulatorSeekBar fontSeekBar = view.findViewById(R.id.rs_font_layout);
        // The current font level is set before the listener is attached, so a callback from this
        // initial set cannot reach onModeSelected.
        fontSeekBar.setCurrentSelectedIndex(FontSizeConfig.getInstance().getFontLevel());
        fontSeekBar.setOnLevelChangeListener((position)->onModeSelected(listener,position));

        view.findViewById(R.id.close_iv).setOnClickListener((V)->dismissAlert(popupWindow,V));

        popupWindow.setOnDismissListener(() -> sealDismiss(listener));

        return popupWindow;
    }






    public static void clearText(EditText editText, View v) {
        editText.setText("");
    }

    public static void switchToTextInput(View ll_regenerate, View ll_origin, EditText et_des, Context context, View v) {
        ll_regenerate.setVisibility(View.VISIBLE);
        ll_origin.setVisibility(View.GONE);
        // Focus is cleared before the keyboard is hidden, using the field's window token, so the
        // field does not keep focus after the input panel closes.
        et_des.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_des.getWindowToken(), 0);
        }
    }


    /**
     * Any failure in capture, encoding, writing or sharing is logged and swallowed, and the caller
     * is not told.
     */
    public static void shareViewAsImage(Context context, View v, String packName) {
        try {
            Bitmap bitmap = BitmapUtils.captureView(v);
            byte[] shareData = BitmapUtils.bitmapToPngBytes(bitmap);
            // Each file is named by the current time in milliseconds, so repeated shares normally
            // write separate files under share/.
            String filePath = StoragePaths.getInstance().getStorageDir() + "share/" +
                    System.currentTimeMillis() + ".png";
            FileUtils.writeBytes(filePath, shareData);
            File shareFile = new File(filePath);
            // If the file was not written, the method returns without sharing.
            if (!shareFile.exists())
                return;

            Uri uri = ShareVibrateHelper.getFileUri(BaseApp.getAppContext(), shareFile);
            ShareVibrateHelper.share(context, 3, null, uri, null,packName);
        } catch (Exception e) {
            AppLogger.logDebug("PopWindowHelper", "err: " + Log.getStackTraceString(e));
        }

    }




    /**
     * Sends a single analytics event carrying the scene and result values.
     */
    public static void reportSceneResult(String scene, String result) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("scene", scene);
        paramMap.put("result", result);
        OpCodeManager.getInstance().onEvent("A0626", paramMap);
    }

    public interface CategoryListener {

        void onCategorySelected(CategoryEntity selectedCategory);

        void onDismiss();

        void onCancelled();
    }



    /**
     * The popups that use this interface never dismiss on a button tap. onConfirm and onCancel2
     * must close the popup if needed. onDismiss fires on every dismissal.
     */
    public interface ConfirmListener {
        void onConfirm(View v);

        void onCancel2(View v);

        void onDismiss();
    }

    public interface ConfirmListener2 {


        void onConfirmed();

        public void onDismiss();
    }

    public interface TextInputListener {
        void onTextChanged2(CharSequence charSequence);

        public void onDismiss();
    }

    /**
     * Used by the dismiss helpers. onConfirm and onCancel run only after the popup has already
     * been dismissed.
     */
    public interface DoubleConfirmListener {
        void onConfirm();

        public void onCancel();

        public void onDismiss();
    }

    /**
     * In confirmOnSiteLanguage3, "from" carries the matched pair entity and "to" is null.
     */
    public interface LanguageSelectListener {
        public void onLanguageSelected(LanguageEntity from, LanguageEntity to);

        public void onDismiss();
    }

    public interface IndexListener {

        public void onIndexChosen(int index);

        public void onDismiss();
    }



}
