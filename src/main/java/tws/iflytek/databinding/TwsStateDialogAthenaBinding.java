/*
 * Holds typed references to the views of the tws_state_dialog_athena layout, so callers reach each
 * view without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by id and throws at the first one that is absent;
 * otherwise it hands all of them to the constructor. The object stores only these references, so
 * any change made through a field acts on the inflated view itself. Callers get the outermost
 * LinearLayout through getRoot.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tws.iflytek.headset.R;

public final class TwsStateDialogAthenaBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the same object it passes as the rootview argument,
     * so it is identical to rootContainer.
     */
    public final LinearLayout root;

    public final ImageView bothIcon;

    public final ImageView caseIcon;

    public final ImageView devLeft;

    public final ImageView devRight;

    public final ImageView leftCheckImg;

    public final ImageView leftIcon;

    public final ImageView rightCheckImg;

    public final ImageView rightIcon;

    /**
     * Set from the constructor's separate rootview parameter, which bind fills with the cast root
     * view, so after bind this refers to the same LinearLayout as root.
     */
    public final LinearLayout rootContainer;

    public final ImageView stateCaseBatteryImage;

    public final ImageView stateCaseChargeImage;

    public final LinearLayout stateCaseLayout;

    /**
     * The case, left, right and combined left-right groups below each pair a power TextView with a
     * percent TextView. A caller updating one side's display usually has to touch both views.
     */
    public final TextView stateCasePower;

    public final TextView stateCasePowerPercent;

    public final ImageView stateCaseTipImage;

    public final LinearLayout stateHeadsetTipLayout;

    public final ImageView stateLeftBatteryImage;

    public final ImageView stateLeftChargeImage;

    public final LinearLayout stateLeftLayout;

    public final TextView stateLeftPower;

    public final TextView stateLeftPowerPercent;

    public final ImageView stateLeftRightBatteryImage;

    public final ImageView stateLeftRightChargeImage;

    public final LinearLayout stateLeftRightLayout;

    public final TextView stateLeftRightPower;

    public final TextView stateLeftRightPowerPercent;

    public final LinearLayout stateLeftTipLayout;

    /**
     * Typed as RelativeLayout, unlike the other layout fields, because bind looks these ids up as
     * RelativeLayout. Changing the container type in the layout XML means changing the field,
     * parameter and local types together.
     */
    public final RelativeLayout stateLeftTwsLayout;

    public final ImageView stateRightBatteryImage;

    public final ImageView stateRightChargeImage;

    public final LinearLayout stateRightLayout;

    public final TextView stateRightPower;

    public final TextView stateRightPowerPercent;

    public final LinearLayout stateRightTipLayout;

    public final RelativeLayout stateRightTwsLayout;

    public final TextView tvChargeerrortip;

    /**
     * Stores the given views without any null check; only bind guarantees they are all present.
     * Code that calls this directly must pass non-null views in exactly this parameter order,
     * because bind's call at the end relies on it. rootView becomes root and rootview becomes
     * rootContainer; bind passes the same object for both.
     */
    public TwsStateDialogAthenaBinding(LinearLayout rootView, ImageView bothIcon,
            ImageView caseIcon, ImageView devLeft, ImageView devRight, ImageView leftCheckImg,
            ImageView leftIcon, ImageView rightCheckImg, ImageView rightIcon,
            LinearLayout rootview, ImageView stateCaseBatteryImage, ImageView stateCaseChargeImage,
            LinearLayout stateCaseLayout, TextView stateCasePower, TextView stateCasePowerPercent,
            ImageView stateCaseTipImage, LinearLayout stateHeadsetTipLayout,
            ImageView stateLeftBatteryImage, ImageView stateLeftChargeImage,
            LinearLayout stateLeftLayout, TextView stateLeftPower, TextView stateLeftPowerPercent,
            ImageView stateLeftRightBatteryImage, ImageView stateLeftRightChargeImage,
            LinearLayout stateLeftRightLayout, TextView stateLeftRightPower,
            TextView stateLeftRightPowerPercent, LinearLayout stateLeftTipLayout,
            RelativeLayout stateLeftTwsLayout, ImageView stateRightBatteryImage,
            ImageView stateRightChargeImage, LinearLayout stateRightLayout,
            TextView stateRightPower, TextView stateRightPowerPercent,
            LinearLayout stateRightTipLayout, RelativeLayout stateRightTwsLayout,
            TextView tvChargeerrortip) {
        this.root = rootView;
        this.bothIcon = bothIcon;
        this.caseIcon = caseIcon;
        this.devLeft = devLeft;
        this.devRight = devRight;
        this.leftCheckImg = leftCheckImg;
        this.leftIcon = leftIcon;
        this.rightCheckImg = rightCheckImg;
        this.rightIcon = rightIcon;
        this.rootContainer = rootview;
        this.stateCaseBatteryImage = stateCaseBatteryImage;
        this.stateCaseChargeImage = stateCaseChargeImage;
        this.stateCaseLayout = stateCaseLayout;
        this.stateCasePower = stateCasePower;
        this.stateCasePowerPercent = stateCasePowerPercent;
        this.stateCaseTipImage = stateCaseTipImage;
        this.stateHeadsetTipLayout = stateHeadsetTipLayout;
        this.stateLeftBatteryImage = stateLeftBatteryImage;
        this.stateLeftChargeImage = stateLeftChargeImage;
        this.stateLeftLayout = stateLeftLayout;
        this.stateLeftPower = stateLeftPower;
        this.stateLeftPowerPercent = stateLeftPowerPercent;
        this.stateLeftRightBatteryImage = stateLeftRightBatteryImage;
        this.stateLeftRightChargeImage = stateLeftRightChargeImage;
        this.stateLeftRightLayout = stateLeftRightLayout;
        this.stateLeftRightPower = stateLeftRightPower;
        this.stateLeftRightPowerPercent = stateLeftRightPowerPercent;
        this.stateLeftTipLayout = stateLeftTipLayout;
        this.stateLeftTwsLayout = stateLeftTwsLayout;
        this.stateRightBatteryImage = stateRightBatteryImage;
        this.stateRightChargeImage = stateRightChargeImage;
        this.stateRightLayout = stateRightLayout;
        this.stateRightPower = stateRightPower;
        this.stateRightPowerPercent = stateRightPowerPercent;
        this.stateRightTipLayout = stateRightTipLayout;
        this.stateRightTwsLayout = stateRightTwsLayout;
        this.tvChargeerrortip = tvChargeerrortip;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * on the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. The root element's layout_ attributes then
     * have no parent from which to build LayoutParams, so they do not take effect until the caller
     * adds the view to a container.
     */
    public static TwsStateDialogAthenaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. When parent is non-null but attachToParent is false, parent still supplies the
     * LayoutParams and the root is left unattached.
     */
    public static TwsStateDialogAthenaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching the view itself, and makes it return the
        // inflated root rather than the parent. bind needs that root, not the parent, to find the
        // children.
        View root = inflater.inflate(R.layout.tws_state_dialog_athena, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if a required child is missing, the exception
            // is thrown after the root has already been added to parent.
            parent.addView(root);
        }
        // Any failure to find a required view surfaces here as the NullPointerException thrown by
        // bind.
        return bind(root);
    }

    /**
     * Works with a root that was inflated elsewhere. It looks up each required id in a fixed
     * order, storing the id in id before each lookup, so that a failed lookup leaves the offending
     * id behind for the error message. The cast of the root to LinearLayout happens partway
     * through the lookups. A wrong root type therefore throws ClassCastException only if the first
     * eight lookups succeed. A missing view among those eight is reported first.
     */
    public static TwsStateDialogAthenaBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Every failed check jumps past the return with break, so control reaches the code after
        // this block only when a lookup returned null. In that case id still holds the id that was
        // not found.
        missingId: {
            id = R.id.both_icon;
            // ViewBindings.findChildViewById searches below rootView rather than matching rootView
            // itself, and returns null when nothing carries the id. That null is what every check
            // in this block tests.
            ImageView bothIcon = ViewBindings.findChildViewById(rootView, id);
            if (bothIcon == null) {
                break missingId;
            }

            id = R.id.case_icon;
            ImageView caseIcon = ViewBindings.findChildViewById(rootView, id);
            if (caseIcon == null) {
                break missingId;
            }

            id = R.id.dev_left;
            ImageView devLeft = ViewBindings.findChildViewById(rootView, id);
            if (devLeft == null) {
                break missingId;
            }

            id = R.id.dev_right;
            ImageView devRight = ViewBindings.findChildViewById(rootView, id);
            if (devRight == null) {
                break missingId;
            }

            id = R.id.left_check_img;
            ImageView leftCheckImg = ViewBindings.findChildViewById(rootView, id);
            if (leftCheckImg == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_check_img;
            ImageView rightCheckImg = ViewBindings.findChildViewById(rootView, id);
            if (rightCheckImg == null) {
                break missingId;
            }

            // Unlike every other id in this method, this one is read from com.vl.sbc.R instead of
            // this package's R class. That id must match the one the layout actually assigns, or
            // this lookup fails and binding throws.
            id = com.vl.sbc.R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root is a LinearLayout; otherwise it throws
            // ClassCastException rather than the missing-view error below. The same object is cast
            // again in the return statement and fills both root and rootContainer.
            LinearLayout rootview = (LinearLayout) rootView;

            id = R.id.state_case_battery_image;
            ImageView stateCaseBatteryImage = ViewBindings.findChildViewById(rootView, id);
            if (stateCaseBatteryImage == null) {
                break missingId;
            }

            id = R.id.state_case_charge_image;
            ImageView stateCaseChargeImage = ViewBindings.findChildViewById(rootView, id);
            if (stateCaseChargeImage == null) {
                break missingId;
            }

            id = R.id.state_case_layout;
            // The layout lookups are typed through the generic return of findChildViewById. If the
            // view with this id is a different class, the assignment throws ClassCastException
            // here instead of returning null.
            LinearLayout stateCaseLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateCaseLayout == null) {
                break missingId;
            }

            id = R.id.state_case_power;
            TextView stateCasePower = ViewBindings.findChildViewById(rootView, id);
            if (stateCasePower == null) {
                break missingId;
            }

            id = R.id.state_case_power_percent;
            TextView stateCasePowerPercent = ViewBindings.findChildViewById(rootView, id);
            if (stateCasePowerPercent == null) {
                break missingId;
            }

            id = R.id.state_case_tip_image;
            ImageView stateCaseTipImage = ViewBindings.findChildViewById(rootView, id);
            if (stateCaseTipImage == null) {
                break missingId;
            }

            id = R.id.state_headset_tip_layout;
            LinearLayout stateHeadsetTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateHeadsetTipLayout == null) {
                break missingId;
            }

            id = R.id.state_left_battery_image;
            ImageView stateLeftBatteryImage = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftBatteryImage == null) {
                break missingId;
            }

            id = R.id.state_left_charge_image;
            ImageView stateLeftChargeImage = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftChargeImage == null) {
                break missingId;
            }

            id = R.id.state_left_layout;
            LinearLayout stateLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftLayout == null) {
                break missingId;
            }

            id = R.id.state_left_power;
            TextView stateLeftPower = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftPower == null) {
                break missingId;
            }

            id = R.id.state_left_power_percent;
            TextView stateLeftPowerPercent = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftPowerPercent == null) {
                break missingId;
            }

            id = R.id.state_left_right_battery_image;
            ImageView stateLeftRightBatteryImage = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftRightBatteryImage == null) {
                break missingId;
            }

            id = R.id.state_left_right_charge_image;
            ImageView stateLeftRightChargeImage = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftRightChargeImage == null) {
                break missingId;
            }

            id = R.id.state_left_right_layout;
            LinearLayout stateLeftRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftRightLayout == null) {
                break missingId;
            }

            id = R.id.state_left_right_power;
            TextView stateLeftRightPower = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftRightPower == null) {
                break missingId;
            }

            id = R.id.state_left_right_power_percent;
            TextView stateLeftRightPowerPercent = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftRightPowerPercent == null) {
                break missingId;
            }

            id = R.id.state_left_tip_layout;
            LinearLayout stateLeftTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftTipLayout == null) {
                break missingId;
            }

            id = R.id.state_left_tws_layout;
            RelativeLayout stateLeftTwsLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftTwsLayout == null) {
                break missingId;
            }

            id = R.id.state_right_battery_image;
            ImageView stateRightBatteryImage = ViewBindings.findChildViewById(rootView, id);
            if (stateRightBatteryImage == null) {
                break missingId;
            }

            id = R.id.state_right_charge_image;
            ImageView stateRightChargeImage = ViewBindings.findChildViewById(rootView, id);
            if (stateRightChargeImage == null) {
                break missingId;
            }

            id = R.id.state_right_layout;
            LinearLayout stateRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateRightLayout == null) {
                break missingId;
            }

            id = R.id.state_right_power;
            TextView stateRightPower = ViewBindings.findChildViewById(rootView, id);
            if (stateRightPower == null) {
                break missingId;
            }

            id = R.id.state_right_power_percent;
            TextView stateRightPowerPercent = ViewBindings.findChildViewById(rootView, id);
            if (stateRightPowerPercent == null) {
                break missingId;
            }

            id = R.id.state_right_tip_layout;
            LinearLayout stateRightTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateRightTipLayout == null) {
                break missingId;
            }

            id = R.id.state_right_tws_layout;
            RelativeLayout stateRightTwsLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateRightTwsLayout == null) {
                break missingId;
            }

            id = R.id.tv_chargeerrortip;
            // This is the last lookup, so when it succeeds every required view is known to be
            // non-null. The return below is the only path that builds a binding.
            TextView tvChargeerrortip = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeerrortip == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly; reordering either
            // side would store views in the wrong fields without any compile error wherever two
            // neighbouring parameters share a type.
            return new TwsStateDialogAthenaBinding((LinearLayout) rootView, bothIcon, caseIcon,
                    devLeft, devRight, leftCheckImg, leftIcon, rightCheckImg, rightIcon, rootview,
                    stateCaseBatteryImage, stateCaseChargeImage, stateCaseLayout, stateCasePower,
                    stateCasePowerPercent, stateCaseTipImage, stateHeadsetTipLayout,
                    stateLeftBatteryImage, stateLeftChargeImage, stateLeftLayout, stateLeftPower,
                    stateLeftPowerPercent, stateLeftRightBatteryImage, stateLeftRightChargeImage,
                    stateLeftRightLayout, stateLeftRightPower, stateLeftRightPowerPercent,
                    stateLeftTipLayout, stateLeftTwsLayout, stateRightBatteryImage,
                    stateRightChargeImage, stateRightLayout, stateRightPower,
                    stateRightPowerPercent, stateRightTipLayout, stateRightTwsLayout,
                    tvChargeerrortip);
        }
        // getResourceName turns the numeric id into its full resource name, for example
        // package:id/case_icon when both_icon is found but case_icon is not, so the message names
        // the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with that name appended. No partially filled binding is ever
        // returned, so the error reaches whichever inflate overload or direct bind call started
        // the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
