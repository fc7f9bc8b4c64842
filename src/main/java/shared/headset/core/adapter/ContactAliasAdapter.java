/*
 * ListView adapter over the caller's list of AppellationEntity. Each row shows the contact's name
 * and nickname and has a delete button. Pressing delete passes both the entity and its row
 * position to OnDeleteListener, which is left to remove the record and the row.
 */
package shared.headset.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.telephone.appellation.entity.AppellationEntity;

/**
 * Rows of the contact alias list: the contact's name, what they are called, and a delete button.
 */
public class ContactAliasAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(AppellationEntity appellationEntity, int position);
    }

    private final List<AppellationEntity> aliases;
    private final Context context;
    private final OnDeleteListener deleteListener;

    public ContactAliasAdapter(List<AppellationEntity> aliases, Context context, OnDeleteListener deleteListener) {
        this.aliases = aliases;
        this.context = context;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return aliases.size();
    }

    @Override
    public AppellationEntity getItem(int position) {
        return aliases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift whenever an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. Both text fields and the click listener are
        // overwritten below, so nothing from the previous row carries over.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.contact_alias_item, parent, false);
        AppellationEntity alias = aliases.get(position);
        ((TextView) view.findViewById(R.id.contact_name_textview)).setText(alias.getName());
        ((TextView) view.findViewById(R.id.alias_nickname)).setText(alias.getNickname());
        // The lambda captures this bind's alias and position. It replaces any listener left on the
        // recycled view by an earlier bind.
        view.findViewById(R.id.delete_btn).setOnClickListener(v -> deleteListener.onDelete(alias, position));
        return view;
    }
}
