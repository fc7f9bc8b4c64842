/*
 * Holds typed references to the views of the keep_alive_layout resource so screen code can reach
 * them without repeated findViewById calls. Either inflate overload builds the view tree and hands
 * it to bind, or a caller passes an already inflated tree to bind directly. bind looks up twenty
 * child views in a fixed order and throws at the first one it cannot find. Otherwise it passes
 * every reference to the constructor. All fields are final and set once, so a binding always
 * reflects the tree it was created from.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Example:
 * <pre>
 * KeepAliveLayoutBinding keepAliveLayoutBinding = KeepAliveLayoutBinding.inflate(layoutInflater, viewGroup, false);
 * </pre>
 * <p>
 * Or
 * <pre>
 * KeepAliveLayoutBinding keepAliveLayoutBinding = KeepAliveLayoutBinding.bind(viewRoot);
 * </pre>
 */
public final class KeepAliveLayoutBinding implements ViewBinding {

    /**
     * Root of the bound tree. The same object is stored again in rootContainer and returned by
     * getRoot.
     */
    public final LinearLayout root;

    public final TextView appLockText;

    public final TextView backDescription;

    public final ImageView backgroundProtectImage;

    public final ImageView batteryOptimizationImage;

    public final Button btnBackgroundProtect;

    public final TextView btnBatteryOptText;

    public final LinearLayout btnBatteryOptLayout;

    public final ImageView btnBatterySucImage;

    public final LinearLayout deviceChooseLayout;

    public final TextView deviceTypeText;

    public final LinearLayout forthLayout;

    public final PAGView pagAppLock;

    /**
     * Not looked up by id: bind casts rootView itself, so this field and root always point to the
     * same LinearLayout.
     */
    public final LinearLayout rootContainer;

    public final LinearLayout secondLayout;

    public final Button thirdBtn;

    public final TextView thirdDescription;

    public final ImageView thirdImage;

    public final LinearLayout thirdLayout;

    public final TextView thirdTitle;

    /**
     * Resolved with an id from com.vl.sbc.R rather than this module's R class, so the layout must
     * use that id on its StatusBarHeightView.
     */
    public final StatusBarHeightView titleBar;

    public final RelativeLayout titleLayout;

    /**
     * Only stores its arguments without checking them. bind guarantees none are null, but a caller
     * using the constructor directly takes on that guarantee.
     */
    public KeepAliveLayoutBinding(LinearLayout root, TextView appLockText,
        TextView backDescription, ImageView backgroundProtectImage,
        ImageView batteryOptimizationImage, Button btnBackgroundProtect,
        TextView btnBatteryOptText, LinearLayout btnBatteryOptLayout,
        ImageView btnBatterySucImage, LinearLayout deviceChooseLayout,
        TextView deviceTypeText, LinearLayout forthLayout, PAGView pagAppLock,
        LinearLayout rootContainer, LinearLayout secondLayout, Button thirdBtn,
        TextView thirdDescription, ImageView thirdImage, LinearLayout thirdLayout,
        TextView thirdTitle, StatusBarHeightView titleBar,
        RelativeLayout titleLayout) {
        this.root = root;
        this.appLockText = appLockText;
        this.backDescription = backDescription;
        this.backgroundProtectImage = backgroundProtectImage;
        this.batteryOptimizationImage = batteryOptimizationImage;
        this.btnBackgroundProtect = btnBackgroundProtect;
        this.btnBatteryOptText = btnBatteryOptText;
        this.btnBatteryOptLayout = btnBatteryOptLayout;
        this.btnBatterySucImage = btnBatterySucImage;
        this.deviceChooseLayout = deviceChooseLayout;
        this.deviceTypeText = deviceTypeText;
        this.forthLayout = forthLayout;
        this.pagAppLock = pagAppLock;
        this.rootContainer = rootContainer;
        this.secondLayout = secondLayout;
        this.thirdBtn = thirdBtn;
        this.thirdDescription = thirdDescription;
        this.thirdImage = thirdImage;
        this.thirdLayout = thirdLayout;
        this.thirdTitle = thirdTitle;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
    }

