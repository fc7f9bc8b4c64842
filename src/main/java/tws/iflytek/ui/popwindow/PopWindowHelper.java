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
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.libpag.PAGView;
import translation.TranslationCacheManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.ToastUtil;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import app.offline.OfflineManager;
import app.translate.model.LanguagePairEntity;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.databinding.PopRegenerateBinding;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.retrofit.UrlConfig;
import android.widget.GridLayout;
import tws.iflytek.databinding.PopSummaryCopyTipsBinding;
import tws.iflytek.databinding.PopTitleDes2BtnTipsBinding;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.ui.view.CategoryItemView;
import tws.retrofit.bean.responsebody.CategoryEntity;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import ai.adapter.AiEvaluateBadReasonAdapter;
import app.voicespeed.VoiceSpeedManager;
import tws.iflytek.databinding.PopEvaluateBadBinding;
import tws.iflytek.headset.detail.ai.manager.DorleLixManager;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.ui.seekbar.RegulatorSeekBar;
import tws.iflytek.headset.utils.ToastUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import dorlelix.DorleLixCategory;
import dorlelix.DorleLixCategoryItemEntity;
import ai.adapter.DorleLixCategoryListAdapter;
import app.share.RealtimeShareAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import share.channel.ShareChannelEntity;
import tws.iflytek.databinding.PopDorleLixRecordCategoryBinding;
import tws.iflytek.databinding.PopAiSettingsTextLayoutBinding;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import android.graphics.Bitmap;
import android.os.LocaleList;
import android.widget.FrameLayout;
import androidx.lifecycle.ViewModelProvider;
import selratia.adapter.SelraTiaAdapter;
import selratia.adapter.OptionAdapter;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import app.voice.FontSizeConfig;
import decoration.AiSettingItemDecoration;
import java.util.Collection;
import language.LanguageChooseAdapter;
import app.net.ResponseCallback2;
import pager.ViewPagerAdapter;
import qrcode.QrCodeUtil;
import com.google.common.collect.ImmutableList;
import tws.iflytek.databinding.PopAiSettingsBinding;
import tws.iflytek.databinding.PopAiSettingsChooseLayoutBinding;
import tws.iflytek.headset.veldebex.view.LanguageGridView;
import tws.iflytek.headset.ui.SharePasswordView;
import tws.iflytek.ui.PushControlViewPage;
import tws.iflytek.ui.selratia.entity.AiConfigListEntity;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import java.util.HashMap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewOutlineProvider;
import app.share2.ShareVibrateHelper;
import eightbitlab.com.blurview.BlurView;
import java.io.File;
import log.StoragePaths;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.utils.BitmapUtils;
import tws.iflytek.headset.utils.FileUtils;
import android.widget.RadioGroup;
import tws.iflytek.databinding.PopDorleLixDeleteHistoryBinding;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.RequestUtils;
import android.annotation.SuppressLint;
import language.DialectLanguageChooseAdapter;
import language.FieldLanguageChooseAdapter;
import tws.iflytek.databinding.PopTranslationFirstGuideBinding;

/**
 * Static helpers behind the popup windows, plus the listener types they report through. All fields
 * are static, so state set by one popup stays visible to every later popup until it is
 * overwritten.
 */
public class PopWindowHelper {
    public static LanguageEntity selectedLanguage, targetEntity;

    /**
     * onCancel2 is the cancel callback that the cancel helpers here call.
     */
    public interface ConfirmListener {
        void onConfirm(View v);

        /** The cancel button; two detail screens name it onCancel. */
        default void onCancel2(View v) {
            onCancel(v);
        }

        default void onCancel(View v) {
        }

        void onDismiss();
    }

    /**
     * onItemSelected gets the entry that onPopMenuItemClick takes from its list at the clicked
     * position.
     */
    public interface ItemClickListener {
        void onItemPopClose(View v);

        void onItemSelected(PopEntity entity);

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

    /**
     * Like LanguageSelectListener, but with an extra int.
     */
    public interface LanguageConfirmListener {
        void onLanguageChoose(LanguageEntity sourceLanguage, LanguageEntity targetLanguage, int data);

        void onDismiss();
    }

    public interface BooleanListener {
        void onResult(boolean result);

        void onDismiss();
    }

    public interface ItemActionListener {
        void onItemCancel(View v);

        void onItemConfirm(View v, int data);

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

                switch (itemEntity.getItem()) {
                    case Delete:
                        deleteLayout.setVisibility(View.VISIBLE);
                        deleteImg.setImageResource(itemEntity.getIcon());
                        deleteTxt.setText(itemEntity.getTitle());
                        // Zero means keep the layout's own color. Any other value is used as a
                        // color resource id, not as a raw color.
                        if (itemEntity.getTextColor() != 0) {
                            deleteTxt.setTextColor(ViaFlyApp.getInstance().getResources().getColor(itemEntity.getTextColor()));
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

    /** A tap on a grid row of the more menu reports that row's item. */
    public static void onMoreItemClicked(PopItemEntity[] items, ItemClickListener listener, List<PopItemEntity> moreItems,
                                         AdapterView<?> parent, View view, int position, long id) {
        if (null != listener && position >= 0 && position < moreItems.size()) {
            listener.onItemSelected(moreItems.get(position));
        }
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
     * Like RoleClickListener, but it reports the role to an ItemActionListener and sets the
     * backgrounds itself instead of calling applyRoleSelection.
     */
    public static class RoleClickListener2 implements View.OnClickListener {
        public int role;
        public TextView[] roleViews;
        public ItemActionListener itemListener;

        public RoleClickListener2(int role, ItemActionListener itemListener, TextView... roleViews) {
            this.role = role;
            this.roleViews = roleViews;
            this.itemListener = itemListener;
        }

        @Override
        public void onClick(View v) {
            // The shared role is updated first, then the listener gets the same role value through
            // onItemConfirm.
            PopWindowHelper.setSelectedRole(role);
            if (this.itemListener != null) {
                itemListener.onItemConfirm(v, role);
            }
            // Every view in roleViews gets the same background, the clicked one included; a null
            // array skips this, but a null element throws NullPointerException.
            if (roleViews != null) {
                for (TextView roleView : roleViews) {
                    roleView.setBackgroundResource(R.drawable.shape_radius_nomal_4);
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
            showLanguageChoosePopup(finalBusinessName, language, view, v);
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
        layoutView.findViewById(R.id.cancel).setOnClickListener(v -> hideWindow(finalPopupWindow1, v));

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
            LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(fromLanguage, true));
            LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(targetCode, true));
            LanguageEntity entity = LanguageUtil.findOnsitePairByCode(languagePair);
            if (entity == null) {
                return;
            }
            TranslationCacheManager.updateOneWayLanguage(languagePair);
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
        createLanguageChoosePopup(BaseApp.getAppContext(), code, business, true, new TransferLanguageSelectListener(nameView))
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
        boolean checked = !box.isCheckedState();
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
            listener.onLanguageChoose(selectedLanguage, targetEntity, selectedIndex);
        }
    }

    public static PopupWindow createOnSiteLanguagePopup(Context context,
                                                        final LanguageSelectListener listener, Boolean isLeftClick) {
        return createOnSiteLanguagePopup(context, listener, isLeftClick, true);
    }

    /**
     * Builds the two-tab language picker. It loads the last saved pair, or "en-cn" when none is
     * stored: reversed, as the on-site screen keeps it, or as the home card shows it, and stores the
     * chosen pair the same way. The tab chosen by isLeftClick is selected, and isLeftClick must not
     * be null because it is unboxed.
     */
    public static PopupWindow createOnSiteLanguagePopup(Context context,
                                                        final LanguageSelectListener listener, Boolean isLeftClick, boolean reversed) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_on_site_language_pop_new,
                null);
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);

        contentView.findViewById(R.id.call_language_empty_view).setOnClickListener(view -> hideWindow(pop, view));  //透明区域点击
        contentView.findViewById(R.id.pop_close).setOnClickListener(view -> hideWindow(pop, view));     //关闭
        contentView.findViewById(R.id.confirm).setOnClickListener(view -> {  //确认
            if (reversed) onSiteLanguageConfirm2(pop, listener, view); else confirmOnSiteLanguage3(pop, listener, view);
        });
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
        contentView.findViewById(R.id.language_exchange_iv).setOnClickListener(view -> swapLanguages(runnableName, runnableLeft, runnableRight, view));

        String lastUseTranslateLanguage = reversed ? TranslationCacheManager.getReversedSessionLanguage()
                : TranslationCacheManager.getSessionLanguage();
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
        lm.setOrientation(LinearLayoutManager.VERTICAL);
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
                entity -> onLanguageChanged5(runnableName, entity));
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
            ToastUtil.showResMessage(R.string.live_translate_feedback_phone_invalid_error);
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
        PagUtil.playWithRepeat(pagView, "pag/float_guide.pag", -1, 0);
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
        contentView.findViewById(R.id.iv_back).setOnClickListener(view -> hideWindow(popupWindow, view));
        contentView.findViewById(R.id.ll_share_more).setOnClickListener(view -> onRightOptionClick(listener, view));
        contentView.findViewById(R.id.ll_save_pic).setOnClickListener(view -> onLeftOptionClick(listener, view));
        return popupWindow;
    }

    public interface ShareListener {
        void onOpen();

        void onConfirm();

        void onClose();

        void onDismiss();
    }

    /**
     * The option helpers report 0 for the left option and 1 for the right one.
     */
    public interface IndexListener {
        void onIndexChosen(int index);

        void onDismiss();
    }

    public interface ContactListener {
        void onContactSubmit(String contactPayload);

        void onCancel();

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

    /**
     * Gets both the source and the target language in one call.
     */
    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity source, LanguageEntity target);

        void onDismiss();
    }

    public static int index;

    public static EnumMap<State, Integer> stateMap;

    /**
     * onSubmit gets the chosen reason indices and the typed text together.
     */
    public interface BadReasonListener {
        void onSubmit(List<Integer> reasonIndices, String inputText);

        void onDismiss();
    }

    public interface TextInputListener {
        void onTextChanged2(CharSequence text);

        void onDismiss();
    }

    public interface LogoutListener {
        void onCloseClick(View v);

        void onLogout();

        void onDismiss();
    }


