/*
 * Item decoration that leaves a 1px gap below every row except the last. It paints a thin line,
 * inset 12dp from each side, inside that gap.
 */
package tws.iflytek.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tws.iflytek.headset.utils.AndroidUtil;

public class RecordDividerDecoration extends RecyclerView.ItemDecoration {

    public final int dividerInset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordDividerDecoration(Context context) {
        paint.setColor(0x0AF9F9F9);
        paint.setStyle(Paint.Style.FILL);
        dividerInset = AndroidUtil.dip2px(context, 12);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // The last adapter position gets no bottom offset, so no gap follows the final row.
        outRect.set(0, 0, 0, position >= count - 1 ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + dividerInset;
        int right = parent.getWidth() - parent.getPaddingRight() - dividerInset;
        int childCount = parent.getChildCount();
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            // Views without an adapter position, and the last row, are skipped, matching the
            // offsets reserved above.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            // Adding translationY keeps the line attached to rows that are moving during
            // animations or drags.
            int bottom = (int) (child.getBottom() + child.getTranslationY());
            int top = bottom;
            canvas.drawRect(left, top, right, top + 1, paint);
        }
    }
}
