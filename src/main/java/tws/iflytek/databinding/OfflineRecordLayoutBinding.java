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

import l3.a_2;
import l3.b_2;

import tws.iflytek.headset.R;

/**
 * Binding for offline_record_layout. contentLayout is the root itself, so it and rootView are one
 * object.
 */
public final class OfflineRecordLayoutBinding implements a_2 {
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
     * Six TextViews, three ImageViews and several LinearLayouts share types, so a swapped argument
     * still compiles. bind must keep this exact order.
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
        @NonNull View root = inflater.inflate(R.layout.offline_record_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineRecordLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run in this order and stop at the first null. Only that view's id reaches the
        // message.
        missingId: {
            id = R.ViewIds.back;
            ImageView back = (ImageView) b_2.a(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.ViewIds.hangup_btn;
            LinearLayout hangupBtn = (LinearLayout) b_2.a(rootView, id);
            if (hangupBtn == null) {
                break missingId;
            }

            id = R.ViewIds.mute_btn;
            ImageView muteBtn = (ImageView) b_2.a(rootView, id);
            if (muteBtn == null) {
                break missingId;
            }

            id = R.ViewIds.mute_btn_layout;
            LinearLayout muteBtnLayout = (LinearLayout) b_2.a(rootView, id);
            if (muteBtnLayout == null) {
                break missingId;
            }

            id = R.ViewIds.mute_tv;
            TextView muteTv = (TextView) b_2.a(rootView, id);
            if (muteTv == null) {
                break missingId;
            }

            id = R.ViewIds.not_rec_layout;
            LinearLayout notRecLayout = (LinearLayout) b_2.a(rootView, id);
            if (notRecLayout == null) {
                break missingId;
            }

            id = R.ViewIds.packet_loss;
            TextView packetLoss = (TextView) b_2.a(rootView, id);
            if (packetLoss == null) {
                break missingId;
            }

            id = R.ViewIds.record_time;
            TextView recordTime = (TextView) b_2.a(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            // The cast runs before the seekbar lookup. A non-LinearLayout root throws
            // ClassCastException even if later views are missing too.
            LinearLayout rootview = (LinearLayout) rootView;

            id = R.ViewIds.seekbar;
            SeekBar seekbar = (SeekBar) b_2.a(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.ViewIds.tip_title_tv;
            TextView tipTitleTv = (TextView) b_2.a(rootView, id);
            if (tipTitleTv == null) {
                break missingId;
            }

            // title uses the id from the other R class. titleTv is a separate TextView bound from
            // title_tv, so the two must not be confused.
            id = com.vl.sbc.R.ViewId.title;
            TextView title = (TextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ViewIds.title_img;
            ImageView titleImg = (ImageView) b_2.a(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            id = R.ViewIds.title_tv;
            TextView titleTv = (TextView) b_2.a(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new OfflineRecordLayoutBinding((LinearLayout) rootView, back, hangupBtn, muteBtn,
                    muteBtnLayout, muteTv, notRecLayout, packetLoss, recordTime, rootview, seekbar,
                    tipTitleTv, title, titleImg, titleTv);
        }
        // The full resource name, including the package, shows which R the missing id belongs to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
