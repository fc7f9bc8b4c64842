/*
 * Shows a grid of foreign-language entries where only one can be selected. Every constructor
 * chains to the four-argument one, which loads the entries from LanguageUtil before calling
 * initView. initView inflates the shared grid layout, hides its tab bar and binds a
 * LanguageAdapter to that same list. A tap then sets the selected flag on the tapped entry, clears
 * it on all the others and refreshes the adapter.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;

import java.util.List;

import adapter.LanguageAdapter;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.ui.update.view.UpdateBaseLayout;

public class ForeignLanguageGridView extends UpdateBaseLayout {

    public RadioGroup tabGroup;
    public GridView gridView;
    public LanguageAdapter adapter;
    /**
     * Assigned once in the constructor and handed to the adapter, so selection flags changed on
     * these entries show on the adapter's next refresh.
     */
    public final List<LanguageEntity> languageList ;

    public ForeignLanguageGridView(Context context) {
        this(context,null);
    }


    private void onLanguageItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the list are ignored. The tapped entry becomes the only selected one,
        // and other entries are cleared.
        if(languageList != null && position < languageList.size()){
            for (int i = 0; i < languageList.size(); i++) {
                languageList.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
        }

    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_call_language_grid_view, this, true);
        tabGroup = inflate.findViewById(R.id.language_grid_tab_group);
        // The layout is the one LanguageGridView also inflates; this view has no tabs, so the tab
        // bar is hidden.
        tabGroup.setVisibility(GONE);
        gridView = inflate.findViewById(R.id.language_grid_view);
        // languageList must be set before this line, which is why the constructor assigns it
        // before calling initView; a null list here would reach the adapter as null.
        adapter = new LanguageAdapter(context,languageList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onLanguageItemClick(parent, view, position, id));
    }


    public ForeignLanguageGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ForeignLanguageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public ForeignLanguageGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        languageList = LanguageUtil.getForeignLanguages();
        initView(context);
    }


    public void setChangeListener(ForeignLanguageChangeListener changeListener) {
    }

    public interface ForeignLanguageChangeListener{
    }

}
