/*
 * Binds the noise-control layout with full and vocal options, each an icon inside a layout, plus a
 * status-bar view. The inflate overloads inflate detached, attach to the parent on request, and
 * call bind. bind resolves the children in order and throws naming the first one it cannot find.
 * The root is stored twice, as root and rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityHeadsetNoiseTtBinding implements ViewBinding {
    /**
     * Icon and container for the full option.
     */
    public final ImageView fullIv;
    public final LinearLayout fullLayout;
    /**
     * Icon and container for the vocal option.
     */
    public final ImageView vocalIv;
    public final LinearLayout vocalLayout;
    public final LinearLayout root;
    /**
     * Same object as root; both are set from the bound view.
     */
    public final LinearLayout rootLayout;
    public final StatusBarHeightView statusBar;

    public ActivityHeadsetNoiseTtBinding(LinearLayout root, ImageView fullIv, LinearLayout fullLayout, ImageView vocalIv, LinearLayout vocalLayout, LinearLayout rootLayout, StatusBarHeightView statusBar) {
        this.root = root;
        this.fullIv = fullIv;
        this.fullLayout = fullLayout;
        this.vocalIv = vocalIv;
        this.vocalLayout = vocalLayout;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
    }

    @Override
    public LinearLayout getRoot() { return root; }

    public static ActivityHeadsetNoiseTtBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
    public static ActivityHeadsetNoiseTtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the returned view is the layout root that bind searches; attach
        // with a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_headset_noise_tt, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }
    public static ActivityHeadsetNoiseTtBinding bind(View view) {
        // i tracks the id of the current lookup so the error names the first missing view.
        int i = R.id.h_noise_tt_full;
        ImageView h_noise_tt_full = (ImageView) ViewBindings.findChildViewById(view, i);
        if (h_noise_tt_full != null) {
            i = R.id.h_noise_tt_full_layout;
            LinearLayout h_noise_tt_full_layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (h_noise_tt_full_layout != null) {
                i = R.id.h_noise_tt_vocal;
                ImageView h_noise_tt_vocal = (ImageView) ViewBindings.findChildViewById(view, i);
                if (h_noise_tt_vocal != null) {
                    i = R.id.h_noise_tt_vocal_layout;
                    LinearLayout h_noise_tt_vocal_layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (h_noise_tt_vocal_layout != null) {
                        // The bound view is cast once and used for both root and rootLayout.
                        LinearLayout root_layout = (LinearLayout) view;
                        // The status bar is found under the com.vl.sbc title id; the view with
                        // that id must be a StatusBarHeightView, or the cast throws.
                        i = com.vl.sbc.R.id.title;
                        StatusBarHeightView status_bar = (StatusBarHeightView) ViewBindings.findChildViewById(view, i);
                        if (status_bar != null) {
                            return new ActivityHeadsetNoiseTtBinding(root_layout, h_noise_tt_full, h_noise_tt_full_layout,
                                    h_noise_tt_vocal, h_noise_tt_vocal_layout,
                                    root_layout, status_bar);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returned null; i still holds that lookup's id.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
