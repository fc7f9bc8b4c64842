/*
 * Binds the thd_layout layout. Its root LinearLayout holds two LinearLayouts, left and right
 * panels each with an icon plus testing, success and failed sub-layouts, four action texts, a
 * StatusBarHeightView and two tip texts. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up nineteen ids in a fixed order and stops at the first one with no
 * view, throwing a NullPointerException that names it. The rootview field is not looked up but
 * assigned the root itself, so rootView and rootview refer to one object.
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
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ThdLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the rootview field below holds the same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Found under R.id.complet; the field name differs from the id name.
   */
  @NonNull
  public final TextView complete;

  /**
   * layoutFirst and layoutSecond hold the views with ids layout1 and layout2.
   */
  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout leftTestFailedLayout;

  @NonNull
  public final LinearLayout leftTestSuccessLayout;

  @NonNull
  public final LinearLayout leftTestingLayout;

  @NonNull
  public final TextView restart;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout rightTestFailedLayout;

  @NonNull
  public final LinearLayout rightTestSuccessLayout;

  @NonNull
  public final LinearLayout rightTestingLayout;

  /**
   * Not a separate child: bind assigns the root itself here, so any change made through this field
   * also affects rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView start;

  /**
   * Typed as StatusBarHeightView though its id is title. The generic lookup returns the type of
   * the variable it is assigned to, so a view of another type under that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final TextView titleTip2;

  /**
   * Parameters complet, layout1 and layout2 fill the fields complete, layoutFirst and
   * layoutSecond. Every argument is stored without checks, and when bind builds the object,
   * rootView and rootview are the same view.
   */
  public ThdLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView complet, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull ImageView leftIcon,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout leftTestFailedLayout,
      @NonNull LinearLayout leftTestSuccessLayout, @NonNull LinearLayout leftTestingLayout,
      @NonNull TextView restart, @NonNull ImageView rightIcon, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout rightTestFailedLayout, @NonNull LinearLayout rightTestSuccessLayout,
      @NonNull LinearLayout rightTestingLayout, @NonNull LinearLayout rootview,
      @NonNull TextView start, @NonNull StatusBarHeightView title, @NonNull TextView titleTip,
      @NonNull TextView titleTip2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complete = complet;
    this.layoutFirst = layout1;
    this.layoutSecond = layout2;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.leftTestFailedLayout = leftTestFailedLayout;
    this.leftTestSuccessLayout = leftTestSuccessLayout;
    this.leftTestingLayout = leftTestingLayout;
    this.restart = restart;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.rightTestFailedLayout = rightTestFailedLayout;
    this.rightTestSuccessLayout = rightTestSuccessLayout;
    this.rightTestingLayout = rightTestingLayout;
    this.rootview = rootview;
    this.start = start;
    this.title = title;
    this.titleTip = titleTip;
    this.titleTip2 = titleTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies LayoutParams; attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.thd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The id and its variable differ in name: R.id.complet yields the complete view.
      id = R.id.complet;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_test_failed_layout;
      LinearLayout leftTestFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTestFailedLayout == null) {
        break missingId;
      }

      id = R.id.left_test_success_layout;
      LinearLayout leftTestSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTestSuccessLayout == null) {
        break missingId;
      }

      id = R.id.left_testing_layout;
      LinearLayout leftTestingLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTestingLayout == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      // Unlike the other left and right ids, right_icon comes from the second R class, as do start
      // and title below.
      id = com.vl.sbc.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_test_failed_layout;
      LinearLayout rightTestFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTestFailedLayout == null) {
        break missingId;
      }

      id = R.id.right_test_success_layout;
      LinearLayout rightTestSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTestSuccessLayout == null) {
        break missingId;
      }

      id = R.id.right_testing_layout;
      LinearLayout rightTestingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTestingLayout == null) {
        break missingId;
      }

      // Casts the root without a lookup or null check. A root that is not a LinearLayout throws
      // ClassCastException here, before start, title and the tip texts are searched.
      LinearLayout rootview = (LinearLayout) rootView;

      // id still holds R.id.right_testing_layout until this line, but no break can happen in
      // between, because the cast above either succeeds or throws.
      id = com.vl.sbc.R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = ViewBindings.findChildViewById(rootView, id);
      if (titleTip == null) {
        break missingId;
      }

      id = R.id.title_tip_2;
      TextView titleTip2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTip2 == null) {
        break missingId;
      }

      // The root is passed twice, cast again for rootView and as the already cast rootview, so
      // both fields reference the same LinearLayout.
      return new ThdLayoutBinding((LinearLayout) rootView, cancel, complete, layoutFirst,
          layoutSecond, leftIcon, leftLayout, leftTestFailedLayout, leftTestSuccessLayout,
          leftTestingLayout, restart, rightIcon, rightLayout, rightTestFailedLayout,
          rightTestSuccessLayout, rightTestingLayout, rootview, start, title, titleTip, titleTip2);
    }
    // Reached only through a break, so id names the first view absent from the tree; for example,
    // title_tip_2 when every earlier lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
