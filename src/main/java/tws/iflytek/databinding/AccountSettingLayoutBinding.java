/*
 * Holds typed references to the views of the account_setting_layout layout. The inflate methods
 * build the view tree without attaching it, optionally add it to a parent, and pass the root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all are found. The first missing id stops the search with a NullPointerException that names that
 * resource. The root is exposed both as rootView, which getRoot returns, and as rootContainer.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;

/**
 * Instances never change: every field is final and assigned once in the constructor.
 */
public final class AccountSettingLayoutBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each child field is non-null when the binding is made through bind, because bind throws
     * before construction if any lookup fails.
     */
    @NonNull
    public final LinearLayout bindPhone;

    @NonNull
    public final TextView bindPhoneNum;

    @NonNull
    public final TextView bindPhoneReset;

    @NonNull
    public final TextView loginOut;

    @NonNull
    public final LinearLayout logintypePhone;

    @NonNull
    public final TextView logintypePhoneNum;

    @NonNull
    public final TextView logintypeTip;

    @NonNull
    public final LinearLayout logintypeWechat;

    @NonNull
    public final TextView logintypeWechatName;

    @NonNull
    public final XCheckBox mscCheck;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final LinearLayout nicknameLayout;

    /**
     * The same object as rootView, taken from a cast of the root rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView cloudSyncTip;

    /**
     * The argument order must match the call in bind. The rootview parameter is stored in
     * rootContainer, and tvCloudSyncTip is stored in cloudSyncTip.
     */
    public AccountSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bindPhone,
                                        @NonNull TextView bindPhoneNum, @NonNull TextView bindPhoneReset,
                                        @NonNull TextView loginOut, @NonNull LinearLayout logintypePhone,
                                        @NonNull TextView logintypePhoneNum, @NonNull TextView logintypeTip,
                                        @NonNull LinearLayout logintypeWechat,
                                        @NonNull TextView logintypeWechatName, @NonNull XCheckBox mscCheck,
                                        @NonNull TextView nickName, @NonNull LinearLayout nicknameLayout,
                                        @NonNull LinearLayout rootview, @NonNull TextView tvCloudSyncTip) {
        this.rootView = rootView;
        this.bindPhone = bindPhone;
        this.bindPhoneNum = bindPhoneNum;
        this.bindPhoneReset = bindPhoneReset;
        this.loginOut = loginOut;
        this.logintypePhone = logintypePhone;
        this.logintypePhoneNum = logintypePhoneNum;
        this.logintypeTip = logintypeTip;
        this.logintypeWechat = logintypeWechat;
        this.logintypeWechatName = logintypeWechatName;
        this.mscCheck = mscCheck;
        this.nickName = nickName;
        this.nicknameLayout = nicknameLayout;
        this.rootContainer = rootview;
        this.cloudSyncTip = tvCloudSyncTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflated unattached so that bind receives the layout's own root. When attaching
        // is requested, the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.account_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSettingLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a failed lookup it names the view
        // that was missing.
        int id;
        id = R.id.bind_phone;
        // The search starts below the root, and each success opens the next nested block. A null
        // at any step falls out of every block to the throw at the end.
        LinearLayout bindPhone = ViewBindings.findChildViewById(rootView, R.id.bind_phone);
        if (bindPhone != null) {
            id = R.id.bind_phone_num;
            TextView bindPhoneNum = ViewBindings.findChildViewById(rootView, R.id.bind_phone_num);
            if (bindPhoneNum != null) {
                id = R.id.bind_phone_reset;
                TextView bindPhoneReset = ViewBindings.findChildViewById(rootView, R.id.bind_phone_reset);
                if (bindPhoneReset != null) {
                    id = R.id.login_out;
                    TextView loginOut = ViewBindings.findChildViewById(rootView, R.id.login_out);
                    if (loginOut != null) {
                        id = R.id.logintype_phone;
                        LinearLayout logintypePhone = ViewBindings.findChildViewById(rootView, R.id.logintype_phone);
                        if (logintypePhone != null) {
                            id = R.id.logintype_phone_num;
                            TextView logintypePhoneNum = ViewBindings.findChildViewById(rootView, R.id.logintype_phone_num);
                            if (logintypePhoneNum != null) {
                                id = R.id.logintype_tip;
                                TextView logintypeTip = ViewBindings.findChildViewById(rootView, R.id.logintype_tip);
                                if (logintypeTip != null) {
                                    id = R.id.logintype_wechat;
                                    LinearLayout logintypeWechat = ViewBindings.findChildViewById(rootView, R.id.logintype_wechat);
                                    if (logintypeWechat != null) {
                                        id = R.id.logintype_wechat_name;
                                        TextView logintypeWechatName = ViewBindings.findChildViewById(rootView, R.id.logintype_wechat_name);
                                        if (logintypeWechatName != null) {
                                            id = R.id.msc_check;
                                            XCheckBox mscCheck = ViewBindings.findChildViewById(rootView, R.id.msc_check);
                                            if (mscCheck != null) {
                                                id = R.id.nick_name;
                                                TextView nickName = ViewBindings.findChildViewById(rootView, R.id.nick_name);
                                                if (nickName != null) {
                                                    id = R.id.nickname_layout;
                                                    LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, R.id.nickname_layout);
                                                    if (nicknameLayout != null) {
                                                        // The root is cast rather than searched. A root that
                                                        // is not a LinearLayout fails here with
                                                        // ClassCastException, not with the missing-view
                                                        // error.
                                                        LinearLayout rootContainer = (LinearLayout) rootView;
                                                        id = R.id.tv_cloud_sync_tip;
                                                        TextView cloudSyncTip = ViewBindings.findChildViewById(rootView, R.id.tv_cloud_sync_tip);
                                                        if (cloudSyncTip != null) {
                                                            // Reached only when all thirteen child lookups have
                                                            // succeeded.
                                                            return new AccountSettingLayoutBinding((LinearLayout) rootView, bindPhone, bindPhoneNum, bindPhoneReset, loginOut, logintypePhone, logintypePhoneNum, logintypeTip, logintypeWechat, logintypeWechatName, mscCheck, nickName, nicknameLayout, rootContainer, cloudSyncTip);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted id into its full package:type/name form, so the
        // message points to the exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
