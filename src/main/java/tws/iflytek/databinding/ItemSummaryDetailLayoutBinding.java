/*
 * Maps the item_summary_detail_layout tree onto typed fields: a LinearLayout root, a TextView, an
 * inner LinearLayout and a SqueezeTextView. Both inflate overloads create the views and hand them
 * to bind, which must find all three children or it throws.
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

import com.garritia.ui.view.SqueezeTextView;

import tws.iflytek.headset.R;

public final class ItemSummaryDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leftText;

  /**
   * This is distinct from rootView: it is looked up by the id rootview among the root's
   * descendants, not taken from the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SqueezeTextView transText;

  public ItemSummaryDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText,
      @NonNull LinearLayout layout, @NonNull SqueezeTextView transText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.layout = layout;
    this.transText = transText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching the view. Attaching happens below, only when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_summary_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root itself. A root carrying this id would not satisfy the lookup; a descendant must carry
      // it.
      id = R.id.rootview;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.trans_text;
      // The lookup's generic return takes its type from this variable, so the view at trans_text
      // must be a SqueezeTextView.
      SqueezeTextView transText = ViewBindings.findChildViewById(rootView, id);
      if (transText == null) {
        break missingId;
      }

      return new ItemSummaryDetailLayoutBinding((LinearLayout) rootView, leftText, layout,
          transText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
