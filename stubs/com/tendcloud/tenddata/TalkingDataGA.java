// Stand-in for the TalkingData SDK, which no registry serves: each call is written to the log under TalkingData.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class TalkingDataGA {
	static final String TAG = "TalkingData";
	private static Context context;

	public static void init(Context context, String appId, String channelId) {
		TalkingDataGA.context = context;
		Log.i(TAG, "init appId=" + appId + " channelId=" + channelId);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getLocalClassName());
	}

	public static void onEvent(String eventId) {
		Log.i(TAG, "onEvent eventId=" + eventId);
	}

	/** A random id made once and kept in SharedPreferences. */
	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String deviceId = prefs.getString("deviceId", null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			prefs.edit().putString("deviceId", deviceId).apply();
		}
		return deviceId;
	}

	public static String getDeviceId() {
		return getDeviceId(context);
	}
}
