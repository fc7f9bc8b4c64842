/*
 * Abstract base for the request bodies. getRequestJson(int) returns a JSON string with a shared
 * "base" object and a "param" object that each subclass builds in getParamObject. The base holds
 * app, account, device, location, network and headset details. It is rebuilt from app-wide
 * singletons on every call, so it shows their state at the moment of serialization.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.VersionInfo;

import app.voice.LanguageUtil;

import app.device2.DeviceInfo;

import app.location.LocationManager2;

import network.NetworkManager;

import bluetooth.BluetoothUtils;

import log.AppLogger;

import tws.iflytek.headset.account.UserAccountManager;

public abstract class BaseRequestBody implements Serializable {
	private static final String TAG = "BaseRequestBody";

	/**
	 * Any exception from a getter is logged and ends the filling early: fields written before it
	 * stay, the rest are missing. uid, clientip, imei and imsi are sent as empty strings.
	 */
	public JSONObject getBaseJsonObject(int model) {
		JSONObject object = new JSONObject();
		try {
			object.put("appid", DeviceInfo.getInstance().getClientType());
			object.put("app_code", "welverix_xf");
			object.put("lang", LanguageUtil.getLanguage5());
			object.put("cver", VersionInfo.getInstance().getBuildNumber());
			object.put("fver", VersionInfo.getInstance().getVersionName());
			object.put("token", UserAccountManager.getInstance().getToken());
			object.put("uid", "");
			object.put("osid", "Android");
			object.put("ua", DeviceInfo.getInstance().getDeviceDescription());

			// Without a location the five location keys are left out; each value is read through a
			// fresh getLocation() call.
			if (LocationManager2.getInstance().getLocation() != null) {
				object.put("long", LocationManager2.getInstance().getLocation().getLongitude());
				object.put("lat", LocationManager2.getInstance().getLocation().getLatitude());
				object.put("pos", LocationManager2.getInstance().getLocation().getAddress());
				object.put("city", LocationManager2.getInstance().getLocation().getCity());
				object.put("street", LocationManager2.getInstance().getLocation().getStreet());
			}

			object.put("clientip","");
			// Sent as a string: model 2 gives "mode":"2".
			object.put("mode", "" + model);
			object.put("df", DeviceInfo.getInstance().getAppId());
			object.put("imei", "");
			object.put("imsi", "");
			object.put("apn", NetworkManager.getNetworkTypeName());
			object.put("uuid", Environment.getInstance(BaseApp.getAppContext()).getUUID());
			object.put("client_name", BluetoothUtils.getAdapterName());

			HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
			// With no current headset the saved one is used; if neither exists, headset_info is
			// omitted.
			if (headsetEntity == null) {
				headsetEntity = HeadsetManager.getInstance().loadSavedHeadset();
			}

			if (headsetEntity != null) {
				JSONArray headsetArray = new JSONArray();
				String sn = headsetEntity.getLeftSn();
				String sn1 = headsetEntity.getRightSn();
				String sn2 = headsetEntity.getCaseSn();
				// Serial numbers that are empty or "-1" are skipped. Example: left "A1", right
				// "-1", case "" gives one ear_left entry; if all three are skipped, headset_info
				// is [].
				if (!TextUtils.isEmpty(sn)
						&& !"-1".equals(sn)) {
					JSONObject headsetObject = new JSONObject();
					headsetObject.put("sn", sn);
					headsetObject.put("mac", headsetEntity.getLeftMac());
					headsetObject.put("type", "ear_left");
					headsetObject.put("firmware_ver", headsetEntity.getLeftVersion());
					headsetArray.put(headsetObject);
				}
				if (!TextUtils.isEmpty(sn1)
						&& !"-1".equals(sn1)) {
					JSONObject headsetObject1 = new JSONObject();
					headsetObject1.put("sn", sn1);
					headsetObject1.put("mac", headsetEntity.getRightMac());
					headsetObject1.put("type", "ear_right");
					headsetObject1.put("firmware_ver", headsetEntity.getRightVersion());
					headsetArray.put(headsetObject1);
				}
				if (!TextUtils.isEmpty(sn2)
						&& !"-1".equals(sn2)) {
					JSONObject headsetObject2 = new JSONObject();
					headsetObject2.put("sn", sn2);
					// The case entry carries no mac.
					headsetObject2.put("type", "box");
					headsetObject2.put("firmware_ver", headsetEntity.getCaseVersion());
					headsetArray.put(headsetObject2);
				}
				object.put("headset_info", headsetArray);
			}

		} catch (Exception e) {
			AppLogger.logErrorThrowable(TAG, "", e);
		}
		return object;
	}

	/**
	 * Held per request object. The last getRequestJson(int) call on this object decides the mode
	 * that its toString() sends.
	 */
	private transient int mode;

	public String getRequestJson(int model) {
		JSONObject object = new JSONObject();
		// Example: calling getRequestJson(2) on request A and then A.toString() puts "mode":"2" in
		// A's base; other requests keep their own value. Before any call the value is 0.
		mode = model;
		try {
			object.put("base", getBaseJsonObject(model));
			// getParamObject runs twice here: the first result is only checked for null and the
			// second is the one sent, so a null result leaves "param" out.
			if (getParamObject() != null) {
				object.put("param", getParamObject());
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return object.toString();
	}

	private String getRequestJson() {
		JSONObject object = new JSONObject();

		try {
			// mode is transient, so a deserialized copy uses 0 here until getRequestJson(int) is
			// called on it.
			object.put("base", getBaseJsonObject(mode));
			object.put("param", getParamObject());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return object.toString();
	}

	/**
	 * Subclasses return their own fields as the "param" object; a thrown JSONException is caught
	 * by the callers above.
	 */
	public abstract JSONObject getParamObject() throws JSONException;

	@Override
	public String toString() {
		// Gives the full request JSON, built with this request's last mode.
		return getRequestJson();
	}
}
