/*
 * Binds the first_nomal_layout resource, whose root is a RelativeLayout. inflate builds the tree
 * and bind then resolves a Button and a LottieAnimationView beneath it. bind throws
 * NullPointerException naming the first of these two IDs that it cannot find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class FirstNomalLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Button btnBluetoothRescan;
    public final LottieAnimationView iflybudsHeadImg;

    public FirstNomalLayoutBinding(RelativeLayout relativeLayout, Button button, LottieAnimationView lottieAnimationView) {
        this.rootView = relativeLayout;
        this.btnBluetoothRescan = button;
        this.iflybudsHeadImg = lottieAnimationView;
    }

    /**
     * The button is looked up first. If it is missing, the animation view is never searched and
     * the message names btn_bluetooth_rescan.
     */
    public static FirstNomalLayoutBinding bind(View view) {
        int id = R.id.btn_bluetooth_rescan;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.iflybuds_head_img;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView != null) {
                // Casting the root throws ClassCastException if the inflated root is not a
                // RelativeLayout.
                return new FirstNomalLayoutBinding((RelativeLayout) view, button, lottieAnimationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root's layout_ attributes have no container to resolve against, and the
     * view is returned unattached.
     */
    public static FirstNomalLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FirstNomalLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not passed to inflate here, so attaching happens only through addView
        // below.
        View inflate = layoutInflater.inflate(R.layout.first_nomal_layout, viewGroup, false);
        if (attachToParent) {
            // Calling with attachToParent true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
