/*
 * Binds the record_choose_activity layout. inflate builds the view tree from the layout resource
 * and passes its root to bind, which looks up seven required children by ID and stores them with
 * the root in final fields. bind stops at the first missing child and throws a
 * NullPointerException naming its ID, so a returned binding has every field set.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class RecordChooseActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final SlideRecyclerView cardList;

  @NonNull
  public final TextView tip;

  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final LinearLayout titleCenterLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Assigns each view as given and does no lookups or checks of its own, so a caller that skips
   * bind must supply the matching views itself.
   */
  public RecordChooseActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView baseTitleName, @NonNull SlideRecyclerView cardList, @NonNull TextView tip,
      @NonNull StatusBarHeightView title, @NonNull LinearLayout titleCenterLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.cardList = cardList;
    this.tip = tip;
    this.title = title;
    this.titleCenterLayout = titleCenterLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses parent only for layout parameters and returns
    // the layout's own root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.record_choose_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordChooseActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so reaching the code after
    // the block means id names the first missing view.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.card_list;
      SlideRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is taken from a different package's R class.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_center_layout;
      LinearLayout titleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RecordChooseActivityBinding((LinearLayout) rootView, back, baseTitleName, cardList,
          tip, title, titleCenterLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
