package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.List;

import dorlelix.DorleLixCategoryItemEntity;
import ui.LanguageAdapter;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import tws.retrofit.bean.responsebody.CategoryEntity;

/**
 * Static helpers behind the popup windows, plus the listener types they report through. All fields
 * are static, so state set by one popup stays visible to every later popup until it is
 * overwritten.
 */
public class PopWindowHelper {
    public static LanguageAdapter languageAdapter;
    public static boolean dualLanguage;
    /**
     * These strings start empty, not null.
     */
    public static String fromLanguage = "";
    public static String sourceName = "";
    public static String targetCode = "";
    public static String targetName = "";
    /**
     * Written by setSelectedRole, which both role click listeners call on every click.
     */
    public static int selectedRole;
    /**
     * Read through getTargetLanguage and written through setTargetLanguage.
     */
    public static LanguageEntity targetEntity;
    /**
     * Read through getSourceLanguage and written through setSourceLanguage. It stays null until
     * the first set.
     */
    public static LanguageEntity selectedLanguage;
    /**
     * Starts at -1 until setSelectedPosition is called; after that it keeps the last position
     * passed in.
     */
    public static int selectedIndex = -1;

    /**
     * Every notify helper forwards the dismiss event and does nothing when the listener is null,
     * so a popup can be dismissed without anyone listening.
     */
    public static void notifyBadReasonDismissed(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Every close helper only dismisses the window and ignores the view. A null window throws
     * NullPointerException.
     */
    public static void closeLanguagePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeRecordPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifySmartTitleDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeSharePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyActionDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeShareListPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeShareAudioPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeLogoutPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyEvaluateReasonDismissed(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyLanguageSelectDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeUpdatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * The listener gets the TextView passed in, not the clicked view; the clicked view is ignored.
     */
    public static void onSharePasswordClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onPasswordClick(view);
        }
    }

    public static void notifyBooleanResultDismissed(BooleanResultListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeServerCountryPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyRegenerateDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyBooleanDismissed(BooleanListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Only forwards its arguments, unchanged and in the same order, to onLanguageSearchItemClick.
     */
    public static void handleLanguageSearchItemClick(List list, View view, View view1, EditText text, View view2,
            Context context, SearchListAdapter adapter, AdapterView parent, View itemView, int position, long id) {
        onLanguageSearchItemClick(list, view, view1, text, view2, context, adapter, parent, itemView, position, id);
    }

    public static void closeBluetoothPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeEndRecordPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * The listener gets the TextView passed in, not the clicked view.
     */
    public static void onShareExpirationClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onExpirationClick(view);
        }
    }

