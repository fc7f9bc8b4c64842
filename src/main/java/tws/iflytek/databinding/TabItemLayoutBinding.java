/*
 * Binds the tab_item_layout layout: a ConstraintLayout root with a tab icon, a tab label, an image
 * indicator and a text indicator. inflate produces the root, and bind resolves the four child ids
 * in order. bind returns a binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class TabItemLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView newMessgaeIcon;

  @NonNull
  public final ImageView tabItemIv;

  @NonNull
  public final TextView tabItemTv;

  @NonNull
  public final ImageView unreadIcon;

  public TabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newMessgaeIcon, @NonNull ImageView tabItemIv, @NonNull TextView tabItemTv,
      @NonNull ImageView unreadIcon) {
    this.rootView = rootView;
    this.newMessgaeIcon = newMessgaeIcon;
    this.tabItemIv = tabItemIv;
    this.tabItemTv = tabItemTv;
    this.unreadIcon = unreadIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and its
    // root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added through
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so the code after the block knows which view was
      // missing. For a tree lacking unread_icon, the first three lookups pass and the message
      // names unread_icon.
      id = R.id.new_messgae_icon;
      TextView newMessgaeIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMessgaeIcon == null) {
        break missingId;
      }

      id = R.id.tab_item_iv;
      ImageView tabItemIv = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIv == null) {
        break missingId;
      }

      id = R.id.tab_item_tv;
      TextView tabItemTv = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTv == null) {
        break missingId;
      }

      id = R.id.unread_icon;
      ImageView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      return new TabItemLayoutBinding((ConstraintLayout) rootView, newMessgaeIcon, tabItemIv,
          tabItemTv, unreadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
