/*
 * Splits spacing between grid columns by column index so that every cell gives up the same total
 * width. When vertical is true, outer edges and first-row top spacing are added; when it is false,
 * only inner gaps are kept.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val vertical: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view) // item position
        val column = pos % spanCount // item column
        if (vertical) {
            // Example: with 3 columns and spacing 30, left/right are 30/10, 20/20 and 10/30, so
            // each gap between cells is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (pos < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // The same example gives 0/20, 10/10 and 20/0, so only the inner gaps get spacing.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (pos >= spanCount)
                outRect.top = spacing // item top
        }
    }
}
