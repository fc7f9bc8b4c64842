/*
 * Holds direct references to the views of the permission_view_pager layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id in a fixed order, then either builds the holder or
 * throws an error naming the first id it could not find. Every view field is final and is set once
 * in the constructor.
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
import androidx.viewpager.widget.ViewPager;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class PermissionViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView esc;

  @NonNull
  public final TextView get;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPage;

  public PermissionViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView esc,
      @NonNull TextView get, @NonNull LinearLayout layout, @NonNull StatusBarHeightView title,
      @NonNull TextView titleTv, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.esc = esc;
    this.get = get;
    this.layout = layout;
    this.title = title;
    this.titleTv = titleTv;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params and the
    // view is added separately below. This means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.permission_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionViewPagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each lookup searches below rootView, not rootView itself. A null result jumps past the
    // return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.esc;
      TextView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.get;
      TextView get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      // This id is taken from the com.vl.sbc R class, not this app's R, so the title view in the
      // layout must carry that id.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new PermissionViewPagerBinding((LinearLayout) rootView, esc, get, layout, title,
          titleTv, viewPage);
    }
    // For example, if esc was found but get was not, id still holds R.id.get and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
