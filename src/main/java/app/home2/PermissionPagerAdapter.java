/*
 * PagerAdapter that inflates one page per PermissionEntity2 and fills in its icon, title, tip and
 * an optional sub-tip. Each page's view is added to the container, returned as the page key, and
 * removed again in destroyItem. Returning POSITION_NONE makes the pager rebuild every page after
 * notifyDataSetChanged.
 */
package app.home2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.ui.PermissionEntity2;

public class PermissionPagerAdapter extends PagerAdapter {

    private Context context;
    List<PermissionEntity2> items;

    public PermissionPagerAdapter(Context context, List<PermissionEntity2> items) {
        // A null list is replaced with an empty one, so getCount returns 0 instead of failing.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so the key and the page view are the
        // same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent and then added to the container, so the layout root's layout_
        // attributes are not resolved against the container.
        View view = LayoutInflater.from(context).inflate(R.layout.permission_item_layout, null);
        // The icon and title ids come from com.vl.sbc.R, while tip and sub_tip come from the app's
        // own R.
        ImageView icon = view.findViewById(com.vl.sbc.R.id.icon);
        TextView title = view.findViewById(com.vl.sbc.R.id.title);
        TextView tip = view.findViewById(R.id.tip);
        final TextView subTipTV = view.findViewById(R.id.sub_tip);
        final PermissionEntity2 item = items.get(position);
        icon.setImageResource(item.getIconId());
        title.setText(item.getTitle());
        tip.setText(item.getTip());
        final String subTip = item.getSubTip();
        // A null or empty sub-tip hides the view with GONE, so it takes up no space.
        if (TextUtils.isEmpty(subTip)) {
            subTipTV.setVisibility(View.GONE);
        } else {
            subTipTV.setVisibility(View.VISIBLE);
            subTipTV.setText(subTip);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page is still valid, so all pages are
        // destroyed and recreated on each data change.
        return POSITION_NONE;
    }
}
