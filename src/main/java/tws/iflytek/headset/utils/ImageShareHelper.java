/*
 * Shows a bottom popup that saves an image file to the gallery or shares it, and dims a
 * BaseActivity host while popups are open. showShareDialog must run first, because it stores the
 * activity, file and listener in fields that every later step reads. On Android Q and later,
 * saving inserts through MediaStore without a permission check. Earlier versions need
 * WRITE_EXTERNAL_STORAGE, obtained through a runtime request or a settings prompt, and then save
 * with insertImage. File work runs on the IO handler, and SaveListener results are posted back to
 * the main handler.
 */
package tws.iflytek.headset.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import app.share2.ShareVibrateHelper;
import app.util.HandlerProxy;
import log.AppLogger;
import settings.SettingsCache;

public class ImageShareHelper {

    /**
     * Set by showShareDialog and read by every save, permission and share step; stays null until
     * then.
     */
    public Activity activity;
    public File imageFile;
    public SaveListener saveListener;

    public PopupWindow sharePopup;
    public PopupWindow permissionPopup;

    /**
     * Called on the main thread. onSuccess receives the saved image's URI as a string, and
     * onFailure receives a localized message.
     */
    public interface SaveListener {
        void onSuccess(String path);

        void onFailure(String msg);
    }

    /**
     * Each call creates a new helper, so two dialogs never share fields.
     */
    public static void show(Activity activity, File imageFile, SaveListener listener) {
        new ImageShareHelper().showShareDialog(activity, imageFile, listener);
    }

