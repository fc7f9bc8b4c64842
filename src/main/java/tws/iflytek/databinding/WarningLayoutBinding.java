/*
 * Binds the warning layout: inflate builds the tree and passes its root to bind. bind finds a back
 * image and a StatusBarHeightView title under the root. It returns them with the root, which also
 * serves as contentLayout. Either lookup failing makes bind throw with that id's name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class WarningLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StatusBarHeightView titleBar;

  /**
   * The rootview argument fills contentLayout; through bind it is the same object as rootView.
   */
  public WarningLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout rootview, @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.backButton = back;
    this.contentLayout = rootview;
    this.titleBar = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root comes back because attach is false; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.warning_layout, parent, false);
    // A true flag with a null parent throws, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This is the root itself rather than a child lookup, so id keeps the back id and no null
      // check is needed.
      LinearLayout rootview = (LinearLayout) rootView;

      // This id comes from a different R class than back's, but it is still searched for under
      // this layout's root.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WarningLayoutBinding((LinearLayout) rootView, back, rootview, title);
    }
    // id is whichever lookup failed, so a found back with an absent title reports title's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
