/*
 * Inflates and binds the call_record_list_headset layout, holding the LinearLayout root and
 * thirty-two child views resolved by id. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind looks the ids up
 * one at a time, in alphabetical order of their resource names, and stops at the first one not
 * found by throwing a NullPointerException that names it. Only when all thirty-two are present
 * does bind cast the root to LinearLayout and call the constructor, which stores each view in a
 * public final field.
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

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.OfflineSeekBarView;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class CallRecordListHeadsetBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor takes it as given, while bind requires the inflated root
   * to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * bind expects the custom SlideRecyclerView class at id card_list. Any other view class there
   * throws ClassCastException during assignment.
   */
  @NonNull
  public final SlideRecyclerView cardList;

  @NonNull
  public final LinearLayout connectLayout;

  /**
   * controlLayout, controlSeek, controlTop and controlTopClose are all bound as LinearLayout, so
   * each of those ids must sit on a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final LinearLayout controlSeek;

  @NonNull
  public final LinearLayout controlTop;

  @NonNull
  public final LinearLayout controlTopClose;

  /**
   * errorImg, errorLayout and errorTv are three separate lookups; each must exist even if the
   * others are never shown.
   */
  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTv;

  /**
   * leftFlash and rightFlash are both TextViews, found under ids left_flash and right_flash.
   */
  @NonNull
  public final TextView leftFlash;

  @NonNull
  public final ImageView leftIcon;

  /**
   * A plain SeekBar, separate from topLeftView, which is an OfflineSeekBarView under its own id.
   */
  @NonNull
  public final SeekBar leftSeekbar;

  /**
   * Typed only as View, so any view class at load_enable satisfies bind, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View loadEnable;

  @NonNull
  public final ImageView loadIcon;

  @NonNull
  public final LinearLayout loadRecord;

  @NonNull
  public final TextView loadTv;

  /**
   * Found under id packet_loss as a TextView.
   */
  @NonNull
  public final TextView packetLoss;

  @NonNull
  public final TextView rightFlash;

  /**
   * Its id comes from the com.vl.sbc R class, unlike leftIcon, which uses this module's R.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SeekBar rightSeekbar;

  @NonNull
  public final LinearLayout topDownload;

  @NonNull
  public final LinearLayout topLeftLay;

  @NonNull
  public final TextView topLeftTipTv;

  /**
   * topLeftView and topRightView use the OfflineSeekBarView class, so the layout must declare that
   * class, or a subclass, at both ids.
   */
  @NonNull
  public final OfflineSeekBarView topLeftView;

  @NonNull
  public final LinearLayout topRightLay;

  @NonNull
  public final TextView topRightTipTv;

  @NonNull
  public final OfflineSeekBarView topRightView;

  @NonNull
  public final ImageView topTipIcon;

  /**
   * topTipIcon, topTipLayout and topTipTv are resolved from ids that share the top_tip prefix.
   */
  @NonNull
  public final LinearLayout topTipLayout;

  @NonNull
  public final TextView topTipTv;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Filled from id viedo_image through the constructor parameter viedoImage.
   */
  @NonNull
  public final ImageView videoImage;

  /**
   * Takes the root and thirty-two views in a fixed order and assigns them without checks. Many
   * parameters share a type, so arguments passed in the wrong order still compile and bind the
   * wrong views to fields.
   */
  public CallRecordListHeadsetBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView cardList, @NonNull LinearLayout connectLayout,
      @NonNull LinearLayout controlLayout, @NonNull LinearLayout controlSeek,
      @NonNull LinearLayout controlTop, @NonNull LinearLayout controlTopClose,
      @NonNull ImageView errorImg, @NonNull LinearLayout errorLayout, @NonNull TextView errorTv,
      @NonNull TextView leftFlash, @NonNull ImageView leftIcon, @NonNull SeekBar leftSeekbar,
      @NonNull View loadEnable, @NonNull ImageView loadIcon, @NonNull LinearLayout loadRecord,
      @NonNull TextView loadTv, @NonNull TextView packetLoss, @NonNull TextView rightFlash,
      @NonNull ImageView rightIcon, @NonNull SeekBar rightSeekbar,
      @NonNull LinearLayout topDownload, @NonNull LinearLayout topLeftLay,
      @NonNull TextView topLeftTipTv, @NonNull OfflineSeekBarView topLeftView,
      @NonNull LinearLayout topRightLay, @NonNull TextView topRightTipTv,
      @NonNull OfflineSeekBarView topRightView, @NonNull ImageView topTipIcon,
      @NonNull LinearLayout topTipLayout, @NonNull TextView topTipTv,
      @NonNull LinearLayout videoLayout, @NonNull ImageView viedoImage) {
    this.root = rootView;
    this.cardList = cardList;
    this.connectLayout = connectLayout;
    this.controlLayout = controlLayout;
    this.controlSeek = controlSeek;
    this.controlTop = controlTop;
    this.controlTopClose = controlTopClose;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorTv = errorTv;
    this.leftFlash = leftFlash;
    this.leftIcon = leftIcon;
    this.leftSeekbar = leftSeekbar;
    this.loadEnable = loadEnable;
    this.loadIcon = loadIcon;
    this.loadRecord = loadRecord;
    this.loadTv = loadTv;
    this.packetLoss = packetLoss;
    this.rightFlash = rightFlash;
    this.rightIcon = rightIcon;
    this.rightSeekbar = rightSeekbar;
    this.topDownload = topDownload;
    this.topLeftLay = topLeftLay;
    this.topLeftTipTv = topLeftTipTv;
    this.topLeftView = topLeftView;
    this.topRightLay = topRightLay;
    this.topRightTipTv = topRightTipTv;
    this.topRightView = topRightView;
    this.topTipIcon = topTipIcon;
    this.topTipLayout = topTipLayout;
    this.topTipTv = topTipTv;
    this.videoLayout = videoLayout;
    // The field is named videoImage, while the parameter and its id keep the spelling viedo.
    this.videoImage = viedoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallRecordListHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRecordListHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.call_record_list_headset, parent, false);
    // When attachToParent is true, parent must be non-null, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRecordListHeadsetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup, id takes that view's id, so a break leaves the failing id for the
      // message below.
      id = R.id.card_list;
      SlideRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.connect_layout;
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.control_seek;
      LinearLayout controlSeek = ViewBindings.findChildViewById(rootView, id);
      if (controlSeek == null) {
        break missingId;
      }

      id = R.id.control_top;
      LinearLayout controlTop = ViewBindings.findChildViewById(rootView, id);
      if (controlTop == null) {
        break missingId;
      }

      id = R.id.control_top_close;
      LinearLayout controlTopClose = ViewBindings.findChildViewById(rootView, id);
      if (controlTopClose == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.left_flash;
      TextView leftFlash = ViewBindings.findChildViewById(rootView, id);
      if (leftFlash == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_seekbar;
      SeekBar leftSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (leftSeekbar == null) {
        break missingId;
      }

      // The result is typed View, so this lookup can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.load_enable;
      View loadEnable = ViewBindings.findChildViewById(rootView, id);
      if (loadEnable == null) {
        break missingId;
      }

      id = R.id.load_icon;
      ImageView loadIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadIcon == null) {
        break missingId;
      }

      id = R.id.load_record;
      LinearLayout loadRecord = ViewBindings.findChildViewById(rootView, id);
      if (loadRecord == null) {
        break missingId;
      }

      id = R.id.load_tv;
      TextView loadTv = ViewBindings.findChildViewById(rootView, id);
      if (loadTv == null) {
        break missingId;
      }

      id = R.id.packet_loss;
      TextView packetLoss = ViewBindings.findChildViewById(rootView, id);
      if (packetLoss == null) {
        break missingId;
      }

      id = R.id.right_flash;
      TextView rightFlash = ViewBindings.findChildViewById(rootView, id);
      if (rightFlash == null) {
        break missingId;
      }

      // Resolved through the com.vl.sbc R class. If that id is not in this layout, the thrown
      // message carries that package's resource name.
      id = com.vl.sbc.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_seekbar;
      SeekBar rightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekbar == null) {
        break missingId;
      }

      id = R.id.top_download;
      LinearLayout topDownload = ViewBindings.findChildViewById(rootView, id);
      if (topDownload == null) {
        break missingId;
      }

      id = R.id.top_left_lay;
      LinearLayout topLeftLay = ViewBindings.findChildViewById(rootView, id);
      if (topLeftLay == null) {
        break missingId;
      }

      id = R.id.top_left_tip_tv;
      TextView topLeftTipTv = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTipTv == null) {
        break missingId;
      }

      id = R.id.top_left_view;
      OfflineSeekBarView topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.top_right_lay;
      LinearLayout topRightLay = ViewBindings.findChildViewById(rootView, id);
      if (topRightLay == null) {
        break missingId;
      }

      id = R.id.top_right_tip_tv;
      TextView topRightTipTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTipTv == null) {
        break missingId;
      }

      id = R.id.top_right_view;
      OfflineSeekBarView topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      id = R.id.top_tip_icon;
      ImageView topTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (topTipIcon == null) {
        break missingId;
      }

      id = R.id.top_tip_layout;
      LinearLayout topTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTipLayout == null) {
        break missingId;
      }

      id = R.id.top_tip_tv;
      TextView topTipTv = ViewBindings.findChildViewById(rootView, id);
      if (topTipTv == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The last of the thirty-two lookups. Because lookups run in this order, the error always
      // reports the earliest missing id in the sequence.
      id = R.id.viedo_image;
      ImageView viedoImage = ViewBindings.findChildViewById(rootView, id);
      if (viedoImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of another class
      // then throws ClassCastException instead of the NullPointerException.
      return new CallRecordListHeadsetBinding((LinearLayout) rootView, cardList, connectLayout,
          controlLayout, controlSeek, controlTop, controlTopClose, errorImg, errorLayout, errorTv,
          leftFlash, leftIcon, leftSeekbar, loadEnable, loadIcon, loadRecord, loadTv, packetLoss,
          rightFlash, rightIcon, rightSeekbar, topDownload, topLeftLay, topLeftTipTv, topLeftView,
          topRightLay, topRightTipTv, topRightView, topTipIcon, topTipLayout, topTipTv, videoLayout,
          viedoImage);
    }
    // getResourceName returns package:type/entry, so a missing card_list view gives a name ending
    // in id/card_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
