/*
 * Shows one background image per RelaxEntity. With two or more entities it reports
 * Integer.MAX_VALUE items so the list loops, and it maps each position back with modulo. Entities
 * are added and removed by case-insensitive id, and count is kept alongside relaxList.
 */
package app.relax;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.ui.releax.RelaxEntity;

public class RelaxListAdapter extends RecyclerView.Adapter<RelaxListAdapter.RelaxViewHolder> {
    public List<RelaxEntity> relaxList = new ArrayList<>();

    public Activity activity;

    public int count;

    public View rootView;


    public RelaxListAdapter(Activity context){
        this.activity = context;
        count = relaxList.size();
    }

    public void addEntity(RelaxEntity entity){
        // An entity whose id already exists is ignored, so each id appears at most once.
        if(findEntity(entity) != null){
            return;
        }
        relaxList.add(entity);
        int index = relaxList.size()-1;
        count++;
        notifyItemInserted(index);
        if(relaxList.size()==1){
            notifyDataSetChanged();
        }
    }

    public final RelaxEntity findEntity(RelaxEntity entity){
        if(!relaxList.isEmpty()){
            for(int i = 0;i < relaxList.size();i++){
                // Compares ids with equalsIgnoreCase, so a null id on a stored entity throws
                // NullPointerException.
                if(relaxList.get(i).getId().equalsIgnoreCase(entity.getId())){
                    return relaxList.get(i);
                }
            }
        }
        return null;
    }

    public void removeEntity(RelaxEntity entity){

        // Looks up by id first. With no match it falls back to the given object, which indexOf
        // then finds only through equals.
        RelaxEntity handleEntity = findEntity(entity);

        if(handleEntity == null){
            handleEntity = entity;
        }
        int index = relaxList.indexOf(handleEntity);
        if(index < 0){
            return;
        }
        relaxList.remove(handleEntity);
        // Keeps count from dropping below zero. The entity has already been removed from relaxList
        // even when this returns early.
        if(count == 0){
            return;
        }
        count--;
        // A removal inside the shrunk list gets a targeted notification, while removing the last
        // entry triggers a full refresh. Example: size 3, remove index 2, new size 2, and 2 < 2 is
        // false.
        if(index<relaxList.size()){
            notifyItemRemoved(index);
        }else{
            notifyDataSetChanged();
        }

    }

    @Override
    public RelaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.relax_bg_music_item, parent, false);
        return new RelaxViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RelaxViewHolder holder, int position) {
        if (relaxList.size() == 0) {
            return;
        } else {
            holder.getImageView().setVisibility(View.VISIBLE);

            // Modulo maps looping positions onto real entries. For example, with size 3, position
            // 7 gives index 1.
            AppLogger.logDebug("RelaxListAdapter","img:"+relaxList.get(position % relaxList.size()).getImageLocalPath());

            holder.getImageView().setImageResource(relaxList.get(position % relaxList.size()).getImageLocalPath());
        }
    }

    // More than one entry: report a practically endless count so the list loops
    @Override
    public int getItemCount() {
        if (relaxList.size() == 1 || relaxList.size() == 0) {
            return relaxList.size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public class RelaxViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public FrameLayout rootLayout;

        public RelaxViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootview);
            imageView = (ImageView) itemView.findViewById(R.id.image_bg);
        }

        public ImageView getImageView(){
            return imageView;
        }
    }
}
