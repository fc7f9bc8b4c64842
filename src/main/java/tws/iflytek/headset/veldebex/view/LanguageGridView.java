/*
 * Lets the user pick one entry from three tabbed lists, chineseList, otherList and doubleList,
 * each loaded from LanguageUtil. A single LanguageAdapter is bound to displayedList. Checking a
 * tab refills that list from the matching source and reports tab index 0, 1 or 2 to the listener.
 * Tapping a cell clears the flag in all three sources, flags the tapped entry and reports it.
 * selectByCode does the same from code: it finds the entry by code, checks its tab and shows that
 * list.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import adapter.LanguageAdapter;
import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.ui.update.view.UpdateBaseLayout;

public class LanguageGridView extends UpdateBaseLayout {

    public RadioGroup tabGroup;
    public GridView gridView;
    public LanguageAdapter adapter;
    public RadioButton doubleTab;

    public LanguageGridChangeListener changeListener;
    /**
     * Starts empty, and only onTabChecked and selectByCode refill it; it holds the same entry
     * objects as the source lists, so flags set through it show in the sources.
     */
    public List<LanguageEntity> displayedList = new ArrayList<>();
    /**
     * Field initializers run before the constructor body, so all three sources are filled before
     * initView binds the adapter and listeners.
     */
    public List<LanguageEntity> chineseList = LanguageUtil.getAllLanguages();
    public List<LanguageEntity> otherList = LanguageUtil.getDialects();
    public List<LanguageEntity> doubleList = LanguageUtil.getChineseMixPairs();

    public LanguageGridView(Context context) {
        this(context,null);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        AppLogger.logDebug("LanguageGridView", "initView: checkedId = [" + checkedId + "]");
        // Clearing first means an unmatched checkedId, such as -1 when the group's check is
        // cleared, leaves the grid empty and reports no tab change.
        displayedList.clear();
        if(R.id.language_grid_tab_cn == checkedId){
            displayedList.addAll(chineseList);
            if (changeListener != null) {
                changeListener.onTabChanged(0);
            }
        }else if(R.id.language_grid_tab_other == checkedId){
            displayedList.addAll(otherList);
            if (changeListener != null) {
                changeListener.onTabChanged(1);
            }
        }else if(R.id.language_grid_tab_double == checkedId){
            displayedList.addAll(doubleList);
            if (changeListener != null) {
                changeListener.onTabChanged(2);
            }
        }
        adapter.notifyDataSetChanged();
    }


    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All three sources are cleared, not just the shown one, so after a tap only the tapped
        // entry carries the flag across every tab.
        if(displayedList != null && position < displayedList.size()){
            for (int i = 0; i < chineseList.size(); i++) {
                chineseList.get(i).setSelected(false);
            }
            for (int i = 0; i < otherList.size(); i++) {
                otherList.get(i).setSelected(false);
            }
            for (int i = 0; i < doubleList.size(); i++) {
                doubleList.get(i).setSelected(false);
            }
            displayedList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            if (changeListener != null) {
                // The listener receives the entry object itself, so changes it makes to that entry
                // also reach the list.
                changeListener.onLanguageSelected(displayedList.get(position));
            }
        }

    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_call_language_grid_view, this, true);

        tabGroup = inflate.findViewById(R.id.language_grid_tab_group);
        doubleTab = inflate.findViewById(R.id.language_grid_tab_double);
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

        gridView = inflate.findViewById(R.id.language_grid_view);
        adapter = new LanguageAdapter(context,displayedList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

    }


    public LanguageGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LanguageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public LanguageGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /***
     * 根据语言code 选中语言
     */
    public LanguageEntity selectByCode(String code){
        boolean selected = false;
        LanguageEntity entity = null;

        // An empty or null code leaves every flag untouched and returns null, but still shows the
        // first list and reports tab 0 without checking that tab's button.
        if(TextUtils.isEmpty(code)){
            displayedList.clear();
            displayedList.addAll(chineseList);
            adapter.notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onTabChanged(0);
            }

            return entity;
        }

        // Each entry's flag is set from the comparison, so this loop both marks the match and
        // clears the rest of this list; if several entries share the code, all are flagged and the
        // last is returned.
        for (int i = 0; i < chineseList.size(); i++) {
            LanguageEntity temp = chineseList.get(i);
            if(code.equals(temp.getCode())){
                entity = temp;
                entity.setSelected(true);
                selected = true;
            }else {
                temp.setSelected(false);
            }
        }
        if(selected){
            for (int i = 0; i < otherList.size(); i++) {
                otherList.get(i).setSelected(false);
            }
            for (int i = 0; i < doubleList.size(); i++) {
                doubleList.get(i).setSelected(false);
            }
            // check fires onTabChecked only when a different button was checked; the refill below
            // covers the case where this tab is already checked, so the listener can hear
            // onTabChanged(0) once or twice.
            tabGroup.check(R.id.language_grid_tab_cn);
            displayedList.clear();
            displayedList.addAll(chineseList);
            adapter.notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onTabChanged(0);
            }
            return entity;
        }


        // Lists after the one holding the match are cleared, so one entry stays selected across tabs.
        for (int i = 0; i < otherList.size(); i++) {
            LanguageEntity temp = otherList.get(i);
            if(code.equals(temp.getCode())){
                entity = temp;
                entity.setSelected(true);
                selected = true;
            }else {
                temp.setSelected(false);
            }
        }
        if(selected){
            for (int i = 0; i < doubleList.size(); i++) {
                doubleList.get(i).setSelected(false);
            }
            tabGroup.check(R.id.language_grid_tab_other);
            displayedList.clear();
            displayedList.addAll(otherList);
            adapter.notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onTabChanged(1);
            }
            return entity;
        }

        // When no list holds the code, these loops have cleared every flag in all three lists, the
        // tab and the grid are left unrefreshed, and null is returned.
        for (int i = 0; i < doubleList.size(); i++) {
            LanguageEntity temp = doubleList.get(i);
            if(code.equals(temp.getCode())){
                entity = temp;
                entity.setSelected(true);
                selected = true;
            }else {
                temp.setSelected(false);
            }
        }
        if(selected){
            tabGroup.check(R.id.language_grid_tab_double);
            displayedList.clear();
            displayedList.addAll(doubleList);
            adapter.notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onTabChanged(2);
            }
        }
        return entity;
    }

    //是否显示双语
    public void setDouble(boolean isDouble){
        // Only the pair tab's button is hidden or shown; if that tab is checked when hidden, its
        // list stays on screen.
        if(isDouble){
            doubleTab.setVisibility(VISIBLE);
        }else {
            doubleTab.setVisibility(GONE);
        }
    }

    public void setChangeListener(LanguageGridChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface LanguageGridChangeListener{
        void onLanguageSelected(LanguageEntity languageEntity);
        /**
         * tabType is 0, 1 or 2 for the first, second or third tab, matching chineseList, otherList
         * and doubleList.
         */
        void onTabChanged(int tabType);
    }

}
