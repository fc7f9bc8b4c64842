package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import selratia.adapter.SelraTiaAdapter;
import selratia.adapter.OptionAdapter;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import app.voice.FontSizeConfig;
import decoration.AiSettingItemDecoration;
import feedback.BadReasonConfig;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import language.LanguageChooseAdapter;
import log.AppLogger;
import app.net.ResponseCallback2;
import pager.ViewPagerAdapter;
import qrcode.QrCodeUtil;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import ui.decoration.LanguageAdapter;
import util.ImmutableLists;
import tws.iflytek.databinding.PopAiSettingsBinding;
import tws.iflytek.databinding.PopAiSettingsChooseLayoutBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.view.LanguageGridView;
import tws.iflytek.headset.ui.SharePasswordView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.ui.PushControlViewPage;
import tws.iflytek.ui.selratia.entity.AiConfigListEntity;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class PopWindowHelper {
    /**
     * This is static state shared by every popup that uses these helpers. It keeps the last values
     * set until they are overwritten.
     */
    public static TranslationCacheManager translationManager;
    public static boolean targetSelected;
    public static String sourceCode = "";
    public static String sourceName = "";
    public static String targetCode = "";
    public static String targetName = "";

    public interface AiTodoListener {
        void onCopy();

        void onCheckLanguage();

        void onEmailClick();

        void onCloseClick(View v);

        void onShareUrl();

        /**
         * index: 0 重试；3 做长；4 做短
         */
        void onIndexAction(int index);

        void onDismiss();
    }

    public interface ConfirmListener2 {
        void onConfirmed();

        void onDismiss();
    }

    public interface CategoryListener {
        void onCategorySelected(CategoryEntity entity);

        void onCancelled();

        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();

        void onDismiss();
    }

    public interface OptionListener {
        void onOptionChosen(OptionEntity entity);

        void onDismiss();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity entity1, LanguageEntity entity2);

        void onDismiss();
    }

    public interface BooleanResultListener2 {
        void onResult(boolean result);
    }

    /**
     * The window is full screen (-1, -1 = MATCH_PARENT). Outside touches are off, so the pop_empty
     * and pop_close views handle closing.
     */
    public static PopupWindow createSharePasswordPopup(Context context, ConfirmListener2 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_password_choose, null);
        PopupWindow popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            onPasswordEmptyClick(popupWindow, v);
        });
        view.findViewById(R.id.pop_close).setOnClickListener(v -> {
            onPasswordCloseClick(popupWindow, v);
        });
        // 1：无密码，其他：随机密码
        int passwordMode = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
        ImageView noneCheck = view.findViewById(R.id.pop_item_none_check);
        ImageView randomCheck = view.findViewById(R.id.pop_item_random_check);
        if (passwordMode == 1) {
            noneCheck.setVisibility(View.VISIBLE);
            randomCheck.setVisibility(View.GONE);
        } else {
            noneCheck.setVisibility(View.GONE);
            randomCheck.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.pop_item_none_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is saved before onConfirmed(), so the listener reads the new value. The
                // dismiss that follows then triggers onDismiss.
                SettingsCache.getInstance().put("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
                if (listener != null) {
                    listener.onConfirmed();
                }
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.pop_item_random_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is stored for random. The reader treats every value other than 1 as random.
                SettingsCache.getInstance().put("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 0);
                if (listener != null) {
                    listener.onConfirmed();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> {
            onPasswordPopupDismiss(listener);
        });
        return popupWindow;
    }

    public static PopupWindow createOptionChoosePopup(Context context, String title, String tip, List<OptionEntity> list,
            final OptionListener listener) {
        PopAiSettingsChooseLayoutBinding binding = PopAiSettingsChooseLayoutBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), -1, -1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Clipping is off, so the popup may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        OptionAdapter optionAdapter = new OptionAdapter(list);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(optionAdapter);
        // Item animations are disabled.
        binding.rvList.setItemAnimator(null);
        optionAdapter.setOnItemClickListener((position, entity) -> {
            onOptionItemClicked(listener, optionAdapter, popupWindow, position, entity);
        });
        binding.tvTitle.setText(title);
        // An empty or null tip hides the tip line.
        if (TextUtils.isEmpty(tip)) {
            binding.tvTip.setVisibility(View.GONE);
        } else {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText(tip);
        }
        binding.ivClose.setOnClickListener(v -> {
            onOptionCloseClick(popupWindow, v);
        });
        binding.getRoot().setOnClickListener(v -> {
            onOptionRootClick(popupWindow, v);
        });
        popupWindow.setOnDismissListener(() -> {
            onOptionPopupDismiss(listener);
        });
        return popupWindow;
    }

    public static void dismissWithResult(PopupWindow window, BooleanResultListener2 listener, SelraTiaViewModel viewModel,
            View view) {
        // The window is dismissed before the result is sent. Its dismiss() override only reports
        // on the key path, so this call is not reported twice.
        window.dismiss();
        if (listener != null) {
            listener.onResult(viewModel.hasPendingChanges());
        }
    }

    /**
     * This marks the target label as selected and switches the translation cache to targetCode.
     * With no manager set, only the flag and the backgrounds change.
     */
    public static void switchToTargetLanguage(View selectedView, View otherView) {
        selectedView.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        otherView.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        targetSelected = true;
        TranslationCacheManager manager = translationManager;
        if (manager != null) {
            manager.switchLanguage(targetCode);
        }
    }

    public static PopupWindow createShareQrCodePopup(Context context, String url, String password,
            final ConfirmListener2 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_qrcode, null);
        // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2).
        PopupWindow popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            onQrCodeEmptyClick(popupWindow, v);
        });
        view.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View qrCodeLayout = view.findViewById(R.id.share_qrcode_layout);
        // The QR code is drawn into the image view. The share buttons capture qrCodeLayout, so the
        // password block is only in the shared image when it is visible.
        Bitmap bitmap = QrCodeUtil.createQrCode(url, 200);
        ((ImageView) view.findViewById(R.id.share_qrcode_image)).setImageBitmap(bitmap);
        View passwordLayout = view.findViewById(R.id.share_password_layout);
        // With no password, the password block is hidden and the QR code is shared alone.
        if (TextUtils.isEmpty(password)) {
            passwordLayout.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            ((SharePasswordView) view.findViewById(R.id.share_password_view)).setPassword(password);
        }
        view.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowHelper.shareViewImage(context, qrCodeLayout, "com.tencent.mm");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowHelper.shareViewImage(context, qrCodeLayout, "com.tencent.mobileqq");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.share_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty package name is passed for the generic share option.
                PopWindowHelper.shareViewImage(context, qrCodeLayout, "");
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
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
     * The parameter order is the reverse of switchToTargetLanguage: the view to deselect comes
     * first.
     */
    public static void switchToSourceLanguage(View otherView, View selectedView) {
        otherView.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        selectedView.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        targetSelected = false;
        TranslationCacheManager manager = translationManager;
        if (manager != null) {
            manager.switchLanguage(sourceCode);
        }
    }

    public static PopupWindow createLanguageChoicePopup(Context context, String incomepage, LanguageSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_translate_language_choose_layout, null);
        PopupWindow popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> {
            forwardDismiss(listener);
        });
        view.findViewById(R.id.pop_close).setOnClickListener(v -> {
            closeOverlay(popupWindow, v);
        });
        view.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            dismissOverlay(popupWindow, v);
        });
        RecyclerView languageListView = view.findViewById(R.id.record_language_list_view);
        // The list is vertical, and the layout manager is built with the application context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.E2(RecyclerView.VERTICAL);
        languageListView.setLayoutManager(layoutManager);
        List<LanguageEntity> configList = new ArrayList<>();
        LanguageEntity commonUse = LanguageUtil.getLastUsedTranslateLanguage();
        Collection<LanguageEntity> allInAppConfigList = LanguageUtil.getConfigLanguages();
        //  去除源语言和常用语
        if (!incomepage.equalsIgnoreCase("cn")) {
            allInAppConfigList.removeIf(languageEntity -> isSameLanguageCode(incomepage, languageEntity));
            if (commonUse != null && commonUse.getCode().equalsIgnoreCase(incomepage)) {
                LanguageUtil.saveLastUsedTranslateLanguage(null);
                commonUse = null;
            }
        }

        //  保持常用语在第一项
        if (commonUse != null) {
            commonUse.setType(3);
            configList.add(commonUse);
        } else {
            //  当前语言设置为中文
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            // Locale.CHINESE has no country, so this only matches a bare "zh" first locale. A
            // locale with a region such as zh_CN does not match.
            if (localeList.get(0).equals(Locale.CHINESE)) {
                LanguageEntity current = allInAppConfigList.stream()
                        .filter(PopWindowHelper::isChinese)
                        .findFirst()
                        .orElse(null);
                if (current != null) {
                    AppLogger.logDebug("PopWindowHelper", "常用语种设置为中文: " + current);
                    // A copy with type 0 is pinned instead of the list entry. Chinese therefore
                    // appears both at the top and in its normal place, and the original entry
                    // keeps its type.
                    LanguageEntity temp = new LanguageEntity(current.getName(), current.getCode(), 0, current.isDownloaded());
                    temp.setRemark(current.getRemark());
                    configList.add(temp);
                }
            }
        }
        //  添加其余语言
        configList.addAll(allInAppConfigList);

        LanguageChooseAdapter languageChooseAdapter = new LanguageChooseAdapter(context, configList,
                languageEntity -> {
                    onLanguageSelected(listener, popupWindow, languageEntity);
                });
        // An empty selected code means no row starts selected.
        languageChooseAdapter.setSelectedCode("");
        languageChooseAdapter.setShowRemark(false);
        languageListView.setAdapter(languageChooseAdapter);
        return popupWindow;
    }

    public static PopupWindow createAiSummaryPopup(Context context, AiTodoListener aiTodoListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_ai_summary, null);
        PopupWindow popupWindow = new PopupWindow(view, -1, -2);//ViewGroup.LayoutParams.MATCH_PARENT ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onCloseClick(v);
                }
            }
        });

        view.findViewById(R.id.share_url_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onShareUrl();
                }
            }
        });
        view.findViewById(R.id.copy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onCopy();
                }
            }
        });
        view.findViewById(R.id.share_email_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onEmailClick();
                }
            }
        });
        view.findViewById(R.id.make_long_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onIndexAction(3);
                }
            }
        });
        view.findViewById(R.id.make_short_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onIndexAction(4);
                }
            }
        });
        view.findViewById(R.id.ai_retry_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onIndexAction(0);
                }
            }
        });
        view.findViewById(R.id.summary_check_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onCheckLanguage();
                }
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (aiTodoListener != null) {
                    aiTodoListener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static void bindLabels2(TextView src, TextView tgt) {
        src.setText(sourceName);
        tgt.setText(targetName);
    }

    /**
     * The size is saved before the listener runs, so onConfirm() sees the new value.
     */
    public static void onFontSizeChosen(ConfirmListener3 listener, int size) {
        FontSizeConfig.getInstance().setFontSize(size);
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static void addBadReasonViews(Context context, GridLayout issueGrid, TextView issueSubmitView,
            AiEvaluateBadReasonEntity[] selectedReason) {
        List<AiEvaluateBadReasonEntity> list = BadReasonConfig.getBadReasons();
        for (int i = 0; i < list.size(); i++) {
            AiEvaluateBadReasonEntity entity = list.get(i);
            TextView reasonView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.item_translation_experience_feedback_reason, issueGrid, false);
            String desc;
            // The English text is used when the app is in English. An empty English text falls
            // back to the Chinese text.
            if (AndroidUtil.isEn()) {
                desc = entity.getDescEn();
            } else {
                desc = entity.getDesc();
            }
            if (TextUtils.isEmpty(desc)) {
                desc = entity.getDesc();
            }
            reasonView.setText(desc);
            // 两列排布，左列右侧留边距，右列左侧留边距
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) reasonView.getLayoutParams();
            // Reasons fill two columns row by row. For example, i = 5 goes to column 1, row 2. A
            // weight of 1.0 splits the width evenly.
            int column = i % 2;
            layoutParams.columnSpec = GridLayout.spec(column, 1.0F);
            layoutParams.rowSpec = GridLayout.spec(i / 2);
            int horizontalMargin = AndroidUtil.dip2px(context, 8.0F);
            int verticalMargin = AndroidUtil.dip2px(context, 4.0F);
            // The left column gets 0 left / 8dp right and the right column gets 8dp left / 0
            // right, so the two columns sit 16dp apart. Top and bottom are 4dp each.
            int leftMargin = column == 0 ? 0 : horizontalMargin;
            if (column != 0) {
                horizontalMargin = 0;
            }
            layoutParams.setMargins(leftMargin, verticalMargin, horizontalMargin, verticalMargin);
            reasonView.setLayoutParams(layoutParams);
            reasonView.setOnClickListener(v -> onReasonClicked(entity, selectedReason, issueGrid, reasonView, context,
                    issueSubmitView, v));
            issueGrid.addView(reasonView);
        }
    }

    public static PopupWindow createCallLanguagePopup(Context pContext, String pSelectCode, LanguageSelectListener pListener) {
        View popPageView = LayoutInflater.from(pContext).inflate(R.layout.layout_language_view_pager, null);
        PopupWindow popupWindow = new PopupWindow(popPageView, -1, -2);//ViewGroup.LayoutParams.MATCH_PARENT ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setFocusable(true);
        List<View> views = new ArrayList<>();
        PushControlViewPage mPosPageView = popPageView.findViewById(R.id.viewpage);

        ViewPagerIndicator mIndicator = popPageView.findViewById(R.id.indicator_circle_line);
        //中文类型的 可以滑动和显示标签
        if (!TextUtils.isEmpty(pSelectCode) && ("cn".equals(pSelectCode) || "cn_x_en".equals(pSelectCode))){
            mPosPageView.setCanScroll(true);
            mIndicator.setVisibility(View.VISIBLE);
        }else {
            mPosPageView.setCanScroll(false);
            mIndicator.setVisibility(View.GONE);
        }
        // This is a one-element array so the listeners below can replace the chosen language. A
        // captured local must be effectively final.
        LanguageEntity[] languageEntity = new LanguageEntity[1];

        //-------- 第一个 pager (语言选择) --------
        View mGridViewPage = LayoutInflater.from(pContext).inflate(R.layout.layout_call_language_pop, null);
        //-------- 第二个 pager (行业标签选择) --------
        View mListViewPage = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.layout_call_in_pop, null);
        //关闭对话界面
        mGridViewPage.findViewById(R.id.pop_close).setOnClickListener(v -> {
            hideEditor(popupWindow, v);
        });
        LanguageGridView mainGridLangView = mGridViewPage.findViewById(R.id.call_language_grid_view);
        mainGridLangView.setChangeListener(new LanguageGridView.LanguageGridChangeListener() {
            @Override
            public void onLanguageSelected(LanguageEntity pLanguageEntity) {
                // Only "cn" and "cn_x_en" go on to the industry-tag page and keep the language for
                // later. Any other language is returned at once with a null second entity, and the
                // popup closes.
                if ("cn".equals(pLanguageEntity.getCode()) || "cn_x_en".equals(pLanguageEntity.getCode())){
                    //中文语言 可以滑动和显示标签
                    mPosPageView.setCanScroll(true);
                    mIndicator.setVisibility(View.VISIBLE);
                    //切换到行业标签页
                    mPosPageView.setCurrentItem(1);
                    languageEntity[0] = pLanguageEntity;
                }else {
                    if (pListener != null) {
                        pListener.onLanguageSelected(pLanguageEntity, null);
                    }
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onTabChanged(int pTabType) {
                //处理tab切换时的逻辑
                FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) mPosPageView.getLayoutParams();
                // Tabs 0 and 1 give the pager 500dp and tab 2 gives 350dp. Any other tab value
                // leaves the current height unchanged.
                switch (pTabType) {
                    case 0:
                        mLayoutParams.height = AndroidUtil.dip2px(pContext, 500);
                        break;
                    case 1:
                        mLayoutParams.height = AndroidUtil.dip2px(pContext, 500);
                        break;
                    case 2:
                        mLayoutParams.height = AndroidUtil.dip2px(pContext, 350);
                        break;
                }
                mPosPageView.setLayoutParams(mLayoutParams);
            }
        });
        mainGridLangView.setDouble(true);
        //按语言代码设置默认选中项
        LanguageEntity mDefaultSelect = mainGridLangView.selectByCode(pSelectCode);
        // The default selection is stored as the chosen language. Picking an industry tag without
        // touching the grid still pairs it with the language from pSelectCode.
        languageEntity[0] = mDefaultSelect;

        //关闭对话界面
        mListViewPage.findViewById(R.id.pop_close).setOnClickListener(v -> {
            closePrompt(popupWindow, v);
        });
        //行业标签选择
        GridView languageListView = mListViewPage.findViewById(R.id.language_grid_view);
        List<LanguageEntity> languageEntities = LanguageUtil.getDomainList();
        // This sets the selected flag on the entities returned by getDomainList(). Only a Chinese
        // code restores the stored industry code; every other code clears all selections.
        for (LanguageEntity entity : languageEntities) {
            //只有中文语言下的行业标签才可以有默认选中值
            if (pSelectCode != null && ("cn".equals(pSelectCode) || "cn_x_en".equals(pSelectCode))) {
                // 【通话】国内-中文行业标签
                entity.setSelected(entity.getCode().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU")));
            } else {
                entity.setSelected(false);
            }
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(pContext, languageEntities);
        languageListView.setAdapter(languageAdapter);
        languageListView.setOnItemClickListener((parent, view, position, id) -> {
            onLanguageItemClicked(languageEntities, languageAdapter, pListener, languageEntity, popupWindow, parent, view, position, id);
        });
        //1. Add the view to the list
        views.add(mGridViewPage);
        views.add(mListViewPage);
        //2. Create an adapter
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        mPosPageView.setAdapter(adapter);
        // The pager always opens on the language page, even when the second page is enabled.
        mPosPageView.setCurrentItem(0);
        mIndicator.k(mPosPageView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> {
            signalPairDismiss(pListener);
        });
        return popupWindow;
    }

    /**
     * This builds an "all categories" entry. The window is dismissed even when there is no
     * listener.
     */
    public static void selectAllCategory(CategoryListener listener, PopupWindow window, View view) {
        if (listener != null) {
            CategoryEntity entity = new CategoryEntity();
            entity.setCategory_id(CategoryEntity.ID_ALL);
            entity.setCategory_name(AndroidUtil.getString(R.string.category_default_All));
            listener.onCategorySelected(entity);
        }
        window.dismiss();
    }

    public static PopupWindow createAiSettingsPopup(Context contest, String[] codes, BooleanResultListener2 listener) {
        // The ViewModel is scoped to the application object, so every popup created here gets the
        // same instance, and its state outlives a single popup.
        SelraTiaViewModel viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(SelraTiaViewModel.class);
        PopAiSettingsBinding binding = PopAiSettingsBinding.inflate(LayoutInflater.from(contest));
        // This subclass reports the result only when dismiss() is reached from key handling (the
        // back key). Other close paths report on their own, so the listener fires once per close.
        PopupWindow mAiSettingsPop = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void dismiss() {
                super.dismiss();
                // 仅在按键（返回键）触发关闭时回调结果
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                if (stackTrace.length > 1) {
                    String caller = stackTrace[1].getMethodName();
                    if (caller != null && caller.contains("dispatchKeyEvent")) {
                        if (listener != null) {
                            listener.onResult(viewModel.hasPendingChanges());
                        }
                    }
                }
            }
        };
        mAiSettingsPop.setFocusable(true);
        // Clipping is off, so the full-screen popup may extend past the screen bounds.
        mAiSettingsPop.setClippingEnabled(false);
        mAiSettingsPop.setAnimationStyle(R.style.take_photo_anim);
        SelraTiaAdapter selraTiaAdapter = new SelraTiaAdapter(contest, viewModel);
        selraTiaAdapter.setTipWindow(mAiSettingsPop);
        // Filter codes are handed to the adapter as an immutable copy.
        selraTiaAdapter.setFilterCodes(ImmutableLists.copyOf(codes));
        binding.rvList.setLayoutManager(new LinearLayoutManager(contest, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(selraTiaAdapter);
        binding.rvList.h(new AiSettingItemDecoration(selraTiaAdapter, contest));
        binding.getRoot().setOnClickListener(v -> {
            dismissAndReportValue(mAiSettingsPop, listener, viewModel, v);
        });
        binding.ivBack.setOnClickListener(v -> {
            dismissWithResult(mAiSettingsPop, listener, viewModel, v);
        });
        // The original values are loaded before the adapter receives the list. hasPendingChanges()
        // is read on close, so this must stay ahead of any edit the list allows.
        viewModel.loadConfigs(contest, new ResponseCallback2<List<AiConfigListEntity>>(contest, false) {
            @Override
            public void onSuccess(List<AiConfigListEntity> resultData) {
                super.onSuccess(resultData);
                viewModel.loadOriginalValues();
                selraTiaAdapter.setConfigList(resultData);
                selraTiaAdapter.notifyDataSetChanged();
            }
        });
        return mAiSettingsPop;
    }

}
