/*
 * Holds typed references to the views of the notification_play_music layout: the LinearLayout
 * root, one RelativeLayout, five ImageViews and one TextView. Both inflate overloads end in bind,
 * which looks up each child by id and passes all of them to the constructor. Every field is final
 * and set once. If any required child is absent, bind throws and no instance is built.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class NotificationPlayMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout musicNotifyLayout;

    @NonNull
    public final ImageView controlClose;

    @NonNull
    public final ImageView controlNext;

    @NonNull
    public final ImageView controlPause;

    @NonNull
    public final ImageView controlPic;

    @NonNull
    public final ImageView controlPre;

    @NonNull
    public final TextView controlSong;

    /**
     * Parameter names follow the layout ids and field names drop their prefix, so
     * layoutMusicNotify is stored in musicNotifyLayout and notificationControlClose in
     * controlClose; keep the argument order in step with the call in bind.
     */
    public NotificationPlayMusicBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutMusicNotify, @NonNull ImageView notificationControlClose,
            @NonNull ImageView notificationControlNext, @NonNull ImageView notificationControlPause,
            @NonNull ImageView notificationControlPic, @NonNull ImageView notificationControlPre,
            @NonNull TextView notificationControlSong) {
        this.rootView = rootView;
        this.musicNotifyLayout = layoutMusicNotify;
        this.controlClose = notificationControlClose;
        this.controlNext = notificationControlNext;
        this.controlPause = notificationControlPause;
        this.controlPic = notificationControlPic;
        this.controlPre = notificationControlPre;
        this.controlSong = notificationControlSong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that root is the layout's own top view, which bind needs;
        // with true, inflate would return parent instead. The parent is still passed so the root's
        // layout params are made for it.
        @NonNull View root = inflater.inflate(R.layout.notification_play_music, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPlayMusicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block while id still holds the id that was not found,
        // skipping the return and reaching the throw. If only notification_control_pause is
        // absent, the first three lookups pass and the message names that id.
        missingId: {
            id = R.id.layout_music_notify;
            // findChildViewById searches below rootView but never matches rootView itself, and the
            // cast means a view with the right id but another class fails with ClassCastException
            // rather than the exception below.
            RelativeLayout layoutMusicNotify = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMusicNotify == null) {
                break missingId;
            }

            id = R.id.notification_control_close;
            ImageView notificationControlClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationControlClose == null) {
                break missingId;
            }

            id = R.id.notification_control_next;
            ImageView notificationControlNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationControlNext == null) {
                break missingId;
            }

            id = R.id.notification_control_pause;
            ImageView notificationControlPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationControlPause == null) {
                break missingId;
            }

            id = R.id.notification_control_pic;
            ImageView notificationControlPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationControlPic == null) {
                break missingId;
            }

            id = R.id.notification_control_pre;
            ImageView notificationControlPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationControlPre == null) {
                break missingId;
            }

            id = R.id.notification_control_song;
            TextView notificationControlSong = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationControlSong == null) {
                break missingId;
            }

            // The root itself is cast, so bind accepts only a view whose top element is a
            // LinearLayout.
            return new NotificationPlayMusicBinding((LinearLayout) rootView, layoutMusicNotify,
                    notificationControlClose, notificationControlNext, notificationControlPause,
                    notificationControlPic, notificationControlPre, notificationControlSong);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the
        // missing view instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
