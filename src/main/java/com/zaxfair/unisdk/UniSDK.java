/*
 * A lazily made single instance holds the params from init and hands each dispatchEvent to the
 * analytics object that init builds, so init must run before any dispatchEvent while analytics is
 * still null.
 */
package com.zaxfair.unisdk;

import android.app.Activity;

import com.lu.Impl.td.TD;

import org.json.JSONObject;

public class UniSDK {

	public static UniSDK getInstance() {
		if (instance == null) {
			instance = new UniSDK();
		}
		return instance;
	}

	private static UniSDK instance = null;
	private SDKParams sdkParams;
	private IAnalytics analytics;

	/**
	 * Keeps the params before it creates TD, since TD's constructor reads them.
	 */
	public void init(Activity context, SDKParams sdkParams) {
		this.sdkParams = sdkParams;
		analytics = new TD(context);
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	/**
	 * Passes the call on unchanged; any module filtering happens in the analytics object.
	 */
	public void dispatchEvent(String moduleName, String funName, JSONObject json) {
		analytics.dispatchEvent(moduleName, funName, json);
	}
}
