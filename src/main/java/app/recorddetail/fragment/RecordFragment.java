/*
 * Shows one record's sentences in a vertical RecyclerView and keeps that list in step with the
 * LiveData streams of RecordViewModel: the record card, the sentence list, search hits, scroll
 * requests, playback highlights, AI sentence ids, font and search-mode changes. Each list update
 * picks a view state (complete, empty, load error or recording end) and pushes it to the view
 * model, then restores the scroll position saved for that record. The scroll position is saved
 * whenever scrolling goes idle. A main-looper handler tracks touches so that scroll requests from
 * the view model are ignored while the user touches the list and for three seconds after. The
 * share popup listener stores the chosen channel and logs an analytics event. The adapter and
 * layout manager are created in setupViews, and the observer callbacks use the adapter, so
 * setupViews must run before any LiveData emission reaches them.
 */
package app.recorddetail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ListScrollPosition;
import app.state.PlayInfo;
import app.state.SearchResult;

import export.MindMapViewState;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import analytics.OpCodeManager;
import record.FileRecordManager;
import log.AppLogger;
import network.NetworkManager;
import recordui.BaseRecordAdapter;
import recordui.SentenceListener;
import settings.SettingsCache;
import tws.iflytek.databinding.FragmentRecordBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.JsApiBridge;
import tws.iflytek.headset.detail.RecordDetailEditActivity;
import tws.iflytek.headset.detail.SentenceGroupHolder;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.RecordViewModelKt;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * Gets its record data from RecordViewModel. Toolbar actions (edit, find, copy, share, export)
 * arrive through the overridden on*Action methods.
 */
public class RecordFragment extends BaseFragment<RecordViewModel, FragmentRecordBinding> {

    public final boolean enabled = true;
    private static final String TAG = "RecordFragment";
    /** 触摸结束 */
    private static final int MSG_TOUCH_END = 2;
    /** 触摸开始 */
    private static final int MSG_TOUCH_START = 1;
    /**
     * Last card delivered by getRecordCardLive. It is null until the first emission, and scroll
     * restore, edit and view-state code all read it.
     */
    public RecordCardEntity recordCard;

    /**
     * Passes onlyVisible as false, so a sentence that is already on screen is still scrolled
     * toward the top edge.
     */
    @Override
    public void selectSentence(int index) {
        smoothScrollTo(index, false);
    }

    public static RecordFragment newInstance(SentenceListener callback) {
        return new RecordFragment(callback);
    }

    /**
     * Handles only the two touch messages. It is built in the constructor, so it exists before any
     * touch event can arrive.
     */
    public final RecordHandler handler;
    public SentenceListener callback;
    public BaseRecordAdapter adapter;
    public SmoothScrollLayoutManager layoutManager;
    /**
     * Set by the first ACTION_MOVE and cleared when MSG_TOUCH_END is handled. While it is true,
     * onScrollEvent drops scroll requests from the view model.
     */
    public boolean touching = false;
    private static final int VIEW_STATE_RECORDING = 3;
    private static final int VIEW_STATE_RECORDING_END = 6;
    private static final int VIEW_STATE_NO_DATA = 5;
    private static final int VIEW_STATE_COMPLETE = 1;
    private static final int VIEW_STATE_ERROR = 2;
    /**
     * Starts as RECORDING. setViewState returns early when the state is unchanged, so only a move
     * to a different state changes visibility or pushes the page state.
     */
    public int viewState = VIEW_STATE_RECORDING;

