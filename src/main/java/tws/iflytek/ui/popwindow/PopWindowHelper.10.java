package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

import dorlelix.DorleLixCategoryItemEntity;
import log.AppLogger;
import translation.TranslationCacheManager;
import ui.LanguageAdapter;
import tws.iflytek.databinding.PopDorleLixDeleteHistoryBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CategoryEntity;

/**
 * Static factory and click helpers for the app's popup windows. The language and role fields below
 * are static and shared by every popup built here, so only one language or role popup should be
 * live at a time.
 */
public class PopWindowHelper {
    /**
     * Held statically so the tab helpers can move the highlight; when it is null they change only
     * the tab backgrounds and the flag.
     */
    public static LanguageAdapter languageAdapter;
    /**
     * Code shown as selected when the source tab is active; onSiteLanguageConfirm3 needs this and
     * targetCode to be non-empty to do anything.
     */
    public static String fromLanguage = "";
    public static String targetCode = "";
    // true while the source-language tab is selected
    public static boolean dualLanguage = false;
    public static int selectedRole = 0;
    /**
     * Set only by markSelected. onItemConfirmClick ignores confirm clicks until this is true.
     */
    public static boolean hasSelection = false;

    public interface DoubleConfirmListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();

        void onDismiss();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity selectedLanguage, LanguageEntity cantoneseLanguage);

        void onDismiss();
    }

    public interface ItemActionListener {
        void onItemConfirm(View view, int selectRole);

        void onItemCancel(View view);

        void onReset();

        void onDismiss();
    }

    public interface ConfirmListener {
        void onConfirm(View view);

        void onCancel2(View view);

        void onDismiss();
    }

    public interface CategoryListener {
        void onCategorySelected(CategoryEntity category);

        void onCancelled();

        void onDismiss();
    }

    public interface AiCategoryListener {
        void onCategorySelected(DorleLixCategoryItemEntity category);

        void onCancelled();

        void onDismiss();
    }

    public interface ShareMenuListener {
        void onShareAudioClick();

        void onShareTxtClick();

        void onMoreClick();

        void onCloseClick(View view);

        void onDismiss();
    }

    /**
     * The first view gets the highlighted drawable and the second the plain one. The adapter then
     * marks fromLanguage, so both codes have to be set before switching tabs.
     */
    public static void selectSourceTab(View view, View view2) {
        view.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        view2.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        dualLanguage = true;
        LanguageAdapter languageAdapter2 = languageAdapter;
        if (languageAdapter2 != null) {
            languageAdapter2.setSelectedCode(fromLanguage);
        }
    }

    public static void selectTargetTab(View view, View view2) {
        view.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        view2.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        dualLanguage = false;
        LanguageAdapter languageAdapter2 = languageAdapter;
        if (languageAdapter2 != null) {
            languageAdapter2.setSelectedCode(targetCode);
        }
    }

    /**
     * This also unlocks confirm in onItemConfirmClick.
     */
    public static void markSelected(TextView textView) {
        hasSelection = true;
        textView.setBackgroundResource(R.drawable.pop_blue_selector);
    }

    /**
     * Focusable so the popup takes key events. Outside taps do not close it; only the positive
     * button or a programmatic dismiss does.
     */
    public static PopupWindow createHotWordTipPopup(Context context, final DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tip_hot_word, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);

        TextView mOkView = contentView.findViewById(R.id.positive);

        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        mOkView.setOnClickListener(v -> onTipPositiveClick(listener, pop, v));

        pop.setOnDismissListener(() -> forwardDismiss(listener));

        return pop;
    }

    /**
     * The listener may be null and the popup still closes. onConfirm runs before dismiss(), so
     * callers see confirm first and then the window's dismiss callback.
     */
    public static void onTipPositiveClick(DoubleConfirmListener listener, PopupWindow pop, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        pop.dismiss();
    }

    /**
     * 创建带背景的提示窗口
     *
     * @param context      上下文
     * @param backgroundId 背景id
     * @param title        标题
     * @param content      内容
     * @param commit       确认按钮文案
     * @param hasCancel    是否有取消按钮
     * @param cancel       取消按钮文案
     * @param listener     回调
     * @return 提示窗口
     */
    public static PopupWindow createTipPopupWithBackground(Context context, int backgroundId, String title,
                                                           String content, String commit, boolean hasCancel, String cancel, final DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tip, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);

        contentView.setBackgroundResource(backgroundId);
        TextView mTitleView = contentView.findViewById(com.vl.sbc.R.id.title);
        mTitleView.setText(title);
        TextView mContentView = contentView.findViewById(R.id.tip);
        mContentView.setText(content);
        TextView mOkView = contentView.findViewById(R.id.positive);
        mOkView.setText(commit);
        TextView mNegativeView = contentView.findViewById(R.id.cancel);
        // When cancel is empty, the button keeps the text from the layout.
        if (hasCancel) {
            mNegativeView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cancel)) {
                mNegativeView.setText(cancel);
            }
        } else {
            mNegativeView.setVisibility(View.GONE);
        }

        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        // Click for ok
        mOkView.setOnClickListener(v -> onDialogConfirmClicked(listener, pop, v));
        // Click for cancel
        mNegativeView.setOnClickListener(v -> onDialogCancelClicked(listener, pop, v));

        pop.setOnDismissListener(() -> reportDismiss(listener));

        return pop;
    }

    /**
     * 创建提示窗口
     *
     * @param context   上下文
     * @param title     标题
     * @param content   内容
     * @param commit    确认按钮文案
     * @param hasCancel 是否有取消按钮
     * @param cancel    取消按钮文案
     * @param listener  回调
     * @return 提示窗口
     */
    public static PopupWindow createTipPopup(Context context, String title, String content, String commit, boolean hasCancel, String cancel, final DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tip, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);

        TextView mTitleView = contentView.findViewById(com.vl.sbc.R.id.title);
        mTitleView.setText(title);
        TextView mContentView = contentView.findViewById(R.id.tip);
        mContentView.setText(content);
        TextView mOkView = contentView.findViewById(R.id.positive);
        mOkView.setText(commit);
        TextView mNegativeView = contentView.findViewById(R.id.cancel);
        if (hasCancel) {
            mNegativeView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cancel)) {
                mNegativeView.setText(cancel);
            }
        } else {
            mNegativeView.setVisibility(View.GONE);
        }

        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        // Click for ok
        mOkView.setOnClickListener(v -> onPermissionConfirmHandled(listener, pop, v));
        // Click for cancel
        mNegativeView.setOnClickListener(v -> onTipCancelClick(listener, pop, v));

        pop.setOnDismissListener(() -> fireDismiss(listener));

        return pop;
    }

    /**
     * Same ordering as the positive handler: onCancel first, then dismiss() fires the dismiss
     * callback.
     */
    public static void onTipCancelClick(DoubleConfirmListener listener, PopupWindow pop, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        pop.dismiss();
    }

    /**
     * Passes "" as the cancel text, so a visible cancel button shows the layout's default label.
     * Cancel is dropped on purpose. A ConfirmListener3 sees only onDismiss when the user cancels.
     */
    public static PopupWindow createSimpleTipPopup(Context context, String title, String content, String commit, boolean hasCancel, final ConfirmListener3 listener) {
        return createTipPopup(context, title, content, commit, hasCancel, "", new DoubleConfirmListener() {

            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Unlike onTipPositiveClick, this dismisses first, so the dismiss callback runs before
     * onConfirm. Swapping the two lines changes the order listeners observe.
     */
    public static void dismissThenConfirm(PopupWindow pop, ConfirmListener3 listener, View view) {
        pop.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static PopupWindow createDorleLixDeleteHistoryPopup(Context context,
                                                            String title, String content,
                                                            String okBtn, String noBtn,
                                                            DoubleConfirmListener listener) {
        // 初始化视图绑定
        PopDorleLixDeleteHistoryBinding binding = PopDorleLixDeleteHistoryBinding.inflate(LayoutInflater.from(context));
        // Full-screen window. The root acts as a backdrop, and a tap on it closes the popup.
        PopupWindow pop = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置基本属性
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // Lets the full-screen window extend past the normal screen bounds so the backdrop covers
        // the whole display.
        pop.setClippingEnabled(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        // 内容赋值
        binding.titleTv.setText(title);
        binding.tipTv.setText(content);
        binding.popCancelTv.setText(noBtn);
        binding.popConfirmTv.setText(okBtn);
        // 设置关闭监听
        pop.setOnDismissListener(() -> deliverDismiss(listener));
        // 点击事件
        binding.getRoot().setOnClickListener(v -> dismissPanel(pop, v));
        binding.popCancelTv.setOnClickListener(v -> closePanel(pop, v));
        binding.popConfirmTv.setOnClickListener(v -> onPermissionConfirmClicked(listener, pop, v));

        return pop;
    }

    /**
     * The click handlers get no PopupWindow reference. Closing the popup is left to whoever holds
     * the returned window.
     */
    public static PopupWindow createVoiceCloneDeletePopup(final Context context, final ConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_delete_voice_clone_confirm, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);
        View mOkView = contentView.findViewById(R.id.pop_confirm);
        View mCancelView = contentView.findViewById(R.id.pop_cancel);
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);

        mOkView.setOnClickListener(v -> announceViewAction(listener, v));
        mCancelView.setOnClickListener(v -> announceViewSelect(listener, v));
        pop.setOnDismissListener(() -> relayDismiss(listener));
        return pop;
    }

    /**
     * The buttons here only notify the listener and never dismiss the popup themselves.
     */
    public static PopupWindow createFlashDeleteConfirmPopup(final Context context, boolean showDontRemind, String title,
                                                            final ConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_flash_delete_confirm, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);
        ((TextView) contentView.findViewById(R.id.tip)).setText(title);
        TextView mOkView = contentView.findViewById(R.id.pop_confirm);
        TextView mCancelView = contentView.findViewById(R.id.pop_cancel);
        View dontRemindLayout = contentView.findViewById(R.id.bottom_layout);
        final CheckBox dontRemindCheckBox = contentView.findViewById(R.id.bottom_check);
        if (showDontRemind) {
            dontRemindLayout.setVisibility(View.VISIBLE);
            dontRemindLayout.setOnClickListener(v -> dontRemindCheckBox.setChecked(!dontRemindCheckBox.isChecked()));
        } else {
            dontRemindLayout.setVisibility(View.GONE);
            // A hidden checkbox is forced to unchecked so confirm never reports a stale "don't
            // remind" choice.
            dontRemindCheckBox.setChecked(false);
        }

        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.take_photo_anim);
        // A transparent background. setOutsideTouchable only dismisses on outside taps when a
        // background is set, on older platform versions.
        pop.setBackgroundDrawable(new ColorDrawable(0));

        mOkView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the CheckBox, not the clicked button, so the listener can read
                // isChecked().
                listener.onConfirm(dontRemindCheckBox);
            }
        });
        mCancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel2(v);
            }
        });
        pop.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        return pop;
    }

    /**
     * The list shown is a copy of categoryList with a "create category" entry (ID_ADD) added last.
     * A null categoryEntity falls back to one with ID_ALL, so the adapter always has a current
     * item.
     */
    public static PopupWindow createCategoryPopup(Context context, CategoryEntity categoryEntity, List<CategoryEntity> categoryList, final CategoryListener listener, boolean isDetail) {

        // 避免修改原数据
        List<CategoryEntity> categoryEntityList = new ArrayList<>(categoryList);
        // 末尾添加“新建分类”项
        CategoryEntity addCategory = new CategoryEntity();
        addCategory.setCategory_id(CategoryEntity.ID_ADD);
        addCategory.setCategory_name(AndroidUtil.getString(R.string.create_category_alert));
        categoryEntityList.add(addCategory);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_record_category_list_layout, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);

        View categoryChooseLayout = contentView.findViewById(R.id.category_choose_layout);
        View categoryAddLayout = contentView.findViewById(R.id.category_add_layout);
        EditText inputText = contentView.findViewById(R.id.add_name);
        ListView listview = contentView.findViewById(R.id.listview);
        View clearView = contentView.findViewById(R.id.add_clear);
        View commitView = contentView.findViewById(R.id.add_confirm);
        View add_cancel = contentView.findViewById(R.id.add_cancel);

        if (categoryEntity == null) {
            categoryEntity = new CategoryEntity();
            categoryEntity.setCategory_id(CategoryEntity.ID_ALL);
        }
        CheckableCategoryAdapter categoryListAdapter = new CheckableCategoryAdapter(categoryEntityList, context, categoryEntity, isDetail);
        listview.setAdapter(categoryListAdapter);
        listview.setOnItemClickListener(new PopupItemClickListener(categoryEntityList, categoryChooseLayout, categoryAddLayout, inputText, commitView, context, categoryListAdapter));

        contentView.setOnClickListener(v -> handleCloseClick(categoryAddLayout, add_cancel, pop, v));

        categoryAddLayout.setOnClickListener(v -> ignoreAddLayoutClick(v));
        categoryChooseLayout.setOnClickListener(v -> ignoreChooseLayoutClick(v));

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed 200 ms later rather than inside the watcher. setText then
                // fires the watcher again, and the caret is moved back to the end.
                if (s.toString().contains(" ")) {
                    if (inputText != null) {
                        // 延迟去除输入的空格
                        inputText.postDelayed(() -> {
                            inputText.setText(inputText.getText().toString().replace(" ", ""));
                            inputText.setSelection(inputText.getText().length());
                        }, 200);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleans the name. Example: "a/b:c*" becomes "abc". Text over 16 chars is cut to
                // its first 16.
                String originText = StringUtils.filterEdittext(s.toString())
                        .replace("*", "")
                        .replace(":", "")
                        .replace("/", "");
                if (originText.length() > 16) {
                    originText = originText.substring(0, 16);
                }

                // setText re-enters this method. On the second pass the text already equals the
                // cleaned value, so this check stops the recursion.
                if (!originText.equals(s.toString())) {
                    inputText.setText(originText);
                    inputText.setSelection(inputText.getText().length());
                }

                // An empty name hides the clear button and gives confirm the other background;
                // clicking it still reaches submitNewCategory, which ignores blank names.
                if (TextUtils.isEmpty(originText)) {
                    clearView.setVisibility(View.GONE);
                    commitView.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                    commitView.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
                }
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> hideNotice(pop, v));
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> confirmCategory(listener, categoryListAdapter, pop, v));
        clearView.setOnClickListener(v -> clearText(inputText, v));
        add_cancel.setOnClickListener(v -> switchToTextInput(categoryChooseLayout, categoryAddLayout, inputText, context, v));
        commitView.setOnClickListener(v -> submitNewCategory(inputText, context, listener, pop, v));
        pop.setOnDismissListener(() -> notifyCategoryDismiss(listener));
        return pop;

    }

    /**
     * Whitespace-only names are ignored without feedback. The name is sent untrimmed. The popup is
     * not closed here; it goes to the callback together with the listener.
     */
    public static void submitNewCategory(EditText inputText, Context context, CategoryListener listener, PopupWindow pop, View v) {
        String name = inputText.getText().toString();
        // 避免创建空name的分类
        if (!TextUtils.isEmpty(name.trim())) {
            RequestUtils.renameCategory(context, "", name, new CategoryCreateCallback(BaseApp.getAppContext(), true, listener, pop));
        }
    }

    public static PopupWindow createRecordDeletePopup(Context context, String title, String content,
                                                      RecordCardEntity recordCardEntity,
                                                      List<RecordCardEntity> selectedEntityList, final ConfirmListener listener) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_record_delete_confirm, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);
        TextView mOkView = contentView
                .findViewById(R.id.pop_confirm);
        TextView mCancelView = contentView
                .findViewById(R.id.pop_cancel);
        TextView mTitleView = contentView.findViewById(com.vl.sbc.R.id.title);
        TextView tipView = contentView.findViewById(R.id.tip);
        mTitleView.setText(title);
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        // Empty or null content falls back to the delete_new_tip string.
        if (!TextUtils.isEmpty(content)) {
            tipView.setText(content);
        } else {
            if (recordCardEntity != null) {
                tipView.setText(AndroidUtil.getString(R.string.delete_new_tip));
            } else {
                tipView.setText(AndroidUtil.getString(R.string.delete_new_tip));
            }
        }
        // Record-delete buttons only notify the listener and leave dismissing to the caller.
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm(view);
                }
            }
        });
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel2(view);
                }
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return pop;
    }

    /**
     * Shows exactly one of the three lists. Any checkedId other than the language or dialect tab
     * selects the field list.
     */
    public static void updateRecordListTabs(View contentView, RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.language_grid_tab_lang) {
            // 语种
            contentView.findViewById(R.id.record_language_list_view).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.record_dialect_list_view).setVisibility(View.GONE);
            contentView.findViewById(R.id.record_field_list_view).setVisibility(View.GONE);
        } else if (checkedId == R.id.language_grid_tab_dialect) {
            // 方言
            contentView.findViewById(R.id.record_language_list_view).setVisibility(View.GONE);
            contentView.findViewById(R.id.record_dialect_list_view).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.record_field_list_view).setVisibility(View.GONE);
        } else {
            // 领域
            contentView.findViewById(R.id.record_language_list_view).setVisibility(View.GONE);
            contentView.findViewById(R.id.record_dialect_list_view).setVisibility(View.GONE);
            contentView.findViewById(R.id.record_field_list_view).setVisibility(View.VISIBLE);
        }
    }

    public static PopupWindow createExportPopup(Context context, boolean isNeedRetry, final ShareMenuListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_out, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(contentView, width, height);
        pop.setFocusable(true);

        View exportMore = contentView.findViewById(R.id.export_more);
        exportMore.setOnClickListener(v -> notifyViewCommit(listener, v));

        contentView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseClick(view);
                }
            }
        });

        // Only restyles the text-share entry. Its click handler is still attached below.
        if (isNeedRetry) {
            ((ImageView) contentView.findViewById(R.id.share_txt_img)).setImageResource(R.mipmap.icon_mdb_share_txt2);
            ((TextView) contentView.findViewById(R.id.share_txt_txt)).setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.pop_txt_cover));
        }

        // 音频分享
        contentView.findViewById(R.id.share_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareAudioClick();
                }
            }
        });
        // 文本分享
        contentView.findViewById(R.id.share_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareTxtClick();
                }
            }
        });

        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return pop;
    }

    /**
     * A null item is logged and the popup stays open. Only "cn_cantonese" is added to the
     * common-used list, and the second listener argument is always null.
     */
    public static void onCantoneseLanguagePicked(LanguageSelectListener listener, PopupWindow languagePopWindow_cantonese, LanguageEntity item) {
        if (item == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + item.getCode());
        // Other Cantonese-list codes reach the listener but are not recorded as common used.
        if ("cn_cantonese".equals(item.getCode())) {
            LanguageUtil.recordRecordCommonUsed(item);
        }
        if (listener != null) {
            listener.onLanguageSelected(item, null);
        }
        languagePopWindow_cantonese.dismiss();
    }

    /**
     * Unless fromTo is "cn", this returns without notifying or dismissing, so the popup stays
     * open. The listener gets the fixed Chinese entry first and the picked item second.
     */
    public static void onChineseLanguagePicked(String fromTo, LanguageSelectListener listener, PopupWindow languagePopWindow, LanguageEntity item) {
        if (item == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + item.getCode());
        if (!"cn".equals(fromTo)) {
            return;
        }
        if (listener != null) {
            listener.onLanguageSelected(LanguageEntity.getCn(), item);
        }
        languagePopWindow.dismiss();
    }

    public static void onItemCancelClick(ItemActionListener listener, PopupWindow pop, View view) {
        if (listener != null) {
            listener.onItemCancel(view);
        }
        pop.dismiss();
    }

    /**
     * Without a prior markSelected, confirm does nothing and the popup stays open.
     */
    public static void onItemConfirmClick(ItemActionListener listener, PopupWindow pop, View view) {
        if (!hasSelection) {
            return;
        }
        if (listener != null) {
            listener.onItemConfirm(view, selectedRole);
        }
        pop.dismiss();
    }

    /**
     * Every code except "auto" is recorded as common used. A null item leaves the popup open.
     */
    public static void onLanguagePicked(LanguageSelectListener listener, PopupWindow languagePopWindow_lang, LanguageEntity item) {
        if (item == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + item.getCode());
        if (!"auto".equals(item.getCode())) {
            LanguageUtil.recordRecordCommonUsed(item);
        }
        if (listener != null) {
            listener.onLanguageSelected(item, null);
        }
        languagePopWindow_lang.dismiss();
    }

    /**
     * Dismisses first, so the window's dismiss callback runs even when the checks below abort and
     * no language is delivered.
     */
    public static void onSiteLanguageConfirm3(PopupWindow languagePopWindow, LanguageSelectListener listener, View v) {
        languagePopWindow.dismiss();

        if (TextUtils.isEmpty(fromLanguage) || TextUtils.isEmpty(targetCode)) {
            AppLogger.logDebug("PopWindowHelper", "getOnSiteLanguagePop: from = [" + fromLanguage + "], to = [" + targetCode + "]");
            return;
        }
        // The pair key is "<from>-<target>". For example, from "cn" and target "en" give "cn-en".
        String language = fromLanguage + "-" + targetCode;
        // Both codes are recorded as common used before the pair lookup, so they are recorded even
        // when no pair matches.
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(fromLanguage, true));
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(targetCode, true));

        LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(language);
        if (languageEntity == null) {
            return;
        }
        // A session is opened only for a pair that exists, and it is opened before the listener is
        // notified.
        TranslationCacheManager.openSession(language);
        if (listener != null) {
            listener.onLanguageSelected(languageEntity, null);
        }
    }

}
