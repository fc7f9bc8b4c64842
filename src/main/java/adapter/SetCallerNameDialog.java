/*
 * Shows a small dialog that either renames a speaker, sets the signed-in user's own name, or edits
 * a record's title and category. The constructor reads the sentence list, record and mode flag,
 * decides among the three modes, pre-fills the input, and sets which rows are visible. A text
 * watcher trims and caps what the user types and enables the confirm button only for non-empty
 * text. On confirm, onClick reloads the record from the local database, then either writes the
 * change straight to that database or sends it to the server first and stores it locally once the
 * request succeeds. A KeyboardHelper singleton is attached in the constructor and released in
 * onBaseDismiss, and the soft keyboard is shown or hidden to follow the window's focus.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.voice.SentenceUtil;
import analytics.OpCodeManager;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.veldebex.CategoryCreateDialog;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.FixItemListView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.voiceprint.VoicePrintSettingActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * Dialog to set the name of a speaker or of the user, or to edit the title and category of a
 * record.
 */
public class SetCallerNameDialog extends BaseDialog implements
    KeyboardHelper.KeyboardListener, View.OnClickListener {


  /**
   * Header text; set to the edit-title, set-my-name or edit-speaker-name string depending on the
   * mode chosen in the constructor.
   */
  public TextView titleView;
  /**
   * Replaced on confirm by a fresh database read, so the save paths work on the latest stored copy
   * and not on the one passed in.
   */
  public RecordCardEntity record;
  /**
   * Set true by the text watcher once the text differs from originalName, or on any change while
   * originalName is empty.
   */
  public boolean nameEdited;
  public LinearLayout checkLayout;
  /**
   * When checked, a rename is stored through updateRoleNameAndId for the whole record and role;
   * when unchecked, only the passed sentences are updated.
   */
  public CheckBox roleCheckBox;
  public TextView confirmButton;
  public EditText callerNameInput;
  public ImageView clearButton;
  public FixItemListView categoryList;
  public View createButton;
  public CategoryAdapter categoryAdapter;

  public Activity hostActivity;
  public CategoryCreateDialog createCategoryDialog;
  public RecordCardDbHelper recordRepository;
  /**
   * True only when the first sentence has source 1 and the record's call type is none of the five
   * mic, on-site or face-to-face types; confirm then updates the account nickname instead of a
   * role name.
   */
  public boolean selfMode = false;
  public OnSavedListener saveListener;
  /**
   * Sentences the rename applies to; the first one decides selfMode and is the fallback for
   * currentSentence.
   */
  public List<SentenceEntity> sentences;
  /**
   * Sentence whose role id and record id the rename is keyed on; may stay null until confirm,
   * which then falls back to the first sentence.
   */
  public SentenceEntity currentSentence;
  public TextView speakerRegButton;
  /**
   * Mirrors the last keyboard visibility reported by KeyboardHelper; read by the clear button and
   * by onBaseDismiss.
   */
  public boolean inputMethodShown;
  public String originalName;
  /**
   * True when the dialog edits the record title and category rather than a name.
   */
  public final boolean titleMode;
  /**
   * Copy of the account's categories rebuilt by initData; indexes here match the positions of the
   * category list.
   */
  public List<CategoryEntity> categories;

  /**
   * The view fields are used here, so they must already be bound by initView when the superclass
   * constructor returns.
   */
  public SetCallerNameDialog(final Activity activity, List<SentenceEntity> sentenceList,
      RecordCardEntity recordCard, boolean editTitle, OnSavedListener onSavedListener) {
    super(activity, R.style.SimpleDialog);
    this.hostActivity = activity;
    this.sentences = sentenceList;
    this.record = recordCard;
    this.saveListener = onSavedListener;
    this.titleMode = editTitle;
    // An empty or null list leaves selfMode false.
    if (sentences != null && sentences.size() > 0) {
      selfMode = this.sentences.get(0).getSource() == 1
          && recordCard.getCallType() != RecordCardEntity.CALL_TYPE_MIC
          && recordCard.getCallType() != RecordCardEntity.CALL_TYPE_ON_SITE
          && recordCard.getCallType() != RecordCardEntity.CALL_TYPE_FACE_TO_FACE
          && recordCard.getCallType() != RecordCardEntity.TRANS_TYPE_ON_SITE
          && recordCard.getCallType() != RecordCardEntity.TRANS_TYPE_FACE_TO_FACE;
    }

    recordRepository = new RecordCardDbHelper(BaseApp.getAppContext());

    // Attaches the keyboard listener to the name input; onBaseDismiss releases it, so each dialog
    // instance must reach dismissal.
    KeyboardHelper.getInstance().setActivity(hostActivity).setInputField(callerNameInput).setListener(this)
        .attach();

    callerNameInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppLogger.logVerbose(TAG, "onTextChanged:" + s.toString());
        // Compared with the raw text before any trimming done in afterTextChanged.
        if (TextUtils.isEmpty(originalName) || !originalName.equals(s.toString())){
          nameEdited = true;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        String content = s.toString();
        // Titles drop the characters *, :, /, \ and NUL; names keep them.
        if (titleMode) {
          content = content.replace("*","").replace(":","").replace("/","").replace("\\","").replace("\0","");
        }
        // Splitting by code point keeps a surrogate pair such as an emoji together, so a cut never
        // leaves half a character.
        String[] characters = splitCodePoints(content);
        // Byte length uses the platform default charset, UTF-8 on Android. Names are rebuilt once
        // over 10 bytes, titles once over 30; each multi-byte character weighs 2 and each
        // single-byte one 1, and building stops before the weight passes 10 for names or 72 for
        // titles. For a name, "abcdefghijkl" keeps "abcdefghij"; six three-byte characters reach
        // weight 12 and keep the first five. A 40-letter title passes 30 bytes but weighs only 40,
        // so it is kept whole.
        if (content.getBytes().length > (titleMode ? 30 : 10)) {
          int weight = 0;
          String endStr = "";
          for (String character : characters) {
            if (!TextUtils.isEmpty(character)) {
              if (character.getBytes().length > 1) {
                weight = weight + 2;
              } else {
                weight = weight + 1;
              }
              if (weight > (titleMode ? 72 : 10)) {
                break;
              }
              endStr += character;
            }
          }
          content = endStr;
        }
        // Setting the text fires this watcher again; the trimmed text then passes unchanged, so
        // this equality check ends the loop.
        if (!content.equals(s.toString())) {
          callerNameInput.setText(content);
          callerNameInput.setSelection(callerNameInput.getText().length());
        }
        // Empty text hides the clear button and disables confirm; any text re-enables both.
        if (TextUtils.isEmpty(content)) {
          clearButton.setVisibility(View.GONE);
          confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
          confirmButton.setEnabled(false);
        } else {
          clearButton.setVisibility(View.VISIBLE);
          confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
          confirmButton.setEnabled(true);
        }
      }
    });
    // Read as (non-empty sentence list) or editTitle, since && binds tighter than ||; with
    // neither, there is nothing to edit and the dialog closes.
    if (sentenceList != null && sentenceList.size() != 0 || editTitle) {
      if (editTitle) {
        if (recordCard.isIsTitleEdit()) {
          callerNameInput.setText(recordCard.getTitle());
          callerNameInput.setSelection(callerNameInput.getText().length());
        } else {
          callerNameInput.setText(recordCard.getTitle());
          callerNameInput.setSelection(callerNameInput.getText().length());
        }
        // Title editing never uses the role checkbox, so its row is hidden and made unclickable.
        roleCheckBox.setClickable(false);
        checkLayout.setVisibility(View.GONE);
      } else {
        if (selfMode) {
          UserLoginInfo loginInfo = UserAccountManager.getInstance().getCurrentLoginInfo();
          // Without user info the checkbox row stays as laid out; an anonymous user gets an empty
          // field.
          if (loginInfo != null && loginInfo.getUserinfo() != null) {
            String displayName = UserAccountManager.getInstance().getDisplayName();
            if (!UserAccountManager.getInstance().isAnonymousUser()) {
              callerNameInput.setText(displayName);
              callerNameInput.setSelection(callerNameInput.getText().length());
            }
            checkLayout.setVisibility(View.GONE);
          }
        } else {
          if (!recordCard.isHasRoleSeparation()) {
            String name = "";
            // Takes the first sentence whose role-name prefix is non-empty and strips a trailing
            // ": ", so a prefix "Tom: " fills the field with "Tom".
            for (SentenceEntity sen : sentenceList) {
              name = SentenceUtil.getRoleNamePrefix(recordCard, sen);
              if (!TextUtils.isEmpty(name)) {
                if(name.endsWith(": ")){
                  name = name.substring(0, name.length()-2);
                }
                currentSentence = sen;
                break;
              }
            }

            callerNameInput.setText(name);
            callerNameInput.setSelection(callerNameInput.getText().length());
            // The row is shown unless the record is a translation type, or it is a call type whose
            // chosen sentence has source 2 and role id 0.
            if (!recordCard.isTranslationType() && (!recordCard.isCallType()
                || currentSentence == null
                || !(currentSentence.getSource() == 2 && currentSentence.getRoleId() == 0))
            ) {
              checkLayout.setVisibility(View.VISIBLE);
            } else {
              roleCheckBox.setChecked(true);
              checkLayout.setVisibility(View.GONE);
            }
            // Without role separation the box is always checked and locked, so confirm takes the
            // whole-role update path.
            roleCheckBox.setChecked(true);
            roleCheckBox.setClickable(false);
          } else {
            currentSentence = sentenceList.get(0);
            AppLogger.logVerbose(TAG," 编辑过的roleid:"+recordCard.getEditRoleId());
            // A role whose id is already in the record's edited list starts unchecked; any other
            // starts checked.
            if (recordCard.getEditRoleIdList() != null && recordCard.getEditRoleIdList()
                .contains(sentenceList.get(0).getRoleId())) {
              roleCheckBox.setChecked(false);
            } else {
              roleCheckBox.setChecked(true);
            }
            callerNameInput.setText(currentSentence.getRoleName());
            callerNameInput.setSelection(callerNameInput.getText().length());
            roleCheckBox.setClickable(false);
            checkLayout.setVisibility(View.VISIBLE);

          }
        }
      }
      // Dims the confirm button when pre-filling left the field empty; the watcher only runs on
      // later text changes.
      if (TextUtils.isEmpty(callerNameInput.getText().toString())) {
        confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
      }
    } else {
      dismissIfShowing();
    }

    // Only title mode loads and shows categories; the other modes hide the list and the create
    // button.
    if (editTitle) {
      titleView.setText(AndroidUtil.getString(R.string.edit_title));
      initData();
    } else {

      categoryList.setVisibility(View.GONE);
      createButton.setVisibility(View.GONE);

      if (selfMode) {
        titleView.setText(AndroidUtil.getString(R.string.set_mine_name));

      } else {
        titleView.setText(AndroidUtil.getString(R.string.edit_speaker_name));
        // The speaker-recognition entry needs the realtime-role setting on, at least one stored
        // voiceprint, and a call type outside the six face-to-face and call-translation types.
        boolean showSpeakerRegButton = SettingsCache.getInstance()
            .getBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", false)
            && !UserAccountManager.getInstance().getVoicePrints().isEmpty()
            && (recordCard.getCallType() != RecordCardEntity.CALL_TYPE_FACE_TO_FACE)
            && (recordCard.getCallType() != RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_PHONE)
            && (recordCard.getCallType() != RecordCardEntity.CALL_TYPE_CALL_TRANSLATION_INTERNET)
            && (recordCard.getCallType() != RecordCardEntity.TRANS_TYPE_FACE_TO_FACE)
            && (recordCard.getCallType() != RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_PHONE)
            && (recordCard.getCallType() != RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_INTERNET);
        speakerRegButton.setVisibility(showSpeakerRegButton ? View.VISIBLE : View.GONE);
        AppLogger.logDebug(TAG, "修改说话人名称，识别说话人入口 visible=" + showSpeakerRegButton);
      }
    }

  }


  private final static String TAG = "SetCallerNameDialog";

  /**
   * initData builds a new adapter, so the new category is selected after the rebuild; selecting
   * first would be lost with the old adapter.
   */
  private void saveCategory(CategoryEntity category, boolean selected) {
    UserAccountManager.getInstance().saveCategory(category);
    initData();
    categoryAdapter.setSelectedCategory(category);
  }

  /**
   * Positions outside the current category list are ignored.
   */
  private void onCategoryItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    if (position >= 0 && position < categories.size()) {
      categoryAdapter.setSelectedCategory(categories.get(position));
    }
  }


  /**
   * 显示新建分类的对话框
   */
  public final void showCreateCategory() {
    // Closes any earlier create dialog so that only one is open at a time.
    if (createCategoryDialog != null) {
      createCategoryDialog.dismissIfShowing();
    }
    createCategoryDialog = new CategoryCreateDialog(hostActivity, true, (category, selected) -> {
          saveCategory(category, selected);
        }
    );
    // Keeps the soft keyboard up when the create dialog closes, so typing can continue here.
    createCategoryDialog.setDismissSoftInput(false);
    createCategoryDialog.showBaseDialog();
    // Dropping the reference on dismiss lets the next call start from null.
    createCategoryDialog.setDismissListener(() -> {
      clearCreateDialog();
    });
  }

  /**
   * Clearing focus first means the input does not ask for the keyboard again.
   */
  public void hideKeyboard(final EditText editText) {
    editText.clearFocus();
    InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context
        .INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
    }
  }

  /**
   * The field is made focusable and given focus before the request, since showSoftInput acts on
   * the view that holds focus.
   */
  public void showKeyboard(EditText inputNamePlanEditText) {
    inputNamePlanEditText.setFocusable(true);
    inputNamePlanEditText.setFocusableInTouchMode(true);
    inputNamePlanEditText.requestFocus();
    InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context
        .INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(inputNamePlanEditText, InputMethodManager.SHOW_FORCED);
    }
  }


  /**
   * Runs in title mode and after each new category; it replaces both the category copy and the
   * adapter.
   */
  public final void initData() {

    categories = new ArrayList<>();
    if (UserAccountManager.getInstance().getCategories() != null) {
      for (CategoryEntity bean : UserAccountManager.getInstance().getCategories()) {
        categories.add(bean);
      }
    }
    categoryAdapter = new CategoryAdapter(categories, hostActivity);

    // A category id that the account does not know, or an empty one, yields a new entity whose id
    // is set to ID_ALL.
    CategoryEntity categoryEntity = UserAccountManager.getInstance()
        .getCategory(record.getCategory_id());
    CategoryEntity selectedCategory;
    if (categoryEntity != null) {
      selectedCategory = categoryEntity;
    } else {
      selectedCategory = new CategoryEntity();
    }

    selectedCategory.setCategory_id(
        (!TextUtils.isEmpty(record.getCategory_id()) && categoryEntity != null) ? record
            .getCategory_id() : CategoryEntity.ID_ALL);

    categoryAdapter.setSelectedCategory(selectedCategory);
    // With no categories the list is hidden and never given the adapter or the click handler.
    if (categories.size() > 0) {
      categoryList.setVisibility(View.VISIBLE);
      categoryList.setAdapter(categoryAdapter);
      categoryList.setFixItemCount(4);
      categoryList.setOnItemClickListener((adapterView, view, i, l) -> {
        onCategoryItemClick(adapterView, view, i, l);
      });
    } else {
      categoryList.setVisibility(View.GONE);
    }
  }

  @Override
  public void onKeyboardVisibilityChanged(boolean visible) {
    inputMethodShown = visible;
    AppLogger.logVerbose(TAG, " 输入框是否展示：" + inputMethodShown);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.check_layout:
      case com.vl.sbc.R.id.checkbox:

        // Toggles the checkbox; the constructor makes it unclickable, so taps reach it through
        // these views.
        if (roleCheckBox.isChecked()) {
          roleCheckBox.setChecked(false);
        } else {
          roleCheckBox.setChecked(true);
        }
        break;
      case R.id.create:
        showCreateCategory();
        break;

      // 输入框 删除按钮
      case R.id.delete:
        callerNameInput.setText("");
        // After clearing, the keyboard is opened again only if it was closed.
        if (!inputMethodShown) {
          showKeyboard(callerNameInput);
        }
        break;

      // 取消
      case R.id.cancel:
        hideKeyboard(callerNameInput);
        dismissIfShowing();
        break;

      // 确认
      case R.id.comfirm:
        String content = callerNameInput.getText().toString();
        String name = "";
        // Whitespace-only text is refused with a message and the dialog stays open.
        if (TextUtils.isEmpty(content.trim())) {
          ToastUtils.showResMessage(R.string.t_string_spaces);
          return;
        }
        // A record deleted in the meantime comes back null; the dialog then just closes.
        record = recordRepository.queryCardWithDetails(record.getRecordId());
        if (record == null) {
          hideKeyboard(callerNameInput);
          dismissIfShowing();
          return;
        }
        if (!TextUtils.isEmpty(content)) {
          if (!titleMode) {
            AppLogger.logVerbose(TAG, "设置人名:" + content);
            if (selfMode) {
              hideKeyboard(callerNameInput);
              // The nickname is changed on the server first; the local login info is updated only
              // when the request succeeds, and the dialog stays open on error.
              RequestUtils.updateNickname(hostActivity, content,
                  new ResponseCallback2<BaseBean>(hostActivity, false) {
                    @Override
                    public void onError(Throwable throwable, String code, String msg) {
                      super.onError(throwable, code, msg);
                      ToastUtils.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean details) {
                      super.onSuccess(details);
                      UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo()
                          .setName(content);
                      UserAccountManager.getInstance().moveCurrentToHistoryTop();
                      if (saveListener != null) {
                        saveListener.onSaved();
                      }
                      // 埋点统计
                      OpCodeManager.getInstance().onEvent("A0017");
                      dismissIfShowing();
                    }
                  });
              return;
            }
            // Read once here; the cloud success callback reads the checkbox again when it runs.
            boolean isBaseWords = roleCheckBox.isChecked() ? true : false;
            if (currentSentence == null) {
              currentSentence = sentences.get(0);
            }
            boolean isPhoneNumber; //是否对方通话人名称
            // Role id 0 on a record without role separation and not face-to-face counts as the
            // other party's contact name, stored with updateContactName instead of a role update.
            if (currentSentence.getRoleId() == 0 && !record.isHasRoleSeparation()
                && record.getCallType() != RecordCardEntity.CALL_TYPE_FACE_TO_FACE
                && record.getCallType() != RecordCardEntity.TRANS_TYPE_FACE_TO_FACE) {
              isPhoneNumber = true;
              AppLogger.logVerbose(TAG, "修改对方通话人名称");
            } else {
              isPhoneNumber = false;
              AppLogger.logVerbose(TAG, "修改角色名");
            }

            // Cloud records are renamed on the server before any local write; the server's update
            // time then becomes both the record's update and edit time.
            if (record.isCloud()) {

              boolean finalIsPhoneNumber = isPhoneNumber;
              // The server gets 1 or 0 for the checkbox state and 0 for a contact name or 1 for a
              // role name, with the last update time.
              RequestUtils.updateRecordRole(hostActivity,
                  record.getCloudRecordId(),
                  isBaseWords ? 1 : 0,
                  currentSentence.getRoleId(),
                  content,
                  currentSentence.getSentenceId(),
                  record.getLastUpdateTime(), isPhoneNumber ? 0 : 1,
                  new ResponseCallback2<CloudSyncResponse>(hostActivity, true) {

                    @Override
                    public void onError(Throwable errorThrowable, String errorCode,
                        String errorMessage) {
                      super.onError(errorThrowable, errorCode, errorMessage);
                      ToastUtils.showMessage(errorMessage);
                      hideKeyboard(callerNameInput);
                      // On error no local data changes and the dialog closes.
                      dismissIfShowing();
                    }

                    @Override
                    public void onSuccess(CloudSyncResponse result) {
                      super.onSuccess(result);
                      if (!finalIsPhoneNumber) {
                        if (roleCheckBox.isChecked()) {
                          recordRepository
                              .updateRoleNameAndId(content, currentSentence.getRecordId(),
                                  currentSentence.getRoleId());
                        } else {
                          recordRepository.updateRoleNameForSentences(content, sentences);
                        }
                      } else {
                        recordRepository
                            .updateContactName(content, currentSentence.getRecordId());
                      }

                      // Marks this role id as edited so a later dialog for it opens with the
                      // checkbox unchecked.
                      record.addEditRoleId(currentSentence.getRoleId());
                      recordRepository.updateEditRoleId(record);
                      record.setContactNameEdit(true);
                      recordRepository.updateContactEdit(record);

                      OpCodeManager.getInstance().onEvent("A0017");
                      record.setLastUpdateTime(result.getUpdate_time());
                      recordRepository
                          .updateCardTime(result.getUpdate_time(), record.getRecordId());
                      record.setLastEditTime(result.getUpdate_time());
                      recordRepository
                          .updateEditTime(record.getLastEditTime(), record.getRecordId());
                      if (saveListener != null) {
                        saveListener.onSaved();
                      }
                      hideKeyboard(callerNameInput);
                      dismissIfShowing();
                    }
                  });
            } else {
              // Local records take the same database writes as the cloud success path, with no
              // server call and no timestamp change.
              if (!isPhoneNumber) {
                if (roleCheckBox.isChecked()) {
                  recordRepository
                      .updateRoleNameAndId(content, currentSentence.getRecordId(),
                          currentSentence.getRoleId());
                } else {
                  recordRepository.updateRoleNameForSentences(content, sentences);
                }
              } else {
                recordRepository.updateContactName(content, currentSentence.getRecordId());
              }
              record.addEditRoleId(currentSentence.getRoleId());
              recordRepository.updateEditRoleId(record);
              record.setContactNameEdit(true);
              recordRepository.updateContactEdit(record);

              // 埋点统计
              OpCodeManager.getInstance().onEvent("A0017");

              if (saveListener != null) {
                saveListener.onSaved();
              }
              hideKeyboard(callerNameInput);
              dismissIfShowing();
            }
          } else {
            /**设置标题*/
            AppLogger.logVerbose(TAG, "设置标题:" + content);


            if (categoryAdapter == null) {
              return;
            }
            // Empty when no category is selected; an empty id counts as unchanged.
            String oldCategory =
                categoryAdapter.getSelectedCategory() != null ? categoryAdapter
                    .getSelectedCategory().getCategory_id() : "";
            // Same title and same category close the dialog without writing anything.
            if (content.equals(record.getTitle()) && (TextUtils.isEmpty(oldCategory) || oldCategory
                .equals(record.getCategory_id()))) {
              hideKeyboard(callerNameInput);
              dismissIfShowing();
              return;
            }
            // Local records store the title, edit time and selected category at once; the edit
            // time is the device clock.
            if (!record.isCloud()) {
              record.setTitle(content);
              record.setIsTitleEdit(true);
              record.setLastEditTime(System.currentTimeMillis());
              recordRepository.updateEditTime(record.getLastEditTime(), record.getRecordId());
              recordRepository.updateTitle(record);
              if (categoryAdapter.getSelectedCategory() != null) {
                recordRepository
                    .updateCategory(record.getRecordId(),
                        categoryAdapter.getSelectedCategory().getCategory_id());
              }
              if (saveListener != null) {
                saveListener.onSaved();
              }
              hideKeyboard(callerNameInput);
              dismissIfShowing();
            } else {
              // The category id sent is the selected one, or the empty name when none is selected.
              RequestUtils.updateRecordTitle(hostActivity,
                  record.getCloudRecordId(), content,
                  record.getLastUpdateTime()
                  , categoryAdapter.getSelectedCategory() != null ? categoryAdapter
                      .getSelectedCategory().getCategory_id() : name,
                  new ResponseCallback2<CloudSyncResponse>(hostActivity, true) {

                    @Override
                    public void onSuccess(CloudSyncResponse response) {
                      super.onSuccess(response);
                      // A null response skips every local write and the saved callback, yet still
                      // closes the dialog.
                      if (response != null) {
                        record.setLastUpdateTime(response.getUpdate_time());
                        recordRepository
                            .updateCardTime(record.getLastUpdateTime(), record.getRecordId());

                        // The category is written before the title, and all writes follow the
                        // server's reply.
                        record.setCategory_id(
                            categoryAdapter.getSelectedCategory() != null ? categoryAdapter
                                .getSelectedCategory().getCategory_id() : "");
                        recordRepository
                            .updateCategory(record.getRecordId(), record.getCategory_id());
                        record.setTitle(content);
                        record.setIsTitleEdit(true);
                        record.setLastEditTime(System.currentTimeMillis());
                        recordRepository
                            .updateEditTime(record.getLastEditTime(), record.getRecordId());
                        recordRepository.updateTitle(record);
                        if (saveListener != null) {
                          saveListener.onSaved();
                        }
                      }
                      hideKeyboard(callerNameInput);
                      dismissIfShowing();
                    }

                    @Override
                    public void onError(Throwable errorThrowable, String errorCode,
                        String errorMessage) {
                      // No local change on error; the message is shown and the dialog closes.
                      ToastUtils.showMessage(errorMessage);
                      hideKeyboard(callerNameInput);
                      dismissIfShowing();
                    }
                  });
            }
          }
        }
        break;
      case R.id.speaker_reg:
        AppLogger.logDebug(TAG, "点击-修改说话人名称-识别说话人");
        // Tags the analytics event with the dialog it was opened from before starting the
        // voiceprint settings screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "roleModifyDialog");
        OpCodeManager.getInstance().onEvent("A0241", map);
        Intent intent = new Intent(context, VoicePrintSettingActivity.class);
        AndroidUtil.startActivity(intent, false);
        break;
    }
  }


  /**
   * Called after a change is stored: for names and local titles once the database is written, for
   * cloud titles only when the server returns a response, and for the own name once the server
   * accepts it.
   */
  public interface OnSavedListener {

    void onSaved();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Resizes the window around the keyboard and keeps it hidden at creation; showBaseDialog opens
    // it later.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  @Override
  public void onWindowFocusChanged(boolean focus) {
    super.onWindowFocusChanged(focus);
    AppLogger.logVerbose(TAG, "onWindowFocusChanged:" + focus);
    // Gaining focus, for example when returning from another screen, shows the keyboard again;
    // losing focus hides it.
    if (focus) {
      showKeyboard(callerNameInput);
    } else {
      hideKeyboard(callerNameInput);
    }
  }

  @Override
  public void onBaseDismiss() {
    super.onBaseDismiss();
    AppLogger.logVerbose(TAG, "onBaseDismiss   输入法是否展示:" + inputMethodShown);
    // Hidden after 200 ms only if the keyboard was reported as shown.
    if (inputMethodShown) {
      callerNameInput.postDelayed(new Runnable() {
        @Override
        public void run() {
          hideKeyboard(callerNameInput);
        }
      }, 200);
    }
    // Pairs with the attach in the constructor; the singleton otherwise keeps this dialog's
    // activity and listener.
    KeyboardHelper.getInstance().release();
  }

  @Override
  public void showBaseDialog() {
    super.showDialog();
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    // Width is the screen minus 40 dp; on a 1080 px screen at density 3 that is 1080 − 120 = 960
    // px, centred with 20 dp on each side.
    lp.width = Environment.getScreenWidth(hostActivity) - AndroidUtil.dip2px(hostActivity, 40f);
    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(lp);
    // Opens the keyboard 300 ms after showing, once the window has been laid out.
    callerNameInput.postDelayed(new Runnable() {
      @Override
      public void run() {
        showKeyboard(callerNameInput);
      }
    },300);
  }

  @Override
  public void initView(View view) {
    // Sets the base dialog's cancel flags; the two methods below give their own values.
    cancelOnTouchBack = true;
    cancelOnTouchOutside = true;
    callerNameInput = view.findViewById(R.id.caller_name);
    clearButton = view.findViewById(R.id.delete);
    roleCheckBox = view.findViewById(com.vl.sbc.R.id.checkbox);
    confirmButton = view.findViewById(R.id.comfirm);
    checkLayout = view.findViewById(R.id.check_layout);
    titleView = view.findViewById(com.vl.sbc.R.id.title);
    checkLayout.setOnClickListener(this);
    view.findViewById(R.id.cancel).setOnClickListener(this);
    clearButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    clearButton.setOnClickListener(this);
    categoryList = view.findViewById(R.id.listview);
    createButton = view.findViewById(R.id.create);
    createButton.setOnClickListener(this);
    speakerRegButton = view.findViewById(R.id.speaker_reg);
    speakerRegButton.setOnClickListener(this);
  }

  @Override
  public boolean isCanceledOnTouchBack() {
    return true;
  }

  @Override
  public boolean isCanceledOnTouchOutside() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.set_caller_name;
  }

  private void clearCreateDialog() {
    createCategoryDialog = null;
  }

  /**
   * Splits into one string per Unicode code point; "a😀" gives two elements, the second two chars
   * long. Empty input gives an empty array.
   */
  private static String[] splitCodePoints(String text) {
    List<String> parts = new ArrayList<>();
    for (int i = 0; i < text.length(); ) {
      int end = i + Character.charCount(text.codePointAt(i));
      parts.add(text.substring(i, end));
      i = end;
    }
    return parts.toArray(new String[0]);
  }


}
