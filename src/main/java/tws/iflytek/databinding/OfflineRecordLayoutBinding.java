/*
 * Binds the offline_record_layout layout: a LinearLayout root plus fourteen children found by id,
 * namely ImageViews, LinearLayouts, TextViews and a SeekBar. Both inflate overloads pass the
 * inflated root to bind, which checks every child in a fixed order and constructs the instance
 * only when all are found. contentLayout is not a separate child but the root itself. A missing
 * child makes bind throw with that child's id name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class OfflineRecordLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout hangupBtn;

    @NonNull
    public final ImageView muteBtn;

    @NonNull
    public final LinearLayout muteBtnLayout;

    @NonNull
    public final TextView muteTv;

    @NonNull
    public final LinearLayout notRecLayout;

    @NonNull
    public final TextView packetLoss;

    @NonNull
    public final TextView recordTime;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView tipTitleTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView titleImg;

    @NonNull
    public final TextView titleTv;

    /**
     * Argument order must match the call at the end of bind exactly, since thirteen of the
     * parameters share only three types and a swap would still compile.
     */
    public OfflineRecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout hangupBtn, @NonNull ImageView muteBtn,
            @NonNull LinearLayout muteBtnLayout, @NonNull TextView muteTv,
            @NonNull LinearLayout notRecLayout, @NonNull TextView packetLoss,
            @NonNull TextView recordTime, @NonNull LinearLayout rootview, @NonNull SeekBar seekbar,
            @NonNull TextView tipTitleTv, @NonNull TextView title, @NonNull ImageView titleImg,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.back = back;
        this.hangupBtn = hangupBtn;
        this.muteBtn = muteBtn;
        this.muteBtnLayout = muteBtnLayout;
        this.muteTv = muteTv;
        this.notRecLayout = notRecLayout;
        this.packetLoss = packetLoss;
        this.recordTime = recordTime;
        // contentLayout gets the rootview argument, which bind takes from the root, so it is the
        // same object as rootView.
        this.contentLayout = rootview;
        this.seekbar = seekbar;
        this.tipTitleTv = tipTitleTv;
        this.title = title;
        this.titleImg = titleImg;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's top view for bind; the parent only
        // supplies layout params.
        @NonNull View root = inflater.inflate(R.layout.offline_record_layout, parent, false);
        // Attaching calls addView on parent, so it must not be null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineRecordLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run in the order written, and the first one that returns null breaks out with id
        // still holding its value; if back is present but hangup_btn is not, the message names
        // hangup_btn and no later view is looked up.
        missingId: {
            id = R.id.back;
            // Each result is cast to the field's type, so a child with a matching id but another
            // class throws ClassCastException before the null check.
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.hangup_btn;
            LinearLayout hangupBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hangupBtn == null) {
                break missingId;
            }

            id = R.id.mute_btn;
            ImageView muteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (muteBtn == null) {
                break missingId;
            }

            id = R.id.mute_btn_layout;
            LinearLayout muteBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (muteBtnLayout == null) {
                break missingId;
            }

            id = R.id.mute_tv;
            TextView muteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (muteTv == null) {
                break missingId;
            }

            id = R.id.not_rec_layout;
            LinearLayout notRecLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notRecLayout == null) {
                break missingId;
            }

            id = R.id.packet_loss;
            TextView packetLoss = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packetLoss == null) {
                break missingId;
            }

            id = R.id.record_time;
            TextView recordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            // The root is reused here because findChildViewById searches only below rootView and
            // would never return it.
            LinearLayout rootview = (LinearLayout) rootView;

            id = R.id.seekbar;
            SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tip_title_tv;
            TextView tipTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipTitleTv == null) {
                break missingId;
            }

            // title is the only id taken from the fully qualified R class in this method; every
            // other id comes from the imported one.
            id = com.vl.sbc.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_img;
            ImageView titleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast of rootView requires the layout's top element to be a LinearLayout.
            return new OfflineRecordLayoutBinding((LinearLayout) rootView, back, hangupBtn, muteBtn,
                    muteBtnLayout, muteTv, notRecLayout, packetLoss, recordTime, rootview, seekbar,
                    tipTitleTv, title, titleImg, titleTv);
        }
        // getResourceName supplies the readable id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
