/*
 * Routes media-button key events and notification or widget broadcast actions to two playback
 * paths: the app's relax-audio player (RelaxManager) and a general MediaController. onReceive
 * handles broadcasts and acts on a key only when it is released. handleMediaButton applies the
 * same key mapping to any intent it is given, without checking whether the key went down or up.
 * For each key, the relax player is adjusted first, and only when the headset reports connected
 * and relax playback is active; MediaController is then called in every case. Notification actions
 * go straight to the relax player or to the headset noise-control settings, with no connection or
 * playback check.
 */
package tws.iflytek.headset.mediabutton;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.garritia.bluetooth.bean.ANCType;

import headset.control.TwsSdkControl;

import log.AppLogger;

import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.releax.RelaxManager;

import analytics.AncEventReporter;

import media.MediaController;

public class MediaButtonReciever extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		// The media-button action is matched ignoring case, while the notification actions further
		// down use exact-case equals.
		if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_BUTTON)) {
			KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			AppLogger.logDebug("MediaButtonReciever", "ACTION_MEDIA_BUTTON event : " + (event == null ? "null" : event.getKeyCode() + " -- " + event.getAction()));
			// A media-button intent that carries no key event is logged and then ignored.
			if (event == null) {
				return;
			}
			int keycode = event.getKeyCode();
			switch (keycode) {
			// The headset hook key and play/pause share one branch, so either one toggles
			// playback.
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				// Acting only on ACTION_UP means one physical press, which sends a down and then
				// an up event, triggers once; reacting to both would toggle playback twice and
				// leave it unchanged.
				if ((event.getAction() == KeyEvent.ACTION_UP)) {
                    // The relax player is touched only while the headset reports connected and
                    // relax audio is playing; otherwise only MediaController below reacts to the
                    // key.
                    if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                        // When no relax type is selected, the key switches to MED_MOMENTS with
                        // argument 0 instead of doing its usual pause, resume, next or previous.
                        if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                            RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                        } else if (RelaxManager.getInstance().isMusicStarted()) {
                            RelaxManager.getInstance().pause();
                        } else {
                            RelaxManager.getInstance().resumeMusic();
                        }
                    }
                    // MediaController is called whether or not the relax branch ran, so a single
                    // press can act on both players.
                    MediaController.getInstance().playPause();
                }
				break;
			case KeyEvent.KEYCODE_MEDIA_NEXT:
				if ((event.getAction() == KeyEvent.ACTION_UP)) {
                    AppLogger.logVerbose("MediaButtonReciever", "KEYCODE_MEDIA_NEXT");
                    if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                        if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                            RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                        } else {
                            RelaxManager.getInstance().playNext();
                        }
                    }
                    MediaController.getInstance().next();
                }
				break;
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				if ((event.getAction() == KeyEvent.ACTION_UP)) {
					AppLogger.logVerbose("MediaButtonReciever", "KEYCODE_MEDIA_PREVIOUS");
                    if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                        if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                            RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                        } else {
                            RelaxManager.getInstance().playPrevious();
                        }
                    }
                    MediaController.getInstance().previous();
                }
				break;
			case KeyEvent.KEYCODE_MEDIA_PLAY:
                if ((event.getAction() == KeyEvent.ACTION_UP)) {
                    if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                        if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                            RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                        } else {
                            RelaxManager.getInstance().resumeMusic();
                        }
                    }

                    MediaController.getInstance().play();
                }
				break;
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if ((event.getAction() == KeyEvent.ACTION_UP)) {
                    // Pause never switches relax type; it pauses the relax player only when that
                    // player's music has actually started.
                    if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying() && RelaxManager.getInstance().isMusicStarted()) {
                        RelaxManager.getInstance().pause();
                    }

                    MediaController.getInstance().pause();
                }
				break;
			default:
				break;
			}

		}
		else if (action.equals("tws.iflytek.headset.notification.next")){
			RelaxManager.getInstance().playNext();
		}else if (action.equals("tws.iflytek.headset.notification.pre")){
			RelaxManager.getInstance().playPrevious();
		}else if (action.equals("tws.iflytek.headset.notification.play")){
			RelaxManager.getInstance().resumeMusic();
		}else if (action.equals("tws.iflytek.headset.notification.pause")){
			RelaxManager.getInstance().pause();
		}else if (action.equals("tws.iflytek.headset.notification.fav")){
			RelaxManager.getInstance().addCurrentFavorite();
		}else if (action.equals("tws.iflytek.headset.notification.unfav")){
			// Unfavouriting removes whatever entity is playing at the moment the broadcast
			// arrives, not the one shown when the notification was built.
			RelaxManager.getInstance().removeFavorite(RelaxManager.getInstance().getPlayingEntity());
		}else if (action.equals("tws.iflytek.headset.notification.close")){
			RelaxManager.getInstance().stopAllPlayback();
		}else if (action.equals("tws.iflytek.headset.notification.jz.tt")){
			// Each noise-control widget action first changes the headset mode and then reports an
			// event tagged with the source "widget".
			HeadsetManager.getInstance().applyDefaultTtOn();
			//上报降噪操作事件 - 通透模式（小组件）
			AncEventReporter.reportAncEvent(ANCType.Transparent, "widget");
		}else if(action.equals("tws.iflytek.headset.notification.jz.off")){
			HeadsetManager.getInstance().setAncTransparentOn();
			//上报降噪操作事件 - 关闭（小组件）
			AncEventReporter.reportAncEvent(ANCType.Close, "widget");
		}else if(action.equals("tws.iflytek.headset.notification.jz.on")){
			HeadsetManager.getInstance().applyDefaultAncOn();
			//上报降噪操作事件 - 常规降噪（小组件）
			AncEventReporter.reportAncEvent(ANCType.NoiseReduction, "widget");
		}

	}



    /**
     * Static entry point that needs no Context and has no ACTION_UP filter, so callers must pass
     * only the events they want handled; passing both the down and up of one play/pause press
     * would toggle playback twice.
     */
    public static void handleMediaButton(Intent intent) {
        KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Logs the readable key name from keyCodeToString, whereas onReceive logs the numeric key
        // code.
        AppLogger.logDebug("MediaButtonReciever", "ACTION_MEDIA_BUTTON event : " + (event == null ? "null" : KeyEvent.keyCodeToString(event.getKeyCode()) + " -- " + event.getAction()));
        if (event == null) {
            return;
        }
        int keycode = event.getKeyCode();
        switch (keycode) {
            // Apart from the missing release check, each case follows the same
            // relax-then-MediaController order as onReceive.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                    if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                        RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                    } else if (RelaxManager.getInstance().isMusicStarted()) {
                        RelaxManager.getInstance().pause();
                    } else {
                        RelaxManager.getInstance().resumeMusic();
                    }
                }
                MediaController.getInstance().playPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                AppLogger.logVerbose("MediaButtonReciever", "KEYCODE_MEDIA_NEXT");
                if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                    if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                        RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                    } else {
                        RelaxManager.getInstance().playNext();
                    }
                }
                MediaController.getInstance().next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                AppLogger.logVerbose("MediaButtonReciever", "KEYCODE_MEDIA_PREVIOUS");
                if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                    if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                        RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                    } else {
                        RelaxManager.getInstance().playPrevious();
                    }
                }
                MediaController.getInstance().previous();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying()) {
                    if (RelaxManager.getInstance().getRelaxType() == RelaxManager.RELEAX_TYPE.NONE) {
                        RelaxManager.getInstance().switchType(RelaxManager.RELEAX_TYPE.MED_MOMENTS, 0);
                    } else {
                        RelaxManager.getInstance().resumeMusic();
                    }
                }
                MediaController.getInstance().play();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying() && RelaxManager.getInstance().isMusicStarted()) {
                    RelaxManager.getInstance().pause();
                }
                MediaController.getInstance().pause();
                break;
            default:
                break;
        }
    }
}
