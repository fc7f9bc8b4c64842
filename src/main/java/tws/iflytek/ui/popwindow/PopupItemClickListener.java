/*
 * Item click listener for the category popup. It keeps the item list, the anchor, content, search
 * and empty views, the context and the adapter it was given. On each click it passes all of them,
 * with the click arguments, to the static PopWindowHelper.onListItemSelected, which does the
 * actual selection work.
 */
package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.List;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final List items;
    public final View anchorView;
    public final View contentView;
    public final EditText searchEdit;
    public final View emptyView;
    public final Context context;
    /**
     * Despite its name, this field holds the CheckableCategoryAdapter passed to the constructor.
     */
    public final CheckableCategoryAdapter listener;

    public PopupItemClickListener(List items, View anchorView, View contentView, EditText searchEdit, View emptyView, Context context, CheckableCategoryAdapter listener) {
        super();
        this.items = items;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.searchEdit = searchEdit;
        this.emptyView = emptyView;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        PopWindowHelper.onListItemSelected(items, anchorView, contentView, searchEdit, emptyView, context, listener, parent, view, position, id);
    }
}
