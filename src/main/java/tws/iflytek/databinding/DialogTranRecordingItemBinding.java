/*
 * Wraps the inflated dialog_tran_recording_item layout: two Lottie animation views, two text views
 * and an inner LinearLayout found under the root. bind searches the root's children by id in a
 * fixed order and either returns a binding with every field set or throws naming the first id it
 * could not find. inflate only creates the view, optionally attaches it, and defers to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogTranRecordingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LottieAnimationView animSending;

  @NonNull
  public final LottieAnimationView animTrans;

  @NonNull
  public final TextView leftText;

  /**
   * A separate view from root: bind finds it by the rootview id among the root's children rather
   * than using the root itself.
   */
  @NonNull
  public final LinearLayout innerRoot;

  @NonNull
  public final TextView transText;

  public DialogTranRecordingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animSending, @NonNull LottieAnimationView animTrans,
      @NonNull TextView leftText, @NonNull LinearLayout innerRoot, @NonNull TextView trnsText) {
    this.root = rootView;
    this.animSending = animSending;
    this.animTrans = animTrans;
    this.leftText = leftText;
    this.innerRoot = innerRoot;
    // The parameter trnsText fills the field transText, and bind passes the view found under
    // trns_text.
    this.transText = trnsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTranRecordingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranRecordingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tran_recording_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranRecordingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anim_sending;
      LottieAnimationView animSending = ViewBindings.findChildViewById(rootView, id);
      if (animSending == null) {
        break missingId;
      }

      id = R.id.anim_trans;
      LottieAnimationView animTrans = ViewBindings.findChildViewById(rootView, id);
      if (animTrans == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // Looked up like the others, so a layout whose rootview id sits only on the top view, not on
      // a descendant, stops here.
      id = R.id.rootview;
      LinearLayout innerRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerRoot == null) {
        break missingId;
      }

      id = R.id.trns_text;
      TextView transText = ViewBindings.findChildViewById(rootView, id);
      if (transText == null) {
        break missingId;
      }

      return new DialogTranRecordingItemBinding((LinearLayout) rootView, animSending, animTrans,
          leftText, innerRoot, transText);
    }
    // Runs only after a break, with id still holding the failed lookup. For example, it names
    // anim_trans when anim_sending was found but anim_trans was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
