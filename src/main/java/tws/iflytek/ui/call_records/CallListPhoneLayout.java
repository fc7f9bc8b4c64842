/*
 * Drives the phone call-record list. It loads record cards from the local database on an IO
 * thread, then on the main thread filters them by the cloud setting and the chosen category,
 * rebuilds the per-category counts and redraws a RecyclerView adapter. A cloud sync chain merges
 * server changes into the database and stores the sync timestamps: refreshCloudSync →
 * getCloudSyncInfo → startCloudQuery → paged queryCloudChanges → verifyCloudTimestamp. The chain
 * ends in endCloudQuery, which reloads the list and clears the refreshing flag. Item callbacks
 * drive edit mode, deletion through the recycle-bin model, category moves, merging, export and
 * per-item upload or download; their results return through upload callbacks, a download listener,
 * EventBus events and a main-thread Handler that batches reloads. initData, initViews and
 * setupListeners must run before events arrive, and release removes the registrations.
 */
package tws.iflytek.ui.call_records;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.google.gson.Gson;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;

import app.home.CallRecordListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.home2.ClickFilter;
import app.home2.PhaseListener;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.ai.DorleLixActivity;
import tws.iflytek.headset.detail.view.TopStateTipView;
import tws.iflytek.headset.merge.ui.MergeViewModel;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AnimationUtil;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.dialog.DialogHelper;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.recyclebin.RecycleBinViewModel;
import tws.iflytek.util.RecordDownloadHelper;
import tws.iflytek.util.ResultCallback;
import tws.iflytek.support.ktx.ComponentActivityExtKt;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.CloudChangeListResponse;
import tws.retrofit.bean.responsebody.CloudSyncInfoResponse;
import tws.retrofit.bean.responsebody.CloudSyncResponse;
import tws.retrofit.bean.responsebody.RecordChangeData;

import cloud.zallario.CloudManager;
import cloud.zallario.UploadCallback;
import cloud.zallario.UploadCallbackAdapter;

import app.recordcard.RecordCardDbHelper;

import adapter.RecordCardAdapter;
import adapter.ProgressInfo;

import app.util.HandlerProxy;

import app.net.ResponseCallback2;
import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import analytics.OpCodeManager;
import naming.TitleUtils;
import record.FileRecordManager;
import event.EventMessage;
import event.EventPayload;
import recycle.ProgressEvent;

/**
 * Fields such as activity, fragment, rootView, context and refreshListener are used here but not
 * declared in this class, so they come from BaseCallListLayout.
 */
public class CallListPhoneLayout extends BaseCallListLayout {
    private final static String TAG = "CallListPhoneLayout";

    /**
     * Main-looper handler created in setupListeners. It is null until then: postRefreshDelayed
     * checks for that, but uploadCallback and eventComing send to it directly, so setupListeners
     * has to run before uploads start or events arrive.
     */
    public Handler uiHandler;

    /**
     * The swipe-enabled list. Its swipe menus are turned off in edit mode and are vetoed per item
     * by canSlideItem.
     */
    public SlideRecyclerView cardListView;
    /**
     * Floating ask button that slides sideways on scroll; its click opens DorleLixActivity.
     */
    public ImageView dorleLixButton;
    public RecordCardAdapter cardAdapter;
    /**
     * Backing list handed to the adapter in initCardAdapter. loadData clears and refills this same
     * instance, and every change is followed by notifyDataSetChanged.
     */
    public List<RecordCardEntity> recordCards;
    public RecordCardAdapter.RecordCardListener itemListener;
    public LinearLayout noListLayout;
    /**
     * Only one popup is tracked at a time. Each opener dismisses the previous one first, and the
     * delete and category popups set this back to null in onDismiss.
     */
    public PopupWindow popupWindow;

    public MergeViewModel mergeModel;
    public RecycleBinViewModel recycleBinModel;
    public RecordCardDbHelper cardDbHelper;
    /**
     * Category filter for the list; null, an empty id or ID_ALL shows every record. loadData swaps
     * in the index-0 all category when this is null or no longer found in UserAccountManager.
     */
    public CategoryEntity currentCategory;

    /**
     * The merge progress tip currently shown, kept so onMergeResult can dismiss that exact
     * instance.
     */
    public ProgressInfo mergeProgressTip;
    public RefreshLayout refreshLayout;
    public TopStateTipView topStateTipView;
    /**
     * First visible adapter position, captured in loadData before the list is rebuilt and
     * reapplied after sorting, so a reload keeps the user's place.
     */
    public int savedPosition;
    /**
     * Top pixel offset of that first visible view; zero or negative when the view is partly
     * scrolled off.
     */
    public int savedTopOffset;

    /**
     * Set true by onDeleteSelected and false by onSelectAll. It gates three things: the open-cloud
     * popup, opening the merged record after a merge, and the reload on event 9207.
     */
    public boolean visible;
    /**
     * Guards against overlapping cloud queries. refreshCloudSync and onManualRefresh set it, and
     * only endCloudQuery clears it, so every path of a query has to end there or later refreshes
     * are refused.
     */
    public boolean refreshing;
    /**
     * Server sync_time captured when getCloudSyncInfo reports a change. verifyCloudTimestamp
     * persists it after a successful query if it is non-zero.
     */
    public long cloudSyncTime;
    /**
     * Wall-clock start of the current cloud query. During the full-sync reconcile, records whose
     * lastUpdateTime is at or after it are not deleted.
     */
    public long queryStartTime;
    /**
     * Collects change entries across all pages of one query. It is cleared at startCloudQuery and
     * endCloudQuery, and the handle*QueryResult methods consume it on an IO thread, removing
     * entries as they go.
     */
    public List<RecordChangeData> cloudChangeList;
    /**
     * User id captured at query start. Timestamps are persisted only if it still equals the
     * current user when processing ends, and records inserted from the cloud are stamped with it.
     */
    public String queryUserId;

    /**
     * Current slide animation of the ask button. It is cancelled before a new slide starts, so two
     * animators do not drive translationX at once.
     */
    public ObjectAnimator slideAnimator;
    /**
     * True while a slide runs; isAtScrollEdge ignores scrolls during that time.
     */
    public boolean animating = false;
    /**
     * Set when a downward scroll starts shifting the button by slideThreshold, and cleared when
     * the showDorleLix slide back ends. While it is true, a tap on the button slides it back
     * instead of opening the ask screen.
     */
    public boolean dorleLixVisible = false;
    /**
     * 40 dp converted to pixels in initScrollListener; the distance the button slides out.
     */
    public int slideThreshold;
    /**
     * Last selection count pushed to the activity and fragment, so onSelectionChanged can skip
     * repeated updates with the same count.
     */
    public int currentSelectedCount;

    /**
     * Used when the layout is built in code for the list fragment; the constructors below are the
     * standard View constructors used for XML inflation.
     */
    public CallListPhoneLayout(TwsHomeActivity activity, View rootView, CallRecordListFragment fragment) {
        super(activity, activity, rootView, fragment);
    }

    public CallListPhoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallListPhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CallListPhoneLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates the shared view models and the database helper, subscribes to EventBus, then starts
     * observing merge state.
     */
    @Override
    public void initData() {
        // Both view models come from the application-scoped ViewModelProvider, so any other code
        // asking the same owner gets the same merge and recycle-bin instances.
        recycleBinModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(RecycleBinViewModel.class);
        mergeModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(MergeViewModel.class);
        cardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());

