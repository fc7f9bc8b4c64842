/*
 * Binds the choose_contact_phone_item_layout layout: a LinearLayout root with three TextViews and
 * one ImageView found by id. inflate creates the tree detached, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind looks up contact_location_textview,
 * contact_more_num, contact_name_textview and tv_recent in that order. The first one absent stops
 * it with a NullPointerException naming the id. The root is stored twice: in rootView_, which
 * getRoot returns, and in rootView.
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

import tws.iflytek.headset.R;

public final class ChooseContactPhoneItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final TextView contactLocationTextview;

  @NonNull
  public final ImageView contactMoreNum;

  @NonNull
  public final TextView contactNameTextview;

  /**
   * When built by bind, this is the same LinearLayout object as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRecent;

  public ChooseContactPhoneItemLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView contactLocationTextview, @NonNull ImageView contactMoreNum,
      @NonNull TextView contactNameTextview, @NonNull LinearLayout rootView,
      @NonNull TextView tvRecent) {
    this.rootView_ = rootView_;
    this.contactLocationTextview = contactLocationTextview;
    this.contactMoreNum = contactMoreNum;
    this.contactNameTextview = contactNameTextview;
    this.rootView = rootView;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChooseContactPhoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseContactPhoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the layout root itself. A true attachToParent then needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.choose_contact_phone_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseContactPhoneItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_location_textview;
      TextView contactLocationTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactLocationTextview == null) {
        break missingId;
      }

      id = R.id.contact_more_num;
      ImageView contactMoreNum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactMoreNum == null) {
        break missingId;
      }

      id = R.id.contact_name_textview;
      TextView contactNameTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextview == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the view bind was given. It becomes the rootView
      // field, while the same view, cast again, becomes rootView_.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_recent;
      TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      // All four lookups must succeed before this point. A root that is not a LinearLayout raises
      // ClassCastException here rather than a missing-id error.
      return new ChooseContactPhoneItemLayoutBinding((LinearLayout) rootView,
          contactLocationTextview, contactMoreNum, contactNameTextview, rootLayout, tvRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
