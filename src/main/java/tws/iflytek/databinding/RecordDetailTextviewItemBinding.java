/*
 * Binds the record_detail_textview_item layout, exposing a top and a bottom pair of text views
 * (one SqueezeTextView and one TextView each), an ImageView and two inner LinearLayouts as final
 * fields. inflate builds the tree from the layout resource and passes its root to bind, which
 * looks up all seven children in a fixed order and returns a binding only if every lookup
 * succeeds. On the first absent child, bind throws a NullPointerException carrying that view's
 * resource name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.ui.view.SqueezeTextView;

import tws.iflytek.headset.R;

public final class RecordDetailTextviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SqueezeTextView itemBottomCn;

  @NonNull
  public final TextView itemBottomEn;

  @NonNull
  public final LinearLayout itemBottomView;

  @NonNull
  public final ImageView itemNameOps;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final SqueezeTextView itemTopCn;

  @NonNull
  public final TextView itemTopEn;

  /**
   * Stores the views without checking them; bind is the path that makes sure none of them is null.
   */
  public RecordDetailTextviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull SqueezeTextView itemBottomCn, @NonNull TextView itemBottomEn,
      @NonNull LinearLayout itemBottomView, @NonNull ImageView itemNameOps,
      @NonNull LinearLayout itemRootView, @NonNull SqueezeTextView itemTopCn,
      @NonNull TextView itemTopEn) {
    this.rootView = rootView;
    this.itemBottomCn = itemBottomCn;
    this.itemBottomEn = itemBottomEn;
    this.itemBottomView = itemBottomView;
    this.itemNameOps = itemNameOps;
    this.itemRootView = itemRootView;
    this.itemTopCn = itemTopCn;
    this.itemTopEn = itemTopEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailTextviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailTextviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the layout root; the manual
    // addView below attaches it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_textview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailTextviewItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // In this labeled block, every null check breaks out with id naming the missing view, and the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.item_bottom_cn;
      SqueezeTextView itemBottomCn = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomCn == null) {
        break missingId;
      }

      id = R.id.item_bottom_en;
      TextView itemBottomEn = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomEn == null) {
        break missingId;
      }

      id = R.id.item_bottom_view;
      LinearLayout itemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomView == null) {
        break missingId;
      }

      id = R.id.item_name_ops;
      ImageView itemNameOps = ViewBindings.findChildViewById(rootView, id);
      if (itemNameOps == null) {
        break missingId;
      }

      // item_root_view is looked up by ID like the other children rather than cast from the root.
      id = R.id.item_root_view;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.item_top_cn;
      SqueezeTextView itemTopCn = ViewBindings.findChildViewById(rootView, id);
      if (itemTopCn == null) {
        break missingId;
      }

      id = R.id.item_top_en;
      TextView itemTopEn = ViewBindings.findChildViewById(rootView, id);
      if (itemTopEn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated layout's root is not a
      // LinearLayout.
      return new RecordDetailTextviewItemBinding((LinearLayout) rootView, itemBottomCn, itemBottomEn,
          itemBottomView, itemNameOps, itemRootView, itemTopCn, itemTopEn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
