/*
 * Holds typed references to the views of the relax_bg_music_item layout, whose root is a
 * FrameLayout with one required ImageView child. Callers either call inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a view that already exists. bind looks
 * up the child and throws if it is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * 背景音
 */
public final class RelaxBgMusicItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView imageBg;

    /**
     * Refers to the same FrameLayout as root, because bind passes the cast root view for both
     * parameters.
     */
    public final FrameLayout rootLayout;

    public RelaxBgMusicItemBinding(FrameLayout rootView, ImageView imageBg, FrameLayout rootview) {
        this.root = rootView;
        this.imageBg = imageBg;
        this.rootLayout = rootview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static RelaxBgMusicItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.image_bg;
            ImageView imageBg = ViewBindings.findChildViewById(rootView, R.id.image_bg);
            if (imageBg != null) {
                FrameLayout rootLayout = (FrameLayout) rootView;
                return new RelaxBgMusicItemBinding((FrameLayout) rootView, imageBg, rootLayout);
            }
            break missingId;
        }
        // Turns the integer id into its full package:type/entry resource name, so the failure
        // message names the layout entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RelaxBgMusicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelaxBgMusicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater means a non-null parent only supplies layout parameters
        // and the view is not attached. Attaching happens afterwards through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.relax_bg_music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
