/*
 * Binds the activity_air2_test_layout layout, whose root is a ScrollView containing Buttons,
 * TextViews, a LinearLayout, a Spinner, a ToggleButton and a Switch. inflate builds the tree and
 * passes it to bind. bind looks up sixteen child ids in alphabetical order and stops at the first
 * missing one, throwing a NullPointerException that names it. Otherwise it returns an instance
 * holding the root and all sixteen views in final fields. Unlike the LinearLayout and
 * ConstraintLayout bindings, there is no rootAlias here.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

@SuppressWarnings("all")
public final class ActivityAir2TestLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts rootView to ScrollView, so the layout's outer element must
     * be one.
     */
    @NonNull
    public final ScrollView root;

    /**
     * Like every field below, final and assigned once by the constructor from the view found under
     * the matching id, here R.id.decrease_volume.
     */
    @NonNull
    public final Button decreaseVolume;

    @NonNull
    public final Button getTrackData;

    @NonNull
    public final Button increaseVolume;

    /**
     * The only LinearLayout bound here, found by R.id.ll_record_control.
     */
    @NonNull
    public final LinearLayout llRecordControl;

    @NonNull
    public final Button nextMusic;

    @NonNull
    public final Button pauseMusic;

    @NonNull
    public final Button playMusic;

    @NonNull
    public final Button preMusic;

    @NonNull
    public final TextView queryGain;

    /**
     * A Spinner found by R.id.spinner_volume_gain. The element in the XML must be a Spinner or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final Spinner spinnerVolumeGain;

    @NonNull
    public final Button startRecord;

    @NonNull
    public final Button startWakeupUpdate;

    /**
     * Found by R.id.toggle_btn_wakeup and typed as android.widget.ToggleButton.
     */
    @NonNull
    public final ToggleButton toggleBtnWakeup;

    /**
     * Typed as android.widget.Switch, so the element under R.id.toggle_switch_record_control must
     * be that class or a subclass of it.
     */
    @NonNull
    public final Switch toggleSwitchRecordControl;

    @NonNull
    public final TextView tvTrackData;

    @NonNull
    public final TextView wakeupUpdateResult;

    /**
     * Arguments are matched by position. Because most are Button or TextView, a swapped pair still
     * compiles and binds the wrong views, so keep the order equal to the field order.
     */
    public ActivityAir2TestLayoutBinding(@NonNull ScrollView root, @NonNull Button decreaseVolume,
            @NonNull Button getTrackData, @NonNull Button increaseVolume,
            @NonNull LinearLayout llRecordControl, @NonNull Button nextMusic,
            @NonNull Button pauseMusic, @NonNull Button playMusic, @NonNull Button preMusic,
            @NonNull TextView queryGain, @NonNull Spinner spinnerVolumeGain,
            @NonNull Button startRecord, @NonNull Button startWakeupUpdate,
            @NonNull ToggleButton toggleBtnWakeup, @NonNull Switch toggleSwitchRecordControl,
            @NonNull TextView tvTrackData, @NonNull TextView wakeupUpdateResult) {
        this.root = root;
        this.decreaseVolume = decreaseVolume;
        this.getTrackData = getTrackData;
        this.increaseVolume = increaseVolume;
        this.llRecordControl = llRecordControl;
        this.nextMusic = nextMusic;
        this.pauseMusic = pauseMusic;
        this.playMusic = playMusic;
        this.preMusic = preMusic;
        this.queryGain = queryGain;
        this.spinnerVolumeGain = spinnerVolumeGain;
        this.startRecord = startRecord;
        this.startWakeupUpdate = startWakeupUpdate;
        this.toggleBtnWakeup = toggleBtnWakeup;
        this.toggleSwitchRecordControl = toggleSwitchRecordControl;
        this.tvTrackData = tvTrackData;
        this.wakeupUpdateResult = wakeupUpdateResult;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAir2TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the ScrollView detached for the caller to
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAir2TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means parent only supplies layout params. The addView below attaches,
        // and it throws NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.activity_air2_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAir2TestLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names, which decides which missing
            // view is reported when several are absent.
            id = R.id.decrease_volume;
            // findChildViewById searches the subtree under each direct child of rootView. A
            // ScrollView has one direct child, so every lookup runs inside that child's subtree.
            Button decreaseVolume = ViewBindings.findChildViewById(rootView, id);
            if (decreaseVolume == null) {
                break missingId;
            }

            id = R.id.get_track_data;
            Button getTrackData = ViewBindings.findChildViewById(rootView, id);
            if (getTrackData == null) {
                break missingId;
            }

            id = R.id.increase_volume;
            Button increaseVolume = ViewBindings.findChildViewById(rootView, id);
            if (increaseVolume == null) {
                break missingId;
            }

            id = R.id.ll_record_control;
            // The result type is inferred from the variable. A view with this id but a different
            // class throws ClassCastException here instead of giving null.
            LinearLayout llRecordControl = ViewBindings.findChildViewById(rootView, id);
            if (llRecordControl == null) {
                break missingId;
            }

            id = R.id.next_music;
            Button nextMusic = ViewBindings.findChildViewById(rootView, id);
            if (nextMusic == null) {
                break missingId;
            }

            id = R.id.pause_music;
            Button pauseMusic = ViewBindings.findChildViewById(rootView, id);
            if (pauseMusic == null) {
                break missingId;
            }

            id = R.id.play_music;
            Button playMusic = ViewBindings.findChildViewById(rootView, id);
            if (playMusic == null) {
                break missingId;
            }

            id = R.id.pre_music;
            Button preMusic = ViewBindings.findChildViewById(rootView, id);
            if (preMusic == null) {
                break missingId;
            }

            id = R.id.query_gain;
            TextView queryGain = ViewBindings.findChildViewById(rootView, id);
            if (queryGain == null) {
                break missingId;
            }

            id = R.id.spinner_volume_gain;
            // The same inferred-type rule applies: the view under R.id.spinner_volume_gain must be
            // a Spinner.
            Spinner spinnerVolumeGain = ViewBindings.findChildViewById(rootView, id);
            if (spinnerVolumeGain == null) {
                break missingId;
            }

            id = R.id.start_record;
            Button startRecord = ViewBindings.findChildViewById(rootView, id);
            if (startRecord == null) {
                break missingId;
            }

            id = R.id.start_wakeup_update;
            Button startWakeupUpdate = ViewBindings.findChildViewById(rootView, id);
            if (startWakeupUpdate == null) {
                break missingId;
            }

            id = R.id.toggle_btn_wakeup;
            ToggleButton toggleBtnWakeup = ViewBindings.findChildViewById(rootView, id);
            if (toggleBtnWakeup == null) {
                break missingId;
            }

            id = R.id.toggle_switch_record_control;
            // A view with this id that is not an android.widget.Switch fails here with
            // ClassCastException.
            Switch toggleSwitchRecordControl = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitchRecordControl == null) {
                break missingId;
            }

            id = R.id.tv_track_data;
            TextView tvTrackData = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackData == null) {
                break missingId;
            }

            id = R.id.wakeup_update_result;
            // Last lookup. Reaching the line after this check means all sixteen views exist.
            TextView wakeupUpdateResult = ViewBindings.findChildViewById(rootView, id);
            if (wakeupUpdateResult == null) {
                break missingId;
            }

            // The ScrollView cast happens only after every lookup succeeds, so a wrong root type
            // surfaces after any missing-id error.
            return new ActivityAir2TestLayoutBinding((ScrollView) rootView, decreaseVolume,
                    getTrackData, increaseVolume, llRecordControl, nextMusic, pauseMusic, playMusic,
                    preMusic, queryGain, spinnerVolumeGain, startRecord, startWakeupUpdate,
                    toggleBtnWakeup, toggleSwitchRecordControl, tvTrackData, wakeupUpdateResult);
        }
        // Example: if every view up to spinner_volume_gain is found but start_record is not, id
        // holds R.id.start_record. The message names it, and the five ids after it are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
