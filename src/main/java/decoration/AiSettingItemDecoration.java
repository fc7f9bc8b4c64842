package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import selratia.adapter.SelraTiaAdapter;

/**
 * Spacing of the AI settings list: a gap above each group title except the first, so the groups
 * of setting rows stand apart.
 */
public class AiSettingItemDecoration extends RecyclerView.ItemDecoration {
    private final SelraTiaAdapter adapter;
    private final int groupGap;

    public AiSettingItemDecoration(SelraTiaAdapter adapter, Context context) {
        this.adapter = adapter;
        this.groupGap = Math.round(12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean groupTitle = position > 0 && adapter.getItemViewType(position) == 0;
        outRect.set(0, groupTitle ? groupGap : 0, 0, 0);
    }
}
