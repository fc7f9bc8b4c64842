/*
 * Shows the user's contact aliases and, when there are none or loading fails, a looping demo video
 * whose address comes from the server. onCreate binds the views and calls loadAliases, which keeps
 * the raw server items in filteredList and shows one merged row per contact name from
 * appellations. Deleting a row removes every raw alias with that name through PeopleAliasManager
 * and drops the row only when the response confirms it. Playback state is shared between handlers
 * through playImage visibility, playPosition and videoStarted: a visible play image means the
 * video is paused.
 */
package tws.iflytek.headset.fastcall;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.headset.core.adapter.ContactAliasAdapter;
import shared.headset.core.alias.manager.PeopleAliasManager;
import log.AppLogger;
import network.NetworkManager;
import shared.headset.core.request.callback.AliasRequestCallback;
import tws.iflytek.headset.utils.ToastUtil;
import app.net.ResponseCallback2;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.telephone.appellation.entity.AppellationEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.GetPeopleAliasResponse;
import tws.retrofit.bean.responsebody.NickBizVideoViewUrlResponse;
import tws.retrofit.bean.responsebody.RemovePeopleAliasResponse;

/**
 * 联系人别名
 *
 */
public class ContactAliasActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ContactAliasActivity";

    public LinearLayout videoLayout;
    public LinearLayout noDataLayout;
    public TextView videoTitleView;
    public TextView videoTipView;
    public VideoView videoView;
    public RelativeLayout videoViewLayout;
    public ImageView playImage;
    /**
     * Empty means the address has not been fetched yet; loadVideo requests it only in that case
     * and reuses it afterwards.
     */
    public String videoUrl = "";
    /**
     * Set only by the error listener and consumed by startVideo, so playback resumes where an
     * error stopped it.
     */
    public int playPosition = 0;
    public TextView refreshView;
    /**
     * Lets the first rendered frame pause the video exactly once, leaving that frame on screen
     * with the play button showing.
     */
    public boolean videoStarted = false;

    /**
     * The waiting dialog opened here is dismissed by the prepared listener or the error listener,
     * whichever comes first.
     */
    public final void playVideo() {
        videoLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        videoView.setVideoPath(this.videoUrl);
        videoView.requestFocus();
        showWaitingDialogDefault("");//加载对话框
        videoView.start();
    }

    /**
     * Showing playImage marks the video as paused; the tap handler on videoViewLayout reads that
     * visibility to choose between pause and start.
     */
    public final void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
            AppLogger.debug(TAG, "videoView puase :" + playPosition);
            playImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list and shows the empty area first; then either the video or the no-data layout
     * becomes visible, depending on the network check and the outcome of the address request.
     */
    public final void loadVideo() {
        nameListLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        videoLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        if(NetworkManager.isNetworkConnected(this)) {
            if (TextUtils.isEmpty(videoUrl)) {
                RequestUtils.getNickBizVideoViewUrl(this,new ResponseCallback2<NickBizVideoViewUrlResponse>(this, false) {
                    @Override
                    public void onSuccess(NickBizVideoViewUrlResponse response) {
                        super.onSuccess(response);
                        AppLogger.debug(TAG, "getNickBizVideoViewUrl onSuccess " + response.toString());
                        // The title and description come from the same response as the video
                        // address, so they are filled in only on the first successful fetch.
                        videoUrl = response.getUsage_video_demo();
                        videoTitleView.setText(response.getUsage_title());
                        videoTipView.setText(response.getUsage_desc());
                        //请求使用视频
                        playVideo();

                    }

                    @Override
                    public void onFailure(Throwable t, String errorType, String errorMessage) {
                        super.onFailure(t, errorType, errorMessage);
                        AppLogger.debug(TAG, "getNickBizVideoViewUrl onFailure " + errorType + "," + errorMessage);

                        // A failed address request leaves videoUrl empty, so the next loadVideo
                        // call asks again.
                        videoLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                });
            } else {
                playVideo();
            }
        }else{
            videoLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the play image before starting so the tap handler treats the video as playing.
     */
    public final void startVideo() {

        AppLogger.debug(TAG, "videoView start:" + playPosition);
        playImage.setVisibility(View.GONE);
        videoView.start();


        // The seek follows start() and resets playPosition to 0, so only the first start after an
        // error jumps back to the saved position.
        if (playPosition > 0) {
            videoView.seekTo(playPosition);
            playPosition = 0;
        }
    }

    public ListView listView;
    public LinearLayout nameListLayout;
    public LinearLayout emptyLayout;
    public List<AppellationEntity> deleteList;
    public ContactAliasAdapter adapter;
    public List<AppellationEntity> appellations;
    /**
     * Several raw items can share one name; deletion collects all of them from this list, while
     * the adapter shows the merged appellations.
     */
    public List<AppellationEntity> filteredList;//未处理的联系人名称
    public ContactAliasAdapter.OnDeleteListener deleteListener = new ContactAliasAdapter.OnDeleteListener() {
        @Override
        public void onDelete(AppellationEntity appellationEntity, int position) {
            AppLogger.debug(TAG, "delete  :" + appellationEntity+"position:"+position);
            // deleteList is shared and cleared on every delete, so it holds only the aliases for
            // the latest request.
            deleteList.clear();
            for (AppellationEntity p : filteredList) {
                if (p.getName().equals(appellationEntity.getName())) {
                    deleteList.add(p);
                }
            }
            AppLogger.debug(TAG, "delete items:" + deleteList);
            showWaitingDialogDefault("");
            PeopleAliasManager.getInstance().removeAliases(ContactAliasActivity.this, deleteList, false, false, new AliasRequestCallback() {

                @Override
                public void onRemoveSuccess(RemovePeopleAliasResponse rams) {
                    super.onRemoveSuccess(rams);
                    dismissWaitingDialog();
                    // The row is removed only when the first returned item has the clicked
                    // entity's id and reports success. That entity is the first raw item with its
                    // name, because mergeByName keeps the first one. Any other response closes the
                    // dialog and leaves the list unchanged.
                    if (rams != null
                            && rams.getItems() != null
                            && rams.getItems().size() > 0 && appellationEntity.getId().equals(rams.getItems().get(0).getId())
                            && rams.getItems().get(0).isSuccess()) {
                        // position indexes appellations, the list the adapter holds, so removing
                        // by position keeps the adapter's rows in step.
                        appellations.remove(position);
                        adapter.notifyDataSetChanged();
                        if (appellations.size() > 0) {
                            nameListLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            // Once the last row is gone, the page switches to the video.
                            loadVideo();
                        }
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    super.onFailure(i, s);
                    dismissWaitingDialog();
                    ToastUtil.show(s);


                }
            });
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_alise_layout);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.base_title_name)).setText("联系人别称");
        this.listView = ((ListView) findViewById(R.id.contact_listview));
        nameListLayout = (LinearLayout) findViewById(R.id.name_list_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        noDataLayout = (LinearLayout) findViewById(R.id.layout_nodata);
        videoLayout = (LinearLayout) findViewById(R.id.layout_video);
        refreshView = (TextView) findViewById(R.id.refresh);
        videoTitleView = (TextView) findViewById(R.id.videoTitle);
        videoTipView = (TextView) findViewById(R.id.videoTip);
        playImage = (ImageView) findViewById(R.id.imv_play);
        // Called before videoView is bound; its results arrive through callbacks that run after
        // onCreate has finished binding the views.
        loadAliases();
        videoView = (VideoView) findViewById(R.id.videoview);
        videoViewLayout = (RelativeLayout) findViewById(R.id.layout_videoview);
        refreshView.setOnClickListener(v -> {
            loadAliases();
        });
        // post() defers this until after layout so the measured width is known; the height is
        // width / 1.78, so a 1080-pixel width gives (int) 606.74 = 606.
        videoView.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            AppLogger.debug(TAG, "height:" + videoView.getMeasuredHeight() + "," + videoView.getMeasuredWidth());
            layoutParams.height = (int) (videoView.getMeasuredWidth() / 1.78);
            videoView.setLayoutParams(layoutParams);
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissWaitingDialog();
                // Looping keeps the demo running. The info listener is installed on the prepared
                // player so it sees the first rendering event.
                mp.setLooping(true);
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // On the first MEDIA_INFO_VIDEO_RENDERING_START the video is paused, so
                        // the page opens on a still frame until the user taps.
                        if (!videoStarted && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            pauseVideo();
                            videoStarted = true;
                        }
                        AppLogger.debug(TAG, "onInfo what:" + what + "," + extra);
                        return false;
                    }
                });
            }
        });
        // This listener only logs the events.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override

            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                AppLogger.debug(TAG, " videoView onInfo what:" + what + "," + extra);
                return false;
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AppLogger.debug(TAG, "videoView setOnErrorListener what:" + what + "," + extra);
                // The current position is saved for startVideo to resume from; returning true
                // tells the player the error was handled.
                playPosition = videoView.getCurrentPosition();
                dismissWaitingDialog();
                pauseVideo();
                return true;
            }
        });
        videoViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden play image means the video is playing, so a tap pauses it; otherwise
                // the tap starts or resumes it.
                if (playImage.getVisibility() == View.GONE) {
                    pauseVideo();
                }else{

                    startVideo();
                }

            }

        });

        playImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                startVideo();

            }


        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            pauseVideo();
            // After pausing, stopPlayback runs on a new background thread instead of the main
            // thread.
            new Thread(() -> videoView.stopPlayback()).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume does not restart playback, so after returning the user taps play to continue.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadAliases() {
        // A fresh deleteList is created for every load, including a refresh from refreshView.
        deleteList = new ArrayList<>();
        PeopleAliasManager.getInstance().getAliases(this, true, new AliasRequestCallback() {

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ToastUtil.show(s);
                loadVideo();
            }

            @Override
            public void onGetSuccess(GetPeopleAliasResponse gams) {
                super.onGetSuccess(gams);
                // A null response or an empty item list counts as having no aliases and shows the
                // video instead.
                if (gams != null
                        && gams.getItems() != null
                        && gams.getItems().size() > 0) {
                    // The raw items are kept for deletion, and the merged list feeds a newly built
                    // adapter on each successful load.
                    filteredList = gams.getItems();
                    appellations = mergeByName(gams.getItems());
                    AppLogger.debug(TAG,"handerList:"+appellations);
                    adapter = new ContactAliasAdapter(appellations, ContactAliasActivity.this, deleteListener);
                    listView.setAdapter(adapter);
                    nameListLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    loadVideo();
                }
            }
        });
    }
	/*根据姓名排重*/
    public final List<AppellationEntity> mergeByName(List<AppellationEntity> list) {
        AppLogger.debug(TAG,"handerList 1 :"+list);
        Map<String, AppellationEntity> map = new HashMap<>();
        for (AppellationEntity item : list) {
            if (map.get(item.getName()) != null) {
                String name = map.get(item.getName()).getNickname()+"/"+  item.getNickname();
                map.get(item.getName()).setNickname(name);
            } else {
                map.put(item.getName(), item);
            }

        }
        //这里将map转换成list
        List<AppellationEntity> handerList = new ArrayList<AppellationEntity>();
        for (String key: map.keySet())
        {
            System.out.println("key值："+key);
            handerList.add(map.get(key));
        }
        AppLogger.debug(TAG,"handerList 2 : "+handerList);
        return handerList;
    }


}
