/*
 * Gives typed access to the views of the face-to-face language pop layout. It has the same view
 * types and ids as the call translate binding but inflates a different layout resource. Callers
 * inflate the resource through inflate or wrap an existing tree with bind. bind finds eleven
 * children by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find, and once built every final field holds a view that never
 * changes.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutFace2FaceLanguagePopNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout callLanguageContainer;

  @NonNull
  public final View callLanguageEmpty;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching below
   * it.
   */
  @NonNull
  public final LinearLayout callLanguageRoot;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView languageExchange;

  @NonNull
  public final TextView languageNameFrom;

  @NonNull
  public final TextView languageNameTo;

  @NonNull
  public final LinearLayout languageTabLeft;

  @NonNull
  public final LinearLayout languageTabRight;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final RecyclerView recordLanguageListView;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored unchecked, so the non-null promise holds only when bind is the caller.
   */
  public LayoutFace2FaceLanguagePopNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callLanguageContainer, @NonNull View callLanguageEmpty,
      @NonNull LinearLayout callLanguageRoot, @NonNull TextView confirm,
      @NonNull ImageView languageExchange, @NonNull TextView languageNameFrom,
      @NonNull TextView languageNameTo, @NonNull LinearLayout languageTabLeft,
      @NonNull LinearLayout languageTabRight, @NonNull ImageView popClose,
      @NonNull RecyclerView recordLanguageListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.callLanguageContainer = callLanguageContainer;
    this.callLanguageEmpty = callLanguageEmpty;
    this.callLanguageRoot = callLanguageRoot;
    this.confirm = confirm;
    this.languageExchange = languageExchange;
    this.languageNameFrom = languageNameFrom;
    this.languageNameTo = languageNameTo;
    this.languageTabLeft = languageTabLeft;
    this.languageTabRight = languageTabRight;
    this.popClose = popClose;
    this.recordLanguageListView = recordLanguageListView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFace2FaceLanguagePopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFace2FaceLanguagePopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asks to attach. The parent only provides layout
    // parameters and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_2_face_language_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFace2FaceLanguagePopNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Setting id before each lookup means a break leaves it on the missing view. The order is
    // fixed, so if language_name_to and title are both absent the message names language_name_to.
    missingId: {
      id = R.id.call_language_container_view;
      LinearLayout callLanguageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (callLanguageContainer == null) {
        break missingId;
      }

      id = R.id.call_language_empty_view;
      View callLanguageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (callLanguageEmpty == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is cast, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout callLanguageRoot = (LinearLayout) rootView;

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.language_exchange_iv;
      ImageView languageExchange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageExchange == null) {
        break missingId;
      }

      id = R.id.language_name_from;
      TextView languageNameFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageNameFrom == null) {
        break missingId;
      }

      id = R.id.language_name_to;
      TextView languageNameTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageNameTo == null) {
        break missingId;
      }

      id = R.id.language_tab_left;
      LinearLayout languageTabLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageTabLeft == null) {
        break missingId;
      }

      id = R.id.language_tab_right;
      LinearLayout languageTabRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageTabRight == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.record_language_list_view;
      // If this id is on a view that is not a RecyclerView, the cast throws ClassCastException
      // instead of breaking out.
      RecyclerView recordLanguageListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordLanguageListView == null) {
        break missingId;
      }

      // This id is read from a different R class than the other ids, so the title view in the
      // layout must use that class's title id.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutFace2FaceLanguagePopNewBinding((LinearLayout) rootView,
          callLanguageContainer, callLanguageEmpty, callLanguageRoot, confirm, languageExchange,
          languageNameFrom, languageNameTo, languageTabLeft, languageTabRight, popClose,
          recordLanguageListView, title);
    }
    // Resolves the id to a package:id/entry name, so a missing close icon gives a message ending
    // in id/pop_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
