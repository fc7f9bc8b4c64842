/*
 * Binds the category_control_layout screen to fourteen typed, final fields. inflate creates the
 * tree without attaching it, adds it to parent only on request, then passes the layout root to
 * bind. bind looks up eleven ids from the headset module's R in a fixed order, takes rootview from
 * the root itself, and looks up title last. The first lookup that returns null stops the block and
 * ends in a NullPointerException naming that id. A successful bind fills every field.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class CategoryControlLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout baseRightLay;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final TextView baseTitleRightTv;

  @NonNull
  public final LinearLayout detailMoreLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout itemDelete;

  @NonNull
  public final LinearLayout itemRename;

  @NonNull
  public final LinearLayout listlayout;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final ImageView playEditDivider;

  /**
   * When built by bind, rootview is the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * bind casts the found view to StatusBarHeightView. A view of another type under that id raises
   * ClassCastException instead of the missing-id NullPointerException.
   */
  @NonNull
  public final StatusBarHeightView title;

  public CategoryControlLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout baseRightLay, @NonNull TextView baseTitleName,
      @NonNull TextView baseTitleRightTv, @NonNull LinearLayout detailMoreLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout itemDelete,
      @NonNull LinearLayout itemRename, @NonNull LinearLayout listlayout,
      @NonNull RecyclerView listview, @NonNull ImageView playEditDivider,
      @NonNull LinearLayout rootview, @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.back = back;
    this.baseRightLay = baseRightLay;
    this.baseTitleName = baseTitleName;
    this.baseTitleRightTv = baseTitleRightTv;
    this.detailMoreLayout = detailMoreLayout;
    this.emptyLayout = emptyLayout;
    this.itemDelete = itemDelete;
    this.itemRename = itemRename;
    this.listlayout = listlayout;
    this.listview = listview;
    this.playEditDivider = playEditDivider;
    this.rootview = rootview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns the layout root rather than the
    // parent. Attaching is then done by hand, so bind always receives the layout root. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.category_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryControlLayoutBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only after the block, so the thrown message names the
    // lookup that failed, not the last one that succeeded.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseRightLay == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.detail_more_layout;
      LinearLayout detailMoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailMoreLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      LinearLayout itemDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_rename;
      LinearLayout itemRename = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRename == null) {
        break missingId;
      }

      id = R.id.listlayout;
      LinearLayout listlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.play_edit_divider;
      ImageView playEditDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playEditDivider == null) {
        break missingId;
      }

      // No lookup is needed here because rootview is the root already passed in. id still holds
      // play_edit_divider until the title id replaces it.
      LinearLayout rootview = (LinearLayout) rootView;

      // The title id comes from the com.vl.sbc R class, not this module's R.id. That id must
      // stay declared there, or this lookup breaks.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CategoryControlLayoutBinding((LinearLayout) rootView, back, baseRightLay,
          baseTitleName, baseTitleRightTv, detailMoreLayout, emptyLayout, itemDelete, itemRename,
          listlayout, listview, playEditDivider, rootview, title);
    }
    // Example: if base_title_name is absent, back and base_right_lay are found, then id is set to
    // base_title_name and its lookup returns null. getResourceName turns that int into its
    // package:id/base_title_name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
