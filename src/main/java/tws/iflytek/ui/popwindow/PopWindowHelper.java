package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

import analytics.OpCodeManager;
import app.face2face.FaceToFaceLanguageAdapter;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import ui.LanguageAdapter;

public class PopWindowHelper {

    public static LanguageEntity selectedLanguage, targetEntity;

    public interface ConfirmListener {
        void onCancel2(View v);

        void onConfirm(View v);

        void onDismiss();
    }

    public interface ItemClickListener {
        void onItemPopClose(View v);

        void onItemSelected(PopEntity item);

        void onDismiss();
    }

    public interface CloseListener {
        void onCloseClick(View v);

        void onDismiss();
    }

    public interface FlagCallback {
        void onFlag(boolean flag);

        void onDismiss();
    }

    public interface LanguageConfirmListener {
        void onLanguageConfirmed(LanguageEntity sourceEntity, LanguageEntity targetEntity, int roles);

        void onDismiss();
    }

    public interface BooleanListener {
        void onResult(boolean result);

        void onDismiss();
    }

    public interface ItemActionListener {
        void onItemCancel(View v);

        void onItemConfirm(View v, int tag);

        void onReset();

        void onDismiss();
    }

    public interface EndRecordingListener {
        void onCancelClick(View v);

        void onConfirmClick(View v);

        void onDismiss();
    }