    /**
     * The tip is marked as shown when the window is built, not when it is displayed or confirmed.
     * A popup that is created but never shown still counts as seen.
     */
    public static PopupWindow createVellaLixWearCheckPopup(Context context, final ConfirmListener3 listener) {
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

    public static PopupWindow createVellaLixExitTipPopup(Context context, final ConfirmListener3 listener) {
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

    public static PopupWindow createLogoffConfirmPopup(Context context, final ConfirmListener3 listener) {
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

    public static PopupWindow createLogoffSecondConfirmPopup(Context context, final ConfirmListener3 listener) {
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
        popupView.findViewById(R.id.call_language_empty_view).setOnClickListener(v -> hideWindow(popupWindow, v));
        popupView.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(popupWindow, v));
        popupView.findViewById(R.id.confirm).setOnClickListener(v -> onSiteLanguageConfirm(popupWindow, listener, v));


        // Reset before any tab is selected. The tab runnables below set it again.
        dualLanguage = false;
        View tabLeftView = popupView.findViewById(R.id.language_tab_left);
        TextView fromLang = popupView.findViewById(R.id.language_name_to);
        View tabRightView = popupView.findViewById(R.id.language_tab_right);
        TextView toLang = popupView.findViewById(R.id.language_name_from);
        Runnable selectLeftTab = () -> selectFirstTab(tabLeftView, tabRightView);
        Runnable selectRightTab = () -> selectSecondTab(tabLeftView, tabRightView);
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
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
            listener.onCancel2(v);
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
    public static void onFeedbackSubmitClick(AiEvaluateBadReasonEntity[] reasons, BadReasonListener2 listener, View v) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u63d0\u4ea4\u53cd\u9988");
        AiEvaluateBadReasonEntity reason = reasons[0];
        if (reason == null) {
            ToastUtil.showResMessage(R.string.live_translate_feedback_reason_required_toast);
            return;
        }
        if (listener != null) {
            listener.onContactRequested(reason);
        }
    }

    public static void onAfterSalesClick(AiEvaluateBadReasonEntity[] reasons, BadReasonListener2 listener, View v) {
        AppLogger.logDebug("PopWindowHelper", "\u70b9\u51fb-\u7ffb\u8bd1\u53cd\u9988-\u552e\u540e\u8054\u7cfb");
        AiEvaluateBadReasonEntity reason = reasons[0];
        if (reason == null) {
            ToastUtil.showResMessage(R.string.live_translate_feedback_reason_required_toast);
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

    public static PopupWindow createLoginPrivacyPopup(Context context, final ConfirmListener3 listener) {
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
                intent.putExtra("url", UrlConfig.agreementUrl);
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
        popupView.findViewById(R.id.privacy_refuse).setOnClickListener(v -> hideWindow(popupWindow, v));
        popupWindow.setOnDismissListener(() -> notifySimpleDismiss(listener));
        return popupWindow;
    }

    public static PopupWindow createVellaLixUnitCheckPopup(Context context, final ConfirmListener3 listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_call_trans_on_this_unit_check_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.confirm).setOnClickListener(v -> hideWindow(popupWindow, v));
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
    public static PopupWindow showCategoryPopup(Context context, final CategoryEntity currentCategory, final List<CategoryEntity> list, final int recycleNum, final CategoryListener listener, boolean isDetail) {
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
            allCategory.setOnClickListener(v -> selectAllCategory(listener, popup, v));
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

        /** The manage-categories row; the detail screens name it onManageCategory. */
        default void onCancelled() {
            onManageCategory();
        }

        default void onManageCategory() {
        }

        void onDismiss();
    }

    /**
     * 客户端退出登录确认弹窗
     */
    public static PopupWindow showLogoutConfirmPopup(Context context, DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.client_logout_confirm, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.confirm).setOnClickListener(v -> onDoubleConfirmClicked(popupWindow, listener, v));
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> onDoubleConfirmCancelled(popupWindow, listener, v));

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> notifyDoubleConfirmDismiss(listener));
        return popupWindow;
    }

    /**
     * 关闭云端确认弹窗
     */
    public static PopupWindow showCloudCloseConfirmPopup(Context context, DoubleConfirmListener listener) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_cloud_close_confirm, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.confirm).setOnClickListener(v -> dismissWithConfirm(popupWindow, listener, v));
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> dismissWithCancel(popupWindow, listener, v));

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> notifyDoubleConfirmDismiss(listener));
        return popupWindow;
    }

    /**
     * 选择发言人角色的弹窗
     */
    public static PopupWindow showRolePopup(Context context, int roleId, final ItemActionListener listener) {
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

    /**
     * Click handler for one role option. It writes the role into the shared static selectedRole,
     * so the last click on any popup wins.
     */
    public static class RoleClickListener implements View.OnClickListener {
        public int roleCode;
        public TextView[] roleViews;
        public Runnable followUpRunnable;

        /**
         * Keeps the role code and the views to restyle; varargs with no views gives an empty
         * array, not null.
         */
        public RoleClickListener(int roleCode, Runnable followUpRunnable, TextView... roleViews) {
            this.roleCode = roleCode;
            this.roleViews = roleViews;
            this.followUpRunnable = followUpRunnable;
        }

        @Override
        public void onClick(View v) {
            // The role is stored before the follow-up runs, so the runnable sees the new
            // selectedRole; the views are restyled only after it returns.
            PopWindowHelper.setSelectedRole(roleCode);
            if (followUpRunnable != null) {
                followUpRunnable.run();
            }
            // Runs last, after the shared role and any follow-up work are done.
            PopWindowHelper.applyRoleSelection(v, roleViews);
        }
    }

    /**
     * Listener for a delete popup with left, right and all choices, plus a dismiss event.
     */
    public interface DeleteListener {
        void onDeleteLeft();

        void onDeleteRight();

        void onDeleteAll();

        void onDismiss();
    }

    public interface DownloadListener {
        void onDownload(boolean confirm);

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

    public static PopupWindow showInfoAskTipPopup(Context context, final ConfirmListener3 listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.pop_on_info_ask_tip_layout, null);
        // 创建一个PopupWindow对象
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popup.setFocusable(true);
        rootView.findViewById(R.id.pop_confirm).setOnClickListener(v -> dismissThenConfirm(popup, listener, v));
        popup.setOnDismissListener(() -> wrapUpDismiss(listener));
        return popup;
    }

    public interface FeedbackChoiceListener {
        void onDislike();

        void onLike();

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
        void onAdjustFont();

        void onCopy();

        void onDelete();

        void onDismiss();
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
        void onFeedback(TranslationFeedbackEntity entry);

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
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> hideWindow(popupWindow, view1));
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
        view.findViewById(R.id.confirm).setOnClickListener(view1 -> dismissWithConfirm(popupWindow, listener, view1));
        view.findViewById(R.id.cancel).setOnClickListener(view1 -> dismissWithCancel(popupWindow, listener, view1));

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
        view.findViewById(R.id.pop_confirm).setOnClickListener(v -> hideWindow(popupWindow, v));
        view.findViewById(R.id.pop_cancel).setOnClickListener(v -> confirmAndDismiss(popupWindow, listener, v));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> flagDismiss(listener));
        return popupWindow;
    }

    /**
     * Full-screen window (-1 by -1), so the dimmed empty area can catch taps. Reasons come from
     * DorleLixManager. Compare createEvaluateBadPopFull, which reads DorleLixManager.
     */
    public static PopupWindow createEvaluateBadPop(Context context, BadReasonListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_bad, null);
        PopupWindow popupWindow = new PopupWindow(rootView, -1, -1);
        popupWindow.setFocusable(true);

        rootView.findViewById(R.id.pop_empty).setOnClickListener(v -> hideWindow(popupWindow, v));
        rootView.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(popupWindow, v));
        RecyclerView rv = rootView.findViewById(R.id.evaluate_bad_rv);
        // Two columns; item heights may differ.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Only taps on the item layout itself toggle a reason. The flag is stored on the
                // entity, and only that row is redrawn.
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity entity = adapter.getItem(position);
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rv.setAdapter(adapter);
        List<AiEvaluateBadReasonEntity> entityList = DorleLixManager.getInstance().getEvaluateBadReasons();
        // The confirm handler reads the adapter's list again, so it sees the flags toggled above.
        adapter.setList(entityList);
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
                List<AiEvaluateBadReasonEntity> entityList = adapter.getData();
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
        view.findViewById(R.id.translation_feedback_sheet).setOnClickListener(v -> ignoreContentClick(v));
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
        contentView.findViewById(R.id.translation_feedback_contact_cancel).setOnClickListener(v -> onContactCancelClick(listener, v));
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

    /**
     * Styles the left tab as selected and restores fromLanguage in the shared adapter.
     * selectSecondTab is the mirror and uses targetCode.
     */
    public static void selectFirstTab(View tabLeft, View tabRight) {
        tabLeft.setBackgroundResource(R.drawable.shape_r8_ff494956_p2_a3ffffff);
        tabRight.setBackgroundResource(R.drawable.shape_r8_ff363641_p1_1fffffff);
        dualLanguage = true;
        if (languageAdapter != null) {
            languageAdapter.setSelectedCode(fromLanguage);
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
            List<AiEvaluateBadReasonEntity> reasonList = badAdapter.getData();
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
            languageAdapter.setSelectedCode(targetCode);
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
        view.findViewById(R.id.pop_confirm).setOnClickListener(v -> hideWindow(popupWindow, v));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> executeRunnable(runnable));
        return popupWindow;
    }

    /**
     * Same as createEvaluateBadPop, except that reasons come from DorleLixManager and the
     * dismiss notification goes through notifyResultDismiss.
     */
    public static PopupWindow createEvaluateBadPopFull(Context context, BadReasonListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_bad, null);
        PopupWindow popupWindow = new PopupWindow(rootView, -1, -1);
        popupWindow.setFocusable(true);
        rootView.findViewById(R.id.pop_empty).setOnClickListener(v -> hideWindow(popupWindow, v));
        rootView.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(popupWindow, v));

        RecyclerView rv = rootView.findViewById(R.id.evaluate_bad_rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity entity = adapter.getItem(position);
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rv.setAdapter(adapter);
        List<AiEvaluateBadReasonEntity> reasonList = DorleLixManager.getInstance().getEvaluateBadReasons();
        adapter.setList(reasonList);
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
                List<AiEvaluateBadReasonEntity> entityList = adapter.getData();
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


    public interface IflyUserListener {
        void onCloseClick(View v);

        void onSecondUserClick();

        void onHide();

        void onDismiss();
    }

    /**
     * onConfirm gets the entered text as a String.
     */
    public interface InputListener {
        void onConfirm(String text);

        void onDismiss();
    }

    public interface BooleanResultListener {
        void onConfirm(boolean confirm);

        void onDismiss();
    }

    public interface ChatGptListener {
        void onCloseClick(View v);

        void onModeSelected(int index);

        void onLanguageClick();

        void onCopyClick();

        void onEmailClick();

        void onShareClick();

        void onDismiss();
    }

    /**
     * The three language rows. AiChatGptActivity names them onLanguageSelected, onLanguageSwitched
     * and onLanguageConfirmed; each row's callback falls through to that name.
     */
    public interface CheckLanguageListener {
        void onCloseClick(View v);

        default void onFollowSelected(int data) {
            onLanguageSelected(data);
        }

        default void onEnglishClick(int data) {
            onLanguageSwitched(data);
        }

        default void onChinaSelected(int data) {
            onLanguageConfirmed(data);
        }

        default void onLanguageSelected(int data) {
        }

        default void onLanguageSwitched(int data) {
        }

        default void onLanguageConfirmed(int data) {
        }

        void onDismiss();
    }

    public interface AiCategoryListener {
        void onCategorySelected(DorleLixCategoryItemEntity category);

        void onCancelled();

        void onDismiss();
    }

    public static PopupWindow createDorleLixCategoryPopup(Context context,
                                                       List<DorleLixCategory> categoryList,
                                                       AiCategoryListener listener) {
        PopDorleLixRecordCategoryBinding binding = PopDorleLixRecordCategoryBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(
                binding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ConstraintLayout.LayoutParams rangeLp;
        ConstraintLayout.LayoutParams rvLp;
        // More than 8 categories gives fixed heights (370dp frame, 300dp list) so the list scrolls
        // inside the frame; otherwise both wrap their content. The same "> 8" test is repeated in
        // the layout manager below, and the two must change together.
        if (categoryList.size() > 8) {
            rangeLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 370.0F));
            rvLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 300.0F));
        } else {
            rangeLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rvLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 0 constrains to the parent
        rangeLp.startToStart = 0;
        rangeLp.endToEnd = 0;
        rangeLp.bottomToBottom = 0;
        rangeLp.setMarginStart(AndroidUtil.dip2px(context, 12.0F));
        rangeLp.setMarginEnd(AndroidUtil.dip2px(context, 12.0F));
        rangeLp.bottomMargin = AndroidUtil.dip2px(context, 42.0F);

        rvLp.startToStart = 0;
        rvLp.endToEnd = 0;
        rvLp.bottomToBottom = 0;
        rvLp.setMarginStart(AndroidUtil.dip2px(context, 5.0F));
        rvLp.setMarginEnd(AndroidUtil.dip2px(context, 5.0F));
        rvLp.bottomMargin = AndroidUtil.dip2px(context, 16.0F);

        binding.rangeLayout.setLayoutParams(rangeLp);
        binding.rvList.setLayoutParams(rvLp);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Clipping is off so the full-screen window may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // The list is captured by reference, so its size is read on each call, not when
                // the popup is built.
                return categoryList.size() > 8;
            }
        };
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setItemAnimator(null);
        DorleLixCategoryListAdapter adapter = new DorleLixCategoryListAdapter(context,
                new DorleLixCategoryListAdapter.DorleLixCategoryListener() {
                    @Override
                    public void onCategoryClick(int position, DorleLixCategoryItemEntity category) {
                        // With a null listener a tap neither reports the category nor closes the
                        // popup.
                        if (listener != null) {
                            listener.onCategorySelected(category);
                            popupWindow.dismiss();
                        }
                    }
                });
        adapter.setItems(categoryList);
        binding.rvList.setAdapter(adapter);
        popupWindow.setOnDismissListener(() -> dispatchCategoryDismiss(listener));
        binding.getRoot().setOnClickListener(v -> dismissOnRootClick(popupWindow, v));
        binding.ivBack.setOnClickListener(v -> dismissOnBackClick(popupWindow, v));
        binding.entry.setOnClickListener(v -> dispatchCategoryCancel(listener, v));

        return popupWindow;
    }

    public static PopupWindow createVoiceLanguagePopup(Context context, int language, final CheckLanguageListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_voice_ctrl_language, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // Only 1 and 2 move the check mark; any other value leaves both marks as inflated.
        if (language == 1) {
            view.findViewById(R.id.check_china_language).setVisibility(View.VISIBLE);
            view.findViewById(R.id.check_english_language).setVisibility(View.GONE);
        } else if (language == 2) {
            view.findViewById(R.id.check_china_language).setVisibility(View.GONE);
            view.findViewById(R.id.check_english_language).setVisibility(View.VISIBLE);
        }
        // None of these taps dismisses the popup; closing is left to the listener's onCloseClick.
        view.findViewById(R.id.china_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the language already in use does nothing, and no listener call is made.
                if (language == 1) return; // 已经是1了
                if (listener != null) {
                    listener.onChinaSelected(1);
                }
            }
        });
        view.findViewById(R.id.english_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (language == 2) return; // 已经是2了
                if (listener != null) {
                    listener.onEnglishClick(2);
                }
            }
        });
        view.findViewById(R.id.language_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(v);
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

    public static PopupWindow createRecordingSharePopup(Context context, final ShareListener2 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_recording_realtime_share, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(popupWindow, v));

        RecyclerView rv = view.findViewById(R.id.share_recycler_view);
        // Orientation 0 lays the share channels out in one horizontal row.
        rv.setLayoutManager(new LinearLayoutManager(context, 0, false));
        RealtimeShareAdapter adapter = new RealtimeShareAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View v, int position) {
                // Only taps on the item root count. The channel id is reported, and the popup
                // closes even when there is no listener.
                if (v.getId() == R.id.item_recording_realtime_root) {
                    if (listener != null) {
                        listener.onShareItemSelected(adapter.getItem(position).getId());
                    }
                    popupWindow.dismiss();
                }
            }
        });
        rv.setAdapter(adapter);
        adapter.setList(ShareChannelEntity.getFullChannelList());

        TextView password = view.findViewById(R.id.share_setting_password_value);
        // Stored 0 shows the "randomly generated" text; the default 1 and any other value show "no
        // password".
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1) == 0) {
            password.setText(AndroidUtil.getString(R.string.t_randomly_generated));
        } else {
            password.setText(AndroidUtil.getString(R.string.t_password_no));
        }

        view.findViewById(R.id.share_setting_password_layout).setOnClickListener(v -> onSharePasswordClick(listener, password, v));

        ImageView mCanSeeWhileEnd = view.findViewById(R.id.share_can_see_while_end_value);
        // The default 0 means the switch shows as on; any non-zero value shows it off.
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 0) == 0) {
            mCanSeeWhileEnd.setImageResource(R.mipmap.icon_switch_on);
        } else {
            mCanSeeWhileEnd.setImageResource(R.mipmap.icon_switch_off);
        }

        view.findViewById(R.id.share_can_see_while_end_layout).setOnClickListener(v -> toggleCanSeeWhileEnd(mCanSeeWhileEnd, v));

        TextView expirationDate = view.findViewById(R.id.share_expiration_date_value);
        // The default -1 means "valid forever". Only -1, 7, 30 and 365 have text, and any other
        // value leaves the label as inflated. These values must match the ones the expiration
        // chooser writes.
        int expirationValue = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
        if (expirationValue == -1) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_forever));
        } else if (expirationValue == 7) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_for_7));
        } else if (expirationValue == 30) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_for_30));
        } else if (expirationValue == 365) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_for_365));
        }

        view.findViewById(R.id.share_expiration_date_layout).setOnClickListener(v -> onShareExpirationClick(listener, expirationDate, v));

        // Outside taps do not close this popup; only the close button or a channel choice does.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> notifyShareSettingDismissed(listener));

        return popupWindow;
    }

    public static PopupWindow createSettingsTextPopup(Context context, String title, String remark, String userValue, String example, String place, final InputListener listener) {
        PopAiSettingsTextLayoutBinding binding = PopAiSettingsTextLayoutBinding.inflate(LayoutInflater.from(context));
        final PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Resizes the window when the keyboard opens, so the input stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        binding.editProfessionEt.setHint(place);

        // Sets the confirm button's starting state by hand, since the text watcher is added only
        // after the initial text is set and does not run for it. An empty value leaves the button
        // dimmed to 0.4 and not clickable.
        if (TextUtils.isEmpty(userValue)) {
            binding.recreateProfessionTv.setAlpha(0.4f);
            binding.recreateProfessionTv.setClickable(false);
        } else {
            binding.recreateProfessionTv.setAlpha(1.0f);
            binding.recreateProfessionTv.setClickable(true);
            binding.editProfessionEt.setText(userValue);
            binding.editProfessionEt.requestFocus();
        }
        binding.selraTiaTitleTv.setText(title);
        if (TextUtils.isEmpty(remark)) {
            binding.selraTiaTipTv.setVisibility(View.GONE);
        } else {
            binding.selraTiaTipTv.setVisibility(View.VISIBLE);
            binding.selraTiaTipTv.setText(remark);
        }

        if (TextUtils.isEmpty(example)) {
            binding.editProfessionTipTv.setVisibility(View.GONE);
        } else {
            binding.editProfessionTipTv.setVisibility(View.VISIBLE);
            binding.editProfessionTipTv.setText(example);
        }
        binding.editProfessionEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Keeps the button in step with the field: enabled only while the text is non-empty.
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.recreateProfessionTv.setAlpha(0.4f);
                    binding.recreateProfessionTv.setClickable(false);
                } else {
                    binding.recreateProfessionTv.setAlpha(1.0f);
                    binding.recreateProfessionTv.setClickable(true);
                }
            }
        });
        binding.recreateProfessionTv.setOnClickListener(v -> confirmTextInput(listener, binding, v));
        binding.popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(() -> bindAiSettingsText(context, binding, listener));
        return popupWindow;
    }

    public static PopupWindow createIflytekPopup(Context context, final IflyUserListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_iflytek, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseClick(view);
                }
            }
        });
        // This entry reports onHide, while ifly_user2 reports onSecondUserClick; none of the three
        // buttons dismisses the popup.
        view.findViewById(R.id.ifly_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
        view.findViewById(R.id.ifly_user2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondUserClick();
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

    public static void dismissAndConfirm(PopupWindow popupWindow, ConfirmListener3 listener, View view) {
        // The window is dismissed before the listener is told to confirm.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static PopupWindow createExpirationDatePopup(Context context, final ConfirmListener3 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_expiration_date_choose, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        view.findViewById(R.id.pop_empty).setOnClickListener(v -> hideWindow(popupWindow, v));
        view.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(popupWindow, v));

        // Reads the same key and default as the share popup, so an unset value marks "forever". An
        // unknown value hides all four checks.
        int confirmValue = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);

        ImageView check1 = view.findViewById(R.id.pop_item_forever_check);
        ImageView check2 = view.findViewById(R.id.pop_item_365_check);
        ImageView check3 = view.findViewById(R.id.pop_item_30_check);
        ImageView check4 = view.findViewById(R.id.pop_item_7_check);

        if (confirmValue == -1) {
            check1.setVisibility(View.VISIBLE);
            check2.setVisibility(View.GONE);
            check3.setVisibility(View.GONE);
            check4.setVisibility(View.GONE);
        } else if (confirmValue == 7) {
            check1.setVisibility(View.GONE);
            check2.setVisibility(View.GONE);
            check3.setVisibility(View.GONE);
            check4.setVisibility(View.VISIBLE);
        } else if (confirmValue == 30) {
            check1.setVisibility(View.GONE);
            check2.setVisibility(View.GONE);
            check3.setVisibility(View.VISIBLE);
            check4.setVisibility(View.GONE);
        } else if (confirmValue == 365) {
            check1.setVisibility(View.GONE);
            check2.setVisibility(View.VISIBLE);
            check3.setVisibility(View.GONE);
            check4.setVisibility(View.GONE);
        } else {
            check1.setVisibility(View.GONE);
            check2.setVisibility(View.GONE);
            check3.setVisibility(View.GONE);
            check4.setVisibility(View.GONE);
        }

        view.findViewById(R.id.pop_item_forever_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option saves its value before onConfirm, so a listener reading the setting
                // in onConfirm sees the new choice. The popup is dismissed afterwards, so the
                // dismiss callback comes after the confirm.
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.pop_item_365_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", 365);
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.pop_item_30_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", 30);
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.pop_item_7_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", 7);
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> callDismiss(listener));
        return popupWindow;
    }

    public static PopupWindow createChatGptPopup(Context context, final ChatGptListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_ai_todo, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseClick(view);
                }
            }
        });

        view.findViewById(R.id.share_url_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }
        });

        view.findViewById(R.id.copy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCopyClick();
                }
            }
        });

        view.findViewById(R.id.share_email_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEmailClick();
                }
            }
        });

        view.findViewById(R.id.ai_retry_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry is reported as index 0 through onModeSelected.
                if (listener != null) {
                    listener.onModeSelected(0);
                }
            }
        });

        view.findViewById(R.id.ai_language_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLanguageClick();
                }
            }
        });
        // Outside taps do not close this popup; every button only forwards to the listener.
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

    public static void initStateIcons() {
        stateIconMap = new EnumMap<>(State.class);

        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    public static void dismissAndReportValue(PopupWindow popupWindow, BooleanResultListener2 listener, SelraTiaViewModel selraTiaViewModel, View view) {
        // The result is whether the view model still has pending changes, read after the window is
        // dismissed.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onResult(selraTiaViewModel.hasPendingChanges());
        }
    }

    /**
     * Dismisses before anything is checked, so the window closes even when no language pair is
     * chosen. Both codes come from the shared static fields above, not from the view. Either code
     * empty means a debug log and no callback.
     */
    public static void confirmOnSiteLanguage2(PopupWindow popupWindow, LanguageSelectListener listener, View view) {
        popupWindow.dismiss();


        if (TextUtils.isEmpty(fromLanguage) || TextUtils.isEmpty(targetCode)) {
            AppLogger.logDebug("PopWindowHelper", "getOnSiteLanguagePop: from = [" + fromLanguage + "], to = [" + targetCode + "]");
            return;
        }
        // The pair code is the two codes joined by a hyphen; for example, fromLanguage "a" and
        // targetCode "b" give "a-b".
        String code = fromLanguage + "-" + targetCode;
        // Both languages are recorded as commonly used before the pair lookup, so they are
        // recorded even when no matching pair exists and the method returns early.
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(fromLanguage, true));
        LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(targetCode, true));

        LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(code);
        if (languageEntity == null) {
            return;
        }
        TranslationCacheManager.updateOneWayLanguage(code);
        if (listener != null) {
            // The second language is always passed as null; the whole pair is carried by the first
            // entity.
            listener.onLanguageSelected(languageEntity, null);
        }
    }

    public static void toggleUserList(TextView textView, ImageView icon, TextView textView2, ImageView icon2, IndexListener listener, View view) {
        // Flips between the two lists: a stored 1 becomes 0, and any other value, including the
        // default 0, becomes 1. The new index is saved before the titles are refreshed and the
        // listener is told.
        int index = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", 0) == 1 ? 0 : 1;
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", index);
        updateListTitles(textView, icon, textView2, icon2);
        // The listener is called without a null check, so callers must pass a non-null one.
        listener.onIndexChosen(index);
    }

    /**
     * This is static state shared by every popup that uses these helpers. It keeps the last values
     * set until they are overwritten.
     */
    public static LanguageChooseAdapter translationManager;

    public static boolean targetSelected;

    public static String sourceCode = "";

    public interface ConfirmListener2 {
        void onConfirmed();

        void onDismiss();
    }

    public interface OptionListener {
        void onOptionChosen(OptionEntity option);

        void onDismiss();
    }

    public interface BooleanResultListener2 {
        void onResult(boolean result);
    }

    /**
     * The window is full screen (-1, -1 = MATCH_PARENT). Outside touches are off, so the pop_empty
     * and pop_close views handle closing.
     */
    public static PopupWindow createSharePasswordPopup(Context context, ConfirmListener3 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_password_choose, null);
        PopupWindow popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            hideWindow(popupWindow, v);
        });
        view.findViewById(R.id.pop_close).setOnClickListener(v -> {
            hideWindow(popupWindow, v);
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
                // The mode is saved before onConfirm(), so the listener reads the new value. The
                // dismiss that follows then triggers onDismiss.
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.pop_item_random_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is stored for random. The reader treats every value other than 1 as random.
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 0);
                if (listener != null) {
                    listener.onConfirm();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> {
            callDismiss(listener);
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
        binding.selraTiaOptionalList.setLayoutManager(layoutManager);
        binding.selraTiaOptionalList.setAdapter(optionAdapter);
        // Item animations are disabled.
        binding.selraTiaOptionalList.setItemAnimator(null);
        optionAdapter.setOnSelectListener((position, entity) -> {
            onOptionItemClick(listener, optionAdapter, popupWindow, position, entity);
        });
        binding.selraTiaTitleTv.setText(title);
        // An empty or null tip hides the tip line.
        if (TextUtils.isEmpty(tip)) {
            binding.selraTiaTipTv.setVisibility(View.GONE);
        } else {
            binding.selraTiaTipTv.setVisibility(View.VISIBLE);
            binding.selraTiaTipTv.setText(tip);
        }
        binding.popClose.setOnClickListener(v -> {
            hideWindow(popupWindow, v);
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
        LanguageChooseAdapter manager = translationManager;
        if (manager != null) {
            manager.setSelectedCode(targetCode);
        }
    }

    public static PopupWindow createShareQrcodePopup(Context context, String url, String password,
            final ConfirmListener3 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_qrcode, null);
        // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2).
        PopupWindow popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            hideWindow(popupWindow, v);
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
                PopWindowHelper.shareViewAsImage(context, qrCodeLayout, "com.tencent.mm");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowHelper.shareViewAsImage(context, qrCodeLayout, "com.tencent.mobileqq");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.share_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty package name is passed for the generic share option.
                PopWindowHelper.shareViewAsImage(context, qrCodeLayout, "");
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
        LanguageChooseAdapter manager = translationManager;
        if (manager != null) {
            manager.setSelectedCode(sourceCode);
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
            hideWindow(popupWindow, v);
        });
        view.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            hideWindow(popupWindow, v);
        });
        RecyclerView languageListView = view.findViewById(R.id.record_language_list_view);
        // The list is vertical, and the layout manager is built with the application context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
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
            // Only the language is compared, so a first locale with a region such as zh_CN
            // matches too.
            if (Locale.CHINESE.getLanguage().equals(localeList.get(0).getLanguage())) {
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

    public static PopupWindow createAiSummaryPopup(Context context, ChatGptListener aiTodoListener) {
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
                    aiTodoListener.onShareClick();
                }
            }
        });
        view.findViewById(R.id.copy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onCopyClick();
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
                    aiTodoListener.onModeSelected(3);
                }
            }
        });
        view.findViewById(R.id.make_short_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onModeSelected(4);
                }
            }
        });
        view.findViewById(R.id.ai_retry_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onModeSelected(0);
                }
            }
        });
        view.findViewById(R.id.summary_check_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiTodoListener != null) {
                    aiTodoListener.onLanguageClick();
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
        FontSizeConfig.getInstance().setFontLevel(size);
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static void addBadReasonViews(Context context, GridLayout issueGrid, TextView issueSubmitView,
            AiEvaluateBadReasonEntity[] selectedReason) {
        List<AiEvaluateBadReasonEntity> list = TranslationCacheManager.getEvaluateBadReasons();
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
            reasonView.setOnClickListener(v -> onBadReasonTagClick(entity, selectedReason, issueGrid, reasonView, context,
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
            hideWindow(popupWindow, v);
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
            hideWindow(popupWindow, v);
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
        adapter.LanguageAdapter languageAdapter = new adapter.LanguageAdapter(pContext, languageEntities);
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
        mIndicator.setViewPager(mPosPageView);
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
        selraTiaAdapter.setFilterCodes(ImmutableList.copyOf(codes));
        binding.rvList.setLayoutManager(new LinearLayoutManager(contest, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(selraTiaAdapter);
        binding.rvList.addItemDecoration(new AiSettingItemDecoration(selraTiaAdapter, contest));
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

    public static PopupWindow createPreSharePopup(Context context, ConfirmListener3 listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_pre_share_layout, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupView.findViewById(R.id.tip_layout_1).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.pop_confirm_1).setOnClickListener((v) -> {
            onConfirmOnlyClick(popupWindow, listener, v);
        });

        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            callDismiss(listener);
        });
        return popupWindow;
    }

    /**
     * 根据用户点击项更新选中状态，回调监听，并关闭当前弹窗。
     */
    public static void onLanguageItemClicked(List data, adapter.LanguageAdapter adapter, LanguageSelectListener listener, LanguageEntity[] languageEntities, PopupWindow popupWindow, AdapterView<?> parent, View view, int position, long id) {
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
    public static void onListItemSelected(List data, View clearView, View editLayout, EditText editText, View confirmButton, Context context, CheckableCategoryAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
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
            adapter.select((CategoryEntity) data.get(position));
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
    public static void onShareConfirmClicked(ConfirmListener3 listener, PopupWindow popupWindow, View view) {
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
    public static PopupWindow showSafeModeTip(Context context, ConfirmListener3 listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_recording_fine_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            handleConfirmDismissClick(listener, popupWindow, v);
        });
        popupView.findViewById(R.id.pop_cancel).setOnClickListener((v) -> {
            hideWindow(popupWindow, v);
        });
        popupWindow.setOnDismissListener(() -> {
            callDismiss(listener);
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

    // 离线翻译语种选择弹窗
    public static PopupWindow createOfflineLanguagePopup(Context context, final LanguageSelectListener listener, Boolean
            leftClick) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_call_translate_language_pop_new, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // The lambdas below use this effectively final copy of the popup.
        PopupWindow finalPopupWindow = popupWindow;
        popupView.findViewById(R.id.call_language_empty_view).setOnClickListener((v) -> {
            hideWindow(finalPopupWindow, v);
        });

        popupView.findViewById(R.id.pop_close).setOnClickListener((v) -> {
            hideWindow(finalPopupWindow, v);
        });

        popupView.findViewById(R.id.confirm).setOnClickListener((v) -> {
            confirmOnSiteLanguage3(finalPopupWindow, listener, v);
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
            onLanguageChanged(applyFromToNamesTask, entity);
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

    public static PopupWindow createDeleteConfirmPop(Context context, String tipTv, String title, String confirmString, final ConfirmListener confirmtener) {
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
            ToastUtil.showResMessage(R.string.t_regenerate_tips);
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
        blurView.setupWith(rootView).setFrameClearDrawable(windowBackground).setBlurRadius(20f).setOverlayColor(BaseApp.getAppContext().getColor(R.color.select_type_content_color)).setBlurAutoUpdate(true);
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
        view.findViewById(R.id.tab_item_iv).setOnClickListener((item)->onIndexCloseClick(selectListener, item));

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
    public static PopupWindow createSimpleConfirmPop(Context context, int bgRes, String title, String confirmTv, String cancleTv, final ConfirmListener confirmtener) {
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

    public static PopupWindow createFontPop(Context context, ConfirmListener2 listener) {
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

        view.findViewById(R.id.close_iv).setOnClickListener((V)->hideWindow(popupWindow,V));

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

    public interface ShareMenuListener {
        void onCloseClick(View v);

        void onShareTxtClick();

        void onMoreClick();

        void onShareAudioClick();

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

        pop.setOnDismissListener(() -> notifyDoubleConfirmDismiss(listener));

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
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> hideWindow(pop, v));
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

    /**
     * Every notify helper forwards the dismiss event and does nothing when the listener is null,
     * so a popup can be dismissed without anyone listening.
     */
    public static void notifyBadReasonDismissed(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Every close helper only dismisses the window and ignores the view. A null window throws
     * NullPointerException.
     */
    public static void closeLanguagePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeRecordPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifySmartTitleDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeSharePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyActionDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeShareListPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeShareAudioPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeLogoutPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyEvaluateReasonDismissed(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyLanguageSelectDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeUpdatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * The listener gets the TextView passed in, not the clicked view; the clicked view is ignored.
     */
    public static void onSharePasswordClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onPasswordClick(view);
        }
    }

    public static void notifyBooleanResultDismissed(BooleanResultListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeServerCountryPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyRegenerateDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyBooleanDismissed(BooleanListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Only forwards its arguments, unchanged and in the same order, to onListItemSelected.
     */
    public static void handleLanguageSearchItemClick(List list, View view, View view1, EditText text, View view2,
            Context context, CheckableCategoryAdapter adapter, AdapterView parent, View itemView, int position, long id) {
        onListItemSelected(list, view, view1, text, view2, context, adapter, parent, itemView, position, id);
    }

    public static void closeBluetoothPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeEndRecordPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * The listener gets the TextView passed in, not the clicked view.
     */
    public static void onShareExpirationClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onExpirationClick(view);
        }
    }

    public static void closeFeedbackPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeAiTodoPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyShareSettingDismissed(ShareListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyTitleDescDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static LanguageEntity getSourceLanguage() {
        return selectedLanguage;
    }

    public static void closeCheckLanguagePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static LanguageEntity getTargetLanguage() {
        return targetEntity;
    }

    /**
     * Smart-title prompt built on the title/description popup. Both button labels are fixed string
     * resources, and only the listener comes from the caller.
     */
    public static PopupWindow createSmartTitlePopup(Context context, DoubleConfirmListener listener) {
        return createTitleDescPopup(context, AndroidUtil.getString(R.string.t_smart_title),
                AndroidUtil.getString(R.string.t_smart_title_generate_tips),
                AndroidUtil.getString(R.string.t_smart_title_open),
                AndroidUtil.getString(R.string.t_not_currently_enabled), listener);
    }

    /**
     * Cancel goes to onCancel2, and the clicked view is passed on to it.
     */
    public static void onDeleteCancelClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void notifyDeleteConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeResultPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void setSourceLanguage(LanguageEntity languageEntity) {
        selectedLanguage = languageEntity;
    }

    /**
     * Confirm passes the clicked view to the listener.
     */
    public static void onDeleteConfirmClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    public static void notifyTipDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void setTargetLanguage(LanguageEntity languageEntity) {
        targetEntity = languageEntity;
    }

    public static void notifyConfirmDismissed(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The body is empty, so handling a click here has no effect beyond consuming it.
     */
    public static void ignoreContentClick(View view) {}

    public static void closeSmartTitlePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void setSelectedPosition(int position) {
        selectedIndex = position;
    }

    /**
     * The items array is only checked for null and is never indexed. The entry comes from list at
     * position, so list must be non-null, hold a PopEntity there and have at least position + 1
     * elements, or the cast or get throws.
     */
    public static void onPopMenuItemClick(PopItemEntity[] items, ItemClickListener listener, List list,
            AdapterView parent, View itemView, int position, long id) {
        if (items != null && listener != null) {
            listener.onItemSelected((PopEntity) list.get(position));
        }
    }

    public static void closeRegeneratePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void setSelectedRole(int role) {
        selectedRole = role;
    }

    public static void notifySourceLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyNoticeDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeCategoryPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Applies the shared role look to the given views; the work is done in setRoleSelection.
     */
    public static void applyRoleSelection(View view, TextView[] roleViews) {
        setRoleSelection(view, roleViews);
    }

    public static void closeSpeedPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeTtsOptionPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyLanguageConfirmDismissed(LanguageConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeExportPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyRecordDeleteDismissed(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyContactDismissed(ContactListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyTargetLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeDeletePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeRenamePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyGuideTipDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeTagPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Title and description come from the caller; the confirm button is labelled regenerate and
     * the other button cancel.
     */
    public static PopupWindow createRegeneratePopup(Context context, String title, String desc,
            DoubleConfirmListener listener) {
        return createTitleDescPopup(context, title, desc, AndroidUtil.getString(R.string.t_regenerate),
                AndroidUtil.getString(R.string.cancel), listener);
    }

    public static void notifyIndexDismissed(IndexListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyBadReasonDetailDismissed(BadReasonListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Case-insensitive match, so "EN" matches "en". Throws NullPointerException when code or
     * entity is null; a null entity code just gives false.
     */
    public static boolean isLanguageCode(String code, LanguageEntity entity) {
        return code.equalsIgnoreCase(entity.getCode());
    }

    /**
     * The right option always reports index 1 and the left option reports index 0; the view
     * argument is ignored.
     */
    public static void onRightOptionClick(IndexListener listener, View view) {
        if (listener != null) {
            listener.onIndexChosen(1);
        }
    }

    public static void onLeftOptionClick(IndexListener listener, View view) {
        if (listener != null) {
            listener.onIndexChosen(0);
        }
    }

    public static void notifyFeedbackChoiceDismissed(FeedbackChoiceListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyDualLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeSummaryPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeTranslatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyAiCategoryDismissed(AiCategoryListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeEmailPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeCopyPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyHintDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeGuidePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closePermissionPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeStoragePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Cancel reports onCancelled only; onDismiss is left to the dismiss path.
     */
    public static void onAiCategoryCancelClick(AiCategoryListener listener, View view) {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    public static void notifyFeedbackDismissed(FeedbackListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyExitConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void ignoreTitleClick(View view) {}

    public static void closeDownloadPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Same as the general language chooser with its boolean flag set to false.
     */
    public static PopupWindow createLanguagePopup(Context context, String language, String business,
            LanguageSelectListener listener) {
        return createLanguageChoosePopup(context, language, business, false, listener);
    }

    public static void notifyFlagDismissed(FlagCallback listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeUploadPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyRecordLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeCloudPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSyncPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyGuideDismissed(GuideListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeAccountPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyOptionDismissed(OptionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closePasswordPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyPermissionDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyStorageDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeExpirationPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeRolePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * The close button reports onDismiss, not onIndexChosen, so closing is not read as a choice.
     */
    public static void onIndexCloseClick(IndexListener listener, View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyNetworkDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeSpeakerPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyIntDismissed(IntListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyIndexChoiceDismissed(IndexListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeModePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeDualPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSourcePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeTargetPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyTranslateLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyConfirmTipDismissed(ConfirmListener3 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifySimpleConfirmDismissed(ConfirmListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeFontPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyListenLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeDetailPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeOptionPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * A null runnable is skipped without error.
     */
    public static void runIfPresent(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public static void notifyClearConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeContactPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeAfterSalesPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void ignoreMaskClick(View view) {}

    public static void notifyLoginDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onRecordPasswordClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onPasswordClick(view);
        }
    }

    public static void ignoreBackgroundClick(View view) {}

    public static void onRecordCancelClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void onRecordExpirationClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onExpirationClick(view);
        }
    }

    public static void closeBadReasonPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyStopConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onRecordConfirmClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    public static void notifyShareLinkDismissed(ShareListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyRecordMoveDismissed(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyTranscribeLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeEvaluatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyResetConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyFollowLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeLikePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeFilterPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSortPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSearchPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyTextInputDismissed(TextInputListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyCategoryDismissed(CategoryListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Same as the general delete popup with the tip argument set to null.
     */
    public static PopupWindow createRecordCardPopup(Context context, String title,
            RecordCardEntity entity, List<RecordCardEntity> list, final ConfirmListener listener) {
        return createRecordDeletePopup(context, title, null, entity, list, listener);
    }

    public static void closeImportPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeFolderPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * onMoreClick takes no view, so the clicked view is dropped.
     */
    public static void onShareMoreClick(ShareMenuListener listener, View view) {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /**
     * Deletes one record; the list argument is null, and the tip is null because it goes through
     * the no-tip variant.
     */
    public static PopupWindow createRecordCardPopupNoList(Context context, String title, RecordCardEntity entity,
            final ConfirmListener listener) {
        return createRecordCardPopup(context, title, entity, null, listener);
    }

    public static void notifyFeedbackReasonDismissed(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeMergePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyUpgradeConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeTemplatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyItemActionDismissed(ItemActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface BooleanFloatListener {
        void onFlag(boolean status);

        void onSpeedSelected(float speed);

        void onDismiss();
    }

    public interface ButtonPairListener {
        void onViewPrimary(View v);

        void onViewSecondary(View v);

        void onDismiss();
    }

    /**
     * The expiration and password callbacks get the TextView passed to the click helpers, not the
     * clicked view.
     */
    public interface ShareListener2 {
        void onExpirationClick(TextView v);

        void onShareItemSelected(int position);

        void onPasswordClick(TextView v);

        void onDismiss();
    }

    /**
     * Both callbacks get the same entity type: one for after-sales and one for a contact request.
     */
    public interface BadReasonListener2 {
        void onAfterSales(AiEvaluateBadReasonEntity badReasonEntity);

        void onContactRequested(AiEvaluateBadReasonEntity data);

        void onDismiss();
    }

    /**
     * The only listener here with no onDismiss; it reports just the checked state.
     */
    public interface SwitchListener {
        void onSwitch(boolean checked);
    }

    public interface GuideListener {
        void onPrimary();

        void onSecondary();

        void onDismiss();
    }

    public interface DualButtonListener {
        void onViewPrimary(View v);

        void onViewSecondary(View v);

        void onClose();

        void onDismiss();
    }

    /**
     * Builds the playback popup with an AI-play toggle and seven fixed speed buttons. The button
     * matching currentSpeed starts highlighted.
     */
    public static PopupWindow createPlayControlPopup(Context context, float currentSpeed, boolean isAiPlayOpen, boolean disableAiPlay, BooleanFloatListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_play_control_layout, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the popup spans the full width and is only
        // as tall as its content.
        PopupWindow pop = new PopupWindow(contentView, -1, -2);
        XCheckBox check = contentView.findViewById(R.id.check);
        // The icon map is static and shared by every popup. It is built on first use and must be
        // non-null before setStateList below.
        if (stateIconMap == null) {
            initStateIcons();
        }
        contentView.findViewById(R.id.pop_close).setOnClickListener(v -> {
            pop.dismiss();
        });
        check.setStateList(stateIconMap);
        check.setChecked(isAiPlayOpen);
        // Clears any touch listener on the box; toggling is left to the click handler below.
        check.setOnTouchListener(null);
        check.setOnClickListener(v -> {
            // When AI play is disabled the box never flips, no event is logged and the listener is
            // not told; only the toast shows.
            if (disableAiPlay) {
                AppLogger.logDebug("PopWindowHelper", "面翻不支持智能播放");
                ToastUtils.showMessage(AndroidUtil.getString(R.string.face_to_face_ai_play_tip));
                return;
            }
            // The state is flipped first, so both the logged result and onFlag report the new
            // state, not the old one.
            check.setChecked(!check.isCheckedState());
            HashMap<String, Object> param = new HashMap<>();
            param.put("result", check.isCheckedState() ? "open" : "close");
            OpCodeManager.getInstance().onEvent("A0143", param);
            BooleanFloatListener booleanFloatListener = listener;
            if (booleanFloatListener != null) {
                booleanFloatListener.onFlag(check.isCheckedState());
            }
        });
        ImageView seek1 = contentView.findViewById(R.id.seek_1);
        TextView text1 = contentView.findViewById(R.id.text_1);
        ImageView seek2 = contentView.findViewById(R.id.seek_2);
        TextView text2 = contentView.findViewById(R.id.text_2);
        ImageView seek3 = contentView.findViewById(R.id.seek_3);
        TextView text3 = contentView.findViewById(R.id.text_3);
        ImageView seek4 = contentView.findViewById(R.id.seek_4);
        TextView text4 = contentView.findViewById(R.id.text_4);
        ImageView seek5 = contentView.findViewById(R.id.seek_5);
        TextView text5 = contentView.findViewById(R.id.text_5);
        ImageView seek6 = contentView.findViewById(R.id.seek_6);
        TextView text6 = contentView.findViewById(R.id.text_6);
        ImageView seek7 = contentView.findViewById(R.id.seek_7);
        TextView text7 = contentView.findViewById(R.id.text_7);
        // Every speed button follows the same order: notify the listener, log A0144 with the speed
        // label, then enlarge itself at full alpha and shrink the other six at alpha 0.6. The
        // buttons map in order to 0.25, 0.5, 0.75, 1, 1.25, 1.5 and 2.0.
        seek1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedSelected(0.25f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "0.25x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek1.setImageResource(R.mipmap.play_seek_big_icon);
            text1.setAlpha(1.0f);
            seek2.setImageResource(R.mipmap.play_seek_small_icon);
            text2.setAlpha(0.6f);
            seek3.setImageResource(R.mipmap.play_seek_small_icon);
            text3.setAlpha(0.6f);
            seek4.setImageResource(R.mipmap.play_seek_small_icon);
            text4.setAlpha(0.6f);
            seek5.setImageResource(R.mipmap.play_seek_small_icon);
            text5.setAlpha(0.6f);
            seek6.setImageResource(R.mipmap.play_seek_small_icon);
            text6.setAlpha(0.6f);
            seek7.setImageResource(R.mipmap.play_seek_small_icon);
            text7.setAlpha(0.6f);
        });
        seek2.setOnClickListener(v2 -> {
            if (listener != null) {
                listener.onSpeedSelected(0.5f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "0.5x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek2.setImageResource(R.mipmap.play_seek_big_icon);
            text2.setAlpha(1.0f);
            seek1.setImageResource(R.mipmap.play_seek_small_icon);
            text1.setAlpha(0.6f);
            seek3.setImageResource(R.mipmap.play_seek_small_icon);
            text3.setAlpha(0.6f);
            seek4.setImageResource(R.mipmap.play_seek_small_icon);
            text4.setAlpha(0.6f);
            seek5.setImageResource(R.mipmap.play_seek_small_icon);
            text5.setAlpha(0.6f);
            seek6.setImageResource(R.mipmap.play_seek_small_icon);
            text6.setAlpha(0.6f);
            seek7.setImageResource(R.mipmap.play_seek_small_icon);
            text7.setAlpha(0.6f);
        });
        seek3.setOnClickListener(v3 -> {
            if (listener != null) {
                listener.onSpeedSelected(0.75f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "0.75x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek3.setImageResource(R.mipmap.play_seek_big_icon);
            text3.setAlpha(1.0f);
            seek1.setImageResource(R.mipmap.play_seek_small_icon);
            text1.setAlpha(0.6f);
            seek2.setImageResource(R.mipmap.play_seek_small_icon);
            text2.setAlpha(0.6f);
            seek4.setImageResource(R.mipmap.play_seek_small_icon);
            text4.setAlpha(0.6f);
            seek5.setImageResource(R.mipmap.play_seek_small_icon);
            text5.setAlpha(0.6f);
            seek6.setImageResource(R.mipmap.play_seek_small_icon);
            text6.setAlpha(0.6f);
            seek7.setImageResource(R.mipmap.play_seek_small_icon);
            text7.setAlpha(0.6f);
        });
        seek4.setOnClickListener(v4 -> {
            if (listener != null) {
                listener.onSpeedSelected(1.0f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "1x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek4.setImageResource(R.mipmap.play_seek_big_icon);
            text4.setAlpha(1.0f);
            seek2.setImageResource(R.mipmap.play_seek_small_icon);
            text2.setAlpha(0.6f);
            seek3.setImageResource(R.mipmap.play_seek_small_icon);
            text3.setAlpha(0.6f);
            seek1.setImageResource(R.mipmap.play_seek_small_icon);
            text1.setAlpha(0.6f);
            seek5.setImageResource(R.mipmap.play_seek_small_icon);
            text5.setAlpha(0.6f);
            seek6.setImageResource(R.mipmap.play_seek_small_icon);
            text6.setAlpha(0.6f);
            seek7.setImageResource(R.mipmap.play_seek_small_icon);
            text7.setAlpha(0.6f);
        });
        seek5.setOnClickListener(v5 -> {
            if (listener != null) {
                listener.onSpeedSelected(1.25f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "1.25x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek5.setImageResource(R.mipmap.play_seek_big_icon);
            text5.setAlpha(1.0f);
            seek2.setImageResource(R.mipmap.play_seek_small_icon);
            text2.setAlpha(0.6f);
            seek3.setImageResource(R.mipmap.play_seek_small_icon);
            text3.setAlpha(0.6f);
            seek1.setImageResource(R.mipmap.play_seek_small_icon);
            text1.setAlpha(0.6f);
            seek4.setImageResource(R.mipmap.play_seek_small_icon);
            text4.setAlpha(0.6f);
            seek6.setImageResource(R.mipmap.play_seek_small_icon);
            text6.setAlpha(0.6f);
            seek7.setImageResource(R.mipmap.play_seek_small_icon);
            text7.setAlpha(0.6f);
        });
        seek6.setOnClickListener(v6 -> {
            if (listener != null) {
                listener.onSpeedSelected(1.5f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "1.5x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek6.setImageResource(R.mipmap.play_seek_big_icon);
            text6.setAlpha(1.0f);
            seek2.setImageResource(R.mipmap.play_seek_small_icon);
            text2.setAlpha(0.6f);
            seek3.setImageResource(R.mipmap.play_seek_small_icon);
            text3.setAlpha(0.6f);
            seek4.setImageResource(R.mipmap.play_seek_small_icon);
            text4.setAlpha(0.6f);
            seek1.setImageResource(R.mipmap.play_seek_small_icon);
            text1.setAlpha(0.6f);
            seek5.setImageResource(R.mipmap.play_seek_small_icon);
            text5.setAlpha(0.6f);
            seek7.setImageResource(R.mipmap.play_seek_small_icon);
            text7.setAlpha(0.6f);
        });
        seek7.setOnClickListener(v7 -> {
            if (listener != null) {
                listener.onSpeedSelected(2.0f);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("speed", "2.0x");
            OpCodeManager.getInstance().onEvent("A0144", param);
            seek7.setImageResource(R.mipmap.play_seek_big_icon);
            text7.setAlpha(1.0f);
            seek2.setImageResource(R.mipmap.play_seek_small_icon);
            text2.setAlpha(0.6f);
            seek3.setImageResource(R.mipmap.play_seek_small_icon);
            text3.setAlpha(0.6f);
            seek4.setImageResource(R.mipmap.play_seek_small_icon);
            text4.setAlpha(0.6f);
            seek5.setImageResource(R.mipmap.play_seek_small_icon);
            text5.setAlpha(0.6f);
            seek6.setImageResource(R.mipmap.play_seek_small_icon);
            text6.setAlpha(0.6f);
            seek1.setImageResource(R.mipmap.play_seek_small_icon);
            text1.setAlpha(0.6f);
        });
        // A focusable popup takes input focus from the window beneath it while shown.
        pop.setFocusable(true);
        // Exact float equality works here because all seven speeds are exact in binary. Any other
        // value (e.g. 1.1f) highlights no button. The other buttons are not reset here, so they
        // keep their layout defaults.
        if (currentSpeed == 0.25f) {
            seek1.setImageResource(R.mipmap.play_seek_big_icon);
            text1.setAlpha(1.0f);
        } else if (currentSpeed == 0.5f) {
            seek2.setImageResource(R.mipmap.play_seek_big_icon);
            text2.setAlpha(1.0f);
        } else if (currentSpeed == 0.75f) {
            seek3.setImageResource(R.mipmap.play_seek_big_icon);
            text3.setAlpha(1.0f);
        } else if (currentSpeed == 1.0f) {
            seek4.setImageResource(R.mipmap.play_seek_big_icon);
            text4.setAlpha(1.0f);
        } else if (currentSpeed == 1.25f) {
            seek5.setImageResource(R.mipmap.play_seek_big_icon);
            text5.setAlpha(1.0f);
        } else if (currentSpeed == 1.5f) {
            seek6.setImageResource(R.mipmap.play_seek_big_icon);
            text6.setAlpha(1.0f);
        } else if (currentSpeed == 2.0f) {
            seek7.setImageResource(R.mipmap.play_seek_big_icon);
            text7.setAlpha(1.0f);
        }
        // Runs on every dismissal, including the close button and speed changes made before it.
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
     * Builds the full-screen bad-reason popup. It submits the first selected reason id and the
     * free-text comment.
     */
    public static PopupWindow createBadReasonPopup(Context context, final BadReasonListener listener) {
        PopupWindow pop;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_bad, null);
        // Both sizes are MATCH_PARENT, so the popup covers the whole window.
        final PopupWindow pop2 = new PopupWindow(contentView, -1, -1);
        // pop and pop2 are the same window; the handlers below capture pop.
        pop = pop2;
        pop2.setFocusable(true);
        contentView.findViewById(R.id.pop_empty).setOnClickListener(v -> {
            hideWindow(pop, v);
        });
        contentView.findViewById(R.id.pop_close).setOnClickListener(v2 -> {
            hideWindow(pop, v2);
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.evaluate_bad_rv);
        // Two spans; orientation 1 is vertical.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        final AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only taps on the item layout toggle selection. Several items may be marked,
                // though submit collects just the first.
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity aiEvaluateBadReasonEntity = adapter.getItem(position);
                    aiEvaluateBadReasonEntity.setSelected(!aiEvaluateBadReasonEntity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setList(DorleLixManager.getInstance().getEvaluateBadReasons());
        final EditText editText = contentView.findViewById(R.id.evaluate_bad_et);
        contentView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        contentView.findViewById(R.id.pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AiEvaluateBadReasonEntity> allItem = adapter.getData();
                List<Integer> hasSelect = new ArrayList<>();
                // Only the first selected reason is collected
                for (AiEvaluateBadReasonEntity aiEvaluateBadReasonEntity : allItem) {
                    if (aiEvaluateBadReasonEntity.isSelected()) {
                        hasSelect.add(Integer.valueOf(aiEvaluateBadReasonEntity.getId()));
                        break;
                    }
                }
                // With nothing selected the popup stays open and onSubmit is not called.
                if (hasSelect.isEmpty()) {
                    ToastUtils.showResMessage(R.string.t_plz_select_reason);
                    return;
                }
                // The comment is passed as typed and may be empty.
                String text = editText.getText().toString();
                // onSubmit runs before dismiss, so the caller sees the submission before the
                // dismiss handler set below runs.
                if (listener != null) {
                    listener.onSubmit(hasSelect, text);
                }
                pop.dismiss();
            }
        });
        // Touches outside the popup do not close it.
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.setOnDismissListener(() -> notifyBadReasonDismissed(listener));
        return pop;
    }

    /**
     * Builds the translation feedback popup. Submit and the contact entry both act on the reason
     * currently held in the shared slot.
     */
    public static PopupWindow createBadReasonFeedbackPopup(Context context, BadReasonListener2 listener) {
        PopupWindow popup = createTranslationFeedbackPop(context, 1);
        View contentView = popup.getContentView();
        GridLayout issueGrid = contentView.findViewById(R.id.translation_feedback_issue_grid);
        TextView issueSubmit = contentView.findViewById(R.id.translation_feedback_issue_submit);
        // A one-element array gives the lambdas below a shared mutable slot. The slot is null
        // until a reason is chosen. The handlers read it at click time, not when the popup is
        // built.
        AiEvaluateBadReasonEntity[] selectedReason = new AiEvaluateBadReasonEntity[1];
        addBadReasonViews(context, issueGrid, issueSubmit, selectedReason);
        issueSubmit.setOnClickListener(view -> onFeedbackSubmitClick(selectedReason, listener, view));
        contentView.findViewById(R.id.translation_feedback_contact_entry).setOnClickListener(view -> onAfterSalesClick(selectedReason, listener, view));
        popup.setOnDismissListener(() -> notifyBadReasonDetailDismissed(listener));
        return popup;
    }

    /**
     * Builds the share popup. The password, visibility and expiry rows are read from SettingsCache
     * each time the popup is created.
     */
    public static PopupWindow createSharePopup(Context context, final ShareListener2 listener) {
        PopupWindow pop;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recording_realtime_share, null);
        final PopupWindow pop2 = new PopupWindow(contentView, -1, -2);
        pop = pop2;
        pop2.setFocusable(true);
        contentView.findViewById(R.id.pop_close).setOnClickListener(v -> {
            hideWindow(pop, v);
        });
        RecyclerView recycler = contentView.findViewById(R.id.share_recycler_view);
        // Orientation 0 is horizontal and the list is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(context, 0, false));
        final RealtimeShareAdapter shareAdapter = new RealtimeShareAdapter();
        shareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only taps on the item root pick a channel. The listener gets the channel id
                // before the window is dismissed.
                if (view.getId() == R.id.item_recording_realtime_root) {
                    if (listener != null) {
                        listener.onShareItemSelected(shareAdapter.getItem(position).getId());
                    }
                    pop.dismiss();
                }
            }
        });
        recycler.setAdapter(shareAdapter);
        shareAdapter.setList(ShareChannelEntity.getDefaultChannels());
        TextView password = contentView.findViewById(R.id.share_setting_password_value);
        // When unset the default is 1. Only 0 shows the randomly generated label; every other
        // value shows the no-password label.
        int passwordConfig = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
        if (passwordConfig == 0) {
            password.setText(AndroidUtil.getString(R.string.t_randomly_generated));
        } else {
            password.setText(AndroidUtil.getString(R.string.t_password_no));
        }
        // The value TextView is handed to the listener so the caller can update its label.
        contentView.findViewById(R.id.share_setting_password_layout).setOnClickListener(view -> onSharePasswordClick(listener, password, view));
        ImageView canSeeWhileEnd = contentView.findViewById(R.id.share_can_see_while_end_value);
        // When unset the default is 0, shown as switched on; any nonzero value shows off.
        int canSeeWhileEndConfig = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 0);
        if (canSeeWhileEndConfig == 0) {
            canSeeWhileEnd.setImageResource(R.mipmap.icon_switch_on);
        } else {
            canSeeWhileEnd.setImageResource(R.mipmap.icon_switch_off);
        }
        // This row is hidden even though its icon was set just above.
        contentView.findViewById(R.id.share_can_see_while_end_layout).setVisibility(View.GONE);
        TextView expirationDate = contentView.findViewById(R.id.share_expiration_date_value);
        // When unset the default is -1, shown as valid forever. Only -1, 7, 30 and 365 have
        // labels; any other value leaves the layout's text.
        int expirationDateConfig = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
        if (expirationDateConfig == -1) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_forever));
        } else if (expirationDateConfig == 7) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_for_7));
        } else if (expirationDateConfig == 30) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_for_30));
        } else if (expirationDateConfig == 365) {
            expirationDate.setText(AndroidUtil.getString(R.string.t_valid_for_365));
        }
        // The value TextView is handed to the listener so the caller can update its label.
        contentView.findViewById(R.id.share_expiration_date_layout).setOnClickListener(view -> onShareExpirationClick(listener, expirationDate, view));
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.setOnDismissListener(() -> notifyShareSettingDismissed(listener));
        return pop;
    }

    /**
     * Reads the profession field and sends onConfirm and then onDismiss. With a null listener
     * nothing happens, and the window is not dismissed here.
     */
    public static void confirmTextInput(InputListener listener, PopAiSettingsTextLayoutBinding binding, View view) {
        if (listener != null) {
            listener.onConfirm(binding.editProfessionEt.getText().toString());
            listener.onDismiss();
        }
    }

    /**
     * The first view gets sourceName and the second gets targetName.
     */
    public static void bindLabels(TextView label7, TextView view2) {
        label7.setText(sourceName);
        view2.setText(targetName);
    }

    /**
     * The listener hears false before the window closes. The window is dismissed even when the
     * listener is null.
     */
    public static void onCancelClick(BooleanResultListener listener, PopupWindow pop, View view) {
        if (listener != null) {
            listener.onConfirm(false);
        }
        pop.dismiss();
    }

    /**
     * 创建翻译反馈弹窗 (点赞/点踩)
     *
     * @param context  上下文
     * @param listener 结果监听器
     * @return 反馈弹窗
     */
    public static PopupWindow createTranslationFeedbackPopup(Context context, FeedbackChoiceListener listener) {
        PopupWindow popupWindow = createTranslationFeedbackPop(context, 0);
        View root = popupWindow.getContentView();
        View listen_unlike = root.findViewById(R.id.translation_feedback_negative);
        listen_unlike.setOnClickListener(v -> onFeedbackDislikeClick(listener, v));
        View listen_thumb = root.findViewById(R.id.translation_feedback_positive);
        listen_thumb.setOnClickListener(v -> onFeedbackLikeClick(listener, v));
        popupWindow.setOnDismissListener(() -> notifyFeedbackChoiceDismissed(listener));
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
                baseActivity.hideKeyboard(binding.editProfessionEt);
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
        String code = fromLanguage;
        String name = sourceName;
        fromLanguage = targetCode;
        sourceName = targetName;
        targetCode = code;
        targetName = name;
        refreshNames.run();
        if (dualLanguage) {
            selectLeft.run();
        } else {
            selectRight.run();
        }
    }

    public static PopupWindow createFaceToFaceLanguagePopup(Context context, final LanguageSelectListener listener, Boolean isLeftClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_face_2_face_language_pop_new, null);
        // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2), so the sheet spans
        // the screen width and sizes to its content.
        PopupWindow window = new PopupWindow(view, -1, -2);
        window.setFocusable(true);
        view.findViewById(R.id.call_language_empty_view).setOnClickListener(v -> hideWindow(window, v));
        view.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(window, v));
        view.findViewById(R.id.confirm).setOnClickListener(v -> applySelectedLanguage(window, listener, v));
        dualLanguage = false;
        View leftTab = view.findViewById(R.id.language_tab_left);
        TextView toNameView = (TextView) view.findViewById(R.id.language_name_to);
        View rightTab = view.findViewById(R.id.language_tab_right);
        TextView fromNameView = (TextView) view.findViewById(R.id.language_name_from);
        Runnable selectLeft = () -> selectFromTab(leftTab, rightTab);
        Runnable selectRight = () -> selectToTab(leftTab, rightTab);
        Runnable refreshNames = () -> showLanguageNames(fromNameView, toNameView);
        view.findViewById(R.id.language_exchange_iv).setOnClickListener(v -> swapLanguages6(refreshNames, selectLeft, selectRight, v));
        String pair = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_LANGUAGE", "");
        // An empty stored pair falls back to "cn-en". After that default, only the contains("-")
        // check can skip the code split below.
        if (TextUtils.isEmpty(pair)) {
            pair = "cn-en";
        }
        if (!TextUtils.isEmpty(pair) && pair.contains("-")) {
            // The codes are refreshed first, and the names are refreshed again below once the pair
            // entity is found. If that entity is null or its name has no "-", the names stay from
            // an earlier popup.
            fromLanguage = pair.split("-")[0];
            targetCode = pair.split("-")[1];
            refreshNames.run();
        }
        LanguageEntity entity = LanguageUtil.findFacePairByCode(pair);
        if (entity != null) {
            String name = entity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                sourceName = name.split("-")[0];
                targetName = name.split("-")[1];
                refreshNames.run();
            }
        }
        RecyclerView languageList = (RecyclerView) view.findViewById(R.id.record_language_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        languageList.setLayoutManager(manager);
        List<LanguageEntity> languages = new ArrayList<>();
        // The common languages come first, then the extra ones. Duplicates are not removed here,
        // unlike the offline popup.
        List<LanguageEntity> commonLanguages = LanguageUtil.getF2fCommonTransLanguages();
        if (commonLanguages != null) {
            languages.addAll(commonLanguages);
        }
        List<LanguageEntity> moreLanguages = LanguageUtil.getFaceEntities();
        if (moreLanguages != null) {
            languages.addAll(moreLanguages);
        }
        // This replaces the static deviceManager each time a face-to-face popup is built.
        deviceManager = new FaceToFaceLanguageAdapter(context, languages, item -> changeCurrentLanguage(refreshNames, item));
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
        window.setOnDismissListener(() -> notifyLanguageSelectDismissed(listener));
        return window;
    }

    public static PopupWindow createEvaluateBadPopup(Context context, String recordId, String paragraphIndex, final FeedbackListener listener) {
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
        adapter.setList(TranslationCacheManager.getEvaluateBadReasons());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // 点击原因项时切换选中状态
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity entity = adapter.getItem(position);
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        binding.popTitle.setText(AndroidUtil.getString(R.string.t_translation_evaluate_title));
        binding.evaluateBadRv.setAdapter(adapter);
        binding.evaluateBadRv.setLayoutManager(manager);
        binding.popClose.setOnClickListener(view -> hideWindow(window, view));
        binding.popCancel.setOnClickListener(view -> hideWindow(window, view));
        binding.popEmpty.setOnClickListener(view -> hideWindow(window, view));
        // Submission reads the selected flags stored in the adapter's entities, together with
        // recordId and paragraphIndex.
        binding.popConfirm.setOnClickListener(view -> submitTranslationFeedback(listener, recordId, paragraphIndex, binding, adapter, view));
        window.setOnDismissListener(() -> notifyFeedbackDismissed(listener));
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
    public static PopupWindow createLanguageChoosePopup(Context context, String currentLanguage, String requesterName,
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
        popupWindow.setOnDismissListener(() -> notifyLanguageSelectDismissed(listener));

        // 2. 初始化关闭按钮
        View closeButton = root.findViewById(R.id.pop_close);
        closeButton.setOnClickListener(v -> hideWindow(popupWindow, v));
        
        View backgroundView = root.findViewById(R.id.pop_empty);
        backgroundView.setOnClickListener(v -> hideWindow(popupWindow, v));

        // 3. 初始化语言选择项容器
        RadioGroup tabGroup = root.findViewById(R.id.language_grid_tab_group);
        // The listener is attached before tabGroup.check() below, because RadioGroup.check fires
        // OnCheckedChangeListener. This way the initial tab also runs updateRecordListTabs.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> updateRecordListTabs(root, group, checkedId));

        // 4. 初始化普通语言列表
        RecyclerView commonLanguageList = root.findViewById(R.id.record_language_list_view);
        LinearLayoutManager commonLayoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        commonLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
        dialectLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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

    public static PopupWindow createDownloadedFaceToFacePopup(Context context, final LanguageSelectListener listener, Boolean isLeftClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_face_2_face_language_pop_new, null);
        PopupWindow window = new PopupWindow(view, -1, -2);
        window.setFocusable(true);
        view.findViewById(R.id.call_language_empty_view).setOnClickListener(v -> hideWindow(window, v));
        view.findViewById(R.id.pop_close).setOnClickListener(v -> hideWindow(window, v));
        view.findViewById(R.id.confirm).setOnClickListener(v -> applySelectedLanguage(window, listener, v));
        // Each build starts with dualLanguage false, whatever a previous popup left.
        dualLanguage = false;
        View leftTab = view.findViewById(R.id.language_tab_left);
        TextView toNameView = (TextView) view.findViewById(R.id.language_name_to);
        View rightTab = view.findViewById(R.id.language_tab_right);
        TextView fromNameView = (TextView) view.findViewById(R.id.language_name_from);
        Runnable selectLeft = () -> applyLeftTabStyle(leftTab, rightTab);
        Runnable selectRight = () -> applyRightTabStyle(leftTab, rightTab);
        Runnable refreshNames = () -> applyLanguageTexts(fromNameView, toNameView);
        view.findViewById(R.id.language_exchange_iv).setOnClickListener(v -> exchangeLanguages(refreshNames, selectLeft, selectRight, v));
        RecyclerView languageList = (RecyclerView) view.findViewById(R.id.record_language_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        languageList.setLayoutManager(manager);
        List<LanguageEntity> downloadedList = new ArrayList<>();
        List<LanguageEntity> otherList = new ArrayList<>();
        CopyOnWriteArrayList<LanguagePairEntity> pairs = OfflineManager.getInstance().getLanguagePairList();
        if (pairs != null && !pairs.isEmpty()) {
            for (LanguagePairEntity pairEntity : pairs) {
                String[] names = pairEntity.getName().split("-");
                // Pair names that do not split into exactly two parts are skipped entirely.
                if (names.length == 2) {
                    if (pairEntity.isModelReady()) {
                        LanguageEntity fromEntity = new LanguageEntity(names[0], pairEntity.getSourceCode(), 4, true);
                        LanguageEntity toEntity = new LanguageEntity(names[1], pairEntity.getTargetCode(), 4, true);
                        downloadedList.add(fromEntity);
                        downloadedList.add(toEntity);
                    } else {
                        LanguageEntity fromEntity = new LanguageEntity(names[0], pairEntity.getSourceCode(), 4, false);
                        LanguageEntity toEntity = new LanguageEntity(names[1], pairEntity.getTargetCode(), 4, false);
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
        String pair = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_LANGUAGE", "");
        boolean empty = TextUtils.isEmpty(pair);
        String selectedPair = "cn-en";
        if (empty) {
            pair = "cn-en";
        }
        if (!TextUtils.isEmpty(pair) && pair.contains("-")) {
            fromLanguage = pair.split("-")[0];
            targetCode = pair.split("-")[1];
            refreshNames.run();
        }
        boolean fromDownloaded = false;
        boolean toDownloaded = false;
        // Codes are compared case-sensitively here, and only downloaded entries count.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).isDownloaded()) {
                if (fromLanguage.equals(languages.get(i).getCode())) {
                    fromDownloaded = true;
                }
                if (targetCode.equals(languages.get(i).getCode())) {
                    toDownloaded = true;
                }
            }
        }
        // 语种对未全部下载时回退到中英互译
        if (fromDownloaded && toDownloaded) {
            selectedPair = pair;
        } else if ("cn".equals(fromLanguage)) {
            targetCode = "en";
            fromLanguage = "cn";
        } else {
            targetCode = "cn";
            fromLanguage = "en";
            selectedPair = "en-cn";
        }
        // The names come from selectedPair, but the downloaded check above used fromLanguage and
        // targetCode. If no entity is found here, the names are whatever a previous popup left in the
        // static fields.
        LanguageEntity entity = LanguageUtil.findFacePairByCode(selectedPair);
        if (entity != null) {
            String name = entity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                sourceName = name.split("-")[0];
                targetName = name.split("-")[1];
                refreshNames.run();
            }
        }
        deviceManager = new FaceToFaceLanguageAdapter(context, languages, item -> changeCurrentLanguage(refreshNames, item));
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
        window.setOnDismissListener(() -> notifyLanguageSelectDismissed(listener));
        return window;
    }

    public static PopupWindow createTranslationFirstGuidePopup(Context context, String title, String scene, GuideListener listener) {
        PopTranslationFirstGuideBinding binding = PopTranslationFirstGuideBinding.inflate(LayoutInflater.from(context));
        PopupWindow window = new PopupWindow(binding.getRoot(), -1, -1);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // With clipping off and a transparent background, the full-screen window can draw past the
        // screen edges and shows no default frame.
        window.setClippingEnabled(false);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAnimationStyle(R.style.take_photo_anim);
        binding.translationFirstGuideTitle.setText(title);
        // A child with its own click listener consumes the tap, so the root listener below only
        // fires for taps outside contentLayout.
        binding.translationFirstGuideContent.setOnClickListener(view -> ignoreContentClick(view));
        binding.getRoot().setOnClickListener(view -> hideWindow(window, view));
        binding.translationFirstGuideStart.setOnClickListener(view -> onGuideStartDirectlyClick(window, scene, listener, view));
        binding.translationFirstGuideView.setOnClickListener(view -> onGuideViewGuideClick(window, scene, listener, view));
        window.setOnDismissListener(() -> notifyGuideDismissed(listener));
        HashMap<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        // This is reported each time the popup is built, even if it is never shown.
        OpCodeManager.getInstance().onEvent("A0625", map);
        return window;
    }

    /** Logs which guide button was tapped in which scene. */
    public static void reportGuideClick(String scene, String button) {
        AppLogger.logDebug("PopWindowHelper", "点击-翻译引导-" + button + ", scene=" + scene);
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
    public static PopupWindow createLiveErrPopup(Context context, final ConfirmListener3 listener) {
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(context).inflate(R.layout.pop_live_err_layout, null);
        // No outside-touch or animation setting is applied here, unlike the other popups.
        PopupWindow popupWindow = new PopupWindow(root, -1, -2);
        root.findViewById(R.id.confirm).setOnClickListener(v -> dismissThenConfirm(popupWindow, listener, v));
        root.findViewById(R.id.cancel).setOnClickListener(v -> hideWindow(popupWindow, v));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> callDismiss(listener));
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

    public static void hideWindow(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void sendDismiss(BooleanListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void announceDismiss(LanguageConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void postDismiss(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void concludeDismiss(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void hideSheet(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void callDismiss(ConfirmListener3 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void routeDismiss(IndexListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void scheduleDismiss(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyViewTap(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    public static void notifyViewSelect(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void notifyViewDismiss(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifySimpleDismiss(ConfirmListener3 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void reviewDismiss(ConfirmListener3 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeChooser(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void notifyCharSequenceDismiss(TextInputListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dismissPrompt(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void reportCancel(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static void sendCancel(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static void notifyIndexedDismiss(ItemActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void dismissDialog(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void raiseDismiss(FlagCallback listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onDialogConfirmHandled(DoubleConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static void hidePanel(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void onPermissionCancelClicked(DoubleConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static void publishDismiss(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void wrapUpDismiss(ConfirmListener3 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyIntDismiss(IntListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyDoubleConfirmDismiss(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void flagDismiss(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void sendResultDismiss(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void pushDismiss(ContactListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void executeRunnable(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public static void notifyResultDismiss(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dispatchCategoryDismiss(AiCategoryListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dismissOnRootClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void dismissOnBackClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void onOptionRootClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void onOptionPopupDismiss(OptionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void forwardDismiss(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void signalPairDismiss(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void resolveDismiss(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void finishDismiss(BooleanResultListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dispatchDismiss(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyIndexDismiss(IndexListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void sealDismiss(ConfirmListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onDialogConfirmClicked(DoubleConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static void onDialogCancelClicked(DoubleConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static void reportDismiss(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onPermissionConfirmHandled(DoubleConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static void fireDismiss(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void deliverDismiss(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dismissPanel(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void closePanel(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void onPermissionConfirmClicked(DoubleConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static void announceViewAction(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    public static void announceViewSelect(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void relayDismiss(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** Swallows the tap, so it does not reach the window behind. */
    public static void ignoreAddLayoutClick(View view) {
    }

    /** Swallows the tap, so it does not reach the window behind. */
    public static void ignoreChooseLayoutClick(View view) {
    }

    public static void notifyCategoryDismiss(CategoryListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void dismissWithAction(ConfirmListener listener, PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void dispatchCategoryCancel(AiCategoryListener listener, View view) {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    public static boolean isSameLanguageCode(String code, LanguageEntity entity) {
        return entity != null && entity.getCode() != null && entity.getCode().equalsIgnoreCase(code);
    }

    public static void onLanguageSelected(LanguageSelectListener listener, PopupWindow popupWindow, LanguageEntity entity) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onLanguageSelected(entity, null);
        }
    }

    /** The level is saved before the listener runs, so onConfirmed() sees the new font size. */
    public static void onModeSelected(ConfirmListener2 listener, int level) {
        FontSizeConfig.getInstance().setFontLevel(level);
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    public static void notifyViewCommit(ShareMenuListener listener, View view) {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /** Gives every role view the normal look and the chosen one the selected look. */
    public static void setRoleSelection(View view, TextView... roleViews) {
        if (roleViews != null) {
            for (TextView roleView : roleViews) {
                roleView.setBackgroundResource(R.drawable.shape_radius_nomal_4);
            }
        }
        view.setBackgroundResource(R.drawable.shape_radius_selected_4);
    }

    /** Ticks or clears the box and shows or hides the role choices with it. */
    public static void toggleCheckBoxState(XCheckBox checkBox, View roleLayout, View view) {
        boolean checked = !checkBox.isCheckedState();
        checkBox.setChecked(checked);
        roleLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /** Callers' names for the popups above, and their listener forms. */
    public interface SimpleConfirmListener extends ConfirmListener3 {
    }

    public interface SafeModeTipListener extends ConfirmListener3 {
    }

    public interface TipsCallback extends DoubleConfirmListener {
    }

    public interface DialogListener extends ConfirmListener3 {
    }

    public interface DissatisfiedListener extends BadReasonListener {
    }

    public interface PersonalizeListener extends BooleanResultListener2 {
    }

    /** isAlways is the value the safe-mode popup reports: true from its confirm button. */
    public interface SafeModeOptionListener extends BooleanResultListener {
        void onOptionSelected(boolean isAlways);

        default void onConfirm(boolean confirm) {
            onOptionSelected(confirm);
        }
    }

    public interface ExitConfirmListener extends ConfirmListener {
    }

    public interface RequirementListener extends TextInputListener {
        void onSubmit(CharSequence text);

        default void onTextChanged2(CharSequence text) {
            onSubmit(text);
        }
    }

    public interface ParagraphFeedbackListener extends FeedbackListener {
        void onSubmit(TranslationFeedbackEntity entity);

        default void onFeedback(TranslationFeedbackEntity entity) {
            onSubmit(entity);
        }
    }

    public interface CopyListener extends FlagCallback {
        void onCopy(boolean textOnly);

        default void onFlag(boolean textOnly) {
            onCopy(textOnly);
        }
    }

    /** Opens the role panel over the first panel and marks the role picked last (tag 0 is auto). */
    public static void highlightSelectedItem(View firstLayout, View popLayout, TextView role2, TextView role3, TextView role4,
            TextView role5, TextView role6, TextView role7, TextView role8, TextView role9, TextView role0, View view) {
        firstLayout.setVisibility(View.GONE);
        popLayout.setVisibility(View.VISIBLE);
        TextView[] byTag = {role0, null, role2, role3, role4, role5, role6, role7, role8, role9};
        if (selectedIndex >= 0 && selectedIndex < byTag.length && byTag[selectedIndex] != null) {
            markRoleAsSelected(byTag[selectedIndex], role2, role3, role4, role5, role6, role7, role8, role9, role0);
        }
    }

    public static PopupWindow showSafeModeOptions(Context context, SafeModeOptionListener listener) {
        return createSafeModeTipPopup(context, listener);
    }

    public static PopupWindow getTitleAndDes2ButtonTipsPop(Context context, String title, String desc, String ok, String cancel, DoubleConfirmListener listener) {
        return createTitleDescPopup(context, title, desc, ok, cancel, listener);
    }

    public static PopupWindow createConfirmPopup(Context context, String title, String desc, DoubleConfirmListener listener) {
        return createTitleDescPopup(context, title, desc, AndroidUtil.getString(R.string.confirm), AndroidUtil.getString(R.string.cancel), listener);
    }

    public static PopupWindow getTranslationFirstGuidePop(Context context, String title, String scene, GuideListener listener) {
        return createTranslationFirstGuidePopup(context, title, scene, listener);
    }

    public static PopupWindow createTitledConfirmPop(Context context, int bgRes, String title, String confirmTv, String cancleTv, ConfirmListener listener) {
        return getTitledConfirmationPopWindow(context, bgRes, title, confirmTv, cancleTv, listener);
    }

    public static PopupWindow createConfirmWindow(Context context, int bgRes, String title, String confirmTv, String cancleTv, ConfirmListener listener) {
        return getTitledConfirmationPopWindow(context, bgRes, title, confirmTv, cancleTv, listener);
    }

    public static PopupWindow createDialog(Context context, String title, String content, String commit, DialogListener listener) {
        return createSimpleTipPopup(context, title, content, commit, true, listener);
    }

    public static PopupWindow showTipsPopup(Context context, String title, String content, String commit, boolean hasCancel, String cancel, TipsCallback listener) {
        return createTipPopup(context, title, content, commit, hasCancel, cancel, listener);
    }

    public static PopupWindow createLanguagePopup2(Context context, LanguageSelectListener listener, Boolean isLeftClick) {
        return createOnSiteLanguagePopup(context, listener, isLeftClick, false);
    }

    public static PopupWindow createQrCodePopup(Context context, String url, String password, ConfirmListener3 listener) {
        return createShareQrcodePopup(context, url, password, listener);
    }

    public static PopupWindow createExitConfirmPopup(Context context, ConfirmListener listener) {
        return createExitEditConfirmPopup(context, listener);
    }

    public static PopupWindow createRequirementPopup(Context context, RequirementListener listener) {
        return createRegeneratePopup(context, listener);
    }

    public static PopupWindow createDissatisfiedPopup(Context context, DissatisfiedListener listener) {
        return createEvaluateBadPopFull(context, listener);
    }

    public static PopupWindow createPersonalizePopup(Context context, String[] codes, PersonalizeListener listener) {
        return createAiSettingsPopup(context, codes, listener);
    }

    public static PopupWindow createCopyPopup(Context context, CopyListener listener) {
        return createSummaryCopyPopup(context, listener);
    }

    public static PopupWindow createTranslationEvaluatePop(Context context, String recordId, String paragraphId, FeedbackListener listener) {
        return createEvaluateBadPopup(context, recordId, paragraphId, listener);
    }

    public static PopupWindow createParagraphFeedbackWindow(Context context, String recordId, String paragraphId, ParagraphFeedbackListener listener) {
        return createEvaluateBadPopup(context, recordId, paragraphId, listener);
    }

    public interface DeleteDialogListener {
        void onNegative(View v);

        void onPositive(View v);

        void onDismiss();
    }

    public interface PopupCallback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    /** Claim-the-cloud-space prompt: confirm claims, cancel declines. */
    public static PopupWindow createGetCloudPopup(Context context, String userName, DeleteDialogListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_cloud_tip_layout, null);
        PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.take_photo_anim);
        rootView.findViewById(R.id.confirm).setOnClickListener(v -> listener.onPositive(v));
        rootView.findViewById(R.id.cancel).setOnClickListener(v -> listener.onNegative(v));
        popup.setOnDismissListener(listener::onDismiss);
        return popup;
    }

    /** Asks before leaving the claim for later. */
    public static PopupWindow createSkipPopup(Context context, String userName, PopupCallback listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_cloud_free_tip_layout, null);
        PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.take_photo_anim);
        rootView.findViewById(R.id.confirm).setOnClickListener(v -> listener.onConfirm());
        rootView.findViewById(R.id.cancel).setOnClickListener(v -> listener.onCancel());
        popup.setOnDismissListener(listener::onDismiss);
        return popup;
    }
}
