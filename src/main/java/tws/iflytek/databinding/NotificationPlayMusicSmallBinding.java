/*
 * Holds typed references to the views of the notification_play_music_small layout: the
 * LinearLayout root, one RelativeLayout, four ImageViews and one TextView. Calling either inflate
 * overload or bind yields an instance only when every child is found by id; otherwise bind throws.
 * All fields are final and assigned once in the constructor, in the same order bind passes them.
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

public final class NotificationPlayMusicSmallBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout musicNotifyLayout;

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
     * Positional arguments must follow bind's call order; parameters named after layout ids land
     * in shorter fields, for example layoutMusicNotify in musicNotifyLayout.
     */
    public NotificationPlayMusicSmallBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutMusicNotify, @NonNull ImageView notificationControlNext,
            @NonNull ImageView notificationControlPause,
            @NonNull ImageView notificationControlPic, @NonNull ImageView notificationControlPre,
            @NonNull TextView notificationControlSong) {
        this.rootView = rootView;
        this.musicNotifyLayout = layoutMusicNotify;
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
    public static NotificationPlayMusicSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without layout params from any container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPlayMusicSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means root is the layout's top view itself, which is what
        // bind searches and casts.
        @NonNull View root = inflater.inflate(R.layout.notification_play_music_small, parent, false);
        // A true flag with a null parent fails at addView, so callers attaching must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPlayMusicSmallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // id is overwritten before every lookup, so on a break it names exactly the view that was
        // missing and the code below reports it; the return is reached only when all six lookups
        // succeed.
        missingId: {
            id = R.id.layout_music_notify;
            // The search covers rootView's descendants, not rootView itself, and a wrongly typed
            // match fails at the cast rather than at the null check.
            RelativeLayout layoutMusicNotify = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMusicNotify == null) {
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

            // bind casts its argument to LinearLayout, so a root of any other class fails here.
            return new NotificationPlayMusicSmallBinding((LinearLayout) rootView,
                    layoutMusicNotify, notificationControlNext, notificationControlPause,
                    notificationControlPic, notificationControlPre, notificationControlSong);
        }
        // The resource name of the failing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
