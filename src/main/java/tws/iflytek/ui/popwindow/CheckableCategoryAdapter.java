/*
 * Lists categories with a check box each and keeps at most one selected; select toggles the choice
 * and redraws. A row whose id is ID_ADD shows an add icon in place of the check box. The adapter
 * holds the caller's list itself rather than a copy. UserAccountManager's callback just redraws,
 * so the rows show whatever that list holds at that moment.
 */
package tws.iflytek.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class CheckableCategoryAdapter extends BaseAdapter {
	public List<CategoryEntity> categories;
	public Context context;

	public CategoryEntity selectedCategory;


	public CheckableCategoryAdapter(List<CategoryEntity> commonAddressEntityList, Context context, CategoryEntity selectedCategory, boolean isDetail) {
		// Keeps the caller's list, so entries the caller adds or removes appear on the next
		// notifyDataSetChanged.
		this.categories = commonAddressEntityList;
		this.context = context;
		this.selectedCategory = selectedCategory;

		// Replaces any callback the manager held before, including one set by another adapter.
		UserAccountManager.getInstance().callback = this::notifyDataSetChanged;
	}

	public void select(CategoryEntity categoryEntity) {

		// Selecting the current choice again, as judged by equals, clears it; any other entry
		// becomes the new choice.
		if (categoryEntity.equals(selectedCategory)) {
			selectedCategory = null;
		} else {
			selectedCategory = categoryEntity;
		}

		notifyDataSetChanged();
	}

	public static class CheckableCategoryHolder {
		public TextView nameText;
		public View checkLayout;
		public ImageView addIcon;
		public CheckBox checkBox;

	}

	@SuppressLint("Range")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckableCategoryHolder holder;
		View resView = convertView;

		CategoryEntity item = (CategoryEntity) getItem(position);

		if (null == resView) {
			holder = new CheckableCategoryHolder();
			resView = LayoutInflater.from(context).inflate(R.layout.item_pop_category_layout, null, false);
			holder.nameText = resView.findViewById(R.id.name);
			holder.checkLayout = resView.findViewById(R.id.check_layout);
			holder.addIcon = resView.findViewById(com.vl.sbc.R.id.add);
			holder.checkBox = resView.findViewById(R.id.check);

			resView.setTag(holder);
		} else {
			holder = (CheckableCategoryHolder) resView.getTag();
		}

		holder.nameText.setText(item.getCategory_name());

		if (CategoryEntity.ID_ADD.equals(item.getCategory_id())) {
			holder.addIcon.setVisibility(View.VISIBLE);
			// GONE takes the check box out of the layout, so the add row keeps no space for it.
			holder.checkBox.setVisibility(View.GONE);
		} else {
			holder.addIcon.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			// Set on every bind, because a recycled check box keeps its previous state.
			holder.checkBox.setChecked(selectedCategory != null && selectedCategory.getCategory_id().equals(item.getCategory_id()));
		}

		return resView;
	}

	public CategoryEntity getSelectedCategory() {
		return selectedCategory;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
