package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;

import ai.adapter.AiEvaluateBadReasonAdapter;
import feedback.BadReasonRepository;
import app.voicespeed.VoiceSpeedManager;
import log.AppLogger;
import translation.TranslationCacheManager;
import tws.iflytek.databinding.PopEvaluateBadBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.detail.ai.manager.DorleLixManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.ui.seekbar.RegulatorSeekBar;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtils;
import ui.LanguageAdapter;

/**
 * Static factories for the app's popup windows; none keeps the windows it builds. The four static
 * fields hold one shared language-picker state, so only one such picker's selection can be tracked
 * at a time.
 */
public class PopWindowHelper {

    /**
     * Optional: the tab switchers skip it while it is null, so they can run before any list
     * exists.
     */
    public static LanguageAdapter languageAdapter;
    /**
     * Never null; an empty code means no source language is chosen yet, and the confirm step will
     * then do nothing.
     */
    public static String fromLanguage = "";
    public static String targetCode = "";
    /**
     * True after selectFirstTab, false after selectSecondTab; nothing here reads it back.
     */
    public static boolean dualLanguage;

    public interface ConfirmListener {
        void onConfirm(View v);

        void onCancel2(View v);

        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();

        void onDismiss();
    }

    public interface DoubleConfirmListener {

        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity languageEntity, LanguageEntity languageEntity2);

