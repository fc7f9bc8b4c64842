/*
 * Binds country_code_choose_layout, which pairs a RecyclerView list and a SideBar with a
 * StatusBarHeightView title. inflate creates the tree and passes it to bind. bind looks up the
 * list, the side bar and the title in that order, stops at the first one that is absent, and
 * throws with that view's resource name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.country.SideBar;

public final class CountryCodeChooseLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Refers to the root layout itself, so it is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final StatusBarHeightView titleView;

  public CountryCodeChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull LinearLayout rootContainer,
      @NonNull SideBar sideBar, @NonNull StatusBarHeightView titleView) {
    this.rootView = rootView;
    this.listView = listView;
    this.rootContainer = rootContainer;
    this.sideBar = sideBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but does not attach. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.country_code_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeChooseLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup. A root of another type throws
      // ClassCastException here, before sidebar is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sidebar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // This id comes from com.vl.sbc.R. If sidebar was present but no child carries this id, the
      // exception names this title id.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CountryCodeChooseLayoutBinding((LinearLayout) rootView, listView, rootContainer,
          sideBar, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
