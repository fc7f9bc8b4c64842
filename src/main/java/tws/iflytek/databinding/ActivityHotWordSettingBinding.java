/*
 * Gives typed access to the hot word setting screen. It holds a title bar with back, title and
 * right-side text views, add and delete rows in a bottom layout, an empty-state layout, a help
 * text and a LabelsSpView. inflate creates the view tree and delegates to bind. bind resolves the
 * required views one by one and aborts with a NullPointerException carrying the resource name of
 * the first one not found. The lookups happen once, at bind time; afterwards callers read the
 * final fields directly.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsSpView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityHotWordSettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView back;

  public final LinearLayout baseRightLay;

  public final TextView baseTitleName;

  public final TextView baseTitleRightDone;

  public final TextView baseTitleRightTv;

  public final LinearLayout emptyLayout;

  public final TextView hotWordAdd;

  public final LinearLayout hotWordAddLayout;

  public final TextView hotWordAddTip;

  public final LinearLayout hotWordBottomLayout;

  public final TextView hotWordDelete;

  public final LinearLayout hotWordDeleteLayout;

  public final TextView how;

  /**
   * Label view from com.donkingliang.labels; bind requires it under R.id.labels just like the
   * plain widgets.
   */
  public final LabelsSpView labels;

  /**
   * Same object as rootView, set from the rootview parameter.
   */
  public final LinearLayout rootLayout;

  /**
   * The arguments are stored as given, with no null checks; only bind verifies that each looked-up
   * view exists before calling this.
   */
  public ActivityHotWordSettingBinding(LinearLayout rootView, ImageView back,
      LinearLayout baseRightLay, TextView baseTitleName,
      TextView baseTitleRightDone, TextView baseTitleRightTv,
      LinearLayout emptyLayout, TextView hotWordAdd,
      LinearLayout hotWordAddLayout, TextView hotWordAddTip,
      LinearLayout hotWordBottomLayout, TextView hotWordDelete,
      LinearLayout hotWordDeleteLayout, TextView how,
      LabelsSpView labels, LinearLayout rootview) {
    this.rootView = rootView;
    this.back = back;
    this.baseRightLay = baseRightLay;
    this.baseTitleName = baseTitleName;
    this.baseTitleRightDone = baseTitleRightDone;
    this.baseTitleRightTv = baseTitleRightTv;
    this.emptyLayout = emptyLayout;
    this.hotWordAdd = hotWordAdd;
    this.hotWordAddLayout = hotWordAddLayout;
    this.hotWordAddTip = hotWordAddTip;
    this.hotWordBottomLayout = hotWordBottomLayout;
    this.hotWordDelete = hotWordDelete;
    this.hotWordDeleteLayout = hotWordDeleteLayout;
    this.how = how;
    this.labels = labels;
    this.rootLayout = rootview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHotWordSettingBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityHotWordSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so a non-null parent only supplies layout
    // params here; attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.activity_hot_word_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHotWordSettingBinding bind(View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the throw, so
    // one exit builds the error message.
    missingId: {
      // The lookup result is cast to ImageView by type inference, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view message.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLay = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLay == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.base_title_right_done;
      TextView baseTitleRightDone = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightDone == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.hot_word_add;
      TextView hotWordAdd = ViewBindings.findChildViewById(rootView, id);
      if (hotWordAdd == null) {
        break missingId;
      }

      id = R.id.hot_word_add_layout;
      LinearLayout hotWordAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotWordAddLayout == null) {
        break missingId;
      }

      id = R.id.hot_word_add_tip;
      TextView hotWordAddTip = ViewBindings.findChildViewById(rootView, id);
      if (hotWordAddTip == null) {
        break missingId;
      }

      id = R.id.hot_word_bottom_layout;
      LinearLayout hotWordBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotWordBottomLayout == null) {
        break missingId;
      }

      id = R.id.hot_word_delete;
      TextView hotWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (hotWordDelete == null) {
        break missingId;
      }

      id = R.id.hot_word_delete_layout;
      LinearLayout hotWordDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotWordDeleteLayout == null) {
        break missingId;
      }

      id = R.id.how;
      TextView how = ViewBindings.findChildViewById(rootView, id);
      if (how == null) {
        break missingId;
      }

      // This is the last child lookup; if only this view is missing, id is R.id.labels when the
      // throw runs and the message names that resource.
      id = R.id.labels;
      LabelsSpView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type surfaces here as
      // ClassCastException, not as a missing view.
      LinearLayout rootview = (LinearLayout) rootView;

      return new ActivityHotWordSettingBinding((LinearLayout) rootView, back, baseRightLay,
          baseTitleName, baseTitleRightDone, baseTitleRightTv, emptyLayout, hotWordAdd,
          hotWordAddLayout, hotWordAddTip, hotWordBottomLayout, hotWordDelete, hotWordDeleteLayout,
          how, labels, rootview);
    }
    // getResourceName returns the full package:type/name string; an id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
