/*
 * Binds a screen under a ConstraintLayout root that holds a back image, a title text, an EditText,
 * four LinearLayouts, a nested bottom ConstraintLayout and a status bar height view. bind resolves
 * nine children in order and throws a NullPointerException that names the first one missing. The
 * root is stored in two fields, rootView_ and rootView, which hold the same object; getRoot
 * returns rootView_.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityTestReadBinding implements ViewBinding {
  /**
   * This field is what getRoot returns. bind fills the rootView field with the same root object.
   */
  public final ConstraintLayout rootView_;

  public final ImageView back;

  public final TextView baseTitleName;

  public final LinearLayout bePreparationLayout;

  public final LinearLayout beginListerLayout;

  /**
   * Found as a child, so unlike rootView it is a separate ConstraintLayout nested under the root.
   */
  public final ConstraintLayout bottomView;

  public final LinearLayout nextTextLayout;

  /**
   * Not looked up as a child. bind passes the root cast again, so this field holds the same object
   * as rootView_.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout stopPlayLayout;

  public final StatusBarHeightView translateSettingStatusBar;

  public final EditText voiceExampleTv;

  public ActivityTestReadBinding(ConstraintLayout rootView_, ImageView back,
      TextView baseTitleName, LinearLayout bePreparationLayout,
      LinearLayout beginListerLayout, ConstraintLayout bottomView,
      LinearLayout nextTextLayout, ConstraintLayout rootView,
      LinearLayout stopPlayLayout, StatusBarHeightView translateSettingStatusBar,
      EditText voiceExampleTv) {
    this.rootView_ = rootView_;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.bePreparationLayout = bePreparationLayout;
    this.beginListerLayout = beginListerLayout;
    this.bottomView = bottomView;
    this.nextTextLayout = nextTextLayout;
    this.rootView = rootView;
    this.stopPlayLayout = stopPlayLayout;
    this.translateSettingStatusBar = translateSettingStatusBar;
    this.voiceExampleTv = voiceExampleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static ActivityTestReadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestReadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_test_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestReadBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.be_preparation_layout;
      LinearLayout bePreparationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bePreparationLayout == null) {
        break missingId;
      }

      id = R.id.begin_lister_layout;
      LinearLayout beginListerLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginListerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.next_text_layout;
      LinearLayout nextTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextTextLayout == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException once the first six lookups pass, before stopPlayLayout is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.stop_play_layout;
      LinearLayout stopPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopPlayLayout == null) {
        break missingId;
      }

      id = R.id.translate_setting_status_bar;
      StatusBarHeightView translateSettingStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (translateSettingStatusBar == null) {
        break missingId;
      }

      // This is the last lookup. If only voice_example_tv is absent, all eight earlier views were
      // found and the message names voice_example_tv.
      id = R.id.voice_example_tv;
      EditText voiceExampleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceExampleTv == null) {
        break missingId;
      }

      // The first argument becomes rootView_, the one getRoot returns. The eighth, contentLayout,
      // fills rootView with the same object.
      return new ActivityTestReadBinding((ConstraintLayout) rootView, back, baseTitleName,
          bePreparationLayout, beginListerLayout, bottomView, nextTextLayout, contentLayout,
          stopPlayLayout, translateSettingStatusBar, voiceExampleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
