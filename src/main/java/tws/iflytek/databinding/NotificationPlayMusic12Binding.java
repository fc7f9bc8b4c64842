/*
 * Binds the notification_play_music_12 layout: a LinearLayout root holding a RelativeLayout, five
 * ImageViews and a TextView found by their notification_control IDs. inflate inflates the layout
 * and calls bind. bind resolves the seven children in the order the fields are declared, and it
 * returns a binding only when all of them are found. The root view is kept only in rootView, with
 * no second alias field.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class NotificationPlayMusic12Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout layoutMusicNotify;

  public final ImageView notificationControlClose;

  public final ImageView notificationControlNext;

  public final ImageView notificationControlPause;

  public final ImageView notificationControlPic;

  public final ImageView notificationControlPre;

  public final TextView notificationControlSong;

  /**
   * Stores the references as given, with no checks. Only the path through bind guarantees they are
   * non-null.
   */
  public NotificationPlayMusic12Binding(LinearLayout rootView,
      RelativeLayout layoutMusicNotify,
      ImageView notificationControlClose, ImageView notificationControlNext,
      ImageView notificationControlPause, ImageView notificationControlPic,
      ImageView notificationControlPre,
      TextView notificationControlSong) {
    this.rootView = rootView;
    this.layoutMusicNotify = layoutMusicNotify;
    this.notificationControlClose = notificationControlClose;
    this.notificationControlNext = notificationControlNext;
    this.notificationControlPause = notificationControlPause;
    this.notificationControlPic = notificationControlPic;
    this.notificationControlPre = notificationControlPre;
    this.notificationControlSong = notificationControlSong;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the layout gets no parent layout parameters and is not
   * attached.
   */
  public static NotificationPlayMusic12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationPlayMusic12Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView below attaches the view when asked.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.notification_play_music_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationPlayMusic12Binding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A lookup that returns null breaks to the throw below with id still set. For example, if
    // notification_control_pause is the first ID not found, the message names it even when later
    // IDs are missing too.
    missingId: {
      id = R.id.layout_music_notify;
      RelativeLayout layoutMusicNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicNotify == null) {
        break missingId;
      }

      id = R.id.notification_control_close;
      ImageView notificationControlClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationControlClose == null) {
        break missingId;
      }

      id = R.id.notification_control_next;
      ImageView notificationControlNext = ViewBindings.findChildViewById(rootView, id);
      if (notificationControlNext == null) {
        break missingId;
      }

      id = R.id.notification_control_pause;
      ImageView notificationControlPause = ViewBindings.findChildViewById(rootView, id);
      if (notificationControlPause == null) {
        break missingId;
      }

      id = R.id.notification_control_pic;
      ImageView notificationControlPic = ViewBindings.findChildViewById(rootView, id);
      if (notificationControlPic == null) {
        break missingId;
      }

      id = R.id.notification_control_pre;
      ImageView notificationControlPre = ViewBindings.findChildViewById(rootView, id);
      if (notificationControlPre == null) {
        break missingId;
      }

      id = R.id.notification_control_song;
      TextView notificationControlSong = ViewBindings.findChildViewById(rootView, id);
      if (notificationControlSong == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all seven lookups, so missing children
      // are reported before a wrongly typed root. The five ImageView arguments share a type, so
      // they must stay in the constructor's order or views land in the wrong fields.
      return new NotificationPlayMusic12Binding((LinearLayout) rootView, layoutMusicNotify,
          notificationControlClose, notificationControlNext, notificationControlPause,
          notificationControlPic, notificationControlPre, notificationControlSong);
    }
    // getResourceName gives the readable package:type/name of the ID that failed, which becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
