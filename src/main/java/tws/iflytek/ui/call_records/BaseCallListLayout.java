/*
 * Abstract base for call-record list panels hosted in a fragment. Subclasses supply view setup,
 * data loading, listener wiring, edit-mode actions and a data refresh, and they use the activity,
 * root view, fragment and context that the base keeps.
 */
package tws.iflytek.ui.call_records;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.home.CallRecordListFragment;

import app.home2.PhaseListener;

import tws.iflytek.ui.TwsHomeActivity;

public abstract class BaseCallListLayout extends RelativeLayout {

    public TwsHomeActivity activity;
    public View rootView;
    public  CallRecordListFragment fragment;
    public Context context;


    public BaseCallListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCallListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseCallListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Assigns the host references before calling initViews, initData and setupListeners, in that
     * order, so every hook can already use them. The XML constructors above set none of these
     * fields and run no hooks.
     */
    public BaseCallListLayout(Context context,  TwsHomeActivity activity, View rootView, CallRecordListFragment fragment) {
        super(context);
        this.activity = activity;
        this.rootView = rootView;
        this.context = context;
        this.fragment = fragment;
        initViews(context);
        initData();
        setupListeners();
    }

    public abstract void initViews(Context context);
    public abstract void initData();
    public abstract void setupListeners();

    // 编辑模式相关方法
    public abstract boolean isEditMode();
    public abstract void onSelectAll();
    public abstract void onCancelEdit();
    public abstract void onDeleteSelected();
    public PhaseListener refreshListener;

    public void setmOnRefreshLis(PhaseListener lis){
        this.refreshListener = lis;
    }

    /**
     * 刷新当前布局展示的数据
     */
    public abstract  void refreshData();
    
}
