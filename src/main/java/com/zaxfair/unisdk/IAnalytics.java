package com.zaxfair.unisdk;

import java.util.Dictionary;

import org.json.JSONObject;

/**
 * An analytics plug-in of UniSDK; UniSDK hands it each dispatchEvent.
 */
public interface IAnalytics {
	/**
	 * Receives every module name UniSDK gets; dropping other modules is up to the implementation.
	 */
	void dispatchEvent(String moduleName, String funName, JSONObject json);
	void reportLog(Dictionary<String, Object> param);
	void reportException(Dictionary<String, Object> param);
}
