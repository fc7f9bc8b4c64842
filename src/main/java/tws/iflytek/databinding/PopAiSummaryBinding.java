/*
 * Binds the pop_ai_summary layout: a LinearLayout root holding 23 required children. These are
 * grouped rows for retry, copy, making the text longer or shorter, several share targets, a
 * language choice, plus a close image and a title. Both inflate overloads end in bind. bind checks
 * the children one by one in alphabetical order of their ids and stops at the first one it cannot
 * find, throwing a NullPointerException that carries that id's resource name. When every lookup
 * succeeds, all 23 views and the root are passed positionally to the constructor, and the instance
 * then holds them unchanged in final fields.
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

public final class PopAiSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container row for retry; it is bound from id ai_retry_layout.
   */
  @NonNull
  public final LinearLayout aiRetryLayout;

  @NonNull
  public final LinearLayout copyLayout;

  /**
   * Text bound from language_out_txt. It sits next to the summaryCheckLanguage container, which is
   * bound last before title.
   */
  @NonNull
  public final TextView languageOutTxt;

  /**
   * The make-long group has three views: image, container and text. These come from make_long_img,
   * make_long_layout and make_long_txt.
   */
  @NonNull
  public final ImageView makeLongImg;

  @NonNull
  public final LinearLayout makeLongLayout;

  @NonNull
  public final TextView makeLongTxt;

  /**
   * The make-short group names its image make_short_txt_img rather than make_short_img, and the
   * lookup uses exactly that id.
   */
  @NonNull
  public final LinearLayout makeShortLayout;

  @NonNull
  public final TextView makeShortTxt;

  @NonNull
  public final ImageView makeShortTxtImg;

  @NonNull
  public final ImageView popClose;

  /**
   * Container bound from id share. The share_* views that follow are looked up separately from the
   * whole root, not from inside this container.
   */
  @NonNull
  public final LinearLayout share;

  /**
   * The email and url share targets each have an image, a container and a text. The out and txt
   * targets have only an image and a text, with no container field.
   */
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
  public final LinearLayout summaryCheckLanguage;

  /**
   * Bound from com.vl.sbc.R.id.title, not this app's R. The view with that id must be a TextView.
   */
  @NonNull
  public final TextView title;

  /**
   * There are 24 positional parameters, many with the same type, so an argument swap still
   * compiles but wires the wrong views. The order must match the call at the end of bind.
   */
  public PopAiSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiRetryLayout,
      @NonNull LinearLayout copyLayout, @NonNull TextView languageOutTxt,
      @NonNull ImageView makeLongImg, @NonNull LinearLayout makeLongLayout,
      @NonNull TextView makeLongTxt, @NonNull LinearLayout makeShortLayout,
      @NonNull TextView makeShortTxt, @NonNull ImageView makeShortTxtImg,
      @NonNull ImageView popClose, @NonNull LinearLayout share, @NonNull ImageView shareEmailImg,
      @NonNull LinearLayout shareEmailLayout, @NonNull TextView shareEmailTxt,
      @NonNull ImageView shareOutImg, @NonNull TextView shareOutTxt,
      @NonNull ImageView shareTxtImg, @NonNull TextView shareTxtTxt,
      @NonNull ImageView shareUrlImg, @NonNull LinearLayout shareUrlLayout,
      @NonNull TextView shareUrlTxt, @NonNull LinearLayout summaryCheckLanguage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aiRetryLayout = aiRetryLayout;
    this.copyLayout = copyLayout;
    this.languageOutTxt = languageOutTxt;
    this.makeLongImg = makeLongImg;
    this.makeLongLayout = makeLongLayout;
    this.makeLongTxt = makeLongTxt;
    this.makeShortLayout = makeShortLayout;
    this.makeShortTxt = makeShortTxt;
    this.makeShortTxtImg = makeShortTxtImg;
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
    this.summaryCheckLanguage = summaryCheckLanguage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pop_ai_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each of the 23 steps assigns id first, then searches below rootView, not rootView itself. A
    // null result leaves the block with id naming that view.
    missingId: {
      // The lookup order follows the id names alphabetically, not their position in the layout.
      // For example, if both share and copy_layout are missing, copy_layout is the one reported.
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

      id = R.id.make_long_img;
      ImageView makeLongImg = ViewBindings.findChildViewById(rootView, id);
      if (makeLongImg == null) {
        break missingId;
      }

      id = R.id.make_long_layout;
      LinearLayout makeLongLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeLongLayout == null) {
        break missingId;
      }

      id = R.id.make_long_txt;
      TextView makeLongTxt = ViewBindings.findChildViewById(rootView, id);
      if (makeLongTxt == null) {
        break missingId;
      }

      id = R.id.make_short_layout;
      LinearLayout makeShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeShortLayout == null) {
        break missingId;
      }

      id = R.id.make_short_txt;
      TextView makeShortTxt = ViewBindings.findChildViewById(rootView, id);
      if (makeShortTxt == null) {
        break missingId;
      }

      id = R.id.make_short_txt_img;
      ImageView makeShortTxtImg = ViewBindings.findChildViewById(rootView, id);
      if (makeShortTxtImg == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // From here on, nine share_* lookups run in order. A missing share_url_txt is reported only
      // after share, the email, out and txt targets, share_url_img and share_url_layout are all
      // found.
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

      id = R.id.summary_check_language;
      LinearLayout summaryCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (summaryCheckLanguage == null) {
        break missingId;
      }

      // This is the only id here from a different R class. A layout that uses this app's own title
      // id instead would fail this lookup.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // 23 children were found.
      return new PopAiSummaryBinding((LinearLayout) rootView, aiRetryLayout, copyLayout,
          languageOutTxt, makeLongImg, makeLongLayout, makeLongTxt, makeShortLayout, makeShortTxt,
          makeShortTxtImg, popClose, share, shareEmailImg, shareEmailLayout, shareEmailTxt,
          shareOutImg, shareOutTxt, shareTxtImg, shareTxtTxt, shareUrlImg, shareUrlLayout,
          shareUrlTxt, summaryCheckLanguage, title);
    }
    // id still holds the id of the lookup that returned null, so the message names exactly one
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
