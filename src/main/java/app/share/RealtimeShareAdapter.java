package app.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import share.channel.ShareChannelEntity;

import tws.iflytek.headset.R;

public class RealtimeShareAdapter extends BaseQuickAdapter<ShareChannelEntity, BaseViewHolder> implements LoadMoreModule {
    public RealtimeShareAdapter(){
        super(R.layout.item_recording_realtime_share_view);
        addChildClickViewIds(R.id.item_recording_realtime_root);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareChannelEntity item) {
        helper.setImageResource(R.id.item_header,item.getResId());
        helper.setText(R.id.item_name,item.getName());
        // Only the item where getItemPosition(item) is 0 shows the left spacer, and only the last shows the
        // right one. With a single item, both show.
        if(getItemPosition(item) == 0){
            helper.setGone(R.id.item_empty_left,false);
        }else{
            helper.setGone(R.id.item_empty_left,true);
        }

        // Each branch sets the visibility either way, so reused views never keep a spacer.
        if(getItemPosition(item) == getData().size()-1){
            helper.setGone(R.id.item_empty_right,false);
        }else{
            helper.setGone(R.id.item_empty_right,true);
        }
    }
}
