/*
 * Gives typed access to the views of the pop_translation_experience_feedback layout, whose root is
 * a FrameLayout. Both inflate overloads create the tree and pass its root to bind, which resolves
 * 15 required children by id, one after another. The first id with no matching view ends the
 * lookups and raises a NullPointerException naming that resource. Otherwise the found views and
 * the root are stored together in a new instance. Every field is final, so the references stay
 * fixed for the life of the binding.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTranslationExperienceFeedbackBinding implements ViewBinding {
  /**
   * The same object as the view given to bind and returned by getRoot.
   */
  public final FrameLayout rootView;

  public final ImageView translationFeedbackClose;

  public final TextView translationFeedbackContactCancel;

  public final LinearLayout translationFeedbackContactContent;

  public final TextView translationFeedbackContactEntry;

  public final TextView translationFeedbackContactSubmit;

  public final TextView translationFeedbackDesc;

  public final LinearLayout translationFeedbackIssueActions;

  public final GridLayout translationFeedbackIssueGrid;

  public final TextView translationFeedbackIssueSubmit;

  public final LinearLayout translationFeedbackNegative;

  /**
   * The one editable field; it is held as EditText, so the view at translation_feedback_phone must
   * be an EditText or a subclass.
   */
  public final EditText translationFeedbackPhone;

  public final LinearLayout translationFeedbackPositive;

  public final LinearLayout translationFeedbackRateActions;

  public final LinearLayout translationFeedbackSheet;

  public final TextView translationFeedbackTitle;

  /**
   * Argument order matches field order; views are stored as given with no null check, so only bind
   * guarantees that all are present.
   */
  public PopTranslationExperienceFeedbackBinding(FrameLayout rootView,
      ImageView translationFeedbackClose,
      TextView translationFeedbackContactCancel,
      LinearLayout translationFeedbackContactContent,
      TextView translationFeedbackContactEntry,
      TextView translationFeedbackContactSubmit,
      TextView translationFeedbackDesc,
      LinearLayout translationFeedbackIssueActions,
      GridLayout translationFeedbackIssueGrid,
      TextView translationFeedbackIssueSubmit,
      LinearLayout translationFeedbackNegative,
      EditText translationFeedbackPhone,
      LinearLayout translationFeedbackPositive,
      LinearLayout translationFeedbackRateActions,
      LinearLayout translationFeedbackSheet, TextView translationFeedbackTitle) {
    this.rootView = rootView;
    this.translationFeedbackClose = translationFeedbackClose;
    this.translationFeedbackContactCancel = translationFeedbackContactCancel;
    this.translationFeedbackContactContent = translationFeedbackContactContent;
    this.translationFeedbackContactEntry = translationFeedbackContactEntry;
    this.translationFeedbackContactSubmit = translationFeedbackContactSubmit;
    this.translationFeedbackDesc = translationFeedbackDesc;
    this.translationFeedbackIssueActions = translationFeedbackIssueActions;
    this.translationFeedbackIssueGrid = translationFeedbackIssueGrid;
    this.translationFeedbackIssueSubmit = translationFeedbackIssueSubmit;
    this.translationFeedbackNegative = translationFeedbackNegative;
    this.translationFeedbackPhone = translationFeedbackPhone;
    this.translationFeedbackPositive = translationFeedbackPositive;
    this.translationFeedbackRateActions = translationFeedbackRateActions;
    this.translationFeedbackSheet = translationFeedbackSheet;
    this.translationFeedbackTitle = translationFeedbackTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopTranslationExperienceFeedbackBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  public static PopTranslationExperienceFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets a non-null parent shape the layout params
    // without the view being added twice.
    View root = inflater.inflate(R.layout.pop_translation_experience_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopTranslationExperienceFeedbackBinding bind(View rootView) {
    int id;
    // The labeled block holds the success path; each missing view breaks out of it with id already
    // set to that view's id.
    missingId: {
      id = R.id.translation_feedback_close;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException instead of the missing-view exception.
      ImageView translationFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackClose == null) {
        break missingId;
      }

      id = R.id.translation_feedback_contact_cancel;
      TextView translationFeedbackContactCancel = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackContactCancel == null) {
        break missingId;
      }

      id = R.id.translation_feedback_contact_content;
      LinearLayout translationFeedbackContactContent = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackContactContent == null) {
        break missingId;
      }

      id = R.id.translation_feedback_contact_entry;
      TextView translationFeedbackContactEntry = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackContactEntry == null) {
        break missingId;
      }

      id = R.id.translation_feedback_contact_submit;
      TextView translationFeedbackContactSubmit = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackContactSubmit == null) {
        break missingId;
      }

      id = R.id.translation_feedback_desc;
      TextView translationFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.translation_feedback_issue_actions;
      LinearLayout translationFeedbackIssueActions = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackIssueActions == null) {
        break missingId;
      }

      // GridLayout here is the android.widget class imported above, so the layout must use that
      // class at this id.
      id = R.id.translation_feedback_issue_grid;
      GridLayout translationFeedbackIssueGrid = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackIssueGrid == null) {
        break missingId;
      }

      id = R.id.translation_feedback_issue_submit;
      TextView translationFeedbackIssueSubmit = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackIssueSubmit == null) {
        break missingId;
      }

      id = R.id.translation_feedback_negative;
      LinearLayout translationFeedbackNegative = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackNegative == null) {
        break missingId;
      }

      id = R.id.translation_feedback_phone;
      EditText translationFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.translation_feedback_positive;
      LinearLayout translationFeedbackPositive = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackPositive == null) {
        break missingId;
      }

      id = R.id.translation_feedback_rate_actions;
      LinearLayout translationFeedbackRateActions = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackRateActions == null) {
        break missingId;
      }

      id = R.id.translation_feedback_sheet;
      LinearLayout translationFeedbackSheet = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackSheet == null) {
        break missingId;
      }

      // This is the last check; passing it means all 15 required children exist below the root.
      id = R.id.translation_feedback_title;
      TextView translationFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (translationFeedbackTitle == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, because the child search looks only beneath it;
      // a root that is not a FrameLayout throws ClassCastException.
      return new PopTranslationExperienceFeedbackBinding((FrameLayout) rootView,
          translationFeedbackClose, translationFeedbackContactCancel,
          translationFeedbackContactContent, translationFeedbackContactEntry,
          translationFeedbackContactSubmit, translationFeedbackDesc,
          translationFeedbackIssueActions, translationFeedbackIssueGrid,
          translationFeedbackIssueSubmit, translationFeedbackNegative, translationFeedbackPhone,
          translationFeedbackPositive, translationFeedbackRateActions, translationFeedbackSheet,
          translationFeedbackTitle);
    }
    // Example: if translation_feedback_phone is absent, lookups stop there and the message ends
    // with its name in package:id/translation_feedback_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
