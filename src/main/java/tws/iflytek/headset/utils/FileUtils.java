/*
 * Wraps java.io file access behind static helpers that mostly report failure as false, null or 0
 * instead of throwing, logging IOExceptions through AppLogger. Path checks go through exists;
 * writes go through writeFile, and copies from streams through writeStream, both of which create
 * missing parent folders first. Reads load whole files into memory through readAll. pcmToWav
 * rewrites a file with a 44-byte header whose byte-rate field getAudioDuration later reads back to
 * compute a length.
 */
package tws.iflytek.headset.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import log.AppLogger;

/**
 * File helpers of the app: existence checks, copy, move, rename and delete, appends of recorded
 * audio, assets read as text, PCM wrapped as WAV, audio durations and FileProvider uris.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    /**
     * The authority FileProvider uses to find its configured roots; getUriForFile depends on it
     * matching the provider the app declares.
     */
    private static final String AUTHORITY = "tws.iflytek.headset.fileProvider";

    public static boolean exists(String path) {
        // TextUtils.isEmpty covers both null and "", so a File is never built from a null path.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * fileExists, isFileExists and isFileExist all behave exactly like exists.
     */
    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        // A missing file gives false, and so does a null one.
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, which ends the recursion; children are removed
        // first because File.delete fails on a folder that is not empty, and the result reflects
        // only the top-level file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static long getFileLength(String path) {
        return exists(path) ? new File(path).length() : 0;
    }

    /** The size of a file in bytes (unit 1), KB (unit 2) or MB (unit 3). */
    public static long getFileSize(String path, int unit) {
        long length = getFileLength(path);
        // Each unit above 1 divides by 1024 with integer truncation: 3,000,000 bytes at unit 3
        // gives 2929, then 2. A unit of 1 or less returns bytes.
        for (int i = 1; i < unit; i++) {
            length /= 1024;
        }
        return length;
    }

    public static boolean copyFile(String from, String to, boolean overwrite) {
        if (!exists(from)) {
            return false;
        }
        File target = new File(to);
        // With overwrite false an existing target is left untouched and the call fails.
        if (target.exists() && !overwrite) {
            return false;
        }
        try (InputStream in = new FileInputStream(from)) {
            return writeStream(in, target);
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "copyFile failed: " + from, e);
            return false;
        }
    }

    public static boolean moveFile(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        if (!source.exists()) {
            return false;
        }
        // Any existing target is removed first. If renameTo fails (for example across file
        // systems), the file is copied and the source deleted, and true is returned only when both
        // steps succeed.
        target.delete();
        return source.renameTo(target) || (copyFile(from, to, true) && source.delete());
    }

    public static boolean rename(String from, String to) {
        return moveFile(from, to);
    }

    /** Renames a file within its folder. */
    public static boolean renameFile(File file, String newName) {
        return file != null && file.exists() && file.renameTo(new File(file.getParentFile(), newName));
    }

    /**
     * write appends like appendBytes; writeBytes is the variant that replaces the file's contents.
     */
    public static boolean write(String path, byte[] data) {
        return writeFile(path, data, true);
    }

    public static boolean writeBytes(String path, byte[] data) {
        return writeFile(path, data, false);
    }

    public static boolean appendBytes(String path, byte[] data) {
        return writeFile(path, data, true);
    }

    public static boolean appendToFile(String path, byte[] data) {
        return writeFile(path, data, true);
    }

    private static boolean writeFile(String path, byte[] data, boolean append) {
        if (TextUtils.isEmpty(path) || data == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The append flag chooses between adding to the end of the file and truncating it first.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "write failed: " + path, e);
            return false;
        }
    }

    /**
     * Returns null when the path is missing or the read fails; the whole file is held in memory.
     */
    public static byte[] readBytes(String path) {
        if (!exists(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "readBytes failed: " + path, e);
            return null;
        }
    }

    public static String readStringFromFile(String path) {
        byte[] data = readBytes(path);
        // Bytes that are not valid UTF-8 become replacement characters rather than causing a
        // failure.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** Reads a file of the app's assets as UTF-8 text; null when it can't be read. */
    public static String readAssetText(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "readAsset failed: " + assetPath, e);
            return null;
        }
    }

    public static String readAssetFile(Context context, String assetPath) {
        return readAssetText(context, assetPath);
    }

    public static String readTextFile(Context context, String assetPath) {
        return readAssetText(context, assetPath);
    }

    public static boolean copyAssetFile(Context context, String assetPath, String targetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            // The target is always overwritten, even if it already exists.
            return writeStream(in, new File(targetPath));
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "copyAssetFile failed: " + assetPath, e);
            return false;
        }
    }

    /** Saves a stream as dir/fileName. */
    public static boolean saveStream(InputStream in, String dir, String fileName) {
        try {
            // The caller keeps ownership of the stream and must close it; only the output file is
            // closed here.
            return writeStream(in, new File(dir, fileName));
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "saveStream failed: " + fileName, e);
            return false;
        }
    }

    /** The path behind a file or content uri; a content uri is copied into the cache first. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already points at a local path, so nothing is copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "shared_file";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName strips any folder parts from the display name, so the copy always
                    // lands directly in the cache folder.
                    name = new File(cursor.getString(index)).getName();
                }
            }
        } catch (Exception e) {
            // A failed query is not fatal: the copy still goes ahead under the default name.
            AppLogger.logErrorThrowable(TAG, "getFilePath query failed", e);
        }
        // The same name is reused across calls, so two uris with the same display name share one
        // cache file and the later copy replaces the earlier one.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null && writeStream(in, target) ? target.getAbsolutePath() : null;
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "getFilePath copy failed", e);
            return null;
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static boolean isWavFile(File file) {
        // Fewer than 12 bytes cannot hold the RIFF and WAVE tags being checked.
        if (file == null || file.length() < 12) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[12];
            // Bytes 0 to 3 must read "RIFF" and bytes 8 to 11 "WAVE"; a short read also gives
            // false.
            return in.read(head) == 12 && new String(head, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                    && new String(head, 8, 4, StandardCharsets.US_ASCII).equals("WAVE");
        } catch (IOException e) {
            return false;
        }
    }

    /** Puts a WAV header before the PCM samples of the file, in place. */
    public static boolean pcmToWav(String path, int sampleRate, int channels, int bitsPerSample) {
        // The file must hold only raw PCM, because everything read here ends up after the new
        // header.
        byte[] pcm = readBytes(path);
        if (pcm == null) {
            return false;
        }
        // For example, 16000 Hz, 1 channel and 16 bits give 16000 * 1 * 16 / 8 = 32000 bytes per
        // second.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The fields are written little-endian: the RIFF size is 36 plus the data length, the fmt
        // chunk is 16 bytes long with format 1 (PCM), then come the block align (channels * bits /
        // 8, which is 2 in the example) and the data chunk length.
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) channels).putInt(sampleRate).putInt(byteRate)
                .putShort((short) (channels * bitsPerSample / 8)).putShort((short) bitsPerSample)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length);
        byte[] wav = new byte[44 + pcm.length];
        System.arraycopy(header.array(), 0, wav, 0, 44);
        System.arraycopy(pcm, 0, wav, 44, pcm.length);
        // The file is truncated and rewritten as header plus samples.
        return writeBytes(path, wav);
    }

    /** The length of an audio file in milliseconds: from the header of a WAV file, else from the media retriever. */
    public static long getAudioDuration(String path) {
        if (!exists(path)) {
            return 0;
        }
        File file = new File(path);
        if (isWavFile(file)) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                byte[] rate = new byte[4];
                // Offset 28 is the byte-rate field in the 44-byte header that pcmToWav writes.
                raf.seek(28);
                raf.readFully(rate);
                // The bytes are assembled little-endian, and the top byte is cast to long so a
                // large rate does not turn negative.
                long byteRate = (rate[0] & 0xff) | (rate[1] & 0xff) << 8 | (rate[2] & 0xff) << 16 | (long) (rate[3] & 0xff) << 24;
                // This assumes a 44-byte header: a 32,044-byte file at 32000 bytes per second
                // gives 32000 * 1000 / 32000 = 1000 ms. A rate of 0 returns 0 instead of dividing
                // by zero.
                return byteRate == 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
            } catch (IOException e) {
                return 0;
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing value gives 0; a value that is not numeric throws and is caught below,
            // which also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // The retriever is released on every path, including after a failure.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Creates the parent folders, truncates the target and copies in 8 KB chunks. Read and write
     * errors propagate to the caller, so this only ever returns true.
     */
    private static boolean writeStream(InputStream in, File target) throws IOException {
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }

    /**
     * Buffers the whole stream in memory, so it suits only small files.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
