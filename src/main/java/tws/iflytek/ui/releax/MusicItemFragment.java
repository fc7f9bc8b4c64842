/*
 * Shows one category of relaxation tracks as two vertically paged lists, a foreground item list
 * and a background list, kept at the same index and driven by the shared RelaxManager player.
 * Paging either list picks a new index, mirrors it to the other list, and either plays that entity
 * at once or marks it to play on the next play press. A horizontal drag that starts in the seek
 * touch area becomes a seek: list scrolling is locked, a preview bar and time label follow the
 * finger, and the player seeks on touch up. Player callbacks switch the adapter's pause state and
 * the wave header, item clicks send favorite add or remove requests, and a dialog sets the shared
 * countdown timer. The fields currentIndex, seeking, touchInSeekArea and shouldPlayOnSelect are
 * shared by the page, touch and player listeners, which are registered in onViewCreated and
 * released in onDestroy.
 */
package tws.iflytek.ui.releax;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import eightbitlab.com.blurview.BlurView;

import app.net.ResponseCallback2;

import app.relax.EmptyPlayerCallback;
import relax.RelaxBgAdapter;

import app.home2.BaseFragment;

import audio.headset.MixedPlayer;

import log.AppLogger;

import network.NetworkManager;

import player.base.AudioPlayer;

import pager.PageHelper;
import pager.PageListener;

import java.lang.ref.WeakReference;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.seekbar.TimerSeekBar;
import tws.iflytek.headset.utils.CountdownTimer;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.PushControlViewPage;
import tws.iflytek.ui.pagerecyclerview.PageRecyclerView;
import tws.iflytek.ui.pagerecyclerview.ScrollLinearLayoutManager;
import tws.iflytek.ui.releax.wave.MultiWaveHeader;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.AddMusicCollectResponse;
import tws.retrofit.bean.responsebody.IdStatusRespose;

/**
 * Each instance is bound to one MusicTypeEntity from its arguments; type 5 is handled as the
 * favorites list, whose contents follow RelaxManager's favorite add and remove events.
 */
public class MusicItemFragment extends BaseFragment {

    private static final String LOG_TAG = "MusicItemFragment";

    /**
     * Vertical manager of the foreground list; its scrolling is turned off while a seek drag is
     * active so the drag cannot page the list.
     */
    private ScrollLinearLayoutManager layoutManager;
    private RelaxListAdapter relaxAdapter;
    private PageRecyclerView relaxList;
    /**
     * Manager of the background list, locked and unlocked together with the foreground manager
     * during a seek.
     */
    private ScrollLinearLayoutManager bgLayoutManager;
    private PageRecyclerView relaxListBg;
    private RelaxBgAdapter bgAdapter;
    private RelativeLayout seekLayout;
    //手动滑动切换索引
    private PageHelper touchHelper;
    private SeekTouchView seekTouchView;
    private TextView seekTextView;
    private View seekView;

    /**
     * Player position captured when a drag first turns into a seek; every later move is measured
     * from it.
     */
    private int seekStartPosition;
    /**
     * Seek target kept within 0 to the duration, passed to seekTo on touch up.
     */
    private int seekEndPosition;
    /**
     * True from the first horizontal move of a seek until touch up or an entity change; while set,
     * stop and completion events leave the UI as is.
     */
    private boolean seeking;
    /**
     * Set on a down event inside seekTouchView by both the pager interceptor and the list's
     * onDown; cleared when the drag turns vertical or no duration is known.
     */
    public boolean touchInSeekArea;
    /**
     * Set when the selection changes while nothing is playing, so the next play press plays the
     * new selection instead of resuming the paused track.
     */
    private boolean shouldPlayOnSelect = false;  // 列表选中后是否应立即播放

    /**
     * Point of the last down on the list, used on touch up to tell a tap, under 20 px on both
     * axes, from a swipe.
     */
    private float downX;
    private float downY;
    private LinearLayout nullLayout;
    private PageHelper bgTouchHelper;
    private MusicTypeEntity musicData;
    /**
     * Index into relaxAdapter's entities of the selected item; written by both page listeners and
     * onEntityChanged and read when playing or locating the control area.
     */
    private int currentIndex;

    /**
     * The tag includes the category type so fragments for different categories get different tags;
     * the entity goes in as a Serializable under "musicData" and is read back in onAttach.
     */
    public static final MusicItemFragment newInstance(MusicTypeEntity message) {
        MusicItemFragment f = new MusicItemFragment();
        f.tag = MusicItemFragment.class.getSimpleName() + message.getType();
        Bundle bundle = new Bundle();
        bundle.putSerializable("musicData", message);
        f.setArguments(bundle);

        return f;
    }

