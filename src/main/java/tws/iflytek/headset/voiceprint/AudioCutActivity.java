/*
 * Lets the user trim a list of waveform segments, play each one back, rename the speaker, and then
 * cut and merge the selections into a WAV that is uploaded base64-encoded as a voice print.
 * onCreate reads the speaker name and id from the intent, builds the views, and takes the segment
 * list from SentenceGroupHolder. That one list instance goes to both the adapter and `segments`,
 * so selection edits made in the rows are what the "next" handler sums and cuts. A single
 * SimplePlayer is created lazily and reused, and playEntity installs a fresh listener on it for
 * each segment played. Playback is stopped on pause, on a seek in a row, and before cutting
 * starts.
 */
package tws.iflytek.headset.voiceprint;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.net.ResponseCallback2;
import app.player.SimplePlayer;
import analytics.OpCodeManager;
import audio2.VoicePrintWaveEntity;
import androidx.core.content.ContextCompat;
import log.AppLogger;
import network.NetworkManager;
import player.base.AudioPlayer;
import player.base.PlayerListener;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.SentenceGroupHolder;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.Base64Utils;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

public class AudioCutActivity extends BaseActivity implements View.OnClickListener {

  private RecyclerView recyclerView;
  private AudioCutAdapter adapter;
  private TextView nameText;
  private String speakerName;
  private String speakerId;
  private SmoothScrollLayoutManager layoutManager;
  /**
   * Same list instance handed to the adapter, so it reflects the user's handle edits when the next
   * button reads it.
   */
  private List<VoicePrintWaveEntity> segments;
  private SimplePlayer player;
  private VoicePrintWaveEntity currentEntity;
  /**
   * Counts consecutive progress callbacks at or past the computed limit offset; it is reset to 0
   * whenever the position falls below it.
   */
  private int playCount;
  private SetCallerNameDialog renameDialog;

  /**
   * Keeps the label and the field in step; the field, not the label, is what gets sent with the
   * upload.
   */
  private void setSpeakerName(String name) {
    nameText.setText(name);
    speakerName = name;
  }

  public final void initView() {

    findViewById(R.id.back).setOnClickListener(this);
    findViewById(R.id.next).setOnClickListener(this);
    recyclerView = (RecyclerView) findViewById(R.id.record_recycle_view);

    nameText = (TextView) findViewById(R.id.name_tv);

    // Relies on onCreate having read the intent extras before calling initView; getStringExtra
    // yields null when the extra is absent.
    nameText.setText(speakerName);
    nameText.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.name_tv:
        AudioCutActivity activity = AudioCutActivity.this;
        // The dialog is pre-filled with the current label text, and its callback routes the
        // entered name through setSpeakerName.
        renameDialog = new SetCallerNameDialog(activity, R.string.reg_speaker_name, nameText.getText().toString(), R.string.save, name -> activity.setSpeakerName(name));
        renameDialog.showBaseDialog();
        // Drops the dialog reference once it is dismissed.
        renameDialog.setDismissListener(() -> clearRenameDialog());
        break;
      case R.id.next:
        if (!NetworkManager.isNetworkConnected(this)) {
          ToastUtil.showMessage(AndroidUtil.getString(R.string.concat_network_tip));
          return;
        }
        // Sums the pixel span of every segment's user selection. For spans of 6000, 5000 and 3000
        // the total is 14000, which is below 15000, so a toast is shown and nothing is cut.
        long duration = 0L;
        for (VoicePrintWaveEntity e : segments) {
          long current = e.getEndUserSelectionPixels() - e.getStartUserSelectionPixels();
          AppLogger.logVerbose("AudioCutActivity", "当前句子长度：" + current);
          duration += current;
        }
        if (duration < 15000) {
          ToastUtil.showMessage(AndroidUtil.getString(R.string.concat_less_tip));
          return;
        }

        // Halts any preview before the cut starts.
        stopPlayback();

        // onStart shows the waiting dialog, which cannot be cancelled because
        // isWaitingDialogCancelable returns false; onSuccess receives the merged file path, and
        // onError only toasts and closes the dialog.
        AudioFFmpegManager.cutAndMergeAudio(this.segments, "wav", new AudioFFmpegManager.CutListener() {


          @Override
          public void onSegmentsCut() {
            AppLogger.logVerbose("AudioCutActivity", "开始合并");
          }


          @Override
          public void onStart() {
            AppLogger.logVerbose("AudioCutActivity", "开始裁剪");
            AudioCutActivity.this.showWaitingDialogDefault("");
          }

          @Override
          public void onSuccess(String audioInfo) {
            AppLogger.logVerbose("AudioCutActivity", "成功:" + audioInfo);

            // Reads the whole merged file into memory and base64-encodes it, then sends it with
            // the id, the current name and the "raw" format.
            String data = Base64Utils.encode(FileUtils.readBytes(audioInfo));
            RequestUtils.createVoicePrint(AudioCutActivity.this, speakerId, speakerName, data, "raw", new ResponseCallback2<VoicePrintEntity>(AudioCutActivity.this, false) {
              @Override
              public void onError(Throwable throwable, String s, String errorMsg) {
                super.onError(throwable, s, errorMsg);
                dismissWaitingDialog();
                ToastUtil.showMessage(errorMsg);
              }

              @Override
              public void onSuccess(VoicePrintEntity voicePrintList) {
                // The success toast appears only for a non-null body, but the result is set to
                // RESULT_OK either way before the screen is left.
                super.onSuccess(voicePrintList);
                if (voicePrintList != null) {
                  ToastUtil.showMessage(AndroidUtil.getString(R.string.voice_print_reg_success));
                }
                OpCodeManager.getInstance().onEvent("A0242");
                setResult(Activity.RESULT_OK);
                onBackPressed();
                dismissWaitingDialog();

              }
            });
          }

          @Override
          public void onError(Throwable throwable) {
            AppLogger.logVerbose("AudioCutActivity", "失败");
            ToastUtil.showMessage(AndroidUtil.getString(R.string.concat_error));
            dismissWaitingDialog();
          }
        });

        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.audio_cut_layout);

