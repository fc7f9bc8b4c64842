/*
 * Shows images loaded with Glide, taken either from drawable resource ids or from URI strings,
 * chosen once by useResId at construction. setData replaces only the active list and reports a
 * full change; onCreateViewHolder picks the holder type from the same flag, and onBindViewHolder
 * dispatches on the holder's class. Each image gets a transition name built from its id or from
 * its URI's hash, for shared-element transitions.
 */
package recordui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garritia.base.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.databinding.ItemPhotoLayoutBinding;
import tws.iflytek.headset.R;

public class PhotoAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<?, ItemPhotoLayoutBinding>> {
    public static class ResIdHolder extends  BaseBindingViewHolder<Integer,ItemPhotoLayoutBinding>{
        public ResIdHolder(ItemPhotoLayoutBinding binding) {
            super(binding);
        }

        public void bindResId(Integer resId) {
            // A failed load shows the placeholder drawable; the transition name uses the raw
            // resource id.
            Glide.with(getBinding().image).load(resId).error(R.drawable.ic_placeholder).into(getBinding().image);
            getBinding().image.setTransitionName("IMAGE_SHARED_"+resId);
        }
    }
    public static class UriHolder extends  BaseBindingViewHolder<String,ItemPhotoLayoutBinding>{
        public UriHolder(ItemPhotoLayoutBinding binding) {
            super(binding);
        }

        public void bindUri(String uri) {
            Glide.with(getBinding().image).load(uri).error(R.drawable.ic_placeholder).into(getBinding().image);
            // The name uses hashCode, so two different URIs with equal hashes get the same
            // transition name.
            getBinding().image.setTransitionName("IMAGE_SHARED_"+uri.hashCode());
        }
    }

    public final List<Integer> resIds= new ArrayList<>();
    public final List<String> uris= new ArrayList<>();
    public final boolean useResId;

    public PhotoAdapter(boolean useResId) {

        this.useResId=useResId;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Integer> images, List<String> uris){
        // Only the list matching useResId is replaced; the other argument is ignored and may be
        // null.
        if(useResId) {
            this.resIds.clear();
            if(images!=null) {
                this.resIds.addAll(images);
            }
        }else{
            this.uris.clear();
            if(uris!=null) {
               this.uris.addAll(uris);
            }

        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BaseBindingViewHolder<?, ItemPhotoLayoutBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return useResId?
                new ResIdHolder(ItemPhotoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)):
                new UriHolder(ItemPhotoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<?, ItemPhotoLayoutBinding> holder, int position) {
        if(holder instanceof PhotoAdapter.ResIdHolder){
            ((ResIdHolder) holder).bindResId(resIds.get(position));
        }else if (holder instanceof  PhotoAdapter.UriHolder){
            ((UriHolder) holder).bindUri(uris.get(position));
            // Clicks are wired only for URI holders. The lambda keeps the position from bind time,
            // which is what the listener receives.
            holder.getBinding().image.setOnClickListener(v -> dispatchClick(position,v));
        }
    }

    private void dispatchClick(int position, View v) {
        // With no listener set, clicks are dropped.
        if(listener!=null){
            listener.onItemClick(position);
        }
    }
    public OnItemClickListener listener;
    @Override
    public int getItemCount() {

        // The count follows the active list only.
        return useResId? resIds.size():uris.size();
    }
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener){
        this.listener=onItemClickListener;
    }
}
