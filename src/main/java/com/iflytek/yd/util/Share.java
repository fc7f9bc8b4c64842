/*
 * Prepares share images and hands them to other apps through ACTION_SEND intents. Images come from
 * a view's drawing cache or from the current theme's share.png asset, saved at a directory path
 * plus file name. The query methods ask the PackageManager for matching ACTION_SEND activities and
 * filter them by package. shareToApplication and shareToTimeLine pick one activity and launch it
 * through startShareActivity, while shareToOther opens the system chooser. Each query casts the
 * context to Activity, so another context type ends in a catch block, where the method returns
 * null or false or launches nothing.
 */
package com.iflytek.yd.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.iflytek.base.skin.Orientation;
import com.iflytek.base.skin.ThemeManager;
import com.iflytek.yd.log.Logging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Share {

	public static final String TAG = "share";

	public static final String MEDIA_TYPE_IMAGE = "image/*";
	public static final String MEDIA_TYPE_TEXT = "text/plain";

	/**
	 * Resolved once when the class loads, from the external storage root. It ends with a separator
	 * so file names can be appended directly.
	 */
	public static final String PATH_STORAGE_CARD = Environment.getExternalStorageDirectory() + "/ViaFly/";

	/**
	 * @param rootView 要截屏的控件
	 * @return 截屏文件路径
	 */
	public static String getScreenShot(View rootView, String pathDir, String picName) {
		Logging.d(TAG, "getScreenShot()");

		if (rootView == null) {
			Logging.e(TAG, "rootView=null | return!");
			return null;
		}

		// Blank means empty after trim. Both are required because the file path is pathDir
		// followed directly by picName, so pathDir must end with a separator, as in
		// PATH_STORAGE_CARD + "shot.png".
		if (pathDir == null || pathDir.trim().length() == 0 || picName == null
				|| picName.trim().length() == 0) {
			Logging.e(TAG, "pathDir or picName = null | return!");
			return null;
		}

		try {
			// 检查是否存在此目录,如果不存在则建立
			File file = new File(pathDir);
			if (!file.exists()) {
				boolean bCreated = file.mkdirs();
				if (!bCreated) {
					return null;
				}
			}
		} catch (Exception e) {
			Logging.e(TAG, "getScreenShot()", e);
			return null;
		}
		String picFilePath = pathDir + picName;

		try {
			File file = new File(picFilePath);
			// 删除图片文件
			if (file.exists()) {
				// A failed delete is only logged; the FileOutputStream below overwrites the file
				// anyway.
				boolean ok = file.delete();

				if (!ok) {
					Logging.d(TAG, "delete fail");
				}
			}
		} catch (Exception e) {
			Logging.e(TAG, "getScreenShot()", e);
			return null;
		}

		// 将rootView输出为图片
		// 生成图片缓冲区，使控件可以生成bitmap
		rootView.setDrawingCacheEnabled(true);
		try {
			rootView.buildDrawingCache();
			Bitmap bitmap = rootView.getDrawingCache();
			if (bitmap != null) {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(picFilePath);
					// The data is JPEG at quality 100 whatever extension picName has. The path is
					// returned whenever compress runs without throwing.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

					Logging.d(TAG, "pic file: " + picFilePath + " output ok.");
					System.gc();
					return picFilePath;
				} catch (Exception e) {
					Logging.e(TAG, "getScreenShot()", e);
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							Logging.e(TAG, "getScreenShot()", e);
						}
					}
				}
			} else {
				Logging.w(TAG, "screenShot get fail!");
			}
		} finally {
			rootView.destroyDrawingCache();
		}

		// Reached when the cache bitmap is null or writing the file threw.
		return null;
	}

    /**
     * 将当前主题的分享图片复制到指定路径
     * @return 图片文件路径
     */
    public static String getWeatherScreenShot(Context context, String pathDir, String picName) {

        Logging.d(TAG, "getWeatherScreenShot()");

        try {
            // 检查是否存在此目录,如果不存在则建立
            File file = new File(pathDir);
            if (!file.exists()) {
                boolean bCreated = file.mkdirs();

                if (!bCreated) {
                    return null;
                }
            }
        } catch (Exception e) {
            Logging.e(TAG, "getWeatherScreenShot()", e);
            return null;
        }

        String picFilePath = pathDir + picName;
        try {
            File file = new File(picFilePath);

            // 删除图片文件
            if (file.exists()) {
                boolean ok = file.delete();
                if (!ok) {
                    Logging.d(TAG, "delete fail");
                }
            }
        } catch (Exception e) {
            Logging.e(TAG, "getWeatherScreenShot()", e);
            return null;
        }
        
        InputStream is = null;
        try {
            // The share image is read from assets at the current theme's directory plus
            // "/default/res/share.png". It is loaded fully into memory by getByteFromStream, which
            // also closes the stream.
            String themeDir = ThemeManager.getInstance().getCurrentThemeInfo().getThemeDir();
            is = context.getAssets().openFd(themeDir + "/default/res/share.png").createInputStream();
            byte[] b = new byte[1024];
            try {
            	b = getByteFromStream(is);
            } catch (Exception e) {
            	Logging.e(TAG, "getWeatherScreenShot()", e);
            }
            
            // With no bytes read, the path is still returned, though nothing was written to it.
            if (b == null) {
            	return picFilePath;
            }
            
            if (b.length <= 0) {
            	return picFilePath;
            }
            
            // The directory and old file are checked again just before writing. A path that is a
            // directory returns null, and a write failure is logged while the path is still
            // returned.
            try {
				File f = new File(pathDir);
				if (!f.exists()) {
					f.mkdirs();
				}

				f = new File(picFilePath);
				if (f.isDirectory()) {
					return null;
				}
				if (f.exists()) {
					f.delete();
				}

				FileOutputStream outSteam = new FileOutputStream(f);
				try {
					outSteam.write(b);
				} finally {
					outSteam.close();
				}
			} catch (Exception e) {
				Logging.e(TAG, "getWeatherScreenShot()", e);
			}
        } catch (IOException e) {
            // An IOException from opening the asset is logged, and the path is still returned.
            Logging.e(TAG, "getWeatherScreenShot()", e);
        }
        return picFilePath;
    }

    /**
     * Copies the whole stream in 1 KB chunks until read returns -1, then closes both streams, so
     * the caller's stream is closed on success. An exception from read leaves the stream open for
     * the caller.
     */
    public static byte[] getByteFromStream(InputStream is) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		while (true) {
			int readLength = is.read(b);
			if (readLength == -1)
				break;
			bos.write(b, 0, readLength);
		}
		bos.close();
		is.close();
		return bos.toByteArray();
	}
    
	/**
	 * @param itemsToRemove 需要排除的包名
	 * @param picPath 图片路径
	 * @return 分享引用的应用列表
	 */
	public static List<ActivityInfo> isMoreShareSelection(List<String> itemsToRemove, Context context,
			String picPath) {
		List<ActivityInfo> list = new ArrayList<ActivityInfo>();

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		// Uses the image type, with the file as EXTRA_STREAM, when picPath is non-empty. It falls
		// back to plain text when picPath is empty or building the Uri fails.
		if (!TextUtils.isEmpty(picPath)) {
			intent.setType(MEDIA_TYPE_IMAGE);
			try {
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
			} catch (Exception e) {
				Logging.e(TAG, "Uri.fromFile()", e);
				intent.setType(MEDIA_TYPE_TEXT);
			}
		} else {
			intent.setType(MEDIA_TYPE_TEXT);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// The result holds every resolved activity whose package is not in itemsToRemove. A null
		// itemsToRemove or a non-Activity context lands in the catch and returns null rather than
		// an empty list.
		try {
			List<ResolveInfo> resolveInfos = ((Activity) context).getPackageManager()
					.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);// 取得满意匹配的活动,GET_RESOLVED_FILTER,则返回的ResolveInfo对象包含了已解析的过滤器

			Logging.d(TAG, "resolveInfos size is " + resolveInfos.size());

			for (ResolveInfo resolveInfo : resolveInfos) {
				ActivityInfo activityInfo = resolveInfo.activityInfo;

				if (activityInfo != null) {
					String pkgName = activityInfo.packageName;
					// 排除的不在添加到选项中
					if (itemsToRemove.contains(pkgName)) {
						continue;
					}

					list.add(activityInfo);
				}
			}
		} catch (Exception e) {
			Logging.e(TAG, "queryIntentActivities()", e);
			return null;
		}
		return list;
	}

	/**
	 * @return 指定包名的应用是否可分享图片
	 */

	public static boolean isShareAvaiable(Context context, String packageName) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType(MEDIA_TYPE_IMAGE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		List<ResolveInfo> resolveInfos = null;
		List<ResolveInfo> resolveList = new ArrayList<ResolveInfo>();

		try {
			Activity activity = (Activity) context;
			PackageManager pm = activity.getPackageManager();
			resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

			for (Iterator<ResolveInfo> it = resolveInfos.iterator(); it.hasNext();) {
				ResolveInfo resolveInfo = it.next();
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				String activityName = "";

				if (activityInfo != null) {
					activityName = activityInfo.name;
					String pkgName = activityInfo.packageName;

					if (pkgName == null) {
						continue;
					}

					if (!pkgName.equals(packageName)) { // 非指定包名的不添加
						continue;
					}

					if (TextUtils.isEmpty(activityName)) {
						continue;
					}

					resolveList.add(resolveInfo);
				}
			}

			// True when at least one activity matched; any exception, such as from a non-Activity
			// context, logs and returns false.
			return resolveList.size() > 0;

		} catch (Exception e) {
			Logging.e(TAG, "queryIntentActivities()" + e);
		}
		return false;
	}

	/**
	 * @return 指定包名的应用是否有ShareToTimeLineUI分享入口
	 */

	public static boolean isTimelinShareAvailable(Context context, String packageName) {
		// Uses the same query as isShareAvaiable, but returns true only for an activity of
		// packageName whose name contains "ShareToTimeLineUI"; the first such match returns at
		// once.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType(MEDIA_TYPE_IMAGE);

		List<ResolveInfo> resolveInfos = null;

		try {
			Activity activity = (Activity) context;
			PackageManager pm = activity.getPackageManager();
			resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

			for (Iterator<ResolveInfo> it = resolveInfos.iterator(); it.hasNext();) {
				ResolveInfo resolveInfo = it.next();
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				String activityName = "";

				if (activityInfo != null) {
					activityName = activityInfo.name;
					String pkgName = activityInfo.packageName;

					if (pkgName == null) {
						continue;
					}

					if (!pkgName.equals(packageName)) { // 非指定包名的不处理
						continue;
					}

					if (activityName == null) {
						continue;
					}

					if (activityName.contains("ShareToTimeLineUI")) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Logging.e(TAG, "queryIntentActivities()" + e);
		}

		return false;
	}

	/**
	 * 图片拼接，实现即加上标题栏和背景
	 */
	public static Bitmap linkPicture(Bitmap childBitMap) {

		// The output is a fixed 480 by 800 canvas whatever the screen size.
		int screenWidth = 480;
		int screenHeight = 800;

		// The title is the theme drawable "image.setting_btn_on_enabled" cast to BitmapDrawable,
		// so any other drawable type throws ClassCastException.
		Bitmap mytitleImg = ((BitmapDrawable)ThemeManager.getInstance().getDrawable("image.setting_btn_on_enabled",
                Orientation.UNDEFINE)).getBitmap();
		
		// 画布
		Bitmap bmp = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// 设置背景色
		canvas.drawARGB(100, 255, 0, 0);

		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(5);
		paint.setAntiAlias(true);
		paint.setTextSize(28f);

		canvas.drawBitmap(mytitleImg, 0, 0, null);

		// The child is stretched from its full size into the area below the title. With a title 80
		// pixels high, it fills 480 by 720, from y 80 to the bottom.
		canvas.drawBitmap(childBitMap, new Rect(0, 0, childBitMap.getWidth(), childBitMap.getHeight()),
				new RectF(0, mytitleImg.getHeight(), canvas.getWidth(), screenHeight), paint);

		return bmp;
	}

	public static void shareToApplication(Context context, String picPath, String packageName, String subject) {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		// A non-null picPath shares the file as an image; if building the Uri throws, nothing is
		// launched.
		if (picPath != null) {
			intent.setType(MEDIA_TYPE_IMAGE);
			try {
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
			} catch (Exception e) {
				Logging.e(TAG, "分享失败，sd卡被中途移除" + e);
				return;
			}
		} else {
			intent.setType(MEDIA_TYPE_TEXT);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		List<ResolveInfo> resolveInfos = null;
		List<ResolveInfo> resolveList = new ArrayList<ResolveInfo>();

		try {
			PackageManager pm = ((Activity) context).getPackageManager();
			// GET_RESOLVED_FILTER fills each ResolveInfo.filter, which the fallback below reads to
			// count data types.
			resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

			for (Iterator<ResolveInfo> it = resolveInfos.iterator(); it.hasNext();) {
				ResolveInfo resolveInfo = it.next();
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				String activityName = "";

				if (activityInfo != null) {
					activityName = activityInfo.name;
					String pkgName = activityInfo.packageName;
					Logging.d(TAG, "shareToApplication, activityName is " + activityName);
					Logging.d(TAG, "shareToApplication, packageName is " + pkgName);
					if (pkgName == null) {
						continue;
					}

					if (!pkgName.equals(packageName)) { // 非指定包名的不添加
						continue;
					}

					if (TextUtils.isEmpty(activityName)) {
						continue;
					}

					resolveList.add(resolveInfo);
				}
			}

			// One match launches directly, and no match launches nothing. With several, an
			// activity whose name contains "ShareImgUI" wins; otherwise the one whose filter
			// declares the most data types wins. For counts 2, 3, 3 the second entry wins, since
			// ties keep the earlier one. If no entry has a filter or all counts are 0, the first
			// entry is used.
			int resolveCount = resolveList.size();
			if (resolveCount == 1) {
				startShareActivity(context, resolveList.get(0).activityInfo, picPath, subject);
			} else if (resolveCount > 1) {
				for (int i = 0; i < resolveCount; ++i) { //如果有ShareImgUI, 则使用
					if (resolveList.get(i).activityInfo.name.contains("ShareImgUI")) {
						startShareActivity(context, resolveList.get(i).activityInfo, picPath, subject);
						return;
					}
				}

				int flaggedResolveId = 0;
				int flaggedResolveCount = 0;
				for (int i = 0; i < resolveCount; ++i) {
				    if(resolveList.get(i).filter != null){
    					int dataCount = resolveList.get(i).filter.countDataTypes();
    
    					if (dataCount > flaggedResolveCount) { // 找出得分最高的那个
    						flaggedResolveCount = dataCount;
    						flaggedResolveId = i;
    					}
				    }
				}

				startShareActivity(context, resolveList.get(flaggedResolveId).activityInfo, picPath, subject);
			}

		} catch (Exception e) {
			Logging.e(TAG, "queryIntentActivities()" + e);
		}
	}

	/**
	 * Requires mounted external storage. With isShot, it first captures view to PATH_STORAGE_CARD
	 * as "shot.png" and stops if that fails; otherwise it shares text only. A chooser that cannot
	 * start shows a failure toast.
	 */
	public static void shareToOther(Context context, View view, String subject, boolean isShot) {

		String storeStatus = Environment.getExternalStorageState();
		if (!(storeStatus.equals(Environment.MEDIA_MOUNTED))) {
			Toast.makeText(context, "未检测到SD卡", Toast.LENGTH_LONG).show();
			Logging.d(TAG, "SD card is not mounted -> return null");
			return;
		}

		String shotPicPath = null;
		if (isShot) {
			shotPicPath = getScreenShot(view, PATH_STORAGE_CARD, "shot.png");
			if (shotPicPath == null) {
				Toast.makeText(context, "截图失败", Toast.LENGTH_LONG).show();
				return;
			} else {
				Toast.makeText(context, "截图成功", Toast.LENGTH_LONG).show();
			}
		}

		if (!shareToOther(context, "截屏分享", subject, shotPicPath)) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Works like shareToApplication, but among several matches it prefers an activity whose name
	 * contains "ShareToTimeLineUI" before falling back to the filter with the most data types.
	 */
	public static void shareToTimeLine(Context context, String picPath, String packageName, String subject) {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		if (picPath != null) {
			intent.setType(MEDIA_TYPE_IMAGE); // "image/*"
			File pic = null;
			try {
				pic = new File(picPath);
			} catch (Exception e) {
				Logging.e(TAG, "分享失败，sd卡中途移除" + e);
				return;
			}

			Uri uri = Uri.fromFile(pic);

			intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		} else {
			intent.setType(MEDIA_TYPE_TEXT);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		List<ResolveInfo> resolveInfos = null;
		List<ResolveInfo> resolveList = new ArrayList<ResolveInfo>();

		try {
			PackageManager pm = ((Activity) context).getPackageManager();
			resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

			for (Iterator<ResolveInfo> it = resolveInfos.iterator(); it.hasNext();) {
				ResolveInfo resolveInfo = it.next();
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				String activityName = "";

				if (activityInfo != null) {
					activityName = activityInfo.name;
					String pkgName = activityInfo.packageName;

					if (pkgName == null) {
						continue;
					}

					if (!pkgName.equals(packageName)) { // 非指定包名的不添加
						continue;
					}

					if (TextUtils.isEmpty(activityName)) {
						continue;
					}

					resolveList.add(resolveInfo);
				}
			}

			int resolveCount = resolveList.size();
			if (resolveCount == 1) {
				startShareActivity(context, resolveList.get(0).activityInfo, picPath, subject);
			} else if (resolveCount > 1) {
				for (int i = 0; i < resolveCount; ++i) { // 如果有ShareToTimeLineUI, 则使用
					if (resolveList.get(i).activityInfo.name.contains("ShareToTimeLineUI")) {
						startShareActivity(context, resolveList.get(i).activityInfo, picPath, subject);
						return;
					}
				}

				int flaggedResolveId = 0;
				int flaggedResolveCount = 0;
				for (int i = 0; i < resolveCount; ++i) {
					if (resolveList.get(i).filter != null) {
						int dataCount = resolveList.get(i).filter.countDataTypes();

						if (dataCount > flaggedResolveCount) {
							flaggedResolveCount = dataCount;
							flaggedResolveId = i;
						}
					}
				}

				startShareActivity(context, resolveList.get(flaggedResolveId).activityInfo, picPath, subject);
			}

		} catch (Exception e) {
			Logging.e(TAG, "queryIntentActivities()" + e);
		}
	}

	public static void startShareActivity(Context context, ActivityInfo activityInfo, String picPath, String subject) {

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Targets activityInfo.name as the class within applicationInfo's package, so the share
		// goes straight to that activity with no chooser.
		shareIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
		Logging.d(TAG, "image path is " + picPath);
		if (null != picPath) {
			shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
			shareIntent.setType(MEDIA_TYPE_IMAGE);
		} else {
			shareIntent.setType(MEDIA_TYPE_TEXT);
		}

		// A non-empty subject is copied into the subject, title, text and "sms_body" extras, so
		// both mail and message apps receive it.
		if (!TextUtils.isEmpty(subject)) {
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			shareIntent.putExtra(Intent.EXTRA_TITLE, subject);
			shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
			shareIntent.putExtra("sms_body", subject); // 短信
		}

		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// A failed launch shows a short toast instead of throwing.
		try {
			context.startActivity(shareIntent);
		} catch (Exception e) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * @param title
	 *            分享窗口的标题
	 * @param subject
	 *            分享内容中的主题
	 * @param picPath
	 *            图片路径
	 * @return 是否成功启动分享窗口
	 */
	public static boolean shareToOther(Context context, String title, String subject, String picPath) {

		Logging.d(TAG, "shareToOther()");

		Intent intent = new Intent();

		// The image type is used only when the file actually exists; otherwise the share carries
		// text only.
		if (picPath != null && new File(picPath).exists()) {
			intent.setType(MEDIA_TYPE_IMAGE); // "image/*"
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
		} else {
			intent.setType(MEDIA_TYPE_TEXT);
		}

		intent.setAction(Intent.ACTION_SEND);

		// Here title fills the subject and title extras, while subject fills the text and
		// "sms_body" extras, unlike startShareActivity, which puts subject in all four.
		intent.putExtra("sms_body", subject);// 短信
		intent.putExtra(Intent.EXTRA_SUBJECT, title); // 邮件
		intent.putExtra(Intent.EXTRA_TITLE, title);
		intent.putExtra(Intent.EXTRA_TEXT, subject);

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Returns false only when creating or starting the chooser throws. True means the chooser
		// started, not that anything was shared.
		try {
			Intent choose = Intent.createChooser(intent, title);
			context.startActivity(choose);
		} catch (Exception e) {
			Logging.e(TAG, "shareToOther()", e);
			return false;
		}

		return true;
	}
}
