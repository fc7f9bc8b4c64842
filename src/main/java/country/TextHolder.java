/*
 * View holder whose whole item view must be a TextView; any other view type makes the cast throw
 * ClassCastException.
 */
package country;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TextHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView;
    }

}
