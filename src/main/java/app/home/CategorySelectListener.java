/*
 * Receives choices from the category popup that onMoreMenuClick opens. Picking the recycle bin
 * switches the fragment to type 3. Any other category first leaves the recycle bin, then puts the
 * category on the phone list and updates the title and right icon the same way refreshViews does.
 * Cancelling opens category management.
 */
package app.home;

import android.content.Intent;
import android.text.TextUtils;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.CategoryControlActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class CategorySelectListener implements PopWindowHelper.CategoryListener{

    public final CallRecordListFragment fragment;

    public CategorySelectListener(CallRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(CategoryEntity entity) {
        // The reload runs before any switch, so it acts on the list that was showing when the
        // choice was made.
        CallRecordListFragment.reloadListFromCallback(fragment);
        if (CategoryEntity.ID_RECYCLE_BIN.equals(entity.getCategory_id()))
            fragment.switchLayout(3);
        else {
            //列表刷新，更换分类
            if (CallRecordListFragment.getLayoutTypeOf(fragment) == 3)
                fragment.switchLayout(0);
            CallRecordListFragment.getPhoneLayout(fragment).setmCurrentCategory(entity);
            CallRecordListFragment.getBinding(fragment).liteTitle.setText(entity.getCategory_name());
            String categoryId = entity.getCategory_id();
            // A null or empty id or ID_ALL gives the plain mark; this mirrors the icon choice in
            // refreshViews.
            if (TextUtils.isEmpty(categoryId) || CategoryEntity.ID_ALL.equals(categoryId))
                CallRecordListFragment.getBinding(fragment).rightImg.setImageResource(R.drawable.pro_mark);
            else if (CategoryEntity.ID_RECYCLE_BIN.equals(categoryId))
                CallRecordListFragment.getBinding(fragment).rightImg.setImageResource(R.drawable.ic_recycle_bin);
            else CallRecordListFragment.getBinding(fragment).rightImg.setImageResource(R.drawable.ic_list_mark_sel);
        }
    }

    /**
     * The popup's cancel action opens category management, started from the host activity.
     */
    @Override
    public void onCancelled() {
        //分类设置
        AndroidUtil.startActivity(new Intent(CallRecordListFragment.getHomeActivity(fragment), CategoryControlActivity.class));
    }

    @Override
    public void onDismiss() {

    }
}
