/*
 * Gives typed access to every view of the activity_about_us layout. Inflation goes through
 * inflate, which hands the new root to bind. bind resolves fifteen child views one after another
 * and constructs the binding only if every lookup succeeds. If any lookup fails, the resource name
 * of the id tried last is reported in a NullPointerException. The title bar is resolved with an id
 * from the com.vl.sbc R class rather than this module's R class.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * All fields are final and set once by the constructor, so a binding always refers to the same
 * views.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The child views below are non-null when the binding comes from bind, which refuses to
     * construct it if any is absent.
     */
    @NonNull
    public final TextView aboutCloudUserPri;

    @NonNull
    public final ImageView aboutUsHeader;

    @NonNull
    public final TextView aboutUsIcpNum;

    @NonNull
    public final TextView aboutUsInfoList;

    @NonNull
    public final TextView aboutUsPersonal;

    @NonNull
    public final TextView aboutUsPriOutline;

    @NonNull
    public final TextView aboutUsShareList;

    @NonNull
    public final TextView aboutUsUserPri;

    @NonNull
    public final LinearLayout aboutUsVisitOfficial;

    @NonNull
    public final LinearLayout aboutUsVisitWb;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final ImageView newIcon;

    /**
     * Refers to the same LinearLayout as rootView; bind casts the root instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout settingAppUpdate;

    @NonNull
    public final TextView softVersion;

    /**
     * Resolved through com.vl.sbc.R.id.title, the same id WebViewActivity uses to show or hide its
     * top bar.
     */
    @NonNull
    public final StatusBarHeightView titleBar;

    /**
     * The arguments must arrive in the order bind uses. The rootview parameter fills
     * rootContainer, and the title parameter fills titleBar.
     */
    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutCloudUserPri,
                                   @NonNull ImageView aboutUsHeader, @NonNull TextView aboutUsIcpNum,
                                   @NonNull TextView aboutUsInfoList, @NonNull TextView aboutUsPersonal,
                                   @NonNull TextView aboutUsPriOutline, @NonNull TextView aboutUsShareList,
                                   @NonNull TextView aboutUsUserPri, @NonNull LinearLayout aboutUsVisitOfficial,
                                   @NonNull LinearLayout aboutUsVisitWb, @NonNull TextView companyName,
                                   @NonNull ImageView newIcon, @NonNull LinearLayout rootview,
                                   @NonNull LinearLayout settingAppUpdate, @NonNull TextView softVersion,
                                   @NonNull StatusBarHeightView title) {
        this.rootView = rootView;
        this.aboutCloudUserPri = aboutCloudUserPri;
        this.aboutUsHeader = aboutUsHeader;
        this.aboutUsIcpNum = aboutUsIcpNum;
        this.aboutUsInfoList = aboutUsInfoList;
        this.aboutUsPersonal = aboutUsPersonal;
        this.aboutUsPriOutline = aboutUsPriOutline;
        this.aboutUsShareList = aboutUsShareList;
        this.aboutUsUserPri = aboutUsUserPri;
        this.aboutUsVisitOfficial = aboutUsVisitOfficial;
        this.aboutUsVisitWb = aboutUsVisitWb;
        this.companyName = companyName;
        this.newIcon = newIcon;
        this.rootContainer = rootview;
        this.settingAppUpdate = settingAppUpdate;
        this.softVersion = softVersion;
        this.titleBar = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Never attached during inflation, so the returned root is the layout's own root. When
        // attachToParent is true, it is added to parent afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so at the throw it still holds the id that returned null.
        int id;
        id = R.id.about_cloud_user_pri;
        // Each found view leads into the next nested check; the first null skips all the remaining
        // lookups and goes straight to the exception.
        TextView aboutCloudUserPri = ViewBindings.findChildViewById(rootView, R.id.about_cloud_user_pri);
        if (aboutCloudUserPri != null) {
            id = R.id.about_us_header;
            ImageView aboutUsHeader = ViewBindings.findChildViewById(rootView, R.id.about_us_header);
            if (aboutUsHeader != null) {
                id = R.id.about_us_icp_num;
                TextView aboutUsIcpNum = ViewBindings.findChildViewById(rootView, R.id.about_us_icp_num);
                if (aboutUsIcpNum != null) {
                    id = R.id.about_us_info_list;
                    TextView aboutUsInfoList = ViewBindings.findChildViewById(rootView, R.id.about_us_info_list);
                    if (aboutUsInfoList != null) {
                        id = R.id.about_us_personal;
                        TextView aboutUsPersonal = ViewBindings.findChildViewById(rootView, R.id.about_us_personal);
                        if (aboutUsPersonal != null) {
                            id = R.id.about_us_pri_outline;
                            TextView aboutUsPriOutline = ViewBindings.findChildViewById(rootView, R.id.about_us_pri_outline);
                            if (aboutUsPriOutline != null) {
                                id = R.id.about_us_share_list;
                                TextView aboutUsShareList = ViewBindings.findChildViewById(rootView, R.id.about_us_share_list);
                                if (aboutUsShareList != null) {
                                    id = R.id.about_us_user_pri;
                                    TextView aboutUsUserPri = ViewBindings.findChildViewById(rootView, R.id.about_us_user_pri);
                                    if (aboutUsUserPri != null) {
                                        id = R.id.about_us_visit_official;
                                        LinearLayout aboutUsVisitOfficial = ViewBindings.findChildViewById(rootView, R.id.about_us_visit_official);
                                        if (aboutUsVisitOfficial != null) {
                                            id = R.id.about_us_visit_wb;
                                            LinearLayout aboutUsVisitWb = ViewBindings.findChildViewById(rootView, R.id.about_us_visit_wb);
                                            if (aboutUsVisitWb != null) {
                                                id = R.id.company_name;
                                                TextView companyName = ViewBindings.findChildViewById(rootView, R.id.company_name);
                                                if (companyName != null) {
                                                    id = R.id.new_icon;
                                                    ImageView newIcon = ViewBindings.findChildViewById(rootView, R.id.new_icon);
                                                    if (newIcon != null) {
                                                        // Obtained by casting the root, so a root of another
                                                        // type throws ClassCastException here instead of the
                                                        // missing-view error.
                                                        LinearLayout rootContainer = (LinearLayout) rootView;
                                                        id = R.id.setting_app_update;
                                                        LinearLayout settingAppUpdate = ViewBindings.findChildViewById(rootView, R.id.setting_app_update);
                                                        if (settingAppUpdate != null) {
                                                            id = R.id.soft_version;
                                                            TextView softVersion = ViewBindings.findChildViewById(rootView, R.id.soft_version);
                                                            if (softVersion != null) {
                                                                // Last lookup in the chain; the error for a missing
                                                                // title bar names this id from the other R class.
                                                                id = com.vl.sbc.R.id.title;
                                                                StatusBarHeightView titleBar = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
                                                                if (titleBar != null) {
                                                                    // Reached only after all fifteen child lookups have
                                                                    // returned non-null views.
                                                                    return new ActivityAboutUsBinding((LinearLayout) rootView, aboutCloudUserPri, aboutUsHeader, aboutUsIcpNum, aboutUsInfoList, aboutUsPersonal, aboutUsPriOutline, aboutUsShareList, aboutUsUserPri, aboutUsVisitOfficial, aboutUsVisitWb, companyName, newIcon, rootContainer, settingAppUpdate, softVersion, titleBar);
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
            }
        }
        // The exception message is the fixed prefix followed by the full resource name of the
        // failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
