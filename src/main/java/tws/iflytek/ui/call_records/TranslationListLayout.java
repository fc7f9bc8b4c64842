/*
 * Shows a vertical list of translation record cards read from a local database, with an
 * empty-state view when there are none. loadRecords runs the query on an RxJava IO thread, then
 * rebuilds the shared records list on the main thread: it carries checked state over, sorts newest
 * first and restores the scroll position. One card listener handles three paths: a tap opens a
 * record, a long press starts multi-select edit mode, and a swipe-menu delete asks for
 * confirmation. Confirmed deletes remove database rows and files, then either patch or reload the
 * list. loadRecords returns early until initData has created dbHelper, and it uses the views and
 * adapter that initViews creates.
 */
package tws.iflytek.ui.call_records;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecordCardAdapter;

import analytics.OpCodeManager;

import app.home2.ClickFilter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import record.FileRecordManager;

import app.home.CallRecordListFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;

import app.recordcard.RecordCardDbHelper;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class TranslationListLayout extends BaseCallListLayout {

    private static final String TAG = "TranslationListLayout";

    /**
     * List view with a swipe menu; sliding is turned off while edit mode is active and turned back
     * on when it ends.
     */
    public SlideRecyclerView recyclerView;

    public RecordCardDbHelper dbHelper;

    public RecordCardAdapter cardAdapter;

    /**
     * The same list instance is handed to the adapter in initAdapter and is only changed in place
     * (clear, add, remove, sort), so the adapter keeps seeing it; every change is followed by
     * notifyDataSetChanged.
     */
    public List<RecordCardEntity> records;

    public LinearLayout emptyLayout;


    /**
     * Pixel top of the first visible child, captured before a reload so restoreScrollPosition can
     * put the list back where it was.
     */
    public int topOffset;

    /**
     * Adapter position of that first visible child; it starts at 0 and keeps its old value when
     * the list has no children.
     */
    public int topPosition;

    /**
     * At most one confirmation popup is kept: any earlier one is dismissed before a new one is
     * built, and onDismiss sets this back to null.
     */
    public PopupWindow deletePopup;
    /**
     * Selection size last reported to the activity and fragment, used in onSelectionChanged to
     * skip repeated updates.
     */
    public int selectedCount;

    public RefreshLayout refreshLayout;

    public RecordCardAdapter.RecordCardListener listener;

    public TranslationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TranslationListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The activity is passed for both of the first two base-class arguments.
     */
    public TranslationListLayout(TwsHomeActivity activity, View rootView, CallRecordListFragment fragment) {
        super(activity, activity, rootView, fragment);
    }

    /**
     * Undoes what onItemLongClick sets up: adapter edit mode off, sliding on, activity delete mode
     * off and fragment content hidden. The multi-delete confirm repeats these same four steps.
     */
    public void exitEditMode() {
        cardAdapter.setEditMode(false);
        recyclerView.setCanSlide(true);
        activity.setListDeleteMode(false, 1);
        fragment.setContentVisible(false);
    }

    /**
     * Leaves edit mode if it is active; returns false in that case, true otherwise.
     */
    @Override
    public boolean isEditMode() {
        if (cardAdapter.isEditMode()) {
            exitEditMode();
            return false;
        }
        return true;
    }

    @Override
    public void refreshData() {
        // Closes any open swipe menu; the null check covers calls made before initViews has
        // created the list.
        if (recyclerView != null) {
            recyclerView.closeMenu();
        }
    }

    @Override
    public void onSelectAll() {
        refreshData();
    }

    @Override
    public void onCancelEdit() {

    }

    @Override
    public void onDeleteSelected() {
        // Reloads from the database instead of editing the in-memory list.
        loadRecords();
    }

    /**
     * Works as a toggle. If not every item is checked, it checks all and returns true; if all are
     * checked, it unchecks all and returns false. Example: 3 of 5 checked gives selectAll(true)
     * and true, while 5 of 5 gives selectAll(false) and false. With 0 items, 0 equals 0, so it
     * returns false. A null adapter returns false and changes nothing.
     */
    public boolean updateSelectAll() {
        boolean isSelect = false;
        if (cardAdapter != null) {
            if (cardAdapter.getCheckedEntities().size() != cardAdapter.getItemCount()) {
                isSelect = true;
            }
            cardAdapter.selectAll(isSelect);
        }
        return isSelect;
    }

    public void showDeleteDialog() {
        List<RecordCardEntity> selectedEntities = cardAdapter.getCheckedEntities();
        // Does nothing when no card is checked. The title uses the singular string for exactly one
        // card and the plural one otherwise.
        if (!selectedEntities.isEmpty()) {
            recyclerView.closeMenu();
            if (deletePopup != null) {
                deletePopup.dismiss();
            }
            // Passes the checked list with a null single entity, the reverse of onDeleteClick.
            deletePopup = PopWindowHelper.createRecordDeletePopup(activity,
                    AndroidUtil.getString(selectedEntities.size() == 1 ? R.string.record_delete_confirm : R.string.records_delete_confirm),
                    AndroidUtil.getString(R.string.delete_new_tip_local), null,
                    selectedEntities, new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(View v) {
                            // Leaves edit mode before deleting, with the same steps as
                            // exitEditMode.
                            cardAdapter.setEditMode(false);
                            recyclerView.setCanSlide(true);
                            activity.setListDeleteMode(false, 1);
                            fragment.setContentVisible(false);
                            // For each card this deletes the database row, then its files, then
                            // drops it from the shared list. A single notify after the loop
                            // redraws everything.
                            for (RecordCardEntity entity : selectedEntities) {
                                dbHelper.deleteCard(entity.getRecordId());
                                FileRecordManager.getInstance().deleteRecordFiles(entity);

                                records.remove(entity);
                            }
                            cardAdapter.notifyDataSetChanged();
                            // The event is logged only when more than one card was deleted.
                            if (selectedEntities.size() > 1) {
                                OpCodeManager.getInstance().onEvent("A0156");
                            }
                            deletePopup.dismiss();
                        }

                        @Override
                        public void onDismiss() {
                            // Clearing the field lets the next delete build a fresh popup, and
                            // alpha 1 undoes the half dim applied when the popup was shown.
                            deletePopup = null;
                            activity.setBackgroundAlpha(1f);
                        }

                        @Override
                        public void onCancel2(View v) {
                            deletePopup.dismiss();
                        }
                    });
            // Anchored at the bottom of rootView; the activity background is dimmed to 0.5 while
            // the popup is open.
            deletePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            activity.setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Runs on the IO thread inside loadRecords. It handles cards without a category first, then
     * returns the translate cards, and any exception it throws reaches onError.
     */
    private List<RecordCardEntity> queryRecords(Integer userId) throws Exception {
        logOrphanRecords();
        return dbHelper.queryTranslateCards();
    }

    /**
     * When cards with an empty category exist, it logs their count, each id and title, and the
     * current user id, then calls clearCardsForAccount. An empty or null result leaves everything
     * unchanged.
     */
    public void logOrphanRecords() {
        List<RecordCardEntity> orphanList = dbHelper.queryCardsWithEmptyCategory();

        if (dbHelper != null && orphanList != null && !orphanList.isEmpty()) {
            AppLogger.logVerbose(TAG, "发现无userid的记录 "+orphanList.size()+" 条");
            for (RecordCardEntity entity : orphanList) {
                AppLogger.logVerbose(TAG, entity.getRecordId() + " - " + entity.getTitle() + "\n");
            }
            AppLogger.logVerbose(TAG,  "写入当前userId:" + UserAccountManager.getInstance().getUserId());
            dbHelper.clearCardsForAccount();
        }
    }


    @SuppressLint("CheckResult")
    public void loadRecords() {
        // Does nothing before initData has created the helper.
        if (dbHelper == null) {
            return;
        }
        // just(1) emits a single value, which becomes the userId argument of queryRecords. The
        // query runs on Schedulers.io(), and onNext then runs once on the main thread before
        // completion.
        Flowable.just(1)
                .subscribeOn(Schedulers.io()).onBackpressureBuffer()
                .map(integer -> queryRecords(integer)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<RecordCardEntity>>() {
                    @Override
                    public void onNext(List<RecordCardEntity> result) {
                        // A null result is treated as an empty list, so the empty layout is shown.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        AppLogger.logVerbose(TAG, "  本地记录数量：" + result.size());
                        // Takes the checked cards before clearing them so the selection survives
                        // the reload; matching below uses the entities' contains/equals.
                        List<RecordCardEntity> selectedEntities = cardAdapter.getCheckedEntities();
                        AppLogger.logVerbose(TAG, "loadData:" + result.size());
                        // Captures the scroll position while the old rows are still laid out,
                        // before the list is cleared.
                        getPositionAndOffset();
                        records.clear();
                        cardAdapter.clearCheckedEntities();

                        for (RecordCardEntity entity : result) {

                            // Cards that were checked before, and cards already flagged as
                            // checked, are both added back to the adapter's checked set.
                            if (selectedEntities != null && !selectedEntities.isEmpty() && selectedEntities.contains(entity)) {
                                entity.setChecked(true);
                            }
                            records.add(entity);
                            if (entity.isChecked()) {
                                cardAdapter.addCheckedEntity(entity);
                            }
                        }
                        if (records.isEmpty()) {
                            recyclerView.setVisibility(GONE);
                            emptyLayout.setVisibility(VISIBLE);
                        } else {
                            recyclerView.setVisibility(VISIBLE);
                            emptyLayout.setVisibility(GONE);
                        }
                        // Sorting happens after the visibility choice and before the scroll
                        // restore and notify.
                        sortEntities(records);

                        // Restores only while the old top position is still inside the list. For
                        // example, topPosition 7 with 5 records skips the restore.
                        if(records.size()>topPosition){
                            restoreScrollPosition();
                        }
                        cardAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.logError(TAG, "onComplete");
                    }

                    @Override
                    public void onError(Throwable th) {
                        AppLogger.logErrorThrowable(TAG, "", th);
                    }
                });
    }

    private void getPositionAndOffset() {
        // Child 0 is the first attached view, which is the topmost visible row. Without children,
        // the saved values stay as they were.
        RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            topOffset = topView.getTop();
            topPosition = layoutManager.getPosition(topView);
        }
    }


    public final void restoreScrollPosition() {
        // Negative positions are skipped, so only a real saved row is scrolled to.
        if (recyclerView.getLayoutManager() != null && topPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(topPosition, topOffset);
        }
    }

    @Override
    public void setupListeners() {}

    @Override
    public void initData() {
        this.dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
    }

    @Override
    public void initViews(Context context) {
        // Inflates into this layout. Pull-to-refresh is then disabled and the list_ai_ask icon is
        // hidden.
        View root = LayoutInflater.from(context).inflate(R.layout.call_record_list_phone, this, true);
        recyclerView = root.findViewById(R.id.card_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        emptyLayout = root.findViewById(R.id.trans_no_list_layout);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        ImageView iv = root.findViewById(R.id.list_ai_ask);
        iv.setVisibility(GONE);
        // The listener must exist before initAdapter hands it to the adapter, which is why
        // initListener builds it first and calls initAdapter last.
        initListener(context);
    }

    public final void initListener(Context context) {
        this.listener = new RecordCardAdapter.RecordCardListener() {
            @Override
            public void onItemClick(RecordCardEntity entity, int position) {
                AppLogger.logVerbose(TAG, "onItemClick:" + position);
                // In edit mode a tap only toggles the check and updates the counts; it never opens
                // the record.
                if (cardAdapter.isEditMode()) {
                    cardAdapter.toggleChecked(entity);
                    activity.setChooseCoverVisible(cardAdapter.getCheckedEntities().size());
                    fragment.updateSelectionCount(cardAdapter.getCheckedEntities().size(), cardAdapter.getItemCount());
                    return;
                }

                // Rapid repeat taps are dropped.
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logVerbose(TAG, "onItemClick: you click so fast, slow down");
                    return;
                }
                // A record whose lastEditTime is 0 is inserted into the database before it is
                // opened. The new-item flag is cleared and the list redrawn, and
                // records.get(position) is used rather than the entity argument.
                if (records.get(position).getLastEditTime() == 0) {
                    dbHelper.insertCard(records.get(position));
                }
                records.get(position).setIsNewItem(false);
                cardAdapter.notifyDataSetChanged();
                IntentFactory.startRecordDetailDefault(records.get(position));

            }

            @Override
            public void onItemLongClick(RecordCardEntity entity, int position) {
                AppLogger.logVerbose(TAG, "onItemLongClick:" + position);
                // A long press enters edit mode, the reverse of exitEditMode. A card with call
                // type 3 is not checked and the count shown is 0; any other card is checked and
                // the count shown is 1.
                cardAdapter.setEditMode(true);
                recyclerView.setCanSlide(false);
                activity.setListDeleteMode(true, 1);
                fragment.setContentVisible(true);
                if (entity.getCallType() != 3) {

                    cardAdapter.toggleChecked(entity);
                    fragment.updateSelectionCount(1, cardAdapter.getItemCount());
                    activity.setChooseCoverVisible(1);
                } else {
                    fragment.updateSelectionCount(0, cardAdapter.getItemCount());
                    activity.setChooseCoverVisible(0);
                }
            }

            @Override
            public void onDeleteClick(RecordCardEntity entity, int position) {
                recyclerView.closeMenu();

                // While a call record is active, the row at position 0 cannot be deleted.
                if (HeadSetSpeechController.getInstance().hasCallRecord() && position == 0) {
                    AppLogger.logVerbose(TAG, "recording item can not delete");
                    return;
                }
                if (deletePopup != null) {
                    deletePopup.dismiss();
                }
                deletePopup = PopWindowHelper.createRecordDeletePopup(activity,
                        AndroidUtil.getString(R.string.record_delete_confirm),
                        AndroidUtil.getString(R.string.delete_new_tip_local), entity, null, new PopWindowHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(View v) {
                                dbHelper.deleteCard(entity.getRecordId());
                                FileRecordManager.getInstance().deleteRecordFiles(entity);

                                // A card with lastUpdateTime 0 triggers a full reload; otherwise
                                // it is just removed from the shared list and redrawn.
                                if (entity.getLastUpdateTime() == 0) {
                                    loadRecords();
                                } else {
                                    records.remove(entity);
                                    cardAdapter.notifyDataSetChanged();
                                }
                                deletePopup.dismiss();
                                // This local map named context hides the view's context field
                                // inside this method; it tags the event with the list_page source.
                                HashMap<String, Object> context = new HashMap<>();
                                context.put("source", "list_page");
                                OpCodeManager.getInstance().onEvent("A0087", context);
                            }

                            @Override
                            public void onDismiss() {
                                deletePopup = null;
                                activity.setBackgroundAlpha(1f);
                            }

                            @Override
                            public void onCancel2(View v) {
                                deletePopup.dismiss();
                            }
                        });
                deletePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                activity.setBackgroundAlpha(0.5f);
            }

            @Override
            public void onRoleClick(RecordCardEntity entity, int position) {

            }

            @Override
            public void onSelectionChanged(Map<String, RecordCardEntity> selectedEntities) {
                Collection<RecordCardEntity> entities = selectedEntities.values();
                // Updates run when the count changes, and always when exactly one card is
                // selected. For example, 2 then 2 is skipped, but 1 then 1 still updates.
                if (selectedCount != entities.size() || entities.size() == 1) {
                    AppLogger.logVerbose(TAG, " onselect:" + selectedEntities.size());
                    selectedCount = entities.size();
                    activity.setChooseCoverVisible(entities.size());

                    fragment.updateSelectionCount(entities.size(), cardAdapter.getItemCount());
                    for (RecordCardEntity entity : entities) {
                        if (!entity.isAudioLoacl()) {
                            break;
                        }
                    }
                }
            }


        };
        initAdapter();
    }

    public void initAdapter() {
        // Falls back to the application context when no context is set.
        if (context == null) {
            context = BaseApp.getAppContext();
        }
        // Each call makes a new list and adapter, so calling this again drops the earlier list and
        // its contents.
        this.records = new ArrayList();
        this.cardAdapter = new RecordCardAdapter(context, this.records, listener, 1);
        this.recyclerView.setAdapter(this.cardAdapter);
    }

    public final void sortEntities(List<RecordCardEntity> entities) {
        // Sorts in place, newest creation time first.
        entities.sort((o1,o2)->compareCreateTime(o1, o2));
    }

    /**
     * Returns -1 when o1 is newer, so it comes first: create times 200 and 100 give -1, putting
     * 200 before 100. Direct comparisons avoid the overflow that subtracting long times could
     * cause.
     */
    public static int compareCreateTime(RecordCardEntity o1, RecordCardEntity o2) {
        if (o1.getCreateTime() > o2.getCreateTime()) {
            return -1;
        } else if (o1.getCreateTime() == o2.getCreateTime()) {
            return 0;
        } else {
            return 1;
        }
    }
}
