/*
 * Gives typed access to the views of the dialog_verify_code_image layout: a code image inside a
 * card, an answer field, close and refresh images with their layouts, a loading bar, and confirm,
 * error and title texts. inflate builds the layout and passes it to bind. bind checks each
 * required child in order and throws a NullPointerException naming the first missing id; otherwise
 * the constructor stores the references, and getRoot returns the top LinearLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogVerifyCodeImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvCodeImage;

  @NonNull
  public final LinearLayout dialogConfirm;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Same object as rootView. bind assigns the root itself here rather than searching for it,
   * because child lookups never match the root.
   */
  @NonNull
  public final LinearLayout llVerifyImageLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments as given. Only bind checks that they exist.
   */
  public DialogVerifyCodeImageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCodeImage, @NonNull LinearLayout dialogConfirm, @NonNull EditText etAnswer,
      @NonNull ImageView ivClose, @NonNull ImageView ivCode, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llVerifyImageLayout, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvConfirm, @NonNull TextView tvErrText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCodeImage = cvCodeImage;
    this.dialogConfirm = dialogConfirm;
    this.etAnswer = etAnswer;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivRefresh = ivRefresh;
    this.llAnswer = llAnswer;
    this.llRefresh = llRefresh;
    this.llVerifyImageLayout = llVerifyImageLayout;
    this.pbLoading = pbLoading;
    this.tvConfirm = tvConfirm;
    this.tvErrText = tvErrText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent only supplies LayoutParams, and the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_verify_code_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // A break leaves the block with id naming the failed lookup and falls through to the throw.
    missingId: {
      id = R.id.cv_code_image;
      // The lookup result is cast to CardView at this assignment, so a different view class under
      // this id throws a ClassCastException.
      CardView cvCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCodeImage == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      LinearLayout dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      // Taken from the root by a cast, so this entry can never be reported missing; a
      // non-LinearLayout root fails here with a ClassCastException.
      LinearLayout llVerifyImageLayout = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_err_text;
      TextView tvErrText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups found their views.
      return new DialogVerifyCodeImageBinding((LinearLayout) rootView, cvCodeImage, dialogConfirm,
          etAnswer, ivClose, ivCode, ivRefresh, llAnswer, llRefresh, llVerifyImageLayout,
          pbLoading, tvConfirm, tvErrText, tvTitle);
    }
    // Builds the message from the id's resource name, so an absent tv_title view is reported with
    // a name ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
