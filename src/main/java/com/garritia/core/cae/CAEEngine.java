/*
 * Wraps the native "cae" library as a single instance that takes microphone and reference audio
 * and passes the results to a Java listener. init copies two model files from assets into the
 * app's external documents directory. It then writes a copy of the ini asset with its placeholders
 * replaced by those paths. create passes that ini path to native create and marks the engine
 * ready, so init must come first. append forwards audio to native code only while the engine is
 * ready. onAudioData turns 16-bit samples into bytes for the listener.
 */
package com.garritia.core.cae;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class CAEEngine {
    private static final String TAG = "CAEEngine";

    private static final String INI_PATH = "cae/cae.ini";
    private static final String DIV_PATH = "cae/mlp_div_cdj.bin";
    private static final String PF_PATH = "cae/mlp_pf_cdj.bin";

    private boolean isInitSuccess;

    private ICAEListener mListener;

    static {
        // Runs once when the class is initialized, before any native method can be called.
        System.loadLibrary("cae");
    }

    private CAEEngine(){}

    private static CAEEngine sInstance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CAEEngine getInstance() {
        if(sInstance == null) {
            sInstance = new CAEEngine();
        }

        return sInstance;
    }

    public void create(Context context, ICAEListener listener) {
        mListener = listener;
        create(getModelPath(context, INI_PATH));
        // Set once native create returns; append checks this flag before calling native code.
        isInitSuccess = true;
    }

    private native void create(String iniPath);
    public native void destroy();

    public void onDestroy() {
        // Cleared before native destroy so that append stops calling native code.
        isInitSuccess = false;

        destroy();
    }

    public void onAudioData(short[] pcm, int size) {
        byte[] desByte = toByteArray(pcm);
        if(mListener != null) {
            mListener.onAudio(desByte);
        }
    }

    /**
     * Each short becomes two bytes with the low byte first, so the length doubles; for example
     * 0x0102 becomes 0x02, 0x01.
     */
    public static byte[] toByteArray(short[] shortArray) {
        int length = shortArray.length;
        byte[] byteArray = new byte[length * 2];

        ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shortArray);

        return byteArray;
    }

    private void copyAssets(Context context, String assets) {
        try {
            String savePath = getModelPath(context, assets);
            if(TextUtils.isEmpty(savePath)) {
                return;
            }
            File file = new File(savePath);

            // An existing file is kept, so later init calls do not copy it again. A partial file
            // from a failed copy is deleted below, so the next init tries again.
            if(file.exists()) {
                return;
            }

            File fileTemp = file.getParentFile();

            if(fileTemp != null && !fileTemp.exists()) {
                file.getParentFile().mkdirs();
            }

            try (InputStream in = context.getAssets().open(assets);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int read;
                while((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                file.delete();
                throw e;
            }
        } catch (Exception e) {
            Log.d(TAG, "copyAssets: " , e);
        }
    }

    private void initCae(Context context, String assets, String divPath, String pfPath) {
        try (InputStream is = context.getAssets().open(assets)) {
            int length = is.available();

            byte[] buffer = new byte[length];

            is.read(buffer, 0, length);

            String needReplace = new String(buffer, StandardCharsets.UTF_8);

            // Replaces the placeholders with absolute model paths, then writes the result to the
            // ini's own relative path under the same directory that create reads. The cae folder
            // for it is created by copyAssets.
            String newString = needReplace.replace("[partition_model]", divPath).replace("[pf_model]", pfPath);

            String savePath = getModelPath(context, assets);

            try (OutputStream out = new FileOutputStream(savePath)) {
                out.write(newString.getBytes());

                out.flush();
            }

        } catch (Exception e) {
            Log.d(TAG, "initCae: ", e);
        }
    }

    private String getModelPath(Context context, String assets) {
        // Null when external storage is unavailable; callers then get a null path.
        File tempdir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if(tempdir != null) {
            return tempdir.getAbsolutePath() + "/" + assets;
        }

        return null;
    }

    /**
     * The model files are copied before the ini is written, because the ini text refers to their
     * paths.
     */
    public void init(Context context) {
        Log.d(TAG, "CAEEngine: start");
        copyAssets(context, DIV_PATH);
        copyAssets(context, PF_PATH);

        initCae(context, INI_PATH, getModelPath(context, DIV_PATH), getModelPath(context, PF_PATH));
        Log.d(TAG, "CAEEngine: end");
    }

    public void append(byte[] mic, byte[] ref) {
        if(isInitSuccess) {
            // Sizes come from the array lengths, so mic and ref must not be null.
            append(mic, mic.length, ref, ref.length);
        }else {
            Log.d(TAG, "CAEEngine: Not initialized yet");
        }
    }

    private native void append(byte[] mic, int micSize, byte[] ref, int refsize);

    public interface ICAEListener {
        void onAudio(byte [] data);
    }
}
