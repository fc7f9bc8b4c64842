/*
 * Shows the discover tab: a web page loaded after layout, two header images that open a web page
 * or the music player, and a now-playing bar that mirrors the relax player. Player events reach
 * the fragment through musicPlayerListener, which is registered with RelaxManager in onViewCreated
 * and removed in onDestroy. Each event posts its UI change to musicStateLayout, so initView must
 * have bound the views before any event arrives. Taps on the bar call RelaxManager to stop, pause
 * or resume, and the bar is redrawn only by the player callbacks. onTabChanged also records the
 * running red-dot campaign as seen and asks the home activity to redraw its badge.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.relax.EmptyPlayerCallback;

import player.base.AudioPlayer;

import app.home2.BaseFragment;
import app.home2.ClickFilter;

import tws.iflytek.browser.BrowserView;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConfigHelper;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.releax.MusicActivity;
import tws.iflytek.ui.releax.RelaxEntity;
import tws.iflytek.ui.releax.RelaxManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.responsebody.BizShowRedDotConfigEntity;

import settings.SettingsCache;

import analytics.OpCodeManager;

import log.AppLogger;

import app.call.HeadsetCallManager;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept across view re-creation so onCreateView inflates the layout only once per fragment
     * instance.
     */
    public View fragmentView;
    public ImageView leftImage;
    public View musicStateClose;
    public ImageView musicStateImage;
    public View musicStateLayout;
    public TextView musicTitle;
    public ImageView rightImage;
    public TwsHomeActivity homeActivity;
    public BrowserView webView;

    public static DiscoverFragment newInstance(TwsHomeActivity twsHomeActivity) {
        DiscoverFragment discoverFragment = new DiscoverFragment();
        // homeActivity is set only here and is not in the arguments bundle. An instance built
        // through the no-argument constructor has it null, hence the null checks before
        // refreshRedDot and opening the player.
        discoverFragment.homeActivity = twsHomeActivity;
        return discoverFragment;
    }

    // Marks the currently running red-dot campaign as seen
    @Override
    public void onTabChanged() {
        super.onTabChanged();
        BizShowRedDotConfigEntity redDotConfig = ConfigHelper.getInstance().getRedDotConfig();
        // The campaign counts only strictly inside its window: at exactly getBeginTime() or
        // getEndTime() the method returns without marking anything.
        if (redDotConfig == null || System.currentTimeMillis() <= redDotConfig.getBeginTime() || System.currentTimeMillis() >= redDotConfig.getEndTime()) {
            return;
        }
        String key = "tws.iflytek.headset.IFLY_ACTIVE_RED_DOT_IDS";
        // Seen IDs are one comma-joined string growing as "" → ",a" → ",a,b". Membership is a
        // test for the whole comma-delimited ID within that string.
        String redId = SettingsCache.getInstance().getString(key, "");
        // With stored ",7,12" and ID 12, the test string ",7,12," contains ",12," and nothing
        // changes; with ID 2 it does not contain ",2,", so the stored value becomes ",7,12,2". The
        // comma added after redId is what lets the last stored ID match.
        if (!(redId + ",").contains("," + redDotConfig.getId() + ",")) {
            SettingsCache.getInstance().putString(key, redId + "," + redDotConfig.getId());
            // The badge is refreshed only when a new ID was stored, so returning to the tab during
            // the same campaign writes nothing.
            if (this.homeActivity != null) {
                this.homeActivity.refreshRedDot();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.logVerbose("DiscoverFragment", "onCreateView:");
        // A second call returns the same cached view tree instead of inflating again. It is
        // inflated with no parent, so the root's layout parameters from the XML are not applied
        // against a container.
        if (this.fragmentView == null) {
            this.fragmentView = inflater.inflate(R.layout.fragment_discover_layout, (ViewGroup) null);
        }
        return this.fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logVerbose("DiscoverFragment", "onViewCreated:");
        initView(view);
        // Registered after initView so the bar views the callbacks touch already exist; the
        // matching removeListener is in onDestroy, not onDestroyView.
        RelaxManager.getInstance().addListener(this.musicPlayerListener);
    }

    public void initView(View contentView) {
        AppLogger.logVerbose("DiscoverFragment", "initView:");
        this.leftImage = (ImageView) contentView.findViewById(R.id.left_img);
        this.leftImage.setOnClickListener(this);
        this.rightImage = (ImageView) contentView.findViewById(R.id.right_img);
        this.rightImage.setOnClickListener(this);
        this.webView = (BrowserView) contentView.findViewById(R.id.web_view);
        this.musicStateLayout = contentView.findViewById(R.id.discover_music_state_layout);
        this.musicStateClose = contentView.findViewById(R.id.discover_music_state_close);
        this.musicTitle = (TextView) contentView.findViewById(R.id.discover_music_title);
        this.musicStateImage = (ImageView) contentView.findViewById(R.id.discover_music_state_img);
        // Selected state is what a TextView needs to marquee-scroll a long title when the layout
        // uses marquee ellipsizing.
        this.musicTitle.setSelected(true);
        this.musicTitle.setOnClickListener(this);
        this.musicStateClose.setOnClickListener(this);
        this.musicStateImage.setOnClickListener(this);
        // Loading is posted to the web view so it runs on the UI thread after the current layout
        // pass instead of during view creation.
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                DiscoverFragment.this.loadWebPage();
            }
        });
    }

    private void loadWebPage() {
        this.webView.loadUrl(UrlConfig.discoveryUrl);
    }

    @Override
    public void onClick(View v) {
        // ClickFilter decides whether this tap is accepted; a rejected tap does nothing for any of
        // the buttons below.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.discover_music_state_close:
                // The bar is not hidden here; its visibility changes only through the player
                // callbacks.
                RelaxManager.getInstance().stopAllPlayback();
                return;
            case R.id.discover_music_state_img:
                // A started track is paused and anything else is resumed; the icon is updated only
                // by the onPause and onStart callbacks.
                if (RelaxManager.getInstance().isMusicStarted()) {
                    RelaxManager.getInstance().pause();
                    return;
                } else {
                    RelaxManager.getInstance().resumeMusic();
                    return;
                }
            case R.id.discover_music_title:
                // The title opens the player unless a call or a caption recording is active.
                // Unlike the right image, it does not require a connected headset and builds the
                // intent from getActivity() rather than homeActivity.
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.calling_later));
                    AppLogger.logVerbose("DiscoverFragment", "通话中不处理");
                    return;
                } else if (HeadSetSpeechController.getInstance().hasCaptionRecord()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.recording_later));
                    AppLogger.logVerbose("DiscoverFragment", "正在影音记录记录");
                    return;
                } else if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MusicActivity.class);
                    AndroidUtil.startActivity(intent, false);
                    return;
                } else {
                    return;
                }
            case R.id.left_img:
                // Opens the discovery service page in a separate web activity, passing the address
                // under the "url" extra, then reports two analytics codes.
                Intent webIntent = new Intent(BaseApp.getAppContext(), WebViewActivity.class);
                webIntent.putExtra("url", UrlConfig.discoveryServiceUrl);
                AndroidUtil.startActivity(webIntent, false);
                OpCodeManager.getInstance().onEvent("A0282");
                RequestUtils.uploadLogCode(this.homeActivity, "APP0001");
                return;
            case R.id.right_img:
                // Checks run in order: headset connected, no active call, no caption recording.
                // The first that fails shows its toast and stops, and without homeActivity the tap
                // is dropped silently.
                if (!HeadsetManager.getInstance().hasHeadset()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.no_connect));
                    return;
                } else if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.calling_later));
                    AppLogger.logVerbose("DiscoverFragment", "通话中不处理");
                    return;
                } else if (HeadSetSpeechController.getInstance().hasCaptionRecord()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.recording_later));
                    AppLogger.logVerbose("DiscoverFragment", "正在影音记录记录");
                    return;
                } else if (this.homeActivity != null) {
                    Intent musicIntent = new Intent(this.homeActivity, MusicActivity.class);
                    AndroidUtil.startActivity(musicIntent, false);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Only the events overridden here change the bar. Each override calls super first and then
     * posts its UI change to musicStateLayout, which runs it on the UI thread whatever thread the
     * player reports from.
     */
    public final EmptyPlayerCallback musicPlayerListener = new EmptyPlayerCallback() {
        @Override
        public void onPrepared(AudioPlayer player) {
            super.onPrepared(player);
        }

        @Override
        public void onPause(AudioPlayer player) {
            super.onPause(player);
            DiscoverFragment.this.musicStateLayout.post(new Runnable() {
                @Override
                public final void run() {
                    showPlayIcon();
                }
            });
        }

        @Override
        public void onStart(AudioPlayer player) {
            super.onStart(player);
            DiscoverFragment.this.musicStateLayout.post(new Runnable() {
                @Override
                public final void run() {
                    showPauseIcon();
                }
            });
        }

        @Override
        public void onError(AudioPlayer player, int errCode, int localErrNo) {
            super.onError(player, errCode, localErrNo);
            // An error hides the bar the same way onStopAll does, through its own helper.
            DiscoverFragment.this.musicStateLayout.post(new Runnable() {
                @Override
                public final void run() {
                    hideOnError();
                }
            });
        }

        @Override
        public void onEntityChanged(RelaxEntity item, int position) {
            super.onEntityChanged(item, position);
            DiscoverFragment.this.musicStateLayout.post(new Runnable() {
                @Override
                public final void run() {
                    // The runnable captures item, so the title shown is the one delivered with
                    // this event even if another change follows.
                    showPlayingEntity(item);
                }
            });
        }

        @Override
        public void onStopAll() {
            super.onStopAll();
            DiscoverFragment.this.musicStateLayout.post(new Runnable() {
                @Override
                public final void run() {
                    hideOnNext();
                }
            });
        }

        private void showPlayingEntity(RelaxEntity entity) {
            // The pause icon is shown because a newly selected item is playing.
            DiscoverFragment.this.musicStateLayout.setVisibility(View.VISIBLE);
            DiscoverFragment.this.musicStateImage.setImageResource(R.mipmap.ic_music_pause);
            // A null entity still shows the bar with the pause icon but keeps the previous title.
            if (entity != null) {
                String title = entity.getName();
                DiscoverFragment.this.musicTitle.setText(title);
            }
        }

        private void showPlayIcon() {
            // The play icon marks the paused state and offers a resume tap, which onClick routes
            // to resumeMusic.
            DiscoverFragment.this.musicStateLayout.setVisibility(View.VISIBLE);
            DiscoverFragment.this.musicStateImage.setImageResource(R.mipmap.ic_music_play);
        }

        private void showPauseIcon() {
            DiscoverFragment.this.musicStateLayout.setVisibility(View.VISIBLE);
            DiscoverFragment.this.musicStateImage.setImageResource(R.mipmap.ic_music_pause);
        }

        private void hideOnNext() {
            // The bar stays hidden until the next select, start or pause callback.
            DiscoverFragment.this.musicStateLayout.setVisibility(View.GONE);
        }

        private void hideOnError() {
            DiscoverFragment.this.musicStateLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal passes the same listener object that onViewCreated added, so RelaxManager no
        // longer calls back into this destroyed fragment.
        RelaxManager.getInstance().removeListener(this.musicPlayerListener);
    }
}
