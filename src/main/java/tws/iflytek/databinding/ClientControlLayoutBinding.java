/*
 * Binds the client_control_layout screen: a back ImageView, a title TextView, a ListView, a device
 * list LinearLayout, a login TextView and two tip TextViews. inflate creates the tree detached,
 * attaches it to parent on request, and passes the root to bind. bind finds each child by id in
 * order, and the first one absent stops it with a NullPointerException naming that id. The
 * constructor stores listview as listView and llDeviceList as deviceList, so those field names
 * differ from their parameter and id names.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ClientControlLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  /**
   * Filled from the R.id.listview lookup as a framework ListView. A view of another type under
   * that id raises ClassCastException.
   */
  @NonNull
  public final ListView listView;

  /**
   * Holds the view whose id is ll_device_list.
   */
  @NonNull
  public final LinearLayout deviceList;

  @NonNull
  public final TextView login;

  /**
   * When built by bind, rootview is the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView tvDeviceCountTips;

  @NonNull
  public final TextView tvNoDeviceTips;

  public ClientControlLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseTitleName, @NonNull ListView listview,
      @NonNull LinearLayout llDeviceList, @NonNull TextView login, @NonNull LinearLayout rootview,
      @NonNull TextView tvDeviceCountTips, @NonNull TextView tvNoDeviceTips) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.listView = listview;
    this.deviceList = llDeviceList;
    this.login = login;
    this.rootview = rootview;
    this.tvDeviceCountTips = tvDeviceCountTips;
    this.tvNoDeviceTips = tvNoDeviceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root rather than the parent. That root is
    // what bind must search and what getRoot later returns.
    View root = inflater.inflate(R.layout.client_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientControlLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // This cast leaves id at login, but the next line reassigns it, so a later failure still
      // names its own id.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tv_device_count_tips;
      TextView tvDeviceCountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCountTips == null) {
        break missingId;
      }

      id = R.id.tv_no_device_tips;
      TextView tvNoDeviceTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceTips == null) {
        break missingId;
      }

      return new ClientControlLayoutBinding((LinearLayout) rootView, back, baseTitleName, listview,
          llDeviceList, login, rootview, tvDeviceCountTips, tvNoDeviceTips);
    }
    // Example: if tv_no_device_tips is missing, the six earlier lookups succeed and id is set to
    // tv_no_device_tips before its null result breaks the block. The message then ends with
    // id/tv_no_device_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
