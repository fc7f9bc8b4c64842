/*
 * Wraps the captions_record_loading_view layout in a ViewBinding that has no child references,
 * only its LinearLayout root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class CaptionsRecordLoadingViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public CaptionsRecordLoadingViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionsRecordLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionsRecordLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.captions_record_loading_view, parent, false);
        if (attachToParent) {
            // Adding to a null parent fails, so a true attachToParent needs a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionsRecordLoadingViewBinding bind(@NonNull View rootView) {
        // With no child lookups to catch it, a null root is rejected here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout fails this cast with ClassCastException.
        return new CaptionsRecordLoadingViewBinding((LinearLayout) rootView);
    }
}
