/*
 * Backs a list view with CategoryEntity rows, each showing the category name and a check image
 * that is marked only for the entry whose id matches the current selection. Callers change the
 * selection through setSelectedCategory, which redraws the rows. getView reuses recycled rows
 * through a holder stored in the view tag, so child views are looked up once per inflated row.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class CategoryAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, and must be non-null because getCount and getItem read it
     * directly; edits to it appear once the adapter is told the data changed.
     */
    public List<CategoryEntity> categories;
    public Context context;
    /**
     * Null means no row is checked; only the category id is compared, so a different object with
     * the same id still counts as selected.
     */
    public CategoryEntity selectedCategory;

    public CategoryAdapter(List<CategoryEntity> commonAddressEntityList, Context context) {
        this.categories = commonAddressEntityList;
        this.context = context;
    }

    /**
     * Passing null clears the check; notifyDataSetChanged makes the list run getView again so
     * every visible row's image follows the new choice.
     */
    public void setSelectedCategory(CategoryEntity selectedCategory) {
        this.selectedCategory = selectedCategory;
        notifyDataSetChanged();
    }

    @SuppressLint("Range")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder categoryViewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are found and cached in the tag; recycled rows skip those lookups.
        if (convertView == null) {
            categoryViewHolder = new CategoryViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.category_item, (ViewGroup) null, false);
            categoryViewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            categoryViewHolder.countView = (TextView) convertView.findViewById(R.id.count);
            categoryViewHolder.checkedView = (ImageView) convertView.findViewById(com.vl.sbc.R.id.checked);
            categoryViewHolder.iconView = (ImageView) convertView.findViewById(com.vl.sbc.R.id.icon);
            convertView.setTag(categoryViewHolder);
        } else {
            categoryViewHolder = (CategoryViewHolder) convertView.getTag();
        }
        CategoryEntity category = (CategoryEntity) getItem(position);
        categoryViewHolder.nameView.setText(category.getCategory_name());
        // Each row shows only its name and check image.
        categoryViewHolder.countView.setVisibility(View.GONE);
        categoryViewHolder.checkedView.setVisibility(View.VISIBLE);
        categoryViewHolder.iconView.setVisibility(View.GONE);

        // Matching uses equals on the ids, so with a selected id of "5" only the row whose id is
        // "5" gets check_sel_1; a null selected id checks nothing. Every other row is set to
        // check_no_1 because a recycled view keeps its previous image.
        if (this.selectedCategory != null && this.selectedCategory.getCategory_id() != null && this.selectedCategory.getCategory_id().equals(category.getCategory_id())) {
            categoryViewHolder.checkedView.setImageResource(R.mipmap.check_sel_1);
        } else {
            categoryViewHolder.checkedView.setImageResource(R.mipmap.check_no_1);
        }
        return convertView;
    }

    public CategoryEntity getSelectedCategory() {
        return this.selectedCategory;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return this.categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when the list is reordered.
        return position;
    }

    // Holds the child views of a recycled item view.
    public static class CategoryViewHolder {
        public TextView nameView;
        public TextView countView;
        public ImageView checkedView;
        public ImageView iconView;

        public CategoryViewHolder() {
        }
    }
}