    public static void closeFeedbackPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeAiTodoPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyShareSettingDismissed(ShareListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyTitleDescDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static LanguageEntity getSourceLanguage() {
        return selectedLanguage;
    }

    public static void closeCheckLanguagePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static LanguageEntity getTargetLanguage() {
        return targetEntity;
    }

    /**
     * Smart-title prompt built on the title/description popup. Both button labels are fixed string
     * resources, and only the listener comes from the caller.
     */
    public static PopupWindow createSmartTitlePopup(Context context, DoubleConfirmListener listener) {
        return showTitleDescPopup(context, AndroidUtil.getString(R.string.t_smart_title),
                AndroidUtil.getString(R.string.t_smart_title_generate_tips),
                AndroidUtil.getString(R.string.t_smart_title_open),
                AndroidUtil.getString(R.string.t_not_currently_enabled), listener);
    }

    /**
     * Cancel goes to onCancel2, and the clicked view is passed on to it.
     */
    public static void onDeleteCancelClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void notifyDeleteConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeResultPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void setSourceLanguage(LanguageEntity languageEntity) {
        selectedLanguage = languageEntity;
    }

    /**
     * Confirm passes the clicked view to the listener.
     */
    public static void onDeleteConfirmClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    public static void notifyTipDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void setTargetLanguage(LanguageEntity languageEntity) {
        targetEntity = languageEntity;
    }

    public static void notifyConfirmDismissed(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The body is empty, so handling a click here has no effect beyond consuming it.
     */
    public static void ignoreContentClick(View view) {}

    public static void closeSmartTitlePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void setSelectedPosition(int position) {
        selectedIndex = position;
    }

    /**
     * The items array is only checked for null and is never indexed. The entry comes from list at
     * position, so list must be non-null, hold a PopEntity there and have at least position + 1
     * elements, or the cast or get throws.
     */
    public static void onPopMenuItemClick(PopMenuItem[] items, ItemClickListener listener, List list,
            AdapterView parent, View itemView, int position, long id) {
        if (items != null && listener != null) {
            listener.onItemSelected((PopEntity) list.get(position));
        }
    }

    public static void closeRegeneratePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void setSelectedRole(int role) {
        selectedRole = role;
    }

    public static void notifySourceLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyNoticeDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeCategoryPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Applies the shared role look to the given views; the work is done in setRoleSelection.
     */
    public static void applyRoleSelection(View view, TextView[] roleViews) {
        setRoleSelection(view, roleViews);
    }

    public static void closeSpeedPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeTtsOptionPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyLanguageConfirmDismissed(LanguageConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeExportPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyRecordDeleteDismissed(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyContactDismissed(ContactListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyTargetLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeDeletePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeRenamePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyGuideTipDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeTagPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Title and description come from the caller; the confirm button is labelled regenerate and
     * the other button cancel.
     */
    public static PopupWindow createRegeneratePopup(Context context, String title, String desc,
            DoubleConfirmListener listener) {
        return showTitleDescPopup(context, title, desc, AndroidUtil.getString(R.string.t_regenerate),
                AndroidUtil.getString(R.string.cancel), listener);
    }

    public static void notifyIndexDismissed(IndexListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyBadReasonDetailDismissed(BadReasonListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Case-insensitive match, so "EN" matches "en". Throws NullPointerException when code or
     * entity is null; a null entity code just gives false.
     */
    public static boolean isLanguageCode(String code, LanguageEntity entity) {
        return code.equalsIgnoreCase(entity.getCode());
    }

    /**
     * The right option always reports index 1 and the left option reports index 0; the view
     * argument is ignored.
     */
    public static void onRightOptionClick(IndexListener listener, View view) {
        if (listener != null) {
            listener.onIndexChosen(1);
        }
    }

    public static void onLeftOptionClick(IndexListener listener, View view) {
        if (listener != null) {
            listener.onIndexChosen(0);
        }
    }

    public static void notifyFeedbackChoiceDismissed(FeedbackChoiceListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyDualLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeSummaryPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeTranslatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyAiCategoryDismissed(AiCategoryListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeEmailPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeCopyPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyHintDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeGuidePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closePermissionPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeStoragePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Cancel reports onCancelled only; onDismiss is left to the dismiss path.
     */
    public static void onAiCategoryCancelClick(AiCategoryListener listener, View view) {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    public static void notifyFeedbackDismissed(FeedbackListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyExitConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void ignoreTitleClick(View view) {}

    public static void closeDownloadPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Same as the general language chooser with its boolean flag set to false.
     */
    public static PopupWindow createLanguagePopup(Context context, String language, String business,
            LanguageSelectListener listener) {
        return createLanguageChoosePopup(context, language, business, false, listener);
    }

    public static void notifyFlagDismissed(FlagCallback listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeUploadPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyRecordLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeCloudPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSyncPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyGuideDismissed(GuideListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeAccountPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyOptionDismissed(OptionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closePasswordPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyPermissionDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyStorageDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeExpirationPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeRolePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * The close button reports onDismiss, not onIndexChosen, so closing is not read as a choice.
     */
    public static void onIndexCloseClick(IndexListener listener, View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyNetworkDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeSpeakerPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyIntDismissed(IntListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyIndexChoiceDismissed(IndexListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeModePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeDualPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSourcePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeTargetPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyTranslateLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyConfirmTipDismissed(ConfirmListener3 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifySimpleConfirmDismissed(ConfirmListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeFontPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyListenLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeDetailPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeOptionPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * A null runnable is skipped without error.
     */
    public static void runIfPresent(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public static void notifyClearConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeContactPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeAfterSalesPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void ignoreMaskClick(View view) {}

    public static void notifyLoginDismissed(ActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onRecordPasswordClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onPasswordClick(view);
        }
    }

    public static void ignoreBackgroundClick(View view) {}

    public static void onRecordCancelClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onCancel2(view);
        }
    }

    public static void onRecordExpirationClick(ShareListener2 listener, TextView view, View clicked) {
        if (listener != null) {
            listener.onExpirationClick(view);
        }
    }

    public static void closeBadReasonPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyStopConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void onRecordConfirmClick(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }

    public static void notifyShareLinkDismissed(ShareListener2 listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyRecordMoveDismissed(ConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyTranscribeLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeEvaluatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyResetConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyFollowLanguageDismissed(LanguageSelectListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeLikePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeFilterPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSortPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeSearchPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyTextInputDismissed(TextInputListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void notifyCategoryDismissed(CategoryListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Same as the general delete popup with the tip argument set to null.
     */
    public static PopupWindow createRecordDeletePopupWithoutTip(Context context, String title,
            RecordCardEntity entity, List<RecordCardEntity> list, final ConfirmListener listener) {
        return createRecordDeletePopup(context, title, null, entity, list, listener);
    }

    public static void closeImportPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void closeFolderPopup(PopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * onMoreClick takes no view, so the clicked view is dropped.
     */
    public static void onShareMoreClick(ShareMenuListener listener, View view) {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /**
     * Deletes one record; the list argument is null, and the tip is null because it goes through
     * the no-tip variant.
     */
    public static PopupWindow createSingleRecordDeletePopup(Context context, String title, RecordCardEntity entity,
            final ConfirmListener listener) {
        return createRecordDeletePopupWithoutTip(context, title, entity, null, listener);
    }

    public static void notifyFeedbackReasonDismissed(BadReasonListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeMergePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyUpgradeConfirmDismissed(DoubleConfirmListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static void closeTemplatePopup(PopupWindow window, View view) {
        window.dismiss();
    }

    public static void notifyItemActionDismissed(ItemActionListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Listener for a delete popup with left, right and all choices, plus a dismiss event.
     */
    public interface DeleteListener {
        void onDeleteLeft();

        void onDeleteRight();

        void onDeleteAll();

        void onDismiss();
    }

    /**
     * onItemSelected gets the entry that onPopMenuItemClick takes from its list at the clicked
     * position.
     */
    public interface ItemClickListener {
        void onItemPopClose(View v);

        void onItemSelected(PopEntity entity);

        void onDismiss();
    }

    public interface DetailActionListener {
        void onAdjustFont();

        void onCopy();

        void onDelete();

        void onDismiss();
    }

    public interface AiTodoListener {
        void onCloseClick(View v);

        void onIndexAction(int index);

        void onCheckLanguage();

        void onCopy();

        void onEmailClick();

        void onFifthAction();

        void onDismiss();
    }

    public interface CheckLanguageListener {
        void onCloseClick(View v);

        void onFollowSelected(int data);

        void onEnglishClick(int data);

        void onChinaSelected(int data);

        void onDismiss();
    }

    /**
     * onCancel2 is the cancel callback that the cancel helpers here call.
     */
    public interface ConfirmListener {
        void onConfirm(View v);

        void onCancel2(View v);

        void onDismiss();
    }

    public interface CloseListener {
        void onCloseClick(View v);

        void onDismiss();
    }

    public interface ShareMenuListener {
        void onCloseClick(View v);

        void onShareTxtClick();

        void onMoreClick();

        void onShareAudioClick();

        void onDismiss();
    }

    public interface ActionListener {
        void onAction();

        void onDismiss();
    }

    public interface DoubleConfirmListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public interface BooleanResultListener {
        void onConfirm(boolean confirm);

        void onDismiss();
    }

    /**
     * Gets both the source and the target language in one call.
     */
    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageEntity source, LanguageEntity target);

        void onDismiss();
    }

    /**
     * Click handler for one role option. It writes the role into the shared static selectedRole,
     * so the last click on any popup wins.
     */
    public static class RoleClickListener implements View.OnClickListener {
        public int roleCode;
        public TextView[] roleViews;
        public Runnable followUpRunnable;

        /**
         * Keeps the role code and the views to restyle; varargs with no views gives an empty
         * array, not null.
         */
        public RoleClickListener(int roleCode, Runnable followUpRunnable, TextView... roleViews) {
            this.roleCode = roleCode;
            this.roleViews = roleViews;
            this.followUpRunnable = followUpRunnable;
        }

        @Override
        public void onClick(View v) {
            // The role is stored before the follow-up runs, so the runnable sees the new
            // selectedRole; the views are restyled only after it returns.
            PopWindowHelper.setSelectedRole(roleCode);
            if (followUpRunnable != null) {
                followUpRunnable.run();
            }
            // Runs last, after the shared role and any follow-up work are done.
            PopWindowHelper.applyRoleSelection(v, roleViews);
        }
    }

    public interface ItemActionListener {
        void onItemCancel(View v);

        void onItemConfirm(View v, int data);

        void onReset();

        void onDismiss();
    }

    public interface LogoutListener {
        void onCloseClick(View v);

        void onLogout();

        void onDismiss();
    }

    public interface IflyUserListener {
        void onCloseClick(View v);

        void onSecondUserClick();

        void onHide();

        void onDismiss();
    }

    public interface CategoryListener {
        void onCategorySelected(CategoryEntity entity);

        void onCancelled();

        void onDismiss();
    }

    public interface IntListener {
        void onIntValue(int value);

        void onDismiss();
    }

    public interface BooleanFloatListener {
        void onFlag(boolean status);

        void onSpeedSelected(float speed);

        void onDismiss();
    }

    public interface ShareListener {
        void onOpen();

        void onConfirm();

        void onClose();

        void onDismiss();
    }

    public interface DownloadListener {
        void onDownload(boolean confirm);

        void onDismiss();
    }

    public interface ButtonPairListener {
        void onViewPrimary(View v);

        void onViewSecondary(View v);

        void onDismiss();
    }

    public interface ConfirmListener2 {
        void onConfirmed();

        void onDismiss();
    }

    public interface ConfirmListener3 {
        void onConfirm();

        void onDismiss();
    }

    /**
     * Like RoleClickListener, but it reports the role to an ItemActionListener and sets the
     * backgrounds itself instead of calling applyRoleSelection.
     */
    public static class RoleClickListener2 implements View.OnClickListener {
        public int role;
        public TextView[] roleViews;
        public ItemActionListener itemListener;

        public RoleClickListener2(int role, ItemActionListener itemListener, TextView... roleViews) {
            this.role = role;
            this.roleViews = roleViews;
            this.itemListener = itemListener;
        }

        @Override
        public void onClick(View v) {
            // The shared role is updated first, then the listener gets the same role value through
            // onItemConfirm.
            PopWindowHelper.setSelectedRole(role);
            if (this.itemListener != null) {
                itemListener.onItemConfirm(v, role);
            }
            // Every view in roleViews gets the same background, the clicked one included; a null
            // array skips this, but a null element throws NullPointerException.
            if (roleViews != null) {
                for (TextView roleView : roleViews) {
                    roleView.setBackgroundResource(R.drawable.shape_radius_nomal_4);
                }
            }
        }
    }

    /**
     * Like LanguageSelectListener, but with an extra int.
     */
    public interface LanguageConfirmListener {
        void onLanguageConfirmed(LanguageEntity sourceLanguage, LanguageEntity targetLanguage, int data);

        void onDismiss();
    }

    public interface FlagCallback {
        void onFlag(boolean flag);

        void onDismiss();
    }

    /**
     * onSubmit gets the chosen reason indices and the typed text together.
     */
    public interface BadReasonListener {
        void onSubmit(List<Integer> reasonIndices, String inputText);

        void onDismiss();
    }

    /**
     * The expiration and password callbacks get the TextView passed to the click helpers, not the
     * clicked view.
     */
    public interface ShareListener2 {
        void onExpirationClick(TextView v);

        void onShareItemSelected(int position);

        void onPasswordClick(TextView v);

        void onDismiss();
    }

    /**
     * The option helpers report 0 for the left option and 1 for the right one.
     */
    public interface IndexListener {
        void onIndexChosen(int index);

        void onDismiss();
    }

    public interface FeedbackListener {
        void onFeedback(TranslationFeedbackEntity entry);

        void onDismiss();
    }

    public interface FeedbackChoiceListener {
        void onDislike();

        void onLike();

        void onDismiss();
    }

    /**
     * Both callbacks get the same entity type: one for after-sales and one for a contact request.
     */
    public interface BadReasonListener2 {
        void onAfterSales(AiEvaluateBadReasonEntity badReasonEntity);

        void onContactRequested(AiEvaluateBadReasonEntity data);

        void onDismiss();
    }

    public interface ContactListener {
        void onContactSubmit(String contactPayload);

        void onCancel();

        void onDismiss();
    }

    public interface OptionListener {
        void onOptionChosen(OptionEntity option);

        void onDismiss();
    }

    public interface TextInputListener {
        void onTextChanged2(CharSequence text);

        void onDismiss();
    }

    public interface BooleanListener {
        void onResult(boolean result);

        void onDismiss();
    }

    /**
     * The only listener here with no onDismiss; it reports just the checked state.
     */
    public interface SwitchListener {
        void onSwitch(boolean checked);
    }

    public interface GuideListener {
        void onPrimary();

        void onSecondary();

        void onDismiss();
    }

    public interface AiCategoryListener {
        void onCategorySelected(DorleLixCategoryItemEntity category);

        void onCancelled();

        void onDismiss();
    }

    /**
     * onConfirm gets the entered text as a String.
     */
    public interface InputListener {
        void onConfirm(String text);

        void onDismiss();
    }

    public interface DualButtonListener {
        void onViewPrimary(View v);

        void onViewSecondary(View v);

        void onClose();

        void onDismiss();
    }
}
