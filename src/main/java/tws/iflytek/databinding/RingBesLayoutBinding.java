/*
 * Binds the ring_bes_layout screen, a LinearLayout root with a list container, a RecyclerView and
 * a StatusBarHeightView title, to typed fields. bind checks the three children in order and
 * throws, naming the first one absent. inflate inflates the layout and delegates to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * 铃声设置界面
 */
public final class RingBesLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout listLayout;

    public final RecyclerView listView;

    /**
     * Same LinearLayout as root, taken from the single cast of the root view.
     */
    public final LinearLayout rootLayout;

    public final StatusBarHeightView titleView;

    public RingBesLayoutBinding(LinearLayout rootView, LinearLayout listlayout, RecyclerView listview, LinearLayout rootview, StatusBarHeightView title) {
        this.root = rootView;
        this.listLayout = listlayout;
        this.listView = listview;
        this.rootLayout = rootview;
        this.titleView = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RingBesLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.listlayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, R.id.listlayout);
            if (listLayout != null) {
                id = R.id.listview;
                RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listview);
                if (listView != null) {
                    // The root is cast only after listview is found, so a root that is not a
                    // LinearLayout throws ClassCastException here, before the title lookup.
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    // The title id comes from the com.vl.sbc resource class, not this app's, so
                    // the layout's title view must carry that id for the lookup to succeed.
                    // getResourceName still resolves it for the error message.
                    id = com.vl.sbc.R.id.title;
                    StatusBarHeightView titleView = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
                    if (titleView != null) {
                        return new RingBesLayoutBinding((LinearLayout) rootView, listLayout, listView, rootLayout, titleView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RingBesLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RingBesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent shape the layout parameters.
        // Attaching is left to addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ring_bes_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
