/*
 * Binds the relax_music_item layout, a FrameLayout root holding fifteen required child views, to
 * typed final fields so callers skip repeated findViewById calls. inflate builds the view tree and
 * forwards it to bind. bind looks up each child in a fixed order and either returns a fully
 * populated instance or throws, naming the first child it could not find. An instance built
 * through bind has no null field, and instances hold nothing beyond these view references.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class RelaxMusicItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final LinearLayout alarmOffLayout;

    public final LinearLayout alarmOnLayout;

    public final RelativeLayout bgLayout;

    public final LinearLayout controlBg;

    public final ImageView faved;

    public final LinearLayout favedLayout;

    public final ImageView imvStop;

    public final LinearLayout noDeviceTipLayout;

    public final RelativeLayout playPauseLayout;

    /**
     * Refers to the same FrameLayout as root, because bind casts the root view once for each of
     * the two parameters.
     */
    public final FrameLayout rootLayout;

    public final TextView songNameView;

    public final TextView titlePrepareView;

    public final TextView alarmTextView;

    public final View firstDivider;

    public final View secondDivider;

    public final View bgView;

    /**
     * Stores the given views as they are, with no null checks. The argument order in bind must
     * match this signature: several neighbouring parameters share a type (LinearLayout, ImageView,
     * TextView, View), so a swap would still compile and bind the wrong view.
     */
    public RelaxMusicItemBinding(FrameLayout rootView, LinearLayout alarmoffLay, LinearLayout alarmonLay, RelativeLayout bgLayout, LinearLayout controlBg, ImageView faved, LinearLayout favedLay, ImageView imvStop, LinearLayout layoutTopNoDeviceTip, RelativeLayout playPauseLayout, FrameLayout rootview, TextView songnameTv, TextView titleprepare, TextView tvAlarm, View view1, View view2, View viewBg) {
        this.root = rootView;
        this.alarmOffLayout = alarmoffLay;
        this.alarmOnLayout = alarmonLay;
        this.bgLayout = bgLayout;
        this.controlBg = controlBg;
        this.faved = faved;
        this.favedLayout = favedLay;
        this.imvStop = imvStop;
        this.noDeviceTipLayout = layoutTopNoDeviceTip;
        this.playPauseLayout = playPauseLayout;
        this.rootLayout = rootview;
        this.songNameView = songnameTv;
        this.titlePrepareView = titleprepare;
        this.alarmTextView = tvAlarm;
        this.firstDivider = view1;
        this.secondDivider = view2;
        this.bgView = viewBg;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Requires rootView to be a FrameLayout that contains every id looked up below. The cast
     * partway through the chain throws ClassCastException for any other root type.
     */
    public static RelaxMusicItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each step sets id before its lookup, so when the chain falls through, id still holds
            // the first missing view. For example, if alarmoff_lay and alarmon_lay resolve but
            // bg_layout does not, id ends as bg_layout, the message names it, and none of the
            // later ids are checked.
            id = R.id.alarmoff_lay;
            LinearLayout alarmOffLayout = ViewBindings.findChildViewById(rootView, R.id.alarmoff_lay);
            if (alarmOffLayout != null) {
                id = R.id.alarmon_lay;
                LinearLayout alarmOnLayout = ViewBindings.findChildViewById(rootView, R.id.alarmon_lay);
                if (alarmOnLayout != null) {
                    id = R.id.bg_layout;
                    RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, R.id.bg_layout);
                    if (bgLayout != null) {
                        id = R.id.control_bg;
                        LinearLayout controlBg = ViewBindings.findChildViewById(rootView, R.id.control_bg);
                        if (controlBg != null) {
                            id = R.id.faved;
                            ImageView faved = ViewBindings.findChildViewById(rootView, R.id.faved);
                            if (faved != null) {
                                id = R.id.faved_lay;
                                LinearLayout favedLayout = ViewBindings.findChildViewById(rootView, R.id.faved_lay);
                                if (favedLayout != null) {
                                    id = R.id.imv_stop;
                                    ImageView imvStop = ViewBindings.findChildViewById(rootView, R.id.imv_stop);
                                    if (imvStop != null) {
                                        id = R.id.layoutTopNoDeviceTip;
                                        LinearLayout noDeviceTipLayout = ViewBindings.findChildViewById(rootView, R.id.layoutTopNoDeviceTip);
                                        if (noDeviceTipLayout != null) {
                                            id = R.id.play_pause_layout;
                                            RelativeLayout playPauseLayout = ViewBindings.findChildViewById(rootView, R.id.play_pause_layout);
                                            if (playPauseLayout != null) {
                                                // The root cast sits in the middle of the chain, so
                                                // a wrong root type only shows up after the nine
                                                // lookups before it succeed. The cast does not
                                                // change id.
                                                FrameLayout rootLayout = (FrameLayout) rootView;
                                                id = R.id.songname_tv;
                                                TextView songNameView = ViewBindings.findChildViewById(rootView, R.id.songname_tv);
                                                if (songNameView != null) {
                                                    id = R.id.titleprepare;
                                                    TextView titlePrepareView = ViewBindings.findChildViewById(rootView, R.id.titleprepare);
                                                    if (titlePrepareView != null) {
                                                        id = R.id.tv_alarm;
                                                        TextView alarmTextView = ViewBindings.findChildViewById(rootView, R.id.tv_alarm);
                                                        if (alarmTextView != null) {
                                                            id = R.id.view1;
                                                            View firstDivider = ViewBindings.findChildViewById(rootView, R.id.view1);
                                                            if (firstDivider != null) {
                                                                id = R.id.view2;
                                                                View secondDivider = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                if (secondDivider != null) {
                                                                    id = R.id.view_bg;
                                                                    View bgView = ViewBindings.findChildViewById(rootView, R.id.view_bg);
                                                                    if (bgView != null) {
                                                                        return new RelaxMusicItemBinding((FrameLayout) rootView, alarmOffLayout, alarmOnLayout, bgLayout, controlBg, faved, favedLayout, imvStop, noDeviceTipLayout, playPauseLayout, rootLayout, songNameView, titlePrepareView, alarmTextView, firstDivider, secondDivider, bgView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because the successful path returns
            // from inside the innermost branch.
            break missingId;
        }
        // getResourceName yields the package:type/entry form of the id that was being looked up
        // when the chain stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so no container supplies layout parameters to the root until a
     * caller adds it somewhere.
     */
    public static RelaxMusicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelaxMusicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that a non-null parent only shapes the layout parameters and
        // root stays the inflated view passed to bind. The manual addView then attaches it, which
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.relax_music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
