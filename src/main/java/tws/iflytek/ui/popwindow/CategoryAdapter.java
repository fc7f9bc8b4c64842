/*
 * Lists categories for a popup, one row per entry, and marks the selected one. In normal mode each
 * row shows its count, and only the selected row shows a check mark. In detail mode the count is
 * hidden and every row shows a checked or unchecked image. The adapter copies the given list and
 * registers itself with UserAccountManager. The manager's callback replaces the rows with a fresh,
 * filtered category list and redraws.
 */
package tws.iflytek.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class CategoryAdapter extends BaseAdapter {
	public List<CategoryEntity> categories = new ArrayList<>();
	public Context context;

	public CategoryEntity selectedCategory;
	public boolean isDetail;

	public CategoryAdapter(List<CategoryEntity> commonAddressEntityList, Context context, CategoryEntity selectedCategory, boolean isDetail) {
		// Copies the entries, so later changes to the caller's list do not reach this adapter.
		categories.addAll(commonAddressEntityList);
		this.context = context;
		this.selectedCategory = selectedCategory;
		this.isDetail = isDetail;

		// accountListener is already set here, because field initializers run before the
		// constructor body. The assignment replaces whatever callback the manager held, so only
		// the most recently built adapter gets these refreshes.
		UserAccountManager.getInstance().callback = accountListener;
	}


	public UserAccountManager.SimpleCallback accountListener = new UserAccountManager.SimpleCallback() {
		@Override
		public void onDone() {
			List<CategoryEntity> categoryEntities = UserAccountManager.getInstance().getCategories();
			// A null list from the manager counts as empty, which clears every row.
			if (categoryEntities == null) {
				categoryEntities = new ArrayList<>();
			}

			//刷新Recycler顺便过滤掉全部项和回收站项
			categories.clear();
			for (CategoryEntity categoryEntity : categoryEntities) {
				if (categoryEntity != null) {
					// Null entries and the all and recycle-bin categories are dropped. After a
					// refresh, the detail-mode all row therefore no longer appears.
					if (!CategoryEntity.ID_ALL.equals(categoryEntity.getCategory_id())
							&& !CategoryEntity.ID_RECYCLE_BIN.equals(categoryEntity.getCategory_id())
					) {
						categories.add(categoryEntity);
					}
				}
			}

			notifyDataSetChanged();
		}
	};


	public static class ViewHolder {
		public TextView nameText;
		public TextView countText;
		public ImageView checkedIcon;
		public ImageView iconView;
	}

	@SuppressLint("Range")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View resView = convertView;

		CategoryEntity item = (CategoryEntity) getItem(position);

		// A new row view is inflated once and its holder stored as the tag; recycled views reuse
		// that holder.
		if (null == resView) {
			holder = new ViewHolder();
			resView = LayoutInflater.from(context).inflate(R.layout.category_item, null, false);
			holder.nameText = resView.findViewById(R.id.name);
			holder.countText = resView.findViewById(R.id.count);
			holder.checkedIcon = resView.findViewById(com.vl.sbc.R.id.checked);
			holder.iconView = resView.findViewById(com.vl.sbc.R.id.icon);


			resView.setTag(holder);
		} else {
			holder = (ViewHolder) resView.getTag();
		}

		holder.nameText.setText(item.getCategory_name());

		if (!isDetail) {
			holder.countText.setVisibility(View.VISIBLE);
			holder.countText.setText("" + item.getCategory_count());
			// Rows match the selection by category id, not by object identity.
			if (selectedCategory != null && selectedCategory.getCategory_id().equals(item.getCategory_id())) {
				holder.checkedIcon.setVisibility(View.VISIBLE);
			} else {
				holder.checkedIcon.setVisibility(View.INVISIBLE);
			}

		} else {
			// INVISIBLE keeps the space the count takes up, unlike GONE.
			holder.countText.setVisibility(View.INVISIBLE);
			holder.checkedIcon.setVisibility(View.VISIBLE);

			// With nothing selected, the all row shows as checked. Every branch sets the image,
			// because a recycled view keeps its last one.
			if (selectedCategory == null && CategoryEntity.ID_ALL.equals(item.getCategory_id())) {
				//未选择选中全部
				holder.checkedIcon.setImageResource(R.mipmap.check_sel_1);
			} else if (selectedCategory != null && selectedCategory.getCategory_id().equals(item.getCategory_id())) {
				//选中当前项
				holder.checkedIcon.setImageResource(R.mipmap.check_sel_1);
			} else {
				holder.checkedIcon.setImageResource(R.mipmap.check_no_1);
			}

		}

		return resView;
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