    private BlurView blurView;
    private FrameLayout blurLayout;
    private MultiWaveHeader waveHeader;

    /**
     * Y of the last down seen by the interceptor; while it is 0 the swipe-down-to-close check
     * cannot fire.
     */
    private float lastTouchY = 0;

    //ViewPage上下滑动监听
    public PushControlViewPage.TouchListener viewPageTouchListener = new PushControlViewPage.TouchListener() {
        @Override
        public boolean onIntercept(MotionEvent ev) {
            if (ev.getAction() != MotionEvent.ACTION_DOWN) {
                AppLogger.logVerbose(LOG_TAG, ev.getAction() + "--------" + (ev.getY() - lastTouchY) + " --  " + currentIndex + "   |  " + touchHelper.getScrollState());
                //在第一项向下滑动时关闭页面
                if (lastTouchY > 0 && ev.getY() - lastTouchY > 50 && currentIndex == 0) {
                    getActivity().finish();
                }
            } else {
                lastTouchY = ev.getY();
            }
            if (relaxAdapter != null && relaxAdapter.getItemCount() != 0 && ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchY = ev.getY();
                if (isTouchInView(seekTouchView, ev)) {
                    touchInSeekArea = true;
                    AppLogger.logVerbose(LOG_TAG, "viewpage  InterceptTouchEvent 点击在seek区域");
                    return true;
                } else {
                    touchInSeekArea = false;
                    AppLogger.logVerbose(LOG_TAG, "viewpage  InterceptTouchEvent  点击常规区域");
                }
            }


            return false;
        }

    };


    /**
     * Converts milliseconds to m:ss with a zero-padded second, e.g. 125000 gives 125 s, 2 min and
     * 5 s, so "2:05"; minutes are not wrapped into hours, so 3900000 gives "65:00".
     */
    public String formatTime(int time) {
        int timeSecond = time / 1000;
        int timeMinute = timeSecond / 60;
        timeSecond %= 60;
        if(timeSecond < 10) {
            return timeMinute + ":0" + timeSecond;
        } else {
            return timeMinute + ":" + timeSecond;
        }
    }

    /**
     * A negative index is clamped to 0 and stored, so later reads also see 0.
     */
    public int getCurrentIndex() {
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        return currentIndex;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        musicData = (MusicTypeEntity) getArguments().getSerializable("musicData");
        if (musicData == null) {
            ToastUtils.showMessage("数据异常");
        } else {
            setCurrentType(musicData.getType());
        }
    }

