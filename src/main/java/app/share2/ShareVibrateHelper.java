/*
 * Builds ACTION_SEND intents for sharing a file, plain text or an image, optionally aimed at one
 * installed package, and wraps the system Vibrator for short one-shot vibrations. Sharing is
 * static and needs only a Context. Vibration goes through a lazily created single instance that
 * keeps the application context and the Vibrator fetched once in the constructor. File paths
 * become content URIs through a FileProvider before they are attached. Sharing failures are
 * logged, or shown as a toast when the target package has no matching activity, and are never
 * thrown to the caller.
 */
package app.share2;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;

public class ShareVibrateHelper {
    public Context appContext;
    public Vibrator vibrator;

    /**
     * Set by init or, lazily, by getInstance with the BaseApp context; once set it is not
     * replaced.
     */
    public static ShareVibrateHelper instance;

    public ShareVibrateHelper(Context appContext) {
        this.appContext = appContext;
        this.vibrator = (Vibrator)appContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ShareVibrateHelper(context);
        }
    }

    public static ShareVibrateHelper getInstance() {
        if (instance == null) {
            // init checks for null again under its lock, so a concurrent caller cannot replace an
            // instance that already exists.
            init(BaseApp.getAppContext());
        }
        return instance;
    }

    /**
     * 获取文件资源uri
     **/
    public static Uri getFileUri(Context context, File file){
        // Both arguments are required; a null one throws NullPointerException before FileProvider
        // is called.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        // The authority string must match a FileProvider declared for the app, or FileProvider
        // cannot map the file to a URI.
        Uri fileUri= FileProvider.getUriForFile(
                context.getApplicationContext(),
                "tws.iflytek.headset.fileProvider",
                file);
        AppLogger.logDebug("getUriForFile:", fileUri.toString());
        return fileUri;
    }

    /**
     *
     * @param context 上下文
     * @param imageScreenShotUri 图片的URI地址
     * @param content 分享的文字内容
     */
    public static void share(Context context,int type,String content, Uri imageScreenShotUri,
                             String filePath,
                             String pagetName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            // type selects the payload: 1 is a file, 2 is text and 3 is an image; any other value
            // leaves the intent with no MIME type and no extras.
            if (type == 1) {
                //文件
                intent.setType("*/*");
                // A non-empty filePath takes precedence over imageScreenShotUri; when both are
                // empty the intent carries no stream.
                if (TextUtils.isEmpty(filePath)) {
                    // 文件uri地址不为空的情况下
                    if (imageScreenShotUri != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, imageScreenShotUri);
                    }
                } else {
                    //文件路径不为空的情况
                    Uri fileUri= getFileUri(BaseApp.getAppContext(), new File(filePath));
                    intent.putExtra (Intent.EXTRA_STREAM, fileUri);
                }
            } else if (type == 2) {
                //文本
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
            } else if (type == 3) {
                //图片
                intent.setType("image/*");
                // The URI goes into both ClipData and EXTRA_STREAM, so the read grant below covers
                // it for the receiving app.
                intent.setClipData(ClipData.newRawUri("image", imageScreenShotUri));
                intent.putExtra(Intent.EXTRA_STREAM, imageScreenShotUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // With no target package, the user picks an app from the system chooser.
            if (TextUtils.isEmpty(pagetName)) {
                context.startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing) + "："));
            } else {
                try {
                    final PackageManager pm = context.getPackageManager();
                    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent,
                            PackageManager.GET_SIGNATURES);
                    List<ResolveInfo> mApps = new ArrayList<>();
                    for (ResolveInfo resolveInfo : resolveInfoList) {
                        final ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if(activityInfo != null) {
                            String activityName = activityInfo.name;
                            String packageName = activityInfo.packageName;
                            AppLogger.logDebug("SystemServiceManager", "shareToApplication, activityName is " + activityName);
                            AppLogger.logDebug("SystemServiceManager", "shareToApplication, packageName is " + packageName);
                            // The package name must match exactly, and an activity with an empty
                            // name is skipped because a ComponentName needs it.
                            if (packageName != null && packageName.equals(pagetName)) {
                                if (!TextUtils.isEmpty(activityName)) {
                                    mApps.add(resolveInfo);
                                }
                            }
                        }
                    }
                    if (mApps.size() > 0) {
                        //指定应用，拉起分享页面
                        ComponentName componentName = new ComponentName(mApps.get(0).activityInfo.applicationInfo.packageName, mApps.get(0).activityInfo.name);
                        intent.setComponent(componentName);
                        //启动分享页面
                        context.startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing) + "："));
                    } else {
                        // The tip depends on the requested package, compared without regard to
                        // case; any other package gets the generic failure message.
                        if("com.tencent.mm".equalsIgnoreCase(pagetName)) {
                            //请打开微信
                            ToastUtil.showMessage(context.getResources().getString(R.string.shared_wechat_fail_tips));
                        } else if("com.tencent.mobileqq".equalsIgnoreCase(pagetName)) {
                            //请打开qq
                            ToastUtil.showMessage(context.getResources().getString(R.string.shared_qq_fail_tips));
                        } else {
                            ToastUtil.showMessage(context.getResources().getString(R.string.shared_fail));
                        }
                    }
                } catch (Exception ie) {
                    // Errors from querying or starting the activity stop here and are only logged.
                    try {
                        AppLogger.logError("SystemServiceManager", "queryIntentActivities()" + ie);
                    }catch (Exception exception) {
                        AppLogger.logVerbose("SystemServiceManager", "");
                    }
                }
            }
        } catch (Exception e){
            // Any other failure ends here with an empty verbose log entry, so the caller is never
            // told that sharing failed.
            AppLogger.logVerbose("SystemServiceManager", "");
        }
    }

    // 震动
    public void vibrateWithAmplitude(long timeMills, int amplitude){
        // From API 26 the amplitude is applied through a one-shot VibrationEffect, which accepts 1
        // to 255 or DEFAULT_AMPLITUDE; below 26 the amplitude is dropped and only the duration is
        // used.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(timeMills, amplitude);
            vibrator.vibrate(vibrationEffect);
        }else{
            vibrate(timeMills);
        }
    }

    @Deprecated
    public void vibrate(long timeMills){
        // Vibrates for the given number of milliseconds on the Vibrator fetched when the instance
        // was built.
        vibrator.vibrate(timeMills);
    }
}
