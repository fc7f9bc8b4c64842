/*
 * Keeps one shared settings store that passes reads and writes to a KeyValueStore built by
 * SettingsFactory. For certain switch keys it adds fallback values, which are used only when the
 * key is not yet stored. It also keeps a list of headset addresses and an array of message
 * switches, both saved as Gson JSON strings under fixed keys.
 */
package settings;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;

public final class SettingsCache implements KeyValueStore {
    // Fallback values for switches that have not been stored yet
    public final HashMap<String , Integer> defaults = new HashMap<>();
    /**
     * Made by init, or lazily by getInstance with the application context, and then shared by
     * every static caller.
     */
    public static SettingsCache instance;
    public final KeyValueStore delegate;

    /**
     * The fallbacks are filled before the delegate opens the settings file named below, so all
     * lookups find the map ready.
     */
    public SettingsCache(Context context) {
        defaults.put("tws.iflytek.headsetIFLY_AUTO_CALL_NEARNUM", Integer.valueOf(0));
        defaults.put("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC", Integer.valueOf(1));
        defaults.put("tws.iflytek.headsetIFLY_PRIVACY", Integer.valueOf(1));
        defaults.put("tws.iflytek.headset.IFLY_SYNC_CONTACTS_INDIVIDUAL", Integer.valueOf(0));
        defaults.put("tws.iflytek.headset.IFLY_SYNC_CONTACTS_APPELLATION_INDIVIDUAL", Integer.valueOf(0));
        defaults.put("tws.iflytek.headsetIFLY_HEADSET_OFFLINE_VIDEO_SHOW", Integer.valueOf(1));
        defaults.put("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD", Integer.valueOf(0));
        defaults.put("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", Integer.valueOf(1));
        defaults.put("tws.iflytek.headset.IFLY_ROLE_AUTO_ON", Integer.valueOf(0));
        defaults.put("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", Integer.valueOf(0));
        defaults.put("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE", Integer.valueOf(1));
        defaults.put("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", Integer.valueOf(1));
        defaults.put("tws.iflytek.headset.IFLY_PERMISSION_CHECK", Integer.valueOf(0));
        defaults.put("tws.iflytek.headset.isCallRecordFine", Integer.valueOf(0));

        defaults.put("tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_TS", Integer.valueOf(1));
        defaults.put("tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_SPEAKER", Integer.valueOf(1));


        delegate = SettingsFactory.create(context,"tws.iflytek.headsetFLYSETTING");

    }

    public static synchronized void init(Context context) {
        instance = new SettingsCache(context);
    }

    /**
     * The first call with no instance builds one from BaseApp's application context. Later calls
     * return that same object.
     */
    public static SettingsCache getInstance() {
        if (instance == null) {
            init(BaseApp.getAppContext());
        }
        return instance;
    }

    @Override
    public boolean getBoolean(String key) {
        // A stored value comes first. Otherwise the fallback map decides, so an unstored
        // IFLY_PRIVACY gives true and an unstored IFLY_ROLE_AUTO_ON gives false.
        return contains(key) ? delegate.getBoolean(key) : isSwitchOn(key);
    }

    @Override
    public int getInt(String key) {
        return delegate.getInt(key);
    }

    @Override
    public String getString(String key) {
        return delegate.getString(key);
    }

    /**
     * Reads the JSON address list, adds the address only if it is missing, and writes the whole
     * list back. A null or empty parse starts a new one-item list.
     */
    public void addDevice(String macAddress){
        AppLogger.logVerbose("BluetoothConnect","添加耳机："+macAddress);
        if(TextUtils.isEmpty(macAddress)){
            return;
        }

        List<String> result = new Gson().fromJson(SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_HEADSET_DEVICE_LIST"),
                new TypeToken<List<String>>(){}.getType());
        if(result==null||result.size()==0){
             result = new ArrayList<>();
             result.add(macAddress);
        }else if(!result.contains(macAddress)){
             result.add(macAddress);
        }
        SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_HEADSET_DEVICE_LIST",new Gson().toJson(result));
    }

