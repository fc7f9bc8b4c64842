package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import adapter.LanguageListAdapter;
import dorlelix.DorleLixCategoryItemEntity;
import analytics.OpCodeManager;
import app.face2face.FaceToFaceLanguageAdapter;
import log.AppLogger;
import app.translate.model.LanguagePairEntity;
import app.offline.OfflineManager;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import ui.decoration.LanguageAdapter;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class PopWindowHelper {

    /**
     * Static state shared by every language popup built here. Each builder resets dualLanguage and
     * reloads the codes and names, so opening a second popup overwrites the first one's pair.
     */
    public static String fromLanguage = "";
    public static String sourceName = "";
    public static String targetCode = "";
    public static String targetName = "";
    public static boolean dualLanguage = false;
    public static LanguageAdapter languageAdapter;
    public static FaceToFaceLanguageAdapter deviceManager;
    public static EnumMap<State, Integer> stateIconMap;

    public interface CheckLanguageListener {
        void onCloseClick(View view);

        void onEnglishClick(int language);

        void onFollowSelected(int language);

        void onChinaSelected(int language);

        void onDismiss();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onDismiss();
    }

    public interface DoubleConfirmListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity from, LanguageEntity to);

        void onDismiss();
    }

    public interface CategoryListener {
        void onCategorySelected(CategoryEntity entity);

        void onAddCategory();

        void onDismiss();
    }

    public interface ActionListener {
        void onAction();

        void onDismiss();
    }

    public interface BooleanResultListener {
        void onResult(boolean result);

        void onDismiss();
    }

    public interface AiCategoryListener {
        void onCategorySelected(DorleLixCategoryItemEntity item);

        void onAddCategory();

        void onDismiss();
    }

    public static PopupWindow createCheckLanguagePopup(Context context, final CheckLanguageListener listener) {
        View root = LayoutInflater.from(context).inflate(R.layout.pop_check_language, null);
        PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.take_photo_anim);

        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE") == 0) {
            root.findViewById(R.id.check_follow_the_transcript).setVisibility(View.GONE);
            root.findViewById(R.id.check_china_language).setVisibility(View.VISIBLE);
            root.findViewById(R.id.check_english_language).setVisibility(View.GONE);
        } else if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE") == 1) {
            root.findViewById(R.id.check_follow_the_transcript).setVisibility(View.GONE);
            root.findViewById(R.id.check_china_language).setVisibility(View.GONE);
            root.findViewById(R.id.check_english_language).setVisibility(View.VISIBLE);
        } else if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE") == 2) {
            root.findViewById(R.id.check_follow_the_transcript).setVisibility(View.VISIBLE);
            root.findViewById(R.id.check_china_language).setVisibility(View.GONE);
            root.findViewById(R.id.check_english_language).setVisibility(View.GONE);
        }

        root.findViewById(R.id.check_follow_the_transcript).setVisibility(View.GONE);
        root.findViewById(R.id.check_china_language).setVisibility(View.GONE);
        root.findViewById(R.id.check_english_language).setVisibility(View.GONE);


        root.findViewById(R.id.follow_the_transcript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The int passed to each callback is the IFLY_CHECK_LANGUAGE value for that
                // choice: 0 for Chinese, 1 for English and 2 for follow the transcript. The same
                // A0321 event is sent with a matching result tag.
                if (listener != null) {
                    listener.onFollowSelected(2);
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("result", "fol");
                OpCodeManager.getInstance().onEvent("A0321", hashMap);
            }
        });


        root.findViewById(R.id.china_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChinaSelected(0);
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("result", "cn");
                OpCodeManager.getInstance().onEvent("A0321", hashMap);
            }
        });

        root.findViewById(R.id.english_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEnglishClick(1);
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("result", "en");
                OpCodeManager.getInstance().onEvent("A0321", hashMap);
            }
        });

        root.findViewById(R.id.language_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseClick(view);
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popup;
    }
    public static PopupWindow createPreSharePopup(Context context, ConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_pre_share_layout, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupView.findViewById(R.id.tip_layout_1).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.pop_confirm_1).setOnClickListener((v) -> {
            onConfirmOnlyClick(popupWindow, listener, v);
        });

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            commitDismiss(listener);
        });
        return popupWindow;
    }


    /**
     * 根据用户点击项更新选中状态，回调监听，并关闭当前弹窗。
     */
    public static void onLanguageItemClicked(List data, LanguageListAdapter adapter, LanguageSelectListener listener, LanguageEntity[] languageEntities, PopupWindow popupWindow, AdapterView<?> parent, View view, int position, long id) {
        // A null list or a position past the end does nothing: no callback and no dismiss.
        if (data != null && position < data.size()) {
            // Every item is cleared first, so at most one entry stays selected.
            for (int i = 0; i < data.size(); i++) {
                ((LanguageEntity) data.get(i)).setSelected(false);
            }

            LanguageEntity selected = (LanguageEntity) data.get(position);
            selected.setSelected(true);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", selected.getCode());
            OpCodeManager.getInstance().onEvent("A0142", hashMap);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                // The source side is always languageEntities[0], so the array needs at least one
                // element. Only the target comes from the click.
                listener.onLanguageSelected(languageEntities[0], selected);
            }
            // Dismissal comes after the callback, so the listener sees the selection while the
            // popup is still showing.
            popupWindow.dismiss();
        }

    }

    /**
     * 交换源语言与目标语言，刷新名称并选中对应标签。
     */
    public static void exchangeLanguages(Runnable refresh, Runnable selectFrom, Runnable selectTo, View view) {
        String temp = fromLanguage;
        String tempName = sourceName;
        fromLanguage = targetCode;
        sourceName = targetName;
        targetCode = temp;
        targetName = tempName;
        refresh.run();
        if (dualLanguage) {
            selectFrom.run();
        } else {
            selectTo.run();
        }
    }


    /**
     * 关闭弹窗并回调监听。
     */
    public static void confirmAndDismiss(PopupWindow popupWindow, ActionListener listener, View view) {
        // Here the popup is dismissed before onAction runs. Code in onAction therefore runs after
        // the window is closed.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onAction();
        }
    }

    /**
     * 点击最后一项时显示输入框并弹出软键盘，否则回调选中的分类。
     */
    public static void onCategoryItemClicked(List data, View clearView, View editLayout, EditText editText, View confirmButton, Context context, AdapterItem adapter, AdapterView<?> parent, View view, int position, long id) {
        // Checks both bounds, so an empty list returns at once.
        if (position < 0 || position >= data.size()) {
            return;
        }
        // The last entry acts as the add-category item. It opens the input box instead of
        // selecting a category.
        if (position == data.size() - 1) {
            clearView.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            editText.requestFocus();
            // The confirm background is only switched while the input is empty. Text that is
            // already present leaves the current background.
            if (TextUtils.isEmpty(editText.getText())) {
                confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
            }
            AndroidUtil.showSoftInput(context, editText);
        } else {
            adapter.onItemSelected((CategoryEntity) data.get(position));
        }
    }

    /**
     * 回调回收站分类并关闭弹窗。
     */
    public static void onRecycleBinSelected(CategoryListener listener, PopupWindow popupWindow, View view) {
        // A synthetic entity carrying ID_RECYCLE_BIN stands for the recycle bin. The popup closes
        // even when there is no listener.
        if (listener != null) {
            CategoryEntity entity = new CategoryEntity();
            entity.setCategory_id(CategoryEntity.ID_RECYCLE_BIN);
            entity.setCategory_name("回收站");
            listener.onCategorySelected(entity);
        }
        popupWindow.dismiss();
    }

    /**
     * 按当前选中的标签更新源语种或目标语种，选中中文时与另一端调换；
     * 最后触发名称的刷新回调。
     */
    public static void onLanguageChanged(Runnable refresh, LanguageEntity entity) {
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + entity.getCode());
        // The highlight moves before the early returns below, so the list shows the pick even when
        // the codes are left unchanged. languageAdapter must already be assigned by one of the
        // popup builders.
        languageAdapter.setSelectedCode(entity.getCode());
        if (dualLanguage) {
            if ("cn".equalsIgnoreCase(targetCode)) {
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    return;
                }
                targetCode = entity.getCode();
                targetName = entity.getName();
                fromLanguage = "cn";
                sourceName = AndroidUtil.getString(R.string.language_cn_2);
            } else {
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    fromLanguage = targetCode;
                    sourceName = targetName;
                }
                targetCode = entity.getCode();
                targetName = entity.getName();
            }
        } else {
            if ("cn".equalsIgnoreCase(fromLanguage)) {
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    return;
                }
                fromLanguage = entity.getCode();
                sourceName = entity.getName();
                targetCode = "cn";
                targetName = AndroidUtil.getString(R.string.language_cn_2);
            } else {
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    targetCode = fromLanguage;
                    targetName = sourceName;
                }
                fromLanguage = entity.getCode();
                sourceName = entity.getName();
            }
        }
        refresh.run();
    }

    /**
     * 创建「确认/取消」二次确认弹窗。
     * 设置提示文本以及确认/取消按钮的点击回调。
     */
    public static PopupWindow createDoubleConfirmPopup(Context context, String message,
                                                        final DoubleConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_record_double_confirm,
                null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = popupView.findViewById(R.id.tip);
        textView.setText(message);

        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            onDoubleConfirmClick(popupWindow, listener, v);
        });

        popupView.findViewById(R.id.cancel).setOnClickListener((v) -> {
            onDoubleCancelClick(popupWindow, listener, v);
        });

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            resolveDismiss(listener);
        });
        return popupWindow;
    }

    /**
     * 关闭弹窗并回调监听。
     */
    public static void onDoubleConfirmClicked(PopupWindow popupWindow, DoubleConfirmListener listener, View view) {
        // Dismissed before onConfirm, the same order as the cancel path below.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * 关闭弹窗并回调监听。
     */
    public static void onDoubleConfirmCancelled(PopupWindow popupWindow, DoubleConfirmListener listener, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * 回调监听并关闭弹窗。
     */
    public static void onShareConfirmClicked(ConfirmListener listener, PopupWindow popupWindow, View view) {
        // This is the reverse order: onConfirm runs while the popup is still showing, and the
        // dismissal follows.
        if (listener != null) {
            listener.onConfirm();
        }
        popupWindow.dismiss();
    }

    /**
     * 第一个视图可见时点击第二个视图，否则直接关闭弹窗。
     */
    public static void handleCloseClick(View layoutView, View confirmButton, PopupWindow popupWindow, View view) {
        // While the first view is visible, close behaves like a confirm tap, because performClick
        // runs the confirm button's own listener.
        if (layoutView.getVisibility() == View.VISIBLE) {
            confirmButton.performClick();
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * 创建录音提示弹窗，绑定确认、取消及消失回调。
     */
    public static PopupWindow createRecordingTipPopup(Context context, ConfirmListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_recording_fine_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            handleConfirmDismissClick(listener, popupWindow, v);
        });
        popupView.findViewById(R.id.pop_cancel).setOnClickListener((v) -> {
            closeSelector(popupWindow, v);
        });
        popupWindow.setOnDismissListener(() -> {
            closeoutDismiss(listener);
        });
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        return popupWindow;
    }

    /**
     * 创建录音安全模式提示弹窗，并绑定点击事件。
     */
    public static PopupWindow createSafeModeTipPopup(Context context, BooleanResultListener listener) {
        // Shares its layout with the recording tip popup. The texts below replace the layout's
        // defaults.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_recording_fine_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        TextView title = popupView.findViewById(com.vl.sbc.R.id.title);
        TextView tip = popupView.findViewById(R.id.tip);
        TextView confirm = popupView.findViewById(R.id.confirm);
        TextView pop_cancel = popupView.findViewById(R.id.pop_cancel);
        title.setText(AndroidUtil.getString(R.string.rec_safe_mode_always_title));
        tip.setText(AndroidUtil.getString(R.string.rec_safe_mode_always_tip));
        confirm.setText(AndroidUtil.getString(R.string.rec_safe_mode_always_only));
        pop_cancel.setText(AndroidUtil.getString(R.string.rec_safe_mode_always));
        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            handleBooleanConfirmClick(listener, popupWindow, v);
        });
        popupView.findViewById(R.id.pop_cancel).setOnClickListener((v) -> {
            onCancelClick(listener, popupWindow, v);
        });
        popupWindow.setOnDismissListener(() -> {
            finishDismiss(listener);
        });
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        return popupWindow;
    }

    // 语种选择弹窗（常用语种与现场语种）
    public static PopupWindow createOnSiteLanguagePopup(Context context, final LanguageSelectListener listener, Boolean leftClick) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_call_translate_language_pop_new, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);


        popupView.findViewById(R.id.call_language_empty_view).setOnClickListener((v) -> {
            closeAlert(popupWindow, v);
        });

        popupView.findViewById(R.id.pop_close).setOnClickListener((v) -> {
            hideAlert(popupWindow, v);
        });

        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            confirmOnSiteLanguage(popupWindow, listener, v);
        });

        // Cleared on every open, so the tab chosen after an exchange follows the single-language
        // rule.
        dualLanguage = false;

        final View leftLayoutView = popupView.findViewById(R.id.language_tab_left);
        final TextView textViewTo = popupView.findViewById(R.id.language_name_to);
        final View rightLayoutView = popupView.findViewById(R.id.language_tab_right);
        final TextView textViewFrom = popupView.findViewById(R.id.language_name_from);

        Runnable selectFromTask = () -> {
            selectFromLanguage(leftLayoutView, rightLayoutView);
        };

        Runnable selectToTask = () -> {
            selectToLanguage(leftLayoutView, rightLayoutView);
        };

        Runnable applyFromToNamesTask = () -> {
            applyLanguageTexts(textViewFrom, textViewTo);
        };

        popupView.findViewById(R.id.language_exchange_iv).setOnClickListener((v) -> {
            swapOnSiteLanguages(applyFromToNamesTask, selectFromTask, selectToTask, v);
        });

        // An empty session pair defaults to en-cn. Index 0 of the split is always the source code
        // and index 1 the target code.
        String pairCode = TranslationCacheManager.getSessionLanguage();
        if (TextUtils.isEmpty(pairCode)) {
            pairCode = "en-cn";
        }

        // 选中（会话）语种名称 默认值
        if (!TextUtils.isEmpty(pairCode) && pairCode.contains("-")) {
            fromLanguage = pairCode.split("-")[0];
            targetCode = pairCode.split("-")[1];
            applyFromToNamesTask.run();
        }


        // The display name is split on "-" the same way as the code. When no pair is found, or the
        // name has no "-", sourceName and targetName keep their previous values.
        LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(pairCode);
        if (languageEntity != null) {
            String name = languageEntity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                sourceName = name.split("-")[0];
                targetName = name.split("-")[1];
                applyFromToNamesTask.run();
            }
        }

        RecyclerView listView = popupView.findViewById(R.id.record_language_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Common languages come first, then on-site languages. No de-duplication is done here.
        List<LanguageEntity> list = new ArrayList<>();
        List<LanguageEntity> hotList = LanguageUtil.getCommonTransLanguages();
        if (hotList != null) {
            list.addAll(hotList);
        }
        List<LanguageEntity> diList = LanguageUtil.getOnsiteLanguages();
        if (diList != null) {
            list.addAll(diList);
        }
        languageAdapter = new LanguageAdapter(context, list, (entity -> {
            onOnSiteLanguageChanged(applyFromToNamesTask, entity);
        }));
        // leftClick is unboxed, so passing null throws. true opens with the source tab active,
        // false with the target tab.
        if (leftClick) {
            selectFromTask.run();
        } else {
            selectToTask.run();
        }
        listView.setAdapter(languageAdapter);
        leftLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFromTask.run();
            }
        });
        rightLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectToTask.run();
            }
        });

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> {
            sendPairDismiss(listener);
        });
        return popupWindow;
    }

    // 离线翻译语种选择弹窗
    public static PopupWindow createOfflineLanguagePopup(Context context, final LanguageSelectListener listener, Boolean
            leftClick) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_call_translate_language_pop_new, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // The lambdas below use this effectively final copy of the popup.
        PopupWindow finalPopupWindow = popupWindow;
        popupView.findViewById(R.id.call_language_empty_view).setOnClickListener((v) -> {
            closeSummary(finalPopupWindow, v);
        });

        popupView.findViewById(R.id.pop_close).setOnClickListener((v) -> {
            dismissList(finalPopupWindow, v);
        });

        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            confirmOfflineLanguage(finalPopupWindow, listener, v);
        });

        dualLanguage = false;

        final View leftLayoutView = popupView.findViewById(R.id.language_tab_left);
        final TextView textViewTo = popupView.findViewById(R.id.language_name_to);
        final View rightLayoutView = popupView.findViewById(R.id.language_tab_right);
        final TextView textViewFrom = popupView.findViewById(R.id.language_name_from);

        Runnable selectFromTask = () -> {
            selectSourceTab(leftLayoutView, rightLayoutView);
        };

        Runnable selectToTask = () -> {
            selectTargetTab(leftLayoutView, rightLayoutView);
        };

        Runnable applyFromToNamesTask = () -> {
            fillLanguageNames(textViewFrom, textViewTo);
        };

        popupView.findViewById(R.id.language_exchange_iv).setOnClickListener((v) -> {
            swapLanguages(applyFromToNamesTask, selectFromTask, selectToTask, v);
        });


        List<LanguageEntity> downloadList = new ArrayList<>();
        List<LanguageEntity> unDownloadList = new ArrayList<>();

        // 离线翻译支持语种
        CopyOnWriteArrayList<LanguagePairEntity> mLanguagePairList = OfflineManager.getInstance().getLanguagePairList();
        if (mLanguagePairList != null && !mLanguagePairList.isEmpty()) {
            for (LanguagePairEntity languagePairEntity : mLanguagePairList) {
                String[] split = languagePairEntity.getName().split("-");
                // Only names that split into exactly two parts are used. Other pairs are skipped
                // without a log.
                if (split.length == 2) {
                    if (languagePairEntity.isModelReady()) {
                        LanguageEntity source = new LanguageEntity(split[0], languagePairEntity.getSourceCode(), 4, true);
                        LanguageEntity target = new LanguageEntity(split[1], languagePairEntity.getTargetCode(), 4, true);
                        downloadList.add(source);
                        downloadList.add(target);
                    } else {
                        LanguageEntity source = new LanguageEntity(split[0], languagePairEntity.getSourceCode(), 4, false);
                        LanguageEntity target = new LanguageEntity(split[1], languagePairEntity.getTargetCode(), 4, false);
                        unDownloadList.add(source);
                        unDownloadList.add(target);
                    }
                }
            }
        }


        List<LanguageEntity> list = new ArrayList<>();
        Set<String> set = new HashSet<>();

        // Downloaded entries are added first, so when a code appears in both a ready and a
        // not-ready pair, the ready entry is the one kept. Example: pairs en-cn (ready) and en-ja
        // (not ready) give en, cn, ja, with ja marked not downloaded.
        for (LanguageEntity entity : downloadList) {
            if (set.add(entity.getCode())) {
                list.add(entity);
            }
        }

        for (LanguageEntity entity : unDownloadList) {
            if (set.add(entity.getCode())) {
                list.add(entity);
            }
        }


        String pairCode = TranslationCacheManager.getSessionLanguage();

        if (TextUtils.isEmpty(pairCode)) {
            pairCode = "en-cn";
        }
        String[] sessionPair = TranslationCacheManager.splitLanguagePair(pairCode);

        // When the pair cannot be split, fromLanguage and targetCode keep the values left by the
        // previous popup.
        if (sessionPair != null) {
            fromLanguage = sessionPair[0];
            targetCode = sessionPair[1];
            AppLogger.logDebug("PopWindowHelper", "离线翻译语种弹窗初始化，language=" + pairCode);
        }

        boolean sourceSupport = false;
        boolean targetSupport = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDownloaded()) {
                if (fromLanguage.equals(list.get(i).getCode())) {
                    sourceSupport = true;
                }
                if (targetCode.equals(list.get(i).getCode())) {
                    targetSupport = true;
                }
            }
        }

        // 判断 选中语种 是否支持
        if (!sourceSupport || !targetSupport) {
            if ("cn".equals(fromLanguage)) {
                pairCode = "cn-en";
                fromLanguage = "cn";
                targetCode = "en";
            } else {
                pairCode = "en-cn";
                fromLanguage = "en";
                targetCode = "cn";
            }
        }

        // 选中（会话）语种名称 默认值
        if (!TextUtils.isEmpty(pairCode) && pairCode.contains("-")) {
            fromLanguage = pairCode.split("-")[0];
            targetCode = pairCode.split("-")[1];
            applyFromToNamesTask.run();
        }

        LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(pairCode);
        if (languageEntity != null) {
            String name = languageEntity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                sourceName = name.split("-")[0];
                targetName = name.split("-")[1];
                applyFromToNamesTask.run();
            }
        }


        RecyclerView listView = popupView.findViewById(R.id.record_language_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        languageAdapter = new LanguageAdapter(context, list, (entity -> {
            onOfflineLanguageChanged(applyFromToNamesTask, entity);
        }));
        if (leftClick) {
            selectFromTask.run();
        } else {
            selectToTask.run();
        }
        listView.setAdapter(languageAdapter);
        leftLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFromTask.run();
            }
        });
        rightLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectToTask.run();
            }
        });

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> {
            dispatchDismiss(listener);
        });

        return popupWindow;
    }
}
