/*
 * Binds the ai_ask_top_view layout, whose root is a BlurView, and exposes ten looked-up children
 * plus the root under two names. inflate builds the tree and calls bind. bind resolves the
 * children by id in declaration order, takes blurView from the root itself, and throws an
 * exception naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import tws.iflytek.headset.R;

public final class DorleLixTopViewBinding implements ViewBinding {
  @NonNull
  public final BlurView rootView;

  @NonNull
  public final TextView aiEngineNameTv;

  @NonNull
  public final ConstraintLayout askModeLayout;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same BlurView as rootView, so blur settings applied through either field affect
   * the one root view.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout dragLayout;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final ImageView ivAiEnginName;

  /**
   * Bound from the id new_ai_ask_iv, which differs from the field name; edits to the layout must
   * keep that id.
   */
  @NonNull
  public final ImageView newDorleLixIv;

  @NonNull
  public final LinearLayout rightIconLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView voiceIv;

  public DorleLixTopViewBinding(@NonNull BlurView rootView, @NonNull TextView aiEngineNameTv,
      @NonNull ConstraintLayout askModeLayout, @NonNull ImageView back, @NonNull BlurView blurview,
      @NonNull ConstraintLayout dragLayout, @NonNull ImageView historyIv,
      @NonNull ImageView ivAiEnginName, @NonNull ImageView newDorleLixIv,
      @NonNull LinearLayout rightIconLayout, @NonNull TextView title, @NonNull ImageView voiceIv) {
    this.rootView = rootView;
    this.aiEngineNameTv = aiEngineNameTv;
    this.askModeLayout = askModeLayout;
    this.back = back;
    this.blurView = blurview;
    this.dragLayout = dragLayout;
    this.historyIv = historyIv;
    this.ivAiEnginName = ivAiEnginName;
    this.newDorleLixIv = newDorleLixIv;
    this.rightIconLayout = rightIconLayout;
    this.title = title;
    this.voiceIv = voiceIv;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleLixTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleLixTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates ai_ask_top_view, whose name differs from this class, so renaming that XML file
    // breaks this reference at compile time.
    View root = inflater.inflate(R.layout.ai_ask_top_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleLixTopViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ai_engine_name_tv;
      TextView aiEngineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (aiEngineNameTv == null) {
        break missingId;
      }

      id = R.id.ask_mode_layout;
      ConstraintLayout askModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (askModeLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast, and id still holds back's id. A root that is not
      // a BlurView throws ClassCastException at this line, not the missing-view error.
      BlurView blurView = (BlurView) rootView;

      id = R.id.drag_layout;
      ConstraintLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.history_iv;
      ImageView historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.iv_ai_engin_name;
      ImageView ivAiEnginName = ViewBindings.findChildViewById(rootView, id);
      if (ivAiEnginName == null) {
        break missingId;
      }

      id = R.id.new_ai_ask_iv;
      ImageView newDorleLixIv = ViewBindings.findChildViewById(rootView, id);
      if (newDorleLixIv == null) {
        break missingId;
      }

      id = R.id.right_icon_layout;
      LinearLayout rightIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightIconLayout == null) {
        break missingId;
      }

      // This id comes from com.vl.sbc.R rather than the headset R class; it must still match a
      // TextView in this layout.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice_iv;
      ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as blurView, so getRoot() and blurView return
      // the same object.
      return new DorleLixTopViewBinding((BlurView) rootView, aiEngineNameTv, askModeLayout, back,
          blurView, dragLayout, historyIv, ivAiEnginName, newDorleLixIv, rightIconLayout, title,
          voiceIv);
    }
    // Reached only through a break; the message names the first missing id in lookup order, so
    // views after it may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