    /**
     * Inflates a new view hierarchy from the layout resource without a parent and binds it.
     */
    public static KeepAliveLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the three-argument overload never calls a
        // method on parent, so this path needs no container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the layout resource and binds it. The view is
     * added to {@code parent} when {@code attachToParent} is {@code true}.
     */
    public static KeepAliveLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the root, while the add below decides attachment separately. This keeps the returned
        // root as the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.keep_alive_layout, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView is called on null
        // and a NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child view fails here even when the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Binds the specified view to a new binding. Does not inflate, the view must
     * be inflated beforehand.
     *
     * @param rootView the view to bind, not null
     * @return a new instance of the binding for the view
     * @throws NullPointerException if a required child view is missing
     */
    public static KeepAliveLayoutBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When control breaks out of the labeled block, it
        // names the first view that was not found.
        int id;
        // Each step sets id before its lookup and breaks on null, so lookups run in this order and
        // stop at the first miss. Example: if app_lock_tv is present but back_des is absent, id is
        // R.id.back_des when the break happens, and the exception names that resource even if
        // later views are missing too.
        missingId: {
            id = R.id.app_lock_tv;
            TextView appLockText = ViewBindings.findChildViewById(rootView, R.id.app_lock_tv);
            if (appLockText == null) {
                break missingId;
            }

            id = R.id.back_des;
            TextView backDescription = ViewBindings.findChildViewById(rootView, R.id.back_des);
            if (backDescription == null) {
                break missingId;
            }

            id = R.id.background_protect_img;
            ImageView backgroundProtectImage = ViewBindings.findChildViewById(rootView, R.id.background_protect_img);
            if (backgroundProtectImage == null) {
                break missingId;
            }

            id = R.id.battery_optimization;
            ImageView batteryOptimizationImage = ViewBindings.findChildViewById(rootView, R.id.battery_optimization);
            if (batteryOptimizationImage == null) {
                break missingId;
            }

            id = R.id.btn_background_protect;
            Button btnBackgroundProtect = ViewBindings.findChildViewById(rootView, R.id.btn_background_protect);
            if (btnBackgroundProtect == null) {
                break missingId;
            }

            id = R.id.btn_battery_opt;
            TextView btnBatteryOptText = ViewBindings.findChildViewById(rootView, R.id.btn_battery_opt);
            if (btnBatteryOptText == null) {
                break missingId;
            }

            id = R.id.btn_battery_opt_layout;
            LinearLayout btnBatteryOptLayout = ViewBindings.findChildViewById(rootView, R.id.btn_battery_opt_layout);
            if (btnBatteryOptLayout == null) {
                break missingId;
            }

            id = R.id.btn_battery_suc;
            ImageView btnBatterySucImage = ViewBindings.findChildViewById(rootView, R.id.btn_battery_suc);
            if (btnBatterySucImage == null) {
                break missingId;
            }

            id = R.id.device_choose;
            LinearLayout deviceChooseLayout = ViewBindings.findChildViewById(rootView, R.id.device_choose);
            if (deviceChooseLayout == null) {
                break missingId;
            }

            id = R.id.device_type;
            TextView deviceTypeText = ViewBindings.findChildViewById(rootView, R.id.device_type);
            if (deviceTypeText == null) {
                break missingId;
            }

            id = R.id.forth_layout;
            LinearLayout forthLayout = ViewBindings.findChildViewById(rootView, R.id.forth_layout);
            if (forthLayout == null) {
                break missingId;
            }

            id = R.id.pag_app_lock;
            PAGView pagAppLock = ViewBindings.findChildViewById(rootView, R.id.pag_app_lock);
            if (pagAppLock == null) {
                break missingId;
            }

            // This cast runs only after the first twelve lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here instead of the NullPointerException used
            // for missing views.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.second_layout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.second_layout);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.third_btn;
            Button thirdBtn = ViewBindings.findChildViewById(rootView, R.id.third_btn);
            if (thirdBtn == null) {
                break missingId;
            }

            id = R.id.third_des;
            TextView thirdDescription = ViewBindings.findChildViewById(rootView, R.id.third_des);
            if (thirdDescription == null) {
                break missingId;
            }

            id = R.id.third_img;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.third_img);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.third_layout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, R.id.third_layout);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.third_title;
            TextView thirdTitle = ViewBindings.findChildViewById(rootView, R.id.third_title);
            if (thirdTitle == null) {
                break missingId;
            }

            id = com.vl.sbc.R.id.title;
            StatusBarHeightView titleBar = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null, so every field of the new
            // binding is set. rootView is cast again to fill root.
            return new KeepAliveLayoutBinding((LinearLayout) rootView, appLockText, backDescription,
                    backgroundProtectImage, batteryOptimizationImage, btnBackgroundProtect, btnBatteryOptText,
                    btnBatteryOptLayout, btnBatterySucImage, deviceChooseLayout, deviceTypeText, forthLayout,
                    pagAppLock, rootContainer, secondLayout, thirdBtn, thirdDescription, thirdImage,
                    thirdLayout, thirdTitle, titleBar, titleLayout);
        }
        // getResourceName turns the numeric id into its full resource name so the message
        // identifies the view. It runs only after a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root <code>LinearLayout</code> of the binding.
     */
    @Override
    public LinearLayout getRoot() {
        // Same instance as rootContainer, fixed when the binding was built.
        return root;
    }

}
