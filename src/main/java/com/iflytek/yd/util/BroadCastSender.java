/*
 * Sends broadcasts through one shared instance that holds the application context. Overloads take
 * a bare action, a ready Intent, or an action with one String or long extra.
 */
package com.iflytek.yd.util;

import android.content.Context;
import android.content.Intent;

/**
 * 类说明 ：广播发送者
 *
 */
public class BroadCastSender {

	public static BroadCastSender mInstance = null;
	public Context mContext = null;

	public BroadCastSender(Context context) {
		mContext = context;
	}

	/**
	 * Only the first call's context is used; later calls return the same instance whatever context
	 * they pass.
	 */
	public static synchronized BroadCastSender getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new BroadCastSender(context.getApplicationContext());
		}
		return mInstance;
	}

	public void sendBroadCast(String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		mContext.sendBroadcast(intent);
	}
	
	public void sendBroadCast(Intent intent) {
		if (intent == null) {
			return;
		}
		mContext.sendBroadcast(intent);
	}
	
	public void sendBroadCast(String action, String extraName, String extraValue) {
		Intent intent = new Intent();
		// With a null extraName the intent carries only the action.
		if (extraName != null) {
			intent.setAction(action);
			intent.putExtra(extraName, extraValue);
			mContext.sendBroadcast(intent);
		} else {
			intent.setAction(action);
			mContext.sendBroadcast(intent);
		}
	}

	public void sendBroadCast(String action, String extraName, long extraValue) {
		Intent intent = new Intent();
		if (extraName != null) {
			intent.setAction(action);
			intent.putExtra(extraName, extraValue);
			mContext.sendBroadcast(intent);
		} else {
			intent.setAction(action);
			mContext.sendBroadcast(intent);

		}
	}
}
