/*
 * Routes analytics calls, named by module and function, to the TalkingData game analytics library
 * and to the app store. The constructor first initialises the shared TdSDK singleton, which also
 * keeps the channel id that getChannel returns, and then registers an anonymous account keyed on
 * the device id. dispatchEvent reads each call's arguments from JSON and hands them to one
 * handler; charge requests and successes are linked by an order id built from the device id and a
 * time string.
 */
package com.lu.Impl.td;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.AneAndroid.Extersion;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.zaxfair.unisdk.IAnalytics;
import com.zaxfair.unisdk.UniSDK;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TD implements IAnalytics{
	private Activity context;
	public TD(Activity context){
		this.context = context;
		// Initialisation runs before setAccount so the library is set up before the account is
		// registered.
		TdSDK.getInstance().initSDK(context, UniSDK.getInstance().getSDKParams());
		setAccount();	
	}
	@Override
	public void dispatchEvent(String moduleName,String funName, JSONObject json) {
		try {
			// Calls for any other module, and unknown function names, do nothing. Any exception,
			// such as a missing or mistyped JSON key, is caught below, so a bad call has no
			// effect.
			if(moduleName.equals(TdSDK.ModuleName))
			{
				if(funName.equals("onResume")){
					onResume();
				}
				else if(funName.equals("onPause")){
					onPause();
				}
				else if(funName.equals("onChargeRequest")){
					onChargeRequest(json.getString("time"),json.getString("iapId"), json.getDouble("currencyAmount"), json.getString("currencyType"), json.getDouble("virtualCurrencyAmount"), json.getString("paymentType"));
				}
				else if(funName.equals("onChargeSuccess")){
					onChargeSuccess(json.getString("time"));
				}
				else if(funName.equals("onBegin")){
					onBegin(json.getString("missionId"));
				}
				else if(funName.equals("onCompleted")){
					onCompleted(json.getString("missionId"));
				}
				else if(funName.equals("onFailed")){
					onFailed(json.getString("missionId"),json.getString("cause"));
				}
				else if(funName.equals("onEvent")){
					onEvent(json.getString("eventId"));
				}
				else if(funName.equals("getChannel")){
					getChannel();
				}
				else if(funName.equals("getEvaluate"))
				{
					getEvaluate();
				}
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void reportLog(Dictionary<String, Object> param) {

	}
	@Override
	public void reportException(Dictionary<String, Object> param) {

	}
	public void getChannel(){
		Map<String, String> param = new HashMap<String,String>();
		// channelId was filled by TdSDK.initSDK from the td_channelId param, which the constructor
		// runs.
		param.put("channel", TdSDK.getInstance().channelId);
		Extersion.response(TdSDK.ModuleName,"getChannel",param);
	}
	public void onResume(){
		TalkingDataGA.onResume(context);
	}
	public void onPause(){
		TalkingDataGA.onPause(context);
	}
	public void setAccount(){
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context)).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
	}
	public void onChargeRequest(String time,String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType){	
		// The order id is the device id, an underscore and the time, e.g. device "abc" and time
		// "42" give "abc_42". onChargeSuccess rebuilds it the same way, so both calls need the
		// same time string to refer to one order.
		String orderId = TalkingDataGA.getDeviceId().concat("_").concat(time);
		 TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
	}
	public void onChargeSuccess(String time){
		String orderId = TalkingDataGA.getDeviceId().concat("_").concat(time);
		 TDGAVirtualCurrency.onChargeSuccess(orderId);
	}
	public void onBegin(String missionId){
		TDGAMission.onBegin(missionId);
	}
	public void onCompleted(String missionId){
		TDGAMission.onCompleted(missionId);
	}
	public void onFailed(String missionId,String cause){
		TDGAMission.onFailed(missionId, cause);
	}
	public void onEvent(String eventId){
		TalkingDataGA.onEvent(eventId);
	}
	public void getEvaluate(){
        String packageName =context.getPackageName();
        openApplicationMarket(packageName);
	}
    private void openApplicationMarket(String packageName){
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens this app's store page through the market scheme; if startActivity throws, for
            // example because no activity handles it, the catch block takes over.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            // The fallback shows a short toast and opens a fixed web store page in the system's
            // browser.
            Toast.makeText(context.getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
            String url = "http://app.mi.com/detail/163525?ref=search";
            openLinkBySystem(url);
        }
    }
    private void openLinkBySystem(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
