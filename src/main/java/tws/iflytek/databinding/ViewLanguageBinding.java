/*
 * Binds a layout that is inflated directly into a caller's parent, so the binding's root is that
 * parent rather than a view of the layout. inflate attaches the layout's children to parent and
 * then binds parent. bind looks up an ImageView and two TextViews by id beneath whatever view it
 * is given, and fails with a NullPointerException that names the first missing one.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewLanguageBinding implements ViewBinding {
    /**
     * Typed only as View because it is the parent passed to inflate or whatever view was given to
     * bind.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView ivCloseTrans;

    @NonNull
    public final TextView tvTranscribeIntoLanguage;

    @NonNull
    public final TextView tvTranscribeIntoTitle;

    public ViewLanguageBinding(
            @NonNull View root,
            @NonNull ImageView ivCloseTrans,
            @NonNull TextView tvTranscribeIntoLanguage,
            @NonNull TextView tvTranscribeIntoTitle) {
        this.root = root;
        this.ivCloseTrans = ivCloseTrans;
        this.tvTranscribeIntoLanguage = tvTranscribeIntoLanguage;
        this.tvTranscribeIntoTitle = tvTranscribeIntoTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so a null parent is caught here with
        // its parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's children land under parent
        // and binding parent finds them there.
        inflater.inflate(R.layout.view_language, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_close_trans;
            ImageView ivCloseTrans = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseTrans == null) {
                break missingId;
            }

            id = R.id.tv_transcribe_into_language;
            TextView tvTranscribeIntoLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTranscribeIntoLanguage == null) {
                break missingId;
            }

            id = R.id.tv_transcribe_into_title;
            TextView tvTranscribeIntoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTranscribeIntoTitle == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type serves as root.
            return new ViewLanguageBinding(rootView, ivCloseTrans, tvTranscribeIntoLanguage,
                    tvTranscribeIntoTitle);
        }
        // Builds the message from the resource name of the id that failed, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
