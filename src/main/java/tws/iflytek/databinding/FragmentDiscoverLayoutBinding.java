/*
 * Binds the fragment_discover_layout resource, whose root is a FrameLayout. The two inflate
 * overloads inflate the layout and return bind on the new root. bind fetches seven required
 * children in a fixed order: four ImageViews, a LinearLayout, a TextView and a BrowserView. If any
 * of them is missing, bind stops and throws NullPointerException carrying that view's resource
 * name. getRoot hands back the FrameLayout so the caller can install it as the fragment's view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.browser.BrowserView;
import tws.iflytek.headset.R;

public final class FragmentDiscoverLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView discoverMusicStateClose;
    public final ImageView discoverMusicStateImg;
    public final LinearLayout discoverMusicStateLayout;
    public final TextView discoverMusicTitle;
    public final ImageView leftImg;
    public final ImageView rightImg;
    public final BrowserView webView;

    /**
     * Arguments are positional, and four of them are ImageViews. Their order must stay close,
     * state image, left, right; swapping two of them still compiles but silently binds the wrong
     * views.
     */
    public FragmentDiscoverLayoutBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, ImageView imageView3, ImageView imageView4, BrowserView browserView) {
        this.rootView = frameLayout;
        this.discoverMusicStateClose = imageView;
        this.discoverMusicStateImg = imageView2;
        this.discoverMusicStateLayout = linearLayout;
        this.discoverMusicTitle = textView;
        this.leftImg = imageView3;
        this.rightImg = imageView4;
        this.webView = browserView;
    }

    /**
     * Lookups run in a fixed order: close, state image, state layout, title, left, right, web
     * view. id always holds the ID being tried, so the throw names the first absent view. For
     * example, if left_img is missing, right_img and web_view are never searched and the message
     * names left_img.
     */
    public static FragmentDiscoverLayoutBinding bind(View view) {
        int id = R.id.discover_music_state_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.discover_music_state_img;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.discover_music_state_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.discover_music_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.left_img;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.right_img;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView4 != null) {
                                id = R.id.web_view;
                                BrowserView browserView = (BrowserView) ViewBindings.findChildViewById(view, id);
                                if (browserView != null) {
                                    // Only after all seven lookups succeed is the root cast to
                                    // FrameLayout; a different root type fails here with
                                    // ClassCastException.
                                    return new FragmentDiscoverLayoutBinding((FrameLayout) view, imageView, imageView2, linearLayout, textView, imageView3, imageView4, browserView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // failure readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDiscoverLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the root is inflated without layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDiscoverLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build layout params, because attachment is done separately.
        View inflate = layoutInflater.inflate(R.layout.fragment_discover_layout, viewGroup, false);
        if (attachToParent) {
            // This branch dereferences viewGroup, so attachToParent true needs a real parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
