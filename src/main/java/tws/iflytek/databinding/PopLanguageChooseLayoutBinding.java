/*
 * Binds the views of the pop_language_choose_layout resource into typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up eleven children by id and then builds the instance, with the root itself
 * filling two fields. A missing id stops the lookups and raises an exception naming that id, so a
 * returned binding has every field filled.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopLanguageChooseLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout callLanguageContainerView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both, so changes
   * made through either field show in the other.
   */
  @NonNull
  public final LinearLayout callLanguageRootView;

  @NonNull
  public final RadioButton languageGridTabDialect;

  @NonNull
  public final RadioButton languageGridTabField;

  @NonNull
  public final RadioGroup languageGridTabGroup;

  @NonNull
  public final RadioButton languageGridTabLang;

  @NonNull
  public final ImageView popClose;

  /**
   * Typed as plain View, so bind accepts any widget class under the pop_empty id.
   */
  @NonNull
  public final View popEmpty;

  @NonNull
  public final RecyclerView recordDialectListView;

  @NonNull
  public final RecyclerView recordFieldListView;

  @NonNull
  public final RecyclerView recordLanguageListView;

  @NonNull
  public final TextView title;

  public PopLanguageChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callLanguageContainerView, @NonNull LinearLayout callLanguageRootView,
      @NonNull RadioButton languageGridTabDialect, @NonNull RadioButton languageGridTabField,
      @NonNull RadioGroup languageGridTabGroup, @NonNull RadioButton languageGridTabLang,
      @NonNull ImageView popClose, @NonNull View popEmpty,
      @NonNull RecyclerView recordDialectListView, @NonNull RecyclerView recordFieldListView,
      @NonNull RecyclerView recordLanguageListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.callLanguageContainerView = callLanguageContainerView;
    this.callLanguageRootView = callLanguageRootView;
    this.languageGridTabDialect = languageGridTabDialect;
    this.languageGridTabField = languageGridTabField;
    this.languageGridTabGroup = languageGridTabGroup;
    this.languageGridTabLang = languageGridTabLang;
    this.popClose = popClose;
    this.popEmpty = popEmpty;
    this.recordDialectListView = recordDialectListView;
    this.recordFieldListView = recordFieldListView;
    this.recordLanguageListView = recordLanguageListView;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout_ attributes on the layout's root
   * are not turned into layout params.
   */
  @NonNull
  public static PopLanguageChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build fitting layout params for the root. The
   * false flag stops the inflater from attaching, and the addView below attaches when asked. When
   * attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static PopLanguageChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_language_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores the id being searched in id first, so
   * a break out of the labelled block reports the first view that is absent. Casting rootView to
   * LinearLayout throws ClassCastException if the layout root has another type.
   */
  @NonNull
  public static PopLanguageChooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_language_container_view;
      LinearLayout callLanguageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (callLanguageContainerView == null) {
        break missingId;
      }

      // The root view itself serves as the call language root.
      LinearLayout callLanguageRootView = (LinearLayout) rootView;

      id = R.id.language_grid_tab_dialect;
      RadioButton languageGridTabDialect = ViewBindings.findChildViewById(rootView, id);
      if (languageGridTabDialect == null) {
        break missingId;
      }

      id = R.id.language_grid_tab_field;
      RadioButton languageGridTabField = ViewBindings.findChildViewById(rootView, id);
      if (languageGridTabField == null) {
        break missingId;
      }

      id = R.id.language_grid_tab_group;
      RadioGroup languageGridTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageGridTabGroup == null) {
        break missingId;
      }

      id = R.id.language_grid_tab_lang;
      RadioButton languageGridTabLang = ViewBindings.findChildViewById(rootView, id);
      if (languageGridTabLang == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_empty;
      View popEmpty = ViewBindings.findChildViewById(rootView, id);
      if (popEmpty == null) {
        break missingId;
      }

      id = R.id.record_dialect_list_view;
      RecyclerView recordDialectListView = ViewBindings.findChildViewById(rootView, id);
      if (recordDialectListView == null) {
        break missingId;
      }

      id = R.id.record_field_list_view;
      RecyclerView recordFieldListView = ViewBindings.findChildViewById(rootView, id);
      if (recordFieldListView == null) {
        break missingId;
      }

      id = R.id.record_language_list_view;
      RecyclerView recordLanguageListView = ViewBindings.findChildViewById(rootView, id);
      if (recordLanguageListView == null) {
        break missingId;
      }

      // The title id is read from the com.vl.sbc R class rather than this module's R, so the title
      // view must carry that resource's id.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView fills both root fields.
      return new PopLanguageChooseLayoutBinding((LinearLayout) rootView, callLanguageContainerView,
          callLanguageRootView, languageGridTabDialect, languageGridTabField, languageGridTabGroup,
          languageGridTabLang, popClose, popEmpty, recordDialectListView, recordFieldListView,
          recordLanguageListView, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if the
    // pop_close view is absent, the name ends in id/pop_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException as the failure type, with the missing view's resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
