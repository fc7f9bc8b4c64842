package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.EnumMap;
import java.util.List;

import dorlelix.DorleLixCategory;
import dorlelix.DorleLixCategoryItemEntity;
import ai.adapter.DorleLixCategoryListAdapter;
import app.share.RealtimeShareAdapter;
import callback.ItemChildClickListener;
import helper.PopupController;
import log.AppLogger;
import settings.SettingsCache;
import share.channel.ShareChannelEntity;
import translation.TranslationCacheManager;
import tws.iflytek.databinding.PopDorleLixRecordCategoryBinding;
import tws.iflytek.databinding.PopAiSettingsTextLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;

public class PopWindowHelper {

    public static PopupController popupController;
    /**
     * Shared by every caller and empty until set; confirmOnSiteLanguage2 ignores the selection
     * while either this or targetCode is empty.
     */
    public static String fromLanguage = "";
    public static String targetCode = "";

    public interface IflyUserListener {
        void onCloseClick(View view);

        void onHide();

        void onSecondUserClick();

        void onDismiss();
    }

    public interface IndexListener {
        void onIndexChosen(int index);

        void onDismiss();
    }

    public interface InputListener {
        void onConfirm(String text);

        void onDismiss();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onDismiss();
    }

    public interface BooleanResultListener {
        void onResult(boolean isPropertyChanged);
    }

    public interface ShareListener {
        void onPasswordClick(TextView textView);

        void onShareItemSelected(int shareItem);

        void onExpirationDateClick(TextView textView);

        void onDismiss();
    }

    public interface AiTodoListener {
        void onCloseClick(View view);

        void onIndexAction(int index);

        void onCheckLanguage();

        void onEmailClick();

        void onCopy();

        void onShareUrlClick();

        void onDismiss();
    }

    public interface CheckLanguageListener {
        void onCloseClick(View view);

        void onEnglishClick(int language);

        void onFollowSelected(int language);

        void onChinaSelected(int language);

        void onDismiss();
    }


    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity fromLanguage, LanguageEntity toLanguage);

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
        ConstraintLayout.b_2 rangeLp;
        ConstraintLayout.b_2 rvLp;
        // More than 8 categories gives fixed heights (370dp frame, 300dp list) so the list scrolls
        // inside the frame; otherwise both wrap their content. The same "> 8" test is repeated in
        // the layout manager below, and the two must change together.
        if (categoryList.size() > 8) {
            rangeLp = new ConstraintLayout.b_2(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 370.0F));
            rvLp = new ConstraintLayout.b_2(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 300.0F));
        } else {
            rangeLp = new ConstraintLayout.b_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rvLp = new ConstraintLayout.b_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 0 constrains to the parent
        rangeLp.l = 0;
        rangeLp.t_3 = 0;
        rangeLp.v = 0;
        rangeLp.setMarginStart(AndroidUtil.dip2px(context, 12.0F));
        rangeLp.setMarginEnd(AndroidUtil.dip2px(context, 12.0F));
        rangeLp.bottomMargin = AndroidUtil.dip2px(context, 42.0F);

        rvLp.l = 0;
        rvLp.t_3 = 0;
        rvLp.v = 0;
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
            public boolean r() {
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

    public static PopupWindow createRecordingSharePopup(Context context, final ShareListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_recording_realtime_share, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        view.findViewById(R.id.pop_close).setOnClickListener(v -> closeWindow(popupWindow, v));

        RecyclerView rv = view.findViewById(R.id.share_recycler_view);
        // Orientation 0 lays the share channels out in one horizontal row.
        rv.setLayoutManager(new LinearLayoutManager(context, 0, false));
        RealtimeShareAdapter adapter = new RealtimeShareAdapter();
        adapter.k0(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View v, int position) {
                // Only taps on the item root count. The channel id is reported, and the popup
                // closes even when there is no listener.
                if (v.getId() == R.id.item_recording_realtime_root) {
                    if (listener != null) {
                        listener.onShareItemSelected(((ShareChannelEntity) adapter.P(position)).getId());
                    }
                    popupWindow.dismiss();
                }
            }
        });
        rv.setAdapter(adapter);
        adapter.r(ShareChannelEntity.getFullChannelList());

        TextView password = view.findViewById(R.id.share_setting_password_value);
        // Stored 0 shows the "randomly generated" text; the default 1 and any other value show "no
        // password".
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1) == 0) {
            password.setText(AndroidUtil.getString(R.string.t_randomly_generated));
        } else {
            password.setText(AndroidUtil.getString(R.string.t_password_no));
        }

        view.findViewById(R.id.share_setting_password_layout).setOnClickListener(v -> dispatchTextSelection(listener, password, v));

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

        view.findViewById(R.id.share_expiration_date_layout).setOnClickListener(v -> dispatchTextAction(listener, expirationDate, v));

        // Outside taps do not close this popup; only the close button or a channel choice does.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setOnDismissListener(() -> emitDismiss(listener));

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

    public static void dismissAndConfirm(PopupWindow popupWindow, ConfirmListener listener, View view) {
        // The window is dismissed before the listener is told to confirm.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static PopupWindow createShareExpirationDatePopup(Context context, final ConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_expiration_date_choose, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        view.findViewById(R.id.pop_empty).setOnClickListener(v -> dismissTip(popupWindow, v));
        view.findViewById(R.id.pop_close).setOnClickListener(v -> closeTip(popupWindow, v));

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
        popupWindow.setOnDismissListener(() -> broadcastDismiss(listener));
        return popupWindow;
    }

    public static PopupWindow createAiTodoPopup(Context context, final AiTodoListener listener) {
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
                    listener.onShareUrlClick();
                }
            }
        });

        view.findViewById(R.id.copy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCopy();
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
                // Retry is reported as index 0 through onIndexAction.
                if (listener != null) {
                    listener.onIndexAction(0);
                }
            }
        });

        view.findViewById(R.id.ai_language_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckLanguage();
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

    /**
     * Stays null until initStateIcons runs. The disabled states reuse the enabled icons, so the
     * on/off image depends only on whether the item is checked.
     */
    public static EnumMap<State, Integer> stateIconMap;

    public static void initStateIcons() {
        stateIconMap = new EnumMap<>(State.class);

        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    public static void dismissAndReportValue(PopupWindow popupWindow, BooleanResultListener listener, SelraTiaViewModel selraTiaViewModel, View view) {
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
}
