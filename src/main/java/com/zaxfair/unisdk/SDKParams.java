package com.zaxfair.unisdk;

import org.json.JSONObject;

/**
 * The game's SDK params, e.g. td_appId and td_channelId.
 */
public class SDKParams {
	private JSONObject params;

	public SDKParams(JSONObject params) {
		this.params = params;
	}

	/** The value, or null where the key is absent. */
	public String getString(String key) {
		// A numeric value comes back as its text.
		return params.optString(key, null);
	}
}
