/*
 * Wraps the inflated dialog_tran_bottom_view layout with one typed field per required view.
 * inflate builds the view unattached and hands it to bind. bind looks each required view up by id
 * in a fixed order and either fills every field or fails with the resource name of the first one
 * not found. The root FrameLayout is stored twice, as root and as controlBg, because bind takes
 * controlBg by casting the root rather than by lookup.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogTranBottomViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView changeToText;

  @NonNull
  public final ImageView changeToVoice;

  /**
   * Same object as root: bind fills it by casting the root view, not by a child lookup.
   */
  @NonNull
  public final FrameLayout controlBg;

  @NonNull
  public final LinearLayout hangupBtn;

  @NonNull
  public final EditText inputTv;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout languageBg;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ImageView outTrans;

  @NonNull
  public final FrameLayout pushToTalk;

  @NonNull
  public final TextView pushToTalkTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final ImageView slidingView;

  @NonNull
  public final LinearLayout startBtn;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final FrameLayout voiceLayout;

  public DialogTranBottomViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView changeToText, @NonNull ImageView changeToVoice,
      @NonNull FrameLayout controlBg, @NonNull LinearLayout hangupBtn,
      @NonNull EditText inputTv, @NonNull TextView language, @NonNull LinearLayout languageBg,
      @NonNull LinearLayout languageLayout, @NonNull ImageView outTrans,
      @NonNull FrameLayout pushToTalk, @NonNull TextView pushToTalkTv, @NonNull TextView sendTv,
      @NonNull ImageView slidingView, @NonNull LinearLayout startBtn,
      @NonNull LinearLayout textLayout, @NonNull FrameLayout voiceLayout) {
    this.root = rootView;
    this.changeToText = changeToText;
    this.changeToVoice = changeToVoice;
    this.controlBg = controlBg;
    this.hangupBtn = hangupBtn;
    this.inputTv = inputTv;
    this.language = language;
    this.languageBg = languageBg;
    this.languageLayout = languageLayout;
    this.outTrans = outTrans;
    this.pushToTalk = pushToTalk;
    this.pushToTalkTv = pushToTalkTv;
    this.sendTv = sendTv;
    this.slidingView = slidingView;
    this.startBtn = startBtn;
    this.textLayout = textLayout;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent and no attach, which leaves the caller to place
   * the root view.
   */
  @NonNull
  public static DialogTranBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of the parent. Attaching
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tran_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup and breaks as soon as a result is null, so views after
    // the first gap are never searched. Only a full pass reaches the return.
    missingId: {
      id = R.id.change_to_text;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException rather than a missing-view error.
      ImageView changeToText = ViewBindings.findChildViewById(rootView, id);
      if (changeToText == null) {
        break missingId;
      }

      id = R.id.change_to_voice;
      ImageView changeToVoice = ViewBindings.findChildViewById(rootView, id);
      if (changeToVoice == null) {
        break missingId;
      }

      // The root is cast, not searched for, so no lookup or id update happens here. A root that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout controlBg = (FrameLayout) rootView;

      id = R.id.hangup_btn;
      LinearLayout hangupBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.input_tv;
      EditText inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_bg;
      LinearLayout languageBg = ViewBindings.findChildViewById(rootView, id);
      if (languageBg == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.out_trans;
      ImageView outTrans = ViewBindings.findChildViewById(rootView, id);
      if (outTrans == null) {
        break missingId;
      }

      id = R.id.push_to_talk;
      FrameLayout pushToTalk = ViewBindings.findChildViewById(rootView, id);
      if (pushToTalk == null) {
        break missingId;
      }

      id = R.id.push_to_talk_tv;
      TextView pushToTalkTv = ViewBindings.findChildViewById(rootView, id);
      if (pushToTalkTv == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.sliding_view;
      ImageView slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      id = R.id.start_btn;
      LinearLayout startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      FrameLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // This cast repeats the one taken for controlBg, so both fields reference one view.
      return new DialogTranBottomViewBinding((FrameLayout) rootView, changeToText, changeToVoice,
          controlBg, hangupBtn, inputTv, language, languageBg, languageLayout, outTrans, pushToTalk,
          pushToTalkTv, sendTv, slidingView, startBtn, textLayout, voiceLayout);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message shows which id is missing. For example, the name ends in id/send_tv when only
    // send_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
