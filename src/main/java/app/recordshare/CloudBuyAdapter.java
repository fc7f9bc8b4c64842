/*
 * Backs an AdapterView with a list of cloud purchase options. Each row splits the entry's title
 * such as "{30}min" into a count part and a unit part, shows the discount price and a
 * struck-through original price, and uses a different pair of backgrounds for the row at
 * selectedPosition. The getSelected* getters read groupId, priceId or title from the entry at that
 * same index, so callers read the choice back from the adapter instead of tracking it themselves.
 */
package app.recordshare;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.CloudBuyDetailResponse;

/**
 * 云笔记时长购买详情列表适配器：根据接口返回的 [CloudBuyDetailResponse.CloudBuyEntity] 列表，
 * 内部用 [selectedPosition] 记录当前选中项，选中项用渐变色卡片包裹，其余项使用透明背景。
 * 通过 [setSelectedPosition] 方法外部可设置当前选中项，会自动刷新列表，无需 notifyDataSetChanged 外部触发。
 */
public class CloudBuyAdapter extends BaseAdapter {

    /**
     * Held by reference and read live by getCount and getView, so a change to it needs
     * notifyDataSetChanged to show.
     */
    public final List<CloudBuyDetailResponse.CloudBuyEntity> list;
    public final LayoutInflater inflater;
    /**
     * 当前选中的 item 位置，默认为 -1 表示未选中任何 item。
     */
    public int selectedPosition = -1;

    public CloudBuyAdapter(Context context, List<CloudBuyDetailResponse.CloudBuyEntity> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 获取当前选中的购买套餐id。
     *
     * @return 当前选中的 item 的 groupId；未选中时返回空字符串。
     */
    public String getSelectedGroupId() {
        // Only -1 counts as "none"; any other value goes to list.get and must be a valid index, or
        // IndexOutOfBoundsException is thrown.
        if (-1 == selectedPosition) {
            return "";
        }
        CloudBuyDetailResponse.CloudBuyEntity item = list.get(selectedPosition);
        // A null entry in the list also yields "".
        if (item == null) {
            return "";
        }
        return item.groupId;
    }

    /**
     * 获取当前选中的购买套餐类型id。
     *
     * @return 当前选中的 item 的 priceId；未选中时返回空字符串。
     */
    public String getSelectedPriceId() {
        // Same checks as getSelectedGroupId, returning priceId instead.
        if (-1 == selectedPosition) {
            return "";
        }
        CloudBuyDetailResponse.CloudBuyEntity item = list.get(selectedPosition);
        if (item == null) {
            return "";
        }
        return item.priceId;
    }

    /**
     * 获取当前选中的购买套餐名称。
     *
     * @return 当前选中的 item 的 title；未选中时返回空字符串。
     */
    public String getSelectedTitle() {
        // Same checks again, returning the raw title, braces included.
        if (-1 == selectedPosition) {
            return "";
        }
        CloudBuyDetailResponse.CloudBuyEntity item = list.get(selectedPosition);
        if (item == null) {
            return "";
        }
        return item.title;
    }

    /**
     * 设置当前选中的 item 位置，并刷新列表显示选中样式。
     *
     * @param position 选中的位置索引。
     */
    public void setSelectedPosition(int position) {
        // No range check: -1 clears the selection, and any other value is used as given by the
        // getters and getView.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudBuyViewHolder viewHolder;
        // A new row is inflated and its holder cached in the view's tag; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new CloudBuyViewHolder();
            convertView = inflater.inflate(R.layout.adapter_cloud_buy_detail, null, false);
            viewHolder.rootView = convertView.findViewById(R.id.rootview);
            viewHolder.itemContainerView = convertView.findViewById(R.id.item_container_layout);
            viewHolder.buyCountText = convertView.findViewById(R.id.buy_count);
            viewHolder.buyUnitText = convertView.findViewById(R.id.buy_unit);
            viewHolder.discountPriceText = convertView.findViewById(R.id.buy_discount_price);
            viewHolder.originPriceText = convertView.findViewById(R.id.buy_origin_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CloudBuyViewHolder) convertView.getTag();
        }
        // Unlike the getters, this entry must be non-null, since its fields are read directly.
        CloudBuyDetailResponse.CloudBuyEntity entity = (CloudBuyDetailResponse.CloudBuyEntity) getItem(position);
        String title = entity.title;
        String countText, unitText;
        // Both start empty, so a title that doesn't parse clears the text a recycled row may still
        // show.
        countText = unitText = "";
        if (!TextUtils.isEmpty(title)) {
            // Example: "{30}min" becomes "30}min", which splits into ["30","min"], giving count
            // "30" and unit "min". "30min" has no brace and stays one piece, and "{30}" gives only
            // ["30"] because split drops trailing empty strings; both leave the two fields empty.
            if (title.startsWith("{")) {
                title = title.substring(1);
            }
            String[] countAndUnit = title.split("\\}");
            if (countAndUnit != null && countAndUnit.length == 2) {
                countText = countAndUnit[0];
                unitText = countAndUnit[1];
            }
        }
        viewHolder.buyCountText.setText(countText);
        viewHolder.buyUnitText.setText(unitText);
        viewHolder.discountPriceText.setText(entity.discountPrice);
        viewHolder.originPriceText.setText(entity.originPrice);
        // OR keeps the paint's other flags, and repeating it on a recycled row changes nothing.
        viewHolder.originPriceText.getPaint().setFlags(viewHolder.originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加中划线

        // Both branches set both backgrounds, since a recycled row may carry the other state's
        // drawables.
        if (selectedPosition == position) {
            //渐变色
            viewHolder.rootView.setBackgroundResource(R.drawable.shape_r14_d1_a3ffeba5);
            //黄色背景
            viewHolder.itemContainerView.setBackgroundResource(R.drawable.shape_r8_ffffeba5_p1_14ffffff);
        } else {
            viewHolder.rootView.setBackgroundResource(R.color.transparent);
            viewHolder.itemContainerView.setBackgroundResource(R.drawable.shape_r8_fff0c87c_p1_14ffffff);
        }
        return convertView;
    }

    /**
     * 云笔记时长购买详情列表每项的视图持有者，缓存子视图引用避免重复 findViewById。
     */
    public static class CloudBuyViewHolder {
        /**
         * Outer view: it gets the gradient drawable when selected and transparent otherwise.
         */
        public View rootView;
        /**
         * item 内容布局容器，通过设置不同的背景 Drawable 实现选中/未选中的视觉反馈。
         */
        public View itemContainerView;
        public TextView buyCountText;
        public TextView buyUnitText;
        public TextView discountPriceText;
        /**
         * The strike-through flag is added to this view's paint on every getView.
         */
        public TextView originPriceText;
    }
}
