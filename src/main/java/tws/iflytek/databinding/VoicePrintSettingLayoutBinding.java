/*
 * Binds the voice print settings layout to typed fields: a title bar, a SlideRecyclerView list, an
 * empty-state layout and a count tip text. inflate builds the tree and passes its root to bind,
 * which finds seven child views in a fixed order. bind returns them along with the root, which is
 * stored twice. The first missing id stops the search and becomes the exception message.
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
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class VoicePrintSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout baseRightLayout;

  @NonNull
  public final TextView baseTitleNameView;

  @NonNull
  public final TextView baseTitleRightView;

  @NonNull
  public final SlideRecyclerView cardList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView outCountTipView;

  /**
   * Refers to the same object as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Assigns all views unchecked; only bind guarantees they were found.
   */
  public VoicePrintSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout baseRightLay,
      @NonNull TextView baseTitleName, @NonNull TextView baseTitleRightTv,
      @NonNull SlideRecyclerView cardList, @NonNull LinearLayout emptyLayout,
      @NonNull TextView outCountTip, @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.backButton = back;
    this.baseRightLayout = baseRightLay;
    this.baseTitleNameView = baseTitleName;
    this.baseTitleRightView = baseTitleRightTv;
    this.cardList = cardList;
    this.emptyLayout = emptyLayout;
    this.outCountTipView = outCountTip;
    this.rootLayout = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the layout root. That root is what bind needs.
    View root = inflater.inflate(R.layout.voice_print_setting_layout, parent, false);
    // This branch calls addView on parent, so parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintSettingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.card_list;
      // The result is cast to SlideRecyclerView on assignment, so a view of another type under
      // card_list throws ClassCastException.
      SlideRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.out_count_tip;
      TextView outCountTip = ViewBindings.findChildViewById(rootView, id);
      if (outCountTip == null) {
        break missingId;
      }

      // Reuses the root as a field instead of looking up a child, so it needs no id or null check.
      LinearLayout rootview = (LinearLayout) rootView;

      // Reached only after all seven lookups succeed, and only if the root is a LinearLayout.
      return new VoicePrintSettingLayoutBinding((LinearLayout) rootView, back, baseRightLay,
          baseTitleName, baseTitleRightTv, cardList, emptyLayout, outCountTip, rootview);
    }
    // id names the first lookup that failed. If back through card_list are found but empty_layout
    // is not, empty_layout's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
