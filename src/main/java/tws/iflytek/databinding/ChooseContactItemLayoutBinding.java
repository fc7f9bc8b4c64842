/*
 * Binds the choose_contact_item_layout layout. inflate creates it detached, attaches it to parent
 * if asked, and hands the root to bind. bind finds company_tv, contact_name_textview, count and
 * tv_recent among the root's children. It returns a binding whose getRoot is rootView_, with
 * rootView holding the same LinearLayout. A child that cannot be found raises a
 * NullPointerException naming its id.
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

public final class ChooseContactItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView contactNameTextview;

  @NonNull
  public final TextView count;

  /**
   * getRoot returns rootView_, not this field; bind fills both with the same root object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRecent;

  public ChooseContactItemLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView companyTv, @NonNull TextView contactNameTextview, @NonNull TextView count,
      @NonNull LinearLayout rootView, @NonNull TextView tvRecent) {
    this.rootView_ = rootView_;
    this.companyTv = companyTv;
    this.contactNameTextview = contactNameTextview;
    this.count = count;
    this.rootView = rootView;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChooseContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root. Attaching separately keeps bind
    // working on that root even when the view is added to parent.
    View root = inflater.inflate(R.layout.choose_contact_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseContactItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_tv;
      TextView companyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.contact_name_textview;
      TextView contactNameTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextview == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id, and the next line reassigns id
      // anyway. So a failure at tv_recent still reports tv_recent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_recent;
      TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      return new ChooseContactItemLayoutBinding((LinearLayout) rootView, companyTv,
          contactNameTextview, count, rootLayout, tvRecent);
    }
    // getResourceName turns the failed int id into its full resource name. For example, a missing
    // count appears as a name ending in id/count rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
