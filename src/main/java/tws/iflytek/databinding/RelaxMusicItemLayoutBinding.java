/*
 * Binds the relax_music_item_layout tree, whose root is a SideDragLayout, to typed fields for a
 * blur view, a wave header, two PageRecyclerView lists and the seek widgets. inflate creates the
 * tree and passes it to bind. bind looks up the nine required children in order and throws, naming
 * the first one that is absent. blurLayout and root end up as the same object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import tws.iflytek.headset.R;
import tws.iflytek.ui.pagerecyclerview.PageRecyclerView;
import tws.iflytek.ui.releax.SeekTouchView;
import tws.iflytek.ui.releax.SideDragLayout;
import tws.iflytek.ui.releax.wave.MultiWaveHeader;

public final class RelaxMusicItemLayoutBinding implements ViewBinding {
    public final SideDragLayout root;

    public final BlurView blurView;

    /**
     * Refers to the same SideDragLayout as root, because bind casts the root view into both
     * parameters.
     */
    public final SideDragLayout blurLayout;

    public final MultiWaveHeader waveHeader;

    public final LinearLayout nullLayout;

    public final PageRecyclerView relaxList;

    public final PageRecyclerView relaxListBg;

    public final RelativeLayout seekLayout;

    public final TextView seekTimeView;

    public final SeekTouchView seekTouchView;

    public final View seekView;

    /**
     * Keeps the references unchanged, with no null checks. relaxList and relaxListBg share a type,
     * so swapping them here or in the call from bind would compile and bind the wrong list.
     */
    public RelaxMusicItemLayoutBinding(SideDragLayout rootView, BlurView blurView, SideDragLayout blurlayout, MultiWaveHeader multiplywave, LinearLayout nullLayout, PageRecyclerView relaxList, PageRecyclerView relaxListBg, RelativeLayout seekLayout, TextView seekTime, SeekTouchView seekTouchView, View seekView) {
        this.root = rootView;
        this.blurView = blurView;
        this.blurLayout = blurlayout;
        this.waveHeader = multiplywave;
        this.nullLayout = nullLayout;
        this.relaxList = relaxList;
        this.relaxListBg = relaxListBg;
        this.seekLayout = seekLayout;
        this.seekTimeView = seekTime;
        this.seekTouchView = seekTouchView;
        this.seekView = seekView;
    }

    @Override
    public SideDragLayout getRoot() {
        return root;
    }

    public static RelaxMusicItemLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, on a null result, it names the missing view
            // when the chain exits. For example, a layout without seek_time leaves id at seek_time
            // after the six lookups before it succeed.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, R.id.blurView);
            if (blurView != null) {
                // The cast runs right after blurView is found, so a root that is not a
                // SideDragLayout throws ClassCastException here instead of the missing-view error.
                SideDragLayout blurLayout = (SideDragLayout) rootView;
                id = R.id.multiplywave;
                MultiWaveHeader waveHeader = ViewBindings.findChildViewById(rootView, R.id.multiplywave);
                if (waveHeader != null) {
                    id = R.id.null_layout;
                    LinearLayout nullLayout = ViewBindings.findChildViewById(rootView, R.id.null_layout);
                    if (nullLayout != null) {
                        id = R.id.relax_list;
                        PageRecyclerView relaxList = ViewBindings.findChildViewById(rootView, R.id.relax_list);
                        if (relaxList != null) {
                            id = R.id.relax_list_bg;
                            PageRecyclerView relaxListBg = ViewBindings.findChildViewById(rootView, R.id.relax_list_bg);
                            if (relaxListBg != null) {
                                id = R.id.seek_layout;
                                RelativeLayout seekLayout = ViewBindings.findChildViewById(rootView, R.id.seek_layout);
                                if (seekLayout != null) {
                                    id = R.id.seek_time;
                                    TextView seekTimeView = ViewBindings.findChildViewById(rootView, R.id.seek_time);
                                    if (seekTimeView != null) {
                                        id = R.id.seek_touch_view;
                                        SeekTouchView seekTouchView = ViewBindings.findChildViewById(rootView, R.id.seek_touch_view);
                                        if (seekTouchView != null) {
                                            id = R.id.seek_view;
                                            View seekView = ViewBindings.findChildViewById(rootView, R.id.seek_view);
                                            if (seekView != null) {
                                                return new RelaxMusicItemLayoutBinding((SideDragLayout) rootView, blurView, blurLayout, waveHeader, nullLayout, relaxList, relaxListBg, seekLayout, seekTimeView, seekTouchView, seekView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached after a null lookup, because the complete path returns from the
            // innermost branch.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelaxMusicItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelaxMusicItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent supplies layout parameters without attaching
        // the view. The explicit addView below attaches it when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.relax_music_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
