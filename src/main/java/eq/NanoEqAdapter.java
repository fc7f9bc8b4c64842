/*
 * Shows NanoEqEntity presets in a RecyclerView with two row kinds. Ordinary presets (type 1) get a
 * name, icon and selection mark. The entry with id 255 (type 2) spans a full staggered-grid row
 * and shows a check or an arrow. Every inflated row uses this adapter as its click listener.
 * onClick turns the clicked view back into a position through the RecyclerView saved in
 * onAttachedToRecyclerView, then passes position and entity to the registered OnItemClickListener.
 */
package eq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gallaren.afm.R;
import com.garritia.bluetooth.bean.NanoEqEntity;

import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.ui.glide.RoundImageView;

public class NanoEqAdapter extends RecyclerView.Adapter<NanoEqAdapter.BaseViewHolder2> implements View.OnClickListener {

    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing the
     * list.
     */
    public List<NanoEqEntity> data;
    public LayoutInflater layoutInflater;
    public OnItemClickListener onItemClickListener;
    public Context context;
    /**
     * Set on attach; onClick depends on it to map a clicked view to its adapter position.
     */
    public  RecyclerView recyclerView;
    public NanoEqAdapter(Context context, List<NanoEqEntity> data) {
        this.data = data;
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        NanoEqEntity entity = data.get(position);
        if (holder.getItemViewType() == 1) {
            EqViewHolder viewHolder = (EqViewHolder) holder;
            // The entity's name string is used as a string resource name, and an id of 0 is
            // treated as not found, so a fixed fallback text is shown instead.
            int id = AndroidUtil.getResId(context, "string", entity.getNameString());
            if (id != 0) {
                viewHolder.nameText.setText(id);
            } else {
                viewHolder.nameText.setText("未知");
            }
            viewHolder.bgImage.setImageResource(PicFactory.getNanoEqIcon(entity));
            // Both branches set visibility and text colour, because a recycled holder keeps
            // whatever values it had from the previous item.
            if (entity.isSelect()) {
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
                viewHolder.nameText.setTextColor(context.getColor(R.color.white));
            } else {
                viewHolder.selectIcon.setVisibility(View.GONE);
                viewHolder.nameText.setTextColor(context.getColor(tws.iflytek.headset.R.color.eq_nonal));
            }
        } else if (holder.getItemViewType() == 2) {
            CustomViewHolder viewHolder = (CustomViewHolder) holder;
            // The custom row marks selection only by swapping its right-hand image between a check
            // and an arrow.
            if (entity.isSelect()) {
                viewHolder.rightImage.setImageResource(tws.iflytek.headset.R.mipmap.check_sel_1);
            } else {
                viewHolder.rightImage.setImageResource(tws.iflytek.headset.R.drawable.icon_right);
            }

        }
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the custom layout; this matches getItemViewType, which
        // returns only 1 or 2.
        if (viewType == 1) {
            View view = layoutInflater.inflate(tws.iflytek.headset.R.layout.nano_eq_item, parent, false);
            view.setOnClickListener(this);
            return new EqViewHolder(view);
        } else {
            View view = layoutInflater.inflate(tws.iflytek.headset.R.layout.nano_eq_custom_item, parent, false);
            view.setOnClickListener(this);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder2 holder) {
        super.onViewAttachedToWindow(holder);
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 2) {
            // The custom entry takes the whole row of the staggered grid
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        AppLogger.logError("HeadsetEqSettingAdapter", "onClick: " + position);
        // A view that is no longer bound to an item yields NO_POSITION and is ignored before data
        // is indexed.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Clicks are dropped while no listener is registered.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Id 255 marks the custom EQ entry
        if (data.get(position).getId() == 255) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, NanoEqEntity entity);
    }

    /**
     * Holder for ordinary presets; its views are looked up once here and then reused on each bind.
     */
    public static class EqViewHolder extends BaseViewHolder2 {

        public TextView nameText;
        public RoundImageView bgImage;
        public ImageView selectIcon;

        public EqViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(tws.iflytek.headset.R.id.eq_name);
            bgImage = itemView.findViewById(tws.iflytek.headset.R.id.eq_bg);
            selectIcon = itemView.findViewById(tws.iflytek.headset.R.id.select);


        }
    }

    public static class CustomViewHolder extends BaseViewHolder2 {
        public ImageView rightImage;

        public CustomViewHolder(View itemView) {
            super(itemView);
            rightImage = itemView.findViewById(tws.iflytek.headset.R.id.rightimg);
        }
    }

    /**
     * Common base so onCreateViewHolder can return either holder type.
     */
    public static class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(View itemView) {
            super(itemView);

        }


    }


}
