/*
 * Caps a ListView's height at a set number of rows. Setting the adapter and setting the row count
 * both call updateItemHeight. It measures the first row, then uses content height when the adapter
 * has no more rows than the cap, and first-row height times the cap when it has more.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可以设置展示条目数量的ListView
 *
 */
public class FixItemListView extends ListView{

    //默认展示条目数量
    public int fixItemCount;

    public FixItemListView(Context context) {
        super(context);
    }

    public FixItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        updateItemHeight(); // 每次设置Adapter后更新高度
    }

    /**
     * 根据item 更新listview的高度
     *
     */
    public final void updateItemHeight() {
        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null && fixItemCount != 0 && listAdapter.getCount() != 0) {
            View item = listAdapter.getView(0, null, this);
            // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height, and
            // every row is taken to be that tall; 48px rows, a cap of 3 and 5 items give 144px.
            item.measure(0, 0);
            int height = item.getMeasuredHeight();
            ViewGroup.LayoutParams params;
            if (listAdapter.getCount() <= fixItemCount) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height * fixItemCount);
            }
            setLayoutParams(params);
        }
    }


    public void setFixItemCount(int fixItemCount) {
        this.fixItemCount = fixItemCount;
        updateItemHeight(); // 设置条目数量后更新高度
    }
}
