/*
 * View binding for the loading layout. inflate builds the layout and hands its root to bind. bind
 * looks up the required image and text children and wraps them together with the root
 * LinearLayout, throwing NullPointerException that names the first child ID it could not find.
 */
package com.garritia.common.databinding;

import tws.iflytek.headset.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoadingLayoutBinding implements ViewBinding {
    public final ImageView imageView;

    public final LinearLayout root;

    public final TextView textView;

    public LoadingLayoutBinding(LinearLayout rootView, ImageView imageView, TextView textView) {
        this.root = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static LoadingLayoutBinding bind(View rootView) {
        // i always holds the ID currently being looked up, so the error below names whichever
        // child was missing first.
        int i = R.id.loading_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.loading_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new LoadingLayoutBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        // Reached only when one of the two children was not found.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params still come from parent, then adds the view
        // manually. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