        void onDismiss();
    }

    /**
     * Each option's listener is attached as given and none dismisses the window, so the caller
     * must close it. With setOutsideTouchable(true), a tap outside also closes it.
     */
    public static PopupWindow createTransTypeChoosePop(Context context, View.OnClickListener onceOnlyListener, View.OnClickListener onceDayListener, View.OnClickListener alwaysListener) {
        PopupWindow popupWindow = null;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_trans_type_choose, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, only as tall as the
        // layout needs.
        popupWindow = new PopupWindow(view, -1, -2);
        // A focusable window takes key events, so the back key can close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        view.findViewById(R.id.once_only_layout).setOnClickListener(onceOnlyListener);
        view.findViewById(R.id.once_day_layout).setOnClickListener(onceDayListener);
        view.findViewById(R.id.always_layout).setOnClickListener(alwaysListener);

        return popupWindow;
    }

    /**
     * The two buttons run in a different order. Confirm closes the window before calling
     * onConfirm, while cancel calls onCancel2 before closing. Listeners should not count on
     * onDismiss coming before or after the button callback.
     */
    public static PopupWindow createHighQualityOpenDoublePop(Context context, ConfirmListener listener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_high_quality_open_double, null);
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);

        View okV = view.findViewById(R.id.pop_confirm);
        View cancelV = view.findViewById(R.id.pop_cancel);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        okV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });

        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2(v);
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
     * 翻译详情设置弹窗
     */
    public static PopupWindow createTransDetailSettingPop(Context context, DetailActionListener detailActionListener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_translate_detail_setting_layout, null);
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        view.findViewById(R.id.copy_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailActionListener != null) {
                    detailActionListener.onCopy();
                }
            }
        });
        view.findViewById(R.id.adjust_font_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailActionListener != null) {
                    detailActionListener.onAdjustFont();
                }
            }
        });
        view.findViewById(R.id.delete_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailActionListener != null) {
                    detailActionListener.onDelete();
                }
            }
        });
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailActionListener != null) {
                    detailActionListener.onDismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (detailActionListener != null) {
                    detailActionListener.onDismiss();
                }
            }
        });

        return popupWindow;
    }

    public interface DetailActionListener {
        void onDelete();

        void onDismiss();

        void onAdjustFont();

        void onCopy();

    }

    /**
     * Neither button closes this window: the listener decides. onDismiss fires only when someone
     * calls dismiss or the back key closes it.
     */
    public static PopupWindow createTransConfirmPop(Context context, ConfirmListener listener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_trans_confirm, null);
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);

        View okV = view.findViewById(R.id.pop_confirm);
        View cancelV = view.findViewById(R.id.pop_cancel);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        okV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });

        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2(v);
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


    public interface ActionListener {
        void onAction();

        void onDismiss();
    }


    public interface FeedbackListener {
        void onFeedback(TranslationFeedbackEntity entity);

        void onDismiss();
    }

    public interface BadReasonListener {
        void onSubmit(List<Integer> reasonList, String content);

        void onDismiss();
    }

    public interface IntListener {
        void onIntValue(int value);

        void onDismiss();
    }


    /**
     * 无法点击外部关闭
     */
    public static PopupWindow createCloseConfirmPop(Context context,ConfirmListener listener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_high_quality_close_confirm, null);
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);

        View okV = view.findViewById(R.id.pop_confirm);
        View cancelV = view.findViewById(R.id.pop_cancel);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        okV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                popupWindow.dismiss();
            }
        });

        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2(v);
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
     * pw must not be null. The window closes before onConfirm runs, so any dismiss listener on pw
     * has been reached first.
     */
    public static void onConfirmOnlyClick(
            PopupWindow pw, ConfirmListener3 listener, View view) {

        pw.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }


    /**
     * 朗读语速调节弹窗
     */
    public static PopupWindow createReadSpeedPop(Context context, IntListener listener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.read_speed_layout, null);
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        RegulatorSeekBar speedBar = view.findViewById(R.id.rs_read_speed_layout);
        // The bar starts at the stored speed, so reopening shows the last saved level.
        speedBar.setCurrentSelectedIndex(VoiceSpeedManager.getInstance().getSpeed());
        speedBar.setOnLevelChangeListener(new RegulatorSeekBar.OnLevelChangeListener() {
            @Override
            public void onLevelChanged(int currentLevel) {
                listener.onIntValue(currentLevel);
            }
        });
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> closeEditor(popupWindow, view1));
        popupWindow.setOnDismissListener(() -> notifyIntDismiss(listener));

        return popupWindow;
    }

    /**
     * Same order as the close confirm: callback first, then dismiss, so onDismiss follows.
     */
    public static PopupWindow createHighQualityOpenConfirmPop(Context context, ConfirmListener listener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_high_quality_open_confirm, null);
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);

        View okV = view.findViewById(R.id.pop_confirm);
        View cancelV = view.findViewById(R.id.pop_cancel);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        okV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                popupWindow.dismiss();
            }
        });

        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2(v);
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
     * 通话翻译的二次确认弹窗
     */
    public static PopupWindow createVellaLixDoubleConfirmPop(Context context, String tips, DoubleConfirmListener listener) {

        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_call_trans_double_confirm, null);
        popupWindow = new PopupWindow(view, -1, -2);

        TextView tipsTv = view.findViewById(R.id.tip);
        tipsTv.setText(tips);
        view.findViewById(R.id.confirm).setOnClickListener(view1 -> onVellaLixConfirm(popupWindow, listener, view1));
        view.findViewById(R.id.cancel).setOnClickListener(view1 -> onVellaLixCancel(popupWindow, listener, view1));

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> notifyDoubleConfirmDismiss(listener));

        return popupWindow;

    }

    /**
     * The window closes before onCancel runs.
     */
    public static void onDoubleCancelClick(PopupWindow popupWindow, DoubleConfirmListener listener, View v) {

        popupWindow.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }


    /**
     * The window closes before onConfirm runs.
     */
    public static void onDoubleConfirmClick(PopupWindow popupWindow, DoubleConfirmListener listener, View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * 支付完成弹窗
     */
    public static PopupWindow createPayDonePop(Context context, ActionListener listener) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pay_done_layout, null);
        popupWindow = new PopupWindow(view, -1, -2);
        view.findViewById(R.id.pop_confirm).setOnClickListener(v -> hidePrompt(popupWindow, v));
        view.findViewById(R.id.pop_cancel).setOnClickListener(v -> confirmAndDismiss(popupWindow, listener, v));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> flagDismiss(listener));
        return popupWindow;
    }

    /**
     * Full-screen window (-1 by -1), so the dimmed empty area can catch taps. Reasons come from
     * DorleLixManager. Compare createEvaluateBadPopFull, which reads BadReasonRepository.
     */
    public static PopupWindow createEvaluateBadPop(Context context, BadReasonListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_bad, null);
        PopupWindow popupWindow = new PopupWindow(rootView, -1, -1);
        popupWindow.setFocusable(true);

        rootView.findViewById(R.id.pop_empty).setOnClickListener(v -> dismissSummary(popupWindow, v));
        rootView.findViewById(R.id.pop_close).setOnClickListener(v -> hideSummary(popupWindow, v));
        RecyclerView rv = rootView.findViewById(R.id.evaluate_bad_rv);
        // Two columns; item heights may differ.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.k0(new k6.b_2() {
            @Override
            public void c(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Only taps on the item layout itself toggle a reason. The flag is stored on the
                // entity, and only that row is redrawn.
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity entity = (AiEvaluateBadReasonEntity) adapter.P(position);
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rv.setAdapter(adapter);
        List<AiEvaluateBadReasonEntity> entityList = DorleLixManager.getInstance().getBadReasonList();
        // The confirm handler reads the adapter's list again, so it sees the flags toggled above.
        adapter.r(entityList);
        EditText editText = rootView.findViewById(R.id.evaluate_bad_et);
        rootView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rootView.findViewById(R.id.pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AiEvaluateBadReasonEntity> entityList = adapter.G();
                List<Integer> reasonList = new ArrayList<>();
                for (AiEvaluateBadReasonEntity entity : entityList) {
                    if (entity.isSelected()) {
                        reasonList.add(entity.getId());
                        break;
                    }
                }
                // With nothing selected, a toast is shown and the window stays open; onSubmit is
                // not called.
                if (reasonList.isEmpty()) {
                    ToastUtils.showResMessage(R.string.t_plz_select_reason);
                    return;
                }
                String content = editText.getText().toString();
                // onSubmit runs before dismiss, so onDismiss always comes after a submit. Cancel
                // closes the window without calling onSubmit.
                if (listener != null) {
                    listener.onSubmit(reasonList, content);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> sendResultDismiss(listener));
        return popupWindow;
    }


    /**
     * 翻译体验反馈入口Pop
     */
    public static PopupWindow createTranslationFeedbackPop(Context context, int pageType) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_translation_experience_feedback, null);

        // The fourth argument makes the window focusable from the start, which the phone field
        // needs for typing.
        popupWindow = new PopupWindow(view, -1, -1, true);
        // A background drawable is needed for outside taps to close the window on older Android
        // versions. A transparent one adds no visible backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 允许点击外部退出弹窗
        popupWindow.setOutsideTouchable(true);
        // 需要输入法
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 键盘弹出时调整布局大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        updateFeedbackState(view, pageType);

        // The full-screen root gets taps outside the sheet.
        view.setOnClickListener(v -> onFeedbackOutsideClicked(popupWindow, v));
        // Giving the sheet its own click listener makes it consume taps, so taps inside it never
        // reach the root's outside-tap handler.
        view.findViewById(R.id.translation_feedback_sheet).setOnClickListener(v -> consumeSheetClick(v));
        view.findViewById(R.id.translation_feedback_close).setOnClickListener(v -> onFeedbackCloseClicked(popupWindow, v));
        return popupWindow;
    }

    /**
     * 带联系方式反馈
     */
    public static PopupWindow createContactFeedbackPop(Context context, ContactListener listener) {
        // 创建反馈主框
        PopupWindow feedbackPop = createTranslationFeedbackPop(context, 2);
        View contentView = feedbackPop.getContentView();
        EditText phoneET = contentView.findViewById(R.id.translation_feedback_phone);
        TextView submitTV = contentView.findViewById(R.id.translation_feedback_contact_submit);
        submitTV.setOnClickListener(v -> submitFeedbackContact(phoneET, context, listener, v));
        // 取消
        contentView.findViewById(R.id.translation_feedback_contact_cancel).setOnClickListener(v -> onCancelContact(listener, v));
        phoneET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dims the submit button to 0.5 alpha while the field is empty and restores full
                // opacity otherwise. Only the look changes: the click listener stays attached.
                submitTV.setAlpha(TextUtils.isEmpty(s) ? 0.5f : 1f);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        feedbackPop.setOnDismissListener(() -> pushDismiss(listener));
        return feedbackPop;
    }

    public interface ContactListener {

        void onContactSubmit(String phone);

        void onCancel();

        void onDismiss();
    }

    /**
     * Styles the left tab as selected and restores targetCode in the shared adapter.
     * selectSecondTab is the mirror and uses fromLanguage.
     */
    public static void selectFirstTab(View tabLeft, View tabRight) {
        tabLeft.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        tabRight.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        dualLanguage = true;
        if (languageAdapter != null) {
            languageAdapter.setSelectedCode(targetCode);
        }
    }


    /**
     * Does nothing when feedbackListener is null, not even the empty-selection toast. Unlike the
     * bad-evaluation windows, every selected reason is collected. The feedback type is 0. No
     * window is dismissed here.
     */
    public static void submitTranslationFeedback(FeedbackListener feedbackListener, String recordId, String paragraph, PopEvaluateBadBinding binding, AiEvaluateBadReasonAdapter badAdapter, View view) {
        if (feedbackListener != null) {
            List<Integer> unlikeIds = new ArrayList<>();
            TranslationFeedbackEntity entity = new TranslationFeedbackEntity();
            entity.setType(0);
            entity.setUnlikeIds(unlikeIds);
            entity.setRecordId(recordId);
            entity.setParagraphIndex(paragraph);
            // The description is read before the reason check, so the entity is filled in even
            // when the method returns early.
            entity.setContentDescription(binding.evaluateBadEt.getText().toString());
            List<AiEvaluateBadReasonEntity> reasonList = badAdapter.G();
            for (AiEvaluateBadReasonEntity reasonEntity : reasonList) {
                if (reasonEntity.isSelected()) {
                    unlikeIds.add(reasonEntity.getId());
                }
            }
            // With nothing selected, a toast is shown and onFeedback is not called.
            if (unlikeIds.isEmpty()) {
                ToastUtils.showResMessage(R.string.t_plz_select_reason);
                return;
            }
            feedbackListener.onFeedback(entity);
        }
    }

    public static void selectSecondTab(View tabLeft, View tabRight) {
        tabLeft.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        tabRight.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        dualLanguage = false;
        if (languageAdapter != null) {
            languageAdapter.setSelectedCode(fromLanguage);
        }
    }

    /**
     * The window closes first, so a dismiss listener runs even when one of the early returns below
     * is taken. Both codes must be non-empty; otherwise only a debug log is written.
     */
    public static void onSiteLanguageConfirm2(PopupWindow popupWindow, LanguageSelectListener listener, View v) {
        popupWindow.dismiss();
        if (TextUtils.isEmpty(fromLanguage) || TextUtils.isEmpty(targetCode)) {
            AppLogger.logDebug("PopWindowHelper", "getOnSiteLanguagePop: from = [" + fromLanguage + "], to = [" + targetCode + "]");
            return;
        }
        // The pair key joins the two codes with a hyphen, for example "zh" and "en" give "zh-en".
        String code = fromLanguage + "-" + targetCode;
        // Both languages are recorded as recently used before the pair lookup, so they count even
        // if no pair matches.
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(fromLanguage, true));
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(targetCode, true));
        // 查询双向语言
        LanguageEntity pairLang = LanguageUtil.findOnsitePairByCode(code);
        // With no matching pair, nothing is cached and the listener is not called.
        if (pairLang == null) {
            return;
        }
        // The one-way cache is updated only for a pair that exists.
        TranslationCacheManager.updateOneWayLanguage(code);
        if (listener != null) {
            // A pair entity carries both directions, so the second argument is always null here.
            listener.onLanguageSelected(pairLang, null);
        }

    }

    /**
     * Pop关闭，返回给调用者的执行事务
     */
    public static PopupWindow createPayRulePop(Context context, Runnable runnable) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pay_rule_layout, null);
        popupWindow = new PopupWindow(view, -1, -2);
        view.findViewById(R.id.pop_confirm).setOnClickListener(v -> onPayRuleConfirm(popupWindow, v));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> executeRunnable(runnable));
        return popupWindow;
    }

    /**
     * Same as createEvaluateBadPop, except that reasons come from BadReasonRepository and the
     * dismiss notification goes through notifyResultDismiss.
     */
    public static PopupWindow createEvaluateBadPopFull(Context context, BadReasonListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_bad, null);
        PopupWindow popupWindow = new PopupWindow(rootView, -1, -1);
        popupWindow.setFocusable(true);
        rootView.findViewById(R.id.pop_empty).setOnClickListener(v -> closeList(popupWindow, v));
        rootView.findViewById(R.id.pop_close).setOnClickListener(v -> hideList(popupWindow, v));

        RecyclerView rv = rootView.findViewById(R.id.evaluate_bad_rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.k0(new k6.b_2() {
            @Override
            public void c(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity entity = (AiEvaluateBadReasonEntity) adapter.P(position);
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rv.setAdapter(adapter);
        List<AiEvaluateBadReasonEntity> reasonList = BadReasonRepository.getInstance().getBadReasonList();
        adapter.r(reasonList);
        EditText editText = rootView.findViewById(R.id.evaluate_bad_et);
        rootView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rootView.findViewById(R.id.pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AiEvaluateBadReasonEntity> entityList = adapter.G();
                List<Integer> reasonList = new ArrayList<>();
                for (AiEvaluateBadReasonEntity entity : entityList) {
                    if (entity.isSelected()) {
                        reasonList.add(entity.getId());
                        break;
                    }
                }
                // With nothing selected, a toast is shown and the window stays open.
                if (reasonList.isEmpty()) {
                    ToastUtils.showResMessage(R.string.t_plz_select_reason);
                    return;
                }
                String content = editText.getText().toString();
                if (listener != null) {
                    listener.onSubmit(reasonList, content);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> notifyResultDismiss(listener));
        return popupWindow;
    }
}
