/*
 * Binds the my-voice-clone screen's views to typed fields: a status bar spacer, the title row, the
 * delete and recreate actions, and the read, read-speed and test-read rows. inflate loads the
 * layout and passes its root to bind. bind looks up the children in a fixed order, uses the root
 * itself for two of the fields, and constructs the binding only when every lookup succeeds. A
 * missing child ends the search and throws a NullPointerException carrying that child's resource
 * name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityMyVoiceCloneLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind passes the cast root for it, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final View belowVoiceCloneDivider;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView myVoiceCloneMoreIv;

  @NonNull
  public final ConstraintLayout readLayout;

  @NonNull
  public final ConstraintLayout readSpeedLayout;

  @NonNull
  public final ImageView readSpeedMoreIv;

  @NonNull
  public final TextView recreateOneTv;

  /**
   * Not a child: bind fills it with the root itself, so rootLayout and rootView refer to one view
   * whenever the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout testReadLayout;

  @NonNull
  public final StatusBarHeightView voiceCloneCreateStatusBar;

  @NonNull
  public final TextView voiceSpeedStringTv;

  /**
   * The first argument becomes rootLayout, which getRoot returns, and the eleventh becomes
   * rootView; bind passes the same root view for both.
   */
  public ActivityMyVoiceCloneLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView back, @NonNull TextView baseTitleName,
      @NonNull View belowVoiceCloneDivider, @NonNull TextView delete,
      @NonNull ImageView myVoiceCloneMoreIv, @NonNull ConstraintLayout readLayout,
      @NonNull ConstraintLayout readSpeedLayout, @NonNull ImageView readSpeedMoreIv,
      @NonNull TextView recreateOneTv, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout testReadLayout,
      @NonNull StatusBarHeightView voiceCloneCreateStatusBar, @NonNull TextView voiceSpeedStringTv) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.belowVoiceCloneDivider = belowVoiceCloneDivider;
    this.delete = delete;
    this.myVoiceCloneMoreIv = myVoiceCloneMoreIv;
    this.readLayout = readLayout;
    this.readSpeedLayout = readSpeedLayout;
    this.readSpeedMoreIv = readSpeedMoreIv;
    this.recreateOneTv = recreateOneTv;
    this.rootView = rootView;
    this.testReadLayout = testReadLayout;
    this.voiceCloneCreateStatusBar = voiceCloneCreateStatusBar;
    this.voiceSpeedStringTv = voiceSpeedStringTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyVoiceCloneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVoiceCloneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of parent, while parent, if
    // non-null, still supplies its LayoutParams; a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_my_voice_clone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVoiceCloneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first absent view, whose id is left in id for
    // the error message.
    missingId: {
      id = R.id.back;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.below_voice_clone_divider;
      View belowVoiceCloneDivider = ViewBindings.findChildViewById(rootView, id);
      if (belowVoiceCloneDivider == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.my_voice_clone_more_iv;
      ImageView myVoiceCloneMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (myVoiceCloneMoreIv == null) {
        break missingId;
      }

      id = R.id.read_layout;
      ConstraintLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.read_speed_layout;
      ConstraintLayout readSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (readSpeedLayout == null) {
        break missingId;
      }

      id = R.id.read_speed_more_iv;
      ImageView readSpeedMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (readSpeedMoreIv == null) {
        break missingId;
      }

      id = R.id.recreate_one_tv;
      TextView recreateOneTv = ViewBindings.findChildViewById(rootView, id);
      if (recreateOneTv == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because the child search skips the view it starts from. The
      // cast runs mid-sequence, so a root that is not a ConstraintLayout throws ClassCastException
      // before test_read_layout is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.test_read_layout;
      ConstraintLayout testReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (testReadLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_status_bar;
      StatusBarHeightView voiceCloneCreateStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_speed_string_tv;
      TextView voiceSpeedStringTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceSpeedStringTv == null) {
        break missingId;
      }

      // The root goes in twice, once cast here and once as rootView1, filling rootLayout and
      // rootView with the same object.
      return new ActivityMyVoiceCloneLayoutBinding((ConstraintLayout) rootView, back, baseTitleName,
          belowVoiceCloneDivider, delete, myVoiceCloneMoreIv, readLayout, readSpeedLayout,
          readSpeedMoreIv, recreateOneTv, rootView1, testReadLayout, voiceCloneCreateStatusBar,
          voiceSpeedStringTv);
    }
    // id still holds the id of the failed lookup; for example, if only voice_speed_string_tv is
    // absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
