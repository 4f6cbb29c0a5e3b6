/*
 * Keeps one lazily created instance that reads the TalkingData app id and channel id from SDK
 * params and initialises the library with them; channelId stays public so callers can read it
 * later.
 */
package com.lu.Impl.td;

import android.app.Activity;

import com.tendcloud.tenddata.TalkingDataGA;
import com.zaxfair.unisdk.SDKParams;

public class TdSDK {

	public static TdSDK getInstance() {
		if (instance == null) {
			instance = new TdSDK();
		}
		return instance;
	}

	public static String ModuleName = "Analytics";

	private String appId;
	public  String channelId;
	private static TdSDK instance = null;

	private void parseSDKParams(SDKParams sdkParams) {
		appId = sdkParams.getString("td_appId");
		channelId = sdkParams.getString("td_channelId");

	}

	public void initSDK(Activity context, SDKParams sdkParams) {
		this.parseSDKParams(sdkParams);
		TalkingDataGA.init(context, appId,channelId);

	}
}
