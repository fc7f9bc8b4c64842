/*
 * Handles JSON and file I/O for waveform caches. Cached data comes in two JSON shapes. The raw
 * shape, written by toJson, holds sample rate, frame count and per-frame gains; soundFileFromJson
 * reads it back into a SoundFile. The precomputed shape stores the zoom arrays directly under the
 * m-prefixed keys and is read by fromJson. loadWaveForm tries the raw shape first and falls back
 * to the precomputed one. The helper also reads and writes UTF-8 text files and checks that the
 * wave files for a record exist.
 */
package tws.iflytek.headset.ui.waveview2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import log.AppLogger;
import tws.iflytek.headset.veldebex.RecordCardEntity;

public class WaveJsonHelper {

    /**
     * Key names for the precomputed shape; each one matches a WaveFormCache field.
     */
    public final String lenByZoomLevelKey = "mLenByZoomLevel";

    public final String valuesByZoomLevelKey = "mValuesByZoomLevel";

    public final String zoomFactorByZoomLevelKey = "mZoomFactorByZoomLevel";

    public final String heightsAtZoomLevelKey = "mHeightsAtThisZoomLevel";

    public final String zoomLevelKey = "mZoomLevel";

    public final String numZoomLevelsKey = "mNumZoomLevels";

    public final String sampleRateKey = "mSampleRate";

    public final String samplesPerFrameKey = "mSamplesPerFrame";

    public final String fileDurationKey = "mFileDuration";

    public WaveFormCache fromJson(JSONObject obj) {
        try {
            WaveFormCache cache = new WaveFormCache();
            // optJSONArray returns null for a missing key. The following length() call then
            // throws, and the catch turns that into a null result.
            JSONArray mLenByZoomLevel_Array = obj.optJSONArray(lenByZoomLevelKey);
            int[] mLenByZoomLevel = new int[mLenByZoomLevel_Array.length()];
            for (int i = 0; i < mLenByZoomLevel_Array.length(); i++) {
                mLenByZoomLevel[i] = mLenByZoomLevel_Array.optInt(i);
            }
            cache.lenByZoomLevel = mLenByZoomLevel;

            JSONArray mValuesByZoomLevel = obj.optJSONArray(valuesByZoomLevelKey);
            double[][] doubles = parseDoubleArray2D(mValuesByZoomLevel);
            cache.valuesByZoomLevel = doubles;

            JSONArray mZoomFactorByZoomLevel_Array = obj.optJSONArray(zoomFactorByZoomLevelKey);
            double[] mZoomFactorByZoomLevel = new double[mZoomFactorByZoomLevel_Array.length()];
            for (int i = 0; i < mZoomFactorByZoomLevel_Array.length(); i ++) {
                mZoomFactorByZoomLevel[i] = mZoomFactorByZoomLevel_Array.optDouble(i);
            }
            cache.zoomFactorByZoomLevel = mZoomFactorByZoomLevel;
            // Missing scalar keys fall back to org.json defaults of 0.
            cache.zoomLevel = obj.optInt(zoomLevelKey);
            cache.numZoomLevels = obj.optInt(numZoomLevelsKey);
            cache.sampleRate = obj.optInt(sampleRateKey);
            cache.samplesPerFrame =  obj.optInt(samplesPerFrameKey);
            cache.duration = obj.optLong(fileDurationKey);
            return cache;
        } catch (final Exception e) {
            AppLogger.logErrorThrowable("WavaJsonHelper","",e);
            return null;
        }
    }

