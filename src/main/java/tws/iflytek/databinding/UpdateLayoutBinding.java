/*
 * Gives typed access to the update screen's layout, R.layout.update_layout, including a
 * GifImageView from the pl.droidsonroids.gif library, a SeekBar and a plain View. inflate builds
 * the tree and hands it to bind, which looks up thirteen children by id in a fixed order and
 * throws a NullPointerException naming the first missing id. bind stores the root itself in both
 * root and rootLayout, so a binding it returns has two fields for one LinearLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import tws.iflytek.headset.R;

public final class UpdateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView downloadTip;

  @NonNull
  public final GifImageView gifIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nextVersion;

  /**
   * bind passes rootView for both this field and root, so a binding made by bind has root and
   * rootLayout pointing at one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final TextView updateTip;

  @NonNull
  public final TextView updatePermissionTip;

  /**
   * Parameter rootview goes to rootLayout and uodateTip goes to updateTip; arguments are matched
   * by position, and the call in bind follows this order.
   */
  public UpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseTitleName, @NonNull TextView btn, @NonNull TextView currentVersion,
      @NonNull TextView downloadTip, @NonNull GifImageView gifIcon, @NonNull ImageView imgIcon,
      @NonNull View line, @NonNull TextView nextVersion, @NonNull LinearLayout rootview,
      @NonNull SeekBar seekbar, @NonNull LinearLayout seekbarLayout, @NonNull TextView uodateTip,
      @NonNull TextView updatePermissionTip) {
    this.root = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.btn = btn;
    this.currentVersion = currentVersion;
    this.downloadTip = downloadTip;
    this.gifIcon = gifIcon;
    this.imgIcon = imgIcon;
    this.line = line;
    this.nextVersion = nextVersion;
    this.rootLayout = rootview;
    this.seekbar = seekbar;
    this.seekbarLayout = seekbarLayout;
    this.updateTip = uodateTip;
    this.updatePermissionTip = updatePermissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is done by the
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The thirteen lookups run in declaration order and stop at the first null: with gif_icon
    // absent, id still holds R.id.gif_icon at the throw, so the message names it even if later
    // views such as seekbar are also absent.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.download_tip;
      TextView downloadTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      id = R.id.gif_icon;
      GifImageView gifIcon = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched as a plain View with no cast, so whatever widget type carries this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next_version;
      TextView nextVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextVersion == null) {
        break missingId;
      }

      // No lookup is made for rootLayout; the root itself is reused, so this step can never leave
      // the block, though the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      LinearLayout seekbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      // The id looked up is uodate_tip, and the result is stored in the updateTip field.
      id = R.id.uodate_tip;
      TextView updateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTip == null) {
        break missingId;
      }

      id = R.id.update_permission_tip;
      TextView updatePermissionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatePermissionTip == null) {
        break missingId;
      }

      return new UpdateLayoutBinding((LinearLayout) rootView, back, baseTitleName, btn,
          currentVersion, downloadTip, gifIcon, imgIcon, line, nextVersion, rootLayout, seekbar,
          seekbarLayout, updateTip, updatePermissionTip);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
