/*
 * Renders views into ARGB_8888 bitmaps, rescales bitmaps to an exact target size and encodes them
 * as PNG bytes; captureView passes the view's current size into createBitmapFromView.
 */
package tws.iflytek.headset.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import java.io.ByteArrayOutputStream;

import log.AppLogger;

public class BitmapUtils {

    /**
     * 通过 Canvas 绘制 Bitmap
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        // Width and height must be positive, since Bitmap.createBitmap rejects zero or negative
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();// 获取原图的宽度
        int h = bitmap.getHeight();// 获取原图的高度
        AppLogger.logDebug("BitmapUtil", "imageScale:w=" + w + ",h=" + h);

        int newWidth = width; // 目标宽度
        int newHeight = height; // 目标高度
        // The two axes scale independently, so the aspect ratio is not kept: a 200x100 source
        // scaled to 100x100 gets factors 0.5 and 1.0.
        float scaleWidth = ((float) newWidth) / w; // 缩放宽度的比例
        float scaleHeight = ((float) newHeight) / h;// 缩放高度的比例

        Matrix matrix = new Matrix();// 创建一个矩阵用于缩放
        matrix.postScale(scaleWidth, scaleHeight); // 缩放图片动作
        // The filter flag set to true smooths the resampled pixels instead of picking nearest
        // neighbours.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        AppLogger.logDebug("BitmapUtil", "imageScale:w=" + result.getWidth() + ",h=" + result.getHeight());
        return result;
    }

    /**
     * 按View当前宽高绘制截图
     *
     * @param view 待截图的View
     * @return Bitmap
     */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out yet reports 0x0 here, which createBitmapFromView
        // cannot turn into a bitmap.
        return BitmapUtils.createBitmapFromView(view, view.getWidth(), view.getHeight());
    }

    /**
     * 将bitmap转化为PNG字节数组
     *
     * @param bitmap Bitmap（PNG是无损压缩，所以100压缩率是保证画质的）
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        byte[] imageBytes;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        imageBytes = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageBytes;
    }


}