    /**
     * Builds the "more" sheet. A Delete item goes to its own row and the other items go to the
     * grid. A null items array gives an empty grid and a hidden delete row, as the layout defines
     * it.
     */
    public static PopupWindow createMoreWindow(Context context, final PopItemEntity[] items, final ItemClickListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_detail_more, null);
        final PopupWindow popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // 关闭
        View btn = layoutView.findViewById(R.id.pop_close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemPopClose(v);
                }
            }
        });

        // 单独处理删除
        LinearLayout deleteLayout = (LinearLayout) layoutView.findViewById(R.id.delete_layout);
        ImageView deleteImg = (ImageView) layoutView.findViewById(R.id.delete_img);
        TextView deleteTxt = (TextView) layoutView.findViewById(R.id.delete_txt);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemSelected((PopItemEntity) v.getTag());
                }
            }
        });

        // 处理item
        List<PopItemEntity> moreItems = new ArrayList<PopItemEntity>();
        if (null != items) {
            moreItems.addAll(Arrays.asList(items));
            //移除已处理的项
            for (int i = 0; i < moreItems.size(); i++) {
                PopItemEntity itemEntity = moreItems.get(i);

                switch (itemEntity.getType()) {
                    case Delete:
                        deleteLayout.setVisibility(View.VISIBLE);
                        deleteImg.setImageResource(itemEntity.getImageRes());
                        deleteTxt.setText(itemEntity.getText1());
                        // Zero means keep the layout's own color. Any other value is used as a
                        // color resource id, not as a raw color.
                        if (itemEntity.text1Color != 0) {
                            deleteTxt.setTextColor(ViaFlyApp.getInstance().getResources().getColor(itemEntity.text1Color));
                        }
                        // The delete row's click handler reads its entity back from this tag.
                        // Without a Delete item the tag stays null, and a tap on the row reports
                        // null to onItemSelected.
                        deleteLayout.setTag(itemEntity);

                        // The Delete entry is moved out of the grid into its own row, so it is
                        // dropped from moreItems here. Stepping i back keeps the element that
                        // slides into slot i from being skipped, e.g. [Delete, Share] becomes
                        // [Share] with i back at 0.
                        moreItems.remove(i);
                        i--;
                        break;
                    default:
                        break;
                }
            }
        }

        // 绑定girdView显示数据
        GridView listView = (GridView) layoutView.findViewById(R.id.pop_list);
        listView.setAdapter(new MoreItemAdapter(context, moreItems));
        // 设置事件
        listView.setOnItemClickListener((parent, view, position, id) ->
                onMoreItemClicked(items, listener, moreItems, parent, view, position, id));

        popupWindow.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createEndRecordingWindow(Context context, final EndRecordingListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_end_recording, null);
        // -1 is the value of MATCH_PARENT.
        final PopupWindow popupWindow = new PopupWindow(layoutView, -1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        // 确认结束
        View confirm = layoutView.findViewById(R.id.end_recording_affirm);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirmClick(v);
                }
                // The event is logged on every confirm tap, even with no listener.
                OpCodeManager.getInstance().onEvent("A0322");
            }
        });

        // 取消
        View recording = layoutView.findViewById(R.id.end_recording_cancel);
        recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancelClick(v);
                }
            }
        });

        // 消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createDeviceWindow(Context context, PopDeviceEntity[] items,
                                                 final ItemClickListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_device_choose, null);
        final PopupWindow popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // A null items array leaves the list without an adapter. The item click guard below checks
        // items again, so no cast is tried then.
        DeviceAdapter adapter = null;
        // 允许空
        if (null != items) {
            // 构造pop显示数据
            List<PopDeviceEntity> list = new ArrayList<PopDeviceEntity>();
            list.addAll(Arrays.asList(items));

            adapter = new DeviceAdapter(list, context);
        }

        final ListView listView = (ListView) layoutView.findViewById(R.id.pop_list);
        if (null != adapter) {
            listView.setAdapter(adapter);
        }

        // 关闭
        View btn = layoutView.findViewById(R.id.pop_close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemPopClose(v);
                }
            }
        });

        // 设置事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored when no items were given or no listener is set.
                if (null != items && null != listener) {
                    // The item comes from the adapter, which holds a copy of items in the same
                    // order.
                    listener.onItemSelected((PopDeviceEntity) listView.getAdapter().getItem(position));
                }
            }
        });

        popupWindow.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createFailedWindow(Context context, final CloseListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_thd_failed, null);
        final PopupWindow popupWindow = new PopupWindow(layoutView, -1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // 关闭
        View close = layoutView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCloseClick(v);
                }
            }
        });

        popupWindow.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    public static PopupWindow createDisconnectWindow(Context context, String curName, String nextname, int type,
                                                     final ConfirmListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_disconnect_confirm, null);
        final PopupWindow popupWindow = new PopupWindow(layoutView, -1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        TextView tip = (TextView) layoutView.findViewById(R.id.tip);
        TextView title = layoutView.findViewById(com.vl.sbc.R.id.title);

        View pop_confirm = layoutView.findViewById(R.id.pop_confirm);

        // Type 0 with an empty curName leaves the title and tip as the layout defines them. A type
        // other than 0, 1 or 2 leaves the texts and the confirm background unchanged.
        if (type == 0) {
            if (!TextUtils.isEmpty(curName) && !TextUtils.isEmpty(nextname)) {
                title.setText(String.format(context.getString(R.string.title_changge_device), curName));
                tip.setText(String.format(context.getString(R.string.tip_changge_device), curName, nextname));
            } else if (!TextUtils.isEmpty(curName) && TextUtils.isEmpty(nextname)) {
                title.setText(String.format(context.getString(R.string.title_changge_device), curName));
                tip.setVisibility(View.GONE);
            }

            pop_confirm.setBackgroundResource(R.drawable.pop_blue_selector);

        } else if (type == 1) {

            // curName is formatted in even when it is empty.
            title.setText(String.format(context.getString(R.string.title_delete_device), curName));
            tip.setText(context.getString(R.string.tip_delete_device));
            pop_confirm.setBackgroundResource(R.drawable.pop_confirm_selector);
        } else if (type == 2) {

            title.setText("耳机将与当前所以设备断开连接，进入配对模式");
            tip.setVisibility(View.GONE);
            pop_confirm.setBackgroundResource(R.drawable.pop_blue_selector);
        }
        View pop_cancel = layoutView.findViewById(R.id.pop_cancel);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 透明背景，配合外部可点击使点击弹窗外时popwindow消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        pop_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirm(v);
                }
            }
        });

        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancel2(v);
                }
            }
        });
        // 消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    //Tip + Checkbox
    public static PopupWindow createTipWindow(Context context, String title, String content, String positiveText,
                                              boolean cancelBtn, boolean hasCheckBox, String checkContent, final BooleanListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_tip_with_not_show_again, null);
        final PopupWindow popupWindow = new PopupWindow(layoutView, -1,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        ((TextView) layoutView.findViewById(com.vl.sbc.R.id.title)).setText(title);
        ((TextView) layoutView.findViewById(R.id.tip)).setText(content);

        TextView positive = (TextView) layoutView.findViewById(R.id.positive);
        positive.setText(positiveText);
        TextView cancel = (TextView) layoutView.findViewById(R.id.cancel);
        if (cancelBtn) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }

        popupWindow.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        // 不再提示
        LinearLayout layout = (LinearLayout) layoutView.findViewById(R.id.check_layout);
        final CheckBox checkBox = (CheckBox) layoutView.findViewById(com.vl.sbc.R.id.checkbox);
        TextView detailLink = (TextView) layoutView.findViewById(R.id.detail_link);

        if (hasCheckBox) {
            layout.setVisibility(View.VISIBLE);
            detailLink.setText(checkContent);
        } else {
            layout.setVisibility(View.GONE);
        }

        // Tapping anywhere on the row toggles the box, not only the box itself.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        // The checkbox state is reported first. The dismiss that follows then fires the dismiss
        // listener, so onResult always comes before onDismiss.
        positive.setOnClickListener(view -> confirmWithCheck(listener, checkBox, popupWindow, view));

        // 关闭
        cancel.setOnClickListener(view -> hideWindow(popupWindow, view));

        // 消失监听
        popupWindow.setOnDismissListener(() -> sendDismiss(listener));
        return popupWindow;
    }

    /**
     * Reports whether "don't show again" is checked, then closes the window. A null listener still
     * closes it.
     */
    public static void confirmWithCheck(BooleanListener listener, CheckBox checkBox, PopupWindow popupWindow, View view) {
        if (null != listener) {
            listener.onResult(checkBox.isChecked());
        }

        popupWindow.dismiss();
    }

    /**
     * Shared static state for the language pickers. languageAdapter must be set before
     * onLanguageChanged runs, or that call fails on null.
     */
    public static LanguageAdapter languageAdapter;
    public static boolean dualLanguage;
    public static String fromLanguage = "";
    public static String sourceName = "", targetCode = "";
    public static String targetName = "";
    public static FaceToFaceLanguageAdapter deviceManager;

    /**
     * 根据当前列表设置更新上下两个列表的标题和图标
     */
    public static void updateListTitles(TextView textView1, ImageView imageView1,
                                        TextView textView2, ImageView imageView2) {
        // Only 1 puts the record list on top. Any other value, the default 0 included, puts the
        // translate list on top.
        int nFlags = SettingsCache.getInstance().getInt(
                "tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0);

        if (nFlags == 1) {
            textView1.setText(AndroidUtil.getString(R.string.t_record_list));
            imageView1.setImageResource(R.mipmap.ic_list_record);
            textView2.setText(AndroidUtil.getString(R.string.t_translate_list));
            imageView2.setImageResource(R.mipmap.ic_list_translate);
        } else {
            textView1.setText(AndroidUtil.getString(R.string.t_translate_list));
            imageView1.setImageResource(R.mipmap.ic_list_translate);
            textView2.setText(AndroidUtil.getString(R.string.t_record_list));
            imageView2.setImageResource(R.mipmap.ic_list_record);
        }
    }

    /**
     * A click handler for one role button. It carries the role number and the full set of role
     * views to reset.
     */
    public static class RoleClickListener2 implements View.OnClickListener {

        public int role;
        public TextView[] roleViews;
        public ItemActionListener listener;

        public RoleClickListener2(int role, ItemActionListener listener, TextView... roleViews) {
            this.role = role;
            this.roleViews = roleViews;
            this.listener = listener;
        }

        /**
         * The role is recorded before the listener runs, so the listener sees the new value. After
         * that, every role view, the clicked one included, goes back to the normal background.
         */
        @Override
        public void onClick(View v) {
            setSelectedRole(role);
            if (null != listener) {
                listener.onItemConfirm(v, role);
            }

            if (null != roleViews) {
                for (TextView r : roleViews) {
                    r.setBackgroundResource(R.drawable.shape_radius_nomal_4);
                }
            }
        }
    }

    public static int selectedRole;
    public static boolean hasSelection;

    public static EnumMap<State, Integer> stateIconMap;

    public static int selectedIndex = -1;

    public static PopupWindow createTransferWindow(Context context, View view, RecordCardEntity detailEntity, final LanguageConfirmListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pop_record_transfer_confirm, null);
        PopupWindow popupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        View firstLayout = layoutView.findViewById(R.id.transfer_first_layout);
        View popLayout = layoutView.findViewById(R.id.transfer_role_pop_layout);

        popLayout.setVisibility(View.GONE);

        // A record with an empty language falls back to the cached setting, and then to "auto".
        String sourceCode = SettingsCache.getInstance().getString("tws.iflytek.headsetOFFLINE_TRANSFER_LANGUAGE", "auto");
        String businessName = "";
        if (detailEntity != null) {
            String temp = detailEntity.getLanguage();
            if (!TextUtils.isEmpty(temp)) {
                sourceCode = temp;
            }
            if (!TextUtils.isEmpty(detailEntity.getBusiness())) {
                businessName = detailEntity.getBusiness();
            } else {
                "cn".equals(temp);
            }
        }
        // selectedLanguage and targetEntity are static and replaced each time a transfer window is
        // built. An open window sees the newest values.
        selectedLanguage = LanguageEntity.convert(sourceCode, true);

        // "auto" gets a localized display name in place of the one from convert.
        if ("auto".equals(sourceCode)) {
            selectedLanguage.setName(AndroidUtil.getString(R.string.t_voice_auto));
        }
        if (!TextUtils.isEmpty(businessName)) {
            // A domain entity is only looked up when the record names a business. Otherwise it is
            // cleared so a value from an earlier window does not carry over.
            targetEntity = LanguageUtil.findDomainByCode(businessName);
        } else {
            targetEntity = null;
        }
        // Reset for each new window so no selection carries over from a previous one.
        selectedIndex = -1;

        TextView language = layoutView.findViewById(R.id.transfer_language);
        // Only "cn" shows a domain suffix after the language name.
        language.setText("cn".equals(sourceCode) ? selectedLanguage.getName() + "-" + LanguageUtil.getDomainName(businessName) : selectedLanguage.getName());
        // businessName is reassigned above, so the lambda needs this final copy.
        final String finalBusinessName = businessName;
        layoutView.findViewById(R.id.transfer_language_layout).setOnClickListener(v -> {
            showLanguageSelectPopup(finalBusinessName, language, view, v);
        });

        //CheckBox
        XCheckBox checkBox = layoutView.findViewById(R.id.transfer_role_check);
        View roleLayout = layoutView.findViewById(R.id.transfer_role_layout);

        //声音分离
        TextView roleText = layoutView.findViewById(R.id.transfer_role);

        TextView role_2 = layoutView.findViewById(R.id.role_2);
        TextView role_3 = layoutView.findViewById(R.id.role_3);
        TextView role_4 = layoutView.findViewById(R.id.role_4);
        TextView role_5 = layoutView.findViewById(R.id.role_5);
        TextView role_6 = layoutView.findViewById(R.id.role_6);
        TextView role_7 = layoutView.findViewById(R.id.role_7);
        TextView role_8 = layoutView.findViewById(R.id.role_8);
        TextView role_9 = layoutView.findViewById(R.id.role_9);
        TextView role_0 = layoutView.findViewById(R.id.role_0);

        // role_0 is kept last. Tag 0 stands for automatic role count.
        TextView[] roleTextViews = {role_2, role_3, role_4, role_5, role_6, role_7, role_8, role_9, role_0};
        ItemActionListener itemActionListener = new ItemActionListener() {
            @Override
            public void onItemConfirm(View v, int tag) {
                // Tag 0 shows the localized "auto" label. Other tags show the number itself.
                if (tag == 0) {
                    roleText.setText(AndroidUtil.getString(R.string.auto));
                } else {
                    roleText.setText("" + tag);
                }

                setSelectedPosition(tag);

                // Picking a role closes the role panel and returns to the first panel.
                firstLayout.setVisibility(View.VISIBLE);
                popLayout.setVisibility(View.GONE);
            }

            @Override
            public void onItemCancel(View v) {
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onDismiss() {

            }
        };

        role_2.setOnClickListener(new RoleClickListener2(2, itemActionListener, roleTextViews));
        role_3.setOnClickListener(new RoleClickListener2(3, itemActionListener, roleTextViews));
        role_4.setOnClickListener(new RoleClickListener2(4, itemActionListener, roleTextViews));
        role_5.setOnClickListener(new RoleClickListener2(5, itemActionListener, roleTextViews));
        role_6.setOnClickListener(new RoleClickListener2(6, itemActionListener, roleTextViews));
        role_7.setOnClickListener(new RoleClickListener2(7, itemActionListener, roleTextViews));
        role_8.setOnClickListener(new RoleClickListener2(8, itemActionListener, roleTextViews));
        role_9.setOnClickListener(new RoleClickListener2(9, itemActionListener, roleTextViews));
        role_0.setOnClickListener(new RoleClickListener2(0, itemActionListener, roleTextViews));

        checkBox.setOnClickListener(v -> toggleCheckBoxState(checkBox, roleLayout, v));
        roleLayout.setOnClickListener(v -> highlightSelectedItem(firstLayout, popLayout, role_2, role_3, role_4, role_5, role_6, role_7, role_8, role_9, role_0, v));

        // The icon map is static and built once, then shared by every transfer window.
        if (stateIconMap == null) {
            initStateIcons();
        }
        checkBox.setStateList(stateIconMap);
        // The box is reset to unchecked, and then performClick is used rather than setChecked, so
        // that the click listener set above also runs and updates roleLayout. That listener must
        // be set before this point.
        checkBox.setChecked(false);
        checkBox.setOnTouchListener(null);

        // && binds tighter than ||. This reads as role separation, or a call type that is not
        // marked as not-double-device.
        if (detailEntity != null && (detailEntity.isHasRoleSeparation() ||
                detailEntity.isCallType() && !detailEntity.isNotDoubleDevice())) {
            checkBox.performClick();
        }

        View confirm = layoutView.findViewById(R.id.confirm);
        // This is the same window object. Closing the menu and confirming both go through it.
        PopupWindow finalPopupWindow1 = popupWindow;
        confirm.setOnClickListener(v -> onLanguageConfirmClicked(finalPopupWindow1, listener, v));
        layoutView.findViewById(R.id.cancel).setOnClickListener(v -> closeMenu(finalPopupWindow1, v));

        finalPopupWindow1.setFocusable(true);
        finalPopupWindow1.setOnDismissListener(() -> announceDismiss(listener));
        return finalPopupWindow1;
    }

    // 更新语种，保证两侧语种中有一侧为中文
    public static void onLanguageChanged(Runnable runnable, LanguageEntity entity) {
        if (entity == null) {
            AppLogger.logDebug("PopWindowHelper", "entity is null");
            return;
        }
        AppLogger.logDebug("PopWindowHelper", "语种发生变化:" + entity.getCode());
        // The adapter highlight is updated before the early returns, so it moves even when the
        // pair is unchanged. In that case the runnable is not run.
        languageAdapter.setSelectedCode(entity.getCode());
        if (dualLanguage) {
            // Codes are compared ignoring case. When the edited side is already "cn", picking "cn"
            // again changes nothing.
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
        } else {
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
        }
        runnable.run();
    }

    public static void fillLanguageNames(TextView fromTextView, TextView toTextView) {
        fromTextView.setText(sourceName);
        toTextView.setText(targetName);
    }

    /**
     * Swaps code and name together on both sides. dualLanguage is left as is and only decides
     * which swap-button runnable follows the refill.
     */
    public static void swapLanguages(Runnable fillLanguageNames, Runnable setSwapHidden, Runnable setSwapVisible, View v2) {
        String tFL = fromLanguage, tSN = sourceName;
        fromLanguage = targetCode;
        sourceName = targetName;
        targetCode = tFL;
        targetName = tSN;
        fillLanguageNames.run();
        if (dualLanguage) {
            setSwapHidden.run();
        } else {
            setSwapVisible.run();
        }
    }

    /**
     * The flag is delivered before the window closes.
     */
    public static void confirmAndDismiss(FlagCallback pairListener, PopupWindow popupWindow, View view) {
        if (null != pairListener) {
            pairListener.onFlag(true);
        }
        popupWindow.dismiss();
    }

    /**
     * Reports false before the window closes.
     */
    public static void cancelAndDismiss(FlagCallback pairListener, PopupWindow popupWindow, View view) {
        if (null != pairListener) {
            pairListener.onFlag(false);
        }
        popupWindow.dismiss();
    }
}
