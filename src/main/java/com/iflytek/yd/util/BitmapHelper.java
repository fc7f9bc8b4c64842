/*
 * Static helpers that compose, convert, rescale, capture, release and save Android bitmaps. The
 * methods share no state. getBitmap may recycle its input, so callers should use only the bitmap
 * it returns.
 */
package com.iflytek.yd.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.iflytek.yd.log.Logging;

import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapHelper {
	public static final String TAG = "BitmapHelper";
	
	/**
	 * Draws first at the origin and second at (x, y) on a new ARGB_8888 bitmap as wide as first
	 * and y plus second's height tall. For example, a 100x50 first with a 30-pixel-high second at
	 * y 50 gives 100x80. Returns null when first is null.
	 */
	public static Bitmap createBitmap(Bitmap first, Bitmap second, float x, float y) {
		if (first == null)
			return null;
		
		Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), (int)(y + second.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(bitmap);
		cv.drawBitmap(first, 0, 0, null);
		cv.drawBitmap(second, x, y, null);
		cv.save(Canvas.ALL_SAVE_FLAG);
		cv.restore();
		return bitmap;
	}
	
	/**
	 * 把Drawable对象转为Bitmap(opacity = RGB_565)
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		/**Bitmap 的大小：RGB_565需要2字节/像素，ARGB_4444需要2字节/像素（但效果不如565），ARGB_8888需要4个字节/像素*/
		Bitmap.Config bConfig = Bitmap.Config.RGB_565;
		// A drawable not reported as fully opaque needs an alpha channel, so it gets ARGB_8888.
		if (drawable.getOpacity() != PixelFormat.OPAQUE) {
			bConfig = Bitmap.Config.ARGB_8888;
		}
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bConfig);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	
	public static Bitmap getBitmap(Bitmap bitmap, float scaleX, float scaleY) {
		if (bitmap == null) {
			return null;
		}
		// When both factors are strictly between 0.99 and 1.01, the input itself is returned,
		// unrecycled.
		if ((0.99f < scaleX && 1.01f > scaleX) && (0.99f < scaleY && 1.01f > scaleY)) {// 缩放系数不显著
			return bitmap;
		}
		// Adding 0.5 rounds to the nearest pixel: width 101 at scale 0.5 gives 50.5 + 0.5 = 51.
		int wDes = (int)((bitmap.getWidth() * scaleX) + 0.5);
		int hDes = (int)((bitmap.getHeight() * scaleY) + 0.5);
		Bitmap desbm = null;
		if (wDes > 0 && hDes > 0) {
			desbm = Bitmap.createScaledBitmap(bitmap, wDes, hDes, true);
		}
		// Once a distinct scaled copy exists, the source is recycled. If either target side is 0
		// or less, the source comes back untouched.
		if (desbm != null && desbm != bitmap) {
			if (bitmap.isRecycled() == false) {
				bitmap.recycle();
			}
			return desbm;
		}
		return bitmap;
	}
	
	public static Bitmap getViewBitmap(View view) {
		view.clearFocus();
		view.setPressed(false);
		boolean willNotCache = view.willNotCacheDrawing();
		int color = view.getDrawingCacheBackgroundColor();
		view.setWillNotCacheDrawing(false);
		view.setDrawingCacheBackgroundColor(0);
		// The view's cache settings are saved first and restored at the end. A cache built with a
		// nonzero background is dropped so that the rebuild uses the transparent background set
		// above.
		if (color != 0) {
			view.destroyDrawingCache();
		}
		view.buildDrawingCache();
		Bitmap cacheBitmap = view.getDrawingCache();
		// The cache is copied because it is destroyed right after.
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
		view.destroyDrawingCache();
		view.setWillNotCacheDrawing(willNotCache);
		view.setDrawingCacheBackgroundColor(color);
		return bitmap;
	}
	
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && bitmap.isRecycled() == false) {
			bitmap.recycle();
		}
	}
	
	/**
	 * 保存截屏数据
	 */
	public static boolean savePic(Bitmap bmp, String picPath) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(picPath);
			if (null != fos) {
				// Writes JPEG at quality 77 and returns compress's result. Any exception yields
				// false, and the stream is closed in finally either way.
				boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 77, fos);
				fos.flush();
				return compressed;
			}
		} catch (Exception e) {
			Logging.e(TAG, "savePic()" , e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
					fos = null;
				} catch (IOException e) {
					Logging.e(TAG, "savePic()" , e);
				}
			}
		}
		return false;
	}
}
