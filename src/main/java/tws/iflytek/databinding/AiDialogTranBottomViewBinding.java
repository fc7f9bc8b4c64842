/*
 * Gives typed access to the ai_dialog_tran_bottom_view layout: a LinearLayout root with nine
 * required children, including an EditText, a RecyclerView, two FrameLayouts and three ImageViews.
 * Callers either inflate a new tree or bind an existing root, then read the public final fields.
 * bind checks the children in a fixed order and stops at the first one absent, throwing an
 * exception that names its id instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class AiDialogTranBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeToText;

  @NonNull
  public final ImageView changeToVoice;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final FrameLayout pushToTalk;

  @NonNull
  public final TextView pushToTalkTv;

  /**
   * Only the reference is held; bind sets no adapter on this list.
   */
  @NonNull
  public final RecyclerView rvModelList;

  @NonNull
  public final ImageView sendTv;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final FrameLayout voiceLayout;

  public AiDialogTranBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeToText, @NonNull ImageView changeToVoice,
      @NonNull EditText inputEt, @NonNull FrameLayout pushToTalk, @NonNull TextView pushToTalkTv,
      @NonNull RecyclerView rvModelList, @NonNull ImageView sendTv,
      @NonNull LinearLayout textLayout, @NonNull FrameLayout voiceLayout) {
    this.rootView = rootView;
    this.changeToText = changeToText;
    this.changeToVoice = changeToVoice;
    this.inputEt = inputEt;
    this.pushToTalk = pushToTalk;
    this.pushToTalkTv = pushToTalkTv;
    this.rvModelList = rvModelList;
    this.sendTv = sendTv;
    this.textLayout = textLayout;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogTranBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false; the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogTranBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.ai_dialog_tran_bottom_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pairing them must pass
    // a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogTranBottomViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.change_to_text;
      // Each lookup overwrites id before searching, so on a break id names exactly the view that
      // was missing.
      ImageView changeToText = ViewBindings.findChildViewById(rootView, id);
      if (changeToText == null) {
        break missingId;
      }

      id = R.id.change_to_voice;
      ImageView changeToVoice = ViewBindings.findChildViewById(rootView, id);
      if (changeToVoice == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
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

      id = R.id.rv_model_list;
      RecyclerView rvModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvModelList == null) {
        break missingId;
      }

      id = R.id.send_tv;
      ImageView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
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

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new AiDialogTranBottomViewBinding((LinearLayout) rootView, changeToText, changeToVoice,
          inputEt, pushToTalk, pushToTalkTv, rvModelList, sendTv, textLayout, voiceLayout);
    }
    // getResourceName turns the saved id into package:type/name text, so a missing send button
    // yields a message ending in id/send_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
