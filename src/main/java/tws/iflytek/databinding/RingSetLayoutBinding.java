/*
 * Binds the ring_set_layout screen to typed fields: a LinearLayout root with a StatusBarHeightView
 * title and two CheckBoxes (ring and tts), each with its own LinearLayout. bind looks up the five
 * children in a fixed order, casting the root after the second one, and throws naming the first
 * missing id. inflate inflates the layout and delegates to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * 设置铃声主界面
 */
public final class RingSetLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final CheckBox ringCheck;

    public final LinearLayout ringLayout;

    /**
     * Same LinearLayout as root, because bind passes the cast root view for both.
     */
    public final LinearLayout rootLayout;

    public final StatusBarHeightView titleView;

    public final CheckBox ttsCheck;

    public final LinearLayout ttsLayout;

    /**
     * Two CheckBox and three LinearLayout parameters sit side by side, so the argument order in
     * bind must stay aligned with this signature. The compiler will not catch a swap between views
     * of the same type.
     */
    public RingSetLayoutBinding(LinearLayout rootView, CheckBox ring, LinearLayout ringLay, LinearLayout rootview, StatusBarHeightView title, CheckBox tts, LinearLayout ttsLay) {
        this.root = rootView;
        this.ringCheck = ring;
        this.ringLayout = ringLay;
        this.rootLayout = rootview;
        this.titleView = title;
        this.ttsCheck = tts;
        this.ttsLayout = ttsLay;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RingSetLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id tracks the lookup in progress, so the message names the first absent view. For
            // example, with ring and ring_lay present but the title missing, id ends as the title
            // id and tts is never checked.
            id = R.id.ring;
            CheckBox ringCheck = ViewBindings.findChildViewById(rootView, R.id.ring);
            if (ringCheck != null) {
                id = R.id.ring_lay;
                LinearLayout ringLayout = ViewBindings.findChildViewById(rootView, R.id.ring_lay);
                if (ringLayout != null) {
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    // Unlike the other ids, the title id is taken from the com.vl.sbc resource
                    // class. The title view in the layout must carry that exact id, or this lookup
                    // returns null and bind throws.
                    id = com.vl.sbc.R.id.title;
                    StatusBarHeightView titleView = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
                    if (titleView != null) {
                        id = R.id.tts;
                        CheckBox ttsCheck = ViewBindings.findChildViewById(rootView, R.id.tts);
                        if (ttsCheck != null) {
                            id = R.id.tts_lay;
                            LinearLayout ttsLayout = ViewBindings.findChildViewById(rootView, R.id.tts_lay);
                            if (ttsLayout != null) {
                                return new RingSetLayoutBinding((LinearLayout) rootView, ringCheck, ringLayout, rootLayout, titleView, ttsCheck, ttsLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RingSetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RingSetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the view detached while a given parent supplies
        // layout parameters. addView attaches it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.ring_set_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
