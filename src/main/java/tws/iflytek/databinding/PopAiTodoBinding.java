/*
 * Gives typed access to the views of the pop_ai_todo layout. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up seventeen child views by id in a fixed order. Only when every
 * one is found does it build an instance whose public final fields hold those views and the
 * LinearLayout root. The first id that is not found stops the lookups and raises a
 * NullPointerException naming that id, so a partly filled instance is never returned.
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

public final class PopAiTodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiLanguageLayout;

  @NonNull
  public final LinearLayout aiRetryLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final TextView languageOutTxt;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareEmailImg;

  @NonNull
  public final LinearLayout shareEmailLayout;

  @NonNull
  public final TextView shareEmailTxt;

  @NonNull
  public final ImageView shareOutImg;

  @NonNull
  public final TextView shareOutTxt;

  @NonNull
  public final ImageView shareTxtImg;

  @NonNull
  public final TextView shareTxtTxt;

  @NonNull
  public final ImageView shareUrlImg;

  @NonNull
  public final LinearLayout shareUrlLayout;

  @NonNull
  public final TextView shareUrlTxt;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, with no checks of its own. The null checks live in bind, so a
   * direct caller of this constructor gets no such guarantee.
   */
  public PopAiTodoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiLanguageLayout,
      @NonNull LinearLayout aiRetryLayout, @NonNull LinearLayout copyLayout,
      @NonNull TextView languageOutTxt, @NonNull ImageView popClose, @NonNull LinearLayout share,
      @NonNull ImageView shareEmailImg, @NonNull LinearLayout shareEmailLayout,
      @NonNull TextView shareEmailTxt, @NonNull ImageView shareOutImg, @NonNull TextView shareOutTxt,
      @NonNull ImageView shareTxtImg, @NonNull TextView shareTxtTxt, @NonNull ImageView shareUrlImg,
      @NonNull LinearLayout shareUrlLayout, @NonNull TextView shareUrlTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aiLanguageLayout = aiLanguageLayout;
    this.aiRetryLayout = aiRetryLayout;
    this.copyLayout = copyLayout;
    this.languageOutTxt = languageOutTxt;
    this.popClose = popClose;
    this.share = share;
    this.shareEmailImg = shareEmailImg;
    this.shareEmailLayout = shareEmailLayout;
    this.shareEmailTxt = shareEmailTxt;
    this.shareOutImg = shareOutImg;
    this.shareOutTxt = shareOutTxt;
    this.shareTxtImg = shareTxtImg;
    this.shareTxtTxt = shareTxtTxt;
    this.shareUrlImg = shareUrlImg;
    this.shareUrlLayout = shareUrlLayout;
    this.shareUrlTxt = shareUrlTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is
   * attached to nothing; placing getRoot() in a view tree is left to the caller.
   */
  @NonNull
  public static PopAiTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout params are generated from it.
   * The inflater is always told not to attach, and attaching is done afterwards by addView when
   * attachToParent is set. With attachToParent true and a null parent, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static PopAiTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_ai_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a root handed to bind directly,
    // so both paths fail the same way on a missing view.
    return bind(root);
  }

  /**
   * Each step writes its id into id before the lookup and breaks out of the labeled block on null.
   * Because the lookups run in the order below, only the first missing view is reported. For
   * example, with copy_layout and title both absent, the message names copy_layout.
   */
  @NonNull
  public static PopAiTodoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ai_language_layout;
      // findChildViewById is generic, so assigning its result to a LinearLayout local is an
      // unchecked cast. A view with this id but of another class fails here with
      // ClassCastException rather than reaching the null check.
      LinearLayout aiLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLanguageLayout == null) {
        break missingId;
      }

      id = R.id.ai_retry_layout;
      LinearLayout aiRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiRetryLayout == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.language_out_txt;
      TextView languageOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageOutTxt == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_email_img;
      ImageView shareEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (shareEmailImg == null) {
        break missingId;
      }

      id = R.id.share_email_layout;
      LinearLayout shareEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareEmailLayout == null) {
        break missingId;
      }

      id = R.id.share_email_txt;
      TextView shareEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareEmailTxt == null) {
        break missingId;
      }

      id = R.id.share_out_img;
      ImageView shareOutImg = ViewBindings.findChildViewById(rootView, id);
      if (shareOutImg == null) {
        break missingId;
      }

      id = R.id.share_out_txt;
      TextView shareOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareOutTxt == null) {
        break missingId;
      }

      id = R.id.share_txt_img;
      ImageView shareTxtImg = ViewBindings.findChildViewById(rootView, id);
      if (shareTxtImg == null) {
        break missingId;
      }

      id = R.id.share_txt_txt;
      TextView shareTxtTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxtTxt == null) {
        break missingId;
      }

      id = R.id.share_url_img;
      ImageView shareUrlImg = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlImg == null) {
        break missingId;
      }

      id = R.id.share_url_layout;
      LinearLayout shareUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlLayout == null) {
        break missingId;
      }

      id = R.id.share_url_txt;
      TextView shareUrlTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlTxt == null) {
        break missingId;
      }

      // This id is taken from com.vl.sbc.R, not tws.iflytek.headset.R, so the lookup matches only
      // a view whose id is that library's title resource.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The cast means a layout whose
      // top view is not a LinearLayout fails here with ClassCastException.
      return new PopAiTodoBinding((LinearLayout) rootView, aiLanguageLayout, aiRetryLayout,
          copyLayout, languageOutTxt, popClose, share, shareEmailImg, shareEmailLayout,
          shareEmailTxt, shareOutImg, shareOutTxt, shareTxtImg, shareTxtTxt, shareUrlImg,
          shareUrlLayout, shareUrlTxt, title);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
