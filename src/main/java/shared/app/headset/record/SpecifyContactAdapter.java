/*
 * ListView adapter with one row per SpecifyContact, showing its name and a delete button. It holds
 * the caller's list itself, not a copy. The delete button reports only the row position to
 * OnDeleteListener and removes nothing itself.
 */
package shared.app.headset.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.SpecifyContact;

/**
 * Lists the specified contacts by name, each row with a delete button that reports its position.
 */
public class SpecifyContactAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private final Context context;
    private final List<SpecifyContact> contacts;
    private final OnDeleteListener onDeleteListener;

    public SpecifyContactAdapter(Context context, List<SpecifyContact> contacts, OnDeleteListener onDeleteListener) {
        this.context = context;
        this.contacts = contacts;
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not called for any row.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view. A recycled row keeps its old
            // views, so the name and the click listener are both set again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.specify_contact_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.specify_contact_name)).setText(contacts.get(position).getName());
        // Each bind installs a new listener that replaces the old one, so a recycled row reports
        // its current position and not the one it was first built for.
        convertView.findViewById(R.id.specify_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteListener.onDelete(position);
            }
        });
        return convertView;
    }
}
