/*
 * Streams a captions guide video in a VideoView behind a tappable cover and sends the analytics
 * event A0058 with a bucket for how long the screen was open. loadVideo sets the source and
 * listeners and shows a waiting dialog. The first prepared callback after each load starts
 * playback and closes that dialog; the error listener also closes it. Tapping the cover pauses or
 * resumes playback, or reloads when nothing is prepared. startTime is set in onCreate and cleared
 * by reportDuration, so only the first of playback completion or onStop sends the event.
 */
package tws.iflytek.headset.veldebex;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

import analytics.OpCodeManager;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

/**
 * Captions guide.
 */
public class CaptionsGuideActivity extends BaseActivity implements View.OnClickListener {

    public VideoView videoView;
    public View coverView;
    public ImageView playButton;
    public ImageView coverBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captions_guide_layout);
        findViewById(R.id.close_layout).setOnClickListener(view -> {
            finish();
        });
        videoView = findViewById(R.id.captions_guide_video_view);
        coverView = findViewById(R.id.captions_guide_video_cover_view);
        playButton = findViewById(R.id.captions_guide_video_play);
        coverBg = findViewById(R.id.captions_guide_video_cover_bg);

        coverView.setOnClickListener(this);
        loadVideo();
        // Set after loadVideo, so the reported time counts from screen creation, not from when
        // playback began.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if playing, but the cover background is shown either way, so the screen
        // looks idle while in the background.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
        }
        coverBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            // Releases the player. A later tap then finds getDuration at -1 and goes through
            // loadVideo again.
            videoView.stopPlayback();
        }
        reportDuration();
    }

    /**
     * -1 means no report is pending. Any positive value is the start time in milliseconds since
     * the epoch.
     */
    public long startTime = -1L;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.captions_guide_video_cover_view) {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                    coverBg.setVisibility(View.GONE);
                } else {
                    // VideoView returns -1 for the duration when it is not prepared. In that case
                    // starting would do nothing, so the video is reloaded instead.
                    if (videoView.getDuration() != -1) {
                        videoView.start();
                        playButton.setVisibility(View.GONE);
                        coverBg.setVisibility(View.GONE);
                    } else {
                        loadVideo();
                    }
                }
            }
        }
    }

    /**
     * Is true only from a load until the next prepared callback, so only that first preparation
     * auto-plays.
     */
    public boolean autoPlay = true;

    public final void loadVideo() {
        autoPlay = true;
        videoView.setVideoURI(Uri.parse("https://media.example/demo/usage_video_caption_1.mp4"));
        videoView.setOnPreparedListener(mp -> {
            if (autoPlay) {
                videoView.start();
                playButton.setVisibility(View.GONE);
                coverBg.setVisibility(View.GONE);
                dismissWaitingDialog();
            }
            // Cleared even when auto-play did not happen, so later prepared callbacks leave the UI
            // unchanged.
            autoPlay = false;
        });
        // Restores the play button and cover so the next tap replays, and sends the duration
        // report if none was sent yet.
        videoView.setOnCompletionListener(mp -> {
            playButton.setVisibility(View.VISIBLE);
            coverBg.setVisibility(View.VISIBLE);
            reportDuration();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            dismissWaitingDialog();
            // Returning false leaves the error to VideoView's default handling after the dialog is
            // closed.
            return false;
        });
        // Closed later by the prepared listener, which acts because autoPlay was just set to true,
        // or by the error listener.
        showWaitingDialogDefault("");
    }

    public final void reportDuration() {
        if (startTime > 0) {
            long startCallTime = System.currentTimeMillis() - startTime;
            String durationStr = "none";
            // Buckets the elapsed milliseconds. For example, 25,000 ms fails the 10,000 test,
            // passes the 30,000 test and gives "10-30s".
            if (startCallTime < 10 * 1000) {
                durationStr = "0-10s";
            } else if (startCallTime < 30 * 1000) {
                durationStr = "10-30s";
            } else {
                durationStr = "30s+";
            }
            Map<String, Object> extra = new HashMap<>();
            extra.put("duration", durationStr);
            OpCodeManager.getInstance().onEvent("A0058", extra);
            // Reset so that the completion listener and onStop together produce at most one event.
            this.startTime = -1;
        }
    }
}
