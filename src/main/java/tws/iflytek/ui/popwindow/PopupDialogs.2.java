package tws.iflytek.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.adapter.AiEvaluateBadReasonAdapter;
import selratia.adapter.OptionAdapter;
import analytics.OpCodeManager;
import app.face2face.FaceToFaceLanguageAdapter;
import app.offline.OfflineManager;
import app.translate.model.LanguagePairEntity;
import language.DialectLanguageChooseAdapter;
import language.FieldLanguageChooseAdapter;
import language.LanguageChooseAdapter;
import log.AppLogger;
import tws.iflytek.databinding.PopAiSettingsTextLayoutBinding;
import tws.iflytek.databinding.PopEvaluateBadBinding;
import tws.iflytek.databinding.PopTranslationFirstGuideBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import translation.TranslationCacheManager;
import ui.LanguageAdapter;

/**
 * 弹窗对话框工具类
 */
public class PopupDialogs {

    public interface BooleanResultListener {
        void onConfirm(boolean result);
        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();
        void onDismiss();
    }

    public interface FeedbackListener {
        void onFeedback(TranslationFeedbackEntity entity);
        void onDismiss();
    }

    public interface FeedbackChoiceListener {
        void onLike();
        void onDislike();
        void onDismiss();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity currentEntity, LanguageEntity targetEntity);
        void onDismiss();
    }

    public interface OptionListener {
        void onOptionChosen(OptionEntity optionEntity);
        void onDismiss();
    }

    public interface GuideListener {
        void onPrimary();
        void onSecondary();
        void onDismiss();
    }

    public interface InputListener {
        void onConfirm(String content);
        void onDismiss();
    }

    /**
     * These fields are shared by every language popup. Each face-to-face popup overwrites the
     * codes and names and resets dualLanguage, so only one such popup should be live at a time.
     */
    public static LanguageAdapter languageAdapter;
    public static boolean dualLanguage = false;
    public static String fromCode = "";
    public static String fromName = "";
    public static String toCode = "";
    public static String toName = "";

    public static FaceToFaceLanguageAdapter deviceManager;
    public static EnumMap<State, Integer> stateMap;
    public static LanguageEntity selectedLanguage;

    /**
     * 创建翻译反馈弹窗 (点赞/点踩)
     *
     * @param context  上下文
     * @param listener 结果监听器
     * @return 反馈弹窗
     */
    public static PopupWindow 创建 (Context context, FeedbackChoiceListener listener) {
        PopupWindow popupWindow = createTranslationFeedbackPop(context, 0);
        View root = popupWindow.getContentView();
        View listen_unlike = root.findViewById(R.id.translation_feedback_negative);
        listen_unlike.setOnClickListener(v -> onFeedbackDislike(listener, v));
        View listen_thumb = root.findViewById(R.id.translation_feedback_positive);
        listen_thumb.setOnClickListener(v -> onFeedbackLike(listener, v));
        popupWindow.setOnDismissListener(() -> runDismiss(listener));
        return popupWindow;
    }

    /**
     * 监听设置文字内容 关闭弹窗
     *
     * @param context  上下文
     * @param binding  弹窗视图绑定对象
     * @param listener 结果监听器
     */
    public static void bindAiSettingsText(Context context, PopAiSettingsTextLayoutBinding binding, InputListener listener) {
        // The keyboard is hidden only when the context is a BaseActivity and a binding is given.
        // onDismiss is still sent in every other case.
        if (context instanceof BaseActivity && context != null) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (binding != null) {
                baseActivity.hideKeyboard(binding.inputEdit);
            }
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * 交换源语种与目标语种
     */
    public static void onLanguageExchangeClick(Runnable refreshNames, Runnable selectLeft, Runnable selectRight, View view) {
        // Swaps through temporaries so that neither side is lost. The tab chosen afterwards
        // depends on dualLanguage as it stands after the swap runs.
        String code = fromCode;
        String name = fromName;
        fromCode = toCode;
        fromName = toName;
        toCode = code;
        toName = name;
        refreshNames.run();
        if (dualLanguage) {
            selectLeft.run();
        } else {
            selectRight.run();
        }
    }

    public static PopupWindow createFaceToFaceLanguagePop(Context context, final LanguageSelectListener listener, Boolean isLeftClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_face_2_face_language_pop_new, null);
        // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2), so the sheet spans
        // the screen width and sizes to its content.
        PopupWindow window = new PopupWindow(view, -1, -2);
        window.setFocusable(true);
        view.findViewById(R.id.call_language_empty_view).setOnClickListener(v -> onFaceToFaceEmptyClick(window, v));
        view.findViewById(R.id.pop_close).setOnClickListener(v -> onFaceToFaceCloseClick(window, v));
        view.findViewById(R.id.confirm).setOnClickListener(v -> onFaceToFaceConfirmClick(window, listener, v));
        dualLanguage = false;
        View leftTab = view.findViewById(R.id.language_tab_left);
        TextView toNameView = (TextView) view.findViewById(R.id.language_name_to);
        View rightTab = view.findViewById(R.id.language_tab_right);
        TextView fromNameView = (TextView) view.findViewById(R.id.language_name_from);
        Runnable selectLeft = () -> selectFaceToFaceLeftTab(leftTab, rightTab);
        Runnable selectRight = () -> selectFaceToFaceRightTab(leftTab, rightTab);
        Runnable refreshNames = () -> refreshFaceToFaceLanguageNames(fromNameView, toNameView);
        view.findViewById(R.id.language_exchange_iv).setOnClickListener(v -> onFaceToFaceExchangeClick(refreshNames, selectLeft, selectRight, v));
        String pair = TranslationCacheManager.getFaceToFacePair();
        // An empty stored pair falls back to "cn-en". After that default, only the contains("-")
        // check can skip the code split below.
        if (TextUtils.isEmpty(pair)) {
            pair = "cn-en";
        }
        if (!TextUtils.isEmpty(pair) && pair.contains("-")) {
            // The codes are refreshed first, and the names are refreshed again below once the pair
            // entity is found. If that entity is null or its name has no "-", the names stay from
            // an earlier popup.
            fromCode = pair.split("-")[0];
            toCode = pair.split("-")[1];
            refreshNames.run();
        }
        LanguageEntity entity = LanguageUtil.getPairEntity(pair);
        if (entity != null) {
            String name = entity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                fromName = name.split("-")[0];
                toName = name.split("-")[1];
                refreshNames.run();
            }
        }
        RecyclerView languageList = (RecyclerView) view.findViewById(R.id.record_language_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.getAppContext());
        manager.E2(1);
        languageList.setLayoutManager(manager);
        List<LanguageEntity> languages = new ArrayList<>();
        // The common languages come first, then the extra ones. Duplicates are not removed here,
        // unlike the offline popup.
        List<LanguageEntity> commonLanguages = LanguageUtil.getFaceToFaceLanguages();
        if (commonLanguages != null) {
            languages.addAll(commonLanguages);
        }
        List<LanguageEntity> moreLanguages = LanguageUtil.getFaceToFaceMoreLanguages();
        if (moreLanguages != null) {
            languages.addAll(moreLanguages);
        }
        // This replaces the static deviceManager each time a face-to-face popup is built.
        deviceManager = new FaceToFaceLanguageAdapter(context, languages, item -> onFaceToFaceLanguagePicked(refreshNames, item));
        // isLeftClick is a Boolean and is unboxed here, so null throws a NullPointerException.
        if (isLeftClick) {
            selectLeft.run();
        } else {
            selectRight.run();
        }
        languageList.setAdapter(deviceManager);
        leftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLeft.run();
            }
        });
        rightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRight.run();
            }
        });
        window.setOutsideTouchable(false);
        window.setAnimationStyle(R.style.take_photo_anim);
        window.setOnDismissListener(() -> onFaceToFaceDismiss(listener));
        return window;
    }

    public static PopupWindow createTranslationEvaluatePop(Context context, String recordId, String paragraphIndex, final FeedbackListener listener) {
        PopEvaluateBadBinding binding = PopEvaluateBadBinding.inflate(LayoutInflater.from(context));
        // A full-screen window that closes on outside touches, in addition to the close, cancel
        // and background views.
        PopupWindow window = new PopupWindow(binding.getRoot(), -1, -1);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.take_photo_anim);
        // Two columns in vertical orientation.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
        AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.r(TranslationCacheManager.getEvaluateBadReasons());
        adapter.k0(new k6.b_2() {
            @Override
            public void c(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // 点击原因项时切换选中状态
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity entity = (AiEvaluateBadReasonEntity) adapter.P(position);
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        binding.titleText.setText(AndroidUtil.getString(R.string.t_translation_evaluate_title));
        binding.reasonList.setAdapter(adapter);
        binding.reasonList.setLayoutManager(manager);
        binding.closeButton.setOnClickListener(view -> onEvaluateCloseClick(window, view));
        binding.cancelButton.setOnClickListener(view -> onEvaluateCancelClick(window, view));
        binding.backgroundView.setOnClickListener(view -> onEvaluateBackgroundClick(window, view));
        // Submission reads the selected flags stored in the adapter's entities, together with
        // recordId and paragraphIndex.
        binding.submitButton.setOnClickListener(view -> onEvaluateSubmitClick(listener, recordId, paragraphIndex, binding, adapter, view));
        window.setOnDismissListener(() -> onEvaluateDismiss(listener));
        return window;
    }

    /**
     * Nothing happens unless both listener and adapter are non-null. Otherwise the popup stays
     * open.
     */
    public static void onOptionItemClick(OptionListener listener, OptionAdapter adapter, PopupWindow window, int position, OptionEntity entity) {
        if (listener != null && adapter != null) {
            listener.onOptionChosen(entity);
            window.dismiss();
        }
    }

    public static void onLanguageItemSelected(Runnable refreshNames, LanguageEntity entity) {
        // A null pick is logged and ignored, leaving both sides unchanged.
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "\u8bed\u79cd\u53d1\u751f\u53d8\u5316:" + entity.getCode());
        // This dereferences the static languageAdapter, so it must be assigned before any item is
        // picked.
        languageAdapter.setSelectedCode(entity.getCode());
        // dualLanguage 为 true 时修改目标语种，否则修改源语种；与另一侧相同时两侧互换
        if (dualLanguage) {
            if (fromCode.equalsIgnoreCase(entity.getCode())) {
                fromCode = toCode;
                fromName = toName;
            }
            toCode = entity.getCode();
            toName = entity.getName();
        } else {
            if (toCode.equalsIgnoreCase(entity.getCode())) {
                toCode = fromCode;
                toName = fromName;
            }
            fromCode = entity.getCode();
            fromName = entity.getName();
        }
        refreshNames.run();
    }

    /**
     * The window is dismissed before onPrimary is called, so any dismiss callback can run before
     * the primary callback.
     */
    public static void onGuideStartDirectlyClick(PopupWindow window, String scene, GuideListener listener, View view) {
        window.dismiss();
        reportGuideClick(scene, "start_directly");
        if (listener != null) {
            listener.onPrimary();
        }
    }

    /**
     * 创建选择语言弹窗
     *
     * @param context          上下文
     * @param currentLanguage  当前选中的语言
     * @param requesterName    请求者名称
     * @param supportAuto      是否支持自动识别
     * @param listener         选择结果监听器
     * @return 语言选择弹窗
     */
    public static PopupWindow 创建语言选择 (Context context, String currentLanguage, String requesterName,
                                         boolean supportAuto, LanguageSelectListener listener) {
        // 1. 初始化弹窗布局
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(context).inflate(R.layout.pop_language_choose_layout, null);
        // The chooser fills the screen and does not close on outside touches. Only the close and
        // background views dismiss it.
        PopupWindow popupWindow = new PopupWindow(root, -1, -1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> notifyPairDismiss(listener));

        // 2. 初始化关闭按钮
        View closeButton = root.findViewById(R.id.pop_close);
        closeButton.setOnClickListener(v -> dismissChooser(popupWindow, v));
        
        View backgroundView = root.findViewById(R.id.pop_empty);
        backgroundView.setOnClickListener(v -> hideChooser(popupWindow, v));

        // 3. 初始化语言选择项容器
        RadioGroup tabGroup = root.findViewById(R.id.language_grid_tab_group);
        // The listener is attached before tabGroup.check() below, because RadioGroup.check fires
        // OnCheckedChangeListener. This way the initial tab also runs updateRecordListTabs.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> updateRecordListTabs(root, group, checkedId));

        // 4. 初始化普通语言列表
        RecyclerView commonLanguageList = root.findViewById(R.id.record_language_list_view);
        LinearLayoutManager commonLayoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        commonLayoutManager.E2(LinearLayoutManager.VERTICAL);
        commonLanguageList.setLayoutManager(commonLayoutManager);
        List<LanguageEntity> commonLanguages = new ArrayList<>();
        // When enabled, the auto entry is always first, ahead of the common and config languages.
        if (supportAuto) {
            LanguageEntity autoLanguage = new LanguageEntity(AndroidUtil.getString(R.string.t_voice_auto), "auto");
            autoLanguage.setType(5);
            commonLanguages.add(autoLanguage);
        }
        List<LanguageEntity> commonList = LanguageUtil.getCommonRecordLanguages();
        if (commonList != null) {
            commonLanguages.addAll(commonList);
        }
        List<LanguageEntity> configLanguages = LanguageUtil.getConfigLanguages();
        if (configLanguages != null) {
            commonLanguages.addAll(configLanguages);
        }
        LanguageChooseAdapter commonAdapter = new LanguageChooseAdapter(context, commonLanguages, entity ->
                onLanguagePicked(listener, popupWindow, entity));
        // Both lists mark the same current code. The default tab below decides which one is
        // visible first.
        commonAdapter.setSelectedCode(currentLanguage);
        commonLanguageList.setAdapter(commonAdapter);

        // 5. 初始化方言列表
        RecyclerView dialectList = root.findViewById(R.id.record_dialect_list_view);
        LinearLayoutManager dialectLayoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        dialectLayoutManager.E2(LinearLayoutManager.VERTICAL);
        dialectList.setLayoutManager(dialectLayoutManager);
        List<LanguageEntity> dialectLanguages = LanguageUtil.getDialectEntities();
        // This probe carries only the code and an empty name. The dialect tab opens only if
        // LanguageEntity equality matches on the code alone. A null dialect list always falls back
        // to the language tab.
        boolean hasDialect = dialectLanguages != null && dialectLanguages.contains(
                new LanguageEntity("", currentLanguage));

        DialectLanguageChooseAdapter dialectAdapter = new DialectLanguageChooseAdapter(context, dialectLanguages,
                entity -> onCantoneseLanguagePicked(listener, popupWindow, entity));
        dialectAdapter.setSelectedCode(currentLanguage);
        dialectList.setAdapter(dialectAdapter);

        // 6. 设置默认选中的标签页
        if (hasDialect) {
            tabGroup.check(R.id.language_grid_tab_dialect);
        } else {
            tabGroup.check(R.id.language_grid_tab_lang);
        }

        // 7. 初始化垂直列表
        RecyclerView verticalList = root.findViewById(R.id.record_field_list_view);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        verticalLayoutManager.E2(LinearLayoutManager.VERTICAL);
        verticalList.setLayoutManager(verticalLayoutManager);
        List<LanguageEntity> fieldList = LanguageUtil.getDomainList();
        FieldLanguageChooseAdapter domainAdapter = new FieldLanguageChooseAdapter(context, fieldList,
                entity -> onChineseLanguagePicked(currentLanguage, listener, popupWindow, entity));
        // The domain list is built last, after the default tab is chosen, and uses the requester
        // name as well as the code to mark its selection.
        domainAdapter.setSelection(currentLanguage, requesterName);
        verticalList.setAdapter(domainAdapter);

        return popupWindow;
    }

    public static PopupWindow createOfflineFaceToFaceLanguagePop(Context context, final LanguageSelectListener listener, Boolean isLeftClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_face_2_face_language_pop_new, null);
        PopupWindow window = new PopupWindow(view, -1, -2);
        window.setFocusable(true);
        view.findViewById(R.id.call_language_empty_view).setOnClickListener(v -> onOfflineEmptyClick(window, v));
        view.findViewById(R.id.pop_close).setOnClickListener(v -> onOfflineCloseClick(window, v));
        view.findViewById(R.id.confirm).setOnClickListener(v -> onOfflineConfirmClick(window, listener, v));
        // Each build starts with dualLanguage false, whatever a previous popup left.
        dualLanguage = false;
        View leftTab = view.findViewById(R.id.language_tab_left);
        TextView toNameView = (TextView) view.findViewById(R.id.language_name_to);
        View rightTab = view.findViewById(R.id.language_tab_right);
        TextView fromNameView = (TextView) view.findViewById(R.id.language_name_from);
        Runnable selectLeft = () -> selectOfflineLeftTab(leftTab, rightTab);
        Runnable selectRight = () -> selectOfflineRightTab(leftTab, rightTab);
        Runnable refreshNames = () -> refreshOfflineLanguageNames(fromNameView, toNameView);
        view.findViewById(R.id.language_exchange_iv).setOnClickListener(v -> onOfflineExchangeClick(refreshNames, selectLeft, selectRight, v));
        RecyclerView languageList = (RecyclerView) view.findViewById(R.id.record_language_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.getAppContext());
        manager.E2(1);
        languageList.setLayoutManager(manager);
        List<LanguageEntity> downloadedList = new ArrayList<>();
        List<LanguageEntity> otherList = new ArrayList<>();
        CopyOnWriteArrayList<LanguagePairEntity> pairs = OfflineManager.getInstance().getLanguagePairs();
        if (pairs != null && !pairs.isEmpty()) {
            for (LanguagePairEntity pairEntity : pairs) {
                String[] codes = pairEntity.getPairCode().split("-");
                // Pair codes that do not split into exactly two parts are skipped entirely.
                if (codes.length == 2) {
                    if (pairEntity.isDownloaded()) {
                        LanguageEntity fromEntity = new LanguageEntity(codes[0], pairEntity.getFromName(), 4, true);
                        LanguageEntity toEntity = new LanguageEntity(codes[1], pairEntity.getToName(), 4, true);
                        downloadedList.add(fromEntity);
                        downloadedList.add(toEntity);
                    } else {
                        LanguageEntity fromEntity = new LanguageEntity(codes[0], pairEntity.getFromName(), 4, false);
                        LanguageEntity toEntity = new LanguageEntity(codes[1], pairEntity.getToName(), 4, false);
                        otherList.add(fromEntity);
                        otherList.add(toEntity);
                    }
                }
            }
        }
        // 去重，已下载的语种排在前面
        List<LanguageEntity> languages = new ArrayList<>();
        // Removes duplicate codes and keeps the first occurrence. Because the downloaded entries
        // are added first, a code that is downloaded in any pair shows as downloaded. For example,
        // with cn-en downloaded and cn-ja not, the list is cn and en (downloaded), then ja (not
        // downloaded).
        Set<String> codeSet = new HashSet<>();
        for (LanguageEntity entity : downloadedList) {
            if (codeSet.add(entity.getCode())) {
                languages.add(entity);
            }
        }
        for (LanguageEntity entity : otherList) {
            if (codeSet.add(entity.getCode())) {
                languages.add(entity);
            }
        }
        String pair = TranslationCacheManager.getFaceToFacePair();
        boolean empty = TextUtils.isEmpty(pair);
        String selectedPair = "cn-en";
        if (empty) {
            pair = "cn-en";
        }
        if (!TextUtils.isEmpty(pair) && pair.contains("-")) {
            fromCode = pair.split("-")[0];
            toCode = pair.split("-")[1];
            refreshNames.run();
        }
        boolean fromDownloaded = false;
        boolean toDownloaded = false;
        // Codes are compared case-sensitively here, and only downloaded entries count.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).isDownloaded()) {
                if (fromCode.equals(languages.get(i).getCode())) {
                    fromDownloaded = true;
                }
                if (toCode.equals(languages.get(i).getCode())) {
                    toDownloaded = true;
                }
            }
        }
        // 语种对未全部下载时回退到中英互译
        if (fromDownloaded && toDownloaded) {
            selectedPair = pair;
        } else if ("cn".equals(fromCode)) {
            toCode = "en";
            fromCode = "cn";
        } else {
            toCode = "cn";
            fromCode = "en";
            selectedPair = "en-cn";
        }
        // The names come from selectedPair, but the downloaded check above used fromCode and
        // toCode. If no entity is found here, the names are whatever a previous popup left in the
        // static fields.
        LanguageEntity entity = LanguageUtil.getPairEntity(selectedPair);
        if (entity != null) {
            String name = entity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                fromName = name.split("-")[0];
                toName = name.split("-")[1];
                refreshNames.run();
            }
        }
        deviceManager = new FaceToFaceLanguageAdapter(context, languages, item -> onOfflineLanguagePicked(refreshNames, item));
        if (isLeftClick) {
            selectLeft.run();
        } else {
            selectRight.run();
        }
        languageList.setAdapter(deviceManager);
        leftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLeft.run();
            }
        });
        rightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRight.run();
            }
        });
        window.setOutsideTouchable(false);
        window.setAnimationStyle(R.style.take_photo_anim);
        window.setOnDismissListener(() -> onOfflineDismiss(listener));
        return window;
    }

    public static PopupWindow createTranslationFirstGuidePop(Context context, String title, String scene, GuideListener listener) {
        PopTranslationFirstGuideBinding binding = PopTranslationFirstGuideBinding.inflate(LayoutInflater.from(context));
        PopupWindow window = new PopupWindow(binding.getRoot(), -1, -1);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // With clipping off and a transparent background, the full-screen window can draw past the
        // screen edges and shows no default frame.
        window.setClippingEnabled(false);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAnimationStyle(R.style.take_photo_anim);
        binding.titleText.setText(title);
        // A child with its own click listener consumes the tap, so the root listener below only
        // fires for taps outside contentLayout.
        binding.contentLayout.setOnClickListener(view -> onGuideContentClick(view));
        binding.getRoot().setOnClickListener(view -> onGuideBackgroundClick(window, view));
        binding.startDirectlyButton.setOnClickListener(view -> onGuideStartDirectlyClick(window, scene, listener, view));
        binding.viewGuideButton.setOnClickListener(view -> onGuideViewGuideClick(window, scene, listener, view));
        window.setOnDismissListener(() -> onGuideDismiss(listener));
        HashMap<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        // This is reported each time the popup is built, even if it is never shown.
        OpCodeManager.getInstance().onEvent("A0625", map);
        return window;
    }

    public static void onGuideViewGuideClick(PopupWindow window, String scene, GuideListener listener, View view) {
        window.dismiss();
        reportGuideClick(scene, "view_guide");
        if (listener != null) {
            listener.onSecondary();
        }
    }

    public static PopupWindow createFlashPasswordErrPopup(Context context, final ConfirmListener3 listener) {
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(context).inflate(R.layout.pop_flash_password_err_limit, null);
        PopupWindow popupWindow = new PopupWindow(root, -1, -2);
        popupWindow.setFocusable(true);
        View confirm = root.findViewById(R.id.pop_confirm);
        // Touches outside the window do not close it, so only the confirm button dismisses this
        // popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // Confirm dismisses first and then calls onConfirm. Because the dismiss listener also
        // fires, the listener receives both onDismiss and onConfirm for one tap.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onConfirm();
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
     * 创建直播弹窗
     *
     * @param context  上下文
     * @param listener 结果监听器
     * @return 直播弹窗
     */
    public static PopupWindow 创建直播异常弹窗 (Context context, final ConfirmListener3 listener) {
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(context).inflate(R.layout.pop_live_err_layout, null);
        // No outside-touch or animation setting is applied here, unlike the other popups.
        PopupWindow popupWindow = new PopupWindow(root, -1, -2);
        root.findViewById(R.id.confirm).setOnClickListener(v -> onSimpleConfirmClick(popupWindow, listener, v));
        root.findViewById(R.id.cancel).setOnClickListener(v -> closePopup(popupWindow, v));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> triggerDismiss(listener));
        return popupWindow;
    }

    /**
     * Here onConfirm(true) is called before dismiss(), the opposite order from the guide buttons.
     * Reordering would change which callback the listener sees first.
     */
    public static void handleBooleanConfirmClick(BooleanResultListener listener, PopupWindow popupWindow, View v) {
        if (listener != null) {
            listener.onConfirm(true);
        }
        popupWindow.dismiss();
    }

    /**
     * onConfirm is called before dismiss(), so the listener gets onConfirm and then onDismiss
     * through the dismiss listener.
     */
    public static void handleConfirmDismissClick(ConfirmListener3 listener, PopupWindow popupWindow, View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        popupWindow.dismiss();
    }
}