    /**
     * Searches the saved JSON address list in order for an exact string match. An empty address,
     * or a list that is missing or empty, gives false.
     */
    public boolean isDeviceConnected(String macAddress){
        if(TextUtils.isEmpty(macAddress)){
            return false;
        }
        AppLogger.logVerbose("BluetoothConnect","已连接数据："+SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_HEADSET_DEVICE_LIST"));

        List<String> result = new Gson().fromJson(SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_HEADSET_DEVICE_LIST"),
                new TypeToken<List<String>>(){}.getType());
        if(result==null||result.size()==0){
            return false;
        }else{
            for(String address :result){
                if(macAddress.equals(address)){
                    return true;
                }
            }
            return false;
        }
    }

    public String getUserLoginInfo() {
        // Returns the empty string when the key has never been stored.
        return getString("user_login_info", "");
    }

    public void setUserLoginInfoJson(String info ) {
        putString("user_login_info_json", info);
    }

    public String getUserLoginInfoJson() {
        return getString("user_login_info_json", "");
    }

    /**
     * Only a fallback of 1 counts as on. A key missing from the map compares "" with "1" and gives
     * false, as does an empty or null key.
     */
    public final boolean isSwitchOn(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return "1".equals(this.defaults.containsKey(key) ? this.defaults.get(key).toString() : "");
    }

    /**
     * Passing null as the default lets an unstored array come back as null rather than empty.
     */
    public int[] getMessageSwitch(){
        String json = getInstance().getString("tws.iflytek.headset.IFLY_MESSAGE_SWITCH",null );
        if( json == null ){
            return null ;
        }
        return new Gson().fromJson(json,int[].class) ;
    }

    /**
     * Reads only the fallback map, not the store. For example, IFLY_AUTO_FIRMWARE_UPDATE gives 1
     * even when the caller passes 0, while any key not in the map gives defaultValue.
     */
    public final int getIntOrDefault(String key, int defaultValue) {
        if (key == null || !this.defaults.containsKey(key)) {
            return defaultValue;
        }
        return this.defaults.get(key).intValue();
    }

    /**
     * The five on/off switches go through getBoolean(key), so the fallbacks apply. An unstored
     * IFLY_CALL_RECORD_AUTO_MSC maps to 1, and an unstored IFLY_CLOUD_AUTO_UPLOAD, which has no
     * fallback, maps to 0.
     */
    public HashMap<String, Integer> getFeatureSwitches() {
        HashMap<String, Integer> featureMap = new HashMap<>();
        featureMap.put("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") ? 1 : 0);
        featureMap.put("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW") ? 1 : 0);
        featureMap.put("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC", getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC") ? 1 : 0);
        featureMap.put("tws.iflytek.headset.IFLY_ROLE_AUTO_ON", getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON") ? 1 : 0);
        featureMap.put("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD", getBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD") ? 1 : 0);

        // These three int keys have no fallback entry, so each gives its stored value or 0.
        featureMap.put("tws.iflytek.headset.IFLY_TRANS_SPEAKER", getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER", 0));
        featureMap.put("tws.iflytek.headset.IFLY_VOICE_SPEAKER", getInt("tws.iflytek.headset.IFLY_VOICE_SPEAKER", 0));
        featureMap.put("tws.iflytek.headset.IFLY_TTS_TIPS",getInt("tws.iflytek.headset.IFLY_TTS_TIPS",0));
        return featureMap;
    }

    /**
     * A null array is ignored and keeps the array already saved. Otherwise the array is stored as
     * a JSON string, for example [1,0,1].
     */
    public void setMessageSwitch(int[] switchs ){
        if( switchs == null ){
            return;
        }
        String json = new Gson().toJson(switchs) ;
        getInstance().putString("tws.iflytek.headset.IFLY_MESSAGE_SWITCH",json);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // A stored value is returned as is. When the key is not stored, the fallback map wins over
        // the caller's default.
        return contains(key) ?  delegate.getInt(key, defaultValue) : getIntOrDefault(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return delegate.getString(key,defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Unlike getBoolean(key), this version ignores the fallback map, so an unstored switch
        // gives the caller's default.
        return delegate.getBoolean(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        delegate.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        delegate.putLong(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        delegate.putFloat(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        delegate.putBoolean(key, value);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return delegate.getFloat(key, defValue);
    }

    @Override
    public long getLong(String key) {
        return delegate.getLong(key);
    }

    @Override
    public void putString(String key, String value) {
        delegate.putString(key, value);
    }

    @Override
    public void remove(String key) {
        delegate.remove(key);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return delegate.getLong(key, defaultValue);
    }

    /**
     * Every fallback decision depends on this check, so a value stored for a key always overrides
     * its entry in the map.
     */
    @Override
    public boolean contains(String key) {
        return delegate.contains(key);
    }
}
