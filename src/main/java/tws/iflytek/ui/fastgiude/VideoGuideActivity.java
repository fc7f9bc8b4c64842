/*
 * Plays a guide video from a fixed URI inside a VideoView, with a cover view that toggles pause
 * and play when tapped. setupVideo sets the source, the listeners and the waiting dialog, and the
 * activity calls it again whenever the player is not prepared. The autoPlay flag lets only the
 * first prepare after each setupVideo call start playback. onPause and onStop pause or stop
 * playback and leave the cover showing.
 */
package tws.iflytek.ui.fastgiude;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

public class VideoGuideActivity extends BaseActivity implements View.OnClickListener {

  public VideoView videoView;
  public View coverView;
  public ImageView playIcon;
  public ImageView coverBg;
  /**
   * Set to true by each setupVideo call and cleared after the first prepare, so any later prepare
   * event does not start playback by itself.
   */
  public boolean autoPlay = true;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_guide_layout);
    findViewById(R.id.close_layout).setOnClickListener(view -> finish());
    videoView = findViewById(R.id.guide_video_view);
    coverView = findViewById(R.id.guide_video_cover_view);
    playIcon = findViewById(R.id.guide_video_play);
    coverBg = findViewById(R.id.guide_video_cover_bg);

    coverView.setOnClickListener(this);
    setupVideo();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
      playIcon.setVisibility(View.VISIBLE);
    }
    coverBg.setVisibility(View.VISIBLE);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (videoView != null) {
      videoView.stopPlayback();
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.guide_video_cover_view) {
      if (videoView != null) {
        if (videoView.isPlaying()) {
          videoView.pause();
          playIcon.setVisibility(View.VISIBLE);
          coverBg.setVisibility(View.GONE);
        } else {
          // VideoView reports a duration of -1 until it is prepared, for example after onStop has
          // called stopPlayback.
          if (videoView.getDuration() != -1) {
            videoView.start();
            playIcon.setVisibility(View.GONE);
            coverBg.setVisibility(View.GONE);
          } else {
            // not prepared yet, load the video again
            setupVideo();
          }
        }
      }
    }
  }

  public final void setupVideo() {
    autoPlay = true;
    videoView.setVideoURI(Uri.parse("https://videos.example/demo/usage_callrecord.mp4"));
    videoView.setOnPreparedListener(mp -> {
      if (autoPlay) {
        videoView.start();
        playIcon.setVisibility(View.GONE);
        coverBg.setVisibility(View.GONE);
        dismissWaitingDialog();
      }

      // Cleared even when autoPlay was already false, so only one prepare event per setupVideo
      // call can auto-start.
      autoPlay = false;
    });

    videoView.setOnCompletionListener(mp -> {
      playIcon.setVisibility(View.VISIBLE);
      coverBg.setVisibility(View.VISIBLE);
    });

    videoView.setOnErrorListener((mp, what, extra) -> {
      dismissWaitingDialog();
      // Returning false leaves VideoView's own error handling in place after the dialog is
      // dismissed.
      return false;
    });


    // Shown last; the prepared listener or the error listener dismisses it.
    showWaitingDialogDefault("");
  }

}
