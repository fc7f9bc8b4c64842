/*
 * Lets the user manage their categories: it lists them from UserAccountManager without the leading
 * ID_ALL entry, adds or renames them through CategoryCreateDialog, deletes them after a
 * confirmation popup, and reorders them by drag. A long press on a row records the touched
 * category in selectedCategory and the touch point, then shows a floating menu beside it; the
 * rename and delete actions both read that shared selectedCategory. Saving a category and creating
 * the screen both go through loadCategories, which rebuilds the adapter and drag helper. When the
 * screen is destroyed, the record count is written back into a leading ID_ALL entry, which is
 * created if it is absent.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.recordshare.CategoryControlAdapter;
import app.tortetix.CategoryTouchListener;
import app.tortetix.ItemTouchCallback;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.CategorySortEntity;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.NormalResponse;

public class CategoryControlActivity extends BaseActivity {

    /**
     * Reassigned by every loadCategories call; the adapter, the delete callback and the drag-end
     * upload all read this field, so sort values are taken from whatever order it holds at that
     * moment.
     */
    public List<CategoryEntity> categories;
    public CategoryControlAdapter adapter;
    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;
    public LinearLayout emptyLayout;
    public LinearLayout listLayout;
    public LinearLayout detailMoreLayout;

    /**
     * Set from the long-press MotionEvent and read later in the posted positioning runnable, once
     * the menu has been laid out.
     */
    public int touchX;
    public int touchY;
    /**
     * Set only by a long press and never cleared when the menu hides, so rename and delete act on
     * the last long-pressed category.
     */
    public CategoryEntity selectedCategory;

    /**
     * Non-null while an editor dialog is open; showCategoryEditor checks it so a second tap cannot
     * open a second dialog, and onEditorDismissed clears it.
     */
    public CategoryCreateDialog categoryEditor;

    /**
     * The confirmation popup currently shown, or null; its onDismiss callback resets it, so a
     * later delete tap builds a fresh one.
     */
    public PopupWindow popupWindow;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_control_layout);
        findViewById(R.id.base_right_lay).setOnClickListener(this::onAddClick);
        recyclerView= (RecyclerView) findViewById(R.id.listview);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        listLayout = (LinearLayout) findViewById(R.id.listlayout);
        // Must run after recyclerView, emptyLayout and listLayout are assigned above, because it
        // touches all three immediately; detailMoreLayout is used only inside its callbacks, so
        // assigning it afterwards is fine.
        loadCategories();
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        detailMoreLayout = (LinearLayout) findViewById(R.id.detail_more_layout);
        findViewById(R.id.item_rename).setOnClickListener(this::onRenameClick);
        rootView = findViewById(R.id.rootview);
        // Hides the menu and its highlight, replaces any popup still open, then asks for
        // confirmation with the category name filled into the title.
        findViewById(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailMoreLayout.setVisibility(View.GONE);
                adapter.setSelectedCategory(null);
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.getConfirmPop(getBaseContext(),String.format(AndroidUtil.getString(R.string.category_delete_title),selectedCategory.getCategory_name()), AndroidUtil.getString(R.string.tips_title),
                        new PopWindowHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(View v) {
                                // Captures the category at confirm time so the response removes
                                // the entity that was confirmed, even if another long press
                                // changes selectedCategory before the server answers.
                                final CategoryEntity deleting = selectedCategory;
                                RequestUtils.deleteCategory(getBaseContext(),deleting.getCategory_id(),new ResponseCallback2<NormalResponse>(getBaseContext(), true) {


                                    @Override
                                    public void onError(Throwable e, String respCode, String respMessage) {
                                        super.onError(e, respCode, respMessage);
                                        AppLogger.logErrorThrowable("CategoryControlActivity","删除标签失败，" + respCode + " - " + respMessage ,e );
                                        ToastUtil.showMessage(respMessage);
                                    }

                                    @Override
                                    public void onSuccess(NormalResponse response) {
                                        super.onSuccess(response);
                                        // Removes the entity from both the on-screen list and the
                                        // account store, then switches between the empty and list
                                        // layouts exactly as loadCategories does.
                                        categories.remove(deleting);
                                        adapter.notifyDataSetChanged();
                                        UserAccountManager.getInstance().removeCategory(deleting);
                                        if (categories.size() == 0) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            listLayout.setVisibility(View.GONE);
                                        } else {
                                            emptyLayout.setVisibility(View.GONE);
                                            listLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                                // Closes the popup as soon as the request is sent, without waiting
                                // for the response; onDismiss then clears the field and restores
                                // full window alpha.
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onDismiss() {
                                popupWindow = null;
                                setBackgroundAlpha(1F);
                            }

                            @Override
                            public void onCancel2(View v) {
                                popupWindow.dismiss();
                            }
                        });
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);
                // Dims the window while the popup is up; the 1F in onDismiss undoes this however
                // the popup closes.
                setBackgroundAlpha(0.5F);
            }
        });
    }

    private void onRenameClick(View view) {
        detailMoreLayout.setVisibility(View.GONE);
        adapter.setSelectedCategory(null);
        showCategoryEditor(false);
    }

    private void onEditorDismissed() {
        categoryEditor = null;
    }

    private void onAddClick(View view) {
        showCategoryEditor(true);
    }

    /**
     * Opens the editor only if none is open; with newCategory false it is bound to
     * selectedCategory, so rename requires an earlier long press.
     */
    public final void showCategoryEditor(boolean newCategory) {
        if (null == categoryEditor) {
            categoryEditor = new CategoryCreateDialog(this, newCategory, this::saveCategory );
            categoryEditor.showBaseDialog();
            categoryEditor.setDismissListener(this::onEditorDismissed);
            if (!newCategory) {
                categoryEditor.bindCategory(selectedCategory);
            }
        }
    }

    /**
     * Stores the edited category locally, then reloads, which rebuilds the list, adapter and drag
     * helper from the store.
     */
    private void saveCategory(CategoryEntity category, boolean isNew) {
        UserAccountManager.getInstance().saveCategory(category);
        loadCategories();
    }

    /**
     * Turns a null store result into an empty list and drops the ID_ALL entry, but only when it
     * sits at index 0; any other position is kept.
     */
    public final void loadCategories() {
        categories = UserAccountManager.getInstance().getCategories();
        
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            if (categories.size() > 0) {
                if (CategoryEntity.ID_ALL.equals(categories.get(0).getCategory_id())) {
                    categories.remove(0);
                }
            }
        }

        // An empty list shows the empty-state layout in place of the list.
        if (categories.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }

        adapter = new CategoryControlAdapter(categories, this, new CategoryTouchListener() {
            @Override
            public void onItemTouch(CategoryEntity entity, MotionEvent motionEvent) {
                AppLogger.logVerbose("CategoryControlActivity","长按");
                if (null != entity) {
                    touchX = (int) motionEvent.getX();
                    touchY = (int) motionEvent.getY();
                    selectedCategory = entity;
                    adapter.setSelectedCategory(selectedCategory);
                    detailMoreLayout.setVisibility(View.VISIBLE);
                    // Posted so that the menu, just made visible, has been measured; before that
                    // its width and height read as zero.
                    detailMoreLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // 菜单放在长按位置附近，超出屏幕时往回收
                            int w = detailMoreLayout.getWidth();
                            int h = detailMoreLayout.getHeight();
                            Display defaultDisplay = getWindowManager().getDefaultDisplay();
                            int sw = defaultDisplay.getWidth();
                            int sh = defaultDisplay.getHeight() - h + AndroidUtil.dip2px(getBaseContext(), 30);
                            int nx = touchX;
                            // Places the menu bottom 30dp below the touch point; for example
                            // touchY 1900, h 200, 30dp = 90px gives ny 1790, and with screen
                            // height 1920, sh = 1810, so 1810-1790=20 < 200 pulls ny back to 1610.
                            int ny = touchY - h + AndroidUtil.dip2px(getBaseContext(), 30);
                            // Keeps the menu on screen, for example screen width 1080, menu width
                            // 300, touchX 900: 1080-900=180 is less than 300, so nx becomes 780
                            // and the menu touches the right edge.
                            if (sw - nx < w) {
                                nx = sw - w;
                            }
                            if (sh - ny < h) {
                                ny = sh - h;
                            }
                            detailMoreLayout.setX(nx);
                            detailMoreLayout.setY(ny);
                        }
                    });
                }
            }

            @Override
            public void onItemClick(CategoryEntity entity) {
                AppLogger.logVerbose("CategoryControlActivity","点击");
                detailMoreLayout.setVisibility(View.GONE);
                adapter.setSelectedCategory(null);
            }

            @Override
            public void onDragStart(RecyclerView.ViewHolder baseItemHolder) {
                // Uses the field rather than a local because the helper is created after this
                // adapter; drags only start after loading, when the field is set.
                itemTouchHelper.startDrag(baseItemHolder);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter, new ItemTouchCallback.DragListener() {
            @Override
            public void onDragStarted() {
                AppLogger.logVerbose("CategoryControlActivity","onSelectedChanged");
            }

            @Override
            public void onDragEnded() {
                //拖动结束，把新的顺序提交到服务器
                AppLogger.logVerbose("CategoryControlActivity","clearView");
                // Reads categories on the UI thread, where the other code that uses the list runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logVerbose("CategoryControlActivity","-----" +new Gson().toJson(categories));
                        List<CategorySortEntity> sortEntities = new ArrayList<>();
                        int size = categories.size();
                        for (int i = 0; i < categories.size(); i++) {
                            // Gives higher sort values to earlier rows: with three categories the
                            // first gets 3, the second 2 and the last 1.
                            sortEntities.add(CategorySortEntity.builder().category_id(categories.get(i).getCategory_id()).sort(size - i).build());
                        }
                        AppLogger.logVerbose("CategoryControlActivity","-----" +new Gson().toJson(categories));

                        RequestUtils.sortCategories(CategoryControlActivity.this,sortEntities,new ResponseCallback2<NormalResponse>(CategoryControlActivity.this,false){
                            @Override
                            public void onSuccess(NormalResponse response) {
                                super.onSuccess(response);
                                AppLogger.logVerbose("CategoryControlActivity","排序成功：" + new Gson().toJson(sortEntities));
                            }

                            @Override
                            public void onError(Throwable e, String respCode, String respMessage) {
                                super.onError(e, respCode, respMessage);
                                // On failure only a message appears; the dragged local order is
                                // kept and not rolled back.
                                ToastUtil.showMessage(respMessage);
                                AppLogger.logVerbose("CategoryControlActivity","排序失败：" +  respCode + "  -  " + respMessage);
                            }
                        });
                    }
                });
            }
        });
        // Detaches the helper from an earlier load so that a reload leaves just one helper
        // handling gestures on the same RecyclerView.
        if (null != itemTouchHelper) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecordCardDbHelper dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
        List<RecordCardEntity> entities = dbHelper.queryCardListForView();
        UserAccountManager.getInstance().resetCategoryCounts();
        CategoryEntity all = null;
        if (null != UserAccountManager.getInstance().getCategories() && UserAccountManager.getInstance().getCategories().size() > 0) {
            all = UserAccountManager.getInstance().getCategories().get(0);
        }
        if (null != all && (TextUtils.isEmpty(all.getCategory_id()) || CategoryEntity.ID_ALL.equals(all.getCategory_id()))) {
            all.setCategory_count(entities.size());
        } else {
            CategoryEntity entity = new CategoryEntity();
            entity.setCategory_count(entities.size());
            entity.setCategory_id(CategoryEntity.ID_ALL);
            List<CategoryEntity> stored = UserAccountManager.getInstance().getCategories();
            if (null != stored) {
                stored.add(0,entity);
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
