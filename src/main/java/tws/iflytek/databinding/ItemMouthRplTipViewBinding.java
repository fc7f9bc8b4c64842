/*
 * Gives typed access to a tip row whose LinearLayout root contains one TextView. bind finds that
 * TextView by id and exposes the root under two fields, root and itemRootView. The inflate methods
 * inflate the layout and hand it to bind.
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

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_mouth_rpl_tip_view.xml
 */
public final class ItemMouthRplTipViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView itemContent;

  /**
   * Same object as root, filled from rootView by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout itemRootView;

  public ItemMouthRplTipViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull LinearLayout itemRootView) {
    this.root = rootView;
    this.itemContent = itemContent;
    this.itemRootView = itemRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMouthRplTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMouthRplTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mouth_rpl_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMouthRplTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The root needs no lookup, so bind can fail here only on a missing item_content or on a
      // root that is not a LinearLayout.
      LinearLayout itemRootView = (LinearLayout) rootView;

      return new ItemMouthRplTipViewBinding((LinearLayout) rootView, itemContent, itemRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
