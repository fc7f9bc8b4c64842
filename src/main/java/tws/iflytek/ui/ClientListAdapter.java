/*
 * Binds a list of ClientEntity records to rows that each show a name, a device-type icon and a
 * logout control, and passes taps on that control to a ClientClickListener. getView inflates a row
 * once, keeps its child views in a ViewHolder stored as the row's tag, and refills them on each
 * bind. The holder field is overwritten on every getView call.
 */
package tws.iflytek.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.ClientEntity;

public class ClientListAdapter extends BaseAdapter {
    public List<ClientEntity> clients;
    public Context context;
    public ViewHolder holder;
    public ClientClickListener listener;

    public ClientListAdapter(List<ClientEntity> clients, Context context, ClientClickListener listener) {
        this.clients = clients;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return clients.size();
    }

    @Override
    public Object getItem(int position) {
        return clients.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids shift whenever the clients list changes order or
        // size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once; recycled rows reuse the holder kept in their tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.client_list_item, null,false);
            holder.nameView = (TextView) convertView.findViewById(R.id.text_name);
            holder.iconView = (ImageView) convertView.findViewById(com.vl.sbc.R.id.icon);
            holder.logoutView = (TextView) convertView.findViewById(R.id.logout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ClientEntity item = (ClientEntity) getItem(position);
        holder.nameView.setText(item.getClient_name());
        // PC, PAD and PHONE get their own icons; any other type falls through to the unknown icon.
        switch(item.getClientType()){
            case PC:
                holder.iconView.setImageResource(R.mipmap.icon_pc);
                break;
            case PAD:
                holder.iconView.setImageResource(R.mipmap.icon_pad);
                break;
            case PHONE:
                holder.iconView.setImageResource(R.mipmap.icon_phone);
                break;
            default:
                holder.iconView.setImageResource(R.mipmap.icon_unknow);
                break;
        }
        // The position is stored on the view at bind time and read back in the click handler, so a
        // recycled row reports the position of its latest bind. With no listener set, the click
        // does nothing.
        holder.logoutView.setTag(position);
        holder.logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    int position = (int) v.getTag();
                    listener.onClientClick(clients.get(position));
                }
            }
        });
        return convertView;
    }


    public static class ViewHolder{
        public TextView nameView;
        public ImageView iconView;
        public TextView logoutView;
    }

    public interface ClientClickListener{
        void onClientClick(ClientEntity client);
    }
}
