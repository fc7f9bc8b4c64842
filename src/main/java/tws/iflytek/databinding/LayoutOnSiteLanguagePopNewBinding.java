/*
 * Binds the on-site language pop-up layout, the largest of these bindings. It has two language
 * name text views, two tab containers, an exchange icon, a close icon, a confirm text, a title, a
 * RecyclerView list, and call-language container and empty views. inflate builds the view tree and
 * passes it to bind. bind looks up eleven children by ID in a fixed order and uses the root itself
 * for callLanguageRoot. Any missing child ends binding with a NullPointerException naming its ID,
 * so a returned binding has all fields set.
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

public final class LayoutOnSiteLanguagePopNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout callLanguageContainer;

  @NonNull
  public final View callLanguageEmpty;

  /**
   * Always the same object as rootView, since bind passes the root for both constructor
   * parameters.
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
  public final RecyclerView recordLanguageList;

  @NonNull
  public final TextView title;

  public LayoutOnSiteLanguagePopNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callLanguageContainer, @NonNull View callLanguageEmpty,
      @NonNull LinearLayout callLanguageRoot, @NonNull TextView confirm,
      @NonNull ImageView languageExchange, @NonNull TextView languageNameFrom,
      @NonNull TextView languageNameTo, @NonNull LinearLayout languageTabLeft,
      @NonNull LinearLayout languageTabRight, @NonNull ImageView popClose,
      @NonNull RecyclerView recordLanguageList, @NonNull TextView title) {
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
    this.recordLanguageList = recordLanguageList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnSiteLanguagePopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnSiteLanguagePopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent, when given, only supplies
    // layout params. The view is then added by hand, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_on_site_language_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnSiteLanguagePopNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error: if both this container and confirm are missing, the
      // message names call_language_container_view.
      id = R.id.call_language_container_view;
      LinearLayout callLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (callLanguageContainer == null) {
        break missingId;
      }

      id = R.id.call_language_empty_view;
      View callLanguageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (callLanguageEmpty == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because findChildViewById searches only inside
      // the root's children and could not match the root's own ID. id is not reassigned here, so a
      // root of another type throws ClassCastException rather than the missing-ID exception.
      LinearLayout callLanguageRoot = (LinearLayout) rootView;

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.language_exchange_iv;
      ImageView languageExchange = ViewBindings.findChildViewById(rootView, id);
      if (languageExchange == null) {
        break missingId;
      }

      id = R.id.language_name_from;
      TextView languageNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (languageNameFrom == null) {
        break missingId;
      }

      id = R.id.language_name_to;
      TextView languageNameTo = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTo == null) {
        break missingId;
      }

      id = R.id.language_tab_left;
      LinearLayout languageTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (languageTabLeft == null) {
        break missingId;
      }

      id = R.id.language_tab_right;
      LinearLayout languageTabRight = ViewBindings.findChildViewById(rootView, id);
      if (languageTabRight == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.record_language_list_view;
      RecyclerView recordLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (recordLanguageList == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from another package's R class,
      // tws.iflytek.headset.R is not used here. The title view in the layout must carry that same
      // ID for the lookup to succeed.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutOnSiteLanguagePopNewBinding((LinearLayout) rootView, callLanguageContainer,
          callLanguageEmpty, callLanguageRoot, confirm, languageExchange, languageNameFrom,
          languageNameTo, languageTabLeft, languageTabRight, popClose, recordLanguageList, title);
    }
    // id holds whichever lookup broke out. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
