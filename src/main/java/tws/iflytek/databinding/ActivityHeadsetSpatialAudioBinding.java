/*
 * Binds the spatial audio settings layout: an on/off XCheckBox, fixed and follow options with one
 * image, and a status-bar view. The inflate overloads inflate detached, attach if asked, and pass
 * the view to bind. bind resolves five children in nested order and builds the binding only when
 * all are present. It throws naming the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityHeadsetSpatialAudioBinding implements ViewBinding {
    /**
     * The switch for the spatial audio setting.
     */
    public final XCheckBox spatialAudioCheck;
    /**
     * The fixed option's text, its image, and the follow option's text; only the fixed option has
     * an image view here.
     */
    public final TextView spatialAudioFixed;
    public final ImageView spatialAudioFixedImg;
    public final TextView spatialAudioFollow;
    public final LinearLayout root;

    /**
     * Set from the same view as root, so both fields refer to one LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final StatusBarHeightView statusBar;

    public ActivityHeadsetSpatialAudioBinding(LinearLayout rootView, XCheckBox spatialAudioCheck, TextView spatialAudioFixed, ImageView spatialAudioFixedImg, TextView spatialAudioFollow, LinearLayout rootLayout, StatusBarHeightView statusBar) {
        this.root = rootView;
        this.spatialAudioCheck = spatialAudioCheck;
        this.spatialAudioFixed = spatialAudioFixed;
        this.spatialAudioFixedImg = spatialAudioFixedImg;
        this.spatialAudioFollow = spatialAudioFollow;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHeadsetSpatialAudioBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityHeadsetSpatialAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the inflated root rather than the parent; a null viewGroup is
        // allowed only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_headset_spatial_audio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHeadsetSpatialAudioBinding bind(View view) {
        // id holds the lookup in progress, so the failure message names the first absent view. For
        // example, a tree without the follow text reports h_t_spatial_audio_follow.
        int id = R.id.h_t_spatial_audio_check;
        XCheckBox spatialAudioCheck = (XCheckBox) ViewBindings.findChildViewById(view, id);
        if (spatialAudioCheck != null) {
            id = R.id.h_t_spatial_audio_fixed;
            TextView spatialAudioFixed = (TextView) ViewBindings.findChildViewById(view, id);
            if (spatialAudioFixed != null) {
                id = R.id.h_t_spatial_audio_fixed_img;
                ImageView spatialAudioFixedImg = (ImageView) ViewBindings.findChildViewById(view, id);
                if (spatialAudioFixedImg != null) {
                    id = R.id.h_t_spatial_audio_follow;
                    TextView spatialAudioFollow = (TextView) ViewBindings.findChildViewById(view, id);
                    if (spatialAudioFollow != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) view;
                        // The status bar is looked up by the com.vl.sbc title id and cast to
                        // StatusBarHeightView.
                        id = com.vl.sbc.R.id.title;
                        StatusBarHeightView statusBar = (StatusBarHeightView) ViewBindings.findChildViewById(view, id);
                        if (statusBar != null) {
                            return new ActivityHeadsetSpatialAudioBinding(rootLayout, spatialAudioCheck, spatialAudioFixed, spatialAudioFixedImg, spatialAudioFollow, rootLayout, statusBar);
                        }
                    }
                }
            }
        }
        // Shared failure exit for all five lookups; getResourceName turns the stored id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
