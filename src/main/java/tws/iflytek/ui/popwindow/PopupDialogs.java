package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import ai.adapter.AiEvaluateBadReasonAdapter;
import app.share.RealtimeShareAdapter;
import analytics.OpCodeManager;
import repository.BadReasonRepository;
import listener.ItemChildClickListener;
import log.AppLogger;
import settings.SettingsCache;
import share.channel.ShareChannelEntity;
import tws.iflytek.databinding.PopAiSettingsTextLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import ui.LanguageAdapter;

/**
 * Static factories that build and wire PopupWindows. Each listener may be null; every callback
 * checks for it before calling.
 */
public class PopupDialogs {
    public interface BooleanFloatListener {
        void onFlag(boolean open);
        void onSpeedSelected(float speed);
        void onDismiss();
    }

    public interface BooleanResultListener {
        void onConfirm(boolean confirmed);

        void onDismiss();
    }

    public interface BadReasonListener {
        void onSubmit(List<Integer> reasonIds, String comment);

        void onDismiss();
    }

    public interface InputListener {
        void onConfirm(String text);

        void onDismiss();
    }

    public interface BadReasonListener2 {

        void onAfterSales(AiEvaluateBadReasonEntity aiEvaluateBadReasonEntity);

        void onContactRequested(AiEvaluateBadReasonEntity aiEvaluateBadReasonEntity);

        void onDismiss();
    }

    public interface ShareListener {
        void onPasswordClick(TextView textView);

        void onShareItemSelected(int channelId);

        void onExpirationClick(TextView textView);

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
     * Shared across all popups created by this class, filled once by initStateIcons.
     */
    public static EnumMap<State, Integer> stateIconMap;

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
            hidePopup(pop, v);
        });
        contentView.findViewById(R.id.pop_close).setOnClickListener(v2 -> {
            dismissWindow(pop, v2);
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.evaluate_bad_rv);
        // Two spans; orientation 1 is vertical.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        final AiEvaluateBadReasonAdapter adapter = new AiEvaluateBadReasonAdapter();
        adapter.k0(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only taps on the item layout toggle selection. Several items may be marked,
                // though submit collects just the first.
                if (view.getId() == R.id.item_ai_evaluate_bad_reason_layout) {
                    AiEvaluateBadReasonEntity aiEvaluateBadReasonEntity = (AiEvaluateBadReasonEntity) adapter.P(position);
                    aiEvaluateBadReasonEntity.setSelected(!aiEvaluateBadReasonEntity.isSelected());
                    adapter.notifyItemChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.r(BadReasonRepository.getInstance().getBadReasons());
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
                List<AiEvaluateBadReasonEntity> allItem = adapter.G();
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
        pop.setOnDismissListener(() -> signalDismiss(listener));
        return pop;
    }

    /**
     * Builds the translation feedback popup. Submit and the contact entry both act on the reason
     * currently held in the shared slot.
     */
    public static PopupWindow createTranslationFeedbackPopup(Context context, BadReasonListener2 listener) {
        PopupWindow popup = createTranslationFeedbackPop(context, 1);
        View contentView = popup.getContentView();
        GridLayout issueGrid = contentView.findViewById(R.id.translation_feedback_issue_grid);
        TextView issueSubmit = contentView.findViewById(R.id.translation_feedback_issue_submit);
        // A one-element array gives the lambdas below a shared mutable slot. The slot is null
        // until a reason is chosen. The handlers read it at click time, not when the popup is
        // built.
        AiEvaluateBadReasonEntity[] selectedReason = new AiEvaluateBadReasonEntity[1];
        populateBadReasons(context, issueGrid, issueSubmit, selectedReason);
        issueSubmit.setOnClickListener(view -> onFeedbackSubmit(selectedReason, listener, view));
        contentView.findViewById(R.id.translation_feedback_contact_entry).setOnClickListener(view -> onAfterSalesContact(selectedReason, listener, view));
        popup.setOnDismissListener(() -> processDismiss(listener));
        return popup;
    }

    /**
     * Static and shared by every caller; bindLabels shows sourceName and targetName, both empty
     * until set.
     */
    public static String fromLanguage = "";
    public static String sourceName = "";

    public static String targetName = "";

    /**
     * Builds the share popup. The password, visibility and expiry rows are read from SettingsCache
     * each time the popup is created.
     */
    public static PopupWindow createSharePopup(Context context, final ShareListener listener) {
        PopupWindow pop;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recording_realtime_share, null);
        final PopupWindow pop2 = new PopupWindow(contentView, -1, -2);
        pop = pop2;
        pop2.setFocusable(true);
        contentView.findViewById(R.id.pop_close).setOnClickListener(v -> {
            closeNotice(pop, v);
        });
        RecyclerView recycler = contentView.findViewById(R.id.share_recycler_view);
        // Orientation 0 is horizontal and the list is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(context, 0, false));
        final RealtimeShareAdapter shareAdapter = new RealtimeShareAdapter();
        shareAdapter.k0(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only taps on the item root pick a channel. The listener gets the channel id
                // before the window is dismissed.
                if (view.getId() == R.id.item_recording_realtime_root) {
                    if (listener != null) {
                        listener.onShareItemSelected(((ShareChannelEntity) shareAdapter.P(position)).getId());
                    }
                    pop.dismiss();
                }
            }
        });
        recycler.setAdapter(shareAdapter);
        shareAdapter.r(ShareChannelEntity.getDefaultChannels());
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
        contentView.findViewById(R.id.share_setting_password_layout).setOnClickListener(view -> signalTextSelection(listener, password, view));
        ImageView canSeeWhileEnd = contentView.findViewById(R.id.share_can_see_while_end_value);
        // When unset the default is 0, shown as switched on; any nonzero value shows off.
        int canSeeWhileEndConfig = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 0);
        if (canSeeWhileEndConfig == 0) {
            canSeeWhileEnd.setImageResource(R.mipmap.icon_switch_on);
        } else {
            canSeeWhileEnd.setImageResource(R.mipmap.icon_switch_off);
        }
        // 8 is View.GONE, so this row is hidden even though its icon was set just above.
        contentView.findViewById(R.id.share_can_see_while_end_layout).setVisibility(8);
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
        contentView.findViewById(R.id.share_expiration_date_layout).setOnClickListener(view -> signalTextAction(listener, expirationDate, view));
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.setOnDismissListener(() -> dispatchTextDismiss(listener));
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

    public static LanguageAdapter languageAdapter;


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
}
