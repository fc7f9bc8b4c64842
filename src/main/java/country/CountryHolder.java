/*
 * View holder that finds the name and code text views once, when the row view is created, so
 * binding a row only sets their text.
 */
package country;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tws.iflytek.headset.R;

public class CountryHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView codeView;

    public CountryHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.codeView = view.findViewById(R.id.tv_code);
    }
}
