package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.face2face.FaceToFaceLanguageAdapter;
import java.util.ArrayList;
import java.util.List;
import log.AppLogger;
import tws.iflytek.databinding.PopSummaryCopyTipsBinding;
import tws.iflytek.databinding.PopTitleDes2BtnTipsBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.ui.view.CategoryItemView;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class PopWindowHelper {

    /**
     * Shared static state. Each role popup overwrites the role fields on open, and the language
     * fields are read and rewritten in place by the swap and change helpers below, so all callers
     * see one current language pair.
     */
    public static int selectedRole;
    public static boolean hasSelection;
    public static String fromLanguage = "";
    public static String targetCode = "";
    public static String sourceName = "";
    public static String targetName = "";
    public static boolean dualLanguage = false;
    public static FaceToFaceLanguageAdapter deviceManager;

    /**
     * 离线数据删除弹窗
     */
    public static PopupWindow createOfflineDeletePopup(Context context, DeleteListener deleteListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_offline_delete, null);
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This fires on every dismissal path, including the close button. The delete
                // buttons notify only and leave the popup open.
                if (deleteListener != null) {
                    deleteListener.onDismiss();
                }
            }
        });
        rootView.findViewById(R.id.item_delete_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteLeft();
                }
            }
        });
        rootView.findViewById(R.id.item_delete_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteRight();
                }
            }
        });
        rootView.findViewById(R.id.item_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteAll();
                }
            }
        });
        return popup;
    }

    /**
     * 离线数据获取弹窗
     */
    public static PopupWindow createOfflineDataPopup(Context context, int leftTime, int rightTime, DeleteListener deleteListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_offline_getdata, null);
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);

        ((TextView) rootView.findViewById(R.id.left_time)).setText(String.format(context.getString(R.string.last_time), leftTime + ""));
        ((TextView) rootView.findViewById(R.id.right_time)).setText(String.format(context.getString(R.string.last_time), rightTime + ""));
        ((TextView) rootView.findViewById(R.id.all_time)).setText(String.format(context.getString(R.string.last_time), (leftTime + rightTime) + ""));

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (deleteListener != null) {
                    deleteListener.onDismiss();
                }
            }
        });
        rootView.findViewById(R.id.item_delete_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteLeft();
                }
            }
        });
        rootView.findViewById(R.id.item_delete_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteRight();
                }
            }
        });
        rootView.findViewById(R.id.item_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteAll();
                }
            }
        });
        return popup;
    }

    /**
     * 单侧离线数据下载弹窗
     */
    public static PopupWindow createSingleDownloadPopup(Context context, final boolean isLeft, int time, int dayCount, DownloadListener dayListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_offline_getdata_single, null);
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        ((ImageView) rootView.findViewById(com.vl.sbc.R.id.icon)).setImageResource(isLeft ? R.mipmap.icon_left : R.mipmap.icon_right);
        ((TextView) rootView.findViewById(R.id.tip)).setText(String.format(context.getString(R.string.single_download), context.getString(isLeft ? R.string.left : R.string.right), dayCount + ""));
        ((TextView) rootView.findViewById(com.vl.sbc.R.id.time)).setText(String.format(context.getString(R.string.last_time), time + ""));

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dayListener != null) {
                    dayListener.onDismiss();
                }
            }
        });
        // Download only notifies with the side it was opened for. It does not dismiss the popup.
        rootView.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayListener != null) {
                    dayListener.onDownload(isLeft);
                }
            }
        });
        return popup;
    }

    /**
     * 分类列表弹窗
     */
    public static PopupWindow createCategoryListPopup(Context context, final CategoryEntity currentCategory, final List<CategoryEntity> list, final int recycleNum, final CategoryListener listener, boolean isDetail) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_category_list_layout, null);
        // 创建一个PopupWindow对象
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popup.setFocusable(true);
        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        final CategoryItemView allCategory = (CategoryItemView) rootView.findViewById(R.id.all_record);
        final CategoryItemView recycle = (CategoryItemView) rootView.findViewById(R.id.recycle_bin_record);
        View line = rootView.findViewById(R.id.line);
        rootView.setOnClickListener(v -> dismissPrompt(popup, v));
        if (!isDetail) {
            allCategory.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
            if (line != null) {
                line.setVisibility(View.VISIBLE);
            }
            CategoryEntity categoryEntity = null;
            // When isDetail is false, list is read here without the null check used further down,
            // so callers pass a non-null list in that mode. The first "all" entry supplies the
            // count, and "0" is shown when there is none.
            for (int i = 0; i < list.size(); i++) {
                if (CategoryEntity.ID_ALL.equals(list.get(i).getCategory_id())) {
                    categoryEntity = list.get(i);
                    break;
                }
            }
            if (categoryEntity != null) {
                allCategory.setCount(categoryEntity.getCategory_count() + "");
            } else {
                allCategory.setCount("0");
            }
            // A null current category counts as "all", so the "all" row is checked. The recycle
            // bin is checked only for an explicit recycle-bin category.
            allCategory.setChecked(currentCategory == null || CategoryEntity.ID_ALL.equals(currentCategory.getCategory_id()));
            allCategory.setOnClickListener(v -> onCategoryAllClick(listener, popup, v));
            recycle.setCount(recycleNum + "");
            recycle.setChecked(currentCategory != null && CategoryEntity.ID_RECYCLE_BIN.equals(currentCategory.getCategory_id()));
            recycle.setOnClickListener(v -> onRecycleBinSelected(listener, popup, v));
        } else {
            allCategory.setVisibility(View.GONE);
            recycle.setVisibility(View.GONE);
            if (line != null) {
                line.setVisibility(View.GONE);
            }
        }
        // The fixed "all" and recycle-bin entries and any null elements are dropped, because those
        // two are shown as separate rows. List positions therefore index this filtered list, not
        // the caller's list.
        final List<CategoryEntity> categories = new ArrayList<>();
        if (list != null) {
            for (CategoryEntity o : list) {
                if (o != null && !(CategoryEntity.ID_ALL.equals(o.getCategory_id())) && !(CategoryEntity.ID_RECYCLE_BIN.equals(o.getCategory_id()))) {
                    categories.add(o);
                }
            }
        }
        CategoryAdapter adapter = new CategoryAdapter(categories, context, currentCategory, isDetail);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // A position outside the filtered list notifies nothing, but the popup is still
                // dismissed.
                if (index >= 0 && index < categories.size()) {
                    if (listener != null) {
                        // The listener is told before dismiss, so onCategorySelected always
                        // precedes onDismiss.
                        listener.onCategorySelected(categories.get(index));
                    }
                }
                popup.dismiss();
            }
        });
        rootView.findViewById(R.id.category_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is reported before dismiss, so onCancelled precedes onDismiss.
                if (listener != null) {
                    listener.onCancelled();
                }
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every way the popup closes, so the account manager's callback is
                // cleared whether a category was picked or not.
                UserAccountManager.getInstance().callback = null;
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        return popup;
    }

    public interface CategoryListener {
        void onCategorySelected(CategoryEntity entity);

        void onCancelled();

        void onDismiss();
    }

    /**
     * 客户端退出登录确认弹窗
     */
    public static PopupWindow createLogoutConfirmPopup(Context context, DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.client_logout_confirm, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.confirm).setOnClickListener(v -> onDoubleConfirmClicked(popupWindow, listener, v));
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> onDoubleConfirmCancelled(popupWindow, listener, v));

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> reportCancel(listener));
        return popupWindow;
    }

    /**
     * 关闭云端确认弹窗
     */
    public static PopupWindow createCloudCloseConfirmPopup(Context context, DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_cloud_close_confirm, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.confirm).setOnClickListener(v -> dismissWithConfirm(popupWindow, listener, v));
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> dismissWithCancel(popupWindow, listener, v));

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> sendCancel(listener));
        return popupWindow;
    }

    /**
     * 选择发言人角色的弹窗
     */
    public static PopupWindow createRolePopup(Context context, int roleId, final ItemActionListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_role_simple, null);
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.take_photo_anim);
        // Reset before the preselecting click below, which goes through RoleClickListener and may
        // change both fields again.
        selectedRole = roleId;
        hasSelection = false;
        TextView cancel = (TextView) rootView.findViewById(R.id.pop_cancel);
        TextView role_2 = (TextView) rootView.findViewById(R.id.role_2);
        TextView role_3 = (TextView) rootView.findViewById(R.id.role_3);
        TextView role_4 = (TextView) rootView.findViewById(R.id.role_4);
        TextView role_5 = (TextView) rootView.findViewById(R.id.role_5);
        TextView role_6 = (TextView) rootView.findViewById(R.id.role_6);
        TextView role_7 = (TextView) rootView.findViewById(R.id.role_7);
        TextView role_8 = (TextView) rootView.findViewById(R.id.role_8);
        TextView role_9 = (TextView) rootView.findViewById(R.id.role_9);
        TextView role_0 = (TextView) rootView.findViewById(R.id.role_0);
        // The order here does not matter to the role codes. Each listener gets the whole array so
        // it can re-style every role view.
        final TextView[] roleViews = {role_2, role_3, role_4, role_5, role_6, role_7, role_8, role_9, role_0};

        final TextView confirm = (TextView) rootView.findViewById(R.id.pop_confirm);
        // The same runnable is shared by every role listener, so it runs on the preselecting click
        // as well as on user taps.
        Runnable markSelected = () -> markSelected(confirm);
        role_2.setOnClickListener(new RoleClickListener(2, markSelected, roleViews));
        role_3.setOnClickListener(new RoleClickListener(3, markSelected, roleViews));
        role_4.setOnClickListener(new RoleClickListener(4, markSelected, roleViews));
        role_5.setOnClickListener(new RoleClickListener(5, markSelected, roleViews));
        role_6.setOnClickListener(new RoleClickListener(6, markSelected, roleViews));
        role_7.setOnClickListener(new RoleClickListener(7, markSelected, roleViews));
        role_8.setOnClickListener(new RoleClickListener(8, markSelected, roleViews));
        role_9.setOnClickListener(new RoleClickListener(9, markSelected, roleViews));
        role_0.setOnClickListener(new RoleClickListener(0, markSelected, roleViews));
        // Preselection simulates a click, so the stored role, the follow-up runnable and the
        // highlighting all run through the same path as a user tap. This only works because the
        // listeners above are attached first. Any roleId other than 2 to 9, such as 1 or -1,
        // selects role 0.
        if (selectedRole == 2) {
            role_2.performClick();
        } else if (selectedRole == 3) {
            role_3.performClick();
        } else if (selectedRole == 4) {
            role_4.performClick();
        } else if (selectedRole == 5) {
            role_5.performClick();
        } else if (selectedRole == 6) {
            role_6.performClick();
        } else if (selectedRole == 7) {
            role_7.performClick();
        } else if (selectedRole == 8) {
            role_8.performClick();
        } else if (selectedRole == 9) {
            role_9.performClick();
        } else {
            role_0.performClick();
        }

        rootView.findViewById(R.id.reg_speaker).setVisibility(View.GONE);
        rootView.findViewById(R.id.reg_speaker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReset();
                }
            }
        });

        confirm.setOnClickListener(v -> onItemConfirmClick(listener, popup, v));
        cancel.setOnClickListener(v -> onItemCancelClick(listener, popup, v));
        popup.setOnDismissListener(() -> notifyIndexedDismiss(listener));
        return popup;
    }

    public static class RoleClickListener implements View.OnClickListener {
        public int roleCode;
        public TextView[] roleViews;
        public Runnable followUpRunnable;

        public RoleClickListener(int roleCode, Runnable runnable, TextView... roleViews) {
            this.roleCode = roleCode;
            this.roleViews = roleViews;
            this.followUpRunnable = runnable;
        }

        @Override
        public void onClick(View v) {
            // The role is stored first, then the follow-up runs, then the views are highlighted.
            // The follow-up therefore already sees the new role.
            PopWindowHelper.setSelectedRole(roleCode);
            if (followUpRunnable != null) {
                followUpRunnable.run();
            }
            PopWindowHelper.highlightRoleViews(v, roleViews);
        }
    }

    public interface ItemActionListener {
        void onItemConfirm(View view, int selectedRole);

        void onItemCancel(View view);

        void onReset();

        void onDismiss();
    }

    public interface DeleteListener {
        void onDeleteLeft();

        void onDeleteRight();

        void onDeleteAll();

        void onDismiss();
    }

    public interface DownloadListener {
        void onDownload(boolean isLeft);

        void onDismiss();
    }

    public interface FlagCallback {
        void onFlag(boolean flag);

        void onDismiss();
    }

    public interface DoubleConfirmListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();

        void onDismiss();
    }

    /**
     * 摘要复制方式弹窗
     */
    public static PopupWindow createSummaryCopyPopup(Context context, FlagCallback callback) {
        PopSummaryCopyTipsBinding binding = PopSummaryCopyTipsBinding.inflate(LayoutInflater.from(context));
        // Full-screen size with clipping disabled lets the root layer cover the whole window, so a
        // tap that reaches the root closes the popup.
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setClippingEnabled(false);
        popup.setAnimationStyle(R.style.take_photo_anim);

        binding.getRoot().setOnClickListener(v -> {
            dismissPopup(popup, v);
        });

        binding.tvCopyOnlyText.setOnClickListener(v -> {
            confirmAndDismiss(callback, popup, v);
        });

        binding.tvCopyTextAndFormat.setOnClickListener(v -> {
            cancelAndDismiss(callback, popup, v);
        });

        binding.ivBack.setOnClickListener(v -> {
            dismissDialog(popup, v);
        });

        popup.setOnDismissListener(() -> raiseDismiss(callback));
        return popup;
    }

    /**
     * 标题、描述和双按钮提示弹窗，取消文字为空时隐藏取消按钮
     */
    public static PopupWindow createTitleDescPopup(Context context, String title, String desc, String ok, String cancel, DoubleConfirmListener linvtener) {
        PopTitleDes2BtnTipsBinding binding = PopTitleDes2BtnTipsBinding.inflate(LayoutInflater.from(context));
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        // Outside touches are allowed to reach the window, in addition to the full-screen root
        // click handler below.
        popup.setOutsideTouchable(true);
        popup.setClippingEnabled(false);
        popup.setAnimationStyle(R.style.take_photo_anim);
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        binding.tvSubmit.setText(ok);
        // TextUtils.isEmpty treats null and "" alike, so either hides the cancel button. The
        // button's listener is still attached.
        if (TextUtils.isEmpty(cancel)) {
            binding.tvCancel.setVisibility(View.GONE);
        } else {
            binding.tvCancel.setText(cancel);
        }
        binding.tvSubmit.setOnClickListener(v -> onDialogConfirmHandled(linvtener, popup, v));

        binding.getRoot().setOnClickListener(v -> hidePanel(popup, v));

        binding.tvCancel.setOnClickListener(v -> onPermissionCancelClicked(linvtener, popup, v));

        popup.setOnDismissListener(() -> publishDismiss(linvtener));
        return popup;
    }


    public static PopupWindow createInfoAskTipPopup(Context context, final ConfirmListener3 listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_on_info_ask_tip_layout, null);
        // 创建一个PopupWindow对象
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popup.setFocusable(true);
        rootView.findViewById(R.id.pop_confirm).setOnClickListener(v -> dismissAndNotify(popup, listener, v));
        popup.setOnDismissListener(() -> wrapUpDismiss(listener));
        return popup;
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity fromLanguage, LanguageEntity targetLanguage);

        void onDismiss();
    }

    public interface FeedbackChoiceListener {
        void onDislike();

        void onLike();

        void onDismiss();
    }

    public interface IndexListener {
        void onIndexChosen(int index);

        void onDismiss();
    }

    public static void dismissIndexPopup(PopupWindow popupWindow, IndexListener listener, View view) {
        // The popup is dismissed before the listener's onDismiss is called.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onFeedbackDislikeClick(FeedbackChoiceListener listener, View view) {
        AppLogger.logDebug("PopWindowHelper", "点击-翻译反馈-不满意");
        if (listener != null) {
            listener.onDislike();
        }
    }

    public static void onFeedbackLikeClick(FeedbackChoiceListener listener, View view) {
        AppLogger.logDebug("PopWindowHelper", "点击-翻译反馈-点赞");
        if (listener != null) {
            listener.onLike();
        }
    }

    // 切换选中的问题类型标签，并刷新所有标签和提交按钮的状态
    public static void onBadReasonTagClick(AiEvaluateBadReasonEntity entity, AiEvaluateBadReasonEntity[] selectedTag, GridLayout gridLayout,
            TextView tvTag, Context context, TextView tvSubmit, View view) {
        AppLogger.logDebug("PopWindowHelper", "点击-翻译反馈-问题类型，id=" + entity.getId());
        // The one-element array is a mutable holder shared across the tag click handlers. Clicking
        // the already selected tag clears the selection, and clicking another tag replaces it.
        selectedTag[0] = selectedTag[0] == entity ? null : entity;
        for (int j = 0; j < gridLayout.getChildCount(); j++) {
            TextView childTv = (TextView) gridLayout.getChildAt(j);
            // Every child of the grid is cast to TextView, so it must hold only tag text views.
            // Only the clicked tag is highlighted, and only if the toggle left something selected.
            boolean selected = (childTv == tvTag && selectedTag[0] != null);
            childTv.setBackgroundResource(selected ?
                    R.drawable.bg_translation_feedback_issue_selected :
                    R.drawable.bg_translation_feedback_outline);
            childTv.setTextColor(context.getColor(selected ?
                    com.gallaren.afm.R.color.white :
                    R.color.translation_feedback_text_tertiary));
        }
        // With no tag selected the submit button is drawn at half opacity. Only its alpha changes
        // here.
        tvSubmit.setAlpha(selectedTag[0] == null ? 0.5f : 1);
    }

    public static boolean isChinese(LanguageEntity data) {
        // The match is exact and case-sensitive, unlike the case-insensitive checks in
        // changeCurrentLanguage, so "CN" is not Chinese here. data must be non-null.
        return "cn".equals(data.getCode());
    }

    public static void showLanguageNames(TextView fromButton, TextView toButton) {
        fromButton.setText(sourceName);
        toButton.setText(targetName);
    }

    // 交换源语种和目标语种
    public static void swapLanguages(Runnable updateFunc, Runnable updateText, Runnable updateFunc2, View view) {
        // The old source is held in locals so both sides can be exchanged. For example, "cn" to
        // "en" becomes "en" to "cn".
        String lang1 = fromLanguage;
        String lang2 = sourceName;
        fromLanguage = targetCode;
        sourceName = targetName;
        targetCode = lang1;
        targetName = lang2;
        // updateFunc always runs first. After it, exactly one of the other two runs, depending on
        // dualLanguage.
        updateFunc.run();
        if (dualLanguage) {
            updateText.run();
        } else {
            updateFunc2.run();
        }
    }

    public static void changeCurrentLanguage(Runnable updateFunc, LanguageEntity entity) {
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + entity.getCode());
        // The device manager gets the new code before either early return below, so it is updated
        // even when the language pair stays the same and updateFunc is not run. deviceManager must
        // be assigned before this is called, since it is used without a null check.
        deviceManager.setSelectedCode(entity.getCode());
        // One side of the pair always stays "cn"; the picked language replaces the other side. In
        // one-way mode the target side is the one edited. For example, source "en" to target "cn",
        // then picking "ja", gives "cn" to "ja".
        if (!dualLanguage) {
            //单向翻译
            if ("cn".equalsIgnoreCase(targetCode)) {
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    //选择了中文，则直接取消后续修改
                    return;
                } else {
                    //修改单向的语种
                    targetCode = entity.getCode();
                    targetName = entity.getName();
                    fromLanguage = "cn";
                    sourceName = AndroidUtil.getString(R.string.language_cn_2);
                }
            } else {
                //选择中文语种
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    //外译中的情况
                    fromLanguage = targetCode;
                    sourceName = targetName;
                }
                targetCode = entity.getCode();
                targetName = entity.getName();
            }
        } else {
            //双向翻译的情况下，如果源语种是中文的情况
            if ("cn".equalsIgnoreCase(fromLanguage)) {
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    //选择中文时，如果当前语种也为中文的情况下，则取消后续修改
                    return;
                } else {
                    //修改语种
                    fromLanguage = entity.getCode();
                    sourceName = entity.getName();
                    targetCode = "cn";
                    targetName = AndroidUtil.getString(R.string.language_cn_2);
                }
            } else {
                //选择中文语种
                if ("cn".equalsIgnoreCase(entity.getCode())) {
                    //外译中的情况
                    targetCode = fromLanguage;
                    targetName = sourceName;
                }
                fromLanguage = entity.getCode();
                sourceName = entity.getName();
            }
        }
        updateFunc.run();
    }

    public static void onTranslateLanguageSelected(LanguageSelectListener listener, PopupWindow popupWindow, LanguageEntity entity) {
        // With a null entity nothing is saved or reported and the popup stays open.
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + entity.getCode());
        // The choice is saved before the listener runs. The listener gets only this language; the
        // target argument is always null.
        LanguageUtil.saveLastUsedTranslateLanguage(entity);
        if (listener != null) {
            listener.onLanguageSelected(entity, null);
        }
        // Dismissing after notifying means onLanguageSelected comes before any dismiss callback.
        popupWindow.dismiss();
    }

}
