/*
 * Encodes bitmaps to bytes and shrinks images from a content URI toward an ImageQuality size
 * target. compressBoundsBitmap reads the image bounds and picks a sample size. It returns the raw
 * bytes if they already fit the limit, and otherwise decodes a downsampled bitmap for
 * compressQualityBitmap. That method lowers JPEG quality in steps until the output fits, then
 * recycles the bitmap.
 */
package com.iflytek.assistsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片处理类
 * 
 * 图片压缩
 * 
 */
public class ImageUtils {
    /**
     * bitmap 转换为bytes
     * 
     * @param bitmap
     * @return
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Returns null for a null bitmap or when compress throws; unlike compressQualityBitmap,
        // this does not recycle the bitmap.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(format, quality, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * 压缩流中的边界大小和质量，并读取bitmap压缩到归定的大小
     * 
     * @param context
     * @param uri
     * @param quality 压缩的大小
     * @return
     */
    public static byte[] compressBoundsBitmap(Context context, Uri uri, ImageQuality quality) {
        byte[] result = null;
        Bitmap bitmap = null;
        int qualityRate = 0;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the width and height are read into options, with no pixels allocated; this
            // still consumes the stream, which is why it is closed and reopened before each later
            // read.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            int bitmapWidth = options.outWidth;
            int bitmapheight = options.outHeight;
            // Both are -1 when the stream cannot be decoded as an image.
            if (bitmapWidth == -1 || bitmapheight == -1) {
                inputStream.close();
                return null;
            }
            int widthRate = 0;
            int heightRate = 0;
            // IMAGE_100K falls to the default case: 480 by 800 pixels and a 100 KB limit.
            switch (quality) {
                case IMAGE_50K:
                    heightRate = 565;
                    widthRate = 340;
                    qualityRate = 50;
                    break;
                case IMAGE_150K:
                    heightRate = 980;
                    widthRate = 590;
                    qualityRate = 150;
                    break;
                case IMAGE_200K:
                    heightRate = 1130;
                    widthRate = 680;
                    qualityRate = 200;
                    break;

                default:
                    heightRate = 800;
                    widthRate = 480;
                    qualityRate = 100;
                    break;
            }
            inputStream.close();
            int scaleWidth = 1;
            // Example: a 4000 by 3000 image with IMAGE_50K gives 4000 / 340 = 11 and 3000 / 565 =
            // 5. Taking the smaller ratio, 5, keeps both sides at or above their bounds, and
            // BitmapFactory rounds it down to the power of two 4, decoding 1000 by 750.
            if (bitmapWidth > widthRate) {
                scaleWidth = bitmapWidth / widthRate;
            }
            int scaleHeight = 1;
            if (bitmapheight > heightRate) {
                scaleHeight = bitmapheight / heightRate;
            }
            int scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
            if (scale <= 0) {
                scale = 1;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            inputStream = context.getContentResolver().openInputStream(uri);
            // If the stream holds no more than the limit (51200 bytes for IMAGE_50K), the
            // original bytes are returned without re-encoding.
            int limit = qualityRate * 1024;
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The loop stops once the buffer passes the limit, so at most the limit plus one
            // 8192-byte read is held, not the whole file.
            while (head.size() <= limit && (read = inputStream.read(buffer)) != -1) {
                head.write(buffer, 0, read);
            }
            if (head.size() <= limit) {
                result = head.toByteArray();
                inputStream.close();
                return result;
            }
            inputStream.close();
            inputStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // Any exception above leaves bitmap null, so this returns null; a failure before the
        // switch also leaves qualityRate at 0.
        return compressQualityBitmap(bitmap, qualityRate);

    }

    /**
     * 
     * 压缩bitmap到指定的大小
     * 
     * @param bitmap
     * @param qualityRate
     * @return
     */
    public static byte[] compressQualityBitmap(Bitmap bitmap, int qualityRate) {
        // A null bitmap or a limit of 0 or less gives null and leaves the bitmap unrecycled.
        if (bitmap == null || qualityRate <= 0) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops 100, 95, ... 0, so there are at most 21 encodings; if even quality 0
        // exceeds qualityRate KB, that output is returned anyway. With qualityRate 100, encoding
        // stops at the first quality whose JPEG is at most 102400 bytes.
        while (baos.toByteArray().length > qualityRate * 1024 && quality > 0) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bitmap is recycled here, so the caller must not draw or reuse it afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
            }
        }

        return result;
    }

}