    /**
     * 分享弹窗回调
     */
    public final PopWindowHelper.ShareListener2 sharePopupListener = new PopWindowHelper.ShareListener2() {
        @Override
        public void onShareItemSelected(int itemId) {
            // Only ids 0, 1, 2, 3, 5 and 7 are stored as the share channel. The analytics switch
            // below covers the same ids, so any other id has no effect.
            switch (itemId) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 5:
                case 7:
                    getViewModel().setShareChannel(itemId);
                    break;
            }
            // Each stored channel sends event A0309 with its own result label. For example, itemId
            // 5 sends "email" and itemId 1 sends "twodim".
            switch (itemId) {
                case 2: {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", "wechat");
                    OpCodeManager.getInstance().onEvent("A0309", (hashMap));
                    break;
                }
                case 3: {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", "qq");
                    OpCodeManager.getInstance().onEvent("A0309", (hashMap));
                    break;
                }
                case 7: {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", "more");
                    OpCodeManager.getInstance().onEvent("A0309", (hashMap));
                    break;
                }
                case 5: {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", "email");
                    OpCodeManager.getInstance().onEvent("A0309", (hashMap));
                    break;
                }
                case 0: {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", "link");
                    OpCodeManager.getInstance().onEvent("A0309", (hashMap));
                    break;
                }
                case 1: {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", "twodim");
                    OpCodeManager.getInstance().onEvent("A0309", (hashMap));
                    break;
                }
            }
        }

        @Override
        public void onPasswordClick(TextView view) {
            // After the user confirms, the label is rebuilt from the saved setting. The default of
            // 1 means an unset value shows the no-password text, and only 0 shows the
            // randomly-generated text.
            PopWindowHelper.createSharePasswordPopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {

                @Override
                public void onConfirm() {
                    int num = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
                    if (num == 0) {
                        view.setText(AndroidUtil.getString(R.string.t_randomly_generated));
                    } else {
                        view.setText(AndroidUtil.getString(R.string.t_password_no));
                    }
                }

                @Override
                public void onDismiss() {

                }
            }).showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        @Override
        public void onExpirationClick(TextView view) {
            PopWindowHelper.createExpirationDatePopup(BaseApp.getAppContext(), new PopWindowHelper.ConfirmListener3() {

                @Override
                public void onConfirm() {
                    // The default of -1 shows the valid-forever text. 7, 30 and 365 map to their
                    // own strings, and any other value leaves the label unchanged.
                    int num = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
                    if (num == -1) {
                        view.setText(AndroidUtil.getString(R.string.t_valid_forever));
                    } else if (num == 7) {
                        view.setText(AndroidUtil.getString(R.string.t_valid_for_7));
                    } else if (num == 30) {
                        view.setText(AndroidUtil.getString(R.string.t_valid_for_30));
                    } else if (num == 365) {
                        view.setText(AndroidUtil.getString(R.string.t_valid_for_365));
                    }
                }

                @Override
                public void onDismiss() {

                }
            }).showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        // Undoes the 0.5 background dim and the popup-showing flag that showShareMenu sets.
        @Override
        public void onDismiss() {
            getViewModel().setPopupShowing(false);
            setBackgroundAlpha(1.0f);
        }
    };

    public void setCallback(SentenceListener callback) {
        this.callback = callback;
    }

    /**
     * Leaves callback null. setCallback can supply it later, but the adapter captures callback
     * when setupViews runs, so a later value only reaches the scroll listener's drag dismissal.
     */
    public RecordFragment() {
        this(null);
    }

    public RecordFragment(SentenceListener callback) {
        super();
        this.callback = callback;
        handler = new RecordHandler(this);
    }

    /**
     * Holds the fragment through a WeakReference, so a pending delayed MSG_TOUCH_END (up to three
     * seconds) does not keep a destroyed fragment reachable.
     */
    public static class RecordHandler extends Handler {
        public final WeakReference<RecordFragment> fragmentRef;

