// Stand-in for the TalkingData SDK's missions, which no registry serves: each call is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
	public static void onBegin(String missionId) {
		Log.i(TalkingDataGA.TAG, "onBegin missionId=" + missionId);
	}

	public static void onCompleted(String missionId) {
		Log.i(TalkingDataGA.TAG, "onCompleted missionId=" + missionId);
	}

	public static void onFailed(String missionId, String cause) {
		Log.i(TalkingDataGA.TAG, "onFailed missionId=" + missionId + " cause=" + cause);
	}
}
