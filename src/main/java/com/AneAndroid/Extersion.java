package com.AneAndroid;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zaxfair.unisdk.SDKParams;
import com.zaxfair.unisdk.UniSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The extension that the AIR runtime loads; its context's functions take string arguments:
 * init(params as JSON) and dispatchEvent(moduleName, funName, JSON).
 */
public class Extersion implements FREExtension {
	/**
	 * Static, so response() always answers through the context created last; calling response()
	 * before any createContext throws NullPointerException.
	 */
	private static FREContext context;

	@Override
	public FREContext createContext(String contextType) {
		context = new FREContext() {
			@Override
			public Map<String, FREFunction> getFunctions() {
				Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
				functions.put("init", new FREFunction() {
					@Override
					public FREObject call(FREContext ctx, FREObject[] args) {
						try {
							// A missing argument or malformed JSON is caught and printed; the
							// ActionScript caller always gets null, never an error.
							UniSDK.getInstance().init(ctx.getActivity(), new SDKParams(new JSONObject(args[0].getAsString())));
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
				});
				functions.put("dispatchEvent", new FREFunction() {
					@Override
					public FREObject call(FREContext ctx, FREObject[] args) {
						try {
							// Fewer than three arguments throws ArrayIndexOutOfBoundsException,
							// which is caught below like bad JSON.
							UniSDK.getInstance().dispatchEvent(args[0].getAsString(), args[1].getAsString(), new JSONObject(args[2].getAsString()));
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
				});
				return functions;
			}
		};
		return context;
	}

	/** Sends a status event: code moduleName.funName, level the param map as a JSON object. */
	public static void response(String moduleName, String funName, Map<String, String> param) {
		// For example ("Analytics", "getChannel", {channel=xiaomi}) gives code
		// "Analytics.getChannel" and level {"channel":"xiaomi"}.
		context.dispatchStatusEventAsync(moduleName + "." + funName, new JSONObject(param).toString());
	}
}
