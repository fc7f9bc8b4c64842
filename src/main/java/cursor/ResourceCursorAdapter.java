/*
 * Abstract CursorAdapter that builds row views by inflating layout resources, leaving bindView to
 * subclasses. Each constructor stores the same resource id for normal and drop-down rows and gets
 * a LayoutInflater from the context. As a result, newView and newDropDownView inflate identical
 * layouts unless dropDownLayoutResId is reassigned afterwards.
 */
package cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class ResourceCursorAdapter extends CursorAdapter {
    public int dropDownLayoutResId;
    public LayoutInflater layoutInflater;
    public int layoutResId;

    @Deprecated
    public ResourceCursorAdapter(Context context, int resourceId, Cursor cursor) {
        super(context, cursor);
        this.layoutResId = resourceId;
        this.dropDownLayoutResId = resourceId;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Deprecated
    public ResourceCursorAdapter(Context context, int resourceId, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.layoutResId = resourceId;
        this.dropDownLayoutResId = resourceId;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Non-deprecated constructor; the flags go straight to CursorAdapter. The two deprecated
     * constructors differ only in which superclass constructor they call.
     */
    public ResourceCursorAdapter(Context context, int resourceId, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.layoutResId = resourceId;
        this.dropDownLayoutResId = resourceId;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Passing the parent supplies layout params, while attachToRoot false leaves adding the
        // returned view to the caller.
        return this.layoutInflater.inflate(this.layoutResId, viewGroup, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.layoutInflater.inflate(this.dropDownLayoutResId, viewGroup, false);
    }
}