    /**
     * Only BaseActivity hosts are dimmed, so only they are restored; other activities are left
     * untouched.
     */
    public static void restoreActivityAlpha(Activity act) {
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).setBackgroundAlpha(1.0f);
        }
    }

    public final void showShareDialog(Activity activity, File imageFile, SaveListener listener) {
        this.activity = activity;
        this.imageFile = imageFile;
        this.saveListener = listener;

        sharePopup = PopWindowHelper.createMindMapSavePopup(activity, new PopWindowHelper.IndexListener() {
            @Override
            public void onIndexChosen(int index) {
                // Index 0 saves and index 1 shares. The popup is dismissed first, so its dismiss
                // listener restores the background before the next step starts.
                switch (index) {
                    case 0:
                        sharePopup.dismiss();
                        saveImage();
                        break;
                    case 1:
                        sharePopup.dismiss();
                        shareImage();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDismiss() {

            }


        });

        View root = activity.getWindow().getDecorView();
        sharePopup.showAtLocation(root, Gravity.BOTTOM, 0, 0);

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBackgroundAlpha(0.5f);
        }

        // Any dismissal of this popup restores the 0.5 alpha set above.
        sharePopup.setOnDismissListener(() -> {
            restoreActivityAlpha(activity);
        });
    }


    public final void saveImage() {
        // Q and later write through MediaStore without a storage permission. Older versions check
        // WRITE_EXTERNAL_STORAGE first and request it when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveViaContentResolver();
        } else {
            if (hasStoragePermission()) {
                saveViaInsertImage();
            } else {
                requestStoragePermission();
            }
        }
    }

    public final boolean hasStoragePermission() {
        // Mirrors saveImage: on Q and later the MediaStore path needs no permission, so this
        // reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return PermissionHelper.hasBeenGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Persisted flag meaning the prompt will no longer appear. Nothing here resets it to false, so
     * once it is set, every later pre-Q save goes straight to the settings dialog.
     */
    private final static String SP_STORAGE_PERMISSION_RATIONALE =
            "tws.iflytek.headset.IFLY_STORAGE_PERMISSION_RATIONALE";
    public final void requestStoragePermission() {

        AppLogger.logDebug("ImageShareHelper", "requestStoragePermission");

        if (SettingsCache.getInstance().getBoolean(SP_STORAGE_PERMISSION_RATIONALE, false)) {
            AppLogger.logDebug("ImageShareHelper", "用户之前永久拒绝了存储权限，直接跳转到设置页面");
            showSettingsDialog();
            return;
        }
        // Used by onPermissionResult to tell a prompt the user answered apart from an immediate
        // system refusal.
        long startTime = System.currentTimeMillis();

        PermissionHelper.requestPermission(activity, Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                list -> {
                    onPermissionResult(startTime, list);

                });
    }

    /**
     * Only the first entry is read, because only one permission is requested, and a granted result
     * saves at once. A denial sets the flag when it is permanent or took under 300 ms. For
     * example, a denial reported after 120 ms sets the flag and opens the settings dialog, while
     * one after 2000 ms only shows a toast and leaves the next save free to ask again.
     */
    private void onPermissionResult(long startTime, List<PermissionEntity> list) {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        AppLogger.logDebug("ImageShareHelper", "onRequestPermissionsResult: results = [" + list + "], 耗时: " + costTime + "ms");

        if (list == null || list.isEmpty()) {
            return;
        }
        PermissionEntity permissionEntity = list.get(0);

        if (permissionEntity.getStatus() == PermissionStatus.granted) {
            AppLogger.logDebug("ImageShareHelper", "存储权限被授予");
            saveViaInsertImage();
        } else if (permissionEntity.getStatus() == PermissionStatus.unrationale ||
                permissionEntity.getStatus() == PermissionStatus.denied) {

            boolean isPermanentlyDenied = permissionEntity.getStatus() == PermissionStatus.unrationale;

            if (isPermanentlyDenied || costTime < 300) {
                SettingsCache.getInstance().putBoolean(SP_STORAGE_PERMISSION_RATIONALE, true);
            }

            // A denial this fast means the system refused without showing a prompt
            if (costTime < 300) {
                AppLogger.logDebug("ImageShareHelper", "系统直接拒绝（< 300ms），跳转到设置页面");
                showSettingsDialog();
            } else {
                AppLogger.logDebug("ImageShareHelper", "用户手动拒绝了权限");
                ToastUtils.showMessage(AndroidUtil.getString(R.string.t_need_store_permission_to_save_pic));
            }
        } else {
            AppLogger.logWarn("ImageShareHelper", "未知的权限状态: " + permissionEntity.getStatus());
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_need_store_permission_to_save_pic));
        }
    }

    /**
     * Confirm opens the app's system detail settings so the user can grant storage there. Either
     * button dismisses the popup, and the dismiss listener undoes the dimming.
     */
    public final void showSettingsDialog() {

        permissionPopup = PopWindowHelper.getConfirmPopWithBg(activity, R.drawable.pop_blue_selector,
                AndroidUtil.getString(R.string.permission_bluetooth_dialog_tiytle),
                AndroidUtil.getString(R.string.t_pic_permission_tip),
                AndroidUtil.getString(R.string.settings),
                AndroidUtil.getString(R.string.cancel),
                new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        AndroidUtil.getAppDetailSettingIntent(activity);
                        permissionPopup.dismiss();
                    }

                    @Override
                    public void onCancel2(View view) {
                        permissionPopup.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        View root = activity.getWindow().getDecorView();
        permissionPopup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBackgroundAlpha(0.5f);
        }
        permissionPopup.setOnDismissListener(this::onPermissionDialogDismiss);
    }

    private void onPermissionDialogDismiss() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBackgroundAlpha(1.0f);
        }
    }

    public final void saveViaInsertImage() {

        // Decoding and writing run on the IO handler to keep file work off the main thread.
        HandlerProxy.getInstance().getIoHandler().post(this::saveToGallery);
    }

    /**
     * Decodes the file to a bitmap and lets insertImage copy it into the gallery, using the file
     * name as the title. A non-empty returned URL string means success. The scanner broadcast asks
     * the system to index the image, and the listener is notified on the main handler. An
     * exception or an empty result posts a failure.
     */
    private void saveToGallery() {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            String insertPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    imageFile.getName(), "snapnest");

            if (!TextUtils.isEmpty(insertPath)) {
                Uri uri = Uri.parse(insertPath);
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                HandlerProxy.getInstance().getMainHandler().post(() -> notifySuccess(insertPath));


                AppLogger.logDebug("ImageShareHelper", "图片保存成功: " + insertPath);
            } else {
                postFailure();
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("ImageShareHelper", "保存图片失败", e);
            postFailure();
        }
    }

    public final void saveViaContentResolver() {
        HandlerProxy.getInstance().getIoHandler().post(this::saveViaMediaStore);
    }

    /**
     * Creates a gallery row named after the file under Pictures/snapnest with type image/jpeg,
     * then copies the file bytes into it in 8 KB chunks. If the row cannot be created, a failure
     * is posted at once. If copying throws IOException, the partly written row is deleted so no
     * broken entry remains in the gallery.
     */
    private void saveViaMediaStore() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/snapnest");

        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            postFailure();
            return;
        }

        try {
            // Try-with-resources closes both streams before success is posted or the IOException
            // handler runs.
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri);
                 FileInputStream in = new FileInputStream(imageFile)) {

                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of file, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }

            HandlerProxy.getInstance().getMainHandler().post(() -> notifySuccessUri(uri));

            AppLogger.logDebug("ImageShareHelper", "图片保存成功: " + uri);

        } catch (IOException e) {
            AppLogger.logErrorThrowable("ImageShareHelper", "保存图片失败", e);
            activity.getContentResolver().delete(uri, null, null);
            postFailure();
        }
    }

    private void notifySuccess(String path) {
        if (saveListener != null) {
            saveListener.onSuccess(path);
        }
    }

    private void notifySuccessUri(Uri uri) {
        if (saveListener != null) {
            saveListener.onSuccess(uri.toString());
        }
    }

    /**
     * Failures from the IO thread are delivered through the main handler, so listener code can
     * touch views.
     */
    public final void postFailure() {
        HandlerProxy.getInstance().getMainHandler().post(this::notifyFailure);
    }

    private void notifyFailure() {
        if (saveListener != null) {
            saveListener.onFailure(AndroidUtil.getString(R.string.t_save_pic_fail));
        }
    }


    /**
     * Shares the file through a URI built with the application context; this path never calls the
     * save listener.
     */
    public final void shareImage() {
        Uri uri = ShareVibrateHelper.getFileUri(BaseApp.getAppContext(), imageFile);
        ShareVibrateHelper.share(activity, 3, "", uri, "", "");
    }

}
