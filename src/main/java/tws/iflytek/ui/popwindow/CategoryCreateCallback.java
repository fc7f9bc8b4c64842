/*
 * Handles the reply to a category-creation request. On failure it runs the base error handling,
 * then shows the returned error message as a toast. On success it saves the new category through
 * UserAccountManager and passes it to the optional listener so the caller can select it. It then
 * shows a confirmation toast and dismisses the popup that started the request.
 */
package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.widget.PopupWindow;

import app.net.ResponseCallback2;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.bean.responsebody.CategoryEntity;

public class CategoryCreateCallback extends ResponseCallback2<CategoryEntity> {

    public final PopWindowHelper.CategoryListener listener;
    public final PopupWindow popupWindow;

    @Override
    public void onError(Throwable e, String errorCode, String errorMsg) {
        super.onError(e, errorCode, errorMsg);
        ToastUtils.showMessage(errorMsg);
    }

    @Override
    public void onSuccess(CategoryEntity result) {
        UserAccountManager.getInstance().saveCategory(result);
        // The listener may be null; the category is still saved and the popup still closed.
        if (listener != null) {
            listener.onCategorySelected(result);
        }
        ToastUtils.showMessage(AndroidUtil.getString(R.string.category_create_new_done));
        popupWindow.dismiss();
    }

    public CategoryCreateCallback(Context context, Boolean showDialog, final PopWindowHelper.CategoryListener listener, final PopupWindow popupWindow) {
        super(context, showDialog);
        this.listener = listener;
        this.popupWindow = popupWindow;
    }
}
