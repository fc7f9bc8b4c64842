/*
 * Binds the record_detail_footer_item layout, a FrameLayout root holding an empty-state frame and
 * a placeholder view. inflate creates the tree and always hands it to bind, which checks both
 * children and throws a NullPointerException naming the first one missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class RecordDetailFooterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemEmptyView;

  @NonNull
  public final View itemPlaceholder;

  @NonNull
  public final FrameLayout itemRootView;

  /**
   * When the binding is built by bind, rootView and itemRootView receive the same object.
   */
  public RecordDetailFooterItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemEmptyView, @NonNull View itemPlaceholder,
      @NonNull FrameLayout itemRootView) {
    this.rootView = rootView;
    this.itemEmptyView = itemEmptyView;
    this.itemPlaceholder = itemPlaceholder;
    this.itemRootView = itemRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout's own
    // FrameLayout and not parent.
    View root = inflater.inflate(R.layout.record_detail_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailFooterItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the view just searched for,
    // which the code after the block reports.
    missingId: {
      id = R.id.item_empty_view;
      FrameLayout itemEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyView == null) {
        break missingId;
      }

      id = R.id.item_placeholder;
      View itemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceholder == null) {
        break missingId;
      }

      // The layout's root doubles as itemRootView, so it is cast instead of searched for among its
      // children.
      FrameLayout itemRootView = (FrameLayout) rootView;

      return new RecordDetailFooterItemBinding((FrameLayout) rootView, itemEmptyView,
          itemPlaceholder, itemRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
