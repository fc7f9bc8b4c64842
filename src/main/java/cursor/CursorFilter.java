/*
 * Adapts an Android Filter to a CursorSource. performFiltering, which Filter runs on a worker
 * thread, asks the source for a cursor. publishResults, run on the UI thread, hands that cursor
 * back through changeCursor. convertResultToString delegates text conversion to the same source.
 */
package cursor;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
    public CursorSource source;

    public CursorFilter(CursorSource source) {
        this.source = source;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor = this.source.runQuery(charSequence);
        FilterResults filterResults = new FilterResults();
        // A null query result becomes an empty result with no values.
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Cursor cursor = this.source.getCursor();
        Object values = filterResults.values;
        // Returns without changing anything when the result is null or is the cursor the source
        // already holds, so changeCursor never receives its own current cursor.
        if (values == null || values == cursor) {
            return;
        }
        this.source.changeCursor((Cursor) values);
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return this.source.convertToString((Cursor) resultValue);
    }

    public interface CursorSource {
        void changeCursor(Cursor cursor);

        Cursor getCursor();

        CharSequence convertToString(Cursor cursor);

        Cursor runQuery(CharSequence charSequence);
    }
}
