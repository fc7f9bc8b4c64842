/*
 * Binds the item_recycle_bin row, whose root is a SwipeMenuLayout, to nineteen typed child
 * references: text fields, image views, layouts, a CheckBox, a LottieAnimationView and two plain
 * Views. inflate produces the tree without attaching it, optionally adds it to a parent, and then
 * passes it to bind. bind walks the ids in a fixed order, tries each only after the previous one
 * is found, and creates the holder only when all nineteen resolve. Otherwise it throws, naming the
 * first id that was absent. Ids for checkbox, container and time come from com.vl.sbc.R; the
 * others come from tws.iflytek.headset.R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;
import tws.iflytek.ui.view.SwipeMenuLayout;

public final class ItemRecycleBinBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout because bind casts the given root to that class; getRoot returns it
   * with the same type.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Declared as a plain View, so a view of any class carrying new_offine satisfies the lookup.
   */
  @NonNull
  public final View newOffine;

  @NonNull
  public final TextView recoreLength;

  @NonNull
  public final LinearLayout restore;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final LottieAnimationView rightLottie;

  @NonNull
  public final TextView roleNum;

  /**
   * Also a plain View; the lookup only needs some view with the select id, whatever its class.
   */
  @NonNull
  public final View select;

  @NonNull
  public final TextView tempcontent;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout translationSimultaneousLl;

  /**
   * Takes every child as already resolved. bind is the path that guarantees none of them is null
   * before calling this constructor.
   */
  public ItemRecycleBinBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView cardTitle,
      @NonNull CheckBox checkbox, @NonNull LinearLayout container, @NonNull LinearLayout delete,
      @NonNull ImageView iconLocation, @NonNull ImageView iconType, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull View newOffine,
      @NonNull TextView recoreLength, @NonNull LinearLayout restore,
      @NonNull FrameLayout rightFrame, @NonNull ImageView rightImg,
      @NonNull LottieAnimationView rightLottie, @NonNull TextView roleNum, @NonNull View select,
      @NonNull TextView tempcontent, @NonNull TextView time,
      @NonNull LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.checkbox = checkbox;
    this.container = container;
    this.delete = delete;
    this.iconLocation = iconLocation;
    this.iconType = iconType;
    this.location = location;
    this.locationLayout = locationLayout;
    this.newOffine = newOffine;
    this.recoreLength = recoreLength;
    this.restore = restore;
    this.rightFrame = rightFrame;
    this.rightImg = rightImg;
    this.rightLottie = rightLottie;
    this.roleNum = roleNum;
    this.select = select;
    this.tempcontent = tempcontent;
    this.time = time;
    this.translationSimultaneousLl = translationSimultaneousLl;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root element of the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater create matching layout params without adding
    // the view, so the row is attached at most once, below.
    View root = inflater.inflate(R.layout.item_recycle_bin, parent, false);
    // When this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // All nineteen lookups share one id variable. For example, if card_title, checkbox and
    // container exist but delete does not, the break leaves id at delete's id, the remaining
    // fifteen lookups are skipped, and the message reports that one name.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable, so a view of another class under this
      // id fails with ClassCastException rather than with the missing-view message.
      id = com.vl.sbc.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.new_offine;
      View newOffine = ViewBindings.findChildViewById(rootView, id);
      if (newOffine == null) {
        break missingId;
      }

      id = R.id.recoreLength;
      TextView recoreLength = ViewBindings.findChildViewById(rootView, id);
      if (recoreLength == null) {
        break missingId;
      }

      id = R.id.restore;
      LinearLayout restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_lottie;
      // Only LottieAnimationView or a subclass fits this variable, so the layout must use that
      // class at right_lottie.
      LottieAnimationView rightLottie = ViewBindings.findChildViewById(rootView, id);
      if (rightLottie == null) {
        break missingId;
      }

      id = R.id.role_num;
      TextView roleNum = ViewBindings.findChildViewById(rootView, id);
      if (roleNum == null) {
        break missingId;
      }

      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tempcontent;
      TextView tempcontent = ViewBindings.findChildViewById(rootView, id);
      if (tempcontent == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      // The cast to SwipeMenuLayout happens only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ItemRecycleBinBinding((SwipeMenuLayout) rootView, cardTitle, checkbox, container,
          delete, iconLocation, iconType, location, locationLayout, newOffine, recoreLength,
          restore, rightFrame, rightImg, rightLottie, roleNum, select, tempcontent, time,
          translationSimultaneousLl);
    }
    // This line is reached only through a break. Because the thrown type is NullPointerException,
    // callers that catch it get the resource name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
