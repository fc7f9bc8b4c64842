/*
 * Hosts a video player inside an ExoPlayer PlayerView and implements the IPlayer calls by
 * forwarding them to a DripPlayerProxy held in playerProxy. The proxy is obtained in
 * initPlayParams, which also registers this view as controller visibility listener and installs
 * the error message provider. Every method that calls checkPlayerIsInit throws until then. start
 * both starts the proxy and attaches the underlying SimpleExoPlayer to the view, so the view's
 * surface and controller act on that player. release gives the proxy back and clears the field, so
 * the view must be initialized again before it is reused.
 */
package com.iflytek.drip.playerhubs.library.player.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.iflytek.drip.playerhubs.library.DripPlayerHelper;
import com.iflytek.drip.playerhubs.library.source.DataSource;
import com.iflytek.drip.playerhubs.library.event.OnPlayEventListener;
import com.iflytek.drip.playerhubs.library.mediaFocus.OnMediaFocusEvent;
import com.iflytek.drip.playerhubs.library.player.IPlayer;
import com.iflytek.drip.playerhubs.library.player.OriginalPlayerInfo;
import com.iflytek.drip.playerhubs.library.proxy.DripPlayerProxy;

public class ExoVideoView extends PlayerView implements
        PlaybackPreparer,
        PlayerControlView.VisibilityListener, IPlayer {

    /**
     * Set by initPlayParams and cleared by release; null means not initialized, which
     * checkPlayerIsInit turns into a NullPointerException.
     */
    public DripPlayerProxy playerProxy;
    /**
     * Kept from the constructor because initPlayParams needs it to reach DripPlayerHelper.
     */
    public Context context;

    /**
     * Called first by most player methods, so that a missing initPlayParams call fails with an
     * explanatory message rather than a bare dereference.
     */
    private void checkPlayerIsInit() {
        if (playerProxy == null) {
            throw new NullPointerException("please initialize the player by call initPlayParams(ExoPlayerParams exoPlayerParams) method.");
        }
    }

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public int getCurrentPosition() {
        checkPlayerIsInit();
        return playerProxy.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        checkPlayerIsInit();
        return playerProxy.getDuration();
    }

    @Override
    public OriginalPlayerInfo getPlayerInfo() {
        checkPlayerIsInit();
        // Reaches the info through the proxy's wrapped player, not through the proxy itself.
        return playerProxy.getPlayer().getPlayerInfo();
    }


    /**
     * Must run before any guarded call; requestFocus makes this view the focused view, so key
     * events for the controller reach it.
     */
    public void initPlayParams(ExoPlayerParams exoPlayerParams) {
        playerProxy = DripPlayerHelper.instance(context).getPlayer(exoPlayerParams);
        setControllerVisibilityListener(this);
        setErrorMessageProvider(new PlayerErrorMessageProvider());
        requestFocus();
    }


    @Override
    public boolean isPlaying() {
        checkPlayerIsInit();
        return playerProxy.isPlaying();
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    @Override
    public void pause() {
        checkPlayerIsInit();
        playerProxy.pause();
    }

    @Override
    public void preparePlayback() {
    }

    /**
     * After this the field is null, so every guarded method, including a second release, throws
     * until initPlayParams runs again.
     */
    @Override
    public void release() {
        checkPlayerIsInit();
        playerProxy.release();
        playerProxy = null;
    }

    @Override
    public void seekTo(int msec) {
        checkPlayerIsInit();
        playerProxy.seekTo(msec);
    }

    @Override
    public void setDataSource(DataSource dataSource) {

    }

    @Override
    public void setKeepContentOnPlayerReset(boolean setKeepContentOnPlayerReset) {
        super.setKeepContentOnPlayerReset(setKeepContentOnPlayerReset);
    }

    @Override
    public void setKeepScreenOn(boolean setKeepScreenOn) {
        super.setKeepScreenOn(setKeepScreenOn);
    }

    @Override
    public void setLooping(boolean bool) {
        checkPlayerIsInit();
        playerProxy.setLooping(bool);
    }

    /**
     * A null event is ignored, leaving whatever event the proxy already holds in place.
     */
    public void setMediaFocusEvent(OnMediaFocusEvent event) {
        checkPlayerIsInit();
        if (event != null) {
            playerProxy.setMediaFocusEvent(event);
        }
    }

    @Override
    public void setPlayEventListener(OnPlayEventListener listener) {
        checkPlayerIsInit();
        playerProxy.setPlayEventListener(listener);
    }

    @Override
    public void setUseController(boolean useController) {
        super.setUseController(useController);
    }

    @Override
    public void setVolume(float... volume) {
        playerProxy.setVolume(volume);
    }

    /**
     * Playback is started on the proxy first, and only then is the player bound to the view.
     */
    @Override
    public void start() {
        checkPlayerIsInit();
        playerProxy.start();
        // The object inside OriginalPlayerInfo is cast to SimpleExoPlayer, so for this view it
        // must be one, or a ClassCastException follows.
        SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) playerProxy.getPlayer().getPlayerInfo().getObject();
        setPlayer(simpleExoPlayer);
        // Registering this view as PlaybackPreparer makes the controller's retry action call
        // preparePlayback.
        setPlaybackPreparer(this);
    }

    @Override
    public void stop() {
        checkPlayerIsInit();
        playerProxy.stop();
    }

    /**
     * A negative timeout keeps PlayerView's controller visible until it is hidden explicitly,
     * instead of auto-hiding after the default delay.
     */
    public void showControllerAlways() {
        setControllerShowTimeoutMs(-1);
        showController();
    }

    @Override
    public void hideController() {
        super.hideController();
    }

    @Override
    public void showController() {
        super.showController();
    }

    /**
     * Turns playback errors into text for PlayerView's error display. Only renderer errors caused
     * by decoder initialization get specific wording; every other error reads Playback failed.
     */
    public class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        private PlayerErrorMessageProvider() {
        }

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = "Playback failed";
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null decoder name means no decoder was chosen at all, so the text says why
                    // none was found: the device query failed, no secure decoder exists, or no
                    // decoder exists for the mime type. With a name, that decoder existed but
                    // could not be created.
                    if (decoderInitializationException.decoderName == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = "Unable to query device decoders";
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    String.format(
                                            "This device does not provide a secure decoder for <xliff:g id=\"mime_type\">%1$s</xliff:g>",
                                            decoderInitializationException.mimeType);
                        } else {
                            errorString =
                                    String.format(
                                            "This device does not provide a decoder for <xliff:g id=\"mime_type\">%1$s</xliff:g>",
                                            decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                String.format(
                                        "Unable to instantiate decoder <xliff:g id=\"decoder_name\">%1$s</xliff:g>",
                                        decoderInitializationException.decoderName);
                    }
                }
            }
            // The integer half of the pair is always 0; only the string varies.
            return Pair.create(0, errorString);
        }
    }


}