    // Extras are read before initView so that the name label can show speakerName.
    speakerName = getIntent().getStringExtra("SPEAKER_NAME");
    speakerId = getIntent().getStringExtra("SPEAKER_ID");


    initView();

    List<VoicePrintWaveEntity> list = SentenceGroupHolder.getInstance().getAudioCutList();
    // A seek in a row stops playback and passes -1 for that entity; a row click starts playing
    // that entity.
    this.adapter = new AudioCutAdapter(this, list, new AudioCutAdapter.AudioCutListener() {
      @Override
      public void onSeek(VoicePrintWaveEntity entity) {
        stopPlayback();
        adapter.setPlaying(entity, -1);
      }

      @Override
      public void onItemClick(VoicePrintWaveEntity entity) {
        playEntity(entity);
      }
    });
    this.layoutManager = new SmoothScrollLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
    this.recyclerView.setAdapter(adapter);
    this.recyclerView.setLayoutManager(layoutManager);
    this.segments = list;
  }

  @Override
  public boolean isWaitingDialogCancelable() {
    // Keeps the waiting dialog up through the cut and the upload.
    return false;
  }

  @Override
  public int getNavigationBarColor() {
    return ContextCompat.getColor(this,R.color.nav_bg);
  }

  @Override
  public void onPause() {
    super.onPause();
    stopPlayback();
  }

  /**
   * Creates the player on first use; otherwise it stops the current playback. currentEntity is set
   * before the listener is installed because every callback reads it. The listener is replaced on
   * each call.
   */
  public void playEntity(VoicePrintWaveEntity entity) {

    if (this.player == null) {
      this.player = new SimplePlayer(BaseApp.getAppContext(), 10);
    } else {
      this.player.stopPlayback();
    }

    this.currentEntity = entity;

    this.player.setStatusListener(new PlayerListener() {

      @Override
      public void onPrepared(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "onStop");
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The adapter update runs on the UI thread; on prepare the entity is marked with -1
            // here, while onStopped passes 0.
            adapter.setPlaying(currentEntity, -1);
          }
        });
      }

      @Override
      public void onStart(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "  onCompletion");
      }

      @Override
      public void onPause(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "  onPause");
      }

      @Override
      public void onResume(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "  onPrepareing");
      }

      @Override
      public void onStopped(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "onStart");
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            adapter.setPlaying(currentEntity, 0);
          }
        });
      }

      @Override
      public void onComplete(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "  onPrepared");
        // When playback completes, the player seeks back to the start of the user selection,
        // converted from pixels to milliseconds.
        AudioCutActivity.this.player.seekTo(currentEntity.pixelsToMs(currentEntity.getStartUserSelection()));
      }

      @Override
      public void onProgress(AudioPlayer player, int totalTime, int buffer) {
        AppLogger.logVerbose("AudioCutActivity", "  onError");
      }

      @Override
      public void onFocusLost(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "  onSeekComplete");
      }

      @Override
      public void onRelease(AudioPlayer player) {
        AppLogger.logVerbose("AudioCutActivity", "  onSeeking");
      }

      // The first argument is used as the current playback position; all work runs on the UI
      // thread.
      @Override
      public void onError(int totalTime, int progress) {
        AudioCutActivity.this.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            AppLogger.logVerbose("AudioCutActivity", "onProgressChanged:" + totalTime);
            long durationChanged =
                currentEntity.getSelectionEnd() - currentEntity.getSelectionStart();

            // A zero-width selection range returns early, before the division below.
            if (durationChanged == 0) {
              return;
            }

            long cutDuration =
                currentEntity.getSentence().getAudioEndOffset() - currentEntity.getSentence().getAudioStartOffset();

            // Maps the end of the user selection proportionally onto the sentence's audio offsets.
            // For offsets 1000..5000 (cutDuration 4000), a selection range of 0..200 and an end
            // selection of 150, the result is 1000 + 150*4000/200 = 4000.
            long startOffset = currentEntity.getSentence().getAudioStartOffset()
                + (currentEntity.getEndUserSelection() - currentEntity
                .getSelectionStart()) * cutDuration / durationChanged;


            // Once the position reaches that offset, playCount climbs 1, 2, 3, 4, and on the fifth
            // consecutive callback (playCount 4 > 3) playback stops.
            if (totalTime >= startOffset) {

              if (playCount > 3) {
                stopPlayback();
              } else {
                playCount++;
              }

            } else {
              playCount = 0;
            }
            // Every position update is forwarded to the adapter, whether or not playback was
            // stopped.
            adapter.updatePlayback(totalTime);

          }
        });
      }
    });
    // Plays the whole audio file at the entity's path.
    this.player.play(this.currentEntity.getAudioPath());
  }

  public void stopPlayback() {
    if (this.player != null) {
      this.player.stopPlayback();
    }
  }

  private void clearRenameDialog() {
    this.renameDialog = null;
  }
}
