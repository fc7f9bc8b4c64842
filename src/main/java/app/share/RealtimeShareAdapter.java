package app.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import m6.m_2;

import share.channel.ShareChannelEntity;

import tws.iflytek.headset.R;

public class RealtimeShareAdapter extends BaseQuickAdapter<ShareChannelEntity, BaseViewHolder> implements m_2 {
    public RealtimeShareAdapter(){
        super(R.layout.item_recording_realtime_share_view);
        o(R.id.item_recording_realtime_root);
    }

    @Override
    public void y(BaseViewHolder helper, ShareChannelEntity item) {
        helper.setImageResource(R.id.item_header,item.getResId());
        helper.setText(R.id.item_name,item.getName());
        // Only the item where Q(item) is 0 shows the left spacer, and only the last shows the
        // right one. With a single item, both show.
        if(Q(item) == 0){
            helper.setGone(R.id.item_empty_left,false);
        }else{
            helper.setGone(R.id.item_empty_left,true);
        }

        // Each branch sets the visibility either way, so reused views never keep a spacer.
        if(Q(item) == G().size()-1){
            helper.setGone(R.id.item_empty_right,false);
        }else{
            helper.setGone(R.id.item_empty_right,true);
        }
    }
}
