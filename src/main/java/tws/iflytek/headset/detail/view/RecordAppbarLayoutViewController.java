package tws.iflytek.headset.detail.view;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import log.AppLogger;
import tws.iflytek.headset.R;

public class RecordAppbarLayoutViewController {
    public final RecordAppbarLayout appbarLayout;
    public RecordAppbarLayout.ItemClickListener itemClickListener;
    /**
     * The outer key is a TYPE_ constant and the inner key is a slot number; a missing entry at
     * either level counts as enabled.
     */
    public final SparseArray<SparseBooleanArray> viewStates = new SparseArray<>();
    /**
     * -1 means no type has been applied yet, so the first changeType call with any real type
     * always lays out the bar.
     */
    public int currentType = -1;

    public RecordAppbarLayoutViewController(RecordAppbarLayout appbarLayout) {
        this.appbarLayout = appbarLayout;
        // Clicks reach the caller through onItemClick, so setOnItemClickListener can replace or
        // clear the listener later without touching the layout.
        appbarLayout.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(int viewType) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        RecordAppbarLayout.ItemClickListener itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(viewType);
        }
    }

    public void changeType(int type) {
        AppLogger.logDebug(TAG, "changeType: " + typeName(currentType) + " ==> " + typeName(type));
        // A repeat call with the same type returns here and leaves the slots as they are; enabled
        // changes for the shown type reach the layout through setViewEnable instead.
        if (currentType == type) {
            return;
        }
        currentType = type;
        if (type == TYPE_RECORD) {
            appbarLayout.setQuickSettingsInfo(5, R.drawable.ic_record_detail_edit, isViewEnabled(type, 5));
            appbarLayout.setQuickSettingsInfo(4, R.drawable.ic_record_detail_copy, isViewEnabled(type, 4));
            appbarLayout.setQuickSettingsInfo(3, R.drawable.ic_record_detail_search, isViewEnabled(type, 3));
            appbarLayout.setQuickSettingsInfo(2, R.drawable.ic_record_detail_share, isViewEnabled(type, 2));
            appbarLayout.setQuickSettingsInfo(1, R.drawable.ic_record_detail_export, isViewEnabled(type, 1));
        } else if (type == TYPE_SUMMARY) {
            appbarLayout.setViewVisible(5);
            appbarLayout.setQuickSettingsInfo(4, R.drawable.ic_record_detail_copy, isViewEnabled(type, 4));
            appbarLayout.setQuickSettingsInfo(3, R.drawable.ic_record_detail_refresh, isViewEnabled(type, 3));
            appbarLayout.setQuickSettingsInfo(2, R.drawable.ic_record_detail_pre_settings, isViewEnabled(type, 2));
            appbarLayout.setQuickSettingsInfo(1, R.drawable.ic_record_detail_export, isViewEnabled(type, 1));
        }

        else if (type == TYPE_TODO) {
            appbarLayout.setViewVisible(5);
            appbarLayout.setQuickSettingsInfo(4, R.drawable.ic_record_detail_copy, isViewEnabled(type, 4));
            appbarLayout.setQuickSettingsInfo(3, R.drawable.ic_record_detail_refresh, isViewEnabled(type, 3));
            appbarLayout.setQuickSettingsInfo(2, R.drawable.ic_record_detail_pre_settings, isViewEnabled(type, 2));
            appbarLayout.setQuickSettingsInfo(1, R.drawable.ic_record_detail_export, isViewEnabled(type, 1));
        }

        else if (type == TYPE_MIND_MAP) {
            appbarLayout.setViewVisible(5);
            appbarLayout.setViewVisible(4);
            appbarLayout.setQuickSettingsInfo(3, R.drawable.ic_record_detail_copy, isViewEnabled(type, 3));
            appbarLayout.setQuickSettingsInfo(2, R.drawable.ic_record_detail_refresh, isViewEnabled(type, 2));
            appbarLayout.setQuickSettingsInfo(1, R.drawable.ic_record_detail_export, isViewEnabled(type, 1));
        }
    }

    /**
     * Both levels default to true. For example, after storeViewEnable(TYPE_SUMMARY, 3, false) this
     * returns false for (TYPE_SUMMARY, 3) but still true for (TYPE_RECORD, 3).
     */
    public final boolean isViewEnabled(int type, int viewType) {
        SparseBooleanArray viewStates = this.viewStates.get(type);
        if (viewStates == null) {
            return true;
        }
        return viewStates.get(viewType, true);
    }

    public final void storeViewEnable(int type, int viewType, boolean enable) {
        SparseBooleanArray viewStates = this.viewStates.get(type);
        if (viewStates == null) {
            viewStates = new SparseBooleanArray();
            this.viewStates.put(type, viewStates);
        }
        viewStates.put(viewType, enable);
    }

    public void setViewEnable(int type, int viewType, boolean enable) {
        AppLogger.logDebug(TAG, "setViewEnable: " + typeName(type) + ", " + RecordAppbarLayout.viewTypeName(viewType) + ", enable: " + enable);
        storeViewEnable(type, viewType, enable);
        // For any other type only the stored flag changes; changeType reads it back through
        // isViewEnabled when that type is shown.
        if (type == currentType) {
            appbarLayout.applyEnabled(viewType, enable);
        }
    }

    /**
     * Used only to build log text; -1 is the unset value of currentType.
     */
    public static String typeName(int type) {
        switch (type) {
            case -1:
                return "TYPE_UNSET";
            case TYPE_RECORD:
                return "TYPE_RECORD";
            case TYPE_SUMMARY:
                return "TYPE_SUMMARY";
            case TYPE_TODO:
                return "TYPE_TODO";
            case TYPE_MIND_MAP:
                return "TYPE_MIND_MAP";
        }
        return "TYPE_UNKNOWN: " + type;
    }

    public void setOnItemClickListener(RecordAppbarLayout.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private static final String TAG = "RecordAppbarLayoutViewController";
    public static final int TYPE_RECORD = 0;
    public static final int TYPE_SUMMARY = 1;
    public static final int TYPE_TODO = 2;
    public static final int TYPE_MIND_MAP = 3;

    /**
     * Only slot 3 gets the background, whatever type is shown.
     */
    public void setBackgroundResource(int resid) {
        appbarLayout.setQuickSettingsBackground(3, resid);
    }
}
