// Stand-in for the TalkingData SDK's purchases, which no registry serves: a request is kept under its order id
// until its success, and each call is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TDGAVirtualCurrency {
	private static final Map<String, String> requests = new HashMap<String, String>();

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
		String request = "iapId=" + iapId + " currencyAmount=" + currencyAmount + " currencyType=" + currencyType
				+ " virtualCurrencyAmount=" + virtualCurrencyAmount + " paymentType=" + paymentType;
		requests.put(orderId, request);
		Log.i(TalkingDataGA.TAG, "onChargeRequest orderId=" + orderId + " " + request);
	}

	public static void onChargeSuccess(String orderId) {
		String request = requests.remove(orderId);
		if (request == null) {
			Log.i(TalkingDataGA.TAG, "onChargeSuccess orderId=" + orderId + ": no request has this id");
		} else {
			Log.i(TalkingDataGA.TAG, "onChargeSuccess orderId=" + orderId + " " + request);
		}
	}
}
