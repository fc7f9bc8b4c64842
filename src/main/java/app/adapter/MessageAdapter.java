package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.jpush.MessageExtraEntity;
import tws.retrofit.bean.responsebody.MessageEntity;

/**
 * Adapter over the caller's own list, which is kept by reference, not copied. Changes the caller
 * makes to that list show only after a notify call.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    public final List<MessageEntity> messages;
    public final Context context;
    public View inflatedView;

    public AdapterView.OnItemClickListener itemClickListener;
    public RecyclerView recyclerView;

    public MessageAdapter(Context context, List<MessageEntity> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last inflated row is kept in inflatedView. It is replaced on every new holder, so it
        // tracks no particular row.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_message_item, parent, false);
        MessageViewHolder viewHolder = new MessageViewHolder(inflatedView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // The position is read once at bind time. The click lambda below reuses it, so a click
        // reports the row as it was when bound.
        final int layoutPosition = positionOf(holder);
        MessageEntity message = messages.get(layoutPosition);
        holder.titleView.setText(message.getTitle());
        holder.contentView.setText(message.getContent());
        holder.timeView.setText(DateUtil.formatRelativeDay(message.getMessage_time()));
        MessageExtraEntity.LinkEntity link = message.getLink();
        // A null link and a link of type 0 are handled the same way: no "more" marker is shown.
        if (link != null && link.getType() != 0) {
            // Both branches set visibility because holders are recycled. Leaving one unset would
            // show a previous row's state.
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        if (message.isRead()) {
            holder.unreadView.setVisibility(View.GONE);
        } else {
            holder.unreadView.setVisibility(View.VISIBLE);
        }


        // This replaces any listener from an earlier bind of the same recycled view.
        holder.itemView.setOnClickListener(v -> {
                    dispatchItemClick(layoutPosition, v);
                }
        );
    }

    private void dispatchItemClick(int position, View v) {
        AppLogger.logVerbose("RecordCardAdapter", "onClick:" + position);

        if (null != itemClickListener) {
            // Out-of-range positions are dropped, for example one captured before the list shrank.
            // The index is then never used on the list.
            if (position >= 0 && position < messages.size()) {
                // The parent is null and the id is 0 because there is no AdapterView here; only
                // the view and position carry meaning.
                itemClickListener.onItemClick(null, v, position, 0);
            }

        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The id equals the position, so it changes whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held only while attached; null after detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public int positionOf(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public View unreadView;
        public View moreView;

        public MessageViewHolder(final View convertView) {
            super(convertView);

            titleView = convertView.findViewById(R.id.item_title);
            timeView = convertView.findViewById(R.id.item_time);
            contentView = convertView.findViewById(R.id.item_content);
            unreadView = convertView.findViewById(R.id.item_unread);
            moreView = convertView.findViewById(R.id.item_more);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
