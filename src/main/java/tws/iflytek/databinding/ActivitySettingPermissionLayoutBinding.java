/*
 * Binds a permission settings screen made of four check rows (contact, float, location, notify),
 * each a TextView inside its own LinearLayout. It also holds a tip image for the float row and a
 * status bar height view used as the title. inflate always routes through bind, which looks up ten
 * children in field order and throws a NullPointerException naming the first one that is absent.
 * The root appears twice, as rootView and rootview, and both fields point at the same
 * LinearLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivitySettingPermissionLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView contactCheck;

  public final LinearLayout contactCheckLayout;

  public final TextView floatCheck;

  public final LinearLayout floatCheckLayout;

  public final ImageView floatCheckTip;

  public final TextView locationCheck;

  public final LinearLayout locationCheckLayout;

  public final TextView notifyCheck;

  public final LinearLayout notifyCheckLayout;

  /**
   * bind fills this from the root itself, not from a lookup, so it is the same object as rootView.
   */
  public final LinearLayout rootview;

  public final StatusBarHeightView title;

  public ActivitySettingPermissionLayoutBinding(LinearLayout rootView,
      TextView contactCheck, LinearLayout contactCheckLayout,
      TextView floatCheck, LinearLayout floatCheckLayout,
      ImageView floatCheckTip, TextView locationCheck,
      LinearLayout locationCheckLayout, TextView notifyCheck,
      LinearLayout notifyCheckLayout, LinearLayout rootview,
      StatusBarHeightView title) {
    this.rootView = rootView;
    this.contactCheck = contactCheck;
    this.contactCheckLayout = contactCheckLayout;
    this.floatCheck = floatCheck;
    this.floatCheckLayout = floatCheckLayout;
    this.floatCheckTip = floatCheckTip;
    this.locationCheck = locationCheck;
    this.locationCheckLayout = locationCheckLayout;
    this.notifyCheck = notifyCheck;
    this.notifyCheckLayout = notifyCheckLayout;
    this.rootview = rootview;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached root with no layout params taken from a
   * parent.
   */
  public static ActivitySettingPermissionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingPermissionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind gets the same root either way. attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingPermissionLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contact_check;
      TextView contactCheck = ViewBindings.findChildViewById(rootView, id);
      if (contactCheck == null) {
        break missingId;
      }

      id = R.id.contact_check_layout;
      LinearLayout contactCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckLayout == null) {
        break missingId;
      }

      id = R.id.float_check;
      TextView floatCheck = ViewBindings.findChildViewById(rootView, id);
      if (floatCheck == null) {
        break missingId;
      }

      id = R.id.float_check_layout;
      LinearLayout floatCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatCheckLayout == null) {
        break missingId;
      }

      // Only the float row has this extra image. It is required like the other views, so a layout
      // without float_check_tip cannot be bound.
      id = R.id.float_check_tip;
      ImageView floatCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (floatCheckTip == null) {
        break missingId;
      }

      id = R.id.location_check;
      TextView locationCheck = ViewBindings.findChildViewById(rootView, id);
      if (locationCheck == null) {
        break missingId;
      }

      id = R.id.location_check_layout;
      LinearLayout locationCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationCheckLayout == null) {
        break missingId;
      }

      id = R.id.notify_check;
      TextView notifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheck == null) {
        break missingId;
      }

      id = R.id.notify_check_layout;
      LinearLayout notifyCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheckLayout == null) {
        break missingId;
      }

      // The cast comes before the title lookup. A root of another type throws ClassCastException
      // once the nine earlier lookups have passed, before title is checked.
      LinearLayout rootviewLayout = (LinearLayout) rootView;

      // The title id comes from com.vl.sbc.R. If it alone is missing, the message names that
      // library's title resource.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time here to fill rootView; both casts give the same object as
      // rootviewLayout.
      return new ActivitySettingPermissionLayoutBinding((LinearLayout) rootView, contactCheck,
          contactCheckLayout, floatCheck, floatCheckLayout, floatCheckTip, locationCheck,
          locationCheckLayout, notifyCheck, notifyCheckLayout, rootviewLayout, title);
    }
    // The message carries the full resource name. For example, a missing notify_check_layout is
    // reported by its package-qualified name rather than by the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