        // EventBus throws EventBusException for a second registration or a subscriber without
        // @Subscribe methods. The exception is caught and only logged, so initData does not crash
        // in those cases.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            AppLogger.logVerbose(TAG, "未注册任何EventBus事件");
        }
        // observeViewModels reads mergeModel, so it must run after the providers above.
        observeViewModels();
    }

    /**
     * Builds the view tree, the adapter, pull-to-refresh, the scroll-driven button animation, the
     * button click and the download listener.
     */
    @Override
    public void initViews(Context context) {
        // Inflates with attachToRoot true into this layout, which is why the later findViewById
        // calls on this view also reach the refresh layout and tip view.
        View v = LayoutInflater.from(context).inflate(R.layout.call_record_list_phone, this, true);
        cardListView = v.findViewById(R.id.card_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cardListView.setLayoutManager(layoutManager);
        noListLayout = v.findViewById(R.id.trans_no_list_layout);
        dorleLixButton = v.findViewById(R.id.list_ai_ask);

        // Must run after cardListView is found, because it sets the adapter and the slide
        // interceptor on it.
        initCardAdapter(context);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        topStateTipView = findViewById(R.id.top_state_layout);
        // Pull-to-refresh goes to onManualRefresh, which skips the sync-info check and queries
        // changes directly.
        refreshLayout.setOnRefreshListener(this::onManualRefresh);
        initScrollListener();
        bindDorleLixClick();
        // Download events for any record schedule a batched reload through postRefreshDelayed. The
        // listener is keyed by TAG, which release uses to remove it.
        RecordDownloadHelper.addRecordListener(TAG, new ResultCallback() {
            @Override
            public void onMessage(String recordId) {
                postRefreshDelayed();
            }

            @Override
            public void onProgress(String recordId, float progress) {
                if (progress == 0) {
                    // 下载开始时刷新列表界面
                    postRefreshDelayed();
                }
            }

            @Override
            public void onFinished(String recordId) {
                postRefreshDelayed();
                if (downloadingIds.contains(recordId)) {
                    // 此音频之前点击了下载才会触发Toast
                    ToastUtil.showResMessage(R.string.t_record_down_success);
                }
                // The id is removed only after the check above, so only a download the user
                // started from this list shows the success toast.
                downloadingIds.remove(recordId);
            }

            @Override
            public void onError(String recordId, Exception e) {
                postRefreshDelayed();
                downloadingIds.remove(recordId);
            }

            @Override
            public void onFilesChanged(List<String> addIds, List<String> deleteIds) {
            }
        });
    }

    /**
     * If the adapter is in edit mode, this leaves selection mode and returns false; otherwise it
     * returns true. Callers therefore get the opposite of the adapter's previous edit state, and
     * edit mode is ended as a side effect.
     */
    @Override
    public boolean isEditMode() {
        if (cardAdapter.isEditMode()) {
            exitSelectionMode();
            return false;
        }
        return true;
    }

    /**
     * Only creates uiHandler. setupListeners therefore has to run before postRefreshDelayed,
     * uploadCallback or eventComing need it.
     */
    @Override
    public void setupListeners() {
        createUiHandler();
    }

    /**
     * Ids whose download the user started from this list. onFinished reads it to decide on the
     * success toast, and onFinished and onError remove the id.
     */
    public Set<String> downloadingIds = new HashSet<>();

    /**
     * Reads records on an IO thread and rebuilds the visible list on the main thread. It returns
     * at once if initData has not yet created the database helper.
     */
    @SuppressLint("CheckResult")
    public void loadData() {
        if (cardDbHelper == null) { return;}
        Flowable.just(1)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .map(integer -> loadLocalRecords(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<List<RecordCardEntity>>() {
                    @Override
                    public void onNext(List<RecordCardEntity> cardList) {
                        if (cardList == null) {
                            cardList = new ArrayList<>();
                        }
                        AppLogger.logVerbose(TAG, "  本地记录数量：" + cardList.size());
                        // Captured before clearCheckedEntities below so the earlier selection can
                        // be reapplied to the reloaded cards. Matching uses contains, that is
                        // RecordCardEntity.equals.
                        List<RecordCardEntity> checkedEntities = cardAdapter.getCheckedEntities();

                        // With cloud auto-upload off, records whose audio is not local are
                        // dropped. The i-- after each remove keeps the index on the element that
                        // shifted into the freed slot. Example: for [local, cloud, cloud, local],
                        // i=1 removes, goes back to 1, removes again, and index 1 then holds the
                        // second local record.
                        boolean openCloud = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
                        if (!openCloud) {
                            // 云空间未开启不展示纯云端
                            for (int i = 0; i < cardList.size(); i++) {
                                if (!cardList.get(i).isAudioLoacl()) {
                                    AppLogger.logVerbose(TAG, "非本地记录，暂时不展示：" + cardList.get(i).getRecordId() +
                                            "  -  " + cardList.get(i).getTitle() + "  -   " + cardList.get(i).getMicAudioPath() +
                                            "  -  " + cardList.get(i).getSpeakerAudioPath());
                                    cardList.remove(i);
                                    i--;
                                }
                            }
                        }

                        AppLogger.logVerbose(TAG, "loadData:" + cardList.size());
                        // Must run before recordCards is cleared and notified, while the old rows
                        // are still laid out, so the saved position reflects what the user was
                        // looking at.
                        getPositionAndOffset();
                        // Counts are reset here and rebuilt from this load. The all category gets
                        // the size of cardList, and each category found on cards gets its count
                        // from the map built below.
                        UserAccountManager.getInstance().resetCategoryCounts();
                        CategoryEntity allCategory = UserAccountManager.getInstance().getCategories() != null && !UserAccountManager.getInstance().getCategories().isEmpty()
                                ? UserAccountManager.getInstance().getCategories().get(0) : null;

                        // The all category must sit at index 0. If the list has no head, or the
                        // head has a non-empty id other than ID_ALL, a new ID_ALL entry is
                        // inserted in front. A head with an empty id is accepted as the all
                        // category and only gets its count set.
                        if (allCategory == null || (!TextUtils.isEmpty(allCategory.getCategory_id()) && !CategoryEntity.ID_ALL.equals(allCategory.getCategory_id()))) {
                            // 必须有 全部栏目，且索引为0
                            allCategory = new CategoryEntity();
                            allCategory.setCategory_count(cardList.size());
                            allCategory.setCategory_id(CategoryEntity.ID_ALL);
                            UserAccountManager.getInstance().getCategories().add(0,allCategory);
                        } else {
                            allCategory.setCategory_count(cardList.size());
                        }

                        if (currentCategory == null || UserAccountManager.getInstance().getCategory(currentCategory.getCategory_id()) == null) {
                            // 如果当前选中栏目被删除了，则默认选中为 全部
                            currentCategory = UserAccountManager.getInstance().getCategories().get(0);
                        }

                        // The fragment title follows the current category's name.
                        if (fragment != null) {
                            AppLogger.logDebug(TAG, "setLiteTitle: " + currentCategory.getCategory_name());
                            fragment.setTitle(currentCategory.getCategory_name());
                        }

                        // Counts cards per category id over every loaded card, not only the
                        // filtered ones, so other categories' counts stay right while one category
                        // is selected. Example: cards tagged a, a and b give {a=2, b=1}.
                        HashMap<String, Integer> userCategoryCountMap = new HashMap<>();
                        recordCards.clear();
                        cardAdapter.clearCheckedEntities();
                        for (RecordCardEntity card : cardList) {
                            if (checkedEntities != null && !checkedEntities.isEmpty()) {
                                if (checkedEntities.contains(card)) {
                                    // 如果之前已经选中则恢复选中状态
                                    card.setChecked(true);
                                }
                            }
                            // A concrete category keeps only cards with an equal category id;
                            // null, an empty id or ID_ALL keep every card. Checked state is
                            // re-registered with the adapter only for cards that end up displayed.
                            if (currentCategory != null && !TextUtils.isEmpty(currentCategory.getCategory_id()) && !CategoryEntity.ID_ALL.equals(currentCategory.getCategory_id())) {
                                if (currentCategory.getCategory_id().equals(card.getCategory_id())) {
                                    recordCards.add(card);
                                    if (card.isChecked()) {
                                        cardAdapter.addCheckedEntity(card);
                                    }
                                }
                            } else {
                                recordCards.add(card);
                                if (card.isChecked()) {
                                    cardAdapter.addCheckedEntity(card);
                                }
                            }
                            if (!TextUtils.isEmpty(card.getCategory_id())) {
                                if (userCategoryCountMap.containsKey(card.getCategory_id())) {
                                    int count = userCategoryCountMap.get(card.getCategory_id()) + 1;
                                    userCategoryCountMap.put(card.getCategory_id(), count);
                                } else {
                                    userCategoryCountMap.put(card.getCategory_id(), 1);
                                }
                            }
                        }
                        AppLogger.logVerbose(TAG, "----" + new Gson().toJson(userCategoryCountMap));
                        Set<String> categorySet = userCategoryCountMap.keySet();
                        // Only categories known to UserAccountManager get counts; ids on cards
                        // with no matching category are ignored. Categories that have no cards
                        // keep the reset value.
                        for (String key : categorySet) {
                            CategoryEntity category = UserAccountManager.getInstance().getCategory(key);
                            if (category != null) {
                                category.setCategory_count(userCategoryCountMap.get(key));
                            }
                        }
                        // Notifies the callback registered on UserAccountManager that the category
                        // counts were rebuilt.
                        if (UserAccountManager.getInstance().callback != null) {
                            UserAccountManager.getInstance().callback.onDone();
                        }

                        // Switches between the list and the empty-state layout based on the
                        // filtered list.
                        if (recordCards.isEmpty()) {
                            cardListView.setVisibility(GONE);
                            noListLayout.setVisibility(VISIBLE);
                        } else {
                            cardListView.setVisibility(VISIBLE);
                            noListLayout.setVisibility(GONE);
                        }
                        // Newest first by createTime, before the adapter is notified.
                        sortRecordsByTime(recordCards);
                        // The saved position is reapplied only while it still exists in the new
                        // list. Example: saved position 12 with 10 cards skips the restore.
                        if (recordCards.size() > savedPosition) {
                            restoreScrollPosition();
                        }
                        cardAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logErrorThrowable(TAG, "", e);
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.logError(TAG, "onComplete");
                    }
                });
    }

    /**
     * Runs on the IO scheduler from loadData. It first runs fixNoUserIdRecords, then returns the
     * view records whose record id is not empty.
     */
    private List<RecordCardEntity> loadLocalRecords(Integer integer) throws Exception {
        AppLogger.logVerbose(TAG, "加载数据" + (cloudChangeList != null && !cloudChangeList.isEmpty()
                ? "有纯云端数据:" + cloudChangeList.size() : "仅本地数据"));
        fixNoUserIdRecords();
        return cardDbHelper.queryCardListForView()
                .stream()
                .filter(CallListPhoneLayout::hasRecordIdForSort)
                .collect(Collectors.toList());
    }

    /**
     * Records with an empty id never reach the list; hasRecordId applies the same test in the
     * full-sync reconcile.
     */
    public static boolean hasRecordIdForSort(RecordCardEntity entity) {
        return !TextUtils.isEmpty(entity.getRecordId());
    }

    /**
     * Orders by createTime descending, so a newer (larger) time sorts first. Example: times 200
     * and 100 return -1, putting 200 ahead. Equal times return 0 and keep their relative order
     * because List.sort is stable. Comparing explicitly avoids narrowing a long difference to int.
     */
    public static int compareByCreateTimeDesc(RecordCardEntity c1, RecordCardEntity c2) {
        if(c1.getCreateTime() > c2.getCreateTime()) {
            return -1;
        } else if (c1.getCreateTime() == c2.getCreateTime()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Sorts the list in place, so the adapter sees the new order after the next notify.
     */
    public final void sortRecordsByTime(List<RecordCardEntity> recordCards) {
        recordCards.sort((c1, c2) -> compareByCreateTimeDesc(c1, c2));
    }

    public static boolean hasRecordId(RecordCardEntity recordEntity) {
        return !TextUtils.isEmpty(recordEntity.getRecordId());
    }

    /**
     * Stores the first attached row's adapter position and top offset for restoreScrollPosition.
     */
    private void getPositionAndOffset() {
        //获取可视的第一个view
        LinearLayoutManager layoutManager = (LinearLayoutManager) cardListView.getLayoutManager();
        // Child 0 is the first attached view, which may be partly scrolled off. With no attached
        // views, the saved values stay as they were.
        View topView = layoutManager.getChildAt(0);

        if (topView != null) {
            //获取与该view的顶部的偏移量
            savedTopOffset = topView.getTop();

            //得到该View的数组位置
            savedPosition = layoutManager.getPosition(topView);
        }
    }

    //让RecyclerView滚动到指定位置
    public final void restoreScrollPosition() {
        // Example: savedPosition 5 with savedTopOffset -40 puts item 5 40 px above the top edge,
        // where it was before the reload.
        if (cardListView.getLayoutManager() != null && savedPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) cardListView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(savedPosition, savedTopOffset);
        }
    }

    /**
     * Wires the adapter callbacks, creates the backing list and adapter, installs the swipe veto
     * and listens for upload-queue size changes.
     */
    public final void initCardAdapter(Context context) {
        itemListener = new RecordCardAdapter.RecordCardListener() {
            // Long press enters edit mode. Any merge in progress blocks it, not only one involving
            // this record.
            @Override
            public void onItemLongClick(RecordCardEntity recordCardEntity, int position) {
                AppLogger.logVerbose(TAG, "onItemLongClick:" + position);
                if (mergeModel.isMerging()) {
                    AppLogger.logDebug(TAG, "列表页-长按正在合并");
                    ToastUtil.showResMessage(R.string.merge_merging_please_later);
                    return;
                }
                cardAdapter.setEditMode(true);
                cardListView.setCanSlide(false);
                activity.setListDeleteMode(true, 0);
                fragment.setContentVisible(true);
                // Sample records (call type 3) enter edit mode without being checked, so the count
                // starts at 0 instead of 1.
                if (recordCardEntity.getCallType() != 3) {
                    cardAdapter.toggleChecked(recordCardEntity);
                    fragment.updateSelectionCount(1, cardAdapter.getItemCount());
                    activity.setChooseCoverVisible(1);
                } else {
                    fragment.updateSelectionCount(0, cardAdapter.getItemCount());
                    activity.setChooseCoverVisible(0);
                }
            }

            // Tapping the role icon downloads a cloud record or uploads a local one, and only with
            // a validated connection.
            @Override
            public void onRoleClick(RecordCardEntity recordCardEntity, int position) {
                AppLogger.logVerbose(TAG, "onRightIconClick:" + position);
                // Call type 3 is a sample record, which cannot be uploaded or downloaded.
                if (recordCardEntity.getCallType() == 3) {
                    AppLogger.logVerbose(TAG, "示例无法上传");
                    ToastUtil.showResMessage(R.string.sample_cant_upload);
                    return;
                }
                if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    //有网才能下载或上传
                    if (recordCardEntity.isCloud()) {
                        // For cloud records, the set timestamps decide the action. With both
                        // update and edit time set, the download state decides: 0 inserts the card
                        // if missing and downloads, 3 downloads again, and 1, 2 and 4 do nothing.
                        // With only an update time, the card is inserted if absent and downloaded.
                        // Ids go into downloadingIds so onFinished shows the success toast.
                        if (recordCardEntity.getLastUpdateTime() != 0 && recordCardEntity.getLastEditTime() != 0) {
                            if (recordCardEntity.getDownLoadState() == 0) {
                                if (!cardDbHelper.hasCard(recordCardEntity.getRecordId())) {
                                    cardDbHelper.insertCard(recordCardEntity);
                                }
                                downloadingIds.add(recordCardEntity.getRecordId());
                                RecordDownloadHelper.download(recordCardEntity.getRecordId());
                            } else if (recordCardEntity.getDownLoadState() == 1 || recordCardEntity.getDownLoadState() == 2) {
                            } else if (recordCardEntity.getDownLoadState() == 3) {
                                downloadingIds.add(recordCardEntity.getRecordId());
                                RecordDownloadHelper.download(recordCardEntity.getRecordId());
                            } else if (recordCardEntity.getDownLoadState() == 4) {
                            }
                        } else if (recordCardEntity.getLastUpdateTime() != 0) {
                            if (!cardDbHelper.hasCard(recordCardEntity.getRecordId())) {
                                cardDbHelper.insertCard(recordCardEntity);
                            }
                            downloadingIds.add(recordCardEntity.getRecordId());
                            RecordDownloadHelper.download(recordCardEntity.getRecordId());
                        }
                    } else if (recordCardEntity.getUploadState() != 1 &&
                            recordCardEntity.getUploadState() != 3 &&
                            recordCardEntity.getUploadState() != 9 &&
                            recordCardEntity.isCanUpload()) {
                        // Local records are queued for upload unless their upload state is 1, 3 or
                        // 9 or they are flagged as not uploadable. Upload results come back
                        // through uploadCallback.
                        CloudManager.getInstance().addUploadEntity(recordCardEntity, uploadCallback);
                    }
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.trans_no_network));
                }
            }

            // Pushes the selection count to the activity and fragment only when it changed or
            // exactly one item is selected. The merge button is updated on every call and enabled
            // for two or more selections.
            @Override
            public void onSelectionChanged(Map<String, RecordCardEntity> selectedEntities) {
                Collection<RecordCardEntity> checkedEntities = selectedEntities.values();
                if (currentSelectedCount != checkedEntities.size() || checkedEntities.size() == 1) {
                    AppLogger.logVerbose(TAG, " onselect:" + selectedEntities.size());
                    currentSelectedCount = checkedEntities.size();
                    activity.setChooseCoverVisible(checkedEntities.size());
                    fragment.updateSelectionCount(checkedEntities.size(), cardAdapter.getItemCount());
                    for (RecordCardEntity entity : checkedEntities) {
                        if (!entity.isAudioLoacl()) {
                            break;
                        }
                    }
                }
                activity.setMergeEnabled(checkedEntities.size() > 1);
            }

            // Outside edit mode a tap opens the detail screen; in edit mode it toggles the
            // record's selection.
            @Override
            public void onItemClick(RecordCardEntity recordCardEntity, int position) {
                AppLogger.logVerbose(TAG, "onItemClick:" + position);

                // Unlike long press, only a merge that involves this record blocks the tap.
                if (mergeModel.isRecordMerging(recordCardEntity.getRecordId())) {
                    AppLogger.logDebug(TAG, "列表页-点击正在合并");
                    ToastUtil.showResMessage(R.string.merge_merging_please_later);
                    return;
                }

                // In edit mode the tap toggles the selection and refreshes the cover, the merge
                // button and the count from the adapter's checked set.
                if (cardAdapter.isEditMode()) {
                    cardAdapter.toggleChecked(recordCardEntity);
                    activity.setChooseCoverVisible(cardAdapter.getCheckedEntities().size());
                    activity.setMergeEnabled(cardAdapter.getCheckedEntities().size() > 1);
                    fragment.updateSelectionCount(cardAdapter.getCheckedEntities().size(), cardAdapter.getItemCount());
                } else {
                    // ClickFilter drops taps that come too quickly after the previous one, so the
                    // detail screen is not opened twice.
                    if (!ClickFilter.acceptClick()) {
                        AppLogger.logVerbose(TAG, "onItemClick: you click so fast, slow down");
                        return;
                    }
                    // Cards with lastEditTime 0 are checked against the database and inserted if
                    // the lookup returns null, so the detail screen finds them. The card is taken
                    // from recordCards by position, not from the callback argument.
                    if (recordCards.get(position).getLastEditTime() == 0) {
                        RecordCardEntity recordCardEntity11 = cardDbHelper.queryCardWithoutSentences(recordCards.get(position).getRecordId());
                        if (recordCardEntity11 == null) {
                            cardDbHelper.insertCard(recordCards.get(position));
                        }
                    }
                    // Clears the new-item flag and redraws before navigating.
                    recordCards.get(position).setIsNewItem(false);
                    cardAdapter.notifyDataSetChanged();
                    IntentFactory.startRecordDetailDefault(recordCards.get(position));
                }
            }

            // Swipe-menu delete: the menu closes first, then recording and upload checks run
            // before a confirm popup is shown.
            @Override
            public void onDeleteClick(RecordCardEntity recordCardEntity, int position) {
                cardListView.closeMenu();

                // While recording, position 0 is treated as the record in progress and cannot be
                // deleted.
                if (HeadSetSpeechController.getInstance().isRecording() && position == 0) {
                    // 是录音中的条目，不可以删除
                    AppLogger.logVerbose(TAG, "recording item can not delete");
                    return;
                }

                // A record still in the upload queue cannot be deleted.
                if (CloudManager.getInstance().isInQueue(recordCardEntity)) {
                    AppLogger.logDebug(TAG, "delete when record is uploading, return");
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.share_cloud_zallario));
                    return;
                }

                // Dismisses any earlier popup before creating the new one, so only one is tracked.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.createRecordCardPopupNoList(activity, AndroidUtil.getString(R.string.record_delete_confirm), recordCardEntity, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        activity.setBackgroundAlpha(1f);
                    }

                    // Runs when the recycle-bin model reports the delete and always closes the
                    // waiting dialog first. Records with lastUpdateTime 0 only reload locally.
                    // Other records also start a cloud refresh through refreshList and are removed
                    // from the displayed list at once, so the card disappears before the sync
                    // finishes.
                    private void handleDeleteResult(RecordCardEntity entity, RecycleBinViewModel.RecycleBinOptResult recycleBinOptResult, String errorMsg) {
                        if (activity != null) {
                            activity.dismissWaitingDialog();
                        }
                        if (recycleBinOptResult == RecycleBinViewModel.RecycleBinOptResult.SUCCESS) {
                            if (entity.getLastUpdateTime() == 0) {
                                //纯本地数据，重新加载本地录音
                                loadData();
                            } else {
                                refreshList();
                                recordCards.remove(entity);
                                cardAdapter.notifyDataSetChanged();
                            }
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.deleted));

                            // Analytics event for a single delete from the list page, sent only on
                            // success.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("source", "list_page");
                            OpCodeManager.getInstance().onEvent("A0087", params);

                        } else {
                            ToastUtil.showMessage(errorMsg);
                        }
                    }

                    @Override
                    public void onConfirm(View v) {
                        // The waiting dialog shown here is dismissed in handleDeleteResult
                        // whatever the outcome.
                        if (activity != null) {
                            activity.showWaitingDialogDefault("");
                        }
                        recycleBinModel.permanentDeleteEntity(recordCardEntity,
                                (recycleBinOptResult, errorMsg) ->
                                        handleDeleteResult(recordCardEntity, recycleBinOptResult, errorMsg));
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onCancel2(View v) {
                        popupWindow.dismiss();
                    }
                });

                // Shown at the bottom of rootView with the activity dimmed to half alpha;
                // onDismiss restores full alpha.
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                activity.setBackgroundAlpha(0.5f);
            }
        };
        // Created before the adapter, so the adapter is built on this list and loadData's in-place
        // refills reach it.
        recordCards = new ArrayList<>();
        // Falls back to the application context when no context is passed.
        cardAdapter = new RecordCardAdapter(context == null ? BaseApp.getAppContext() : context, recordCards, itemListener);
        cardListView.setAdapter(cardAdapter);
        // Lets each swipe be vetoed per position through canSlideItem.
        cardListView.setOnSlideInterceptor(this::canSlideItem);
        // Any change in the upload queue size reloads the list on the UI thread so upload badges
        // stay current. release clears this listener by setting null.
        CloudManager.getInstance().setUploadListListener(new CloudManager.UploadListListener() {
            @Override
            public void onListSizeChanged(int size) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Blocks the swipe menu for a record being merged and shows a toast. Positions outside
     * recordCards, or a merge model not yet created, allow sliding.
     */
    private boolean canSlideItem(int position) {
        if (mergeModel == null) {
            return true;
        }
        if (position >= 0 && position < recordCards.size()) {
            RecordCardEntity recordCardEntity = recordCards.get(position);
            if (mergeModel.isRecordMerging(recordCardEntity.getRecordId())) {
                ToastUtil.showResMessage(R.string.merge_merging_please_later);
                return false;
            }
        }

        return true;
    }

    /**
     * Clears visible, then closes any open swipe menu through refreshData.
     */
    @Override
    public void onSelectAll() {
        visible = false;
        refreshData();
    }

    /**
     * Every upload phase except an unsuccessful onUploadResult sends an immediate UPDATE_LIST. The
     * reload therefore runs on the main looper through handleMessage, whatever thread calls back.
     */
    public final UploadCallback uploadCallback = new UploadCallbackAdapter() {
        @Override
        public void onUploadSuccess(RecordCardEntity recordCardEntity) {
            uiHandler.sendEmptyMessage(MessageType.UPDATE_LIST);
        }

        @Override
        public void onUploadStart() {
            uiHandler.sendEmptyMessage(MessageType.UPDATE_LIST);
        }

        @Override
        public void onUploadFailed(int file_status, String file_status_msg, String entityId) {
            uiHandler.sendEmptyMessage(MessageType.UPDATE_LIST);
        }

        @Override
        public void onUploadResult(boolean success, String errorCode, String errorMsg, String recordId) {
            if (success) {
                uiHandler.sendEmptyMessage(MessageType.UPDATE_LIST);
            }
        }

        @Override
        public void onOssFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException, String entityId) {
            uiHandler.sendEmptyMessage(MessageType.UPDATE_LIST);
        }
    };

    /**
     * Sets visible, starts a cloud sync and schedules the auto-upload check on the work handler.
     */
    @Override
    public void onDeleteSelected() {
        visible = true;
        refreshCloudSync();
        postAutoUpload();
    }

    /**
     * Posted to the UI handler from autoUploadRecords. It shows the open-cloud popup only if the
     * fragment exists and visible is still set when it runs.
     */
    private void showUploadTipIfVisible() {
        if (fragment != null && visible) {
            fragment.showOpenCloudPopup();
        }
    }

    /**
     * Runs on HandlerProxy's work handler and needs an available account. With auto-upload off, it
     * counts local non-sample records to decide whether to prompt the user to turn cloud on. With
     * auto-upload on, it queues every non-cloud uploadable record.
     */
    private void autoUploadRecords() {
        if (UserAccountManager.getInstance().isAvailable()) {
            List<RecordCardEntity> cardList = cardDbHelper.queryCardListForView();
            if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                if (cardList != null && !cardList.isEmpty() && activity!=null) {
                    for (int i = 0; i < cardList.size(); i++) {
                        // Drops cloud records and samples, so length counts only local, non-sample
                        // records.
                        if (cardList.get(i).isCloud() || cardList.get(i).getCallType() == 3) {
                            cardList.remove(i);
                            i--;
                        }
                    }

                    // Stored value of the threshold at which the prompt last fired; it persists
                    // across runs.
                    long count = SettingsCache.getInstance().getLong("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD_CHECK2", 0L);
                    int length = cardList.size();
                    long time = 0;
                    long i = 0;
                    // time ends as the smallest running sum 0+1+2+… that is at least length.
                    // Example: length 5 steps through 0, 0, 1, 3, 6 and stops at 6. Since the
                    // prompt needs time above the stored value, growing record counts fire it at
                    // 1, 2, 4, 7, 11… records, storing 1, 3, 6, 10, 15 each time.
                    while (time < length) {
                        time += i;
                        i++;
                    }
                    AppLogger.logError(TAG, "自动上传记录，检查是否有记录需要触发上传 nextCount = " + time + " count = " + count + " length = " + length);
                    // The new threshold is stored before the popup is posted, so the same count
                    // does not prompt again even if the popup is skipped because visible is false.
                    if (time > count) {
                        AppLogger.logVerbose(TAG, "第 " + cardList.size() + " 条数据（包含示例），上次提示：" + count + "  当前：" + time + "  满足展示条件，自动弹出提示");
                        SettingsCache.getInstance().putLong("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD_CHECK2", time);
                        HandlerProxy.getInstance().getUiHandler().post(this::showUploadTipIfVisible);
                    }
                }
            } else {
                AppLogger.logVerbose(TAG, "自动上传记录，检查是否有记录需要触发上传");
                List<RecordCardEntity> photoList = new ArrayList<>();
                if (cardList != null && !cardList.isEmpty() && activity!=null) {
                    for (int i = 0; i < cardList.size(); i++) {
                        // Only records not yet in the cloud and flagged uploadable go to the
                        // upload list; all other entries are removed from cardList.
                        if (!cardList.get(i).isCloud() && cardList.get(i).isCanUpload()) {
                            photoList.add(cardList.get(i));
                        } else {
                            cardList.remove(i);
                            i--;
                        }
                    }

                    // One batch call hands the collected records to CloudManager, with
                    // uploadCallback reporting progress.
                    if (!photoList.isEmpty()) {
                        AppLogger.logVerbose(TAG, "添加上传列表：" + photoList.size());
                        CloudManager.getInstance().addUploadList(photoList, uploadCallback);
                    }
                }
            }
        } else {
            AppLogger.logVerbose(TAG, "无云空间不检查自动上传开关");
        }
    }

    public final void postAutoUpload() {
        HandlerProxy.getInstance().getWorkHandler().post(this::autoUploadRecords);
    }

    /**
     * Needs a validated connection. If the button is slid aside, the first tap only slides it
     * back. Otherwise it logs an analytics event and either shows a one-time intro popup whose
     * confirm opens DorleLixActivity, or opens that activity directly once the popup has been
     * shown before.
     */
    public final void bindDorleLixClick() {
        dorleLixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.network_error));
                } else {
                    // Read at click time and declared final so the popup's confirm callback can
                    // pass the same value.
                    final boolean openCloud = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                    if (dorleLixVisible) {
                        AppLogger.logDebug(TAG, "列表页-点击万姆问答，但是隐藏状态先展示");
                        showDorleLix();
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("entrance", "list");
                        OpCodeManager.getInstance().onEvent("A0303", params);
                        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", false)) {
                            // 展示提示弹窗
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            popupWindow = PopWindowHelper.showInfoAskTipPopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {
                                @Override
                                public void onDismiss() {
                                    activity.setBackgroundAlpha(1f);
                                }

                                @Override
                                public void onConfirm() {
                                    AppLogger.logDebug(TAG, "列表页-点击万姆问答,转跳");
                                    Intent intent = new Intent(context, DorleLixActivity.class);
                                    intent.putExtra("isOpenCloud", openCloud);
                                    intent.putExtra("from", "recordList");
                                    AndroidUtil.startActivity(intent);
                                }
                            });
                            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            activity.setBackgroundAlpha(0.5f);
                            // The shown-once flag is written when the popup appears, not when it
                            // is confirmed, so dismissing it still counts as seen.
                            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", true);
                        } else {
                            AppLogger.logDebug(TAG, "列表页-点击万姆问答,转跳");
                            Intent intent = new Intent(context, DorleLixActivity.class);
                            intent.putExtra("from", "recordList");
                            intent.putExtra("isOpenCloud", openCloud);
                            AndroidUtil.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * The tip starts at progress 0 of 100 and has no timer, so it stays until onMergeResult
     * dismisses the instance kept in mergeProgressTip.
     */
    public final void showMergeProgress() {
        mergeProgressTip = ProgressInfo.builder()
                .setTitle(AndroidUtil.getString(R.string.merge_recording))
                .setProgress(0)
                .setType(MessageType.MESSAGE_TYPE_MERGE)
                .setMax(100)
                .build();

        topStateTipView.showTipWithoutTimer(mergeProgressTip);
    }

    /**
     * The three observers are bound to the fragment's lifecycle. They cover the merge result, the
     * progress value and the show-tip flag.
     */
    public final void observeViewModels() {
        mergeModel.getMergeResultLiveData().observe(fragment, this::onMergeResult);
        mergeModel.getMergeProgressLiveData().observe(fragment, this::onMergeProgress);
        mergeModel.getMergeInProgressLiveData().observe(fragment, this::onMergeTipChanged);
    }

    private void onMergeResult(MergeViewModel.MergeResult result) {
        // A null result is ignored; both success and failure dismiss the progress tip.
        if (result == null) {
            return;
        }
        if (result.success) {
            AppLogger.logDebug(TAG, "合并成功: " + result.resultRecordId + " isShow: " + visible);
            // Opens the merged record only when a result id exists and visible is set.
            if (result.resultRecordId != null && visible) {
                IntentFactory.startRecordDetailById(result.resultRecordId);
            }
            topStateTipView.dismissTip(mergeProgressTip);
        } else {
            AppLogger.logDebug(TAG, "合并失败");
            ToastUtil.showMessage(result.errorMsg);
            topStateTipView.dismissTip(mergeProgressTip);
        }
    }

    private void onMergeProgress(Integer progress) {
        AppLogger.logDebug(TAG, "合并进度: " + progress);
        // Only positive values update the tip; 0 leaves the bar that showMergeProgress created
        // unchanged.
        if (progress > 0) {
            topStateTipView.setProgress(progress);
        }
    }

    private void onMergeTipChanged(Boolean progress) {
        AppLogger.logDebug(TAG, "是否展示合并提示: " + progress);
        // Boolean.TRUE.equals treats null as false, so only an explicit true shows the tip.
        if (Boolean.TRUE.equals(progress)) {
            showMergeProgress();
        }
    }

    /**
     * Slides the ask button from its current offset back to 0, and does nothing unless
     * dorleLixVisible is set.
     */
    public final void showDorleLix() {
        if (dorleLixVisible && dorleLixButton != null) {
            cancelSlideAnimation();
            // The end action clears dorleLixVisible, so the button counts as visible only after the
            // slide back has finished.
            slideAnimator = AnimationUtil.translateXWithAction(dorleLixButton, dorleLixButton.getTranslationX(), 0, () -> clearAnimFlags());
            // animating is set before start, so isAtScrollEdge ignores scrolls until
            // clearAnimFlags runs.
            synchronized (this) {
                animating = true;
            }
            slideAnimator.start();
        }
    }

    /**
     * End action of the slide back; it clears both flags together under this layout's monitor.
     */
    private void clearAnimFlags() {
        synchronized (this) {
            animating = false;
            dorleLixVisible = false;
        }
    }

    /**
     * Only a running animator is cancelled; an idle or finished one is left alone.
     */
    public final void cancelSlideAnimation() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
    }

    /**
     * Looks up records with an empty category. If any exist, it logs them with the current user id
     * and calls clearCardsForAccount on the helper. It runs on the IO thread before each list
     * query.
     */
    public void fixNoUserIdRecords() {
        List<RecordCardEntity> noUserIdList = cardDbHelper.queryCardsWithEmptyCategory();
        if (cardDbHelper != null && noUserIdList != null && !noUserIdList.isEmpty()) {
            AppLogger.logVerbose(TAG, "发现无userid的记录 " + noUserIdList.size() + " 条");
            for (RecordCardEntity data : noUserIdList) {
                AppLogger.logVerbose(TAG, data.getRecordId() + " - " + data.getTitle() + "\n");
            }
            AppLogger.logVerbose(TAG, "写入当前userId:" + UserAccountManager.getInstance().getUserId());
            cardDbHelper.clearCardsForAccount();
        }
    }

    /**
     * Starts a cloud refresh. It refuses while one is already running, ends at once with a local
     * reload when auto-upload is off, and otherwise asks the server for its sync time. The
     * caller's stack trace is logged so each refresh can be traced to its trigger.
     */
    public void refreshCloudSync() {
        if (refreshing) {
            AppLogger.logVerbose(TAG, "正在刷新中，禁止重复刷新 - " + Log.getStackTraceString(new Throwable()));
            return;
        }

        AppLogger.logVerbose(TAG, "开始查询 checkSyncInfo: " + Log.getStackTraceString(new Throwable()));
        refreshing = true;
        boolean needSync = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
        // Even without cloud, the refresh is closed through endCloudQuery, so refreshing is
        // cleared and listeners get onFinish.
        if (!needSync) {
            // 云空间未开启，直接加载本地数据
            AppLogger.logDebug(TAG, "云空间未开启，不同步云端，只加载本地数据");
            endCloudQuery(true);
            return;
        }

        RequestUtils.getCloudSyncInfo(activity, new ResponseCallback2<CloudSyncInfoResponse>(activity, Boolean.FALSE) {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String message) {
                super.onFailure(throwable, errorCode, message);
                AppLogger.logVerbose(TAG, "checkSyncInfo 失败：" + message);
                // A failed sync-info request still reloads local data and ends the refresh.
                endCloudQuery(true);
            }

            @Override
            public void onSuccess(CloudSyncInfoResponse result) {
                super.onSuccess(result);
                boolean syncFlag;
                // A stored update time equal to the server's sync_time means nothing changed.
                // Otherwise cloudSyncTime keeps the new value for verifyCloudTimestamp to persist.
                if (SettingsCache.getInstance().getLong("tws.iflytek.headset.IFLY_CLOUD_RECORD_LIST_UPDATE_TIME", 0L) == result.getSync_time()) {
                    // 无需更新
                    syncFlag = false;
                } else {
                    syncFlag = true;
                    AppLogger.logVerbose(TAG, "云端有更新：" + result.getSync_time());
                    cloudSyncTime = result.getSync_time();
                }
                if (!syncFlag) {
                    AppLogger.logVerbose(TAG, "云端无更新， 不需要同步:" + result.getSync_time());
                }

                // Effectively-final copy so the lambda below can read it.
                boolean needFlush = syncFlag;

                // Categories are reloaded first in every case, so counts and filters use the
                // current list; only then does the change query start or the refresh end.
                UserAccountManager.getInstance().loadCategories(() -> {
                    if (needFlush) {
                        // A stored change-list timestamp of 0 means the coming query is a full
                        // fetch, and the refresh header is shown for it. refreshing is already
                        // true, so if autoRefresh calls the refresh listener, onManualRefresh
                        // returns without starting a second query.
                        if (SettingsCache.getInstance().getLong("tws.iflytek.headset.IFLY_CLOUD_RECORD_CHANGE_LIST_TIMESTAMP", 0L) == 0) {
                            refreshLayout.autoRefresh();
                        }
                        startCloudQuery();
                    } else {
                        endCloudQuery(true);
                    }
                });
            }
        });
    }

    /**
     * Toggles select-all. With fewer checked than items, it selects all and returns true;
     * otherwise it clears the selection and returns false. Example: 2 of 5 checked selects all; 5
     * of 5 deselects all. It returns false with no change when the adapter is missing.
     */
    public boolean updateSelectionState() {
        if (cardAdapter != null) {
            boolean selectAll = cardAdapter.getCheckedEntities().size() != cardAdapter.getItemCount();
            cardAdapter.selectAll(selectAll);
            return selectAll;
        }
        return false;
    }

    public void deleteSelected() {
        List<RecordCardEntity> selected = cardAdapter.getCheckedEntities();
        boolean isUploading = false;
        // The whole selection is scanned; a single queued record blocks the batch.
        for (RecordCardEntity entity : selected) {
            if (CloudManager.getInstance().isInQueue(entity)) {
                isUploading = true;
            }
        }
        if (isUploading) {
            AppLogger.logDebug(TAG, "list delete when record is uploading, return");
            ToastUtil.showMessage(AndroidUtil.getString(R.string.share_cloud_zallario));
            return;
        }
        if (!selected.isEmpty()) {
            cardListView.closeMenu();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The confirm text is singular for one record and plural otherwise.
            popupWindow = PopWindowHelper.createRecordCardPopup(activity,
                    AndroidUtil.getString(selected.size() == 1 ? R.string.record_delete_confirm : R.string.records_delete_confirm),
                    null, selected, new PopWindowHelper.ConfirmListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow = null;
                            activity.setBackgroundAlpha(1f);
                        }

                        // On success it resets edit state, removes the entities from the displayed
                        // list at once, then starts a cloud sync through refreshList. On failure
                        // it leaves selection mode and shows the error.
                        private void handleBatchDeleteResult(List<RecordCardEntity> entities, RecycleBinViewModel.RecycleBinOptResult recycleBinOptResult, String errorMsg) {
                            if (activity != null) {
                                activity.dismissWaitingDialog();
                            }
                            if (recycleBinOptResult == RecycleBinViewModel.RecycleBinOptResult.SUCCESS) {
                                cardAdapter.setEditMode(false);
                                activity.setListDeleteMode(false, 0);
                                fragment.setContentVisible(false);
                                recordCards.removeAll(entities);
                                cardAdapter.notifyDataSetChanged();
                                // The batch analytics event is sent only when more than one record
                                // was deleted.
                                if (entities.size() > 1) {
                                    OpCodeManager.getInstance().onEvent("A0156");
                                }
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.deleted));
                                refreshList();
                            } else {
                                exitSelectionMode();
                                ToastUtil.showMessage(errorMsg);
                            }
                        }

                        @Override
                        public void onConfirm(View v) {
                            if (activity != null) {
                                activity.showWaitingDialogDefault("");
                            }
                            // Selection mode is left before the delete starts. The captured
                            // selected list is still passed to the model and then to the result
                            // handler.
                            exitSelectionMode();
                            recycleBinModel.permanentDelete(selected, (recycleBinOptResult, errorMsg) -> handleBatchDeleteResult(selected, recycleBinOptResult, errorMsg));
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancel2(View v) {
                            popupWindow.dismiss();
                        }
                    }
            );
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            activity.setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Undoes what long press sets up: adapter edit mode off, swipe menus enabled again, and the
     * activity's delete mode and the fragment's content turned off.
     */
    public void exitSelectionMode() {
        cardAdapter.setEditMode(false);
        cardListView.setCanSlide(true);
        activity.setListDeleteMode(false, 0);
        fragment.setContentVisible(false);
    }

    @Override
    public void onCancelEdit() {

    }

    /**
     * Moves the checked records to another category chosen in a popup, at most 20 at a time.
     */
    public void changeCategory() {
        List<RecordCardEntity> selected = cardAdapter.getCheckedEntities();
        if (selected.isEmpty()) {
            return;
        }

        if (selected.size() > 20) {
            ToastUtil.showMessage("最多允许一次性移动20条记录");
            return;
        }

        cardListView.closeMenu();

        // Collects each record's category, mapping empty ids to ID_ALL, then removes duplicates.
        // When all records share one category, it becomes the popup's current choice; otherwise
        // null is passed. Example: categories a, a and empty give [a, ALL], so nothing is
        // preselected.
        List<String> categories = new ArrayList<>();
        for (RecordCardEntity recordCardEntity : selected) {
            String category = recordCardEntity.getCategory_id();
            if (TextUtils.isEmpty(category)) {
                category = CategoryEntity.ID_ALL;
            }
            categories.add(category);
        }
        categories = categories.stream().distinct().collect(Collectors.toList());
        CategoryEntity category = null;
        if (categories.size() == 1) {
            String categoryId = categories.get(0);
            category = UserAccountManager.getInstance().getCategory(categoryId);
        }
        // A missing category list is replaced by an empty one so the popup still opens.
        List<CategoryEntity> categoryEntities = UserAccountManager.getInstance().getCategories();
        if(categoryEntities == null) {
            categoryEntities = new ArrayList<>();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        popupWindow = PopWindowHelper.createCategoryPopup(activity, category, categoryEntities, new PopWindowHelper.CategoryListener() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDismiss() {
                popupWindow = null;
                activity.setBackgroundAlpha(1f);
            }

            @Override
            public void onCategorySelected(CategoryEntity entity) {
                String categoryId = entity.getCategory_id();

                // Local records are re-tagged in the database right away, and counts are adjusted
                // (old category -1, new +1). Cloud records are collected by cloud id and changed
                // on the server first.
                List<String> cloudIds = new ArrayList<>();
                for (RecordCardEntity recordCardEntity : selected) {
                    if (recordCardEntity.isCloud()) {
                        cloudIds.add(recordCardEntity.getCloudRecordId());
                    } else {
                        UserAccountManager.getInstance().onCategoryChanged(recordCardEntity.getCategory_id(), false);
                        UserAccountManager.getInstance().onCategoryChanged(categoryId, true);
                        cardDbHelper.updateCategory(recordCardEntity.getRecordId(), categoryId);
                    }
                }

                if (!cloudIds.isEmpty()) {
                    // All cloud ids go in one request as a comma-joined string.
                    String cloudIdStr = TextUtils.join(",", cloudIds);
                    RequestUtils.changeRecordCategory(context, categoryId, cloudIdStr, 0L, new ResponseCallback2<CloudSyncResponse>(context, Boolean.TRUE) {
                        @Override
                        public void onFailure(Throwable throwable, String errorCode, String message) {
                            super.onFailure(throwable, errorCode, message);
                            AppLogger.logErrorThrowable(TAG, "修改标签失败：" + errorCode + " - " + message, throwable);
                            ToastUtil.showMessage(message);
                        }

                        @Override
                        public void onSuccess(CloudSyncResponse response) {
                            super.onSuccess(response);
                            AppLogger.logVerbose(TAG, "云端数据修改标签成功");
                            // A null response returns without reloading and without leaving
                            // selection mode.
                            if (response == null) {
                                return;
                            }

                            // After the server accepts, each cloud record gets the server's update
                            // time and the new category locally, with the same count adjustments
                            // as local ones.
                            for (RecordCardEntity recordCardEntity : selected) {
                                if (recordCardEntity.isCloud()) {
                                    String id = recordCardEntity.getRecordId();
                                    UserAccountManager.getInstance().onCategoryChanged(recordCardEntity.getCategory_id(), false);
                                    UserAccountManager.getInstance().onCategoryChanged(categoryId, true);
                                    cardDbHelper.updateCardTime(response.getUpdate_time(), id);
                                    cardDbHelper.updateCategory(id, categoryId);
                                }
                            }

                            loadData();
                            exitSelectionMode();
                        }
                    });
                } else {
                    // With no cloud records, the list reloads and selection mode ends immediately.
                    loadData();
                    exitSelectionMode();
                }
            }
        }, true);

        // Unlike the delete popups, this one is anchored at the top of rootView.
        popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
        activity.setBackgroundAlpha(0.5f);
    }

    /**
     * Needs at least two checked records. The model's checkCanMerge answers with an error message,
     * where empty means allowed, and the waiting dialog spans that check.
     */
    public void mergeRecords() {
        AppLogger.logDebug(TAG, "点击-合并");
        List<RecordCardEntity> list = cardAdapter.getCheckedEntities();
        if (list == null || list.size() < 2) {
            AppLogger.logDebug(TAG, "mergeConfirm: list.size()<2");
            return;
        }

        if (activity != null) {
            activity.showWaitingDialogDefault("");
        }

        mergeModel.checkCanMerge(list, new MergeViewModel.ResultCallback() {
            @Override
            public void onResult(String errMsg) {
                if (activity != null) {
                    activity.dismissWaitingDialog();
                }
                if (TextUtils.isEmpty(errMsg)) {
                    // The checked list is copied and reversed. The proposed title is built from
                    // the first element after reversal, which is the last checked entry; a null
                    // title counts as empty.
                    List<RecordCardEntity> selected = new ArrayList<>(list);
                    Collections.reverse(selected);
                    RecordCardEntity entity = selected.get(0);
                    String firstTitle = entity.getTitle() != null ? entity.getTitle() : "";

                    String newTitle = TitleUtils.nextMergedTitle(firstTitle);

                    DialogHelper.createMergeRecordDialog(context, AndroidUtil.getString(R.string.merge_record), selected, newTitle,
                                    (finalTitle, mergelist, keep, smartTitle) -> confirmMerge(newTitle, finalTitle, mergelist, keep, smartTitle),
                                    isSmartTitle -> checkSmartTitle(isSmartTitle))
                            .show();
                } else {
                    ToastUtil.showMessage(errMsg);
                }
            }

            // Uses the edited title unless it is empty or smart title is chosen, in which case the
            // proposed newTitle is passed together with the smart-title flag. Returns null to meet
            // the Kotlin callback's Unit return type.
            private Unit confirmMerge(String newTitle, String title, List<? extends RecordCardEntity> list, Boolean
                    keepOrigin, Boolean useSmartTitle) {
                AppLogger.logDebug(TAG, "mergeConfirm: " + title + " keepOrigin: " + keepOrigin + " useSmartTitle: " + useSmartTitle);
                List<RecordCardEntity> selected = new ArrayList<>(list);
                // 如果是智能标题，那么需要使用智能标题
                title = !TextUtils.isEmpty(title) && !useSmartTitle ? title : newTitle;
                mergeModel.startMerge(selected, title, keepOrigin, useSmartTitle);
                cardListView.closeMenu();
                exitSelectionMode();

                // Smart title needs a network connection. Without one, the merge still starts but
                // the user is warned.
                if (useSmartTitle && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.merge_smart_title_open_fail));
                }

                return null;
            }

            // Same network warning, shown as soon as smart title is switched on in the dialog.
            private Unit checkSmartTitle(Boolean isSmartTitle) {
                if (isSmartTitle && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.merge_smart_title_open_fail));
                }

                return null;
            }
        });
    }

    /**
     * Call types 10 and 11 are skipped. If nothing remains, a toast explains why. More than 50
     * remaining stops after dismissing the keyboard; otherwise the remaining record ids are passed
     * to askPermissions.
     */
    public void exportSelected() {
        List<RecordCardEntity> checkedEntities = cardAdapter.getCheckedEntities();
        if (checkedEntities.isEmpty()) {
            return;
        }

        List<RecordCardEntity> exportEntities = new ArrayList<>();
        for (RecordCardEntity entity : checkedEntities) {
            // 通话翻译不支持导出
            if (entity.getCallType() == 10 || entity.getCallType() == 11) {
                continue;
            }
            exportEntities.add(entity);
        }
        if (exportEntities.isEmpty()) {
            ToastUtil.showMessage(AndroidUtil.getString(R.string.call_translate_unsupport_export));
            return;
        }

        if (exportEntities.size() > 50) {
            ComponentActivityExtKt.dismissKeyboard(activity);
            return;
        }

        String[] ids = exportEntities.stream().map(RecordCardEntity::getRecordId).toArray(String[]::new);
        ComponentActivityExtKt.askPermissions(activity, ids);
    }

    /**
     * 结束整个查询
     *
     * @param needReload 是否重新加载数据
     */
    public final void endCloudQuery(boolean needReload) {
        AppLogger.logDebug(TAG, "结束查询 needRefresh:" + needReload);
        // Resets all per-query state (user id, change list, refreshing flag and start time) so the
        // next refresh can begin.
        queryUserId = "";
        // loadData is asynchronous, so the reload may finish after refreshing has already been
        // cleared below.
        if (needReload) {
            loadData();
        }
        if (cloudChangeList != null) {
            cloudChangeList.clear();
        }
        refreshing = false;
        queryStartTime = 0;
        // Notifies refreshListener and stops the pull-to-refresh animation.
        onQueryFinished();
    }

    public CategoryEntity getmCurrentCategory() {
        return currentCategory;
    }

    /**
     * Changing the category reloads the list, which also updates the fragment title and the
     * counts.
     */
    public void setmCurrentCategory(CategoryEntity mCurrentCategory) {
        currentCategory = mCurrentCategory;
        loadData();
    }

    /**
     * Requests one page of changes since timeStamp; an empty pageTag asks for the first page.
     * Pages are chained by calling itself with the returned page tag while keeping the original
     * timestamp, and all entries accumulate in cloudChangeList. Failures end the query without
     * reloading or storing timestamps.
     */
    public void queryCloudChanges(long timeStamp, String pageTag) {
        AppLogger.logDebug(TAG, "getCloudChangeList: timeStamp = " + timeStamp +
                " pageTag = " + pageTag + " 查询 " + (timeStamp == 0 ? "全量 数据" : "变更 数据"));
        RequestUtils.getCloudChangeList(activity, timeStamp, pageTag, 50, new ResponseCallback2<CloudChangeListResponse>(activity, Boolean.FALSE) {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String message) {
                super.onFailure(throwable, errorCode, message);
                AppLogger.logErrorThrowable(TAG, "请求云端变更列表失败:" + errorCode + " - " + message, throwable);
                endCloudQuery(false);
            }

            @Override
            public void onSuccess(CloudChangeListResponse response) {
                super.onSuccess(response);
                if (response != null) {
                    AppLogger.logVerbose(TAG, "请求云端列表成功 获取数量："
                            + response.getData_list().size() + " pageTag:" + response.getPage_tag() + " timestamp: " + response.getTimestamp());
                    // Assumes startCloudQuery created cloudChangeList, so every query has to start
                    // there.
                    cloudChangeList.addAll(response.getData_list());
                    // An empty page tag marks the last page, and the server timestamp goes to
                    // verifyCloudTimestamp.
                    if (TextUtils.isEmpty(response.getPage_tag())) {
                        AppLogger.logDebug(TAG, "无更多数据，结束查询");
                        verifyCloudTimestamp(response.getTimestamp());
                    } else {
                        AppLogger.logDebug(TAG, "还有数据，继续查询: timeStamp" + response.getTimestamp() + " pageTag: " + response.getPage_tag());
                        queryCloudChanges(timeStamp, response.getPage_tag());
                    }
                } else {
                    AppLogger.logVerbose(TAG, "请求云端列表失败  result = null");
                    endCloudQuery(false);
                }
            }
        });
    }

    /**
     * 全量请求返回数据处理
     */
    public final void handleAllDataQueryResult() {
        if (cardDbHelper == null) {
            AppLogger.logWarn(TAG, "handleAllDataQueryResult mCardDbHelper is null, return");
            return;
        }
        AppLogger.logVerbose(TAG, "------- handleAllDataQueryResult 云端全量数据查询结束，开始校验 start-----");
        // Snapshot of every local record with an id, taken from queryCardList rather than the view
        // query.
        List<RecordCardEntity> oldCardList = cardDbHelper.queryCardList()
                .stream()
                .filter(CallListPhoneLayout::hasRecordId)
                .collect(Collectors.toList());
        if (cloudChangeList != null && !cloudChangeList.isEmpty()) {
            // Example: local A, B and sample S, with B holding a cloud id; the cloud returns A and
            // D. A leaves the old list and its local row is updated. D stays in the cloud list.
            // The old list ends as B and S. B is deleted unless it was updated after the query
            // began, S is kept, and D is inserted.
            for (int i = 0; i < cloudChangeList.size(); i++) {
                if (oldCardList != null && !oldCardList.isEmpty()) {
                    for (int j = 0; j < oldCardList.size(); j++) {
                        if (oldCardList.get(j).getRecordId().equals(cloudChangeList.get(i).getApp_record_id())) {
                            // old list去掉本地存在的云端对应记录
                            oldCardList.remove(j);
                            j--;
                        }
                    }
                }
                // cloud list 去掉本地已存在的记录，并用云端数据更新本地
                if (cardDbHelper.hasCard(cloudChangeList.get(i).getApp_record_id())) {
                    // Ids already stored are updated from the cloud entry and removed from the
                    // list, with i-- keeping the index on the shifted element. Afterwards
                    // cloudChangeList holds only records new to this device.
                    cardDbHelper.updateFromCloudChange(cloudChangeList.get(i));
                    cloudChangeList.remove(i);
                    i--;
                }
            }
            //old list剩下的是云端无对应的记录，示例（callType == 3）除外
            if (oldCardList != null && !oldCardList.isEmpty()) {
                // Local records with a cloud id but no cloud counterpart are deleted together with
                // their files, except samples and records whose lastUpdateTime is at or after
                // queryStartTime. Local-only records, which have an empty cloud id, stay.
                for (RecordCardEntity card : oldCardList) {
                    if (card.getCallType() != 3 && !TextUtils.isEmpty(card.getCloudRecordId())) {
                        AppLogger.logError(TAG, "云端记录不存在，删除本地标记为上云的记录:"
                                + card.getTitle() + " - id:"
                                + card.getRecordId() + "  - cloudiD:" + card.getCloudRecordId());
                        if (card.getLastUpdateTime() >= queryStartTime) {
                            //如果本地标记为上云了，但是云端无数据，不是用户手动删除了。而是上传成功后的一瞬间走的全量查询
                            AppLogger.logVerbose(TAG, "本地标记为上云且云端不存在，但记录上传成功时间是在启动查询之后，不删除");
                            continue;
                        }
                        AppLogger.logDebug(TAG, "删除本地记录");
                        cardDbHelper.deleteCard(card.getRecordId());
                        FileRecordManager.getInstance().deleteRecordFiles(card);
                    }
                }
            }
            AppLogger.logDebug(TAG,"待插入本地的数量: "+cloudChangeList.size());
            for (RecordChangeData cloudData : cloudChangeList) {
                // New entries without an app record id are skipped, since the list needs a
                // non-empty id.
                if (TextUtils.isEmpty(cloudData.getApp_record_id())) {
                    AppLogger.logWarn(TAG, "全量查询: 云端数据, 无记录ID, 跳过: " + cloudData.getRecord_id());
                    continue;
                }
                cardDbHelper.insertCard(RecordCardEntity.filterCloudDate(cloudData, queryUserId));
            }
        } else {
            //云端记录清空
            AppLogger.logVerbose(TAG, "云端数据清空，删除本地云端记录");
            //old list剩下的是云端无对应的记录，示例（callType == 3）除外
            if (oldCardList != null && !oldCardList.isEmpty()) {
                // An empty or null change list is treated as an empty cloud, and the same deletion
                // rule applies to every cloud-marked local record.
                for (RecordCardEntity card : oldCardList) {
                    if (card.getCallType() != 3 && !TextUtils.isEmpty(card.getCloudRecordId())) {
                        AppLogger.logError(TAG, "云端记录不存在, 删除本地上云记录:"
                                + card.getTitle() + " - id:"
                                + card.getRecordId() + "  - cloudiD:" + card.getCloudRecordId());
                        if (card.getLastUpdateTime() >= queryStartTime) {
                            AppLogger.logVerbose(TAG, "本地标记为上云且云端不存在，但记录上传成功时间是在启动查询之后，不删除");
                            continue;
                        }
                        cardDbHelper.deleteCard(card.getRecordId());
                        FileRecordManager.getInstance().deleteRecordFiles(card);
                    }
                }
            }
        }
        AppLogger.logVerbose(TAG, "------- handleAllDataQueryResult 云端全量数据查询结束，校验结束 end-----");
    }

    /**
     * 在后台校验云端查询结果，完成后更新同步时间戳并重新加载列表
     *
     * @param changeListTimestamp 云端返回的变更列表时间戳
     */
    @SuppressLint("CheckResult")
    public final void verifyCloudTimestamp(long changeListTimestamp) {
        // Database reconciling runs on IO. The timestamp passes unchanged through
        // handleCloudQueryResult to the main thread.
        Flowable.just(changeListTimestamp)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .map(this::handleCloudQueryResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long timestamp) {
                        // 这里进入表明处理完成
                        AppLogger.logDebug(TAG, "数据校验完成 sync_time = " + cloudSyncTime + "  timestamp = " + timestamp +
                                "  queryUserId = " + queryUserId + "  UserAccountMgr.getInstance().getUserId() = " + UserAccountManager.getInstance().getUserId());
                        // The change-list timestamp is stored only if the same user is still
                        // signed in. A non-zero stored value makes the next query incremental in
                        // handleCloudQueryResult.
                        if (Objects.equals(queryUserId, UserAccountManager.getInstance().getUserId())) {
                            if (cloudSyncTime != 0) {
                                SettingsCache.getInstance().putLong(
                                        "tws.iflytek.headset.IFLY_CLOUD_RECORD_LIST_UPDATE_TIME", cloudSyncTime);
                            }
                            SettingsCache.getInstance().putLong(
                                    "tws.iflytek.headset.IFLY_CLOUD_RECORD_CHANGE_LIST_TIMESTAMP", timestamp);
                        } else {
                            AppLogger.logWarn(TAG, "本次查询的用户id和当前用户id不一致（注销登录或重新登录其他账号），不更新时间戳");
                        }
                        // The list reloads even when the user changed; only the timestamps are
                        // skipped.
                        endCloudQuery(true);
                        // 重新加载回收站
                        recycleBinModel.reloadRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logError(TAG, "handleCloudQuerySuccessResult 校验数据失败：" + e.getMessage());
                        // A failed reconcile ends without reloading and keeps the old timestamps,
                        // so the next query repeats the same range.
                        endCloudQuery(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Verify查询结果: 分步处理
     */
    private Long handleCloudQueryResult(Long timestamp) throws Exception {
        // Chooses full or incremental handling by the stored change-list timestamp. That value is
        // still the one startCloudQuery read, because it is only updated afterwards in onNext.
        AppLogger.logDebug(TAG, "handleCloudQueryResult" + " stamp = " + timestamp + " cloudList = " +
                (cloudChangeList == null ? "null" : cloudChangeList.size()));
        if (SettingsCache.getInstance().getLong(
                "tws.iflytek.headset.IFLY_CLOUD_RECORD_CHANGE_LIST_TIMESTAMP", 0L) == 0) {
            // 本次是全量查询的结果处理
            handleAllDataQueryResult();
        } else {
            // 变更(增量)查询结果处理
            handleModifyDataQueryResult();
        }
        return timestamp;
    }

    /**
     * 变更查询结果处理（增量）
     */
    public final void handleModifyDataQueryResult() {
        if (cardDbHelper == null) {
            AppLogger.logWarn(TAG, "handleModifyDataQueryResult mCardDbHelper is null, return");
            return;
        }
        AppLogger.logVerbose(TAG, "------- handleModifyDataQueryResult 云端变更数据查询结束，开始校验 start-----");
        if (cloudChangeList != null && !cloudChangeList.isEmpty()) {
            for (int i = 0; i < cloudChangeList.size(); i++) {
                RecordChangeData cloudData = cloudChangeList.get(i);
                // The local card is looked up through the view query by the cloud entry's app
                // record id.
                RecordCardEntity card = cardDbHelper.queryCardByIdForView(cloudData.getApp_record_id());
                AppLogger.logDebug(TAG, "本地数据:" + card);
                // Modify type 2 is handled as a cloud deletion: the local card is soft-deleted
                // unless it is missing or a sample. Other types insert a missing card, if it has
                // an app record id, or update the existing one.
                if (cloudData.getModify_type() == 2) {
                    if (card == null || card.getCallType() == 3) {
                        AppLogger.logVerbose(TAG, "云端已删除，本地无记录，不需要执行删除：" + cloudData.getTitle());
                        continue;
                    } else {
                        AppLogger.logVerbose(TAG, "云端已删除，删除本地记录：" + card.getTitle());
                        cardDbHelper.softDeleteCardNow(card.getRecordId());
                        continue;
                    }
                }

                if (card == null) {
                    AppLogger.logDebug(TAG, "云端新增记录，插入本地：" + cloudData.getTitle());
                    if (TextUtils.isEmpty(cloudData.getApp_record_id())) {
                        AppLogger.logWarn(TAG, "增量查询: 云端数据, 无记录ID, 跳过: " + cloudData.getRecord_id());
                        continue;
                    }
                    cardDbHelper.insertCard(RecordCardEntity.filterCloudDate(cloudData, queryUserId));
                } else {
                    AppLogger.logDebug(TAG, "云端更新记录，更新本地：" + cloudData.getTitle());
                    cardDbHelper.updateFromCloudChange(cloudData);
                }
            }
        }
        AppLogger.logVerbose(TAG, "------- handleModifyDataQueryResult 云端变更数据查询结束，校验结束 end-----");
    }

    @Override
    public void refreshData() {
        // Null check because this can be called before initViews has found the list; it only
        // closes an open swipe menu.
        if(cardListView != null) {
            cardListView.closeMenu();
        }
    }


    /**
     * Pull-to-refresh skips getCloudSyncInfo and the category reload and starts the change query
     * directly, so cloudSyncTime is not refreshed on this path.
     */
    private void onManualRefresh(RefreshLayout container) {
        AppLogger.logVerbose(TAG, "手动触发强制刷新");
        if (refreshing) {
            AppLogger.logVerbose(TAG, "正在刷新不处理");
            return;
        }
        refreshing = true;
        startCloudQuery();
    }

    public void startCloudQuery() {
        // The list is created lazily here, and queryCloudChanges relies on that.
        if (cloudChangeList == null) {
            cloudChangeList = new ArrayList<>();
        }
        cloudChangeList.clear(); //每次开始请求前应该清空数据
        // Start time for the deletion guard in handleAllDataQueryResult, taken before any page is
        // requested.
        queryStartTime = System.currentTimeMillis();
        queryUserId = UserAccountManager.getInstance().getUserId();
        // The stored change-list timestamp; 0 asks the server for everything.
        long timeStamp = SettingsCache.getInstance().getLong(
                "tws.iflytek.headset.IFLY_CLOUD_RECORD_CHANGE_LIST_TIMESTAMP", 0L);
        queryCloudChanges(timeStamp, "");
    }

    /**
     * Closes a refresh for both the base listener and the pull-to-refresh header; endCloudQuery
     * calls it on every query end.
     */
    @SuppressLint("CheckResult")
    public final void onQueryFinished() {
        AppLogger.logVerbose(TAG, "onFinish：" + visible);
        if (refreshListener != null) {
            refreshListener.onFinish();
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Removes the registrations made in initData and initViews: EventBus, the download listener
     * keyed by TAG and the upload-list listener.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        RecordDownloadHelper.removeRecordListener(TAG);
        CloudManager.getInstance().setUploadListListener(null);
    }

    /**
     * Signals start to refreshListener, then runs refreshCloudSync. If a refresh is already
     * running, that call returns early, and onFinish comes from the query already in progress.
     */
    public void refreshList() {
        AppLogger.logVerbose(TAG, "刷新");
        if (refreshListener != null) {
            refreshListener.onStart();
        }
        refreshCloudSync();
    }

    /**
     * Handles app events by code on the main thread at subscriber priority 2.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> event) {
        // Routed through uiHandler, so the sync starts on a later loop turn rather than inside the
        // event dispatch.
        if (9010 == event.getCode()) {
            uiHandler.sendEmptyMessage(MessageType.REFRESH_CLOUD_SYNC);
        } else if (9201 == event.getCode()) {
            // 提醒云空间满了
            List<RecordCardEntity> cardList = cardDbHelper.queryCardListForView();
            // Drops records not flagged uploadable, so the count below covers only uploadable
            // records.
            if (cardList != null && !cardList.isEmpty() && activity!=null) {
                for (int i = 0; i < cardList.size(); i++) {
                    if (!cardList.get(i).isCanUpload()) {
                        cardList.remove(i);
                        i--;
                    }
                }
            }

            // Same running-sum thresholds as autoUploadRecords, stored under a separate key.
            // Example: 4 uploadable records give 6. Here a crossing only stores the new value and
            // logs.
            long nextCount = SettingsCache.getInstance().getLong("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD_FULL_CHECK", 0L);
            long time = 0;
            long i = 0;
            while (time < cardList.size()) {
                time += i;
                i++;
            }
            if (time > nextCount) {
                SettingsCache.getInstance().putLong("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD_FULL_CHECK", time);
                AppLogger.logVerbose(TAG, "第 " + cardList.size() + " 条数据 未上传，上次提示：" + nextCount + "  当前：" + time + "  满足展示条件，自动弹出云空间满了提示");
            }
        } else if (9301 == event.getCode()) {
            refreshCloudSync();
        } else if (9206 == event.getCode()) {
            // 更新列表
            AppLogger.logDebug(TAG, "更新列表");
            // Reloads the list and schedules the auto-upload check.
            loadData();
            postAutoUpload();
        } else if (9207 == event.getCode()) {
            // The upload-success reload happens only while visible is set.
            if (visible) {
                AppLogger.logVerbose(TAG, "EVENTBUS_MSG_CLOUD_UPLOAD_SUCCESS refresh");
                uiHandler.sendEmptyMessage(MessageType.UPDATE_LIST);
            }
        } else if (9608 == event.getCode()) {
            EventPayload payloadModel = event.getData();
            if (payloadModel instanceof ProgressEvent) {
                ProgressEvent recyclePayload = (ProgressEvent) payloadModel;
                AppLogger.logDebug(TAG, "EVENTBUS_MSG_RECYCLE_BIN_DATA_CHANGE: " + recyclePayload.getAction());
                // An action other than 0 reloads the list. The toast says restored for action 1
                // and deleted for any other action.
                if (recyclePayload.getAction() != 0) {
                    AppLogger.logDebug(TAG, "EVENTBUS_MSG_RECYCLE_BIN_DATA_CHANGE: 加载数据");
                    loadData();
                }
                ToastUtil.showMessage(AndroidUtil.getString(recyclePayload.getAction() == 1 ? R.string.t_restored : R.string.deleted));
            }
        }
    }

    /**
     * Slides the ask button out when scrolling down and back when scrolling up, once per direction
     * change.
     */
    public final void initScrollListener() {
        slideThreshold = AndroidUtil.dip2px(context, 40);
        cardListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls against the button's current resting position start a slide;
                // isAtScrollEdge also rejects scrolls while a slide is running.
                if (!isAtScrollEdge(dy)) {
                    return;
                }

                cancelSlideAnimation();
                // Down moves the button to slideThreshold and up moves it back to 0, starting from
                // its current offset.
                final int target = dy > 0 ? slideThreshold : 0;
                // The flag is set as the slide starts; showDorleLix clears it only when its own
                // slide back finishes.
                dorleLixVisible = dy > 0;
                slideAnimator = AnimationUtil.translateXWithAction(dorleLixButton, dorleLixButton.getTranslationX(), target, ()-> resetAnimating());

                // animating is cleared by resetAnimating when the slide ends.
                synchronized (this) {
                    animating = true;
                }
                slideAnimator.start();
            }

            private void resetAnimating() {
                synchronized (this) {
                    animating = false;
                }
            }
        });
    }

    /**
     * Enters edit mode with the record matching recordId checked. setChecked(false) first gives
     * toggleChecked a known off state to turn on. If no card matches, edit mode still starts and
     * the count reports 1.
     */
    public void selectRecordAndEdit(String recordId) {
        cardAdapter.setEditMode(true);
        for (RecordCardEntity item : recordCards) {
            if (item.getRecordId().equals(recordId)) {
                item.setChecked(false);
                cardAdapter.toggleChecked(item);
                break;
            }
        }

        cardListView.setCanSlide(false);
        activity.setListDeleteMode(true, 0);
        fragment.setContentVisible(true);
        fragment.updateSelectionCount(1, cardAdapter.getItemCount());
        activity.setChooseCoverVisible(1);
    }

    /**
     * True only when the button exists, no slide is running and the button rests at the end
     * opposite the scroll: dy > 0 with translationX 0, or dy < 0 with translationX equal to 40 dp
     * in pixels. Example: at density 2 that is 80 px, so scrolling up at translationX 80 returns
     * true. A dy of 0 returns false.
     */
    public final boolean isAtScrollEdge(int dy) {
        // 动画过程或状态相反不做处理
        return dorleLixButton != null
                && !animating
                && (dy > 0 && (int) dorleLixButton.getTranslationX() == 0
                || dy < 0 && (int) dorleLixButton.getTranslationX() == AndroidUtil.dip2px(context, 40));
    }

    public final void createUiHandler() {
        // The callback form of Handler runs handleMessage on the main looper.
        uiHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    private boolean handleMessage(Message message) {
        // UPDATE_LIST and MSG_ON_TRANS_STOP both end in loadData, and REFRESH_CLOUD_SYNC starts a
        // sync.
        switch (message.what) {
            case MessageType.REFRESH_CLOUD_SYNC: {
                refreshCloudSync();
                break;
            }

            case MessageType.UPDATE_LIST: {
                loadData();
                break;
            }

            case MessageType.MSG_ON_TRANS_STOP: {
                //先把文字设置为空，重新刷新列表
                AppLogger.logVerbose(TAG, "MSG_ON_TRANS_STOP");
                if (cardAdapter != null) {
                    cardAdapter.refreshText("");
                }
                loadData();
                break;
            }
        }
        // Returning false lets Handler.handleMessage run afterwards, which does nothing for a
        // plain Handler.
        return false;
    }

    /**
     * Batches bursts of reload requests. If any UPDATE_LIST is already queued, including an
     * immediate one from uploadCallback, nothing is added; otherwise one is sent 500 ms later.
     * Example: three download events within 500 ms cause one reload.
     */
    public final void postRefreshDelayed() {
        if (uiHandler == null) {
            return;
        }
        if (!uiHandler.hasMessages(MessageType.UPDATE_LIST)) {
            uiHandler.sendEmptyMessageDelayed(MessageType.UPDATE_LIST, 500);
        }
    }

    /**
     * The what codes for uiHandler. MESSAGE_TYPE_MERGE is passed as the ProgressInfo tip type, not
     * sent to the handler.
     */
    private static class MessageType {
        public static final int REFRESH_CLOUD_SYNC = 8;
        public static final int MSG_ON_TRANS_STOP = 6;
        public static final int UPDATE_LIST = 7;

        public static final int MESSAGE_TYPE_MERGE = 6;
    }

}