        public RecordHandler(RecordFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AppLogger.logDebug(TAG, "handleMessage: msg= [" +messageToString(msg.what) + "]");
            // Messages that arrive after the fragment has been collected are logged and then
            // dropped.
            RecordFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case MSG_TOUCH_START:
                    fragment.touching = true;
                    break;
                case MSG_TOUCH_END:
                    fragment.touching = false;
                    break;
            }
        }
    }

    /**
     * Builds a log label only. Codes other than the two touch messages come back as "UNKNOWN: "
     * plus the number.
     */
    public static String messageToString(int msg) {
        switch (msg) {
            case MSG_TOUCH_START:
                return "MSG_TOUCH_START";
            case MSG_TOUCH_END:
                return "MSG_TOUCH_END";
        }
        return "UNKNOWN: " + msg;
    }

    @Override
    public FragmentRecordBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view itself.
        return FragmentRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener that setupViews added to the RecyclerView.
        getBinding().recordRecycleView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the view model's page type and page state always reflect this
        // page when it comes back to the front.
        getViewModel().setPageType(0);
        pushViewState();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The card observer is registered before the list observer. updateRecordList reads
        // recordCard to decide the view state.
        getViewModel().getRecordCardLive().observe(this, this::bindRecord);
        getViewModel().getRecordListLive().observe(this, this::updateRecordList);
        getViewModel().getSearchResultLive().observe(this, this::onSummaryChanged);
        getViewModel().getScrollPositionLive().observe(this, this::onScrollEvent);

        getViewModel().getPlayInfoLive().observe(this, this::onSegmentChanged);
        getViewModel().getPopupShownLive().observe(this, this::onToggleChanged);
        getViewModel().getAiIndexLive().observe(this, this::onSegmentsChanged);
        getViewModel().getFontLive().observe(this, this::onCountChanged);
        getViewModel().getInSearchLive().observe(this, this::onStateToggled);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListeners() {
        super.setListeners();
        // The touch listener always returns false, so the RecyclerView still handles the gesture
        // itself. The listener only records touch timing.
        getBinding().recordRecycleView.setOnTouchListener(this::onTouchListener);
        getBinding().refresh.setOnClickListener(this::onRefreshClick);

    }

    /**
     * Hides the list, waits for the next global layout, then moves to the (position, offset) pair
     * saved for the current record. The list becomes visible again in a posted runnable so the
     * scroll is applied before it is drawn. The listener removes itself first, so it runs only
     * once per call.
     */
    public final void scrollAfterLayout() {
        // 先隐藏列表，布局完成后恢复滚动位置再显示
        getBinding().recordRecycleView.setVisibility(View.INVISIBLE);
        getBinding().recordRecycleView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                getBinding().recordRecycleView
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                if (recordCard != null && layoutManager != null) {
                                    // 最近一次滚动位置
                                    int[] positionOffset =
                                            FileRecordManager.getInstance().getPositionOffset(recordCard.getRecordId());
                                    if (positionOffset != null) {
                                        AppLogger.logVerbose(
                                                TAG,
                                                "SCROLL_POSITION position: "
                                                        + positionOffset[0]
                                                        + ","
                                                        + positionOffset[1]);
                                        layoutManager.scrollToPositionWithOffset(positionOffset[0], positionOffset[1]);
                                    } else {
                                        AppLogger.logVerbose(TAG, "SCROLL_POSITION position is null");
                                    }
                                }
                                // 布局完成后再显示列表
                                getBinding().recordRecycleView.post(this::showRecordList);
                            }

                            private void showRecordList() {
                                getBinding().recordRecycleView.setVisibility(View.VISIBLE);
                            }
                        });
    }

    private void bindRecord(RecordCardEntity card) {
        recordCard = card;
        adapter.setRecordEntity(card);
    }


    /**
     * Picks the view state from the card and the list. Example: a card whose isNotRec is false
     * with an empty list gives ERROR if isNeedUpdate is true, and NO_DATA otherwise. The same card
     * with sentences gives COMPLETE. A null card, or one whose isNotRec is true, gives
     * RECORDING_END whatever the list holds.
     */
    private void updateRecordList(List list) {
        adapter.setSentenceList(list);
        adapter.onReset();
        adapter.refreshList();
        // True for any non-null card whose isNotRec is false. The value depends on nothing else.
        final boolean isCallRecord = recordCard != null && !recordCard.isNotRec();
        final boolean isEmptyList = list.isEmpty() && isCallRecord;
        final boolean isLoadFailed = isEmptyList && recordCard.isNeedUpdate();

        AppLogger.logDebug(TAG, "是否是仅录音: " + isCallRecord + ", 是否为空: " + isEmptyList + ", 加载失败: " + isLoadFailed);
        // 视图状态设置
        if (isEmptyList) {
            if (isLoadFailed) {
                setViewState(VIEW_STATE_ERROR);
            } else {
                setViewState(VIEW_STATE_NO_DATA);
            }
        } else if (isCallRecord) {
            setViewState(VIEW_STATE_COMPLETE);
        } else {
            setViewState(VIEW_STATE_RECORDING_END);
        }
        // Runs after every list update, including the error and empty states, where the list
        // itself is GONE.
        scrollAfterLayout();
    }

    /**
     * Forwards the search text and the selected hit (sentence id, selected count, origin flag) so
     * the adapter can mark the match.
     */
    private void onSummaryChanged(SearchResult result) {
        adapter.setSearchText(result.getSearchText());
        adapter.setSearchId(
                result.getSentenceId(), result.getSelectCount(), result.isOrigin());
    }


    /**
     * Requests that arrive while the user is touching the list, or within the delay after the
     * touch ends, are ignored. This keeps the view model from pulling the list away from the user.
     */
    private void onScrollEvent(ListScrollPosition position) {
        if (touching) {
            return;
        }
        if (position.isToCenter()) {
            scrollToCenter(position.getPosition(), position.getOffsetY(), position.isOnlyVisible());
        } else {
            smoothScrollTo(position.getPosition(), position.isOnlyVisible());
        }
        // The scroll itself runs even when the fragment is not resumed. Only the scrolled flag is
        // skipped.
        if (!this.isResumed()) {
            return;
        }
        getViewModel().setScrolled(true);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        adapter = new BaseRecordAdapter(getContext(), callback, false, true);
        layoutManager = new SmoothScrollLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().recordRecycleView.addOnScrollListener(scrollListener);
        // A null item animator turns off change animations, so the frequent refreshList calls
        // redraw rows without animating them.
        getBinding().recordRecycleView.setItemAnimator(null);
        getBinding().recordRecycleView.setLayoutManager(layoutManager);
        getBinding().recordRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        getBinding().recordRecycleView.setAdapter(adapter);
    }

    public final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    AppLogger.logDebug(TAG, "onScrollStateChanged: " + newState);
                    // When a drag starts, the callback's onDismiss is called if a callback is set.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (callback != null) {
                            callback.onDismiss();
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (layoutManager != null) {
                            // offsset需要一起保存
                            int firstSentenceIndex = layoutManager.findFirstVisibleItemPosition();
                            // This local shadows the field with the base LayoutManager type, which
                            // is enough for getChildAt.
                            RecyclerView.LayoutManager layoutManager = RecordFragment.this.layoutManager;
                            int firstSentenceTop = 0;
                            // firstSentenceTop stays 0 when getChildAt(0) returns null.
                            View view = layoutManager.getChildAt(0);
                            if (view != null) {
                                firstSentenceTop = view.getTop();
                            }
                            // The record id is read from the LiveData value, so nothing is saved
                            // before a card has arrived.
                            RecordCardEntity recordCardEntity = getViewModel().getRecordCardLive().getValue();
                            if (recordCardEntity != null) {
                                AppLogger.logVerbose(
                                        TAG,
                                        "onScrollStateChanged position: "
                                                + firstSentenceIndex
                                                + ","
                                                + firstSentenceTop);
                                FileRecordManager.getInstance()
                                        .setPositionOffset(
                                                recordCardEntity.getRecordId(),
                                                firstSentenceIndex,
                                                firstSentenceTop);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Reports every vertical scroll delta. dy is positive when the content moves
                    // up.
                    getViewModel().setScrollDistance(dy);
                }
            };

    /**
     * Has three paths. A target more than 5 rows outside the visible range first jumps to within 5
     * rows and then scrolls smoothly. Example: rows 10 to 20 are visible and the target is 40, a
     * distance of 20, so the list jumps to 35 and then smooth-scrolls to 40. A nearer off-screen
     * target only smooth-scrolls. A visible target is moved to the top edge unless onlyVisible is
     * set.
     */
    public final void smoothScrollTo(int position, boolean onlyVisible) {
        if (null == layoutManager) {
            return;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        boolean visibleToUser = position >= firstVisibleItem
                && position <= lastVisibleItem;
        if(!visibleToUser) {
            int distanceToVisible = position < firstVisibleItem ? firstVisibleItem - position : position - lastVisibleItem;
            if(distanceToVisible > 5) {
                int jumpPosition = position < firstVisibleItem ? (position + 5) : (position - 5);
                AppLogger.logDebug(TAG, "滚动偏移: 距离过远("+distanceToVisible+"), 先跳转至: " + jumpPosition + " 再平滑到: " + position);
                layoutManager.scrollToPositionWithOffset(jumpPosition, 0);
                // The smooth scroll is posted so that it starts after the jump has been laid out.
                getBinding().recordRecycleView.post(() -> scrollToPosition(position));
                return;
            }

            AppLogger.logDebug(TAG, "滚动偏移: 不可见视图, 平滑滚动: " + position);
            getBinding().recordRecycleView.smoothScrollToPosition(position);
        } else {
            if (onlyVisible) {
                AppLogger.logDebug(TAG, "滚动偏移: 可见视图, 不滚动: " + position);
                return;
            }
            View targetView = layoutManager.findViewByPosition(position);
            if (targetView == null) {
                return;
            }
            // The row's top relative to the list is the distance to move it to the top edge. The
            // scroll is skipped when the row is already there (offset 0) or the list cannot move
            // further in that direction.
            int offset = targetView.getTop();
            if (!getBinding().recordRecycleView.canScrollVertically(offset) || offset == 0) {
                return;
            }
            AppLogger.logDebug(TAG, "滚动偏移: offset=" + offset);
            getBinding().recordRecycleView.smoothScrollBy(0, offset);
        }
    }

    private void scrollToPosition(int position) {
        getBinding().recordRecycleView.smoothScrollToPosition(position);
    }

    /**
     * Uses layoutManager with no null check, so it needs setupViews to have run. An off-screen
     * item is first brought into the layout, and the centering waits for the next layout change.
     */
    public final void scrollToCenter(int position, float offsetY, boolean onlyVisible) {
        // When the item is not laid out, the list is moved with scrollToPosition and the centering waits for the
        // next layout change.
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            AppLogger.logDebug(TAG, "scrollToCenter: 视图不可见 需要滚动到指定项");
            getBinding().recordRecycleView.scrollToPosition(position);
            getBinding().recordRecycleView.addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(
                                View v,
                                int left,
                                int top,
                                int right,
                                int bottom,
                                int oldLeft,
                                int oldTop,
                                int oldRight,
                                int oldBottom) {
                            // The listener removes itself on the first layout change, so the
                            // centering runs once per call.
                            getBinding().recordRecycleView.removeOnLayoutChangeListener(this);
                            scrollToCenterPost(position, offsetY);
                        }
                    });
        } else if (onlyVisible) {
            AppLogger.logDebug(TAG, "scrollToCenter: 视图可见，无需滚动");
        } else {
            AppLogger.logDebug(TAG, "scrollToCenter: 视图可见，直接滚动");
            scrollToCenterPost(position, offsetY);
        }
    }

    /**
     * Posting defers the measurement until the current layout pass has finished, so the row's top
     * and height are final.
     */
    public final void scrollToCenterPost(int position, float offsetY) {
        getBinding().recordRecycleView.post(() -> scrollToCenterNow(position, offsetY));
    }

    /**
     * offset works out to vt + offsetY - rh/2. The point offsetY pixels below the row's top is
     * moved to the list's vertical center. Example: rh=1000, vh=200, vt=700, offsetY=50 gives
     * dy=300 and ddy=-50, so the list scrolls by 250 and the point at 750 lands at 500. centY and
     * vy are only logged.
     */
    private void scrollToCenterNow(int position, float offsetY) {
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        int rh = getBinding().recordRecycleView.getHeight();
        int vh = view.getHeight();
        int vt = view.getTop();
        float vy = view.getY();

        int centY = rh / 2;
        int dy = vt - (rh - vh) / 2;
        int ddy = (int) (offsetY - vh / 2.0f);
        AppLogger.logInfo(TAG, "scrollToCenterInternal: offsetY=" + offsetY + ", Vh=" + vh + ", Rh=" + rh + ", Vy=" + vy + ", Vt=" + vt + ", dy=" + dy + ", centY=" + centY + ", ddy=" + ddy);
        int offset = dy + ddy;
        // Uses a smooth scroll when the list can move in that direction, and an immediate scrollBy
        // otherwise.
        if (getBinding().recordRecycleView.canScrollVertically(offset)) {
            getBinding().recordRecycleView.smoothScrollBy(0, offset);
        } else {
            getBinding().recordRecycleView.scrollBy(0, offset);
        }

    }


    /** 触摸事件监听 */
    private boolean onTouchListener(View v, MotionEvent event) {
        // Every event cancels a pending MSG_TOUCH_END. A new touch within the delay therefore
        // keeps touching set, and only its own UP or CANCEL schedules the end again.
        handler.removeMessages(MSG_TOUCH_END);
        if (!touching && event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only ACTION_MOVE starts a touch, so a plain tap without movement never sets
            // touching.
            handler.sendEmptyMessage(MSG_TOUCH_START);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 自动滚动: 3s
            handler.sendEmptyMessageDelayed(
                    MSG_TOUCH_END, getViewModel().isAutoPlay() ? 0 : 3 * 1000L);
        }
        return false;
    }

    /** 刷新点击事件 */
    private void onRefreshClick(View v) {
        AppLogger.logDebug(TAG, "点击-详情页-刷新");
        // The refresh button on the load-failed view asks the view model to load the record again.
        getViewModel().reload();
    }

    /**
     * The five action overrides below only forward to the matching click handlers.
     */
    @Override
    public void onEditAction() {
        onEditClick();
    }

    @Override
    public void onFindAction() {
        onFindAndReplace();
    }

    @Override
    public void onCopyAction() {
        onCopyClick();
    }

    @Override
    public void onShareAction() {
        showShareMenu();
    }

    @Override
    public void onExportAction() {
        onExportClick();
    }


    public final void onFindAndReplace() {
        AppLogger.logDebug(TAG, "点击-详情页-记录-查找与替换");
        // The in-search flag is set to the value returned by toggleAutoPlay, so one click changes
        // both.
        getViewModel().setInSearch(getViewModel().toggleAutoPlay());
    }

    /**
     * Shows the share popup at the bottom of the window, dims the background to 0.5 and marks the
     * popup as showing. sharePopupListener.onDismiss undoes the dim and the flag.
     */
    public final void showShareMenu() {
        AppLogger.logDebug(TAG, "点击-详情页-记录-分享");
        PopupWindow popup =
                PopWindowHelper.createSharePopup(BaseApp.getAppContext(), sharePopupListener);
        popup.showAtLocation(
                requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
        getViewModel().setPopupShowing(true);
    }

    /**
     * RECORDING and RECORDING_END leave all visibilities as they were. Example: moving from
     * COMPLETE to RECORDING_END keeps the list visible and the empty and error views hidden.
     */
    public final void setViewState(int newState) {
        if (newState == viewState) {
            return;
        }
        AppLogger.logDebug(TAG, "更新视图状态-记录: " + JsApiBridge.stateName(viewState) + " ==> " + JsApiBridge.stateName(newState));
        this.viewState = newState;
        switch (newState) {
            case VIEW_STATE_COMPLETE:
                getBinding().recordRecycleView.setVisibility(View.VISIBLE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoadingFail.setVisibility(View.GONE);
                break;
            case VIEW_STATE_ERROR:
                getBinding().recordRecycleView.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().llLoadingFail.setVisibility(View.VISIBLE);
                break;
            case VIEW_STATE_NO_DATA:
                getBinding().recordRecycleView.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.VISIBLE);
                getBinding().llLoadingFail.setVisibility(View.GONE);
                break;
            case VIEW_STATE_RECORDING:
            case VIEW_STATE_RECORDING_END:
                break;
        }
        // The app bar flag is true only for COMPLETE with a callType other than 3. Because
        // recordCard is read here, a caller passing COMPLETE must have a card bound.
        // updateRecordList only passes COMPLETE when one is.
        getViewModel().setAppbarStatus(0, 4, newState == VIEW_STATE_COMPLETE && recordCard.getCallType() != 3);
        pushViewState();
    }

    /**
     * Pairs the export type with the current view state. It runs on each resume and after each
     * state change.
     */
    public final void pushViewState() {
        getViewModel().setPageState(new MindMapViewState(getExportType(), viewState));
    }

    /**
     * Not final, so the export type used by pushViewState and onExportClick can be changed by
     * overriding this method.
     */
    public int getExportType() {
        return 0;
    }

    public final void onCopyClick() {
        AppLogger.logDebug(TAG, "点击-详情页-记录-复制");
        getViewModel().copyRecord();
    }

    /**
     * The A0230 event is logged before any check. The guards then run in order (no card, cloud
     * offline conversion, processing, record loading, cloud record without validated internet),
     * and each one that fails shows its own message and stops. An empty sentence list stops
     * silently at the end.
     */
    public final void onEditClick() {
        AppLogger.logDebug(TAG, "点击-详情页-记录-编辑");
        OpCodeManager.getInstance().onEvent("A0230");
        if (recordCard == null) {
            return;
        }
        if (recordCard.isNeedCLoudOffline()) {
            ToastUtils.showToast(R.string.converting_detail);
            AppLogger.logDebug(TAG, "转写中不可以编辑");
            return;
        }
        if (JalleLinManager.getInstance().isProcessing(recordCard.getRecordId())) {
            Integer processingType = JalleLinManager.getInstance().getProcessingType(recordCard.getRecordId());
            // Processing type 1 selects the role-separation message. A null or any other type
            // selects the converting message.
            String message = processingType != null && processingType == 1
                    ? AndroidUtil.getString(R.string.t_in_seq_role_please_later)
                    : AndroidUtil.getString(R.string.t_converting_please_later);
            ToastUtils.showMessage(message);
            return;
        }

        if (RecordViewModelKt.isRecordLoading(getViewModel())) {
            ToastUtils.showToast(R.string.t_translating_block_tips);
            return;
        }

        if (Objects.nonNull(recordCard)
                && recordCard.isCloud()
                && !NetworkManager.getInstance(getActivity()).hasInternetAndValidated()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.network_error));
            return;
        }

        if (recordCard != null && adapter != null && adapter.getSentenceListCount() > 0) {
            // The adapter's sentence lists are handed to SentenceGroupHolder before the edit
            // screen is opened for this record id.
            SentenceGroupHolder.getInstance().filterSentenceGroups(adapter.getSentenceLists());
            RecordDetailEditActivity.start(getActivity(), recordCard.getRecordId(), "");
        }

    }

    public final void onExportClick() {
        AppLogger.logDebug(TAG, "点击-详情页-记录-导出");
        // Export only emits the page type. The view model acts on it.
        getViewModel().emitPageType(getExportType());
    }


    private void onSegmentChanged(PlayInfo info) {
        // Highlights the sentences of the current playback segment, with the origin flag passed
        // along.
        adapter.notifyHighlightList(info.getSentenceIds(), info.isOrigin());
    }

    private void onToggleChanged(Boolean open) {
        // Any change to the popup-showing flag, shown or hidden, clears the adapter's selection.
        adapter.clearSelection();
    }

    private void onSegmentsChanged(List<String> sentenceIds) {
        // Passes the sentence ids from the AI index to the adapter.
        adapter.setAiSentenceIds(sentenceIds);
    }

    private void onCountChanged(Integer count) {
        // A font change rebinds the whole list through refreshList.
        adapter.refreshList();
    }

    private void onStateToggled(Boolean open) {
        // Entering or leaving search mode rebinds the whole list so that the rows reflect the new
        // mode.
        adapter.refreshList();
    }
}