    public boolean writeContentToFile(String pathDir, String fileName, String content) {
        // The target file is built from fileName alone; pathDir is only used to create the
        // directory.
        File file = new File(fileName);
        File dir = new File(pathDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (final IOException e) {
                AppLogger.logError("WavaJsonHelper", "文件创建出错  " + e.getMessage());
                return false;
            }
        } else {
            file.setWritable(true);
            AppLogger.logVerbose("WavaJsonHelper", "文件创建成功" + "readable:" + file.canRead() + " writeable:" + file.canWrite());
        }
        FileOutputStream fos = null;
        BufferedWriter bw = null;
        try {
            // A plain FileOutputStream overwrites any existing content. A tab is written after the
            // content.
            fos = new FileOutputStream(file);
            bw= new BufferedWriter(new OutputStreamWriter(fos, StandardCharsets.UTF_8));
            String buffer = content + "\t";
            bw.write(buffer);
            bw.flush();
            return true;
        } catch (final Exception e) {
            AppLogger.logError("WavaJsonHelper","写入数据出错 " + e.getMessage());
            return false;
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                AppLogger.logErrorThrowable("WavaJsonHelper","",e);
            }
        }
    }

    public boolean	hasWaveData(RecordCardEntity cardEntity){
        File waveMic = new File(cardEntity.getWaveDataMic());
        File waveSpeaker=new File(cardEntity.getWaveDataSpeaker());
        boolean result=false;
        // Call types 7, 8 and 9 need only the mic file, and type 4 only the speaker file. Any
        // other type needs the speaker file when the record is single-audio, and both files
        // otherwise.
        if (cardEntity.getCallType() == 7) {
            result= waveMic.exists();
        } else if (cardEntity.getCallType() == 8) {
            result= waveMic.exists();
        } else if (cardEntity.getCallType() == 9) {
            result = waveMic.exists();
        }else if (cardEntity.getCallType() == 4) {
            result=waveSpeaker.exists();
        }else{
            if (cardEntity.isSingleAudio()) {      //单声道
                result = waveSpeaker.exists();
            } else {
                result= waveMic.exists() && waveSpeaker.exists();
            }
        }
        return result;
    }

    /**
     * Rows may differ in length. An element that is not an array gives a null row array, and the
     * resulting exception propagates to the caller.
     */
    public final double[][] parseDoubleArray2D(JSONArray array) {
        int rows = array.length();
        double[][] newArray = new double[rows][];
        for(int i = 0; i < rows; i++) {
            JSONArray jsonArray = array.optJSONArray(i);
            newArray[i] = new double[jsonArray.length()];
            for(int j = 0; j < jsonArray.length(); j++) {
                newArray[i][j] = jsonArray.optDouble(j);
            }
        }
        return newArray;
    }


    public WaveFormCache loadWaveForm(JSONObject jsonObject){
        // Raw frame data wins whenever every key it needs is present, and the zoom levels are then
        // rebuilt with the SoundFile's own scale. Otherwise the stored arrays are used.
        SoundFile soundFile=soundFileFromJson(jsonObject);
        if(soundFile!=null){
            WaveFormCache waveForm = new WaveFormCache();
            waveForm.setSoundFile(soundFile);
            waveForm.buildZoomLevels(soundFile.getNumFrames(),soundFile.getScale());
            return waveForm;
        }else{
            return fromJson(jsonObject);
        }
    }

    public final SoundFile soundFileFromJson(JSONObject jsonObject) {
        try {
            // getInt and its siblings throw JSONException for missing or mistyped keys. The method
            // then returns null, which sends loadWaveForm to its fallback.
            int jsonSampleRate = jsonObject.getInt("sampleRate");
            int jsonSamplesPerFrame = jsonObject.getInt("samplesPerFrame");
            // numFrames is read only so that its absence fails the parse; the frame count comes
            // from the length of frameGains.
            jsonObject.getInt("numFrames");
            long jsonFileDuration=jsonObject.getLong("duration");
            int jsonMinFrame = jsonObject.getInt("minFrame");
            double jsonMinScale = jsonObject.getDouble("minScale");
            JSONArray jsonFrameGains = jsonObject.getJSONArray("frameGains");

            int[] frameGain = new int[jsonFrameGains.length()];
            for (int i = 0; i < frameGain.length; i ++) {
                frameGain[i] = jsonFrameGains.getInt(i);
            }
            return SoundFile.create(jsonSampleRate, jsonSamplesPerFrame, jsonMinFrame, jsonFileDuration, frameGain, jsonMinScale);
        } catch (JSONException e) {
            AppLogger.logErrorThrowable("WavaJsonHelper","",e);
            return null;
        }
    }

    /**
     * 读取文件返回字符串
     *
     * @param filePath 文件
     * @return 返回内容
     */
    public String readFileText(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        BufferedReader bufferedReader=null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            // readLine strips line terminators, so multi-line files come back joined into one
            // string.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader!=null){
                    bufferedReader.close();
                }
                if(inputStreamReader!=null){
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                AppLogger.logErrorThrowable("WavaJsonHelper","",e);
            }
        }
        return null;
    }

    /**
     * Produces the raw shape that soundFileFromJson expects; minFrame and minScale are passed in
     * by the caller rather than read from the SoundFile.
     */
    public JSONObject toJson(SoundFile soundFile, int minFrame, double minScale) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sampleRate",soundFile.getSampleRate());
            jsonObject.put("samplesPerFrame",soundFile.getSamplesPerFrame());
            jsonObject.put("numFrames",soundFile.getNumFrames());
            jsonObject.put("duration",soundFile.getFileDuration());
            jsonObject.put("minFrame", minFrame);
            jsonObject.put("minScale", minScale);
            JSONArray frameGainArray=new JSONArray();
            for (int n : soundFile.getFrameGains()) {
                frameGainArray.put(n);
            }
            jsonObject.put("frameGains", frameGainArray);
        } catch (JSONException e) {
            AppLogger.logErrorThrowable("WavaJsonHelper","",e);
        }
        return jsonObject;
    }

}
