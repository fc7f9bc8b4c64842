/*
 * A compound view for playing a call translation record as either the original or the translated
 * audio. Every constructor inflates the same layout, then the view switches between three display
 * states. Idle shows only the play entries; downloading shows the control bar with a spinning
 * header and no seek bar; playing shows the control bar with the seek bar. Clicks and seek bar
 * drags are forwarded to a single PlayerListener set by the owner. The time, progress and speed
 * setters only change what is shown.
 */
package tws.iflytek.headset.vellalix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import tws.iflytek.headset.R;

import app.share2.ShareVibrateHelper;

import log.AppLogger;

public class CallTranslationPlayerView extends FrameLayout implements View.OnClickListener {

    private View playerCtrlLayout;
    private View playEntryLayout;
    private View pauseOrgView;
    private View pauseTransView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private TextView speedTextView;
    /**
     * This stays null until setOnPlayerClickListener is called; every forward checks it, so events
     * before then are dropped.
     */
    private PlayerListener playerListener;
    private SeekBar progressBar;
    private View downloadingLayout;
    private ImageView downloadingHeader;

    public CallTranslationPlayerView(Context context) {
        super(context);
        initViews(context);
    }

    public CallTranslationPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CallTranslationPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CallTranslationPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this FrameLayout,
     * which is why findViewById works on this view directly. Click listeners go on the two play
     * entries, both pause buttons and the speed control.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_call_trans_player, this, true);
        playerCtrlLayout = findViewById(R.id.player_ctrl_layout);
        playEntryLayout = findViewById(R.id.player_play_entry_layout);
        findViewById(R.id.player_play_org).setOnClickListener(this);
        findViewById(R.id.player_play_trans).setOnClickListener(this);
        pauseOrgView = findViewById(R.id.pause_org);
        pauseTransView = findViewById(R.id.pause_trans);
        pauseOrgView.setOnClickListener(this);
        pauseTransView.setOnClickListener(this);
        findViewById(R.id.play_speed).setOnClickListener(this);
        currentTimeView = findViewById(R.id.current_time);
        totalTimeView = findViewById(R.id.total_time);
        speedTextView = findViewById(R.id.speed_tv);
        progressBar = findViewById(R.id.player_playing_progress_bar);
        downloadingLayout = findViewById(R.id.player_downloading_layout);
        downloadingHeader = findViewById(R.id.player_downloading_header);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags seek. Calls to setPlayingProgress also fire this callback, with
                // fromUser false, and must not feed back into the player.
                if (fromUser && playerListener != null) {
                    playerListener.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                /**
                 * 拖动进度条振动
                 */
                new Thread(() -> ShareVibrateHelper.getInstance().vibrateWithAmplitude(30L, 50)).start();
                if (playerListener != null) {
                    playerListener.onTrackingChanged(true, seekBar.getProgress());
                }
                // While dragging, the current time is enlarged to 20sp bold white;
                // onStopTrackingTouch undoes this.
                currentTimeView.setTextColor(Color.WHITE);
                currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                currentTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                /**
                 * 拖动进度条振动
                 */
                new Thread(() -> ShareVibrateHelper.getInstance().vibrateWithAmplitude(30L, 50)).start();
                if (playerListener != null) {
                    playerListener.onTrackingChanged(false, seekBar.getProgress());
                }
                // The style resets to fixed values (14sp, normal weight, a fixed color) rather
                // than saved ones, so any other styling of this text is replaced after the first
                // drag.
                currentTimeView.setTextColor(Color.parseColor("#DCDCE2"));
                currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                currentTimeView.setTypeface(Typeface.defaultFromStyle(0));
            }
        });
    }

    public void setCurrentTime(String time) {
        currentTimeView.setText(time);
    }

    public void setOnPlayerClickListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    /**
     * Sets the bar position from code; the seek listener sees fromUser false and does not seek.
     */
    public void setPlayingProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setTotalTime(String time) {
        totalTimeView.setText(time);
    }

    /**
     * origin picks which pause button shows, for the original or the translated track.
     */
    public void toDownloading(boolean origin) {
        AppLogger.logDebug("CallTranslationPlayerView", "toDownloading: origin = [" + origin + "]");
        playerCtrlLayout.setVisibility(VISIBLE);
        playEntryLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        downloadingLayout.setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bluetooth_loading);
        // A linear interpolator gives the loading animation a steady speed.
        animation.setInterpolator(new LinearInterpolator());
        downloadingHeader.startAnimation(animation);
        if (origin) {
            pauseOrgView.setVisibility(VISIBLE);
            pauseTransView.setVisibility(GONE);
        } else {
            pauseOrgView.setVisibility(GONE);
            pauseTransView.setVisibility(VISIBLE);
        }
    }

    public void toIdle() {
        AppLogger.logDebug("CallTranslationPlayerView", "toIdle");
        playerCtrlLayout.setVisibility(GONE);
        playEntryLayout.setVisibility(VISIBLE);
    }

    public void toPlaying(boolean origin) {
        AppLogger.logDebug("CallTranslationPlayerView", "toPlaying: origin = [" + origin + "]");
        playerCtrlLayout.setVisibility(VISIBLE);
        playEntryLayout.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        downloadingLayout.setVisibility(GONE);
        if (origin) {
            pauseOrgView.setVisibility(VISIBLE);
            pauseTransView.setVisibility(GONE);
        } else {
            pauseOrgView.setVisibility(GONE);
            pauseTransView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Play and pause pass true for the original track and false for the translation. The speed
        // control passes no argument.
        switch (v.getId()) {
            case R.id.player_play_org: {
                if (playerListener != null) {
                    playerListener.play(true);
                }
                break;
            }
            case R.id.player_play_trans: {
                if (playerListener != null) {
                    playerListener.play(false);
                }
                break;
            }
            case R.id.pause_org: {
                if (playerListener != null) {
                    playerListener.pause(true);
                }
                break;
            }

            case R.id.pause_trans: {
                if (playerListener != null) {
                    playerListener.pause(false);
                }
                break;
            }

            case R.id.play_speed: {
                if (playerListener != null) {
                    playerListener.changeSpeed();
                }
                break;
            }
        }
    }

    /**
     * Only the seven listed speeds update the label; any other value, such as 1.75, leaves the
     * previous text. Exact float equality works because each literal is exactly representable in
     * binary, so a caller passing the same literals matches.
     */
    public void setPlaySpeed(float speed) {
        if(speed == 0.25f) {
            speedTextView.setText("0.25x");
        } else if(speed == 0.5f){
            speedTextView.setText("0.5x");
        } else if(speed == 0.75f){
            speedTextView.setText("0.75x");
        } else if(speed == 1.0f){
            speedTextView.setText("1.0x");
        } else if(speed == 1.25f){
            speedTextView.setText("1.25x");
        } else if(speed == 1.5f){
            speedTextView.setText("1.5x");
        } else if(speed == 2.0f){
            speedTextView.setText("2.0x");
        }
    }

    /**
     * The owner implements these callbacks to drive playback; each is invoked from a click or seek
     * bar callback of this view.
     */
    public interface PlayerListener {
        /**
         * 播放顶部控制条，原文译文切换
         *
         * @param origin 是否播放原文
         */
        void play(boolean origin);

        /**
         * 播放顶部控制条，原文译文切换
         *
         * @param origin 是否停止原文播放
         */
        void pause(boolean origin);

        /**
         * 进度条开始结束拖动状态
         *
         * @param onDrag   : 是否开始拖动
         * @param progress : 当前拖动进度
         */
        void onTrackingChanged(boolean onDrag, int progress);

        /**
         * 拖动进度条更改位置
         *
         * @param progress : 目标更改的位置
         */
        void seekTo(int progress);

        /**
         * Called with no argument when the speed control is tapped; choosing the next speed is
         * left to the implementer, since this view keeps no speed state.
         */
        void changeSpeed();
    }
}
