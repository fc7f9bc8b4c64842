/*
 * Gives typed access to the end_translation_layout views: a LinearLayout root with affirm and
 * cancel texts, a tip text and a title text. inflate builds the layout and passes it to bind,
 * which checks the four children in order. bind throws a NullPointerException naming the first
 * missing id; otherwise it returns the filled object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class EndTranslationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endRecordingAffirm;

  @NonNull
  public final TextView endRecordingCancel;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters tip and title fill the fields tipText and titleText, so the field names differ
   * from the view ids tip and title.
   */
  public EndTranslationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endRecordingAffirm, @NonNull TextView endRecordingCancel,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.endRecordingAffirm = endRecordingAffirm;
    this.endRecordingCancel = endRecordingCancel;
    this.tipText = tip;
    this.titleText = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent is used only to build its
    // LayoutParams.
    View root = inflater.inflate(R.layout.end_translation_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndTranslationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // A break exits with id holding the failed lookup, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.end_recording_affirm;
      TextView endRecordingAffirm = ViewBindings.findChildViewById(rootView, id);
      if (endRecordingAffirm == null) {
        break missingId;
      }

      id = R.id.end_recording_cancel;
      TextView endRecordingCancel = ViewBindings.findChildViewById(rootView, id);
      if (endRecordingCancel == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // This id is read from com.vl.sbc.R, unlike the other three lookups. The view is found only
      // if that value equals the id the inflated layout gave the title view.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout here, and
      // any other root type fails with a ClassCastException.
      return new EndTranslationLayoutBinding((LinearLayout) rootView, endRecordingAffirm,
          endRecordingCancel, tip, title);
    }
    // Turns the failing id into its resource name, so a missing tip view is reported with a name
    // ending in :id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
