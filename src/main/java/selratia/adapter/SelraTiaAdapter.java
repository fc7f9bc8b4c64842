/*
 * Turns server config groups into one flat list of rows. Each group becomes a title row, its
 * config items and a closing tip row, drawn by five view types. Tapping a text or select row opens
 * a bottom popup. Flipping a switch sends an update straight away, with a 500 ms debounce. When
 * any update succeeds, the adapter rebuilds its rows from the full config list the server returns
 * and redraws everything. A separate tip window is hidden while an edit popup is open and shown
 * again when the popup closes.
 */
package selratia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import app.util.HandlerProxy;
import log.AppLogger;
import titled.TitledText;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.ui.selratia.AiSettingsActivity;
import tws.iflytek.ui.selratia.entity.AiConfigEntity;
import tws.iflytek.ui.selratia.entity.AiConfigListEntity;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import tws.iflytek.ui.selratia.entity.SelectConfigEntity;
import tws.iflytek.ui.selratia.entity.SwitchConfigEntity;
import tws.iflytek.ui.selratia.entity.TextConfigEntity;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * Ai设置列表适配器
 */
public class SelraTiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds both TitledText and AiConfigEntity objects. The view type of each row is chosen from
     * the runtime class of its object.
     */
    public final List<Object> items = new ArrayList<>();

    private final Context context;

    private final SelraTiaViewModel viewModel;

    /**
     * The edit popup opened most recently. Only one is kept, and it is dismissed before another
     * opens.
     */
    private PopupWindow popupWindow;
    private PopupWindow tipWindow = null;

    /**
     * When this list is empty, every group is shown. Otherwise only groups whose code is in the
     * list are shown.
     */
    public final List<String> filterCodes = new ArrayList<>();

    /**
     * One timestamp is shared by all switch rows, so a tap on any switch within 500 ms of an
     * accepted tap on another switch is ignored.
     */
    private long lastClickTime = 0;

    public SelraTiaAdapter(Context context, SelraTiaViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Only config rows get this listener, so the cast holds. Switch rows return early because
     * their toggle is handled by SwitchClickListener on the switch view.
     */
    private void onConfigItemClick(Object item, View view) {
        AiConfigEntity aiConfigEntity = (AiConfigEntity) item;
        AppLogger.logDebug("AiSettingsAdapter", "点击了选择/编辑Ai设置项" + aiConfigEntity.toString());
        if(aiConfigEntity instanceof SwitchConfigEntity) {
            return;
        }
        showEditPopup(aiConfigEntity);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // A title TitledText maps to 0 (category). Any other TitledText maps to 4 (tip). The
        // config type strings "text", "select" and "switch" map to 1, 2 and 3, and an unknown type
        // maps to -1.
        if(item instanceof TitledText) {
            if(((TitledText) item).isTitle()) {
                return 0;
            } else {
                return 4;
            }
        }

        if(item instanceof AiConfigEntity) {
            AiConfigEntity configEntity = (AiConfigEntity) item;

            switch (configEntity.type) {
                case "text": return 1;
                case "select": return 2;
                case "switch": return 3;
            }
        }

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType){
            case 0:
                return new CategoryViewHolder(inflater.inflate(R.layout.item_ai_setting_category_layout, parent, false));
            case 1:
                return new TextViewHolder(inflater.inflate(R.layout.item_ai_setting_text_layout, parent, false));
            case 2:
                // Select rows reuse the text layout and differ only in how their holder fills it.
                return new SelectViewHolder(inflater.inflate(R.layout.item_ai_setting_text_layout, parent, false));
            case 3:
                return new SwitchViewHolder(inflater.inflate(R.layout.item_ai_setting_switch_layout, parent, false));
            case 4:
                return new TipViewHolder(inflater.inflate(R.layout.item_ai_setting_tip_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The row click is set even for switch rows, where onConfigItemClick does nothing.
        if(item instanceof AiConfigEntity) {
            holder.itemView.setOnClickListener(view -> onConfigItemClick(item, view));
        }

        // Each case checks the item's class before the cast, so an item that does not match its
        // view type is left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                if(item instanceof TitledText) {
                    ((CategoryViewHolder) holder).bind((TitledText) item);
                }
                break;
            case 1:
                if(item instanceof TextConfigEntity) {
                    ((TextViewHolder) holder).bind((TextConfigEntity) item);
                }
                break;
            case 2:
                if(item instanceof SelectConfigEntity) {
                    ((SelectViewHolder) holder).bind((SelectConfigEntity) item);
                }
                break;
            case 3:
                if(item instanceof SwitchConfigEntity) {
                    ((SwitchViewHolder) holder).bind((SwitchConfigEntity) item);
                    AppLogger.logDebug("AiSettingsAdapter", "点击了开关Ai设置项");
                    ((SwitchViewHolder) holder).switchView.setOnClickListener(new SwitchClickListener(holder, item, position));
                }
                break;
            case 4:
                if(item instanceof TitledText) {
                    ((TipViewHolder) holder).bind((TitledText) item);
                }
        }

    }

    /**
     * The filter is applied only while setConfigList builds rows, so set it before calling
     * setConfigList.
     */
    public void setFilterCodes(List<String> filterCode) {
        filterCodes.clear();
        filterCodes.addAll(filterCode);
    }

    /**
     * A null list leaves the current rows as they are. Otherwise the rows are rebuilt, and the
     * caller must notify the adapter afterwards, as the update callbacks do.
     */
    public void setConfigList(List<AiConfigListEntity> aiConfigEntities) {
        if(aiConfigEntities == null) return;
        items.clear();
        for(AiConfigListEntity configListEntity : aiConfigEntities) {
            // Example: filterCodes ["a"] with groups "a" and "b" keeps only group "a".
            if(!filterCodes.isEmpty() && !filterCodes.contains(configListEntity.getCode())) continue;
            items.add(new TitledText(configListEntity.getName(), true));
            // These three values are reset for each group and are filled only from switch items.
            boolean titlesSwitchValue = true;
            AiConfigEntity titlenDate = null;
            String itemRemarks = null;
            for (int i = 0;configListEntity.getConfigItems() != null && i < configListEntity.getConfigItems().size(); i++) {
                AiConfigEntity configEntity = configListEntity.getConfigItems().get(i);
                items.add(configEntity);
                if(configEntity instanceof SwitchConfigEntity) {
                    if(configEntity != null) {
                        // If the "titles" switch is off ("0"), the "title_date" item is removed
                        // after the loop. Example: titles "0" plus title_date gives the rows
                        // title, titles, tip.
                        if("titles".equals(configEntity.getCode()) && "0".equals(configEntity.getUserValue())) {
                            titlesSwitchValue = false;
                        }
                        if("title_date".equals(configEntity.getCode())) {
                            titlenDate = configEntity;
                        }
                        // The last non-empty remark among the group's switch items wins. If none
                        // has one, the tip row holds null.
                        if(configEntity.getRemark() != null && !configEntity.getRemark().isEmpty()) {
                            itemRemarks = configEntity.getRemark();
                        }
                    }
                }
            }
            // 如果标题代开关开关关闭，则移除标题时间的设置
            if(!titlesSwitchValue && titlenDate != null) {
                items.remove(titlenDate);
            }

            // A tip row is added for every group, even when it has no remark.
            items.add(new TitledText(itemRemarks, false));
        }
    }

    public final void showEditPopup(final AiConfigEntity config) {
        // Dismissing both windows first means only one popup is on screen, and the tip window
        // stays hidden while the user edits.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (tipWindow != null) {
            tipWindow.dismiss();
        }
        if (config instanceof SelectConfigEntity) {
            final List<OptionEntity> optionEntities = ((SelectConfigEntity) config).getOptions();
            for (int i = 0; i < optionEntities.size(); i++) {
                AppLogger.logDebug("AiSettingsAdapter", "optionEntities.get(i).getValue() = " + optionEntities.get(i));
                AppLogger.logDebug("AiSettingsAdapter", "aiConfigEntity.userValue = " + config.userValue);
                // The option whose id equals the saved userValue is flagged, so OptionAdapter's
                // constructor starts with that row checked. If no id matches, no row is flagged.
                optionEntities.get(i).setSelect(config.userValue.equals(optionEntities.get(i).getId()));
            }

            popupWindow = PopWindowHelper.createOptionChoosePopup(context, config.name, config.getRemark(), optionEntities, new PopWindowHelper.OptionListener() {
                @Override
                public void onOptionChosen(OptionEntity selectedOption) {
                    // 处理选项选中事件
                    viewModel.updateConfig(context, config.getCode(), selectedOption.getId(), new ResponseCallback2<List<AiConfigListEntity>>(BaseApp.getAppContext(), false) {
                        @Override
                        public void onSuccess(List<AiConfigListEntity> result) {
                            super.onSuccess(result);
                            // The server answers with the whole config list, so the rows are
                            // rebuilt and fully redrawn.
                            setConfigList(result);
                            notifyDataSetChanged();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("type", config.name);
                            // The event records the option's display value, not its id.
                            params.put("result", selectedOption.getValue());
                            OpCodeManager.getInstance().onEvent("A0366", params);
                        }
                    });
                }

                @Override
                public void onDismiss() {
                    // Background dimming is undone only for AiSettingsActivity. The tip window
                    // comes back at once here, but the text popup waits 100 ms before showing it.
                    popupWindow.dismiss();
                    if (context instanceof AiSettingsActivity) {
                        ((BaseActivity) context).setBackgroundAlpha(1f);
                    }
                    if (context instanceof BaseActivity && tipWindow != null) {
                        tipWindow.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
            });

            // Only AiSettingsActivity is dimmed, but the popup is shown using the context as a
            // BaseActivity.
            if (context instanceof AiSettingsActivity) {
                ((BaseActivity) context).setBackgroundAlpha(0.5f);
            }
            popupWindow.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (config instanceof TextConfigEntity) {
            popupWindow = PopWindowHelper.createSettingsTextPopup(context, config.getName(), config.getRemark(), config.getUserValue(), ((TextConfigEntity) config).getExample(), ((TextConfigEntity) config).getPalace(), new PopWindowHelper.InputListener() {
                @Override
                public void onConfirm(String inputValue) {
                    // The "career" event fires when the user confirms, before the update request
                    // and whatever its outcome.
                    if(config != null && "career".equals(config.code)) {
                        OpCodeManager.getInstance().onEvent("A0371");
                    }

                    viewModel.updateConfig(context, config.getCode(), inputValue, new ResponseCallback2<List<AiConfigListEntity>>(BaseApp.getAppContext(), false) {
                        @Override
                        public void onSuccess(List<AiConfigListEntity> result) {
                            super.onSuccess(result);
                            setConfigList(result);
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                    if (context instanceof AiSettingsActivity) {
                        ((BaseActivity) context).setBackgroundAlpha(1f);
                    }

                    if (context instanceof BaseActivity && tipWindow != null) {
                        // The tip window is shown again 100 ms later on the main handler.
                        HandlerProxy.getInstance().getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tipWindow.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            }
                        }, 100);

                    }
                }
            });
            if (context instanceof AiSettingsActivity) {
                ((BaseActivity) context).setBackgroundAlpha(0.5f);
            }
            popupWindow.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setTipWindow(PopupWindow tipWindow) {
        this.tipWindow = tipWindow;
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ai_setting_item_title_tv);
            contentView = itemView.findViewById(R.id.ai_setting_item_content_tv);
        }

        public void bind(TextConfigEntity textConfigEntity) {
            titleView.setText(textConfigEntity.getName());
            if(textConfigEntity.getUserValue() == null || TextUtils.isEmpty(textConfigEntity.getUserValue())){
                contentView.setText(R.string.t_ai_setting_profession_unfilled);
            } else {
                contentView.setText(textConfigEntity.getUserValue());
            }
        }
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public SelectViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ai_setting_item_title_tv);
            contentView = itemView.findViewById(R.id.ai_setting_item_content_tv);
        }

        public void bind(SelectConfigEntity selectConfigEntity) {
            titleView.setText(selectConfigEntity.getName());
            String userValue = selectConfigEntity.getUserValue();
            // "-1" shows an empty value. Any other value is treated as an option id and replaced
            // by that option's display text. If no id matches, the raw value is shown. Example:
            // "2" with an option of id "2" and value "B" shows "B".
            if(!userValue.equals("-1")) {
                for(int i=0;i<selectConfigEntity.getOptions().size();i++){
                    if(selectConfigEntity.getOptions().get(i).getId().equals(userValue)) {
                        userValue = selectConfigEntity.getOptions().get(i).getValue();
                        break;
                    }
                }
                contentView.setText(userValue);
            } else {
                contentView.setText("");
            }
        }
    }

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public XCheckBox switchView;

        public EnumMap<State, Integer> stateImages;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ai_setting_switch_item_title_tv);
            switchView = itemView.findViewById(R.id.ai_setting_switch_item_switch);
            initStateImages();
            // Clearing the touch listener leaves the switch's toggle to the SwitchClickListener
            // set in onBindViewHolder.
            switchView.setOnTouchListener(null);
            switchView.setStateList(stateImages);
        }

        public void bind(SwitchConfigEntity switchConfigEntity) {
            titleView.setText(switchConfigEntity.getName());
            // Only "1" shows as checked. Any other value shows as unchecked.
            switchView.setChecked(switchConfigEntity.getUserValue().equals("1"));
        }

        /**
         * Enabled and disabled states use the same on and off images, so a disabled switch looks
         * the same as an enabled one.
         */
        public final void initStateImages() {
            stateImages = new EnumMap<>(State.class);
            stateImages.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
            stateImages.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
            stateImages.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
            stateImages.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_category);
        }

        public void bind(TitledText titleOrRemarkEntity) {
            titleView.setText(titleOrRemarkEntity.getContent());
        }
    }

    public static class TipViewHolder extends RecyclerView.ViewHolder {
        public TextView tipView;

        public TipViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.tv_tip);
        }

        public void bind(TitledText titleOrRemarkEntity) {
            tipView.setText(titleOrRemarkEntity.getContent());
        }
    }

    private class SwitchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The timestamp is updated only on accepted taps. Example: an accepted tap at 1000 ms
            // means a tap at 1300 ms is dropped and a tap at 1600 ms (600 ms later) is sent.
            if (System.currentTimeMillis() - lastClickTime < 500L) {
                AppLogger.logDebug("AiSettingsAdapter", "开关切换过快，请慢点");
                return;
            }
            lastClickTime = System.currentTimeMillis();

            // Uses the item captured at bind. It requests the opposite value: "0" becomes "1",
            // and anything else becomes "0".
            SwitchConfigEntity switchConfigEntity = (SwitchConfigEntity) item;
            AppLogger.logDebug("AiSettingsAdapter", "点击了开关Ai设置项" + switchConfigEntity.toString());
            // The switch on screen is not flipped here. Its new state appears only after the
            // success callback rebuilds the rows.
            viewModel.updateConfig(context, switchConfigEntity.getCode(), switchConfigEntity.getUserValue().equals("0") ? "1" : "0", new SwitchUpdateCallback(context, false));
        }

        private final Object item;
        private final int position;

        private final RecyclerView.ViewHolder holder;

        public SwitchClickListener(RecyclerView.ViewHolder holder, final Object item, final int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

        /**
         * As an inner class of the listener, this callback reaches both the adapter's rows and the
         * item captured at bind.
         */
        private class SwitchUpdateCallback extends ResponseCallback2<List<AiConfigListEntity>> {

            SwitchUpdateCallback(Context context, Boolean isNeededShowDialog) {
                super(context, isNeededShowDialog);
            }

            @Override
            public void onSuccess(List<AiConfigListEntity> result) {
                super.onSuccess(result);
                // The rows are rebuilt from the server result. The captured item is now out of
                // date and is used only for its code.
                setConfigList(result);
                notifyDataSetChanged();
                // A0372 is reported only for the "titles" switch. Its on/off value is read from
                // the server result.
                if("titles".equals(((SwitchConfigEntity) item).code)){
                    String titlesValue = null;
                    if (result != null) {
                        for (AiConfigListEntity group : result) {
                            if (group.getConfigItems() == null) {
                                continue;
                            }
                            for (AiConfigEntity config : group.getConfigItems()) {
                                if ("titles".equals(config.getCode())) {
                                    titlesValue = config.getUserValue();
                                }
                            }
                        }
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    // A missing "titles" item leaves titlesValue null, which is reported as "off".
                    // If "titles" appears more than once, the last one found wins.
                    params.put("result", "1".equals(titlesValue) ? "on" : "off");
                    OpCodeManager.getInstance().onEvent("A0372", params);
                }
            }
        }
    }
}