    public MusicItemFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.relax_music_item_layout, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RelaxManager.getInstance().removeListener(playerListener);
        // 清除收藏监听器
        RelaxManager.getInstance().setFavoriteListener(null);
    }

    @Override
    public void onSnRefresh() {
        scheduleAdapterRefresh();
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RelaxManager.getInstance().isMusicStarted()) {
            waveHeader.startWave();
            waveHeader.animate().setDuration(500).alpha(0.24f).start();
            waveHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logVerbose(LOG_TAG, "onViewCreated : " + musicData.getType());
        bindViews(view);
        initRecyclerViews();
        registerPlayerListener();
        initSeekTouch();
    }

    /**
     * Looks up the views, hides the seek overlay until a drag starts, and sets the wave to alpha 0
     * so its later fade-in starts from invisible.
     */
    private void bindViews(View view) {
        seekLayout = view.findViewById(R.id.seek_layout);
        seekTextView = view.findViewById(R.id.seek_time);
        seekTouchView = view.findViewById(R.id.seek_touch_view);
        seekView = view.findViewById(R.id.seek_view);
        relaxList = view.findViewById(R.id.relax_list);
        relaxListBg = view.findViewById(R.id.relax_list_bg);

        seekLayout.setVisibility(View.GONE);
        nullLayout = view.findViewById(R.id.null_layout);

        blurView = view.findViewById(R.id.blurView);
        blurLayout = view.findViewById(R.id.blurlayout);
        waveHeader = view.findViewById(R.id.multiplywave);
        waveHeader.setAlpha(0);

        // 检查 getActivity() 是否为 null
        if (getActivity() != null) {
            Drawable windowBackground = getActivity().getWindow().getDecorView().getBackground();
            blurView.setupWith(blurLayout).setFrameClearDrawable(windowBackground).setBlurRadius(20f).setBlurAutoUpdate(true);
        }
    }

    /**
     * Builds both lists as vertical, one-item-per-page pagers with their own PageHelper; each
     * helper's listener mirrors its index onto the other helper so the foreground and background
     * lists show the same item, then fills both adapters from the entity.
     */
    private void initRecyclerViews() {
        // 设置列表的属性
        layoutManager = new ScrollLinearLayoutManager(BaseApp.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        relaxList.setLayoutManager(layoutManager);
        layoutManager.setRecyclerView(relaxList);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(relaxList);
        bgLayoutManager = new ScrollLinearLayoutManager(BaseApp.getAppContext());
        bgLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        relaxListBg.setLayoutManager(bgLayoutManager);
        bgLayoutManager.setRecyclerView(relaxListBg);
        PagerSnapHelper snapHelper2 = new PagerSnapHelper();
        snapHelper2.attachToRecyclerView(relaxListBg);


        // Selection from paging the foreground list. The position wraps by the entity count, e.g.
        // position 7 with 5 entries gives index 2; an unchanged index or a null entry is ignored.
        touchHelper = new PageHelper(new PageListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //如果List没数据
                if (relaxAdapter.getEntities().size() == 0 || position < 0) {
                    return;
                }
                int index = position % relaxAdapter.getEntities().size();
                AppLogger.logVerbose(PageListener.TAG, "helper 手动滑动到：" + index + "  mCurrentRelaxIndex:" + currentIndex);
                if (currentIndex == index) {
                    return;
                }
                if (relaxAdapter.getEntities().get(index) == null) {
                    return;
                }

                // Landing on the track that is already playing only updates the index, so playback
                // is not restarted and the background list is not moved in this branch.
                if (RelaxManager.getInstance().getPlayingEntity() != null && relaxAdapter.getEntities().get(index).getUrl().equals(RelaxManager.getInstance().getPlayingEntity().getUrl())) {
                    currentIndex = index;
                } else {
                    // Only indices inside RelaxManager's playlist are acted on; the new track
                    // plays at once if music is running, otherwise it is flagged to play on the
                    // next play press.
                    if (index < RelaxManager.getInstance().getPlaylistItems().size()) {
                        currentIndex = index;
                        AppLogger.logVerbose(PageListener.TAG, "手动滑动到：" + currentIndex + " 播放:" + relaxAdapter.getEntities().get(currentIndex).getName() + " ---url:" + relaxAdapter.getEntities().get(currentIndex).getUrl());
                        // 判断是否已经在播放
                        if (RelaxManager.getInstance().isMusicStarted()) {
                            RelaxManager.getInstance().playEntity(relaxAdapter.getEntities().get(currentIndex));
                        } else {
                            shouldPlayOnSelect = true;
                        }
                        bgTouchHelper.syncToPosition(currentIndex);
                    }
                }

            }
        });
        // Same rules as the foreground listener, applied when the background list is paged; it
        // syncs the foreground helper in turn.
        bgTouchHelper = new PageHelper(new PageListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //如果List没数据
                if (relaxAdapter.getEntities().size() == 0 || position < 0) {
                    return;
                }
                int index = position % relaxAdapter.getEntities().size();
                AppLogger.logVerbose(PageListener.TAG, "helperBg 手动滑动到：" + index + "  mCurrentRelaxIndex:" + currentIndex);
                if (currentIndex == index) {
                    return;
                }
                if (relaxAdapter.getEntities().get(index) == null) {
                    return;
                }
                if (null != RelaxManager.getInstance().getPlayingEntity() && relaxAdapter.getEntities().get(index).getUrl().equals(RelaxManager.getInstance().getPlayingEntity().getUrl())) {
                    currentIndex = index;
                } else {
                    if (index < RelaxManager.getInstance().getPlaylistItems().size()) {
                        currentIndex = index;
                        AppLogger.logVerbose(PageListener.TAG, "手动滑动到：" + currentIndex + " 播放:" + relaxAdapter.getEntities().get(currentIndex).getName() + " ---url:" + relaxAdapter.getEntities().get(currentIndex).getUrl());
                        // 判断是否已经在播放
                        if (RelaxManager.getInstance().isMusicStarted()) {
                            RelaxManager.getInstance().playEntity(relaxAdapter.getEntities().get(currentIndex));
                        } else {
                            shouldPlayOnSelect = true;
                        }
                        touchHelper.syncToPosition(currentIndex);

                    }
                }

            }
        });


        // Each helper watches the paging of the list it is attached to.
        touchHelper.attachToRecyclerView(relaxList);
        bgTouchHelper.attachToRecyclerView(relaxListBg);
        relaxAdapter = new RelaxListAdapter(getActivity(), adapterCallback);
        relaxList.setAdapter(relaxAdapter);

        bgAdapter = new RelaxBgAdapter(getActivity());
        relaxListBg.setAdapter(bgAdapter);
        relaxList.setLinkedPageRecyclerView(relaxListBg);

        // When this category is the one RelaxManager has loaded, both lists open on the playing
        // item; otherwise currentIndex keeps its value, 0 for a new instance.
        if(RelaxManager.getInstance().getRelaxType().getType() == getCurrentType()){
            currentIndex = RelaxManager.getInstance().getPlayingIndex();
        }
        relaxList.scrollToPosition(currentIndex);
        relaxListBg.scrollToPosition(currentIndex);

        // Non-null entries go into both adapters in the same order so a position means the same
        // track in both lists.
        if (musicData.getMMusicList() != null) {
            for (int i = 0; i < musicData.getMMusicList().size(); i++) {
                if (musicData.getMMusicList().get(i) != null) {
                    relaxAdapter.addEntity(musicData.getMMusicList().get(i));
                    bgAdapter.addEntity(musicData.getMMusicList().get(i));
                }
            }
        }

        //收藏列表：无数据时显示空布局，并监听收藏变化
        if (musicData.getType() == 5) {
            if (relaxAdapter.getItemCount() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
            } else {
                nullLayout.setVisibility(View.GONE);
            }
            RelaxManager.getInstance().setFavoriteListener(new RelaxManager.FavoriteListener() {
                @Override
                public void onFavoriteRemoved(RelaxEntity items) {
                    relaxAdapter.removeEntity(items);
                    bgAdapter.removeEntity(items);
                    if (relaxAdapter.getItemCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        //如果收藏为空，则暂停播放
                        if (RelaxManager.RELEAX_TYPE.COLLECT == RelaxManager.getInstance().getRelaxType()) {
                            RelaxManager.getInstance().pause();
                        }
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFavoriteAdded(RelaxEntity items) {
                    relaxAdapter.addEntity(items);
                    bgAdapter.addEntity(items);
                    if (relaxAdapter.getItemCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Posting to relaxList runs the refresh on the UI thread after the current frame; before the
     * views and adapter exist the call does nothing.
     */
    public final void scheduleAdapterRefresh() {
        if (relaxAdapter != null && relaxList != null) {
            relaxList.post(this::refreshAdapter);
        }
    }

    private void registerPlayerListener() {
        RelaxManager.getInstance().addListener(playerListener);
    }

    // 播放状态监听，在 onDestroy 中移除

    public EmptyPlayerCallback playerListener = new EmptyPlayerCallback() {
        @Override
        public void onStopAll() {
            super.onStopAll();
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // During a seek drag, stop-all, stop and completion events are ignored, so the
                        // wave and pause state stay as they are until the drag ends.
                        if (!seeking) {
                            relaxAdapter.setPause(true);
                            waveHeader.stopWave();
                            waveHeader.animate().setDuration(500).alpha(0f).start();
                            waveHeader.setVisibility(View.GONE);
                        }
                    }
                });
            }

        }

        @Override
        public void onPrepared(AudioPlayer playerListener) {
            super.onPrepared(playerListener);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        relaxAdapter.setPause(false);
                        waveHeader.startWave();
                        waveHeader.animate().setDuration(500).alpha(0.24f).start();
                        waveHeader.setVisibility(View.VISIBLE);
                    }
                });
            }

        }

        @Override
        public void onStart(AudioPlayer playerListener) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        relaxAdapter.setPause(false);
                        waveHeader.startWave();
                        waveHeader.animate().setDuration(500).alpha(0.24f).start();
                        waveHeader.setVisibility(View.VISIBLE);
                    }
                });
            }

        }

        @Override
        public void onCompletion(AudioPlayer playerListener) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!seeking) {
                            relaxAdapter.setPause(true);
                            waveHeader.stopWave();
                            waveHeader.animate().setDuration(500).alpha(0f).start();
                            waveHeader.setVisibility(View.GONE);
                        }
                    }
                });
            }

        }

        @Override
        public void onStop(AudioPlayer playerListener) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!seeking) {
                            relaxAdapter.setPause(true);
                            waveHeader.stopWave();
                            waveHeader.animate().setDuration(500).alpha(0f).start();
                            waveHeader.setVisibility(View.GONE);
                        }
                    }
                });
            }

        }

        @Override
        public void onEntityChanged(RelaxEntity item, final int position) {
            if (getActivity() != null && musicData.getType() == RelaxManager.getInstance().getRelaxType().getType()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int positionByEntity = relaxAdapter.indexOfEntity(item);
                        if (currentIndex == positionByEntity) {
                            return;
                        }
                        AppLogger.logVerbose(LOG_TAG, " 滚动到目标 position:" + positionByEntity);
                        touchHelper.scrollToPosition(position);
                        if (seeking) {
                            seeking = false;
                            seekLayout.setVisibility(View.GONE);
                            layoutManager.setScrollEnabled(true);
                        }
                        currentIndex = positionByEntity;
                    }
                });
            }
        }

        @Override
        public void onError(AudioPlayer playerListener, int what, int extra) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    if(!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()){
                        ToastUtils.showMessage(getResources().getString(R.string.t_network_err_plz_check));
                    }else{
                        ToastUtils.showResMessage(R.string.play_error);
                    }

                        relaxAdapter.setPause(true);
                        waveHeader.stopWave();
                        waveHeader.animate().setDuration(500).alpha(0f).start();
                        waveHeader.setVisibility(View.GONE);
                    }
                });
            }
        }


    };

    /**
     * Direction of the latest favorite request, set just before it is sent and read in its success
     * callback.
     */
    private boolean pendingFavAdd = false; // true=添加收藏, false=取消收藏

    public RelaxListAdapter.ItemActionListener adapterCallback = new RelaxListAdapter.ItemActionListener() {
        @Override
        public void onItemClick(RelaxEntity entity, int position) {
            if (getActivity() != null) {
                ResponseCallback2<AddMusicCollectResponse> callback = new ResponseCallback2<AddMusicCollectResponse>(getActivity(),true) {
                    @Override
                    public void onFailure(Throwable t, String statusCode, String error_msg) {
                        super.onFailure(t, statusCode, error_msg);
                        AppLogger.logDebug(LOG_TAG, "onFavClick onFailure errorCode" + statusCode + " errorMsg:" + error_msg);
                    }

                    @Override
                    public void onSuccess(AddMusicCollectResponse data) {
                        AppLogger.logDebug(LOG_TAG, "onFavClick onSuccess index:" + currentIndex + " size:" + relaxAdapter.getEntities().size());
                        super.onSuccess(data);
                        // Applies the result only to the response item whose id matches the
                        // clicked entity, ignoring case; a status other than 0 or 1 stops without
                        // changing anything.
                        if (data != null && data.getItems() != null && data.getItems().size() > 0) {
                            // 取被点击收藏的条目
                            RelaxEntity currentEntity = entity;
                            for (IdStatusRespose respose : data.getItems()) {
                                if (currentEntity != null && currentEntity.getId().equalsIgnoreCase(respose.getId())) {
                                    if (respose.getStatus() != 0 && respose.getStatus() != 1) {
                                        return;
                                    }
                                    if (pendingFavAdd) {
                                        currentEntity.setFav(true);
                                        RelaxManager.getInstance().addFavorite(currentEntity);
                                    } else {
                                        // 在收藏模式下取消收藏并且列表有多首歌时，先切到下一首再移除
                                        if (getCurrentType() == 5
                                                && RelaxManager.getInstance().getPlaylistItems().size() > 1) {
                                            RelaxManager.getInstance().playNext();
                                        }
                                        currentEntity.setFav(false);
                                        RelaxManager.getInstance().removeFavorite(currentEntity);
                                    }
                                    // 刷新adapter
                                    relaxAdapter.notifyDataSetChanged();
                                    bgAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                };
                if (entity.isFav()) {
                    pendingFavAdd = false;
                    RequestUtils.cancelMusicCollect(getActivity(), entity.getId(), callback);
                    AppLogger.logDebug(LOG_TAG, "onFavClick postMusicCollectRemove id:" + entity.getId());
                } else {
                    pendingFavAdd = true;
                    RequestUtils.addMusicCollect(getActivity(), entity.getId(), callback);
                    AppLogger.logDebug(LOG_TAG, "onFavClick postMusicCollectAdd id:" + entity.getId());
                }
            }
        }

        @Override
        public void onAlarmClick() {
            if(RelaxManager.getInstance().isMusicStarted()){
                RelaxManager.getInstance().pause();
            }else{
                if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    ToastUtils.showMessage(getResources().getString(R.string.t_network_err_plz_check));
                    return;
                }
                if (RelaxManager.getInstance().isMusicPaused() && !shouldPlayOnSelect) {
                    RelaxManager.getInstance().resumeMusic();
                } else {
                    shouldPlayOnSelect = false;
                    RelaxManager.getInstance().playEntity(relaxAdapter.getEntities().get(currentIndex));
                }
            }


        }

        @Override
        public void onAlarmToggle() {

            if (getActivity() != null) {
                showCountdownDialog(getActivity());
            }
        }
    };

    // 倒计时弹窗
    public void showCountdownDialog(Context context) {
        Dialog dialog = new Dialog(context,R.style.FloatDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_countdown_close_music, null);
        RelativeLayout layoutBlack = view.findViewById(R.id.layoutblack);
        TimerSeekBar seekBar = view.findViewById(R.id.timerseekbar);
        RelaxManager.getInstance().getCountdownTimer().addListener(new SeekBarCountdownListener(seekBar));
        seekBar.setTime((int) RelaxManager.getInstance().getCountdownTimer().getRemaining());
        seekBar.setOnProgressChangedListener(new TimerSeekBar.OnProgressChangedListener() {
            @Override
            public void onStartTracking(TimerSeekBar signSeekBar, int progress, float progressFloat) {
                AppLogger.logDebug(LOG_TAG,"getProgressOnActionUp:" + progress);
            }

            @Override
            public void onStopTracking(TimerSeekBar signSeekBar, int progress, float progressFloat,boolean fromUser) {
                    // Releasing at 0 resets the timer; any other value restarts it after 1 s with
                    // whatever time the bar holds then.
                    if (progress == 0) {
                        RelaxManager.getInstance().getCountdownTimer().reset();
                    }
                    // 延迟 1 秒后按所选时间开始计时
                    else {
                        seekBar.postDelayed(() -> RelaxManager.getInstance().getCountdownTimer().startWith(seekBar.getTime()), 1000);
                    }
            }
            /**
             * 在滑动时暂停计时器
             */
            @Override
            public void onProgressChanged(TimerSeekBar signSeekBar, int progress, float progressFloat,boolean fromUser) {
                // Moving the bar pauses a running timer so ticks do not fight the user's drag.
                if (RelaxManager.getInstance().getCountdownTimer().isRunning()) {
                    RelaxManager.getInstance().getCountdownTimer().pause();
                }
            }
        });
        // Tapping the dark backdrop or the close button dismisses the dialog.
        layoutBlack.setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_close).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Forwards timer events to a seek bar, posting each update to the bar's thread; tick, pause
     * and start all show the given time and reset shows 0, with the long narrowed to int.
     */
    public static class SeekBarCountdownListener implements CountdownTimer.CountdownListener {
        private WeakReference<TimerSeekBar> seekBarRef;
        public SeekBarCountdownListener(TimerSeekBar seekBar) {
            this.seekBarRef = new WeakReference<>(seekBar);
        }

        @Override
        public void onTick(long countdownTime, String info) {
            if (seekBarRef.get() != null) {
                seekBarRef.get().post(() -> updateTickTime(countdownTime));
            }
        }

        @Override
        public void onPause(long countdownTime, String info) {
            if (seekBarRef.get() != null) {
                seekBarRef.get().post(() -> updateCountdownTime(countdownTime));
            }
        }

        @Override
        public void onStart(long countdownTime, String info) {
            if (seekBarRef.get() != null) {
                seekBarRef.get().post(() -> updateTotalTime(countdownTime));
            }
        }

        @Override
        public void onReset(String info) {
            if (seekBarRef.get() != null) {
                seekBarRef.get().post(this::resetTime);
            }
        }

        private void resetTime() {
            setSeekTime(0);
        }

        private void updateCountdownTime(long countdownTime) {
            setSeekTime((int) countdownTime);
        }

        private void updateTotalTime(long countdownTime) {
            setSeekTime((int) countdownTime);
        }

        private void updateTickTime(long countdownTime) {
            setSeekTime((int) countdownTime);
        }

        // The seek bar is held weakly, so each posted update reads it once and skips a bar that is gone.
        private void setSeekTime(int time) {
            TimerSeekBar seekBar = seekBarRef.get();
            if (seekBar != null) {
                seekBar.setTime(time);
            }
        }
    }

    /**
     * 获取当前条目中控制区域（收藏和定时）的屏幕位置
     */
    private RectF getControlBounds() {
        // Finds the control view in the item at currentIndex (negative treated as 0) and returns
        // its screen rectangle, or null when the item is not laid out or has no control_bg; e.g. a
        // 400x120 view at (40, 900) gives RectF(40, 900, 440, 1020).
        View itemView = layoutManager.findViewByPosition(currentIndex < 0 ? 0 : currentIndex);
        if (itemView == null) {
            return null;
        }
        View controlView = itemView.findViewById(R.id.control_bg);
        if (controlView == null) {
            return null;
        }
        int[] locationOnScreen = new int[2];
        controlView.getLocationOnScreen(locationOnScreen);
        int x = locationOnScreen[0];
        int y = locationOnScreen[1];
        AppLogger.logVerbose(LOG_TAG, "当前 收藏和定时 控制view 区域  x：" + x + "  y:" + y + " x2:" + (x + controlView.getWidth()) + "  y2" + (y + controlView.getHeight()));
        return new RectF(x, y, x + controlView.getWidth(), y + controlView.getHeight());
    }
    /**
     * Edges count as inside, so a point exactly on the border returns true; a null rectangle
     * returns false.
     */
    private boolean isTouchInRect(RectF recf, MotionEvent event) {
        if (recf == null){
            AppLogger.logVerbose(LOG_TAG, "recf 为空");
            return false;
        }
        AppLogger.logVerbose(LOG_TAG, "recf ："+recf.left + " rigth:"+recf.right + "  top:"+recf.top+"  bottom:"+recf.bottom);
        if (event.getX() < recf.left || event.getX() > recf.right //如果点击位置的x坐标小于区域的左边缘或大于右边缘
                || event.getY() < recf.top || event.getY() > recf.bottom) {//如果点击位置的y坐标小于区域的上边缘或大于下边缘
            AppLogger.logVerbose(LOG_TAG, "非recf 区域 x:" + event.getX() + "  y:" + event.getY());
            return false;
        }
        return true;
    }
    /**
     * Compares the event's X and Y with the view's on-screen bounds, edges included; a null view
     * returns false.
     */
    private boolean isTouchInView(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        int[] locationOnScreen = new int[2];
        view.getLocationOnScreen(locationOnScreen);
        int x = locationOnScreen[0];
        int y = locationOnScreen[1];
        if (event.getX() < x || event.getX() > x + view.getWidth() //如果点击位置的x坐标小于view的左边缘或大于右边缘
                || event.getY() < y || event.getY() > y + view.getHeight()) {//如果点击位置的y坐标小于view的上边缘或大于下边缘
            return false;
        }
        return true;
    }

    /**
     * Installs the gesture callbacks on the foreground list: onDown claims touches in the seek
     * area, onScroll turns horizontal drags into a seek preview, and onTouchUp commits the seek or
     * handles taps.
     */
    private void initSeekTouch() {

        relaxList.setmMyTouchListener(new RelaxItemTouchListener(relaxList, new RelaxItemTouchListener.ItemTouchCallback() {
            @Override
            public boolean onDown(MotionEvent e) {
                //如果List没数据
                if (relaxAdapter == null || relaxAdapter.getItemCount() == 0) {
                    return false;
                }
                downX = e.getX();
                downY = e.getY();
                // Only a down in the seek area returns true, claiming the rest of the gesture for
                // the seek logic.
                if (isTouchInView(seekTouchView, e)) {
                    touchInSeekArea = true;
                    AppLogger.logVerbose(LOG_TAG, "点击在seek区域");
                    return true;
                } else {
                    AppLogger.logVerbose(LOG_TAG, "点击常规区域");
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                AppLogger.logVerbose(LOG_TAG, " distanceX："+distanceX + "  distanceY:" + distanceY );

                //如果List没数据
                if (e1 == null|| e2 == null || relaxAdapter == null || relaxAdapter.getItemCount() == 0) {
                    return false;
                }
                // Drags that did not start in the seek area, and are not already seeking, are
                // normal list scrolls.
                if (!(touchInSeekArea || seeking)) {
                    AppLogger.logVerbose(LOG_TAG, "常规滑动");
                    return false;
                }
                AppLogger.logVerbose(LOG_TAG, "滑动");
                float xChange = e2.getX() - e1.getX();
                float yChange = e2.getY() - e1.getY();
                AppLogger.logVerbose(LOG_TAG, " xChange："+xChange + "  yChange:" + yChange );
                // Before a seek has begun, a mainly vertical drag of more than 20 px gives up the
                // seek area so the list can page; once seeking, vertical movement is ignored and
                // only X counts.
                if (!seeking && Math.abs(xChange) < Math.abs(yChange) || Math.abs(xChange) < 20) {
                    if (Math.abs(xChange) < Math.abs(yChange) && Math.abs(yChange) > 20) {
                        if (!seeking) {
                            touchInSeekArea = false;
                            return false;
                        }

                    }
                }
                // Horizontal travel as a fraction of the touch area, signed. E.g. with a 300000 ms
                // duration, a 1000 px area, a start of 60000 and a +250 px drag, moveX is 0.25,
                // the target 135000, the label "2:15/5:00" and the bar 450 px wide.
                float moveX = xChange / seekTouchView.getWidth();
                int time = MixedPlayer.getInstance().getDuration();
                // With no usable duration from the player, the gesture is released so it can act
                // as a normal scroll.
                if (time <= 0) {
                    touchInSeekArea = false;
                    return false;
                }
                // The first counted move starts the seek: it records the start position, shows the
                // overlay, tells RelaxManager to refresh, and locks both lists so the drag cannot
                // page them.
                if (Math.abs(moveX) > 0 && !seeking) {
                    seeking = true;
                    RelativeLayout.LayoutParams invalidateView = (RelativeLayout.LayoutParams) seekView.getLayoutParams();
                    seekStartPosition = MixedPlayer.getInstance().getCurrentPosition();
                    invalidateView.width = (int) ((float) (seekStartPosition / time) * seekTouchView.getWidth());
                    seekView.setLayoutParams(invalidateView);
                    seekLayout.setVisibility(View.VISIBLE);
                    RelaxManager.getInstance().notifyRefresh();
                    layoutManager.setScrollEnabled(false);
                    bgLayoutManager.setScrollEnabled(false);
                }
                RelativeLayout.LayoutParams invalidateView = (RelativeLayout.LayoutParams) seekView.getLayoutParams();
                RelaxManager.getInstance().notifyPlayProgress((int) (seekStartPosition + time * moveX), time);
                seekEndPosition = (int) (seekStartPosition + time * moveX);
                // The target is clamped to the track, so dragging past either end stops at 0 or
                // the duration.
                if (seekEndPosition >= time) {
                    seekEndPosition = time;
                }
                if (seekEndPosition <= 0) {
                    seekEndPosition = 0;
                }
                invalidateView.width = (int)((seekEndPosition / (float) time) * seekTouchView.getWidth());
                seekTextView.setText(formatTime(seekEndPosition)+"/"+formatTime(time));
                    AppLogger.logVerbose(LOG_TAG, "onTouchPosition："+ seekStartPosition +" onTouchEndPosition:"+seekEndPosition+"  moveX:"+moveX+"  with:"+ invalidateView.width);
                seekView.setLayoutParams(invalidateView);
                return true;
            }
            @Override
            public boolean onTouchUp(MotionEvent e) {
                //如果List没数据
                if (relaxAdapter == null || relaxAdapter.getItemCount() == 0) {
                    return false;
                }
                if (touchInSeekArea && seeking) {
                    AppLogger.logVerbose(LOG_TAG, "抬起");
                    seeking = false;
                    MixedPlayer.getInstance().seekTo(seekEndPosition);
                    seekLayout.setVisibility(View.GONE);
                    RelaxManager.getInstance().notifyReset();
                    layoutManager.setScrollEnabled(true);
                    bgLayoutManager.setScrollEnabled(true);
                    return false;
                }
                // 控制区域点击
                if (Math.abs(e.getX() - downX) < 20 && Math.abs(e.getY() - downY) < 20) {
                    AppLogger.logVerbose(LOG_TAG, "非 seek 点击");
                    RectF anchorView = getControlBounds();
                    isTouchInRect(anchorView == null ? relaxAdapter.getAnchorRect() : anchorView, e);
                    return false;
                }
                // 上下滑动
                if (Math.abs(e.getX() - downX) < Math.abs(e.getY() - downY)) {
                    if (Math.abs(e.getY() - downY) > Math.abs(e.getX() - downX)) {
                        if (e.getY() > downY) {
                            // 从上到下滑动
                        } else {
                            // 从下到上滑动
                        }
                    }
                    return false;
                }
                return false;
            }
        }));
    }

    /**
     * Rebinds every row; used for refreshes posted from onSnRefresh.
     */
    private void refreshAdapter() {
        relaxAdapter.notifyDataSetChanged();
    }

}
