/*
 * Binds the record detail edit screen: a back image, a right-side layout, a RecyclerView list, and
 * a title bar made of a status bar height view and two layouts. bind finds six views under the
 * root in order and reports the first missing one by resource name through a NullPointerException.
 * The root is exposed twice, as rootView and rootview, and both hold the same RelativeLayout
 * object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityRecordDetailEditBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView back;

  public final LinearLayout baseRightLay;

  public final RecyclerView detailEditList;

  /**
   * bind fills this from the root itself rather than from a child lookup, so it is the same object
   * as rootView.
   */
  public final RelativeLayout rootview;

  public final StatusBarHeightView title;

  public final LinearLayout titleCenterLayout;

  public final RelativeLayout titleLayout;

  public ActivityRecordDetailEditBinding(RelativeLayout rootView,
      ImageView back, LinearLayout baseRightLay,
      RecyclerView detailEditList, RelativeLayout rootview,
      StatusBarHeightView title, LinearLayout titleCenterLayout,
      RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.baseRightLay = baseRightLay;
    this.detailEditList = detailEditList;
    this.rootview = rootview;
    this.title = title;
    this.titleCenterLayout = titleCenterLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root takes no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  public static ActivityRecordDetailEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecordDetailEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecordDetailEditBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLay = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLay == null) {
        break missingId;
      }

      id = R.id.detail_edit_list;
      RecyclerView detailEditList = ViewBindings.findChildViewById(rootView, id);
      if (detailEditList == null) {
        break missingId;
      }

      // The cast happens here, between lookups. A root that is not a RelativeLayout throws
      // ClassCastException before the title and the two title layouts are checked.
      RelativeLayout rootviewLayout = (RelativeLayout) rootView;

      // Uses the title id from com.vl.sbc.R rather than this module's R.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_center_layout;
      LinearLayout titleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The constructor stores whatever it is given. Only this path guarantees that every field is
      // non-null.
      return new ActivityRecordDetailEditBinding((RelativeLayout) rootView, back, baseRightLay,
          detailEditList, rootviewLayout, title, titleCenterLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
