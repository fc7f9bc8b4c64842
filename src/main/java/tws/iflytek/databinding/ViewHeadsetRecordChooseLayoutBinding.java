/*
 * Binds a FrameLayout-rooted layout's ten children to final fields, so callers reach each one
 * without their own lookups. A binding comes either from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind on a root that is already inflated. bind looks the
 * children up by id in a fixed order. At the first one not found it throws a NullPointerException
 * carrying that id's resource name; otherwise it hands the root and all ten children to the
 * constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * 耳机录音类型选择界面;
 */
public final class ViewHeadsetRecordChooseLayoutBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind gets it by casting the view it was
     * given, not by a lookup.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * This and the other child fields are non-null for any binding built by bind, because bind
     * throws before construction if any lookup returns null.
     */
    @NonNull
    public final TextView connectStateTv;

    @NonNull
    public final LinearLayout layoutHeadsetRecording;

    @NonNull
    public final LinearLayout layoutOnlineRecordControl;

    @NonNull
    public final LinearLayout recordStartCall;

    @NonNull
    public final TextView recordStartCallTv;

    @NonNull
    public final LinearLayout recordStartCaption;

    @NonNull
    public final LinearLayout recordStartMic;

    @NonNull
    public final TextView recordStartMicTv;

    @NonNull
    public final TextView recordStartMusicTv;

    @NonNull
    public final TextView recordTimer;

    /**
     * Stores the views exactly as passed and checks nothing, so code calling it directly instead
     * of bind must supply non-null views from the same root.
     */
    public ViewHeadsetRecordChooseLayoutBinding(
            @NonNull FrameLayout root,
            @NonNull TextView connectStateTv,
            @NonNull LinearLayout layoutHeadsetRecording,
            @NonNull LinearLayout layoutOnlineRecordControl,
            @NonNull LinearLayout recordStartCall,
            @NonNull TextView recordStartCallTv,
            @NonNull LinearLayout recordStartCaption,
            @NonNull LinearLayout recordStartMic,
            @NonNull TextView recordStartMicTv,
            @NonNull TextView recordStartMusicTv,
            @NonNull TextView recordTimer) {
        this.root = root;
        this.connectStateTv = connectStateTv;
        this.layoutHeadsetRecording = layoutHeadsetRecording;
        this.layoutOnlineRecordControl = layoutOnlineRecordControl;
        this.recordStartCall = recordStartCall;
        this.recordStartCallTv = recordStartCallTv;
        this.recordStartCaption = recordStartCaption;
        this.recordStartMic = recordStartMic;
        this.recordStartMicTv = recordStartMicTv;
        this.recordStartMusicTv = recordStartMusicTv;
        this.recordTimer = recordTimer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is left detached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static ViewHeadsetRecordChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeadsetRecordChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater returns the
        // parent rather than the layout's root; a non-null parent still supplies layout params
        // here.
        View root = inflater.inflate(R.layout.view_headset_record_choose_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeadsetRecordChooseLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that
        // failed.
        int id;
        // Any break jumps past the constructor call to the exception at the end; each lookup runs
        // only if all earlier ones succeeded.
        missingId:
        {
            id = R.id.connect_state_tv;
            TextView connectStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (connectStateTv == null) {
                break missingId;
            }

            // Example: if connect_state_tv resolves but layout_headset_recording does not, id
            // stays at the second id and the message names that one, even if later ids are also
            // missing.
            id = R.id.layout_headset_recording;
            LinearLayout layoutHeadsetRecording = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadsetRecording == null) {
                break missingId;
            }

            id = R.id.layout_online_record_control;
            LinearLayout layoutOnlineRecordControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOnlineRecordControl == null) {
                break missingId;
            }

            id = R.id.record_start_call;
            LinearLayout recordStartCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordStartCall == null) {
                break missingId;
            }

            id = R.id.record_start_call_tv;
            TextView recordStartCallTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordStartCallTv == null) {
                break missingId;
            }

            id = R.id.record_start_caption;
            LinearLayout recordStartCaption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordStartCaption == null) {
                break missingId;
            }

            id = R.id.record_start_mic;
            LinearLayout recordStartMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordStartMic == null) {
                break missingId;
            }

            id = R.id.record_start_mic_tv;
            TextView recordStartMicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordStartMicTv == null) {
                break missingId;
            }

            id = R.id.record_start_music_tv;
            TextView recordStartMusicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordStartMusicTv == null) {
                break missingId;
            }

            id = R.id.record_timer;
            TextView recordTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordTimer == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException
            // unless the root is a FrameLayout.
            return new ViewHeadsetRecordChooseLayoutBinding((FrameLayout) rootView, connectStateTv,
                    layoutHeadsetRecording, layoutOnlineRecordControl, recordStartCall,
                    recordStartCallTv, recordStartCaption, recordStartMic, recordStartMicTv,
                    recordStartMusicTv, recordTimer);
        }
        // getResourceName gives the package:type/name form, so the message shows a readable id
        // rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
