/*
 * Binds the activity_advanced_settings layout to typed view fields. inflate builds the tree, and
 * bind resolves nine required children plus the root, then hands all of them to the constructor.
 * Most IDs come from this module's R class, but the status-bar view is looked up with an ID from a
 * different R class. The root is stored twice, as rootView and rootview. A missing child makes
 * bind throw, naming the first one absent in lookup order.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.view.preference.PreferenceView;
import tws.iflytek.ui.view.preference.SwitchPreferenceView;

public final class ActivityAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btExportDeleteFiles;

  @NonNull
  public final Button btRecoverAbnormalRecord;

  @NonNull
  public final SwitchPreferenceView changeDomain;

  @NonNull
  public final PreferenceView changeFaceToFaceChannel;

  @NonNull
  public final EditText etExportFilePath;

  @NonNull
  public final PreferenceView exportLog;

  @NonNull
  public final XCheckBox realtimeRoleCheck;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * Found with an ID from another R class. The layout's view must carry exactly that ID, or bind
   * fails and names it.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final PreferenceView upgradeFirewareManual;

  /**
   * Stores each argument as given, with no lookup or null check; bind is the path that verifies
   * the views before calling this.
   */
  public ActivityAdvancedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btExportDeleteFiles, @NonNull Button btRecoverAbnormalRecord,
      @NonNull SwitchPreferenceView changeDomain,
      @NonNull PreferenceView changeFaceToFaceChannel, @NonNull EditText etExportFilePath,
      @NonNull PreferenceView exportLog, @NonNull XCheckBox realtimeRoleCheck,
      @NonNull LinearLayout rootview, @NonNull StatusBarHeightView title,
      @NonNull PreferenceView upgradeFirewareManual) {
    this.rootView = rootView;
    this.btExportDeleteFiles = btExportDeleteFiles;
    this.btRecoverAbnormalRecord = btRecoverAbnormalRecord;
    this.changeDomain = changeDomain;
    this.changeFaceToFaceChannel = changeFaceToFaceChannel;
    this.etExportFilePath = etExportFilePath;
    this.exportLog = exportLog;
    this.realtimeRoleCheck = realtimeRoleCheck;
    this.rootview = rootview;
    this.title = title;
    this.upgradeFirewareManual = upgradeFirewareManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root parent-derived layout params, and the
    // method still returns the inflated root rather than the container.
    View root = inflater.inflate(R.layout.activity_advanced_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set just before each lookup, so a break leaves it holding the ID that failed. Example:
    // if the two buttons and change_domain are found but change_face_to_face_channel is not, id
    // stays R.id.change_face_to_face_channel.
    missingId: {
      id = R.id.bt_export_delete_files;
      Button btExportDeleteFiles = ViewBindings.findChildViewById(rootView, R.id.bt_export_delete_files);
      if (btExportDeleteFiles == null) {
        break missingId;
      }

      id = R.id.bt_recover_abnormal_record;
      Button btRecoverAbnormalRecord = ViewBindings.findChildViewById(rootView, R.id.bt_recover_abnormal_record);
      if (btRecoverAbnormalRecord == null) {
        break missingId;
      }

      id = R.id.change_domain;
      SwitchPreferenceView changeDomain = ViewBindings.findChildViewById(rootView, R.id.change_domain);
      if (changeDomain == null) {
        break missingId;
      }

      id = R.id.change_face_to_face_channel;
      PreferenceView changeFaceToFaceChannel = ViewBindings.findChildViewById(rootView, R.id.change_face_to_face_channel);
      if (changeFaceToFaceChannel == null) {
        break missingId;
      }

      id = R.id.et_export_file_path;
      EditText etExportFilePath = ViewBindings.findChildViewById(rootView, R.id.et_export_file_path);
      if (etExportFilePath == null) {
        break missingId;
      }

      id = R.id.export_log;
      PreferenceView exportLog = ViewBindings.findChildViewById(rootView, R.id.export_log);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.realtime_role_check;
      XCheckBox realtimeRoleCheck = ViewBindings.findChildViewById(rootView, R.id.realtime_role_check);
      if (realtimeRoleCheck == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. This cast runs before the title and
      // upgrade lookups, so a root that is not a LinearLayout throws ClassCastException before
      // those two are checked.
      LinearLayout rootview = (LinearLayout) rootView;

      // Unlike the other lookups, this one uses the other R class, for both the reported id and
      // the search.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_fireware_manual;
      PreferenceView upgradeFirewareManual = ViewBindings.findChildViewById(rootView, R.id.upgrade_fireware_manual);
      if (upgradeFirewareManual == null) {
        break missingId;
      }

      return new ActivityAdvancedSettingsBinding((LinearLayout) rootView, btExportDeleteFiles,
          btRecoverAbnormalRecord, changeDomain, changeFaceToFaceChannel, etExportFilePath,
          exportLog, realtimeRoleCheck, rootview, title, upgradeFirewareManual);
    }
    // The resource name is resolved through the root's own Resources, so the ID from the other R
    // class is reported under that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
